/*
 * Hosts the single-goods entry form and forwards almost every action to SingleAddPresenter.
 * onCreateView inflates the layout, binds views through ButterKnife, then builds the presenter and
 * calls bind. Public methods, click handling and picker results all delegate to that presenter.
 * The presenter exists only after onCreateView, so setGoodsCodeAndLoadDetail, applyQrCode and
 * setGoodsId must not be called before the view is created.
 */
package com.elnelia.merchant_platform.core.goods.add.fg.item1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.CashierEditText;
import com.elnelia.merchant_platform.widget.MyEditText;

import com.blankj.utilcode.util.LogUtils;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class SingleAddFragment extends Fragment {
    /**
     * Created in onCreateView and released with unbind in onDestroy; it is not recreated in
     * between.
     */
    public SingleAddPresenter presenter;
    /**
     * Holds the result of ButterKnife.bind; onDestroyView clears it after unbinding so a second
     * unbind is never attempted.
     */
    private Unbinder unbinder;

    /**
     * The view fields are public and filled directly by SingleAddFragment_ViewBinding, so they
     * must not be made private.
     */
    @BindView(R.id.goods_code_image)
    public ImageView goodsCodeImage;
    @BindView(R.id.goods_code_edit)
    public MyEditText goodsCodeEdit;
    @BindView(R.id.goods_code_btn)
    public TextView goodsCodeBtn;
    @BindView(R.id.goods_line2)
    public View goodsLine2;
    @BindView(R.id.add_price_text)
    public CashierEditText addPriceText;
    @BindView(R.id.goods_line3)
    public View goodsLine3;
    @BindView(R.id.add_type_edt)
    public MyEditText addTypeEdt;
    @BindView(R.id.goods_line4)
    public View goodsLine4;
    @BindView(R.id.add_size_edt)
    public MyEditText addSizeEdt;
    @BindView(R.id.goods_line12)
    public View goodsLine12;
    @BindView(R.id.add_code_edt)
    public MyEditText addCodeEdt;
    @BindView(R.id.scan_qr_image)
    public ImageView scanQrImage;
    @BindView(R.id.goods_line10)
    public View goodsLine10;
    @BindView(R.id.r_code_layout)
    public ConstraintLayout rCodeLayout;
    @BindView(R.id.add_type_text)
    public TextView addTypeText;
    @BindView(R.id.add_type_arrow_img)
    public ImageView addTypeArrowImg;
    @BindView(R.id.goods_line11)
    public View goodsLine11;
    @BindView(R.id.r_type_layout)
    public ConstraintLayout rTypeLayout;
    @BindView(R.id.img_1)
    public ImageView img1;
    @BindView(R.id.img_recycler_view)
    public RecyclerView imgRecyclerView;
    @BindView(R.id.content_height_view)
    public ConstraintLayout contentHeightView;
    @BindView(R.id.add_content_text)
    public TextView addContentText;
    @BindView(R.id.edit_line1)
    public View editLine1;
    @BindView(R.id.add_content_edit)
    public MyEditText addContentEdit;
    @BindView(R.id.add_pto_edt)
    public MyEditText addPtoEdt;
    @BindView(R.id.content_recycler_view)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.add_edit_layout)
    public ConstraintLayout addEditLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.add_draft_btn)
    public TextView addDraftBtn;
    @BindView(R.id.add_btn)
    public TextView addBtn;
    @BindView(R.id.bottom_layout)
    public ConstraintLayout bottomLayout;

    public static SingleAddFragment newInstance() {
        return new SingleAddFragment();
    }

    /**
     * 设置商品码，并根据商品id请求商品详情
     */
    public void setGoodsCodeAndLoadDetail(String code, String goodsId) {
        goodsCodeEdit.setText(code);
        // The detail request goes out after the code text is set; 2 is passed through to
        // goodsDetailReq unchanged.
        presenter.goodsDetailReq(goodsId, 2);
    }

    public void applyQrCode(String qrCode) {
        // Hands the QR string to the presenter without touching any view here.
        presenter.setQrCode(qrCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each of the three request codes sends the picked paths to a different presenter setter:
        // 202 to setImages, 204 to setDescImages, 203 to setImages2. Any other code, or a result
        // other than RESULT_OK, is ignored.
        if (requestCode == 202 && Activity.RESULT_OK == resultCode) {
            //传图片地址
            if (data != null) {
                // Matisse.obtainPathResult reads the chosen file paths from the returned Intent.
                List<String> resultImgs = Matisse.obtainPathResult(data);
                presenter.setImages(resultImgs);
            } else {
                // With no Intent there are no paths to pass on, so the presenter is left unchanged
                // and only an error is logged.
                LogUtils.e("没有选中图片或者图片选择失败");
            }
        } else if (requestCode == 204 && Activity.RESULT_OK == resultCode) {
            //传图片地址
            if (data != null) {
                List<String> resultImgs = Matisse.obtainPathResult(data);
                presenter.setDescImages(resultImgs);
            } else {
                LogUtils.e("没有选中图片或者图片选择失败");
            }
        } else  if (requestCode == 203 && Activity.RESULT_OK == resultCode) {
            //传图片地址
            if (data != null) {
                List<String> resultImgs = Matisse.obtainPathResult(data);
                presenter.setImages2(resultImgs);

            } else {
                LogUtils.e("没有选中图片或者图片选择失败");
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.merchant_fragment_single_add, container, false);
        // The binding must run before the presenter is built, because SingleAddPresenter receives
        // this fragment and the view fields are only filled once bind returns.
        unbinder = ButterKnife.bind(this, layoutView);
        presenter = new SingleAddPresenter(this, new SingleAddView());
        presenter.bind();
        return layoutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice, since the binding throws
        // IllegalStateException on a repeated call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter outlives the view and is unbound only when the fragment itself is
        // destroyed.
        presenter.unbind();
    }

    @OnClick({R.id.goods_code_btn, R.id.add_btn, R.id.add_draft_btn, R.id.scan_qr_image,R.id.add_type_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goods_code_btn:
                presenter.choosePlatform();
                break;
            case R.id.add_btn:
                presenter.onConfirm();
                break;
            case R.id.add_draft_btn:
                presenter.onSaveDraft();
                break;
            case R.id.scan_qr_image:
                presenter.onScan();
                break;
            case R.id.add_type_text://点击分组
                presenter.onSelectCategory();
                break;
        }
    }

    public void setGoodsId(String editGoodsId) {
        // Stores the id of the goods being edited in the presenter; no request is started here.
        presenter.setEditGoodsId(editGoodsId);
    }
}
