/*
 * Drives the form for adding or editing one goods item: two image grids (cover and rich-detail)
 * and several text fields feed presenter fields, and the selected state of the save and draft
 * buttons serves as the "form complete" flag. goodsDetailReq fixes the route: for goodsType 2 (a
 * goods item picked from the platform) saving sends a single add request with no uploads. Any
 * other goodsType runs a chain instead: uploadImgReq uploads local cover files, then uploadRichReq
 * uploads local detail files, then spendParams sends the add request. onSuccess routes type 3 to
 * uploadRichReq and type 2 to spendParams, and each upload step skips ahead to the same next step
 * when it has no local file. draftState must be set by onSaveDraft or onConfirm before that chain
 * starts, because the final request reads it.
 */
package com.elnelia.merchant_platform.core.goods.add.fg.item1;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CategoryResult;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.FileResult;
import com.elnelia.merchant_platform.bean.GoodsDetailResult;
import com.elnelia.merchant_platform.bean.ImageBean;
import com.elnelia.merchant_platform.bean.UploadImageBean;
import com.elnelia.merchant_platform.core.adapter.DetailAddImageAdapter;
import com.elnelia.merchant_platform.core.adapter.PhotoChooseAdapter;
import com.elnelia.merchant_platform.core.goods.add.GoodsAddActivity;
import com.elnelia.merchant_platform.core.regist.updateInfo.UploadFileApi;
import com.elnelia.merchant_platform.utils.ActivityManager;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.utils.Log;
import com.elnelia.merchant_platform.widget.dialog.CategoryDialog;
import com.elnelia.merchant_platform.widget.dialog.PermissionDialog2;
import com.elnelia.merchant_platform.widget.recycler.BaseGridLayoutManager;
import com.elnelia.merchant_platform.widget.recycler.GridSpacingItemDecoration;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.image.CenterCropImageLoader;
import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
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

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Presenter over the SingleAddFragment (container), whose views are read and written directly, and
 * the SingleAddView (viewModel), which owns the image lists, the upload bookkeeping lists and the
 * HTTP listeners.
 */
public class SingleAddPresenter extends BasePresenter<SingleAddView, SingleAddFragment> {

    /**
     * Last permission-denied dialog shown by hasPermission; it is dismissed before the picker
     * opens or before a new denied dialog replaces it.
     */
    public PermissionDialog2 dialog2;
    /**
     * Adapter for the cover grid, built in init over viewModel.getImages().
     */
    public PhotoChooseAdapter photoChooseAdapter;
    /**
     * Id of the goods being edited; set by goodsDetailReq when its type is not 2, and sent as
     * goodsId, where an empty value becomes "0".
     */
    public String editGoodsId;
    /**
     * Sent as "state": onSaveDraft sets 1 and onConfirm sets 0 right before submitting.
     */
    public int draftState;
    /**
     * Created lazily by showDialog; while it is null, a category fetch opens a new dialog instead
     * of refreshing one.
     */
    public CategoryDialog categoryDialog;
    /**
     * Set when a category is confirmed in the dialog and sent as classifyName, or "" when unset.
     */
    public String categoryName;
    /**
     * Set by goodsDetailReq for type 2 and sent as spuId only by saveGoodsReq; spendParams sends
     * "0" instead.
     */
    public String sukId;
    /**
     * 2 selects the platform route in the price watcher, setDetailData, onSaveDraft and onConfirm;
     * any other value, including the default 0, uses the self-filled route.
     */
    public int goodsType;
    /**
     * Mirrors addPtoEdt and is sent as "stuck", the stock count.
     */
    public String skuStr;
    public String nameStr;//商品名称
    /**
     * Mirrors addPriceText; it must pass CommonUtils.isNumber for the buttons to be enabled.
     */
    public String priceStr;
    public String brandStr;//品牌
    public String sizeStr;//规格
    /**
     * Mirrors addContentEdit and is sent as introduction; onAttach starts it at "" so an untouched
     * field sends an empty string.
     */
    public String contentStr;
    /**
     * Adapter for the rich-detail list, built in initDetailImage over viewModel.getImages2().
     */
    public DetailAddImageAdapter imageAdapter;

    public SingleAddPresenter(SingleAddFragment container, SingleAddView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        // Both adapters must exist before the listeners are attached, since every watcher except
        // the content one calls setSelect, which reads both image lists.
        contentStr = "";
        init();
        initDetailImage();
        initListener();
    }


    @Override
    public void onDetach() {
    }

    /**
     * 设置封面
     */
    private void init() {
        // Cover grid uses three columns; nested scrolling is off so the outer NestedScrollView
        // does all the scrolling.
        container.imgRecyclerView.setLayoutManager(new BaseGridLayoutManager(container.getContext(), 3));
        container.imgRecyclerView.setHasFixedSize(true);
        container.imgRecyclerView.setNestedScrollingEnabled(false);
        // Spacing of 11dp, converted to pixels for the current context; requireNonNull fails fast
        // if the fragment is detached.
        container.imgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AutoSizeUtils.dp2px(Objects.requireNonNull(container.getContext()), 11), true));
        // The adapter and both click handlers read the same viewModel.getImages() list, so each
        // change to it must be followed by notifyDataSetChanged.
        photoChooseAdapter = new PhotoChooseAdapter(viewModel.getImages(), 9);
        container.imgRecyclerView.setAdapter(photoChooseAdapter);
        photoChooseAdapter.addChildClickViewIds(R.id.delete);
        // Delete removes the entry from the view-model list, redraws the whole grid, recomputes
        // the button flag, and scrolls back to the grid's top.
        photoChooseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                viewModel.removeImage(position);
                adapter.notifyDataSetChanged();
                setSelect();
                scrollTo(container.imgRecyclerView.getTop());
            }
        });
        // A placeholder entry (isDef) opens the picker with request code 202, limited to
        // viewModel.getMaxSize() picks; tapping a real image only logs.
        photoChooseAdapter.setOnItemClickListener((adapter, view, position) -> {//图片是否是默认的
            ImageBean imageBean = viewModel.getImages().get(position);
            if (imageBean.isDef()) {//添加图片
                hasPermission(202, viewModel.getMaxSize());
            } else {//todo 查看大图
                LogUtils.d("查看大图");
            }
        });
    }

    /**
     * 图文详情
     */
    private void initDetailImage() {
        container.contentRecyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        container.contentRecyclerView.setNestedScrollingEnabled(false);
        container.contentRecyclerView.setHasFixedSize(true);
        imageAdapter = new DetailAddImageAdapter(viewModel.getImages2());
        container.contentRecyclerView.setAdapter(imageAdapter);
        imageAdapter.addChildClickViewIds(R.id.delBtn);
        // Same flow as the cover grid, but it removes from the detail list and scrolls to the
        // list's bottom, where the change happened.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delBtn) {
                viewModel.removeImage2(position);
                adapter.notifyDataSetChanged();
                setSelect();
                scrollTo(container.contentRecyclerView.getBottom());
            }
        });
        // Detail placeholders open the picker under request code 203 with the detail-image limit,
        // so the fragment can tell which list a result belongs to.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {//图片是否是默认的
            ImageBean imageBean = viewModel.getImages2().get(position);
            if (imageBean.isDef()) {//添加图片
                hasPermission(203, viewModel.getDetailImageMaxSize());
            } else {//todo 查看大图
                LogUtils.d("查看大图");
            }
        });
    }

    private void initListener() {
        // Despite its view name, this field feeds nameStr, the goods name sent as goodsName.
        container.goodsCodeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                nameStr = s.toString();
                setSelect();
            }
        });
        // On the platform route the other fields arrive prefilled and disabled, so only the price
        // decides the buttons and setSelect is bypassed: "12.5" that passes isNumber selects both,
        // while "" deselects both.
        container.addPriceText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                priceStr = s.toString();
                if (goodsType == 2) {
                    if (priceStr.length() > 0 && CommonUtils.isNumber(priceStr)) {
                        container.addDraftBtn.setSelected(true);
                        container.addBtn.setSelected(true);
                    } else {
                        container.addDraftBtn.setSelected(false);
                        container.addBtn.setSelected(false);
                    }
                } else {
                    setSelect();
                }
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
        container.addSizeEdt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                sizeStr = s.toString();
                setSelect();
            }
        });
        // Content does not call setSelect, so the introduction never blocks saving.
        container.addContentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                contentStr = s.toString();
            }
        });
        // Stock text; an empty value disables saving through setSelect.
        container.addPtoEdt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                skuStr = s.toString();
                setSelect();
            }
        });
        container.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
    }

    private boolean detailImageDate() {
        return false;
    }

    /**
     * 打开图片选择器
     */
    private void initMatisse(int requestCode, int maxSize) {
        // Image-only picker with numbered selection, at most maxSize picks and camera capture
        // through the app's file provider; the result goes back to the fragment under requestCode.
        SelectionCreator selector = Matisse.from(container)
                .choose(MimeType.ofImage(), true);
        selector.countable(true);
        selector.maxSelectable(maxSize);
        selector.imageEngine(new CenterCropImageLoader());
        selector.showSingleMediaType(true);
        selector.capture(true);
        selector.captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.elnelia.merchant_platform.fileprovider"));
        selector.spanCount(4);
        selector.forResult(requestCode);
    }

    /**
     * 单个添加商品
     */
    private void saveGoodsReq() {
        // Platform-route save: nothing is uploaded, and name, brand, introPic and detailsPic go as
        // "" while spuId carries sukId from goodsDetailReq.
        Map<String, String> map = new HashMap<>();
        map.put("sid", StoreSession.getUserId());
        map.put("goodsBrand", "");
        map.put("goodsName", "");
        map.put("goodsPrice", priceStr);
        map.put("spuId", sukId);
        map.put("type", "1");
        map.put("state", draftState + "");
        map.put("introPic", "");
        map.put("detailsPic", "");//详情图点的
        if (TextUtils.isEmpty(container.addCodeEdt.getText().toString())) {
            map.put("code", "");
        } else {
            map.put("code", container.addCodeEdt.getText().toString());
        }
        if (TextUtils.isEmpty(categoryName)) {
            map.put("classifyName", "");
        } else {
            map.put("classifyName", categoryName);
        }
        // goodsId "0" marks a new goods item; a stored editGoodsId makes this an update of that
        // item.
        if (TextUtils.isEmpty(editGoodsId)) {
            map.put("goodsId", "0");
        } else {
            map.put("goodsId", editGoodsId);
        }
        map.put("specName", sizeStr);
        map.put("stuck", skuStr);//自己填的
        map.put("specId1", "1");
        map.put("specId2", "0");
        map.put("introduction", contentStr);
        // The host activity is cast to GoodsAddActivity, so a fragment hosted elsewhere throws
        // ClassCastException here.
        GoodsAddApi addApi = new GoodsAddApi(viewModel.resultBeanHttpOnNextListener, (GoodsAddActivity) container.getActivity(), map);
        addApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(addApi);
    }

    /**
     * 打开相机
     */
    private void hasPermission(int requestCode, int maxSize) {
        // Labels used only by the denied dialog shown below.
        List<String> permissionList = new ArrayList<>();
        permissionList.add("CAMERA");
        permissionList.add("STORAGE");
        // Permissions already held: any stale denied dialog is closed and the picker opens right
        // away.
        if (PermissionUtils.isGranted("STORAGE", "CAMERA")) {
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            initMatisse(requestCode, maxSize);
        } else {
            //申请权限授权管理
            PermissionUtils request = PermissionUtils.permission("CAMERA", "STORAGE");
            // After an earlier refusal, callback.again(true) asks again instead of abandoning the
            // request.
            request.rationale((activity, callback) -> {
                //有拒绝过，必须执行 callback的方法，true 是复请求
                Log.i("拒绝过显示提示，要求下一次通过");
                callback.again(true);
            });
            request.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {
                    Log.i("权限被开启");
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    initMatisse(requestCode, maxSize);
                }

                @Override
                public void onDenied(@NonNull List<String> permissionsGranted, @NonNull List<String> permissionsDenied) {
                    Log.i("权限没打开");
                    // A denial shows a new dialog whose confirm opens the app's settings page; it
                    // is kept in dialog2 so the next grant or attempt can dismiss it.
                    if (permissionsDenied.size() > 0) {
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        PermissionDialog2 dialog = new PermissionDialog2();
                        dialog.create(container.getContext());
                        dialog.addPermissionItems(permissionList);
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
            });
            request.request();
        }
    }

    /**
     * 选择商品类目
     */
    private void categoryReq() {
        // Fetches the store's category list; a null result and any error are ignored without a
        // message.
        Map<String, String> map = new HashMap<>();
        map.put("sid", StoreSession.getUserId());
        map.put("name", "");
        map.put("type", "0");
        HttpBaseApi<CategoryResult> api = new CategoryApi(new HttpOnNextListener<CategoryResult>() {
            @Override
            public void onNext(CategoryResult categoryResult) {
                if (categoryResult != null) {
                    // The cached list is replaced, not appended, so a refetch after adding a
                    // category shows no duplicates.
                    viewModel.getCategoryResults().clear();
                    if (categoryResult.getList() != null) {
                        viewModel.getCategoryResults().addAll(categoryResult.getList());
                    }
                    // The first fetch opens the dialog; later fetches, such as the one after
                    // addCategoryReq, refresh the dialog already shown.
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
        }, (GoodsAddActivity) container.getActivity(), map);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void showDialog() {
        // Every call builds a new dialog over the cached list and replaces categoryDialog, which
        // onItemSelected refreshes.
        CategoryDialog dialog = new CategoryDialog();
        dialog.setup(container.getContext());
        dialog.setItems(viewModel.getCategoryResults());
        dialog.setListener(new CategoryDialog.CategoryListener() {
            @Override
            public void onConfirm(String chooseName) {
                categoryName = chooseName;
                container.addTypeText.setText(chooseName);
                container.addTypeText.setTextColor(ContextCompat.getColor(container.getContext(), R.color.color_hex_1e1e1e));
            }

            @Override
            public void onAddCategory(String categoryName) {
                // Blank names are dropped; a non-empty one is posted, and on success the list is
                // fetched again.
                if (!TextUtils.isEmpty(categoryName)) {
                    addCategoryReq(categoryName);
                }
            }

            @Override
            public void onItemSelected(int position) {
                // Toggles the tapped item and clears all others, so at most one stays selected:
                // with A selected, tapping B gives A off and B on, and tapping B again leaves none
                // selected.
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
        categoryDialog = dialog;
    }

    /**
     * 添加类目
     */
    private void addCategoryReq(String categoryName) {
        Map<String, String> map = new HashMap<>();
        map.put("classifyName", categoryName);
        map.put("sid", StoreSession.getUserId());
        CategoryAddApi addApi = new CategoryAddApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean commonResultBean) {
                categoryReq();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, (GoodsAddActivity) container.getActivity(), map);
        HttpManager.getInstance().doHttpDeal(addApi);
    }

    //重置view
    private void setSelect() {
        // Both buttons carry the same flag that onConfirm and onSaveDraft check before saving. It
        // needs name, a numeric price, brand, spec, stock, and a real image at the head of both
        // image lists. get(0) requires the cover list to be non-empty; platform goods may bring no
        // detail images, which leaves the detail list empty.
        if (TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(priceStr) || !CommonUtils.isNumber(priceStr) || TextUtils.isEmpty(brandStr) || TextUtils.isEmpty(sizeStr) || TextUtils.isEmpty(skuStr) || viewModel.getImages().get(0).isDef() || !viewModel.getImages2().isEmpty() && viewModel.getImages2().get(0).isDef()) {
            // Any failing check turns both flags off. For example, name, price "9.9", brand, spec
            // and stock all filled while the cover list still starts with its placeholder leaves
            // both buttons unselected. Because && binds tighter than ||, the detail check fails
            // only when that list is non-empty and starts with a placeholder.
            container.addDraftBtn.setSelected(false);
            container.addBtn.setSelected(false);
        } else {
            container.addDraftBtn.setSelected(true);
            container.addBtn.setSelected(true);
        }
    }

    public void choosePlatform() {
        // Opens the platform goods chooser by route with sysType 1 and type 1.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/goto/goods/choose/act").withInt("sysType", 1).withInt("type", 1).navigation(container.getContext());
    }

    /**
     * 商品详情请求
     */
    public void goodsDetailReq(String id, int type) {
        // Type 2 stores id as the platform spu id (sukId); any other type stores it as the edited
        // goods id.
        if (type == 2) {//直接获取的goodsId
            sukId = id;
        } else {
            editGoodsId = id;
        }
        // goodsType is stored before the empty-id check, so an empty id still switches the route
        // even though no request is made.
        goodsType = type;
        if (TextUtils.isEmpty(id)) {
            LogUtils.e("商品id=null");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", id);//商品id
        map.put("type", type + "");
        // The response goes to viewModel.detailResultHttpOnNextListener; onSuccess handles type 4
        // by calling setDetailData.
        HttpBaseApi<GoodsDetailResult> api = new GoodsDetailApi(viewModel.detailResultHttpOnNextListener, (GoodsAddActivity) container.getActivity(), map);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @SuppressLint("SetTextI18n")
    private void setDetailData() {
        if (viewModel.getResult() == null) {
            LogUtils.e("详情结果异常");
            return;
        }
        // setText fires the text watchers, so nameStr, priceStr, brandStr and contentStr are
        // filled here as a side effect, and the watchers also call setSelect.
        container.goodsCodeEdit.setText(viewModel.getResult().getGoodsName());
        container.addPriceText.setText(viewModel.getResult().getGoodsPrice() + "");
        container.addTypeEdt.setText(viewModel.getResult().getGoodsBrand());
        container.addContentEdit.setText(viewModel.getResult().getIntroduction());
        if (viewModel.getResult().getSpecList() != null && viewModel.getResult().getSpecList().size() >= 1) {
            sizeStr = viewModel.getResult().getSpecList().get(0).getCategory_name();
            // sizeStr is set from the first spec entry; the setText call then fires the spec
            // watcher with the same value.
            container.addSizeEdt.setText(String.format("%s", sizeStr));
        }
        // The cover list is emptied on both routes before it is refilled from the response.
        viewModel.getImages().clear();
        // Platform route: name, brand, spec, code, scan and introduction are locked, leaving price
        // and stock editable.
        if (goodsType == 2) {//平台选择的路线，需要禁用一些项目输入框
            container.addSizeEdt.setEnabled(false);
            container.goodsCodeEdit.setEnabled(false);
            container.addTypeEdt.setEnabled(false);
            container.scanQrImage.setEnabled(false);
            container.addCodeEdt.setEnabled(false);
            container.addContentEdit.setEnabled(false);
            // Each cover entry carries only netImgUrl, and no placeholder is added here.
            if (viewModel.getResult().getIntroPic() != null) {//商品封面图
                for (GoodsDetailResult.IntroPicBean picBean : viewModel.getResult().getIntroPic()) {
                    ImageBean bean = new ImageBean();
                    bean.setNetImgUrl(picBean.getImg_url());
                    viewModel.getImages().add(bean);
                }
            }
            photoChooseAdapter.notifyDataSetChanged();
            if (viewModel.getResult().getDetailsPic() != null) {//图文详情
                // The detail list is cleared only when the response carries detail images;
                // otherwise the existing entries stay.
                viewModel.getImages2().clear();
                for (GoodsDetailResult.DetailsPicBean detailsPicBean : viewModel.getResult().getDetailsPic()) {
                    ImageBean bean = new ImageBean();
                    bean.setNetImgUrl(detailsPicBean.getImg_url());
                    viewModel.getImages2().add(bean);
                }
                imageAdapter.notifyDataSetChanged();
            }
        } else {
            if (viewModel.getResult().getIntroPic() != null) {
                List<String> netPic = new ArrayList<>();
                for (GoodsDetailResult.IntroPicBean picBean : viewModel.getResult().getIntroPic()) {
                    netPic.add(picBean.getImg_url());
                }
                // Self-filled route: the URLs go through the view-model's setImages with the true
                // flag, and the grid and button flag are then refreshed.
                viewModel.setImages(netPic, true);
                photoChooseAdapter.notifyDataSetChanged();
                setSelect();
            }
            if (viewModel.getResult().getDetailsPic() != null) {
                List<String> netPic = new ArrayList<>();
                for (GoodsDetailResult.DetailsPicBean picBean : viewModel.getResult().getDetailsPic()) {
                    netPic.add(picBean.getImg_url());
                }
                viewModel.setImages2(netPic, true);
                imageAdapter.notifyDataSetChanged();
                setSelect();
            }
        }
        // After loading, both buttons are forced on regardless of setSelect, so loaded goods can
        // be saved without edits.
        container.addBtn.setSelected(true);
        container.addDraftBtn.setSelected(true);
    }

    /**
     * 上传
     */
    private void uploadImgReq() {
        // IdentityHashMap compares keys by reference, and every file key below is a newly built
        // String, so two files with the same name still become separate parts.
        Map<String, RequestBody> paramMap = new IdentityHashMap<>();
        if (viewModel.getImages().size() > 0) {//上传封面图
            viewModel.getParamBannerList().clear();
            for (int i = 0; i < viewModel.getImages().size(); i++) {
                // Images already on the server keep their URL in paramBannerList, in list order.
                if (!TextUtils.isEmpty(viewModel.getImages().get(i).getNetImgUrl())) {//如果是网络图片
                    viewModel.getParamBannerList().add(viewModel.getImages().get(i).getNetImgUrl());//设置到参数集合中
                } else {
                    // Entries without a local path are skipped, and placeholder entries are
                    // filtered out by the isDef check below.
                    if (viewModel.getImages().get(i).getImgUrl() == null) {
                        continue;
                    }
                    if (!viewModel.getImages().get(i).isDef()) {//否则是本地图片 这里需要处理好数量的回调
                        File file = new File(viewModel.getImages().get(i).getImgUrl());
                        RequestBody fileRequestBody = RequestBody.create(MultipartBody.FORM, file); // form-data 表单的type类型
                        // The key closes the part name and appends a filename attribute, so each
                        // multipart header reads name "fileList" with the file's own name.
                        paramMap.put("fileList\"; filename=\"" + file.getName(), fileRequestBody);
                        // An empty slot marks where this file's uploaded URL goes. For example,
                        // [net A, local B, placeholder] gives ["A", ""] and one file part, and
                        // spendParams later fills the slot.
                        viewModel.getParamBannerList().add("");//占位
                    }
                }
            }
        }
        // With no local cover files there is nothing to upload, and the chain moves straight to
        // the detail step.
        if (paramMap.size() <= 0) {//如果空了需要跳过图片上传，调用后面的图文详情
            uploadRichReq();
            return;
        }
        // Each upload also carries the platform "Android", the app version name and the device id
        // as plain form fields.
        RequestBody requestBodyService = RequestBody.create(MultipartBody.FORM, "Android"); // form-data 表单的type类型
        RequestBody requestBodyVersion = RequestBody.create(MultipartBody.FORM, AppUtils.getAppVersionName()); // form-data 表单的type类型
        RequestBody requestBodyDevice = RequestBody.create(MultipartBody.FORM, DeviceUtils.getUniqueDeviceId()); // form-data 表单的type类型
        paramMap.put("service", requestBodyService);
        paramMap.put("version", requestBodyVersion);
        paramMap.put("deviceNumber", requestBodyDevice);
        LogUtils.d("length size:" + viewModel.getParamBannerList().size());
        // The response goes to viewModel.fileListener; onSuccess type 3 continues the chain with
        // uploadRichReq.
        HttpBaseApi<FileResult> commonApi = new UploadFileApi(viewModel.fileListener, (GoodsAddActivity) container.getActivity(), paramMap);
        commonApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(commonApi);
    }

    /**
     * 图片和文内容
     */
    private void uploadRichReq() {
        // Same slot scheme as uploadImgReq, applied to the detail list and recorded in
        // paramImgList.
        Map<String, RequestBody> paramMap = new IdentityHashMap<>();
        if (viewModel.getImages2().size() > 0) {
            viewModel.getParamImgList().clear();
            for (int i = 0; i < viewModel.getImages2().size(); i++) {
                if (!TextUtils.isEmpty(viewModel.getImages2().get(i).getNetImgUrl())) {//如果是网络图片
                    viewModel.getParamImgList().add(viewModel.getImages2().get(i).getNetImgUrl());//设置到参数集合中
                } else {
                    if (viewModel.getImages2().get(i).getImgUrl() == null) {
                        continue;
                    }
                    if (!viewModel.getImages2().get(i).isDef()) {//否则是本地图片 这里需要处理好数量的回调
                        File file = new File(viewModel.getImages2().get(i).getImgUrl());
                        RequestBody fileRequestBody = RequestBody.create(MultipartBody.FORM, file); // form-data 表单的type类型
                        paramMap.put("fileList\"; filename=\"" + file.getName(), fileRequestBody);
                        viewModel.getParamImgList().add("");//占位
                    }
                }
            }
        }
        // With no local detail files the chain goes straight to building the add request.
        if (paramMap.size() <= 0) {//如果空了需要跳过图片上传
            spendParams();
            return;
        }
        RequestBody requestBodyService = RequestBody.create(MultipartBody.FORM, "Android"); // form-data 表单的type类型
        RequestBody requestBodyVersion = RequestBody.create(MultipartBody.FORM, AppUtils.getAppVersionName()); // form-data 表单的type类型
        RequestBody requestBodyDevice = RequestBody.create(MultipartBody.FORM, DeviceUtils.getUniqueDeviceId()); // form-data 表单的type类型
        paramMap.put("service", requestBodyService);
        paramMap.put("version", requestBodyVersion);
        paramMap.put("deviceNumber", requestBodyDevice);
        // The response goes to viewModel.descListener; onSuccess type 2 then calls spendParams.
        HttpBaseApi<FileResult> commonApi = new UploadFileApi(viewModel.descListener, (GoodsAddActivity) container.getActivity(), paramMap);
        commonApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(commonApi);
    }

    /**
     * 添加商品请求
     */
    private void spendParams() {
        try {//商品封面图
            List<UploadImageBean.IntroPicBean> list = new ArrayList<>();
            // Each uploaded URL from getNetImages, in order, fills the first remaining "" slot.
            // For example, ["A", "", "C", ""] with uploads [u1, u2] becomes ["A", u1, "C", u2],
            // and any slot left unmatched is sent with an empty path.
            for (int j = 0; j < viewModel.getNetImages().size(); j++) {
                for (int i = 0; i < viewModel.getParamBannerList().size(); i++) {
                    if (viewModel.getParamBannerList().get(i).equals("")) {
                        viewModel.getParamBannerList().set(i, viewModel.getNetImages().get(j));
                        break;
                    }
                }
            }
            for (int i = 0; i < viewModel.getParamBannerList().size(); i++) {
                UploadImageBean.IntroPicBean picBean = new UploadImageBean.IntroPicBean();
                picBean.setPath(viewModel.getParamBannerList().get(i));
                list.add(picBean);
            }
            // Cover paths are serialized to JSON as the introPic form value.
            String fileParam = GsonUtils.toJson(list);
            LogUtils.d("图片参数：" + fileParam);
            List<UploadImageBean.DetailsPicBean> pList = new ArrayList<>();
            // Detail paths are taken from viewModel.getDescImages() as they are, each with type 0.
            List<String> images2 = viewModel.getDescImages();
            for (int i = 0; i < images2.size(); i++) {
                UploadImageBean.DetailsPicBean picBean = new UploadImageBean.DetailsPicBean();
                picBean.setPath(images2.get(i));
                picBean.setType(0);
                pList.add(picBean);
            }
            String richParam = GsonUtils.toJson(pList);
            LogUtils.d("图文的参数：" + richParam);
            Map<String, String> map = new HashMap<>();
            map.put("sid", StoreSession.getUserId());
            // Unlike saveGoodsReq, the brand is read straight from its field, and spuId is "0"
            // because a self-filled goods item has no platform spu.
            map.put("goodsBrand", container.addTypeEdt.getText().toString());//商品品牌
            map.put("goodsName", nameStr);
            map.put("goodsPrice", priceStr);
            map.put("spuId", "0");
            map.put("type", "1");
            map.put("state", draftState + "");
            map.put("introPic", fileParam);
            map.put("detailsPic", richParam);//详情图点的
            if (TextUtils.isEmpty(container.addCodeEdt.getText().toString())) {
                map.put("code", "");
            } else {
                map.put("code", container.addCodeEdt.getText().toString());
            }
            if (TextUtils.isEmpty(categoryName)) {
                map.put("classifyName", "");
            } else {
                map.put("classifyName", categoryName);
            }
            if (TextUtils.isEmpty(editGoodsId)) {
                map.put("goodsId", "0");
            } else {
                map.put("goodsId", editGoodsId);
            }
            map.put("stuck", skuStr);//库存 自己填的
            map.put("specName", sizeStr);
            map.put("specId1", "1");
            map.put("specId2", "0");
            map.put("introduction", contentStr);
            GoodsAddApi addApi = new GoodsAddApi(viewModel.resultBeanHttpOnNextListener, (GoodsAddActivity) container.getActivity(), map);
            addApi.setShowProgress(true);
            HttpManager.getInstance().doHttpDeal(addApi);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择图片
     */
    public void onChooseImg() {
        // Single-image picker under request code 204, opened after the same permission flow as
        // hasPermission.
        if (PermissionUtils.isGranted("STORAGE", "CAMERA")) {
            CommonUtils.initMatisse(container, 1, 204);
        } else {
            PermissionUtils request = PermissionUtils.permission("CAMERA", "STORAGE");
            request.rationale((activity, callback) -> {
                Log.i("拒绝过显示提示，要求下一次通过");
                callback.again(true);
            });
            request.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissionsGranted) {
                    Log.i("权限被开启");
                    CommonUtils.initMatisse(container, 1, 204);
                }

                @Override
                public void onDenied(@NonNull List<String> permissionsGranted, @NonNull List<String> permissionsDenied) {
                    Log.i("权限没打开");
                    if (permissionsDenied.size() > 0) {
                        List<String> permissionList = new ArrayList<>();
                        permissionList.add("STORAGE");
                        permissionList.add("CAMERA");
                        // This denied dialog is not stored in dialog2, so hasPermission never
                        // dismisses it.
                        PermissionDialog2 dialog = new PermissionDialog2();
                        dialog.create(container.getContext());
                        dialog.addPermissionItems(permissionList);
                        dialog.setConfirmListener(new PermissionDialog2.ConfirmListener() {
                            @Override
                            public void onConfirm() {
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
     * 保存到草稿箱
     */
    public void onSaveDraft() {
        // The draft button's selected state is the gate; when it is off the user only gets a
        // toast.
        if (container.addDraftBtn.isSelected()) {
            draftState = 1;
            // Platform goods skip uploads entirely, while self-filled goods start the upload
            // chain.
            if (goodsType == 2) {//如果是平台选择的商品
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
     * 确定添加
     */
    public void onConfirm() {
        // Same routing as onSaveDraft, but with draftState 0 so the goods item is published.
        if (container.addBtn.isSelected()) {
            draftState = 0;
            if (goodsType == 2) {//如果是平台选择的商品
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
     * 扫描
     */
    public void onScan() {
        // Opens the QR scanner by route; a scanned code comes back through setQrCode.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/goto/scan/qr/act").navigation();
    }

    /**
     * 选择类目
     */
    public void onSelectCategory() {
        // Fetches categories only when nothing is cached; otherwise a new dialog opens over the
        // cached list.
        if (viewModel.getCategoryResults().size() <= 0) {
            categoryReq();
        } else {
            showDialog();
        }
    }

    /**
     * Called with cover picker results; the view-model updates its list before the grid redraws,
     * then the flag is recomputed and the view scrolls to the grid.
     */
    public void setImages(List<String> images) {
        viewModel.setImages(images);
        photoChooseAdapter.notifyDataSetChanged();
        setSelect();
        scrollTo(container.imgRecyclerView.getTop());
    }

    /**
     * After a detail pick the list grows, so the scroll to the bottom waits 300ms for the layout
     * to catch up.
     */
    public void setImages2(List<String> images) {
        viewModel.setImages2(images);
        imageAdapter.notifyDataSetChanged();
        setSelect();
        container.scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        }, 300);
    }

    /**
     * Only recomputes the button flag; the passed list is not used here.
     */
    public void setDescImages(List<String> images) {
        setSelect();
    }

    /**
     * Fills the code field with the scanned value; that field has no text watcher, so the button
     * flag is not recomputed.
     */
    public void setQrCode(String code) {//扫描成功的回调
        container.addCodeEdt.setText(code);
    }

    public void onEditWords() {
    }

    @Override
    public void onError(int type) {

    }

    /**
     * Dispatches completed requests: 1 is a finished save, 2 starts the final add request, 3
     * starts the detail upload, and 4 fills the form from loaded details; other types are ignored.
     */
    @Override
    public void onSuccess(int type) {
        if (type == 1) {
            // After a successful save the success screen opens with type 4 and the whole
            // GoodsAddActivity is finished.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/goto/success/act").withInt("type", 4).navigation();
            ActivityManager.newInstance().finishActivity(GoodsAddActivity.class);
        } else if (type == 2) {//发布请求
            spendParams();
        } else if (type == 3) {//文字图片
            uploadRichReq();
        } else if (type == 4) {
            setDetailData();
        }
    }

    /**
     * The edit entry point loads with type 1, which stores the id as editGoodsId and selects the
     * self-filled route.
     */
    public void setEditGoodsId(String editGoodsId) {
        //这里需要根据商品的id 获取回显的数据
        goodsDetailReq(editGoodsId, 1);//通过id 查找商品详情接口
    }

    /**
     * The offset is read when this is called, but the scroll is posted 200ms later, after the
     * adapter's relayout.
     */
    private void scrollTo(int offset) {
        container.scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.scrollView.scrollTo(0, offset);
            }
        }, 200);
    }
}
