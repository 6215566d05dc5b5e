/*
 * Drives a screen for adding goods specification rows, where each row holds one or two spec
 * values, a stock count, a price typed into the adapter and an image, all kept in the view model's
 * list that the RecyclerView adapter also shows. Every edit path ends in setBtnState, which
 * enables the continue, draft and confirm buttons only when every row is complete. Saving walks
 * the rows in order, uploading one image at a time through uploadReq and collecting the returned
 * paths in imgUploadValues. After the last upload, confirmReq sends all rows as a JSON spec list
 * with the goods id and save type. Category data is fetched on demand and offered in a dialog that
 * resets the list.
 */
package com.elnelia.merchant_platform.core.goods.size;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.FileResult2;
import com.elnelia.merchant_platform.bean.GoodsSizeBean;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.utils.Log;
import com.elnelia.merchant_platform.widget.dialog.AddSizeDialog;
import com.elnelia.merchant_platform.widget.dialog.GoodsSizeDialog;
import com.elnelia.merchant_platform.widget.dialog.PermissionDialog;
import com.elnelia.merchant_platform.widget.recycler.RecycleViewDivider;

import app.goods.spec.adapter.GoodsSpecAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AddGoodsSizePresenter extends BasePresenter<AddGoodsSizeView, AddGoodsSizeActivity> {

    /**
     * Bound to viewModel.getList() in init, so every change to that list must be followed by a
     * notify call; its inputTexts holds each row's typed price text, read by index in isSelect and
     * confirmReq.
     */
    public GoodsSpecAdapter adapter;

    /**
     * Row whose image button was tapped; setImage later writes the picked path back to this row.
     */
    public int imgPosition;
    /**
     * Sent as the type form field in confirmReq; onRight or onDraft sets it just before the upload
     * chain starts.
     */
    public int confirmType;//0：确认，1：保存草稿

    public String goodsId;

    /**
     * Spec category names from the intent, copied into default rows; an empty sizeStr2 leaves
     * category_name2 empty, which makes spec value 2 optional in isSelect.
     */
    public String sizeStr1;
    public String sizeStr2;
    /**
     * Spec category ids from the intent, copied into default rows as categoryId and categoryId2
     * and sent as specId1 and specId2.
     */
    public String sps1;
    public String sps2;

    public AddGoodsSizePresenter(AddGoodsSizeActivity container, AddGoodsSizeView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        //得到goodsId
        goodsId = container.getIntent().getStringExtra("goodsId");
        // The extras must be read before init and addDefItemView, which copy them into the header
        // text and the first row.
        sizeStr1 = container.getIntent().getStringExtra("sizeStr1");
        sizeStr2 = container.getIntent().getStringExtra("sizeStr2");
        sps1 = container.getIntent().getStringExtra("sps1");
        sps2 = container.getIntent().getStringExtra("sps2");
        initStatus();
        init();
        // The first row is added after init because addDefItemView notifies the adapter created
        // there.
        addDefItemView();
        container.continueAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state, set only by setBtnState, serves as the enabled flag, so a
                // new row can be added only once every existing row is complete.
                if (container.continueAddBtn.isSelected()) {
                    addDefItemView();
                } else {
                    ToastUtils.showShort("请完善信息");
                }
            }
        });
    }

    @Override
    public void onSuccess(int type) {
        // The codes match the view model's listeners: 1 after the category list loads, 2 after the
        // spec list is accepted, 3 when fileListener reports images.
        switch (type) {
            case 1://规格类目列表
                showCategoryDialog();
                break;
            case 2://提交成功
                ARouter.getInstance().build("/goto/success/act").withInt("type", 4).navigation();
                break;
            case 3://图片上传完成
                confirmReq();
                break;
        }
    }

    @Override
    public void onError(int type) {

    }

    @Override
    public void onDetach() {

    }


    /**
     * Starts a confirm save. Example with three rows: selectedSize becomes 3, row 0 is uploaded,
     * and each successful upload moves curPosition to 1, 2, then 3; since 3 is not below 3,
     * confirmReq then sends all rows. With an empty list no request is made. No button-state check
     * happens here, unlike onDraft.
     */
    public void onRight() {
        //设置范围
        viewModel.selectedSize = viewModel.getList().size();
        // Cleared so the returned paths line up with row indexes, which confirmReq relies on.
        viewModel.getImgUploadValues().clear();
        viewModel.curPosition = 0;
        //普通保存
        confirmType = 0;
        if (viewModel.selectedSize > viewModel.curPosition) {
            uploadReq(viewModel.getList().get(viewModel.curPosition).getSpec_url());
        }
    }

    public void onNextAdd() {

    }

    /**
     * Runs the same upload chain as onRight with type 1, but only when the draft button is
     * selected.
     */
    public void onDraft() {
        if (container.addDraftBtn.isSelected()) {
            //设置范围
            viewModel.selectedSize = viewModel.getList().size();
            viewModel.getImgUploadValues().clear();
            viewModel.curPosition = 0;
            //草稿
            confirmType = 1;
            if (viewModel.selectedSize > viewModel.curPosition) {
                uploadReq(viewModel.getList().get(viewModel.curPosition).getSpec_url());
            }
        } else {
            ToastUtils.showShort("请完善信息");
        }
    }

    public void onAddSize() {
        // Categories are fetched only while listBeans is empty; a fetch ends in onSuccess(1),
        // which opens the same dialog.
        if (viewModel.getListBeans().size() > 0) {
            showCategoryDialog();
        } else {
            sizeReq();
        }
    }

    private void init() {
        // The header shows both names joined by X, or the first name alone when there is no second
        // dimension.
        if (!TextUtils.isEmpty(sizeStr2)) {
            container.selectValueText.setText(String.format("%s X %s", sizeStr1, sizeStr2));
        } else {
            container.selectValueText.setText(String.format("%s", sizeStr1));
        }
        container.sizeLayout.setLayoutManager(new LinearLayoutManager(container));
        container.sizeLayout.setHasFixedSize(true);
        container.sizeLayout.setNestedScrollingEnabled(false);
        container.sizeLayout.addItemDecoration(new RecycleViewDivider(container, LinearLayoutManager.VERTICAL, R.drawable.divider_recycler_line, ContextCompat.getColor(container, R.color.color_divider_line), 0));
        adapter = new GoodsSpecAdapter(viewModel.getList());
        // Price edits inside a row call back here so the buttons follow the typed text.
        adapter.setEditChangeListener(() -> {
            setBtnState();
        });
        container.sizeLayout.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.iv_uploadImg, R.id.sizeText, R.id.sizeText2, R.id.priceInputText, R.id.deleteBntStyle);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_uploadImg:
                    // Saved before the permission check because the picked image arrives later, in
                    // setImage.
                    imgPosition = position;
                    hasPer();
                    break;
                case R.id.sizeText://规格1
                    AddSizeDialog dialog = new AddSizeDialog();
                    dialog.setup(container);
                    dialog.addSize("添加" + viewModel.getList().get(position).getCategory_name1());
                    dialog.setListener(arr -> {
                        // Each value is inserted at the front with a comma after it, which
                        // reverses the order, and the trailing comma is then removed: values a, b,
                        // c build "c,b,a," and end as "c,b,a".
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < arr.size(); i++) {
                            sb.insert(0, arr.valueAt(i) + ",");
                        }
                        viewModel.getList().get(position).setSpec_name1(sb.deleteCharAt(sb.length() - 1).toString());
                        // Choosing more than one value marks the row as multiple; one value clears
                        // the flag.
                        if (arr.size() > 1) {
                            viewModel.getList().get(position).setMultiple(true);
                        } else {
                            viewModel.getList().get(position).setMultiple(false);
                        }
                        adapter.notifyItemChanged(position);
                        setBtnState();
                    });
                    dialog.setAddButtonVisible(false);
                    break;
                case R.id.sizeText2://规格2
                    AddSizeDialog dialog2 = new AddSizeDialog();
                    dialog2.setup(container);
                    dialog2.addSize("添加" + viewModel.getList().get(position).getCategory_name2());
                    dialog2.setListener(arr -> {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < arr.size(); i++) {
                            sb.insert(0, arr.valueAt(i) + ",");
                        }
                        viewModel.getList().get(position).setSpec_name2(sb.deleteCharAt(sb.length() - 1).toString());
                        if (arr.size() > 1) {
                            viewModel.getList().get(position).setMultiple2(true);
                        } else {
                            viewModel.getList().get(position).setMultiple2(false);
                        }
                        adapter.notifyItemChanged(position);
                        setBtnState();
                    });
                    dialog2.setAddButtonVisible(false);
                    break;
                // This cell's dialog edits the row's stock, not its price: only the first value is
                // used, and non-numeric text leaves the stock unchanged and only logs.
                case R.id.priceInputText:
                    AddSizeDialog dialog3 = new AddSizeDialog();
                    dialog3.setup(container);
                    dialog3.addSize("添加库存", 2);
                    dialog3.setListener(arr -> {
                        String text = arr.valueAt(0);
                        if (CommonUtils.isNumber(text)) {
                            viewModel.getList().get(position).setGoods_inventory(Integer.parseInt(text));
                        } else {
                            LogUtils.e("不是金额");
                        }
                        adapter.notifyItemChanged(position);
                        setBtnState();
                    });
                    dialog3.setAddButtonVisible(false);
                    break;
                case R.id.deleteBntStyle://删除
                    // A full refresh is used because removing a row shifts the position of every
                    // row after it.
                    viewModel.getList().remove(position);
                    adapter.notifyDataSetChanged();
                    setBtnState();
                    break;
            }
        });
    }

    /**
     * Returns true only if every row has spec value 1, spec value 2 when the row has a second
     * category, non-empty price text at the same index in adapter.inputTexts, stock above zero,
     * and an image path; an empty list passes.
     */
    private boolean isSelect() {
        for (int i = 0; i < viewModel.getList().size(); i++) {
            GoodsSizeListResult.BeanBean listBean = viewModel.getList().get(i);
            if (TextUtils.isEmpty(listBean.getSpec_name1())) {
                return false;
            }
            if (!TextUtils.isEmpty(listBean.getCategory_name2()) && TextUtils.isEmpty(listBean.getSpec_name2())) {
                return false;
            }
            if (TextUtils.isEmpty(adapter.inputTexts.get(i))) {
                return false;
            }
            if (listBean.getGoods_inventory() <= 0) {
                return false;
            }
            if (TextUtils.isEmpty(listBean.getSpec_url())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps all three buttons in the same selected state, which onDraft and the continue button
     * read as their enabled check.
     */
    private void setBtnState() {
        if (isSelect()) {
            container.addBtn.setSelected(true);
            container.addDraftBtn.setSelected(true);
            container.continueAddBtn.setSelected(true);
        } else {
            container.addBtn.setSelected(false);
            container.addDraftBtn.setSelected(false);
            container.continueAddBtn.setSelected(false);
        }
    }

    private void initStatus() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Left and bottom margins are 8dp; the top margin adds BarUtils.getStatusBarHeight() to the same 8dp.
        params.setMargins(AutoSizeUtils.dp2px(container, 8.0F), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8.0F), 0, AutoSizeUtils.dp2px(container, 8.0F));
        container.backImgBtn.setLayoutParams(params);
    }

    private void hasPer() {
        // If both are already granted the picker opens at once; otherwise a request is made and
        // the picker opens from onGranted.
        if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
            initMatisse();
        } else {
            PermissionUtils request = PermissionUtils.permission("CAMERA", "STORAGE");
            request.rationale((context, chain) -> {
                Log.i("拒绝过显示提示，要求下一次通过");
                chain.again(true);//再次申请权限
            });
            request.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissions) {
                    Log.i("权限被开启");
                    initMatisse();
                }

                @Override
                public void onDenied(@NonNull List<String> denied, @NonNull List<String> noPrompt) {
                    Log.i("权限没打开");
                    // When the second list is non-empty, a dialog offers to open the app's
                    // settings screen.
                    if (noPrompt.size() > 0) {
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

    private void initMatisse() {
        CommonUtils.initMatisse(container, 1, 200);
    }

    private void addDefItemView() {
        // The default row is prefilled with the intent's category names and ids but has no values
        // yet, so the setBtnState call below turns the buttons off until it is filled.
        GoodsSizeListResult.BeanBean itemBean = new GoodsSizeListResult.BeanBean();
        itemBean.setCategory_name1(sizeStr1);
        itemBean.setCategory_name2(sizeStr2);
        itemBean.setCategoryId(sps1);
        itemBean.setCategoryId2(sps2);
        itemBean.setSelect(false);
        viewModel.getList().add(itemBean);
        adapter.notifyDataSetChanged();
        setBtnState();
    }

    private void showCategoryDialog() {
        GoodsSizeDialog dialog = new GoodsSizeDialog();
        dialog.create(container);
        dialog.setSizeLabels(viewModel.getListBeans());
        // The dialog passes the chosen category positions back to addItemView.
        dialog.setListener(this::addItemView);
        dialog.show();
    }

    /**
     * Replaces the stored positions and drops every existing row, filled ones included, before
     * adding one blank row.
     */
    private void addItemView(List<Integer> positionList) {
        viewModel.getPositionList().clear();
        viewModel.getPositionList().addAll(positionList);
        //清单
        viewModel.getList().clear();
        addAdapterItemView();
    }

    private void addAdapterItemView() {
        // A blank row, with no category names or ids set, is added only when at least one category
        // was chosen; with none the list stays empty and only a log is written.
        if (viewModel.getPositionList().size() > 0) {
            GoodsSizeListResult.BeanBean itemBean = new GoodsSizeListResult.BeanBean();
            viewModel.getList().add(itemBean);
            adapter.notifyDataSetChanged();
            setBtnState();
        } else {
            LogUtils.e("选中参数异常");
        }
    }

    private void sizeReq() {
        Map<String, String> map = new HashMap<>();
        // The empty map sends no filters; the result goes to the view model's onNextListener,
        // which fills listBeans and reports code 1.
        HttpBaseApi api = new GoodsCategoryListApi(viewModel.onNextListener, container, map);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void confirmReq() {
        try {
            Map<String, String> map = new HashMap<>();
            List<GoodsSizeBean.SpecListBean> specList = new ArrayList<>();
            for (int i = 0; i < viewModel.getList().size(); i++) {
                GoodsSizeBean.SpecListBean bean = new GoodsSizeBean.SpecListBean();
                // Path i must belong to row i; the upload chain appends paths in row order, so
                // this holds once the full chain has run.
                bean.setPath(viewModel.getImgUploadValues().get(i));
                bean.setSpecId1(viewModel.getList().get(i).getCategoryId());
                bean.setSpecValue1(viewModel.getList().get(i).getSpec_name1());
                // Rows without a second category send specId2 "0" and an empty specValue2.
                if (TextUtils.isEmpty(viewModel.getList().get(i).getCategoryId2())) {
                    bean.setSpecId2("0");
                } else {
                    bean.setSpecId2(viewModel.getList().get(i).getCategoryId2());
                }
                if (TextUtils.isEmpty(viewModel.getList().get(i).getSpec_name2())) {
                    bean.setSpecValue2("");
                } else {
                    bean.setSpecValue2(viewModel.getList().get(i).getSpec_name2());
                }
                bean.setInventory(viewModel.getList().get(i).getGoods_inventory());
                // The price comes from the adapter's typed text, not from the row bean.
                bean.setPrice(adapter.inputTexts.get(i));
                specList.add(bean);
            }

            String arrJson = GsonUtils.toJson(specList);
            LogUtils.e("商品规格参数：" + arrJson);
            map.put("goodsId", goodsId);
            // 0 confirms and 1 saves a draft.
            map.put("type", confirmType + "");
            map.put("specList", arrJson);

            // Success is reported as code 2, which opens the success screen.
            HttpBaseApi api = new GoodsSizeConfirmApi(viewModel.confirmListener, container, map);
            api.setShowProgress(true);
            HttpManager.getInstance().doHttpDeal(api);

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("拼接参数错误");
        }
    }

    /**
     * Only the first returned path is used; it is stored on the row recorded in imgPosition, and
     * the buttons are then rechecked.
     */
    public void setImage(List<String> data) {
        String url = data.get(0);
        viewModel.getList().get(imgPosition).setSpec_url(url);
        adapter.notifyItemChanged(imgPosition);
        setBtnState();
    }


    private void uploadReq(String images) {
        // A null path shows the incomplete-info toast and stops the upload chain, so nothing is
        // submitted.
        if (images == null) {
            ToastUtils.showShort("请完善信息");
            return;
        }
        //封装参数
        Map<String, RequestBody> params = new IdentityHashMap<>();
        RequestBody serviceReq = RequestBody.create(MultipartBody.FORM, "Android");
        RequestBody versionReq = RequestBody.create(MultipartBody.FORM, AppUtils.getAppVersionName());
        RequestBody deviceNumber = RequestBody.create(MultipartBody.FORM, DeviceUtils.getUniqueDeviceId());
        params.put("service", serviceReq);
        params.put("version", versionReq);
        params.put("deviceNumber", deviceNumber);
        File file = new File(images);
        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
        // The key carries a quoted filename attribute, so when it is written into a form-data
        // name="..." header the file part also gets the file's name.
        String key = "file\"; filename=\"" + file.getName();
        params.put(key, requestFile);

        HttpBaseApi api = new FileUploadApi2(new HttpOnNextListener<FileResult2>() {
            @Override
            public void onNext(FileResult2 result) {
                if (result != null) {
                    //逐张上传规格图片，全部上传后提交
                    viewModel.getImgUploadValues().add(result.getPath());
                    viewModel.curPosition = viewModel.curPosition + 1;
                    if (viewModel.selectedSize > viewModel.curPosition) {
                        uploadReq(viewModel.getList().get(viewModel.curPosition).getSpec_url());
                    } else {
                        confirmReq();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, params);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
