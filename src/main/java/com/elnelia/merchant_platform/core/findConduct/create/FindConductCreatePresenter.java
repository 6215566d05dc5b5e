/*
 * Runs the publish-consignment screen. On attach it sets up the header, reads the sale mode, area
 * and chosen merchant from the intent, and wires every control. A picked goods item arrives as an
 * EventBus message, which fills the goods card and calls request(); the response replaces the spec
 * list that the view model shares with GoodsSizeCDAdapter. Each change to the radio group, a
 * spec's selection or an entered amount reruns buttonSelect. Its selected state gates applyReq,
 * which posts the goods id, split type, merchant id and per-spec amounts and then opens the
 * success screen.
 */
package com.elnelia.merchant_platform.core.findConduct.create;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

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
import com.elnelia.merchant_platform.bean.FindConductListBean;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.core.act.conduct.ConductDetailApi;
import com.elnelia.merchant_platform.core.act.conduct.ConductSaveApi;
import com.elnelia.merchant_platform.core.act.conduct.GoodsSizeCDAdapter;
import com.elnelia.merchant_platform.widget.picker.CustomPickerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindConductCreatePresenter extends BasePresenter<FindConductCreateView, FindConductCreateActivity> {
    public FindConductCreatePresenter(FindConductCreateActivity container, FindConductCreateView viewModel) {
        super(container, viewModel);
    }

    /**
     * Renders viewModel.getList() and keeps the entered amounts in textByPosition, indexed the
     * same way as that list. hasSize and applyReq read those amounts.
     */
    public GoodsSizeCDAdapter adapter;
    public String addressId;//地址id
    public String areaId;
    public int agencyType = -1;
    public int templateId = -1;//模板id
    public int userType;
    public CustomPickerView cityPickerView;
    public boolean isAddGoods;
    /**
     * The merchant uid taken from the intent's JSON item, sent as merchantId when saving.
     */
    public String csId;
    public String goodsId;
    /**
     * The goods id from the picked-goods message. It is used both to fetch specs and as spnorId
     * when saving.
     */
    public String spId;
    /**
     * The split type sent as divideType: 2 for the first radio button, 1 for the second, and 0
     * until one is checked.
     */
    public int scaleType;
    public int state;

    @Override
    public void onSuccess(int i) {
    }

    @Override
    public void onAttach() {
        // Registered before init so that the picked-goods message can be received. onDetach
        // unregisters it, since the bus otherwise keeps this presenter, and so its activity,
        // reachable.
        EventBus.getDefault().register(this);
        initStatus();
        init();
    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }


    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        if (!messageWrap.isMain()) {
            switch (messageWrap.getType()) {
                case 101:
                    //从商品库选择商品
                    ImageLoader.loadRoundedUrl(container, messageWrap.getGoods_url(), container.goodsImg);
                    container.goodsName.setText(messageWrap.getGoods_name());
                    container.goodsPrice.setText("价格：¥" + messageWrap.getGoods_price());
                    container.goodsStock.setText("总库存：" + messageWrap.getGoods_inventory());
                    container.goodsTime.setText("上传时间：" + messageWrap.getCreat_time());
                    container.addGoodsBtn.setVisibility(View.GONE);
                    container.goodsLayoutView.setVisibility(View.VISIBLE);
                    // request() reads spId, so spId is stored first. The card is filled at once
                    // from the message fields, while the specs arrive later from the request.
                    spId = messageWrap.getGoodsId();
                    request();
                    isAddGoods = true;
                    break;
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private void init() {
        container.rightBtn.setBackgroundResource(R.drawable.shape_100_main_btn);
        container.rightBtn.setText("立即发布");
        container.rightBtn.setVisibility(View.VISIBLE);
        state = container.getIntent().getIntExtra("state", 1);//销售方式：网购代售(1)、同城代售
        String area = container.getIntent().getStringExtra("area");
        areaId = container.getIntent().getStringExtra("areaId");
        // When the state extra is missing it defaults to 1. Any other value takes the else branch,
        // which appends the area name.
        if (state == 1) {
            container.conductMethodText.setText("网购代售");
        } else {
            container.conductMethodText.setText("同城代售、" + area);
        }
        String json = container.getIntent().getStringExtra("obj");
        // The obj extra carries the chosen merchant as JSON. When it parses to null, csId, the
        // avatar and the nickname are left untouched.
        FindConductListBean.BeanBean beanBean = GsonUtils.fromJson(json, FindConductListBean.BeanBean.class);
        if (beanBean != null) {
            csId =beanBean.getUid() + "";
            ImageLoader.loadCircleUrl(container, beanBean.getAvatarUrl(), container.conductUserHeadImage);
            container.conductUserNameText.setText(beanBean.getNikeName());
        }

        // Opens the goods picker. The choice does not come back as an activity result; it arrives
        // through the EventBus message handled in onGetMessage.
        container.addGoodsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goto/goods/choose/act")
                        .withInt("type2", 1)
                        .withInt("sysType", 2)
                        .withInt("type", 5)
                        .navigation();
            }
        });
        container.sizeText.setText("设置代售金额比例");
        container.sizeRecyclerView.setLayoutManager(new LinearLayoutManager(container));
        container.sizeRecyclerView.setHasFixedSize(true);
        container.sizeRecyclerView.setNestedScrollingEnabled(false);
        // The adapter and the presenter share one list object, so clearing or refilling it in
        // request() appears after a notify call. The fee mode starts at 0, the same value
        // updateAdapter uses for the first radio button.
        adapter = new GoodsSizeCDAdapter(viewModel.getList(), 0);
        container.sizeRecyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.item_size_select);
        adapter.setOnItemChildClickListener((itemAdapter, view, position) -> {
            if (view.getId() == R.id.item_size_select) {
                //切换规格的选中状态
                if (viewModel.getList().get(position).isSelect()) {
                    viewModel.getList().get(position).setSelect(false);
                } else {
                    viewModel.getList().get(position).setSelect(true);
                }
                itemAdapter.notifyItemChanged(position);
                buttonSelect();
            }
        });
        // Typing an amount fires this listener, which keeps the publish button's state in step
        // with textByPosition.
        adapter.setEditChangeListener(() -> buttonSelect());

        container.refreshLayout.setEnableAutoLoadMore(false);
        // The selected state, not the enabled state, gates publishing. The button stays clickable
        // and shows a prompt until buttonSelect marks it selected.
        container.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!container.rightBtn.isSelected()) {
                    ToastUtils.showShort("请完善信息");
                } else {
                    applyReq();
                }
            }
        });
        container.scaleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking the first button sets scaleType to 2 and the fee mode to 0; checking
                // the second sets scaleType to 1 and the fee mode to 1. If the group is cleared,
                // checkedId is -1, neither branch runs, and buttonSelect deselects the publish
                // button.
                if (checkedId == R.id.scaleRadioBtn1) {
                    scaleType = 2;
                    updateAdapter(0);
                } else if (checkedId == R.id.scaleRadioBtn2) {
                    scaleType = 1;
                    updateAdapter(1);
                }
                buttonSelect();
            }
        });
    }

    private void updateAdapter(int i) {
        // The fee mode changes how every row is drawn, so the whole list is redrawn rather than a
        // single item.
        adapter.setFeeMode(i);
        adapter.notifyDataSetChanged();
    }


    private void applyReq() {
        Map<String, String> map = new HashMap<>();
        // In this code, applyReq is reached only when the publish button is selected. That
        // requires a checked radio button and a non-empty spec list with an amount in every row.
        map.put("spnorId", spId);
        map.put("divideType", "" + scaleType);
        map.put("merchantId", "" + csId);
        List<ConductSizeParams> list = new ArrayList<>();
        // Pairs each spec id with the amount at the same index. For example, two specs with
        // amounts 5 and 8 give a two-element JSON array in list order. With an empty list,
        // spetList is left out of the request.
        if (viewModel.getList().size() > 0) {
            for (int i = 0; i < viewModel.getList().size(); i++) {
                ConductSizeParams params = new ConductSizeParams();
                params.setId(viewModel.getList().get(i).getId());
                params.setCommPrice(adapter.textByPosition.get(i));
                list.add(params);
            }
            map.put("spetList", GsonUtils.toJson(list));
        }
        HttpBaseApi<CommonResultBean> api = new ConductSaveApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean bean) {
                // On success the success screen opens with type 5, and this screen closes so that
                // going back does not return to the filled form.
                ARouter.getInstance().build("/goto/success/act")
                        .withInt("type", 5)
                        .navigation();
                container.finish();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, map);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 已选比例类型且所有规格都已填写时，发布按钮才可用
     */
    private void buttonSelect() {
        // An unchecked group returns -1. For example, a checked button with three specs where the
        // second amount is empty leaves the publish button unselected.
        if (container.scaleRadioGroup.getCheckedRadioButtonId() != -1) {
            if (hasSize()) {
                container.rightBtn.setSelected(true);
            } else {
                container.rightBtn.setSelected(false);
            }
        } else {
            container.rightBtn.setSelected(false);
        }
    }

    private boolean hasSize() {
        // An empty list counts as incomplete, so a goods item with no specs can never be
        // published. Otherwise, the first row whose entered text is empty makes the result false.
        if ((viewModel.getList().size() > 0)) {
            for (int i = 0; i < viewModel.getList().size(); i++) {
                if (TextUtils.isEmpty(adapter.textByPosition.get(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    private void initStatus() {
        //头部
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The cast needs the back button's parent to be a ConstraintLayout. The margins are 8dp on
        // the left, top and bottom, with BarUtils.getStatusBarHeight() added to the top.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(layoutParams);
        container.titleNameText.setText("发布代售");
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        // Fetches the specs of the picked goods, keyed by spnorId.
        map.put("spnorId", spId);
        ConductDetailApi api = new ConductDetailApi(new HttpOnNextListener<ConductDetailBean>() {
            @Override
            public void onNext(ConductDetailBean bean) {
                if (bean != null) {
                    container.rightBtn.setVisibility(View.VISIBLE);
                    container.singleSizeLayout.setVisibility(View.VISIBLE);
                    // Clearing before adding drops the previous goods' specs when another goods
                    // item is picked. A null spec list leaves the list empty.
                    viewModel.getList().clear();
                    if (bean.getSpleList() != null) {
                        viewModel.getList().addAll(bean.getSpleList());
                    }
                    container.refreshLayout.finishRefresh();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the old specs are removed and buttonSelect runs. With an empty list,
                // that always deselects the publish button.
                viewModel.getList().clear();
                adapter.notifyDataSetChanged();
                buttonSelect();
            }
        }, container, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

}
