/*
 * Drives a screen that sets up and publishes a like-collecting activity for one goods item. It
 * reads goodsId and spId from the launching intent, pages in the item's size list with sizeReq,
 * and fills the form in onSuccess. Every listener, dialog and EventBus callback writes into the
 * presenter's public fields and then calls buttonSelect, which marks rightBtn selected only when
 * the form is complete. onConfirm calls launchReq only while rightBtn is selected, and launchReq
 * packs the fields and each selected size row into a request. onAttach registers with EventBus and
 * onDetach unregisters, so the two must pair.
 */
package com.elnelia.merchant_platform.core.act.doLike;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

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
import com.elnelia.merchant_platform.core.act.singleBuy.GoodsSizeAdapter;
import com.elnelia.merchant_platform.core.act.singleBuy.GoodsSizeListApi;
import com.elnelia.merchant_platform.core.act.singleBuy.LaunchActApi;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.SlideButton;
import com.elnelia.merchant_platform.widget.dialog.CheckCategoryDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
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

/**
 * 要业务交互，获取数据，交给presenter处理
 */
public class DoLikePresenter extends BasePresenter<DoLikeView, DoLikeActivity> {

    /**
     * Stays -1 until the area dialog picks an option: 0 for the first item (全国), 1 for the second
     * (同城). hasSetPostage reads it, and launchReq sends it as agencyType.
     */
    public int agencyType = -1; //确定地区模板类型
    /**
     * Stays -1 until onGetMessage receives a non-main MessageWrap. When agencyType is 0,
     * hasSetPostage needs it set.
     */
    public int templateId = -1; //地区模板id
    public int pickId = 0; //地区id
    /**
     * Both come from intent extras in init. sizeReq sends goodsId, and launchReq sends goodsId and
     * spId as spnorId.
     */
    public String goodsId, spId;
    /**
     * Created in init. hasSize and launchReq read its per-position price, inventory and commission
     * maps by row index.
     */
    public GoodsSizeAdapter adapter;
    /**
     * Holds the position chosen in onLikeType: 0 or 1, or -1 before any choice. buttonSelect
     * requires it and launchReq sends it.
     */
    public int knife = -1; //0满赞，1排名
    /**
     * Mirrors the slide button. When true, the scale radio group and per-row commission prices
     * become required and are sent.
     */
    public boolean conductIsOpen;
    /**
     * 0 for user_radio_btn1 and 1 for user_radio_btn2, sent as userJoin. Its default 0 does not
     * count as a choice, because buttonSelect checks the group's checked id.
     */
    public int userType;
    /**
     * 2 for scale_radio_btn1222 and 1 for scale_radio_btn2222, sent as divideType and as each
     * selected row's commType.
     */
    public int conductType;
    /**
     * Holds the same-city ids 1 to 3 whose boxes are checked, with no duplicates. onAttach creates
     * it before init installs the box listeners.
     */
    public List<Integer> pickIds;

    public DoLikePresenter(DoLikeActivity context, DoLikeView viewModel) {
        super(context, viewModel);
    }


    private void areaDialog() {
        List<String> items = new ArrayList<>();
        items.add("全国");
        items.add("同城");

        CheckCategoryDialog dialog = new CheckCategoryDialog();
        dialog.setup(container);
        dialog.setContent("选择发布地区");
        dialog.setItems(items);
        // Choosing either option swaps which panel is visible: the first shows actPostageView for
        // a template and hides the id boxes, the second does the reverse. Every choice then
        // revalidates the form.
        dialog.setListener(position -> {
            container.actareaPostageLayout.setVisibility(View.VISIBLE);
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
        });
        dialog.show();

        // This listener is set again each time the dialog opens. It only navigates to the postage
        // route; templateId is set only in onGetMessage.
        container.actPostageView.setOnClickListener(v -> ARouter.getInstance().build("/goto/act/postage/act")
                .navigation());
    }


    @Override
    public void onAttach() {
        //右边按钮
        container.rightBtn.setBackgroundResource(R.drawable.bg_button_drawable);
        container.rightBtn.setText("立即发布");
        container.rightBtn.setVisibility(View.VISIBLE);
        pickIds = new ArrayList<>();

        // The subscriber must be registered before it can receive the MessageWrap that sets
        // templateId.
        EventBus.getDefault().register(this);

        // The order matters: init stores goodsId from the intent, and sizeReq sends it, so the
        // first page is requested last.
        initState();
        initListener();
        init();
        sizeReq();
    }


    /**
     * Runs on the main thread because it writes to views. Null wraps, wraps with a null goods name
     * and main wraps are ignored; any other wrap supplies templateId through getType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        LogUtils.d(":eventBus回调");
        if (wrap == null) return;
        if (wrap.getGoods_name() == null) {
            return;
        }
        if (!wrap.isMain()) {
            templateId = wrap.getType();
            container.actareaValueText.setText(wrap.getGoods_name());
            buttonSelect();
        }
    }

    /**
     * A linear scan keeps the list duplicate-free. The comparison unboxes the stored Integer, so
     * ids match by value; for example, adding 2 twice leaves one 2.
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
     * remove is called with an int index, so it removes by position, not by the value.
     */
    private void minDeal(int id) {
        for (int i = 0; i < pickIds.size(); i++) {
            if (id == pickIds.get(i)) {
                pickIds.remove(i);
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private void init() {
        // getStringExtra returns null when the extra is absent, and that null then goes into the
        // request maps.
        goodsId = container.getIntent().getStringExtra("goodsId");
        spId = container.getIntent().getStringExtra("spId");

        container.sizeRecyclerView.setLayoutManager(new LinearLayoutManager(container));
        container.sizeRecyclerView.setHasFixedSize(true);
        container.sizeRecyclerView.setNestedScrollingEnabled(false);

        // The adapter shares viewModel's list, so the select flags flipped in place below show up
        // after notifyDataSetChanged.
        adapter = new GoodsSizeAdapter(viewModel.getList());
        container.sizeRecyclerView.setAdapter(adapter);

        // item的点击事件
        adapter.addChildClickViewIds(new int[]{R.id.isSelectImgBtn});
        // Tapping the select button flips that row's isSelect. The whole list is redrawn and the
        // form revalidated, because hasSize depends on the selection.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.isSelectImgBtn) {
                if (viewModel.getList().get(position).isSelect()) {
                    viewModel.getList().get(position).setSelect(false);
                } else {
                    viewModel.getList().get(position).setSelect(true);
                }
                adapter.notifyDataSetChanged();
                buttonSelect();
            }
        });

        // Edits inside a row's price or inventory fields also revalidate the form, since hasSize
        // checks those values.
        adapter.setEditChangeListener(() -> {
            buttonSelect();
        });
        // Auto load-more is off, so the next page loads only on an explicit pull-up.
        container.refreshLayout.setEnableAutoLoadMore(false);
        container.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> { //上拉加载
            // pageNo is raised before the request. onError lowers it again if a page after the
            // first fails. With no next page, load-more is closed and disabled until a pull-down
            // refresh turns it back on.
            if (viewModel.hasNextPage) {
                viewModel.pageNo = viewModel.pageNo + 1;
                sizeReq();
            } else {
                container.refreshLayout.finishLoadMore();
                container.refreshLayout.setEnableLoadMore(false);
            }
        });

        container.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> { //下拉刷新
            // A refresh restarts from page 1 and re-enables load-more, which the last-page branch
            // above may have disabled.
            viewModel.pageNo = 1;
            sizeReq();
            container.refreshLayout.setEnableLoadMore(true);
        });

        // The three text watchers revalidate on every change, including text set in code by
        // onSuccess.
        container.actNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                buttonSelect();
            }
        });
        container.doLikeNumEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                buttonSelect();
            }
        });
        container.helpLikeNumEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                buttonSelect();
            }
        });
        container.actareaRadioBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's checked state after toggle decides whether id 1 is added to or removed
                // from pickIds. The other two boxes do the same for ids 2 and 3.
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


    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(int type) {
        // Type 1 shows the goods details and the size page. Type 3 opens the success route with
        // type 5 and closes this screen.
        if (type == 1) {
            if (viewModel.getGoodsMapBean() != null) {
                ImageLoader.loadRoundedUrl(container, viewModel.getGoodsMapBean().getGoods_url(), container.goodsImg);
                container.goodsName.setText(viewModel.getGoodsMapBean().getGoods_name());
                container.goodsPrice.setText("价格：¥" + viewModel.getGoodsMapBean().getGoods_price());
                container.goodsStock.setText("总库存：" + viewModel.getGoodsMapBean().getGoods_inventory());
                container.goodsTime.setText("上传时间：" + viewModel.getGoodsMapBean().getCreat_time());

                // whetherSell 1 restores distribution mode: slider open, adapter in edit mode,
                // commission panel shown. setChecked fires the scale group's listener, so commType
                // "1" leads to conductType 1 and any other value leads to 2.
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

                // signs 1 restores an existing activity into the form and then locks every editor.
                // From then on buttonSelect checks only hasSize.
                if (viewModel.getGoodsMapBean().getSigns() == 1) {

                    container.actNameEdit.setText(viewModel.getGoodsMapBean().getSpName());

                    // timestate "0" restores the first area option with its postage name. Any
                    // other value restores the second option and checks boxes from pick_id.
                    if (viewModel.getGoodsMapBean().getTimestate().equals("0")) {
                        container.actareaPostageLayout.setVisibility(View.GONE);
                        container.actPostageView.setVisibility(View.VISIBLE);
                        container.areaValueText.setText("全国");
                        container.actareaValueText.setText(viewModel.getGoodsMapBean().getPostageName());
                    } else {
                        container.areaValueText.setText("同城");
                        container.actareaPostageLayout.setVisibility(View.VISIBLE);
                        container.actPostageView.setVisibility(View.GONE);
                        // For example, pick_id "1,3" checks boxes 1 and 3, and unknown parts are
                        // skipped. setChecked here does not go through the click listeners, so
                        // pickIds is left as it was.
                        String[] ds = viewModel.getGoodsMapBean().getPick_id().split(",");
                        if (ds.length > 0) {
                            for (String s : ds) {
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

                    // userJoins "0" checks btn1, so the group listener sets userType 0. Any other
                    // value checks btn2, giving 1.
                    if (viewModel.getGoodsMapBean().getUserJoins().equals("0")) {
                        container.userRadioBtn1.setChecked(true);
                    } else {
                        container.userRadioBtn2.setChecked(true);
                    }

                    if (!TextUtils.isEmpty(viewModel.getGoodsMapBean().getHelpCount())) {
                        container.helpLikeNumEdit.setText(viewModel.getGoodsMapBean().getHelpCount() + "");
                    }
                    if (!TextUtils.isEmpty(viewModel.getGoodsMapBean().getActivityNum())) {
                        container.doLikeNumEdit.setText(viewModel.getGoodsMapBean().getActivityNum() + "");
                    }
                    if (!TextUtils.isEmpty(viewModel.getGoodsMapBean().getActivityName())) {
                        container.ruleValueText.setText(viewModel.getGoodsMapBean().getActivityName());
                    }

                    // The disabled controls keep their restored values, and failEnableView is
                    // shown over the form.
                    container.detailRuleBtn.setEnabled(false);
                    container.doLikeNumEdit.setEnabled(false);
                    container.helpLikeNumEdit.setEnabled(false);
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

            //尺寸列表
            if (viewModel.getList().size() > 0) {
                // The size section is shown only when the list has rows. The shared list is
                // redrawn in place.
                container.singleSizeLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                container.singleSizeLayout.setVisibility(View.GONE);
            }


            // Both refresh states are ended and the vary helper is restored after every type-1
            // success, whatever the page.
            container.refreshLayout.finishLoadMore();
            container.refreshLayout.finishRefresh();
            container.varyViewHelper.restore();

        } else if (type == 3) {
            ARouter.getInstance().build("/goto/success/act").withInt("type", 5).navigation();
            container.finish();
        }
    }

    @Override
    public void onError(int type) {
        // This undoes the pageNo increment made before a load-more. For example, a failed page 3
        // sets pageNo back to 2, so the next pull asks for page 3 again. Page 1 is never lowered.
        if (type == 1 && viewModel.pageNo > 1) {
            viewModel.pageNo--;
        }
        container.refreshLayout.finishLoadMore();
        container.refreshLayout.finishRefresh();
    }

    @Override
    public void onDetach() {
        // Pairs with the register call in onAttach.
        EventBus.getDefault().unregister(this);
    }

    private void initState() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The top margin is the status bar height plus 8dp, so the back button sits below the
        // status bar. Left and bottom are 8dp and right is 0.
        lp.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(lp);

    }

    private void initListener() {

        // Reset before the listener is attached. onSuccess may later open the slider from server
        // data.
        conductIsOpen = false;
        container.sldeButton.setOnSlideButtonChangeListener(new SlideButton.SlideButtonChangeListener() {
            @Override
            public void onSlideStart() {

            }

            @Override
            public void onChanged(SlideButton view, boolean open) {
                // Opening the slider turns on adapter edit mode and shows the commission panel.
                // Closing it hides the panel, and hasSize stops checking commission prices.
                conductIsOpen = open;
                adapter.setEditMode(open);
                if (open) {
                    container.conductLayout1222.setVisibility(View.VISIBLE);
                } else {
                    container.conductLayout1222.setVisibility(View.GONE);
                }
                buttonSelect();
            }
        });
        container.userRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Ids outside the two buttons leave userType unchanged.
            if (checkedId == R.id.user_radio_btn1) {
                userType = 0;
            } else if (checkedId == R.id.user_radio_btn2) {
                userType = 1;
            }
            buttonSelect();
        });
        container.scaleRadioGroup222.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.scale_radio_btn1222) {
                conductType = 2;
            } else if (checkedId == R.id.scale_radio_btn2222) {
                conductType = 1;
            }
            buttonSelect();
        });
    }


    //满赞规则
    public void onLikeType() {
        // The chosen position becomes knife directly: 0 for 满赞, 1 for 排名. Choosing 1 switches the
        // number field's hint to ask for a rank instead of a count.
        List<String> items = new ArrayList<>();
        items.add("满赞");
        items.add("排名");

        CheckCategoryDialog dialog = new CheckCategoryDialog();
        dialog.setup(container);
        dialog.setItems(items);
        dialog.setListener(position -> {
            knife = position;
            container.ruleValueText.setText(items.get(position));
            if (position == 1) {
                container.doLikeNumEdit.setHint("请您输入集赞所需排名");
            } else {
                container.doLikeNumEdit.setHint("请您输入集赞所需数量");
            }
            buttonSelect();
        });
        dialog.setContent("选择集赞方式");
        dialog.show();
    }

    public void onArea() {
        areaDialog();
    }

    public void onConfirm() {
        // rightBtn's selected state is the completeness flag kept by buttonSelect, so it is the
        // only gate before sending.
        if (container.rightBtn.isSelected()) {
            launchReq();
        } else {
            ToastUtils.showShort("请完善信息");
        }
    }

    private void launchReq() {
        String s = GsonUtils.toJson(pickIds);
        LogUtils.e("pickIds:" + s);
        // 去掉JSON数组两端的括号
        String pick_id = s.substring(1, s.length() - 1);
        LogUtils.e("pickIds处理后:" + pick_id);

        Map<String, String> params = new HashMap<>();
        params.put("spnorId", spId);
        params.put("agencyType", "" + agencyType);
        params.put("templateId", "" + templateId);
        params.put("pickId", "" + pick_id);
        // postType, type and activityDay are fixed here. sid comes from StoreSession.
        params.put("postType", "0");
        params.put("goodsId", goodsId);
        params.put("sid", StoreSession.getUserId());
        params.put("title", container.actNameEdit.getText().toString());
        params.put("type", "2");
        params.put("activityNum", container.doLikeNumEdit.getText().toString());
        params.put("activityDay", "0");
        params.put("knife", "" + knife);
        params.put("bargain", container.helpLikeNumEdit.getText().toString());
        params.put("userJoin", "" + userType);
        params.put("divideType", "" + conductType);
        params.put("WhetherToSell", conductIsOpen ? "1" : "0");

        List<ActSizeBean.ActivityBean> beans = new ArrayList<>();
        // Rows are matched to the adapter maps by position i. One selected row whose activity
        // price fails CommonUtils.isNumber aborts the launch with a toast before any request.
        // Commission fields are added only in distribution mode, and spetList is sent only when
        // the list has rows.
        if (viewModel.getList().size() > 0) {
            for (int i = 0; i < viewModel.getList().size(); i++) {
                ActSizeBean.ActivityBean activityBean = new ActSizeBean.ActivityBean();
                if (viewModel.getList().get(i).isSelect()) {
                    activityBean.setId(viewModel.getList().get(i).getId());

                    if (!CommonUtils.isNumber(adapter.activityPriceMap.get(i))) {
                        LogUtils.e("不是价格格式");
                        ToastUtils.showShort("请输入正确的活动价格");
                        return;
                    }
                    activityBean.setActivityPrice(adapter.activityPriceMap.get(i));
                    activityBean.setPrice(adapter.goodsPriceMap.get(i));
                    activityBean.setSpnorNumber(adapter.inventoryMap.get(i));
                    if (conductIsOpen) {
                        activityBean.setCommType("" + conductType);
                        activityBean.setCommPrice(adapter.commissionPriceMap.get(i));
                    }
                    beans.add(activityBean);
                }
            }

            params.put("spetList", GsonUtils.toJson(beans));
        }

        // The request shows a progress indicator. Its result goes to viewModel.launchListener.
        HttpBaseApi<CommonResultBean> api = new LaunchActApi(viewModel.launchListener, container, params);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * The single completeness gate, called after every input change. An existing activity (signs
     * 1) needs only valid sizes. Otherwise postage, knife, three texts, the user group and hasSize
     * are required, plus the scale group when distribution is open.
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
                if (hasSetPostage() &&
                        knife != -1 &&
                        !TextUtils.isEmpty(container.doLikeNumEdit.getText().toString()) &&
                        !TextUtils.isEmpty(container.helpLikeNumEdit.getText().toString()) &&
                        !TextUtils.isEmpty(container.actNameEdit.getText().toString()) &&
                        container.userRadioGroup.getCheckedRadioButtonId() != -1 &&
                        container.scaleRadioGroup222.getCheckedRadioButtonId() != -1 &&
                        hasSize()
                ) {
                    container.rightBtn.setSelected(true);
                } else {
                    container.rightBtn.setSelected(false);
                }
            } else {
                if (hasSetPostage() &&
                        knife != -1 &&
                        !TextUtils.isEmpty(container.doLikeNumEdit.getText().toString()) &&
                        !TextUtils.isEmpty(container.helpLikeNumEdit.getText().toString()) &&
                        !TextUtils.isEmpty(container.actNameEdit.getText().toString()) &&
                        container.userRadioGroup.getCheckedRadioButtonId() != -1 &&
                        hasSize()
                ) {
                    container.rightBtn.setSelected(true);
                } else {
                    container.rightBtn.setSelected(false);
                }
            }
        }
    }

    /**
     * For example, agencyType 1 with pickIds [2] returns true, and agencyType 0 with templateId -1
     * returns false. Any agencyType other than -1 and 0 is treated like the second area option.
     */
    private boolean hasSetPostage() {
        if (agencyType == -1) {
            return false;
        }

        if (agencyType == 0) { //全国
            if (templateId == -1) {
                return false;
            } else {
                return true;
            }
        } else { //同城
            if (pickIds.size() > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * The first pass fails when any selected row has an empty activity price, goods price or
     * inventory, or an empty commission price in distribution mode. A missing map entry counts as
     * empty. The second pass then needs at least one selected row; for example, one filled
     * selected row plus an empty unselected row returns true. An empty list returns false.
     */
    private boolean hasSize() {
        if (viewModel.getList().size() > 0) {
            for (int i = 0; i < viewModel.getList().size(); i++) {
                if (TextUtils.isEmpty(adapter.activityPriceMap.get(i))) {
                    if (viewModel.getList().get(i).isSelect()) {
                        return false;
                    }
                }
                if (TextUtils.isEmpty(adapter.goodsPriceMap.get(i))) {
                    if (viewModel.getList().get(i).isSelect()) {
                        return false;
                    }
                }
                if (TextUtils.isEmpty(adapter.inventoryMap.get(i))) {
                    if (viewModel.getList().get(i).isSelect()) {
                        return false;
                    }
                }
                if (conductIsOpen) {
                    if (TextUtils.isEmpty(adapter.commissionPriceMap.get(i))) {
                        if (viewModel.getList().get(i).isSelect()) {
                            return false;
                        }
                    }
                }
            }

            for (int i = 0; i < viewModel.getList().size(); i++) {
                if (viewModel.getList().get(i).isSelect()) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    private void sizeReq() {
        // pageNumber follows viewModel.pageNo, which the refresh and load-more handlers set before
        // calling this. stId is fixed at "2".
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("pageNumber", viewModel.pageNo + "");
        params.put("stId", "2");
        HttpBaseApi<GoodsSizeListResult> api = new GoodsSizeListApi(viewModel.sizeListener, container, params);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
