/*
 * Connects SingleAddFragment's view fields and click handler to the inflated layout, and undoes
 * that link on unbind. The constructor looks up each id in the source view, casts it to the
 * field's type and assigns it straight to the fragment's public field. Five clickable views also
 * get a debouncing click listener that calls onViewClicked, and they are kept in their own fields.
 * unbind later uses those fields to remove the listeners, then drops every reference.
 * ButterKnife.bind in the fragment creates this object, and the fragment calls unbind in
 * onDestroyView.
 */
package com.elnelia.merchant_platform.core.goods.add.fg.item1;

import android.view.View;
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
import com.elnelia.merchant_platform.widget.CashierEditText;
import com.elnelia.merchant_platform.widget.MyEditText;

public class SingleAddFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  public SingleAddFragment target;

  /**
   * The five View fields keep the clickable views so unbind can detach their listeners even after
   * the target's fields are nulled.
   */
  public View goodsCodeBtnView;

  public View scanQrView;

  public View addTypeTextView;

  public View addDraftBtnView;

  public View addBtnView;

  @UiThread
  public SingleAddFragment_ViewBinding(final SingleAddFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is first found untyped so the same reference can be
    // cast into the field, stored locally and given a listener.
    View view;
    target.goodsCodeImage = Utils.findRequiredViewAsType(source, R.id.goods_code_image, "field 'goodsCodeImage'", ImageView.class);
    target.goodsCodeEdit = Utils.findRequiredViewAsType(source, R.id.goods_code_edit, "field 'goodsCodeEdit'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.goods_code_btn, "field 'goodsCodeBtn' and method 'onViewClicked'");
    target.goodsCodeBtn = Utils.castView(view, R.id.goods_code_btn, "field 'goodsCodeBtn'", TextView.class);
    goodsCodeBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once. The listener captures the final
    // target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Separator views such as goodsLine2 stay plain View, so no cast is needed and
    // findRequiredView is used instead of findRequiredViewAsType.
    target.goodsLine2 = Utils.findRequiredView(source, R.id.goods_line2, "field 'goodsLine2'");
    target.addPriceText = Utils.findRequiredViewAsType(source, R.id.add_price_text, "field 'addPriceText'", CashierEditText.class);
    target.goodsLine3 = Utils.findRequiredView(source, R.id.goods_line3, "field 'goodsLine3'");
    target.addTypeEdt = Utils.findRequiredViewAsType(source, R.id.add_type_edt, "field 'addTypeEdt'", MyEditText.class);
    target.goodsLine4 = Utils.findRequiredView(source, R.id.goods_line4, "field 'goodsLine4'");
    target.addSizeEdt = Utils.findRequiredViewAsType(source, R.id.add_size_edt, "field 'addSizeEdt'", MyEditText.class);
    target.goodsLine12 = Utils.findRequiredView(source, R.id.goods_line12, "field 'goodsLine12'");
    target.addCodeEdt = Utils.findRequiredViewAsType(source, R.id.add_code_edt, "field 'addCodeEdt'", MyEditText.class);
    // Same pattern as goodsCodeBtn: the scan image dispatches to onViewClicked, which sends it to
    // presenter.onScan.
    view = Utils.findRequiredView(source, R.id.scan_qr_image, "field 'scanQrImage' and method 'onViewClicked'");
    target.scanQrImage = Utils.castView(view, R.id.scan_qr_image, "field 'scanQrImage'", ImageView.class);
    scanQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsLine10 = Utils.findRequiredView(source, R.id.goods_line10, "field 'goodsLine10'");
    target.rCodeLayout = Utils.findRequiredViewAsType(source, R.id.r_code_layout, "field 'rCodeLayout'", ConstraintLayout.class);
    // The category text is clickable as well; onViewClicked maps it to presenter.onSelectCategory.
    view = Utils.findRequiredView(source, R.id.add_type_text, "field 'addTypeText' and method 'onViewClicked'");
    target.addTypeText = Utils.castView(view, R.id.add_type_text, "field 'addTypeText'", TextView.class);
    addTypeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addTypeArrowImg = Utils.findRequiredViewAsType(source, R.id.add_type_arrow_img, "field 'addTypeArrowImg'", ImageView.class);
    target.goodsLine11 = Utils.findRequiredView(source, R.id.goods_line11, "field 'goodsLine11'");
    target.rTypeLayout = Utils.findRequiredViewAsType(source, R.id.r_type_layout, "field 'rTypeLayout'", ConstraintLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'imgRecyclerView'", RecyclerView.class);
    target.contentHeightView = Utils.findRequiredViewAsType(source, R.id.content_height_view, "field 'contentHeightView'", ConstraintLayout.class);
    target.addContentText = Utils.findRequiredViewAsType(source, R.id.add_content_text, "field 'addContentText'", TextView.class);
    target.editLine1 = Utils.findRequiredView(source, R.id.edit_line1, "field 'editLine1'");
    target.addContentEdit = Utils.findRequiredViewAsType(source, R.id.add_content_edit, "field 'addContentEdit'", MyEditText.class);
    target.addPtoEdt = Utils.findRequiredViewAsType(source, R.id.add_pto_edt, "field 'addPtoEdt'", MyEditText.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'contentRecyclerView'", RecyclerView.class);
    target.addEditLayout = Utils.findRequiredViewAsType(source, R.id.add_edit_layout, "field 'addEditLayout'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The draft and confirm buttons are wired last among the clickable views; the fragment routes
    // them to onSaveDraft and onConfirm.
    view = Utils.findRequiredView(source, R.id.add_draft_btn, "field 'addDraftBtn' and method 'onViewClicked'");
    target.addDraftBtn = Utils.castView(view, R.id.add_draft_btn, "field 'addDraftBtn'", TextView.class);
    addDraftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottomLayout is the final lookup; if any earlier lookup throws, this and the later fields
    // stay unset.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleAddFragment target = this.target;
    // A second call finds target already null and throws, so callers must make sure they call
    // unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work so a repeated unbind hits the guard above, while the
    // local copy still lets the fields below be reset.
    this.target = null;

    // Nulling every field stops the fragment from holding views of a destroyed layout. Any access
    // after onDestroyView then fails with a null reference instead of touching stale views.
    target.goodsCodeImage = null;
    target.goodsCodeEdit = null;
    target.goodsCodeBtn = null;
    target.goodsLine2 = null;
    target.addPriceText = null;
    target.goodsLine3 = null;
    target.addTypeEdt = null;
    target.goodsLine4 = null;
    target.addSizeEdt = null;
    target.goodsLine12 = null;
    target.addCodeEdt = null;
    target.scanQrImage = null;
    target.goodsLine10 = null;
    target.rCodeLayout = null;
    target.addTypeText = null;
    target.addTypeArrowImg = null;
    target.goodsLine11 = null;
    target.rTypeLayout = null;
    target.img1 = null;
    target.imgRecyclerView = null;
    target.contentHeightView = null;
    target.addContentText = null;
    target.editLine1 = null;
    target.addContentEdit = null;
    target.addPtoEdt = null;
    target.contentRecyclerView = null;
    target.addEditLayout = null;
    target.scrollView = null;
    target.addDraftBtn = null;
    target.addBtn = null;
    target.bottomLayout = null;

    // Removing each listener breaks the link from the views back to the fragment through the
    // captured target. The stored view fields are then cleared too, leaving this object with no
    // references.
    goodsCodeBtnView.setOnClickListener(null);
    goodsCodeBtnView = null;
    scanQrView.setOnClickListener(null);
    scanQrView = null;
    addTypeTextView.setOnClickListener(null);
    addTypeTextView = null;
    addDraftBtnView.setOnClickListener(null);
    addDraftBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
