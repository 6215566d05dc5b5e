package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for the X5 WebView SDK (com.tencent.tbs:tbssdk, not served): a load error, handed on
 * from android.webkit.WebResourceError.
 */
public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
