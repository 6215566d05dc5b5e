/*
 * Builds the goods screen's two-page pager and its tab strip for GoodsIndexFragment, and keeps a
 * handle on the second page so the fragment can reach it. onAttach first moves the title bar below
 * the status bar. It then creates both pages, the adapter, and a CommonNavigator whose tabs and
 * underline are tied to the pager. Every view access goes through the container fragment, so its
 * ButterKnife fields must be set before onAttach runs.
 */
package com.elnelia.merchant_platform.core.goods;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.core.adapter.MyViewPagerAdapter;
import com.elnelia.merchant_platform.core.goods.fg.item1.Item1Fragment;
import com.elnelia.merchant_platform.core.goods.fg.item2.Item2Fragment;
import com.elnelia.merchant_platform.widget.ScaleTransitionPagerTitleView;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class GoodsIndexPresenter extends BasePresenter<GoodsIndexView, GoodsIndexFragment> {
    public GoodsIndexPresenter(GoodsIndexFragment container, GoodsIndexView presenter) {
        super(container, presenter);
    }

    @Override
    public void onAttach() {
        initStatus();
        init();
    }


    private void init() {
        List<String> titles = new ArrayList<>();
        titles.add("商品管理");
        titles.add("商品上架");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(Item1Fragment.newInstance());
        // Kept in fragment2 so that refreshFragment can call into the second page; the first page
        // is not stored.
        fragment2 = Item2Fragment.newInstance();
        fragments.add(fragment2);
        // Pages belong to the child fragment manager because they live inside a fragment. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to resumed.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(container.getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
        container.viewPager.setAdapter(myViewPagerAdapter);
        // ViewPager raises any limit below 1 to 1, so the page next to the current one is still
        // kept.
        container.viewPager.setOffscreenPageLimit(0);
        CommonNavigator commonNavigator = new CommonNavigator(container.getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the titles list, which must stay the same length as the
                // fragment list because both are indexed by the same position.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.colorWhite));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorWhite));
                simplePagerTitleView.setText(titles.get(i));
                simplePagerTitleView.setTextSize(20);
                // Each tab captures its own index i, so tapping the second tab calls
                // setCurrentItem(1).
                simplePagerTitleView.setOnClickListener(v -> {
                    container.viewPager.setCurrentItem(i);
                });
                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 26 dp width set below instead of
                // matching the width of the tab text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置线的颜色
                indicator.setColors(ContextCompat.getColor(context, R.color.colorWhite));
                //设置线的大小
                indicator.setRoundRadius(AutoSizeUtils.dp2px(context, 3));
                indicator.setLineWidth(AutoSizeUtils.dp2px(context, 26));
                indicator.setLineHeight(AutoSizeUtils.dp2px(context, 6));
                return indicator;
            }
        });
        container.magicIndicator.setNavigator(commonNavigator);
        // Bound last, once both the navigator and the pager are ready, so that page scrolls move
        // the tab highlight and the underline.
        ViewPagerHelper.bind(container.magicIndicator, container.viewPager);
    }

    private void initStatus() {
        // The cast requires titleLayout's parent to be a LinearLayout. The top margin becomes the
        // status bar height in pixels, and the other three margins are set to 0.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.titleLayout.getLayoutParams();
        params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        container.titleLayout.setLayoutParams(params);
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onError(int id) {

    }

    @Override
    public void onSuccess(int id) {

    }

    public Item2Fragment fragment2;

    /**
     * Does nothing before onAttach has created the second page, because fragment2 is still null
     * then.
     */
    public void refreshFragment() {
        if (fragment2!=null){
            fragment2.selectSecondTab();
        }
    }
}
