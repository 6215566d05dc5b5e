/*
 * Connects ScanSuccessActivity to its layout. The constructor finds each view by id and stores it
 * in the matching field, throwing if a view is missing or has the wrong type. It routes
 * back-button clicks through a debounced listener to onViewClicked. unbind may run once: it nulls
 * the fields and removes the listener, and a second call throws.
 */
package com.elnelia.merchant_platform.core.scan.success;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class ScanSuccessActivity_ViewBinding implements Unbinder {
  public ScanSuccessActivity target;

  /**
   * Kept so that unbind can detach the listener after the activity's field has been nulled.
   */
  public View backImgBtnView;

  @UiThread
  public ScanSuccessActivity_ViewBinding(final ScanSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'goodsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes a repeated unbind fail at the check above.
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.orderRecycler = null;
    target.goodsRecyclerView = null;

    // Removing the listener drops the button's hold on the activity.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
