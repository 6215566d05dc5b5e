/*
 * Hosts the main screen: it inflates the layout with the bottom navigation bar, makes the status
 * bar transparent with dark icons, and hands the screen to a MainPresenter that fills the content
 * area and reacts to the navigation bar. Camera and storage permissions are checked on create and
 * again on every restart. Because of that recheck, coming back from the system settings page
 * closes the explanation dialog once both are granted.
 */
package com.elnelia.merchant_platform.core;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;
import com.elnelia.merchant_platform.utils.Log;
import com.elnelia.merchant_platform.widget.dialog.PermissionDialog2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/goto/main/act")
public class MainActivity extends BaseActivity  {

    public MainPresenter presenter;
    @BindView(R.id.content_view)
    public FrameLayout contentView;
    @BindView(R.id.bottom_navigation_view)
    public BottomNavigationView bottomNavigationView;
    @BindView(R.id.qr_code_main_button)
    public ImageView bottomCenterBtn;
    @BindView(R.id.rl_bottom_view)
    public RelativeLayout bottomView;
    /**
     * Explanation dialog shared across checks; it is null until the first denial, and later
     * denials show this same instance again instead of building another.
     */
    public PermissionDialog2 dialog2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife binds, because each bound view is
        // required and must be found in it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //初始化沉浸式
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .statusBarDarkFont(true)
                .init();
        // The presenter's setup reads bottomNavigationView, so it is created only after the views
        // are bound.
        presenter = new MainPresenter(this, new MainView());
        hasPermission();
        presenter.bind();
    }

    private void hasPermission() {

        // Only used as the items listed in the explanation dialog; the request below names the
        // same two groups directly.
        List<String> permissions = new ArrayList<>();
        permissions.add("CAMERA");
        permissions.add("STORAGE");

        // When both are already granted, any dialog left from an earlier denial is closed, which
        // is how a return from settings clears it.
        if (PermissionUtils.isGranted("STORAGE", "CAMERA")) {
            if (dialog2 != null)
                dialog2.dismiss();
        } else {
            PermissionUtils request = PermissionUtils.permission("CAMERA",
                    "STORAGE");
            request.rationale((act, chain) -> {
                Log.i("拒绝过显示提示，要求下一次通过");
                // After an earlier refusal, the rationale step just repeats the request instead of
                // showing its own message.
                chain.again(true);
            });
            request.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> grantedPermissions) {
                    Log.i("权限被开启");
                    if (dialog2 != null)
                        dialog2.dismiss();
                }

                @Override
                public void onDenied(@NonNull List<String> grantedPermissions, @NonNull List<String> deniedPermissions) {
                    Log.i("权限没打开");
                    // The dialog is built on the first denial only; after that the same instance
                    // is shown again if it is not already on screen.
                    if (deniedPermissions.size() > 0) {
                        if (dialog2 != null) {
                            if (!dialog2.isDialogShowing())
                                dialog2.show();
                        } else {
                            PermissionDialog2 dialog3 = new PermissionDialog2();
                            dialog3.create(MainActivity.this);
                            dialog3.addPermissionItems(permissions);
                            // Confirming opens this app's system details page, where permissions
                            // can be switched on by hand; onRestart then rechecks them.
                            dialog3.setConfirmListener(() -> PermissionUtils.launchAppDetailsSettings());
                            dialog3.show();
                            dialog2 = dialog3;
                        }
                    }
                }
            });
            request.request();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bind in onCreate and runs after the activity's own teardown.
        presenter.unbind();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtils.d("on restart");
        // Rechecks on each return to the screen, for example after leaving for the app settings
        // page.
        hasPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("on resume");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("on start");
    }

}
