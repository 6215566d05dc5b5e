/*
 * Shows a bottom dialog where the user picks one category from a wrapping list of labels or types
 * a new one, and reports these actions to a CategoryListener. setup inflates the layout and
 * creates the Dialog. setItems must follow it, because it installs the list adapter and the
 * confirm and add-category handlers, and refresh depends on the adapter that setItems creates.
 * Selection lives in each item's isSelect flag, which this class only reads. The class mirrors
 * that flag on the confirm button's selected state and keeps the last clicked name in selectedName
 * for onConfirm.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.CategoryResult;
import com.elnelia.merchant_platform.widget.MyEditText;
import com.elnelia.merchant_platform.widget.dialog.adapter.FlexBoxAdapter;

import app.ui.SimpleTextWatcher;

import java.util.List;

public class CategoryDialog {

    /**
     * Kept from setup for the layout manager, decoration and drawable built in setItems.
     */
    public Context context;
    public Dialog dialog;
    public CategoryDialog.ViewHolder viewHolder;
    public CategoryDialog.CategoryListener listener;
    public FlexBoxAdapter adapter;
    /**
     * Shared with the adapter and the item click handler; refresh reads its size again.
     */
    public List<CategoryResult.ListBean> items;
    /**
     * Name of the last clicked item. It stays null until an item is clicked while a listener is
     * set, and in that case onConfirm receives null.
     */
    public String selectedName;

    public CategoryDialog setup(Context context){
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_category, null, false);
        viewHolder = new CategoryDialog.ViewHolder(view);
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.dialog_bottom);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_dialog_bottom);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = -1;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the width and its
            // height fits its content.
            params.height = -2;
            window.setAttributes(params);
        }

        viewHolder.deleteBtn.setOnClickListener(view1 -> dialog.dismiss());

        viewHolder.newCategoryEdit.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The add button is selected only while the input has text; its click handler
                // checks the text separately.
                if(!TextUtils.isEmpty(s.toString())){
                    viewHolder.newCategoryBtn.setSelected(true);
                }else{
                    viewHolder.newCategoryBtn.setSelected(false);
                }
            }
        });
        return this;
    }

    public CategoryDialog show(){
        if (!dialog.isShowing()){
            dialog.show();
        }
        // Scans for the first item whose isSelect is true; finding one selects confirmBtn and
        // returns, and each earlier pass sets it unselected. For flags [false, true, false], the
        // loop stops at index 1 with the button selected. A null or empty list leaves the button
        // unchanged.
        if (items!=null&&items.size()>0){
            for (int i = 0; i < items.size(); i++){
                if (items.get(i).isSelect()){
                    viewHolder.confirmBtn.setSelected(true);
                    return this;
                }else {
                    viewHolder.confirmBtn.setSelected(false);
                }
            }
        }
        return this;
    }

    public void refresh(){
        // adapter is created in setItems, so refresh throws NullPointerException if setItems has
        // not run. A list that was empty in setItems shows once it has entries (one added here).
        adapter.notifyDataSetChanged();
        viewHolder.labelsView.setVisibility(items.size() > 0 ? View.VISIBLE : View.GONE);
        if (!dialog.isShowing()){
            dialog.show();
        }
    }

    public CategoryDialog setItems(List<CategoryResult.ListBean> items){
        this.items = items;

        if (items.size() > 0){
            viewHolder.labelsView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.labelsView.setVisibility(View.GONE);
        }
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // In Flexbox constants, 0 is row direction, 1 is wrap and 4 is stretch alignment, so
        // labels flow in rows and wrap onto new lines.
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setAlignItems(4);
        FlexboxItemDecoration flexboxItemDecoration = new FlexboxItemDecoration(context);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.flexbox_divider_category);
        flexboxItemDecoration.setDrawable(drawable);
        viewHolder.labelsView.addItemDecoration(flexboxItemDecoration);
        viewHolder.labelsView.setHasFixedSize(true);
        viewHolder.labelsView.setLayoutManager(flexboxLayoutManager);
        adapter = new FlexBoxAdapter(items);
        viewHolder.labelsView.setAdapter(adapter);

        // onItemSelected runs before the scan, so flag changes it makes on the items show up on
        // the confirm button. With no listener set, a click records no name and leaves the button
        // as it is.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (listener!=null){
                listener.onItemSelected(position);
                // position indexes the same list that was passed to the adapter.
                selectedName = items.get(position).getClassify_name();

                for (int i = 0; i < items.size(); i++){
                    if (items.get(i).isSelect()){
                        viewHolder.confirmBtn.setSelected(true);
                        return;
                    }else {
                        viewHolder.confirmBtn.setSelected(false);
                    }
                }
            }
        });

        viewHolder.newCategoryBtn.setOnClickListener(view -> {
            // Empty input is ignored. After the callback the field is cleared, and the text
            // watcher then deselects the add button.
            if (listener!=null && !TextUtils.isEmpty(viewHolder.newCategoryEdit.getText().toString())){
                listener.onAddCategory(viewHolder.newCategoryEdit.getText().toString());
                viewHolder.newCategoryEdit.setText("");
            }
        });

        viewHolder.confirmBtn.setOnClickListener(view -> {
            // With no listener set, the confirm button neither reports nor dismisses.
            if (listener!=null){
                listener.onConfirm(selectedName);
                dialog.dismiss();
            }
        });
        return this;
    }

    public CategoryDialog setListener(CategoryDialog.CategoryListener listener){
        this.listener = listener;
        return this;
    }


    /**
     * Callbacks for a label click by position, confirmation with the last clicked name, and new
     * category text.
     */
    public interface CategoryListener{

        void onItemSelected(int position);

        void onConfirm(String name); // 确定

        void onAddCategory(String name); // 新增分类
    }

    /**
     * Holds the dialog's views; the constructor fills them through ButterKnife.bind.
     */
    public static class ViewHolder {
        @BindView(R.id.delete_btn)
        public ImageView deleteBtn;
        @BindView(R.id.category_text)
        public TextView categoryText;
        @BindView(R.id.labels_view)
        public RecyclerView labelsView;
        @BindView(R.id.input_category_text)
        public TextView inputCategoryText;
        @BindView(R.id.new_category_edit)
        public MyEditText newCategoryEdit;
        @BindView(R.id.new_category_btn)
        public TextView newCategoryBtn;
        @BindView(R.id.confirm_btn)
        public TextView confirmBtn;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
