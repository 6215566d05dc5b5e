/*
 * Screen that shows one employee's profile and online-time records. It gives its base class the
 * layout and root ids, binds views in initView, then creates and binds an EmployeeTimePresenter
 * with a fresh EmployeeTimeView. The presenter fills the public view fields directly, and its
 * lifetime follows the activity's, from initView to onDestroy.
 */
package com.elnelia.merchant_platform.core.employee.lineTime;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;

/**
 * 员工在线时间
 * */
@Route(path = "/goto/marketing/time/act")
public class EmployeeTimeActivity extends VaryViewActivity {

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.head_image)
    public ImageView headImage;
    @BindView(R.id.name_text)
    public TextView nameText;
    @BindView(R.id.limits_text)
    public TextView limitsText;
    @BindView(R.id.state_text)
    public TextView stateText;
    @BindView(R.id.user_layout)
    public ConstraintLayout userLayout;
    @BindView(R.id.iamge1)
    public ImageView iamge1;
    @BindView(R.id.time_btn)
    public TextView timeBtn;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Created in initView, so initView must have run before onDestroy, which calls unbind on it.
     */
    public EmployeeTimePresenter presenter;


    @Override
    public int rootViewResId() {
        return R.id.employee_time_root;
    }

    @Override
    public int rootLayoutResId() {
        return R.layout.activity_employee_time;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // Views are bound before the presenter exists, so any view access from the presenter finds
        // populated fields.
        ButterKnife.bind(this);
        presenter = new EmployeeTimePresenter(this, new EmployeeTimeView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.unbind();
        super.onDestroy();
    }


    /**
     * Reached through the debounced listener set in EmployeeTimeActivity_ViewBinding, and it
     * simply closes the screen.
     */
    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {

        finish();
    }

}
