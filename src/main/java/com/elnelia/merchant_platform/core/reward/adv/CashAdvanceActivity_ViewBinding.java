/*
 * Connects the activity's public view fields to the inflated layout. The constructor finds each
 * required view by id and casts it to its declared type. It also attaches a debounced click
 * listener to the back button that calls the activity's back handler. unbind reverses this: it
 * clears every field and the listener, and may be called only once.
 */
package com.elnelia.merchant_platform.core.reward.adv;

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

public class CashAdvanceActivity_ViewBinding implements Unbinder {
  public CashAdvanceActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been cleared.
   */
  public View backImgView;

  @UiThread
  public CashAdvanceActivity_ViewBinding(final CashAdvanceActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgView = view;
    // ButterKnife's debouncing listener ignores extra clicks that arrive right after one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    target.detailBtn = Utils.findRequiredViewAsType(source, R.id.detailBtn, "field 'detailBtn'", TextView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrowImg, "field 'arrowImg'", ImageView.class);
    target.dateBtn = Utils.findRequiredViewAsType(source, R.id.dateBtn, "field 'dateBtn'", TextView.class);
    target.dateImg = Utils.findRequiredViewAsType(source, R.id.dateImg, "field 'dateImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashAdvanceActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must pair one unbind with
    // one construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance is marked unbound even though the fields are
    // cleared after.
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.detailBtn = null;
    target.arrowImg = null;
    target.dateBtn = null;
    target.dateImg = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
