/*
 * Shows the add-goods screen. onCreate sets the layout and the title, makes the status bar
 * transparent with dark icons, then builds and binds a GoodsAddPresenter that creates the two form
 * pages and reads the launch extras. The back button finishes the activity, and the presenter is
 * unbound in onDestroy.
 */
package com.elnelia.merchant_platform.core.goods.add;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Route(path = "/goto/goods/add/act")
public class GoodsAddActivity extends BaseActivity {

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.edit_btn_layout)
    public LinearLayout editBtnLayout;
    @BindView(R.id.text_btn)
    public TextView textBtn;
    @BindView(R.id.image_btn)
    public ImageView imageBtn;
    public GoodsAddPresenter presenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_add_act_lay);
        // Fields must be bound before the presenter is created, because its setup reads
        // backImgBtn, viewPager and magicIndicator from this activity.
        ButterKnife.bind(this);
        titleNameText.setText("添加商品");
        // The status bar now draws over the content, which is why the presenter pushes the back
        // button down by the bar height.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new GoodsAddPresenter(this, new GoodsAddView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.text_btn)
    public void onTextBtnClicked() {
    }

    @OnClick(R.id.image_btn)
    public void onImageBtnClicked() {
    }
}
