/*
 * Drives the employee home screen. onAttach reads the employee id from the launching intent, sets
 * the title, shifts the back button below the status bar, wires navigation clicks and starts the
 * info request. The click handlers pass the same id on to the other routes. The request fills the
 * avatar, name and job-number views when a non-null bean returns. All view access goes through the
 * activity's public bound fields.
 */
package com.elnelia.merchant_platform.core.employee.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import app.image.ImageLoader;
import com.blankj.utilcode.util.BarUtils;

import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.EmployeeInfoBean;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class EmployeeHomePresenter extends BasePresenter<EmployeeHomeView, EmployeeHomeActivity> {
    /**
     * Taken from the "id" intent extra; it is null if the caller passed none, and that null is
     * then sent on in both the request and the routes.
     */
    public String id;

    public EmployeeHomePresenter(EmployeeHomeActivity container, EmployeeHomeView viewCallback) {
        super(container, viewCallback);
    }

    @Override
    public void onAttach() {
        id = container.getIntent().getStringExtra("id");
        container.titleNameText.setText("员工主页");
        // Margins are set before the request, so the layout is already fixed when data arrives.
        initStatus();
        initListener();
        request();
    }

    /**
     * Each handler reads id when clicked, not when attached, but id is set once in onAttach and
     * does not change after.
     */
    private void initListener() {
        container.itemBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goto/employee/limits/act").withString("id", id).navigation();
            }
        });
        container.itemBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goto/employee/info/act").withString("id", id).navigation();
            }
        });
        container.timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goto/marketing/time/act").withString("id", id).navigation();
            }
        });
    }

    /** 根据状态栏高度调整返回按钮的边距 */
    private void initStatus() {
        ConstraintLayout.LayoutParams relativeParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The top margin adds the status bar height to 8dp so the button clears the transparent
        // bar; for example, a 63px bar with 8dp converting to 21px gives 84px.
        relativeParams.setMargins(
                AutoSizeUtils.dp2px(container, 8),
                BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8),
                0,
                AutoSizeUtils.dp2px(container, 8)
        );
        container.backImgBtn.setLayoutParams(relativeParams);
    }

    private void request() {
        Map<String, String> params = new HashMap<>();
        // The server expects the id under the key employeeId, not id.
        params.put("employeeId", id);
        HttpBaseApi<EmployeeInfoBean> api = new EmployeeInfoApi(new HttpOnNextListener<EmployeeInfoBean>() {
            @Override
            public void onNext(EmployeeInfoBean bean) {
                // A null bean leaves the avatar, name and job-number views as the layout defined
                // them.
                if (bean != null) {
                    ImageLoader.loadCircleUrl(container, bean.getAvatarUrl(), container.headImage);
                    container.nameText.setText(bean.getEmployeeName());
                    // The job number is inserted after a fixed label, so a value of 1024 shows as
                    // the label followed by 1024.
                    container.sectionText.setText(String.format("工号：%s", bean.getJob_number()));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, params);
        // The progress dialog is shown while the call runs.
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onSuccess(int code) {
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void onDetach() {
    }
}
