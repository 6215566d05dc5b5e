/*
 * Wires the views of the postage settings layout into the public fields of
 * PostageSettingDialog.ViewHolder and clears them again. ButterKnife.bind, called in the
 * ViewHolder constructor, finds this class by the holder's binary class name plus "_ViewBinding"
 * and runs the constructor, which looks up each view by id under the given root. unbind reverses
 * the lookups and can run only once per instance.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.AutoChangeLinesViewGroup;
import com.elnelia.merchant_platform.widget.wp.MoneyEditText;

public class PostageSettingDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a later unbind knows the
   * bindings were already cleared.
   */
  public PostageSettingDialog.ViewHolder target;

  @UiThread
  public PostageSettingDialog$ViewHolder_ViewBinding(PostageSettingDialog.ViewHolder target,
      View source) {
    // Stored before any lookup so that unbind can later reach the same holder.
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source or the view is not of the requested class. A layout that lacks any of these nineteen
    // views therefore fails here, at bind time, rather than later on first use.
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", ImageView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    // line1 is fetched as a plain View, so only its presence is checked, not its widget class.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.valueText1 = Utils.findRequiredViewAsType(source, R.id.valueText1, "field 'valueText1'", TextView.class);
    target.valueEdit1 = Utils.findRequiredViewAsType(source, R.id.valueEdit1, "field 'valueEdit1'", MoneyEditText.class);
    target.valueText111 = Utils.findRequiredViewAsType(source, R.id.valueText111, "field 'valueText111'", TextView.class);
    target.valueText2 = Utils.findRequiredViewAsType(source, R.id.valueText2, "field 'valueText2'", TextView.class);
    target.valueEdit2 = Utils.findRequiredViewAsType(source, R.id.valueEdit2, "field 'valueEdit2'", MoneyEditText.class);
    target.valueText3 = Utils.findRequiredViewAsType(source, R.id.valueText3, "field 'valueText3'", TextView.class);
    // The two AutoChangeLinesViewGroup fields and the four MoneyEditText fields use their concrete
    // classes. The views in the layout must be instances of those classes, or the lookup throws.
    target.linelayou1 = Utils.findRequiredViewAsType(source, R.id.linelayou1, "field 'linelayou1'", AutoChangeLinesViewGroup.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.valueText4 = Utils.findRequiredViewAsType(source, R.id.valueText4, "field 'valueText4'", TextView.class);
    target.valueEdit3 = Utils.findRequiredViewAsType(source, R.id.valueEdit3, "field 'valueEdit3'", MoneyEditText.class);
    target.valueText121 = Utils.findRequiredViewAsType(source, R.id.valueText121, "field 'valueText121'", TextView.class);
    target.valueText5 = Utils.findRequiredViewAsType(source, R.id.valueText5, "field 'valueText5'", TextView.class);
    target.valueEdit4 = Utils.findRequiredViewAsType(source, R.id.valueEdit4, "field 'valueEdit4'", MoneyEditText.class);
    target.valueText6 = Utils.findRequiredViewAsType(source, R.id.valueText6, "field 'valueText6'", TextView.class);
    target.groupView2 = Utils.findRequiredViewAsType(source, R.id.groupView2, "field 'groupView2'", AutoChangeLinesViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostageSettingDialog.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the view tree. After this, any use of
    // these fields gives a NullPointerException.
    target.deleteBtn = null;
    target.saveBtn = null;
    target.line1 = null;
    target.text1 = null;
    target.valueText1 = null;
    target.valueEdit1 = null;
    target.valueText111 = null;
    target.valueText2 = null;
    target.valueEdit2 = null;
    target.valueText3 = null;
    target.linelayou1 = null;
    target.text2 = null;
    target.valueText4 = null;
    target.valueEdit3 = null;
    target.valueText121 = null;
    target.valueText5 = null;
    target.valueEdit4 = null;
    target.valueText6 = null;
    target.groupView2 = null;
  }
}
