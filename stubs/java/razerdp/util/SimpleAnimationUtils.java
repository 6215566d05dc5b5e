// Stand-in for BasePopup 2.2.3 (razerdp.util; not served), written from the app's calls.
package razerdp.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class SimpleAnimationUtils {
    /**
     * A 300 ms fade in (in = true) or fade out.
     */
    public static Animation getDefaultAlphaAnimation(boolean in) {
        Animation animation = new AlphaAnimation(in ? 0.0f : 1.0f, in ? 1.0f : 0.0f);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
}
