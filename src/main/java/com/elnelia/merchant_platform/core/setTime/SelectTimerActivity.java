/*
 * Shows a bottom sheet for choosing a start time and an optional end time. onCreate binds the
 * views and creates a SelectTimerPresenter with a new SelectTimerView. Every button except cancel
 * forwards its click to a presenter method; cancel just finishes. Once attached to a window, the
 * sheet spans the screen width at the bottom and hides the system bars again whenever they
 * reappear. finish plays a fade-in and a slide-out-to-bottom animation.
 */
package com.elnelia.merchant_platform.core.setTime;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

import com.blankj.utilcode.util.ScreenUtils;

@Route(path = "/goto/set/time/act")
public class SelectTimerActivity extends BaseActivity {

    @BindView(R.id.cancelBtn)
    public TextView cancelBtn;
    @BindView(R.id.confirmBtn)
    public TextView confirmBtn;
    @BindView(R.id.setTimeBtn)
    public TextView setTimeBtn;
    @BindView(R.id.unsetTimeBtn)
    public TextView unsetTimeBtn;
    @BindView(R.id.time1Text)
    public TextView time1Text;
    /**
     * Bound to the view with id arrow1View1, while arrow2View below takes id arrow1View.
     */
    @BindView(R.id.arrow1View1)
    public ImageView arrow1View;
    @BindView(R.id.startTimeLayout)
    public RelativeLayout startTimeLayout;
    @BindView(R.id.time2Text)
    public TextView time2Text;
    @BindView(R.id.arrow1View)
    public ImageView arrow2View;
    @BindView(R.id.endTimeLayout)
    public RelativeLayout endTimeLayout;
    @BindView(R.id.dialogView)
    public ConstraintLayout dialogView;

    /**
     * Created in onCreate. It must exist before any click, since five of the six buttons call it.
     */
    public SelectTimerPresenter presenter;

    @OnClick({R.id.cancelBtn, R.id.confirmBtn, R.id.setTimeBtn, R.id.unsetTimeBtn, R.id.startTimeLayout, R.id.endTimeLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                finish();
                break;
            case R.id.confirmBtn:
                presenter.onConfirm();
                break;
            case R.id.setTimeBtn:
                presenter.onSetTime();
                break;
            case R.id.unsetTimeBtn:
                presenter.onUnsetTime();
                break;
            case R.id.startTimeLayout:
                presenter.onSelectStartTime();
                break;
            case R.id.endTimeLayout:
                presenter.onSelectEndTime();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_timer);
        ButterKnife.bind(this);
        // Created after ButterKnife.bind, so the presenter's later uses of this activity's view
        // fields find them set.
        presenter = new SelectTimerPresenter(this, new SelectTimerView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the presenter is unbound after the activity's own
        // teardown.
        presenter.unbind();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        final View view = getWindow().getDecorView();
        // The listener only reacts to changes. It sets no flags on attach, but each time the
        // system shows the bars, for example after a swipe, the flags are applied again.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            public void onSystemUiVisibilityChange(int visibility) {
                int uiOptions;

                // KITKAT and later get sticky immersive mode. Older versions fall back to
                // low-profile, which dims rather than hides the navigation bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                } else {
                    uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_LOW_PROFILE;
                }
                getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            }
        });
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The decor view is attached directly to the window, so its layout params are
        // WindowManager params and the cast holds.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) layoutParams;
        // Anchored to the bottom, width the screen width, height fitted to content.
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtils.getScreenWidth();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The gravity and size written into params take effect only after this update.
        getWindowManager().updateViewLayout(view, params);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the given animations replace the default exit transition.
        overridePendingTransition(R.anim.cameraui_universal_fade_in, R.anim.slide_out_to_bottom);
    }
}
