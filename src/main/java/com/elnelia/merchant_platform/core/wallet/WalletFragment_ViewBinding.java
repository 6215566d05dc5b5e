/*
 * Connects WalletFragment's six view fields to the inflated layout and routes taps on the rule
 * button to onViewClicked. Each lookup fails if the id is missing, and the typed lookups also fail
 * on a wrong view type. The clicked view is kept in ruleClickView so unbind can detach its
 * listener as well as clearing the fields and the fragment reference.
 */
package com.elnelia.merchant_platform.core.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.BlurringView;

public class WalletFragment_ViewBinding implements Unbinder {
    public WalletFragment fragment;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    public View ruleClickView;

    @UiThread
    public WalletFragment_ViewBinding(final WalletFragment fragment, View source) {
        this.fragment = fragment;
        // The rule button is looked up once as a plain View and then cast. The same view serves
        // both as the field and as the click target.
        View view = Utils.findRequiredView(source, R.id.rule_btn, "field 'ruleBtn' and method 'onViewClicked'");
        fragment.ruleBtn = Utils.castView(view, R.id.rule_btn, "field 'ruleBtn'", TextView.class);
        ruleClickView = view;
        // The debouncing listener from ButterKnife ignores rapid repeated taps, so a double tap
        // does not open the browser twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onViewClicked();
            }
        });
        fragment.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.blurringView = Utils.findRequiredViewAsType(source, R.id.blurringView, "field 'blurringView'", BlurringView.class);
        // statView stays a plain View, so no type cast is needed.
        fragment.statView = Utils.findRequiredView(source, R.id.stat_view, "field 'statView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletFragment fragment = this.fragment;
        // A second unbind call throws because the fragment reference has already been cleared.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.ruleBtn = null;
        fragment.titleLayout = null;
        fragment.recyclerView = null;
        fragment.refreshLayout = null;
        fragment.blurringView = null;
        fragment.statView = null;
        // The anonymous listener holds a reference to the fragment, so removing it keeps the
        // button from keeping the fragment reachable after unbind.
        ruleClickView.setOnClickListener(null);
        ruleClickView = null;
    }
}
