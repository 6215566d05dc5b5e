/*
 * Wires ConductSearchActivity to its layout. The constructor finds each required view in the
 * source view, casts it to the field's type and assigns it to the activity. For the back and
 * search buttons it also keeps the view and installs a click listener that forwards to
 * onViewClicked. unbind reverses this once, clearing the activity's view fields and detaching
 * those two listeners.
 */
package com.elnelia.merchant_platform.core.findConduct.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

public class ConductSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public ConductSearchActivity target;

    /**
     * Kept so unbind can still remove the click listener from the back button after the activity's
     * field has been cleared.
     */
    public View backBtnClick;
    public View searchBtnClick;

    @UiThread
    public ConductSearchActivity_ViewBinding(final ConductSearchActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the exception Utils raises when the
        // id is absent from the layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
        backBtnClick = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another one, so
        // a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
        target.searEdit = Utils.findRequiredViewAsType(source, R.id.sear_edit, "field 'searEdit'", EditText.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
        target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
        searchBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleL = Utils.findRequiredViewAsType(source, R.id.title_l, "field 'titleL'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConductSearchActivity target = this.target;
        // A second unbind throws IllegalStateException because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.searchImg = null;
        target.searEdit = null;
        target.searchLayout = null;
        target.searchBtn = null;
        target.titleL = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        backBtnClick.setOnClickListener(null);
        backBtnClick = null;
        searchBtnClick.setOnClickListener(null);
        searchBtnClick = null;
    }
}
