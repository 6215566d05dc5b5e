/*
 * Shows a centred, modal agreement dialog that the user can leave only through its two buttons.
 * The constructor inflates the layout, binds it through ViewHolder, points both agreement links at
 * the same browser page, and sizes the window. Accepting stores isFirstRun as false and dismisses
 * the dialog. Declining logs the user out and finishes all activities without dismissing.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.utils.ActivityManager;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.web.BrowserActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 用户协议弹窗，拒绝则退出登录并关闭所有页面
 */

public class AgreementDialog extends Dialog {
    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.dialog_center);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
        setContentView(v);
        ViewHolder holder = new ViewHolder(v);
        holder.agreement1.setOnClickListener(v1 -> BrowserActivity.gotoActivity(context, "https://platform.example/manager/wx/app/rule/store/register.html"));
        holder.agreement2.setOnClickListener(v1 -> BrowserActivity.gotoActivity(context, "https://platform.example/manager/wx/app/rule/store/register.html"));
        holder.tvDialogNav.setOnClickListener(v1 -> {
            // The flag is written before dismissing, and only on this path; declining never
            // touches it.
            SPUtils.getInstance().put("isFirstRun", false);
            dismiss();
        });
        holder.tvDialogFav.setOnClickListener(v2 -> {
            // There is no dismiss call here, so closing the screen is left to exitLogin and
            // finishAllAct.
            CommonUtils.exitLogin();
            ActivityManager.newInstance().finishAllAct();
        });
        // Both cancel paths are off, so back presses and outside taps do nothing and the user must
        // choose a button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.anim_dialog_fade);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 75% of ScreenUtils.getScreenWidth(), truncated. For example, 1080 gives 810. The height follows the
        // content.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Holds the six bound views. Constructing it binds them from the given root and throws if any
     * view is missing.
     */
    public static class ViewHolder {
        @BindView(R.id.tvDialogTitle)
        public TextView tvDialogTitle;
        @BindView(R.id.tvDialogContent)
        public TextView tvDialogContent;
        @BindView(R.id.agreement1)
        public TextView agreement1;
        @BindView(R.id.agreement2)
        public TextView agreement2;
        @BindView(R.id.tvDialogFav)
        public TextView tvDialogFav;
        @BindView(R.id.tvDialogNav)
        public TextView tvDialogNav;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
