/*
 * Narrows the tabs of a Material TabLayout once it has been laid out. A posted task walks the tab
 * strip, which is the layout's first child, and reads each tab view's text view by reflection
 * through the field named mTextView. It then clears the tab's padding and fixes its width at 30dp
 * through AutoSizeUtils.
 */
package com.elnelia.merchant_platform.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TabLayoutUtil {

    public static void reflex(final TabLayout tabLayout) {
        // Posting defers the work until after the pending layout pass, so the tab strip and its
        // tab views exist when the loop runs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp10 = AutoSizeUtils.dp2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        // getDeclaredField only looks at the tab view's own class; setAccessible
                        // lets get read the field whatever its access modifier.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is cleared before the width is fixed, so the whole 30dp is
                        // content area.
                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = 0;
                        if (mTextView != null) {
                            width = mTextView.getWidth();
                        }

                        if (width == 0 && mTextView != null) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //每个 tabView 的宽度固定为 30dp
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = AutoSizeUtils.dp2px(tabLayout.getContext(), 30);
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // Either reflection exception ends the whole loop, so tabs after the failing
                    // one keep their original padding and width.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
