/*
 * Builder collects the activity and three views, and startAnim runs one flight. It adds animView
 * to the activity's content frame and converts the window positions of both views into that frame.
 * It then builds a quadratic path and lets a ValueAnimator walk the length of the path, moving and
 * scaling the view on every frame. AnimListener hears the start and the end of the flight.
 * stopAnim cancels the flight, skips the end callback and detaches the view itself.
 */
package com.elnelia.merchant_platform.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

/**
 * 加入购物车动画: animView flies in an arc from the centre of startView to the centre of endView
 * over the activity's content, shrinking as it goes, and is removed at the end.
 */
public class AddCartAnimManager {
    /**
     * Flight time in milliseconds.
     */
    private static final long DURATION = 600;

    private final Activity activity;
    private final View startView;
    private final View endView;
    private final View animView;
    /**
     * Kept so stopAnim can cancel the running flight; it is null again after a stop.
     */
    private ValueAnimator animator;
    private AnimListener animListener;

    private AddCartAnimManager(Builder builder) {
        this.activity = builder.activity;
        this.startView = builder.startView;
        this.endView = builder.endView;
        this.animView = builder.animView;
    }

    public void setOnAnimListener(AnimListener animListener) {
        this.animListener = animListener;
    }

    public void startAnim() {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        // The flying square takes the shorter side of startView, e.g. a 120x80 px view gives 80
        // px. An unmeasured startView (height 0) falls back to 40dp.
        int size = startView.getHeight() > 0 ? Math.min(startView.getWidth(), startView.getHeight()) : 0;
        if (size <= 0) {
            size = (int) (40 * activity.getResources().getDisplayMetrics().density);
        }
        // The view is added at the frame's top-left with no margins, so its translation alone
        // places it.
        content.addView(animView, new FrameLayout.LayoutParams(size, size));

        int[] parentLoc = new int[2];
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        // Subtracting the frame's window origin gives positions inside the frame. Subtracting
        // size/2 from each view's centre gives the square's top-left.
        content.getLocationInWindow(parentLoc);
        startView.getLocationInWindow(startLoc);
        endView.getLocationInWindow(endLoc);
        // Example: start view at window (100,500) and 80x80, frame at (0,80), size 80: startX =
        // 100+40-40 = 100 and startY = 500-80+40-40 = 420.
        float startX = startLoc[0] - parentLoc[0] + startView.getWidth() / 2f - size / 2f;
        float startY = startLoc[1] - parentLoc[1] + startView.getHeight() / 2f - size / 2f;
        float endX = endLoc[0] - parentLoc[0] + endView.getWidth() / 2f - size / 2f;
        float endY = endLoc[1] - parentLoc[1] + endView.getHeight() / 2f - size / 2f;

        // A quadratic curve whose control point lies above the start gives the thrown arc.
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across and two sizes above the higher of the two points.
        // For example, with startY 420, endY 1200 and size 80, the control y is 420-160 = 260.
        path.quadTo((startX + endX) / 2f, Math.min(startY, endY) - size * 2f, endX, endY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float[] point = new float[2];

        // The animated value is a distance along the path, so getPosTan turns it into a point.
        // With AccelerateInterpolator the view speeds up as it nears endView.
        animator = ValueAnimator.ofFloat(0f, pathMeasure.getLength());
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // point is reused on every frame; the tangent is not needed, so null is passed.
            pathMeasure.getPosTan(value, point, null);
            animView.setTranslationX(point[0]);
            animView.setTranslationY(point[1]);
            // The square shrinks from full size to half size over the flight, e.g. to 0.75 when
            // the fraction is 0.5.
            float scale = 1f - 0.5f * animation.getAnimatedFraction();
            animView.setScaleX(scale);
            animView.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (animListener != null) {
                    animListener.setAnimBegin(AddCartAnimManager.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is removed before the listener runs, so setAnimEnd always sees it
                // detached.
                content.removeView(animView);
                if (animListener != null) {
                    animListener.setAnimEnd(AddCartAnimManager.this);
                }
            }
        });
        animator.start();
    }

    /**
     * Ends a running flight at once, without the end callback.
     */
    public void stopAnim() {
        if (animator != null) {
            // Listeners are removed first because cancel would otherwise fire onAnimationEnd. For
            // that reason the view is detached by hand below.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        // This also works when startAnim never ran, because the parent is then null and the check
        // fails.
        if (animView.getParent() instanceof ViewGroup) {
            ((ViewGroup) animView.getParent()).removeView(animView);
        }
    }

    /**
     * build copies the four values without checks; startAnim uses every one of them.
     */
    public static class Builder {
        private Activity activity;
        private View startView;
        private View endView;
        private View animView;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder startView(View startView) {
            this.startView = startView;
            return this;
        }

        public Builder endView(View endView) {
            this.endView = endView;
            return this;
        }

        public Builder animView(View animView) {
            this.animView = animView;
            return this;
        }

        public AddCartAnimManager build() {
            return new AddCartAnimManager(this);
        }
    }

    public interface AnimListener {
        void setAnimBegin(AddCartAnimManager animManager);

        void setAnimEnd(AddCartAnimManager animManager);
    }
}
