/*
 * Runs a countdown on a verification-code TextView. Each tick shows the remaining seconds and
 * disables the view. On finish the view shows its 获取验证码 text again and is enabled. The view is
 * held weakly so the timer does not keep it alive. If the view has been collected, the next
 * callback cancels the timer. When type is 1, the background and text colour also switch between a
 * grey style while counting and the main style when done.
 */
package com.elnelia.merchant_platform.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseApplication;

import java.lang.ref.WeakReference;

public class MyCountDownTimerUtils extends CountDownTimer {
    public WeakReference<TextView> mTextView;
    /**
     * Any value other than 1 leaves background and text colour unchanged.
     */
    public int type;/*type为1时同时切换背景和文字颜色*/

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public MyCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = new WeakReference<>(textView);

    }

    public MyCountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        mTextView = new WeakReference<>(textView);
        this.type = type;

    }

    @Override
    public void onFinish() {
        if (mTextView.get() == null) {
            release();
            return;
        }
        mTextView.get().setText("获取验证码");
        mTextView.get().setEnabled(true);
        mTextView.get().setClickable(true);
        // Restores the main-colour style that onTick replaced with grey.
        if (type == 1) {
            mTextView.get().setBackgroundResource(R.drawable.shape_rect_round_main_colors);
            mTextView.get().setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.bg_white));
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        // The view has been collected, so the countdown is stopped and no further callbacks act on
        // it.
        if (mTextView.get() == null) {
            release();
            return;
        }
        mTextView.get().setClickable(false);
        // Integer division truncates, so 59400 ms remaining shows "剩余59秒".
        mTextView.get().setText("剩余" + millisUntilFinished / 1000 + "秒");

        if (type == 1) {
            mTextView.get().setBackgroundResource(R.drawable.shape_rect_round_hui);
            mTextView.get().setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.text_color_d));
        }

        mTextView.get().setEnabled(false);//设置不可点击
        mTextView.get().setText(mTextView.get().getText().toString());//设置倒计时时间

    }

    /**
     * cancel stops further onTick and onFinish calls, so after a release the view is not
     * re-enabled by this timer.
     */
    public void release() {
        cancel();
    }

}
