/*
 * Binds the revenue summary's back button, list and refresh layout into the activity's public
 * fields and routes back taps to onViewClicked. Required lookups throw on a missing or mistyped
 * view, and unbind, which clears everything, throws if called a second time.
 */
package com.elnelia.merchant_platform.core.wallet.amt;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class WalletAmtActivity_ViewBinding implements Unbinder {
    public WalletAmtActivity target;

    /**
     * Held apart from target.backImgBtn so unbind can still remove the listener after that field
     * is cleared.
     */
    public View backImgBtnView;

    @UiThread
    public WalletAmtActivity_ViewBinding(final WalletAmtActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
        target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
        backImgBtnView = view;
        // The debouncing listener ignores taps right after a handled one, so a double tap finishes
        // the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WalletAmtActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImgBtn = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // The anonymous listener captures target, so removing it stops the button from holding the
        // activity.
        backImgBtnView.setOnClickListener(null);
        backImgBtnView = null;
    }
}
