/*
 * Drives the goods-picking list. An integer type from the launching intent selects the endpoint (1
 * or 2 use GoodsHubApi, 5 uses ConductGoodsHubApi, any other value uses StoreGoodsHubApi), the
 * fields the adapter shows, and what a tapped row sends back. Each request carries the search name
 * and viewModel.pageNo. Results fill the view-model's shared list through its listeners, which
 * call onSuccess or onError, except type 5, which is handled inline here. Typing, pull-to-refresh
 * and load-more reset or advance pageNo and repeat the same dispatch, and a tap posts a
 * MessageWrap on EventBus and closes the screen.
 */
package com.elnelia.merchant_platform.core.goods.choosePlatform;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.GoodsHubResult;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.core.goods.fg.item1.GoodsHubApi;
import com.elnelia.merchant_platform.core.goods.fg.item1.StoreGoodsHubApi;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ChoosePlatformPresenter extends BasePresenter<ChoosePlatformView, ChoosePlatformActivity> {

    /**
     * Launch mode from the intent extra "type"; -1 means the extra was absent.
     */
    public int type;
    public GoodsChooseAdapter adapter;
    /**
     * Search text sent with every request, taken from the search box on typing and on refresh.
     */
    public String searName;
    /**
     * Intent extra "sysType", default 0, sent as the type parameter by the type 1/2 and type 5
     * requests; the store goods list sends a fixed "0" instead.
     */
    public int sysType;
    public ChoosePlatformPresenter(ChoosePlatformActivity v, ChoosePlatformView vm) {
        super(v, vm);
    }

    @Override
    public void onAttach() {
        container.titleNameText.setText("选择商品");
        sysType = container.getIntent().getIntExtra("sysType",0);
        type = container.getIntent().getIntExtra("type", -1);
        // Without a type the method returns before the list, adapter and first request are set up.
        if (type == -1) {
            LogUtils.e("没有区分系统 还是商家  type=-1");
            return;
        }
        // initState and init must run before the first request, since every response handler uses
        // the adapter that init creates.
        initState();
        init();
        searName = "";
        if (type == 1 || type == 2) {
            request();
        } else {
            if (type == 5) {
                conductGoodsReq();
            } else {
                goodsListReq();
            }
        }
        // Every text change resets to page 1 and reissues the request for the current type, so
        // each keystroke sends a query whose first page replaces the list.
        container.searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                searName = s.toString();
                viewModel.pageNo = 1;
                if (type == 1||type == 2) {
                    request();
                } else {
                    if (type == 5) {
                        conductGoodsReq();
                    } else {
                        goodsListReq();
                    }
                }
            }
        });
    }

    /**
     * Fetches the spec-level list for type 5, handling the response itself rather than going
     * through a view-model listener and onSuccess.
     */
    private void conductGoodsReq() {
        Map<String, String> map = new HashMap<>();
        map.put("spName", searName);
        map.put("type", sysType+"");
        map.put("sid", StoreSession.getUserId());
        map.put("pageNumber", viewModel.pageNo + "");
        ConductGoodsHubApi hubApi = new ConductGoodsHubApi(new HttpOnNextListener<GoodsHubResult>() {
            @Override
            public void onNext(GoodsHubResult result) {
                if (result != null) {
                    if (viewModel.pageNo <= 1) {
                        viewModel.getList().clear();
                    }
                    // For example, totalPage 3 at pageNo 2 gives 1, so more pages remain; at
                    // pageNo 3 it gives 0 and the next loadMore ends the list.
                    viewModel.hasNextPage = result.getTotalPage() - viewModel.pageNo > 0;
                    if (result.getBean() != null) {
                        viewModel.getList().addAll(result.getBean());
                    }
                }
                // These run on every response, including a null result, so the load-more footer
                // and refresh spinner settle either way.
                adapter.getLoadMoreModule().loadMoreComplete();
                container.refreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
                // An empty list swaps in the activity_empty layout with a not-found message as the
                // adapter's empty view.
                if (viewModel.getList().size() <= 0) {
                    View contentView = LayoutInflater.from(container).inflate(R.layout.activity_empty, null, false);
                    TextView name = contentView.findViewById(R.id.type_name_item);
                    name.setText("没有找到商品");
                    adapter.setEmptyView(contentView);
                }
            }

            @Override
            public void onError(Throwable e) {
                // loadMoreFail puts the footer into its failed state and finishRefresh(false) ends
                // the pull-refresh as unsuccessful.
                adapter.getLoadMoreModule().loadMoreFail();
                container.refreshLayout.finishRefresh(false);
            }
        }, container, map);
        HttpManager.getInstance().doHttpDeal(hubApi);
    }

    /**
     * Lists the store's own goods for types other than 1, 2 and 5, with type and classifyId fixed
     * at "0"; storeListener reports the outcome as code 2.
     */
    private void goodsListReq() {
        Map<String, String> map = new HashMap<>();
        map.put("name", searName);
        map.put("type", "0");
        map.put("classifyId", "0");
        map.put("sid", StoreSession.getUserId());
        map.put("pageNumber", viewModel.pageNo + "");
        StoreGoodsHubApi HubApi = new StoreGoodsHubApi(viewModel.storeListener, container, map);
        HttpManager.getInstance().doHttpDeal(HubApi);
    }

    private void init() {
        container.refreshLayout.setEnableRefresh(true);
        container.refreshLayout.setEnableOverScrollDrag(true);
        // Pull to refresh restarts from page 1 with the current search text.
        container.refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> refresh());
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(true);
        // The adapter shares the view-model's list instance, so listeners that clear and refill it
        // need only notifyDataSetChanged to redraw.
        adapter = new GoodsChooseAdapter(viewModel.getList(), type);
        container.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        // The name passed to getInstance comes from getSpu_name in every mode, and the other
        // fields depend on type. Types 1 and 2 send only the id. Types 3 and 4 copy the goods
        // fields, with 3 marked main and typed 3, and 4 given conductType 100 and no type. Type 5
        // copies the spec fields, and its intent extra "type2" equal to 1 gives type 101 not main,
        // otherwise type 7 main.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MessageWrap m = MessageWrap.getInstance(viewModel.getList().get(position).getSpu_name());
            if (type == 1) {
                m.setType(1);
                m.setGoodsId(viewModel.getList().get(position).getId() + "");
            } else if (type == 2) {
                m.setType(2);
                m.setGoodsId(viewModel.getList().get(position).getId() + "");
            } else if (type == 3) {
                m.setType(3);
                m.setMain(true);
                m.setCreat_time(viewModel.getList().get(position).getCreat_time());
                m.setGoods_inventory(viewModel.getList().get(position).getGoods_inventory());
                m.setGoods_name(viewModel.getList().get(position).getGoods_name());
                m.setGoods_price(viewModel.getList().get(position).getGoods_price());
                m.setGoods_url(viewModel.getList().get(position).getGoods_url());
                m.setGoodsId(viewModel.getList().get(position).getId() + "");
            } else if (type == 4) {
                m.setConductType(100);
                m.setMain(false);
                m.setCreat_time(viewModel.getList().get(position).getCreat_time());
                m.setGoods_inventory(viewModel.getList().get(position).getGoods_inventory());
                m.setGoods_name(viewModel.getList().get(position).getGoods_name());
                m.setGoods_price(viewModel.getList().get(position).getGoods_price());
                m.setGoods_url(viewModel.getList().get(position).getGoods_url());
                m.setGoodsId(viewModel.getList().get(position).getId() + "");
            } else if (type == 5) {
                if (container.getIntent().getIntExtra("type2", 0) == 1) {
                    m.setType(101);
                    m.setMain(false);
                } else {
                    m.setType(7);
                    m.setMain(true);
                }
                m.setCreat_time(viewModel.getList().get(position).getCreat_time());
                m.setGoods_inventory(viewModel.getList().get(position).getSpnor_number());
                m.setGoods_name(viewModel.getList().get(position).getSp_name());
                m.setGoods_price(viewModel.getList().get(position).getSpnor_price());
                m.setGoods_url(viewModel.getList().get(position).getSpnor_url());
                m.setGoodsId(viewModel.getList().get(position).getSpnorId() + "");
            }
            // Posting before finish hands the choice to any EventBus subscriber, then returns to
            // the previous screen.
            EventBus.getDefault().post(m);
            container.finish();
        });
    }

    /**
     * Platform hub search for types 1 and 2; onNextListener reports the outcome as code 1.
     */
    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("name", searName);
        map.put("pageNumber", viewModel.pageNo + "");
        map.put("type", sysType+"");
        GoodsHubApi goodsHubApi = new GoodsHubApi(viewModel.onNextListener, container, map);
        HttpManager.getInstance().doHttpDeal(goodsHubApi);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Resets to page 1 and keeps the search box text as the search name before reloading.
        viewModel.pageNo = 1;
        searName = container.searchEdit.getText().toString();
        if (type == 1 || type == 2) {
            request();
        } else {
            if (type == 5) {
                conductGoodsReq();
            } else {
                goodsListReq();
            }
        }
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // hasNextPage comes from the last response; when it is false, pageNo stays put and the
        // footer shows its end state.
        if (viewModel.hasNextPage) {
            viewModel.pageNo += 1;
            if (type == 1 || type == 2) {
                request();
            } else {
                if (type == 5) {
                    conductGoodsReq();
                } else {
                    goodsListReq();
                }
            }
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void onSuccess(int type) {
        if (type == 1) {
            adapter.getLoadMoreModule().loadMoreComplete();
            container.refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
            if (viewModel.getList().size() <= 0) {
                View contentView = LayoutInflater.from(container).inflate(R.layout.activity_empty, null, false);
                TextView name = contentView.findViewById(R.id.type_name_item);
                name.setText("没有找到商品");
                adapter.setEmptyView(contentView);
            }
        } else if (type == 2) {
            adapter.getLoadMoreModule().loadMoreComplete();
            container.refreshLayout.finishRefresh();
            adapter.notifyDataSetChanged();
            if (viewModel.getList().size() <= 0) {
                View contentView = LayoutInflater.from(container).inflate(R.layout.activity_empty, null, false);
                TextView name = contentView.findViewById(R.id.type_name_item);
                name.setText("没有找到商品");
                TextView jump = contentView.findViewById(R.id.empty_jump);
                jump.setVisibility(View.VISIBLE);
                adapter.setEmptyView(contentView);
                jump.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {       //跳转到添加商品
                        ARouter.getInstance().build("/goto/goods/add/act").navigation();
                    }
                });
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(int type) {
        adapter.getLoadMoreModule().loadMoreFail();
        container.refreshLayout.finishRefresh(false);
    }

    @Override
    public void onDetach() {

    }

    private void initState() {
        // Pushes the back button below the transparent status bar that the activity enables, since
        // content draws underneath it; the cast requires a ConstraintLayout parent.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Left and bottom margins are 8dp and right is 0. The top margin is BarUtils.getStatusBarHeight() plus 8dp.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }
}
