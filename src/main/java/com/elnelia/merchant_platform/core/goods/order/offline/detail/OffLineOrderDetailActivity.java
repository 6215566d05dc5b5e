/*
 * Hosts the offline order detail screen: the matching binding class fills the view fields, and all
 * loading and display logic lives in the presenter created in initView. The activity forwards its
 * lifecycle to that presenter: it binds it in initView, calls its onStart and onStop, and unbinds
 * it in onDestroy. The presenter reads and writes the view fields directly, so they are public
 * rather than private.
 */
package com.elnelia.merchant_platform.core.goods.order.offline.detail;

import android.view.View;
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
 * Opened through this ARouter path; the caller must pass the order id as the "orderId" string
 * extra, which the presenter reads in onAttach.
 */
@Route(path = "/goto/order/offline/detail/act")
public class OffLineOrderDetailActivity extends VaryViewActivity {
    /**
     * Created in initView; onStart, onStop and onDestroy dereference it, so they depend on
     * initView having run first.
     */
    public OfflineOrderDetailPresenter presenter;
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.title)
    public LinearLayout title;

    @BindView(R.id.order_status_text)
    public TextView orderStatusText;

    @BindView(R.id.goods_recycler)
    public RecyclerView goodsRecycler;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.store_logo_image)
    public ImageView storeLogoImage;
    @BindView(R.id.store_name_text)
    public TextView storeNameText;
    @BindView(R.id.store_push_text)
    public TextView storePushText;
    @BindView(R.id.store_mobile_text)
    public TextView storeMobileText;
    @BindView(R.id.mobile_call_btn)
    public ImageView mobileCallBtn;
    @BindView(R.id.line11)
    public View line11;

    @BindView(R.id.scan_status_text)
    public TextView scanStatusText;
    @BindView(R.id.pay_amt_value_text)
    public TextView payAmtValueText;

    @BindView(R.id.order_text1)
    public TextView orderText1;
    @BindView(R.id.order_text2)
    public TextView orderText2;
    @BindView(R.id.order_text3)
    public TextView orderText3;
    @BindView(R.id.line12)
    public View line12;
    @BindView(R.id.order_text4)
    public TextView orderText4;
    @BindView(R.id.order_text5)
    public TextView orderText5;
    @BindView(R.id.line13)
    public View line13;
    @BindView(R.id.order_text6)
    public TextView orderText6;
    @BindView(R.id.order_text7)
    public TextView orderText7;

    @BindView(R.id.root_view)
    public NestedScrollView rootView;
    @BindView(R.id.button2)
    public TextView button2;
    @BindView(R.id.bline)
    public View bline;
    @BindView(R.id.button3)
    public TextView button3;
    @BindView(R.id.layout_bottom)
    public ConstraintLayout layoutBottom;
    @BindView(R.id.p_state_text_view)
    public TextView pStateTextView;
    @BindView(R.id.take_btn)
    public TextView takeBtn;


    /**
     * Makes the status bar transparent with dark icons so the layout draws beneath it; the
     * presenter compensates by pushing the back button down by the status bar height. The
     * presenter is built and bound after this and reads the bound view fields as it attaches.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // The new OfflineOrderDetailView supplies the list that the presenter's goods adapter
        // displays.
        presenter=new OfflineOrderDetailPresenter(this,new OfflineOrderDetailView());
        presenter.bind();
    }
    @Override
    public int rootLayoutResId() {
        return R.layout.act_offline_order_detail;
    }

    @Override
    public int rootViewResId() {
        return R.id.root_view;
    }



    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * The presenter is unbound only after the base class has finished its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    /**
     * Forwarded so the presenter is registered with EventBus only while the screen is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }
}
