package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 WebView SDK (com.tencent.tbs:tbssdk, not served): cookie settings, handed on
 * to android.webkit.CookieManager.
 */
public class CookieManager {
    private static CookieManager sInstance;

    private CookieManager() {
    }

    public static synchronized CookieManager getInstance() {
        if (sInstance == null) {
            sInstance = new CookieManager();
        }
        return sInstance;
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView.sysWebView, accept);
    }
}
