/*
 * Builds a centered, non-cancelable permission dialog through a chained API and fills it with rows
 * only for the permission names the caller passes. create must come first: it stores the context,
 * inflates the layout, binds the ViewHolder and sizes the window, and addPermissionItems and show
 * depend on what it sets up. addPermissionItems also wires the confirm button, which only calls
 * the ConfirmListener. Closing the dialog is left to the caller through dismiss.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.elnelia.merchant_platform.R;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public class PermissionDialog2 {
    public Context context;
    public Dialog dialog;
    public ViewHolder viewHolder;
    public ConfirmListener listener;

    /**
     * Returns this so calls can be chained, e.g.
     * create(ctx).addPermissionItems(list).setConfirmListener(l).show(). The window width is three
     * quarters of the screen width, truncated, and the height wraps the content.
     */
    public PermissionDialog2 create(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission2, null, false);
        viewHolder = new ViewHolder(view);
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.dialog_center);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.anim_dialog_fade);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * Reports false before create has built the dialog instead of throwing.
     */
    public boolean isDialogShowing() {
        if (dialog == null) {
            return false;
        } else {
            return dialog.isShowing();
        }
    }

    /**
     * Skips show() when the dialog is already visible, so repeated calls add no second window;
     * before create it does nothing.
     */
    public PermissionDialog2 show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public PermissionDialog2 addPermissionItems(List<String> permissionItems) {
        // 说明每行左边图标的颜色
        @ColorInt int colorInt = ContextCompat.getColor(context, R.color.color_permission_icon);
        int r = Color.red(colorInt);
        int g = Color.green(colorInt);
        int b = Color.blue(colorInt);

        // Same tint as PermissionDialog: each channel is offset by the color's component and
        // clamped, turning black icon pixels into the color.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, r,
                0, 1, 0, 0, g,
                0, 0, 1, 0, b,
                0, 0, 0, 1, 1});

        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

        // 说明中的图标
        TypedArray iconArray = context.getResources().obtainTypedArray(R.array.dialog_permission_img);
        int[] icons = new int[iconArray.length()];
        for (int j = 0; j < icons.length; j++) {
            icons[j] = iconArray.getResourceId(j, 0);
        }
        iconArray.recycle();
        // 标题
        String[] title = context.getResources().getStringArray(R.array.dialog_permission_title);
        // 子标题
        String[] subtitle = context.getResources().getStringArray(R.array.dialog_permission_sub_title);

        // Names must match exactly: CAMERA uses index 1 and STORAGE index 0 of the three arrays,
        // so each array needs at least two entries. Any other name is ignored, and a repeated name
        // adds a repeated row.
        for (int i = 0; i < permissionItems.size(); i++) {
            View convertView = View.inflate(context, R.layout.item_permission2, null);
            String item = permissionItems.get(i);
            switch (item) {
                case "CAMERA":

                    ((ImageView) convertView.findViewById(R.id.item_img)).
                            setImageResource(icons[1]);
                    ((ImageView) convertView.findViewById(R.id.item_img)).
                            setColorFilter(colorFilter);
                    ((TextView) convertView.findViewById(R.id.item_title)).setText(title[1]);
                    ((TextView) convertView.findViewById(R.id.item_info)).setText(subtitle[1]);

                    viewHolder.layoutList.addView(convertView);
                    break;
                case "STORAGE":
                    ((ImageView) convertView.findViewById(R.id.item_img)).
                            setImageResource(icons[0]);
                    ((ImageView) convertView.findViewById(R.id.item_img)).
                            setColorFilter(colorFilter);
                    ((TextView) convertView.findViewById(R.id.item_title)).setText(title[0]);
                    ((TextView) convertView.findViewById(R.id.item_info)).setText(subtitle[0]);
                    viewHolder.layoutList.addView(convertView);
                    break;
            }
        }

        // Set on every call to addPermissionItems, and the listener is read at click time, so
        // setConfirmListener may come before or after. If addPermissionItems is never called, the
        // button has no handler.
        viewHolder.dialogConfirmBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        return this;
    }

    public PermissionDialog2 setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public static class ViewHolder {
        @BindView(R.id.text1)
        public TextView text1;
        @BindView(R.id.text2)
        public TextView text2;
        @BindView(R.id.layout_list)
        public LinearLayout layoutList;
        @BindView(R.id.permission_dialog_list_scroll)
        public NestedScrollView permissionDialogListScroll;
        @BindView(R.id.dialog_confirm_btn)
        public TextView dialogConfirmBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
