/*
 * Sets up the receipt screen on attach: it sets the title and pushes the back button below the
 * transparent status bar. request builds a parameter map and hands a ScanSuccessApi to
 * HttpManager. Its listener does nothing with either the response or errors.
 */
package com.elnelia.merchant_platform.core.scan.success;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;

import com.blankj.utilcode.util.BarUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ScanSuccessPresenter extends BasePresenter<ScanSuccessView, ScanSuccessActivity> {
    public ScanSuccessPresenter(ScanSuccessActivity container, ScanSuccessView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        container.titleNameText.setText("收款");
        initStatus();
    }

    private void initStatus() {
        // The cast requires the back button to sit in a ConstraintLayout. The margins are 8 dp on
        // the left and bottom, 0 on the right, and the status bar height plus 8 dp on top.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // top margin leaves room for the status bar
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onSuccess(int i) {

    }

    private void initRecycler() {


    }


    /**
     * Parameters go into a map, which ScanSuccessApi turns into the request body.
     */
    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", "");
        ScanSuccessApi api = new ScanSuccessApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean bean) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
