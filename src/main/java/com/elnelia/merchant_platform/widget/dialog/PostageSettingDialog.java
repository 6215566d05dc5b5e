/*
 * Builds a bottom-anchored postage settings dialog from dialog_postage_setting, fills some labels
 * from a PostageNewBean.BeanBean, and reports four entered amounts through OnSaveListener. create
 * must run first, because it builds the Dialog and the ViewHolder that show, dismiss and bindData
 * dereference. Calling any of those before create ends in a NullPointerException. setListener may
 * come before or after create, because the save click reads the listener field only at tap time.
 * Most methods return this, so calls can be chained, for example
 * create(ctx).bindData(bean).setListener(l).show().
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.PostageNewBean;
import com.elnelia.merchant_platform.widget.AutoChangeLinesViewGroup;
import com.elnelia.merchant_platform.widget.wp.MoneyEditText;

import com.blankj.utilcode.util.ScreenUtils;

public class PostageSettingDialog {
    /**
     * Set by create and null until then.
     */
    public Dialog dialog;
    public PostageSettingDialog.ViewHolder viewHolder;

    /**
     * Holds the nineteen views of the layout. ButterKnife.bind fills the annotated fields through
     * PostageSettingDialog$ViewHolder_ViewBinding, which throws if any id is missing.
     */
    public static class ViewHolder {
        @BindView(R.id.deleteBtn) public ImageView deleteBtn;
        @BindView(R.id.saveBtn) public TextView saveBtn;
        @BindView(R.id.line1) public View line1;
        @BindView(R.id.text1) public TextView text1;
        @BindView(R.id.valueText1) public TextView valueText1;
        @BindView(R.id.valueEdit1) public MoneyEditText valueEdit1;
        @BindView(R.id.valueText111) public TextView valueText111;
        @BindView(R.id.valueText2) public TextView valueText2;
        @BindView(R.id.valueEdit2) public MoneyEditText valueEdit2;
        @BindView(R.id.valueText3) public TextView valueText3;
        @BindView(R.id.linelayou1) public AutoChangeLinesViewGroup linelayou1;
        @BindView(R.id.text2) public TextView text2;
        @BindView(R.id.valueText4) public TextView valueText4;
        @BindView(R.id.valueEdit3) public MoneyEditText valueEdit3;
        @BindView(R.id.valueText121) public TextView valueText121;
        @BindView(R.id.valueText5) public TextView valueText5;
        @BindView(R.id.valueEdit4) public MoneyEditText valueEdit4;
        @BindView(R.id.valueText6) public TextView valueText6;
        @BindView(R.id.groupView2) public AutoChangeLinesViewGroup groupView2;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public PostageSettingDialog create(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without a parent, so the root's layout_width and layout_height are
        // not applied. The size comes from the window attributes set below.
        View view = inflater.inflate(R.layout.dialog_postage_setting, null, false);

        viewHolder = new ViewHolder(view);
        dialog = new Dialog(context, R.style.dialog_bottom);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // getWindow can return null. In that case the dialog keeps whatever size, position and
        // animation its theme gives it.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_dialog_fade);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog spans the full screen width reported by ScreenUtils, and its height grows
            // only as far as the content needs.
            lp.width = ScreenUtils.getScreenWidth(); // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
            window.setAttributes(lp);
        }
        // Save forwards the raw text of the four edits, in order valueEdit1 to valueEdit4. It
        // neither validates nor dismisses, and an empty field reaches the listener as "". With no
        // listener set, the tap does nothing.
        viewHolder.saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSave(
                            viewHolder.valueEdit1.getText().toString(),
                            viewHolder.valueEdit2.getText().toString(),
                            viewHolder.valueEdit3.getText().toString(),
                            viewHolder.valueEdit4.getText().toString());
                }
            }
        });

        return this;
    }

    public PostageSettingDialog show() {
        // Repeated show calls display the dialog once.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Requires create first. A postageNameId of 1 or 4 hides text2 and groupView2 with INVISIBLE,
     * so they still take up space. Other ids leave visibility unchanged, so a hide from an earlier
     * call on the same instance is never undone.
     */
    public PostageSettingDialog bindData(PostageNewBean.BeanBean bean) {
        int postageNameId = bean.getPostageNameId();
        if (postageNameId == 1 || postageNameId == 4){
            viewHolder.text2.setVisibility(View.INVISIBLE);
            viewHolder.groupView2.setVisibility(View.INVISIBLE);
        }

        // setFilters replaces the whole filter array on each edit with one DecimalInputFilter. Any
        // filter set before is dropped, including one created from an android:maxLength attribute.
        viewHolder.valueEdit1.setFilters(new InputFilter[]{new MoneyEditText.DecimalInputFilter()});
        viewHolder.valueEdit2.setFilters(new InputFilter[]{new MoneyEditText.DecimalInputFilter()});
        viewHolder.valueEdit3.setFilters(new InputFilter[]{new MoneyEditText.DecimalInputFilter()});
        viewHolder.valueEdit4.setFilters(new InputFilter[]{new MoneyEditText.DecimalInputFilter()});

        // Only four labels are filled from the bean, and valueText2 and valueText5 both receive
        // getTeoModer. valueText3, valueText6, valueText111 and valueText121 keep their layout
        // text.
        viewHolder.valueText1.setText(bean.getOneModer());
        viewHolder.valueText2.setText(bean.getTeoModer());
        viewHolder.valueText4.setText(bean.getThreemoder());
        viewHolder.valueText5.setText(bean.getTeoModer());

        return this;
    }


    /**
     * Receives the four amounts as text, in the order valueEdit1 to valueEdit4.
     */
    public interface OnSaveListener{
        void onSave(String value1,String value2,String value3,String value4);
    }

    public OnSaveListener listener;

    /**
     * Returns this for chaining. Passing null makes the save button do nothing.
     */
    public PostageSettingDialog setListener(OnSaveListener listener) {
        this.listener = listener;
        return this;
    }
}
