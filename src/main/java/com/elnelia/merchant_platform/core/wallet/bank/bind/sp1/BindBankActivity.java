/*
 * Step one of binding a bank card: the screen where the card number is typed. onCreate inflates
 * the layout, binds the views with ButterKnife, makes the status bar transparent with dark icons,
 * and then creates and binds a BindBankPresenter with a fresh BindBankView. The back button
 * finishes the screen. The confirm button hands off to the presenter, which sends the card number
 * and opens step two when the reply arrives.
 */
package com.elnelia.merchant_platform.core.wallet.bank.bind.sp1;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

@Route(path = "/goto/bank/bind/step1/act")
public class BindBankActivity extends BaseActivity {
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.text1)
    public TextView text1;
    @BindView(R.id.text2)
    public TextView text2;
    @BindView(R.id.text3)
    public TextView text3;
    @BindView(R.id.img_btn)
    public ImageView imgBtn;
    @BindView(R.id.card_edit)
    public EditText cardEdit;
    @BindView(R.id.line1)
    public View line1;
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;
    /**
     * Created in onCreate and unbound in onDestroy; it reads the bound view fields of this
     * activity directly.
     */
    public BindBankPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_sp1);
        // This must run before the presenter is created, because the presenter reads backImgBtn,
        // titleNameText and cardEdit, and those fields stay null until binding fills them.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new BindBankPresenter(this, new BindBankView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This releases the presenter together with the activity, so a reply that comes later is
        // not routed through a bound presenter.
        presenter.unbind();
    }


    /**
     * Only these two ids are wired to this method, so the switch has no default branch; any other
     * id would be ignored.
     */
    @OnClick({R.id.back_img_btn, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.confirm_btn:
                presenter.onConfirm();
                break;
        }
    }
}
