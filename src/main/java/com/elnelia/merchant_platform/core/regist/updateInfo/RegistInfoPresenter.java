/*
 * Drives the screen where a merchant completes store details: it places the back button below the
 * status bar, scrolls the form above the soft keyboard, opens area and category pickers, uploads a
 * logo image and submits the store edit. Requests go through HttpManager with listeners owned by
 * viewModel, which store each result and report a numeric code that onSuccess and onError switch
 * on: 1 area list, 2 category list, 3 uploaded logo, 4 edit done. After every input change the
 * register button's selected state is recomputed, and onNext submits only while it is selected.
 */
package com.elnelia.merchant_platform.core.regist.updateInfo;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.FileResult;
import com.elnelia.merchant_platform.bean.LocalListBean;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.utils.Log;
import com.elnelia.merchant_platform.widget.dialog.PermissionDialog;
import com.elnelia.merchant_platform.widget.picker.CustomPickerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.image.ImageLoader;
import app.ui.SimpleTextWatcher;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RegistInfoPresenter extends BasePresenter<RegistInfoView,RegistInfoActivity> {

    /**
     * These hold the pickers opened most recently, so that onSuccess and onError can refresh them
     * when their list requests return. Each is assigned only after its picker is set up, so it
     * stays null until the user first opens that picker.
     */
    public CustomPickerView cityPickerView;
    public CustomPickerView typePickerView;

    public RegistInfoPresenter(RegistInfoActivity activity, RegistInfoView view) {
        super(activity, view);
    }

    @Override
    public void onAttach() {
        initStatus();
        initListener();

    }

    private void initMatisse(){
        CommonUtils.initMatisse(container,1,201);
    }

    /**
     * 初始化状态栏位置
     */
    private void initStatus(){
        // The top margin is BarUtils.getStatusBarHeight() plus 8dp, so the back button sits below that offset. For
        // example, if BarUtils.getStatusBarHeight() returns 60 and 8dp is 24px, the top margin is 84px.
        ConstraintLayout.LayoutParams linearParams =(ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        linearParams.setMargins(AutoSizeUtils.dp2px(container,8),  BarUtils.getStatusBarHeight()+AutoSizeUtils.dp2px(container,8), 0, AutoSizeUtils.dp2px(container,8));
        container.backImgBtn.setLayoutParams(linearParams);
    }

    private void initListener(){
        container.registDescEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {


            }
        });

        // Scrolls moveLayout just far enough for heightDiff to clear the space below it, plus a
        // 10dp gap. For example, if ScreenUtils.getScreenHeight() is 2000 and moveLayout is 1600 high, othHeight is 400. A
        // heightDiff of 700 then scrolls by 300 + 10dp.
        KeyboardUtils.registerSoftInputChangedListener(container, heightDiff -> {
            Log.i("软键盘高度:"+heightDiff);
            if(KeyboardUtils.isSoftInputVisible((Activity) container)){ //软键盘显示
                int screenHeight = ScreenUtils.getScreenHeight();
                int othHeight=screenHeight-container.moveLayout.getHeight();
                int moveHeight=(heightDiff-othHeight)+ AutoSizeUtils.dp2px(container,10);
                if(heightDiff-othHeight>0){
                    Log.i("需要移动的距离："+moveHeight);
                    container.moveLayout.scrollTo(0, moveHeight);
                }
            }else { //软键盘消失
                container.moveLayout.scrollTo(0, 0);
            }
        });

        // Each of the two text watchers tests its own new text through s and reads the other field
        // from the view. Apart from that, the enable rule is the same as in onSuccess case 3 and
        // in the picker callbacks: category, area, at least one uploaded image value, name and
        // description.
        container.registNameEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                if(viewModel.getCategoryId()!=null && viewModel.getAreaId()!=null
                        && viewModel.getImageValues().size()>0  && s.length()>0
                        && container.registDescEdit.getText().toString().length()>0){
                    container.registBtn.setSelected(true);
                }else {
                    container.registBtn.setSelected(false);
                }
            }
        });

        container.registDescEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                if(viewModel.getCategoryId()!=null && viewModel.getAreaId()!=null
                        && viewModel.getImageValues().size()>0  && s.length()>0
                        && container.registNameEdit.getText().toString().length()>0){
                    container.registBtn.setSelected(true);
                }else {
                    container.registBtn.setSelected(false);
                }
            }
        });

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int code) {
        // The codes match the listeners in RegistInfoView. Codes 1 and 2 refill a picker level
        // with the list just loaded, 3 shows the uploaded logo, and 4 ends the screen.
        switch (code) {
            case 1:
                // updateLevel receives the level and position saved in onLevelSelected, so the new
                // areas are tied to the column the user just picked from.
                cityPickerView.updateLevel(viewModel.getLocalType(),viewModel.getLocalPosition(),viewModel.getListBeans());
                break;
            case 2:
                typePickerView.updateLevel(viewModel.getCategoryType(),viewModel.getCategoryPosition(),viewModel.getCategoryList());
                break;
            case 3:
                // The first value returned by the upload is shown as the logo, and editReq later
                // sends that same value as storeLogo.
                LogUtils.i("图片地址："+viewModel.getImageValues().get(0));
                ImageLoader.loadCircleUrl(container,viewModel.getImageValues().get(0),container.registLogoImg);
                // This check leaves out the image count, because reaching this line means the
                // first image value has just been read.
                if(viewModel.getCategoryId()!=null && viewModel.getAreaId()!=null
                        && container.registNameEdit.getText().toString().length()>0
                        && container.registDescEdit.getText().toString().length()>0){
                    container.registBtn.setSelected(true);
                }else {
                    container.registBtn.setSelected(false);
                }
                break;

            case 4:
               ToastUtils.showShort("完善商铺信息成功");
               // Finishing the activity ends this screen after a successful edit.
               container.finish();
                break;

                default:
                    break;
        }

    }

    @Override
    public void onError(int code) {
        // Only the two list requests hide a picker's progress bar. Codes 3 and 4 fall through with
        // no action here.
        if (code == 1) {
            cityPickerView.holder.progressBar.setVisibility(View.GONE);
        } else if (code == 2) {
            typePickerView.holder.progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * 获取区域列表
     */
    private void localReq(String areaId,boolean progressShow){
        // The request sends the parent areaId. progressShow decides whether the request shows a
        // progress indicator, and onSelectLocation turns it on only when it reloads the top level.
        Map<String,String> cMap=new HashMap<>();
        cMap.put("areaId",areaId);
        HttpBaseApi<LocalListBean> baseApi=new LocalChooseApi(viewModel.localListener,container,cMap);
        baseApi.setShowProgress(progressShow);
        HttpManager.getInstance().doHttpDeal(baseApi);
    }

    /**
     * 获取分类列表
     */
    private void typeReq(String parentId){
        // This asks for the categories under parentId. Unlike localReq, it leaves the progress
        // setting at whatever GoodsCategoryApi uses.
        Map<String,String> cMap=new HashMap<>();
        cMap.put("parentId",parentId);
        GoodsCategoryApi baseApi=new GoodsCategoryApi(viewModel.categoryListener,container,cMap);
        HttpManager.getInstance().doHttpDeal(baseApi);
    }

    /**
     * 上传图片
     */
    private void uploadImgReq(){
        // IdentityHashMap compares keys by reference, so each put call keeps its own part even if
        // two keys have equal text.
        Map<String, RequestBody> rMap=new IdentityHashMap<>();
        RequestBody service=RequestBody.create(MultipartBody.FORM,"Android");
        RequestBody version=RequestBody.create(MultipartBody.FORM,AppUtils.getAppVersionName());
        RequestBody deviceNumber=RequestBody.create(MultipartBody.FORM,DeviceUtils.getUniqueDeviceId());
        rMap.put("service",service);
        rMap.put("version",version);
        rMap.put("deviceNumber",deviceNumber);
        // Without an image path, only the three text parts are sent. The file part's key puts a
        // closing quote and a filename attribute after fileList. If the key is written inside a
        // quoted part name, it also sets the file name: a path ending in logo.jpg would give
        // name="fileList"; filename="logo.jpg".
        if(viewModel.getImageUrl()!=null){
            File file=new File(viewModel.getImageUrl());
            RequestBody requestBody=RequestBody.create(MultipartBody.FORM,file);
            rMap.put("fileList\"; filename=\""+file.getName(),requestBody);
        }
        // fileListener refills imageValues from the response and reports code 3, which shows the
        // logo.
        HttpBaseApi<FileResult> api=new UploadFileApi(viewModel.fileListener,container,rMap);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 完善商铺信息
     */
    private void editReq(){
        // storeLogo is the first uploaded image value, nid carries the chosen category id, and id
        // comes from the activity's intent extra "id". The selected button state required a
        // non-empty imageValues when it was last set.
        Map<String, String> cMap=new HashMap<>();
        cMap.put("storeLogo",viewModel.getImageValues().get(0));
        cMap.put("areaId",viewModel.getAreaId());
        cMap.put("nid",viewModel.getCategoryId());
        cMap.put("intro",container.registDescEdit.getText().toString());
        cMap.put("sname",container.registNameEdit.getText().toString());
        cMap.put("id",container.getIntent().getStringExtra("id"));
        HttpBaseApi<CommonResultBean> api=new StoreEditApi(viewModel.editListener,container,cMap);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * The path must be stored first, because uploadImgReq reads it back from viewModel.
     */
    public void setImages(String imageUrl) {
        viewModel.setImageUrl(imageUrl);
        uploadImgReq();
    }

    public void onLogoImg() {

        // Opens the picker directly when PermissionUtils.isGranted is true for both groups. Otherwise it requests them
        // and opens the picker only from the granted callback.
        if (PermissionUtils.isGranted("CAMERA","STORAGE")) {
            initMatisse();
        } else {
            PermissionUtils request = PermissionUtils.permission("CAMERA","STORAGE");
            request.rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest handler) {
                    Log.i("拒绝过显示提示，要求下一次通过");
                    // handler.again(true) is passed on every call of this callback.
                    handler.again(true);
                }
            });
            request.callback(new PermissionUtils.FullCallback() {

                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {
                    Log.i("权限被开启");
                    initMatisse();
                }

                @Override
                public void onDenied(@NonNull List<String> permissionsDenied, @NonNull List<String> permissionsDeniedForever) {
                    Log.i("权限没打开");
                    // Only permanent denials open the dialog, whose confirm button leads to the
                    // app's settings page. An ordinary denial only logs, so a later tap asks
                    // again.
                    if (permissionsDeniedForever.size() > 0) {
                        PermissionDialog dialog = new PermissionDialog(container);

                        dialog.setOnCertainButtonClickListener(new PermissionDialog.CertainButtonClickListener() {
                            @Override
                            public void onConfirm() {
                                PermissionUtils.launchAppDetailsSettings();
                            }
                        });
                        dialog.show();
                    }

                }
            });
            request.request();

        }

    }

    /**
     * A fresh picker is built on each tap. Rotating the arrow to 180 marks it open, and close()
     * turns it back to 0.
     */
    public void onSelectLocation() {
        container.registArrowDownImage.setRotation(180);

        CustomPickerView customPickerView=new CustomPickerView();
        customPickerView.initDialog(container);
        customPickerView.setTextListener(new CustomPickerView.TextPickerCallback() {

            @Override
            public void onTextSelected(String text,String id) {
                viewModel.setAreaId(id);

                container.registLocaText.setText(text);

                // areaId was just set, so only the remaining conditions of the enable rule are
                // checked here.
                if(viewModel.getCategoryId()!=null && viewModel.getImageValues().size()>0
                        && container.registNameEdit.getText().toString().length()>0
                        && container.registDescEdit.getText().toString().length()>0){
                    container.registBtn.setSelected(true);
                }else {
                    container.registBtn.setSelected(false);
                }


            }

            @Override
            public void onLevelSelected(int type,int position,String id) {
                viewModel.setLocalType(type);
                viewModel.setLocalPosition(position);
                // The level and position are saved first, so onSuccess(1) can pass them back. The
                // first entry of level 0 reloads the top level with areaId "0" and a visible
                // progress indicator. Any other pick loads the children of the chosen id without
                // one.
                if(type==0&& position==0){
                    localReq("0",true);
                }else {
                    localReq(id,false);
                }

            }

            @Override
            public void close() {
                container.registArrowDownImage.setRotation(0);
            }
        });
        customPickerView.setupPickers();
        cityPickerView=customPickerView;
    }

    public void onSelectType() {
        container.registArrowDown2Image.setRotation(180);
        CustomPickerView customPickerView=new CustomPickerView();
        customPickerView.initDialog(container);
        customPickerView.setTextListener(new CustomPickerView.TextPickerCallback() {

            @Override
            public void onTextSelected(String text,String id) {
                viewModel.setCategoryId(id);

                container.registTypeSelectBtn.setText(text);

                if(viewModel.getAreaId()!=null && viewModel.getImageValues().size()>0
                        && container.registNameEdit.getText().toString().length()>0
                        && container.registDescEdit.getText().toString().length()>0){
                    container.registBtn.setSelected(true);
                }else {
                    container.registBtn.setSelected(false);
                }
            }

            // Every level choice, including the first, requests the children of the chosen id. The
            // saved type and position are what onSuccess(2) hands to updateLevel.
            @Override
            public void onLevelSelected(int type,int position,String id) {
                viewModel.setCategoryType(type);
                viewModel.setCategoryPosition(position);
                typeReq(id);
            }

            @Override
            public void close() {
                container.registArrowDown2Image.setRotation(0);
            }
        });
        customPickerView.setupPickers();
        typePickerView=customPickerView;
    }

    /**
     * Submission depends on the button's selected state instead of checking the fields again, so
     * editReq runs only while the enable rule last came out true.
     */
    public void onNext() {
        if(container.registBtn.isSelected()){
            editReq();
        }
    }
}
