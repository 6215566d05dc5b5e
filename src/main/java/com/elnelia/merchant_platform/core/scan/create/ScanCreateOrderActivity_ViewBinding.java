/*
 * Fills the activity's view fields from a source view, looking each up by id and casting it to the
 * field's declared type. For the four clickable views it also keeps the view in its own field and
 * installs a debouncing listener that forwards to target.onViewClicked. unbind undoes all of this:
 * it drops the target, nulls every view field on it and removes the four listeners. unbind
 * succeeds once and throws on a second call.
 */
package com.elnelia.merchant_platform.core.scan.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ScanCreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public ScanCreateOrderActivity target;

  /**
   * Kept apart from the target's field so unbind can still reach the view to remove its listener
   * after the target's fields are nulled.
   */
  public View viewBackiMgBtn;

  public View viewSaveBtn;

  public View viewStoreNameBtn;

  public View viewArrow;

  @UiThread
  public ScanCreateOrderActivity_ViewBinding(final ScanCreateOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.backiMgBtn, "field 'backiMgBtn' and method 'onViewClicked'");
    target.backiMgBtn = Utils.castView(view, R.id.backiMgBtn, "field 'backiMgBtn'", ImageView.class);
    viewBackiMgBtn = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // finished handling the first one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Combines lookup and cast in one call, and throws if the view is missing or is not an
    // ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.addText = Utils.findRequiredViewAsType(source, R.id.addText, "field 'addText'", TextView.class);
    target.titleAddBtn = Utils.findRequiredViewAsType(source, R.id.title_add_btn, "field 'titleAddBtn'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", ConstraintLayout.class);
    target.unPayRecyclerView = Utils.findRequiredViewAsType(source, R.id.unPayRecyclerView, "field 'unPayRecyclerView'", RecyclerView.class);
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodsRecyclerView, "field 'goodsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    viewSaveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
    // Stored as a plain View, so no cast is applied.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_name_btn, "field 'storeNameBtn' and method 'onViewClicked'");
    target.storeNameBtn = Utils.castView(view, R.id.store_name_btn, "field 'storeNameBtn'", TextView.class);
    viewStoreNameBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onViewClicked'");
    target.arrow = Utils.castView(view, R.id.arrow, "field 'arrow'", ImageView.class);
    viewArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCreateOrderActivity target = this.target;
    // A second call throws here instead of nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backiMgBtn = null;
    target.img = null;
    target.addText = null;
    target.titleAddBtn = null;
    target.titleLayout = null;
    target.unPayRecyclerView = null;
    target.goodsRecyclerView = null;
    target.saveBtn = null;
    target.totalText = null;
    target.line = null;
    target.confirmBtn = null;
    target.storeNameBtn = null;
    target.arrow = null;
    target.bottomLayout = null;

    // Removing each listener breaks the anonymous class's captured reference to the activity, so
    // the views no longer hold the activity.
    viewBackiMgBtn.setOnClickListener(null);
    viewBackiMgBtn = null;
    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewStoreNameBtn.setOnClickListener(null);
    viewStoreNameBtn = null;
    viewArrow.setOnClickListener(null);
    viewArrow = null;
  }
}
