/*
 * Drives the revenue summary screen. onAttach moves the back button below the status bar, builds
 * one list whose header holds a nested list of per-type totals, and requests page 1. Both adapters
 * wrap the view model's own lists, so the response handler refills those lists in place and
 * notifies both adapters. Pull-to-refresh restarts at page 1, load-more advances pageNo while
 * hasNextPage is set, and a failed later page steps pageNo back.
 */
package com.elnelia.merchant_platform.core.wallet.amt;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.merchant.api.StoreSession;
import app.settlement.adapter.SettlementAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.TotalAmtResult;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Loads the revenue home: the per-type totals (list) go into the header, the revenue records
 * (dealList) page below it. Tapping a total opens the revenue list of that type.
 */
public class WalletAmtPresenter extends BasePresenter<WalletAmtView, WalletAmtActivity> {
    /**
     * Wraps viewModel.getDealBeans() and carries headView as its header.
     */
    public AmtAdapter adapter;
    /**
     * Wraps viewModel.getListBeans() and lives inside headView.
     */
    public SettlementAdapter settlementAdapter;
    public View headView;

    public WalletAmtPresenter(WalletAmtActivity container, WalletAmtView viewModel) {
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
        // Inflated without a parent; the outer adapter attaches it as its header.
        headView = LayoutInflater.from(container).inflate(R.layout.head_wallet_amt_summary, null, false);
        RecyclerView summaryRecyclerView = headView.findViewById(R.id.summary_recycler_view);
        summaryRecyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        // Nested scrolling is off so the totals list moves with the outer list instead of
        // scrolling on its own.
        summaryRecyclerView.setNestedScrollingEnabled(false);
        settlementAdapter = new SettlementAdapter(viewModel.getListBeans());
        summaryRecyclerView.setAdapter(settlementAdapter);
        // position indexes listBeans, the same list the adapter shows, so row 2 opens the revenue
        // list with row 2's type.
        settlementAdapter.setOnItemClickListener((quickAdapter, view, position) -> ARouter.getInstance()
                .build("/goto/amt/list/act")
                .withInt("type", viewModel.getListBeans().get(position).getType())
                .navigation());

        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(true);
        adapter = new AmtAdapter(viewModel.getDealBeans());
        adapter.addHeaderView(headView);
        container.recyclerView.setAdapter(adapter);
        // Example: totalPage 3 and pageNo 2 leave hasNextPage true, so this asks for page 3; after
        // page 3 arrives hasNextPage is false and the next call only ends the footer.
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

    /**
     * Same request as the revenue list's first load: all statuses (0), type 0, all dates.
     */
    private void request() {
        Map<String, String> map = new HashMap<>();
        // storeId is the logged-in session's user id.
        map.put("storeId", StoreSession.getUserId());
        map.put("status", "0");
        map.put("type", "0");
        map.put("pageNumber", viewModel.pageNo + "");
        map.put("date", "");
        TotalAmtApi api = new TotalAmtApi(new HttpOnNextListener<TotalAmtResult>() {
            @Override
            public void onNext(TotalAmtResult result) {
                // Runs on every response, even when result is null.
                container.varyViewHelper.restore();
                if (result != null) {
                    // Page 1 replaces the totals and the records; later pages append records only.
                    if (viewModel.pageNo <= 1) {
                        viewModel.getListBeans().clear();
                        viewModel.getDealBeans().clear();
                        if (result.getList() != null) {
                            viewModel.getListBeans().addAll(result.getList());
                        }
                    }
                    // totalPage 3 on pageNo 3 gives 0, so no further page; totalPage 0 on page 1
                    // gives -1, also false.
                    viewModel.hasNextPage = result.getTotalPage() - viewModel.pageNo > 0;
                    if (result.getDealList() != null) {
                        viewModel.getDealBeans().addAll(result.getDealList());
                    }
                    // Resets the footer so reaching the end again can trigger another load.
                    adapter.getLoadMoreModule().loadMoreComplete();
                    container.refreshLayout.finishRefresh();
                }
                // Both adapters are notified even for a null result, when their lists are
                // unchanged.
                settlementAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // A failed page 3 steps pageNo back to 2 so the next load-more asks for 3 again; a
                // failed page 1 keeps pageNo and only ends the refresh as failed.
                if (viewModel.pageNo > 1) {
                    viewModel.pageNo -= 1;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                container.refreshLayout.finishRefresh(false);
            }
        }, container, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onAttach() {
        // initRecycler must run before request, because the response handler notifies the adapters
        // it creates.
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
