/*
 * Connects IndexFragment's view fields to views inside an inflated root and routes back-button
 * clicks to onViewClicked, then undoes both in unbind. The constructor must run on the inflated
 * root before the fragment uses its fields. unbind may run once only: it nulls target, so a second
 * call throws.
 */
package com.elnelia.merchant_platform.core.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind uses null here as its "already cleared" marker.
   */
  public IndexFragment target;

  /**
   * Keeps the back button apart from the fragment field, so unbind can still detach its listener
   * after target.backImgBtn is nulled.
   */
  public View viewBackImgBtn;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the root has no view with this id; the message string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change of view type fails
    // at bind time.
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    viewBackImgBtn = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each of these lookups throws if the id is missing or the view has another type.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.imgMsg, "field 'imgMsg'", ImageView.class);
    target.noneLayout = Utils.findRequiredViewAsType(source, R.id.noneLayout, "field 'noneLayout'", RelativeLayout.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields that may belong to a new
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.imgMsg = null;
    target.noneLayout = null;
    target.msgLayout = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    viewBackImgBtn.setOnClickListener(null);
    viewBackImgBtn = null;
  }
}
