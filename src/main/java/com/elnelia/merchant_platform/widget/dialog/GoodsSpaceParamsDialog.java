/*
 * Shows a bottom-anchored specification panel with the product image, price and stock, one row of
 * selectable labels per specification group, an editable stock value and a submit button. The
 * constructor inflates the layout, fills it through bindData and sizes the window. bindData can be
 * called again with a fresh bean to rebuild every row and recompute the selection summary. Label
 * clicks, selection changes and stock submits go to a SpecSelectListener, which decides what
 * happens next, while editing and canUpdate keep the update button's state across calls.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.GoodsSpecBean;
import com.elnelia.merchant_platform.widget.RoundImageView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.image.ImageLoader;

import java.util.HashSet;
import java.util.Set;

public class GoodsSpaceParamsDialog extends Dialog {

    public final ViewHolder holder;
    /**
     * True while the edit box is shown in place of the stock text; the update button sets it and
     * resetEdit clears it.
     */
    public boolean editing;

    @SuppressLint("SetTextI18n")
    public GoodsSpaceParamsDialog(Context context, GoodsSpecBean bean, int type) {
        super(context, R.style.dialog_center);
        // context and priceType are assigned before bindData because it reads both; the field
        // initializers below have already run after super, so selectedSpecs exists by then.
        this.context = context;
        this.priceType = type;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_space_params, null, false);
        holder = new ViewHolder(view);
        bindData(bean);
        // 设置布局
        setContentView(view);
        // 设置弹出动画
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.anim_dialog_bottom);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // At a 2000 px screen height this gives a 1200 px window.
            params.height =(int) (ScreenUtils.getScreenHeight() * 0.6);
            window.setAttributes(params);
        }
    }

    /**
     * This only attaches the handler; tapping submit does not dismiss the dialog by itself.
     */
    public void onSumbitListener(View.OnClickListener onClickListener) {
        holder.tvGoodsCommit.setOnClickListener(onClickListener);
    }

    public void hideUpdateButton() {
        holder.tvGoodsUpdate.setVisibility(View.INVISIBLE);
        // Also recorded in canUpdate, so a later bindData keeps the button hidden even when every
        // group has a selection.
        canUpdate = false;
    }

    public static class ViewHolder  {
        @BindView(R.id.view)
        public View view;
        @BindView(R.id.tv_goods_liu)
        public TextView tvGoodsLiu;
        @BindView(R.id.tv_goods_params)
        public TextView tvGoodsParams;
        @BindView(R.id.tv_goods_suk)
        public TextView tvGoodsSuk;
        @BindView(R.id.tv_goods_suk_value)
        public TextView tvGoodsSukValue;
        @BindView(R.id.goodsSkuEdit)
        public EditText goodsSkuEdit;
        @BindView(R.id.tvGoodsUpdate)
        public TextView tvGoodsUpdate;
        @BindView(R.id.iv_goods_logo)
        public RoundImageView ivGoodsLogo;
        @BindView(R.id.rl_goods_head)
        public FrameLayout rlGoodsHead;
        @BindView(R.id.ll_goods_type)
        public LinearLayout llGoodsType;
        @BindView(R.id.tvGoodsCommit)
        public TextView tvGoodsCommit;

        public ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Slash-joined names of the preselected specs; it is rebuilt on every bindData and emptied
     * when a label is deselected while a listener is set.
     */
    public String selectedParams = "";
    public Set<String> selectedSpecs = new HashSet<>();
    public SpecSelectListener listener;
    public boolean canUpdate = true;
    public Context context;
    /**
     * Any nonzero value labels the price as an activity price, and zero labels it as the unit
     * price.
     */
    public int priceType;

    @SuppressLint("SetTextI18n")
    public void bindData(GoodsSpecBean bean) {
        //加载数据
        selectedParams = "";
        // The reset comes first so a repeated bindData starts from an empty selection instead of
        // adding to the previous one.
        selectedSpecs.clear();

        // Without goods, the image, price and stock keep whatever they showed before.
        if (bean.getGoods() != null) {
            ImageLoader.loadRoundedUrl(context,bean.getGoods().getGoodUrl(),holder.ivGoodsLogo);
            //区分活动价和单价
            if (priceType != 0) {
                holder.tvGoodsLiu.setText("活动价：¥"+bean.getGoods().getPrice());
            }else {
                holder.tvGoodsLiu.setText("单价：¥"+bean.getGoods().getPrice());
            }
            holder.tvGoodsSukValue.setText(bean.getGoods().getInventoryNum()+"");
        }

        holder.tvGoodsUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second tap: an empty box just closes the editor, while any text goes to
                // onSkuSubmit and the editor stays open until resetEdit is called.
                if (editing) {
                    if (TextUtils.isEmpty(holder.goodsSkuEdit.getText().toString())) {
                        holder.tvGoodsUpdate.setText("修改");
                        holder.goodsSkuEdit.setVisibility(View.GONE);
                        holder.tvGoodsSukValue.setVisibility(View.VISIBLE);
                        editing = false;
                    } else {
                        if (listener != null) {
                            listener.onSkuSubmit(holder.goodsSkuEdit.getText().toString());
                        }
                    }
                } else {
                    // First tap: the edit box replaces the stock text and the button is
                    // relabelled.
                    editing = true;
                    holder.tvGoodsUpdate.setText("确定");
                    holder.goodsSkuEdit.setVisibility(View.VISIBLE);
                    holder.tvGoodsSukValue.setVisibility(View.INVISIBLE);

                }
            }
        });

        holder.tvGoodsParams.setText("请选择：");
        // Old rows are removed so that rebinding does not stack a second copy of each group.
        holder.llGoodsType.removeAllViews();
        for (int i = 0; i < bean.getSpection().size(); i++) {
            //添加布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_spec_params, null);
            TextView textView = view.findViewById(R.id.tv_name);
            textView.setText(bean.getSpection().get(i).getName());
            LabelsView labelsView = view.findViewById(R.id.labelsView);
            labelsView.setLabels(bean.getSpection().get(i).getSfList(),
                    new LabelsView.LabelTextProvider<GoodsSpecBean.SpectionBean.SfListBean>() {
                @Override
                public CharSequence getLabelText(TextView textView, int position, GoodsSpecBean.SpectionBean.SfListBean data) {
                return data.getSpec_name();
                }
            });

            // This copy of i is effectively final, so the click listener can report which group it
            // belongs to.
            int specIndex = i;
            labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(TextView view, Object data, boolean isSelect, int position) {
                    if (listener != null) {
                        // A deselection empties the cached selection and a selection leaves it
                        // unchanged; either way the listener gets the label's new state.
                        if (!isSelect) {
                            selectedParams = "";
                            selectedSpecs.clear();
                        }
                        listener.onSelectionChanged(isSelect);
                    }
                }
            });

            labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, final int position) {
                    if (listener != null) {
                        listener.onSpecClick(specIndex, position);
                    }
                }
            });
            labelsView.clearAllSelect();
            //判断需不需要选中  并且可以获得指定的spec_name字段
            for (int j = 0; j < bean.getSpection().get(i).getSfList().size(); j++) {
                GoodsSpecBean.SpectionBean.SfListBean sfListBean = bean.getSpection().get(i).getSfList().get(j);
                if (sfListBean.isSelected()) {
                    LogUtils.d("选中了："+ "i="+i+",j="+j);
                    labelsView.setSelects(j);
                    ((TextView) labelsView.getChildAt(j)).setTextColor(ContextCompat.getColor(context,R.color.color_label_normal));
                    // Because this is a set, equal spec names from different groups count only
                    // once.
                    selectedSpecs.add(sfListBean.getSpec_name());
                }else {
                    ((TextView) labelsView.getChildAt(j)).setTextColor(ContextCompat.getColor(context,R.color.color_main_tab));
                }
            }
            holder.llGoodsType.addView(view);
        }

        // The names are joined in the set's iteration order, not group order, so red and XL give
        // red/XL/ or XL/red/, always with a trailing slash.
        for (String selectedSpec : selectedSpecs) {
            selectedParams += selectedSpec + "/";
        }

        // The button shows only when each group added a name and hideUpdateButton was not called;
        // for example, three groups with two selections keep it hidden.
        if (selectedSpecs.size() == bean.getSpection().size() && canUpdate) {
            holder.tvGoodsUpdate.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodsUpdate.setVisibility(View.INVISIBLE);
        }

        if (selectedParams.length() > 0) {
            // This drops the trailing slash, so red/XL/ becomes red/XL.
            holder.tvGoodsParams.setText("选择了：" + selectedParams.substring(0, selectedParams.length() - 1));
        } else {
            holder.tvGoodsParams.setText("选择了：" + selectedParams);
        }
    }

    /**
     * Closes the editor, shows the typed text as the new stock value and clears editing, so the
     * next update tap reopens the editor.
     */
    public void resetEdit() {
        holder.tvGoodsUpdate.setText("修改");
        holder.goodsSkuEdit.setVisibility(View.GONE);
        holder.tvGoodsSukValue.setVisibility(View.VISIBLE);
        holder.tvGoodsSukValue.setText(holder.goodsSkuEdit.getText().toString());
        editing = false;
    }

    public void setParamsText(String text){
        holder.tvGoodsParams.setText(text);
    }

    public void setListener(SpecSelectListener l) {
        this.listener = l;
    }

    /**
     * onSpecClick gets the group index and the label index within that group; onSelectionChanged
     * gets the changed label's new selected state.
     */
    public interface SpecSelectListener {
        void onSpecClick(int i, int pos);

        void onSkuSubmit(String text);

        void onSelectionChanged(boolean allSelected);
    }
}
