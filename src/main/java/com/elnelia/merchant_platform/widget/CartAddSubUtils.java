/*
 * Quantity stepper with minus and plus buttons around an EditText, keeping number between
 * minNumber and the smaller of buyMax and inventory. Views are inflated, in one of three layouts
 * chosen by the layout attribute, only when attributes are supplied, so the single-argument
 * constructor leaves numberEdit null. Every text change, including the control's own setText
 * calls, runs validateNumber, which updates number and notifies onNumberChanged. Hitting a bound
 * goes to the limit listener instead, naming inventory when it is the smaller limit and buyMax
 * otherwise. A set OnAddSubClickListener takes over both buttons entirely.
 */
package com.elnelia.merchant_platform.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnelia.merchant_platform.R;

/**
 * 购物车数量加减控件
 */
public class CartAddSubUtils extends LinearLayout implements View.OnClickListener, TextWatcher {
    /**
     * Assigned directly as a field; while it is null, limit hits are silent.
     */
    public OnLimitListener limitListener;
    public OnNumberChangeListener numberChangeListener;
    public OnAddSubClickListener addSubClickListener;

    public EditText numberEdit;
    /**
     * With both this and inventory at the largest int, minNumber is the only effective bound.
     */
    public int buyMax = Integer.MAX_VALUE;
    /**
     * Last accepted count; validateNumber keeps it in step with the text.
     */
    public int number = 0;
    public int inventory = Integer.MAX_VALUE;// 该商品库存
    public int minNumber = 1; // 最小
    public int step = 1;      // 梯度
    /**
     * Passed back with every onNumberChanged so one listener can tell controls apart.
     */
    public int position = 0;  // 当前位置

    public CartAddSubUtils(Context context) {
        this(context, null);
    }

    public CartAddSubUtils(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartAddSubUtils(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * xml 参数初始化
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {

            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CartAddSubUtils);
            boolean editable = array.getBoolean(6, true);

            String layout = array.getString(9);
            int buttonsWidth = array.getDimensionPixelSize(0, -1);
            int etWidth = array.getDimensionPixelSize(5, -1);
            int etTextSize = array.getDimensionPixelSize(4, -1);
            int etTextColor = array.getColor(3, 0xff000000);

            // 背景设置
            Drawable backgroundDraw = array.getDrawable(1);
            Drawable subBtnBackgroundDraw = array.getDrawable(7);
            Drawable addBtnBackgroundDraw = array.getDrawable(10);
            Drawable editTextBackgroundDraw = array.getDrawable(2);
            Drawable subBtnImageDraw = array.getDrawable(8);
            Drawable addBtnImageDraw = array.getDrawable(11);
            // The typed array is recycled only after every value has been read from it.
            array.recycle();

            // 按 layout 属性选择布局
            if ("start".equals(layout)) {
                LayoutInflater.from(context).inflate(R.layout.cart_add_sub_start, this);
            } else if ("end".equals(layout)) {
                LayoutInflater.from(context).inflate(R.layout.cart_add_sub_end, this);
            } else {
                LayoutInflater.from(context).inflate(R.layout.cart_add_sub_middle, this);
            }

            ImageView subBtn = (ImageView) findViewById(R.id.btn_sub);
            ImageView addBtn = (ImageView) findViewById(R.id.btn_add);
            numberEdit = (EditText) findViewById(R.id.et_num);

            // Needs numberEdit, so it runs after the layout is inflated and the views are found.
            setEditable(editable);

            // 点击事件监听
            addBtn.setOnClickListener(this);
            subBtn.setOnClickListener(this);
            numberEdit.addTextChangedListener(this);

            numberEdit.setTextColor(etTextColor); // 数量颜色
            if (buttonsWidth > 0) {
                // Both buttons share one LayoutParams: the given width and the parent's full
                // height.
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(buttonsWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                addBtn.setLayoutParams(buttonParams);
                subBtn.setLayoutParams(buttonParams);
            }

            if (etWidth > 0) {
                LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(etWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                numberEdit.setLayoutParams(etParams);
            }

            // Colours with an alpha byte of 0x80 or more are negative ints, so this repeat only
            // runs for more transparent colours; the colour was already applied above either way.
            if (etTextColor > 0) {
                numberEdit.setTextColor(etTextColor);
            }

            if (etTextSize > 0) {
                // getDimensionPixelSize returns pixels, so the size is applied in pixel units.
                numberEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, etTextSize);
            }

            if (backgroundDraw != null) {
                setBackgroundDrawable(backgroundDraw);
            }

            if (editTextBackgroundDraw != null) {
                numberEdit.setBackground(editTextBackgroundDraw);
            }

            if (subBtnBackgroundDraw != null) {
                subBtn.setBackground(subBtnBackgroundDraw);
            }

            if (addBtnBackgroundDraw != null) {
                addBtn.setBackground(addBtnBackgroundDraw);
            }

            if (subBtnImageDraw != null) {
                subBtn.setImageDrawable(subBtnImageDraw);
            }

            if (addBtnImageDraw != null) {
                addBtn.setImageDrawable(addBtnImageDraw);
            }

        }
    }

    /**
     * 当前编辑后的数值 大于 最大购买数量时，用于提示
     */
    public final void notifyBuyMaxReached() {
        if (limitListener != null) limitListener.onBuyMaxReached(buyMax);
    }

    /**
     * 当前编辑的数值 小于最小
     */
    public final void notifyMinReached() {
        if (limitListener != null) limitListener.onMinReached(minNumber);
    }

    /**
     * 当前编辑的数值 大于 库存
     */
    public final void notifyInventoryReached() {
        if (limitListener != null) limitListener.onInventoryReached(inventory);
    }

    /**
     * 是否可以编辑
     */
    private void setEditable(boolean editable) {
        if (editable) {
            numberEdit.setFocusable(true);// 设置是否获取焦点
            // The no-argument DigitsKeyListener accepts only digits, so no sign or decimal point
            // can be typed.
            numberEdit.setKeyListener(new DigitsKeyListener());// 限制输入内容
        } else {
            numberEdit.setFocusable(false);
            numberEdit.setKeyListener(null);
        }
    }

    /* 获取购买最大值 */
    public int getBuyMax() {
        return buyMax;
    }

    /* 获取库存值 */
    public int getInventory() {
        return inventory;
    }

    /* 获取当前编辑数值 */
    public int getNumber() {
        try {
            // Empty text or a number too large for an int fails to parse; the field is then reset
            // to minNumber, and that setText re-enters validateNumber.
            return Integer.parseInt(numberEdit.getText().toString());
        } catch (NumberFormatException e) {
            numberEdit.setText("" + minNumber);
            return minNumber;
        }
    }

    /* 获取步长 */
    public int getStep() {
        return step;
    }


    /* 当前位置 */
    public int getPosition() {
        return position;
    }


    /* 点击加减按钮 */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_add) {// 递增
            if (addSubClickListener != null) {
                addSubClickListener.onPlus();
                return;
            }
            // Example: limit 10, number 8, step 5 adds min(5, 2) = 2, landing on 10 rather than
            // passing it.
            if (number < Math.min(buyMax, inventory)) {
                number += Math.min(step, Math.min(buyMax, inventory) - number);
                // setText fires the text watcher, so validateNumber reports the new count through
                // onNumberChanged.
                numberEdit.setText("" + number);
            } else {
                // 购买最大和库存比较
                if (inventory < buyMax) {
                    notifyInventoryReached();
                } else {
                    // When both limits are equal, the buy-maximum notice is the one sent.
                    notifyBuyMaxReached();
                }
            }
        } else if (id == R.id.btn_sub) {// 递减
            if (addSubClickListener != null) {
                addSubClickListener.onMinus();
                return;
            }
            if (number > minNumber) {
                // The decrement is not clamped here: with min 1, number 3 and step 5 it gives -2,
                // and that text makes validateNumber reset number and text to 1.
                number -= step;
                numberEdit.setText("" + number);
            } else {
                notifyMinReached();
            }
        } else if (id == R.id.et_num) {
            numberEdit.setSelection(numberEdit.getText().toString().length());
        }
    }

    /**
     * 文字内容修改
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for each change, typed or set in code, after the text is updated, so getNumber
        // reads the new text.
        validateNumber();
    }

    /**
     * 验证输入的数值
     */
    public final void validateNumber() {
        int num = getNumber();
        if (num < minNumber) {
            number = minNumber;
            // This setText re-enters validateNumber, which parses the minimum and notifies, so the
            // listener hears the minimum twice: once nested, once below.
            numberEdit.setText("" + number);
            if (numberChangeListener != null) {
                numberChangeListener.onNumberChanged(number, position);
            }
        } else if (num > Math.min(buyMax, inventory)) {
            // Above the limit, number and the text are left as they are and only the limit
            // listener is told.
            if (inventory < buyMax) {
                notifyInventoryReached();
            } else {
                notifyBuyMaxReached();
            }
        } else {
            number = num;
            if (numberChangeListener != null) {
                numberChangeListener.onNumberChanged(number, position);
            }
        }
    }

    /**
     * Clamps into range, e.g. with min 1, buyMax 5 and inventory 3, 0 becomes 1 and 4 becomes 3;
     * the setText then notifies onNumberChanged through the watcher. Returns this for chaining.
     */
    public CartAddSubUtils setNumber(int number) {
        if (number < minNumber) {
            this.number = minNumber;
        } else {
            this.number = Math.min(Math.min(buyMax, inventory), number);
        }
        this.numberEdit.setText("" + this.number);
        return this;
    }


    public interface OnNumberChangeListener {
        void onNumberChanged(int number, int position);
    }

    public CartAddSubUtils setOnAddSubClickListener(OnAddSubClickListener addSubClickListener) {
        // A non-null listener makes both buttons call it and skip the built-in stepping and limit
        // checks.
        this.addSubClickListener = addSubClickListener;
        return this;
    }

    public interface OnAddSubClickListener {

        void onMinus();

        void onPlus();
    }

    public interface OnLimitListener {
        void onBuyMaxReached(int max);

        void onMinReached(int mix);

        void onInventoryReached(int inventory);
    }


    /**
     * Required by TextWatcher; all validation happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void afterTextChanged(Editable s) {

    }
}
