// Stand-in for BadgeView 1.1.3 (q.rorbin.badgeview; not served), written from the app's calls.
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number badge on a target view; the setters return the badge for chaining.
 */
public interface Badge {
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge bindTarget(View view);
}
