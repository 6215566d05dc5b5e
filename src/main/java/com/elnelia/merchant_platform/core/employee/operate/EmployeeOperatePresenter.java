/*
 * Loads one employee's profile and prepares an operation-record list and a date filter for it.
 * onAttach first reads the "id" extra, then sets up the status-bar margin, the list, the date
 * button and the picker, and finally sends the profile request. That request fills the activity's
 * header views only when a non-null bean comes back. The shared state is the selected date string
 * `time`, kept on the presenter, and the paging counters, kept on the view model.
 */
package com.elnelia.merchant_platform.core.employee.operate;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.employee.text.TextAdapter;
import app.image.ImageLoader;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.EmployeeInfoBean;
import com.elnelia.merchant_platform.core.employee.home.EmployeeInfoApi;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class EmployeeOperatePresenter extends BasePresenter<EmployeeOperateView, EmployeeOperateActivity> {


    /**
     * Starts with null data; its load-more module drives paging on the view model.
     */
    public TextAdapter adapter;

    /**
     * Null until initTimerPicker runs, which is why the button click checks it.
     */
    public TimePickerView pickerView;
    /**
     * Empty after onAttach; after a pick it holds the string CommonUtils.getTimeDay made from the
     * chosen Date.
     */
    public String time;
    /**
     * Taken from the intent extra "id" and sent as "employeeId"; if the extra is absent it stays
     * null and null goes into the map.
     */
    public String id;
    public EmployeeOperatePresenter(EmployeeOperateActivity context, EmployeeOperateView viewModel) {
        super(context, viewModel);
    }


    private void initListener() {
        container.timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickerView!= null){
                    pickerView.show();
                }
            }
        });
    }


    private void infoReq(){
        Map<String, String> map = new HashMap<>();
        map.put("employeeId",id);

        EmployeeInfoApi api = new EmployeeInfoApi(new HttpOnNextListener<EmployeeInfoBean>() {
            @Override
            public void onNext(EmployeeInfoBean bean) {
                if (bean!=null){
                    // The loading/empty overlay is cleared only on a non-null bean; on an error or
                    // a null bean it is left as it was.
                    container.varyViewHelper.restore();
                    ImageLoader.loadCircleUrl(container,bean.getAvatarUrl(),container.headImage);
                    container.nameText.setText(bean.getEmployeeName());
                    container.limitsText.setText(String.format("员工：%s",bean.getJob_number()));
                    // Only an onlineState of 0 shows the offline text; every other value shows the
                    // online text.
                    if (bean.getOnlineState()==0){
                        container.stateText.setText("当前离线");
                    }else {
                        container.stateText.setText("当前在线");
                    }
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        },container,map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void initRecycler() {
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        adapter = new TextAdapter(null);
        container.recyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When more pages exist, only the page counter advances; otherwise the list is
                // told that loading has ended.
                if (viewModel.hasNextPage){
                    viewModel.pageNo++;
                }else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }
    // keeps the back button clear of the transparent status bar
    private void initStatus() {
        // Margins are left 8dp, top status bar height plus 8dp, right 0 and bottom 8dp; for
        // example, at 3x density with a 72px status bar the top margin is 72 + 24 = 96px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        layoutParams.setMargins(
                AutoSizeUtils.dp2px(container, 8),
                BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8)
        );
        container.backImgBtn.setLayoutParams(layoutParams);
    }


    private void initTimerPicker() {
        // The picker opens on today's date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 2019 to 31 December
        // 2100.
        startDate.set(2019,0,1);
        endDate.set(2100,11,31);
        // Runs when a date is confirmed: it stores the formatted day and shows it on the button.
        TimePickerBuilder timePickerView = new TimePickerBuilder(container, (date, v) -> {
            time = CommonUtils.getTimeDay(date);
            container.timeBtn.setText(time);
        });
        timePickerView.setLayoutRes(R.layout.base_scorll_time_pic, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without firing the selection callback, so
                        // `time` keeps its previous value.
                        pickerView.dismiss();
                    }
                });
                v.findViewById(R.id.tvFinish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires the selection callback above before the dialog closes.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .isCyclic(true)
                .setContentTextSize(19)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setTextColorCenter(ContextCompat.getColor(container,R.color.autosdk_primary))
                .setDividerColor(ContextCompat.getColor(container, R.color.gray_9))
                .setLineSpacingMultiplier(3)
                .setItemVisibleCount(7);
        pickerView = timePickerView.build();
    }

    @Override
    public void onAttach() {
        // The id has to be read before infoReq runs at the end of this method.
        id = container.getIntent().getStringExtra("id");
        container.titleNameText.setText("操作记录查询");
        time = "";
        initStatus();
        initRecycler();
        initListener();
        initTimerPicker();
        infoReq();
    }

    @Override
    public void onSuccess(int type) {

    }

    @Override
    public void onError(int type) {

    }

    @Override
    public void onDetach() {

    }
}
