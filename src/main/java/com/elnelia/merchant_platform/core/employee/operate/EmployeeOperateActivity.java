/*
 * Shows one employee's header card (avatar, name, job number, online state) above a record list
 * and a date picker button. After the layout is inflated, initView binds the views with
 * ButterKnife and then creates and binds an EmployeeOperatePresenter, which reads the bound fields
 * and drives all loading and interaction. onDestroy unbinds that presenter before the activity
 * tears down.
 */
package com.elnelia.merchant_platform.core.employee.operate;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;

public class EmployeeOperateActivity extends VaryViewActivity {

    public EmployeeOperatePresenter presenter;
    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;
    @BindView(R.id.headImage)
    public ImageView headImage;
    @BindView(R.id.nameText)
    public TextView nameText;
    @BindView(R.id.limitsText)
    public TextView limitsText;
    @BindView(R.id.stateText)
    public TextView stateText;
    @BindView(R.id.userLayout)
    public ConstraintLayout userLayout;
    @BindView(R.id.iamge1)
    public ImageView iamge1;
    @BindView(R.id.timeBtn)
    public TextView timeBtn;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    /**
     * Hands the base class the layout resource for this screen.
     */
    @Override
    public int rootLayoutResId() {
        return R.layout.employee_operate_act;
    }

    /**
     * Hands the base class the id of the root view inside that layout.
     */
    @Override
    public int rootViewResId() {
        return R.id.root_view_layout;
    }


    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Binding has to happen before the presenter is created, because the presenter's onAttach
        // dereferences these @BindView fields.
        ButterKnife.bind(this);

        presenter = new EmployeeOperatePresenter(this, new EmployeeOperateView());
        presenter.bind();


    }


    @Override
    public void onDestroy() {

        // Releases the presenter first, so its teardown still sees a live activity.
        presenter.unbind();

        super.onDestroy();
    }


    @OnClick(R.id.backImgBtn)
    public void onViewClicked() {
        finish();
    }


}
