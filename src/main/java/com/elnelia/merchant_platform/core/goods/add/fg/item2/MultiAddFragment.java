/*
 * Fragment for a goods-adding screen that inflates its layout, binds its views with ButterKnife
 * and forwards clicks and image picker results to a MultiAddPresenter built over a new
 * MultiAddView. The presenter is created and bound in onCreateView and unbound in onDestroy, so
 * fillGoodsCode, applyGoodsId, the click handlers and onActivityResult need to run between those
 * two. Images chosen with Matisse come back through onActivityResult, where the request code picks
 * which presenter list receives the paths.
 */
package com.elnelia.merchant_platform.core.goods.add.fg.item2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.MyEditText;

import com.blankj.utilcode.util.LogUtils;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class MultiAddFragment extends Fragment
{

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.layout_bottom)
    public FrameLayout layoutBottom;
    @BindView(R.id.img_1)
    public ImageView img1;
    @BindView(R.id.img_recycler_view)
    public RecyclerView imgRecyclerView;
    @BindView(R.id.content_height_view)
    public ConstraintLayout contentHeightView;
    @BindView(R.id.add_content_text)
    public TextView addContentText;
    @BindView(R.id.edit_line_1)
    public View editLine1;
    @BindView(R.id.add_content_edit)
    public MyEditText addContentEdit;
    @BindView(R.id.content_recycler_view)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.add_btn)
    public TextView addBtn;
    @BindView(R.id.add_edit_layout)
    public ConstraintLayout addEditLayout;
    @BindView(R.id.goods_code_image)
    public ImageView goodsCodeImage;
    @BindView(R.id.goods_code_edit)
    public MyEditText goodsCodeEdit;
    @BindView(R.id.goods_code_btn)
    public TextView goodsCodeBtn;
    @BindView(R.id.goods_line_2)
    public View goodsLine2;
    @BindView(R.id.add_type_edt)
    public MyEditText addTypeEdt;
    @BindView(R.id.goods_line_4)
    public View goodsLine4;
    @BindView(R.id.add_type_text)
    public TextView addTypeText;
    @BindView(R.id.add_type_arrow_img)
    public ImageView addTypeArrowImg;
    @BindView(R.id.goods_line_11)
    public View goodsLine11;
    @BindView(R.id.r_type_layout)
    public ConstraintLayout rTypeLayout;
    @BindView(R.id.add_size_text)
    public TextView addSizeText;
    @BindView(R.id.add_size_arrow_img)
    public ImageView addSizeArrowImg;
    @BindView(R.id.goods_line_12)
    public View goodsLine12;
    @BindView(R.id.r_size_layout)
    public ConstraintLayout rSizeLayout;
        /**
         * Null until onCreateView assigns it.
         */
        public MultiAddPresenter presenter;

    public static MultiAddFragment newInstance() {
        return new MultiAddFragment();
    }

    /**
     * Shows appId in the goods-code field but requests the detail by physicalId, passing 2 through
     * unchanged.
     */
    public void fillGoodsCode(String appId, String physicalId) {
        goodsCodeEdit.setText(appId);
        presenter.goodsDetailReq(physicalId, 2);

    }


    /**
     * Request codes route picker results: 202 to setImages, 204 to setDescImages, 203 to
     * setImages2. A result other than RESULT_OK or any other code is ignored, and RESULT_OK with
     * null data is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 202 && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                // Matisse.obtainPathResult reads the chosen images' file paths out of the result
                // Intent.
                List<String> photos =
                        Matisse.obtainPathResult(data);
                presenter.setImages(photos);
            } else {
                LogUtils.e("没有选中图片或者图片选择失败");
            }
        } else if (requestCode == 204 && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                List<String> photos =
                        Matisse.obtainPathResult(data);
                presenter.setDescImages(photos);
            } else {
                LogUtils.e("没有选中图片或者图片选择失败");
            }
        } else if (requestCode == 203 && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                List<String> photos =
                        Matisse.obtainPathResult(data);
                presenter.setImages2(photos);
            } else {
                LogUtils.e("没有选中图片或者图片选择失败");
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_add_1, container, false);
        // Fills the @BindView fields through MultiAddFragment_ViewBinding, so the views are set
        // before the presenter below is created and bound.
        ButterKnife.bind(this, view);
        // Each onCreateView builds a fresh presenter over a fresh MultiAddView.
        presenter = new MultiAddPresenter(this, new MultiAddView());
        presenter.bind();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with presenter.bind() in onCreateView.
        presenter.unbind();

    }

    /**
     * Shared handler for two views; r_type_layout goes to the no-argument overload instead.
     */
    @OnClick({R.id.goods_code_btn, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_code_btn:
                presenter.onSelectGoods();
                break;
            case R.id.add_btn:
                presenter.onNextAdd();
                break;
        }
    }

    /**
     * Passes goodsId to the presenter unchanged.
     */
    public void applyGoodsId(String goodsId) {
        presenter.setEditGoodsId(goodsId);

    }

    @OnClick(R.id.r_type_layout)
    public void onViewClicked() {
        presenter.onSelectCategory();
    }
}
