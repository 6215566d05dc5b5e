/*
 * Drives the withdrawal list screen by wiring the activity's refresh layout, recycler view and a
 * year-month picker, and loads pages of records for the current store and month. onAttach sets the
 * month to the current one, prepares the header, list and picker, then sends the first request.
 * Pull-to-refresh, a picked month and load-more all lead into request, which sends storeId,
 * pageNumber and date through CashListApi. The success callback clears or appends rows in the view
 * model's list and sets hasNextPage, while the error callback steps pageNo back.
 */
package com.elnelia.merchant_platform.core.wallet.cash.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.DrawListResult;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import app.merchant.api.StoreSession;
import app.withdraw.adapter.WithdrawAdapter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CashListPresenter extends BasePresenter<CashListView, CashListActivity> {

    /**
     * Built once in initTimerPicker; clickDate checks for null because the field stays unset until
     * onAttach runs.
     */
    public TimePickerView pickerView;
    /**
     * Month string sent as the date parameter: first the current month, later the month picked by
     * the user.
     */
    public String time;
    public WithdrawAdapter adapter;

    public CashListPresenter(CashListActivity container, CashListView viewModel) {
        super(container, viewModel);
    }

    /**
     * Sets time to today, yesterday, the current month or last month for values 0 to 3; any other
     * value leaves time unchanged.
     */
    private void getDate(int typeTime) {
        switch (typeTime) {
            case 0:
                time = CommonUtils.getToday();
                break;
            case 1:
                time = CommonUtils.getYestoday();
                break;
            case 2:
                Calendar calendar = Calendar.getInstance();
                time = CommonUtils.getCurMonth();
                break;
            case 3:
                time = CommonUtils.getLastMonth();
                break;
        }
    }

    private void initRecycler() {
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so onNext clears the old rows before it adds the
                // new ones.
                viewModel.pageNo = 1;
                request();
            }
        });
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // The adapter holds the same list instance that onNext clears and fills, so
        // notifyDataSetChanged is enough to redraw it.
        adapter = new WithdrawAdapter(viewModel.getListBeans());
        container.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasNextPage comes from the last successful onNext; once it is false, loadMoreEnd
                // marks the end of the data instead of sending a request.
                if (viewModel.hasNextPage) {
                    // pageNo advances before the request, and onError steps it back if that page
                    // fails.
                    viewModel.pageNo = viewModel.pageNo + 1;
                    request();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    private void initStatus() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The top margin is the status bar height plus 8dp, because the activity draws its content
        // under a transparent status bar.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(layoutParams);
        container.titleNameText.setText("提现记录");
    }


    private void initTimerPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here is January and month 11 is December.
        startDate.set(2016, 0, 1);
        endDate.set(2100, 11, 31);
        // Runs when returnData is called. The picked date is formatted with getTimeM, the same
        // formatter onAttach uses for the first month, and shown on detailBtn. Paging then
        // restarts at page 1 with a new request.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(container, (date, v) -> {
            String s = CommonUtils.getTimeM(date);
            this.time = s;
            container.detailBtn.setText(s);
            viewModel.pageNo = 1;
            request();
        });
        pickerBuilder.setLayoutRes(R.layout.custom_timer_picker_view, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // These listeners read the pickerView field, which build assigns below;
                        // they run only on clicks, after that assignment.
                        final View cancelBtn = v.findViewById(R.id.cancel);
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }

                        });
                        View btnSubmit = v.findViewById(R.id.confirm);
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the selection callback above before the dialog
                                // closes; cancel closes the dialog without firing it.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });

                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})//只显示年、月
                .isCyclic(true)
                .setContentTextSize(19)
                .setDate(selectedDate)//初始化时间
                .setRangDate(startDate, endDate)//开始结束时间
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setTextColorCenter(ContextCompat.getColor(container, R.color.blue))
                .setDividerColor(ContextCompat.getColor(container, R.color.blue_share))
                .setLineSpacingMultiplier(3.0f)
                .setItemVisibleCount(7);
        pickerView = pickerBuilder.build();

    }

    public void clickDate() {
        if (null != pickerView)
            pickerView.show();
    }

    @Override
    public void onAttach() {
        // The order matters. time is set before the first request, and initRecycler sets up the
        // adapter and refresh layout before request, whose callbacks use them.
        time = CommonUtils.getTimeM(Calendar.getInstance().getTime());
        initStatus();
        initRecycler();
        initTimerPicker();
        request();
    }

    private void request() {
        // A new map is built on each call, so each request carries the pageNo and time current at
        // that moment.
        Map<String, String> cMap = new HashMap<>();
        cMap.put("storeId", StoreSession.getUserId());
        cMap.put("pageNumber", viewModel.pageNo + "");
        cMap.put("date", time);
        HttpOnNextListener<DrawListResult> httpListener = new HttpOnNextListener<DrawListResult>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(DrawListResult listResult) {
                // A result with no deal list leaves the rows untouched. A null result also skips
                // ending the refresh and load-more indicators.
                if (null != listResult) {
                    if (null != listResult.getDealList()) {
                        // Page 1 replaces the rows, and later pages append, so load-more keeps the
                        // earlier rows.
                        if (viewModel.pageNo <= 1) viewModel.getListBeans().clear();
                        viewModel.getListBeans().addAll(listResult.getDealList());
                        int totalPage = listResult.getTotalPage();
                        // Example: with totalPage 5 and pageNo 3, page is 2 and hasNextPage is
                        // true; with pageNo 4, page is 1 and hasNextPage is true; with pageNo 5,
                        // page is 0 and hasNextPage is false.
                        int page = totalPage - viewModel.pageNo;
                        viewModel.hasNextPage = page > 0;
                        if (viewModel.getListBeans().size() > 0)
                            adapter.notifyDataSetChanged();
                        else {
                            // When nothing has been loaded, empty_view is inflated with no parent
                            // and handed to the adapter, which is notified of the cleared rows.
                            View emptyView = LayoutInflater.from(container).inflate(R.layout.empty_view, null, false);
                            adapter.setEmptyView(emptyView);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    container.refreshLayout.finishRefresh();
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only load-more pages are stepped back. For example, if pageNo 3 fails it returns
                // to 2, so the next load-more asks for page 3 again; page 1 stays 1.
                if (viewModel.pageNo > 1) viewModel.pageNo = viewModel.pageNo - 1;
                // The refresh indicator ends as failed and the load-more footer shows its failure
                // state.
                container.refreshLayout.finishRefresh(false);
                adapter.getLoadMoreModule().loadMoreFail();
            }
        };
        CashListApi api = new CashListApi(httpListener, container, cMap);
        HttpManager.getInstance().doHttpDeal(api);
    }


    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int typeRequest) {

    }

    @Override
    public void onError(int typeRequest) {

    }
}
