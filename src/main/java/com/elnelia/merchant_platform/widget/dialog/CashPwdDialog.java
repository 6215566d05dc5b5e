/*
 * Builds a bottom-anchored dialog with phone, verification-code and password fields and reports
 * user actions to a CashPwdListener. setup must run first: it inflates the layout, binds views
 * through ViewHolder, creates the Dialog and wires every button, and show and getRegistCodeButton
 * use fields that only setup assigns. The handlers read the listener field at click time, so
 * setListener may be called before or after setup. With a null listener, the code, confirm and
 * forget buttons do nothing after their checks. Validation happens only inside the handlers, which
 * show a prompt for the first empty field.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.MyEditText;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

public class CashPwdDialog {
    public Dialog dialog;
    /**
     * Assigned in setup and null until then.
     */
    public CashPwdDialog.ViewHolder viewHolder;
    /**
     * Read on each click, so replacing it takes effect from the next click.
     */
    public CashPwdListener listener;

    public CashPwdDialog setup(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cash_pwd, null, false);
        viewHolder = new CashPwdDialog.ViewHolder(view);
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.dialog_bottom);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_dialog_bottom);
            WindowManager.LayoutParams params = window.getAttributes();
            // -1 is MATCH_PARENT, so the window spans the full screen width.
            params.width = -1;
            // Height is 40% of ScreenUtils.getScreenHeight(), truncated toward zero. For example, 2001 gives 800.
            params.height = (int) ((double) ScreenUtils.getScreenHeight() * 0.4);
            window.setAttributes(params);
        }

        viewHolder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without notifying the listener.
                dialog.dismiss();
            }
        });

        viewHolder.registCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone number shows a prompt through ToastUtils.showShort and returns
                // before the listener is reached.
                if (TextUtils.isEmpty(viewHolder.mobileEdit.getText().toString())){
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                if (listener!=null){
                    // Passes the raw text, and no check beyond non-empty is made here;
                    // getRegistCodeButton gives callers direct access to this button.
                    listener.onGetCode(viewHolder.mobileEdit.getText().toString());
                }
            }
        });

        viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order mobile, code, password, and only the first empty field
                // is reported. For example, an empty code and an empty password show only the code
                // prompt.
                if (TextUtils.isEmpty(viewHolder.mobileEdit.getText().toString())){
                    ToastUtils.showShort("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(viewHolder.codeEdit.getText().toString())){
                    ToastUtils.showShort("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(viewHolder.pwdEdit.getText().toString())){
                    ToastUtils.showShort("请输入密码");
                    return;
                }

                if (listener!=null){
                    // The code field must be non-empty to get here, but only mobile and password
                    // are passed on. This handler does not dismiss the dialog.
                    listener.onConfirm(viewHolder.mobileEdit.getText().toString(),
                            viewHolder.pwdEdit.getText().toString());
                }
            }
        });

        viewHolder.forgetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onForgetClick();
                }
            }
        });

        return this;
    }

    public CashPwdDialog show(){
        // The guard skips show on an already visible dialog; this throws NullPointerException if
        // setup has not run.
        if (!dialog.isShowing()){
            dialog.show();
        }
        return this;
    }

    public CashPwdDialog setListener(CashPwdListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * Returns the bound button so callers can change it directly; throws NullPointerException
     * before setup.
     */
    public TextView getRegistCodeButton(){
        return viewHolder.registCodeBtn;
    }


    /**
     * Callbacks fired from the click handlers built in setup, and only after the input passes the
     * empty checks.
     */
    public interface CashPwdListener{

        void onGetCode(String mobile); // 获取验证码

        void onConfirm(String mobile, String password); // 确定回调

        void onForgetClick(); // 忘记当前密码回调
    }

    /**
     * Holds the dialog's views; the constructor's ButterKnife.bind fills the annotated fields
     * through CashPwdDialog$ViewHolder_ViewBinding.
     */
    public static class ViewHolder {
        @BindView(R.id.text1)
        public TextView text1;
        @BindView(R.id.mobile_edit)
        public MyEditText mobileEdit;
        @BindView(R.id.line)
        public View line;
        @BindView(R.id.text_3)
        public TextView text3;
        @BindView(R.id.code_edit)
        public EditText codeEdit;
        @BindView(R.id.regist_code_btn)
        public TextView registCodeBtn;
        @BindView(R.id.code_layout)
        public ConstraintLayout codeLayout;
        @BindView(R.id.line2)
        public View line2;
        @BindView(R.id.text2)
        public TextView text2;
        @BindView(R.id.pwd_edit)
        public EditText pwdEdit;
        @BindView(R.id.pwd_layout)
        public ConstraintLayout pwdLayout;
        @BindView(R.id.line3)
        public View line3;
        @BindView(R.id.confirm_btn)
        public TextView confirmBtn;
        @BindView(R.id.cancel_btn)
        public TextView cancelBtn;
        @BindView(R.id.forget_btn)
        public TextView forgetBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
