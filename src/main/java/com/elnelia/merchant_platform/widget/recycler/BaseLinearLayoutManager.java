package com.elnelia.merchant_platform.widget.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The app's vertical list layout manager (setOrientation turns it horizontal).
 */
public class BaseLinearLayoutManager extends LinearLayoutManager {
    public BaseLinearLayoutManager(Context context) {
        super(context);
    }
}
