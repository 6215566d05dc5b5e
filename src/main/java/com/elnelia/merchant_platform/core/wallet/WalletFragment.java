/*
 * Shows the wallet screen. onCreateView inflates the fr_wallet layout, binds the annotated views
 * with ButterKnife, and creates and binds a WalletPresenter with a new WalletView. The presenter
 * is refreshed through onResume both when the fragment resumes and when it becomes visible after
 * being hidden. It is unbound in onDestroy.
 */
package com.elnelia.merchant_platform.core.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseFragment;
import com.elnelia.merchant_platform.web.BrowserActivity;
import com.elnelia.merchant_platform.widget.BlurringView;

import com.blankj.utilcode.util.LogUtils;

public class WalletFragment extends BaseFragment {

    @BindView(R.id.rule_btn)
    public TextView ruleBtn;
    @BindView(R.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.blurringView)
    public BlurringView blurringView;
    @BindView(R.id.stat_view)
    public View statView;
    public WalletPresenter presenter;


    public static WalletFragment newInstance() {
        WalletFragment fragment = new WalletFragment();
        // An empty Bundle is attached so getArguments is not null later.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_wallet, container, false);
        ButterKnife.bind(this, view);
        // The presenter is created after ButterKnife.bind so the bound view fields are already set
        // when the presenter binds.
        presenter = new WalletPresenter(this, new WalletView());
        presenter.bind();
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When fragments are switched by show and hide, onResume does not run again, so becoming
        // visible triggers the same refresh.
        if (!hidden) {
            LogUtils.d("fragment  hidden");
            presenter.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @OnClick(R.id.rule_btn)
    public void onViewClicked() {
        BrowserActivity.gotoActivity(getContext(), "https://merchant.example/DJPlatform/manager/wx/app/rule/zbstore/deposit.html");
    }
}
