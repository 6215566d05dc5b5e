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

/**
 * Opened through the router at this path; the presenter reads the employee id from the "id" extra.
 */
@Route(path = "/goto/employee/home/act")
public class EmployeeHomeActivity extends BaseActivity {

    public EmployeeHomePresenter presenter;

    @BindView(2131296453)
    public ImageView backImgBtn;
    @BindView(2131297298)
    public TextView titleNameText;
    @BindView(2131297053)
    public TextView rightBtn;
    @BindView(2131296708)
    public ImageView headImage;
    @BindView(2131296899)
    public TextView nameText;
    @BindView(2131297116)
    public TextView sectionText;
    @BindView(2131297282)
    public TextView timeBtn;
    @BindView(2131296619)
    public ConstraintLayout employeeTitleLayout;
    @BindView(2131296726)
    public ImageView image1;
    @BindView(2131297237)
    public TextView text1;
    @BindView(2131296764)
    public RelativeLayout itemBtn1;
    @BindView(2131296727)
    public ImageView image2;
    @BindView(R.id.text2)
    public TextView text2;
    @BindView(2131296765)
    public RelativeLayout itemBtn2;
    @BindView(2131296728)
    public ImageView image3;
    @BindView(2131297244)
    public TextView text3;
    @BindView(2131296766)
    public RelativeLayout itemBtn3;
    @BindView(2131296729)
    public ImageView image4;
    @BindView(2131297245)
    public TextView text4;
    @BindView(2131296767)
    public RelativeLayout itemBtn4;
    @BindView(2131296618)
    public ConstraintLayout employeeContentLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view in it and throws if any is missing.
        setContentView(2131492920);
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Created only after binding, since the presenter works directly on this activity's view
        // fields.
        presenter = new EmployeeHomePresenter(this, new EmployeeHomeView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.unbind();
        super.onDestroy();
    }

    /**
     * The back button simply closes this screen.
     */
    @OnClick(2131296453)
    public void onViewClicked() {
        finish();
    }
}
