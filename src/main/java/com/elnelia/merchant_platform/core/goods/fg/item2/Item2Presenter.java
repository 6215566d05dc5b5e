/*
 * Drives the goods list screen for Item2Fragment, using Item2View as its data holder. onAttach
 * builds the three-tab pager and its indicator, sets how banner images load, and then sends the
 * goods list request and the banner request. The list reply goes to a listener in Item2View. When
 * onSuccess is called with code 1 after Item2View recorded a non-empty result, a fourth tab is
 * appended. The first tab's fragment can send the list request again through its refresh listener,
 * so the fourth tab can also appear later.
 */
package com.elnelia.merchant_platform.core.goods.fg.item2;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.BannerResult;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.core.adapter.MyViewPagerAdapter;
import com.elnelia.merchant_platform.core.goods.fg.item1.BannerApi;
import com.elnelia.merchant_platform.core.goods.fg.item2.fg.GoodsLaunchListApi;
import com.elnelia.merchant_platform.core.goods.fg.item2.fg.GoodsStateFragment;
import com.elnelia.merchant_platform.widget.RoundImageView;
import com.elnelia.merchant_platform.widget.ScaleTransitionPagerTitleView;

import com.blankj.utilcode.util.LogUtils;
import app.merchant.api.StoreSession;
import app.image.ImageLoader;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class Item2Presenter extends BasePresenter
        <Item2View, Item2Fragment> {

    //标题
    public List<String> list;

    /**
     * Kept so onSuccess can rebuild the tab titles after adding one.
     */
    public CommonNavigator commonNavigator;
    /**
     * Kept so onSuccess can tell the pager about the added page.
     */
    public MyViewPagerAdapter adapter;

    //item状态fragment
    public List<Fragment> fragments;
    //上架中的item状态
    public GoodsStateFragment fragment;

    public Item2Presenter(Item2Fragment container, Item2View viewModel) {
        super(container, viewModel);
    }

    @Override
    public void onAttach() {
        // initViewPager must run before request, because onSuccess relies on list, fragments,
        // adapter and commonNavigator. initBanner sets the image loader before bannerReq can
        // deliver data.
        init();
        initViewPager();
        initBanner();
        request();
        bannerReq();
    }

    private void init() {

    }

    /**
     * banner接口
     */
    private void bannerReq(){
        // The banner list is updated only when both the reply and its list are non-null. It is
        // then handed to bannerLayout with R.layout.banner as the item layout. Errors are ignored,
        // so the banner keeps its current data.
        Map<String,String> param = new HashMap<>();
        param.put("state","8");
        final BannerApi api = new BannerApi(new HttpOnNextListener<BannerResult>() {
            @Override
            public void onNext(BannerResult o) {
                if (o != null){
                    if(o.getList()!=null){
                        // The list is cleared and refilled rather than replaced, so getBannerList
                        // keeps returning the same list object.
                        viewModel.getBannerList().clear();
                        viewModel.getBannerList().addAll(o.getList());
                        container.bannerLayout.setBannerData(R.layout.banner,viewModel.getBannerList());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, (MainActivity) container.getActivity(),param);
        api.setShowProgress(true);
        HttpManager.getInstance().doHttpDeal(api);
    }

    //加载banner图片
    private void initBanner() {
         // The casts assume that each model is a BannerResult.ListBean and each item view is a
         // RoundImageView.
         container.bannerLayout.loadImage((banner, model, view, position) -> {
             BannerResult.ListBean bean = (BannerResult.ListBean) model;
             ImageLoader.loadUrl(container.getContext(), (String) bean.getXBannerUrl(), (RoundImageView) view);
         });
    }

    private void initViewPager() {
        list = new ArrayList<>();
        list.add("上架中");
        list.add("待审核");
        list.add("已审核");
        fragments = new ArrayList<>();

        // Only the first state fragment gets a refresh listener, so only a refresh there sends the
        // list request again and can add the fourth tab. Flags 1 to 3 follow the tab order, and
        // flag 4 goes to the added tab.
        fragment = GoodsStateFragment.newInstance(1);
        fragment.setOnDataRefreshListener(new GoodsStateFragment.OnDataRefreshListener() {
            @Override
            public void onDataRefresh() {
                LogUtils.d("刷新item列表");
                request();
            }
        });
        fragments.add(fragment);
        fragments.add(GoodsStateFragment.newInstance(2));
        fragments.add(GoodsStateFragment.newInstance(3));
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state. As a result, GoodsStateFragment.onResume runs as the user moves between tabs, not
        // for every page at once.
        adapter = new MyViewPagerAdapter(container.getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                fragments, list);
        container.viewPager.setAdapter(adapter);
        commonNavigator = new CommonNavigator(container.getContext());
        // The adapter reads list live, so getCount and the titles pick up a title added later once
        // notifyDataSetChanged is called.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.appColor));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.appColor));
                titleView.setText(list.get(i));
                titleView.setTextSize(18);
                // The index i is captured, so each title moves the pager to its own page.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        container.viewPager.setCurrentItem(i);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(ContextCompat.getColor(context, R.color.appColor));
                indicator.setRoundRadius(5.0f);
                // Only the width is converted from 27 dp; the height of 7 and the radius of 5 are
                // passed as given, without dp conversion.
                indicator.setLineWidth(AutoSizeUtils.dp2px(context,27));
                indicator.setLineHeight(7.0f);
                return indicator;
            }
        });
        container.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll events to the indicator, so the line and the title scaling
        // follow swipes.
        ViewPagerHelper.bind(container.magicIndicator, container.viewPager);
    }

    private void request() {
        // Asks for page 1 of the goods for the current store user id. The reply goes to
        // Item2View's onNextListener, not to this class.
        Map<String, String> param = new HashMap<>();
        param.put("sid", StoreSession.getUserId());
        param.put("pageNumber", 1 + "");
        param.put("type", "4");
        final GoodsLaunchListApi api = new GoodsLaunchListApi(viewModel.onNextListener, (MainActivity) container.getActivity(), param);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onDetach() {
        // Removes the indicator's child views and clears the fragment's field, so magicIndicator
        // is null afterwards.
        container.magicIndicator.removeAllViews();
        container.magicIndicator = null;
    }

    @Override
    public void onSuccess(int i) {
        // Example: list starts with 3 titles. The first code-1 success with a non-empty result
        // adds a fourth, making the size 4. Later successes skip this branch because the size is
        // no longer 3. The tab is therefore added at most once and is not removed when a later
        // result is empty.
        if (i == 1) {//根据请求结果判断是否需要添加下架商品列表状态
            if (viewModel.isHasDraftBean() && list.size() == 3) {
                list.add("下架商品");
                fragments.add(GoodsStateFragment.newInstance(4));
                adapter.notifyDataSetChanged();
                // Puts the navigator into the idle scroll state before notifyDataSetChanged
                // rebuilds its titles and indicator for four entries.
                commonNavigator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                commonNavigator.notifyDataSetChanged();
            }
        }
    }

    /**
     * Error codes change nothing, and the tabs stay as they are.
     */
    @Override
    public void onError(int i) {

    }
}
