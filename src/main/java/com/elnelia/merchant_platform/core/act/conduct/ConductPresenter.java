/*
 * Runs a screen that loads one goods item with its spec rows, collects a fee mode and a value for
 * each row, and submits them. onAttach registers for EventBus, styles the top-right button, shifts
 * the back button below the status bar and wires every listener, then calls request. request fills
 * the header and replaces the row list that the adapter shows. Each edit, row toggle, radio
 * change, picker result or EventBus message calls buttonSelect. Its selected state decides whether
 * a tap on the button calls launchReq or only shows a toast. launchReq sends the row ids with the
 * texts the adapter keeps per row index.
 */
package com.elnelia.merchant_platform.core.act.conduct;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.ConductDetailBean;
import com.elnelia.merchant_platform.bean.ConductSizeParams;
import com.elnelia.merchant_platform.bean.LocalListBean;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.core.regist.updateInfo.LocalChooseApi;
import com.elnelia.merchant_platform.widget.dialog.CheckCategoryDialog;
import com.elnelia.merchant_platform.widget.picker.CustomPickerView;

import app.image.ImageLoader;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

public class ConductPresenter extends BasePresenter<ConductView, ConductActivity> {
    /**
     * Created in init. hasSize and launchReq read its textByPosition map by row index.
     */
    public GoodsSizeCDAdapter adapter;
    /**
     * Read from the intent extra "goodsId" and sent as "spnorId" in both the detail request and
     * the save request.
     */
    public String spId;
    /**
     * Set to 2 by the commission_charge radio and 1 by agent_charge, and sent as "divideType". It
     * stays 0 until a radio is checked, but buttonSelect keeps submission blocked until then.
     */
    public int scaleType;
    /**
     * Assigned at the end of showAreaPicker and used by the localReq callbacks, so it is null
     * before any picker has been opened.
     */
    public CustomPickerView cityPickerView;
    /**
     * Stays -1 until an EventBus message with isMain() false delivers its type.
     */
    public int templateId = -1;
    public String goodsId;
    public int userType;
    /**
     * "0" when the first option of areaDialog is chosen, otherwise the id returned by the area
     * picker.
     */
    public String addressId;


    public ConductPresenter(ConductActivity container, ConductView v) {
        super(container, v);
    }

    @Override
    public void onAttach() {
        // Needed for onGetMessage to be delivered, and paired with the unregister in onDetach.
        EventBus.getDefault().register(this);
        container.rightBtn.setBackgroundResource(R.drawable.bg_release_btn_selector);
        container.rightBtn.setText("立即发布");
        container.rightBtn.setVisibility(View.VISIBLE);
        initState();
        // init must run before request because init creates the adapter, and the response handler
        // calls adapter.notifyDataSetChanged.
        init();
        request();
    }

    /**
     * 用for循环判断一项是否没填，这个方法是全写好了才见
     */
    private void buttonSelect() {

        // -1 means no radio is checked. The selected flag set here is the only gate the button
        // click listener reads.
        if (container.scaleRadioGroup.getCheckedRadioButtonId() == -1||!hasSize()) {
            container.rightBtn.setSelected(false);
        }else {
            container.rightBtn.setSelected(true);
        }
    }

    /**
     * Returns false for an empty list, otherwise true only if each row index from 0 to size-1 has
     * non-empty text. A missing key gives null, which TextUtils.isEmpty counts as empty. With 3
     * rows and text stored only for keys 0 and 2, index 1 fails and the result is false.
     */
    private boolean hasSize() {
        if (viewModel.getList().size() > 0){
            for (int i = 0; i < viewModel.getList().size(); i++) {
                if (TextUtils.isEmpty(adapter.textByPosition.get(i))) {
                    return false;
                }
            }
            return true;
        }else {
            return false;
        }
    }

    /**
     * Loads the child areas of cityId. On success it replaces listBeans and pushes them into the
     * picker at the level and position that onLevelSelected stored in the view model.
     */
    private void localReq(String cityId, boolean showProgress) {
        Map<String, String> map = new HashMap<>();
        map.put("areaId", cityId);
        HttpBaseApi<LocalListBean> api = new LocalChooseApi(new HttpOnNextListener<LocalListBean>() {
            @Override
            public void onNext(LocalListBean o) {
                // A null area list leaves the picker's current items in place.
                if (o.getAreaList() != null) {
                    viewModel.getListBeans().clear();
                    viewModel.getListBeans().addAll(o.getAreaList());
                    cityPickerView.updateLevel(viewModel.getLocalType(), viewModel.getLocalPosition(), viewModel.getListBeans());
                }
            }

            @Override
            public void onError(Throwable e) {
                cityPickerView.holder.progressBar.setVisibility(View.GONE);
            }
        }, container, map);
        api.setShowProgress(showProgress);
        HttpManager.getInstance().doHttpDeal(api);


    }

    @SuppressLint("SetTextI18n")
    private void init() {
        spId = container.getIntent().getStringExtra("goodsId");
        container.sizeText.setText("设置代售金额比例");
        container.sizeRecyclerView.setLayoutManager(new LinearLayoutManager(container));
        container.sizeRecyclerView.setHasFixedSize(true);
        container.sizeRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is given the view model's own list instance, so when request clears and
        // refills that list, notifyDataSetChanged is enough to redraw the rows. Mode 0 matches the
        // commission_charge mapping below until a radio is picked.
        adapter = new GoodsSizeCDAdapter(viewModel.getList(), 0);
        container.sizeRecyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.item_del);
        // Tapping item_del flips the row's select flag, rebinds only that row and re-evaluates the
        // button.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_del) {
                if (viewModel.getList().get(position).isSelect()) {
                    viewModel.getList().get(position).setSelect(false);

                } else {
                    viewModel.getList().get(position).setSelect(true);

                }
                adapter.notifyItemChanged(position);
                buttonSelect();
            }
        });
        // Each text change in any row's price field re-checks whether every row is filled.
        adapter.setEditChangeListener(() -> buttonSelect());
        container.refreshLayout.setEnableAutoLoadMore(false);
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                request();
            }
        });
        container.scaleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // commission_charge maps to scaleType 2 with adapter mode 0, and agent_charge maps
                // to scaleType 1 with adapter mode 1. Any other id leaves both unchanged.
                if (checkedId == R.id.commission_charge) {
                    scaleType = 2;
                    updateAdapter(0);
                } else if (checkedId == R.id.agent_charge) {
                    scaleType = 1;
                    updateAdapter(1);
                }
                buttonSelect();
            }
        });
        container.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (container.rightBtn.isSelected()) {
                    launchReq();
                } else {
                    ToastUtils.showShort("请完善信息");
                }
            }
        });

    }

    private void updateAdapter(int mode) {
        // notifyDataSetChanged rebinds every row so each hint follows the new mode. convert
        // restores each row's typed text from textByPosition.
        adapter.setFeeMode(mode);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches the goods detail for spId. It is called on attach and on each pull-to-refresh, and
     * it must end the refresh in every branch.
     */
    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("spnorId", spId);
        ConductDetailApi api = new ConductDetailApi(new HttpOnNextListener<ConductDetailBean>() {
            @Override
            public void onNext(ConductDetailBean o) {
                // A null body marks the refresh as failed and keeps the current rows.
                if (o != null) {
                    container.varyViewHelper.restore();
                    container.rightBtn.setVisibility(View.VISIBLE);
                    container.singleSizeLayout.setVisibility(View.VISIBLE);
                    if (o.getGoodsDetail() != null) {
                        setView(o.getGoodsDetail());
                    }
                    // The list is cleared even when spleList is null. The empty list then makes
                    // hasSize false and keeps the button unselected.
                    viewModel.getList().clear();
                    if (o.getSpleList() != null) {
                        viewModel.getList().addAll(o.getSpleList());
                    }
                    container.refreshLayout.finishRefresh();
                    adapter.notifyDataSetChanged();

                } else {
                    container.refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                container.refreshLayout.finishRefresh(false);
            }
        }, container, map);

        HttpManager.getInstance().doHttpDeal(api);

    }

    @SuppressLint("SetTextI18n")
    private void setView(ConductDetailBean.GoodsDetailBean goodsDetailBean) {
        // Fills the header views, prefixing each of price, stock and time with its label text.
        ImageLoader.loadRoundedUrl(container, goodsDetailBean.getSpnor_url(), container.goodsImg);
        container.goodsName.setText(goodsDetailBean.getSp_name());
        container.goodsPrice.setText("价格：¥" + goodsDetailBean.getSpnor_price());
        container.goodsStock.setText("总库存：" + goodsDetailBean.getSpnor_number());
        container.goodsTime.setText("上传时间：" + goodsDetailBean.getCreat_time());

    }

    /**
     * Offers two modes. Position 0 sets addressId to "0" and re-checks the button, and any other
     * position opens the area picker.
     */
    private void areaDialog() {
        List<String> list = new ArrayList<>();
        list.add("非同城代售方式");
        list.add("同城");
        CheckCategoryDialog dialog = new CheckCategoryDialog();
        dialog.setup(container);
        dialog.setContent("选择代售方式");
        dialog.setItems(list);
        dialog.setListener(new CheckCategoryDialog.CheckCategoryListener() {
            @Override
            public void onItemSelected(int position) {
                if (position == 0) {
                    addressId = "0";
                    buttonSelect();
                } else {
                    showAreaPicker();
                }
            }
        });
        dialog.show();
    }

    /**
     * Three-level area picker. Each level choice stores the level and position in the view model
     * and loads the children of the chosen id, and the final choice stores its id in both
     * addressId and the view model.
     */
    private void showAreaPicker() {
        CustomPickerView dialog = new CustomPickerView();
        dialog.initDialog(container);
        dialog.setLevel(3);
        dialog.setTextListener(new CustomPickerView.TextPickerCallback() {
            @Override
            public void onLevelSelected(int level, int itemPosition, String itemId) {
                viewModel.setLocalType(level);
                viewModel.setLocalPosition(itemPosition);
                // The first item of level 0 loads the top level with id "0" and shows a progress
                // indicator, while deeper loads run without one.
                if (level == 0 && itemPosition == 0) {
                    localReq("0", true);
                } else {
                    localReq(itemId, false);
                }

            }

            @Override
            public void onTextSelected(String s, String id) {
                addressId = id;
                viewModel.setAreaId(id);
                buttonSelect();
            }

            @Override
            public void close() {

            }

        });
        dialog.setupPickers();
        cityPickerView = dialog;
    }

    private void launchReq() {
        // Built only after the button gate has passed, so every row has non-empty text here.
        Map<String, String> map = new HashMap<>();

        map.put("spnorId", spId);
        map.put("divideType", scaleType + "");
        List<ConductSizeParams> list = new ArrayList<>();
        if (viewModel.getList().size() > 0) {
            for (int i = 0; i < viewModel.getList().size(); i++) {
                ConductSizeParams params = new ConductSizeParams();
                params.setId(viewModel.getList().get(i).getId());
                // Row i takes its value from textByPosition key i. With two rows whose texts are
                // "5" and "8", spetList holds two entries pairing each row id with its text,
                // serialized by GsonUtils.
                params.setCommPrice(adapter.textByPosition.get(i));
                list.add(params);
            }
            map.put("spetList", com.blankj.utilcode.util.GsonUtils.toJson(list));
        }
        HttpBaseApi<CommonResultBean> api = new ConductSaveApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean o) {
                // On success it opens the success route with type 5 and closes this screen.
                ARouter.getInstance()
                        .build("/goto/success/act")
                        .withInt("type", 5)
                        .navigation();
                container.finish();
            }

            // A failed save leaves the screen open with its input intact.
            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);

    }


    @Override
    public void onSuccess(int type) {

    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    private void initState() {
        // The cast requires backImgBtn to sit directly in a ConstraintLayout, otherwise it throws
        // ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();

        // The back button gets 8dp margins on the left and bottom and none on the right. Its top
        // margin is 8dp plus BarUtils.getStatusBarHeight().
        params.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(params);

    }

    @Override
    public void onError(int type) {

    }

    /**
     * 拿到填写模板的数据
     *
     * @param messageWrap
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        LogUtils.d(":eventBus回调");
        if (messageWrap != null && messageWrap.getGoods_name() != null) {
            if (!messageWrap.isMain()) {
                templateId = messageWrap.getType();
                buttonSelect();
            }
        }
    }
}
