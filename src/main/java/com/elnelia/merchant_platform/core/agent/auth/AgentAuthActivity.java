/*
 * Runs the store authentication screen. onCreate inflates the layout, binds the views through
 * ButterKnife, styles the status bar, and then creates and binds an AgentAuthPresenter, which
 * handles the later user actions. Picked images come back through onActivityResult as Matisse path
 * lists and go to the presenter tagged with a slot number. Confirm hands submission to the
 * presenter, and onDestroy unbinds it.
 */
package com.elnelia.merchant_platform.core.agent.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

import com.blankj.utilcode.util.LogUtils;
import com.zhihu.matisse.Matisse;

import java.util.List;

/**
 * This route path lets other screens open the activity through ARouter instead of by class
 * reference.
 */
@Route(path = "/goto/store/auth/act")
public class AgentAuthActivity extends BaseActivity {

    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.store_image)
    public ImageView storeImage;
    @BindView(R.id.store_name_text)
    public TextView storeNameText;
    @BindView(R.id.create_time_text)
    public TextView createTimeText;
    @BindView(R.id.content_layout)
    public FrameLayout contentLayout;
    @BindView(R.id.confirm_btn)
    public TextView confirmBtn;

    /**
     * The presenter is assigned in onCreate, so onActivityResult, the click handler and onDestroy
     * all rely on onCreate having run first.
     */
    public AgentAuthPresenter presenter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果：204 对应第1张图片，203 对应第2张图片
        if (requestCode == 204 && RESULT_OK == resultCode) {
            // 判断是否有数据返回，data中有数据就提取出来
            if (null != data) {
                // Matisse.obtainPathResult turns the returned Intent into local file paths, and
                // the whole list is passed on with slot 1.
                List<String> imageList = Matisse.obtainPathResult(data);
                presenter.setImageLocal(imageList, 1);
            } else {
                // A null Intent with RESULT_OK is only logged. A cancelled pick, or any other
                // request code, falls through with nothing done.
                LogUtils.e("没有选中图片或者图片选择失败");
            }
        } else if (requestCode == 203 && RESULT_OK == resultCode) {
            // 判断是否有数据返回，data中有数据就提取出来
            if (null != data) {
                List<String> imageList = Matisse.obtainPathResult(data);
                presenter.setImageLocal(imageList, 2);
            } else {
                LogUtils.e("没有选中图片或者图片选择失败");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_auth);
        // This must follow setContentView, because the binding looks up every annotated id and
        // throws if one is missing from the layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)
                .init();

        // The presenter is built after binding, so the view fields are already set when it is
        // created and bound.
        presenter = new AgentAuthPresenter(this, new AgentAuthView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }

    @OnClick({R.id.back_img_btn, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick are routed here.
        switch (view.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.confirm_btn:
                presenter.onConfirm();
                break;
        }
    }
}
