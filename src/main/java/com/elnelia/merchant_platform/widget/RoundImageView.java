/*
 * An image view that clips its drawing to a rectangle whose corners can each have their own
 * rounding. loadAttributes reads a shared radius and four corner radii, and uses the shared radius
 * for any corner left at 0. onLayout records the view size, and onDraw builds the clip path from
 * those values before the image is drawn.
 */
package com.elnelia.merchant_platform.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.elnelia.merchant_platform.R;

public class RoundImageView extends AppCompatImageView {

        public int topLeftRadius;
        public int topRightRadius;
        public int bottomRightRadius;
        public int bottomLeftRadius;
        public float viewWidth;
        public float viewHeight;

        public RoundImageView(Context context) {
            this(context, null);
        }

        public RoundImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
            loadAttributes(context, attrs);
        }

        public final void loadAttributes(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);

        // A corner set explicitly to 0 cannot be told apart from an unset one, so it also falls
        // back to this shared radius.
        int radius = ta.getDimensionPixelOffset(4, 0);
        topLeftRadius = ta.getDimensionPixelOffset(1, 0);
        topRightRadius = ta.getDimensionPixelOffset(3, 0);
        bottomRightRadius = ta.getDimensionPixelOffset(2, 0);
        bottomLeftRadius = ta.getDimensionPixelOffset(0, 0);

        if (topLeftRadius == 0)
            topLeftRadius = radius;

        if (topRightRadius == 0)
            topRightRadius = radius;

        if (bottomRightRadius == 0)
            bottomRightRadius = radius;

        if (bottomLeftRadius == 0)
            bottomLeftRadius = radius;

        ta.recycle();
    }

        @Override
        public void onDraw(Canvas canvas) {
            // Each side needs room for both of its corners, e.g. left radii up to 20 and right
            // radii up to 30 need 50 pixels of width; otherwise the image is drawn without
            // clipping.
            int needWidth = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
            int needHeight = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);

            if (viewWidth >= needWidth && viewHeight > needHeight) {
                Path path = new Path();
                path.moveTo(topLeftRadius, 0);
                path.lineTo(viewWidth - topRightRadius, 0);
                // Each corner is a quadratic curve with the corner point as its control point,
                // which approximates a quarter circle of the given radius.
                path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
                path.lineTo(viewWidth, viewHeight - bottomRightRadius);
                path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
                path.lineTo(bottomLeftRadius, viewHeight);
                path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
                path.lineTo(0, topLeftRadius);
                path.quadTo(0, 0, topLeftRadius, 0);
                // Clipping before super.onDraw confines the image drawing to the rounded path.
                canvas.clipPath(path);
            }
            super.onDraw(canvas);
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // The size is cached here for onDraw; before the first layout both values are 0 and no
            // clipping takes place.
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
    }
