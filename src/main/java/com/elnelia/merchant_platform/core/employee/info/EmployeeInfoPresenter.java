/*
 * Runs the employee profile screen: on attach it reads the employee id from the Intent, moves the
 * back button below the status bar, sets click listeners and loads the record. The load fills the
 * edit fields and keeps the department, job, permission and avatar values for the later save.
 * Tapping the photo opens the picker, the activity passes the chosen path to setAbmData for a
 * 360x360 square crop, and setCpImage stores the cropped path in the view model. confirm checks
 * four text fields, then either saves at once or first uploads the cropped image, whose returned
 * path becomes the avatar in submitReq; a non-null save result closes the activity.
 */
package com.elnelia.merchant_platform.core.employee.info;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.http.DialogHttpApi;
import app.image.ImageLoader;
import app.merchant.api.StoreSession;
import com.yalantis.ucrop.UCrop;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.EmployeeInfoBean;
import com.elnelia.merchant_platform.bean.FileResult2;
import com.elnelia.merchant_platform.core.employee.create.EmployeeCreateApi;
import com.elnelia.merchant_platform.core.employee.home.EmployeeInfoApi;
import com.elnelia.merchant_platform.core.goods.size.FileUploadApi2;
import com.elnelia.merchant_platform.utils.CommonUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class EmployeeInfoPresenter extends BasePresenter<EmployeeInfoView,EmployeeInfoActivity> {
    //获取到Intent携带的参数---id
    public String id;
    public String departmentId;
    /**
     * advUrl is the avatar URL from the loaded record, which submitReq falls back to when no new
     * photo was uploaded.
     */
    public String  advUrl;
    public String  jobId;
    public String  jurisdiction;
    /**
     * photo is the server path returned by the upload, and it takes priority over advUrl in
     * submitReq.
     */
    public String  photo;
    /** The on-job state the three buttons show (1 在职, 2 休假, 3 离职), sent as "type". */
    public int employeeState;
    public EmployeeInfoPresenter(EmployeeInfoActivity container, EmployeeInfoView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        id = container.getIntent().getStringExtra("id");
        container. titleNameText.setText("资料设置");
        //初始化状态栏
        initStatus();
        //初始化监听器
        initListener();
        //请求网络数据
        request();
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int what) {

    }

    @Override
    public void onError(int what) {

    }

    //初始化状态栏
    private void initStatus() {
        // The cast requires the back button's parent to be a ConstraintLayout, or it throws
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The activity makes the status bar transparent. The top margin adds the status bar height
        // to the 8dp used on the left and bottom.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8),BarUtils.getStatusBarHeight()+AutoSizeUtils.dp2px(container, 8),0,AutoSizeUtils.dp2px(container, 8));
        container. backImgBtn.setLayoutParams(layoutParams);
    }

    //初始化监听器
    private void initListener() {
        container.photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code 200 must match the check in
                // EmployeeInfoActivity.onActivityResult.
                CommonUtils.initMatisse(container,1,200);
            }
        });
        container.stateText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setState(1);
            }
        });
        container.stateText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setState(2);
            }

        });
        container.stateText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setState(3);
            }
        });
        container.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    /**
     * Fields are checked in order, and the first empty one shows its prompt and stops the save;
     * for example, a filled name with an empty ID number shows only the ID number prompt.
     */
    private void confirm() {
        if (TextUtils.isEmpty(container.nameEdit.getText().toString())){
            ToastUtils.showShort("请输入员工姓名");
            return;
        }
        if (TextUtils.isEmpty(container.storeNameEdit.getText().toString())){
            ToastUtils.showShort("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(container.mobileEdit.getText().toString())){
            ToastUtils.showShort("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(container.addressEdit.getText().toString())){
            ToastUtils.showShort("请输入联系地址");
            return;
        }
        // A null path means no photo was cropped this session, so the record is saved with the old
        // avatar; otherwise the save runs from the upload's onNext.
        if (viewModel.getImgPath()==null){
            submitReq();
        }else
            uploadReq(viewModel.getImgPath());
    }

    //获取网络数据
    private void request() {
        Map<String,String> params=new HashMap<>();
        params.put("employeeId",id);
        EmployeeInfoApi api = new EmployeeInfoApi(new HttpOnNextListener<EmployeeInfoBean>() {
            @Override
            public void onNext(EmployeeInfoBean employeeInfoBean) {
                // On a null record the fields stay empty and the kept values stay null.
                if (employeeInfoBean!=null){
                    ImageLoader.loadCircleUrl(container,employeeInfoBean.getAvatarUrl(),container.photoImage);
                    container.nameEdit.setText(employeeInfoBean.getEmployeeName());
                    container.storeNameEdit.setText(employeeInfoBean.getIdentityCard());
                    container.mobileEdit.setText(employeeInfoBean.getPhone());
                    container.addressEdit.setText(employeeInfoBean.getAddress());
                    container.classText.setText(employeeInfoBean.getDepartmentName());
                    container.positonText.setText(employeeInfoBean.getJobName());
                    container.noText.setText(employeeInfoBean.getJobNumber());
                    departmentId = employeeInfoBean.getDepartmentName();
                    advUrl = employeeInfoBean.getAvatarUrl();
                    jobId = employeeInfoBean.getJobName();
                    jurisdiction =employeeInfoBean.getJurisdiction();
                    // States 3 and 2 map to their own buttons, and any other value, such as 1 or
                    // 0, selects the first button.
                    if(employeeInfoBean.getEmployeeState()==3){
                        setState(3);
                    }else if (employeeInfoBean.getEmployeeState()==2){
                        setState(2);
                    }else
                        setState(1);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, params);
        HttpManager.getInstance().doHttpDeal(api);
    }

    //设置员工的三种状态
    private void setState(int i) {
        employeeState = i;
        if (i==1){
            container.stateText1.setBackgroundResource(R.drawable.shape_selected_bg);
            container.stateText2.setBackgroundResource(R.drawable.shape_divider_bg);
            container.stateText3.setBackgroundResource(R.drawable.shape_divider_bg);
        }else if (i==2){
            container.stateText2.setBackgroundResource(R.drawable.shape_selected_bg);
            container.stateText1.setBackgroundResource(R.drawable.shape_divider_bg);
            container.stateText3.setBackgroundResource(R.drawable.shape_divider_bg);
        }else {
            container.stateText3.setBackgroundResource(R.drawable.shape_selected_bg);
            container.stateText1.setBackgroundResource(R.drawable.shape_divider_bg);
            container.stateText2.setBackgroundResource(R.drawable.shape_divider_bg);
        }
    }

    public void setAbmData(String mData) {
        Uri sourceUri=Uri.fromFile(new File(mData));
        // The crop always writes to the same file in the app's external Downloads directory, so
        // each crop replaces the last.
        Uri destinationUri = Uri.fromFile(new File(container.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "yg_head.jpg"));
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.setToolbarColor(ContextCompat.getColor(container, R.color.colorPrimaryDark));// 设置标题栏颜色
        options.setStatusBarColor(ContextCompat.getColor(container, R.color.colorPrimaryDark));//设置状态栏颜色
        options.setCircleDimmedLayer(true);
        //开始设置
        UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(360, 360)
                .start(container);
    }

    public void setCpImage(Uri resultUri) {
        if (resultUri!=null){
            // For the file Uri that UCrop returns, getPath gives the local file path that confirm
            // later uploads.
            String cropImagePath=resultUri.getPath();
            viewModel.setImgPath(cropImagePath);
            ImageLoader.loadCircleUri(container,resultUri,container.photoImage);
        }
    }
    private void uploadReq(String mImgPath) {
        if (mImgPath==null) return;
        //准备集合参数
        Map<String, RequestBody> urls = new IdentityHashMap<>();
        //设置参数
        RequestBody service = RequestBody.create(MultipartBody.FORM, "Android");//service Android
        RequestBody version = RequestBody.create(MultipartBody.FORM, AppUtils.getAppVersionName());//version
        RequestBody deviceNumber = RequestBody.create(MultipartBody.FORM, DeviceUtils.getUniqueDeviceId());// deviceNumber
        //将参数添加到map集合
        urls.put("service", service);
        urls.put("version", version);
        urls.put("deviceNumber", deviceNumber);

        //准备参数请求体
        File file = new File(mImgPath);
        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
        //键名中拼入文件名，作为上传文件的filename
            urls.put("file\"; filename=\"" + file.getName(), requestFile);
        //准备发送请求
        FileUploadApi2
                api = new FileUploadApi2(new HttpOnNextListener<FileResult2>() {
            @Override
            public void onNext(FileResult2 fileResult) {
                // On a null result nothing is saved and nothing is shown, and the empty onError
                // below likewise leaves the screen as it was.
                if (fileResult != null) {
                    photo = fileResult.getPath();
                    submitReq();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, urls);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * avatarUrl is the uploaded path if there is one, else the URL from the loaded record, which
     * is null if that load never returned. status is always "2"; type is the chosen on-job state.
     */
    private void submitReq() {
        //准备集合参数
        Map<String,String> params = new HashMap<>();
        //设置参数
        if (photo==null)
            params.put("avatarUrl", advUrl);
        else
            params.put("avatarUrl", photo);
        //状态
        params.put("status","2");
        params.put("employeeId",id);
        // For example, the second button gives type "2", and a state never set gives "0".
        params.put("type",employeeState+"");
        //设置商户sid
        params.put("sid", StoreSession.getUserId());
        params.put("employeeName",container.nameEdit.getText().toString());
        params.put("identityCard",container.storeNameEdit.getText().toString());
        params.put("address",container.addressEdit.getText().toString());
        params.put("phone", container.mobileEdit.getText().toString());
        params.put("departmentId",departmentId);
        params.put("jobId",jobId);
        params.put("jurisdiction",jurisdiction);
        //提交员工资料
        DialogHttpApi<CommonResultBean> api = new EmployeeCreateApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean commonResultBean) {
                if (commonResultBean!=null){
                    container.finish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, params);
        api.setMessageListener(new DialogHttpApi.MessageListener() {
            @Override
            public void onMessage(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        HttpManager.getInstance().doHttpDeal(api);
    }
}
