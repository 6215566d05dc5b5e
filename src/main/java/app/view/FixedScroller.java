/*
 * Scroller that makes every scroll run for the duration given at construction, ignoring any
 * duration the caller passes.
 */
package app.view;

import android.content.Context;
import android.widget.Scroller;

public class FixedScroller extends Scroller {

    public int duration = 800;

    public FixedScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int d) {
        // The d argument is dropped in favour of the field.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
