/*
 * A centered Dialog subclass that shows a message with an update button and a close icon. The
 * constructor does all setup in order: it inflates and sets the layout, binds the ViewHolder,
 * attaches both click handlers and sizes the window. The update click hands the dialog itself to
 * OnUpdateListener, so the listener decides whether to dismiss it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;

import com.blankj.utilcode.util.ScreenUtils;

public class VersionFindDialog extends Dialog {
    public final ViewHolder viewHolder;
    /**
     * Read on each click, so it may be set at any time after construction. A null value makes the
     * update button do nothing.
     */
    public OnUpdateListener listener;

    public VersionFindDialog(@NonNull Context context) {
        super(context, R.style.dialog_center);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_version_find, null);
        setContentView(view);
        // The ViewHolder must exist before the click listeners below are attached to its views.
        viewHolder = new ViewHolder(view);

        viewHolder.tvVersionUpdate.setOnClickListener(clicked -> {
            if (listener != null){
                listener.onUpdate(this);
            }
        });
        // The close icon dismisses the dialog directly. Cancelable and outside-touch settings keep
        // the Dialog defaults here.
        viewHolder.ivVersionDelete.setOnClickListener(clicked -> {
            dismiss();
        });

        // Window attributes are applied after setContentView. For example, a 1080 px screen gives
        // a width of 864.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.anim_dialog_fade);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80% of ScreenUtils.getScreenWidth(), truncated by the cast.
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    public void setDialogOnListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the message text, and can be called before or after show.
     */
    public void setContent(String content){
        viewHolder.tvDialogContent.setText(content);
    }

    public interface OnUpdateListener{
        void onUpdate(VersionFindDialog dialog);
    }

    public static class ViewHolder{
        @BindView(R.id.tv_dialog_content) public TextView tvDialogContent;
        @BindView(R.id.tv_version_update) public TextView tvVersionUpdate;
        @BindView(R.id.ll_content) public LinearLayout llContent;
        @BindView(R.id.iv_version_delete) public ImageView ivVersionDelete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
