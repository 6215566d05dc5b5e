/*
 * Drives a screen that publishes a single-purchase activity for one goods item. onAttach reads
 * goodsId and spId from the intent, wires the views, and requests the paged spec list; onSuccess
 * fills the header and list from the view model and, for an existing activity, locks most inputs.
 * User edits, dialog choices and EventBus postage messages each update presenter fields and then
 * call buttonSelect. That method marks the publish button selected only when the required inputs
 * are filled. onConfirm sends the launch request only while that button is selected, and a
 * successful launch navigates away and finishes the activity.
 */
package com.elnelia.merchant_platform.core.act.singleBuy;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.ActSizeBean;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.SlideButton;
import com.elnelia.merchant_platform.widget.dialog.CheckCategoryDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.merchant.api.StoreSession;
import app.image.ImageLoader;
import app.ui.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

public class SingleBuyPresenter extends BasePresenter<SingleBuyView, SingleBuyActivity> {
    /**
     * Created in init; its per-row price, inventory and commission maps are looked up by list
     * position in hasSize and launchReq.
     */
    public GoodsSizeAdapter adapter;
    /**
     * Read from the intent extra "spId" in init and sent as "spnorId" in the launch request.
     */
    public String spId;
    public String goodsId;
    //1-->同城(自提) 0-->全国(物流)
    public int agencyType = -1;
    //模版ID
    public int templateId = -1;
    /**
     * Not read or written anywhere in this presenter; the request's "pickId" value comes from
     * pickIds instead.
     */
    public int pickId = 0;
    //自提点集合 1、自提点1  2、自提点2  3、自提点3
    public List<Integer> pickIds;
    /**
     * Stays -1 here unless set from outside; launchReq sends -1 as "0" and any other value as its
     * number.
     */
    public int knife = -1;
    //true-->开启分销
    public boolean conductIsOpen;
    /**
     * Set to 0 or 1 by the userRadioGroup listener and sent as "userJoin".
     */
    public int userType;
    /**
     * Set to 2 or 1 by the scaleRadioGroup222 listener and sent as "divideType", and as each
     * spec's commType when distribution is on.
     */
    public int conductType;

    /**
     * Only passes the activity and view model to BasePresenter; all setup happens in onAttach.
     */
    public SingleBuyPresenter(SingleBuyActivity container, SingleBuyView viewModel) {
        super(container, viewModel);
    }

    /**
     * pickIds is created before init because init's pick-point click listeners add to and remove
     * from it. The spec list is requested only when init has read a non-empty goodsId; otherwise
     * the list stays empty and nothing is fetched.
     */
    @Override
    public void onAttach() {
        EventBus.getDefault().register(this);
        container.rightBtn.setBackgroundResource(R.drawable.bg_order);
        container.rightBtn.setText("立即发布");
        container.rightBtn.setVisibility(View.VISIBLE);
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

    /**
     * Unregisters from EventBus so onGetMessage stops receiving postage messages after the screen
     * detaches.
     */
    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * For code 1, a failed page above the first undoes the pageNo++ done in onLoadMore, so the
     * next load-more asks for the same page again. For example, a failed page 3 sets pageNo back
     * to 2. Both refresh indicators are stopped in every case.
     */
    @Override
    public void onError(int code) {
        if (code == 1 && viewModel.pageNo > 1) {
            viewModel.pageNo--;
        }
        container.refreshLayout.finishLoadMore();
        container.refreshLayout.finishRefresh();
    }

    /**
     * 初始化列表和监听
     */
    @SuppressLint("SetTextI18n")
    private void init() {
        goodsId = container.getIntent().getStringExtra("goodsId");
        spId = container.getIntent().getStringExtra("spId");
        container.sizeRecyclerView.setLayoutManager(new LinearLayoutManager(container));
        container.sizeRecyclerView.setHasFixedSize(true);
        container.sizeRecyclerView.setNestedScrollingEnabled(false);
        adapter = new GoodsSizeAdapter(viewModel.getList());
        container.sizeRecyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(new int[]{R.id.deleteBtn});
        // The delete button toggles the row's select flag instead of removing the row. Only
        // selected rows are validated by hasSize and sent by launchReq.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.deleteBtn) {
                if (viewModel.getList().get(position).isSelect()) {
                    viewModel.getList().get(position).setSelect(false);
                } else {
                    viewModel.getList().get(position).setSelect(true);
                }
                adapter.notifyDataSetChanged();
                buttonSelect();
            }
        });
        // Edits to a row's price, inventory or commission fields can change the result of hasSize,
        // so the publish button is re-evaluated on every change.
        adapter.setEditChangeListener(new GoodsSizeAdapter.EditChangeListener() {
            @Override
            public void onEditChanged() {
                buttonSelect();
            }
        });
        container.refreshLayout.setEnableAutoLoadMore(false);
        //上拉加载
        container.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout event) {
                // hasNextPage comes from the view model after the previous response. When it is
                // false, load-more is disabled until a pull-to-refresh turns it back on.
                if (viewModel.hasNextPage) {
                    viewModel.pageNo++;
                    sizeReq();
                } else {
                    container.refreshLayout.finishLoadMore();
                    container.refreshLayout.setEnableLoadMore(false);
                }
            }
        });
        //下拉刷新
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout event) {
                //重新加载列表
                viewModel.pageNo = 1;
                sizeReq();
                // Re-enables load-more, because onLoadMore may have disabled it after reaching the
                // last page.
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

        // The three pick-point buttons share one pattern: after toggle, the checked state decides
        // whether point 1, 2 or 3 is added to or removed from pickIds.
        container.actareaRadioBtn1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                container.actareaRadioBtn1.toggle();
                if (container.actareaRadioBtn1.isChecked()) {
                    addDeal(1);
                } else {
                    minDeal(1);
                }
                buttonSelect();
            }
        });

        container.actareaRadioBtn2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                container.actareaRadioBtn2.toggle();
                if (container.actareaRadioBtn2.isChecked()) {
                    addDeal(2);
                } else {
                    minDeal(2);
                }
                buttonSelect();
            }
        });

        container.actareaRadioBtn3.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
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

    //添加自提点
    private void addDeal(int id) {
        for (int i = 0; i < pickIds.size(); i++) {
            if (id == pickIds.get(i)) {
                return;
            }
        }
        pickIds.add(id);
    }

    //移除自提点
    private void minDeal(int id) {
        // Because addDeal keeps ids unique, there is at most one match and it is removed. The call
        // does nothing when the id is absent.
        for (int i = 0; i < pickIds.size(); i++) {
            if (id == pickIds.get(i)) {
                pickIds.remove(i);
            }
        }
    }

    /**
     * 初始化状态栏
     */
    private void initState() {
        ConstraintLayout.LayoutParams mParams1 = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The top margin adds BarUtils.getStatusBarHeight() to the 8dp gap. For example, at a density of 3, each 8dp is
        // 24px.
        mParams1.setMargins(AutoSizeUtils.dp2px(container, 8),
                BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(mParams1);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // Distribution starts off. The slide listener below and onSuccess are the only places that
        // change it.
        conductIsOpen = false;
        container.sldeButton.setOnSlideButtonChangeListener(new SlideButton.SlideButtonChangeListener() {
            @Override
            public void onSlideChanged(SlideButton buttonView, boolean isOpen) {
                conductIsOpen = isOpen;
                // The slide listener uses adapter, which init creates. Turning distribution on or
                // off switches the adapter's edit mode, shows or hides the commission ratio group,
                // and changes which fields hasSize requires.
                adapter.setEditMode(isOpen);
                if (isOpen) {
                    container.conductLayout1222.setVisibility(android.view.View.VISIBLE);
                } else {
                    container.conductLayout1222.setVisibility(android.view.View.GONE);
                }
                buttonSelect();
            }

            @Override
            public void onSlideComplete() {

            }
        });
        container.userRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // userRadioBtn1 sends userJoin 0 and userRadioBtn2 sends 1, matching how onSuccess restores
            // userJoins.
            if (checkedId == R.id.userRadioBtn1) {
                userType = 0;
            } else if (checkedId == R.id.userRadioBtn2) {
                userType = 1;
            }
            buttonSelect();
        });
        container.scaleRadioGroup222.setOnCheckedChangeListener((group, checkedId) -> {
            // scaleRadioBtn1222 maps to conductType 2 and scaleRadioBtn2222 to 1. onSuccess uses the
            // same mapping when it restores commType.
            if (checkedId == R.id.scaleRadioBtn1222) {
                conductType = 2;
            } else if (checkedId == R.id.scaleRadioBtn2222) {
                conductType = 1;
            }
            buttonSelect();
        });

    }

    /**
     * rightBtn's selected state is kept by buttonSelect, so taps while required inputs are missing
     * are ignored.
     */
    public void onConfirm() {
        if (container.rightBtn.isSelected()) {
            launchReq();
        }
    }

    /**
     * 启动活动
     */
    private void launchReq() {
        // Gson gives a JSON array such as "[1,3]". The substring drops the brackets to send "1,3",
        // and an empty list becomes "".
        String pick = com.blankj.utilcode.util.GsonUtils.toJson(pickIds);
        LogUtils.e("pickIds:" + pick);
        pick = pick.substring(1, pick.length() - 1);
        LogUtils.e("pickIds处理后:" + pick);
        Map<String, String> map = new HashMap<>();
        map.put("spnorId", spId);
        map.put("agencyType", agencyType + "");
        map.put("templateId", templateId + "");
        map.put("pickId", pick + "");
        map.put("postType", "0");
        map.put("goodsId", goodsId);
        map.put("sid", StoreSession.getUserId());
        map.put("title", container.actNameEdit.getText().toString());
        map.put("type", "1");
        map.put("activityNum", "0");
        map.put("activityDay", "0");
        // -1 is sent as "0". postType, type, activityNum, activityDay and bargain are fixed values
        // in this request.
        map.put("knife", knife == -1 ? "0" : (knife+""));
        map.put("bargain", "0");
        map.put("userJoin", userType + "");
        map.put("divideType", conductType + "");
        map.put("WhetherToSell", conductIsOpen ? "1" : "0");
        //如果规格被选中
        List<ActSizeBean.ActivityBean> activityBeans = new ArrayList<>();
        if(viewModel.getList().size()>0){
            for (int i = 0; i < viewModel.getList().size(); i++) {
                ActSizeBean.ActivityBean activityBean = new ActSizeBean.ActivityBean();
                if (viewModel.getList().get(i).isSelect()) {
                    activityBean.setId(viewModel.getList().get(i).getId());
                    // If any selected row has an activity price that CommonUtils.isNumber rejects,
                    // a toast is shown and the method returns before any request is built, so
                    // nothing is sent.
                    if (CommonUtils.isNumber(adapter.activityPriceMap.get(i))) {
                        activityBean.setActivityPrice(adapter.activityPriceMap.get(i));
                    } else {
                        LogUtils.e("不是价格格式");
                        ToastUtils.showShort("请输入正确的活动价格");
                        return;
                    }
                    activityBean.setPrice(adapter.goodsPriceMap.get(i));
                    activityBean.setSpnorNumber(adapter.inventoryMap.get(i));
                    if (conductIsOpen) {
                        activityBean.setCommType(conductType + "");
                        activityBean.setCommPrice(adapter.commissionPriceMap.get(i));
                    }
                    activityBeans.add(activityBean);
                }
            }
            // spetList is added only when the list has rows. If no row is selected it is the JSON
            // "[]", but buttonSelect already blocks that case through hasSize.
            String str = com.blankj.utilcode.util.GsonUtils.toJson(activityBeans);
            map.put("spetList", str);
        }
        // The response goes to viewModel.launchListener. This presenter's onSuccess handles result
        // 3 by opening the success page.
        HttpBaseApi<CommonResultBean> api = new LaunchActApi(viewModel.launchListener, container, map);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void onAreaDialog() {
        areaDialog();
    }

    //弹出dialog
    private void areaDialog() {
        // Position 0 in the items list means nationwide (agencyType 0) and position 1 means
        // same-city (agencyType 1). onItemSelected depends on this order.
        List<String> items = new ArrayList<>();
        items.add("全国");
        items.add("同城");
        CheckCategoryDialog dialog = new CheckCategoryDialog();
        dialog.setup(container);
        dialog.setContent("选择发布地区");
        dialog.setItems(items);
        dialog.setListener(new CheckCategoryDialog.CheckCategoryListener() {
            @Override
            public void onItemSelected(int position) {
                container.actareaPostageLayout.setVisibility(View.VISIBLE);
                // Nationwide shows the postage-template entry and hides the pick-point buttons.
                // Same-city does the reverse, so hasSetPostage then requires at least one pick
                // point instead of a template.
                if (position == 0) {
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
        // The postage view's click listener is set again each time the dialog opens. It opens the
        // postage template page, whose choice comes back through onGetMessage.
        container.actPostageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/goto/act/postage/act")
                        .navigation();
            }
        });
    }

    /**
     * 网络请求规格数据
     */
    private void sizeReq() {
        // pageNumber follows viewModel.pageNo, which load-more increments and refresh resets to 1.
        // The response goes to viewModel.sizeListener, which reports back through onSuccess(1) or
        // onError.
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("pageNumber", viewModel.pageNo + "");
        map.put("stId", "1");
        HttpBaseApi<GoodsSizeListResult> api = new GoodsSizeListApi(viewModel.sizeListener, container,
                map);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        LogUtils.d(":eventBus回调");
        // Ignores null messages, messages without a goods name, and messages flagged as main. For
        // the rest, the message type becomes templateId and the name is shown as the chosen
        // postage template.
        if (messageWrap == null || messageWrap.getGoods_name() == null || messageWrap.isMain()) {
            return;
        }
        templateId = messageWrap.getType();
        container.actareaValueText.setText(messageWrap.getGoods_name());
        buttonSelect();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(int t) {
        // Result 1 means the spec list and goods header are loaded; result 3 means the launch
        // succeeded.
        if (t == 1) {
            if (viewModel.getGoodsMapBean() != null) {
                ImageLoader.loadRoundedUrl(container, viewModel.getGoodsMapBean().getGoods_url(), container.goodsImg);
                container.goodsName.setText(viewModel.getGoodsMapBean().getGoods_name());
                container.goodsPrice.setText("价格：" + "¥" + viewModel.getGoodsMapBean().getGoods_price());
                container.goodsStock.setText("总库存：" + viewModel.getGoodsMapBean().getGoods_inventory());
                container.goodsTime.setText("上传时间：" + viewModel.getGoodsMapBean().getCreat_time());
                // Restores distribution from the goods data. A commType of "1" checks
                // scaleRadioBtn2222, and anything else checks scaleRadioBtn1222. The group
                // listener then sets conductType to match.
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
                // Signs 1 marks an activity that already exists. Its saved title, area, pick
                // points and user-join choice are restored, then the related inputs are disabled
                // and failEnableView is shown.
                if (viewModel.getGoodsMapBean().getSigns() == 1) {
                    container.actNameEdit.setText(viewModel.getGoodsMapBean().getSpName());
                    if (viewModel.getGoodsMapBean().getTimestate().equals("0")) {
                        container.actareaPostageLayout.setVisibility(View.GONE);
                        container.actPostageView.setVisibility(View.VISIBLE);
                        container.areaValueText.setText("全国");
                        container.actareaValueText.setText(viewModel.getGoodsMapBean().getPostageName());
                    } else {
                        container.areaValueText.setText("同城");
                        container.actareaPostageLayout.setVisibility(View.VISIBLE);
                        container.actPostageView.setVisibility(View.GONE);
                        // Pick_id is a comma-separated list such as "1,3", which checks buttons 1
                        // and 3; other values are ignored. setChecked does not fire the click
                        // listeners, so pickIds is not filled here. In this branch buttonSelect
                        // checks only hasSize.
                        String[] ss = viewModel.getGoodsMapBean().getPick_id().split(",");
                        if (ss.length > 0) {
                            for (String s : ss) {
                                switch (s) {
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
            // The spec section is hidden when the list is empty. After any successful load, both
            // refresh indicators are stopped and the normal content view is restored.
            if (viewModel.getList().size() > 0) {
                container.singleSizeLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                container.singleSizeLayout.setVisibility(View.GONE);
            }
            container.refreshLayout.finishLoadMore();
            container.refreshLayout.finishRefresh();
            container.varyViewHelper.restore();
        } else if (t == 3) {
            // After a successful launch, the success page opens with type 5 and this activity
            // finishes.
            ARouter.getInstance()
                    .build("/goto/success/act")
                    .withInt("type", 5)
                    .navigation();
            container.finish();
        }
    }

    //是否选择了地域
    private boolean hasSetPostage() {
        if (agencyType == -1) {
            return false;
        }
        if (agencyType == 0) {
            if (templateId != -1) {
                return true;
            }
            return false;
        } else {
            if (pickIds.size() > 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 根据填写情况更新发布按钮状态
     */
    private void buttonSelect() {
        // For an existing activity (signs 1), only the spec rows decide readiness, since the other
        // inputs are locked. Otherwise, readiness also needs the area and its postage or pick
        // points, a user-join choice and a non-empty title. When distribution is on, a commission
        // ratio choice is required as well.
        if (viewModel.getGoodsMapBean() != null && viewModel.getGoodsMapBean().getSigns() == 1) {
            if (hasSize()) {
                container.rightBtn.setSelected(true);
            } else {
                container.rightBtn.setSelected(false);
            }
        } else {
            if (conductIsOpen) {
                if (hasSetPostage() &&
                        container.scaleRadioGroup222.getCheckedRadioButtonId() != -1 && container.userRadioGroup.getCheckedRadioButtonId() != -1 &&
                        hasSize() && !TextUtils.isEmpty(container.actNameEdit.getText().toString())) {
                    container.rightBtn.setSelected(true);
                } else {
                    container.rightBtn.setSelected(false);
                }
            } else {
                if (hasSetPostage() &&
                        container.userRadioGroup.getCheckedRadioButtonId() != -1 &&
                        hasSize() && !TextUtils.isEmpty(container.actNameEdit.getText().toString())) {
                    container.rightBtn.setSelected(true);
                } else {
                    container.rightBtn.setSelected(false);
                }
            }
        }

    }

    /**
     * Returns false as soon as any selected row lacks an activity price, goods price or inventory,
     * or lacks a commission while distribution is on. Unselected rows are not checked. For
     * example, rows A (selected, all filled) and B (unselected, empty) give true. If nothing is
     * selected, or the list is empty, the result is false.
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

}
