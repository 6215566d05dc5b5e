package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 WebView SDK (com.tencent.tbs:tbssdk, not served): a WebView's settings,
 * handed on to the system WebView's android.webkit.WebSettings.
 */
public class WebSettings {
    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setDomStorageEnabled(boolean flag) {
        settings.setDomStorageEnabled(flag);
    }

    public void setMixedContentMode(int mode) {
        settings.setMixedContentMode(mode);
    }

    public void setAllowFileAccess(boolean allow) {
        settings.setAllowFileAccess(allow);
    }

    /** The system WebView dropped the application cache (API 33): nothing to hand on. */
    public void setAppCacheEnabled(boolean flag) {
    }

    /** See setAppCacheEnabled. */
    public void setAppCachePath(String appCachePath) {
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public void setJavaScriptEnabled(boolean flag) {
        settings.setJavaScriptEnabled(flag);
    }

    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    public void setUseWideViewPort(boolean use) {
        settings.setUseWideViewPort(use);
    }
}
