/*
 * Drives the goods tab: it builds the header views, the goods list and the category tabs, and it
 * requests icons, banner, categories and paged goods. onAttach registers for EventBus and inflates
 * the icon rows and the banner header before initRecycler adds them to the goods adapter. It then
 * requests icons and the banner. onResume requests page 1 of goods and the categories, and
 * onSuccess/onError update the views by request type: 1 for goods, 2 for icons, 3 for the banner.
 * funcPosition is set by an icon click and read later, when a type-3 EventBus message reports the
 * chosen goods, to pick the publish page to open.
 */
package com.elnelia.merchant_platform.core.goods.fg.item1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.BannerResult;
import com.elnelia.merchant_platform.bean.CategoryResult;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.core.adapter.MaterAdapter;
import com.elnelia.merchant_platform.core.goods.GoodsIndexFragment;
import com.elnelia.merchant_platform.core.goods.add.fg.item1.CategoryApi;
import com.elnelia.merchant_platform.widget.CategoryPagerTitleView;
import com.elnelia.merchant_platform.widget.RoundImageView;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.merchant_platform.widget.wp.SingleScrollPickerView;

import app.http.DialogHttpApi;
import app.image.ImageLoader;
import app.merchant.api.StoreSession;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * container is the fragment that owns smartRefreshLayout and recyclerView; viewModel holds the
 * lists, page number, selected category id and HTTP listeners.
 */
public class Item1Presenter extends BasePresenter<Item1View, Item1Fragment> {

    /**
     * Shows viewModel.getGoodsList() below two headers, materView then bannerView; footerView is
     * attached only while that list is empty.
     */
    public GoodsAdapter adapter;

    /**
     * materAdapter1 shows viewModel.getIconList() and materAdapter2 shows
     * viewModel.getIcon2List(); both are created in initMater and refreshed on a type-2 success.
     */
    public MaterAdapter materAdapter1, materAdapter2;

    @SuppressLint("InflateParams")
    public View materView;

    /**
     * Banner inside bannerView, filled from viewModel.getBannerList() on a type-3 success.
     */
    public XBanner banner;

    /**
     * Second list header, inflated in initBanner; it holds the banner, the goods and draft counts,
     * the category indicator and the search and category links.
     */
    @SuppressLint("InflateParams")
    public View bannerView;

    public MagicIndicator magicIndicator;

    /**
     * Both views live in bannerView and are rewritten on each goods success.
     */
    public TextView goodsSizeText, draftText;

    /**
     * Stays null until the first category reply and is replaced on every later one, so onSuccess
     * checks for null before notifying it.
     */
    public CommonNavigator commonNavigator;

    /**
     * Empty-state footer whose text link opens the add-goods page.
     */
    public View footerView;

    /**
     * 选择商品后要打开的发布页面（66 为代售）
     */
    public int funcPosition;

    public Item1Presenter(Item1Fragment container, Item1View viewModel) {
        super(container, viewModel);
    }

    /**
     * More pages remain: step pageNo by one and request it, so pageNo 2 becomes 3. Otherwise mark
     * the list as ended and stop any running refresh animation.
     */
    @Override
    public void loadMore() {
        super.loadMore();
        if (viewModel.hasNextPage) {
            viewModel.pageNo += 1;
            goodsReq();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
            container.smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onAttach() {
        // Registration comes first so no message posted during setup is missed. initMater and
        // initBanner must run before initRecycler, which adds their views as headers. initFooter
        // must run before any goods reply reaches onSuccess.
        EventBus.getDefault().register(this);
        initMater();
        initBanner();
        initFooter();
        initRecycler();
        iconReq();
        bannerReq();

    }

    @Override
    public void onDetach() {
        // Matches the register in onAttach, so a detached presenter stops receiving messages and
        // touching released views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and acts only on messages whose isMain() is true. Type 3 carries the
     * chosen goods, and each route gets its stock, time, image, name, price and id with spId "0".
     * Type 4 reloads goods, type 5 switches the parent fragment, type 6 opens the add page to
     * edit, and type 7 opens the consignment detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWarp) {
        LogUtils.d("item1Fragment:eventBus回调");
        if (messageWarp.isMain()) {
            if (messageWarp.getType() == 3) {
                // Values 0–4 are the index clicked in the second icon row and 66 is set by the two
                // consignment icons. The field starts at 0, so a type-3 message before any click
                // opens the single-buy page. Any other value opens nothing.
                switch (funcPosition) {
                    case 0:
                        ARouter.getInstance().build("/goto/single/buy/launch/act")
                                .withInt("stock", messageWarp.getGoods_inventory())
                                .withString("time", messageWarp.getCreat_time())
                                .withString("img", messageWarp.getGoods_url())
                                .withString("name", messageWarp.getGoods_name())
                                .withString("price", messageWarp.getGoods_price())
                                .withString("spId", "0")
                                .withString("goodsId", messageWarp.getGoodsId())
                                .navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/goto/do/like/launch/act")
                                .withInt("stock", messageWarp.getGoods_inventory())
                                .withString("time", messageWarp.getCreat_time())
                                .withString("img", messageWarp.getGoods_url())
                                .withString("name", messageWarp.getGoods_name())
                                .withString("price", messageWarp.getGoods_price())
                                .withString("spId", "0")
                                .withString("goodsId", messageWarp.getGoodsId())
                                .navigation();
                        break;
                    case 2:

                        ARouter.getInstance().build("/goto/haggle/launch/act")
                                .withInt("stock", messageWarp.getGoods_inventory())
                                .withString("time", messageWarp.getCreat_time())
                                .withString("img", messageWarp.getGoods_url())
                                .withString("name", messageWarp.getGoods_name())
                                .withString("price", messageWarp.getGoods_price())
                                .withString("spId", "0")
                                .withString("goodsId", messageWarp.getGoodsId())
                                .navigation();

                        break;
                    case 3:
                        ARouter.getInstance().build("/goto/group/buy/launch/act")
                                .withInt("stock", messageWarp.getGoods_inventory())
                                .withString("time", messageWarp.getCreat_time())
                                .withString("img", messageWarp.getGoods_url())
                                .withString("name", messageWarp.getGoods_name())
                                .withString("price", messageWarp.getGoods_price())
                                .withString("spId", "0")
                                .withString("goodsId", messageWarp.getGoodsId())
                                .navigation();
                        break;
                    case 4:
                        ARouter.getInstance().build("/goto/rush/buy/launch/act")
                                .withInt("stock", messageWarp.getGoods_inventory())
                                .withString("time", messageWarp.getCreat_time())
                                .withString("img", messageWarp.getGoods_url())
                                .withString("name", messageWarp.getGoods_name())
                                .withString("price", messageWarp.getGoods_price())
                                .withString("goodsId", messageWarp.getGoodsId())
                                .withString("spId", "0")
                                .navigation();
                        break;
                    case 66:
                        ARouter.getInstance().build("/goto/conduct/detail/act")
                                .withInt("stock", messageWarp.getGoods_inventory())
                                .withString("time", messageWarp.getCreat_time())
                                .withString("img", messageWarp.getGoods_url())
                                .withString("name", messageWarp.getGoods_name())
                                .withString("price", messageWarp.getGoods_price())
                                .withString("goodsId", messageWarp.getGoodsId())
                                .withString("spId", "0")
                                .navigation();
                        break;
                }

            } else if (messageWarp.getType() == 4) {
                // pageNo is not reset, so this asks again for whatever page was last requested.
                goodsReq();
            } else if (messageWarp.getType() == 5) {

                LogUtils.e("发布成功  改变状态");
                // The parent must be a GoodsIndexFragment for this cast to succeed; a fragment
                // with no parent skips the switch.
                GoodsIndexFragment goodsIndexFragment = (GoodsIndexFragment) container.getParentFragment();
                if (goodsIndexFragment != null) {
                    LogUtils.e("发布成功  改变状态1122222222222");
                    goodsIndexFragment.switchFrag();
                }

            } else if (messageWarp.getType() == 6) {
                // The message's plain message text is passed as the goods id, and its multi type
                // selects the add page's fragment.
                ARouter.getInstance().build("/goto/goods/add/act")
                        .withString("goodsId", messageWarp.message)
                        .withInt("fragType", messageWarp.getMulitType())
                        .navigation();
            } else if (messageWarp.getType() == 7) {
                // The goods id is passed as both goodsId and spId here, unlike the type-3 routes,
                // which send spId "0".
                ARouter.getInstance().build("/goto/conduct/detail/act")
                        .withInt("stock", messageWarp.getGoods_inventory())
                        .withString("time", messageWarp.getCreat_time())
                        .withString("img", messageWarp.getGoods_url())
                        .withString("name", messageWarp.getGoods_name())
                        .withString("price", messageWarp.getGoods_price())
                        .withString("goodsId", messageWarp.getGoodsId())
                        .withString("spId", messageWarp.getGoodsId())
                        .navigation();

            }
        }
    }

    @Override
    public void onResume() {
        // Goods and categories are requested on every resume, so returning from the add, edit or
        // publish pages shows fresh data from page 1. Each category reply rebuilds the tab navigator.
        super.onResume();
        viewModel.pageNo = 1;
        goodsReq();
        categoryReq();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(int type) {
        // Type 1 is a goods reply. For example, a draft size of 3 shows "草稿箱（3）". A size of 0
        // hides the label with INVISIBLE, which keeps its space in the header.
        if (type == 1) {
            if (viewModel.getDraftSize() > 0) {
                draftText.setVisibility(View.VISIBLE);
                draftText.setText("草稿箱（" + viewModel.getDraftSize() + "）");
            } else {
                draftText.setVisibility(View.INVISIBLE);
            }
            goodsSizeText.setText(viewModel.getGoodsSize() + "件商品");
            // Both the pull-to-refresh and the load-more spinners are stopped, whichever of the
            // two started this request.
            container.smartRefreshLayout.finishRefresh();
            adapter.getLoadMoreModule().loadMoreComplete();

            // Any existing footer is removed first in both branches, so the empty-state footer is
            // never added twice across replies.
            if (viewModel.getGoodsList().size() > 0) {
                if (adapter.hasFooterLayout()) {
                    adapter.removeAllFooterView();
                }
            } else {
                if (adapter.hasFooterLayout()) {
                    adapter.removeAllFooterView();
                }
                adapter.addFooterView(footerView);
            }

            // Entry 0 is the synthetic "全部" (All) tab built in categoryReq; its count is refreshed
            // from the latest goods reply. The navigator may still be null if no category reply
            // has arrived yet.
            if (viewModel.getCategoryList().size() > 0) {
                viewModel.getCategoryList().get(0).setCount(viewModel.getCategorySize());
                if (commonNavigator != null) {
                    commonNavigator.notifyDataSetChanged();
                }
            }
            adapter.notifyDataSetChanged();
        } else if (type == 2) {
            materAdapter1.notifyDataSetChanged();
            materAdapter2.notifyDataSetChanged();
        } else if (type == 3) {
            // Hands the list to XBanner, which inflates R.layout.item_banner per page and fills
            // each one through the loadImage callback set in initBanner.
            banner.setBannerData(R.layout.item_banner, viewModel.getBannerList());
        }
    }

    @Override
    public void onError(int type) {
        // Only goods failures are handled. finishRefresh(false) ends the pull animation as failed,
        // and loadMoreFail shows the load-more retry state. Icon and banner failures change
        // nothing.
        if (type == 1) {
            container.smartRefreshLayout.finishRefresh(false);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        // Pull-to-refresh reloads only page 1 of goods; categories, icons and the banner stay as
        // they are until the next resume or attach.
        viewModel.pageNo = 1;
        goodsReq();
    }

    /*功能图标*/
    private void iconReq() {
        // The reply goes to viewModel.iconResultHttpOnNextListener. The host activity must be a
        // MainActivity for the cast to succeed, and the same holds for every request below.
        Map<String, String> map = new HashMap<>();
        map.put("module", "8");

        IconApi iconCase = new IconApi(viewModel.iconResultHttpOnNextListener, (MainActivity) container.getActivity(), map);
        HttpManager.getInstance().doHttpDeal(iconCase);
    }

    /*商品请求*/
    private void goodsReq() {
        // Sends an empty name, the store user id as sid, the current page and the selected
        // category. The "All" tab's id is "0", so choosing it sends classifyId "0".
        Map<String, String> map = new HashMap<>();
        map.put("name", "");
        map.put("sid", StoreSession.getUserId());
        map.put("pageNumber", viewModel.pageNo + "");
        map.put("type", "0");
        map.put("classifyId", viewModel.classId + "");

        StoreGoodsHubApi homePageCase = new StoreGoodsHubApi(viewModel.goodsListener, (MainActivity) container.getActivity(), map);
        HttpManager.getInstance().doHttpDeal(homePageCase);
    }

    /*分类*/
    private void categoryReq() {
        // The reply clears the category list and rebuilds it: a synthetic "全部" (All) entry with id
        // "0" comes first, followed by the server's entries. A null reply leaves the old tabs in
        // place, and onError does nothing.
        Map<String, String> map = new HashMap<>();
        map.put("sid", StoreSession.getUserId());
        map.put("name", "");
        map.put("type", "1");

        CategoryApi categoryCase = new CategoryApi(new HttpOnNextListener<CategoryResult>() {
            @Override
            public void onNext(CategoryResult categoryBack) {
                if (categoryBack != null) {
                    viewModel.getCategoryList().clear();
                    CategoryResult.ListBean listBean = new CategoryResult.ListBean();
                    listBean.setClassify_name("全部");
                    // The count comes from the last goods reply. onSuccess overwrites it again
                    // whenever goods arrive later.
                    listBean.setCount(viewModel.getCategorySize());
                    listBean.setId("0");
                    viewModel.getCategoryList().add(listBean);
                    if (categoryBack.getList() != null) {
                        viewModel.getCategoryList().addAll(categoryBack.getList());
                    }
                    // The navigator is rebuilt rather than notified, so it picks up the new list
                    // size and restores the selected tab.
                    initMagic();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        }, (MainActivity) container.getActivity(), map);

        HttpManager.getInstance().doHttpDeal(categoryCase);
    }


    /*banner*/
    private void bannerReq() {

        Map<String, String> map = new HashMap<>();
        map.put("state", "7");

        /*轮播图*/
        BannerApi bannerCase = new BannerApi(viewModel.bannerListener, (MainActivity) container.getActivity(), map);
        HttpManager.getInstance().doHttpDeal(bannerCase);
    }

    @SuppressLint("InflateParams")
    private void initBanner() {
        // The header is inflated without a parent. The list adapter attaches it later as a header
        // view.
        bannerView = LayoutInflater.from(container.getContext()).inflate(R.layout.goods_add_banner_layout, null, false);
        banner = bannerView.findViewById(R.id.banner);

        // Each banner model must be a BannerResult.ListBean, and the page view must be a
        // RoundImageView, or these casts throw.
        banner.loadImage((banner, model, view, position) -> {
            BannerResult.ListBean bean = (BannerResult.ListBean) model;
            ImageLoader.loadRoundedUrl(container.getContext(), (String) bean.getXBannerUrl(), (RoundImageView) view);
        });

        goodsSizeText = bannerView.findViewById(R.id.size_text);
        magicIndicator = bannerView.findViewById(R.id.indicator);
        draftText = bannerView.findViewById(R.id.draft_text);
        // The draft label starts visible and is hidden by the first goods reply if there are no
        // drafts.
        draftText.setVisibility(View.VISIBLE);

        draftText.setOnClickListener(v -> ARouter.getInstance().build("/goto/goods/draft/act").navigation());

        bannerView.findViewById(R.id.search_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goto/search/goods/act").navigation();
            }
        });
        bannerView.findViewById(R.id.classify_llt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goto/category/type/act").navigation();
            }
        });
    }

    @SuppressLint("InflateParams")
    private void initMater() {
        // Builds the icon-row header. The two rows each get their own layout manager, because a
        // RecyclerView layout manager cannot be shared between lists.
        materView = LayoutInflater.from(container.getContext()).inflate(R.layout.goods_add_mater_layout, null, false);
        // The holder only binds the two rows through ButterKnife. It is not kept, so the rows are
        // later reached only through their adapters.
        ViewHolder viewHolder = new ViewHolder(materView);

        BaseLinearLayoutManager baseLinearLayoutManager = new BaseLinearLayoutManager(container.getContext());
        baseLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        viewHolder.recyclerView1.setLayoutManager(baseLinearLayoutManager);
        viewHolder.recyclerView1.setHasFixedSize(true);
        // With nested scrolling off, the horizontal row does not take part in the outer list's
        // nested scrolling.
        viewHolder.recyclerView1.setNestedScrollingEnabled(false);

        materAdapter1 = new MaterAdapter(viewModel.getIconList(), 1);
        viewHolder.recyclerView1.setAdapter(materAdapter1);
        materAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clicks are routed by the icon's name text from the server. A name not listed
                // here shows the toast "敬请期待" (Coming soon).
                switch (viewModel.getIconList().get(position).getName()) {
                    case "店铺":
                        ARouter.getInstance().build("/goto/store/detail/act").navigation();
                        break;
                    case "商家认证":
                        ARouter.getInstance().build("/goto/agent/bind/act").navigation();
                        break;
                    case "找代售":
                        ARouter.getInstance().build("/goto/find/conduct/act").navigation();
                        break;
                    case "发布代售":
                        // Setting 66 means the goods chosen on the next page come back as a type-3
                        // message and open the consignment detail.
                        funcPosition = 66;
                        ARouter.getInstance().build("/goto/goods/choose/act").withInt("sysType", 1).withInt("type", 5).navigation();
                        break;
                    case "添加商品":
                        ARouter.getInstance().build("/goto/goods/add/act").navigation();
                        break;
                    case "代售中":
                        // Sets the same 66 as "发布代售" before opening the consignment list.
                        funcPosition = 66;
                        ARouter.getInstance().build("/goto/conduct/list/act").navigation();
                        break;
                    case "订单管理":
                        ARouter.getInstance().build("/goto/order/act").navigation();
                        break;
                    default:
                        ToastUtils.showShort("敬请期待");
                        break;
                }
            }
        });

        BaseLinearLayoutManager baseLinearLayoutManager2 = new BaseLinearLayoutManager(container.getContext());
        baseLinearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);

        viewHolder.recyclerView2.setLayoutManager(baseLinearLayoutManager2);
        viewHolder.recyclerView2.setHasFixedSize(true);
        viewHolder.recyclerView2.setNestedScrollingEnabled(false);

        materAdapter2 = new MaterAdapter(viewModel.getIcon2List(), 2);
        // Stores the clicked index, so index 2 followed by a type-3 message opens the haggle page;
        // indexes above 4 open nothing. The chooser opens with type 3, and its result returns
        // through onGetMessage.
        materAdapter2.setOnItemClickListener((adapter, view, position) -> {
            funcPosition = position;
            ARouter.getInstance().build("/goto/goods/choose/act").withInt("type", 3).navigation();
        });

        viewHolder.recyclerView2.setAdapter(materAdapter2);
    }

    /**
     * Holder used only in initMater to bind the two icon rows by id.
     */
    public static class ViewHolder {
        @BindView(R.id.recycler_view1)
        public RecyclerView recyclerView1;
        @BindView(R.id.recycler_view2)
        public RecyclerView recyclerView2;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initFooter() {
        // Inflated once and reused; onSuccess attaches it only while the goods list is empty.
        footerView = LayoutInflater.from(container.getContext()).inflate(R.layout.goods_add_adapter_foot, null, false);
        TextView goodsAddText = footerView.findViewById(R.id.go_goods_add_text);
        goodsAddText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goto/goods/add/act").navigation();
            }
        });
    }

    private void initRecycler() {
        // A pull calls refresh(), which reloads page 1 of goods.
        container.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        container.smartRefreshLayout.setEnableRefresh(true);
        container.smartRefreshLayout.setEnableOverScrollDrag(true);

        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.setNestedScrollingEnabled(true);

        adapter = new GoodsAdapter(viewModel.getGoodsList());
        // Header order sets screen order: the icon rows sit above the banner, counts and category
        // tabs.
        adapter.addHeaderView(materView);
        adapter.addHeaderView(bannerView);
        container.recyclerView.setAdapter(adapter);

        // The load-more module calls loadMore(), which either requests the next page or marks the
        // list as ended.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        // Picker labels. Their index selects the route in the switch below: 0 like, 1 haggle, 2
        // group buy, 3 single buy, 4 rush buy. This order differs from the funcPosition mapping in
        // onGetMessage.
        List<String> datas = new ArrayList<>();
        datas.add("发布集赞");
        datas.add("发布砍价");
        datas.add("发布拼团");
        datas.add("发布单品");
        datas.add("发布秒杀");

        // Only taps on these two child views reach the child-click listener; other taps go to the
        // item-click listener.
        adapter.addChildClickViewIds(R.id.edit, R.id.delete);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the goods detail read-only, with type "1" and isEdit false.
                ARouter.getInstance().build("/goto/goods/detail/act").withString("id", viewModel.getGoodsList().get(position).getId()).withString("type", "1").withBoolean("isEdit", false).navigation();
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.delete) {
                    CustomDialog dialog = new CustomDialog();
                    dialog.build(container.getContext());
                    dialog.setMessage("您确定要删除吗？");
                    // The id and position are read when the user confirms, and the position is
                    // then used to remove the row after a successful delete.
                    dialog.setConfirmListener(() -> goodsDelReq(viewModel.getGoodsList().get(position).getId(), position));
                    dialog.show();

                } else if (view.getId() == R.id.edit) {
                    /*选择要发布的活动*/
                    SingleScrollPickerView pickerView = new SingleScrollPickerView();
                    pickerView.create(container.getContext());
                    pickerView.setData(datas);
                    // i is the picker index into datas. Each branch reads the tapped goods row
                    // again for its stock, time, image, name, price and id, and sends spId "0".
                    pickerView.setOnItemSelectedListener(i -> {
                        switch (i) {
                            case 0:
                                ARouter.getInstance().build("/goto/do/like/launch/act")
                                        .withInt("stock", viewModel.getGoodsList().get(position).getGoods_inventory())
                                        .withString("time", viewModel.getGoodsList().get(position).getCreat_time())
                                        .withString("img", viewModel.getGoodsList().get(position).getGoods_url())
                                        .withString("name", viewModel.getGoodsList().get(position).getGoods_name())
                                        .withString("price", viewModel.getGoodsList().get(position).getGoods_price())
                                        .withString("goodsId", viewModel.getGoodsList().get(position).getId())
                                        .withString("spId", "0")
                                        .navigation();
                                break;

                            case 1:
                                ARouter.getInstance().build("/goto/haggle/launch/act")
                                        .withInt("stock", viewModel.getGoodsList().get(position).getGoods_inventory())
                                        .withString("time", viewModel.getGoodsList().get(position).getCreat_time())
                                        .withString("img", viewModel.getGoodsList().get(position).getGoods_url())
                                        .withString("name", viewModel.getGoodsList().get(position).getGoods_name())
                                        .withString("price", viewModel.getGoodsList().get(position).getGoods_price())
                                        .withString("goodsId", viewModel.getGoodsList().get(position).getId())
                                        .withString("spId", "0")
                                        .navigation();
                                break;

                            case 2:
                                ARouter.getInstance().build("/goto/group/buy/launch/act")
                                        .withInt("stock", viewModel.getGoodsList().get(position).getGoods_inventory())
                                        .withString("time", viewModel.getGoodsList().get(position).getCreat_time())
                                        .withString("img", viewModel.getGoodsList().get(position).getGoods_url())
                                        .withString("name", viewModel.getGoodsList().get(position).getGoods_name())
                                        .withString("price", viewModel.getGoodsList().get(position).getGoods_price())
                                        .withString("goodsId", viewModel.getGoodsList().get(position).getId())
                                        .withString("spId", "0")
                                        .navigation();
                                break;

                            case 3:
                                ARouter.getInstance().build("/goto/single/buy/launch/act")
                                        .withInt("stock", viewModel.getGoodsList().get(position).getGoods_inventory())
                                        .withString("time", viewModel.getGoodsList().get(position).getCreat_time())
                                        .withString("img", viewModel.getGoodsList().get(position).getGoods_url())
                                        .withString("name", viewModel.getGoodsList().get(position).getGoods_name())
                                        .withString("price", viewModel.getGoodsList().get(position).getGoods_price())
                                        .withString("goodsId", viewModel.getGoodsList().get(position).getId())
                                        .withString("spId", "0")
                                        .navigation();
                                break;

                            case 4:
                                ARouter.getInstance().build("/goto/rush/buy/launch/act")
                                        .withInt("stock", viewModel.getGoodsList().get(position).getGoods_inventory())
                                        .withString("time", viewModel.getGoodsList().get(position).getCreat_time())
                                        .withString("img", viewModel.getGoodsList().get(position).getGoods_url())
                                        .withString("name", viewModel.getGoodsList().get(position).getGoods_name())
                                        .withString("price", viewModel.getGoodsList().get(position).getGoods_price())
                                        .withString("goodsId", viewModel.getGoodsList().get(position).getId())
                                        .withString("spId", "0")
                                        .navigation();
                                break;
                        }
                    });
                    pickerView.show();
                }
            }
        });
    }

    /*分类指示器*/
    private void initMagic() {

        // A new navigator is built on each call. getCount reads the category list live and returns
        // 0 if the list is null.
        commonNavigator = new CommonNavigator(container.getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return viewModel.getCategoryList() == null ? 0 : viewModel.getCategoryList().size();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CategoryPagerTitleView pagerTitleView = new CategoryPagerTitleView(context);
                pagerTitleView.setTextSize(17);
                // Each title reads "name(count)"; for example, "全部(12)" for the All tab with 12
                // goods.
                pagerTitleView.setText(viewModel.getCategoryList().get(index).getClassify_name() + "(" + viewModel.getCategoryList().get(index).getCount() + ")");
                pagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.common_level_text_color));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.theme_bg));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves the indicator to the tapped tab at once, then reloads page 1 of
                        // goods for that category's id.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        viewModel.pageNo = 1;
                        viewModel.classId = viewModel.getCategoryList().get(index).getId();
                        goodsReq();
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line fills the tab height less one border on each side. For example, with
                // 108 px and a 3 px border, the line is 102 px tall with a 51 px radius, which
                // gives a pill shape.
                float navigatorHeight = AutoSizeUtils.dp2px(context, 36);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(ContextCompat.getColor(context, R.color.theme_line_bg));
                return indicator;
            }
        });

        // After the new navigator is attached, the tab whose id equals classId is selected again,
        // so a rebuild on resume keeps the chosen category. classId must be non-null for equals.
        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.notifyDataSetChanged();
        for (int i = 0; i < viewModel.getCategoryList().size(); i++) {
            if (viewModel.classId.equals(viewModel.getCategoryList().get(i).getId())) {
                magicIndicator.onPageSelected(i);
                magicIndicator.onPageScrolled(i, 0, 0);
            }
        }
    }

    /**
     * On success, removes the row at the given position from the goods list and redraws the whole
     * list. Any error shows a dialog saying the goods still has an active listed activity. Server
     * messages from the request are shown as toasts.
     */
    private void goodsDelReq(String id, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        DialogHttpApi<CommonResultBean> goodsDelCase = new GoodsDelApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean commonResultBean) {

                viewModel.getGoodsList().remove(position);
                adapter.notifyDataSetChanged();
            }

            /*删除失败*/
            @Override
            public void onError(Throwable e) {
                CustomDialog customDialog = new CustomDialog();
                customDialog.build(container.getContext());
                customDialog.setMessage("删除失败！该商品还存在上架的活动！如需删除请先下架活动！");
                customDialog.show();
            }

        }, (MainActivity) container.getActivity(), map);

        goodsDelCase.setMessageListener(new DialogHttpApi.MessageListener() {

            @Override
            public void onMessage(String message) {
                ToastUtils.showShort(message);
            }
        });
        HttpManager.getInstance().doHttpDeal(goodsDelCase);
    }

}
