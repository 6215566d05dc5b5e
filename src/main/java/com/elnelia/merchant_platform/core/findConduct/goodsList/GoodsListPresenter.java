/*
 * Drives the goods picker. On attach it sets the title, pushes the back button below the status
 * bar, wires pull-to-refresh and load-more on the recycler, and requests page pageNo of the
 * store's goods. Paging state (pageNo, hasNextPage) and the item list live in the GoodsListView,
 * and the adapter shares that list. Each response therefore edits the list in place and then
 * notifies the adapter. Tapping a row posts a MessageWrap with that entry's fields through
 * EventBus and closes the activity.
 */
package com.elnelia.merchant_platform.core.findConduct.goodsList;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.GoodsLaunchListResult;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.core.goods.fg.item2.fg.GoodsLaunchListApi;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.merchant.api.StoreSession;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.autosize.utils.AutoSizeUtils;

@Deprecated
public class GoodsListPresenter extends BasePresenter<GoodsListView, GoodsListActivity> {
    public GoodsAdapter adapter;
    public GoodsListPresenter(GoodsListActivity container, GoodsListView viewModel) {
        super(container, viewModel);
    }
    @Override
    public void onSuccess(int what) {
    }
    @Override
    public void onError(int what) {
    }
    @Override
    public void onAttach() {
        container.titleNameText.setText("选择商品");
        // init must run before request, because the response handler calls adapter methods and the
        // adapter is created in init.
        initState();
        init();
        request();
    }
    private void init() {
        container.refreshLayout.setEnableRefresh(true);
        container.refreshLayout.setEnableOverScrollDrag(true);
        container.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and the response then clears the list before
                // adding the new results.
                viewModel.pageNo = 1;
                request();
            }
        });
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(true);
        // The adapter receives the view model's own list, so the clear and addAll in request
        // change what it displays.
        adapter = new GoodsAdapter(viewModel.getList());
        container.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasNextPage comes from the last response; when it is false, the module is told
                // loading has ended and no request is made.
                if (viewModel.hasNextPage) {
                    // pageNo is raised before the request, and onError lowers it again if that
                    // page fails.
                    ++viewModel.pageNo;
                    request();
                }else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        // Only ift_goods_layout is registered, so the id check below passes only for taps on that
        // view.
        adapter.addChildClickViewIds(R.id.ift_goods_layout);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ift_goods_layout) {
                    // position indexes the same list the adapter shows, and the tapped entry's
                    // fields are copied one by one into the message.
                    MessageWrap content = MessageWrap.getInstance(viewModel.getList().get(position).getSp_name());
                    content.setType(10);
                    content.setMain(false);
                    content.setCreat_time(viewModel.getList().get(position).getCreat_time());
                    content.setGoods_inventory(viewModel.getList().get(position).getGoods_inventory());
                    content.setGoods_name(viewModel.getList().get(position).getGoods_name());
                    content.setGoods_price(viewModel.getList().get(position).getGoods_price());
                    content.setGoods_url(viewModel.getList().get(position).getGoods_url());
                    content.setGoodsId(viewModel.getList().get(position).getId());
                    // The message is posted before finish, so a subscriber on the default EventBus
                    // receives the picked goods as this screen closes.
                    EventBus.getDefault().post(content);
                    container.finish();
                }
            }
        });
    }
    /**
     * 请求商品列表
     */
    private void request() {
        HashMap<String, String> args = new HashMap();
        args.put("sid", StoreSession.getUserId());
        // pageNumber is read when request is called, so callers must update pageNo first, as the
        // refresh and load-more listeners do.
        args.put("pageNumber", ""+viewModel.pageNo);
        args.put("type", "1");
        HttpOnNextListener listener = new HttpOnNextListener<GoodsLaunchListResult>() {
            @Override
            public void onNext(GoodsLaunchListResult result) {
                if (result == null) return;
                // Page 1 (or lower) replaces the list's contents, while any later page is appended
                // to it.
                if (viewModel.pageNo <= 1) {
                    viewModel.getList().clear();
                }
                // More pages remain while getTotalPage exceeds pageNo: with a total of 3, page 2
                // gives true and page 3 gives false.
                viewModel.hasNextPage = result.getTotalPage() - viewModel.pageNo > 0 ? true : false;
                viewModel.getList().addAll(result.getBean());
                // Both the load-more and the refresh indicators are ended, whichever one started
                // this request.
                adapter.getLoadMoreModule().loadMoreComplete();
                container.refreshLayout.finishRefresh();
                // If the list is empty, an inflated "no goods" view is set as well.
                adapter.notifyDataSetChanged();
                if (viewModel.getList().size() <= 0) {
                    View view = LayoutInflater.from(container).inflate(R.layout.activity_no_rsc, null, false);
                    TextView textView = view.findViewById(R.id.no_text);
                    textView.setText("没有上架的商品");
                    adapter.setEmptyView(view);
                }
            }
            @Override
            public void onError(Throwable e) {
                // A failed later page undoes the increment from onLoadMore, so a retry asks for
                // the same page (a failure at pageNo 3 returns it to 2). A failed page 1 only
                // stops the refresh spinner.
                if (viewModel.pageNo > 1) {
                    --viewModel.pageNo;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                container.refreshLayout.finishRefresh();
            }
        };
        GoodsLaunchListApi api = new GoodsLaunchListApi(listener, container, args);
        HttpManager.getInstance().doHttpDeal(api);
    }
    @Override
    public void onDetach() {
    }
    /**
     * 对状态栏目work处理
     */
    private void initState() {
        // The cast requires backImgBtn's parent to be a ConstraintLayout; the params are edited
        // and then set back so the new margins take effect.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The status bar is made transparent in the activity, so the top margin adds BarUtils.getStatusBarHeight() to
        // 8dp.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }
}
