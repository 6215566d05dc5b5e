/*
 * Connects EmployeeTimeActivity to its layout. The constructor looks up each view by id, casts it
 * and stores it in the matching public field. It also attaches the back button's click handler.
 * unbind reverses every step and can run only once. If a required id is missing from the layout,
 * the lookup fails with an error whose message names the field, and for the back button also the
 * method.
 */
package com.elnelia.merchant_platform.core.employee.lineTime;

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

import com.elnelia.merchant_platform.R;

public class EmployeeTimeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value marks bindings already cleared and makes a second unbind
     * throw.
     */
    public EmployeeTimeActivity target;

    /**
     * Kept apart from target.backImgBtn so unbind can still remove the click listener after the
     * activity field is nulled.
     */
    public View backImgBtnView;

    @UiThread
    public EmployeeTimeActivity_ViewBinding(final EmployeeTimeActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View first, because the same view is both cast into the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
        target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
        backImgBtnView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
        target.limitsText = Utils.findRequiredViewAsType(source, R.id.limits_text, "field 'limitsText'", TextView.class);
        target.stateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
        target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", ConstraintLayout.class);
        target.iamge1 = Utils.findRequiredViewAsType(source, R.id.iamge1, "field 'iamge1'", ImageView.class);
        target.timeBtn = Utils.findRequiredViewAsType(source, R.id.time_btn, "field 'timeBtn'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
         // A local copy is taken before the field is cleared, so the views can still be nulled
         // through it.
         EmployeeTimeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImgBtn = null;
        target.titleNameText = null;
        target.rightBtn = null;
        target.headImage = null;
        target.nameText = null;
        target.limitsText = null;
        target.stateText = null;
        target.userLayout = null;
        target.iamge1 = null;
        target.timeBtn = null;
        target.recyclerView = null;

        // Removing the listener drops its captured reference to the activity, letting the view
        // outlive the activity without holding it.
        backImgBtnView.setOnClickListener(null);
        backImgBtnView = null;
    }
}
