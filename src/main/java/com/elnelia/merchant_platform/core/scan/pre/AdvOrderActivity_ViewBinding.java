/*
 * Connects AdvOrderActivity to its layout. The constructor looks up each view by id, stores it in
 * the matching public field and attaches click listeners that forward to onViewClicked. It keeps
 * the two clickable views so that unbind can detach them later. unbind undoes this once, and a
 * second call throws.
 */
package com.elnelia.merchant_platform.core.scan.pre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class AdvOrderActivity_ViewBinding implements Unbinder {
  public AdvOrderActivity target;

  /**
   * This field exists only so that unbind can remove the listener; payBtnView serves the same
   * purpose.
   */
  public View backImgBtnView;

  public View payBtnView;

  @UiThread
  public AdvOrderActivity_ViewBinding(final AdvOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has another type, so a layout mismatch fails here at once.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The listener calls onViewClicked on the
    // final constructor parameter, not on the field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.valueText = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'valueText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so any later unbind hits the null check above and
    // throws instead of touching fields that are already null.
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.recyclerView = null;
    target.text = null;
    target.valueText = null;
    target.payBtn = null;
    target.bottomLayout = null;

    // Removing the listeners drops the views' references to the activity, which they held through
    // the anonymous listeners.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
