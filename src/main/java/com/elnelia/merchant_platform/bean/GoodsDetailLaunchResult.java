/*
 * Declares an empty class whose instances carry no fields and add no behaviour.
 */
package com.elnelia.merchant_platform.bean;

public class GoodsDetailLaunchResult {
}
