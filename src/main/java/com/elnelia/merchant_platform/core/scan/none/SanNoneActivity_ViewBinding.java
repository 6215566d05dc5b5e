/*
 * Binds the SanNoneActivity layout to the activity's three view fields. It attaches a debounced
 * click listener to the back image that calls the activity's no-argument onViewClicked. The back
 * view is kept in a field of its own, so unbind can remove that listener after nulling the
 * activity's fields. A second unbind throws.
 */
package com.elnelia.merchant_platform.core.scan.none;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class SanNoneActivity_ViewBinding implements Unbinder {
  public SanNoneActivity target;

  /**
   * Kept so unbind can detach the click listener once target's backImgBtn is already null.
   */
  public View backImgBtnView;

  @UiThread
  public SanNoneActivity_ViewBinding(final SanNoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if backImgBtn is missing from source, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, matching the activity's method signature.
        target.onViewClicked();
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    // rightBtn is bound without any click handler.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SanNoneActivity target = this.target;
    // A repeated unbind is rejected because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;

    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
