/*
 * Drives the online-time screen. onAttach reads the employee id, sets up the list, the date picker
 * and the back button's margins, then sends the profile request and the first page request; their
 * responses can arrive in either order. Choosing a date resets the view model to page 1 and sends
 * the request again with that day. Load-more advances pageNo while hasNextPage holds. Records
 * collect in the view model's list, which the adapter also holds, so notifyDataSetChanged shows
 * them. pageNo, hasNextPage and time are state shared between the callbacks.
 */
package com.elnelia.merchant_platform.core.employee.lineTime;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.EmployeeInfoBean;
import com.elnelia.merchant_platform.bean.EmployeeTimeBean;
import com.elnelia.merchant_platform.core.employee.home.EmployeeInfoApi;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.employee.time.EmployeeTimeAdapter;
import app.image.ImageLoader;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 员工在线时间
 * */

public class EmployeeTimePresenter extends BasePresenter<EmployeeTimeView,EmployeeTimeActivity> {


    public EmployeeTimeAdapter adapter;//adapter
    /**
     * Read from the intent extra "id"; both requests send it as employeeId.
     */
    public String id; //id
    public TimePickerView pickerView ; //选择时间
    /**
     * Empty until a date is picked, then the day text from CommonUtils.getTimeDay; always sent as
     * the "time" parameter.
     */
    public String time; //时间


    public EmployeeTimePresenter(EmployeeTimeActivity container, EmployeeTimeView viewModel) {
        super(container, viewModel);
    }


    @Override
    public void onAttach() {
        id = container.getIntent().getStringExtra("id");
        container.titleNameText.setText("在线时间查询");
        // Starting empty makes the first page request carry an empty time value rather than
        // omitting the key.
        time = "";
        initStatus();
        // initRecycler must run before request, because the response callback uses adapter.
        initRecycler();
        initListener();
        // Builds pickerView; the time button's click handler checks for null, so a click before
        // this runs does nothing.
        initTimerPicker();
        infoReq();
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


    /**
     * 用户信息
     * */
    private void infoReq(){
        Map<String,String> pMap = new HashMap<>();
        pMap.put("employeeId",id);
        EmployeeInfoApi api = new EmployeeInfoApi(new HttpOnNextListener<EmployeeInfoBean>() {
            @Override
            public void onNext(EmployeeInfoBean bean) {
                if(bean!=null){
                    // The vary-view helper is restored only when profile data arrives; a null bean
                    // or a failed request leaves it untouched.
                    container.varyViewHelper.restore();
                    ImageLoader.loadCircleUrl(container,bean.getAvatarUrl(),container.headImage);
                    container.nameText.setText(bean.getEmployeeName());
                    container.limitsText.setText(String.format("员工：%s",bean.getJob_number()));
                    // Only state 0 counts as offline; any other value shows online.
                    if(bean.getOnlineState()==0){
                        container.stateText.setText("当前离线");
                    }else {
                        container.stateText.setText("当前在线");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },container,pMap);

        HttpManager.getInstance().doHttpDeal(api);
    }


    //回调
    private void initListener() {
        container.timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pickerView!=null){
                    pickerView.show();
                }
            }
        });
    }

    private void initRecycler() {
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // The adapter receives the view model's list instance, which request mutates in place, so
        // that list must already exist here.
        adapter = new EmployeeTimeAdapter(viewModel.getBeanBeans());
        container.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: totalPage 3 and pageNo 2 give hasNextPage true, so page 3 is requested;
                // after page 3 it is false and loadMoreEnd stops further loads.
                if(viewModel.hasNextPage){
                    viewModel.pageNo++;
                    request();
                }else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    /**
     * The cast requires the back button's parent to be a ConstraintLayout. Margins are 8dp at the
     * left and bottom, and 8dp plus the status bar height at the top.
     */
    private void initStatus() {
        // The cast requires the back button's parent to be a ConstraintLayout. Margins are 8dp at
        // the left and bottom and 8dp plus the status bar height at the top.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        layoutParams.setMargins(AutoSizeUtils.dp2px(container,8),
                BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container,8), 0,
                AutoSizeUtils.dp2px(container,8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }

    private void initTimerPicker() {
        Calendar startCalendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 2019 to 31 December
        // 2100.
        startDate.set(2019,0,1);
        endDate.set(2100,11,31);

        // Runs when returnData is called. Setting pageNo to 1 makes the next response clear the
        // list, so a new day replaces the old records instead of appending to them.
        TimePickerBuilder timePickerBuilder =  new TimePickerBuilder(container, (date, v) -> {
            time = CommonUtils.getTimeDay(date);
            container.timeBtn.setText(time);
            viewModel.pageNo = 1;
            request();
        });
        //自定义布局
        timePickerBuilder.setLayoutRes(R.layout.pickerview_custom_time_data, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
                v.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires the builder callback, which starts the new request
                        // before the dialog closes.
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        }) .setType(new boolean[]{true, true, true, false, false, false})
                .isCyclic(true)
                .setContentTextSize(19)
                .setDate(startCalendar)
                .setRangDate(startDate,endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setTextColorCenter(ContextCompat.getColor(container,R.color.colorBlackDeep))
                .setDividerColor(ContextCompat.getColor(container,R.color.colorText2))
                .setLineSpacingMultiplier(3.0F)
                .setItemVisibleCount(7);
        // The picker shows only year, month and day wheels, opens as a dialog on today's date, and
        // the hour, minute and second labels go unused.
        pickerView = timePickerBuilder.build();
    }



    /***
     *  request
     **/
    private void request(){

        Map<String,String> pMap = new HashMap<>();

        pMap.put("employeeId",id);
        pMap.put("time",time);
        // The page number is sent as text, e.g. "2" for the second page.
        pMap.put("pageNumber",viewModel.pageNo+"");

        EmployeeTimeApi api = new EmployeeTimeApi(new HttpOnNextListener<EmployeeTimeBean>() {
            @Override
            public void onNext(EmployeeTimeBean bean) {
                if(bean!=null){
                    // A page of 1 or less replaces the list; later pages append to it.
                    if(viewModel.pageNo<=1){
                        viewModel.getBeanBeans().clear();
                    }
                    // Example: totalPage 5 and pageNo 5 give 0, so hasNextPage is false; pageNo 4
                    // gives 1 and true.
                    viewModel.hasNextPage = (bean.getTotalPage() - viewModel.pageNo) > 0;
                    if(bean.getBean()!=null){
                        viewModel.getBeanBeans().addAll(bean.getBean());
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Rolling pageNo back lets the next load-more ask for the same page again. A
                // first-page failure changes neither the list nor the load-more state.
                if(viewModel.pageNo>1){
                    viewModel.pageNo--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        },container,pMap);

        HttpManager.getInstance().doHttpDeal(api);

    }

}
