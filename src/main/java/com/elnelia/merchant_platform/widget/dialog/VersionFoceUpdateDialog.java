/*
 * A centered Dialog subclass for a mandatory update. It shows a message, a 0 to 100 progress bar
 * and an update button, and it cannot be cancelled by back or an outside tap. All setup happens in
 * the constructor. The update click passes the dialog to OnForceUpdateListener, and in this code
 * the dialog closes only through an explicit dismiss call. getUpdateButton and viewHolder let
 * callers change the button and progress, for example while a download runs.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;

import com.blankj.utilcode.util.ScreenUtils;

public class VersionFoceUpdateDialog extends Dialog {
    public final ViewHolder viewHolder;
    /**
     * Read on each update click. A null value makes the button do nothing.
     */
    public OnForceUpdateListener listener;

    public VersionFoceUpdateDialog(@NonNull Context context) {
        super(context, R.style.dialog_center);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_version_force_update, null);
        setContentView(view);
        viewHolder = new ViewHolder(view);
        viewHolder.tvVersionUpdate.setOnClickListener(clicked -> {
            if (listener != null){
                listener.onUpdate(this);
            }
        });
        // With a max of 100, a percentage can go straight to setProgress, for example 42 fills 42%
        // of the bar.
        viewHolder.numberProgress.setMax(100);

        // Both calls together stop back presses and outside taps from closing the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_dialog_fade);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80% of the screen width, truncated by the cast. For example, 1081 * 0.8 = 864.8
        // becomes 864.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    public void setDialogOnListener(OnForceUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the same TextView that the update click listener is attached to.
     */
    public TextView getUpdateButton() {
        return viewHolder.tvVersionUpdate;
    }

    public void setContent(String content){
        viewHolder.tvDialogContent.setText(content);
    }

    public interface OnForceUpdateListener {
        void onUpdate(VersionFoceUpdateDialog dialog);
    }

    public static class ViewHolder{
        @BindView(R.id.tv_dialog_content) public TextView tvDialogContent;
        @BindView(R.id.numberProgress) public ProgressBar numberProgress;
        @BindView(R.id.tv_version_update) public TextView tvVersionUpdate;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
