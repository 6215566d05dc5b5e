/*
 * Hosts the withdrawal screen and hands all logic to CashAmtPresenter. onCreate binds the views,
 * makes the status bar transparent with dark icons, and creates and binds the presenter with a
 * fresh CashAmtView. Lifecycle calls are forwarded so each resume reloads data and each destroy
 * unbinds. Clicks on back, confirm and the record-list button are routed to finishing or to
 * presenter methods.
 */
package com.elnelia.merchant_platform.core.wallet.cash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

/**
 * Route path other screens use to open this activity through ARouter.
 */
@Route(path = "/goto/cash/amt/act")
public class CashAmtActivity extends BaseActivity {


    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.iamge_view)
    public ImageView iamgeView;
    @BindView(R.id.text_view)
    public TextView textView;
    @BindView(R.id.money_text)
    public TextView moneyText;
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;
    @BindView(R.id.list_btn)
    public TextView listBtn;


    /**
     * Created in onCreate, so it is null before then; onDestroy and onResume rely on onCreate
     * having run.
     */
    public CashAmtPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_amt);
        ButterKnife.bind(this);

        //设置状态栏透明
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        // The CashAmtView made here is the only holder of the loaded withdrawal result for this
        // screen.
        presenter = new CashAmtPresenter(this, new CashAmtView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding every resume makes the presenter refetch the amount and pick up any pending
        // WeChat code after returning from another screen.
        presenter.onResume();
    }


    /**
     * Back and confirm share this handler, told apart by view id; the list button uses the
     * no-argument overload below.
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

    @OnClick(R.id.list_btn)
    public void onViewClicked() {
        presenter.cashNoteList();
    }
}
