/*
 * Drives a paged, two-column goods grid inside a store detail screen. onAttach reads the
 * fragment's "type" argument, sets up the grid and its refresh and load-more hooks, and then
 * requests page one. The presenter and StoreGoodsView share the page number, the has-next flag and
 * the item list. Each response clears or appends to that list, and a failure rolls the page number
 * back.
 */
package com.elnelia.merchant_platform.core.store.fg;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.merchant.api.StoreSession;
import app.store.adapter.StoreGoodsAdapter;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.StoreGoodsResult;
import com.elnelia.merchant_platform.core.store.StoreDetailActivity;
import com.elnelia.merchant_platform.widget.recycler.BaseStaggeredGridLayoutManage;
import com.elnelia.merchant_platform.widget.recycler.GridStgItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class StoreGoodsPresenter extends BasePresenter<StoreGoodsView, StoreGoodsFragment> {
    public StoreGoodsAdapter adapter;
    /**
     * Read from the fragment's arguments in onAttach and sent as the "state" parameter of every
     * request.
     */
    public int type;

    public StoreGoodsPresenter(StoreGoodsFragment container, StoreGoodsView viewModel) {
        super(container, viewModel);
    }

    private void initView() {
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, and the response's current page of 1 then
                // clears the old items.
                viewModel.pageNo = 1;
                request();
            }
        });

        BaseStaggeredGridLayoutManage layoutManage = new BaseStaggeredGridLayoutManage(2,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManage.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        container.recyclerView.setLayoutManager(layoutManage);
        container.recyclerView.addItemDecoration(new GridStgItemDecoration(container.getContext(), false));
        container.recyclerView.setHasFixedSize(true);
        // The adapter shares the view model's list object, so the clear and addAll in request,
        // followed by notifyDataSetChanged, are what update the grid.
        adapter = new StoreGoodsAdapter(viewModel.getList());
        container.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no next page the request is skipped and the footer switches to its end
                // state.
                if (viewModel.hasNextPage) {
                    viewModel.pageNo++;
                    request();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("id", StoreSession.getUserId());
        map.put("pageNumber", viewModel.pageNo + "");
        map.put("spName", "");
        map.put("type", "1");
        // The request needs type, so onAttach must set it before the first request.
        map.put("state", type + "");

        StoreGoodsActApi api = new StoreGoodsActApi(new HttpOnNextListener<StoreGoodsResult>() {
            @Override
            public void onNext(StoreGoodsResult result) {
                if (result != null) {
                    // A first page replaces the list, and later pages are appended to it.
                    if (result.getCurrentPage() <= 1) {
                        viewModel.getList().clear();
                    }
                    // For example, with 3 total pages, a pageNo of 2 gives 1 > 0, so there is more
                    // to load. A pageNo of 3 gives 0, so the next load-more ends.
                    viewModel.hasNextPage = (result.getTotalPage() - viewModel.pageNo > 0);
                    if (result.getBean() != null)
                        viewModel.getList().addAll(result.getBean());
                    // show the empty-state view when nothing was loaded
                    adapter.removeAllHeaderView();
                    // Header views were just removed, so at most one empty view is ever added. The
                    // check uses the whole accumulated list, so an empty later page keeps the
                    // earlier items on screen.
                    if (viewModel.getList().size() <= 0) {
                        View view = LayoutInflater.from(container.getContext())
                                .inflate(R.layout.layout_empty_data, null, false);
                        adapter.addHeaderView(view);
                    }
                    container.refreshLayout.finishRefresh();
                    adapter.getLoadMoreModule().loadMoreComplete();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Rolling back means the next load-more asks again for the page that failed. For
                // example, a failed page 3 sets pageNo back to 2, and the retry increments it to 3
                // again.
                if (viewModel.pageNo > 1) {
                    viewModel.pageNo--;
                }
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }, (StoreDetailActivity) (container.getActivity()), map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int type) {

    }

    @Override
    public void onError(int type) {

    }

    @Override
    public void onAttach() {
        // Bundle.getInt returns 0 when the key is absent. initView must run before request because
        // the response callbacks use the adapter.
        type = container.getArguments().getInt("type");
        initView();
        request();
    }
}
