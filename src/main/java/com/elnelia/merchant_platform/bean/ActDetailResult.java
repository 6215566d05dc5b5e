package com.elnelia.merchant_platform.bean;

//活动详情
public class ActDetailResult {
}
