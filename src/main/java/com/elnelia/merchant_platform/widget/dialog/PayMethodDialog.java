/*
 * Builds a bottom sheet offering two payment options and reports the chosen type code on confirm.
 * create inflates dialog_pay_method, binds the holder, makes the window full width with wrapped
 * height and attaches all handlers; setListener and show return this for chaining. Tapping an
 * option row sets payType and swaps the two check images. Confirm passes payType to the listener
 * if one is set, and both confirm and the close icon dismiss. holder and dialog stay null until
 * create runs, so it must be called before show.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;

public class PayMethodDialog {

    public ViewHolder holder;

    // 1: 微信, 2: 支付宝
    public int payType = 1;
    /**
     * Optional; when it is null, confirm still dismisses without reporting anything.
     */
    public OnPayMethodSelectListener listener;
    public Dialog dialog;

    public static class ViewHolder{
        @BindView(R.id.image1)
        public ImageView image1;
        @BindView(R.id.weChatText)
        public TextView weChatText;
        @BindView(R.id.weChatCheckBox)
        public ImageView weChatCheckBox;
        @BindView(R.id.weChatPay)
        public ConstraintLayout weChatPay;
        @BindView(R.id.image2)
        public ImageView image2;
        @BindView(R.id.aliText)
        public TextView aliText;
        @BindView(R.id.aliCheckBox)
        public ImageView aliCheckBox;
        @BindView(R.id.aliPay)
        public ConstraintLayout aliPay;
        @BindView(R.id.confirmBtn)
        public TextView confirmBtn;
        @BindView(R.id.delBtn)
        public ImageView delBtn;
        public ViewHolder(View v){
            ButterKnife.bind(this, v);
        }
    }

    public PayMethodDialog create(Context context){
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_pay_method, null, false);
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
            // WRAP_CONTENT lets the sheet be as tall as its content rather than a fixed share of
            // the screen.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        bindListeners();

        return this;
    }

    public PayMethodDialog show(){
        // Repeated show calls do nothing while the dialog is visible.
        if (!dialog.isShowing()) {
            dialog.show();
        }

        return this;
    }

    public final void bindListeners() {
        // Each row handler sets both images, so after any tap one row shows each drawable; this
        // row records code 2.
        holder.aliPay.setOnClickListener((v) -> {
            holder.aliCheckBox.setImageResource(R.drawable.ic_pay_unchecked);
            holder.weChatCheckBox.setImageResource(R.drawable.ic_pay_checked);
            payType = 2;
        });
        holder.weChatPay.setOnClickListener((v) -> {
            // Restores code 1, the same value payType starts with, so confirming without tapping
            // either row also reports 1.
            payType = 1;
            holder.aliCheckBox.setImageResource(R.drawable.ic_pay_checked);
            holder.weChatCheckBox.setImageResource(R.drawable.ic_pay_unchecked);
        });
        // The listener runs before dismiss, so it still sees the dialog open; delBtn below closes
        // without reporting a type.
        holder.confirmBtn.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onPaySelected(payType);
            }
            dialog.dismiss();
        });
        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public PayMethodDialog setListener(OnPayMethodSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnPayMethodSelectListener{
        void onPaySelected(int type);
    }
}
