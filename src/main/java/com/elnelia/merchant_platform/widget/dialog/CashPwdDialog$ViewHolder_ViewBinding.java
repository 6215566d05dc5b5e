/*
 * Connects a CashPwdDialog.ViewHolder to the views of an inflated layout and later releases them.
 * The constructor looks up fifteen views by resource id and stores each in the matching holder
 * field, so every field is set before any click handler in CashPwdDialog reads it. unbind reverses
 * this by nulling the same fields. Binding happens once per instance, and unbind may run only
 * once.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.MyEditText;

public class CashPwdDialog$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind sets it to null and uses that null to detect a repeated call.
     */
    public CashPwdDialog.ViewHolder target;

    @UiThread
    public CashPwdDialog$ViewHolder_ViewBinding(CashPwdDialog.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source. The AsType variants also fail if
        // the view is not the stated class, and the quoted text names the field in that error.
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", MyEditText.class);
        // line, line2 and line3 are stored as plain View, so no cast is checked for them.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
        target.registCodeBtn = Utils.findRequiredViewAsType(source, R.id.regist_code_btn, "field 'registCodeBtn'", TextView.class);
        target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", ConstraintLayout.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
        target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'pwdLayout'", ConstraintLayout.class);
        target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
        target.forgetBtn = Utils.findRequiredViewAsType(source, R.id.forget_btn, "field 'forgetBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashPwdDialog.ViewHolder target = this.target;
        // A second unbind call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops referencing the holder even though the
        // fields are nulled afterwards.
        this.target = null;

        target.text1 = null;
        target.mobileEdit = null;
        target.line = null;
        target.text3 = null;
        target.codeEdit = null;
        target.registCodeBtn = null;
        target.codeLayout = null;
        target.line2 = null;
        target.text2 = null;
        target.pwdEdit = null;
        target.pwdLayout = null;
        target.line3 = null;
        target.confirmBtn = null;
        target.cancelBtn = null;
        target.forgetBtn = null;
    }
}
