/*
 * Shows a bottom sheet for editing an order's recipient name, phone, address and total price, and
 * passes the entered strings to a SubmitListener. build creates the dialog, wires the buttons and
 * adds a warning watcher to the price field, and it must run before fillForm, hidePriceField or
 * show. fillForm pre-fills the four inputs, and confirm reads them back as plain strings at click
 * time. A non-numeric price only triggers a toast; confirm still submits it as typed.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.utils.CommonUtils;

import com.blankj.utilcode.util.ToastUtils;

import app.ui.SimpleTextWatcher;

public class EditOrderDialog {

    /**
     * Read at click time; while it is null, confirm does nothing and the dialog stays open.
     */
    public SubmitListener submitListener;
    public Dialog dialog;
    public ViewHolder viewHolder;

    public EditOrderDialog build(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_order, null, false);
        viewHolder = new ViewHolder(view);
        ButterKnife.bind(this, view);

        dialog = new Dialog(context, R.style.dialog_bottom);
        dialog.setContentView(view);

        //dialog的高度和宽度
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_dialog_bottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        //“确定”按钮点击事件
        viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitListener != null) {
                    // All four fields are sent as raw text, including an empty or non-numeric
                    // price and the text of a price field hidden by hidePriceField.
                    submitListener.onSubmit(viewHolder.addressNameEdit.getText().toString(),
                            viewHolder.addressPhoneEdit.getText().toString(),
                            viewHolder.addressHouseEdit.getText().toString(),
                            viewHolder.priceTotalEdit.getText().toString());
                    // Dismissal happens only after a listener has been called, so with no listener
                    // delBtn is the only button that closes the dialog.
                    dialog.dismiss();
                }
            }
        });

        //“取消”按钮点击事件
        viewHolder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        //总价输入框判断
        viewHolder.priceTotalEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                //如果不为空且不是数字，toast显示
                if (s.length() > 0 && !CommonUtils.isNumber(s.toString())) {
                    ToastUtils.showShort("请输入正确的金额");
                }
            }
        });


        return this;

    }

    public EditOrderDialog show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /**
     * set需要显示的内容
     */
    public EditOrderDialog fillForm(String name, String phone, String address, String price) {
        // setText on priceTotalEdit also fires the price watcher, so filling in a non-numeric
        // price shows the toast straight away.
        viewHolder.addressNameEdit.setText(name);
        viewHolder.addressPhoneEdit.setText(phone);
        viewHolder.addressHouseEdit.setText(address);
        viewHolder.priceTotalEdit.setText(price);
        return this;
    }

    /**
     * 隐藏总价输入框
     */
    public EditOrderDialog hidePriceField() {
        // GONE removes the field from the layout, but confirm still reads its current text and
        // submits it.
        viewHolder.priceTotalEdit.setVisibility(View.GONE);
        return this;
    }


    public EditOrderDialog setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    public static class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        //标题文本框
        @BindView(R.id.text1)
        public TextView text1;

        //删除按钮
        @BindView(R.id.delBtn)
        public ImageView delBtn;

        //收件人输入框
        @BindView(R.id.et_addrName)
        public EditText addressNameEdit;

        //手机号码输入框
        @BindView(R.id.et_phone)
        public EditText addressPhoneEdit;

        //地址输入框
        @BindView(R.id.et_address)
        public EditText addressHouseEdit;

        //总价
        @BindView(R.id.et_sumprice)
        public EditText priceTotalEdit;


        //确定按钮
        @BindView(R.id.confirm)
        public TextView confirmBtn;

    }

    /**
     * 完成按钮事件
     */
    public interface SubmitListener {
        /**
         * The values arrive in the same order the confirm handler reads the inputs: name, phone,
         * address, then price.
         */
        void onSubmit(String name, String phone, String addressHouse, String price);
    }

}
