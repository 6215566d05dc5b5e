/*
 * Connects the fields of EmployeeCreateActivity to the views of an inflated layout and can undo
 * that link. The constructor looks up each view id under source, checks its type and stores it on
 * the target. It also gives the back button a debounced click listener that calls onViewClicked.
 * unbind clears every field and that listener, and it may be called only once for each binding.
 */
package com.elnelia.merchant_platform.core.employee.create;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class EmployeeCreateActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null target means the binding has already been cleared.
     */
    public EmployeeCreateActivity target;

    /**
     * This is kept apart from target.backImgBtn so that unbind can still remove the click listener
     * after that field has been nulled.
     */
    public View backImgBtnView;

    @UiThread
    public EmployeeCreateActivity_ViewBinding(final EmployeeCreateActivity target, View source) {
        this.target = target;

        View view;
        // The back button is first looked up as a plain View because both the field and the click
        // method need it. The description string names both of them in the error raised when the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
        target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
        backImgBtnView = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each of these lookups fails, naming the quoted field, if the id is absent from source or
        // the view is not of the given class.
        target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
        target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", AppCompatEditText.class);
        target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", ConstraintLayout.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        target.storeNameEdit = Utils.findRequiredViewAsType(source, R.id.storeNameEdit, "field 'storeNameEdit'", AppCompatEditText.class);
        target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", ConstraintLayout.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
        target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobileEdit, "field 'mobileEdit'", AppCompatEditText.class);
        target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobileLayout, "field 'mobileLayout'", ConstraintLayout.class);
        target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
        target.addressEdit = Utils.findRequiredViewAsType(source, R.id.addressEdit, "field 'addressEdit'", AppCompatEditText.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", ConstraintLayout.class);
        target.text10 = Utils.findRequiredViewAsType(source, R.id.text10, "field 'text10'", TextView.class);
        target.classEdit = Utils.findRequiredViewAsType(source, R.id.classEdit, "field 'classEdit'", AppCompatEditText.class);
        target.classLayout = Utils.findRequiredViewAsType(source, R.id.classLayout, "field 'classLayout'", ConstraintLayout.class);
        target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
        target.positionEdit = Utils.findRequiredViewAsType(source, R.id.positionEdit, "field 'positionEdit'", AppCompatEditText.class);
        target.positionLayout = Utils.findRequiredViewAsType(source, R.id.positionLayout, "field 'positionLayout'", ConstraintLayout.class);
        target.text12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'typeLayout'", ConstraintLayout.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled first, so a second call to
        // unbind throws IllegalStateException instead of clearing again.
        EmployeeCreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set by the constructor is cleared, so the activity no longer holds
        // references to its views.
        target.backImgBtn = null;
        target.titleNameText = null;
        target.rightBtn = null;
        target.headImage = null;
        target.text3 = null;
        target.nameEdit = null;
        target.nameLayout = null;
        target.text4 = null;
        target.storeNameEdit = null;
        target.cardLayout = null;
        target.text5 = null;
        target.mobileEdit = null;
        target.mobileLayout = null;
        target.text6 = null;
        target.addressEdit = null;
        target.addressLayout = null;
        target.text10 = null;
        target.classEdit = null;
        target.classLayout = null;
        target.text11 = null;
        target.positionEdit = null;
        target.positionLayout = null;
        target.text12 = null;
        target.checkbox = null;
        target.recyclerView = null;
        target.typeLayout = null;
        target.confirmBtn = null;

        // The listener is removed through the saved view because the field was already cleared
        // above.
        backImgBtnView.setOnClickListener(null);
        backImgBtnView = null;
    }
}
