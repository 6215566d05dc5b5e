package com.elnelia.merchant_platform.base.varyView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.http.state.LayoutSwitcher;

/**
 * Shows a status layout (loading, empty, error) over the content view instead of replacing it.
 * The first time, the content view is wrapped in a FrameLayout that takes its place and layout
 * params in its parent; status layouts are added on top of it there.
 */
public class OverlapViewHelper implements LayoutSwitcher {
    private final View contentView;
    private FrameLayout frame;
    private View caseLayout;

    public OverlapViewHelper(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public Context getContext() {
        return contentView.getContext();
    }

    @Override
    public View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, frame, false);
    }

    @Override
    public View getCurrentView() {
        return caseLayout != null ? caseLayout : contentView;
    }

    /**
     * Puts layout over the content; a previous status layout is taken away first. Nothing is
     * shown for a null layout or while the content view has no parent to wrap it in.
     */
    @Override
    public void showCaseLayout(View layout) {
        restoreLayout();
        if (layout == null || !wrap()) {
            return;
        }
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        frame.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        caseLayout = layout;
    }

    @Override
    public void restoreLayout() {
        if (caseLayout != null) {
            if (frame != null) {
                frame.removeView(caseLayout);
            }
            caseLayout = null;
        }
    }

    private boolean wrap() {
        if (frame != null) {
            return true;
        }
        if (!(contentView.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeViewAt(index);
        frame = new FrameLayout(getContext());
        frame.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
        return true;
    }
}
