/*
 * Holds a single avatar URL String, which is null until set, with a plain getter and setter.
 */
package com.elnelia.merchant_platform.bean;

public class UserAvatarBean {


    public String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
