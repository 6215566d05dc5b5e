/*
 * Hosts the employee management screen reached at its route: it binds the layout views, makes the
 * status bar transparent with dark icons, and hands all list logic to EmployeeManagePresenter. The
 * presenter is bound in initView and unbound in onDestroy, and a successful return from the create
 * screen triggers a reload.
 */
package com.elnelia.merchant_platform.core.employee.manage;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;

@Route(path = "/goto/employee/manage/act")
public class EmployeeMangerActivity extends VaryViewActivity {

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.all_employee)
    public TextView allEmployee;
    @BindView(R.id.online_employee)
    public TextView onlineEmployee;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.create_btn)
    public TextView createBtn;
    @BindView(R.id.root_view)
    public ConstraintLayout rootView;

    public EmployeeManagePresenter presenter;

    @Override
    public int rootLayoutResId() {
        return R.layout.main_employee_manage;
    }

    @Override
    public int rootViewResId() {
        return R.id.root_view;
    }

    @Override
    public void initView() {
        // The transparent status bar is why the presenter's initStatus pushes the back button down
        // by the status bar height.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new EmployeeManagePresenter(this,new EmployeeManageView());
        presenter.bind();
    }

    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Unbinds the presenter first so it detaches before the base class tears the activity
        // down.
        presenter.unbind();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 200: the presenter starts the create screen with request code 200,
        // and only a result of 200 reloads page one.
        if (requestCode==200&&resultCode==200){
            presenter.onRefreshData();
        }
    }
}
