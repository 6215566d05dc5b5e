/*
 * Builds a bottom-anchored dialog that creates, edits or deletes a category, configured by setters
 * chained on the returned instance. build must be called first, because it creates the dialog and
 * the ViewHolder that every other method uses; setTitle, setHint, fillForEdit, setDeletable and
 * setCategoryListener then configure it, and show displays it. The deletable flag, the stored
 * parentId and parentPath, and the listener are shared state that the button handlers read at
 * click time, so their values at that moment decide what the listener receives. Confirm, cancel
 * and delete dismiss the dialog, except that confirm stays open on empty input when a listener is
 * set.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.MyEditText;

import app.ui.SimpleTextWatcher;

public class CreateCategoryDialog {

    public Dialog dialog;//dialog
    /**
     * Set by build and null before it, so any setter called earlier throws NullPointerException.
     */
    public ViewHolder viewHolder;//viewHolder

    /**
     * Set by setDeletable. When true, confirm reports type 1 with the stored ids; when false, it
     * reports type 0 with "0" for both ids.
     */
    public boolean deletable;
    /**
     * Set only by fillForEdit from its categoryId argument. It is passed to onSubmit in the
     * deletable case and is always passed to onDelete.
     */
    public String parentId;
    /**
     * Set by fillForEdit from its merchantId argument and passed along the same paths as parentId.
     */
    public String parentPath;


    /**
     * May stay null; in that case confirm and delete just dismiss the dialog without reporting
     * anything.
     */
    public CategoryActionListener categoryListener;

    /**
     * dialog创建 新增，编辑，删除全在这里
     *
     * @param context
     * @return
     */
    public CreateCategoryDialog build(Context context) {
        // Inflated without a parent, so the window attributes set below decide the view's size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_create_category, null, false);
        viewHolder = new ViewHolder(view);
        ButterKnife.bind(this, view);

        dialog = new Dialog(context, R.style.dialog_bottom);
        dialog.setContentView(view);
        //dialog的宽高和布局
        Window window = dialog.getWindow();
        // getWindow can return null, and then the dialog keeps the position and size given by its
        // style.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_dialog_bottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen width with content height, so the sheet spans the whole bottom edge.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        viewHolder.deletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            //清空输入框
            public void onClick(View v) {
                viewHolder.newCategoryEdit.setText("");
            }
        });

        viewHolder.newCategoryEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear button is visible only while there is text. INVISIBLE rather than GONE
                // keeps its space in the layout, so the input row does not shift.
                if (s.length() > 0) {
                    viewHolder.deletBtn.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.deletBtn.setVisibility(View.INVISIBLE);
                }
            }
        });

        //确定按钮点击事件，可删除时以类型1提交，否则以类型0提交
        viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryListener != null) {
                    // Empty input is ignored and the dialog stays open, but only when a listener
                    // is set; with no listener this check is skipped and the dialog closes.
                    if (TextUtils.isEmpty(viewHolder.newCategoryEdit.getText().toString())) {
                        return;
                    }
                    if (deletable) {
                        // Type 1 代表编辑
                        categoryListener.onSubmit(viewHolder.newCategoryEdit.getText().toString(), parentId, parentPath, 1);
                    } else {
                        // Type 0 代表新增
                        categoryListener.onSubmit(viewHolder.newCategoryEdit.getText().toString(), "0", "0", 0);
                    }
                }
                // Reached after a submit, or straight away when no listener is set.
                dialog.dismiss();
            }
        });

        viewHolder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            //“取消”按钮点击事件
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        viewHolder.deleteCategoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            //“删除”按钮点击事件
            public void onClick(View v) {
                // Unlike confirm, delete does not check the input, so the current text, even if
                // empty, is passed as the name.
                if (categoryListener != null) {
                    // Type 2 代表删除
                    categoryListener.onDelete(viewHolder.newCategoryEdit.getText().toString(),
                            parentId, parentPath, 2);
                }
                dialog.dismiss();
            }
        });

        return this;

    }

    /**
     * 设置dialog的标题
     *
     * @param title
     * @return
     */
    public CreateCategoryDialog setTitle(String title) {
        // Needs build first, because the title view exists only after the ViewHolder is created.
        viewHolder.titleText.setText(title);
        return this;
    }


    /**
     * 用于编辑时，填充必要的信息
     *
     * @param newCategoryName 新的分类名
     * @param categoryId      分类id
     * @param merchantId      商家id
     * @return
     */
    public CreateCategoryDialog fillForEdit(String newCategoryName, String categoryId, String merchantId, int type) {
        // These ids are reported back only by the deletable branch of confirm and by delete; in
        // create mode confirm sends "0" instead.
        this.parentId = categoryId;
        this.parentPath = merchantId;
        // Pre-filling the input fires the text watcher set in build, so a non-empty name also
        // shows the clear button.
        viewHolder.newCategoryEdit.setText(newCategoryName);
        return this;
    }

    public CreateCategoryDialog setCategoryListener(CategoryActionListener categoryListener) {
        this.categoryListener = categoryListener;
        return this;
    }

    /**
     * 设置hint
     *
     * @param hint
     * @return
     */
    public CreateCategoryDialog setHint(String hint) {
        viewHolder.newCategoryEdit.setHint(hint);
        return this;
    }

    // 是否可删除
    public CreateCategoryDialog setDeletable(boolean deletable) {
        // The confirm handler reads this field at click time, so changing the mode after build
        // still takes effect.
        this.deletable = deletable;
        if (deletable) {
            // Edit
            viewHolder.deleteCategoryBtn.setVisibility(View.VISIBLE);
        } else {
            // Create
            viewHolder.deleteCategoryBtn.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public CreateCategoryDialog show() {
        // The isShowing check makes a second show call do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /**
     * Holds the dialog's views, which are filled in when ButterKnife.bind runs in the constructor.
     */
    public static class ViewHolder {
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        //标题
        @BindView(R.id.title)
        public TextView titleText;

        //清空按钮
        @BindView(R.id.delete)
        public ImageView deletBtn;

        //分类输入框
        @BindView(R.id.et_new_cat)
        public MyEditText newCategoryEdit;

        //分类输入行
        @BindView(R.id.layout_new_cat)
        public ConstraintLayout newCategoryLayout;

        //确定按钮
        @BindView(R.id.confirm)
        public TextView confirmBtn;

        //取消按钮
        @BindView(R.id.cancel)
        public TextView cancelBtn;

        //删除
        @BindView(R.id.textView7)
        public TextView deleteCategoryBtn;


    }


    /**
     * onSubmit receives type 0 or 1 from confirm, and onDelete always receives 2 from the delete
     * button.
     */
    public interface CategoryActionListener {

        void onSubmit(String newCategoryName, String categoryId, String merchantId, int type);

        void onDelete(String newCategoryName, String categoryId, String merchantId, int type);

    }


}
