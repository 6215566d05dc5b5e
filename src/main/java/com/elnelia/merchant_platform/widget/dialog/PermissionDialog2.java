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

/**
 * builder-style permission dialog; create must run first, since every other method uses the
 * context, dialog or viewHolder it sets.
 */
public class PermissionDialog2 {
    public Context context;
    public Dialog dialog;
    public ViewHolder viewHolder;
    public ConfirmListener listener;

    public PermissionDialog2 create(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(2131493137, null, false);
        viewHolder = new ViewHolder(view);
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, 2131820780);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // not cancelable, so back and outside taps are ignored; the caller closes it through
        // dismiss().
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(2131821285);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * false before create, when there is no dialog yet.
     */
    public boolean isDialogShowing() {
        if (dialog == null) {
            return false;
        } else {
            return dialog.isShowing();
        }
    }

    public PermissionDialog2 show() {
        // the guards make show and dismiss no-ops when called twice or before create.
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

    /**
     * each call appends rows and replaces the confirm handler; a null list throws, an empty one
     * adds no rows.
     */
    public PermissionDialog2 addPermissionItems(List<String> permissionItems) {
        // 说明每行左边图标的颜色
        @ColorInt int colorInt = ContextCompat.getColor(context, 2131099705);
        int r = Color.red(colorInt);
        int g = Color.green(colorInt);
        int b = Color.blue(colorInt);

        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, r,
                0, 1, 0, 0, g,
                0, 0, 1, 0, b,
                0, 0, 0, 1, 1});

        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

        // 说明中的图标
        TypedArray iconArray = context.getResources().obtainTypedArray(2130903040);
        int[] icons = new int[iconArray.length()];
        for (int j = 0; j < icons.length; j++) {
            icons[j] = iconArray.getResourceId(j, 0);
        }
        iconArray.recycle();
        // 标题
        String[] title = context.getResources().getStringArray(2130903042);
        // 子标题
        String[] subtitle = context.getResources().getStringArray(2130903041);

        for (int i = 0; i < permissionItems.size(); i++) {
            View convertView = View.inflate(context, 2131493138, null);
            String item = permissionItems.get(i);
            // only "CAMERA" and "STORAGE" make rows, and duplicates make duplicate rows; any other
            // name leaves the inflated view unused, and a null entry throws in the switch.
            switch (item) {
                case "CAMERA":

                    ((ImageView) convertView.findViewById(2131296768)).
                            setImageResource(icons[1]);
                    ((ImageView) convertView.findViewById(2131296768)).
                            setColorFilter(colorFilter);
                    ((TextView) convertView.findViewById(2131296770)).setText(title[1]);
                    ((TextView) convertView.findViewById(2131296769)).setText(subtitle[1]);

                    viewHolder.layoutList.addView(convertView);
                    break;
                case "STORAGE":
                    ((ImageView) convertView.findViewById(2131296768)).
                            setImageResource(icons[0]);
                    ((ImageView) convertView.findViewById(2131296768)).
                            setColorFilter(colorFilter);
                    ((TextView) convertView.findViewById(2131296770)).setText(title[0]);
                    ((TextView) convertView.findViewById(2131296769)).setText(subtitle[0]);
                    viewHolder.layoutList.addView(convertView);
                    break;
            }
        }

        // this button does not dismiss the dialog; the listener is read at click time, so
        // setConfirmListener may come after this call.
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
        @BindView(2131297237)
        public TextView text1;
        @BindView(R.id.text2)
        public TextView text2;
        @BindView(2131296782)
        public LinearLayout layoutList;
        @BindView(2131296968)
        public NestedScrollView permissionDialogListScroll;
        @BindView(2131296604)
        public TextView dialogConfirmBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
