/*
 * Drives the draft goods list. On attach it sets up pull-to-refresh, the recycler view and the
 * adapter, then asks for page 1. Each page is fetched with StoreGoodsHubApi into the view model's
 * goodsListener, which fills the shared list and reports type 1; onSuccess and onError here then
 * update the adapter and close the refresh or load-more state. Delete asks for confirmation, calls
 * GoodsDeleteApi and reloads from page 1, while edit posts an EventBus event and closes the
 * screen.
 */
package com.elnelia.merchant_platform.core.draft;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.merchant_platform.R;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.core.goods.fg.item1.StoreGoodsHubApi;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import app.merchant.api.StoreSession;
import app.goods.GoodsAdapter2;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GoodsDraftPresenter extends BasePresenter<GoodsDraftView, GoodsDraftActivity> {

    public GoodsDraftPresenter(GoodsDraftActivity container, GoodsDraftView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        // init must run before goodsReq so that the adapter exists when the first reply reaches
        // onSuccess.
        init();
        goodsReq();
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int type) {
        // Only type 1, the goods-list result, is handled. The empty view is set when the list has
        // no items, and then the whole list is redrawn and both the load-more and refresh
        // indicators are closed.
        if (type == 1) {
            if (viewModel.getGoodsList().size() <= 0) {
                View emptyView = LayoutInflater.from(container).inflate(R.layout.item_list_empty, null, false);
                adapter.setEmptyView(emptyView);
            }
            adapter.notifyDataSetChanged();
            adapter.getLoadMoreModule().loadMoreComplete();
            container.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(int type) {
        if (type == 1) {
            container.refreshLayout.finishRefresh();
            // When a page after the first fails, pageNo is stepped back so that the next load-more
            // asks for that page again. For example, a failed request for page 3 leaves pageNo at
            // 2. A failed first page only stops the refresh.
            if (viewModel.pageNo > 1) {
                viewModel.pageNo--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }

    public GoodsAdapter2 adapter;

    private void init() {
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        BaseLinearLayoutManager manager = new BaseLinearLayoutManager(container);
        container.recyclerView.setLayoutManager(manager);
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(true);
        adapter = new GoodsAdapter2(viewModel.getGoodsList());
        // Only taps on these two views inside a row reach the child-click listener below.
        adapter.addChildClickViewIds(new int[]{R.id.delText, R.id.editText});
        container.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delText) {
                CustomDialog dialog = new CustomDialog();
                dialog.build(container);
                dialog.setMessage("您确定要删除吗？");
                dialog.setConfirmListener(() -> {
                    goodsDelReq(viewModel.getGoodsList().get(position).getId());
                });
                dialog.show();
            } else if (view.getId() == R.id.editText) {
                // Edit hands the row's id and goods state to another screen through an EventBus
                // event with type 6, then closes this screen.
                MessageWrap wrap = MessageWrap.getInstance(viewModel.getGoodsList().get(position).getId());
                wrap.setMain(true);
                wrap.setType(6);
                wrap.setMulitType(viewModel.getGoodsList().get(position).getGoods_state());
                EventBus.getDefault().post(wrap);
                container.finish();
            }
        });
    }

    @Override
    public void refresh() {
        super.refresh();
        // With pageNo at 1, the listener clears the list when the reply's current page is 1 or
        // less.
        viewModel.pageNo = 1;
        goodsReq();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // hasNextPage comes from the last reply, so the next page is requested only while it is
        // true; otherwise the adapter shows its end state.
        if (viewModel.hasNextPage) {
            viewModel.pageNo += 1;
            goodsReq();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    private void goodsReq() {
        // Every request sends the same fixed filters. Only pageNumber changes, and sid comes from
        // the store session.
        Map<String, String> cMap = new HashMap();
        cMap.put("name", "");
        cMap.put("sid", StoreSession.getUserId());
        cMap.put("pageNumber", viewModel.pageNo + "");
        cMap.put("type", "1");
        cMap.put("classifyId", "0");
        HttpBaseApi baseApi = new StoreGoodsHubApi(viewModel.goodsListener, container, cMap);
        baseApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(baseApi);
    }

    private void goodsDelReq(String goodsId) {
        Map<String, String> cMap = new HashMap();
        cMap.put("goodsId", goodsId);
        HttpBaseApi baseApi = new GoodsDeleteApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean bean) {
                if (bean != null) {
                    // Any non-null reply reloads from page 1. onError is empty, so a failed delete
                    // leaves the list unchanged.
                    viewModel.pageNo = 1;
                    goodsReq();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, cMap);
        baseApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(baseApi);
    }
}
