/*
 * Form screen for adding an employee. It binds its views, sets a transparent status bar with dark
 * icons and keyboard resizing, and leaves the rest to EmployeeCreatePresenter. Image results
 * return through onActivityResult: the path of a picked image goes to setAbmData and the Uri of a
 * cropped image goes to setCpImage. The presenter is bound after the views are bound and is
 * unbound before the activity itself is destroyed.
 */
package com.elnelia.merchant_platform.core.employee.create;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.yalantis.ucrop.UCrop;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zhihu.matisse.Matisse;

import java.util.List;

@Route(path = "/goto/employee/create/act")
public class EmployeeCreateActivity extends BaseActivity {

    /**
     * These fields are filled from the layout's view ids when ButterKnife.bind runs in onCreate,
     * and they are public so that the binding class can assign them.
     */
    @BindView(R.id.backImgBtn)
    public ImageView backImgBtn;
    @BindView(R.id.titleNameText)
    public TextView titleNameText;
    @BindView(R.id.rightBtn)
    public TextView rightBtn;

    @BindView(R.id.headImage)
    public ImageView headImage;
    @BindView(R.id.text3)
    public TextView text3;
    @BindView(R.id.nameEdit)
    public AppCompatEditText nameEdit;
    @BindView(R.id.nameLayout)
    public ConstraintLayout nameLayout;
    @BindView(R.id.text4)
    public TextView text4;
    @BindView(R.id.storeNameEdit)
    public AppCompatEditText storeNameEdit;
    @BindView(R.id.cardLayout)
    public ConstraintLayout cardLayout;
    @BindView(R.id.text5)
    public TextView text5;
    @BindView(R.id.mobileEdit)
    public AppCompatEditText mobileEdit;
    @BindView(R.id.mobileLayout)
    public ConstraintLayout mobileLayout;
    @BindView(R.id.text6)
    public TextView text6;
    @BindView(R.id.addressEdit)
    public AppCompatEditText addressEdit;
    @BindView(R.id.addressLayout)
    public ConstraintLayout addressLayout;
    @BindView(R.id.text10)
    public TextView text10;
    @BindView(R.id.classEdit)
    public AppCompatEditText classEdit;
    @BindView(R.id.classLayout)
    public ConstraintLayout classLayout;
    @BindView(R.id.text11)
    public TextView text11;
    @BindView(R.id.positionEdit)
    public AppCompatEditText positionEdit;
    @BindView(R.id.positionLayout)
    public ConstraintLayout positionLayout;
    @BindView(R.id.text12)
    public TextView text12;
    @BindView(R.id.checkbox)
    public AppCompatCheckBox checkbox;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.typeLayout)
    public ConstraintLayout typeLayout;
    @BindView(R.id.confirmBtn)
    public TextView confirmBtn;
    public EmployeeCreatePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_create);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)//原理是调整activity在键盘状态时的显示区域
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .init();
        // Each time the activity is created, the presenter gets a new EmployeeCreateView.
        presenter = new EmployeeCreatePresenter(this, new EmployeeCreateView());
        presenter.bind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 is handled as a Matisse picker result, and only the first selected path
        // is passed on.
        if (requestCode == 200) {
            if (RESULT_OK == resultCode) {
                if (data != null) {
                    List<String> images = Matisse.obtainPathResult(data);
                    presenter.setAbmData(images.get(0));
                } else {
                    LogUtils.e("没有选中图片或者图片选择失败");
                }
            }
        }

        // The crop check runs whatever the picker branch did. A crop error is logged and shown in
        // a short toast, and it is not passed to the presenter.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            presenter.setCpImage(resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            LogUtils.e("图片裁剪失败", cropError);
            ToastUtils.showShort("图片裁剪失败");
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding before super.onDestroy lets the presenter detach while the activity is still
        // intact.
        presenter.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.backImgBtn)
    public void onViewClicked() {
        finish();
    }
}
