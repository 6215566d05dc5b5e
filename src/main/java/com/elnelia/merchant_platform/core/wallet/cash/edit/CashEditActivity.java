/*
 * Hosts the form for sending an entered amount to a chosen bank entry. It shows a destination
 * field, an amount input, the available balance and a confirm button. onCreate inflates the
 * layout, binds the views, styles the status bar, and then creates and binds a CashEditPresenter,
 * which reads the launching intent and the public view fields. Taps are routed by view id: back
 * closes the screen, the destination field asks the presenter for a picker, and confirm hands
 * validation and the password dialog to the presenter.
 */
package com.elnelia.merchant_platform.core.wallet.cash.edit;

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

@Route(path = "/goto/cash/edit/act")
public class CashEditActivity extends BaseActivity {

    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;
    @BindView(R.id.text1)
    public TextView text1;
    @BindView(R.id.bankName)
    public TextView bankName;
    @BindView(R.id.arrow)
    public ImageView arrow;
    @BindView(R.id.text2)
    public TextView text2;
    @BindView(R.id.text3)
    public TextView text3;
    @BindView(R.id.text4)
    public TextView text4;
    @BindView(R.id.moneyEdit)
    public EditText moneyEdit;
    @BindView(R.id.moneyValue)
    public TextView moneyValue;
    @BindView(R.id.confirmBtn)
    public TextView confirmBtn;
    @BindView(R.id.allCashText)
    public TextView allCashText;

    /**
     * Set in onCreate; both onDestroy and the click handler rely on it being non-null.
     */
    public CashEditPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cash_edit_act);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // Created after ButterKnife.bind because the presenter writes moneyValue, bankName, text1
        // and arrow through these fields.
        presenter = new CashEditPresenter(this, new CashEditView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @OnClick({R.id.backImgBtn, R.id.bankName, R.id.confirmBtn})
    public void onViewClicked(View view) {
        // One handler serves all three bound ids; any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.backImgBtn:
                finish();
                break;
            case R.id.bankName:
                // The presenter opens a picker only when its type is 3; otherwise the tap has no
                // effect.
                presenter.selectBankName();
                break;
            case R.id.confirmBtn:
                presenter.onConfirm();
                break;
        }
    }
}
