/*
 * Sets up the post-sale screen's views once attached: it puts the fixed title into the header,
 * pushes the back button below the status bar, and builds a two-page ViewPager of PostSaleFragment
 * instances with a MagicIndicator tab strip. Tab titles and fragments are kept in parallel lists,
 * so index i of each describes the same page. The request callbacks and onDetach do nothing.
 */
package com.elnelia.merchant_platform.core.postSale;

import com.elnelia.merchant_platform.R;
import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.core.adapter.MyViewPagerAdapter;
import com.elnelia.merchant_platform.core.postSale.fg.PostSaleFragment;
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

/**
 * The container is the activity, whose public view fields are read directly; the view is a
 * PostSaleView.
 */
public class PostSalePresenter extends BasePresenter<PostSaleView,PostSaleActivity> {
    public PostSalePresenter(PostSaleActivity container, PostSaleView view) {
        super(container, view);
    }

    @Override
    public void onSuccess(int requestType) {

    }

    @Override
    public void onError(int requestType) {

    }

    @Override
    public void onAttach() {
        // Runs the three setup steps in turn; each reads views bound on the activity, so those
        // must exist before this is called.
        container.titleNameText.setText("售后管理");
        initStatus();
        initViewPager();

    }

    private void initStatus(){
        // Push the back button below the transparent status bar
        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The cast assumes the back button's parent is a ConstraintLayout. Margins are 8dp left
        // and bottom, 0 right, and status bar height plus 8dp on top. At density 3, 8dp is 24px.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container,8),BarUtils.getStatusBarHeight()+AutoSizeUtils.dp2px(container,8),0,AutoSizeUtils.dp2px(container,8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }

    private void initViewPager(){
        // Titles and fragments are paired by position, and titles.size() sets the tab count, so
        // both lists must stay the same length.
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待处理");
        List<Fragment> fragments = new ArrayList<>();
        // 0+"" gives "0" and 1+"" gives "1", so each fragment gets its tab index as a string
        // argument.
        fragments.add(PostSaleFragment.newInstance(0+""));
        fragments.add(PostSaleFragment.newInstance(1+""));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches
        // resumed; the other stays started.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(container.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
        container.viewPager.setAdapter(myViewPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(container);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Normal and selected colors are the same, so color alone does not mark the
                // current tab.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_main_tab));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_main_tab));
                simplePagerTitleView.setText(titles.get(i));
                simplePagerTitleView.setTextSize(17);
                // The lambda captures i, so tapping the second tab (i = 1) moves the pager to page
                // 1.
                simplePagerTitleView.setOnClickListener(v -> container.viewPager.setCurrentItem(i));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_main_tab));
                linePagerIndicator.setRoundRadius(5);
                // Width is converted from 27dp, which at density 3 is 81px; the round radius above
                // and the line height below are passed as raw pixel values.
                linePagerIndicator.setLineWidth(AutoSizeUtils.dp2px(context,27));
                linePagerIndicator.setLineHeight(7);
                return linePagerIndicator;
            }


        });

        // ViewPagerHelper then forwards the pager's scroll and selection events to the indicator,
        // so the underline follows swipes as well as taps.
        container.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(container.magicIndicator, container.viewPager);

    }

    @Override
    public void onDetach() {

    }

}
