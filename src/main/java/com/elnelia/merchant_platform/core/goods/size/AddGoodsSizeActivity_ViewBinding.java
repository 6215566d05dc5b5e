/*
 * Binds the views of an AddGoodsSizeActivity layout and later releases them. The constructor looks
 * up each id in the source view, checks its type and stores it in the activity's public fields.
 * For the six clickable ids, it also keeps the view reference and installs a debouncing listener
 * that forwards the click to target.onViewClicked. unbind reverses this: it clears the stored
 * target, nulls every field, then removes and drops each listener. The expected order is one
 * constructor call and at most one unbind; a second unbind throws.
 */
package com.elnelia.merchant_platform.core.goods.size;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class AddGoodsSizeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  public AddGoodsSizeActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  public View backImgBtnView;

  public View selectBtnView;

  public View continueAddBtnView;

  public View addDraftBtnView;

  public View addBtnView;

  public View rightBtnView;

  @UiThread
  public AddGoodsSizeActivity_ViewBinding(final AddGoodsSizeActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable lookup, so it is reassigned before every listener
    // is set.
    View view;
    // A missing id fails the lookup, and the description string names the field and method in the
    // resulting error.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it, and reports the
    // field name if it is not.
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use a combined lookup and cast, and no reference to them is
    // kept here.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.selectValueText = Utils.findRequiredViewAsType(source, R.id.select_value_text, "field 'selectValueText'", TextView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrow_view, "field 'arrowView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.select_btn, "field 'selectBtn' and method 'onViewClicked'");
    target.selectBtn = Utils.castView(view, R.id.select_btn, "field 'selectBtn'", RelativeLayout.class);
    selectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a plain View, so no type check is made.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.sizeLayout = Utils.findRequiredViewAsType(source, R.id.size_layout, "field 'sizeLayout'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.add_draft_btn, "field 'addDraftBtn' and method 'onViewClicked'");
    target.addDraftBtn = Utils.castView(view, R.id.add_draft_btn, "field 'addDraftBtn'", TextView.class);
    addDraftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.continue_add_btn, "field 'continueAddBtn' and method 'onViewClicked'");
    target.continueAddBtn = Utils.castView(view, R.id.continue_add_btn, "field 'continueAddBtn'", TextView.class);
    continueAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGoodsSizeActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the guard above.
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.selectValueText = null;
    target.arrowView = null;
    target.selectBtn = null;
    target.lineView = null;
    target.sizeLayout = null;
    target.scrollView = null;
    target.addDraftBtn = null;
    target.addBtn = null;
    target.bottomLayout = null;
    target.continueAddBtn = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable after unbinding.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    selectBtnView.setOnClickListener(null);
    selectBtnView = null;
    addDraftBtnView.setOnClickListener(null);
    addDraftBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    continueAddBtnView.setOnClickListener(null);
    continueAddBtnView = null;
  }
}
