/*
 * Drives the add-goods screen. It builds a two-page pager holding SingleAddFragment and
 * MultiAddFragment with a tab strip, places the back button below the status bar, and picks the
 * starting page from the launch intent. Results from other screens arrive as MessageWrap events
 * and are routed to one of the two page fragments by type. onAttach registers on the default
 * EventBus and onDetach unregisters, so the two calls must stay paired.
 */
package com.elnelia.merchant_platform.core.goods.add;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.core.adapter.MyViewPagerAdapter;
import com.elnelia.merchant_platform.core.goods.add.fg.item1.SingleAddFragment;
import com.elnelia.merchant_platform.core.goods.add.fg.item2.MultiAddFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsAddPresenter extends BasePresenter<GoodsAddView, GoodsAddActivity> {

    public GoodsAddPresenter(GoodsAddActivity container, GoodsAddView presenter) {
        super(container, presenter);
    }

    /**
     * Both pages are created in initViewPager and kept here so that intent handling and events can
     * call into them. They are null before onAttach.
     */
    public SingleAddFragment singleAddFragment;
    public MultiAddFragment multiAddFragment;
    public String goodsId;
    public int mulType;

    @Override
    public void onAttach() {
        // Registered until onDetach: the pickers this screen opens (platform goods, scanner) post
        // their result while it is stopped under them.
        EventBus.getDefault().register(this);
        // A missing "fragType" extra gives -1, which leaves the pager on its default first page
        // and passes no goods ID on.
        mulType = container.getIntent().getIntExtra("fragType", -1);
        goodsId = container.getIntent().getStringExtra("goodsId");
        initStatus();
        // The pager must be built before the setCurrentItem calls below. It also sets both
        // fragment fields before the delayed runnables read them.
        initViewPager();
        if (mulType != -1) {
            // Only 0 selects the second page and calls MultiAddFragment.applyGoodsId. Any value
            // other than -1 and 0, such as 1 or 5, selects the first page and calls
            // SingleAddFragment.setGoodsId. goodsId is null if the "goodsId" extra is absent.
            if (mulType == 0) {
                container.viewPager.setCurrentItem(1);
                // The handoff runs 500 ms later on the main thread through the pager's handler,
                // rather than right after setCurrentItem.
                container.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        multiAddFragment.applyGoodsId(goodsId);
                    }
                }, 500);
            } else {
                container.viewPager.setCurrentItem(0);
                container.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        singleAddFragment.setGoodsId(goodsId);
                    }
                }, 500);
            }
        }
    }

    private void initViewPager() {
        List<String> titles = new ArrayList<>();
        titles.add("单规格商品");
        titles.add("多规格商品");
        List<Fragment> fragments = new ArrayList<>();
        singleAddFragment = SingleAddFragment.newInstance();
        multiAddFragment = MultiAddFragment.newInstance();
        fragments.add(singleAddFragment);
        fragments.add(multiAddFragment);
        // The activity's support fragment manager owns both pages, and only the visible page is
        // resumed under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT. The titles list and the fragment
        // list share positions 0 and 1.
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(
                container.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                fragments, titles);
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
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.colorWhite));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorWhite));
                simplePagerTitleView.setText(titles.get(i));
                simplePagerTitleView.setTextSize(20);
                // Each tab captures its own index, so a tap selects the matching page.
                simplePagerTitleView.setOnClickListener(v -> {
                    container.viewPager.setCurrentItem(i);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 26 dp width set below instead of
                // the width of the tab text.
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
        // Bound after the navigator is set, so that pager scrolls and page changes move the tab
        // highlight.
        ViewPagerHelper.bind(container.magicIndicator, container.viewPager);
    }

    private void initStatus() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // Margins are 8 dp left and bottom, and BarUtils.getStatusBarHeight() plus 8 dp on top. At density 2 that is 16
        // px, so top = BarUtils.getStatusBarHeight() + 16. The cast requires the button's parent to be a
        // ConstraintLayout.
        params.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(params);
    }

    @Override
    public void onDetach() {
        // Unregisters the same instance that onAttach registered. Without this call the bus keeps
        // this presenter, and through it the destroyed activity, reachable.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(int id) {

    }

    @Override
    public void onSuccess(int id) {

    }

    /**
     * Delivered on the main thread. Messages with isMain() true are ignored. Among the rest, type
     * 1 passes message and getGoodsId() to the single page and type 2 passes them to the multi
     * page. Type 3 passes message to SingleAddFragment.applyQrCode, type 4 passes message to
     * SingleAddFragment.setGoodsId, and any other type is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        if (!wrap.isMain()) {
            if (wrap.getType() == 1) {
                singleAddFragment.setGoodsCodeAndLoadDetail(wrap.message, wrap.getGoodsId());
            } else if (wrap.getType() == 2) {
                multiAddFragment.fillGoodsCode(wrap.message, wrap.getGoodsId());
            } else if (wrap.getType() == 3) {
                singleAddFragment.applyQrCode(wrap.message);
            } else if (wrap.getType() == 4) {
                singleAddFragment.setGoodsId(wrap.message);
            }
        }
    }

}
