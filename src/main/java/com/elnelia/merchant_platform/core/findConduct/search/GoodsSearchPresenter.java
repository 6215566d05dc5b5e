/*
 * Drives the search screen. It records the typed key; on a search tap, pull-to-refresh or scroll
 * to the end it sends the key, user id and page number through ConductListApi and HttpManager. It
 * then merges the returned page into the view model's list, which a ConductGoodsAdapter shows.
 * Page 1 replaces the list while later pages append, and the total page count in the response
 * decides whether load-more may continue. The view model's pageNo and hasNextPage are shared
 * between the listeners and the response callbacks.
 */
package com.elnelia.merchant_platform.core.findConduct.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.FindConductListBean;
import com.elnelia.merchant_platform.core.findConduct.fg.ConductGoodsAdapter;
import com.elnelia.merchant_platform.core.findConduct.fg.ConductListApi;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsSearchPresenter extends BasePresenter<GoodsSearchView,ConductSearchActivity> {
    public ConductGoodsAdapter adapter;
    /**
     * Null until the user types, then kept equal to the edit box's text on every change; onSearch
     * checks it and goodsReq sends it as name.
     */
    public String searchKey;
    public GoodsSearchPresenter(ConductSearchActivity container, GoodsSearchView viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        initStatus();
        initListener();
        initRecycler();
    }


    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int code) {

    }

    @Override
    public void onError(int code) {

    }


    /**
     * When CommonUtils.isLollipop() holds, pushes the title bar down by the status bar height so
     * it does not sit under the transparent status bar; the cast needs titleL's parent to be a
     * ConstraintLayout.
     */
    private void initStatus(){
        if (CommonUtils.isLollipop()){
            ConstraintLayout.LayoutParams params= (ConstraintLayout.LayoutParams) container.titleL.getLayoutParams();
            params.setMargins(0,BarUtils.getStatusBarHeight(),0,0);
            container.titleL.setLayoutParams(params);
        }
    }
    private void initListener(){
        container.searEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                searchKey=s.toString();

            }
        });
    }

    private void initRecycler(){
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 with the current key, so onNext clears the list
                // before adding results.
                viewModel.pageNo=1;
                goodsReq();

            }
        });
        container.refreshLayout.setEnableRefresh(true);
        container.refreshLayout.setEnableOverScrollDrag(true);

        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(true);
        adapter=new ConductGoodsAdapter(viewModel.getList());
        container.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Without a next page the adapter is told loading has ended instead of sending
                // another request.
                if (viewModel.hasNextPage){
                    viewModel.pageNo+=1;
                    goodsReq();

                }else {
                    adapter.getLoadMoreModule().loadMoreEnd();

                }
            }
        });

        // Only these two child ids produce onItemChildClick callbacks; love_btn just shows a short
        // toast.
        adapter.addChildClickViewIds(new int[]{R.id.call_btn,R.id.love_btn});
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId()==R.id.call_btn){
                    GsonUtils.toJson(viewModel.getList().get(position));
                }else if (view.getId()==R.id.love_btn){
                    ToastUtils.showShort("敬请期待");
                }

            }
        });
    }

    public void onSearch(){
        // A null or empty key does nothing, so tapping search before typing sends no request;
        // otherwise the search restarts at page 1.
        if (!TextUtils.isEmpty(searchKey)){
            viewModel.pageNo=1;
            goodsReq();
        }

    }

    private void goodsReq(){
        Map<String,String> map = new HashMap<>();
        map.put("name",searchKey);
        map.put("uid",StoreSession.getUserId());
        map.put("pageNumber",""+viewModel.pageNo);
        map.put("state","0");
        map.put("areaId","");
        ConductListApi api =new ConductListApi(new HttpOnNextListener<FindConductListBean>() {
            @Override
            public void onNext(FindConductListBean o) {
                // A null result is ignored, leaving the list and both the refresh and load-more
                // indicators as they were.
                if (o!=null){
                    if (viewModel.pageNo<=1){
                        viewModel.getList().clear();
                    }
                    // True only when the total page count exceeds the current page: with 3 total
                    // pages, page 2 gives 3-2=1 so more remain, while page 3 gives 0 so loading
                    // stops.
                    viewModel.hasNextPage=!(o.getTotalPage()-viewModel.pageNo<=0);
                    if (o.getBean()!=null){
                        viewModel.getList().addAll(o.getBean());
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                    container.refreshLayout.finishRefresh();
                    // An empty result also shows the empty layout.
                    adapter.notifyDataSetChanged();
                    if (viewModel.getList().size()<=0){
                        View view = LayoutInflater.from(container).inflate(R.layout.empty_layout,null,false);
                        adapter.setEmptyView(view);

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment from onLoadMore, so a failed page 3 leaves pageNo at 2 and
                // the next load-more asks for page 3 again; page 1 is never lowered.
                if (viewModel.pageNo>1){
                    viewModel.pageNo-=1;
                }
                adapter.getLoadMoreModule().loadMoreFail();
                container.refreshLayout.finishRefresh(false);
            }
        },container,map);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
