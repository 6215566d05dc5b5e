/*
 * Screen for binding the store to an agent by entering a store code. Views are bound with
 * ButterKnife, then an AgentBindPresenter is created and bound. The presenter drives the title,
 * the input, the scan button and the request, and the activity only routes the back and confirm
 * clicks. The presenter is unbound in onDestroy.
 */
package com.elnelia.merchant_platform.core.agent;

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

@Route(path = "/goto/agent/bind/act")
public class AgentBindActivity extends BaseActivity {
    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.title_right_btn)
    public TextView rightBtn;
    @BindView(R.id.store_code_edit)
    public EditText codeEdit;
    @BindView(R.id.comfirm_btn)
    public TextView confirmBtn;
    @BindView(R.id.scan_icon_btn)
    public ImageView scanBtn;
    public AgentBindPresenter presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_agent_bind_layout);
        // Must run after setContentView, so the annotated fields point at the inflated views
        // before the presenter uses them.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter=new AgentBindPresenter(this,new AgentBindView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @OnClick({R.id.backImgBtn, R.id.comfirm_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.backImgBtn) {
            finish();
        } else if (id == R.id.comfirm_btn) {
            // The presenter decides whether to send, and acts only when the confirm button is
            // selected.
            presenter.onConfirm();
        }
    }
}
