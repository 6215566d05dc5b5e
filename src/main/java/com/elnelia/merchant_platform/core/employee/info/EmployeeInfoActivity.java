/*
 * Shows one employee's profile for editing: the layout's views are bound into public fields, and
 * an EmployeeInfoPresenter created in onCreate fills them and reads them back. Picking a new
 * avatar takes two trips through onActivityResult: the picker result (request 200) gives the first
 * chosen path to the presenter, which opens a square UCrop, and the crop result gives the output
 * Uri back to the presenter. Pressing the back image closes the screen, and the presenter is
 * unbound in onDestroy before the activity's own teardown.
 */
package com.elnelia.merchant_platform.core.employee.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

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

@Route(path = "/goto/employee/info/act")
public class EmployeeInfoActivity extends BaseActivity{

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.text10)
    public TextView text10;
    @BindView(R.id.photo_image)
    public ImageView photoImage;
    @BindView(R.id.photo_layout)
    public ConstraintLayout photoLayout;
    @BindView(R.id.text3)
    public TextView text3;
    @BindView(R.id.name_edit)
    public AppCompatEditText nameEdit;
    @BindView(R.id.name_layout)
    public ConstraintLayout nameLayout;
    @BindView(R.id.text4)
    public TextView text4;
    /**
     * Despite its name, this field holds the ID card number: it is filled from getIdentityCard and
     * sent as identityCard.
     */
    @BindView(R.id.store_name_edit)
    public AppCompatEditText storeNameEdit;
    @BindView(R.id.card_layout)
    public ConstraintLayout cardLayout;
    @BindView(R.id.text5)
    public TextView text5;
    @BindView(R.id.mobile_edit)
    public AppCompatEditText mobileEdit;
    @BindView(R.id.mobile_layout)
    public ConstraintLayout mobileLayout;
    @BindView(R.id.text6)
    public TextView text6;
    @BindView(R.id.address_edit)
    public AppCompatEditText addressEdit;
    @BindView(R.id.address_layout)
    public ConstraintLayout addressLayout;
    @BindView(R.id.text11)
    public TextView text11;
    @BindView(R.id.class_text)
    public TextView classText;
    @BindView(R.id.class_layout)
    public ConstraintLayout classLayout;
    @BindView(R.id.text12)
    public TextView text12;
    @BindView(R.id.positon_text)
    public TextView positonText;
    @BindView(R.id.position_layout)
    public ConstraintLayout positionLayout;
    @BindView(R.id.text13)
    public TextView text13;
    @BindView(R.id.no_text)
    public TextView noText;
    @BindView(R.id.no_layout)
    public ConstraintLayout noLayout;
    @BindView(R.id.text14)
    public TextView text14;
    /**
     * These are the three on-job state buttons; the presenter highlights one of them in setState.
     */
    @BindView(R.id.state_text1)
    public TextView stateText1;
    @BindView(R.id.state_text2)
    public TextView stateText2;
    @BindView(R.id.state_text3)
    public TextView stateText3;
    @BindView(R.id.state_layout)
    public ConstraintLayout stateLayout;
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;
    /**
     * It is created in onCreate and used again in onActivityResult and onDestroy.
     */
    public EmployeeInfoPresenter presenter;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_info);
        // Binding needs the content view set first, because views are looked up in it by id.
        ButterKnife.bind(this);
        //初始化状态栏
        ImmersionBar.with(this).
                transparentStatusBar()
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .keyboardEnable(true)
                .statusBarDarkFont(true).init();
        //绑定View层
        presenter=new EmployeeInfoPresenter(this, new EmployeeInfoView());
        // The presenter is created after binding, because its code reads bound fields such as
        // titleNameText in onAttach.
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        presenter.unbind();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code 200 is the value the presenter passes to CommonUtils.initMatisse when the photo
        // is tapped.
        if ((requestCode == 200)&&(RESULT_OK ==resultCode)){
            if (data!=null){
                //获取选项路径
                List<String> mSelected= Matisse.obtainPathResult(data);
                // Only the first path is used, and setAbmData starts the crop, whose result comes
                // back below as UCrop.REQUEST_CROP.
                presenter.setAbmData(mSelected.get(0));
            }else
                LogUtils.e("没有选中图片或者图片选择失败");
        }
        // This check runs apart from the picker check above, so one call handles either result.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP){
            final Uri resultUri =UCrop.getOutput(data);
            // setCpImage ignores a null Uri.
            presenter.setCpImage(resultUri);
        }else if (resultCode ==UCrop.RESULT_ERROR){
            // The crop error is logged and shown, and the view model keeps whatever image path
            // it had before.
            final Throwable cropError = UCrop.getError(data);
            LogUtils.e(cropError);
            ToastUtils.showShort("图片裁剪失败");
        }
    }

    @OnClick(R.id.back_img_btn)
    public void onViewClicked() {
        finish();
    }
}
