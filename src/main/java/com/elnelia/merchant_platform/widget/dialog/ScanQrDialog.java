/*
 * Shows a bottom-anchored dialog with a QR image taken from an OrderTempResult, closed by its
 * delete button. create keeps the Context and builds the Dialog and ViewHolder. showQrCode and
 * show rely on all three, so they must follow create, while dismiss checks for a missing dialog
 * first.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.OrderTempResult;

import com.blankj.utilcode.util.ScreenUtils;
import app.image.ImageLoader;

public class ScanQrDialog {
    public Context context;
    public Dialog dialog;
    public ScanQrDialog.ViewHolder viewHolder;

    public static class ViewHolder {
        @BindView(R.id.scanQrImage) public ImageView scanQrImage;
        @BindView(R.id.scanText) public TextView scanText;
        @BindView(R.id.scan2Text) public TextView scan2Text;
        @BindView(R.id.delBtn) public ImageView delBtn;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public ScanQrDialog create(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_scan_qr, null, false);

        viewHolder = new ViewHolder(view);
        ButterKnife.bind(this, view);

        dialog = new Dialog(context, R.style.dialog_bottom);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // The dialog is pinned to the bottom edge and uses the bottom animation style, unlike
            // the fade used by the centered dialogs.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_dialog_bottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width. Height is 90% of ScreenUtils.getScreenHeight(), truncated by the cast; for example, 1921 * 0.9 =
            // 1728.9 becomes 1728.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.9); // 高度
            window.setAttributes(lp);
        }

        // The close button dismisses the dialog directly, with no listener involved.
        viewHolder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return this;
    }


    /**
     * Loads the image at result.getQRcode() into scanQrImage. scanText and scan2Text are not set
     * here and keep their layout text.
     */
    public ScanQrDialog showQrCode(OrderTempResult result) {
        ImageLoader.loadUrl(context, result.getQRcode(), viewHolder.scanQrImage);
        return this;
    }

    public ScanQrDialog show() {
        // Shows the dialog only when it is not already showing, and returns this for chaining.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        // A no-op before create or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
