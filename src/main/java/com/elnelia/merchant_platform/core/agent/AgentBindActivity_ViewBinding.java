/*
 * Binds the agent-bind activity's views: each annotated field is looked up in the source view and
 * cast to its type. The back and confirm buttons get click listeners that forward to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners.
 */
package com.elnelia.merchant_platform.core.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class AgentBindActivity_ViewBinding implements Unbinder {
  public AgentBindActivity target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  public View viewBackImgBtn;

  public View viewConfirmBtn;

  @UiThread
  public AgentBindActivity_ViewBinding(final AgentBindActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    viewBackImgBtn = view;
    // The debouncing listener drops quick repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handlers are found and cast in a single call.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_btn, "field 'rightBtn'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.store_code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.comfirm_btn, "field 'confirmBtn'", TextView.class);
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scanBtn = Utils.findRequiredViewAsType(source, R.id.scan_icon_btn, "field 'scanBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentBindActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.codeEdit = null;
    target.confirmBtn = null;
    target.scanBtn = null;

    // Removing the listeners means these views no longer hold the activity.
    viewBackImgBtn.setOnClickListener(null);
    viewBackImgBtn = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
