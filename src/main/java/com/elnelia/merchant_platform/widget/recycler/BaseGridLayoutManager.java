package com.elnelia.merchant_platform.widget.recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The app's grid layout manager with spanCount columns.
 */
public class BaseGridLayoutManager extends GridLayoutManager {
    public BaseGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
