/*
 * Contract for replacing the current view with an inflated case layout and restoring the original
 * one.
 */
package app.http.state;

import android.content.Context;
import android.view.View;

public interface LayoutSwitcher {
    Context getContext();

    View inflate(int layoutId);

    View getCurrentView();

    void showCaseLayout(View layout);

    void restoreLayout();
}
