/*
 * Screen for adding a goods spec: onCreate inflates the layout, binds the annotated view fields,
 * styles the status bar, sets the title and creates the presenter with this activity and a new
 * AddGoodsSizeView before calling bind(). Image picker results come back through onActivityResult,
 * which passes the picked file paths to presenter.setImage. Clicks reach onViewClicked, which
 * closes the screen for the back button and hands the draft and add buttons to the presenter. Both
 * callbacks use the presenter, so they depend on onCreate having run first.
 */
package com.elnelia.merchant_platform.core.goods.size;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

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

@Route(path = "/goto/add/goods/size/act")
public class AddGoodsSizeActivity extends BaseActivity {
    /**
     * Assigned only in onCreate; it stays null until then.
     */
    public AddGoodsSizePresenter presenter;
    @BindView(R.id.back_img_btn)
    public ImageView backImgBtn;
    @BindView(R.id.title_name_text)
    public TextView titleNameText;
    @BindView(R.id.right_btn)
    public TextView rightBtn;
    @BindView(R.id.select_value_text)
    public TextView selectValueText;
    @BindView(R.id.arrow_view)
    public ImageView arrowView;
    @BindView(R.id.select_btn)
    public RelativeLayout selectBtn;
    @BindView(R.id.line_view)
    public View lineView;
    @BindView(R.id.size_layout)
    public RecyclerView sizeLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.add_draft_btn)
    public TextView addDraftBtn;
    @BindView(R.id.add_btn)
    public TextView addBtn;
    @BindView(R.id.bottom_layout)
    public ConstraintLayout bottomLayout;
    @BindView(R.id.continue_add_btn)
    public TextView continueAddBtn;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200: image picker request, -1: RESULT_OK
        if (requestCode == 200 && -1 == resultCode) {
            if (data != null) {
                // Matisse reads the file paths of the picked items from the result intent, and the
                // list goes to the presenter as returned.
                List<String> imagePathList = Matisse.obtainPathResult(data);
                presenter.setImage(imagePathList);
            } else {
                LogUtils.e("没有选中图片或者图片选择失败");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_goods_size_act);
        // Must come after setContentView, because binding looks up views in the inflated layout;
        // it fills the @BindView fields and installs the listeners that call onViewClicked.
        ButterKnife.bind(this);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        titleNameText.setText("添加商品规格");
        // Views are already bound at this point, so the presenter can use the public view fields
        // as soon as bind() runs.
        presenter = new AddGoodsSizePresenter(this, new AddGoodsSizeView());
        presenter.bind();
    }

    @OnClick({R.id.back_img_btn, R.id.select_btn, R.id.continue_add_btn, R.id.add_draft_btn, R.id.add_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        // Dispatch is by view id. An id that matches no branch below, such as select_btn,
        // continue_add_btn or right_btn, returns without any action.
        int viewId = view.getId();
        if (viewId == R.id.back_img_btn) {
            finish();
        } else if (viewId == R.id.add_draft_btn) {
            presenter.onDraft();
        } else if (viewId == R.id.add_btn) {
            presenter.onRight();
        }
    }

}
