/*
 * Drives the time sheet. It reads the target id from the launching intent, builds one shared
 * date-time picker, and records a start time plus, in end-time mode, an end time. setType chooses
 * between the two modes and restyles their tabs, and timeType tells the shared picker which field
 * to fill. Confirm checks the chosen times and sends spnorId, startTime and endTime through
 * SetActTimeApi. On success code 1 from the view model's listener, the activity returns result
 * 2020 and closes.
 */
package com.elnelia.merchant_platform.core.setTime;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.utils.CommonUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SelectTimerPresenter extends BasePresenter<SelectTimerView,SelectTimerActivity> {

    /**
     * Read from the intent extra "id". When it is empty, onAttach returns before building the
     * picker, so pickerView stays null and the time rows do nothing.
     */
    public String id;
    // 1 设置结束时间 2 不设置结束时间
    public int setType;

    /**
     * Strings from CommonUtils.getTime, null until picked. endTime is kept after switching to mode
     * 2 but is not sent then.
     */
    public String startTime,endTime;
    /**
     * 1 means the picker fills the start time; any other value fills the end time. It is set just
     * before each show.
     */
    public int timeType;
    public TimePickerView pickerView;

    public SelectTimerPresenter(SelectTimerActivity container, SelectTimerView viewModel) {
        super(container,viewModel);
    }

    @Override
    public void onAttach() {
        id = container.getIntent().getStringExtra("id");
        if(TextUtils.isEmpty(id)){
            LogUtils.e("缺少活动发起id");
            return;
        }
        // The presenter starts in end-time mode, so confirm requires an end time unless the user
        // switches.
        setType = 1;
        initTimerPicker();
    }

    /**
     * 是一个新的timer控件
     */
    private void initTimerPicker() {
        // The picker opens on the current time, limited to 2016-01-01 through 2100-12-31; Calendar
        // months count from 0, so 0 is January and 11 is December.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        // One picker serves both rows, and timeType at the moment of selection decides which field
        // and text view get the formatted date.
        TimePickerBuilder builder = new TimePickerBuilder(container, (date, v) -> {
            if (timeType == 1) {
                startTime = CommonUtils.getTime(date);
                container.time1Text.setText(CommonUtils.getTime(date));
            }else {
                endTime = CommonUtils.getTime(date);
                container.time2Text.setText(CommonUtils.getTime(date));
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.dismiss();
                    }
                });
                v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        });
        // Six true flags show wheels for year, month, day, hour, minute and second, matching the
        // six labels below.
        boolean[] booleans = {true, true, true, true, true, true};
        builder.setType(booleans);
        // Cyclic wheels wrap around, so scrolling past the last month returns to the first.
        builder.isCyclic(true);
        builder.setContentTextSize(19);
        builder.setDate(selectedDate);
        builder.setRangDate(startDate, endDate);
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCenterLabel(false);
        builder.isDialog(true);
        builder.setTextColorCenter(ContextCompat.getColor(container, R.color.color_pv));
        builder.setDividerColor(ContextCompat.getColor(container, R.color.colorAccent));
        builder.setLineSpacingMultiplier(3.0F);
        // Seven rows are visible, three above and three below the selected one.
        builder.setItemVisibleCount(7);
        pickerView = builder.build();
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int successCode) {
        // Only code 1 counts. SelectTimerView reports errors as code 1 too, but through onError,
        // which does nothing here.
        if(successCode==1){
            // Result code 2020 tells the caller the time was saved before the sheet closes.
            container.setResult(2020);
            container.finish();
        }
    }

    @Override
    public void onError(int errorCode) {

    }

    public void onConfirm() {
        request();
    }

    public void onSetTime() {
        setType = 1;
        setState(1);
    }

    public void onUnsetTime() {
        setType = 2;
        setState(2);
    }

    public void onSelectStartTime() {
        timeType = 1;
        // pickerView is null when the intent had no id, and then the tap is ignored.
        if (pickerView != null) {
            pickerView.show();
        }
    }

    public void onSelectEndTime() {
        timeType = 2;
        if (pickerView != null) {
            pickerView.show();
        }
    }

    private void request() {
        Map<String, String> params = new HashMap<>();
        params.put("spnorId", id);
        // A start time is required in both modes; without one a toast is shown and nothing is
        // sent.
        if (startTime == null) {
            ToastUtils.showShort("请选择活动开始时间");
            return;
        }
        params.put("startTime",startTime);
        // In mode 1 the end time must be chosen. In mode 2 an empty endTime is sent, even if one
        // was picked before.
        if(setType == 1){
            if (endTime == null) {
                ToastUtils.showShort("请选择活动结束时间");
                return;
            }
            params.put("endTime",endTime);
        }else{
            params.put("endTime","");
        }
        // The view model's listener receives the response and reports it back to this presenter
        // through onSuccess or onError.
        HttpBaseApi<CommonResultBean> api = new SetActTimeApi(viewModel.onNextListener, container, params);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Type 1 shows the end row and styles the set tab at 19 in bold accent colour, with unset at
     * 17 in plain color_pv. Any other type swaps the styles and makes the end row INVISIBLE, which
     * keeps its space in the layout.
     */
    private void setState(int type) {
        if(type==1){
            container.endTimeLayout.setVisibility(View.VISIBLE);
            container.setTimeBtn.setTextSize(19);
            container.setTimeBtn.setTextColor(ContextCompat.getColor(container, R.color.colorAccent));
            container.setTimeBtn.getPaint().setFakeBoldText(true);
            container.unsetTimeBtn.setTextSize(17);
            container.unsetTimeBtn.setTextColor(ContextCompat.getColor(container, R.color.color_pv));
            container.unsetTimeBtn.getPaint().setFakeBoldText(false);
        }else{
            container.endTimeLayout.setVisibility(View.INVISIBLE);
            container.setTimeBtn.setTextSize(17);
            container.setTimeBtn.setTextColor(ContextCompat.getColor(container, R.color.color_pv));
            container.setTimeBtn.getPaint().setFakeBoldText(false);
            container.unsetTimeBtn.setTextSize(19);
            container.unsetTimeBtn.setTextColor(ContextCompat.getColor(container, R.color.colorAccent));
            container.unsetTimeBtn.getPaint().setFakeBoldText(true);
        }
    }
}
