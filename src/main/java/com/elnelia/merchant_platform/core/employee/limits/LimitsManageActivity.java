/*
 * The employee permission management screen. ButterKnife binds its views through the annotated
 * fields. initView makes the status bar transparent with dark icons, then creates a
 * LimitsManagePresenter with a new LimitsManageView and binds it. onDestroy unbinds that presenter
 * before the activity tears down. The only click handled here is the back button, which closes the
 * screen. Loading, selecting and saving the permissions all run in the presenter, which reads and
 * writes these public view fields directly.
 */
package com.elnelia.merchant_platform.core.employee.limits;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.varyView.VaryViewActivity;

/**
 * The ARouter path lets other screens open this activity by route string and pass the employee id
 * as the "id" extra.
 */
@Route(path = "/goto/employee/limits/act")
public class LimitsManageActivity extends VaryViewActivity {
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;//返回按钮
    @BindView(R.id.title_name_text)
    public TextView titleNameText;//标题
    @BindView(R.id.right_btn)
    public TextView rightBtn;//右侧按钮
    @BindView(R.id.head_image)
    public ImageView headImage;//员工头像
    @BindView(R.id.name_text)
    public TextView nameText;//员工名字
    @BindView(R.id.limits_text)
    public TextView limitsText;//员工编号
    @BindView(R.id.state_text)
    public TextView stateText;//员工状态
    @BindView(R.id.user_layout)
    public ConstraintLayout userLayout;//顶部数据
    @BindView(R.id.text1)
    public TextView text1;//列表头文字
    @BindView(R.id.check_box)
    public AppCompatCheckBox checkBox;//全选
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;//权限列表
    @BindView(R.id.limits_layout)
    public ConstraintLayout limitsLayout;//权限管理
    @BindView(R.id.root_view)
    public NestedScrollView rootView;//根部
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;//确定
    /**
     * Set in initView; onDestroy calls unbind on it.
     */
    public LimitsManagePresenter presenter;

    @Override
    public int rootViewResId() {
        return R.id.root_view;
    }

    @Override
    public int rootLayoutResId() {
        return R.layout.activity_limits_manage;
    }

    @Override
    public void initView() {
        // The presenter's initStatus adds the status bar height to the back button's top margin so
        // the button clears this transparent bar.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        presenter = new LimitsManagePresenter(this, new LimitsManageView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        // The presenter is released while the activity and its views still exist; super.onDestroy
        // runs only after that.
        presenter.unbind();
        super.onDestroy();
    }


    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        finish();
    }
}
