/*
 * Screen where the merchant enters an amount for a scanned payment and confirms it. onCreate
 * inflates the layout, binds the annotated views with ButterKnife, sets dark status-bar icons,
 * then creates and binds a ScanEditPresenter, which fills in the store details and runs the
 * requests. The back button closes the screen. The confirm button hands control to the presenter,
 * which reads the amount from moneyEdit. onDestroy unbinds the presenter after the base teardown.
 */
package com.elnelia.merchant_platform.core.scan.edit;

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

/**
 * 扫码收款
 */
@Route(path = "/goto/scan/edit/act")
public class ScanEditActivity extends BaseActivity {

    /**
     * Created only after the views are bound, so presenter code running from bind() onward can use
     * the bound fields.
     */
    public ScanEditPresenter presenter;

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.text)
    public TextView text;
    @BindView(R.id.store_name)
    public TextView storeName;
    @BindView(R.id.store_image)
    public ImageView storeImage;
    @BindView(R.id.text2)
    public TextView text2;
    @BindView(R.id.text3)
    public TextView text3;
    @BindView(R.id.money_edit)
    public EditText moneyEdit;
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_edit_act);
        // Must follow setContentView so the ids resolve; the presenter's attach step reads
        // storeName, storeImage and backImgBtn right after this.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        // The activity is passed as the container, which gives the presenter its intent, its views
        // and its finish().
        presenter = new ScanEditPresenter(this,new ScanEditView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class teardown, so no presenter work outlives the
        // screen.
        presenter.unbind();
    }

    @OnClick({R.id.back_img_btn, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // There is no default case, so a click from any other view id does nothing.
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
