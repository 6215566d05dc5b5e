/*
 * Drives a goods-add form: it wires up the cover and detail image grids, the category and size
 * pickers and the text fields, and keeps the form state in public fields. Each change updates
 * nameStr, brandStr, categoryName, sps1/sps2 or the view model's image lists, and setSelect then
 * recomputes whether addBtn is selected. onNextAdd submits the form. Platform goods (goodsType 2)
 * go straight to saveGoodsReq, while other goods run uploadImgReq, then uploadRichReq, then
 * spendParams, and each step skips its upload when no local file is waiting. The upload requests
 * report to listeners held by the view model, and onSuccess maps request codes 3 and 2 to the
 * detail upload and the final submit. onAttach must run before anything else, because it builds
 * the adapters that the later calls notify.
 */
package com.elnelia.merchant_platform.core.goods.add.fg.item2;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CategoryResult;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.GoodsCategoryListResult;
import com.elnelia.merchant_platform.bean.GoodsDetailResult;
import com.elnelia.merchant_platform.bean.ImageBean;
import com.elnelia.merchant_platform.bean.UploadImageBean;
import com.elnelia.merchant_platform.core.adapter.DetailAddImageAdapter;
import com.elnelia.merchant_platform.core.adapter.PhotoChooseAdapter;
import com.elnelia.merchant_platform.core.goods.add.GoodsAddActivity;
import com.elnelia.merchant_platform.core.goods.add.fg.item1.CategoryAddApi;
import com.elnelia.merchant_platform.core.goods.add.fg.item1.CategoryApi;
import com.elnelia.merchant_platform.core.goods.add.fg.item1.GoodsAddApi;
import com.elnelia.merchant_platform.core.goods.add.fg.item1.GoodsDetailApi;
import com.elnelia.merchant_platform.core.goods.size.GoodsCategoryListApi;
import com.elnelia.merchant_platform.core.regist.updateInfo.UploadFileApi;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.utils.Log;
import com.elnelia.merchant_platform.widget.dialog.CategoryDialog;
import com.elnelia.merchant_platform.widget.dialog.GoodsSizeDialog;
import com.elnelia.merchant_platform.widget.dialog.PermissionDialog;
import com.elnelia.merchant_platform.widget.dialog.PermissionDialog2;
import com.elnelia.merchant_platform.widget.recycler.BaseGridLayoutManager;
import com.elnelia.merchant_platform.widget.recycler.GridSpacingItemDecoration;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;
import app.image.CenterCropImageLoader;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.SelectionCreator;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Presenter that holds the form state for adding or editing one goods item and sends the category,
 * size, detail, upload and save requests for it.
 */
public class MultiAddPresenter extends BasePresenter<MultiAddView, MultiAddFragment> {

    /**
     * The most recently shown category dialog. A new category fetch refreshes it when it is set
     * and opens a new one when it is null.
     */
    public CategoryDialog categoryDialog;
    /**
     * Adapter for the cover-image grid over viewModel.getImages(), built in init with a limit of
     * 9.
     */
    public PhotoChooseAdapter photoChooseAdapter;
    /**
     * Adapter for the detail-image list over viewModel.getImages2(), built in initDetailImage.
     */
    public DetailAddImageAdapter imageAdapter;
    /**
     * nameStr and brandStr mirror the name and brand edit texts, categoryName is set when the
     * category dialog is confirmed, and contentStr mirrors the intro text.
     */
    public String nameStr, brandStr, categoryName, contentStr;
    //尺码属性
    public boolean isSizeChecked;
    /**
     * sizeStr1 and sizeStr2 are the display names of the chosen specs. sps1 and sps2 are their
     * ids, and "0" means no spec in that slot.
     */
    public String sizeStr1, sizeStr2, sps1, sps2;//商品尺码s
    //编辑状态1
    public String editGoodsId;
    /**
     * Id stored when the detail was loaded with type 2. saveGoodsReq sends it as spuId.
     */
    public String sukId;
    /**
     * Set by goodsDetailReq. A value of 2 selects the platform-goods path in onNextAdd and
     * setDetailData; any other value, including the default 0, selects the self-filled path.
     */
    public int goodsType;

    public MultiAddPresenter(MultiAddFragment container, MultiAddView viewModel) {
        super(container, viewModel);
    }


    @Override
    public void onError(int requestType) {

    }

    public void onTextBtn() {
    }

    //1自己填,2平台选
    public void goodsDetailReq(String spuId, int type) {
        // The type and id are stored before the empty check, so an empty id still switches
        // goodsType and overwrites the matching id field even though no request is sent.
        goodsType = type;
        if (type == 2) {//编辑状态下区分商品
            sukId = spuId;
        } else {
            editGoodsId = spuId;
        }
        // An empty or null id only logs and returns, so no detail request is made.
        if (TextUtils.isEmpty(spuId)) {
            LogUtils.e("商品id=null");
            return;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("goodsId", spuId);//商品id
        maps.put("type", type + "");
        // The detail response goes to the view model's detail listener, and the activity is cast
        // to GoodsAddActivity, so this presenter only works inside that activity.
        HttpBaseApi api = new GoodsDetailApi(viewModel.detailResultHttpOnNextListener
                , (GoodsAddActivity) container.getActivity(), maps);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onSuccess(int requestType) {
        // Maps a request code to the next step. Code 4 fills the form from a loaded detail, 3
        // uploads the detail images, 2 submits the self-filled form, and 1 opens the size screen.
        // Any other code does nothing.
        switch (requestType) {
            case 4:
                setDetailData();
                break;
            case 3:
                uploadRichReq();
                break;
            case 2:
                spendParams();
                break;
            //选择分类,上传所有的控件,尺码id
            case 1:
                // Passes both spec names, both spec ids and the view model's goods id to the size
                // screen through the router.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/goto/add/goods/size/act")
                        .withString("sizeStr1", sizeStr1)
                        .withString("sizeStr2", sizeStr2)
                        .withString("sps1", sps1)
                        .withString("sps2", sps2)
                        .withString("goodsId", viewModel.getGoodsId())
                        .navigation();
                break;
        }

    }

    public void onImageBtn() {
        // With both permission groups granted, the picker opens at once with request code 204.
        // Otherwise the permissions are requested first and the picker opens from onGranted.
        if (PermissionUtils.isGranted("STORAGE", "CAMERA")) {
            CommonUtils.initMatisse(container, 1, 204);
        } else {
            PermissionUtils.permission("CAMERA", "STORAGE")
                    .rationale((activity, chain) -> {
                        Log.i("拒绝过显示提示，要求下一次通过");
                        chain.again(true);
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> list) {
                            Log.i("权限被开启");
                            CommonUtils.initMatisse(container, 1, 204);
                        }

                        @Override
                        public void onDenied(@NonNull List<String> list, @NonNull List<String> list1) {
                            Log.i("权限没打开");
                            // The settings dialog is shown only when the second list from the
                            // callback is non-empty. Its confirm button opens the app's system
                            // settings page.
                            if (list1.size() > 0) {
                                PermissionDialog permissionDialog = new PermissionDialog(container.getContext());
                                permissionDialog.setOnCertainButtonClickListener(() -> {
                                    PermissionUtils.launchAppDetailsSettings();
                                });
                                permissionDialog.show();
                            }
                        }
                    })
                    .request();

        }

    }

    /**
     * 初始化
     */
    private void init() {
        //1初始化商品规格1，2
        sps1 = "0";
        sps2 = "0";
        contentStr = "";
        //2初始化添加到绑定的图片
        photoChooseAdapter = new PhotoChooseAdapter(viewModel.getImages(), 9);
        container.imgRecyclerView.setLayoutManager(new BaseGridLayoutManager(container.getContext(), 3));
        container.imgRecyclerView.setHasFixedSize(true);
        container.imgRecyclerView.setNestedScrollingEnabled(false);
        container.imgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3
                , AutoSizeUtils.dp2px(Objects.requireNonNull(container.getContext()), 11), true));

        container.imgRecyclerView.setAdapter(photoChooseAdapter);
        photoChooseAdapter.addChildClickViewIds(new int[]{R.id.appraiseDelBtn});
        // The delete icon removes the image from the view model, redraws the whole grid, re-checks
        // the next button and scrolls to the grid's bottom edge.
        photoChooseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.appraiseDelBtn) {
                viewModel.removeImage(position);
                adapter.notifyDataSetChanged();
                setSelect();
                scrollTo(container.imgRecyclerView.getBottom());
            }
        });
        photoChooseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the placeholder cell opens the picker with request code 202 and the view
            // model's current limit. Tapping a real image only logs.
            if (viewModel.getImages().get(position).isDef()) {
                hasPermission(202, viewModel.getMaxSize());
            } else {
                LogUtils.d("查看大图");
            }
        });

    }

    /**
     * Opens the image picker for the given request code and limit, asking for camera and storage
     * first when needed. dialog2 keeps the last settings dialog so that a later call can dismiss
     * it instead of stacking another one.
     */
    private void hasPermission(int i, int maxSiz) {

        List<String> myPermission = new ArrayList<>();
        myPermission.add("CAMERA");
        myPermission.add("STORAGE");
        if (PermissionUtils.isGranted("STORAGE", "CAMERA")) {
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            initMatisse(i, maxSiz);
        } else {
            PermissionUtils.permission("CAMERA", "STORAGE")
                    .rationale((activity, chain) -> {
                        Log.i("拒绝过显示提示，要求下一次通过");
                        chain.again(true);
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> list) {
                            Log.i("权限被开启");
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                            initMatisse(i, maxSiz);
                        }

                        @Override
                        public void onDenied(@NonNull List<String> list, @NonNull List<String> list1) {
                            Log.i("权限没打开");
                            // When the second denial list is non-empty, the previous dialog is
                            // dismissed and a new one lists both permission groups. Its confirm
                            // button opens app settings, and the new dialog is stored in dialog2.
                            if (list1.size() > 0) {
                                if (dialog2 != null) {
                                    dialog2.dismiss();
                                }
                                PermissionDialog2 dialog = new PermissionDialog2();
                                dialog.create(container.getContext());
                                //设置权限
                                dialog.addPermissionItems(myPermission);
                                dialog.setConfirmListener(new PermissionDialog2.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        PermissionUtils.launchAppDetailsSettings();
                                    }
                                });
                                dialog.show();
                                dialog2 = dialog;
                            }
                        }
                    })
                    .request();
        }

    }

    /**
     * The list argument is not used. The call only re-checks the next button.
     */
    public void setDescImages(List<String> images) {
        setSelect();
    }

    /**
     * Settings dialog from the most recent denial, or null. hasPermission dismisses it before
     * opening the picker or showing a newer one.
     */
    public PermissionDialog2 dialog2;

    private void initMatisse(int requestCode, int maxSize) {
        // Configures the picker for images only, with numbered selection up to maxSize, 4 columns
        // and a camera entry. Photos taken with the camera are stored through the app's file
        // provider authority, and the result is returned to the fragment under requestCode.
        Set mySet = com.zhihu.matisse.MimeType.ofImage();
        SelectionCreator creator = Matisse.from(container)
                .choose(mySet, true)
                .countable(true)
                .maxSelectable(maxSize)
                .imageEngine(new CenterCropImageLoader())
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.elnelia.merchant_platform.fileprovider"))
                .spanCount(4);

        creator.forResult(requestCode);
    }

    /**
     * Hands the picked cover paths to the view model, redraws the grid, re-checks the next button
     * and scrolls to the grid's top edge.
     */
    public void setImages(List<String> filePaths) {
        viewModel.setImages(filePaths);
        photoChooseAdapter.notifyDataSetChanged();
        setSelect();
        scrollTo(container.imgRecyclerView.getTop());
    }

    /**
     * Same as setImages but for the detail list. The scroll view jumps to its very bottom after
     * 300 ms.
     */
    public void setImages2(List<String> filePaths) {
        viewModel.setImages2(filePaths);
        imageAdapter.notifyDataSetChanged();
        setSelect();
        container.scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 300);
    }

    /**
     * Builds the vertical detail-image list. Its delete and placeholder clicks mirror the cover
     * grid, but the picker uses request code 203 and the view model's detail image limit.
     */
    private void initDetailImage() {
        container.contentRecyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        container.contentRecyclerView.setNestedScrollingEnabled(false);
        container.contentRecyclerView.setHasFixedSize(true);
        imageAdapter = new DetailAddImageAdapter(viewModel.getImages2());
        container.contentRecyclerView.setAdapter(imageAdapter);

        imageAdapter.addChildClickViewIds(new int[]{R.id.photo_del_img});
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.photo_del_img) {
                viewModel.removeImage2(position);
                adapter.notifyDataSetChanged();
                setSelect();
                scrollTo(container.contentRecyclerView.getBottom());
            }
        });
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (viewModel.getImages2().get(position).isDef()) {
                hasPermission(203, viewModel.getDetailImageMaxSize());
            } else {
                LogUtils.d("查看大图");
            }
        });
    }

    /**
     * The y value is read when the call is made, and the scroll itself is posted to run 200 ms
     * later rather than at once.
     */
    private void scrollTo(int scrollViewHeight) {
        container.scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.scrollView.scrollTo(0, scrollViewHeight);
            }
        }, 200);
    }

    public void onSelectCategory() {
        // Categories are fetched only while the cached list is empty; after that the cached list
        // feeds the dialog directly.
        if (viewModel.getCategoryResults().size() <= 0) {
            //1,请求类别
            categoryReq();
        } else {
            showDialog();
        }
    }

    /**
     * 添加分区的
     */
    private void addCategoryReq(String classifyName) {
        // Creates a category with the given name for the current store. On success the full list
        // is fetched again, so an open dialog refreshes to include it. Errors are ignored.
        Map<String, String> maps = new HashMap<>();
        maps.put("classifyName", classifyName);
        maps.put("sid", StoreSession.getUserId());
        HttpOnNextListener nextListener = new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean model) {
                categoryReq();
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        HttpBaseApi api = new CategoryAddApi(nextListener, (GoodsAddActivity) container.getActivity(), maps);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 请求商品分类
     */
    private void categoryReq() {
        // Fetches every category of the store, with an empty name filter and type "0".
        Map<String, String> maps = new HashMap<>();
        maps.put("sid", StoreSession.getUserId());//商品id
        maps.put("name", "");
        maps.put("type", "0");
        HttpOnNextListener nextListener = new HttpOnNextListener<CategoryResult>() {
            @Override
            public void onNext(CategoryResult result) {
                // A null result leaves the cached list and the dialog untouched. A result with a
                // null list clears the cache and still shows or refreshes the dialog.
                if (result != null) {
                    viewModel.getCategoryResults().clear();
                    if (result.getList() != null) {
                        viewModel.getCategoryResults().addAll(result.getList());
                    }
                    if (categoryDialog == null) {
                        showDialog();
                    } else {
                        categoryDialog.refresh();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        HttpBaseApi api = new CategoryApi(nextListener, (GoodsAddActivity) container.getActivity(), maps);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }


    /**
     * A new dialog is created on each call and stored in categoryDialog only after show(), so
     * refresh calls always reach the latest dialog.
     */
    private void showDialog() {
        //弹出dialog
        CategoryDialog dialog = new CategoryDialog();
        dialog.setup(container.getContext());
        dialog.setItems(viewModel.getCategoryResults());
        dialog.setListener(new CategoryDialog.CategoryListener() {
            @Override
            public void onConfirm(String category) {
                // Confirming stores the chosen name for the save maps, shows it in the type text
                // and switches the text to the title colour. It does not re-check the next button.
                categoryName = category;
                container.addTypeText.setText(category);
                container.addTypeText.setTextColor(ContextCompat.getColor(container.getContext(), R.color.text_title));
            }

            @Override
            public void onAddCategory(String category) {
                if (!TextUtils.isEmpty(category)) {
                    addCategoryReq(category);
                }
            }


            @Override
            public void onItemSelected(int position) {
                // Single selection with toggle. Tapping a row flips its flag and clears all
                // others. For example, with A selected and B not, tapping B gives A false and B
                // true, and tapping B again leaves nothing selected.
                for (int i = 0; i < viewModel.getCategoryResults().size(); i++) {
                    if (i == position) {
                        if (viewModel.getCategoryResults().get(position).isSelect()) {
                            viewModel.getCategoryResults().get(position).setSelect(false);
                        } else {
                            viewModel.getCategoryResults().get(position).setSelect(true);
                        }
                    } else {
                        viewModel.getCategoryResults().get(i).setSelect(false);
                    }
                }
                categoryDialog.refresh();
            }
        });
        dialog.show();
        this.categoryDialog = dialog;
    }

    public void onNextAdd() {
        // addBtn's selected state serves as the form-complete flag. It is set by setSelect and by
        // setDetailData.
        if (container.addBtn.isSelected()) {//说明选择了尺码等
            if (goodsType == 2) {//编辑状态下判断状态
                LogUtils.d("平台选择的商品");
                saveGoodsReq();
            } else {
                LogUtils.d("自己填的商品");
                uploadImgReq();
            }


        } else {
            ToastUtils.showShort("请完善内容");
        }
    }

    /**
     * 从平台选择的商品
     */
    private void saveGoodsReq() {
        // The platform-goods save sends blank name, brand and picture fields with price "0", spuId
        // taken from sukId and state "1". Only the category, goods id, spec ids and intro text
        // come from the form.
        Map<String, String> maps = new HashMap<>();
        maps.put("sid", StoreSession.getUserId());//商品id
        maps.put("goodsBrand", "");
        maps.put("goodsName", "");
        maps.put("goodsPrice", "0");
        maps.put("spuId", sukId);
        maps.put("type", "0");
        maps.put("state", "1");
        maps.put("introPic", "");
        maps.put("detailsPic", "");
        maps.put("code", "");
        maps.put("stuck", "0");
        if (TextUtils.isEmpty(categoryName)) {
            maps.put("classifyName", "");
        } else {
            maps.put("classifyName", categoryName);//选择的类别
        }
        //添加规格
        if (TextUtils.isEmpty(editGoodsId)) {
            maps.put("goodsId", "0");
        } else {
            maps.put("goodsId", editGoodsId);
        }
        maps.put("specName", "");
        maps.put("specId1", sps1);
        maps.put("specId2", sps2);//选择的类别

        maps.put("introduction", contentStr);//内容简介
        HttpBaseApi api = new GoodsAddApi(viewModel.resultBeanHttpOnNextListener
                , (GoodsAddActivity) container.getActivity(), maps);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Final step of the self-filled path. It merges uploaded cover URLs into the banner list,
     * builds the two picture JSON arrays and sends the save request. Any exception is printed and
     * ends the step without a request.
     */
    private void spendParams() {
        try {
            List<UploadImageBean.IntroPicBean> details = new ArrayList<>();

            // Each newly uploaded URL fills the first "" slot left by uploadImgReq, in order. For
            // example, banners ["a","","b",""] with net images [n1,n2] become ["a","n1","b","n2"].
            // Extra URLs find no slot and are dropped, and unfilled slots stay "".
            for (int i = 0; i < viewModel.getNetImages().size(); i++) {
                for (int j = 0; j < viewModel.getParamBannerList().size(); j++) {
                    if (viewModel.getParamBannerList().get(j).equals("")) {
                        viewModel.getParamBannerList().set(j, viewModel.getNetImages().get(i));
                        break;
                    }
                }
            }

            for (int i = 0; i < viewModel.getParamBannerList().size(); i++) {
                UploadImageBean.IntroPicBean introPicBean = new UploadImageBean.IntroPicBean();
                introPicBean.setPath(viewModel.getParamBannerList().get(i));
                details.add(introPicBean);
            }
            String json = GsonUtils.toJson(details);
            LogUtils.d("图片参数：" + json);
            List<UploadImageBean.DetailsPicBean> details2 = new ArrayList<>();
            // Detail pictures come from viewModel.getDescImages(), each tagged with type 0, rather
            // than from the paramImgList built in uploadRichReq.
            List<String> descImages = viewModel.getDescImages();
            for (int i = 0; i < descImages.size(); i++) {
                UploadImageBean.DetailsPicBean introPicBean = new UploadImageBean.DetailsPicBean();
                introPicBean.setPath(descImages.get(i));
                introPicBean.setType(0);
                details2.add(introPicBean);
            }
            String json2 = GsonUtils.toJson(details2);
            LogUtils.d("图文的参数：" + json2);
            Map<String, String> maps = new HashMap<>();
            maps.put("sid", StoreSession.getUserId());//商品id
            // The brand comes from addTypeEdt and the name from goodsCodeEdit, read directly from
            // the views instead of from brandStr and nameStr. The self-filled save uses spuId "0"
            // and state "0".
            maps.put("goodsBrand", container.addTypeEdt.getText().toString());
            maps.put("goodsName", container.goodsCodeEdit.getText().toString());
            maps.put("goodsPrice", "0");
            maps.put("spuId", "0");
            maps.put("type", "0");
            maps.put("state", "0");
            maps.put("introPic", json);
            maps.put("detailsPic", json2);
            maps.put("code", "");
            maps.put("stuck", "0");
            if (TextUtils.isEmpty(categoryName)) {
                maps.put("classifyName", "");
            } else {
                maps.put("classifyName", categoryName);//选择的类别
            }
            //添加规格
            if (TextUtils.isEmpty(editGoodsId)) {
                maps.put("goodsId", "0");
            } else {
                maps.put("goodsId", editGoodsId);
            }
            maps.put("specName", "");
            maps.put("specId1", sps1);
            maps.put("specId2", sps2);//选择的类别

            maps.put("introduction", contentStr);//内容简介
            HttpBaseApi api = new GoodsAddApi(viewModel.resultBeanHttpOnNextListener
                    , (GoodsAddActivity) container.getActivity()
                    , maps);
            api.setShowProgress(true);
            HttpManager.getInstance().doHttpDeal(api);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of the self-filled path. Detail images that already have a network URL go
     * straight into paramImgList. Local, non-placeholder files become multipart parts and leave a
     * "" slot in that list.
     */
    private void uploadRichReq() {
        //web请求上传
        Map<String, RequestBody> params = new IdentityHashMap<>();
        if (viewModel.getImages2().size() > 0) {
            viewModel.getParamImgList().clear();
            for (int i = 0; i < viewModel.getImages2().size(); i++) {
                if (!TextUtils.isEmpty(viewModel.getImages2().get(i).getNetImgUrl())) {
                    viewModel.getParamImgList().add(viewModel.getImages2().get(i).getNetImgUrl());
                } else {
                    if (viewModel.getImages2().get(i).getImgUrl() != null && !viewModel.getImages2().get(i).isDef()) {
                        File file = new File(viewModel.getImages2().get(i).getImgUrl());
                        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
                        // The key carries a filename clause after the field name fileList.
                        params.put("fileList\"; filename=\"" + file.getName(), requestBody);
                        viewModel.getParamImgList().add("");
                    }
                }
            }
        }
        // With no local detail file to send, the upload is skipped and the save runs directly.
        if (params.size() <= 0) {
            spendParams();
            return;
        }
        // Every upload also carries the platform text "Android", the app version name and the
        // device's unique id as plain form parts.
        RequestBody service = RequestBody.create(MultipartBody.FORM, "Android");//设备类型
        RequestBody version = RequestBody.create(MultipartBody.FORM, AppUtils.getAppVersionName());//版本
        RequestBody deviceNumber = RequestBody.create(MultipartBody.FORM, DeviceUtils.getUniqueDeviceId());

        params.put("service", service);
        params.put("version", version);
        params.put("deviceNumber", deviceNumber);

        // The upload result goes to the view model's descListener.
        HttpBaseApi api = new UploadFileApi(viewModel.descListener
                , (GoodsAddActivity) container.getActivity(), params);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    //上传图片->web下一步(先上传图片，在编辑图片)
    private void uploadImgReq() {
        //web请求上传
        Map<String, RequestBody> params = new IdentityHashMap<>();
        if (viewModel.getImages().size() > 0) {
            viewModel.getParamBannerList().clear();
            for (int i = 0; i < viewModel.getImages().size(); i++) {
                if (!TextUtils.isEmpty(viewModel.getImages().get(i).getNetImgUrl())) {
                    viewModel.getParamBannerList().add(viewModel.getImages().get(i).getNetImgUrl());
                } else {
                    if (viewModel.getImages().get(i).getImgUrl() != null && !viewModel.getImages().get(i).isDef()) {
                        File file = new File(viewModel.getImages().get(i).getImgUrl());
                        // File existence and size are only logged. A part is created for the path
                        // even when the file does not exist.
                        LogUtils.e("file是否存在：" + file.exists());
                        if (file.exists()) {
                            LogUtils.e("file是否存在：" + "大小" + file.length());
                        }
                        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
                        params.put("fileList\"; filename=\"" + file.getName(), requestBody);
                        viewModel.getParamBannerList().add("");
                    }
                }
            }
        }
        // With no local cover file, the chain moves straight to the detail-image upload.
        if (params.size() <= 0) {
            uploadRichReq();
            return;
        }
        RequestBody service = RequestBody.create(MultipartBody.FORM, "Android");//设备类型
        RequestBody version = RequestBody.create(MultipartBody.FORM, AppUtils.getAppVersionName());//版本
        RequestBody deviceNumber = RequestBody.create(MultipartBody.FORM, DeviceUtils.getUniqueDeviceId());

        params.put("service", service);
        params.put("version", version);
        params.put("deviceNumber", deviceNumber);
        LogUtils.d("length size:" + viewModel.getParamBannerList().size());

        // Cover upload results go to the view model's fileListener.
        HttpBaseApi api = new UploadFileApi(viewModel.fileListener
                , (GoodsAddActivity) container.getActivity(), params);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void onSelectGoods() {
        // Opens the goods chooser screen with sysType 0 and type 2.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/goto/goods/choose/act")
                .withInt("sysType", 0)
                .withInt("type", 2)
                .navigation(container.getContext());
    }


    @SuppressLint("SetTextI18n")
    private void setDetailData() {
        // Fills the form from viewModel.getResult(). A null result only logs and returns.
        if (viewModel.getResult() == null) {
            LogUtils.e("详情结果异常");
            return;
        }
        container.goodsCodeEdit.setText(viewModel.getResult().getGoodsName());//名字
        container.addTypeEdt.setText(viewModel.getResult().getGoodsBrand());
        container.addContentEdit.setText(viewModel.getResult().getIntroduction());
        // A null or empty spec list is skipped. One entry fills only sizeStr1; two or more
        // use the first two entries.
        if (viewModel.getResult().getSpecList() != null && !viewModel.getResult().getSpecList().isEmpty()) {
            if (viewModel.getResult().getSpecList().size() >= 2) {
                sizeStr1 = viewModel.getResult().getSpecList().get(0).getCategory_name();
                sizeStr2 = viewModel.getResult().getSpecList().get(1).getCategory_name();
                container.addSizeText.setText(String.format("%s X %s", sizeStr1, sizeStr2));
            } else {
                sizeStr1 = viewModel.getResult().getSpecList().get(0).getCategory_name();
                sizeStr2 = "";
                container.addSizeText.setText(String.format("%s ", sizeStr1));
            }
            container.addSizeText.setTextColor(ContextCompat.getColor(container.getContext(), R.color.text_title));
        }

        // Only the main image list is cleared here. The type 2 branch clears images2 before
        // adding its detail images.
        viewModel.getImages().clear();
        // Platform goods are read-only. Name, brand, category row, size row and intro are
        // disabled, the arrows are hidden, and both image lists get only network-URL entries, with
        // no placeholder cell, so nothing can be added.
        if (goodsType == 2) {
            container.goodsCodeEdit.setEnabled(false);//名字
            container.addTypeEdt.setEnabled(false);
            //尺码s
            container.rTypeLayout.setEnabled(false);
            container.rSizeLayout.setEnabled(false);
            container.addSizeText.setEnabled(false);
            container.addSizeArrowImg.setVisibility(View.INVISIBLE);
            container.addTypeArrowImg.setVisibility(View.INVISIBLE);//箭头
            //详情文字
            container.addContentEdit.setEnabled(false);
            //详情图片(不能添加/删除)
            if (viewModel.getResult().getIntroPic() != null) {
                for (GoodsDetailResult.IntroPicBean imgs : viewModel.getResult().getIntroPic()) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.setNetImgUrl(imgs.getImg_url());
                    viewModel.getImages().add(imageBean);
                }
            }
            photoChooseAdapter.notifyDataSetChanged();
            viewModel.getImages2().clear();
            if (viewModel.getResult().getDetailsPic() != null) {
                if (viewModel.getResult().getDetailsPic() != null) {
                    for (GoodsDetailResult.DetailsPicBean imgs2 : viewModel.getResult().getDetailsPic()) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setNetImgUrl(imgs2.getImg_url());
                        viewModel.getImages2().add(imageBean);
                    }
                }
            }
            imageAdapter.notifyDataSetChanged();
        } else {
            // Self-filled goods hand the URL lists to the view model's setImages and setImages2
            // with a second argument of true, then redraw and re-check the next button.
            if (viewModel.getResult().getIntroPic() != null) {
                List<String> imgs = new ArrayList<>();
                for (GoodsDetailResult.IntroPicBean ret : viewModel.getResult().getIntroPic()) {
                    imgs.add(ret.getImg_url());
                }
                viewModel.setImages(imgs, true);
                photoChooseAdapter.notifyDataSetChanged();
                setSelect();
            }
            if (viewModel.getResult().getDetailsPic() != null) {
                if (viewModel.getResult().getDetailsPic() != null) {
                    List<String> imgs2 = new ArrayList<>();
                    for (GoodsDetailResult.DetailsPicBean ret2 : viewModel.getResult().getDetailsPic()) {
                        imgs2.add(ret2.getImg_url());
                    }
                    viewModel.setImages2(imgs2, true);
                    imageAdapter.notifyDataSetChanged();
                    setSelect();
                }
            }
        }
        // The next button is marked ready directly here, not through setSelect, whatever the
        // loaded fields contain.
        container.addBtn.setSelected(true);


    }

    public void setEditGoodsId(String editId) {
        // Loads the detail of a goods item that is being edited, using type 1, so the id is stored
        // in editGoodsId.
        goodsDetailReq(editId, 1);
    }

    @Override
    public void onAttach() {
        // Order matters: both adapters must exist before any text watcher or later setImages or
        // setDetailData call notifies them.
        init(); //初始化
        initDetailImage();
        initListener();
    }

    private void initListener() {
        // The name and brand watchers store the text and re-check the next button after each
        // keystroke. The intro watcher only stores the text.
        container.goodsCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                nameStr = s.toString();
                setSelect();
            }
        });
        container.addTypeEdt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                brandStr = s.toString();
                setSelect();
            }
        });
        //尺码
        container.rSizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sizes are fetched only while the cached list is empty; after that the size
                // dialog opens from the cache.
                if (viewModel.getListBeans().size() <= 0) {
                    //请求url
                    sizeReq();
                } else {
                    showCategoryDialog();
                }
            }
        });
        container.addContentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                contentStr = s.toString();
            }
        });

    }

    private void sizeReq() {
        // The size list request sends no parameters.
        HashMap<String, String> maps = new HashMap<>();
        HttpBaseApi api = new GoodsCategoryListApi(new HttpOnNextListener<GoodsCategoryListResult>() {
            @Override
            public void onNext(GoodsCategoryListResult result) {
                if (result != null) {
                    viewModel.getListBeans().clear();
                    if (result.getList() != null) {
                        viewModel.getListBeans().addAll(result.getList());
                    }

                }
                // The dialog opens even when the result is null, in which case it shows whatever
                // was cached. Request errors are ignored, and no dialog opens.
                showCategoryDialog();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, (GoodsAddActivity) container.getActivity(), maps);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void showCategoryDialog() {
        //弹出尺码dialog
        GoodsSizeDialog dialog = new GoodsSizeDialog();
        dialog.create(container.getContext());
        dialog.setSizeLabels(viewModel.getListBeans());
        dialog.setListener(list -> addItemView(list));
        dialog.show();
    }

    /**
     * Stores the chosen specs from the dialog's indices. For example, [3,0] sets sps1 to entry 3's
     * id, sps2 to entry 0's id and shows "name3 X name0". Indices beyond the first two are
     * ignored.
     */
    private void addItemView(List<Integer> selectList) {
        //上传尺码规格
        isSizeChecked = true;
        if (selectList.size() >= 2) {
            sps1 = viewModel.getListBeans().get(selectList.get(0)).getId();
            sps2 = viewModel.getListBeans().get(selectList.get(1)).getId();
            sizeStr1 = viewModel.getListBeans().get(selectList.get(0)).getCategoryName();
            sizeStr2 = viewModel.getListBeans().get(selectList.get(1)).getCategoryName();
            container.addSizeText.setText(String.format("%s X %s", sizeStr1, sizeStr2));
        } else if (selectList.size() > 0) {
            sps1 = viewModel.getListBeans().get(selectList.get(0)).getId();
            // With a single choice, the second spec id resets to "0" and its name to empty.
            sps2 = "0";
            sizeStr1 = String.format("%s", viewModel.getListBeans().get(selectList.get(0)).getCategoryName());
            sizeStr2 = "";
            container.addSizeText.setText(sizeStr1);
        }
        container.addSizeText.setTextColor(ContextCompat.getColor(container.getContext(), R.color.text_title));
        setSelect();
    }

    /**
     * Enables the next button only when name and brand are non-empty, a size was chosen, and
     * neither image list starts with its placeholder entry. The cover list must hold at least one
     * element, or get(0) throws; platform goods may leave the detail list empty. Content text is
     * not part of this check.
     */
    private void setSelect() {
        if (!TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(brandStr)
                && !viewModel.getImages().get(0).isDef() && (viewModel.getImages2().isEmpty() || !viewModel.getImages2().get(0).isDef())
                && isSizeChecked) {
            container.addBtn.setSelected(true);
        } else {
            container.addBtn.setSelected(false);
        }
    }

    @Override
    public void onDetach() {

    }


}
