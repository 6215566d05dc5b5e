/*
 * Binds one spec row of a goods list: an image, one or two spec labels, a selection tick, editable
 * price and commission fields, and editable goods price and inventory. Values for each row live in
 * four SparseArrays keyed by layout position. convert reads them to refill the fields and copies
 * them back into the row bean whenever the row is bound. Text watchers are registered when a row
 * attaches to the window and removed when it detaches, and priceMode chooses whether the editable
 * fields are labelled as amounts or as ratios.
 */
package com.elnelia.merchant_platform.core.findConduct.create;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;
import com.elnelia.merchant_platform.widget.CashierEditText;
import com.elnelia.merchant_platform.widget.wp.MoneyEditText;

import app.image.ImageLoader;

@Deprecated
public class GoodsSizeCDAdapter extends BaseQuickAdapter<GoodsSizeListResult.BeanBean, BaseViewHolder> {

    /**
     * 1 shows amount hints on the price and commission fields; any other value shows ratio hints.
     */
    public int priceMode;
    /**
     * 代售金额
     */
    public SparseArray<String> commissionAmounts;

    /**
     * Keyed by layout position, like the other three arrays. A missing key yields null, and that
     * null is also copied into the bean.
     */
    public SparseArray<String> activityPrices;

    public SparseArray<String> goodsPrices;

    public SparseArray<String> goodsInventories;

    protected GoodsSizeCDAdapter() {
        super(0, null);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, GoodsSizeListResult.BeanBean item) {
        ImageLoader.loadRoundedUrl(getContext(), item.getSpec_url(), (ImageView) helper.getView(R.id.imgIcon));
        helper.setText(R.id.tvLable1, item.getCategory_name1() + "：" + item.getSpec_name1());
        // The second label is shown only when a second spec name exists. Hiding it otherwise keeps
        // a recycled row from showing the previous item's text.
        if (!TextUtils.isEmpty(item.getSpec_name2())) {
            helper.setVisible(R.id.tvLab2, true);
            helper.setText(R.id.tvLab2, item.getCategory_name2() + "：" + item.getSpec_name2());
        } else {
            helper.setVisible(R.id.tvLab2, false);
        }

        ImageView ivCheck = helper.getView(R.id.ivCheck);
        if (item.isSelect()) {
            ivCheck.setImageResource(R.drawable.ic_state_checked_conduct);
        } else {
            ivCheck.setImageResource(R.drawable.ic_state_un_check);
        }
        //代售金额
        EditText etCommission = helper.getView(R.id.etCommission);
        // The stored commission string is both shown and copied into the bean, so after binding
        // the bean carries exactly what the array holds for this position, null included.
        etCommission.setText(commissionAmounts.get(helper.getLayoutPosition()));
        item.setConductAmt(commissionAmounts.get(helper.getLayoutPosition()));
        etCommission.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    helper.getLayoutPosition();
                }
            }
        });
        //代售价格

        CashierEditText etPrice = helper.getView(R.id.etPrice);
        etPrice.setText(activityPrices.get(helper.getLayoutPosition()));
        item.setAct_price(activityPrices.get(helper.getLayoutPosition()));
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    helper.getLayoutPosition();
                }
            }
        });
        if (priceMode == 1) {
            etPrice.setHint("代售价格");
            etCommission.setHint("代售佣金");
        } else {
            etPrice.setHint("价格比例");
            etCommission.setHint("佣金比例");
        }
        //商品活动
        FrameLayout flActivity = helper.getView(R.id.flActivity);
        TextView tvCommissionAmount = helper.getView(R.id.tvCommissionAmount);
        TextView tvActivityPrice = helper.getView(R.id.tvActivityPrice);
        // Every view's visibility is set in both branches because rows are recycled. An activity
        // row hides the tick and the two editable fields but keeps their space (INVISIBLE), while
        // a normal row removes the two read-only lines entirely (GONE).
        if (item.getSigns() == 1) {//活动
            ivCheck.setVisibility(View.INVISIBLE);
            flActivity.setVisibility(View.VISIBLE);
            tvCommissionAmount.setVisibility(View.VISIBLE);
            tvActivityPrice.setVisibility(View.VISIBLE);
            etCommission.setVisibility(View.INVISIBLE);
            etPrice.setVisibility(View.INVISIBLE);

            // One line prints getActivityPrice, the other getCommissionPrice. Comm type "1" shows
            // them as yuan amounts; anything else shows them as percentages.
            if (item.getComm_type().equals("1")) {//活动非比例
                tvActivityPrice.setText("活动价格：¥" + item.getActivityPrice());
                tvCommissionAmount.setText("佣金：¥" + item.getCommissionPrice());
            } else {//活动比例
                tvActivityPrice.setText("活动比例" + item.getActivityPrice() + "%");
                tvCommissionAmount.setText("佣金比例：" + item.getCommissionPrice() + "%");
            }

        } else {

            ivCheck.setVisibility(View.VISIBLE);
            flActivity.setVisibility(View.INVISIBLE);
            tvCommissionAmount.setVisibility(View.GONE);
            tvActivityPrice.setVisibility(View.GONE);
            etCommission.setVisibility(View.VISIBLE);
            etPrice.setVisibility(View.VISIBLE);
        }
        //商品信息

        MoneyEditText etGoodsPrice = helper.getView(R.id.etGoodsPrice);
        EditText etInventor = helper.getView(R.id.etInventor);
        // The first bind of a position seeds the array from the bean, and later binds copy the
        // stored value back into the bean. Example: position 2 with no entry and a bean price of
        // 12.5 stores "12.5"; if the array later holds "15", the bean's price is set to "15"
        // before the field is filled.
        if (TextUtils.isEmpty(goodsPrices.get(helper.getLayoutPosition()))) {
            goodsPrices.put(helper.getLayoutPosition(), item.getGoods_price() + "");
        } else {
            item.setGoods_price(goodsPrices.get(helper.getLayoutPosition()));

        }
        etGoodsPrice.setText(item.getGoods_price() + "");

        etGoodsPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    helper.getLayoutPosition();
                }
            }
        });
        // Inventory follows the same seeding rule, but a stored value is parsed with
        // Integer.parseInt. It must be a plain integer string such as "8"; text like "8.5" or an
        // out-of-range number throws NumberFormatException.
        if (TextUtils.isEmpty(goodsInventories.get(helper.getLayoutPosition()))) {
            goodsInventories.put(helper.getLayoutPosition(), +item.getGoods_inventory() + "");
        } else {
            item.setGoods_inventory(Integer.parseInt(goodsInventories.get(helper.getLayoutPosition())));
        }
        etInventor.setText(item.getGoods_inventory() + "");
        etInventor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    helper.getLayoutPosition();
                }
            }
        });


    }

    public void setEditChangeListener(EditChangeListener listener) {
    }

    public interface EditChangeListener {

    }


    public TextWatcher priceWatcher;
    public TextWatcher commissionWatcher;
    public TextWatcher goodsPriceWatcher;
    public TextWatcher inventoryWatcher;

    /**
     * Pairs with onViewAttachedToWindow: each attach adds the four watchers and each detach
     * removes them, so a reused holder never has the same watcher registered twice, and an
     * off-screen field gives up focus.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        CashierEditText etPrice = holder.getView(R.id.etPrice);
        etPrice.removeTextChangedListener(priceWatcher);
        etPrice.clearFocus();
        EditText etCommission = holder.getView(R.id.etCommission);
        etCommission.removeTextChangedListener(commissionWatcher);
        etCommission.clearFocus();
        MoneyEditText etGoodsPrice = holder.getView(R.id.etGoodsPrice);
        etGoodsPrice.removeTextChangedListener(goodsPriceWatcher);
        etGoodsPrice.clearFocus();
        EditText etInventor = holder.getView(R.id.etInventor);
        etInventor.removeTextChangedListener(inventoryWatcher);
        etInventor.clearFocus();

    }

    /**
     * The same four watcher objects are added to every attached row, so any one of them may
     * receive edits from several rows.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        CashierEditText etPrice = holder.getView(R.id.etPrice);
        etPrice.addTextChangedListener(priceWatcher);
        EditText etCommission = holder.getView(R.id.etCommission);
        etCommission.addTextChangedListener(commissionWatcher);
        MoneyEditText etGoodsPrice = holder.getView(R.id.etGoodsPrice);
        etGoodsPrice.addTextChangedListener(goodsPriceWatcher);
        EditText etInventor = holder.getView(R.id.etInventor);
        etInventor.addTextChangedListener(inventoryWatcher);
    }
}
