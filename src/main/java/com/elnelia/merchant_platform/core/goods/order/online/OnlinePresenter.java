/*
 * Drives the online order list for one OnlineFragment. onAttach reads the order type and builds a
 * header with a banner, search box, date button and count, plus the list with refresh and
 * load-more, and the date picker. It then loads page 1 and the banner. Search text, date, type and
 * page number are shared fields. Search, date picking and pull-to-refresh reset to page 1 before
 * request; load-more raises the page. request's callbacks fill OnlineView's list in place and
 * refresh the adapter built over it.
 */
package com.elnelia.merchant_platform.core.goods.order.online;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stx.xhb.androidx.XBanner;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.BannerResult;
import com.elnelia.merchant_platform.bean.OrderNewBean;
import com.elnelia.merchant_platform.core.goods.fg.item1.BannerApi;
import com.elnelia.merchant_platform.core.goods.order.OrderActivity;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.RoundImageView;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.order.online.adapter.OnlineOrderAdapter;
import app.image.ImageLoader;
import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;
import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OnlinePresenter extends BasePresenter<OnlineView, OnlineFragment> {

    /**
     * Order state sent to the server; it comes from the fragment's "param1" argument and stays 0
     * if there are no arguments.
     */
    public int type;
    public String search = "";
    /**
     * An empty string means no date filter; a picked date sets the value that
     * CommonUtils.getTimeDay returns.
     */
    public String time;
    public TimePickerView pickerView;
    public XBanner banner;
    public View headerView;
    public OnlineOrderAdapter adapter;
    public TextView timeBtn;
    public TextView numberText;
    /**
     * Total order count from the latest accepted response, shown as "共N条".
     */
    public int total = 0;

    public OnlinePresenter(OnlineFragment onlineFragment, OnlineView onlineView) {
        super(onlineFragment, onlineView);
    }

    /**
     * Loads banner entries. A null result changes nothing, an empty or null list hides the banner,
     * and otherwise the shared banner list is refilled and shown.
     */
    private void bannerReq(){
        Map<String, String> cMap = new HashMap<>();
        cMap.put("state", "8");
        BannerApi api = new BannerApi(new HttpOnNextListener<BannerResult>() {
            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onNext(BannerResult bannerResult) {
                if(null != bannerResult){
                    if(null != bannerResult.getList() && bannerResult.getList().size() > 0 ){
                        viewModel.getBannerList().clear();
                        viewModel.getBannerList().addAll(bannerResult.getList());
                        banner.setVisibility(View.VISIBLE);
                        banner.setBannerData(R.layout.xbanner_image,viewModel.getBannerList());
                    }else{
                        banner.setVisibility(View.GONE);
                    }
                }
            }
        }, (OrderActivity) container.getActivity(), cMap);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void initHeader() {
        // The header is added to the adapter in initRecycler, so this method must run before it.
        headerView = LayoutInflater.from(container.getContext()).inflate(R.layout.header_personal_order, null, false);
        banner = headerView.findViewById(R.id.banner);
        EditText searchEdit = headerView.findViewById(R.id.search_content_edit);
        timeBtn = headerView.findViewById(R.id.search_date_view);
        numberText = headerView.findViewById(R.id.order_number_view);

        // Sets the button to whatever time holds when this runs; onAttach puts today's date there
        // first and later overwrites it.
        timeBtn.setText(time);

        timeBtn.setOnClickListener(v -> {
            if(pickerView != null){
                pickerView.show();
            }
        });

        // Each text change starts a new page-1 request with the current text; request drops
        // answers whose search text no longer matches.
        searchEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s,  start,  before,  count);
                search = s.toString();
                viewModel.pageNo = 1;
                request();
            }
        });

        // Each banner item's model is cast to BannerResult.ListBean, and its URL is loaded into
        // the RoundImageView.
        banner.loadImage((XBanner banner, Object model, View view, int position) -> {
            BannerResult.ListBean bean = (BannerResult.ListBean) model;
            ImageLoader.loadUrl(container.getContext(), (String) bean.getXBannerUrl(), (RoundImageView) view);
        });
    }

    private void initRecycler() {
        // Refresh clears the date filter and resets the label but keeps the search text.
        container.refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            viewModel.pageNo = 1;
            time = "";
            timeBtn.setText("全部时间");
            request();
        });
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // The adapter holds the same list instance that request clears and refills, which is why
        // OnlineView's list is changed in place and never replaced.
        adapter = new OnlineOrderAdapter(viewModel.getList());
        container.recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the detail route with the id of the order at the clicked position, sent as
                // a string.
                ARouter.getInstance().build("/goto/order/detail/act")
                        .withString("orderId",""+viewModel.getList().get(position).getId())
                        .navigation();
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasNextPage is set by the last response. If it is false, load-more is marked as
                // ended and no request is made.
                if(viewModel.hasNextPage){
                    viewModel.pageNo++;
                    request();
                }else{
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    private void initTimerPicker() {
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so the range runs from 1 January 2016 to 31 December 2100.
        startDate.set(2016, 0, 1);
        endDate.set(2100, 11, 31);
        // Runs when returnData is called from the OK button. It stores the formatted day, shows
        // it, and reloads from page 1 with that date.
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(container.getContext(), (date, v) -> {
            time = CommonUtils.getTimeDay(date);
            timeBtn.setText(time);
            viewModel.pageNo = 1;
            request();
        });
        pickerBuilder.setLayoutRes(R.layout.timer_endtime, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.timerPicker_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.dismiss();
                    }
                });

                v.findViewById(R.id.timerPicker_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerView.returnData();
                        pickerView.dismiss();
                    }
                });
            }
        });

        // Only the year, month and day wheels are shown; the hour, minute and second labels that
        // follow apply to hidden wheels.
        pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        pickerBuilder.isCyclic(true);
        pickerBuilder.setContentTextSize(19);
        pickerBuilder.setDate(selectedDate);
        pickerBuilder.setRangDate(startDate, endDate);
        pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        pickerBuilder.isCenterLabel(false);
        pickerBuilder.isDialog(true);
        pickerBuilder.setTextColorCenter(ContextCompat.getColor(container.getContext(),R.color.tab_select_color));
        pickerBuilder.setDividerColor(ContextCompat.getColor(container.getContext(),R.color.mtrl_btn_transparent_bg_color));
        pickerBuilder.setLineSpacingMultiplier(3.0f);
        pickerBuilder.setItemVisibleCount(7);
        pickerView = pickerBuilder.build();
    }

    /**
     * Sends the store id, type, search text, date and page. Empty search or date strings are sent
     * as they are.
     */
    private void request() {// 获取数据
        Map<String, String> cMap = new HashMap<>();
        cMap.put("sid", StoreSession.getUserId());
        cMap.put("state", type + "");
        cMap.put("search", search + "");
        cMap.put("time", time + "");
        cMap.put("pageNumber", viewModel.pageNo + "");
        // Captures the search text this request was sent with, so a late answer to older text can
        // be recognised.
        final String sentSearch = search;

        OrderListApi api = new OrderListApi(new HttpOnNextListener<OrderNewBean>() {
            @Override
            public void onNext(OrderNewBean orderNewBean) {
                if (!TextUtils.equals(sentSearch, search)) {
                    // A stale answer returns here without touching the list or the refresh and
                    // load-more state.
                    return;
                }
                if (null != orderNewBean) {
                    total = orderNewBean.getTotalCount();
                    numberText.setText(String.format("共%s条", total));
                    // Page 1 (or lower) replaces the list; later pages are appended.
                    if (orderNewBean.getCurrentPage() <= 1) {
                        viewModel.getList().clear();
                    }
                    // With totalPage 3, pageNo 2 gives 1 > 0, so there is more to load; at pageNo
                    // 3 it gives 0, so load-more stops.
                    viewModel.hasNextPage = orderNewBean.getTotalPage() - viewModel.pageNo > 0;
                    if (orderNewBean.getBean() != null) {
                        viewModel.getList().addAll(orderNewBean.getBean());
                    }
                    adapter.notifyDataSetChanged();
                }
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                // Rolls back a failed load-more page, so the next scroll asks for the same page
                // again; for example a failed page 3 returns pageNo to 2. Page 1 is never
                // decremented.
                if (viewModel.pageNo > 1) {
                    viewModel.pageNo--;
                }
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }, (OrderActivity) container.getActivity(), cMap);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onAttach() {
        // The type must be read before request, since request sends it.
        Bundle arguments = container.getArguments();
        if (arguments != null) {
            type = arguments.getInt("param1");
        }
        // initHeader copies time into the date button, so time is given today's date before the
        // header is built.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        time = simpleDateFormat.format(new Date());
        initHeader();
        initRecycler();
        initTimerPicker();
        // Clears the date so the first load covers all dates and the button shows "全部时间".
        time = "";
        timeBtn.setText("全部时间");
        request();
        bannerReq();
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int i) {

    }

    @Override
    public void onError(int i) {

    }
}
