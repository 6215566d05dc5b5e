/*
 * Runs the store reward screen for StoreRewardActivity. onAttach sets the title, moves the back
 * button below the status bar, builds a date picker, inflates a totals header and sets up the
 * paged list, then fires the first request. request sends the chosen date, the store session id
 * and the page number through StoreRewardApi. Its listener writes the totals into the header on
 * the first page, appends rows to the view model's list and updates the paging state. pageNo,
 * hasNextPage and time are shared by pull-to-refresh, load-more, the date picker and the response
 * handlers.
 */
package com.elnelia.merchant_platform.core.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.StoreRewardBean;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.blankj.utilcode.util.BarUtils;

import app.merchant.api.StoreSession;
import app.store.reward.StoreRewardAdapter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StoreRewardPresenter extends BasePresenter<StoreRewardView, StoreRewardActivity> {

    public StoreRewardPresenter(StoreRewardActivity container, StoreRewardView viewModel) {
        super(container, viewModel);
    }

    public StoreRewardAdapter adapter;

    public View headerView;

    /**
     * Bound to headerView in initHeader; the picker callback and the refresh listener both write
     * its timeText.
     */
    public ViewHolder holder;

    public TimePickerView pickerView;

    /**
     * Date filter sent as the time parameter: an empty string goes with the all-time label,
     * otherwise it holds the picked day as formatted by CommonUtils.getTimeDay.
     */
    public String time;

    @Override
    public void onAttach() {
        this.container.titleNameText.setText("商家奖励");
        initStatus();
        initTimerPicker();
        // initHeader must come before initRecycler, which adds headerView to the adapter, and
        // request must come last because its callbacks use the adapter and the refresh layout.
        initHeader();
        initRecycler();
        request();
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void onSuccess(int code) {
    }

    private void initStatus() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Sets left, top and bottom margins of 8dp and adds the status bar height to the top, so
        // the back button sits below the transparent status bar; the cast requires the button's
        // parent to be a ConstraintLayout.
        params.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(params);
    }

    /**
     * 时间选择器
     */
    private void initTimerPicker() {
        //系统当前时间
        Calendar selectedDate = Calendar.getInstance();
        //最小时间
        Calendar startDate = Calendar.getInstance();
        //最大时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month of the year and 11 the last.
        startDate.set(2019, 0, 1);
        endDate.set(2100, 11, 31);
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(container, (date, v) -> {//选中事件回调
            // Choosing a date filters the list from page one: the new time is shown in the header
            // and the first page is requested again.
            time = CommonUtils.getTimeDay(date);
            holder.timeText.setText(time);
            viewModel.pageNo = 1;
            request();
        });

        pvTime.setLayoutRes(R.layout.dialog_picker_layout,
                new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.time_cancel_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pickerView is assigned only after build, but these listeners run
                                // only once the picker is shown, so the field is set by then.
                                pickerView.dismiss();
                            }
                        });
                        v.findViewById(R.id.time_confirm_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheel selection to the callback above,
                                // which reloads the list, and then the dialog closes.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                    }
                });
        //只显示年月日
        pvTime.setType(new boolean[]{true, true, true, false, false, false});
        pvTime.isCyclic(true);
        pvTime.setContentTextSize(19);
        pvTime.setDate(selectedDate);
        pvTime.setRangDate(startDate, endDate);
        // The six labels match the year-to-second wheels; only the first three appear, because
        // setType hides the time wheels.
        pvTime.setLabel("年", "月", "日", "时", "分", "秒");
        pvTime.isCenterLabel(false);
        pvTime.isDialog(true);
        pvTime.setTextColorCenter(ContextCompat.getColor(container, R.color.master));
        pvTime.setDividerColor(ContextCompat.getColor(container, R.color.light_black));
        pvTime.setLineSpacingMultiplier(3.0f);
        pvTime.setItemVisibleCount(7);

        pickerView = pvTime.build();
    }

    private void initHeader() {
        headerView = LayoutInflater.from(container).inflate(R.layout.head_store_reward_layout, null, false);
        holder = new ViewHolder(headerView);
        time = "";
        holder.timeText.setText("全部时间");
        holder.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickerView != null) {
                    pickerView.show();
                }
            }
        });

        container.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        container.historyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/goto/cash/list/act")
                        .navigation();
            }
        });
    }

    public static class ViewHolder {
        @BindView(R.id.value_text1)
        public TextView valueText1;
        @BindView(R.id.value_text2)
        public TextView valueText2;
        @BindView(R.id.value_text3)
        public TextView valueText3;
        @BindView(R.id.text1)
        public TextView text1;
        @BindView(R.id.text2)
        public TextView text2;
        @BindView(R.id.text3)
        public TextView text3;
        @BindView(R.id.text4)
        public TextView text4;
        @BindView(R.id.time_text)
        public TextView timeText;
        @BindView(R.id.amt_value_text)
        public TextView amtValueText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initRecycler() {
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh restarts from page one and drops any date filter, so the
                // header label is reset along with it.
                viewModel.pageNo = 1;
                //重置默认全部时间状态
                time = "";
                holder.timeText.setText("全部时间");
                request();
            }
        });
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // The adapter gets the view model's list, which is the same list that onNext clears and
        // extends before notifyDataSetChanged.
        adapter = new StoreRewardAdapter(this.viewModel.getBeanBeans());
        adapter.addHeaderView(headerView);
        container.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasNextPage comes from the last accepted response; when it is false, the
                // load-more footer switches to its end state and no request is sent.
                if (viewModel.hasNextPage) {
                    viewModel.pageNo += 1;
                    request();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("time", time);
        map.put("sid", StoreSession.getUserId());
        map.put("pageNumber", viewModel.pageNo + "");
        // Records the page this call asked for, so a response can be matched against the page that
        // is wanted now.
        final int requestPage = viewModel.pageNo;

        HttpOnNextListener<StoreRewardBean> listener = new HttpOnNextListener<StoreRewardBean>() {

            @Override
            public void onNext(StoreRewardBean bean) {
                container.varyViewHelper.restore();
                // Drops responses for a page that is no longer wanted. For example, if page 2 is
                // loading and a refresh sets pageNo back to 1, the late page 2 result has
                // requestPage 2 against pageNo 1 and is ignored. restore runs before this check.
                if (bean == null || requestPage != viewModel.pageNo) {
                    return;
                }
                // Only the first page refreshes the header totals and empties the list before rows
                // are added.
                if (viewModel.pageNo <= 1) {
                    setHeadData(bean);
                    viewModel.getBeanBeans().clear();
                }
                // For example, totalPage 3 at pageNo 2 gives 1, so more pages remain; at pageNo 3
                // it gives 0 and load-more stops.
                viewModel.hasNextPage = (bean.getTotalPage() - viewModel.pageNo) > 0;
                if (bean.getBean() != null) {
                    viewModel.getBeanBeans().addAll(bean.getBean());
                }
                adapter.getLoadMoreModule().loadMoreComplete();
                container.refreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                if (requestPage != viewModel.pageNo) {
                    return;
                }
                if (viewModel.pageNo > 1) {
                    // A failed load-more rolls pageNo back so the next load-more asks for the same
                    // page: a failed page 3 leaves pageNo at 2, and the retry raises it to 3
                    // again. Page one is never decremented.
                    viewModel.pageNo -= 1;
                }
                adapter.getLoadMoreModule().loadMoreFail();
                container.refreshLayout.finishRefresh(false);
            }
        };
        HttpManager.getInstance().doHttpDeal(new StoreRewardApi(listener, container, map));
    }

    private void setHeadData(StoreRewardBean rewardBeans) {
        // Each total is prefixed with the yuan sign, and the getters' values are inserted as
        // returned, with no number formatting.
        holder.valueText1.setText(String.format("¥%s", rewardBeans.getTodayAward()));
        holder.valueText2.setText(String.format("¥%s", rewardBeans.getLeijiAward()));
        holder.valueText3.setText(String.format("¥%s", rewardBeans.getBalanceAccount()));
        holder.amtValueText.setText(String.format("¥%s", rewardBeans.getAssignAccount()));
    }
}
