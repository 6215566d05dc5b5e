/*
 * Builds the second-level tab strip and pager inside one OrderItemFragment. onAttach reads the
 * fragment's int "type" argument and fills the pager either with five OnlineFragment pages or with
 * four OfflineFragment pages. Each set has a parallel title list, a title strip stretched across
 * the width and a fixed-size underline indicator. OrderPresenter creates its two pages with
 * newInstance(1) and newInstance(2).
 */
package com.elnelia.merchant_platform.core.goods.order.fg;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.core.adapter.MyViewPagerAdapter;
import com.elnelia.merchant_platform.core.goods.order.offline.OfflineFragment;
import com.elnelia.merchant_platform.core.goods.order.online.OnlineFragment;
import com.elnelia.merchant_platform.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class OrderItemPresenter extends BasePresenter<OrderItemView, OrderItemFragment> {

    public OrderItemPresenter(OrderItemFragment activity, OrderItemView view) {
        super(activity, view);
    }

    private void init() {
        List<Fragment> fragments = new ArrayList<>();
        // OnlineFragment indexes run 0 to 4 and pair by position with the five titles below.
        fragments.add(OnlineFragment.newInstance(0));
        fragments.add(OnlineFragment.newInstance(1));
        fragments.add(OnlineFragment.newInstance(2));
        fragments.add(OnlineFragment.newInstance(3));
        fragments.add(OnlineFragment.newInstance(4));

        final List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("未付款");
        titles.add("未发货");
        titles.add("已发货");
        titles.add("未评价");

        // The child fragment manager makes these nested pages owned by this fragment rather than
        // by the hosting activity.
        MyViewPagerAdapter mAdapter = new MyViewPagerAdapter(container.getChildFragmentManager(), 1, fragments, titles);
        container.viewPager.setAdapter(mAdapter);
        container.viewPager.setOffscreenPageLimit(0);

        CommonNavigator commonNavigator = new CommonNavigator(container.getContext());
        // Adjust mode spreads the titles evenly over the strip's width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // getCount follows titles, so titles.get(i) in getTitleView stays in range for
                // every index the navigator asks for.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {

                ScaleTransitionPagerTitleView scaleTitle = new ScaleTransitionPagerTitleView(context);
                scaleTitle.setNormalColor(ContextCompat.getColor(context, R.color.black));
                scaleTitle.setSelectedColor(ContextCompat.getColor(context, R.color.black));
                scaleTitle.setText(titles.get(i));
                scaleTitle.setTextSize(18);
                // A title tap selects the matching page; the bind call at the end of this method
                // keeps the strip in step when the user swipes instead.
                scaleTitle.setOnClickListener(view -> container.viewPager.setCurrentItem(i));
                return scaleTitle;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed lineWidth, not at the title's
                // width; dp2px turns 26, 6 and 3 dp into pixels, e.g. 78, 18 and 9 px at a density
                // of 3.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.black));
                indicator.setRoundRadius(AutoSizeUtils.dp2px(context, 3));
                indicator.setLineWidth(AutoSizeUtils.dp2px(context, 26));
                indicator.setLineHeight(AutoSizeUtils.dp2px(context, 6));
                return indicator;
            }
        });
        container.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(container.magicIndicator, container.viewPager);

    }

    private void initCity() {
        List<Fragment> fragments = new ArrayList<>();
        // OfflineFragment indexes run 1 to 4, unlike the 0-based online list, and pair in order
        // with the four titles.
        fragments.add(OfflineFragment.newInstance(1));
        fragments.add(OfflineFragment.newInstance(2));
        fragments.add(OfflineFragment.newInstance(3));
        fragments.add(OfflineFragment.newInstance(4));

        final List<String> titles = new ArrayList<>();
        titles.add("未取货");
        titles.add("已取货");
        titles.add("已过期");
        titles.add("退款");

        // Same child fragment manager, adapter and pager settings as init; only the pages and
        // titles differ.
        MyViewPagerAdapter mAdapter = new MyViewPagerAdapter(container.getChildFragmentManager(), 1, fragments, titles);
        container.viewPager.setAdapter(mAdapter);
        container.viewPager.setOffscreenPageLimit(0);

        CommonNavigator commonNavigator = new CommonNavigator(container.getContext());
        commonNavigator.setAdjustMode(true);
        // This navigator setup repeats the one in init, so any style change to the titles or the
        // underline must be made in both methods.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ScaleTransitionPagerTitleView scaleTitle = new ScaleTransitionPagerTitleView(context);
                scaleTitle.setNormalColor(ContextCompat.getColor(context, R.color.black));
                scaleTitle.setSelectedColor(ContextCompat.getColor(context, R.color.black));
                scaleTitle.setText(titles.get(i));
                scaleTitle.setTextSize(18);
                scaleTitle.setOnClickListener(view -> container.viewPager.setCurrentItem(i));
                return scaleTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Same underline as in init: 26 by 6 dp with 3 dp rounded corners.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(context, R.color.black));
                indicator.setRoundRadius(AutoSizeUtils.dp2px(context, 3));
                indicator.setLineWidth(AutoSizeUtils.dp2px(context, 26));
                indicator.setLineHeight(AutoSizeUtils.dp2px(context, 6));
                return indicator;
            }
        });
        container.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(container.magicIndicator, container.viewPager);
    }


    @Override
    public void onAttach() {

        // Requires an arguments bundle; getInt returns 0 for a missing "type" key, and any value
        // other than 1 or 2 leaves the pager with no adapter and the strip with no navigator.
        int type = container.getArguments().getInt("type");
        if (type == 1) {
            init();
        } else if (type == 2) {
            initCity();
        }

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onSuccess(int so) {

    }

    @Override
    public void onError(int so) {

    }
}
