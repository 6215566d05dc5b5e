package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

/**
 * Stand-in for the X5 WebView SDK (com.tencent.tbs:tbssdk, not served): page callbacks of a
 * WebView; the WebView hands the system WebViewClient's calls on to these.
 */
public class WebViewClient {
    public void onPageFinished(WebView webView, String url) {
    }

    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }
}
