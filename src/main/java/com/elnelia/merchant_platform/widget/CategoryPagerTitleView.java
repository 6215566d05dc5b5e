/*
 * A single-line, centred tab title for a MagicIndicator navigator that switches its colour, and
 * optionally its text, between a selected state and a normal state. The navigator calls onSelected
 * and onDeselected as tabs change, and those apply the matching colour and text fields. The
 * colours must be set before those calls, because an unset colour is 0, which is fully
 * transparent. The getContent methods report the bounds of the drawn text rather than the whole
 * view, so an indicator can fit itself to the text.
 */
package com.elnelia.merchant_platform.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * 分类页面痛改标题
 */
public class CategoryPagerTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {

    /**
     * Applied by onSelected; the text is optional and only replaces the title when it is
     * non-empty.
     */
    public int selectedColor;
    public String selectedText;
    /**
     * Applied by onDeselected, with the same optional-text rule as the selected pair.
     */
    public int normalColor;
    public String normalText;

    public CategoryPagerTitleView(Context context) {
        super(context, null);
        setupStyle(context);
    }

    public final void setupStyle(Context context) {
        setGravity(Gravity.CENTER);
        // 10dp of horizontal padding keeps neighbouring titles apart; vertical padding is zero, so
        // gravity alone centres the text.
        int padding = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 10.0);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        // A null or empty selectedText keeps the current text, so only the colour changes.
        if (!TextUtils.isEmpty(selectedText)) {
            setText(selectedText);
        }
    }

    /**
     * Nothing is interpolated while scrolling; colour and text change only on select and deselect.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        // Bottom of the text, assuming it is vertically centred: half the line height plus half
        // the view height, e.g. line height 20 and view height 40 give 10 + 20 = 30.
        int textHeightInt = (int) (textHeight / 2 + getHeight() / 2);
        return textHeightInt;
    }

    @Override
    public int getContentLeft() {
        Rect bound = new Rect();
        String text = "";
        // For multi-line text, the line with the most characters is measured as the widest one;
        // character count decides, not pixel width.
        if (getText().toString().contains("\n")) {
            String[] split = getText().toString().split("\\n");
            for (String str : split) {
                if (str.length() > text.length()) {
                    text = str;
                }
            }
        } else {
            text = getText().toString();
        }

        getPaint().getTextBounds(text, 0, text.length(), bound);
        // The text is assumed to be horizontally centred, so the left edge is the view centre
        // minus half the text width, e.g. left 100, width 80 and text 40 wide give 100 + 40 - 20 =
        // 120.
        return getLeft() + getWidth() / 2 - bound.width() / 2;
    }

    @Override
    public int getContentRight() {
        Rect bound = new Rect();
        String text = "";
        if (getText().toString().contains("\n")) {
            String[] split = getText().toString().split("\\n");
            for (String str : split) {
                if (str.length() > text.length()) {
                    text = str;
                }
            }
        } else {
            text = getText().toString();
        }

        getPaint().getTextBounds(text, 0, text.length(), bound);
        // Same measurement as getContentLeft, but adding half the text width, which gives 140 in
        // the same example.
        return getLeft() + getWidth() / 2 + bound.width() / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        // Top of the centred text: half the view height minus half the line height, which gives 20
        // - 10 = 10 in the getContentBottom example.
        int textHeightInt = (int) (getHeight() / 2 - textHeight / 2);
        return textHeightInt;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        if (!TextUtils.isEmpty(normalText)) {
            setText(normalText);
        }
    }


    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }


    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    public void setNormalText(String normalText) {
        this.normalText = normalText;
    }
}
