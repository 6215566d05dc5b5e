/*
 * Finds each bound view in the source view by id, casts it to the field's type and stores it on
 * the activity. Clicks on the back button are routed through a debouncing listener to
 * onViewClicked. unbind clears every field it set and removes that listener. A second call to
 * unbind throws, because target is already null by then.
 */
package com.elnelia.merchant_platform.core.wallet.amt.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class StoreAmtListActivity_ViewBinding implements Unbinder {
    public StoreAmtListActivity target;

    /**
     * The back button view is kept here so that unbind can detach its click listener after the
     * activity's own field has been nulled.
     */
    public View backImgBtnView;

    @UiThread
    public StoreAmtListActivity_ViewBinding(final StoreAmtListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and the description
        // string is used in that error message.
        view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
        target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
        backImgBtnView = view;
        // ButterKnife's debouncing listener ignores further clicks that arrive before the current
        // one has been handled, so a quick double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Unlike backImgBtn, these views need no listener, so the lookup and cast happen in one
        // call.
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
        target.typeText = Utils.findRequiredViewAsType(source, R.id.typeText, "field 'typeText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StoreAmtListActivity target = this.target;
        // target is cleared before the fields are nulled, so any later call to unbind fails at
        // this check instead of touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImgBtn = null;
        target.titleNameText = null;
        target.rightBtn = null;
        target.recyclerView = null;
        target.rootView = null;
        target.refreshLayout = null;
        target.timeText = null;
        target.typeText = null;

        backImgBtnView.setOnClickListener(null);
        backImgBtnView = null;
    }
}
