/*
 * Presenter for the haggle (bargain) activity setup screen. It loads a goods item's size rows page
 * by page, fills the form from the goods data, and collects the user's choices before posting them
 * as a new activity. onAttach runs initState, then initListener, then init, and only then sizeReq,
 * because init reads goodsId and builds the adapter that later callbacks use. Every input
 * listener, both dialogs and the EventBus callback update the public fields and then call
 * buttonSelect. buttonSelect recomputes rightBtn's selected state, and onConfirm reads that state
 * to decide whether launchReq may send the form. The row list and pageNo live in the view model,
 * while per-row prices sit in the adapter's maps, keyed by row index.
 */
package com.elnelia.merchant_platform.core.act.haggle;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import app.image.ImageLoader;
import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;
import com.elnelia.https.HttpManager;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.ActSizeBean;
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

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HagglePresenter extends BasePresenter<HaggleView, HaggleActivity> {
    /**
     * Created in init over the view model's size list. Besides rendering rows, it holds the
     * per-row activity price, goods price, inventory and commission maps that hasSize and
     * launchReq read by row index.
     */
    public GoodsSizeAdapter adapter;
    /**
     * Follows the slide button. When true, buttonSelect also requires a scale choice, hasSize
     * requires a commission on each selected row, and launchReq sends WhetherToSell as "1".
     */
    public boolean conductIsOpen;
    /**
     * Set only by the scale radio group, to 1 or 2. launchReq sends it as divideType and, when
     * conductIsOpen, as each row's commType.
     */
    public int conductType;
    public String goodsId;
    /**
     * Pick option codes 1, 2 and 3 toggled by the three actarea buttons. addDeal keeps each code
     * at most once. launchReq sends the list as a comma-joined string.
     */
    public List<Integer> pickIds;
    public String spId;
    public int userType;
    /**
     * -1 means no area chosen yet, and hasSetPostage then returns false. areaDialog sets 0 for its
     * first item and 1 for its second.
     */
    public int agencyType = -1;
    /**
     * Stays -1 until onGetMessage receives a postage template. With agencyType 0, hasSetPostage
     * needs it to differ from -1.
     */
    public int templateId = -1;
    public int pickId = 0;
    /**
     * -1 until the rule dialog is answered, and buttonSelect keeps the button unselected while it
     * is -1. The first dialog item gives 0 and the second gives 1.
     */
    public int knife = -1;

    public HagglePresenter(HaggleActivity v, HaggleView m) {
        super(v, m);
    }

    @Override
    public void onAttach() {
        // Needed for onGetMessage to receive postage template results. onDetach unregisters, so
        // the two calls must stay paired.
        EventBus.getDefault().register(this);
        this.container.rightBtn.setBackgroundResource(R.drawable.bg_release_btn_selector);
        this.container.rightBtn.setText("立即发布");
        this.container.rightBtn.setVisibility(View.VISIBLE);
        // Must exist before any listener or hasSetPostage can read it.
        this.pickIds = new ArrayList();
        initState();
        initListener();
        init();
        // With no goodsId, no size request is sent and the row list stays empty, so hasSize can
        // never pass.
        if (TextUtils.isEmpty(this.goodsId)) {
            LogUtils.e("goodsId is null");
        } else {
            sizeReq();
        }
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(int code) {
        // Code 1 is used here for the size list load (onError rolls pageNo back for the same
        // code). Code 3 leaves the screen through the success route.
        if (code == 1) {
            // The goods bean may be absent, in which case only the row list handling below runs.
            if (this.viewModel.getGoodsMapBean() != null) {
                ImageLoader.loadRoundedUrl(this.container, this.viewModel.getGoodsMapBean().getGoods_url(), this.container.goodsImg);
                this.container.goodsName.setText(this.viewModel.getGoodsMapBean().getGoods_name());
                this.container.goodsPrice.setText("价格：¥" + this.viewModel.getGoodsMapBean().getGoods_price());
                this.container.goodsStock.setText("总库存：" + this.viewModel.getGoodsMapBean().getGoods_inventory());
                this.container.goodsTime.setText("上传时间：" + this.viewModel.getGoodsMapBean().getCreat_time());
                // Selling enabled on the goods mirrors what the slide listener does: it opens the
                // slider, puts the adapter in edit mode and shows the scale section.
                if (this.viewModel.getGoodsMapBean().getWhetherSell() == 1) {
                    this.container.sldeButton.setOpen(true);
                    this.adapter.setEditMode(true);
                    this.conductIsOpen = true;
                    this.container.conductLayout1222.setVisibility(View.VISIBLE);
                    // CommType "1" checks scaleRadioBtn2222. The scale listener maps scale_radioBtn2_222
                    // to conductType 1 and scale_radioBtn1_222 to 2, so these two mappings must stay in
                    // step.
                    if (this.viewModel.getGoodsMapBean().getCommType().equals("1")) {
                        this.container.scaleRadioBtn2222.setChecked(true);
                    } else {
                        this.container.scaleRadioBtn1222.setChecked(true);
                    }
                } else {
                    this.container.sldeButton.setOpen(false);
                    this.container.conductLayout1222.setVisibility(View.GONE);
                }
                // Signs 1 means the activity data already exists. The form is filled from the bean
                // and then locked, and from then on buttonSelect checks only hasSize.
                if (this.viewModel.getGoodsMapBean().getSigns() == 1) {
                    this.container.actNameEdit.setText(this.viewModel.getGoodsMapBean().getSpName());
                    // Timestate "0" shows the same layout as the first area dialog item. Any other
                    // value shows the pick option buttons instead.
                    if (this.viewModel.getGoodsMapBean().getTimestate().equals("0")) {
                        this.container.actareaPostageLayout.setVisibility(View.GONE);
                        this.container.actPostageView.setVisibility(View.VISIBLE);
                        this.container.areaValueText.setText("全国");
                        this.container.actareaValueText.setText(this.viewModel.getGoodsMapBean().getPostageName());
                    } else {
                        this.container.areaValueText.setText("同城");
                        this.container.actareaPostageLayout.setVisibility(View.VISIBLE);
                        this.container.actPostageView.setVisibility(View.GONE);
                        // Pick_id is a comma-separated code list. For example "1,3" checks
                        // actareaRadioBtn1 and actareaRadioBtn3. Checking the buttons here leaves
                        // pickIds unchanged, because only the click listeners in init call addDeal
                        // or minDeal.
                        String[] split = this.viewModel.getGoodsMapBean().getPick_id().split(",");
                        if (split.length > 0) {
                            for (String str : split) {
                                int index = -1;
                                switch (str) {
                                    case "1":
                                        index = 0;
                                        break;
                                    case "2":
                                        index = 1;
                                        break;
                                    case "3":
                                        index = 2;
                                        break;
                                    default:
                                        break;
                                }
                                if (index == 0) {
                                    this.container.actareaRadioBtn1.setChecked(true);
                                } else if (index == 1) {
                                    this.container.actareaRadioBtn2.setChecked(true);
                                } else if (index == 2) {
                                    this.container.actareaRadioBtn3.setChecked(true);
                                }
                            }
                        }
                    }
                    // userJoins "0" checks userRadioBtn1. The user group listener maps user_radio_btn1
                    // to userType 0 and user_radio_btn2 to 1.
                    if (this.viewModel.getGoodsMapBean().getUserJoins().equals("0")) {
                        this.container.userRadioBtn1.setChecked(true);
                    } else {
                        this.container.userRadioBtn2.setChecked(true);
                    }
                    if (!TextUtils.isEmpty(this.viewModel.getGoodsMapBean().getHelpCount())) {
                        this.container.userHaggleNumEdit.setText(this.viewModel.getGoodsMapBean().getHelpCount() + "");
                    }
                    if (!TextUtils.isEmpty(this.viewModel.getGoodsMapBean().getActivityNum())) {
                        this.container.storeHaggleNumEdit.setText(this.viewModel.getGoodsMapBean().getActivityNum() + "");
                    }
                    // KjOneType "1" shows the first item of the rule dialog's two labels. Any
                    // other value shows the second.
                    if (this.viewModel.getGoodsMapBean().getKjOneType().equals("1")) {
                        this.container.ruleValueText.setText("是");
                    } else {
                        this.container.ruleValueText.setText("否");
                    }
                    if (!TextUtils.isEmpty(this.viewModel.getGoodsMapBean().getIndate())) {
                        this.container.storeHaggleDayEdit.setText(this.viewModel.getGoodsMapBean().getIndate() + "");
                    }
                    // Every input is disabled and failEnableView is shown, so the pre-filled
                    // values cannot be edited.
                    this.container.detailRuleBtn.setEnabled(false);
                    this.container.storeHaggleNumEdit.setEnabled(false);
                    this.container.userHaggleNumEdit.setEnabled(false);
                    this.container.actNameEdit.setEnabled(false);
                    this.container.detailAreaBtn.setEnabled(false);
                    this.container.actareaRadioBtn2.setEnabled(false);
                    this.container.actareaRadioBtn1.setEnabled(false);
                    this.container.actareaRadioBtn3.setEnabled(false);
                    this.container.userRadioBtn2.setEnabled(false);
                    this.container.userRadioBtn1.setEnabled(false);
                    this.container.sldeButton.setEnabled(false);
                    this.container.scaleRadioBtn2222.setEnabled(false);
                    this.container.scaleRadioBtn1222.setEnabled(false);
                    this.container.storeHaggleDayEdit.setEnabled(false);
                    this.container.failEnableView.setVisibility(View.VISIBLE);
                }
            }
            // An empty page hides the size section and turns off load more. The refresh listener
            // turns load more back on.
            if (this.viewModel.getList().size() > 0) {
                this.container.singleSizeLayout.setVisibility(View.VISIBLE);
                this.adapter.notifyDataSetChanged();
            } else {
                this.container.refreshLayout.setEnableLoadMore(false);
                this.container.singleSizeLayout.setVisibility(View.GONE);
            }
            // Both indicators are finished whichever gesture started the request, and the state
            // helper returns to normal content.
            this.container.refreshLayout.finishLoadMore();
            this.container.refreshLayout.finishRefresh();
            this.container.varyViewHelper.restore();
        } else if (code == 3) {
            ARouter.getInstance().build("/goto/success/act").withInt("type", 5).navigation();
            this.container.finish();
        }
    }

    @Override
    public void onError(int code) {
        // Undoes the increment made in onLoadMore so the next pull retries the same page. For
        // example, a failed load of page 3 sets pageNo back to 2. The guard keeps pageNo at 1 or
        // more.
        if (code == 1 && this.viewModel.pageNo > 1) {
            this.viewModel.pageNo--;
        }
        this.container.refreshLayout.finishLoadMore();
        this.container.refreshLayout.finishRefresh();
    }

    private void autoDialog() {
        // The item order matters: onItemSelected turns position 0 into knife 0 and position 1 into
        // knife 1.
        final List items = new ArrayList();
        items.add("是");
        items.add("否");
        CheckCategoryDialog categoryDialog = new CheckCategoryDialog();
        categoryDialog.setup(this.container);
        categoryDialog.setContent("请选择");
        categoryDialog.setItems(items);
        categoryDialog.setListener(new CheckCategoryDialog.CheckCategoryListener() {

            @Override
            public void onItemSelected(int position) {
                // The label is copied from the chosen item before the flag is set, and the form is
                // then re-validated.
                HagglePresenter.this.container.ruleValueText.setText((CharSequence) items.get(position));
                if (position == 1) {
                    HagglePresenter.this.knife = 1;
                } else {
                    HagglePresenter.this.knife = 0;
                }
                HagglePresenter.this.buttonSelect();
            }
        });
        categoryDialog.show();
    }

    public void onHaggleDialog() {
        autoDialog();
    }

    /**
     * Sets agencyType and switches between the postage template row (position 0) and the pick
     * option buttons (position 1).
     */
    private void areaDialog() {
        List<String> items = new ArrayList<>();
        items.add("全国");
        items.add("同城");
        CheckCategoryDialog categoryDialog = new CheckCategoryDialog();
        categoryDialog.setup(this.container);
        categoryDialog.setContent("选择发布地区");
        categoryDialog.setItems(items);
        categoryDialog.setListener(new CheckCategoryDialog.CheckCategoryListener() {

            @Override
            public void onItemSelected(int position) {
                // Made visible first and then overwritten in both branches, so only the branch
                // result counts.
                HagglePresenter.this.container.actareaPostageLayout.setVisibility(View.VISIBLE);
                if (position == 0) {
                    HagglePresenter.this.agencyType = 0;
                    HagglePresenter.this.container.actareaPostageLayout.setVisibility(View.GONE);
                    HagglePresenter.this.container.actPostageView.setVisibility(View.VISIBLE);
                    HagglePresenter.this.container.areaValueText.setText("全国");
                } else {
                    HagglePresenter.this.agencyType = 1;
                    HagglePresenter.this.container.areaValueText.setText("同城");
                    HagglePresenter.this.container.actareaPostageLayout.setVisibility(View.VISIBLE);
                    HagglePresenter.this.container.actPostageView.setVisibility(View.GONE);
                }
                HagglePresenter.this.buttonSelect();
            }
        });
        categoryDialog.show();
        // Attached each time the dialog opens. It opens the postage template screen, whose choice
        // comes back through onGetMessage.
        this.container.actPostageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goto/act/postage/act").navigation();
            }
        });
    }

    public void onConfirm() {
        // The selected state works as the "form complete" flag kept by buttonSelect. Otherwise
        // only a toast is shown and nothing is sent.
        if (this.container.rightBtn.isSelected()) {
            launchReq();
        } else {
            ToastUtils.showShort("请完善信息");
        }
    }

    public void onActArea() {
        areaDialog();
    }

    /**
     * A linear scan rejects duplicates. For example, with pickIds [1, 3], addDeal(3) leaves it
     * unchanged and addDeal(2) gives [1, 3, 2].
     */
    private void addDeal(int type) {
        for (int i = 0; i < this.pickIds.size(); i++) {
            if (type == this.pickIds.get(i).intValue()) {
                return;
            }
        }
        this.pickIds.add(Integer.valueOf(type));
    }

    /**
     * Removes entries equal to type. Since addDeal stores each code at most once, this normally
     * removes one entry.
     */
    private void minDeal(int type) {
        for (int i = 0; i < this.pickIds.size(); i++) {
            if (type == this.pickIds.get(i).intValue()) {
                this.pickIds.remove(i);
            }
        }
    }

    /**
     * Delivered on the main thread, so the text view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        LogUtils.d(":eventBus回调");
        // Only non-null messages with a goods name and isMain false are taken. The message type
        // becomes templateId and its name is shown as the chosen template.
        if (wrap != null && wrap.getGoods_name() != null && !wrap.isMain()) {
            this.templateId = wrap.getType();
            this.container.actareaValueText.setText(wrap.getGoods_name());
            buttonSelect();
        }
    }

    /**
     * Postage counts as set when area 0 has a template, or area 1 has at least one pick code. For
     * example, agencyType 1 with pickIds [] gives false, and agencyType 0 with templateId 4 gives
     * true.
     */
    private boolean hasSetPostage() {
        boolean issd = false;
        if (this.agencyType == -1) {
            return false;
        }
        if (this.agencyType == 0) {
            if (this.templateId != -1) {
                issd = true;
            }
            return issd;
        } else if (this.pickIds.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Used after every input change. Editable activities (no bean, or signs other than 1) need
     * postage, a rule answer, all four text fields and a user group choice. They also need a scale
     * choice when selling is on, and then valid rows from hasSize. Locked activities need only
     * hasSize.
     */
    private void buttonSelect() {
        if (this.viewModel.getGoodsMapBean() == null || this.viewModel.getGoodsMapBean().getSigns() != 1) {
            if (this.conductIsOpen) {
                if (!hasSetPostage() || this.knife == -1 || TextUtils.isEmpty(this.container.actNameEdit.getText().toString()) || TextUtils.isEmpty(this.container.storeHaggleNumEdit.getText().toString()) || TextUtils.isEmpty(this.container.userHaggleNumEdit.getText().toString()) || TextUtils.isEmpty(this.container.storeHaggleDayEdit.getText().toString()) || this.container.userRadioGroup.getCheckedRadioButtonId() == -1 || this.container.scaleRadioGroup222.getCheckedRadioButtonId() == -1) {
                    this.container.rightBtn.setSelected(false);
                } else if (hasSize()) {
                    this.container.rightBtn.setSelected(true);
                } else {
                    this.container.rightBtn.setSelected(false);
                }
            } else if (!hasSetPostage() || this.knife == -1 || TextUtils.isEmpty(this.container.actNameEdit.getText().toString()) || TextUtils.isEmpty(this.container.storeHaggleNumEdit.getText().toString()) || TextUtils.isEmpty(this.container.userHaggleNumEdit.getText().toString()) || TextUtils.isEmpty(this.container.storeHaggleDayEdit.getText().toString()) || this.container.userRadioGroup.getCheckedRadioButtonId() == -1) {
                this.container.rightBtn.setSelected(false);
            } else if (hasSize()) {
                this.container.rightBtn.setSelected(true);
            } else {
                this.container.rightBtn.setSelected(false);
            }
        } else if (hasSize()) {
            this.container.rightBtn.setSelected(true);
        } else {
            this.container.rightBtn.setSelected(false);
        }
    }

    /**
     * Fails if any selected row is missing its activity price, goods price or inventory, or its
     * commission while selling is on. It then also needs at least one selected row. For example, a
     * complete selected row plus an empty unselected row passes, while no selected rows fails.
     */
    private boolean hasSize() {
        if (this.viewModel.getList().size() > 0) {
            for (int i = 0; i < this.viewModel.getList().size(); i++) {
                if (TextUtils.isEmpty(this.adapter.activityPriceMap.get(i)) && this.viewModel.getList().get(i).isSelect()) {
                    return false;
                }
                if (TextUtils.isEmpty(this.adapter.goodsPriceMap.get(i)) && this.viewModel.getList().get(i).isSelect()) {
                    return false;
                }
                if (TextUtils.isEmpty(this.adapter.inventoryMap.get(i)) && this.viewModel.getList().get(i).isSelect()) {
                    return false;
                }
                if (this.conductIsOpen && TextUtils.isEmpty(this.adapter.commissionPriceMap.get(i)) && this.viewModel.getList().get(i).isSelect()) {
                    return false;
                }
            }
            for (int i2 = 0; i2 < this.viewModel.getList().size(); i2++) {
                if (this.viewModel.getList().get(i2).isSelect()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void launchReq() {
        // The list is serialized as a JSON array and its outer brackets are removed. For example,
        // [1,3] becomes "1,3", and an empty list "[]" becomes "".
        String pickIdsJson = com.blankj.utilcode.util.GsonUtils.toJson(this.pickIds);
        LogUtils.e("pickIds:" + pickIdsJson);
        // strip the surrounding brackets of the JSON array
        String s = pickIdsJson.substring(1, pickIdsJson.length() - 1);
        LogUtils.e("pickIds处理后:" + s);
        Map<String, String> map = new HashMap<>();
        map.put("spnorId", this.spId);
        map.put("agencyType", this.agencyType + "");
        map.put("templateId", this.templateId + "");
        map.put("pickId", s + "");
        map.put("postType", "0");
        map.put("goodsId", this.goodsId);
        map.put("sid", StoreSession.getUserId());
        map.put("title", this.container.actNameEdit.getText().toString());
        map.put("type", "3");
        map.put("activityNum", this.container.storeHaggleNumEdit.getText().toString());
        map.put("activityDay", this.container.storeHaggleDayEdit.getText().toString());
        map.put("knife", this.knife + "");
        map.put("bargain", this.container.userHaggleNumEdit.getText().toString());
        map.put("userJoin", this.userType + "");
        map.put("divideType", this.conductType + "");
        map.put("WhetherToSell", this.conductIsOpen ? "1" : "0");
        // Only selected rows are sent. A row whose activity price is not numeric stops the whole
        // launch with a toast before any request is made.
        List<ActSizeBean.ActivityBean> beans = new ArrayList<>();
        if (this.viewModel.getList().size() > 0) {
            for (int i = 0; i < this.viewModel.getList().size(); i++) {
                ActSizeBean.ActivityBean activityBean = new ActSizeBean.ActivityBean();
                if (this.viewModel.getList().get(i).isSelect()) {
                    activityBean.setId(this.viewModel.getList().get(i).getId());
                    if (CommonUtils.isNumber(this.adapter.activityPriceMap.get(i))) {
                        // Commission fields are added only while selling is on, which matches the
                        // extra commission check in hasSize.
                        if (this.conductIsOpen) {
                            activityBean.setCommType(this.conductType + "");
                            activityBean.setCommPrice(this.adapter.commissionPriceMap.get(i));
                        }
                        activityBean.setActivityPrice(this.adapter.activityPriceMap.get(i));
                        activityBean.setPrice(this.adapter.goodsPriceMap.get(i));
                        activityBean.setSpnorNumber(this.adapter.inventoryMap.get(i));
                        beans.add(activityBean);
                    } else {
                        LogUtils.e("不是价格格式");
                        ToastUtils.showShort("请输入正确的活动价格");
                        return;
                    }
                }
            }
            // Rows are sent as one JSON string. The key is left out when the list is empty.
            map.put("spetList", com.blankj.utilcode.util.GsonUtils.toJson(beans));
        }
        // The result goes to the view model's launchListener, and the request shows a progress
        // indicator.
        LaunchActApi actApi = new LaunchActApi(this.viewModel.launchListener, this.container, map);
        actApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(actApi);
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        // Both ids come from the launching Intent. They must be read here, before onAttach calls
        // sizeReq.
        this.spId = this.container.getIntent().getStringExtra("spId");
        this.goodsId = this.container.getIntent().getStringExtra("goodsId");
        this.container.sizeRecyclerView.setLayoutManager(new LinearLayoutManager(this.container));
        this.container.sizeRecyclerView.setHasFixedSize(true);
        this.container.sizeRecyclerView.setNestedScrollingEnabled(false);
        // The adapter shows the view model's list, so onSuccess only needs to notify it after a
        // page arrives.
        this.adapter = new GoodsSizeAdapter(this.viewModel.getList());
        this.container.sizeRecyclerView.setAdapter(this.adapter);
        this.adapter.addChildClickViewIds(new int[]{R.id.size_select_check});
        // Tapping a row's check box flips that row's select flag, redraws the list and re-checks
        // the form, because selection changes what hasSize requires.
        this.adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.size_select_check) {
                if (HagglePresenter.this.viewModel.getList().get(position).isSelect()) {
                    HagglePresenter.this.viewModel.getList().get(position).setSelect(false);
                } else {
                    HagglePresenter.this.viewModel.getList().get(position).setSelect(true);
                }
                quickAdapter.notifyDataSetChanged();
                HagglePresenter.this.buttonSelect();
            }
        });
        // Price, inventory and commission edits inside the rows also re-validate the form.
        this.adapter.setEditChangeListener(() -> HagglePresenter.this.buttonSelect());
        // Load more runs only on an explicit pull. onLoadMore advances pageNo when the view model
        // reports a next page. Otherwise it stops the indicator and disables further load more.
        this.container.refreshLayout.setEnableAutoLoadMore(false);
        this.container.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (HagglePresenter.this.viewModel.hasNextPage) {
                    HaggleView haggleView = HagglePresenter.this.viewModel;
                    haggleView.pageNo = haggleView.pageNo + 1;
                    HagglePresenter.this.sizeReq();
                    return;
                }
                HagglePresenter.this.container.refreshLayout.finishLoadMore();
                HagglePresenter.this.container.refreshLayout.setEnableLoadMore(false);
            }
        });
        this.container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts paging at 1 and re-enables load more, which an empty page or
                // the last page may have turned off.
                HagglePresenter.this.viewModel.pageNo = 1;
                HagglePresenter.this.sizeReq();
                HagglePresenter.this.container.refreshLayout.setEnableLoadMore(true);
            }
        });
        // Each of the four text fields re-validates on every change, since buttonSelect requires
        // all four to be non-empty.
        this.container.actNameEdit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                HagglePresenter.this.buttonSelect();
            }
        });
        this.container.storeHaggleDayEdit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                HagglePresenter.this.buttonSelect();
            }
        });
        this.container.storeHaggleNumEdit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                HagglePresenter.this.buttonSelect();
            }
        });
        this.container.userHaggleNumEdit.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                HagglePresenter.this.buttonSelect();
            }
        });
        // The button's checked state is read after toggle, which decides whether code 1 is added
        // to or removed from pickIds. Buttons 2 and 3 below do the same with codes 2 and 3, the
        // same codes parsed from pick_id in onSuccess.
        this.container.actareaRadioBtn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HagglePresenter.this.container.actareaRadioBtn1.toggle();
                if (HagglePresenter.this.container.actareaRadioBtn1.isChecked()) {
                    HagglePresenter.this.addDeal(1);
                } else {
                    HagglePresenter.this.minDeal(1);
                }
                HagglePresenter.this.buttonSelect();
            }
        });
        this.container.actareaRadioBtn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HagglePresenter.this.container.actareaRadioBtn2.toggle();
                if (HagglePresenter.this.container.actareaRadioBtn2.isChecked()) {
                    HagglePresenter.this.addDeal(2);
                } else {
                    HagglePresenter.this.minDeal(2);
                }
                HagglePresenter.this.buttonSelect();
            }
        });
        this.container.actareaRadioBtn3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HagglePresenter.this.container.actareaRadioBtn3.toggle();
                if (HagglePresenter.this.container.actareaRadioBtn3.isChecked()) {
                    HagglePresenter.this.addDeal(3);
                } else {
                    HagglePresenter.this.minDeal(3);
                }
                HagglePresenter.this.buttonSelect();
            }
        });
    }

    private void initListener() {
        // Selling starts off until the slider or onSuccess turns it on.
        this.conductIsOpen = false;
        this.container.sldeButton.setOnSlideButtonChangeListener(new SlideButton.SlideButtonChangeListener() {

            @Override
            public void onSlideChanged(SlideButton slideButton, boolean open) {
                // Opening the slider puts the adapter into edit mode and shows the scale section.
                // Closing it hides the section, and buttonSelect then stops requiring a scale
                // choice.
                HagglePresenter.this.conductIsOpen = open;
                HagglePresenter.this.adapter.setEditMode(open);
                if (open) {
                    HagglePresenter.this.container.conductLayout1222.setVisibility(View.VISIBLE);
                } else {
                    HagglePresenter.this.container.conductLayout1222.setVisibility(View.GONE);
                }
                HagglePresenter.this.buttonSelect();
            }

            @Override
            public void onSlideReset() {
            }
        });
        this.container.userRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first user button gives userType 0 and the second gives 1. launchReq sends
                // this value as userJoin.
                if (checkedId == R.id.user_radio_btn1) {
                    HagglePresenter.this.userType = 0;
                } else if (checkedId == R.id.user_radio_btn2) {
                    HagglePresenter.this.userType = 1;
                }
                HagglePresenter.this.buttonSelect();
            }
        });
        this.container.scaleRadioGroup222.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.scale_radioBtn1_222) {
                    HagglePresenter.this.conductType = 2;
                } else if (checkedId == R.id.scale_radioBtn2_222) {
                    HagglePresenter.this.conductType = 1;
                }
                HagglePresenter.this.buttonSelect();
            }
        });
    }

    /**
     * Requests the current pageNo of size rows for goodsId. The result is handled by the view
     * model's sizeListener.
     */
    private void sizeReq() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsId", this.goodsId);
        map.put("pageNumber", this.viewModel.pageNo + "");
        map.put("stId", "3");
        GoodsSizeListApi api = new GoodsSizeListApi(this.viewModel.sizeListener, this.container, map);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void initState() {
        // The cast assumes backImgBtn sits directly in a ConstraintLayout; another parent would
        // throw ClassCastException. The button also gets 8dp left and bottom margins and no right
        // margin.
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) this.container.backImgBtn.getLayoutParams();
        // The top margin is BarUtils.getStatusBarHeight() plus 8dp. For example, at 3x density with BarUtils.getStatusBarHeight() returning
        // 60, the top margin is 60 + 24 = 84px.
        lp.setMargins(AutoSizeUtils.dp2px(this.container, 8.0f), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(this.container, 8.0f), 0, AutoSizeUtils.dp2px(this.container, 8.0f));
        this.container.backImgBtn.setLayoutParams(lp);
    }
}
