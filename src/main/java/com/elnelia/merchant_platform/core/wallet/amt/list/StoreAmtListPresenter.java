/*
 * Drives the list screen. On attach it reads the type extra, moves the back button below the
 * status bar, builds a day picker, and sets up the list with pull-to-refresh and load-more. It
 * then wires the time and type filter texts and sends the first request. Every filter change or
 * paging step goes through request(), which sends store id, status, type, page number and date to
 * TotalAmtApi. Its handler replaces the list when on page 1 and appends otherwise. The shared
 * state across these callbacks is time, checkPosition and viewModel.pageNo.
 */
package com.elnelia.merchant_platform.core.wallet.amt.list;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.merchant.api.StoreSession;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.TotalAmtResult;
import com.elnelia.merchant_platform.core.wallet.amt.AmtAdapter;
import com.elnelia.merchant_platform.core.wallet.amt.TotalAmtApi;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.merchant_platform.widget.wp.SingleScrollPickerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StoreAmtListPresenter extends BasePresenter<StoreAmtListView, StoreAmtListActivity> {
    /**
     * Sent as the date parameter. It is empty when no day is chosen, both at attach and after a
     * refresh, and holds the formatted picked day otherwise.
     */
    public String time;
    /**
     * Read once from the launching intent's type extra, defaulting to 0, and sent unchanged with
     * every request.
     */
    public int type;
    public AmtAdapter adapter;
    public TimePickerView pickerView;

    /**
     * Index into the view model's statuList chosen in the type picker, sent as status. A value of
     * 0 is the first entry, which a refresh restores.
     */
    public int checkPosition = 0;

    public StoreAmtListPresenter(StoreAmtListActivity container, StoreAmtListView viewModel) {
        super(container, viewModel);
    }

    private void initRecycler() {
        // Pull-to-refresh resets both filters and their labels to the first state and reloads page
        // 1, so a refresh always drops any date or type choice.
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayoutEvent) {
                container.typeText.setText("营收总额");
                checkPosition = 0;
                time = "";
                container.timeText.setText("全部时间");
                viewModel.pageNo = 1;
                request();
            }
        });
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(true);
        // The adapter is built from the same list that request() clears and fills before calling
        // notifyDataSetChanged.
        adapter = new AmtAdapter(viewModel.getDealBeans());
        container.recyclerView.setAdapter(adapter);
        // A new page is requested only while hasNextPage is true. For example, with totalPage 3 a
        // load-more at pageNo 2 asks for page 3. The response then gives 3 - 3 > 0 = false, so the
        // next load-more ends loading.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (viewModel.hasNextPage) {
                    viewModel.pageNo += 1;
                    request();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    private void initStatus() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Left margin is 8dp, and the top margin is the status bar height plus 8dp, so the back
        // button clears the transparent status bar the activity enables. The cast requires the
        // button's parent to be a ConstraintLayout.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }

    private void initTimerPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Selectable range: 2016-01-01 .. 2100-12-31
        startDate.set(2016, 0, 1);
        endDate.set(2100, 11, 31);
        // A picked day replaces the date filter and reloads from page 1, while the current type
        // choice is kept.
        TimePickerBuilder builder = new TimePickerBuilder(container, (date, v) -> {
            time = CommonUtils.getTimeDay(date);
            container.timeText.setText(time);
            viewModel.pageNo = 1;
            request();
        });
        builder.setLayoutRes(R.layout.main_picker_time_layout, new CustomListener() {
            @Override
            public void customLayout(View view) {
                View cancle = view.findViewById(R.id.cancle);
                View submit = view.findViewById(R.id.submit);
                // These listeners read the pickerView field at click time. By then the
                // builder.build() call at the end of this method has assigned it.
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        });
        // Only the year, month and day columns are shown. The hour, minute and second labels set
        // below belong to hidden columns.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.isCyclic(true);
        builder.setContentTextSize(19);
        builder.setDate(selectedDate);
        builder.setRangDate(startDate, endDate);
        builder.setLabel("年", "月", "日", "时", "分", "秒");
        builder.isCenterLabel(false);
        builder.isDialog(true);
        builder.setTextColorCenter(ContextCompat.getColor(container, R.color.color_9b94f2));
        builder.setDividerColor(ContextCompat.getColor(container, R.color.color_topcolor));
        builder.setLineSpacingMultiplier(3.0F);
        builder.setItemVisibleCount(7);
        // Assigned last, once every option is set, and clickDate checks it for null.
        pickerView = builder.build();
    }

    private void request() {
        Map<String, String> use = new HashMap<>();
        // A fresh map is built on each call, so every request carries the current filter and page
        // values.
        use.put("storeId", StoreSession.getUserId());
        use.put("status", checkPosition + "");
        use.put("type", type + "");
        use.put("pageNumber", viewModel.pageNo + "");
        use.put("date", time);
        TotalAmtApi api = new TotalAmtApi(new HttpOnNextListener<TotalAmtResult>() {
            @Override
            public void onNext(TotalAmtResult result) {
                // restore runs for null results too, before any list change.
                container.varyViewHelper.restore();
                if (result != null) {
                    // Page 1 replaces the list and later pages append, which lets refresh and
                    // filter changes, which all reset pageNo to 1, start the list over.
                    if (viewModel.pageNo <= 1) {
                        viewModel.getDealBeans().clear();
                    }
                    // With totalPage 5 and pageNo 5 this gives false, and with pageNo 4 it gives
                    // true.
                    viewModel.hasNextPage = result.getTotalPage() - viewModel.pageNo > 0;
                    if (result.getDealList() != null) {
                        viewModel.getDealBeans().addAll(result.getDealList());
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                    container.refreshLayout.finishRefresh();
                    // An empty list after this response gets the empty layout through setEmptyView().
                    if (viewModel.getDealBeans().size() <= 0) {
                        View inflate = LayoutInflater.from(container).inflate(R.layout.main_commong_empty_layout, null, false);
                        adapter.setEmptyView(inflate);
                    }
                }
                // Runs even when result is null, so the adapter redraws from whatever the list
                // holds.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // A failed later page rolls pageNo back, so the next load-more asks for the same
                // page again. Page 1 stays at 1.
                if (viewModel.pageNo > 1) {
                    viewModel.pageNo -= 1;
                }
                adapter.getLoadMoreModule().loadMoreFail();
                container.refreshLayout.finishRefresh();
            }
        }, container, use);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void clickDate() {
        // pickerView is null only until initTimerPicker has run during onAttach.
        if (pickerView != null) {
            pickerView.show();
        }
    }

    @Override
    public void onAttach() {
        time = "";
        initStatus();
        // The extra defaults to 0 when the intent lacks it.
        type = container.getIntent().getIntExtra("type", 0);
        container.titleNameText.setText("营收");
        initTimerPicker();
        // initRecycler must come before the request below, because the response and error handlers
        // use adapter and the refresh layout.
        initRecycler();
        container.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDate();
            }
        });
        container.typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap from statuList. The chosen index becomes
                // checkPosition and reloads page 1, while the date filter is kept.
                SingleScrollPickerView scrollPicker = new SingleScrollPickerView();
                scrollPicker.create(container);
                scrollPicker.setData(viewModel.getStatuList());
                scrollPicker.setVisibleItems(3);
                scrollPicker.setOnItemSelectedListener(new SingleScrollPickerView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        container.typeText.setText(viewModel.getStatuList().get(position));
                        checkPosition = position;
                        viewModel.pageNo = 1;
                        request();
                    }
                });
                scrollPicker.setContextVisible(false);
                scrollPicker.show();
            }
        });
        request();
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onError(int count) {

    }

    @Override
    public void onSuccess(int count) {

    }
}
