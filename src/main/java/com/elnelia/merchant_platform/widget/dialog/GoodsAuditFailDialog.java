/*
 * Shows a bottom sheet that lists why goods failed audit, filled from a GoodsAuditFailResult.
 * build stores the context, creates the dialog and sizes it. bindResult then sets up the list and
 * wires the cancel and back buttons, so both must run, in that order, before show gives a dialog
 * whose buttons respond. The context kept by build is reused by bindResult for the layout manager,
 * the divider and its colour.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsAuditFailResult;
import com.elnelia.merchant_platform.widget.dialog.adapter.GoodsAuditAdapter;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.merchant_platform.widget.recycler.RecycleViewDivider;

import com.blankj.utilcode.util.ScreenUtils;

public class GoodsAuditFailDialog {

    public Dialog dialog;
    /**
     * Set by build and needed by bindResult, so it is null until build runs.
     */
    public Context context;
    public ViewHolder viewHolder;
    /**
     * Read at click time; with no listener the back button does nothing.
     */
    public BackListener backListener;

    /**
     * 创建dialog
     *
     * @param context
     * @return
     */
    public GoodsAuditFailDialog build(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_audit_fail, null, false);
        viewHolder = new ViewHolder(view);
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.dialog_bottom);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_dialog_bottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Height is 45% of ScreenUtils.getScreenHeight(), truncated to int, so 1920 gives 864. Width fills the screen.
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.45d);
            window.setAttributes(lp);
        }

        return this;

    }

    /**
     * dismiss
     */
    public void dismiss2() {
        // The null check lets this be called before build, and the isShowing check skips
        // dismissing a dialog that is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 绑定数据
     */
    public GoodsAuditFailDialog bindResult(GoodsAuditFailResult result) {
        // A null result or a null list leaves the list without an adapter, but the buttons below
        // are still wired.
        if (result != null) {
            if (result.getList() != null) {
                viewHolder.recyclerView.setLayoutManager(new BaseLinearLayoutManager(context));
                viewHolder.recyclerView.setNestedScrollingEnabled(false);
                // Each call adds another item decoration, so calling bindResult more than once
                // stacks dividers.
                viewHolder.recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, R.drawable.divider_recycler_line, ContextCompat.getColor(context, R.color.color_divider_line), 0));
                // Tells RecyclerView that adapter changes do not change the list's own size; the
                // dialog's height is already fixed by build.
                viewHolder.recyclerView.setHasFixedSize(true);
                GoodsAuditAdapter adapter = new GoodsAuditAdapter(result.getList());
                viewHolder.recyclerView.setAdapter(adapter);
            }
        }

        //“取消”按钮点击事件
        viewHolder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //“返回修改”按钮点击事件
        viewHolder.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after onBack, so the listener has to close it if needed,
                // for example with dismiss2.
                if (backListener != null) {
                    backListener.onBack();
                }
            }
        });

        return this;
    }

    /**
     * Throws NullPointerException if build has not run, because dialog is still null.
     */
    public GoodsAuditFailDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public GoodsAuditFailDialog setBackListener(BackListener backListener) {
        this.backListener = backListener;
        return this;
    }

    public static class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        //返回修改
        @BindView(R.id.back_to_modified)
        public TextView backBtn;

        //箭头
        @BindView(R.id.arrow)
        public ImageView arrowBtn;

        //取消
        @BindView(R.id.cancel)
        public ImageView cancelBtn;

        //分割线
        @BindView(R.id.line)
        public View lineView;

        @BindView(R.id.textView10)
        public TextView textView;

        //审核失败原因
        @BindView(R.id.textView11)
        public TextView auditFailValueText;

        //RecyclerView
        @BindView(R.id.recyclerView)
        public RecyclerView recyclerView;

    }

    /**
     * “返回修改”按钮点击事件
     */
    public interface BackListener {
        /**
         * Called on each tap of the back button, so it can fire more than once while the dialog
         * stays open.
         */
        void onBack();
    }

}
