/*
 * Pops up a message box with a commit button built from popup_leave_msg; a non-empty message goes
 * to the OnMsgSubmitListener and the box is then emptied.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnelia.merchant_platform.R;

import razerdp.basepopup.BasePopupWindow;

public class LeaveMsgDialog extends BasePopupWindow {
    public final EditText input;
    public OnMsgSubmitListener listener;


    public LeaveMsgDialog(Context context) {
        super(context);
        input = (EditText) findViewById(R.id.et_goods_data);
        TextView commit = (TextView) findViewById(R.id.tv_goods_commit);
        commit.setOnClickListener(v -> {
            // Empty input is ignored, and without a listener the typed text is kept rather than
            // cleared.
            if (TextUtils.isEmpty(input.getText().toString())) {
                return;
            }
            if (listener != null) {
                listener.onSubmit(input.getText().toString());
                input.setText("");
            }
        });
        setBackPressEnable(true);
        // Opens the keyboard for the input when the popup shows and lets the popup adjust to the
        // keyboard.
        setAutoShowInputMethod(input,true);
        setAdjustInputMethod(true, 32);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_leave_msg);
    }


    public void setOnMsgSubmitListener(OnMsgSubmitListener l) {
        this.listener = l;
    }

    public interface OnMsgSubmitListener {
        void onSubmit(String msg);
    }
}
