/*
 * X5 WebView that keeps every navigation inside itself, reports page finish and load errors to an
 * optional OnPageFinished listener, and hands long-pressed images to an optional
 * LongClickCallBack. Both constructors run the same steps in the same order: install the client,
 * apply settings in initWebViewSettings, then mark the inner view clickable. Listeners are read
 * only when a callback fires, so they may be set any time after construction.
 */
package com.elnelia.merchant_platform.web.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.blankj.utilcode.util.LogUtils;

public class X5WebView extends WebView implements View.OnLongClickListener
{
    /**
     * Filled in by initWebViewSettings as the app files directory plus /webcache and handed to
     * setAppCachePath.
     */
    public String APP_CACHE_DIRNAME;
    /**
     * Null until setLongCallback is called; onLongClick checks it before use.
     */
    public LongClickCallBack mCallBack;

    public X5WebView(Context context) {
        super(context);
        LogUtils.d("初始化 webView");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                LogUtils.d("webView 加载完成");
                // The listener is optional, so a page can finish before one is set without
                // failing.
                if (onPageFinished != null) {
                    onPageFinished.onFinished();
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                LogUtils.d("webView 失败");
                if (onPageFinished != null) {
                    onPageFinished.onError();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtils.d("webView 加载中");
                // Loading the URL here and returning true keeps every clicked link, whatever its
                // scheme, in this same view instead of handing it elsewhere.
                webView.loadUrl(s);
                return true;
            }
        });
        initWebViewSettings();
        getView().setClickable(true);
    }

    /**
     * 0. 初始化 WebViewSettings
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        this.APP_CACHE_DIRNAME = getContext().getFilesDir().getAbsolutePath() + "/webcache";

        WebSettings mWebSettings = this.getSettings();
        mWebSettings.setDomStorageEnabled(true);  //关键点、这个才是h5的localStorage的开关

        //强制 WebView 接收第三方 Cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            // Third-party cookie acceptance is set per WebView instance, so this view is passed
            // in.
            cookieManager.setAcceptThirdPartyCookies(this, true);

            //5.0以上开启混合模式(https下访问http)
            mWebSettings.setMixedContentMode(0);
        }

        //不允许文件访问
        mWebSettings.setAllowFileAccess(false);
        //不使用缓存
        mWebSettings.setAppCacheEnabled(false);
        mWebSettings.setCacheMode(2);
        //支持js
        mWebSettings.setJavaScriptEnabled(true);
        // 适应内容大小
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setAppCachePath(APP_CACHE_DIRNAME);
        mWebSettings.setUseWideViewPort(true);

        setOnLongClickListener(this);
    }

    /**
     * 1. webView长按监听事件
     */
    @Override
    public boolean onLongClick(View view) {
        // The hit test describes the element under the last touch, so it matches the long press
        // being handled.
        HitTestResult result = getHitTestResult();
        // 5: 长按的是图片
        if (result.getType() == 5) {
            if (mCallBack != null) {
                mCallBack.onLongClickCallBack(result.getExtra());
            }
        }
        // Returning false leaves the long press unconsumed, so default long-press handling still
        // runs after the callback.
        return false;
    }

    /**
     * 2. 长按回调 监听
     */
    public void setLongCallback(LongClickCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public OnPageFinished onPageFinished;

    /**
     * 3. 加载完成 监听
     */
    public void setOnPageFinished(OnPageFinished mFinished) {
        // Replaces any earlier listener; passing null stops both finish and error reports.
        onPageFinished = mFinished;
    }

    public interface OnPageFinished {
        void onFinished();

        void onError();
    }

    public interface LongClickCallBack {
       /**
        * Receives the hit test's extra string, which for an image hit is the image's address.
        */
       void onLongClickCallBack(String url);
    }

    /**
     * Inflation constructor; it repeats the single-argument constructor's setup line for line, so
     * a change to one must be made to the other.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LogUtils.d("初始化 webView");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                LogUtils.d("webView 加载完成");
                if (onPageFinished != null) {
                    onPageFinished.onFinished();
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                LogUtils.d("webView 失败");
                if (onPageFinished != null) {
                    onPageFinished.onError();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtils.d("webView 加载中");
                webView.loadUrl(s);
                return true;
            }
        });
        initWebViewSettings();
        getView().setClickable(true);
    }
}
