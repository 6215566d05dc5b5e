/*
 * Binds the commission screen's back button, three total texts, list and refresh layout into the
 * activity's public fields and routes back taps to onViewClicked. Each lookup is required, so a
 * missing id or wrong view type throws while binding. unbind clears every field and the listener,
 * and a second call throws because target is already null.
 */
package com.elnelia.merchant_platform.core.wallet.commission;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class CommissionAmtActivity_ViewBinding implements Unbinder {
    public CommissionAmtActivity target;

    /**
     * Held apart from target.backImgBtn so unbind can still remove the listener after that field
     * is cleared.
     */
    public View backImgBtnView;

    @UiThread
    public CommissionAmtActivity_ViewBinding(final CommissionAmtActivity target, View source) {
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
        target.commissionText = Utils.findRequiredViewAsType(source, R.id.commissionText, "field 'commissionText'", TextView.class);
        target.incomeText = Utils.findRequiredViewAsType(source, R.id.incomeText, "field 'incomeText'", TextView.class);
        target.outcomeText = Utils.findRequiredViewAsType(source, R.id.outcomeText, "field 'outcomeText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommissionAmtActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImgBtn = null;
        target.commissionText = null;
        target.incomeText = null;
        target.outcomeText = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // The anonymous listener captures target, so removing it stops the button from holding the
        // activity.
        backImgBtnView.setOnClickListener(null);
        backImgBtnView = null;
    }
}
