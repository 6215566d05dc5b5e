/*
 * Drives the profile tab. On attach it pads the header below the status bar, hooks up
 * pull-to-refresh and requests the store info for the session's user id. A response is stored in
 * MyView, cached as JSON in shared preferences when it carries store info, and shown as the store
 * image and name; the refresh indicator is then finished as a success or a failure. The presenter
 * also shows the logout confirmation and routes to store authentication using the session's
 * certification value.
 */
package com.elnelia.merchant_platform.core.my;

import androidx.annotation.NonNull;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.StoreInfoResult;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.utils.ActivityManager;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.image.ImageLoader;
import app.merchant.api.StoreSession;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.autosize.utils.ScreenUtils;

public class MyPresenter extends BasePresenter<MyView, MyFragment> {
    public MyPresenter(MyFragment container, MyView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onSuccess(int requestCode) {

    }

    @Override
    public void onError(int requestCode) {

    }

    @Override
    public void onAttach() {
        initStatus();
        initView();
        request();
    }

    private void initStatus() {
        LogUtils.e("status height:" + ScreenUtils.getStatusBarHeight());

        // The top padding is the status-bar height plus 50 dp, so the header clears the bar; if 50
        // dp is 150 px and the bar is 72 px, the top padding is 222 px. The sides get 13 dp and
        // the bottom 30 dp.
        container.headLayout.setPadding(AutoSizeUtils.dp2px(container.getContext(), 13), ScreenUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container.getContext(), 50), AutoSizeUtils.dp2px(container.getContext(), 13), AutoSizeUtils.dp2px(container.getContext(), 30));
    }

    @Override
    public void onDetach() {

    }

    private void initView() {
        // Each pull reruns the same request as attach; that request's onNext or onError is what
        // ends the spinner.
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                request();
            }
        });

    }

    public void onExit() {
        // A fresh dialog is built on each tap.
        CustomDialog customDialog = new CustomDialog();
        customDialog.build(container.getContext());
        customDialog.setMessage("您确定要退出当前账号吗");
        customDialog.setConfirmListener(new CustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // On confirm the stored login is cleared and the login screen is requested before
                // finishAllAct closes the tracked activities.
                CommonUtils.exitLogin();
                ARouter.getInstance().build("/goto/login/act").navigation();
                ActivityManager.newInstance().finishAllAct();
            }
        });
        customDialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the request while the fragment is hidden; MyFragment calls this from both onResume
        // and onHiddenChanged.
        if (!container.isHidden())
            request();
    }

    public void onStoreAuth() {
        // -1 is treated as missing certification info: nothing opens and only an error is logged.
        // Any other value is passed as the "type" extra, so a value of 2 opens the auth screen
        // with type 2.
        if (StoreSession.getCertification2() != -1) {
            ARouter.getInstance().build("/goto/store/auth/act").withInt("type", StoreSession.getCertification2()).navigation();
        } else {
            LogUtils.e("缺少认证信息");
        }

    }

    public void request() {
        Map<String, String> map = new HashMap<>();
        // The map becomes the request body in StoreInfoApi; its only entry is the session's user
        // id under "id".
        map.put("id", StoreSession.getUserId());
        StoreInfoApi storeInfoApi = new StoreInfoApi(new HttpOnNextListener<StoreInfoResult>() {
            @Override
            public void onNext(StoreInfoResult storeInfoResult) {
                // The result is stored even when it is null, replacing the earlier one; setData
                // then changes nothing, so the old image and name stay on screen.
                viewModel.setInfoResult(storeInfoResult);
                if (storeInfoResult != null && storeInfoResult.getStoreInfo() != null) {
                    // Only a result that carries store info overwrites the cached "storeInfo"
                    // JSON, so a response without it keeps the previous cache.
                    SPUtils.getInstance().put("storeInfo", GsonUtils.toJson(storeInfoResult));
                }
                setData();
                container.refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // false marks the refresh as failed; the view model keeps its previous result.
                container.refreshLayout.finishRefresh(false);
            }
        }, (MainActivity) container.getActivity(), map);
        HttpManager.getInstance().doHttpDeal(storeInfoApi);
    }

    private void setData() {
        // Both the stored result and its store info must be non-null before the image and the name
        // are touched.
        if (viewModel.getInfoResult() != null && viewModel.getInfoResult().getStoreInfo() != null) {
            ImageLoader.loadUrl(container.getContext(), viewModel.getInfoResult().getStoreInfo().getStoreUrl(), container.photoImage);
            container.userNameText.setText(viewModel.getInfoResult().getStoreInfo().getSname());
        }


    }
}
