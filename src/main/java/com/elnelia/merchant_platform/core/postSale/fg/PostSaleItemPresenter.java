/*
 * Loads a paged after-sale list for one state. onAttach reads the state from the fragment
 * arguments, sets up the recycler view with pull-to-refresh and load-more, and then requests page
 * pageNo. Refresh resets to page 1, and load-more moves to the next page while hasNextPage holds.
 * A successful response clears the list on page 1, appends the rows and recomputes hasNextPage,
 * and a failure steps the page back. The adapter shares the view model's list, so every change to
 * it is followed by notifyDataSetChanged.
 */
package com.elnelia.merchant_platform.core.postSale.fg;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.PostSaleBean;
import com.elnelia.merchant_platform.core.postSale.PostSaleActivity;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import app.merchant.api.StoreSession;
import app.order.postsale.PostSaleAdapter;

import java.util.HashMap;
import java.util.Map;

public class PostSaleItemPresenter extends BasePresenter<PostSaleItemView, PostSaleFragment> {
    public PostSaleAdapter adapter;
    /**
     * Taken from ARG_PARAM1 and sent as "state" with every page request.
     */
    public String state;

    public PostSaleItemPresenter(PostSaleFragment container, PostSaleItemView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        state = container.getArguments().getString(PostSaleFragment.ARG_PARAM1);
        initRecyclerView();
        request();
    }

    @Override
    public void onSuccess(int code) {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onDetach() {

    }

    private void initRecyclerView() {
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onNext clear the list before it appends, so a refresh
                // replaces the rows instead of adding to them.
                viewModel.pageNo = 1;
                request();
            }
        });
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(true);
        // The adapter gets the same list object the view model holds, so filling
        // viewModel.getList() is what changes the rows on screen.
        adapter = new PostSaleAdapter(viewModel.getList());
        container.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When there is no further page, loadMoreEnd is called and no request is made.
                if (viewModel.hasNextPage) {
                    viewModel.pageNo = viewModel.pageNo + 1;
                    request();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the view model's list directly, which works because the
                // adapter shares it. The id is turned into a string for the "orderId" extra that
                // the detail presenter reads.
                ARouter.getInstance()
                        .build("/goto/post/sale/detail/act")
                        .withString("orderId", viewModel.getList().get(position).getId() + "")
                        .navigation();
            }
        });
    }


    private void request() {
        Map<String, String> mapAdd = new HashMap<>();
        mapAdd.put("sid", StoreSession.getUserId());
        mapAdd.put("state", state);
        mapAdd.put("pageNumber", viewModel.pageNo + "");
        PostSaleApi api = new PostSaleApi(new HttpOnNextListener<PostSaleBean>() {
            @Override
            public void onNext(PostSaleBean nestBean) {
                container.varyViewHelper.restore();
                if (nestBean == null) {
                    return;
                }
                // Page 1, or anything below it, starts a fresh list. Later pages append to what is
                // already there.
                if (viewModel.pageNo <= 1) {
                    viewModel.getList().clear();
                }
                viewModel.getList().addAll(nestBean.getBean());
                // For example, with totalPage 3, pageNo 2 gives 1 and so true, while pageNo 3
                // gives 0 and so false.
                viewModel.hasNextPage = (nestBean.getTotalPage() - viewModel.pageNo > 0);
                // The empty view is only installed when no rows exist after appending.
                if (viewModel.getList().size() <= 0) {
                    View emptyView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_empty, null, false);
                    adapter.setEmptyView(emptyView);
                }
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreComplete();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // The failed page is undone so the next load-more asks for it again. For example,
                // if page 3 fails, pageNo goes back to 2 and the retry increments it to 3. Page 1
                // is never lowered.
                if (viewModel.pageNo > 1) {
                    viewModel.pageNo = viewModel.pageNo - 1;
                }
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }, (PostSaleActivity) container.getActivity(), mapAdd);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
