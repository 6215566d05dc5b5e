/*
 * Runs the first-launch guide: three swipeable pages with a circle indicator, an agreement dialog
 * shown on entry, and a jump button that appears on the last page. Opening the screen records in
 * shared preferences that the app has run. The jump button sends the user to login or to the main
 * screen, depending on whether a stored user id exists, and then closes the guide.
 */
package com.elnelia.merchant_platform.core.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;
import com.elnelia.merchant_platform.core.guide.fg.GuideFragment;
import com.elnelia.merchant_platform.widget.dialog.AgreementDialog;

import com.blankj.utilcode.util.SPStaticUtils;

import app.merchant.api.StoreSession;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

@Route(path = "/goto/guide/act")
public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.miGuide)
    public MagicIndicator miGuide;
    @BindView(R.id.btGuideJump)
    public TextView btGuideJump;

    /**
     * Builds the three page fragments, gives them to the pager, and links the circle navigator to
     * the pager both ways. Tapping a circle moves the pager, and ViewPagerHelper moves the
     * indicator as pages change. The circle count follows the size of the page list.
     */
    private void bindMagicIndicator() {
        List<Fragment> data = new ArrayList<>();
        data.add(GuideFragment.newInstance(R.layout.layout_guide1));
        data.add(GuideFragment.newInstance(R.layout.layout_guide2));
        data.add(GuideFragment.newInstance(R.layout.layout_guide3));
        MyVPAdapter adapter = new MyVPAdapter(getSupportFragmentManager(), data);
        viewPager.setAdapter(adapter);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.miGuide);
        CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleCount(data.size());
        circleNavigator.setCircleColor(ContextCompat.getColor(this, R.color.colorPrimary));
        circleNavigator.setCircleClickListener(position -> viewPager.setCurrentItem(position));
        magicIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        //滑到最后一页时显示进入按钮
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the third and last page. Nothing hides the button again, so it stays
                // visible after swiping back.
                if (position == 2) {
                    btGuideJump.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Left empty, so the back key does nothing here and the guide is left through the jump button.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        ImmersionBar.with(GuideActivity.this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        //这个表示已经不是第一次启动app，不会再次自动显示引导界面
        SPStaticUtils.put("isFirstRun", false);
        ButterKnife.bind(this);
        bindMagicIndicator();
        //协议签订
        new AgreementDialog(this).show();
    }

    @OnClick(R.id.btGuideJump)
    public void onViewClicked() {
        // A null user id means no signed-in session is stored, so the login screen opens;
        // otherwise the main screen opens.
        if (StoreSession.getUserId() == null)
            ARouter.getInstance().build("/goto/login/act").navigation();
        else
            ARouter.getInstance().build("/goto/main/act").navigation();
        // The guide finishes after navigating, so it does not stay under the next screen.
        finish();
    }
}
