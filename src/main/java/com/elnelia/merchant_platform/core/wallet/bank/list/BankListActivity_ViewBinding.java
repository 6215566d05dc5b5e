/*
 * Connects BankListActivity's annotated fields to the views inside a given root view. For the four
 * clickable views, it also stores the view and installs a click listener that forwards to
 * onViewClicked. unbind reverses both steps: it nulls the activity's view fields, detaches the
 * listeners and drops the target. A second unbind call throws.
 */
package com.elnelia.merchant_platform.core.wallet.bank.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.RoundImageView;

public class BankListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Set to null there, which is how a repeated unbind is
   * detected.
   */
  public BankListActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners afterwards.
   */
  public View backImgBtnView;
  public View bindBtnView;
  public View unbindBtnView;
  public View createCardBtnView;

  @UiThread
  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from source. A layout
    // missing one of these views therefore fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and reports the field name if it is not.
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // The debouncing listener drops a click that arrives before the previous click's dispatch has
    // been released on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and type-checked in one step and are not stored in
    // this class.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onViewClicked'");
    target.bindBtn = Utils.castView(view, R.id.bind_btn, "field 'bindBtn'", TextView.class);
    bindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unbind_btn, "field 'unbindBtn' and method 'onViewClicked'");
    target.unbindBtn = Utils.castView(view, R.id.unbind_btn, "field 'unbindBtn'", TextView.class);
    unbindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bankImage = Utils.findRequiredViewAsType(source, R.id.bank_image, "field 'bankImage'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.create_card_btn, "field 'createCardBtn' and method 'onViewClicked'");
    target.createCardBtn = Utils.castView(view, R.id.create_card_btn, "field 'createCardBtn'", ConstraintLayout.class);
    createCardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBindLayout = Utils.findRequiredViewAsType(source, R.id.card_bind_layout, "field 'cardBindLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    // Unbinding twice is rejected with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding reports itself as released even
    // while the rest of the cleanup runs.
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.bindBtn = null;
    target.unbindBtn = null;
    target.recyclerView = null;
    target.bankImage = null;
    target.createCardBtn = null;
    target.cardBindLayout = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener,
    // which captured target.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;
    unbindBtnView.setOnClickListener(null);
    unbindBtnView = null;
    createCardBtnView.setOnClickListener(null);
    createCardBtnView = null;
  }
}
