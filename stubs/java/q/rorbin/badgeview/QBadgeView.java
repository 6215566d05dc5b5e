// Stand-in for BadgeView 1.1.3 (q.rorbin.badgeview; not served), written from the app's calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small rounded label with the badge number, laid over its target: bindTarget puts the target
 * and the badge together into a FrameLayout that takes the target's place. 0 hides the badge, a
 * negative number shows a plain dot, and more than 99 shows "99+".
 */
public class QBadgeView extends AppCompatTextView implements Badge {
    private final GradientDrawable mBackground = new GradientDrawable();
    private int mBadgeNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private int mOffset;

    public QBadgeView(Context context) {
        super(context);
        mBackground.setColor(0xFFE84E40);
        mBackground.setCornerRadius(dp(10));
        setBackground(mBackground);
        setTextColor(0xFFFFFFFF);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setBadgeNumber(0);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        if (badgeNum < 0) {
            setText("");
            setMinWidth(dp(8));
            setMinHeight(dp(8));
            setPadding(0, 0, 0, 0);
        } else {
            setText(badgeNum > 99 ? "99+" : String.valueOf(badgeNum));
            setMinWidth(dp(16));
            setMinHeight(dp(16));
            setPadding(dp(4), dp(1), dp(4), dp(1));
        }
        setVisibility(mBadgeNumber == 0 ? GONE : VISIBLE);
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        setTextColor(color);
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        applyPosition();
        return this;
    }

    /**
     * Moves the badge this far in from the target's edges.
     */
    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        mOffset = isDpValue ? dp(offset) : (int) offset;
        applyPosition();
        return this;
    }

    private void applyPosition() {
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
            lp.gravity = mGravity;
            lp.setMargins(mOffset, mOffset, mOffset, mOffset);
            setLayoutParams(lp);
        }
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (targetView == null || !(targetView.getParent() instanceof ViewGroup)) {
            return this;
        }
        ViewGroup targetParent = (ViewGroup) targetView.getParent();
        FrameLayout container;
        if (targetParent instanceof BadgeContainer) {
            container = (BadgeContainer) targetParent;
        } else {
            int index = targetParent.indexOfChild(targetView);
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            targetParent.removeView(targetView);
            container = new BadgeContainer(getContext());
            if (targetParent instanceof RelativeLayout) {
                // Keeps the sibling rules that point at the target working.
                container.setId(targetView.getId());
            }
            targetParent.addView(container, index, targetParams);
            // The target keeps its own size inside; a 0 (weight or constraint) size fills the container.
            int width = targetParams.width == 0 ? FrameLayout.LayoutParams.MATCH_PARENT : targetParams.width;
            int height = targetParams.height == 0 ? FrameLayout.LayoutParams.MATCH_PARENT : targetParams.height;
            container.addView(targetView, new FrameLayout.LayoutParams(width, height));
        }
        container.addView(this, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        applyPosition();
        return this;
    }

    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
