/*
 * Shows a bottom sheet listing areas as selectable labels and reports the selected positions on
 * confirm. build must run first, because it inflates the views, creates the Dialog and wires the
 * buttons. setLabels and setMaxSelect work on viewHolder, so they need build to have run, and show
 * then displays the dialog. Cancel only dismisses. Confirm passes labelsView.getSelectLabels() to
 * the listener if one is set, then dismisses either way.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.LocalListBean;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

/**
 * @description:地区
 */

public class ProvinceDialog {

    public ViewHolder viewHolder;
    public Dialog dialog;
    public AreaSelectListener listener;

    /**
     * The window height is 45% of ScreenUtils.getScreenHeight(); for example, 2000 gives 900.
     */
    public ProvinceDialog build(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_province_dialog, null, false);
        viewHolder = new ViewHolder(contentView);
        ButterKnife.bind(this, contentView);
        dialog = new Dialog(context, R.style.common_dialog);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.AnimRightBottom);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.45);
            dialogWindow.setAttributes(lp);
        }
        // Listeners are wired after inflation because they reference viewHolder's buttons, which
        // exist only from this point.
        setListeners();
        return this;
    }

    /**
     * Calling this again replaces both click handlers on the same buttons.
     */
    public final void setListeners() {
        viewHolder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Dismisses even when no listener is set, so confirm always closes this dialog.
        viewHolder.confirmBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(viewHolder.labelsView.getSelectLabels());
            }
            dialog.dismiss();
        });
    }

    public ProvinceDialog setListener(AreaSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface AreaSelectListener {
        void onConfirm(List<Integer> area);
    }

    public static class ViewHolder {
        @BindView(R.id.cancel_btn)
        public TextView cancelBtn;
        @BindView(R.id.confirm_btn)
        public TextView confirmBtn;
        @BindView(R.id.labels_view)
        public LabelsView labelsView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public ProvinceDialog setMaxSelect(int maxSelect) {
        // Caps how many labels can be selected at once; needs build first, since it goes through
        // viewHolder.
        viewHolder.labelsView.setMaxSelect(maxSelect);
        return this;
    }

    /**
     * Each label shows its area's getArea_name. setSelects runs after setLabels, so the integers
     * in checkArra mark selections among the labels just set.
     */
    public ProvinceDialog setLabels(List<LocalListBean.AreaListBean> area, List<Integer> checkArra) {
        viewHolder.labelsView.setLabels(area, new LabelsView.LabelTextProvider<LocalListBean.AreaListBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, LocalListBean.AreaListBean data) {
                return data.getArea_name();
            }
        });
        viewHolder.labelsView.setSelects(checkArra);
        return this;
    }

    public ProvinceDialog show() {
        // Calling show on a dialog already visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;

    }
}
