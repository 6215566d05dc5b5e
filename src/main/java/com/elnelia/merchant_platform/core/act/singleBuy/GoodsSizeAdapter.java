/*
 * Binds one row per product spec, each with four editable fields: activity price, goods price,
 * inventory and commission. Because rows are recycled, each field's text is kept in its own
 * SparseArray keyed by layout position, and convert writes those values back into the bean and the
 * view. Four TextWatcher instances are shared by all rows. A field gaining focus sets
 * selectedPosition, which tells the watchers which row a change belongs to. Watchers are added
 * when a row attaches and removed when it detaches. The binding flag stops the text set during
 * convert from being stored. Every text change notifies editChangeListener if one is set.
 */
package com.elnelia.merchant_platform.core.act.singleBuy;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.elnelia.merchant_platform.widget.CashierEditText;

import app.image.ImageLoader;

import java.util.List;

public class GoodsSizeAdapter  extends BaseQuickAdapter<GoodsSizeListResult.BeanBean, BaseViewHolder>{
    /**
     * Keyed by layout position. An empty string means either "not seeded yet" or "no usable
     * price", and convert treats both the same way.
     */
    public SparseArray<String> activityPriceMap = new SparseArray<>();
    /**
     * Stays -1 until some field gains focus; a watcher change before that is stored under key -1.
     */
    public int selectedPosition = -1;

    /**
     * True for the whole of convert, so the setText calls there, which fire watchers
     * synchronously, do not overwrite the maps.
     */
    private boolean binding = false;

    public EditChangeListener editChangeListener;

    public static EditChangeListener getEditChangeListener(GoodsSizeAdapter goodsSizeAdapter) {
        return goodsSizeAdapter.editChangeListener;
    }

    public void setEditChangeListener(EditChangeListener editChangeListener) {
        this.editChangeListener = editChangeListener;
    }

    public interface EditChangeListener {
        void onEditChanged();
    }


    /**
     * One instance serves the activity-price field of every row, so it cannot know its row and
     * relies on selectedPosition.
     */
    public TextWatcher activityPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!binding)
                activityPriceMap.put(selectedPosition, editable.toString());
            // Runs even while binding, so the listener also hears every programmatic setText made
            // during convert.
            if (getEditChangeListener(GoodsSizeAdapter.this) != null)
                getEditChangeListener(GoodsSizeAdapter.this).onEditChanged();
        }
    };



    public SparseArray<String> goodsPriceMap = new SparseArray<>();
    public TextWatcher goodsPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!binding)
                goodsPriceMap.put(selectedPosition, editable.toString());
            if (getEditChangeListener(GoodsSizeAdapter.this) != null)
                getEditChangeListener(GoodsSizeAdapter.this).onEditChanged();
        }
    };




    public SparseArray<String> inventoryMap = new SparseArray<>();
    public TextWatcher inventoryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!binding)
                inventoryMap.put(selectedPosition, editable.toString());
            if (getEditChangeListener(GoodsSizeAdapter.this) != null)
                getEditChangeListener(GoodsSizeAdapter.this).onEditChanged();
        }
    };

    public SparseArray<String> commissionPriceMap = new SparseArray<>();

    public TextWatcher commissionPriceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!binding)
                commissionPriceMap.put(selectedPosition, editable.toString());
            if (getEditChangeListener(GoodsSizeAdapter.this) != null)
                getEditChangeListener(GoodsSizeAdapter.this).onEditChanged();
        }
    };



    /**
     * Toggles the ll_single_edit block; setEditMode rebinds every row so the change shows at once.
     */
    public boolean editMode = false;

    public GoodsSizeAdapter(List<GoodsSizeListResult.BeanBean> data) {
        super(R.layout.item_num_gier_group, data);
    }


    /**
     * Removes the shared watchers so a recycled, off-screen view cannot write into another row's
     * entry. It also drops focus so the detached field no longer holds it.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        CashierEditText editText = holder.getView(R.id.single_goods_price_edit);
        editText.removeTextChangedListener(activityPriceWatcher);
        editText.clearFocus();
        CashierEditText goodsEte = holder.getView(R.id.goods_price_edit);
        goodsEte.removeTextChangedListener(goodsPriceWatcher);
        goodsEte.clearFocus();
        EditText inventoryEdit = holder.getView(R.id.goods_inventory_edit);
        inventoryEdit.removeTextChangedListener(inventoryWatcher);
        inventoryEdit.clearFocus();
        CashierEditText commissionGet = holder.getView(R.id.commission_price_ute);
        commissionGet.removeTextChangedListener(commissionPriceWatcher);
        commissionGet.clearFocus();
    }


    public void setEditMode(boolean isEdit) {
        editMode = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Must keep binding true from its first line to its last, or the setText calls below would
     * write bean values into the maps under selectedPosition.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, GoodsSizeListResult.BeanBean item) {
        binding = true;

        LinearLayout llSingleEdit = helper.getView(R.id.ll_single_edit);


        if (editMode)
            llSingleEdit.setVisibility(View.VISIBLE);
        else
            llSingleEdit.setVisibility(View.GONE);

        CashierEditText goodsPriceEdit = helper.getView(R.id.goods_price_edit);
        EditText inventoryEdit = helper.getView(R.id.goods_inventory_edit);

        ImageView roundImageView =helper.getView(R.id.single_size_goos_img);
        ImageLoader.loadRoundedUrl(getContext(),item.getSpec_url(),roundImageView);

        //商品价格
        if (TextUtils.isEmpty(goodsPriceMap.get(helper.getLayoutPosition())))
            goodsPriceMap.put(helper.getLayoutPosition(), "" + item.getGoods_price());
        else
            item.setGoods_price(goodsPriceMap.get(helper.getLayoutPosition()));

        goodsPriceEdit.setText(item.getGoods_price());

        // Each bind installs a new lambda that replaces the old one, so the recorded position
        // always matches the row now shown.
        goodsPriceEdit.setOnFocusChangeListener((view, b) -> {
            if (b)
                selectedPosition = helper.getLayoutPosition();
        });


        //库存
        if (TextUtils.isEmpty(inventoryMap.get(helper.getLayoutPosition())))
            inventoryMap.put(helper.getLayoutPosition(), "" + item.getGoods_inventory());
        else
            item.setGoods_inventory(Integer.parseInt(inventoryMap.get(helper.getLayoutPosition())));

        // Concatenating with "" makes a String, so setText(CharSequence) runs instead of the
        // setText(int) resource-id overload.
        inventoryEdit.setText(""+item.getGoods_inventory());

        inventoryEdit.setOnFocusChangeListener((view, b) -> {
            if (b)
                selectedPosition = helper.getLayoutPosition();
        });


        CashierEditText commissionEdit = helper.getView(R.id.commission_price_ute);

        //业务员佣金
        if (TextUtils.isEmpty(commissionPriceMap.get(helper.getLayoutPosition()))) {
            //第一次进入
            if (TextUtils.isEmpty(item.getCommissionPrice())){
                commissionPriceMap.put(helper.getLayoutPosition(), "");

            }else {
                if (CommonUtils.isNumber(item.getCommissionPrice())){
                    if (Double.parseDouble(item.getCommissionPrice())<=0)
                        commissionPriceMap.put(helper.getLayoutPosition(), "");
                    else
                        commissionPriceMap.put(helper.getLayoutPosition(), ""+item.getCommissionPrice());

                }else {
                    commissionPriceMap.put(helper.getLayoutPosition(), "");
                }

            }
        }
        // Always copies the map value into the bean, so a commission reduced to "" above is also
        // cleared on the bean.
        item.setCommissionPrice(commissionPriceMap.get(helper.getLayoutPosition()));
        commissionEdit.setText(item.getCommissionPrice());
        commissionEdit.setOnFocusChangeListener((view, b) -> {
            if (b)
                selectedPosition = helper.getLayoutPosition();
        });



        TextView itemSizeName2 = helper.getView(R.id.item_size_name2);
        // With no second spec name, the second line is hidden and only category 1 and spec 1 are
        // shown.
        if (TextUtils.isEmpty(item.getSpec_name2())){
            helper.setText(R.id.item_size_name1,item.getCategory_name1()+"："+item.getSpec_name1());
            itemSizeName2.setVisibility(View.GONE);
        }else {
            itemSizeName2.setVisibility(View.VISIBLE);

            helper.setText(R.id.item_size_name1,item.getCategory_name1()+"："+item.getSpec_name1());
            helper.setText(R.id.item_size_name2,item.getCategory_name2()+"："+item.getSpec_name2());
        }

        ImageView imageView =helper.getView(R.id.detail_select_iv);
        if (item.isSelect())
            imageView.setImageResource(R.drawable.activity_icon_select);
        else
            imageView.setImageResource(R.drawable.activity_icon_unselect);

        CashierEditText activityEdit = helper.getView(R.id.single_goods_price_edit);

            // Uses the same seeding rule as commission: an empty, non-numeric or non-positive
            // activity price is stored as "".
            if (TextUtils.isEmpty(activityPriceMap.get(helper.getLayoutPosition()))) {
                //第一次进入
                if (TextUtils.isEmpty(item.getActivityPrice())){
                    activityPriceMap.put(helper.getLayoutPosition(), "");

                }else {
                    if (CommonUtils.isNumber(item.getActivityPrice())){
                        if (Double.parseDouble(item.getActivityPrice())<=0)
                            activityPriceMap.put(helper.getLayoutPosition(), "");
                        else
                            activityPriceMap.put(helper.getLayoutPosition(), ""+item.getActivityPrice());

                    }else {
                        activityPriceMap.put(helper.getLayoutPosition(), "");
                    }

                }
        }
        item.setActivityPrice(activityPriceMap.get(helper.getLayoutPosition()));
        activityEdit.setText(item.getActivityPrice());
        activityEdit.setOnFocusChangeListener((view, b) -> {
            if (b)
                selectedPosition = helper.getLayoutPosition();
        });

        FrameLayout signsView = helper.getView(R.id.signs_view);
        // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not signs
        // is 1.
        if (item.getSigns() == 1){
            signsView.setVisibility(View.VISIBLE);
        }else {
            signsView.setVisibility(View.INVISIBLE);
        }
        binding = false;
    }

    /**
     * Adds the four shared watchers; the paired removal in onViewDetachedFromWindow keeps one of
     * each on an attached field.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder helper) {
        super.onViewAttachedToWindow(helper);
        CashierEditText editText = helper.getView(R.id.single_goods_price_edit);
        editText.addTextChangedListener(activityPriceWatcher);

        CashierEditText goodsEte = helper.getView(R.id.goods_price_edit);
        goodsEte.addTextChangedListener(goodsPriceWatcher);

        EditText inventoryEdit = helper.getView(R.id.goods_inventory_edit);
        inventoryEdit.addTextChangedListener(inventoryWatcher);

        CashierEditText commissionGet = helper.getView(R.id.commission_price_ute);
        commissionGet.addTextChangedListener(commissionPriceWatcher);
    }
}
