/*
 * Drives the merchant certification screen as a small state machine kept in authCode. onAttach
 * shows either the ID-card picker or a status panel, based on the launching intent's type extra,
 * and onConfirm moves to the next step. From the card step, the picked images are uploaded one
 * after the other, top then bottom, and only then is the mobile step shown. From the mobile step,
 * the stored image URLs, the phone and the user id go through AgentAuthApi when the launch status
 * was 0, and through AgentAuthUpdateApi otherwise. The confirm button's selected state acts as the
 * gate: onConfirm does nothing unless it is selected, and each step sets it from its own inputs.
 */
package com.elnelia.merchant_platform.core.agent.auth;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.FileResult;
import com.elnelia.merchant_platform.bean.StoreInfoResult;
import com.elnelia.merchant_platform.core.regist.SendCodeApi;
import com.elnelia.merchant_platform.core.regist.updateInfo.UploadFileApi;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.utils.Log;
import com.elnelia.merchant_platform.utils.MyCountDownTimerUtils;
import com.elnelia.merchant_platform.widget.dialog.PermissionDialog2;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.image.ImageLoader;
import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AgentAuthPresenter extends BasePresenter<AgentAuthView, AgentAuthActivity> {

    public ImageView topImageView, bottomImageView;
    public EditText mobileEdit;
    public TextView codeBtn;
    /**
     * Created on the first successful code send and reused after that; onDetach cancels it and
     * clears it, so a later send builds a new one.
     */
    public MyCountDownTimerUtils countDownTimerUtils;
    /**
     * Step selector read by onConfirm: it starts as the intent's type extra, is set to 0 when a
     * status panel's button opens the card step, and is set to 6 by initViewMobile.
     */
    public int authCode;
    /**
     * Launch status kept apart from authCode, so after the flow has moved through steps 0 and 6,
     * onConfirm can still tell a first submission (0) from a change to existing data.
     */
    public int authStatus;
    /**
     * Mirrors the phone field of the mobile step; the watcher updates it on each edit, and codeStr
     * below does the same for the code field but stays null until that field is first edited,
     * which TextUtils.isEmpty treats as empty.
     */
    public String mobileStr;
    public String codeStr;

    public AgentAuthPresenter(AgentAuthActivity container, AgentAuthView view) {
        super(container, view);
    }

    /**
     * Sends a first certification with the user id, the typed phone and the two URLs returned by
     * the earlier uploads; a URL is null if its upload returned no result. onConfirm calls this
     * only when the launch status was 0.
     */
    private void authReq() {
        Map<String, String> map = new HashMap<>();
        map.put("id", StoreSession.getUserId());
        map.put("phone", mobileStr);
        map.put("frontUrl", viewModel.getTopResultStr());
        map.put("reverseUrl", viewModel.getBottomResultStr());

        HttpBaseApi<CommonResultBean> mHttpApi = new AgentAuthApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean bean) {
                // Marks the cached store record as certification 1, so later reads of the
                // storeInfo preference, such as in onAttach, see the new state. If the cached
                // record has no store info the call throws, the catch logs it, and the toast and
                // finish below still run.
                try {
                    String storeData = SPUtils.getInstance().getString("storeInfo");
                    StoreInfoResult storeInfoResult = GsonUtils.fromJson(storeData, StoreInfoResult.class);
                    if (storeInfoResult != null) {
                        storeInfoResult.getStoreInfo().setCertification(1);
                    }
                    String newStrData = GsonUtils.toJson(storeInfoResult);
                    SPUtils.getInstance().put("storeInfo", newStrData);
                } catch (Exception e) {

                    LogUtils.e("商铺数据保存失败");
                    e.printStackTrace();
                }
                ToastUtils.showShort("提交成功");
                // Records that an application now exists just before the activity finishes.
                authStatus = 1;
                container.finish();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, map);
        mHttpApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(mHttpApi);
    }

    /**
     * Pushes the back button down by the status bar height so it sits below the status bar rather
     * than under it.
     */
    private void initStatus() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Left and bottom margins are 8dp, the right is 0. The top is 8dp plus the status bar height.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container,8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container,8), 0, AutoSizeUtils.dp2px(container,8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }

    /**
     * Builds the two-image card step. Each image view opens the picker with its own request code,
     * the placeholders are reset, and the confirm button starts unselected, so onConfirm ignores
     * taps until setImageLocal has both paths.
     */
    private void initViewCard() {
        View view = LayoutInflater.from(container).inflate(R.layout.layout_auth_card, null, false);
        topImageView = view.findViewById(R.id.auth_card_1_image);
        topImageView.setOnClickListener(view1 -> selectTopImage(204));

        bottomImageView = view.findViewById(R.id.auth_card_2_image);
        bottomImageView.setOnClickListener(view1 -> selectTopImage(203));

        topImageView.setImageResource(R.drawable.auth_card_bg_1);
        bottomImageView.setImageResource(R.drawable.auth_card_bg_2);

        container.contentLayout.removeAllViews();
        container.contentLayout.addView(view);
        container.confirmBtn.setText("下一步");
        container.confirmBtn.setSelected(false);
    }

    /**
     * Swaps in the phone and code form. Confirm becomes selected only while both fields are
     * non-empty, checked again on every edit of either field; for example, typing a phone while
     * the code is still empty leaves it unselected.
     */
    private void initViewMobile() {
        // 6 marks the mobile verification step
        authCode = 6;
        container.contentLayout.removeAllViews();

        View view = LayoutInflater.from(container).inflate(R.layout.layout_auth_mobile, null, false);
        container.confirmBtn.setText("完成");
        container.confirmBtn.setSelected(false);
        mobileEdit = view.findViewById(R.id.auth_mobile_edit);
        EditText codeEdit = view.findViewById(R.id.auth_code_edit);

        codeBtn = view.findViewById(R.id.auth_code_btn);
        // The code button reads the phone straight from the edit text, not from mobileStr.
        codeBtn.setOnClickListener(view1 -> sendCodeReq());

        mobileEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                mobileStr = s.toString();
                if (TextUtils.isEmpty(mobileStr) || TextUtils.isEmpty(codeStr)) {
                    container.confirmBtn.setSelected(false);
                } else {
                    container.confirmBtn.setSelected(true);
                }
            }
        });

        codeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                codeStr = s.toString();
                if (TextUtils.isEmpty(mobileStr) || TextUtils.isEmpty(codeStr)) {
                    container.confirmBtn.setSelected(false);
                } else {
                    container.confirmBtn.setSelected(true);
                }
            }
        });

        container.contentLayout.addView(view);
    }

    /**
     * Opens the single-image picker for requestCode once both the STORAGE and CAMERA groups are
     * granted, asking for them first if needed.
     */
    private void selectTopImage(int requestCode) {
        if (PermissionUtils.isGranted("STORAGE", "CAMERA")) {
            CommonUtils.initMatisse(container, 1,requestCode);
        } else {
            PermissionUtils permissionX = PermissionUtils.permission("CAMERA", "STORAGE");
            // After an earlier refusal, the rationale hook simply continues the request without
            // extra UI.
            permissionX.rationale((activity, chain) -> {
                Log.i("拒绝过显示提示，要求下一次通过");
                chain.again(true);
            });
            permissionX.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    Log.i("权限被开启");
                    CommonUtils.initMatisse(container, 1,requestCode);
                }

                @Override
                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                    Log.i("权限没打开");
                    // The dialog appears only when the denied list is non-empty; it lists both
                    // groups, and its confirm opens the app's system settings page.
                    if (denied.size() > 0) {
                        List<String> permissions = new ArrayList<>();
                        permissions.add("CAMERA");
                        permissions.add("STORAGE");
                        PermissionDialog2 dialog = new PermissionDialog2();
                        dialog.create(container);
                        dialog.addPermissionItems(permissions);
                        dialog.setConfirmListener(PermissionUtils::launchAppDetailsSettings);
                        dialog.show();
                    }
                }
            });
            permissionX.request();
        }
    }

    /**
     * Requests a verification code for the phone currently typed, and returns early with a toast
     * when that field is empty. The countdown starts only after the server accepts, so a failed
     * send starts no countdown.
     */
    private void sendCodeReq() {
        if (TextUtils.isEmpty(mobileEdit.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", mobileEdit.getText().toString());
        map.put("type", "1");
        HttpBaseApi<CommonResultBean> mHttpApi = new SendCodeApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean bean) {
                startTimeDown();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, map);

        HttpManager.getInstance().doHttpDeal(mHttpApi);
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks, 60 ticks in all, on the code button; repeated sends
     * call start again on the same timer.
     */
    private void startTimeDown() {
        if (countDownTimerUtils == null) {
            countDownTimerUtils = new MyCountDownTimerUtils(codeBtn, 60000, 1000, 1);
        }
        countDownTimerUtils.start();
    }

    /**
     * Sends the same payload as authReq but through AgentAuthUpdateApi, whose constructor turns on
     * the progress dialog; used when the launch status was not 0. Unlike authReq, it leaves
     * authStatus unchanged before finishing.
     */
    private void updateReq() {
        Map<String, String> map = new HashMap<>();
        map.put("id", StoreSession.getUserId());
        map.put("phone", mobileStr);
        map.put("frontUrl", viewModel.getTopResultStr());
        map.put("reverseUrl", viewModel.getBottomResultStr());

        HttpBaseApi<CommonResultBean> mHttpApi = new AgentAuthUpdateApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean bean) {
                try {
                    String storeData = SPUtils.getInstance().getString("storeInfo");
                    StoreInfoResult storeInfoResult = GsonUtils.fromJson(storeData, StoreInfoResult.class);
                    if (storeInfoResult != null) {
                        storeInfoResult.getStoreInfo().setCertification(1);
                    }
                    String newStrData = GsonUtils.toJson(storeInfoResult);
                    SPUtils.getInstance().put("storeInfo", newStrData);
                } catch (Exception e) {

                    LogUtils.e("商铺数据保存失败");
                    e.printStackTrace();
                }
                ToastUtils.showShort("提交成功");
                container.finish();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, map);

        HttpManager.getInstance().doHttpDeal(mHttpApi);
    }

    /**
     * Second upload in the chain, run from uploadTopImgReq's success. The IdentityHashMap compares
     * keys by reference, so every put adds its own part even if two keys were equal strings. The
     * three form fields tag the request with the platform, the app version name and the device id.
     */
    private void uploadBottomReq() {
        Map<String, RequestBody> map = new IdentityHashMap<>();
        RequestBody requestService = RequestBody.create(MultipartBody.FORM, "Android");
        RequestBody requestVersion = RequestBody.create(MultipartBody.FORM, AppUtils.getAppVersionName());
        RequestBody requestNumber = RequestBody.create(MultipartBody.FORM, DeviceUtils.getUniqueDeviceId());

        map.put("service", requestService);
        map.put("version", requestVersion);
        map.put("deviceNumber", requestNumber);
        // With no bottom path, the request still goes out, just without a file part.
        if (viewModel.getBottomImageStr() != null) {
            File file = new File(viewModel.getBottomImageStr());
            RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
            // the key carries the file name into the multipart part header
            map.put("fileList\"; filename=\"" + file.getName(), requestBody);
        }

        HttpBaseApi<FileResult> mHttpApi = new UploadFileApi(new HttpOnNextListener<FileResult>() {
            @Override
            public void onNext(FileResult resule) {
                if (resule != null) {
                    // Only the first returned URL is kept, since one file is sent; an empty list
                    // would throw here.
                    viewModel.setBottomResultStr(resule.getList().get(0));
                }

                // The mobile step follows even when the result is null, which leaves
                // bottomResultStr unset. A failed upload goes to the empty onError, so the flow
                // stays on the card step.
                initViewMobile();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, map);
        mHttpApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(mHttpApi);
    }

    /**
     * First upload, started by onConfirm at step 0. It builds the same form fields as
     * uploadBottomReq, with the top image as the file part.
     */
    private void uploadTopImgReq() {
        Map<String, RequestBody> map = new IdentityHashMap<>();
        RequestBody requestService = RequestBody.create(MultipartBody.FORM, "Android");
        RequestBody requestVersion = RequestBody.create(MultipartBody.FORM, AppUtils.getAppVersionName());
        RequestBody requestNumber = RequestBody.create(MultipartBody.FORM, DeviceUtils.getUniqueDeviceId());

        map.put("service", requestService);
        map.put("version", requestVersion);
        map.put("deviceNumber", requestNumber);
        if (viewModel.getTopImageStr() != null) {
            File file = new File(viewModel.getTopImageStr());
            RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
            // the key carries the file name into the multipart part header
            map.put("fileList\"; filename=\"" + file.getName(), requestBody);
        }

        HttpBaseApi<FileResult> mHttpApi = new UploadFileApi(new HttpOnNextListener<FileResult>() {
            @Override
            public void onNext(FileResult resule) {
                if (resule != null) {
                    // Stores the front-side URL later sent as frontUrl, then chains to the bottom
                    // upload, so the two uploads never run at the same time.
                    viewModel.setTopResultStr(resule.getList().get(0));
                }
                uploadBottomReq();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, map);
        mHttpApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(mHttpApi);
    }

    /**
     * Reads the step from the intent's type extra, defaulting to -1, which matches no case below
     * and leaves the content area untouched. The header fields come from the cached storeInfo JSON
     * and are skipped when it is missing or has no store info.
     */
    @Override
    public void onAttach() {
        container.titleNameText.setText("商家认证");
        authCode = container.getIntent().getIntExtra("type", -1);
        authStatus = authCode;
        initStatus();
        String storeData = SPUtils.getInstance().getString("storeInfo");
        StoreInfoResult storeInfoResult = GsonUtils.fromJson(storeData, StoreInfoResult.class);
        if (storeInfoResult != null && storeInfoResult.getStoreInfo() != null) {
            container.createTimeText.setText(storeInfoResult.getStoreInfo().getCreate_time());
            container.storeNameText.setText(storeInfoResult.getStoreInfo().getSname());
            ImageLoader.loadRoundedUrl(container, storeInfoResult.getStoreInfo().getStoreUrl(), container.storeImage);
        }

        // 0: not certified, 1: applying, 2: certified, 3: rejected
        switch (authCode) {
            case 0:
                initViewCard();
                break;
            case 1:
                // Statuses 1 to 3 share one layout and differ only in label and icon. The button
                // is pre-selected, so a tap reaches onConfirm's last branch and reopens the card
                // step.
                View view1 = LayoutInflater.from(container).inflate(R.layout.layout_auth_status, null, false);
                TextView label1 = view1.findViewById(R.id.auth_text);
                label1.setText("申请中");
                ImageView imageView1 = view1.findViewById(R.id.auth_icon);
                imageView1.setImageResource(R.drawable.auth_status_zero);
                container.contentLayout.removeAllViews();
                container.contentLayout.addView(view1);
                container.confirmBtn.setText("修改认证信息");
                container.confirmBtn.setSelected(true);
                break;
            case 2:
                View view2 = LayoutInflater.from(container).inflate(R.layout.layout_auth_status, null, false);
                TextView label2 = view2.findViewById(R.id.auth_text);
                label2.setText("已认证");
                ImageView imageView2 = view2.findViewById(R.id.auth_icon);
                imageView2.setImageResource(R.drawable.auth_status_one);
                container.contentLayout.removeAllViews();
                container.contentLayout.addView(view2);
                container.confirmBtn.setText("修改认证信息");
                container.confirmBtn.setSelected(true);
                break;
            case 3:
                View view3 = LayoutInflater.from(container).inflate(R.layout.layout_auth_status, null, false);
                TextView label3 = view3.findViewById(R.id.auth_text);
                label3.setText("未通过");
                ImageView imageView3 = view3.findViewById(R.id.auth_icon);
                imageView3.setImageResource(R.drawable.auth_status_two);
                container.contentLayout.removeAllViews();
                container.contentLayout.addView(view3);
                container.confirmBtn.setText("修改认证信息");
                container.confirmBtn.setSelected(true);
                break;
        }
    }

    @Override
    public void onSuccess(int responseCode) {

    }

    @Override
    public void onError(int responseCode) {

    }

    /**
     * Ignores taps while the button is unselected. Step 0 starts the upload chain, step 6 submits,
     * and any other step resets authCode to 0 and shows the card step. For example: launch with
     * type 2, tap, pick both images, and tap again, which then uploads.
     */
    public void onConfirm() {
        if (container.confirmBtn.isSelected()) {
            if (authCode == 0) {
                uploadTopImgReq();
            } else if (authCode == 6) {
                if (authStatus == 0) {
                    authReq();
                } else {
                    updateReq();
                }
            } else {
                authCode = 0;
                initViewCard();
            }
        }
    }

    /**
     * Stops the countdown so it no longer ticks on the code button after detach.
     */
    @Override
    public void onDetach() {
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    /**
     * Handles picker results: request code 1 fills the top path and preview, and 2 fills the
     * bottom; only the first path in the list is used. Confirm is selected only when both paths
     * are non-empty; for example, after picking only the top image the bottom path is still null
     * and the button stays unselected.
     */
    public void setImageLocal(List<String> filePath, int requestCode) {
        if (requestCode == 1) {
            viewModel.setTopImageStr(filePath.get(0));
            // The null check covers results that arrive before initViewCard has created the image
            // views; the path is still stored.
            if (topImageView != null) {
                File topImageFile = new File(viewModel.getTopImageStr());
                // Previews the local file with Glide, caching on disk with DiskCacheStrategy.ALL.
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(container).asDrawable().load(Uri.fromFile(topImageFile)).apply(options).into(topImageView);

            }
        } else if (requestCode == 2) {
            viewModel.setBottomImageStr(filePath.get(0));
            if (bottomImageView != null) {
                File topImageFile = new File(viewModel.getBottomImageStr());
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(container).asDrawable().load(Uri.fromFile(topImageFile)).apply(options).into(bottomImageView);

            }
        }
        if (TextUtils.isEmpty(viewModel.getTopImageStr()) || TextUtils.isEmpty(viewModel.getBottomImageStr())) {
            container.confirmBtn.setSelected(false);
        } else {
            container.confirmBtn.setSelected(true);
        }
    }
}
