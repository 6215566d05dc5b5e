/*
 * Loads a paged merchant list for one fragment tab and keeps it on screen. onAttach runs init
 * before the first request, because request reads the state and area values and the adapter that
 * init sets up. Each request posts the store user id, page number, state and area id through
 * ConductListApi, and the results replace or extend the view model's list, which the adapter shows
 * directly. Paging state lives in the view model: pull-to-refresh and setAreaId reset pageNo to 1,
 * load-more advances it, and a failed request steps it back.
 */
package com.elnelia.merchant_platform.core.findConduct.fg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.elnelia.merchant_platform.core.findConduct.FindConductActivity;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.merchant.api.StoreSession;

import java.util.HashMap;
import java.util.Map;

public class FindConductItemPresenter extends BasePresenter<FindConductItemView, FindConductItemFragment> {
    /**
     * Area id from the fragment arguments; a pull-to-refresh in state 2 restores areaIdPar to this
     * value.
     */
    public String areaId;
    public String statePar;

    /**
     * Area id sent with each request. It starts as areaId and is replaced by setAreaId.
     */
    public String areaIdPar;
    /**
     * Area name passed to the detail screen; null until setAreaId is first called.
     */
    public String areaStr;


    public FindConductItemPresenter(FindConductItemFragment container, FindConductItemView viewModel) {
        super(container, viewModel);
    }

    /**
     * The fragment must have arguments, as newInstance sets them, or getArguments returns null
     * here. Both branches copy areaId, so only statePar depends on the argument: position 1 gives
     * "1", and position 0, for example, gives "2".
     */
    private void init() {
        Bundle arguments = container.getArguments();
        int state = arguments.getInt("param1");
        areaId = arguments.getString("area");
        if (state == 1) {
            statePar = "1";
            areaIdPar = areaId;
        } else {
            statePar = "2";
            areaIdPar = areaId;
        }
        //下拉刷新
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Refresh reloads from page 1. The area is restored only when the raw argument equals
            // 2, so a tab created with position 0 sends state "2" but keeps any area chosen
            // through setAreaId.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.pageNo = 1;
                if (state == 2) {
                    areaIdPar = areaId;
                    if (container.listener != null) {
                        container.listener.onAreaChanged();
                    }
                }
                request();
            }
        });


        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        adapter = new ConductGoodsAdapter(viewModel.getList());
        container.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasNextPage comes from the most recent successful response. When it is false,
                // the footer is marked as ended instead of requesting another page.
                if (viewModel.hasNextPage) {
                    viewModel.pageNo++;
                    request();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        adapter.addChildClickViewIds(R.id.tvRule, R.id.tvDoLike);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tvRule) {//详情规则按钮
                    FindConductListBean.BeanBean bean = viewModel.getList().get(position);
                    String string = GsonUtils.toJson(bean);
                    // The row goes to the detail screen as JSON with its state. In state 1 the
                    // area id is "0"; otherwise it is the current areaIdPar. areaStr goes along as
                    // the area name.
                    if (state == 1) {
                        ARouter.getInstance().build("/goto/find/conduct2/act").withString("obj", string).withInt("state", state).withString("areaId", "0").withString("area", areaStr).navigation();
                    } else {
                        ARouter.getInstance().build("/goto/find/conduct2/act").withString("obj", string).withInt("state", state).withString("areaId", areaIdPar).withString("area", areaStr).navigation();
                    }
                } else if (view.getId() == R.id.tvDoLike) {//感兴趣
                    ToastUtils.showShort("敬请期待");
                }
            }
        });
    }

    public ConductGoodsAdapter adapter;

    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("sid", StoreSession.getUserId());
        map.put("pageNumber", "" + viewModel.pageNo);
        map.put("state", statePar);
        map.put("areaId", areaIdPar);
        HttpOnNextListener<FindConductListBean> httpOnNextListener = new HttpOnNextListener<FindConductListBean>() {
            @Override
            public void onNext(FindConductListBean bean) {
                // A null bean leaves the list, the load-more footer and the refresh indicator as
                // they were.
                container.varyViewHelper.restore();
                if (bean != null) {
                    // Page 1 replaces the list and later pages append. hasNextPage compares the
                    // total with the current page: with 3 total pages, page 2 gives 3 - 2 = 1 > 0,
                    // so more pages remain, while page 3 gives 0 and ends paging.
                    if (viewModel.pageNo <= 1) {
                        viewModel.getList().clear();
                    }
                    viewModel.hasNextPage = bean.getTotalPage() - viewModel.pageNo > 0;
                    if (bean.getBean() != null) {
                        viewModel.getList().addAll(bean.getBean());
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                    container.refreshLayout.finishRefresh();
                    // The adapter hears of the new rows first; an empty result then installs the
                    // empty view.
                    adapter.notifyDataSetChanged();
                    if (viewModel.getList().size() <= 0) {
                        View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.ripple_goods_list_empty, null, false);
                        adapter.setEmptyView(inflate);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stepping the page back makes the next load-more ask for the failed page again. A
                // failure on page 3 leaves pageNo at 2, and the retry increments it to 3. Page 1
                // is never decremented.
                if (viewModel.pageNo > 1) {
                    viewModel.pageNo--;
                }
                adapter.getLoadMoreModule().loadMoreFail();
                container.refreshLayout.finishRefresh(false);
            }
        };
        // The hosting activity must be a FindConductActivity, or this cast fails.
        ConductListApi kaApi = new ConductListApi(httpOnNextListener, (FindConductActivity) container.getActivity(), map);
        HttpManager.getInstance().doHttpDeal(kaApi);
    }

    @Override
    public void onSuccess(int what) {

    }

    @Override
    public void onError(int what) {

    }

    @Override
    public void onAttach() {
        init();
        request();
    }

    @Override
    public void onDetach() {

    }

    /**
     * Requests page 1 of the new area, so the list is replaced rather than appended to.
     */
    public void setAreaId(String id, String name) {
        viewModel.pageNo = 1;
        areaIdPar = id;
        areaStr = name;
        request();
    }
}
