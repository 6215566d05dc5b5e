/*
 * Hosts the help-and-feedback form, with a content field, a phone field and a submit button.
 * onCreate sets the layout, binds the views and then creates and binds a FeedbackPresenter, which
 * owns the form logic. Clicks are routed by view id: back closes the screen, submit goes to the
 * presenter, and the help link only shows a toast.
 */
package com.elnelia.merchant_platform.core.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

/**
 * Registers this screen with ARouter so it can be opened by that path string.
 */
@Route(path = "/goto/feedback/act")
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;
    @BindView(R.id.editContentView)
    public EditText editContentView;
    @BindView(R.id.textView)
    public TextView textView;
    @BindView(R.id.editMobileView)
    public EditText editMobileView;
    @BindView(R.id.commitBtnView)
    public TextView commitBtnView;
    @BindView(R.id.questTextBtn)
    public TextView questTextBtn;

    public FeedbackPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fedbacka_act);
        // Views are bound before the presenter is built, because the presenter reads these fields
        // when it attaches.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new FeedbackPresenter(this,new FeedbackView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    /**
     * One handler serves all three buttons, switching on the clicked view's id.
     */
    @OnClick({R.id.backImgBtn, R.id.commitBtnView, R.id.questTextBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImgBtn:
                finish();
                break;
            case R.id.commitBtnView:
                // The presenter decides whether to send, based on the button's selected state.
                presenter.onConfirm();
                break;
            case R.id.questTextBtn:
                // This button shows only a toast and opens nothing.
                ToastUtils.showShort("缺少H5页面");
                break;
        }
    }
}
