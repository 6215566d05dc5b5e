/*
 * Drives goods search and paging for GoodsSearchActivity. On attach it offsets the title bar,
 * records every edit of the search box into searchKey, and wires the refresh layout, the list
 * adapter and item clicks. Search clicks, pull-to-refresh and load-more all end in goodsReq, which
 * sends the key, the store id and viewModel.pageNo to StoreGoodsHubApi. Its callback replaces or
 * extends the view's list, updates hasNextPage and settles the refresh and load-more states.
 * pageNo is shared state: callers set or advance it before goodsReq, and a failed request rolls it
 * back.
 */
package com.elnelia.merchant_platform.core.goods.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.StoreGoodsHubResult;
import com.elnelia.merchant_platform.core.goods.fg.item1.GoodsAdapter;
import com.elnelia.merchant_platform.core.goods.fg.item1.StoreGoodsHubApi;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;
import com.blankj.utilcode.util.BarUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsSearchPresenter extends BasePresenter<GoodsSearchView, GoodsSearchActivity> {

    public GoodsSearchPresenter(GoodsSearchActivity container, GoodsSearchView viewModel) {
        super(container, viewModel);
    }


    @Override
    public void onError(int type) {

    }

    @Override
    public void onSuccess(int type) {


    }

    // 搜索关键字
    public String searchKey;
    @Override
    public void onAttach() {
        initStatus();
         initListener();
        initRecycler();
    }

    @Override
    public void onDetach() {

    }

    private void initStatus() {
        // The activity makes the status bar transparent, so the title bar would sit under it.
        // Pushing the title bar down by the status bar height keeps it visible. The cast assumes
        // titleL sits inside a ConstraintLayout.
        if (CommonUtils.isLollipop()) {
            ConstraintLayout.LayoutParams lp =
                    (ConstraintLayout.LayoutParams) container.titleL.getLayoutParams();
            lp.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
            container.titleL.setLayoutParams(lp);
        }
    }

    private void initListener(){
        container.searEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                // searchKey tracks the full text after every edit, so refreshes and load-more send
                // whatever is currently typed.
                searchKey = text.toString();
            }
        });
    }

    public GoodsAdapter adapter;
    private void initRecycler(){

        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A refresh restarts from page 1. The response for page 1 then clears the old
                // rows.
                viewModel.pageNo = 1;
                goodsReq();
            }
        });

        container.refreshLayout.setEnableRefresh(true);
        container.refreshLayout.setEnableOverScrollDrag( true);
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(true);
        adapter = new GoodsAdapter(viewModel.getList());
        container.recyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasNextPage comes from the last response. Once it is false, loadMoreEnd stops
                // the adapter from asking again.
                if(viewModel.hasNextPage){
                    viewModel.pageNo++;
                    goodsReq();
                }else{
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
               // position indexes the view's list, which is the list the adapter was built from,
               // so it matches the clicked row.
               String id =  viewModel.getList().get(position).getId();
                ARouter.getInstance()
                        .build("/goto/goods/detail/act")
                        .withString("id", id)
                        .withString("type","1")
                        .navigation();
            }
        });
    }

    private void goodsReq() {
        Map<String, String> args = new HashMap<>();
        // All values are strings. pageNumber is the page counter turned to text, for example "2"
        // when loading the second page.
        args.put("name", searchKey);
        args.put("sid", StoreSession.getUserId());
        args.put("pageNumber", viewModel.pageNo + "");
        args.put("type", "0");
        args.put("classifyId", "0");
        HttpBaseApi<StoreGoodsHubResult> api =
                new StoreGoodsHubApi(new HttpOnNextListener<StoreGoodsHubResult>() {

                    @Override
                    public void onNext(StoreGoodsHubResult listResult) {
                        container.refreshLayout.finishRefresh();
                        adapter.getLoadMoreModule().loadMoreComplete();
                        if (listResult != null) {
                            // A first-page response replaces the list rather than appending to it.
                            // This is what makes a new search or refresh drop the previous
                            // results.
                            if (listResult.getCurrentPage() <= 1) {
                                viewModel.getList().clear();
                            }
                            // More pages remain while totalPage exceeds the requested page. With
                            // totalPage 3, pageNo 2 gives 1 > 0, so load-more continues; pageNo 3
                            // gives 0, so it ends.
                            viewModel.hasNextPage =
                                    listResult.getTotalPage() - viewModel.pageNo > 0;
                            if (listResult.getBean() != null) {
                                viewModel.getList().addAll(listResult.getBean());
                            }

                            if (viewModel.getList().size() > 0) {
                                adapter.notifyDataSetChanged();
                            } else {
                                // With nothing to show, the layout_empty view is installed as the
                                // adapter's empty placeholder.
                                View view = LayoutInflater.from(container).inflate(R.layout.layout_empty, null, false);
                                adapter.setEmptyView(view);
                                // The rows of an earlier search are gone from the list as well.
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        container.refreshLayout.finishRefresh(false);
                        // Undoing the increment made by load-more means the next attempt requests
                        // the same page again. A failure at page 3 leaves pageNo at 2, which
                        // load-more raises back to 3. Page 1 is never lowered.
                        if (viewModel.pageNo > 1) {
                            viewModel.pageNo--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }, container, args);

        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public  void onSearch(){
        if(!TextUtils.isEmpty(searchKey)){
            // a new search starts again from the first page
            viewModel.pageNo = 1;
            goodsReq();
        }
    }
}
