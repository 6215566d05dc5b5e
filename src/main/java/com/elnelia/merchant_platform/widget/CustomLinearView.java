/*
 * A settings-style row inflated from common_item_linear_layout, made of an icon, a title, a tip
 * and an arrow, with the four views bound to fields by ButterKnife. The attribute constructor
 * reads the CustomLinearView styleable and applies the icon, the texts, the visibility of the tip
 * and the arrow, and a square icon size. The one-argument constructor only inflates and binds, so
 * that layout's own defaults stay. After construction, the icon and title can be changed through
 * the small setters.
 */
package com.elnelia.merchant_platform.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.merchant_platform.R;

public class CustomLinearView extends ConstraintLayout {

    @BindView(R.id.common_linear_img)
    public ImageView commonLinearImg;
    @BindView(R.id.common_linear_title)
    public TextView commonLinearTitle;
    @BindView(R.id.common_linear_tip)
    public TextView commonLinearTip;
    @BindView(R.id.common_linear_arrow)
    public ImageView commonLinearArrow;


    public int tipVisibility;
    public int arrowVisibility;

    public int imageRes;

    public float imageSize;

    public String title = null;
    public String tip = null;

    public CustomLinearView(Context context) {
        super(context);
        // Inflating into this view must come before ButterKnife.bind, because the bind looks the
        // child views up inside this view.
        LayoutInflater.from(context).inflate(R.layout.common_item_linear_layout, this, true);
        ButterKnife.bind(this);
    }

    public CustomLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_item_linear_layout, this, true);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomLinearView);
        tipVisibility = typedArray.getInt(6, 1);
        // These values go straight to setVisibility, so they should be View constants (0 visible,
        // 4 invisible, 8 gone); the arrow defaults to 4, which is INVISIBLE.
        arrowVisibility = typedArray.getInt(0, 4);

        // getDimension returns pixels, so the fallback 20 is 20 pixels, not 20dp.
        imageSize = typedArray.getDimension(2, 20);
        // 标题和提示的字号、颜色读取后暂未使用
        typedArray.getDimension(8, 14.0F);


        typedArray.getDimension(4, 10.0F);
        typedArray.getColor(7, 0);
        typedArray.getColor(3, 0);
        // -1 marks a missing icon attribute; the check below then leaves the layout's own image in
        // place.
        imageRes = typedArray.getResourceId(1, -1);

        title = typedArray.getString(9);
        tip = typedArray.getString(5);

        //回收容器
        typedArray.recycle();

        if (imageRes != -1) {
            commonLinearImg.setImageResource(imageRes);
        }

        if (title != null) {
            commonLinearTitle.setText(title);
        }

        if (tip != null) {
            commonLinearTip.setText(tip);
        }


        //设置textview参数
        commonLinearTip.setVisibility(tipVisibility);
        commonLinearArrow.setVisibility(arrowVisibility);


        //设置图标大小
        ViewGroup.MarginLayoutParams layoutParams = (LayoutParams) commonLinearImg.getLayoutParams();
        // Width and height both take imageSize truncated to int, which keeps the icon square, e.g.
        // 20.6 pixels becomes 20.
        layoutParams.height = (int) imageSize;
        layoutParams.width = (int) imageSize;
        commonLinearImg.setLayoutParams(layoutParams);
    }

    /**
     * 获取左侧ImageView已给定
     */
    public ImageView getIconImageView() {
        return  commonLinearImg;
    };

    /**
     * 设置左侧ImageView控件 imageRes
     */
    public void setImgRes(int imageRes) {
        commonLinearImg.setImageResource(imageRes);
    }

    /**
     * 设置文本
     */
    public void setTitle(String title) {
        this.commonLinearTitle.setText(title);
    }
}
