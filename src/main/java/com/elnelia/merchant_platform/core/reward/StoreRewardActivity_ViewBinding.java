/*
 * Connects StoreRewardActivity to its inflated views. The constructor looks up each id in the
 * source view, casts it to the field's type, assigns it to the activity and routes back-button
 * clicks to onViewClicked. unbind undoes this by clearing every field and the click listener, and
 * it may run only once per binding.
 */
package com.elnelia.merchant_platform.core.reward;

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

public class StoreRewardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings that have already
   * been released.
   */
  public StoreRewardActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  public View backClickView;

  @UiThread
  public StoreRewardActivity_ViewBinding(final StoreRewardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a tap that arrives before the previous click has finished
    // dispatching, so onViewClicked runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.historyText = Utils.findRequiredViewAsType(source, R.id.history_text, "field 'historyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRewardActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.confirmBtn = null;
    target.historyText = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
