/*
 * The screen is opened through gotoActivity with the page address in the "url" extra. onCreate
 * binds the views and places the back arrow under the transparent status bar. It then registers
 * both script bridges and loads the page. The system back key steps through page history, while
 * the on-screen arrow closes the screen at once; onDestroy releases the web view.
 */
package com.elnelia.merchant_platform.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;
import com.elnelia.merchant_platform.web.utils.WebViewJavaScriptFunction;
import com.elnelia.merchant_platform.web.utils.X5WebView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * In-app browser for the rule and agreement pages (intent extra "url"). The page script reaches
 * JsApi as "jsApi" and the callback below as "Android".
 */
public class BrowserActivity extends BaseActivity {

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.web_view)
    public X5WebView webView;

    public static void gotoActivity(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        // onCreate reads this same key and passes it to loadUrl.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_web);
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) backImgBtn.getLayoutParams();
        lp.setMargins(AutoSizeUtils.dp2px(this, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this, 8), 0, AutoSizeUtils.dp2px(this, 8));
        backImgBtn.setLayoutParams(lp);
        // Both bridges are registered before loadUrl, so page script can reach them from the first
        // load.
        webView.addJavascriptInterface(new JsApi(), "jsApi");
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @JavascriptInterface
            @Override
            public void onJsFunctionCalled(String tag) {
                // The callback only logs the tag it receives.
                LogUtils.d("js回调：" + tag);
            }
        }, "Android");
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Back steps through the page history first and closes the screen only at its start.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the activity's own teardown, releasing its resources
        // with the screen.
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Unlike the system back key, this arrow closes the screen even when the page has history.
     */
    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        finish();
    }
}
