/*
 * Runs the screen that shows a title bar, a MagicIndicator tab strip and a ViewPager. onCreate
 * inflates the layout and binds the views into the public fields. It then makes the status bar
 * transparent with dark icons, creates a FindConductPresenter over this activity and a fresh
 * FindConductView, and calls bind. onDestroy calls unbind on the same presenter, so both calls
 * always come in pairs.
 */
package com.elnelia.merchant_platform.core.findConduct;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Route(path = "/goto/find/conduct/act")
public class FindConductActivity extends BaseActivity {


    /**
     * Fields are public so the binding class can assign them and the presenter can read them
     * straight from the activity.
     */
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;

    @BindView(R.id.title_name_text)
    public TextView titleNameText;

    @BindView(R.id.right_btn)
    public TextView rightBtn;

    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.search_btn)
    public ImageView searchBtn;

    /**
     * Created in onCreate and released in onDestroy; it is null before onCreate runs.
     */
    public FindConductPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_conduct);
        // Must follow setContentView, because the lookups need the inflated views; the presenter
        // reads these fields, so binding also comes before it is created.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        presenter = new FindConductPresenter(this, new FindConductView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here keeps the presenter's lifetime the same as the activity's.
        presenter.unbind();
    }

    /**
     * Taps on both the back and right buttons arrive here; only the back button id has a case, and
     * it closes the screen.
     */
    @OnClick({R.id.back_img_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                this.finish();
                break;
        }
    }
}
