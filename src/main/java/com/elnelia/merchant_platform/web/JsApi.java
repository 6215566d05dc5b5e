/*
 * Exposes two methods to page JavaScript: one returns its argument's string form, the other
 * returns a JSON message's msg value with a fixed suffix.
 */
package com.elnelia.merchant_platform.web;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * jsApi
 */
public class JsApi {
    @JavascriptInterface
    public String imageInfo(Object message) {
        return message.toString();
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public String testSyn(JSONObject message) throws JSONException {
        return message.getString("msg") + "［syn call］";
    }
}
