/*
 * Fills a GoodsAuditFailDialog.ViewHolder with the views of the audit-failure layout, looked up by
 * id in a source view, and nulls them again on unbind. A lookup that cannot find its id fails
 * immediately rather than leaving the field null.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class GoodsAuditFailDialog$ViewHolder_ViewBinding implements Unbinder {
  public GoodsAuditFailDialog.ViewHolder target;

  @UiThread
  public GoodsAuditFailDialog$ViewHolder_ViewBinding(GoodsAuditFailDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_to_modified, "field 'backBtn'", TextView.class);
    target.arrowBtn = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowBtn'", ImageView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelBtn'", ImageView.class);
    // lineView is fetched with findRequiredView, without a type, because the field is a plain
    // View.
    target.lineView = Utils.findRequiredView(source, R.id.line, "field 'lineView'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView'", TextView.class);
    target.auditFailValueText = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'auditFailValueText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAuditFailDialog.ViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference held by the holder, in the same set the constructor assigned.
    target.backBtn = null;
    target.arrowBtn = null;
    target.cancelBtn = null;
    target.lineView = null;
    target.textView = null;
    target.auditFailValueText = null;
    target.recyclerView = null;
  }
}
