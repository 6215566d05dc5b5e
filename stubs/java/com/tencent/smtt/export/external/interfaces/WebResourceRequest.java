package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/**
 * Stand-in for the X5 WebView SDK (com.tencent.tbs:tbssdk, not served): the request a
 * WebViewClient callback is about, handed on from android.webkit.WebResourceRequest.
 */
public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
