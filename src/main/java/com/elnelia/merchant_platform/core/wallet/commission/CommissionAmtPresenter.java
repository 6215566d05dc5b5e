/*
 * Drives the commission income screen. onAttach moves the back button below the status bar, sets
 * up refresh and load-more on one list backed by the view model's dealBeans, then requests page 1.
 * Each response rewrites the three total texts, replaces or appends records depending on pageNo,
 * and shows an empty layout when no records remain. Refresh restarts at page 1, load-more advances
 * pageNo while hasNextPage holds, and a failed later page steps pageNo back.
 */
package com.elnelia.merchant_platform.core.wallet.commission;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.commission.adapter.CommissionAdapter;
import app.merchant.api.StoreSession;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.AmtCommissionResult;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Loads the commission income page by page: the platform commission, income and outgoing totals,
 * and the commission records.
 */
public class CommissionAmtPresenter extends BasePresenter<CommissionAmtView, CommissionAmtActivity> {
    /**
     * Wraps viewModel.getDealBeans(), so refilling that list and notifying updates the rows.
     */
    public CommissionAdapter adapter;

    public CommissionAmtPresenter(CommissionAmtActivity container, CommissionAmtView viewModel) {
        super(container, viewModel);
    }

    private void initStatus() {
        // The cast requires the button's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Top margin is the status bar height plus 8dp: with a 48px bar and 8dp converting to
        // 16px, the button sits 64px down.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }

    private void initRecycler() {
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which the response handler treats as replace
                // rather than append.
                viewModel.pageNo = 1;
                request();
            }
        });
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(true);
        adapter = new CommissionAdapter(viewModel.getDealBeans());
        container.recyclerView.setAdapter(adapter);
        // Example: totalPage 4 and pageNo 3 leave hasNextPage true, so this asks for page 4; after
        // that hasNextPage is false and further calls only end the footer.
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

    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", StoreSession.getUserId());
        // Only store, page and an empty date are sent; unlike the revenue request there is no
        // status or type.
        map.put("pageNumber", viewModel.pageNo + "");
        map.put("date", "");
        CommissionAmtApi api = new CommissionAmtApi(new HttpOnNextListener<AmtCommissionResult>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(AmtCommissionResult result) {
                container.varyViewHelper.restore();
                if (result != null) {
                    // The totals are rewritten on every page, so they show whatever the latest
                    // page returned.
                    container.commissionText.setText("¥" + result.getPlatformCommission());
                    container.incomeText.setText("收入¥" + result.getIncomeAmount());
                    container.outcomeText.setText("支出¥" + result.getDisburseAmount());
                    // Page 1 replaces the list; later pages append to it.
                    if (viewModel.pageNo <= 1) {
                        viewModel.getDealBeans().clear();
                    }
                    // totalPage 4 on pageNo 4 gives 0, so no further page; totalPage 0 on page 1
                    // gives -1, also false.
                    viewModel.hasNextPage = result.getTotalPage() - viewModel.pageNo > 0;
                    if (result.getDealList() != null) {
                        viewModel.getDealBeans().addAll(result.getDealList());
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                    container.refreshLayout.finishRefresh();
                    // With no records a freshly inflated empty layout is set; a new one is
                    // inflated on each such response.
                    if (viewModel.getDealBeans().size() <= 0) {
                        View inflate = LayoutInflater.from(container).inflate(R.layout.main_commong_empty_layout, null, false);
                        adapter.setEmptyView(inflate);
                    }
                }
                // Notified even when result is null, when the list is unchanged.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // A failed page 3 steps pageNo back to 2 so the next load-more retries page 3; on
                // page 1 pageNo stays 1.
                if (viewModel.pageNo > 1) {
                    viewModel.pageNo -= 1;
                }
                // For any page the footer is marked failed and the refresh finished without a
                // failure flag, unlike the revenue screen.
                adapter.getLoadMoreModule().loadMoreFail();
                container.refreshLayout.finishRefresh();
            }
        }, container, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onAttach() {
        // initRecycler must run before request, because the response handler uses the adapter it
        // creates.
        initStatus();
        initRecycler();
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
