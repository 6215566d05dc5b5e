/*
 * Builds and shows a bottom sheet where the user picks up to two size labels and confirms them.
 * create inflates the layout, binds a ViewHolder, configures the window and attaches the button
 * handlers. setSizeLabels, setListener and show fill in and display the dialog, each returning
 * this for chaining. Every method except setListener reads holder or dialog, so create must run
 * first. Confirm passes the selected positions to the listener, if one is set, and both buttons
 * dismiss.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsCategoryListResult;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public class GoodsSizeDialog {

    public Dialog dialog;
    public ViewHolder holder;
    public OnSizeConfirmListener listener;

    public static class ViewHolder {
        @BindView(R.id.text_view)
        public TextView textView;
        @BindView(R.id.cancelBtn)
        public TextView cancelBtn;
        @BindView(R.id.confirmBtn)
        public TextView confirmBtn;
        @BindView(R.id.labels_view)
        public LabelsView labelsView;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    public GoodsSizeDialog show(){
        // The guard makes repeated show calls do nothing while the dialog is already visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }

        return this;
    }

    public GoodsSizeDialog create(Context context){
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_goods_size, null, false);
        this.holder = new ViewHolder(v);
        ButterKnife.bind(this, v);
        dialog = new Dialog(context, R.style.dialog_bottom);
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_dialog_bottom);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 高度为屏幕高度的45%
            params.height = (int) (ScreenUtils.getScreenHeight() * 0.45);
            // With a 2000 px screen height the product 900.0 is truncated to a 900 px window
            // height.
            window.setAttributes(params);
        }

        bindListeners();

        return this;
    }

    public final void bindListeners() {
        holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        holder.confirmBtn.setOnClickListener(v -> {
            if (listener != null) {
                // getSelectLabels yields the positions of the selected labels within the list
                // given to setSizeLabels, so the listener has to map them back to those options.
                listener.onConfirm(holder.labelsView.getSelectLabels());
            }
            dialog.dismiss();
        });
    }

    public GoodsSizeDialog setSizeLabels(List<GoodsCategoryListResult.ListBean> sizeOptions){
        holder.labelsView.setMaxSelect(2);
        // Each option shows its category name, and setMaxSelect before setLabels caps the
        // selection at two labels.
        holder.labelsView.setLabels(sizeOptions, (view, i, data) -> data.getCategoryName());
        return this;
    }

    public GoodsSizeDialog setListener(OnSizeConfirmListener l) {
        this.listener = l;
        return this;
    }

    public interface OnSizeConfirmListener{
        void onConfirm(List<Integer> selectedPos);
    }
}
