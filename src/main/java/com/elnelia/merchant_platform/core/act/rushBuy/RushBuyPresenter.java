/*
 * Drives the screen that sets up a rush-buy activity for one product. On attach it reads spId and
 * goodsId from the launching intent, wires every input to listeners, and requests the product's
 * size rows page by page. The result callbacks fill in product details and, when the product is
 * flagged signs == 1, refill and lock the form. Every input change calls buttonSelect. It
 * recomputes the publish button's selected state from the shared fields (agencyType, templateId,
 * pickIds, userType, conductIsOpen, conductType) and the adapter's per-row entry maps. onConfirm
 * sends launchReq only while that state is selected. The postage template arrives over EventBus,
 * so the presenter registers in onAttach and unregisters in onDetach.
 */
package com.elnelia.merchant_platform.core.act.rushBuy;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import app.image.ImageLoader;
import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.ActSizeBean;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.core.act.singleBuy.GoodsSizeAdapter;
import com.elnelia.merchant_platform.core.act.singleBuy.GoodsSizeListApi;
import com.elnelia.merchant_platform.core.act.singleBuy.LaunchActApi;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.SlideButton;
import com.elnelia.merchant_platform.widget.dialog.CheckCategoryDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

public class RushBuyPresenter extends BasePresenter<RushBuyView, RushBuyActivity> {
    /**
     * Read from the intent extra "spId" in init and sent as "spnorId" when launching.
     */
    public String spId;
    public String goodsId;
    public GoodsSizeAdapter adapter;
    public int userType;
    /**
     * Pickup option ids 1, 2 and 3, toggled by the three area radio buttons. addDeal keeps them
     * unique, and launchReq sends them as a comma-separated string.
     */
    public List<Integer> pickIds;
    public boolean conductIsOpen;
    /**
     * Stays -1 until the area dialog picks an entry; hasSetPostage treats -1 as no area chosen.
     */
    public int agencyType = -1; // 0代表全国 1代表同城
    /**
     * -1 means no template yet. onGetMessage replaces it with MessageWrap.getType().
     */
    public int templateId = -1; //全国的时候传邮费模板
    public int pickId = 0;
    /**
     * While it stays -1, launchReq sends "0" instead.
     */
    public int knife = -1; //刀率 -1
    /**
     * Set only by scaleRadioGroup222: scaleRadioBtn1222 gives 2 and scaleRadioBtn2222 gives 1.
     */
    public int conductType; // 分销的小分类，比例还是钱

    public RushBuyPresenter(RushBuyActivity container, RushBuyView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        container.rightBtn.setBackgroundResource(R.drawable.shape_21c2b0_10dp_corner);
        container.rightBtn.setText("立即发布");
        container.rightBtn.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        pickIds = new ArrayList<>();
        initState();
        initListener();
        init();
        if (TextUtils.isEmpty(goodsId)) {
            LogUtils.e("goodsId is null");
            return;
        }
        sizeReq();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        LogUtils.d(":eventBus回调");
        if (messageWrap == null || messageWrap.getGoods_name() == null || messageWrap.isMain()) {
            return;
        }
        templateId = messageWrap.getType();
        container.actareaValueText.setText(messageWrap.getGoods_name());
        buttonSelect();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(int uri) {
        if (uri == 1) {
            if (viewModel.getGoodsMapBean() != null) {
                ImageLoader.loadRoundedUrl(container, viewModel.getGoodsMapBean().getGoods_url(), container.goodsImg);
                container.goodsName.setText(viewModel.getGoodsMapBean().getGoods_name());
                container.goodsPrice.setText("价格：¥" + viewModel.getGoodsMapBean().getGoods_price());
                container.goodsStock.setText("总库存：" + viewModel.getGoodsMapBean().getGoods_inventory());
                container.goodsTime.setText("上传时间：" + viewModel.getGoodsMapBean().getCreat_time());
                // 判断是否启用分销
                if (viewModel.getGoodsMapBean().getWhetherSell() == 1) {
                    container.sldeButton.setOpen(true);
                    adapter.setEditMode(true);
                    conductIsOpen = true;
                    container.conductLayout1222.setVisibility(View.VISIBLE);
                    if (viewModel.getGoodsMapBean().getCommType().equals("1")) {
                        container.scaleRadioBtn2222.setChecked(true);
                    } else {
                        container.scaleRadioBtn1222.setChecked(true);
                    }
                } else {
                    container.sldeButton.setOpen(false);
                    container.conductLayout1222.setVisibility(View.GONE);
                }

                // signs == 1 marks an activity that already exists. Its values are written back
                // and the controls are disabled. buttonSelect then checks only hasSize for this
                // product.
                if (viewModel.getGoodsMapBean().getSigns() == 1) {
                    // 回填已有活动信息并禁止修改
                    container.actNameEdit.setText(viewModel.getGoodsMapBean().getSpName());
                    if (viewModel.getGoodsMapBean().getTimestate().equals("0")) {
                        // 全国
                        container.actareaPostageLayout.setVisibility(View.GONE);
                        container.actPostageView.setVisibility(View.VISIBLE);
                        container.areaValueText.setText("全国");
                        container.actareaValueText.setText(viewModel.getGoodsMapBean().getPostageName());
                    } else {
                        // 同城
                        container.areaValueText.setText("同城");
                        container.actareaPostageLayout.setVisibility(View.VISIBLE);
                        container.actPostageView.setVisibility(View.GONE);

                        // pick_id is a comma list; for example "1,3" checks buttons 1 and 3, and
                        // any other value is skipped.
                        String[] strings = viewModel.getGoodsMapBean().getPick_id().split(",");
                        if (strings.length > 0) {
                            for (String string : strings) {
                                switch (string) {
                                    case "1":
                                        container.actareaRadioBtn1.setChecked(true);
                                        break;
                                    case "2":
                                        container.actareaRadioBtn2.setChecked(true);
                                        break;
                                    case "3":
                                        container.actareaRadioBtn3.setChecked(true);
                                        break;
                                }
                            }
                        }
                    }
                    if (viewModel.getGoodsMapBean().getUserJoins().equals("0")) {
                        container.userRadioBtn1.setChecked(true);
                    } else {
                        container.userRadioBtn2.setChecked(true);
                    }
                    container.actNameEdit.setEnabled(false);
                    container.detailAreaBtn.setEnabled(false);
                    container.actareaRadioBtn2.setEnabled(false);
                    container.actareaRadioBtn1.setEnabled(false);
                    container.actareaRadioBtn3.setEnabled(false);
                    container.userRadioBtn2.setEnabled(false);
                    container.userRadioBtn1.setEnabled(false);
                    container.sldeButton.setEnabled(false);
                    container.scaleRadioBtn2222.setEnabled(false);
                    container.scaleRadioBtn1222.setEnabled(false);
                    container.failEnableView.setVisibility(View.VISIBLE);
                }
            }

            // An empty page turns load-more off. Both finish calls run every time, so whichever
            // gesture started the request is ended.
            if (viewModel.getList().size() > 0) {
                container.singleSizeLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                container.refreshLayout.setEnableLoadMore(false);
                container.singleSizeLayout.setVisibility(View.GONE);
            }
            container.refreshLayout.finishLoadMore();
            container.refreshLayout.finishRefresh();
            container.varyViewHelper.restore();
        } else if (uri == 3) {
            ARouter.getInstance().build("/goto/success/act").withInt("type", 5).navigation();
            container.finish();
        }
    }

    @Override
    public void onError(int code) {
        // Rolls back the page that failed so the next load-more asks for it again. For example, a
        // failed pageNo 3 returns to 2, and the next pull requests 3 again. Page 1 is never
        // lowered.
        if (code == 1 && viewModel.pageNo > 1) {
            viewModel.pageNo--;
        }
        container.refreshLayout.finishLoadMore();
        container.refreshLayout.finishRefresh();
    }

    private void initState() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The top margin is 8dp plus the value from BarUtils.getStatusBarHeight(); the left and bottom margins are plain
        // 8dp.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        // The params object was changed in place; setting it back applies the new margins.
        container.backImgBtn.setLayoutParams(layoutParams);
    }


    /**
     * Sends whatever viewModel.pageNo holds. Callers set it first: refresh resets it to 1 and
     * load-more adds 1.
     */
    private void sizeReq() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("pageNumber", "" + viewModel.pageNo);
        map.put("stId", "6");
        HttpBaseApi<GoodsSizeListResult> api = new GoodsSizeListApi(viewModel.sizeListener, container, map);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Serialises pickIds to a JSON array and strips the brackets. For example [1,3] becomes "1,3",
     * and an empty list becomes "".
     */
    private void launchReq() {
        String pString = com.blankj.utilcode.util.GsonUtils.toJson(pickIds);
        LogUtils.e("pickIds:" + pString);
        String pickIdsText = pString.substring(1, pString.length() - 1);
        LogUtils.e("pickIds处理后:" + pickIdsText);
        Map<String, String> params = new HashMap<>();
        params.put("spnorId", spId);
        params.put("agencyType", "" + agencyType); //全国（0）/ 同城(1)
        params.put("templateId", "" + templateId); //全国的时候有效
        params.put("pickId", "" + pickIdsText); // 同城的时候有效
        params.put("postType", "0");
        params.put("goodsId", goodsId);
        params.put("sid", StoreSession.getUserId());
        params.put("title", container.actNameEdit.getText().toString());
        params.put("type", "6"); // 秒杀
        params.put("activityNum", "" + 0);
        params.put("activityDay", "" + 0);
        // Sends "0" while knife is -1, otherwise its value.
        params.put("knife", knife == -1 ? "0" : "" + knife); // 砍价
        params.put("bargain", "" + 0);
        params.put("userJoin", "" + userType);
        params.put("divideType", "" + conductType);  // 分销比例类型
        params.put("WhetherToSell", conductIsOpen ? "1" : "0"); // 是否启用分销（1是，0否）
        // Rows are matched to the adapter's maps by list position i, so those maps are keyed by
        // row index. Only selected rows go into spetList.
        List<ActSizeBean.ActivityBean> beans = new ArrayList<>();

        if (viewModel.getList().size() > 0) {
            for (int i = 0; i < viewModel.getList().size(); i++) {
                ActSizeBean.ActivityBean bean = new ActSizeBean.ActivityBean();
                if (viewModel.getList().get(i).isSelect()) {  // 选中商品添加到集合中
                    bean.setId(viewModel.getList().get(i).getId());
                } else {
                    continue; // 没被选中就跳过
                }
                // A selected row whose activity price fails CommonUtils.isNumber stops the whole
                // launch with a toast, and no request is sent. hasSize checks only that the field
                // is not empty, so this is the format check.
                if (!CommonUtils.isNumber(adapter.activityPriceMap.get(i))) {
                    LogUtils.e("不是价格格式");
                    ToastUtils.showShort("请输入正确的活动价格");
                    return;
                }
                // 分销活动才增加下列属性
                if (conductIsOpen) {
                    bean.setCommType("" + conductType);
                    bean.setCommPrice(adapter.commissionPriceMap.get(i));
                }
                bean.setActivityPrice(adapter.activityPriceMap.get(i));
                bean.setPrice(adapter.goodsPriceMap.get(i));
                bean.setSpnorNumber(adapter.inventoryMap.get(i));
                beans.add(bean);
            }
            // spetList is added only when the list has rows; otherwise the request goes out
            // without it.
            params.put("spetList", com.blankj.utilcode.util.GsonUtils.toJson(beans));
        }
        HttpBaseApi<CommonResultBean> api = new LaunchActApi(viewModel.launchListener, container, params);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Reads the intent extras that onAttach checks. The adapter is built on viewModel.getList()
     * itself, so rows added by a response appear once notifyDataSetChanged runs.
     */
    private void init() {
        spId = container.getIntent().getStringExtra("spId");
        goodsId = container.getIntent().getStringExtra("goodsId");

        container.sizeRecyclerView.setLayoutManager(new LinearLayoutManager(container));
        container.sizeRecyclerView.setHasFixedSize(true);
        container.sizeRecyclerView.setNestedScrollingEnabled(false);
        adapter = new GoodsSizeAdapter(viewModel.getList());
        container.sizeRecyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.sizeSelectBtn);
        // A tap on a row's select button flips that row's selection, redraws the list and
        // re-evaluates the publish button.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.sizeSelectBtn) {
                // 切换所点规格的选中状态
                if (viewModel.getList().get(position).isSelect()) {
                    viewModel.getList().get(position).setSelect(false);
                } else {
                    viewModel.getList().get(position).setSelect(true);
                }
                quickAdapter.notifyDataSetChanged();
                buttonSelect();
            }
        });
        // Typing in any row field re-evaluates the publish button.
        adapter.setEditChangeListener(this::buttonSelect);
        // Uses the same mapping as initListener. A RadioGroup keeps one listener, so this later
        // assignment is the one in effect.
        container.userRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.user_radio_btn1) {
                userType = 0;
            } else if (checkedId == R.id.user_radio_btn2) {
                userType = 1;
            }
            buttonSelect();
        });

        // With auto load-more off, the next page loads only when the user pulls up.
        container.refreshLayout.setEnableAutoLoadMore(false);

        //加载更多监听
        container.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Past the last page, the spinner is closed and load-more is turned off until a
                // refresh turns it back on.
                if (viewModel.hasNextPage) {
                    viewModel.pageNo += 1;
                    sizeReq();
                } else {
                    container.refreshLayout.finishLoadMore();
                    container.refreshLayout.setEnableLoadMore(false);
                }
            }
        });

        //刷新监听
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh starts again from page 1 and turns load-more back on, in case an
                // earlier last page disabled it.
                viewModel.pageNo = 1;
                sizeReq();
                container.refreshLayout.setEnableLoadMore(true);
            }
        });

        container.actNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                buttonSelect();
            }
        });

        // Buttons 1, 2 and 3 map to pick ids 1, 2 and 3. The checked state after toggle decides
        // whether the id is added to pickIds or removed from it.
        container.actareaRadioBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.actareaRadioBtn1.toggle();
                if (container.actareaRadioBtn1.isChecked()) {
                    addDeal(1);
                } else {
                    minDeal(1);
                }
                buttonSelect();
            }
        });
        container.actareaRadioBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.actareaRadioBtn2.toggle();
                if (container.actareaRadioBtn2.isChecked()) {
                    addDeal(2);
                } else {
                    minDeal(2);
                }
                buttonSelect();
            }
        });
        container.actareaRadioBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.actareaRadioBtn3.toggle();
                if (container.actareaRadioBtn3.isChecked()) {
                    addDeal(3);
                } else {
                    minDeal(3);
                }
                buttonSelect();
            }
        });
    }

    /**
     * Removes by index, since i is an int. Because addDeal never adds duplicates, at most one
     * entry matches.
     */
    private void minDeal(int id) {
        for (int i = 0; i < pickIds.size(); i++) {
            if (id == pickIds.get(i)) {
                pickIds.remove(i);
            }
        }
    }

    /**
     * Adds the id only when it is not already there, so pickIds holds each of 1, 2 and 3 at most
     * once.
     */
    private void addDeal(int id) {
        for (int i = 0; i < pickIds.size(); i++) {
            if (id == pickIds.get(i)) {
                return;
            }
        }
        pickIds.add(id);
    }

    /**
     * Distribution starts off. The slide button turns it on or off, which changes the adapter's
     * edit mode and the visibility of the distribution block.
     */
    private void initListener() {
        conductIsOpen = false;

        container.sldeButton.setOnSlideButtonChangeListener(new SlideButton.SlideButtonChangeListener() {
            @Override
            public void onChanged(SlideButton slideButton, boolean open) {
                conductIsOpen = open;
                adapter.setEditMode(open);
                if (open) {
                    container.conductLayout1222.setVisibility(View.VISIBLE);
                } else {
                    container.conductLayout1222.setVisibility(View.GONE);
                }
                buttonSelect();
            }

            @Override
            public void onSlideStart() {

            }
        });

        container.userRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.user_radio_btn1) {
                userType = 0;
            } else if (checkedId == R.id.user_radio_btn2) {
                userType = 1;
            }
            buttonSelect();
        });

        container.scaleRadioGroup222.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.scaleRadioBtn1222) {
                conductType = 2;
            } else if (checkedId == R.id.scaleRadioBtn2222) {
                conductType = 1;
            }
            buttonSelect();
        });
    }

    /**
     * Index 0 (nationwide) shows the postage row and hides the pickup options; index 1 (local)
     * does the reverse. Switching the area keeps the earlier templateId and pickIds, so
     * hasSetPostage reflects choices made before.
     */
    private void areaDialog() {
        List<String> dealList = new ArrayList<>();
        dealList.add("全国");
        dealList.add("同城");
        CheckCategoryDialog dialog = new CheckCategoryDialog();
        dialog.setup(container);
        dialog.setContent("选择发布地区");
        dialog.setItems(dealList);
        dialog.setListener(new CheckCategoryDialog.CheckCategoryListener() {
            @Override
            public void onItemSelected(int index) {
                container.actareaPostageLayout.setVisibility(View.VISIBLE);

                if (index == 0) {
                    agencyType = 0;
                    container.actareaPostageLayout.setVisibility(View.GONE);
                    container.actPostageView.setVisibility(View.VISIBLE);
                    container.areaValueText.setText("全国");
                } else {
                    agencyType = 1;
                    container.areaValueText.setText("同城");
                    container.actareaPostageLayout.setVisibility(View.VISIBLE);
                    container.actPostageView.setVisibility(View.GONE);
                }
                buttonSelect();
            }
        });
        dialog.show();

        // The postage row's click handler is attached here, so it only opens the postage route
        // after the area dialog has been shown at least once.
        container.actPostageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goto/act/postage/act").navigation();
            }
        });
    }

    /**
     * Examples: agencyType 1 with pickIds [2] gives true; agencyType 0 with templateId -1 gives
     * false; agencyType -1 always gives false.
     */
    private boolean hasSetPostage() {
        if (agencyType == -1) {
            return false;
        } else if (agencyType == 0) {
            return templateId != -1;
        } else {
            return pickIds.size() > 0;
        }
    }

    /**
     * The button's selected flag doubles as its enabled state: onConfirm reads it and does nothing
     * unless it is set.
     */
    private void buttonSelect() {
        if (viewModel.getGoodsMapBean() != null && viewModel.getGoodsMapBean().getSigns() == 1) {
            if (hasSize()) {
                container.rightBtn.setSelected(true);
            } else {
                container.rightBtn.setSelected(false);
            }
        } else {
            if (conductIsOpen) {
                // With distribution on, a checked scale option is also required, on top of area or
                // postage, a title, a user option and complete size rows.
                if (hasSetPostage()
                        && !TextUtils.isEmpty(container.actNameEdit.getText().toString())
                        && container.userRadioGroup.getCheckedRadioButtonId() != -1
                        && container.scaleRadioGroup222.getCheckedRadioButtonId() != -1
                        && hasSize()) {
                    container.rightBtn.setSelected(true);
                } else {
                    container.rightBtn.setSelected(false);
                }
            } else {
                if (hasSetPostage()
                        && !TextUtils.isEmpty(container.actNameEdit.getText().toString())
                        && container.userRadioGroup.getCheckedRadioButtonId() != -1
                        && hasSize()
                ) {
                    container.rightBtn.setSelected(true);
                } else {
                    container.rightBtn.setSelected(false);
                }
            }
        }
    }

    /**
     * Returns true only when at least one row is selected and every selected row has activity
     * price, price and inventory filled in, plus a commission when distribution is on. For
     * example, row 0 selected and filled with row 1 unselected and empty gives true. An empty list
     * gives false.
     */
    private boolean hasSize() {
        if (viewModel.getList().size() > 0) {
            for (int i = 0; i < viewModel.getList().size(); i++) {
                if (TextUtils.isEmpty(adapter.activityPriceMap.get(i)) && viewModel.getList().get(i).isSelect()) {
                    return false;
                }
                if (TextUtils.isEmpty(adapter.goodsPriceMap.get(i)) && viewModel.getList().get(i).isSelect()) {
                    return false;
                }
                if (TextUtils.isEmpty(adapter.inventoryMap.get(i)) && viewModel.getList().get(i).isSelect()) {
                    return false;
                }
                // 启用分销才判断
                if (conductIsOpen) {
                    if (TextUtils.isEmpty(adapter.commissionPriceMap.get(i)) && viewModel.getList().get(i).isSelect()) {
                        return false;
                    }
                }
            }
            for (int i = 0; i < viewModel.getList().size(); i++) {
                if (viewModel.getList().get(i).isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onPostageBtn() {
    }

    public void onAreaBtn() {
        // Opens the area picker, whose choice sets agencyType.
        areaDialog();
    }

    public void onConfirm() {
        // Ignores the tap unless buttonSelect last marked the button selected.
        if (!container.rightBtn.isSelected()) {
            return;
        }
        launchReq();
    }

    @Override
    public void onDetach() {
        // Balances the register in onAttach so the bus no longer holds this presenter.
        EventBus.getDefault().unregister(this);
    }
}
