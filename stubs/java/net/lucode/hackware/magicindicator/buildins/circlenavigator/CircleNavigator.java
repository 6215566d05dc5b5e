// Stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator; not served), written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * One outlined circle per page, from the left, with a filled circle that slides to the current
 * page. Once a click listener is set, a tap reports the nearest circle.
 */
public class CircleNavigator extends View implements IPagerNavigator {
    private final int mRadius;
    private final int mCircleSpacing;
    private final int mStrokeWidth;
    private int mCircleColor;
    private int mCircleCount;
    private float mIndicatorX;
    private OnCircleClickListener mCircleClickListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleNavigator(Context context) {
        super(context);
        mRadius = UIUtil.dip2px(context, 3);
        mCircleSpacing = UIUtil.dip2px(context, 8);
        mStrokeWidth = UIUtil.dip2px(context, 1);
    }

    private float circleX(int index) {
        return getPaddingLeft() + mStrokeWidth / 2f + mRadius + index * (2 * mRadius + mCircleSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mCircleCount * 2 * mRadius + Math.max(0, mCircleCount - 1) * mCircleSpacing
                + mStrokeWidth + getPaddingLeft() + getPaddingRight();
        int height = 2 * mRadius + mStrokeWidth + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mCircleColor);
        float y = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        for (int i = 0; i < mCircleCount; i++) {
            canvas.drawCircle(circleX(i), y, mRadius, mPaint);
        }
        if (mCircleCount > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(mIndicatorX, y, mRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCircleClickListener == null) {
            return super.onTouchEvent(event);
        }
        // Any lift with the listener set reports the nearest circle here, even after a drag; the
        // library reports a click only when the finger lifts within the touch slop of where it
        // went down.
        if (event.getAction() == MotionEvent.ACTION_UP && mCircleCount > 0) {
            int nearest = 0;
            for (int i = 1; i < mCircleCount; i++) {
                if (Math.abs(circleX(i) - event.getX()) < Math.abs(circleX(nearest) - event.getX())) {
                    nearest = i;
                }
            }
            mCircleClickListener.onClick(nearest);
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mCircleCount <= 0) {
            return;
        }
        int current = Math.max(0, Math.min(position, mCircleCount - 1));
        int next = Math.min(current + 1, mCircleCount - 1);
        mIndicatorX = circleX(current) + (circleX(next) - circleX(current)) * positionOffset;
        invalidate();
    }

    /**
     * Empty in this stub; the library records the selected index here and moves the dot to it when
     * not following touch.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onAttachToMagicIndicator() {
        mIndicatorX = circleX(0);
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        mCircleClickListener = circleClickListener;
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
