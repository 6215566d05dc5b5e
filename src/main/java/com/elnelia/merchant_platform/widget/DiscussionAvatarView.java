/*
 * A row of overlapping round avatars. setData inflates one ImageView per user and loads each URL
 * as a circle image. onMeasure forces every child to a square of twice avatarSize and sums the
 * widths with overlap, and onLayout places the children left to right, each shifted by a fraction
 * of its width. setData and onLayout both reverse order when directionForward is false, so users
 * still run left to right in list order, but the child order is reversed, so the first user is
 * drawn on top instead of the last.
 */
package com.elnelia.merchant_platform.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.UserAvatarBean;

import app.image.ImageLoader;

import java.util.List;

public class DiscussionAvatarView extends ViewGroup {

    public Context context;
    /**
     * Starts at 0 and is never assigned here; onLayout moves the first avatar left by this many
     * pixels.
     */
    public int startOffset; // 第一个图片的偏移距离
    /**
     * For example, 0.5 means each avatar after the first adds half its width to the row.
     */
    public float overlapRatio; // 图片的重合比列
    public boolean directionForward;  // 方向

    /**
     * Children are sized to twice this value, so 13 gives 26-pixel avatars.
     */
    public int avatarSize;

    /**
     * Only the first maxCount children add to the measured width; setData resets it to the list
     * size.
     */
    public int maxCount;
    public LayoutInflater inflater;

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DiscussionAvatarView);
        // 默认: 13px
        this.avatarSize = ta.getDimensionPixelOffset(3, 13);
        // 默认: 0.5
        this.overlapRatio = ta.getFloat(4, 0.5f);
        // 默认: 6
        this.maxCount = ta.getInteger(2, 6);
        // 默认: 正向
        this.directionForward = ta.getBoolean(0, true);

        ta.getBoolean(1, true);
        ta.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        int childCount = getChildCount();

        // startX is the left edge of the next child, and endX is the right edge of the row so far.
        int startX, endX, startY;
        // 可以根据需求重新编写该排列方法
        startX = endX = -startOffset;
        startY = 0;

        for (int i = 0; i < childCount; ++i) {
            View child;
            if (directionForward)
                child = getChildAt(i);
            else
                child = getChildAt(childCount - i - 1);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // With 26-pixel children and a ratio of 0.5, child 0 spans 0 to 26, child 1 spans 13
            // to 39 and child 2 spans 26 to 52.
            if (i == 0)
                endX = startX + childWidth;
            else
                endX = (int) (endX + childWidth * overlapRatio);

            child.layout(startX, startY, endX, startY + childHeight);
            // startX is an int, so the compound add truncates each step, e.g. 0.5 of 25 moves it
            // from 0 to 12, then to 24.
            startX += (childWidth * overlapRatio);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The base measurement is replaced by the setMeasuredDimension call at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);


        // 宽度由一个一个的图片叠加起来
        int widthContent = 0;

        // 高度的计算是,取所有 Children 中高度中的最大值
        int heightContent = 0;

        int childCount = getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);

            // 这里改变 ImageView 的大小
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            // The layout params are rewritten on every measure pass, so any size given in the
            // inflated XML does not apply.
            layoutParams.width = avatarSize * 2;
            layoutParams.height = avatarSize * 2;
            child.setLayoutParams(layoutParams);

            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Children from index maxCount on are still measured, and laid out by onLayout, but
            // add nothing to widthContent.
            if (i < maxCount) {
                if (i == 0)
                    widthContent = widthContent + childWidth;
                else
                    widthContent = (int) (widthContent + childWidth * overlapRatio);
            }
            heightContent = Math.max(heightContent, childHeight);
        }

        // Only EXACTLY takes the parent's size; AT_MOST and UNSPECIFIED both use the summed
        // content size.
        int width2 = modeWidth == MeasureSpec.EXACTLY ? width : widthContent;
        int height2 = modeHeight == MeasureSpec.EXACTLY ? height : heightContent;

        setMeasuredDimension(width2, height2);
    }

    public void setData(List<UserAvatarBean> userList) {

        if (userList == null)
            return;

        removeAllViews();

        int size = userList.size();
        // maxCount follows the list size, so every avatar counts toward the width; calling
        // setMaxCount afterwards caps it.
        maxCount = size;
        // A failure while inflating or loading stops adding further avatars; those already added
        // remain.
        try {
            for (int i = 0; i < size; ++i) {
                // Inflating with attachToRoot false returns the ImageView itself, with layout
                // params generated by this parent, so it can be cast and then added.
                ImageView imageView = (ImageView) inflater.inflate(R.layout.discussion_image_view, this, false);
                if (directionForward)
                    ImageLoader.loadCircleUrl(context, userList.get(i).getAvatarUrl(), imageView);
                else
                    ImageLoader.loadCircleUrl(context, userList.get(size - i - 1).getAvatarUrl(), imageView);

                addView(imageView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;

        // 防止动态修改 MaxCount
        int oldChildCount = getChildCount();

        // Removes the surplus, e.g. 8 children with maxCount 5 removes 3. In both directions these
        // are the first users of the list, because reverse mode stores them at the end.
        if (oldChildCount > this.maxCount) {
            for (int i = 0; i < oldChildCount - this.maxCount; ++i) {
                if (directionForward)
                    removeViewAt(0);
                else
                    removeViewAt(getChildCount() - 1);
            }
        }
    }
}
