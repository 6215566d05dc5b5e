/*
 * Shows the employee home screen opened through the router path: it inflates the layout, binds the
 * annotated views and hands setup and data loading to EmployeeHomePresenter. The views are public
 * fields so the presenter can read and change them directly. The presenter is created only after
 * binding in onCreate and is unbound in onDestroy before the superclass teardown runs.
 */
package com.elnelia.merchant_platform.core.employee.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.elnelia.merchant_platform.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.base.BaseActivity;

@Route(path = "/goto/employee/home/act")
public class EmployeeHomeActivity extends BaseActivity {

    /**
     * Assigned in onCreate, so it is null until then, and onDestroy expects onCreate to have run.
     */
    public EmployeeHomePresenter presenter;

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
    @BindView(R.id.sectionText)
    public TextView sectionText;
    @BindView(R.id.timeBtn)
    public TextView timeBtn;
    @BindView(R.id.employeeTitleLayout)
    public ConstraintLayout employeeTitleLayout;
    @BindView(R.id.image1)
    public ImageView image1;
    @BindView(R.id.text1)
    public TextView text1;
    @BindView(R.id.itemBtn1)
    public RelativeLayout itemBtn1;
    @BindView(R.id.image2)
    public ImageView image2;
    @BindView(R.id.text2)
    public TextView text2;
    @BindView(R.id.itemBtn2)
    public RelativeLayout itemBtn2;
    @BindView(R.id.image3)
    public ImageView image3;
    @BindView(R.id.text3)
    public TextView text3;
    @BindView(R.id.itemBtn3)
    public RelativeLayout itemBtn3;
    @BindView(R.id.image4)
    public ImageView image4;
    @BindView(R.id.text4)
    public TextView text4;
    @BindView(R.id.itemBtn4)
    public RelativeLayout itemBtn4;
    @BindView(R.id.employeeContentLayout)
    public ConstraintLayout employeeContentLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_home);
        // Binding must follow setContentView because the lookups search the inflated hierarchy;
        // before this call every view field is still null.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The presenter takes this activity as its container and reads the bound view fields
        // through it, so it is built only after binding.
        presenter = new EmployeeHomePresenter(this, new EmployeeHomeView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        // Unbinding first lets the presenter release its hold on the activity while the activity
        // is still intact.
        presenter.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.backImgBtn)
    public void onViewClicked() {
        // The back arrow closes this screen and does nothing else.
        finish();
    }
}
