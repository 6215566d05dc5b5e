/*
 * Drives the revenue statistics screen. On attach it picks today's date, places the title bar,
 * connects the list to an adapter, builds a date picker and sends the first request. The query
 * date is kept in time. Both the preset period picker and the calendar picker change it, update
 * the date_btn label and call request again. request sends the store id, page number and date
 * through AmtListApi, then writes the returned deals and totals into the view model's list and the
 * activity's income and outcome texts.
 */
package com.elnelia.merchant_platform.core.wallet.detail;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.AmtCommissionResult;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.utils.FenAndYuan;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.merchant_platform.widget.wp.SingleScrollPickerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import app.merchant.api.StoreSession;
import app.merchant.core.ui.wallet.record.CommissionRecordAdapter;
import com.blankj.utilcode.util.BarUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CashDetailListPresenter extends BasePresenter<CashDetailListView, CashDetailListActivity> {
    /**
     * Built over viewModel.getListBeans(). request changes that list and then calls
     * notifyDataSetChanged.
     */
    public CommissionRecordAdapter adapter;
    /**
     * Date string sent as the date parameter. It starts as today and is replaced by either picker.
     */
    public String time;
    /**
     * Built once in initTimerPicker and reused by clickDate and by the dialog's own buttons.
     */
    public TimePickerView pickerView;

    public CashDetailListPresenter(CashDetailListActivity container, CashDetailListView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        // Must be set before the request at the end of onAttach, which reads it into the query.
        time = CommonUtils.getTimeDay(Calendar.getInstance().getTime());
        initStatus();
        initRecycler();
        initTimerPicker();
        request();
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int flag) {

    }

    @Override
    public void onError(int flag) {

    }

    private void initStatus() {
        ConstraintLayout.LayoutParams p = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The top margin is the status bar height plus 8dp because the activity makes the status
        // bar transparent. The left and bottom margins are 8dp and the right one is 0.
        p.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(p);
        container.titleNameText.setText("营收统计");
    }

    private void initRecycler() {
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // getListBeans is null until the view model's onAttach has created the list, so the view
        // model must be attached first.
        adapter = new CommissionRecordAdapter(viewModel.getListBeans());
        container.recyclerView.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", StoreSession.getUserId());
        map.put("pageNumber", "" + viewModel.pageNo);
        map.put("date", time);
        AmtListApi api = new AmtListApi(new HttpOnNextListener<AmtCommissionResult>() {
            @Override
            public void onNext(AmtCommissionResult amtCommissionResult) {
                // A missing result or deal list leaves the current list and totals as they were.
                if (amtCommissionResult == null || amtCommissionResult.getDealList() == null) {
                    return;
                }
                // A pageNo of 1 or below replaces the list, while later pages append to it.
                if (viewModel.pageNo <= 1)
                    viewModel.getListBeans().clear();
                viewModel.getListBeans().addAll(amtCommissionResult.getDealList());
                // True when at least one page remains after pageNo. For example, totalPage 5
                // with pageNo 4 gives true, while pageNo 5 gives false.
                if (amtCommissionResult.getTotalPage() - viewModel.pageNo > 0) {
                    viewModel.hasNextPage = true;
                } else {
                    viewModel.hasNextPage = false;
                }
                adapter.notifyDataSetChanged();
                // Amounts go through FenAndYuan.toYuan before being shown after the currency sign.
                container.incomeText.setText("收入¥" + FenAndYuan.toYuan(amtCommissionResult.getIncomeAmount()));
                container.outcomeText.setText("支出¥" + FenAndYuan.toYuan(amtCommissionResult.getDisburseAmount()));

            }

            @Override
            public void onError(Throwable e) {
                // detailBtn already names the period asked for, so the earlier period's deals go and
                // the totals return to the layout's starting text.
                viewModel.getListBeans().clear();
                adapter.notifyDataSetChanged();
                container.incomeText.setText("收入¥0.00");
                container.outcomeText.setText("支出¥0.00");
            }
        }, container, map);


        // Hands the request to the shared HttpManager. The listener above receives the outcome.
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void onClickStatus() {
        // A new picker is created on every click and filled with the view model's four period
        // labels.
        SingleScrollPickerView singleScrollPickerView = new SingleScrollPickerView();
        singleScrollPickerView.create(container);
        singleScrollPickerView.setCyclic(false);
        // The chosen position sets the query date via getDate and the label from the same list,
        // then the data is reloaded.
        singleScrollPickerView.setOnItemSelectedListener(position -> {
            getDate(position);
            container.detailBtn.setText(viewModel.getStatuList().get(position));
            request();
        });
        singleScrollPickerView.setData(viewModel.getStatuList());
        singleScrollPickerView.show();
    }


    private void initTimerPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so 0 is the first month and 11 the last.
        startDate.set(2016, 0, 1);
        endDate.set(2100, 11, 31);
        // Runs when returnData is called from the confirm button. The local time shadows the
        // field, so this.time is needed to store the value.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(container, (date, v) -> {
            String time = CommonUtils.getTimeDay(date);
            container.detailBtn.setText(time);
            this.time = time;
            request();
        });
        // The custom layout supplies its own cancel and confirm buttons, which use pickerView.
        // pickerView is assigned at the end of this method, before any click can occur.
        pickerBuilder.setLayoutRes(R.layout.dialog_wheel_time_picker_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                View cancleText = v.findViewById(R.id.cancle_btn);
                View ensureText = v.findViewById(R.id.ensure_btn);
                cancleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
                ensureText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the selected date to the callback above before the
                        // dialog closes.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        });
        //年月日时分秒 的显示与否
        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        pickerBuilder.isCyclic(true);
        pickerBuilder.setContentTextSize(19);
        pickerBuilder.setDate(selectedDate);
        // Limits scrolling to the years set above, with the wheel starting on the current day.
        pickerBuilder.setRangDate(startDate, endDate);
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        pickerBuilder.isCenterLabel(false);
        pickerBuilder.isDialog(true);
        pickerBuilder.setTextColorCenter(ContextCompat.getColor(container, R.color.colorTextBlue));
        pickerBuilder.setDividerColor(ContextCompat.getColor(container, R.color.color_text_gray_3));
        pickerBuilder.setLineSpacingMultiplier(3f);
        pickerBuilder.setItemVisibleCount(7);
        pickerView = pickerBuilder.build();
    }

    /**
     * Positions match the order of labels added in CashDetailListView.onAttach. A position outside
     * 0 to 3 leaves time unchanged.
     */
    private void getDate(int position) {
        switch (position) {
            case 0:
                time = CommonUtils.getToday();
                break;
            case 1:
                time = CommonUtils.getYestoday();
                break;
            case 2: {
                Calendar mCal = Calendar.getInstance();
                time = CommonUtils.getCurMonth();

                break;
            }
            case 3:
                time = CommonUtils.getLastMonth();
                break;
        }
    }

    public void clickDate() {
        // pickerView is null until initTimerPicker has run during onAttach.
        if (pickerView != null)
            pickerView.show();
    }
}
