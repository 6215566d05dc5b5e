/*
 * Shows the merchant sign-up form, binds its views, and hands the form's clicks to a
 * RegistInfoPresenter that is created in onCreate and released in onDestroy. The back button
 * finishes the screen, and the logo, location, type and submit views each call one presenter
 * method. When the Matisse picker returns with request code 201, the first chosen image goes
 * through a square UCrop crop. The path of the cropped file is then passed to the presenter
 * through setImages.
 */
package com.elnelia.merchant_platform.core.regist.updateInfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.yalantis.ucrop.UCrop;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.List;

/**
 * 注册页面逻辑代码
 */
@Route(path = "/goto/regist/info/act")
public class RegistInfoActivity extends BaseActivity {

    //  声明控件
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.regist_logo_img)
    public ImageView registLogoImg;
    @BindView(R.id.regist_logo_view)
    public FrameLayout registLogoView;
    @BindView(R.id.regist_name_image)
    public ImageView registNameImage;
    @BindView(R.id.regist_name_edit)
    public EditText registNameEdit;
    @BindView(R.id.regist_line_1)
    public View registLine1;
    @BindView(R.id.regist_loca_image)
    public ImageView registLocaImage;
    @BindView(R.id.regist_loca_text)
    public TextView registLocaText;
    @BindView(R.id.regist_arrow_down_image)
    public ImageView registArrowDownImage;
    @BindView(R.id.regist_line_2)
    public View registLine2;
    @BindView(R.id.regist_type_text)
    public TextView registTypeText;
    @BindView(R.id.regist_type_select_btn)
    public TextView registTypeSelectBtn;
    @BindView(R.id.regist_arrow_down_2_image)
    public ImageView registArrowDown2Image;
    @BindView(R.id.regist_line_3)
    public View registLine3;
    @BindView(R.id.regist_desc_edit)
    public EditText registDescEdit;
    @BindView(R.id.regist_btn)
    public TextView registBtn;
    @BindView(R.id.moveLayout)
    public ConstraintLayout moveLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    // 注册presenter
    public RegistInfoPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_regist_info);
        // Binding fills every @BindView field from the layout inflated just above, so the layout
        // must be set first; the fields are null before this call, so setText on titleNameText has
        // to come after it.
        ButterKnife.bind(this);
        titleNameText.setText("商家注册");
        // Makes the status bar transparent and switches it to a dark font.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // The presenter gets this activity and a new RegistInfoView; bind() here and unbind() in
        // onDestroy form a pair that must stay together.
        presenter = new RegistInfoPresenter(this, new RegistInfoView());
        // 注册presenter事件
        presenter.bind();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is non-null here, because onCreate always assigns it before any other method
        // can run.
        presenter.unbind();

    }

    @OnClick({R.id.back_img_btn, R.id.regist_logo_view, R.id.regist_loca_text, R.id.regist_type_select_btn, R.id.regist_btn})
    public void onViewClicked(View view) {
        // Each of the five ids listed in @OnClick maps to one action; only the back button is
        // handled in the activity itself, and the other four are delegated to the presenter.
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.regist_logo_view:
                presenter.onLogoImg();
                break;
            case R.id.regist_loca_text:
                presenter.onSelectLocation();
                break;
            case R.id.regist_type_select_btn:
                presenter.onSelectType();
                break;
            case R.id.regist_btn:
                presenter.onNext();
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picker result for request code 201; any resultCode other than RESULT_OK is
        // ignored.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            if (data != null) {
                // Only the first selected path is used as the crop source.
                List<String> pList = Matisse.obtainPathResult(data);

                // The crop always writes to the same file, store_logo.jpg, in the app's external
                // Downloads directory, so each new crop replaces the previous one.
                Uri destinationUri = Uri.fromFile(
                        new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                                , "store_logo.jpg"));

                // Hides the bottom controls, the crop frame and the grid, tints the toolbar and
                // status bar with colorAccent, and dims the area outside a circle over the crop
                // area.
                UCrop.Options options = new UCrop.Options();

                options.setHideBottomControls(true);
                options.setShowCropFrame(false);
                options.setShowCropGrid(false);
                options.setToolbarColor(ContextCompat.getColor(this, R.color.colorAccent));
                options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorAccent));

                options.setCircleDimmedLayer(true);
                LogUtils.i("文件是否存在：" + FileUtils.isFileExists(pList.get(0)));

                // Forces a 1:1 crop scaled down to at most 300 by 300 pixels; UCrop reports back
                // to this activity with UCrop.REQUEST_CROP, which the next block handles.
                UCrop.of(Uri.fromFile(new File(pList.get(0))), destinationUri)
                        .withAspectRatio(1, 1)
                        .withOptions(options)
                        .withMaxResultSize(300, 300)
                        .start(this);

            } else {
                LogUtils.e("没有选中图片或者图片选择失败");
            }
        }
        // A separate if rather than else-if, because the crop result arrives in a later call with
        // its own request code; when data is null, this block is skipped.
        if (requestCode == UCrop.REQUEST_CROP && data != null) {
            final Uri resultUri = UCrop.getOutput(data);
            // A non-null output URI means a cropped file exists, and its file path (not the URI)
            // goes to the presenter; a null output with RESULT_ERROR shows a toast, and any other
            // null case does nothing.
            if (resultUri != null) {
                String path = resultUri.getPath();
                presenter.setImages(path);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                ToastUtils.showShort("图片裁剪失败");
            }
        }
    }


}
