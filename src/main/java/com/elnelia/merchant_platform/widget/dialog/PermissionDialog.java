/*
 * Shows a non-cancelable permission-explanation dialog with one row per entry of three parallel
 * resource arrays (icons, titles, subtitles). Each icon is tinted toward a theme color, and the
 * dialog closes when the confirm button is pressed. onCreate inflates the layout, then runs
 * bindViews, populateList and bindClickListeners in that order, each relying on views found by the
 * step before. The Context passed in is kept and later cast to Activity, so it must be one. A
 * CertainButtonClickListener set any time before the click is notified just before the dialog
 * dismisses.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.elnelia.merchant_platform.R;

import com.blankj.utilcode.util.ScreenUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PermissionDialog extends AlertDialog {
    public NestedScrollView scrollView;
    public LinearLayout contentList;
    public TextView confirmButton;
    public CertainButtonClickListener certainButtonListener;
    public Context context;

    /**
     * Disabling both cancel paths means back presses and outside touches leave the dialog open;
     * the confirm button's handler is what calls dismiss().
     */
    public PermissionDialog(Context context) {
        super(context, R.style.PermissionDialogTheme);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        this.context = context;
    }

    /**
     * Must run after setContentView; before that findViewById finds nothing, and the null fields
     * would break populateList and bindClickListeners.
     */
    public final void bindViews() {
        scrollView = findViewById(R.id.permission_dialog_list_scroll);
        contentList = findViewById(R.id.layout_list);
        confirmButton = findViewById(R.id.dialog_confirm_btn);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        bindViews();
        populateList();
        bindClickListeners();
    }

    public void setOnCertainButtonClickListener(CertainButtonClickListener listener) {
        this.certainButtonListener = listener;
    }

    @SuppressLint("Recycle")
    public final void populateList() {
        // 说明每行左边图标的颜色
        @ColorInt int colorInt = ContextCompat.getColor(context, R.color.color_permission_icon);
        int r = Color.red(colorInt);
        int g = Color.green(colorInt);
        int b = Color.blue(colorInt);

        // Identity scale plus an offset per channel: each output channel is the source value plus
        // the color's component, clamped to 255. A black pixel therefore becomes exactly the
        // color, a white one stays white, and alpha gets +1.
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                1, 0, 0, 0, r,
                0, 1, 0, 0, g,
                0, 0, 1, 0, b,
                0, 0, 0, 1, 1});

        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

        // 说明中的图标
        int[] icons = context.getResources().getIntArray(R.array.dialog_permission_img);
        // 标题
        String[] title = context.getResources().getStringArray(R.array.dialog_permission_title);
        // 子标题
        String[] subtitle = context.getResources().getStringArray(R.array.dialog_permission_sub_title);
        // Rows are counted by the icon array, so the title and subtitle arrays need at least as
        // many entries or indexing throws.
        for (int i = 0; i < icons.length; i++) {
            String mTitle = title[i];
            String mSubtitle = subtitle[i];
            View convertView = View.inflate(context, R.layout.dialog_permission_item, null);
            ((ImageView) convertView.findViewById(R.id.item_img))
                    .setImageResource(context.getResources().obtainTypedArray(R.array.dialog_permission_img).
                            getResourceId(i, 0));

            ((ImageView) convertView.findViewById(R.id.item_img)).
                    setColorFilter(colorFilter);
            ((TextView) convertView.findViewById(R.id.item_title)).setText(mTitle);
            ((TextView) convertView.findViewById(R.id.item_info)).setText(mSubtitle);
            contentList.addView(convertView);
        }

        // The cast below throws ClassCastException unless the dialog was built with an Activity
        // context.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
       final int screenHeight = metrics.heightPixels;

        // Width is the screen width less 30dp on each side; for example, if 30dp is 90 px, a 1080
        // px-wide screen gives 900 px.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                metrics.widthPixels - AutoSizeUtils.dp2px(context, 30) * 2, ViewGroup.LayoutParams.WRAP_CONTENT));

        // cap the list at half the screen height once it has been measured
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, when the measured height is known. On a 2000 px screen, a
                // 1200 px list is cut to 1000 px and scrolls, while an 800 px list keeps
                // wrap_content.
                if (scrollView.getMeasuredHeight() > screenHeight / 2) {
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                            metrics.widthPixels - AutoSizeUtils.dp2px(context, 30) * 2, screenHeight / 2));
                } else {
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(
                            metrics.widthPixels - AutoSizeUtils.dp2px(context, 30) * 2, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        });

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // three quarters of ScreenUtils.getScreenWidth(), truncated toward zero, e.g. 1000 gives 750.
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public interface CertainButtonClickListener {
        void onConfirm();
    }

    public final void bindClickListeners() {
        // The listener runs first, so it sees the dialog still showing; dismiss() follows whether
        // or not a listener is set.
        confirmButton.setOnClickListener(v -> {
            if (certainButtonListener != null) {
                certainButtonListener.onConfirm();
            }
            dismiss();
        });
    }
}
