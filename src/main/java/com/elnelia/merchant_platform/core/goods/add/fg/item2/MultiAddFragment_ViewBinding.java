/*
 * Binds MultiAddFragment's @BindView fields and @OnClick handlers to the views of an inflated
 * layout; ButterKnife.bind finds this class by the fragment's class name plus _ViewBinding and
 * runs its constructor. Each lookup names its field, so a missing or wrongly typed view fails with
 * a message saying which one. The three clickable views are kept in fields because unbind needs
 * them to detach listeners after the fragment's own fields are nulled. unbind reverses the binding
 * and can run only once per instance.
 */
package com.elnelia.merchant_platform.core.goods.add.fg.item2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.MyEditText;

public class MultiAddFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks a binding already cleared.
   */
  public MultiAddFragment target;

  /**
   * Click sources kept only so that unbind can remove their listeners.
   */
  public View goodsCodeBtnView;
  public View rTypeLayoutView;
  public View addBtnView;

  /**
   * Each required view is fetched from source and cast, and ButterKnife throws
   * IllegalStateException naming the field if the view is absent or of the wrong type.
   */
  @UiThread
  public MultiAddFragment_ViewBinding(final MultiAddFragment target, View source) {
    this.target = target;

    View view;
    target.goodsCodeImage = Utils.findRequiredViewAsType(source, R.id.goods_code_image, "field 'goodsCodeImage'", ImageView.class);
    target.goodsCodeEdit = Utils.findRequiredViewAsType(source, R.id.goods_code_edit, "field 'goodsCodeEdit'", MyEditText.class);
    // The description names both the field and the handler, so a failure points at both bindings.
    view = Utils.findRequiredView(source, R.id.goods_code_btn, "field 'goodsCodeBtn' and method 'onViewClicked'");
    target.goodsCodeBtn = Utils.castView(view, R.id.goods_code_btn, "field 'goodsCodeBtn'", TextView.class);
    goodsCodeBtnView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsLine2 = Utils.findRequiredView(source, R.id.goods_line_2, "field 'goodsLine2'");
    target.addTypeEdt = Utils.findRequiredViewAsType(source, R.id.add_type_edt, "field 'addTypeEdt'", MyEditText.class);
    target.goodsLine4 = Utils.findRequiredView(source, R.id.goods_line_4, "field 'goodsLine4'");
    target.addTypeText = Utils.findRequiredViewAsType(source, R.id.add_type_text, "field 'addTypeText'", TextView.class);
    target.addTypeArrowImg = Utils.findRequiredViewAsType(source, R.id.add_type_arrow_img, "field 'addTypeArrowImg'", ImageView.class);
    target.goodsLine11 = Utils.findRequiredView(source, R.id.goods_line_11, "field 'goodsLine11'");
    view = Utils.findRequiredView(source, R.id.r_type_layout, "field 'rTypeLayout' and method 'onViewClicked'");
    target.rTypeLayout = Utils.castView(view, R.id.r_type_layout, "field 'rTypeLayout'", ConstraintLayout.class);
    rTypeLayoutView = view;
    // Routes to the no-argument onViewClicked, unlike the other two listeners, so the fragment's
    // switch never sees r_type_layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.addSizeText = Utils.findRequiredViewAsType(source, R.id.add_size_text, "field 'addSizeText'", TextView.class);
    target.addSizeArrowImg = Utils.findRequiredViewAsType(source, R.id.add_size_arrow_img, "field 'addSizeArrowImg'", ImageView.class);
    target.goodsLine12 = Utils.findRequiredView(source, R.id.goods_line_12, "field 'goodsLine12'");
    target.rSizeLayout = Utils.findRequiredViewAsType(source, R.id.r_size_layout, "field 'rSizeLayout'", ConstraintLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'imgRecyclerView'", RecyclerView.class);
    target.contentHeightView = Utils.findRequiredViewAsType(source, R.id.content_height_view, "field 'contentHeightView'", ConstraintLayout.class);
    target.addContentText = Utils.findRequiredViewAsType(source, R.id.add_content_text, "field 'addContentText'", TextView.class);
    target.editLine1 = Utils.findRequiredView(source, R.id.edit_line_1, "field 'editLine1'");
    target.addContentEdit = Utils.findRequiredViewAsType(source, R.id.add_content_edit, "field 'addContentEdit'", MyEditText.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    target.addEditLayout = Utils.findRequiredViewAsType(source, R.id.add_edit_layout, "field 'addEditLayout'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiAddFragment target = this.target;
    // A second call finds target null and throws, because target is cleared before any other
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no view references after unbind.
    target.goodsCodeImage = null;
    target.goodsCodeEdit = null;
    target.goodsCodeBtn = null;
    target.goodsLine2 = null;
    target.addTypeEdt = null;
    target.goodsLine4 = null;
    target.addTypeText = null;
    target.addTypeArrowImg = null;
    target.goodsLine11 = null;
    target.rTypeLayout = null;
    target.addSizeText = null;
    target.addSizeArrowImg = null;
    target.goodsLine12 = null;
    target.rSizeLayout = null;
    target.img1 = null;
    target.imgRecyclerView = null;
    target.contentHeightView = null;
    target.addContentText = null;
    target.editLine1 = null;
    target.addContentEdit = null;
    target.contentRecyclerView = null;
    target.addEditLayout = null;
    target.scrollView = null;
    target.addBtn = null;
    target.layoutBottom = null;

    // Listeners are removed through the stored views, since the fragment's fields were just
    // nulled.
    goodsCodeBtnView.setOnClickListener(null);
    goodsCodeBtnView = null;
    rTypeLayoutView.setOnClickListener(null);
    rTypeLayoutView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
