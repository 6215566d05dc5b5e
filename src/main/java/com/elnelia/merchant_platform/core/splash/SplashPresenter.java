/*
 * Runs the splash countdown and picks the next screen. onAttach moves the jump button below the
 * status bar and posts a CountdownRunnable on a shared static Handler. Each tick rewrites the
 * button label and reposts itself until the count passes zero, then it navigates and finishes the
 * activity. onNext does the same navigation at once for a manual skip, removes pending callbacks
 * and finishes the activity, and onDetach also removes callbacks. The destination is the guide
 * when the isFirstRun flag is absent or true, login when StoreSession has no user id, and the main
 * screen otherwise.
 */
package com.elnelia.merchant_platform.core.splash;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.merchant_platform.base.BasePresenter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import app.merchant.api.StoreSession;

import java.lang.ref.WeakReference;

public class SplashPresenter extends BasePresenter<SplashView, SplashActivity> {

    /**
     * Static, so it holds the most recently created countdown; onDetach and onNext remove that
     * instance from the handler.
     */
    public static CountdownRunnable runnable;
    public static Handler handler = new Handler();

    public SplashPresenter(SplashActivity container, SplashView contract) {
        super(container, contract);
    }

    public static class CountdownRunnable implements Runnable {
        public WeakReference<TextView> titleView;
        public WeakReference<SplashActivity> activityRef;
        /**
         * Starts at 3 and each run decrements first, so the label reads 02, 01, 00 a second apart.
         * The fourth run, about four seconds after onAttach, navigates.
         */
        public int seconds = 3;

        public CountdownRunnable(WeakReference<TextView> ptr, SplashActivity activity) {
            titleView = ptr;
            activityRef = new WeakReference<SplashActivity>(activity);
        }

        public final void jumpToNextPage(WeakReference<SplashActivity> activityRef) {
            //是否第一次运行
            boolean isFirstRun = SPUtils.getInstance().getBoolean("isFirstRun", true);
            if (isFirstRun) {
                ARouter.getInstance().build("/goto/guide/act").navigation();
            } else if (StoreSession.getUserId() == null) {
                ARouter.getInstance().build("/goto/login/act").navigation();
            } else {
                ARouter.getInstance().build("/goto/main/act").navigation();
            }

            activityRef.get().finish();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            --seconds;
            if (seconds >= 0) {
                handler.postDelayed(this, 1000);
                titleView.get().setText("跳过0" + seconds);
            } else {
                jumpToNextPage(activityRef);
            }
        }
    }

    @Override
    public void onAttach() {
        //调整布局
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) container.splashJumpBtn.getLayoutParams();
        // The top margin is the status bar height plus 15 pixels, so the button clears the
        // transparent status bar.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight() + 15, 15, 0);
        container.splashJumpBtn.setLayoutParams(layoutParams);
        //倒计时结束后跳转
        WeakReference<TextView> ptr = new WeakReference<TextView>(container.splashJumpBtn);
        runnable = new CountdownRunnable(ptr, container);
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onDetach() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(this);
        }
    }

    /**
     * Reads the same isFirstRun key, with the same default of true, that CountdownRunnable reads
     * through SPUtils.
     */
    private boolean isFirstRun() {
        return SPStaticUtils.getBoolean("isFirstRun", true);
    }

    @Override
    public void onSuccess(int requestCode) {

    }

    @Override
    public void onError(int requestCode) {

    }

    public void onNext() {
        if (isFirstRun()) {
            ARouter.getInstance().build("/goto/guide/act").navigation();

        } else if (StoreSession.getUserId() == null) {
            ARouter.getInstance().build("/goto/login/act").navigation();

        } else {
            ARouter.getInstance().build("/goto/main/act").navigation();
        }

        //清除线程
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(this);
        }

        container.finish();
    }

}
