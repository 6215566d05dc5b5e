/*
 * Shows a centred confirmation dialog with a message, a confirm button and a cancel button,
 * configured through chained calls on the returned instance. build creates the dialog and the
 * ViewHolder, and it must come before setMessage, setConfirmText or show. The listener can be set
 * at any time before confirm is tapped, because the handler reads it at click time. Both buttons
 * close the dialog, and only confirm reports to the listener.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;

import com.blankj.utilcode.util.ScreenUtils;

public class CustomDialog {


    public Dialog dialog;
    public ViewHolder viewHolder;
    /**
     * Optional; if it is null, confirm only dismisses the dialog.
     */
    public ConfirmListener confirmListener;


    /**
     * 创建view
     *
     * @param context
     * @return
     */
    public CustomDialog build(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null, false);
        viewHolder = new ViewHolder(view);
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.dialog_center);
        dialog.setContentView(view);

        viewHolder.cancelBtn.setOnClickListener(v -> {
            dialog.dismiss();
        });

        viewHolder.confirmBtn.setOnClickListener(v -> {
            if (confirmListener != null) {
                // The listener runs before dismiss, so the dialog is still showing while onConfirm
                // executes.
                confirmListener.onConfirm();
            }
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.anim_dialog_fade);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 75% of ScreenUtils.getScreenWidth(), truncated to int, so 1080 gives 810. Height follows the
            // content.
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.75d);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        return this;
    }

    /**
     * 设置消息
     *
     * @param msg
     * @return
     */
    public CustomDialog setMessage(String msg) {
        // A null or empty message leaves the layout's existing text in place.
        if (!TextUtils.isEmpty(msg)) {
            viewHolder.messageText.setText(msg);
        }
        return this;
    }

    public CustomDialog setConfirmText(String msg) {
        // Unlike setMessage there is no empty check here, so an empty string blanks the button
        // label.
        viewHolder.confirmBtn.setText(msg);
        return this;
    }


    public CustomDialog show() {
        // Calling show while the dialog is already showing does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /**
     * 设置确认回调
     *
     * @param listener
     * @return
     */
    public CustomDialog setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    public static class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }



        //消息
        @BindView(R.id.tv_message)
        public TextView messageText;

        //确定按钮
        @BindView(R.id.confirm)
        public TextView confirmBtn;

        //取消按钮
        @BindView(R.id.cancel)
        public ImageView cancelBtn;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
