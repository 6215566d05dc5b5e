package com.elnelia.merchant_platform.core.wallet.cash.bind;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.merchant_platform.base.BasePresenter;

import com.blankj.utilcode.util.BarUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Presenter for the bind screen. It only sets up the header and sends no requests, so the result
 * callbacks stay empty.
 */
public class BindWechatPresenter extends BasePresenter<BindWechatView, BindWechatActivity> {

    public BindWechatPresenter(BindWechatActivity container, BindWechatView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        initStatus();
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int apiType) {

    }

    @Override
    public void onError(int apiType) {

    }

    private void initStatus(){
        // push the back button below the status bar
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Left and bottom get 8 dp, the top gets 8 dp plus the status bar height, and the right gets
        // 0. For example, 8 dp is 24 px at density 3.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        // The params must be set back to apply the new margins.
        container.backImgBtn.setLayoutParams(layoutParams);
        container.titleNameText.setText("绑定手机号");
    }
}
