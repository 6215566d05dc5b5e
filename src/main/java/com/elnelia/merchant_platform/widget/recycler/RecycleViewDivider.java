/*
 * Reserves room between list items for a divider drawable by setting item offsets. The divider's
 * intrinsic height (vertical lists) or width (horizontal lists) is used as the gap before every
 * item except the first; the offsets are set here, and the divider drawable is only loaded and
 * measured.
 */
package com.elnelia.merchant_platform.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Loaded once in the constructor; only its intrinsic size is read here.
     */
    public Drawable divider;
    /**
     * Holds one of the LinearLayoutManager orientation constants, checked by setOrientation.
     */
    public int orientation;

    /**
     * @param context     上下文
     * @param orientation 列表方向
     * @param resId       分隔线资源id
     */
    public RecycleViewDivider(Context context, int orientation, int resId
            , int top, int bottom) {
        divider = context.getResources().getDrawable(resId);
        // Goes through setOrientation so an invalid value fails at construction time.
        setOrientation(orientation);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        Objects.requireNonNull(parent.getAdapter()).getItemCount();
        // The first item gets no leading gap, so dividers appear only between items.
        if (itemPosition == 0) {
            outRect.set(0, 0, 0, 0);
        } else {
            if (orientation == LinearLayoutManager.VERTICAL) {
                // In a vertical list the gap goes above the item; in a horizontal one it goes to
                // its left.
                outRect.set(0, divider.getIntrinsicHeight(), 0, 0);
            } else {
                outRect.set(divider.getIntrinsicWidth(), 0, 0, 0);
            }

        }
    }


    public void setOrientation(int orientation) {
        // Rejects any value other than the two LinearLayoutManager orientations with
        // IllegalArgumentException.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
