/*
 * A FrameLayout that holds one system WebView and passes each call of this X5-style API on to it,
 * wrapping its client callbacks and hit-test results in the X5 types.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

/**
 * Stand-in for the X5 WebView SDK (com.tencent.tbs:tbssdk, not served). The X5 renderer is not
 * rebuilt: like the SDK when its core is absent, this frame holds a system android.webkit.WebView
 * (getView()) and hands every call on to it.
 */
public class WebView extends FrameLayout {
    final android.webkit.WebView sysWebView;
    private final WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        sysWebView = new android.webkit.WebView(context);
        settings = new WebSettings(sysWebView.getSettings());
        addView(sysWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The view that shows the page. */
    public View getView() {
        return sysWebView;
    }

    public WebSettings getSettings() {
        return settings;
    }

    public void setWebViewClient(final WebViewClient client) {
        // Only page finished, load errors and URL overrides reach the client here; the SDK's
        // client gets more callbacks (such as onPageStarted), which this stub never calls, so
        // those events keep the system's default handling.
        sysWebView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, final android.webkit.WebResourceRequest request, final android.webkit.WebResourceError error) {
                client.onReceivedError(WebView.this, new WebResourceRequest() {
                    @Override
                    public Uri getUrl() {
                        return request.getUrl();
                    }

                    @Override
                    public boolean isForMainFrame() {
                        return request.isForMainFrame();
                    }
                }, new WebResourceError() {
                    @Override
                    public int getErrorCode() {
                        return error.getErrorCode();
                    }

                    @Override
                    public CharSequence getDescription() {
                        return error.getDescription();
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }

    /** Long presses land on the page view, so its listener is the one set. */
    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        sysWebView.setOnLongClickListener(l);
    }

    public HitTestResult getHitTestResult() {
        return new HitTestResult(sysWebView.getHitTestResult());
    }

    public void loadUrl(String url) {
        sysWebView.loadUrl(url);
    }

    public void loadData(String data, String mimeType, String encoding) {
        sysWebView.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        sysWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void addJavascriptInterface(Object object, String name) {
        sysWebView.addJavascriptInterface(object, name);
    }

    public boolean canGoBack() {
        return sysWebView.canGoBack();
    }

    public void goBack() {
        sysWebView.goBack();
    }

    public void stopLoading() {
        sysWebView.stopLoading();
    }

    public void clearHistory() {
        sysWebView.clearHistory();
    }

    @Override
    public void removeAllViews() {
        sysWebView.removeAllViews();
    }

    public void destroy() {
        sysWebView.destroy();
    }

    /** What the last touch landed on; type 5 is an image, with its URL as the extra. */
    public static class HitTestResult {
        private final android.webkit.WebView.HitTestResult result;

        HitTestResult(android.webkit.WebView.HitTestResult result) {
            this.result = result;
        }

        public int getType() {
            return result.getType();
        }

        public String getExtra() {
            return result.getExtra();
        }
    }
}
