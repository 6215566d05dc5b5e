/*
 * All visual state lives in fraction. On touch down the start point is recorded. A move past
 * touchSlop turns the touch into a drag that maps finger distance to fraction. Up or cancel calls
 * settle, which fixes open, reports a change and animates fraction to 0 or 1. onDraw reads
 * fraction to blend the track colour and place the thumb. stopAnimation cuts off a running settle
 * when a new touch arrives or setOpen is called.
 */
package com.elnelia.merchant_platform.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Slide switch drawn in code: a rounded track with a round thumb. A tap toggles it, a drag moves
 * the thumb and the side it is released on decides. Only the user's change is reported;
 * setOpen changes the state silently.
 */
public class SlideButton extends View {
    /**
     * Track colours at fraction 1 and 0; colours in between are blended.
     */
    private static final int OPEN_COLOR = Color.parseColor("#4CD964");
    private static final int CLOSE_COLOR = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * How far the finger must move before a touch counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private boolean open;
    /*thumb position, 0 = closed (left) .. 1 = open (right)*/
    private float fraction;
    /**
     * downX and downFraction are taken on touch down, and each move is measured from them.
     */
    private float downX;
    private float downFraction;
    /**
     * Whether the current gesture has passed touchSlop; this decides between tap and drag on
     * release.
     */
    private boolean dragging;
    private ValueAnimator animator;
    private SlideButtonChangeListener listener;

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setOnSlideButtonChangeListener(SlideButtonChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the state without animation and without calling the listener.
     */
    public void setOpen(boolean open) {
        stopAnimation();
        this.open = open;
        // The thumb jumps straight to the matching end.
        fraction = open ? 1f : 0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50x28dp plus padding, e.g. 100x56 px at density 2. resolveSize lets
        // an exact or limiting parent size win.
        int width = resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = track.height() / 2;
        paint.setStyle(Paint.Style.FILL);
        // A disabled switch is drawn faded.
        int alpha = isEnabled() ? 255 : 128;
        // Each channel is blended linearly, so at fraction 0.5 the track is halfway between grey
        // and green.
        paint.setColor(blend(CLOSE_COLOR, OPEN_COLOR, fraction));
        // setColor also sets alpha from the colour, so the fade alpha has to be reapplied after
        // every setColor.
        paint.setAlpha(alpha);
        canvas.drawRoundRect(track, radius, radius, paint);
        // The thumb is 8% of the track height smaller than the track's radius. For a 56 px track:
        // radius 28, inset 4.48, thumb radius 23.52.
        float inset = track.height() * 0.08f;
        float thumbRadius = radius - inset;
        // The thumb centre travels from left+radius to right-radius. For a 100x56 track the travel
        // is 44 px, so fraction 0.5 puts cx at left+50.
        float cx = track.left + radius + (track.width() - 2 * radius) * fraction;
        paint.setColor(Color.WHITE);
        paint.setAlpha(alpha);
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Redraw so the faded or full alpha takes effect.
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled switch does not consume the touch, so it passes to views behind it.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                downX = event.getX();
                downFraction = fraction;
                dragging = false;
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onSlideStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // range is the track width minus the track height, which equals the thumb
                    // centre's travel. For example, 100-56 = 44 px, so a 22 px drag from fraction
                    // 0 gives 0.5. A zero range leaves fraction where it started, and the result
                    // is clamped to 0..1.
                    float range = getWidth() - getPaddingLeft() - getPaddingRight() - (getHeight() - getPaddingTop() - getPaddingBottom());
                    fraction = Math.max(0f, Math.min(1f, downFraction + (range > 0 ? dx / range : 0f)));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                // A drag decides by the side the thumb is on; a tap flips the current state.
                boolean target = dragging ? fraction >= 0.5f : !open;
                if (!dragging) {
                    // performClick is called only for taps, so click listeners see taps and not
                    // drags.
                    performClick();
                }
                settle(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Cancel settles on the current state, so no change is reported and onSlideReset
                // follows.
                settle(open);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Animates the thumb to the target side; a change of state is reported at once, the end of the
     * slide when the animation is over.
     */
    private void settle(final boolean target) {
        // changed must be computed before open is overwritten.
        final boolean changed = target != open;
        open = target;
        if (changed && listener != null) {
            listener.onSlideChanged(this, open);
        }
        // The animation starts from the current fraction, so a half-dragged thumb continues
        // smoothly from where it was released.
        animator = ValueAnimator.ofFloat(fraction, target ? 1f : 0f);
        animator.setDuration(150);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    if (changed) {
                        listener.onSlideComplete();
                    } else {
                        listener.onSlideReset();
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * Stops a running slide without its end callbacks.
     */
    private void stopAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Linear blend of red, green and blue, with f in 0..1; the result is always opaque.
     */
    private static int blend(int from, int to, float f) {
        return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }

    /**
     * All methods are optional. A change reaches onSlideChanged, whose default passes it on to
     * onChanged, so a listener overrides whichever of the two it uses.
     */
    public interface SlideButtonChangeListener {
        /**
         * Called on every touch down, before it is known whether the touch is a tap or a drag.
         */
        default void onSlideStart() {
        }

        default void onSlideChanged(SlideButton button, boolean open) {
            onChanged(button, open);
        }

        default void onChanged(SlideButton button, boolean open) {
        }

        /*released without a change: the thumb went back*/
        default void onSlideReset() {
        }

        /*the thumb reached the new side*/
        default void onSlideComplete() {
        }
    }
}
