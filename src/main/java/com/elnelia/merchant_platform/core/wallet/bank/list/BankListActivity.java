/*
 * Runs the bank card management screen. It inflates the layout, binds the views, makes the status
 * bar transparent with dark icons, and hands all list loading and editing to BankListPresenter.
 * Clicks on the back, bind, unbind and create-card views go through one handler. Any MessageWrap
 * posted on EventBus makes the presenter reload the cards.
 */
package com.elnelia.merchant_platform.core.wallet.bank.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.widget.RoundImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面描述：
 * 银行卡管理
 */
@Route(path = "/goto/bank/list/act")
public class BankListActivity extends BaseActivity {

    /**
     * View fields are public because BankListActivity_ViewBinding assigns them directly and the
     * presenter reads them through its container reference.
     */
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.bind_btn)
    public TextView bindBtn;
    @BindView(R.id.unbind_btn)
    public TextView unbindBtn;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.bank_image)
    public RoundImageView bankImage;

    /**
     * Null until onCreate runs, so onViewClicked and onGetMessage depend on onCreate having
     * finished.
     */
    public BankListPresenter presenter;
    @BindView(R.id.create_card_btn)
    public ConstraintLayout createCardBtn;
    @BindView(R.id.card_bind_layout)
    public RelativeLayout cardBindLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_list_layout);
        // Fills the annotated view fields. The presenter reads those fields, so it is created only
        // after this call.
        ButterKnife.bind(this);
        //设置沉浸式状态
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        presenter = new BankListPresenter(this, new BankListView());
        presenter.bind();
        // Registered last, so an event can reach onGetMessage only once the presenter exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops a late event from calling refresh while the presenter is being
        // unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        presenter.unbind();
    }

    /**
     * Delivered on the main thread, so the presenter can touch views. The message content is
     * ignored, and every MessageWrap triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message) {
        presenter.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.back_img_btn,  R.id.bind_btn, R.id.unbind_btn, R.id.create_card_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.bind_btn:
                presenter.onBind();
                break;
            case R.id.unbind_btn:
                presenter.onUnbind();
                break;
            case R.id.create_card_btn:
                // Opens the same route as the presenter's onBind. This button is visible only when
                // the card list is empty.
                ARouter.getInstance().build("/goto/bank/bind/step1/act").navigation();
                break;
        }
    }

}
