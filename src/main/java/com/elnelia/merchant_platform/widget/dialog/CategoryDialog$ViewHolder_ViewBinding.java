/*
 * Connects a CategoryDialog.ViewHolder to seven views of an inflated layout by resource id and
 * later releases them. The constructor fills every holder field up front. unbind nulls the same
 * fields and may run only once.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.MyEditText;

public class CategoryDialog$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; unbind nulls it, and that null is how a repeated call is detected.
     */
    public CategoryDialog.ViewHolder target;

    @UiThread
    public CategoryDialog$ViewHolder_ViewBinding(CategoryDialog.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the stated
        // class, and the quoted text names the field in that error.
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", ImageView.class);
        target.categoryText = Utils.findRequiredViewAsType(source, R.id.category_text, "field 'categoryText'", TextView.class);
        target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels_view, "field 'labelsView'", RecyclerView.class);
        target.inputCategoryText = Utils.findRequiredViewAsType(source, R.id.input_category_text, "field 'inputCategoryText'", TextView.class);
        target.newCategoryEdit = Utils.findRequiredViewAsType(source, R.id.new_category_edit, "field 'newCategoryEdit'", MyEditText.class);
        target.newCategoryBtn = Utils.findRequiredViewAsType(source, R.id.new_category_btn, "field 'newCategoryBtn'", TextView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryDialog.ViewHolder target = this.target;
        // A second unbind fails here rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deleteBtn = null;
        target.categoryText = null;
        target.labelsView = null;
        target.inputCategoryText = null;
        target.newCategoryEdit = null;
        target.newCategoryBtn = null;
        target.confirmBtn = null;
    }
}
