// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview; not served), written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * Receives the picked time; v is the view that asked for it (null from returnData()).
     */
    void onTimeSelect(Date date, View v);
}
