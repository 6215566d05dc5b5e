// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview; not served), written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /**
     * Receives the view inflated from the custom layout, to wire its own buttons.
     */
    void customLayout(View v);
}
