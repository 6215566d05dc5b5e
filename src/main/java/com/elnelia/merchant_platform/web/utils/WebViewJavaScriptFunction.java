package com.elnelia.merchant_platform.web.utils;

/**
 * Js 回调 监听
 */

public interface WebViewJavaScriptFunction {
    /**
     * Single callback taking one string tag; implementers decide what each tag means.
     */
    void onJsFunctionCalled(String tag);
}
