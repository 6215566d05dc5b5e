/*
 * Drives the main screen once attached: it prepares the voice speaker, swaps five tab fragments in
 * the content area as the bottom bar is used, opens a retrying WebSocket for payment notices, and
 * asks the server whether a newer app version exists. Each payment notice that passes the amount
 * check opens the payment detail screen, is spoken aloud and triggers a broadcast. The version
 * reply is kept in the MainView object and compared with the installed version code. That
 * comparison leads to an optional or a forced update dialog, whose download ends in installApk.
 * onDetach stops the socket and drops the download file reference.
 */
package com.elnelia.merchant_platform.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.VersionResult;
import com.elnelia.merchant_platform.core.goods.GoodsIndexFragment;
import com.elnelia.merchant_platform.core.index.IndexFragment;
import com.elnelia.merchant_platform.core.my.MyFragment;
import com.elnelia.merchant_platform.core.scan.ScanFragment;
import com.elnelia.merchant_platform.core.wallet.WalletFragment;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.dialog.VersionFindDialog;
import com.elnelia.merchant_platform.widget.dialog.VersionFoceUpdateDialog;

import app.update.ApkDownloadListener;
import app.update.InstallApkListener;
import app.merchant.api.StoreSession;
import app.network.RequestCallback;
import app.network.RetryRequest;
import support.kit.voice.VoiceMessageBuilder;
import support.kit.voice.VoiceSpeaker;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainPresenter extends BasePresenter<MainView, MainActivity> {

    /**
     * Download target shared by both update dialogs and read by installApk; each dialog points it
     * at its own file name, and onDetach clears it.
     */
    public File apkfile;
    public RetryRequest wsBaseManager;
    /**
     * Static, so it is reachable from anywhere in the class; it is reassigned on each attach.
     */
    public static VoiceSpeaker mVoiceSpeaker;

    /**
     * Order matters: positions 0 to 4 are the indexes the navigation listener passes to setIndex.
     */
    public List<Fragment> fragments;

    public MainPresenter(MainActivity activity, MainView view) {
        super(activity, view);
    }

    @Override
    public void onAttach() {
        mVoiceSpeaker = VoiceSpeaker.getInstance(container);
        mVoiceSpeaker.setVolume(0.8f);
        mVoiceSpeaker.setPauseDuration(100, 1500);
        // Tabs are set up before the socket and the version request start.
        init();
        connect();
        checkVersionReq(); //检查更新
    }



    private void checkVersionReq() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "3");
        HttpManager.getInstance().doHttpDeal(new VersionApi(new HttpOnNextListener<VersionResult>() {
            @Override
            public void onNext(VersionResult versionResult) {
                // A null reply leaves any earlier stored result in place, and hasUpdateVersion
                // still runs on whatever is stored.
                if (versionResult != null) {
                    viewModel.setVersionResult(versionResult);
                }
                hasUpdateVersion();
            }

            // Failures are dropped, so no update prompt appears when the check fails.
            @Override
            public void onError(Throwable e) {

            }
        }, container, paramMap));
    }



    private void connect() {
        RequestCallback requestCallback = new RequestCallback() {
            @Override
            public void onResponse(Response response) {
                super.onResponse(response);
                LogUtils.i("websokect:onOpen");
            }

            @Override
            public void onFailure(int code, String reason) {
                super.onFailure(code, reason);
                LogUtils.i("websokect:onClosing");
            }

            @Override
            public void onText(String text) {
                super.onText(text);
                LogUtils.i("websokect:onMessage");
                LogUtils.e("收款播放："+text);
                //判断是不是数字，是否合理的输出
                if (verifyInCorrect(text)) return;
                ARouter.getInstance().build("/goto/scan/success/detail/act").navigation();
                VoiceMessageBuilder messageBuilder = new VoiceMessageBuilder();
                messageBuilder.setMode("success");
                messageBuilder.setContent(text);
                // The raw text is spoken as the content of a success message.
                mVoiceSpeaker.speak(messageBuilder.build());
                // A failing broadcast is only printed, so it cannot undo the navigation and speech
                // above.
                try {
                    Intent speakerIntent = new Intent("Android.intent.action.BROAD_BIND_manager");
                    container.sendBroadcast(speakerIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBytes(ByteString bytes) {
                super.onBytes(bytes);

            }

            @Override
            public void onClosing(int code, String reason) {
                super.onClosing(code, reason);
                LogUtils.i("websokect:onClosed");

            }

            @Override
            public void onError(Throwable t, Response response) {
                super.onError(t, response);
                LogUtils.i("websokect:onFailure");

            }
        };
        RetryRequest.Builder builder = new RetryRequest.Builder(BaseApplication.getInstance());
        OkHttpClient.Builder client = new OkHttpClient().newBuilder();
        // A ping every 15 seconds keeps the socket active and lets a dead connection be noticed.
        client.pingInterval(15L, TimeUnit.SECONDS);
        client.retryOnConnectionFailure(true);
        builder.setClient(client.build());
        builder.setRetryEnabled(true);
        builder.setUrl(CommonUtils.getBaseUrl().replaceFirst("^http", "ws") + "/websocket/" + StoreSession.getUserId());
        wsBaseManager = builder.build();
        wsBaseManager.setCallback(requestCallback);
        wsBaseManager.resume();
    }

    //金额判断规则
    public static boolean verifyInCorrect(String text) {
        float val = 0;
        // Returns true when the text must be rejected; empty text is rejected before parsing.
        if (TextUtils.isEmpty(text))return true;
        try {
            val = Float.parseFloat(text);
        } catch (Exception e) {
            LogUtils.e("请输入正确的金额");
            return true;
        }
        // parseFloat accepts forms like "12." and ".5", so the dot checks reject them here. "0"
        // and "-3" fail the sign check, while "12.50" passes and returns false.
        if (text.endsWith(".") || text.startsWith(".") || val <= 0){
            LogUtils.e("请输入正确的金额");
            return true;
        }

        return false;
    }

    private void init() {

        // A null tint list keeps each item's own icon colours instead of tinting them.
        container.bottomNavigationView.setItemIconTintList(null);
        fragments = new ArrayList<>();
        fragments.add(IndexFragment.newInstance());
        fragments.add(GoodsIndexFragment.newInstance());
        fragments.add(ScanFragment.newInstance());
        fragments.add(WalletFragment.newInstance());
        fragments.add(MyFragment.newInstance());
        // The first tab is shown before the listener is attached.
        setIndex(0);
        container.bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_index:
                    setIndex(0);
                    break;
                case R.id.navigation_goods:
                    setIndex(1);
                    break;
                case R.id.navigation_scan:
                    setIndex(2);
                    break;
                case R.id.navigation_wallet:
                    setIndex(3);
                    break;
                case R.id.navigation_my:
                    // Tab 4 needs a logged-in user; without a user id the login screen opens and
                    // the visible fragment stays as it was.
                    if (StoreSession.getUserId() != null) {
                        setIndex(4);
                    } else {
                        ARouter.getInstance().build("/goto/login/act").navigation();
                    }
            }
            // Returning true for every item, the login case included, marks the tapped item as
            // selected.
            return true;
        });

    }

    /**
     * Shows only the fragment at index. On first use it is added into content_view and later just
     * shown, and every other fragment that has been added is hidden. Example: going from 0 to 2
     * the first time adds fragment 2 and hides fragment 0, while fragments never added stay
     * untouched.
     */
    private void setIndex(final int index) {
        Fragment fragment;

        for (int i = 0; i < fragments.size(); i++) {
            fragment = fragments.get(i);

            if (i == index) {
                if (!fragment.isAdded()) {
                    FragmentUtils.add(container.getSupportFragmentManager(), fragment, R.id.content_view);
                } else {
                    FragmentUtils.show(fragment);
                }
            } else if (fragment.isAdded()) {
                FragmentUtils.hide(fragment);
            }
        }
    }

    /**
     * Works only from the stored version result. With local code 10 and server versionNumber 12,
     * forcedUpdate 1 opens the forced dialog and any other value opens the optional one. A local
     * code of 12 or more shows nothing.
     */
    private void hasUpdateVersion() {
        if (viewModel.getVersionResult() != null) {
            int code = CommonUtils.getLocalVersion(container);
            if (code < viewModel.getVersionResult().getVersionNumber()) {
                if (viewModel.getVersionResult().getForcedUpdate() == 1) {
                    showVersionUpdateDialog(viewModel.getVersionResult().getVersionsDescribe(), viewModel.getVersionResult().getFileUrl());
                } else {
                    showVersionDialog(viewModel.getVersionResult().getVersionsDescribe(), viewModel.getVersionResult().getFileUrl());
                }
            }
        }
    }

    private void showVersionDialog(final String com, String url) {
        // Points apkfile at a file in the app's external downloads folder, where installApk later
        // looks for it.
        apkfile = new File(container.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/elnelia.apk");
        VersionFindDialog versionFindDialog = new VersionFindDialog(container);
        versionFindDialog.setContent(com);
        versionFindDialog.setDialogOnListener((v) -> {
            // The dialog closes before the download starts; InstallApkListener receives this
            // presenter.
            versionFindDialog.dismiss();
            HttpManager.getInstance().download(CommonUtils.getBaseUrl() + "/", "DJPlatform/manager/wx/app/" + url, new InstallApkListener(this), apkfile);
        });
        versionFindDialog.show();
    }

    private void showVersionUpdateDialog(final String com, String url) {
        apkfile = new File(container.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/zbStore.apk");
        VersionFoceUpdateDialog versionFindDialog = new VersionFoceUpdateDialog(container);
        versionFindDialog.setContent(com);
        versionFindDialog.setDialogOnListener((v) -> {
            if (versionFindDialog.getUpdateButton() != null) {
                // The button label acts as the state: a click while it reads 马上体验 installs the
                // file at apkfile instead of downloading.
                if (versionFindDialog.getUpdateButton().getText().toString().equals("马上体验")) {
                    installApk();
                } else {
                    if (versionFindDialog.getUpdateButton() != null) {
                        // Disabling the button blocks further taps while this download is started
                        // and running.
                        versionFindDialog.getUpdateButton().setEnabled(false);
                    }
                    LogUtils.e("下载地址：" + CommonUtils.getBaseUrl() + "/" + url);
                    HttpManager.getInstance().download(CommonUtils.getBaseUrl() + "/", url, new ApkDownloadListener(this, versionFindDialog), apkfile);
                }
            }
        });
        versionFindDialog.show();
    }

    /**
     * Does nothing unless the file exists; any failure while launching the installer is only
     * printed.
     */
    public final void installApk() {
        if (apkfile != null && apkfile.exists()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                //适配android7.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(container, "com.elnelia.merchant_platform.fileprovider", apkfile); //包名.fileprovider
                } else {
                    uri = Uri.fromFile(apkfile);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // Every activity that can handle the install intent is also granted read and write
                // access to the URI by package name.
                List<ResolveInfo> resInfoList = container.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolve : resInfoList) {
                    String packageName = resolve.activityInfo.packageName;
                    container.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                container.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDetach() {
        apkfile = null;
        // The payment socket ends with the screen: no retry is left, and the connection closes.
        wsBaseManager.paused = true;
        wsBaseManager.cancelRetry();
        wsBaseManager.client.dispatcher().cancelAll();
    }

    @Override
    public void onSuccess(int id) {
        switch (id) {

        }
    }

    @Override
    public void onError(int id) {
        switch (id) {


        }
    }
}
