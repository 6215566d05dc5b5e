/*
 * Wires AgentAuthActivity's views. The constructor looks up each bound id in the source view,
 * stores it in the activity's public fields, and puts click listeners on the back and confirm
 * buttons that forward to onViewClicked. Those two clickable views are also kept here so that
 * unbind can detach their listeners. unbind clears every field and can succeed only once.
 */
package com.elnelia.merchant_platform.core.agent.auth;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class AgentAuthActivity_ViewBinding implements Unbinder {
  public AgentAuthActivity target;

  public View backImgBtnView;

  public View confirmBtnView;

  @UiThread
  public AgentAuthActivity_ViewBinding(final AgentAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers need no retained reference, so each is found and cast in a
    // single call.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.storeImage = Utils.findRequiredViewAsType(source, R.id.store_image, "field 'storeImage'", ImageView.class);
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeNameText'", TextView.class);
    target.createTimeText = Utils.findRequiredViewAsType(source, R.id.create_time_text, "field 'createTimeText'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a second unbind hits the check above and throws
    // IllegalStateException.
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.storeImage = null;
    target.storeNameText = null;
    target.createTimeText = null;
    target.contentLayout = null;
    target.confirmBtn = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop referencing it.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
