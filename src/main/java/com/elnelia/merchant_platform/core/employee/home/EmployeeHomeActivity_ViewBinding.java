/*
 * Connects EmployeeHomeActivity's annotated fields to the views under a given root view. The
 * constructor looks up each id, checks that the view has the field's type and assigns it. It also
 * gives the back button a debounced click listener that calls the activity's onViewClicked. unbind
 * reverses this: it nulls every field and removes the listener. It can succeed only once, because
 * it clears the stored target first.
 */
package com.elnelia.merchant_platform.core.employee.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnelia.merchant_platform.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One binding object serves one activity instance, and the only state it keeps is that target and
 * the clicked view.
 */
public class EmployeeHomeActivity_ViewBinding implements Unbinder {
  public EmployeeHomeActivity target;

  /**
   * The back button view is kept here so unbind can detach its listener even after the activity's
   * field has been nulled.
   */
  public View backImgClickView;

  @UiThread
  public EmployeeHomeActivity_ViewBinding(final EmployeeHomeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an error built from this description if the layout lacks the
    // id, so a renamed id in the XML breaks here, not later.
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    backImgClickView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each of these lookups both finds the view and casts it to the named class, failing if the id
    // is missing or the type differs.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.sectionText = Utils.findRequiredViewAsType(source, R.id.sectionText, "field 'sectionText'", TextView.class);
    target.timeBtn = Utils.findRequiredViewAsType(source, R.id.timeBtn, "field 'timeBtn'", TextView.class);
    target.employeeTitleLayout = Utils.findRequiredViewAsType(source, R.id.employeeTitleLayout, "field 'employeeTitleLayout'", ConstraintLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.itemBtn1 = Utils.findRequiredViewAsType(source, R.id.itemBtn1, "field 'itemBtn1'", RelativeLayout.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.itemBtn2 = Utils.findRequiredViewAsType(source, R.id.itemBtn2, "field 'itemBtn2'", RelativeLayout.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.itemBtn3 = Utils.findRequiredViewAsType(source, R.id.itemBtn3, "field 'itemBtn3'", RelativeLayout.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.itemBtn4 = Utils.findRequiredViewAsType(source, R.id.itemBtn4, "field 'itemBtn4'", RelativeLayout.class);
    target.employeeContentLayout = Utils.findRequiredViewAsType(source, R.id.employeeContentLayout, "field 'employeeContentLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeHomeActivity target = this.target;
    // A second unbind sees the target already null and throws, not silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a failure part-way still marks the binding as
    // used.
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.headImage = null;
    target.nameText = null;
    target.sectionText = null;
    target.timeBtn = null;
    target.employeeTitleLayout = null;
    target.image1 = null;
    target.text1 = null;
    target.itemBtn1 = null;
    target.image2 = null;
    target.text2 = null;
    target.itemBtn2 = null;
    target.image3 = null;
    target.text3 = null;
    target.itemBtn3 = null;
    target.image4 = null;
    target.text4 = null;
    target.itemBtn4 = null;
    target.employeeContentLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity, which would
    // otherwise keep it reachable through the view.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
  }
}
