/*
 * Drives the offline order tab. It builds a header with a banner, search box, date button and
 * count, then sets up the paged order list, the date picker and the two bottom buttons, and
 * finally loads the first page and the banners. Search text, a picked date, pull-to-refresh and
 * load-more each change search, time or viewModel.pageNo and then call request. The response
 * clears the shared list on page one, appends otherwise, and notifies the adapter. A pickup code
 * typed into a dialog goes to scanReq, which opens the order detail for a matching code.
 */
package com.elnelia.merchant_platform.core.goods.order.offline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.merchant.api.StoreSession;
import app.image.ImageLoader;
import app.ui.SimpleTextWatcher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.stx.xhb.androidx.XBanner;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.BannerResult;
import com.elnelia.merchant_platform.bean.OrderNewBean;
import com.elnelia.merchant_platform.bean.ScanResult;
import com.elnelia.merchant_platform.core.goods.fg.item1.BannerApi;
import com.elnelia.merchant_platform.core.goods.order.OrderActivity;
import com.elnelia.merchant_platform.core.scan.ScanApi;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.RoundImageView;
import com.elnelia.merchant_platform.widget.dialog.CreateCategoryDialog;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OfflinePresenter extends BasePresenter<OfflineView, OfflineFragment> {

    /**
     * Current search text, sent with every list request and replaced on each keystroke.
     */
    public String search = "";

    /**
     * Total order count from the last accepted response, shown in numberText.
     */
    public int total = 0;
    public View headerView;
    /**
     * Order state taken from the fragment's param1 argument and sent as the state parameter; it
     * stays 0 when there are no arguments.
     */
    public int type;
    public TextView timeBtn, numberText;
    public XBanner banner;
    public TimePickerView pickerView;
    /**
     * Date filter sent as time: empty means all dates, otherwise it holds the day string from
     * CommonUtils.getTimeDay for the picked date.
     */
    public String time;
    public OffLineOrderAdapter adapter;
    /**
     * Incremented by every request call; a response may change the list only if the number it
     * captured still equals this.
     */
    private int requestSeq;

    public OfflinePresenter(OfflineFragment fragment, OfflineView view) {
        super(fragment, view);
    }

    @Override
    public void onAttach() {
        Bundle bundle = container.getArguments();
        if (bundle != null) {
            int i = bundle.getInt("param1");
            type = i;

        }

        // The formatted date is replaced by an empty string before the first request, so the first
        // load and the date button both start at all dates.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        time = sdf.format(new Date());
        // initHeader must run before initRecycler, which adds headerView to the adapter. It must
        // also precede initTimerPicker and request, whose callbacks write to timeBtn and
        // numberText.
        initHeader();
        initRecycler();
        initTimerPicker();
        time = "";
        timeBtn.setText("全部时间");
        request();
        bannerReq();

        // The pickup button asks for a code in a dialog with deletion turned off; only onSubmit
        // acts, passing the code to scanReq.
        container.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateCategoryDialog categoryDialog = new CreateCategoryDialog();
                categoryDialog.build(container.getContext());
                categoryDialog.setTitle("取货");
                categoryDialog.setHint("请输入取货码");
                categoryDialog.setDeletable(false);
                categoryDialog.setCategoryListener(new CreateCategoryDialog.CategoryActionListener() {
                    @Override
                    public void onSubmit(String code, String name, String salePrice, int type) {
                        scanReq(code);
                    }

                    @Override
                    public void onDelete(String id, String code, String name, int type) {

                    }
                });
                categoryDialog.show();

            }
        });

        // The scan button only routes to the scan activity.
        container.button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/goto/scan/qr/act")
                        .navigation();
            }
        });

    }

    /**
     * Looks up the code for this store and navigates only on a non-null result that matches. The
     * plain onError only logs, the Throwable onError does nothing, and showErrorDialog defers to
     * the base listener.
     */
    public void scanReq(String code) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("storeId", StoreSession.getUserId());
        paramMap.put("code", code);

        // The cast requires this fragment to be hosted by OrderActivity, or it throws
        // ClassCastException; bannerReq and request make the same cast.
        ScanApi scanApi = new ScanApi(new HttpOnNextListener<ScanResult>() {
            @Override
            public void onNext(ScanResult bean) {
                if (bean != null) {
                    LogUtils.e("getCodeType：" + bean.getCodeType());
                    // only an unused pickup code (code type 1, take type 1) opens the order detail
                    if (bean.getCodeType() == 1 && bean.getTakeType() == 1) {
                        ARouter.getInstance()
                                .build("/goto/order/offline/detail/act")
                                .withString("orderId", bean.getOrderId() + "")
                                .navigation();
                    }
                }
            }

            @Override
            public void onError() {
                super.onError();
                LogUtils.e("getCodeType：  onError");
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void showErrorDialog(String errMsg) {
                super.showErrorDialog(errMsg);
            }
        }, ((OrderActivity) container.getActivity()), paramMap);

        scanApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(scanApi);
    }

    private void initHeader() {

        // Inflated without a parent because initRecycler adds it to the adapter as a list header.
        headerView = LayoutInflater.from(container.getContext()).inflate(R.layout.header_order_offline_fg, null, false);
        banner = headerView.findViewById(R.id.banner);
        EditText editText = headerView.findViewById(R.id.edt_search);
        timeBtn = headerView.findViewById(R.id.time_tv);
        numberText = headerView.findViewById(R.id.count_tv);


        timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickerView != null) {
                    pickerView.show();
                }
            }
        });

        // Every text change resets to page one and sends a new request; the sequence check in
        // request stops a slower reply to an earlier keystroke from overwriting the list.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                search = s.toString();

                viewModel.pageNo = 1;

                request();
            }
        });

        // Banner models are the BannerResult.ListBean entries passed to setBannerData in
        // bannerReq, which is what makes this cast hold.
        banner.loadImage((banner, model, view, position) -> {
            ImageLoader.loadRoundedUrl(container.getContext(), (String) ((BannerResult.ListBean) model).getXBannerUrl(), (RoundImageView) view);
        });


    }

    /**
     * Loads banners with state 8. A non-empty list replaces the held banner list and shows the
     * banner, and an empty or missing list hides it. A null result or an error leaves the banner
     * as it was.
     */
    private void bannerReq() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("state", "8");
        HttpBaseApi httpBaseApi = new BannerApi(new HttpOnNextListener<BannerResult>() {
            @Override
            public void onNext(BannerResult bean) {
                if (bean != null) {
                    if (bean.getList() != null && bean.getList().size() > 0) {
                        viewModel.getBannerList().clear();
                        viewModel.getBannerList().addAll(bean.getList());
                        banner.setVisibility(View.VISIBLE);
                        banner.setBannerData(R.layout.layout_rounded_image, viewModel.getBannerList());
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
            }
        }, ((OrderActivity) container.getActivity()), paramMap);
        HttpManager.getInstance().doHttpDeal(httpBaseApi);
    }

    private void initRecycler() {
        // Pull-to-refresh reloads page one and clears the date filter but keeps the search text.
        container.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.pageNo = 1;
            time = "";
            timeBtn.setText("全部时间");
            request();
        });
        final BaseLinearLayoutManager layoutManager = new BaseLinearLayoutManager(container.getContext());
        container.recyclerView.setLayoutManager(layoutManager);
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // The adapter holds the view model's own list, so request updates the rows by clearing and
        // adding to that list and then calling notifyDataSetChanged.
        adapter = new OffLineOrderAdapter(viewModel.getList());
        adapter.addHeaderView(headerView);

        container.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The click position is used directly as an index into the shared order list.
                ARouter.getInstance()
                        .build("/goto/order/offline/detail/act")
                        .withString("orderId", viewModel.getList().get(position).getId() + "")
                        .navigation();
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasNextPage is set by the last accepted response; when it is false, the footer
                // is marked as ended and no request is sent.
                if (viewModel.hasNextPage) {
                    viewModel.pageNo++;
                    request();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    private void initTimerPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 2016 to 31 December
        // 2100.
        startDate.set(2016, 0, 1);
        endDate.set(2100, 11, 31);
        //时间选择器 ，自定义布局
        TimePickerBuilder builder = new TimePickerBuilder(container.getContext(), (date, v) -> {//选中事件回调
            // Runs when a date is confirmed: the day becomes both the time filter and the button
            // text, and the list restarts at page one.
            time = CommonUtils.getTimeDay(date);
            timeBtn.setText(time);
            viewModel.pageNo = 1;
            request();

        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final View tvSubmit = v.findViewById(R.id.tv_finish);
                        View ivCancel = v.findViewById(R.id.tv_close);

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pickerView is assigned by build below, before any click can
                                // reach these listeners.
                                pickerView.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' current date to the select
                                // callback above before the dialog closes.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCyclic(true)
                .setContentTextSize(19)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setTextColorCenter(ContextCompat.getColor(container.getContext(), R.color.text_999))
                .setDividerColor(ContextCompat.getColor(container.getContext(), R.color.grey_46))
                .setLineSpacingMultiplier(3f)
                .setItemVisibleCount(7);

        pickerView = builder.build();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Shows the bottom bar only while this tab is visible; nothing here hides it again.
        if (!container.isHidden()) {
            container.layoutBottom.setVisibility(View.VISIBLE);
        }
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


    /**
     * search, time, type and pageNo are read when this is called, so callers must set them first;
     * every value is sent as a string.
     */
    private void request() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("sid", StoreSession.getUserId());
        paramMap.put("state", type + "");
        paramMap.put("search", search + "");
        paramMap.put("time", time + "");
        paramMap.put("pageNumber", viewModel.pageNo + "");
        // Only the most recently sent request may change the list.
        final int seq = ++requestSeq;


        OrderOfflineListApi orderListApi = new OrderOfflineListApi(new HttpOnNextListener<OrderNewBean>() {
            @Override
            public void onNext(OrderNewBean bean) {
                // A null or stale response skips the list update, but the refresh and load-more
                // indicators below are still finished.
                if (bean != null && seq == requestSeq) {

                    int currentPage = bean.getCurrentPage();


                    // The server's page number decides between replace and append: page 1 or lower
                    // clears the list, and later pages add to it.
                    if (currentPage <= 1) {
                        viewModel.getList().clear();
                    }


                    total = bean.getTotalCount();
                    numberText.setText(String.format("共%s条", total));
                    // Example: totalPage 5 with pageNo 4 gives 1, so more pages remain; with
                    // pageNo 5 it gives 0 and load-more ends.
                    viewModel.hasNextPage = (bean.getTotalPage() - viewModel.pageNo) > 0;

                    if (bean.getBean() != null) {
                        viewModel.getList().addAll(bean.getBean());
                    }
                    adapter.notifyDataSetChanged();


                }
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more on the latest request steps pageNo back so that the next
                // load-more asks for the same page. For example, a failure on page 3 leaves pageNo
                // at 2, and the retry moves it back to 3.
                if (seq == requestSeq && viewModel.pageNo > 1) {
                    viewModel.pageNo--;
                }
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }, ((OrderActivity) container.getActivity()), paramMap);
        HttpManager.getInstance().doHttpDeal(orderListApi);

    }

}
