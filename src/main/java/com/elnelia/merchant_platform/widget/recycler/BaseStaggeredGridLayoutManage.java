/*
 * Both spanCount and orientation are passed unchanged to StaggeredGridLayoutManager.
 */
package com.elnelia.merchant_platform.widget.recycler;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The app's staggered grid layout manager.
 */
public class BaseStaggeredGridLayoutManage extends StaggeredGridLayoutManager {
    public BaseStaggeredGridLayoutManage(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
