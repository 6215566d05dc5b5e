/*
 * Connects the view fields of ActPostageActivity to the views of its layout. The constructor looks
 * up each id in the source view and stores the result in the target's matching field, and unbind
 * clears the same fields. Construction must come before any use of the fields, and unbind may run
 * only once per binding.
 */
package com.elnelia.merchant_platform.core.postageSet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class ActPostageActivity_ViewBinding implements Unbinder {
  public ActPostageActivity target;

  @UiThread
  public ActPostageActivity_ViewBinding(ActPostageActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout that drops one of these ids fails at bind time.
    target.backImgBtn = Utils.findRequiredViewAsType(source, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPostageActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
