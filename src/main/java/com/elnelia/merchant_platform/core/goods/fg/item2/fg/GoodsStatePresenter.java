/*
 * Drives a paged goods list for one tab. onAttach reads the tab's "flag" argument into type, wires
 * the refresh layout, recycler view and adapter, then sends the first list request. Replies arrive
 * through GoodsStateView's listeners, which report through netState with a flag: 1 for the list, 2
 * for a shelf request, 3 for an audit-failure lookup. This presenter's onSuccess and onError
 * handle those flags by updating the adapter, stopping the refresh and load-more indicators, or
 * chaining the next request. The presenter and view share pageNo, hasNextPage and the list, and
 * request() reads pageNo at call time, so callers set pageNo first.
 */
package com.elnelia.merchant_platform.core.goods.fg.item2.fg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.GoodsAuditFailResult;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;
import com.elnelia.merchant_platform.widget.dialog.GoodsAuditFailDialog;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.http.DialogHttpApi;
import app.merchant.api.StoreSession;
import app.goods.state.GoodsLaunchAdapter;
import app.goods.state.ShelfConfirmListener;

import java.util.HashMap;
import java.util.Map;

public class GoodsStatePresenter extends BasePresenter<GoodsStateView, GoodsStateFragment> {

    /**
     * Tab kind read from the "flag" argument in onAttach; it selects which child-click branch runs
     * and is sent as the "type" list parameter.
     */
    public int type;
    /**
     * Row index of the item whose audit result was requested; removeReq removes this index from
     * the list after a successful reply.
     */
    public int curPosition;
    /**
     * Row index recorded just before shelfReq is called from a tv_set_time click.
     */
    public int selfPosition;
    /**
     * Lets only one shelf request run at a time: shelfReq clears it, and it becomes true again on
     * onSuccess(2) or on any onError call.
     */
    public boolean selfClick = true;

    /**
     * Latest audit-failure dialog, kept so removeReq can dismiss it once the removal succeeds.
     */
    public GoodsAuditFailDialog failDialog;
    public GoodsLaunchAdapter adapter;

    public GoodsStatePresenter(GoodsStateFragment container, GoodsStateView viewModel) {
        super(container, viewModel);
    }

    /**
     * 审核结果获取
     */
    private void auditReq(String spnorId) {
        // The reply goes to viewModel.failListener, which stores it and reports flag 3;
        // onSuccess(3) then opens the failure dialog.
        Map<String, String> params = new HashMap<>();
        // Concatenating with "" turns a null id into the text "null" instead of throwing.
        params.put("spnorId", spnorId + "");
        // The host activity is cast to MainActivity, so the fragment must sit in one, or the cast
        // throws ClassCastException.
        HttpBaseApi<GoodsAuditFailResult> mainApi = new GoodsAuditFailApi(viewModel.failListener, (MainActivity) container.getActivity(), params);
        mainApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(mainApi);
    }

    private void init() {
        // Pull-to-refresh goes through refresh(), which resets pageNo to 1 before requesting.
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        BaseLinearLayoutManager layoutManager = new BaseLinearLayoutManager(container.getContext());
        container.recyclerView.setLayoutManager(layoutManager);
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(true);

        // The adapter is given the view model's list, which onNextListener fills in place; later
        // changes are shown with notifyDataSetChanged.
        adapter = new GoodsLaunchAdapter(viewModel.getList());
        container.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // isEdit is true only when the tab's item type is 1, and "type" is always sent as
                // "3".
                ARouter.getInstance().build("/goto/goods/detail/act")
                        .withString("id", viewModel.getList().get(position).getId())
                        .withBoolean("isEdit", viewModel.getItemType() == 1)
                        .withString("type", "3").navigation();
            }
        });
        // Each load-more event goes to loadMore, which either requests the next page or ends the
        // footer.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);

        //子部件的点击事件，一定要先声明ID
        adapter.addChildClickViewIds(R.id.tv_set_time, R.id.iv_state, R.id.cv, R.id.iv_inventory, R.id.tv_conduct);
        // Branches first on type and then on the clicked view id; a type other than 1, 2 or 3
        // makes the click do nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (type == 3) {
                if (view.getId() == R.id.tv_set_time) {//上架
                    // A selected button shelves the item at once; an unselected one opens the
                    // time-setting screen.
                    if (view.isSelected()) {
                        LogUtils.d("上架");
                        selfPosition = position;
                        shelfReq(viewModel.getList().get(position).getId());
                    } else {
                        LogUtils.d("设置上架时间");
                        // The route is resolved with LogisticsCenter.completion and started as a
                        // plain Intent so the fragment itself receives the result for request code
                        // 2020.
                        Postcard postcard = ARouter.getInstance().build("/goto/set/time/act")
                                .withString("id", viewModel.getList().get(position).getId());
                        LogisticsCenter.completion(postcard);
                        Intent intent = new Intent(container.getActivity(), postcard.getDestination());
                        intent.putExtras(postcard.getExtras());
                        container.startActivityForResult(intent, 2020);
                    }
                } else if (view.getId() == R.id.tv_conduct) {
                    // The detail screen opens only when whether_sell is 0, and both goodsId and
                    // spId carry the item's id.
                    if (viewModel.getList().get(position).getWhether_sell() == 0) {
                        ARouter.getInstance().build("/goto/conduct/detail/act")
                                .withInt("stock", viewModel.getList().get(position).getGoods_inventory())
                                .withString("time", viewModel.getList().get(position).getCreat_time())
                                .withString("img", viewModel.getList().get(position).getGoods_url())
                                .withString("name", viewModel.getList().get(position).getGoods_name())
                                .withString("price", viewModel.getList().get(position).getGoods_price())
                                .withString("goodsId", viewModel.getList().get(position).getId())
                                .withString("spId", viewModel.getList().get(position).getId()).navigation();
                    }
                }
            } else if (type == 1) {
                if (view.getId() == R.id.iv_state) {//下架
                    // Taking an item off the shelf asks for confirmation first; the confirm
                    // listener is given this presenter and the row position.
                    CustomDialog customDialog = new CustomDialog();
                    customDialog.build(container.getContext());
                    customDialog.setMessage("您确定要下架此商品吗");
                    customDialog.setConfirmListener(new ShelfConfirmListener(this, position));

                    customDialog.show();
                } else if (view.getId() == R.id.iv_inventory) {
                    if (viewModel.getList().get(position).getWhether_sell() == 0) {
                        ARouter.getInstance().build("/goto/conduct/detail/act")
                                .withInt("stock", viewModel.getList().get(position).getGoods_inventory())
                                .withString("time", viewModel.getList().get(position).getCreat_time())
                                .withString("img", viewModel.getList().get(position).getGoods_url())
                                .withString("name", viewModel.getList().get(position).getGoods_name())
                                .withString("price", viewModel.getList().get(position).getGoods_price())
                                .withString("goodsId", viewModel.getList().get(position).getId())
                                .withString("spId", viewModel.getList().get(position).getId()).navigation();
                    }
                }
            } else if (type == 2) {
                if (view.getId() == R.id.cv) {
                    // Audit type 2 records the row and its bean, then fetches the failure reason;
                    // any other audit type falls through to the whether_sell check.
                    if (viewModel.getList().get(position).getAudit_type() == 2) {//失败
                        curPosition = position;
                        viewModel.setBeanBean(viewModel.getList().get(position));
                        auditReq(viewModel.getList().get(position).getId());
                    } else {
                        if (viewModel.getList().get(position).getWhether_sell() == 0) {
                            ARouter.getInstance().build("/goto/conduct/detail/act")
                                    .withInt("stock", viewModel.getList().get(position).getGoods_inventory())
                                    .withString("time", viewModel.getList().get(position).getCreat_time())
                                    .withString("img", viewModel.getList().get(position).getGoods_url())
                                    .withString("name", viewModel.getList().get(position).getGoods_name())
                                    .withString("price", viewModel.getList().get(position).getGoods_price())
                                    .withString("goodsId", viewModel.getList().get(position).getId())
                                    .withString("spId", viewModel.getList().get(position).getId()).navigation();
                        }
                    }

                }
            }


        });
    }

    /**
     * Sends the id of the bean stored by the audit-failure branch. A non-null reply dismisses the
     * dialog, drops row curPosition, refreshes the adapter and opens a launch route chosen by the
     * bean's st_id, passing the reply's goodsId. An st_id outside 1 to 6 opens nothing.
     */
    private void removeReq() {
        Map<String, String> params = new HashMap<>();
        params.put("id", viewModel.getBeanBean().getId());

        ActGoodsRemoveApi api = new ActGoodsRemoveApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean result) {
                if (null != result) {
                    if (null != failDialog) failDialog.dismiss2();
                    viewModel.getList().remove(curPosition);
                    adapter.notifyDataSetChanged();
                    switch (viewModel.getBeanBean().getSt_id()) {
                        case 1:
                            ARouter.getInstance().build("/goto/single/buy/launch/act").withString("goodsId", result.getGoodsId()).navigation();
                            break;
                        case 2:
                            ARouter.getInstance().build("/goto/do/like/launch/act").withString("goodsId", result.getGoodsId()).navigation();
                            break;
                        case 3:
                            ARouter.getInstance().build("/goto/haggle/launch/act").withString("goodsId", result.getGoodsId()).navigation();
                            break;
                        case 4:
                            ARouter.getInstance().build("/goto/group/buy/launch/act").withString("goodsId", result.getGoodsId()).navigation();
                            break;
                        case 5:
                            ARouter.getInstance().build("/goto/conduct/detail/act").withString("goodsId", result.getGoodsId()).navigation();
                            break;
                        case 6:
                            ARouter.getInstance().build("/goto/rush/buy/launch/act").withString("goodsId", result.getGoodsId()).navigation();
                            break;
                    }
                }

            }

            // Failures are ignored: the row and the dialog stay as they are.
            @Override
            public void onError(Throwable e) {

            }
        }, (MainActivity) container.getActivity(), params);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * The store id comes from StoreSession and the page from viewModel.pageNo. The reply goes to
     * onNextListener, which clears the list only when pageNo is 1 or less.
     */
    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("sid", StoreSession.getUserId());
        map.put("pageNumber", viewModel.pageNo + "");
        map.put("type", type + "");
        GoodsLaunchListApi api = new GoodsLaunchListApi(viewModel.onNextListener, (MainActivity) container.getActivity(), map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 商品上架
     * 并发限制
     */
    public final void shelfReq(String itemId) {
        // A second call made before the first reply returns is dropped without any feedback.
        if (selfClick) {
            selfClick = false;
            Map<String, String> params = new HashMap<>();
            params.put("spnorId", itemId + "");
            SpnorShelvesApi shelvesApi = new SpnorShelvesApi(viewModel.shelfListener, (MainActivity) container.getActivity(), params);
            shelvesApi.setShowProgress(true);
            // Server messages for this call are shown as a short toast.
            shelvesApi.setMessageListener(new DialogHttpApi.MessageListener() {

                @Override
                public void onMessage(String message) {
                    ToastUtils.showShort(message);
                }
            });
            HttpManager.getInstance().doHttpDeal(shelvesApi);
        }

    }

    /**
     * Example: with pageNo 2 and hasNextPage true, pageNo becomes 3 and page 3 is requested; with
     * hasNextPage false, the footer is told no more data exists.
     */
    @Override
    public void loadMore() {
        super.loadMore();
        if (viewModel.hasNextPage) {
            viewModel.pageNo++;
            request();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    /**
     * type and the view model's item type are set before init and request, so the first page is
     * requested with this tab's type and its items are tagged with it. Without arguments, type
     * stays 0 and no child-click branch matches.
     */
    @Override
    public void onAttach() {
        Bundle bundle = container.getArguments();
        if (null != bundle) {
            type = bundle.getInt("flag");
            viewModel.setItemType(type);
        }
        init();
        request();
    }

    @Override
    public void onDetach() {

    }

    /**
     * The error code is not examined: any failure reopens the shelf gate and stops both
     * indicators, so a failed request never leaves a spinner running.
     */
    @Override
    public void onError(int code) {
        selfClick = true;
        container.refreshLayout.finishRefresh();
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the tab is visible and "hasRefresh" is set. The flag is cleared so
        // the next resume does not reload again. pageNo is reset to 1 so the list reloads from the first page.
        if (!container.isHidden() && SPUtils.getInstance().getBoolean("hasRefresh")) {
            viewModel.pageNo = 1;
            request();
            SPUtils.getInstance().put("hasRefresh", false);
        }

    }

    /**
     * Flag 1 refreshes the list, flag 2 follows a successful shelf request, and flag 3 shows the
     * audit-failure dialog.
     */
    @Override
    public void onSuccess(int flag) {
        if (flag == 1) {
            if (viewModel.getList().size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                // An empty result installs the no-data layout as the adapter's empty view.
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_no_data, null, false);
                adapter.setEmptyView(view);
                // The rows shown before (a refresh after the last one left) are gone as well.
                adapter.notifyDataSetChanged();
            }
            container.refreshLayout.finishRefresh();
            adapter.getLoadMoreModule().loadMoreComplete();
        } else if (flag == 2) {
            // Reopens the shelf gate, reloads with the current pageNo and notifies
            // container.listener when one is set.
            selfClick = true;
            request();
            if (null != container.listener) container.listener.onDataRefresh();
        } else if (flag == 3) {
            // Choosing back in the dialog calls removeReq, and the dialog is kept in failDialog so
            // that call can dismiss it.
            GoodsAuditFailDialog dialog = new GoodsAuditFailDialog();
            dialog.build(container.getContext());
            dialog.bindResult(viewModel.getFailResult());
            dialog.setBackListener(() -> {
                removeReq();
            });
            dialog.show();
            failDialog = dialog;
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        viewModel.pageNo = 1;
        request();
    }

    /**
     * Unlike refresh, this keeps pageNo as it is, so the current page is requested again.
     */
    public void refreshUI() {
        request();
    }

}
