/*
 * Binds the ScanOrderActivity layout to the activity's view fields and wires five clickable views
 * to the activity's single onViewClicked(View) handler through debounced click listeners. The
 * constructor looks up each view in source by id, checks its type and stores it on the activity.
 * For each clickable view it also keeps the raw View in a field of its own. unbind reverses the
 * work: it nulls the activity's fields, then uses those kept views to detach the listeners. It may
 * run only once per binding.
 */
package com.elnelia.merchant_platform.core.scan.goodsList;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class ScanOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call.
   */
  public ScanOrderActivity target;

  /**
   * Each ...BtnView field keeps the clickable view itself, so unbind can still reach it to remove
   * the listener after the activity's own field has been set to null.
   */
  public View backiMgBtnView;

  public View titleAddBtnView;

  public View saveOrderBtnView;

  public View scanGetBtnView;

  public View checkedBtnView;

  @UiThread
  public ScanOrderActivity_ViewBinding(final ScanOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.backiMgBtn, "field 'backiMgBtn' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before it is assigned to the
    // activity.
    target.backiMgBtn = Utils.castView(view, R.id.backiMgBtn, "field 'backiMgBtn'", ImageView.class);
    backiMgBtnView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs on
    // the main thread, so a rapid double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call the same method and pass the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and type-checked in one call and kept only on the
    // activity.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titleAddBtn, "field 'titleAddBtn' and method 'onViewClicked'");
    // titleAddBtn is typed as RelativeLayout, so the clickable title control is a layout container
    // rather than a button widget.
    target.titleAddBtn = Utils.castView(view, R.id.titleAddBtn, "field 'titleAddBtn'", RelativeLayout.class);
    titleAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", ConstraintLayout.class);
    target.unPayRecyclerView = Utils.findRequiredViewAsType(source, R.id.un_pay_recy_view, "field 'unPayRecyclerView'", RecyclerView.class);
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recyclerview, "field 'goodsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saveOrderBtn, "field 'saveOrderBtn' and method 'onViewClicked'");
    target.saveOrderBtn = Utils.castView(view, R.id.saveOrderBtn, "field 'saveOrderBtn'", TextView.class);
    saveOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addText = Utils.findRequiredViewAsType(source, R.id.add_text, "field 'addText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scanGetBtn, "field 'scanGetBtn' and method 'onViewClicked'");
    target.scanGetBtn = Utils.castView(view, R.id.scanGetBtn, "field 'scanGetBtn'", TextView.class);
    scanGetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.totalOrderText = Utils.findRequiredViewAsType(source, R.id.totalOrderText, "field 'totalOrderText'", TextView.class);
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recy_view, "field 'categoryRecyclerView'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
    target.searchEditBtn = Utils.findRequiredViewAsType(source, R.id.searchEditBtn, "field 'searchEditBtn'", EditText.class);
    target.categoryNameT = Utils.findRequiredViewAsType(source, R.id.category_name_t, "field 'categoryNameT'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkedBtn, "field 'checkedBtn' and method 'onViewClicked'");
    target.checkedBtn = Utils.castView(view, R.id.checkedBtn, "field 'checkedBtn'", TextView.class);
    checkedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.badgeLayout = Utils.findRequiredViewAsType(source, R.id.badgeLayout, "field 'badgeLayout'", FrameLayout.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanOrderActivity target = this.target;
    // A second unbind finds target already null and fails instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling below, so the binding is marked spent even if a later step
    // throws.
    this.target = null;

    // Dropping every view reference lets the activity stop holding its layout after unbind.
    target.backiMgBtn = null;
    target.img = null;
    target.titleAddBtn = null;
    target.titleLayout = null;
    target.unPayRecyclerView = null;
    target.goodsRecyclerView = null;
    target.saveOrderBtn = null;
    target.addText = null;
    target.scanGetBtn = null;
    target.totalOrderText = null;
    target.categoryRecyclerView = null;
    target.bottomLayout = null;
    target.searchEditBtn = null;
    target.categoryNameT = null;
    target.checkedBtn = null;
    target.badgeLayout = null;
    target.deleteBtn = null;

    // Listeners are removed through the kept views because the activity's matching fields were
    // just nulled.
    backiMgBtnView.setOnClickListener(null);
    backiMgBtnView = null;
    titleAddBtnView.setOnClickListener(null);
    titleAddBtnView = null;
    saveOrderBtnView.setOnClickListener(null);
    saveOrderBtnView = null;
    scanGetBtnView.setOnClickListener(null);
    scanGetBtnView = null;
    checkedBtnView.setOnClickListener(null);
    checkedBtnView = null;
  }
}
