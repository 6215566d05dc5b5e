/*
 * Drives the withdrawal list screen. On attach it clears the query time, places the back button
 * below the status bar and sets the title. It then makes the date button open a month picker,
 * fills the list with two sample groups, and builds that picker. Choosing a month stores it in
 * time, shows it in the status text and sends a list request carrying store id, page number and
 * that date. The time field is shared by the picker callback, the period mapping and the request.
 * The picker is built last in onAttach, so the date button checks it for null before showing it.
 */
package com.elnelia.merchant_platform.core.reward.adv;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.DrawListResult;
import com.elnelia.merchant_platform.core.wallet.cash.list.CashListApi;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.merchant_platform.widget.wp.SingleScrollPickerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import app.draw.list.DrawListAdapter;
import app.merchant.api.StoreSession;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CashAdvancePresenter extends BasePresenter<CashAdvanceView, CashAdvanceActivity> {
    /**
     * 查询时间
     */
    public String time;

    /**
     * 时间选择器
     */
    public TimePickerView pickerView;

    public CashAdvancePresenter(CashAdvanceActivity container, CashAdvanceView viewModel) {
        super(container, viewModel);
    }


    @Override
    public void onAttach() {
        // Starts empty, but initTimerPicker later in this same call replaces it with the current
        // month.
        time = "";
        initStatus();
        initListener();
        initRecycler();
        initTimerPicker();
    }

    @Override
    public void onError(int type) {

    }

    @Override
    public void onSuccess(int type) {

    }

    @Override
    public void onDetach() {

    }


    /**
     * 监听
     */
    private void initListener() {
        container.dateBtn.setOnClickListener((v) -> {
            // The listener is set before initTimerPicker builds the picker, so a click in between
            // would find null.
            if (pickerView != null) {
                pickerView.show();
            }
        });
    }


    /**
     * Positions 0 to 3 follow the order of the label list (today, yesterday, this month, last
     * month). Any other position leaves time unchanged.
     */
    private void getDate(int pos) {
        switch (pos) {
            case 0:
                //查询当天
                time = CommonUtils.getToday();
                break;
            case 1:
                //昨天
                time = CommonUtils.getYestoday();
                break;
            case 2:
                //查询本月
                time = CommonUtils.getCurMonth();
                break;
            case 3:
                //查询上月
                time = CommonUtils.getLastMonth();
                break;
        }
    }


    private void initRecycler() {
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // A node adapter, so a group item can carry child nodes under it.
        BaseNodeAdapter mAdapter = new DrawListAdapter();
        mAdapter.addData(initTestData());
        container.recyclerView.setAdapter(mAdapter);
    }

    private void initStatus() {
        // The cast requires the back button's parent to be a ConstraintLayout; any other parent
        // fails here.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Left and bottom margins are 8dp, and the top is the status bar height plus 8dp. For
        // example, a 72px bar at 3x density, where 8dp is 24px, gives a 96px top margin.
        params.setMargins(AutoSizeUtils.dp2px(container, (float) 8.0), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, (float) 8.0), 0, AutoSizeUtils.dp2px(container, (float) 8.0));
        container.backImgBtn.setLayoutParams(params);
        container.titleNameText.setText("提现记录");
    }

    /**
     * 初始化测试数据
     */
    private List<DrawListResult.DealListBean> initTestData() {
        container.varyViewHelper.restore();
        List<DrawListResult.DealListBean> list = new ArrayList<>();
        // The first group holds one child row with an amount and starts collapsed.
        DrawListResult.DealListBean dealListBean = new DrawListResult.DealListBean();
        dealListBean.setNike_name("这是测试数据");
        dealListBean.setExpanded(false);
        List<BaseNode> mList = new ArrayList<>();
        DrawListResult.DealListBean.ChildNodeBean bean = new DrawListResult.DealListBean.ChildNodeBean();
        bean.setAmt("99999999999");
        mList.add(bean);
        dealListBean.setChildNode(mList);
        list.add(dealListBean);
        // The second group is added with a name only and no children.
        DrawListResult.DealListBean temp = new DrawListResult.DealListBean();
        temp.setNike_name("普天同庆");
        list.add(temp);
        return list;
    }


    private void initTimerPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from zero, so this range runs from 1 January 2019 to 31 December
        // 2100.
        startDate.set(2019, 0, 1);
        endDate.set(2100, 11, 31);
        // Sets the query date to the current month before the user picks anything.
        this.time = CommonUtils.getTimeM(selectedDate.getTime());
        // Runs when the picker returns a date: it reformats the date, shows it in the status text
        // and requests again.
        TimePickerBuilder builder = new TimePickerBuilder(container, (date, v) -> {//选中事件回调
            time = CommonUtils.getTimeM(date);
            container.detailBtn.setText(time);
            request();
        });

        builder.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });

                v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheels' current date to the select callback above
                        // before the dialog closes.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCyclic(true)//是否循环滚动
                .setContentTextSize(19)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setCancelColor(ContextCompat.getColor(container, R.color.text_gray_999999))
                .setSubmitColor(ContextCompat.getColor(container, R.color.dsMainRedColor))
                .setLineSpacingMultiplier(3.0F)
                .setItemVisibleCount(7);
        pickerView = builder.build();

    }


    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", StoreSession.getUserId());
        // The page number comes from the paired view model's pageNo and is turned into a string
        // here.
        map.put("pageNumber", viewModel.pageNo + "");
        map.put("date", time);
        CashListApi gateApi = new CashListApi(new HttpOnNextListener<DrawListResult>() {
            @Override
            public void onNext(DrawListResult result) {

            }

            @Override
            public void onError(Throwable error) {

            }
        }, container, map);
        // Hands the built request to the shared HTTP manager, which carries the store id, page
        // number and date.
        HttpManager.getInstance().doHttpDeal(gateApi);
    }

    private void showDate() {
        SingleScrollPickerView scrollPickerView = new SingleScrollPickerView();
        scrollPickerView.create(container);
        scrollPickerView.setContextVisible(false);
        // Choosing a label maps its position to a date through getDate, shows the label and sends
        // the request.
        scrollPickerView.setOnItemSelectedListener((pos) -> {
            getDate(pos);
            container.detailBtn.setText(viewModel.getStatuList().get(pos));
            request();
        });
        scrollPickerView.setData(viewModel.getStatuList());
        scrollPickerView.show();
    }

}
