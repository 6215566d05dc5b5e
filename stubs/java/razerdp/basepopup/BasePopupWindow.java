// Stand-in for BasePopup 2.2.3 (razerdp.basepopup; not served), written from the app's calls.
package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A popup over the whole screen: a tinted mask (a tap on it dismisses) holding the content view
 * from onCreateContentView(). The content is created in the constructor and handed to
 * onViewCreated. showPopupWindow() places it by the popup gravity (centre by default);
 * showPopupWindow(anchor) places it under the anchor (above it when there is no room, or with
 * Gravity.TOP), aligned by the horizontal gravity, and reports both rects to onPopupLayout.
 * Shown in a full-screen Dialog window.
 */
public abstract class BasePopupWindow {
    private final Context mContext;
    private final Dialog mDialog;
    private final FrameLayout mRoot;
    private View mContentView;
    private View mAnchorView;
    private int mPopupGravity = Gravity.NO_GRAVITY;
    private EditText mAutoShowInputEdit;
    private OnDismissListener mOnDismissListener;
    private OnPopupWindowShowListener mOnPopupWindowShowListener;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        mContext = context;
        mRoot = new FrameLayout(context);
        mRoot.setBackgroundColor(Color.parseColor("#8f000000"));
        mRoot.setOnClickListener(v -> dismiss());
        // In this stub the popup is a full-screen translucent Dialog, so isShowing, back-press
        // cancelling and dismissal all go through that Dialog; the library shows its popup through
        // a PopupWindow.
        mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setContentView(mRoot);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mDialog.setOnDismissListener(dialog -> {
            mDismissing = false;
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
        mContentView = onCreateContentView();
        if (mContentView != null) {
            // Taps on the content stay there instead of reaching the mask.
            mContentView.setClickable(true);
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            mRoot.addView(mContentView, params == null
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(params));
            mContentView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> placeContent());
            onViewCreated(mContentView);
        }
    }

    public abstract View onCreateContentView();

    /**
     * Inflates a layout for onCreateContentView, keeping its root's size from the XML.
     */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public void onViewCreated(View contentView) {
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * Called after every layout of the shown content, with both rects in screen coordinates (the
     * anchor rect is empty without an anchor).
     */
    public void onPopupLayout(Rect popupRect, Rect anchorRect) {
    }

    /**
     * Where the popup lies from the anchor, as Gravity bits (e.g. BOTTOM | CENTER_HORIZONTAL).
     */
    public int computeGravity(Rect popupRect, Rect anchorRect) {
        int gravity;
        if (popupRect.centerX() <= anchorRect.left) {
            gravity = Gravity.LEFT;
        } else if (popupRect.centerX() >= anchorRect.right) {
            gravity = Gravity.RIGHT;
        } else {
            gravity = Gravity.CENTER_HORIZONTAL;
        }
        if (popupRect.centerY() <= anchorRect.top) {
            gravity |= Gravity.TOP;
        } else if (popupRect.centerY() >= anchorRect.bottom) {
            gravity |= Gravity.BOTTOM;
        } else {
            gravity |= Gravity.CENTER_VERTICAL;
        }
        return gravity;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : mContentView.<T>findViewById(id);
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        mPopupGravity = popupGravity;
        return this;
    }

    /**
     * Colour of the mask around the content.
     */
    public BasePopupWindow setBackgroundColor(int color) {
        mRoot.setBackgroundColor(color);
        return this;
    }

    public BasePopupWindow setHeight(int height) {
        if (mContentView != null) {
            mContentView.getLayoutParams().height = height;
            mContentView.requestLayout();
        }
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mDialog.setCancelable(backPressEnable);
        return this;
    }

    /**
     * Focuses the given field and opens the keyboard whenever the popup shows.
     */
    public BasePopupWindow setAutoShowInputMethod(EditText editText, boolean autoShow) {
        mAutoShowInputEdit = autoShow ? editText : null;
        return this;
    }

    /**
     * With needAdjust, the window follows the keyboard by flag (a SOFT_INPUT_ADJUST_* value).
     */
    public BasePopupWindow setAdjustInputMethod(boolean needAdjust, int flag) {
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(needAdjust ? flag : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public BasePopupWindow setOnPopupWindowShowListener(OnPopupWindowShowListener onPopupWindowShowListener) {
        mOnPopupWindowShowListener = onPopupWindowShowListener;
        return this;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void showPopupWindow() {
        show(null);
    }

    public void showPopupWindow(View anchorView) {
        show(anchorView);
    }

    private void show(View anchorView) {
        if (mContentView == null || isShowing()) {
            return;
        }
        mAnchorView = anchorView;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        lp.gravity = anchorView != null ? Gravity.TOP | Gravity.START
                : mPopupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : mPopupGravity;
        mContentView.setTranslationX(0);
        mContentView.setTranslationY(0);
        mContentView.setLayoutParams(lp);
        if (mOnPopupWindowShowListener != null) {
            mOnPopupWindowShowListener.onShowing();
        }
        mDialog.show();
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            mContentView.startAnimation(animation);
        }
        if (mAutoShowInputEdit != null) {
            mAutoShowInputEdit.requestFocus();
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(window.getAttributes().softInputMode
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mAutoShowInputEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private void placeContent() {
        if (!isShowing()) {
            return;
        }
        int[] rootLocation = new int[2];
        mRoot.getLocationOnScreen(rootLocation);
        int width = mContentView.getWidth();
        int height = mContentView.getHeight();
        Rect anchorRect = new Rect();
        Rect popupRect = new Rect();
        if (mAnchorView != null) {
            int[] location = new int[2];
            mAnchorView.getLocationOnScreen(location);
            anchorRect.set(location[0], location[1],
                    location[0] + mAnchorView.getWidth(), location[1] + mAnchorView.getHeight());
            int horizontal = Gravity.getAbsoluteGravity(mPopupGravity, mRoot.getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            int x = anchorRect.left;
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                x = anchorRect.centerX() - width / 2;
            } else if (horizontal == Gravity.RIGHT) {
                x = anchorRect.right - width;
            }
            int y = anchorRect.bottom;
            if ((mPopupGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                    || y + height > rootLocation[1] + mRoot.getHeight()) {
                y = anchorRect.top - height;
            }
            mContentView.setTranslationX(x - rootLocation[0] - mContentView.getLeft());
            mContentView.setTranslationY(y - rootLocation[1] - mContentView.getTop());
            popupRect.set(x, y, x + width, y + height);
        } else {
            popupRect.set(rootLocation[0] + mContentView.getLeft(), rootLocation[1] + mContentView.getTop(),
                    rootLocation[0] + mContentView.getRight(), rootLocation[1] + mContentView.getBottom());
        }
        onPopupLayout(popupRect, anchorRect);
    }

    /**
     * Plays the dismiss animation, if there is one, then closes the popup.
     */
    public void dismiss() {
        if (!isShowing() || mDismissing) {
            return;
        }
        Animation animation = onCreateDismissAnimation();
        if (animation == null) {
            mDialog.dismiss();
            return;
        }
        mDismissing = true;
        mContentView.startAnimation(animation);
        mContentView.postDelayed(mDialog::dismiss, animation.getDuration());
    }

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    public interface OnPopupWindowShowListener {
        /**
         * Called just before the popup shows.
         */
        void onShowing();
    }
}
