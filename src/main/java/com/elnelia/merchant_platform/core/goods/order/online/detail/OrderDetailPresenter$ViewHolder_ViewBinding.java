/*
 * Binds the four views of an OrderDetailPresenter.ViewHolder from an inflated layout, and later
 * clears them. The constructor looks up each view by id and casts it to the field's type. unbind
 * nulls those fields and the stored target, so a second unbind call throws.
 */
package com.elnelia.merchant_platform.core.goods.order.online.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class OrderDetailPresenter$ViewHolder_ViewBinding implements Unbinder {
  public OrderDetailPresenter.ViewHolder target;

  @UiThread
  public OrderDetailPresenter$ViewHolder_ViewBinding(OrderDetailPresenter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id; the quoted field name goes
    // into that error message.
    target.typeNameText = Utils.findRequiredViewAsType(source, R.id.type_name_text, "field 'typeNameText'", TextView.class);
    target.callbackBtn = Utils.findRequiredViewAsType(source, R.id.callback_btn, "field 'callbackBtn'", TextView.class);
    target.typeContentText = Utils.findRequiredViewAsType(source, R.id.type_content_text, "field 'typeContentText'", TextView.class);
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.type_recycler, "field 'typeRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled afterwards.
    OrderDetailPresenter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeNameText = null;
    target.callbackBtn = null;
    target.typeContentText = null;
    target.typeRecycler = null;
  }
}
