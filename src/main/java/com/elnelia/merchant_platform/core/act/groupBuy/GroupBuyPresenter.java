/*
 * Drives the screen where a merchant sets up a group-buy activity for one product: it loads the
 * product's spec list page by page, fills the form, and posts the finished activity. onAttach
 * wires listeners, reads spId and goodsId from the launching intent, then requests the first spec
 * page. Each edit, toggle, dialog choice or EventBus template pick calls buttonSelect, which
 * stores the form's validity in rightBtn's selected state. onConfirm uses that flag to decide
 * whether launchReq may send the request. Network results come back through onSuccess and onError,
 * keyed by an int type.
 */
package com.elnelia.merchant_platform.core.act.groupBuy;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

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

import app.image.ImageLoader;
import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;

import com.alibaba.android.arouter.launcher.ARouter;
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

/**
 * The container and viewModel members used throughout are inherited from BasePresenter; container
 * is the GroupBuyActivity and supplies every view touched here.
 */
public class GroupBuyPresenter extends BasePresenter<GroupBuyView, GroupBuyActivity> {
    public String spId;
    public String goodsId;
    public GoodsSizeAdapter adapter;
    /**
     * True while the slide switch is open. It adds the commission rules to validation and to the
     * request, and is sent as WhetherToSell.
     */
    public boolean conductIsOpen;
    /**
     * Starts at -1 (unset), which makes hasSetPostage fail. The area dialog sets it to 0 or 1.
     */
    public int agencyType = -1;//0:全国 1:同城
    /**
     * Stays -1 until onGetMessage receives a non-main message.
     */
    public int templateId = -1;// 前面type是0
    /**
     * Holds the checked same-city pickup ids (1, 2 or 3). addDeal keeps each id at most once, and
     * launchReq sends the list as a comma-separated string.
     */
    public List<Integer> pickIds;// 前面type是1 提货点id

    public int pickId = 0;
    /**
     * Never changed in this class, so launchReq always sends knife as "-1".
     */
    public int knife = -1;

    /**
     * Set to 0 for user_radioBtn1 and 1 for user_radioBtn2, then sent as userJoin.
     */
    public int userType;
    /**
     * The mapping is reversed from the button names: scaleRadioBtn1222 gives 2 and
     * scaleRadioBtn2222 gives 1. It is sent as divideType and as each spec's commType.
     */
    public int conductType;

    public GroupBuyPresenter(GroupBuyActivity groupBuyActivity, GroupBuyView groupBuyView) {
        super(groupBuyActivity, groupBuyView);
    }

    @Override
    public void onAttach() {
        EventBus.getDefault().register(this);

        // The right title button doubles as the publish button. Its selected state is the validity
        // flag read by onConfirm.
        container.rightBtn.setBackgroundResource(R.drawable.id_btn_registry_bg);
        container.rightBtn.setText("立即发布");
        container.rightBtn.setVisibility(View.VISIBLE);
        pickIds = new ArrayList<>();
        // Order matters because init() is what reads goodsId from the intent. The emptiness check
        // below must therefore come after it.
        initState();
        initListener();
        init();
        // Without a goodsId no spec request is made, so the list stays empty and hasSize keeps
        // publishing disabled.
        if (TextUtils.isEmpty(goodsId)) {
            LogUtils.e("goodsId is null");
            return;
        }
        sizeReq();
    }

    @Override
    public void onDetach() {
        // Undoes the register call in onAttach, so events stop reaching this presenter once it is
        // detached.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        LogUtils.d(":eventBus回调");
        if (wrap == null) return;
        // Messages without a name are ignored, so templateId only changes when there is also text
        // to show in actareaValueText.
        if (wrap.getGoods_name() == null) return;
        // Only non-main messages carry a postage template. Their type field is taken as the
        // template id, which satisfies hasSetPostage when agencyType is 0.
        if (!wrap.isMain()) {//获取模版
            templateId = wrap.getType();
            container.actareaValueText.setText(wrap.getGoods_name());
            buttonSelect();
        }
    }

    /* 规格数据回调 */
    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(int type) {
        if (type == 1) {

            if (viewModel.getGoodsMapBean() != null) {
                //图片
                ImageLoader.loadUrl(container, viewModel.getGoodsMapBean().getGoods_url(), container.goodsImg);
                //商品名称
                container.goodsName.setText(viewModel.getGoodsMapBean().getGoods_name());
                //价格
                container.goodsPrice.setText("价格：¥" + viewModel.getGoodsMapBean().getGoods_price());
                //总库存
                container.goodsStock.setText("总库存：" + viewModel.getGoodsMapBean().getGoods_inventory());
                //时间
                container.goodsTime.setText("上传时间：" + viewModel.getGoodsMapBean().getCreat_time());

                // Mirrors what the slide listener does, setting the switch, the adapter edit mode
                // and conductIsOpen directly. A commType of "1" restores scaleRadioBtn2222,
                // matching conductType 1.
                if (viewModel.getGoodsMapBean().getWhetherSell() == 1) {//开
                    container.sldeButton.setOpen(true);
                    adapter.setEditMode(true);
                    conductIsOpen = true;
                    container.conductLayout1222.setVisibility(View.VISIBLE);
                    if (viewModel.getGoodsMapBean().getCommType().equals("1"))
                        container.scaleRadioBtn2222.setChecked(true);
                    else
                        container.scaleRadioBtn1222.setChecked(true);
                } else {
                    container.sldeButton.setOpen(false);
                    container.conductLayout1222.setVisibility(View.GONE);
                }

                // signs == 1 marks a product that already has an activity. The saved values are
                // shown and every field is locked, and buttonSelect then checks only the specs.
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
                        // pick_id is a comma-separated id list; for example "1,3" checks the first
                        // and third pickup buttons. Unknown ids fall through the switch with no
                        // effect.
                        String[] st = viewModel.getGoodsMapBean().getPick_id().split(",");
                        if (st.length > 0) {
                            for (String aSt : st) {
                                switch (aSt) {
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

                    if (!TextUtils.isEmpty(viewModel.getGoodsMapBean().getActivityNum()))
                        container.storeHaggleNumEdit.setText("" + viewModel.getGoodsMapBean().getActivityNum());
                    if (!TextUtils.isEmpty(viewModel.getGoodsMapBean().getIndate()))
                        container.storeHaggleDayEdit.setText("" + viewModel.getGoodsMapBean().getIndate());
                    // Every input above is disabled here, and failEnableView is shown over the
                    // form.
                    container.storeHaggleNumEdit.setEnabled(false);
                    container.storeHaggleDayEdit.setEnabled(false);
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


            //列表
            if (viewModel.getList().size() > 0) {
                // The adapter was built on viewModel.getList(), so a notify is enough to show rows
                // added to that list.
                container.singleSizeLayout.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                // An empty page turns off load-more so the footer cannot keep asking for more
                // pages.
                container.refreshLayout.setEnableLoadMore(false);
                container.singleSizeLayout.setVisibility(View.GONE);
            }
            // Both finish calls run on every type-1 result, stopping whichever spinner started the
            // request.
            container.refreshLayout.finishLoadMore();
            container.refreshLayout.finishRefresh();
            container.varyViewHelper.restore();
        } else if (type == 3) {
            // Type 3 is the publish result. The code opens the success route with type 5 and
            // closes this screen.
            ARouter.getInstance().build("/goto/success/act")
                    .withInt("type", 5)
                    .navigation();
            container.finish();
        }
    }

    @Override
    public void onError(int type) {
        // A failed spec page undoes the increment made by onLoadMore. For example, if page 3
        // fails, pageNo returns to 2 and the next load-more asks for page 3 again.
        if (type == GroupBuyView.SIZE_GOODS_TYPE && viewModel.pageNo > 1) {
            viewModel.pageNo--;
        }
        container.refreshLayout.finishLoadMore();
        container.refreshLayout.finishRefresh();
    }

    //----------------------------------------------------------------------------------------------//

    /* 初始化 */
    @SuppressLint("SetTextI18n")
    private void init() {
        spId = container.getIntent().getStringExtra("spId");
        goodsId = container.getIntent().getStringExtra("goodsId");

        //recyclerView
        container.sizeRecyclerView.setLayoutManager(new LinearLayoutManager(container));
        container.sizeRecyclerView.setHasFixedSize(true);
        container.sizeRecyclerView.setNestedScrollingEnabled(false);

        // The adapter shares the view model's list object, so toggling isSelect on list items is
        // what the adapter renders. The adapter's price maps hold the per-row inputs.
        adapter = new GoodsSizeAdapter(viewModel.getList());
        container.sizeRecyclerView.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.selectTextView);
        // Tapping a row's select text flips its isSelect flag, redraws the rows and re-checks
        // whether publishing is allowed.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.selectTextView) {
                if (viewModel.getList().get(position).isSelect())
                    viewModel.getList().get(position).setSelect(false);
                else viewModel.getList().get(position).setSelect(true);
                adapter1.notifyDataSetChanged();
                buttonSelect();
            }
        });
        // Price, stock or commission edits inside a row also re-check the button.
        adapter.setEditChangeListener(this::buttonSelect);


        //下拉刷新
        container.refreshLayout.setEnableAutoLoadMore(false);
        container.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // hasNextPage is read from the view model and decides whether one more page is
                // fetched. When there is none, the footer is stopped and load-more is disabled.
                if (viewModel.hasNextPage) {
                    viewModel.pageNo = viewModel.pageNo + 1;
                    sizeReq();
                } else {
                    container.refreshLayout.finishLoadMore();
                    container.refreshLayout.setEnableLoadMore(false);
                }
            }
        });
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and re-enables load-more, which an empty page or
                // the last page may have switched off.
                viewModel.pageNo = 1;
                sizeReq();
                container.refreshLayout.setEnableLoadMore(true);
            }
        });

        container.storeHaggleNumEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                buttonSelect();
            }
        });
        container.storeHaggleDayEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                buttonSelect();
            }
        });
        container.actNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                buttonSelect();
            }
        });
        // After the toggle, the checked state decides whether pickup id 1 is added to or removed
        // from pickIds. The other two buttons do the same for ids 2 and 3.
        container.actareaRadioBtn1.setOnClickListener(v -> {
            container.actareaRadioBtn1.toggle();
            if (container.actareaRadioBtn1.isChecked())
                addDeal(1);
            else minDeal(1);
            buttonSelect();
        });
        container.actareaRadioBtn2.setOnClickListener(v -> {
            container.actareaRadioBtn2.toggle();
            if (container.actareaRadioBtn2.isChecked())
                addDeal(2);
            else minDeal(2);
            buttonSelect();
        });
        container.actareaRadioBtn3.setOnClickListener(v -> {
            container.actareaRadioBtn3.toggle();
            if (container.actareaRadioBtn3.isChecked())
                addDeal(3);
            else minDeal(3);
            buttonSelect();
        });
    }

    private void initState() {
        // The cast requires the back button's parent to be a ConstraintLayout; any other parent
        // would throw ClassCastException.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The top margin is BarUtils.getStatusBarHeight() plus 8dp, while the left and bottom margins are a plain 8dp.
        params.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(params);
    }

    private void initListener() {

        conductIsOpen = false;
        container.sldeButton.setOnSlideButtonChangeListener(new SlideButton.SlideButtonChangeListener() {
            @Override
            public void onSlideStart() {

            }

            @Override
            public void onSlideChanged(SlideButton button, boolean isOpen) {
                // Commission entry in the adapter follows the switch, and the commission-type
                // group is shown only while it is open.
                conductIsOpen = isOpen;
                adapter.setEditMode(isOpen);
                if (isOpen)
                    container.conductLayout1222.setVisibility(View.VISIBLE);
                else
                    container.conductLayout1222.setVisibility(View.GONE);
                buttonSelect();
            }
        });

        container.userRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.user_radioBtn1) {
                userType = 0;
            } else if (i == R.id.user_radioBtn2) {
                userType = 1;
            }
            buttonSelect();
        });

        container.scaleRadioGroup222.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.scaleRadioBtn1222) {
                conductType = 2;
            } else if (i == R.id.scaleRadioBtn2222) {
                conductType = 1;
            }

            buttonSelect();
        });
    }

    //添加配送方式
    private void addDeal(int byid) {
        // The flag stays true only when byid is not already in the list, so repeated clicks never
        // add duplicates.
        boolean hasType = true;
        for (int i = 0; i < pickIds.size(); i++) {
            if (byid == (pickIds.get(i))) {
                hasType = false;
                break;
            }
        }
        if (hasType) {
            pickIds.add(byid);
        }
    }

    //删除配送方式
    private void minDeal(int byid) {
        // remove(int) removes by position, not by value. Because addDeal never stores duplicates,
        // at most one entry matches.
        for (int i = 0; i < pickIds.size(); i++) {
            if (byid == (pickIds.get(i))) {
                pickIds.remove(i);
            }
        }
    }

    //button是否可点
    private void buttonSelect() {
        // For an existing activity the locked fields are not re-validated, and only hasSize
        // decides the button.
        if (viewModel.getGoodsMapBean() != null && viewModel.getGoodsMapBean().getSigns() == 1) {
            if (hasSize())
                container.rightBtn.setSelected(true);
            else container.rightBtn.setSelected(false);
        } else {
            if (conductIsOpen) {
                // With commission open, the commission-type group must also have a checked button.
                // The commission column is also required inside hasSize.
                if (hasSetPostage() && !TextUtils.isEmpty(container.actNameEdit.getText().toString()) && !TextUtils.isEmpty(container.storeHaggleNumEdit.getText().toString()) && !TextUtils.isEmpty(container.storeHaggleDayEdit.getText().toString()) && container.userRadioGroup.getCheckedRadioButtonId() != -1 && container.scaleRadioGroup222.getCheckedRadioButtonId() != -1 && hasSize()) {
                    container.rightBtn.setSelected(true);
                } else {
                    container.rightBtn.setSelected(false);
                }
            } else {
                if (hasSetPostage() && !TextUtils.isEmpty(container.actNameEdit.getText().toString()) && !TextUtils.isEmpty(container.storeHaggleNumEdit.getText().toString()) && !TextUtils.isEmpty(container.storeHaggleDayEdit.getText().toString()) && container.userRadioGroup.getCheckedRadioButtonId() != -1 && hasSize())
                    container.rightBtn.setSelected(true);
                else container.rightBtn.setSelected(false);
            }
        }
    }

    //是否设置邮费
    private boolean hasSetPostage() {
        // Nothing is valid until an area is chosen. National needs a template id from the postage
        // screen, while same-city needs at least one pickup point checked.
        if (agencyType == -1) return false;
        else {
            if (agencyType == 0) {//邮费模版
                return templateId != -1;
            } else {
                return pickIds.size() > 0;
            }
        }
    }

    //规格是否合法
    private boolean hasSize() {
        // An empty list returns false, so a product with no specs can never be published.
        if (viewModel.getList().size() > 0) {//有规格
            //规格是否为空
            for (int i = 0; i < viewModel.getList().size(); i++) {
                // The adapter's maps are keyed by row position. Any selected row with an empty
                // activity price, goods price, stock or (when selling is open) commission makes
                // the form invalid. Unselected rows may stay blank.
                if (TextUtils.isEmpty(adapter.activityPriceMap.get(i))) {
                    if (viewModel.getList().get(i).isSelect()) return false;
                }
                if (TextUtils.isEmpty(adapter.goodsPriceMap.get(i))) {
                    if (viewModel.getList().get(i).isSelect()) return false;
                }
                if (TextUtils.isEmpty(adapter.inventoryMap.get(i))) {
                    if (viewModel.getList().get(i).isSelect()) return false;
                }
                if (conductIsOpen) {
                    if (TextUtils.isEmpty(adapter.commissionPriceMap.get(i))) {
                        if (viewModel.getList().get(i).isSelect()) return false;
                    }
                }
            }

            //至少有一个规格
            for (int i = 0; i < viewModel.getList().size(); i++) {
                if (viewModel.getList().get(i).isSelect()) return true;
            }
            return false;
        } else return false;
    }

    //地区弹框
    private void areaDialog() {
        List<String> list = new ArrayList<>();
        list.add("全国");
        list.add("同城");

        CheckCategoryDialog postageDialog = new CheckCategoryDialog();
        postageDialog.setup(container);
        postageDialog.setContent("选择发布地区");
        postageDialog.setItems(list);
        postageDialog.setListener(index -> {
            // Each branch below sets the two postage views itself, so choosing national hides the
            // pickup row and shows the template entry, and choosing same-city does the reverse.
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
        });
        postageDialog.show();

        // This click listener is attached only when the area dialog is opened, so the postage
        // entry does nothing before an area has been chosen once.
        container.actPostageView.setOnClickListener(v -> ARouter.getInstance().build("/goto/act/postage/act").navigation());
    }


    //----------------------------------请求--------------------------------------//
    /* 获取商品规格请求 */
    private void sizeReq() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("pageNumber", viewModel.pageNo + "");
        // The spec list request always sends stId "4", together with the current pageNo as
        // pageNumber. Its result goes to the view model's sizeListener.
        map.put("stId", "4");
        HttpBaseApi api = new GoodsSizeListApi(viewModel.sizeListener, container, map);
        ((HttpBaseApi<GoodsSizeListResult>) api).setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /* 创建拼团 */
    private void launchReq() {
        // Gson renders the id list as a JSON array, and the substring strips its brackets. For
        // example, [1,3] becomes "1,3", while an empty list gives "[]" and then an empty string.
        String str = com.blankj.utilcode.util.GsonUtils.toJson(pickIds);
        LogUtils.e("pickIds:" + str);
        str = str.substring(1, str.length() - 1);
        LogUtils.e("pickIds处理后:" + str);

        Map<String, String> map = new HashMap<>();
        map.put("spnorId", spId);
        // templateId and the pickup string are both sent whatever agencyType is, with -1 or an
        // empty string standing for the unused choice.
        map.put("agencyType", agencyType + "");
        map.put("templateId", templateId + "");
        map.put("pickId", str);
        map.put("postType", "0");
        map.put("goodsId", goodsId);
        map.put("sid", StoreSession.getUserId());
        map.put("title", container.actNameEdit.getText().toString());
        map.put("type", "4");
        map.put("activityNum", container.storeHaggleNumEdit.getText().toString());
        map.put("activityDay", container.storeHaggleDayEdit.getText().toString());
        map.put("knife", knife + "");
        map.put("bargain", "0");
        map.put("userJoin", userType + "");
        map.put("divideType", conductType + "");
        map.put("WhetherToSell", conductIsOpen ? "1" : "0");
        // Only selected rows become entries. A selected row whose activity price fails
        // CommonUtils.isNumber aborts the whole request with a toast, so nothing is sent.
        List<ActSizeBean.ActivityBean> abs = new ArrayList<>();
        if (viewModel.getList().size() > 0) {
            for (int i = 0; i < viewModel.getList().size(); i++) {
                ActSizeBean.ActivityBean ab = new ActSizeBean.ActivityBean();
                if (viewModel.getList().get(i).isSelect()) {
                    ab.setId(viewModel.getList().get(i).getId());
                    if (CommonUtils.isNumber(adapter.activityPriceMap.get(i))) {//活动价格合法
                        // Commission type and price are attached per spec only while selling is
                        // open.
                        if (conductIsOpen) {
                            ab.setCommType(conductType + "");
                            ab.setCommPrice(adapter.commissionPriceMap.get(i));
                        }
                        ab.setActivityPrice(adapter.activityPriceMap.get(i));
                        ab.setPrice(adapter.goodsPriceMap.get(i));
                        ab.setSpnorNumber(adapter.inventoryMap.get(i));
                        abs.add(ab);
                    } else {
                        LogUtils.e("不是价格格式");
                        ToastUtils.showShort("请输入正确的活动价格");
                        return;
                    }
                }
            }
            // spetList is added only when the product has specs.
            map.put("spetList", com.blankj.utilcode.util.GsonUtils.toJson(abs));
        }

        //请求
        HttpBaseApi api = new LaunchActApi(viewModel.launchListener, container, map);
        ((HttpBaseApi<CommonResultBean>) api).setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    //----------------------------------点击事件--------------------------------------//
    //立即发布
    public void onConfirm() {
        // rightBtn's selected flag was set by buttonSelect, so launchReq runs only when the last
        // validation passed. Otherwise a toast asks the user to complete the form.
        if (container.rightBtn.isSelected()) {
            launchReq();
        } else {
            ToastUtils.showShort("请完善信息");
        }
    }

    /**
     * Opens the national or same-city chooser, which also enables the postage template entry.
     */
    public void onAreaBtn() {
        areaDialog();
    }

    public void onPostageBtn() {
    }
}
