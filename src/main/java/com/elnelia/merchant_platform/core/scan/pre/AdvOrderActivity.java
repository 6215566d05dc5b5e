/*
 * Shows an order's item list and total price, and lets the merchant confirm the order. onCreate
 * inflates the layout and has ButterKnife fill the view fields and the click handler. It then
 * creates an AdvOrderPresenter with a new AdvOrderView and binds it; the presenter loads and
 * renders the data. onDestroy unbinds the presenter.
 */
package com.elnelia.merchant_platform.core.scan.pre;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

@Route(path = "/goto/adv/order/act")
public class AdvOrderActivity extends BaseActivity {


    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.value_text)
    public TextView valueText;
    @BindView(R.id.pay_btn)
    public TextView payBtn;
    @BindView(R.id.bottom_layout)
    public ConstraintLayout bottomLayout;
    @BindView(R.id.text)
    public TextView text;

    public AdvOrderPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv_order);
        // This must follow setContentView, because the views are looked up in the inflated layout.
        // It must also come before the presenter is created, because the presenter's onAttach
        // reads these fields.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new AdvOrderPresenter(this,new AdvOrderView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }


    /**
     * Both buttons reach this method through debounced listeners. The view id decides whether to
     * simply close the screen or hand off to the presenter's confirm step.
     */
    @OnClick({R.id.back_img_btn, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.pay_btn:
                presenter.onConfirm();
                break;
        }
    }
}
