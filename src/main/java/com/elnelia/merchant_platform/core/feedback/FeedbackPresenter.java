/*
 * Drives the feedback form: two text watchers mirror the content and phone fields into fields and
 * toggle the submit button's selected state. onConfirm sends only when that button is selected, so
 * selected works as the enabled flag. A successful request shows a toast and closes the activity;
 * a failed request changes nothing.
 */
package com.elnelia.merchant_platform.core.feedback;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FeedbackPresenter extends BasePresenter<FeedbackView, FeedbackActivity> {

    /**
     * Both strings stay null until their field first changes; TextUtils.isEmpty treats null as
     * empty.
     */
    public String contentStr;
    public String mobileStr;

    public FeedbackPresenter(FeedbackActivity container, FeedbackView viewModel) {
        super(container, viewModel);
    }

    // keeps the back button clear of the transparent status bar
    private void initStatus() {
        // Gives the back button the same margins as the other screens: left 8dp, top status bar
        // height plus 8dp, bottom 8dp.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        layoutParams.setMargins(
                AutoSizeUtils.dp2px(container, 8),
                BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8)
        );
        container.backImgBtn.setLayoutParams(layoutParams);
    }


    private void request(){
        Map<String, String> map = new HashMap<>();
        // The store id comes from the session's user id.
        map.put("storeId", StoreSession.getUserId());
        map.put("phone",mobileStr);
        map.put("content",contentStr);
        FeedbackApi api = new FeedbackApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean bean) {
                ToastUtils.showShort("反馈成功");
                // Closes the form only after the server accepts the feedback.
                container.finish();
            }
            @Override
            public void onError(Throwable e) {
            }
        },container,map);
        HttpManager.getInstance().doHttpDeal(api);

    }


    @Override
    public void onAttach() {
        container.titleNameText.setText("帮助与反馈");
        initStatus();
        container.editContentView.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                contentStr= s.toString();
                // Selected only when both fields are non-empty; for example, content "abc" with an
                // untouched phone field leaves the button unselected.
                if (TextUtils.isEmpty(contentStr) || TextUtils.isEmpty(mobileStr)){
                    container.commitBtnView.setSelected(false);
                }else {
                    container.commitBtnView.setSelected(true);
                }
            }
        });
        container.editMobileView.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                mobileStr = s.toString();
                // Repeats the same check as the content watcher, so typing in either field can
                // enable or disable submit.
                if (TextUtils.isEmpty(contentStr) || TextUtils.isEmpty(mobileStr)){
                    container.commitBtnView.setSelected(false);
                }else {
                    container.commitBtnView.setSelected(true);
                }
            }
        });
    }

    @Override
    public void onSuccess(int type) {

    }

    @Override
    public void onError(int type) {

    }

    @Override
    public void onDetach() {

    }

    public void onConfirm() {
        // Tapping an unselected button does nothing, so a request needs text in both fields.
        if (container.commitBtnView.isSelected()){
            request();
        }
    }
}
