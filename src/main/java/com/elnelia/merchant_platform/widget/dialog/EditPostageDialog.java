/*
 * Shows a bottom-anchored, full-width dialog with two text fields and passes both strings to an
 * AddressConfirmListener on confirm. build must run before show, since show uses the Dialog that
 * build creates. setListener can be called before or after build, because the confirm handler
 * reads the listener field only when clicked. Each setup method returns this so calls can be
 * chained.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;

/**
 * @description:地址
 */

public class EditPostageDialog {
    public Dialog dialog;
    public ViewHolder viewHolder;
    public AddressConfirmListener listener;

    public EditPostageDialog build(Context context) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_postage, null, false);
        viewHolder = new ViewHolder(contentView);
        // The fields used below come from viewHolder, which was bound by its own constructor on
        // the line above.
        ButterKnife.bind(this, contentView);
        dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // If getWindow returns null, the dialog keeps the placement and size from its style.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.AnimRightBottom);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full screen width with height following the content, so the sheet grows with the
            // form.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }

        viewHolder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either field is empty, the click ends silently and the dialog stays open.
                if (TextUtils.isEmpty(viewHolder.addressNameEdit.getText().toString())) {
                    return;
                }
                if (TextUtils.isEmpty(viewHolder.addressHouseEdit.getText().toString())) {
                    return;
                }
                // With no listener set, a valid confirm does nothing and the dialog stays open;
                // otherwise it dismisses only after the listener has been called.
                if (listener != null) {
                    listener.onConfirm(viewHolder.addressNameEdit.getText().toString(), viewHolder.addressHouseEdit.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        return this;
    }
    public EditPostageDialog show() {
        // Calling show on a dialog already visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public EditPostageDialog setListener(EditPostageDialog.AddressConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface AddressConfirmListener {
        /**
         * Called with the text of address_name_edit first and address_house_edit second, both
         * checked non-empty.
         */
        void onConfirm(String postage, String freeShipping);
    }

    public static class ViewHolder {
        @BindView(R.id.text1)
        public TextView text1;
        @BindView(R.id.del_btn)
        public ImageView delBtn;
        @BindView(R.id.address_name_edit)
        public EditText addressNameEdit;
        @BindView(R.id.address_house_edit)
        public EditText addressHouseEdit;
        @BindView(R.id.confirm_btn)
        public TextView confirmBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
