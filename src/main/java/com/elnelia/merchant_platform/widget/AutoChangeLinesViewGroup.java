/*
 * Lays children out left to right and starts a new row when the running row width would exceed the
 * group's width. onMeasure and onLayout repeat the same arithmetic, so the measured height matches
 * where children are placed. In both, every child is measured unconstrained, the tallest one sets
 * the row height, and each wrap adds lineSpacing to that height.
 */
package com.elnelia.merchant_platform.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的 ViewGroup
 */
public class AutoChangeLinesViewGroup extends ViewGroup {

    /**
     * 每换一行, 行高增加的间距
     */
    public int lineSpacing = 5;

    public AutoChangeLinesViewGroup(Context context) {
        this(context, null);
    }

    public AutoChangeLinesViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 测量 实现文本自动换行
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取整个自定义控件的宽
        int width = MeasureSpec.getSize(widthMeasureSpec);

        int height = 0;
        int topMargin = 0; // 当前行号

        // 记录具体view的宽度
        int lineSum = 0;//记录每行的控件宽度的和
        int childCount = getChildCount();// 子view的总数
        // 取子view中最大的高度作为行高
        int lineHeight = 0;// 每行控件的高度

        // The row height is the tallest child, GONE children included; a zero spec is UNSPECIFIED,
        // so each child reports its natural size.
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            childAt.measure(0, 0);
            if (getChildAt(i).getMeasuredHeight() > lineHeight) {
                lineHeight = getChildAt(i).getMeasuredHeight();
            }
        }
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {
                childView.measure(0, 0);
                int measuredWidth = childView.getMeasuredWidth();
                lineSum += measuredWidth;

                // Height is recomputed after every visible child, so it ends as the bottom of the
                // last row; it stays 0 when no child is visible.
                height = topMargin * lineHeight + lineHeight;

                // Example: width 100, three visible children 40 wide and 20 tall, spacing 5: sums
                // are 40, 80, then 120 exceeds 100, so the third starts row 1, lineHeight becomes
                // 25 and height is 1 * 25 + 25 = 50.
                if (lineSum > width) {// 换行判断,本行的控件的总宽度大于指定的宽度即换行
                    lineSum = measuredWidth;// 新的一行从当前控件开始
                    topMargin++;// 行号加一
                    // Each wrap grows lineHeight for good, so row k starts at k * (tallest + k *
                    // lineSpacing); with tallest 20 and spacing 5, rows start at 0, 25 and 60.
                    lineHeight = lineHeight + lineSpacing;//lineSpacing 每行控件之间的间隔
                    height = topMargin * lineHeight + lineHeight;
                }
            }
        }

        //宽度取给定的宽度,高度是测量得到的
        setMeasuredDimension(width, height);
    }


    /**
     * 按行排列子控件
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineSum = 0; // 每行的控件的宽度
        int topMargin = 0;// 当前行号

        int childCount = getChildCount();// 子view的总数
        // Wrapping compares against the full width r - l; left padding only offsets each child's
        // x.
        int width = r - l;// 父控件包含测量的宽度
        // 取子view中最大的高度作为行高
        int lineHeight = 0;// 每行控件的高度

        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            childAt.measure(0, 0);
            if (getChildAt(i).getMeasuredHeight() > lineHeight) {
                lineHeight = getChildAt(i).getMeasuredHeight();
            }
        }

        for (int i = 0; i < childCount; i++) {

            View childView = getChildAt(i);
            // 重点：针对GONE，不进行布局
            if (childView.getVisibility() != GONE) {// 如果孩子是不可见状态的,那么就继续下一次的循环,并且不增加坐标值
                // 范围是一个矩形 从左到右排列

                int measuredWidth = childView.getMeasuredWidth();
                // lineSum is the right edge of the current child within its row, so its left edge
                // is lineSum minus its width.
                lineSum += measuredWidth;

                // Centres the child in its row; with integer division a row of 25 and a child of
                // 20 give top 2 and bottom 23.
                int childTop = topMargin * lineHeight + (lineHeight - childView.getMeasuredHeight()) / 2;
                int childBottom = topMargin * lineHeight + lineHeight - (lineHeight - childView.getMeasuredHeight()) / 2;

                // 需要换行，排版的宽度超过父控件的宽度，才能够换行
                if (lineSum > width) {
                    lineSum = measuredWidth;

                    topMargin++;

                    lineHeight = lineHeight + lineSpacing;//lineSpacing 每行控件之间的间隔
                    // 需要重新计算top和bottom
                    childTop = topMargin * lineHeight + (lineHeight - childView.getMeasuredHeight()) / 2;
                    childBottom = topMargin * lineHeight + lineHeight - (lineHeight - childView.getMeasuredHeight()) / 2;
                }

                // lineHeight is at least every child's height, so the else branch only sees a
                // child exactly as tall as the row; its offsets are then zero and it spans the
                // whole row.
                if (childView.getMeasuredHeight() < lineHeight) {
                    // 排版
                    /*
                     * child.layout(l,t,r,b):
                     * 参数一l：child的左边距离父控件(容器ViewGroup)左边的距离
                     * 参数二t：child的上边距离父控件（容器ViewGroup top）的距离
                     * 控件在行内垂直居中
                     */
                    childView.layout(lineSum - measuredWidth + getPaddingLeft(), childTop,
                            lineSum + getPaddingLeft(), childBottom);
                } else {
                    childView.layout(lineSum - measuredWidth + getPaddingLeft(), childTop - (lineHeight - childView.getMeasuredHeight()) / 2,
                            lineSum + getPaddingLeft(), childBottom + (lineHeight - childView.getMeasuredHeight()) / 2);
                }
            }
        }
    }


}
