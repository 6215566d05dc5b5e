/*
 * Drives a store's scan-order screen: it loads the store's goods and categories page by page,
 * keeps a cart and a list of unpaid orders in the shared view model, and turns the cart into an
 * order that is saved, paid by a chosen method, or closed out with an event-bus message for scan
 * payment. onAttach must run first, since it builds the adapters and the cart popup that every
 * response callback later notifies or updates, and then fires the first cart and goods requests.
 * Each cart-changing request replaces viewModel's cart list with the server's list and calls
 * setDataView to refresh totals and badges. The orderId field names the order whose cart is shown,
 * and "0" means none is selected.
 */
package com.elnelia.merchant_platform.core.scan.goodsList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.scan.goods.StoreGoodsAdapter;
import app.scan.goods.StoreTypeAdapter;
import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.bean.OrderDetailResult;
import com.elnelia.merchant_platform.bean.OrderTempResult;
import com.elnelia.merchant_platform.bean.ScanResult;
import com.elnelia.merchant_platform.bean.StoreGoodsResult;
import com.elnelia.merchant_platform.core.scan.ScanApi;
import com.elnelia.merchant_platform.receiver.ClosePayDialogReceiver;
import com.elnelia.merchant_platform.utils.AddCartAnimManager;
import com.elnelia.merchant_platform.utils.FenAndYuan;
import com.elnelia.merchant_platform.widget.dialog.CartGoodsPopup;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;
import com.elnelia.merchant_platform.widget.dialog.PayMethodDialog;
import com.elnelia.merchant_platform.widget.dialog.ScanQrDialog;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.autosize.utils.AutoSizeUtils;

import q.rorbin.badgeview.QBadgeView;

/**
 * 扫描
 */
public class ScanOrderPresenter extends BasePresenter<ScanOrderView, ScanOrderActivity> {
    //商品的Adapter
    public StoreGoodsAdapter goodsAdapter;
    //是否可以请求接口
    public boolean isReq = true;
    //购物车的Adapter
    public ScanGoodsrAdapter cartAdapter;
    /**
     * Category list adapter; it wraps viewModel's type list, so refilling that list and notifying
     * this adapter is how the category column refreshes.
     */
    public StoreTypeAdapter categoryAdapter;
    //商品类型的Id
    public String classifyId = "0";
    //商品类型的position
    public int categoryPosition = 0;
    //搜索的关键字
    public String searchKey = "";
    //购物车的Popup
    public CartGoodsPopup cartPopup;
    //标记是否可以点击
    public boolean isClick = true;
    //当前点击位置
    public int curPosition;
    //创建的订单Id
    public String orderId = "0";
    //标记购物车是否正在请求
    public boolean cartClock = false;
    //动画相关
    public AddCartAnimManager animManager;
    //未支付订单列表
    public ScanOrderAdapter orderAdapter;

    //二维码弹出框
    public ScanQrDialog scanQrDialog;

    //支付结果的动态广播接收
    public ClosePayDialogReceiver bindRec;
    //订单code
    public String orderCode;
    //扫描的code
    public String scanCode;
    //商品数量角标
    public QBadgeView badgeView;
    /**
     * Second badge, bound to the cart popup's badge layout so the popup shows the same count as
     * the screen's own badge.
     */
    public QBadgeView badgeView2;

    public ScanOrderPresenter(ScanOrderActivity container, ScanOrderView viewModel) {
        super(container, viewModel);
    }

    /**
     * Order matters: the setup calls create goodsAdapter, categoryAdapter, cartAdapter,
     * orderAdapter and cartPopup, which the callbacks of cartReq and storeReq dereference, so both
     * requests are sent only after all of them exist. A missing or empty "orderId" extra falls
     * back to "0", which asks the server for the cart with no order selected.
     */
    @Override
    public void onAttach() {
        //状态栏处理
        initStatus();
        //初始化
        init();
        //初始化购物车
        initCart();
        //分类
        initCategoryRecycler();
        //商品
        initGoodsRecycler();
        orderId = container.getIntent().getStringExtra("orderId");
        if (TextUtils.isEmpty(orderId)) {
            orderId = "0";
        }
        // The order code and scanned code from the intent are only stored in fields here.
        orderCode = container.getIntent().getStringExtra("orderCode");
        scanCode = container.getIntent().getStringExtra("code");
        //获取购物车的信息
        cartReq(orderId);
        //获取商品+分类信息
        storeReq();
    }

    /**
     * Called by the goods adapter's load-more listener. The page number is raised before the
     * request, and storeReq's error path lowers it again, so a failed page can be retried. When
     * the last response said there is no next page, the adapter is told loading has ended instead.
     */
    @Override
    public void loadMore() {
        super.loadMore();
        if (viewModel.hasNextPage) {
            viewModel.pageNo++;
            storeReq();
        } else {
            goodsAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
    }

    /**
     * 初始化
     */
    private void init() {

        // The unpaid order list scrolls horizontally, and its adapter shares viewModel's order
        // list, so cartReq refilling that list is what refreshes it.
        LinearLayoutManager manager = new BaseLinearLayoutManager(container);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        container.unPayRecyclerView.setLayoutManager(manager);
        container.unPayRecyclerView.setNestedScrollingEnabled(true);
        container.unPayRecyclerView.setHasFixedSize(true);
        orderAdapter = new ScanOrderAdapter(viewModel.getOrderListBeans());
        container.unPayRecyclerView.setAdapter(orderAdapter);
        // Tapping an order makes it the current orderId and loads its cart. cartClock blocks
        // further taps until cartReq's success or error callback clears it, so only one order
        // switch is in flight at a time.
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!cartClock) {
                    cartClock = true;
                    orderId = viewModel.getOrderListBeans().get(position).getId();
                    cartReq(viewModel.getOrderListBeans().get(position).getId());
                }
            }
        });
        orderAdapter.addChildClickViewIds(R.id.deleteBtn);
        // The position is fixed when the delete button is tapped, but the order id is read from
        // the list only when the dialog is confirmed.
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CustomDialog dialog = new CustomDialog();
            dialog.build(container);
            dialog.setMessage("您确定要删除吗？");
            dialog.setConfirmListener(() -> delReq(viewModel.getOrderListBeans().get(position).getId()));
            dialog.show();
        });
        //搜索监听
        container.searchEditBtn.addTextChangedListener(new SimpleTextWatcher() {
            // Every text change resets the goods query to page 1 of category "0" and clears the
            // shown goods before reloading, so search results never mix with another category's
            // pages. When a category tap clears the field, isReq is false and this reload is
            // skipped, leaving that tap's own request as the only one.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s.length() > 0) {
                    container.deleteBtn.setVisibility(View.VISIBLE);
                } else {
                    container.deleteBtn.setVisibility(View.INVISIBLE);
                }
                searchKey = s.toString();
                if (isReq) {
                    viewModel.pageNo = 1;
                    categoryPosition = 0;
                    classifyId = "0";
                    viewModel.getGoodsBeans().clear();
                    storeReq();
                }
            }
        });
        //清空
        container.deleteBtn.setOnClickListener(v -> {
            container.searchEditBtn.setText("");
        });
    }

    /**
     * 购物车的初始化
     */
    private void initCart() {
        cartPopup = new CartGoodsPopup(container);
        cartPopup.setPopupGravity(Gravity.BOTTOM);
        cartPopup.setBackgroundColor(Color.parseColor("#2a000000"));
        // The popup height is two thirds of the screen height, with integer division after
        // multiplying. For example, 1000 gives 666.
        cartPopup.setHeight((ScreenUtils.getScreenHeight() * 2) / 3);
        // Clearing asks for confirmation first; clearCartReq runs only from the dialog's confirm
        // action.
        cartPopup.getClearBtn().setOnClickListener(v -> {
            CustomDialog dialog = new CustomDialog();
            dialog.build(container);
            dialog.setMessage("您确定要清空购物车吗？");
            dialog.setConfirmListener(this::clearCartReq);
            dialog.show();
        });
        cartPopup.getCheckedBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCheckedGoods();
            }
        });
        cartPopup.getSaveOrderBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveOrder();
            }
        });
        cartPopup.getTotalOrderText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreateOrder();
            }
        });
        cartPopup.getScanGetBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScanPay();
            }
        });
        cartPopup.getRecyclerView().setLayoutManager(new BaseLinearLayoutManager(container));
        cartPopup.getRecyclerView().setNestedScrollingEnabled(true);
        cartPopup.getRecyclerView().setHasFixedSize(true);
        cartAdapter = new ScanGoodsrAdapter(viewModel.getListBeans());
        // isClick lets only one quantity change be sent at a time; a second tap before addMinReq
        // answers is ignored. "1" adds one unit and "-1" removes one, and curPosition records the
        // tapped row.
        cartAdapter.setSubMinListener(new ScanGoodsrAdapter.QuantityChangeListener() {
            @Override
            public void onAddClick(int position) {
                if (isClick) {
                    curPosition = position;
                    addMinReq(viewModel.getListBeans().get(position).getId(), "1");
                    isClick = false;
                }
            }

            @Override
            public void onSubClick(int position) {
                if (isClick) {
                    curPosition = position;
                    addMinReq(viewModel.getListBeans().get(position).getId(), "-1");
                    isClick = false;
                }
            }
        });
        cartPopup.getRecyclerView().setAdapter(cartAdapter);
        cartAdapter.addChildClickViewIds(R.id.rightDeleteBtn);
        // As with order deletion, the cart line id is read when the dialog is confirmed, using the
        // position tapped earlier.
        cartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CustomDialog dialog = new CustomDialog();
            dialog.build(container);
            dialog.setMessage("您确定要删除吗？");
            dialog.setConfirmListener(() -> scanDelReq(viewModel.getListBeans().get(position).getId()));
            dialog.show();
        });

    }

    //下单
    public void onCreateOrder() {
        // orderDetailReq with 1 fetches the current order and, on a non-null answer, opens the pay
        // method dialog with its order code.
        orderDetailReq(1);
    }

    //选购商品
    public void onCheckedGoods() {
        // The popup opens only when the cart has at least one line; with an empty cart a toast is
        // shown instead.
        if (viewModel.getListBeans().size() <= 0) {
            ToastUtils.showShort("还没有选择商品");
            return;
        }
        cartPopup.showPopupWindow();
    }

    //保存订单
    public void onSaveOrder() {
        // orderDetailReq with 2 only shows a save toast on success, then clears the selection and
        // reloads the cart.
        orderDetailReq(2);
    }

    //返回扫码界面
    public void onBackScan() {
        container.finish();
    }

    //扫码支付
    public void onScanPay() {
        // With an empty cart there is nothing to pay, so an empty message is posted on the event
        // bus and the screen closes; otherwise orderDetailReq with 3 decides between closing and
        // opening the order screen.
        if (viewModel.getListBeans().size() <= 0) {
            EventBus.getDefault().post(MessageWrap.getInstance(""));
            container.finish();
        } else {
            orderDetailReq(3);
        }
    }

    //获取分类+商品
    private void storeReq() {
        // Sends the search key, page number, category id and store id together, so one request
        // serves the first load, search, category changes and paging.
        Map<String, String> parem = new HashMap<>();
        parem.put("searchName", searchKey);
        parem.put("pageNumber", "" + viewModel.pageNo);
        parem.put("classifyId", "" + classifyId);
        parem.put("storeId", StoreSession.getUserId());
        HttpBaseApi<StoreGoodsResult> storeApi = new StoreGoodsApi(new HttpOnNextListener<StoreGoodsResult>() {

            @Override
            public void onNext(StoreGoodsResult storeGoodsResult) {
                isReq = true;
                // Categories are refreshed only when the server reports page 1. The entry at
                // categoryPosition is marked checked and its name shown in the header; all others
                // are unchecked. With no type list in the response, the existing list is kept and
                // only the checks are re-applied.
                if (storeGoodsResult.getCurrentPage() == 1) {
                    if (storeGoodsResult.getTypeList() != null) {
                        //分类
                        viewModel.getTypeListBeans().clear();
                        viewModel.getTypeListBeans().addAll(storeGoodsResult.getTypeList());
                    }
                    for (int i = 0; i < viewModel.getTypeListBeans().size(); i++) {
                        if (i == categoryPosition) {
                            container.categoryNameT.setText(viewModel.getTypeListBeans().get(i).getClassify_name());
                            viewModel.getTypeListBeans().get(i).setChecked(true);
                        } else {
                            viewModel.getTypeListBeans().get(i).setChecked(false);
                        }
                    }
                    categoryAdapter.notifyDataSetChanged();
                }
                //商品
                if (viewModel.pageNo <= 1) {
                    viewModel.getGoodsBeans().clear();
                }
                // hasNextPage is true while the total page count exceeds the page just loaded:
                // with 3 total pages, page 2 gives 3 - 2 = 1, so true, and page 3 gives 0, so
                // loadMore stops.
                viewModel.hasNextPage = storeGoodsResult.getTotalPage() - viewModel.pageNo > 0;
                if (storeGoodsResult.getBean() != null) {
                    viewModel.getGoodsBeans().addAll(storeGoodsResult.getBean());
                }
                goodsAdapter.getLoadMoreModule().loadMoreComplete();
                // An empty result shows the empty-list layout instead of notifying the adapter.
                if (viewModel.getGoodsBeans().size() > 0) {
                    goodsAdapter.notifyDataSetChanged();
                } else {
                    View view = LayoutInflater.from(container).inflate(R.layout.merchant_empty_list, null, false);
                    goodsAdapter.setEmptyView(view);
                }
            }

            @Override
            public void onError(Throwable e) {
                // isReq is restored on failure too, so the search watcher works again after a
                // failed category load. Only a failed later page rolls back pageNo and marks
                // load-more failed; a failed page 1 leaves the lists as they were.
                isReq = true;
                if (viewModel.pageNo > 1) {
                    viewModel.pageNo--;
                    goodsAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        }, container, parem);
        storeApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(storeApi);
    }

    //获取购物车的信息
    private void cartReq(String orderId) {
        // Fetches both the cart lines for the given order and the list of unpaid orders in one
        // call; "0" asks for the cart with no order selected.
        Map<String, String> parem = new HashMap<>();
        parem.put("storeId", StoreSession.getUserId());
        parem.put("orderId", orderId);
        HttpBaseApi<ScanResult> storeApi = new ScanCartApi(new HttpOnNextListener<ScanResult>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(ScanResult scanResult) {
                // A non-null result replaces both lists; a null result leaves them untouched but
                // still releases cartClock. An emptied cart closes the popup, so it is not left
                // open with no lines.
                if (scanResult != null) {
                    viewModel.getListBeans().clear();
                    if (scanResult.getList() != null) {
                        viewModel.getListBeans().addAll(scanResult.getList());
                    }
                    viewModel.getOrderListBeans().clear();
                    if (scanResult.getOrderList() != null) {
                        viewModel.getOrderListBeans().addAll(scanResult.getOrderList());
                    }
                    if (viewModel.getListBeans().size() <= 0) {
                        if (cartPopup != null) {
                            cartPopup.dismiss();
                        }
                    }
                    cartAdapter.notifyDataSetChanged();
                    orderAdapter.notifyDataSetChanged();
                    setDataView();
                }
                cartClock = false;
            }

            @Override
            public void onError(Throwable e) {
                cartClock = false;
            }
        }, container, parem);
        storeApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(storeApi);
    }

    //根据扫描获取商品信息
    public void scanReq(String code) {
        // Looks up goods by a scanned code and replaces the cart list with the result. Unlike
        // cartReq, the cart is cleared even when the result is null, the unpaid order list is not
        // refilled, and the totals are refreshed in both cases. Failures leave everything as it
        // was.
        Map<String, String> parem = new HashMap<>();
        parem.put("storeId", StoreSession.getUserId());
        parem.put("code", code);
        HttpBaseApi<ScanResult> storeApi = new ScanApi(new HttpOnNextListener<ScanResult>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(ScanResult scanResult) {
                viewModel.getListBeans().clear();
                if (scanResult != null) {
                    if (scanResult.getList() != null) {
                        viewModel.getListBeans().addAll(scanResult.getList());
                    }
                    cartAdapter.notifyDataSetChanged();
                    orderAdapter.notifyDataSetChanged();
                }
                setDataView();

            }

            @Override
            public void onError() {
                super.onError();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, parem);
        storeApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(storeApi);
    }

    /**
     * 商品操作
     */
    private void addMinReq(String id, String number) {
        // Changes the quantity of one cart line by the given step. The server returns the whole
        // cart, which replaces the local list; isClick goes back to true on success and failure
        // alike, which re-enables the plus and minus buttons.
        Map<String, String> parem = new HashMap<>();
        parem.put("id", id);
        parem.put("number", number);
        HttpBaseApi<ScanResult> storeApi = new GoodsSubMinApi(new HttpOnNextListener<ScanResult>() {

            @SuppressLint({"SetTextI18n"})
            @Override
            public void onNext(ScanResult scanResult) {
                isClick = true;
                viewModel.getListBeans().clear();
                if (scanResult != null) {
                    if (scanResult.getList() != null) {
                        viewModel.getListBeans().addAll(scanResult.getList());
                    }
                    cartAdapter.notifyDataSetChanged();
                    orderAdapter.notifyDataSetChanged();
                }
                setDataView();
            }

            @Override
            public void onError(Throwable e) {
                isClick = true;
            }
        }, container, parem);
        storeApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(storeApi);
    }

    /**
     * 显示数量和金额
     */
    @SuppressLint("SetTextI18n")
    private void setDataView() {
        // The badge views are created on first use and reused afterwards.
        if (badgeView == null) {
            badgeView = new QBadgeView(container);
        }
        if (badgeView2 == null) {
            badgeView2 = new QBadgeView(container);
        }
        // getTotalPrice also recomputes viewModel.goodsTotalNum, so it must run before the badges
        // read that count; the second call repeats the same sum for the popup's total.
        container.totalOrderText.setText("合计：¥" + getTotalPrice());
        cartPopup.getTotalText().setText("合计：¥" + getTotalPrice());
        badgeView.bindTarget(container.badgeLayout);
        badgeView.setBadgeNumber(viewModel.goodsTotalNum)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(5.0F, true)
                .setBadgeBackgroundColor(ContextCompat.getColor(container, R.color.red))
                .setBadgeTextColor(ContextCompat.getColor(container, R.color.white));
        badgeView2.bindTarget(cartPopup.getBadgeLayout());
        badgeView2.setBadgeNumber(viewModel.goodsTotalNum)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(5.0F, true)
                .setBadgeBackgroundColor(ContextCompat.getColor(container, R.color.red))
                .setBadgeTextColor(ContextCompat.getColor(container, R.color.white));
    }

    /**
     * 获取总价格和数量
     */
    private double getTotalPrice() {
        // Sums price times quantity over the cart lines in BigDecimal built from each double's
        // decimal string, so binary rounding of the doubles is not added in: a line at 2.5 with 3
        // units gives 7.5, and a second at 1.1 with 2 units brings the total to 9.7. The unit
        // count is summed alongside and stored in viewModel.goodsTotalNum, and the sum passes
        // through FenAndYuan.toYuan before it is returned. An empty cart gives a total and count
        // of 0.
        double totalPrice = 0;
        int goodsNum = 0;
        for (int i = 0; i < viewModel.getListBeans().size(); i++) {
            double price = viewModel.getListBeans().get(i).getGoods_price();
            int number = viewModel.getListBeans().get(i).getNumber();
            goodsNum += number;
            BigDecimal bd1 = new BigDecimal(Double.toString(totalPrice));
            BigDecimal bd2 = new BigDecimal(Double.toString(price));
            BigDecimal bd3 = new BigDecimal(Double.toString(number));
            BigDecimal bd4 = bd2.multiply(bd3);
            totalPrice = bd1.add(new BigDecimal(Double.toString(bd4.doubleValue()))).doubleValue();
        }
        viewModel.goodsTotalNum = goodsNum;
        return FenAndYuan.toYuan(totalPrice);
    }

    private void initGoodsRecycler() {
        container.goodsRecyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.goodsRecyclerView.setNestedScrollingEnabled(true);
        container.goodsRecyclerView.setHasFixedSize(true);
        // The goods adapter shares viewModel's goods list; only the add-to-cart button in a row is
        // clickable, and the tapped button is passed on so the animation starts from it.
        goodsAdapter = new StoreGoodsAdapter(viewModel.getGoodsBeans());
        container.goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.addChildClickViewIds(R.id.addCartBtn);
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.addCartBtn) {
                    addCartReq(viewModel.getGoodsBeans().get(position).getId(), view);
                }
            }
        });
        // The adapter's load-more module calls loadMore when the list nears its end.
        goodsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    private void initCategoryRecycler() {
        container.categoryRecyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.categoryRecyclerView.setNestedScrollingEnabled(true);
        container.categoryRecyclerView.setHasFixedSize(true);
        categoryAdapter = new StoreTypeAdapter(viewModel.getTypeListBeans());
        container.categoryRecyclerView.setAdapter(categoryAdapter);
        // isReq is set false before clearing the search field so the text watcher does not start
        // its own reload; storeReq sets it true again when this request finishes. The chosen
        // position is kept, so storeReq's page-1 response marks this category as checked.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            isReq = false;
            container.searchEditBtn.setText("");
            categoryPosition = position;
            classifyId = viewModel.getTypeListBeans().get(position).getId();
            viewModel.pageNo = 1;
            storeReq();
        });
    }

    /**
     * 添加购物车商品并请求数据
     */
    private void addCartReq(String goodsId, View view) {
        // Adds one unit of the given goods item to the store's cart; the response carries the full
        // cart list.
        Map<String, String> param = new HashMap<>();
        param.put("storeId", StoreSession.getUserId());
        param.put("id", goodsId);
        HttpBaseApi<ScanResult> api = new AddCartApi(new HttpOnNextListener<ScanResult>() {
            @Override
            public void onNext(ScanResult o) {
                // Only the cart list is replaced here; the unpaid order list keeps its contents.
                // The list is cleared even when the response is null. The cart is shown, so no
                // order stays selected.
                orderId = "0";
                viewModel.getListBeans().clear();
                if (o != null) {
                    if (o.getList() != null) {
                        viewModel.getListBeans().addAll(o.getList());
                    }
                    cartAdapter.notifyDataSetChanged();
                    orderAdapter.notifyDataSetChanged();
                }
                // A fixed image flies from the tapped add button to the cart button. Totals and
                // badges update only when that animation ends, not when the response arrives. The
                // manager is kept in a field so onDetach can stop a running animation.
                ImageView goodsIMg = new ImageView(container);
                goodsIMg.setImageResource(R.mipmap.adv);
                animManager = new AddCartAnimManager.Builder().with(container)
                        .startView(view)
                        .endView(container.checkedBtn)
                        .animView(goodsIMg)
                        .build();

                animManager.startAnim();
                animManager.setOnAnimListener(new AddCartAnimManager.AnimListener() {
                    @Override
                    public void setAnimBegin(AddCartAnimManager animManager) {

                    }

                    @Override
                    public void setAnimEnd(AddCartAnimManager animManager) {
                        setDataView();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {

            }

        }, container, param);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 清空购物车请求
     **/
    private void clearCartReq() {
        // Only the store id is sent, so the whole store cart is cleared rather than one order's
        // lines.
        Map<String, String> param = new HashMap<>();
        param.put("storeId", StoreSession.getUserId());
        ClearCartApi api = new ClearCartApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean o) {
                // After clearing, the cart reloads with "0" instead of the current orderId, and no
                // order stays selected. This request shows no progress indicator.
                orderId = "0";
                cartReq("0");
                cartPopup.dismiss();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, param);
        HttpManager.getInstance().doHttpDeal(api);
    }

    //订单删除
    public final void delReq(String id) {
        // Deletes an unpaid order by id. The selection is reset only when the deleted order is the
        // one being shown; in every case the cart and order list then reload with "0".
        Map<String, String> parem = new HashMap<>();
        parem.put("id", id);
        HttpBaseApi<ScanResult> storeApi = new OrderDeleteApi(new HttpOnNextListener<ScanResult>() {

            @Override
            public void onNext(ScanResult scanResult) {
                if (id.equals(orderId)) {
                    orderId = "0";
                }
                cartReq("0");
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, parem);
        storeApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(storeApi);
    }

    //订单下单
    private void orderCreateReq(String type, String orderCode) {

        // Creates the payment for an order with the chosen pay type. The response is shown as a QR
        // code dialog, and a receiver is registered so a later broadcast can close that dialog and
        // reload the cart.
        Map<String, String> param = new HashMap<>();
        param.put("type", type);
        param.put("orderCode", orderCode);
        param.put("storeId", StoreSession.getUserId());
        HttpBaseApi<OrderTempResult> api = new OrderCreateApi(new HttpOnNextListener<OrderTempResult>() {
            @Override
            public void onNext(OrderTempResult model) {
                scanQrDialog = new ScanQrDialog();
                scanQrDialog.create(container);
                scanQrDialog.showQrCode(model);
                scanQrDialog.show();
                registBoard();
                cartPopup.dismiss();
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, param);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 获取订单信息
     *
     * @param orderType 1下单:2保存：3支付
     */
    private void orderDetailReq(int orderType) {

        // The request always sends type "1"; orderType only chooses what happens with the
        // response. Every non-null response then reloads the cart and clears the selection, while
        // a null response or a failure changes nothing.
        Map<String, String> param = new HashMap<>();
        param.put("type", "1");
        param.put("orderId", orderId);
        param.put("storeId", StoreSession.getUserId());
        HttpBaseApi<OrderDetailResult> api = new OrderApi(new HttpOnNextListener<OrderDetailResult>() {
            @Override
            public void onNext(OrderDetailResult model) {
                if (model != null) {
                    if (orderType == 1) {//下单
                        showDialog(model.getOrderCode());
                    } else if (orderType == 2) {//保存
                        ToastUtils.showShort("保存成功");
                    } else if (orderType == 3) {//支付
                        String orderCode = model.getOrderCode();
                        // For payment, an empty order code ends the flow here by posting it on the
                        // event bus and finishing; a non-empty code opens the order screen by
                        // route with the order's id and code.
                        if (TextUtils.isEmpty(orderCode)) {
                            LogUtils.d("order:" + orderCode);
                            EventBus.getDefault().post(MessageWrap.getInstance(orderCode));
                            container.finish();
                        } else {
                            ARouter.getInstance().build("/goto/adv/order/act").withString("orderId", model.getId())
                                    .withString("orderCode", model.getOrderCode())
                                    .navigation();
                        }
                    }
                    cartReq("0");
                    orderId = "0";
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, param);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);

    }


    /**
     * 1.选择支付类型弹出框
     *
     * @param orderCode 订单CODE
     */
    private void showDialog(String orderCode) {
        // The chosen pay type number is sent as a string to orderCreateReq together with the order
        // code captured here.
        PayMethodDialog dialog = new PayMethodDialog();
        dialog.create(container);
        dialog.setListener(new PayMethodDialog.OnPayMethodSelectListener() {
            @Override
            public void onPaySelected(int payType) {
                LogUtils.e("支付类型：" + payType);
                orderCreateReq(payType + "", orderCode);
            }
        });
        dialog.show();
    }

    /**
     * 状态处理
     */
    private void initStatus() {
        // Moves the back button below the status bar: its top margin is the status bar height plus
        // 8 dp, and its left and bottom margins are 8 dp, each converted to pixels for this
        // context.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backiMgBtn.getLayoutParams();
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8),
                BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8),
                0,
                AutoSizeUtils.dp2px(container, 8));
        container.backiMgBtn.setLayoutParams(layoutParams);
    }

    @Override
    public void onDetach() {
        // Stops any running cart animation and unregisters the payment receiver if one was
        // registered.
        if (animManager != null) {
            animManager.stopAnim();
        }
        //解绑动态广播
        if (bindRec != null) {
            this.container.unregisterReceiver(bindRec);
        }
    }

    /**
     * 注册动态广播，用来关闭二维码弹出框，之后刷新界面
     */
    private void registBoard() {
        // The action string must match what the sender broadcasts; RECEIVER_NOT_EXPORTED means
        // broadcasts from other apps do not reach this receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("Android.intent.action.BROAD_BIND_manager");
        //先解绑上一次注册的广播，避免重复注册
        if (bindRec != null) {
            this.container.unregisterReceiver(bindRec);
        }
        // When the receiver fires, the QR dialog closes and the cart and unpaid orders reload with
        // no order selected.
        bindRec = new ClosePayDialogReceiver(new ClosePayDialogReceiver.CloseListener() {
            @Override
            public void onClose() {
                if (scanQrDialog != null) {
                    scanQrDialog.dismiss();
                }
                cartReq("0");
            }
        });
        this.container.registerReceiver(bindRec, filter, Context.RECEIVER_NOT_EXPORTED);

    }

    /**
     * Base class callbacks with nothing to do on this screen.
     */
    @Override
    public void onSuccess(int flag) {

    }

    @Override
    public void onError(int flag) {

    }

    //订单商品删除
    public final void scanDelReq(String id) {
        // Removes one cart line by its id; the server works out which cart it belongs to.
        Map<String, String> parem = new HashMap<>();
        parem.put("id", id);
        HttpBaseApi<CommonResultBean> storeApi = new ScanDelGoodsApi(new HttpOnNextListener<CommonResultBean>() {

            @Override
            public void onNext(CommonResultBean om) {
                // After removing one cart line, the cart reloads with "0", not the current
                // orderId, and no order stays selected.
                orderId = "0";
                cartReq("0");
            }

            @Override
            public void onError(Throwable e) {
            }
        }, container, parem);
        storeApi.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(storeApi);
    }
}
