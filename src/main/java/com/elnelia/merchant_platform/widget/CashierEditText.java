/*
 * An amount input field that applies a DecimalInputFilter to typed text and tidies a stray decimal
 * point when focus leaves the field. Every constructor runs initView, so the filter and the focus
 * listener are present however the view is created. The editor's input connection is wrapped in
 * CashierInputConnection, which has no overrides here, so editor calls reach the base connection
 * unchanged.
 */
package com.elnelia.merchant_platform.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.DecimalInputFilter;

public class CashierEditText extends AppCompatEditText {

    public CashierEditText(Context context) {
        super(context);
        initView();


    }

    public CashierEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CashierEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        // setFilters replaces the whole filter array, so any filter the base constructor built
        // from XML attributes such as maxLength no longer applies.
        setFilters(new InputFilter[]{new DecimalInputFilter()});


        // 失去焦点时补全或去除金额首尾的小数点
        setOnFocusChangeListener((v, hasFocus) -> {
            // Only losing focus is handled; gaining focus leaves the text exactly as typed.
            if (!hasFocus) {

                String content = getText().toString();
                if (!TextUtils.isEmpty(content)) {

                    for (int n = 0; n < content.length(); n++) {
                        //判断是否包含.
                        if (content.contains(".")){
                            //如果是第一个字符为.给字符串前面加上0
                            if (content.startsWith(".")) {
                                // A leading point gets a leading zero, e.g. ".5" becomes "0.5";
                                // the return means the trailing-point check below is not reached
                                // for that text.
                                setText("0"+content);
                                return;
                            }
                            //如果是最后一个字符为.则去除.
                            if (content.endsWith(".")) {
                                // A trailing point is cut off, e.g. "12." becomes "12".
                                setText(content.substring(0, +content.length() - 1));
                            }
                        }
                    }
                    }

            }
        });
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // A null connection from the base class is returned as is, since there is nothing to wrap.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) {
            return null;
        }
        // Passing mutable as true lets setTarget swap the wrapped connection later.
        return new CashierInputConnection(connection, true);
    }

    public static class CashierInputConnection extends InputConnectionWrapper {

        public CashierInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }
    }

}
