/*
 * Shows the detail screen for one online order, which can be opened through its ARouter path.
 * Butter Knife binds the views, and initView styles the status bar and creates an
 * OrderDetailPresenter paired with a fresh OrderDetailView. The presenter is bound as soon as it
 * is created, unbound in onDestroy, and receives onStart and onStop after the activity's own
 * handling. Clicks on the back button and the four action views all arrive in onViewClicked.
 */
package com.elnelia.merchant_platform.core.goods.order.online.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;

/**
 * 商品管理 订单管理
 * 在线订单 详情
 */
@Route(path = "/goto/order/detail/act")
public class OrderDetailActivity extends VaryViewActivity {

    /**
     * Butter Knife fills these fields from OrderDetailActivity_ViewBinding and sets them back to
     * null on unbind, so they hold views only between binding and unbinding; each id must exist in
     * the bound hierarchy or binding throws.
     */
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.order_status_text)
    public TextView orderStatusText;
    @BindView(R.id.title)
    public LinearLayout title;
    @BindView(R.id.address_image)
    public ImageView addressImage;
    @BindView(R.id.address_name)
    public TextView addressName;
    @BindView(R.id.address_mobile)
    public TextView addressMobile;
    @BindView(R.id.address_text)
    public TextView addressText;
    @BindView(R.id.store_name_text)
    public TextView storeNameText;
    @BindView(R.id.store_logo_image)
    public ImageView storeLogoImage;
    @BindView(R.id.goods_recycler)
    public RecyclerView goodsRecycler;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.goods_text1)
    public TextView goodsText1;
    @BindView(R.id.goods_text_value1)
    public TextView goodsTextValue1;
    @BindView(R.id.goods_text2)
    public TextView goodsText2;
    @BindView(R.id.goods_text_value2)
    public TextView goodsTextValue2;
    @BindView(R.id.goods_text3)
    public TextView goodsText3;
    @BindView(R.id.goods_text_value3)
    public TextView goodsTextValue3;
    @BindView(R.id.goods_text4)
    public TextView goodsText4;
    @BindView(R.id.goods_text_value4)
    public TextView goodsTextValue4;
    @BindView(R.id.order_text)
    public TextView orderText;
    @BindView(R.id.order_text1)
    public TextView orderText1;
    @BindView(R.id.order_text2)
    public TextView orderText2;
    @BindView(R.id.order_text3)
    public TextView orderText3;
    @BindView(R.id.order_text4)
    public TextView orderText4;
    @BindView(R.id.order_text5)
    public TextView orderText5;
    @BindView(R.id.order_text6)
    public TextView orderText6;
    @BindView(R.id.order_text7)
    public TextView orderText7;
    @BindView(R.id.content_frame)
    public FrameLayout contentFrame;
    @BindView(R.id.act_text)
    public TextView actText;
    @BindView(R.id.button1)
    public TextView button1;
    @BindView(R.id.button2)
    public TextView button2;
    @BindView(R.id.button3)
    public TextView button3;
    @BindView(R.id.root_view)
    public NestedScrollView rootView;
    @BindView(R.id.layout_bottom)
    public ConstraintLayout layoutBottom;
    /**
     * Assigned only in initView; onDestroy, onStart and onStop dereference it, so they rely on
     * initView having already run.
     */
    public OrderDetailPresenter presenter;

    /**
     * Id of the NestedScrollView that is also bound to rootView, handed to VaryViewActivity.
     */
    @Override
    public int rootViewResId() {
        return R.id.root_view;
    }

    /**
     * Layout resource returned to VaryViewActivity as this screen's layout.
     */
    @Override
    public int rootLayoutResId() {
        return R.layout.a_order_detail;
    }

    @Override
    public void initView() {
        // Transparent status bar with dark status-bar text and icons.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // The presenter receives this activity and a new OrderDetailView, and bind is called
        // immediately after construction.
        presenter = new OrderDetailPresenter(this, new OrderDetailView());
        presenter.bind();
    }


    @Override
    public void onDestroy() {
        // The superclass runs first, then the presenter is unbound, matching the bind in initView.
        super.onDestroy();
        presenter.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forwarded after the superclass so the presenter sees the activity already started.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * One handler for all five clickable ids; the binding class routes each debounced click here
     * with the clicked view.
     */
    @OnClick({R.id.back_img_btn, R.id.act_text, R.id.button1, R.id.button2, R.id.button3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                // The back button closes this activity.
                finish();
                break;
            case R.id.act_text:
                break;
            case R.id.button1:
                break;
            case R.id.button2:
                break;
            case R.id.button3:
                break;
            default:
                break;
        }
    }
}
