/*
 * Connects PullDownActivity's four view fields and its back-button click handler to views found
 * under a source view, and undoes this on unbind. The constructor requires every view to exist
 * with the expected type, and routes back-button clicks through a debouncing listener to
 * onViewClicked. unbind clears the fields and the listener so the views stop referring to the
 * activity.
 */
package com.elnelia.merchant_platform.base;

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

public class PullDownActivity_ViewBinding implements Unbinder {
  public PullDownActivity target;

  /**
   * The back button, kept so unbind can detach its click listener.
   */
  public View view2131296453;

  @UiThread
  public PullDownActivity_ViewBinding(final PullDownActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PullDownActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
