/*
 * Row views come from the adapter through getRow, one reused view per drawing slot. onMeasure
 * takes the row height from the current row and makes the view visibleItems rows tall. onDraw
 * places the rows around currentItem, shifted by scrollingOffset. Drags go from the
 * GestureDetector straight to scrollBy. Flings and snaps run on the Scroller, whose steps
 * scrollRunnable feeds to scrollBy each frame. When motion ends, justify animates scrollingOffset
 * back to zero.
 */
package com.elnelia.merchant_platform.widget.wp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import app.common.ui.widget.wheel.adapter.WheelArrayAdapter;

/**
 * Wheel list drawn in code: the adapter's rows are laid out off screen and drawn around the
 * centre line, where the current item sits between two divider lines. Drag or fling to scroll;
 * the wheel always stops on a whole row.
 */
public class WheelView extends View {
    /**
     * Row height used when there are no rows or a row measures 0 tall.
     */
    private static final int DEFAULT_ITEM_HEIGHT_DP = 40;
    /**
     * Snap duration in milliseconds.
     */
    private static final int JUSTIFY_DURATION = 200;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final List<View> rowViews = new ArrayList<>();
    private WheelArrayAdapter adapter;
    private int visibleItems = 5;
    private boolean cyclic;
    private int currentItem;
    private int itemHeight;
    /*how far the rows are moved up from the rest position of currentItem, in px*/
    private int scrollingOffset;
    /**
     * The Scroller reports absolute positions starting at 0, and scrollRunnable passes only the
     * change since this value to scrollBy.
     */
    private int lastScrollY;
    /**
     * True while a snap to the centre runs; scrollRunnable uses it to tell the end of a snap from
     * the end of a fling.
     */
    private boolean justifying;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old position minus the new one, so it is negated to make a
                // downward finger move positive.
                scrollBy((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                justifying = false;
                removeCallbacks(scrollRunnable);
                // The fling starts at 0 with very wide y bounds, so the wheel's ends are enforced
                // in scrollBy and not by the Scroller.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postOnAnimation(scrollRunnable);
                return true;
            }
        });
    }

    public void setVisibleItems(int visibleItems) {
        // The measured height depends on visibleItems.
        this.visibleItems = visibleItems;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setViewAdapter(WheelArrayAdapter adapter) {
        this.adapter = adapter;
        // Cached rows were made by the old adapter, so they are dropped and the new adapter
        // creates fresh ones.
        rowViews.clear();
        scroller.forceFinished(true);
        scrollingOffset = 0;
        setCurrentItem(0);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            currentItem = 0;
        } else if (cyclic) {
            // Cyclic indexes wrap in both directions: with count 5, index -1 becomes 4 and index 7
            // becomes 2.
            currentItem = ((index % count) + count) % count;
        } else {
            currentItem = Math.max(0, Math.min(count - 1, index));
        }
        if (adapter != null) {
            // The adapter is kept in step, because onMeasure measures the row built for
            // currentItem.
            adapter.setCurrentItem(currentItem);
        }
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        itemHeight = 0;
        if (getItemsCount() > 0) {
            // The centre row has the larger text, so it gives the row height.
            View row = getRow(0, currentItem);
            // The width is exact when known and unspecified otherwise; an unspecified height gives
            // the row's natural height.
            row.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = row.getMeasuredHeight();
        }
        if (itemHeight <= 0) {
            itemHeight = (int) (DEFAULT_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        // Example: 40dp at density 3 is 120 px, and 5 visible rows make 600 px plus padding.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (count > 0 && width > 0) {
            // One extra row is drawn on each side so rows that are partly scrolled fill the edges.
            // With visibleItems 5, half is 3 and slots 0..6 are used.
            int half = visibleItems / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = currentItem + i;
                if (cyclic) {
                    index = ((index % count) + count) % count;
                } else if (index < 0 || index >= count) {
                    continue;
                }
                // Views are reused by slot, that is by screen position, not by item index.
                View row = getRow(i + half, index);
                row.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
                row.layout(0, 0, width, itemHeight);
                canvas.save();
                // Row i's top is centre minus half a row, plus i rows, minus the offset. Example:
                // centre 300, itemHeight 120, i=-1, offset 30 gives 300-60-120-30 = 90.
                canvas.translate(getPaddingLeft(), center - itemHeight / 2f + i * itemHeight - scrollingOffset);
                // The clip keeps each row's content inside its own band.
                canvas.clipRect(0, 0, width, itemHeight);
                row.draw(canvas);
                canvas.restore();
            }
        }
        float top = center - itemHeight / 2f;
        float bottom = center + itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, linePaint);
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, linePaint);
    }

    /**
     * The row view for a drawing slot, reused between frames.
     */
    private View getRow(int slot, int index) {
        // The list grows with nulls so the set below works. A null convertView makes the adapter
        // create a new view.
        while (rowViews.size() <= slot) {
            rowViews.add(null);
        }
        View row = adapter.getItem(index, rowViews.get(slot), null);
        if (row.getLayoutParams() == null) {
            // Rows live outside any parent; a TextView needs params to take new text later.
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        rowViews.set(slot, row);
        return row;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty or disabled wheel does not consume touches.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A touch stops a running fling or justification where it is.
            removeCallbacks(scrollRunnable);
            scroller.forceFinished(true);
            justifying = false;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // If a fling has started, scrollRunnable snaps once it finishes; otherwise the snap starts
        // as soon as the finger lifts.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    /**
     * Moves the rows by dy px (positive = down, as the finger moves) and changes the current item
     * each time a row passes the centre.
     */
    private void scrollBy(int dy) {
        // A positive dy (finger moving down) lowers the offset, bringing earlier items toward the
        // centre.
        scrollingOffset -= dy;
        int count = getItemsCount();
        if (itemHeight <= 0 || count == 0) {
            return;
        }
        int item = currentItem;
        // Each time half a row is crossed, the current item steps by one and the offset shifts by
        // a whole row, which keeps it within ±itemHeight/2. Example: itemHeight 120 and offset 70
        // become offset -50 and item+1.
        while (scrollingOffset > itemHeight / 2) {
            scrollingOffset -= itemHeight;
            item++;
        }
        while (scrollingOffset < -itemHeight / 2) {
            scrollingOffset += itemHeight;
            item--;
        }
        // Without wrapping, item 0 cannot be pulled down past the centre (negative offset cut to
        // 0), and the last item cannot be pushed up past it (positive offset cut to 0).
        if (!cyclic && (item <= 0 || item >= count - 1)) {
            item = Math.max(0, Math.min(count - 1, item));
            int offset = item == 0 ? Math.max(scrollingOffset, 0) : scrollingOffset;
            offset = item == count - 1 ? Math.min(offset, 0) : offset;
            if (offset != scrollingOffset && !justifying) {
                // An end was reached: a fling stops here.
                scroller.forceFinished(true);
            }
            scrollingOffset = offset;
        }
        if (item != currentItem) {
            setCurrentItem(item);
        } else {
            invalidate();
        }
    }

    /**
     * Slides the nearest row onto the centre line.
     */
    private void justify() {
        // Already centred: no snap runs.
        if (scrollingOffset == 0) {
            return;
        }
        justifying = true;
        lastScrollY = 0;
        removeCallbacks(scrollRunnable);
        // The Scroller's y goes from 0 to scrollingOffset, and scrollBy subtracts each step, so
        // the offset ends at 0. Example: offset 30 receives steps totalling 30.
        scroller.startScroll(0, 0, 0, scrollingOffset, JUSTIFY_DURATION);
        postOnAnimation(scrollRunnable);
    }

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollY);
            lastScrollY = y;
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (!justifying) {
                justify();
            } else {
                justifying = false;
                scrollingOffset = 0;
                invalidate();
            }
        }
    };
}
