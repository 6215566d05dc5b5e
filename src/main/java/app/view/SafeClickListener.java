/*
 * Forwards a click to onSafeClick only when more than intervalMillis have passed since the last
 * forwarded click.
 */
package app.view;

import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {
    /* 两次点击间隔不能少于1000ms */
    public int intervalMillis = 1000;

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > intervalMillis) {
            // Dropped clicks leave the timer unchanged.
            lastClickTime = currentTime;
            onSafeClick(v);
        }
    }

    public abstract void onSafeClick(View v);
}
