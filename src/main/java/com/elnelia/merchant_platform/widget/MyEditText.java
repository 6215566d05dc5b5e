/*
 * An AppCompatEditText whose input connection is wrapped in MyInputConnection, an
 * InputConnectionWrapper with no overrides here, so editor calls reach the base connection
 * unchanged. The constructors only pass their arguments through to the base class.
 */
package com.elnelia.merchant_platform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // A null connection is returned as is, since there is nothing to wrap.
        if (connection == null) {
            return null;
        }
        // Passing mutable as true allows setTarget to replace the wrapped connection later.
        return new MyInputConnection(connection, true);
    }

    public static class MyInputConnection extends InputConnectionWrapper {

        public MyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }
    }
}
