/*
 * Binds one editable spec row per item: the spec image or an add placeholder, the inventory, two
 * spec names, the category and an amount field. Typed amounts are kept in inputTexts, keyed by row
 * position, so a recycled row can show its own text again. A single shared amountWatcher serves
 * every row. It is removed and re-added around attach, detach and rebinding, and it stores each
 * edit under focusedPosition, which the focus listener set in convert updates. Each stored edit
 * then notifies editChangeListener.
 */
package app.goods.spec.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.CashierEditText;
import com.elnelia.merchant_platform.widget.RoundImageView;

import com.blankj.utilcode.util.ToastUtils;

import app.image.ImageLoader;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GoodsSpecAdapter extends BaseQuickAdapter<GoodsSizeListResult.BeanBean, BaseViewHolder>  {

    /**
     * Called after every amount edit has been stored in inputTexts; it may stay null, and then
     * nothing is notified.
     */
    public EditChangeListener editChangeListener;

    /**
     * 各位置输入框的内容
     */
    public SparseArray<String> inputTexts;
    /**
     * Holds -1 until any amount field gains focus, then the layout position of the row focused
     * last. The shared watcher cannot tell which row fired, so edits are filed under this key.
     */
    public int focusedPosition = -1;

    /**
     * Rows are inflated from layout_goods_size; the stored amounts start empty.
     */
    public GoodsSpecAdapter(List<GoodsSizeListResult.BeanBean> list) {
        super(R.layout.layout_goods_size, list);
        // A row with no entry yet gets null from get(), which the EditText shows as empty text.
        inputTexts = new SparseArray<>();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        // Removing the watcher keeps an off-screen view from writing into inputTexts, and clearing
        // focus keeps focus off a view that is no longer shown.
        super.onViewDetachedFromWindow(holder);
        EditText et = holder.getView(R.id.amount_input);
        et.removeTextChangedListener(amountWatcher);
        et.clearFocus();
    }

    public void setEditChangeListener(EditChangeListener editChangeListener) {
        this.editChangeListener = editChangeListener;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(BaseViewHolder helper, GoodsSizeListResult.BeanBean item) {
        //规格图片
        RoundImageView de_image = (RoundImageView) helper.getView(R.id.de_image);
        // These layout params are changed in place and set back, so each branch below sets width,
        // height, scale type and content again for every bind.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) de_image.getLayoutParams();
        // An image path gives a 108dp centre-cropped image loaded from that local file and hides
        // the photo prompt. An empty path gives a 44dp centred add icon and shows the prompt.
        if (!TextUtils.isEmpty(item.getSpec_url())) {
            layoutParams.width = AutoSizeUtils.dp2px(getContext(), 108);
            layoutParams.height = AutoSizeUtils.dp2px(getContext(), 108);
            de_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            de_image.setLayoutParams(layoutParams);
            ImageLoader.loadFile(getContext(), new File(item.getSpec_url()), de_image);
            helper.setVisible(R.id.tv_enter_photo, false);
        } else {
            layoutParams.width = AutoSizeUtils.dp2px(getContext(), 44);
            layoutParams.height = AutoSizeUtils.dp2px(getContext(), 44);
            de_image.setScaleType(ImageView.ScaleType.CENTER);
            de_image.setLayoutParams(layoutParams);
            de_image.setImageResource(R.drawable.icon_add_pre);
            helper.setVisible(R.id.tv_enter_photo, true);
        }

        //商品库存
        TextView tv_inventory = helper.getView(R.id.tv_inventory);
        // Only a positive count is shown as a number (5 shows "5"). A count of 0 or below shows
        // the "please add" prompt in the other text colour.
        if (item.getGoods_inventory() > 0) {
            tv_inventory.setText("" + item.getGoods_inventory());
            tv_inventory.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
        } else {
            tv_inventory.setText("请添加");
            tv_inventory.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        }

        //尺寸/规格1
        TextView tv_spec1 = helper.getView(R.id.tv_spec1);
        // The spec names follow the same rule: a non-empty name is shown in the hint colour, and
        // an empty one shows the prompt instead.
        if (!TextUtils.isEmpty(item.getSpec_name1())) {
            tv_spec1.setText(item.getSpec_name1());
            tv_spec1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
        } else {
            tv_spec1.setText("请添加");
            tv_spec1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        }
        //尺寸/规格2
        TextView tv_spec2 = helper.getView(R.id.tv_spec2);
        if (!TextUtils.isEmpty(item.getSpec_name2())) {
            tv_spec2.setText(item.getSpec_name2());
            tv_spec2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
        } else {
            tv_spec2.setText("请添加");
            tv_spec2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        }
        //类别
        ConstraintLayout ne_category = helper.getView(R.id.ne_category);
        // The second-level category row is hidden when that name is empty. The first-level name is
        // set in either case.
        if (TextUtils.isEmpty(item.getCategory_name2())) {
            ne_category.setVisibility(View.GONE);
        } else {
            ne_category.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_two_param, item.getCategory_name2());
        }
        helper.setText(R.id.tv_category, item.getCategory_name1());
        //金额输入
        CashierEditText et = helper.getView(R.id.amount_input);
        // The watcher comes off before setText so that restoring stored text does not reach
        // afterTextChanged. Otherwise, rebinding row 3 while focusedPosition is 1 would copy row
        // 3's text under key 1.
        et.removeTextChangedListener(amountWatcher);
        et.setText(inputTexts.get(helper.getLayoutPosition()));
        // A view that is not yet attached gets the watcher later, from onViewAttachedToWindow.
        if (ViewCompat.isAttachedToWindow(et)) {
            et.addTextChangedListener(amountWatcher);
        }
        // The position is read when focus arrives, not when the row was bound, so it follows the
        // holder's current place in the list.
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusedPosition = helper.getLayoutPosition();
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        EditText et = holder.getView(R.id.amount_input);
        et.addTextChangedListener(amountWatcher);
    }

    /**
     * One instance is shared by every row's amount field, which is why it depends on
     * focusedPosition to know the row.
     */
    public TextWatcher amountWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-numeric text only shows a toast. The text stays in the field and is still stored
            // by afterTextChanged.
            if (s.length() > 0) {
                String amount = s.toString();
                if (!CommonUtils.isNumber(amount)) {
                    ToastUtils.showShort("请输入正确的金额");
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The key is focusedPosition, so the text is filed under -1 if no field has been
            // focused yet.
            inputTexts.put(focusedPosition, s.toString());
            if (editChangeListener != null) {
                editChangeListener.onAmountChanged();
            }
        }
    };

    /**
     * Implemented by the owner of the adapter to react after an amount has been stored.
     */
    public interface EditChangeListener {
        void onAmountChanged();
    }


}
