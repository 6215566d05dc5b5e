/*
 * Shows a centered, cancelable dialog that holds an image loaded from a URL and one button whose
 * tap is forwarded to OnCallbackListener. create must run first, since it stores the Context and
 * builds the Dialog and ViewHolder that show and loadImage use. Only dismiss checks whether a
 * dialog exists. Every public method returns this, for example
 * create(ctx).loadImage(url).setCallback(cb).show().
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;

import com.blankj.utilcode.util.ScreenUtils;
import app.image.ImageLoader;

public class QrCodeSaveDialog {
    public QrCodeSaveDialog.ViewHolder viewHolder;
    public Dialog dialog;
    /**
     * Saved by create so that loadImage can pass it to ImageLoader.
     */
    public Context context;

    public static class ViewHolder {
        @BindView(R.id.imageView) public ImageView imageView;
        @BindView(R.id.textBtn) public TextView textBtn;
        @BindView(R.id.tipText) public TextView tipText;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public QrCodeSaveDialog create(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.dialog_qr_code_save, null, false);
        viewHolder = new QrCodeSaveDialog.ViewHolder(view);
        ButterKnife.bind(this, view);

        dialog = new Dialog(context, R.style.dialog_center);
        dialog.setContentView(view);
        // With both set, tapping outside the window or pressing back cancels the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window darkwindow = dialog.getWindow();
        if (darkwindow != null) {
            darkwindow.setGravity(Gravity.CENTER);
            darkwindow.setWindowAnimations(R.style.anim_dialog_fade);
            WindowManager.LayoutParams lp = darkwindow.getAttributes();
            // Width is 80% of ScreenUtils.getScreenWidth(), and the cast truncates the result. For example, 1081 * 0.8 =
            // 864.8 becomes 864.
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8); // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            darkwindow.setAttributes(lp);
        }
        // The button only calls the callback and does not close the dialog. Closing it is left to
        // the caller, for example through dismiss.
        viewHolder.textBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.callback();
                }
            }
        });

        return this;
    }


    public QrCodeSaveDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /**
     * Loads url into imageView through ImageLoader, using the Context saved by create. It can be
     * called before or after show.
     */
    public QrCodeSaveDialog loadImage(String url) {
        ImageLoader.loadUrl(context, url, viewHolder.imageView);
        return this;
    }

    public QrCodeSaveDialog dismiss() {
        // The null check makes dismiss a no-op when create has not run.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return this;
    }

    public interface OnCallbackListener {
        void callback();
    }

    /**
     * Read at tap time, so it may be set before or after create. A null value leaves the button
     * inert.
     */
    public OnCallbackListener callback;

    public QrCodeSaveDialog setCallback(OnCallbackListener callback) {
        this.callback = callback;
        return this;
    }
}
