/*
 * Connects CashListActivity's annotated fields to views in a given root view and routes clicks to
 * the activity's handler. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. For the back, detail and date views it also installs a
 * debouncing listener that calls onViewClicked. unbind reverses this only once: it clears the
 * target's fields, detaches the three listeners and drops its own references.
 */
package com.elnelia.merchant_platform.core.wallet.cash.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class CashListActivity_ViewBinding implements Unbinder {
  public CashListActivity target;

  /**
   * These are kept only so that unbind can remove the click listeners set on these views.
   */
  public View backImgClickView;
  public View detailClickView;
  public View dateClickView;

  @UiThread
  public CashListActivity_ViewBinding(final CashListActivity target, View source) {
    this.target = target;

    View view;
    // The description text names the field and the method for the error raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgClickView = view;
    // Each listener captures target, so it is detached in unbind to stop the view keeping the
    // activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click binding are looked up and cast in one step.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_btn, "field 'detailBtn' and method 'onViewClicked'");
    target.detailBtn = Utils.castView(view, R.id.detail_btn, "field 'detailBtn'", TextView.class);
    detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.date_btn, "field 'dateBtn' and method 'onViewClicked'");
    target.dateBtn = Utils.castView(view, R.id.date_btn, "field 'dateBtn'", TextView.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dateImg = Utils.findRequiredViewAsType(source, R.id.date_img, "field 'dateImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.elnelia.merchant_platform.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashListActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this the activity's view fields are null, so any code that touches them after unbind
    // would fail.
    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.detailBtn = null;
    target.arrowImg = null;
    target.dateBtn = null;
    target.dateImg = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
  }
}
