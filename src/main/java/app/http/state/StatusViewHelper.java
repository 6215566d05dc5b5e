/*
 * Holds loading, error and empty views, and asks an OverlapViewHelper built on the content view to
 * show one of them as a case layout or to restore the content. Each view setter makes its view
 * clickable, so touches land on that view and not on the content beneath it. The empty view also
 * takes a click listener. The Builder collects views and applies only the ones that were set.
 */
package app.http.state;

import android.view.View;

import com.elnelia.merchant_platform.base.varyView.OverlapViewHelper;

public class StatusViewHelper {

    public OverlapViewHelper viewHelper;
    public View loadingView;
    public View errorView;
    public View emptyView;

    public StatusViewHelper(View view) {
        this(new OverlapViewHelper(view));
    }

    public StatusViewHelper(OverlapViewHelper viewHelper) {
        this.viewHelper = viewHelper;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
        this.loadingView.setClickable(true);//<!-- 设置Loading态不可点击,用户体验好点 -->
    }

    public void setErrorView(View view) {
        this.errorView = view;
        this.errorView.setClickable(true);
    }

    /**
     * The listener is attached as given; a null listener still leaves the view clickable.
     */
    public void setEmptyView(View view, View.OnClickListener listener) {
        this.emptyView = view;
        this.emptyView.setClickable(true);
        this.emptyView.setOnClickListener(listener);
    }

    public void showErrorView() {

        viewHelper.showCaseLayout(this.errorView);

    }

    public void showEmptyView() {
        viewHelper.showCaseLayout(this.emptyView);
    }

    /**
     * Puts the original content back after an error or empty layout was shown.
     */
    public void restore() {
        viewHelper.restoreLayout();
    }

    public static class Builder {

        public View emptyView;
        public View errorView;
        public View loadingView;
        public View contentView;
        public View.OnClickListener emptyClickListener;

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setLoadingView(View loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public Builder setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Builder setErrorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder setEmptyClickListener(View.OnClickListener emptyClickListener) {
            this.emptyClickListener = emptyClickListener;
            return this;
        }

        public StatusViewHelper build() {

            // The helper is built around contentView, whatever the other setters held.
            StatusViewHelper helper = new StatusViewHelper(this.contentView);

            if (loadingView != null) {
                helper.setLoadingView(loadingView);
            }

            // emptyClickListener is only used when an empty view was given; on its own it is
            // ignored.
            if (emptyView != null) {
                helper.setEmptyView(emptyView, this.emptyClickListener);
            }

            if (errorView != null) {
                helper.setErrorView(errorView);
            }

            return helper;
        }
    }
}
