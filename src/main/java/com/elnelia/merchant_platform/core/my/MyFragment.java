/*
 * Profile tab: it inflates its layout, binds the views with ButterKnife and hands them to a
 * MyPresenter, which loads the store info and fills the header. Reloading is triggered from two
 * places, onResume and onHiddenChanged, and both go through presenter.onResume, which skips the
 * request while the fragment is hidden. One click handler sends each row to an ARouter path, to
 * the presenter for logout and store authentication, or to an in-app browser page.
 */
package com.elnelia.merchant_platform.core.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseFragment;
import com.elnelia.merchant_platform.web.BrowserActivity;
import com.elnelia.merchant_platform.widget.CustomLinearView;

import com.alibaba.android.arouter.launcher.ARouter;

public class MyFragment extends BaseFragment {


    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before the view has
     * been created.
     */
    @BindView(R.id.photoImage)
    public ImageView photoImage;
    @BindView(R.id.userNameText)
    public TextView userNameText;
    @BindView(R.id.exitLoginText)
    public TextView exitLoginText;
    @BindView(R.id.storeMainText)
    public TextView storeMainText;
    @BindView(R.id.arrow1)
    public ImageView arrow1;
    @BindView(R.id.agentBindView)
    public CustomLinearView agentBindView;
    @BindView(R.id.authView)
    public CustomLinearView authView;
    @BindView(R.id.policyView)
    public CustomLinearView policyView;
    @BindView(R.id.aboutView)
    public CustomLinearView aboutView;
    @BindView(R.id.feedbackView)
    public CustomLinearView feedbackView;
    @BindView(R.id.shareView)
    public CustomLinearView shareView;
    @BindView(R.id.orderView)
    public CustomLinearView orderView;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.saleAfterView)
    public CustomLinearView saleAfterView;
    @BindView(R.id.storeRewardView)
    public CustomLinearView storeRewardView;
    @BindView(R.id.mangerView)
    public CustomLinearView mangerView;
    @BindView(R.id.marketingView)
    public CustomLinearView marketingView;
    @BindView(R.id.headLayout)
    public ConstraintLayout headLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Created in onCreateView, so it is null until the view exists; onHiddenChanged guards against
     * that.
     */
    public MyPresenter presenter;

    /**
     * Plain factory; no arguments bundle is attached.
     */
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_layout, container, false);
        // Views must be bound before the presenter is built, because MyPresenter reads headLayout,
        // refreshLayout, photoImage and userNameText from this fragment.
        ButterKnife.bind(this, view);
        presenter = new MyPresenter(this, new MyView());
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
        // A fragment switched with show/hide gets no onResume, so this reloads the data when the
        // tab is shown again; the null check covers a call that arrives before onCreateView.
        if (!hidden && presenter != null)
            presenter.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on ordinary resumes as well; MyPresenter.onResume declines to request while the
        // fragment is hidden, so a hidden tab does not load.
        presenter.onResume();
    }

    /**
     * Each id listed here must exist in the layout, since the binding requires every one of these
     * views. Each click arrives through a debouncing listener.
     */
    @OnClick({R.id.photoImage, R.id.userNameText, R.id.exitLoginText, R.id.saleAfterView, R.id.storeRewardView
            , R.id.mangerView, R.id.marketingView, R.id.orderView, R.id.storeMainText, R.id.agentBindView, R.id.authView
            , R.id.policyView, R.id.aboutView, R.id.feedbackView, R.id.shareView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on the photo, the user name and share are accepted but do nothing.
            case R.id.photoImage:
                break;
            case R.id.userNameText:
                break;
            case R.id.exitLoginText:
                // Logout is confirmed by a dialog in the presenter before the session is cleared.
                presenter.onExit();
                break;
            case R.id.orderView://订单
                ARouter.getInstance().build("/goto/order/act").navigation();
                break;
            case R.id.saleAfterView://售后服务
                ARouter.getInstance().build("/goto/post/sale/act").navigation();
                break;
            case R.id.marketingView://营销中心
                ARouter.getInstance().build("/goto/marketing/act").navigation();
                break;
            case R.id.storeRewardView://店铺奖励
                ARouter.getInstance().build("/goto/store/reward/act").navigation();
                break;
            case R.id.mangerView://员工权限
                ARouter.getInstance().build("/goto/employee/manage/act").navigation();
                break;

            case R.id.storeMainText://店铺主页
                ARouter.getInstance().build("/goto/store/detail/act").navigation();
                break;
            case R.id.agentBindView://代理绑定
                ARouter.getInstance().build("/goto/agent/bind/act").navigation();
                break;
            case R.id.authView://店铺认证
                // The presenter checks the stored certification value before it navigates.
                presenter.onStoreAuth();
                break;
            case R.id.policyView://政策说明
                // The policy is a fixed web page shown in BrowserActivity rather than a routed
                // screen.
                BrowserActivity.gotoActivity(getContext(), "https://merchant.example/platform/manager/wx/app/rule/zbstore/register.html");
                break;
            case R.id.aboutView://关于我们
                ARouter.getInstance().build("/goto/about/us/act").navigation();
                break;
            case R.id.feedbackView://意见反馈
                ARouter.getInstance().build("/goto/feedback/act").navigation();
                break;
            case R.id.shareView://分享
                break;
            default:
                break;
        }
    }
}
