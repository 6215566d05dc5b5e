/*
 * Connects CashDetailListActivity's public view fields to the views of an inflated layout and
 * wires its click handler. The constructor looks up each id in source, casts the view to the
 * field's type and stores it on target. The back, date_btn and ten_txt views also get listeners
 * that forward to target.onViewClicked. unbind reverses this by nulling every field on target and
 * removing those three listeners, and it may be called only once per instance.
 */
package com.elnelia.merchant_platform.core.wallet.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class CashDetailListActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields. unbind sets it to null, which is how a
     * second call is detected.
     */
    public CashDetailListActivity target;

    /**
     * The three clickable views are held separately so unbind can detach their listeners after the
     * target fields are cleared.
     */
    public View backImgBtnView;
    public View detailBtnView;
    public View dateBtnView;

    @UiThread
    public CashDetailListActivity_ViewBinding(final CashDetailListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so the layout must contain
        // every id looked up here. The description string names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImgBtn' and method 'onViewClicked'");
        target.backImgBtn = Utils.castView(view, R.id.back_img, "field 'backImgBtn'", ImageView.class);
        backImgBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and cast in one step.
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_txt, "field 'titleNameText'", TextView.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.date_btn, "field 'detailBtn' and method 'onViewClicked'");
        target.detailBtn = Utils.castView(view, R.id.date_btn, "field 'detailBtn'", TextView.class);
        detailBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ten_txt, "field 'dateBtn' and method 'onViewClicked'");
        target.dateBtn = Utils.castView(view, R.id.ten_txt, "field 'dateBtn'", TextView.class);
        dateBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dateImg = Utils.findRequiredViewAsType(source, R.id.ten_img, "field 'dateImg'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.incomeText = Utils.findRequiredViewAsType(source, R.id.income_text, "field 'incomeText'", TextView.class);
        target.outcomeText = Utils.findRequiredViewAsType(source, R.id.outcome_text, "field 'outcomeText'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashDetailListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.backImgBtn = null;
        target.titleNameText = null;
        target.rightBtn = null;
        target.detailBtn = null;
        target.arrowImg = null;
        target.dateBtn = null;
        target.dateImg = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.incomeText = null;
        target.outcomeText = null;
        target.bottomLayout = null;
        // Removing the listeners drops the anonymous classes, which capture target and so hold the
        // activity.
        backImgBtnView.setOnClickListener(null);
        backImgBtnView = null;
        detailBtnView.setOnClickListener(null);
        detailBtnView = null;
        dateBtnView.setOnClickListener(null);
        dateBtnView = null;
    }
}
