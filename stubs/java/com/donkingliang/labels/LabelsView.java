// Stand-in for LabelsView (com.donkingliang.labels; not served), written from the app's calls.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnelia.merchant_platform.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its labels (TextViews) out left to right, wrapping to new lines, and keeps the selection
 * as the selectType attribute says (NONE by default: labels are only clicked).
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {
    private ColorStateList mTextColor;
    private final float mTextSize;
    private final Drawable mLabelBg;
    private final int mTextPaddingLeft;
    private final int mTextPaddingTop;
    private final int mTextPaddingRight;
    private final int mTextPaddingBottom;
    private final int mWordMargin;
    private final int mLineMargin;
    private final SelectType mSelectType;
    private int mMaxSelect;
    private final ArrayList<Object> mLabels = new ArrayList<>();
    private final ArrayList<Integer> mSelectLabels = new ArrayList<>();
    private OnLabelClickListener mLabelClickListener;
    private OnLabelSelectChangeListener mLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelsView);
        mTextColor = a.getColorStateList(R.styleable.LabelsView_labelTextColor);
        if (mTextColor == null) {
            mTextColor = ColorStateList.valueOf(0xFF000000);
        }
        mTextSize = a.getDimension(R.styleable.LabelsView_labelTextSize, sp(14));
        mLabelBg = a.getDrawable(R.styleable.LabelsView_labelBackground);
        mTextPaddingLeft = a.getDimensionPixelOffset(R.styleable.LabelsView_labelTextPaddingLeft, 0);
        mTextPaddingTop = a.getDimensionPixelOffset(R.styleable.LabelsView_labelTextPaddingTop, 0);
        mTextPaddingRight = a.getDimensionPixelOffset(R.styleable.LabelsView_labelTextPaddingRight, 0);
        mTextPaddingBottom = a.getDimensionPixelOffset(R.styleable.LabelsView_labelTextPaddingBottom, 0);
        mWordMargin = a.getDimensionPixelOffset(R.styleable.LabelsView_wordMargin, 0);
        mLineMargin = a.getDimensionPixelOffset(R.styleable.LabelsView_lineMargin, 0);
        mSelectType = SelectType.get(a.getInt(R.styleable.LabelsView_selectType, 1));
        // Only the attributes read here take effect in this stub; the library's others, such as
        // isIndicator and maxLines, are never read, so setting them in a layout changes nothing.
        mMaxSelect = a.getInt(R.styleable.LabelsView_maxSelect, 0);
        a.recycle();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int maxLineWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && bounded && lineWidth + mWordMargin + w > maxWidth) {
                height += lineHeight + mLineMargin;
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mWordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight;
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        setMeasuredDimension(
                resolveSize(maxLineWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mLineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + mWordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    /**
     * Replaces the labels with one per entry, its text given by the provider. Clears the selection.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        clearAllSelect();
        removeAllViews();
        mLabels.clear();
        if (labels == null) {
            return;
        }
        mLabels.addAll(labels);
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            label.setPadding(mTextPaddingLeft, mTextPaddingTop, mTextPaddingRight, mTextPaddingBottom);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            label.setTextColor(mTextColor);
            if (mLabelBg != null && mLabelBg.getConstantState() != null) {
                label.setBackground(mLabelBg.getConstantState().newDrawable().mutate());
            }
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            label.setTag(i);
            label.setOnClickListener(this);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (mSelectType == SelectType.SINGLE_IRREVOCABLY && !labels.isEmpty()) {
            setLabelSelect(0, true);
        }
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (mSelectType != SelectType.NONE) {
            if (v.isSelected()) {
                // A single irrevocable selection is only moved, never cleared.
                if (mSelectType != SelectType.SINGLE_IRREVOCABLY) {
                    setLabelSelect(position, false);
                }
            } else if (mSelectType == SelectType.SINGLE || mSelectType == SelectType.SINGLE_IRREVOCABLY) {
                clearAllSelect();
                setLabelSelect(position, true);
            } else if (mMaxSelect <= 0 || mSelectLabels.size() < mMaxSelect) {
                setLabelSelect(position, true);
            }
        }
        if (mLabelClickListener != null) {
            mLabelClickListener.onLabelClick((TextView) v, mLabels.get(position), position);
        }
    }

    private void setLabelSelect(int position, boolean isSelect) {
        TextView label = (TextView) getChildAt(position);
        if (label == null || label.isSelected() == isSelect) {
            return;
        }
        label.setSelected(isSelect);
        if (isSelect) {
            mSelectLabels.add(position);
        } else {
            mSelectLabels.remove((Integer) position);
        }
        if (mLabelSelectChangeListener != null) {
            mLabelSelectChangeListener.onLabelSelectChange(label, mLabels.get(position), isSelect, position);
        }
    }

    /**
     * Selects the labels at these positions (within selectType and maxSelect).
     */
    public void setSelects(int... positions) {
        if (mSelectType == SelectType.NONE) {
            return;
        }
        boolean single = mSelectType != SelectType.MULTI;
        if (single && positions.length > 0) {
            clearAllSelect();
        }
        for (int position : positions) {
            if (position < 0 || position >= getChildCount()) {
                continue;
            }
            if (!single && mMaxSelect > 0 && mSelectLabels.size() >= mMaxSelect) {
                break;
            }
            setLabelSelect(position, true);
            if (single) {
                break;
            }
        }
    }

    public void setSelects(List<Integer> positions) {
        if (positions == null) {
            return;
        }
        int[] array = new int[positions.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = positions.get(i);
        }
        setSelects(array);
    }

    public void clearAllSelect() {
        for (Integer position : new ArrayList<>(mSelectLabels)) {
            setLabelSelect(position, false);
        }
    }

    /**
     * Positions of the selected labels, in the order they were selected.
     */
    public List<Integer> getSelectLabels() {
        return new ArrayList<>(mSelectLabels);
    }

    public void setLabelTextColor(int color) {
        mTextColor = ColorStateList.valueOf(color);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(mTextColor);
        }
    }

    public void setMaxSelect(int maxSelect) {
        mMaxSelect = maxSelect;
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        mLabelClickListener = l;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) {
        mLabelSelectChangeListener = l;
    }

    public enum SelectType {
        NONE(1), SINGLE(2), SINGLE_IRREVOCABLY(3), MULTI(4);

        final int value;

        SelectType(int value) {
            this.value = value;
        }

        static SelectType get(int value) {
            for (SelectType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
