/*
 * Runs a camera QR scanner that posts the decoded text to the rest of the app through the default
 * EventBus and then closes. onCreate binds the views, makes the status bar transparent, moves the
 * back button below it, and checks camera and storage permission. Only once both are granted does
 * it start the camera, show the scan frame and attach onDecodeListener. isPermission decides
 * whether onResume restarts the camera and whether onDestroy releases the scanner, while onStop
 * always stops the camera. onRestart runs the permission check again, so coming back from the
 * settings page opened by the permission dialog can start scanning.
 */
package com.elnelia.merchant_platform.core.scan.view;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.utils.Log;
import com.elnelia.merchant_platform.widget.dialog.PermissionDialog2;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.autosize.utils.AutoSizeUtils;

@Route(path = "/goto/scan/qr/act")
public class ScanQrActivity extends BaseActivity {

    @BindView(R.id.ambientLightBtn)
    public ImageView ambientLightBtn;
    @BindView(R.id.zxingview)
    public ZXingView zxingview;
    @BindView(R.id.backImage)
    public ImageView backImage;

    /**
     * Flash state flipped on each tap of the light button. It starts false, so the first tap opens
     * the flashlight.
     */
    public boolean isLight;
    /**
     * Set true once both permissions are found granted. It is set false only when a denial
     * includes do-not-ask-again.
     */
    public boolean isPermission;
    /**
     * Created on the first permanent denial and reused afterwards. It is dismissed when permission
     * is granted and when a scan succeeds.
     */
    public PermissionDialog2 dialog2;

    /**
     * Example: if the status bar height is 60 and 8dp is 24px, the margins are left 24, top 84,
     * right 0 and bottom 24.
     */
    private void initStatus() {
        // The cast requires backImage's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException here.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) backImage.getLayoutParams();
        // The status bar height goes into the top margin because onCreate makes the status bar
        // transparent, and the button would otherwise sit under it.
        params.setMargins(
                AutoSizeUtils.dp2px(this, 8),
                BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this, 8),
                0,
                AutoSizeUtils.dp2px(this, 8)
        );
        // Assigning the params again makes the view lay itself out with the new margins.
        backImage.setLayoutParams(params);
    }

    @OnClick({R.id.ambientLightBtn, R.id.backImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ambientLightBtn:
                // The flag alone chooses the call, so taps alternate open, close, open, starting
                // from false.
                if (isLight) {
                    isLight = false;
                    zxingview.closeFlashlight();
                } else {
                    isLight = true;
                    zxingview.openFlashlight();
                }
                break;
            case R.id.backImage:
                finish();
                break;
        }
    }

    /**
     * Attached to the scanner only from the permission-granted paths in hasPermission, so no
     * decode arrives before permission.
     */
    public QRCodeView.Delegate onDecodeListener = new QRCodeView.Delegate() {


        // Steps: log, post the wrap on the default EventBus, vibrate, dismiss any permission dialog,
        // then finish.
        @Override
        public void onScanQRCodeSuccess(String result) {
            LogUtils.e("扫码结果："+result);
            MessageWrap wrap = MessageWrap.getInstance(result);
            wrap.setMain(false);
            wrap.setType(3);
            EventBus.getDefault().post(wrap);
            vibrate();
            if (dialog2 != null) dialog2.dismiss();
            ScanQrActivity.this.finish();
        }

        @Override
        public void onCameraAmbientBrightnessChanged(boolean isDark) {

        }

        @Override
        public void onScanQRCodeOpenCameraError() {
            LogUtils.e("打开相机出错");
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scan_qr);
        // Must follow setContentView and come before initStatus and hasPermission, which both use
        // the bound fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        initStatus();
        hasPermission();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback for a successful scan.
        vibrator.vibrate(200);
    }

    private void hasPermission() {
        // This list only supplies the items shown in the permission dialog.
        List<String> permissions = new ArrayList<>();
        permissions.add("CAMERA");
        permissions.add("STORAGE");
        // Both groups must be granted. If either is missing, the request path below runs.
        if (PermissionUtils.isGranted("STORAGE", "CAMERA")) {
            isPermission = true;
            if (dialog2 != null) dialog2.dismiss();
            zxingview.startCamera();
            zxingview.startSpotAndShowRect();
            zxingview.setDelegate(onDecodeListener);
        } else {
            PermissionUtils permissionRequest = PermissionUtils.permission("CAMERA", "STORAGE");
            // When a request was refused before, chain.again(true) lets it go ahead again.
            permissionRequest.rationale((activity, chain) -> {
                Log.i("拒绝过显示提示，要求下一次通过");
                chain.again(true);
            });
            permissionRequest.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> grantedPermissions) {
                    Log.i("权限被开启");
                    if (dialog2 != null) dialog2.dismiss();
                    zxingview.startCamera();
                    zxingview.startSpotAndShowRect();
                    zxingview.setDelegate(onDecodeListener);
                    isPermission = true;
                }

                @Override
                public void onDenied(@NonNull List<String> deniedList, @NonNull List<String> doNotAskAgainPermissions) {
                    Log.i("权限没打开");
                    // A plain denial does nothing, leaving isPermission as it was. Only a
                    // do-not-ask-again denial brings up the dialog pointing to settings.
                    if (doNotAskAgainPermissions.size() > 0) {
                        if (dialog2 != null) {
                            // Reusing the existing dialog and checking isDialogShowing stops a
                            // second copy from stacking when the denial repeats.
                            if (dialog2.isDialogShowing() == false) dialog2.show();
                        } else {
                            dialog2 = new PermissionDialog2();
                            dialog2.create(ScanQrActivity.this);
                            dialog2.addPermissionItems(permissions);
                            dialog2.setConfirmListener(new PermissionDialog2.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Opens the app's system settings page. Returning from it
                                    // triggers onRestart, which checks permission again.
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            });
                            dialog2.show();
                        }
                        isPermission = false;
                    }
                }
            });
            // The rationale and callback must be set before this call, because request starts the
            // system prompt that reports back through them.
            permissionRequest.request();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs when the user comes back from another screen such as settings, so permission
        // granted there starts the camera.
        hasPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, so with permission already granted these start
        // calls follow the ones made in hasPermission.
        if (isPermission) {
            zxingview.startCamera();
            zxingview.startSpotAndShowRect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the camera on every stop, so it is idle while the screen is hidden; onResume
        // starts it again.
        zxingview.stopCamera();
    }

    @Override
    public void onDestroy() {
        // The scanner is released only when permission was granted, which is the only case in
        // which the camera was started.
        if (isPermission) {
            zxingview.onDestroy();
            LogUtils.e("扫码空间销毁了");
        }
        super.onDestroy();
    }
}
