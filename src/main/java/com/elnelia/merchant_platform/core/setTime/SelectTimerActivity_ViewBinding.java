/*
 * Connects SelectTimerActivity's eleven view fields to the views under a layout root. Cancel,
 * confirm, set time, unset time and the two time rows get debounced click listeners that all call
 * onViewClicked. Those six clickable views are kept in fields of their own so that unbind, after
 * nulling the target's fields, can remove their listeners. unbind may run only once.
 */
package com.elnelia.merchant_platform.core.setTime;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class SelectTimerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  public SelectTimerActivity target;

  /**
   * The six clickable views are kept here only so unbind can detach their listeners.
   */
  public View viewCancelBtn;

  public View viewConfirmBtn;

  public View viewSetTimeBtn;

  public View viewUnsetTimeBtn;

  public View viewStartTimeLayout;

  public View viewEndTimeLayout;

  @UiThread
  public SelectTimerActivity_ViewBinding(final SelectTimerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, using the description string
    // in the message.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is stored on the target.
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    viewCancelBtn = view;
    // Debounced, so a quick double tap on cancel or confirm is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm is wired the same way, so a fast double tap sends one request through the presenter,
    // not two.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setTimeBtn, "field 'setTimeBtn' and method 'onViewClicked'");
    target.setTimeBtn = Utils.castView(view, R.id.setTimeBtn, "field 'setTimeBtn'", TextView.class);
    viewSetTimeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unsetTimeBtn, "field 'unsetTimeBtn' and method 'onViewClicked'");
    target.unsetTimeBtn = Utils.castView(view, R.id.unsetTimeBtn, "field 'unsetTimeBtn'", TextView.class);
    viewUnsetTimeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and arrow views get no listener of their own; clicks are handled by the row layouts
    // bound after them.
    target.time1Text = Utils.findRequiredViewAsType(source, R.id.time1Text, "field 'time1Text'", TextView.class);
    // arrow1View is taken from id arrow1View1, not arrow1View.
    target.arrow1View = Utils.findRequiredViewAsType(source, R.id.arrow1View1, "field 'arrow1View'", ImageView.class);
    // Clicking this row makes the presenter open the picker for the start time.
    view = Utils.findRequiredView(source, R.id.startTimeLayout, "field 'startTimeLayout' and method 'onViewClicked'");
    target.startTimeLayout = Utils.castView(view, R.id.startTimeLayout, "field 'startTimeLayout'", RelativeLayout.class);
    viewStartTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shows the end time; the presenter hides its row when the no-end-time option is chosen.
    target.time2Text = Utils.findRequiredViewAsType(source, R.id.time2Text, "field 'time2Text'", TextView.class);
    // arrow2View is taken from id arrow1View.
    target.arrow2View = Utils.findRequiredViewAsType(source, R.id.arrow1View, "field 'arrow2View'", ImageView.class);
    // Clicking this row makes the presenter open the picker for the end time.
    view = Utils.findRequiredView(source, R.id.endTimeLayout, "field 'endTimeLayout' and method 'onViewClicked'");
    target.endTimeLayout = Utils.castView(view, R.id.endTimeLayout, "field 'endTimeLayout'", RelativeLayout.class);
    viewEndTimeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dialogView is bound as a field only, with no click handling.
    target.dialogView = Utils.findRequiredViewAsType(source, R.id.dialogView, "field 'dialogView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields lets the activity's views be released even if the activity
    // object outlives them.
    target.cancelBtn = null;
    target.confirmBtn = null;
    target.setTimeBtn = null;
    target.unsetTimeBtn = null;
    target.time1Text = null;
    target.arrow1View = null;
    target.startTimeLayout = null;
    target.time2Text = null;
    target.arrow2View = null;
    target.endTimeLayout = null;
    target.dialogView = null;

    // Each kept view loses its listener, so later clicks can no longer reach a released activity.
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
    viewSetTimeBtn.setOnClickListener(null);
    viewSetTimeBtn = null;
    viewUnsetTimeBtn.setOnClickListener(null);
    viewUnsetTimeBtn = null;
    viewStartTimeLayout.setOnClickListener(null);
    viewStartTimeLayout = null;
    viewEndTimeLayout.setOnClickListener(null);
    viewEndTimeLayout = null;
  }
}
