/*
 * Connects EmployeeMangerActivity to its layout: the constructor looks up each annotated view id
 * in the source view, casts it to the field's type and stores it on the activity. It also puts a
 * debounced click listener on the back button that calls onViewClicked. unbind reverses this
 * exactly once, nulling every field and removing that listener.
 */
package com.elnelia.merchant_platform.core.employee.manage;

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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class EmployeeMangerActivity_ViewBinding implements Unbinder {
  public EmployeeMangerActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  public View backImgBtnView;

  @UiThread
  public EmployeeMangerActivity_ViewBinding(final EmployeeMangerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, naming
    // both the field and the click method tied to it.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so a quick double tap
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.allEmployee = Utils.findRequiredViewAsType(source, R.id.all_employee, "field 'allEmployee'", TextView.class);
    target.onlineEmployee = Utils.findRequiredViewAsType(source, R.id.online_employee, "field 'onlineEmployee'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.createBtn = Utils.findRequiredViewAsType(source, R.id.create_btn, "field 'createBtn'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeMangerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.allEmployee = null;
    target.onlineEmployee = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.createBtn = null;
    target.rootView = null;

    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
