/*
 * Sets per-item offsets for a grid list so gaps between columns come out equal. Each item's column
 * is its adapter position modulo the span count, and that column decides how the spacing is split
 * between its left and right sides.
 */
package com.elnelia.merchant_platform.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Number of columns, used as the divisor when splitting spacing; it must not be zero.
     */
    public int spanCount;
    public int spacing;
    public boolean vertical;
    public boolean edgeSpacingOff;

    public GridSpacingItemDecoration(int spanCount, int spacing,
                                     boolean vertical) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // With spanCount 3 and spacing 30, columns 0..2 get left 30,20,10 and right 10,20,30, so
        // every inner gap is 10+20=30 and the outer edges get the full 30.
        if (vertical) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // When true, no top or bottom offsets are set in this mode.
            if (!edgeSpacingOff) {
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            }
        } else {
            // With spanCount 3 and spacing 30, columns 0..2 get left 0,10,20 and right 20,10,0, so
            // inner gaps are 30 and the outer edges get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }

    }


}
