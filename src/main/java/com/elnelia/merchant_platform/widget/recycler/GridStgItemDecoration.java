/*
 * Gives items in a two-column staggered grid spacing of 10dp, chosen by whether an item sits in an
 * even or odd span. One mode leaves the first adapter item with no offsets and puts spacing below
 * each other item; the other mode puts half spacing above and below every item.
 */
package com.elnelia.merchant_platform.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 瀑布流的分割线
 */
public class GridStgItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converted once from 10dp to pixels in the constructor.
     */
    public final int spacing;
    public boolean includeFirst;

    public GridStgItemDecoration(Context context, boolean includeFirst) {
        this.includeFirst = includeFirst;
        spacing = AutoSizeUtils.dp2px(context, 10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call resets outRect to zero, so anything not set below keeps no spacing.
        super.getItemOffsets(outRect, view, parent, state);
        // The cast only holds when the list uses a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int itemPosition = parent.getChildAdapterPosition(view);
        // In this mode the item at position 0 keeps zero offsets.
        if (includeFirst) {
            if (itemPosition > 0) {
                // An even span index is the left column: outer side gets spacing, inner side half,
                // so the two halves meet as one full spacing in the middle.
                if ((params.getSpanIndex() % 2) == 0) {
                    //左边
                    outRect.set(spacing, 0, spacing / 2, spacing);
                } else {
                    //右边
                    outRect.set(spacing / 2, 0, spacing, spacing);
                }
            }
        } else {
            //都包含间距
            if ((params.getSpanIndex() % 2) == 0) {
                //左边
                outRect.set(spacing, spacing / 2, spacing / 2, spacing / 2);
            } else {
                //右边
                outRect.set(spacing / 2, spacing / 2, spacing, spacing / 2);
            }
        }

    }


}
