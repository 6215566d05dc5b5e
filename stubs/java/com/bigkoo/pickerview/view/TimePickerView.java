// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview; not served), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * One NumberPicker wheel (with its label) per field that setType turned on, kept inside the
 * range. Shown at the bottom of the activity's content over a dimmed background (a tap on the
 * background or Back dismisses), or in a Dialog with isDialog(true). returnData() hands the
 * wheels' time to the OnTimeSelectListener.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions mOptions;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mInitial;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final View mContentView;
    private final FrameLayout mRootView;
    private Dialog mDialog;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        Context context = options.context;
        mStart = options.startDate != null ? options.startDate : dateOf(1900, 0, 1, 0, 0, 0);
        mEnd = options.endDate != null ? options.endDate : dateOf(2100, 11, 31, 23, 59, 59);
        mInitial = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        if (mInitial.before(mStart)) {
            mInitial.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mInitial.after(mEnd)) {
            mInitial.setTimeInMillis(mEnd.getTimeInMillis());
        }

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        View content;
        ViewGroup wheelParent = null;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, new FrameLayout(context), false);
            if (options.customListener != null) {
                options.customListener.customLayout(content);
            }
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View holder = id != 0 ? content.findViewById(id) : null;
            if (holder instanceof ViewGroup) {
                wheelParent = (ViewGroup) holder;
                wheelParent.removeAllViews();
            }
        } else {
            content = defaultTitleBar(context);
        }
        if (wheelParent == null) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(0xFFFFFFFF);
            box.addView(content);
            content = box;
            wheelParent = box;
        }
        wheelParent.addView(wheelRow, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        String[] labels = {options.label_year, options.label_month, options.label_day,
                options.label_hours, options.label_minutes, options.label_seconds};
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            // An SDK NumberPicker stands in for the library's own WheelView here. So the divider
            // colour, line spacing, visible item count, centre label and alpha gradient in the
            // options change nothing on screen.
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(options.textColorCenter);
                // NumberPicker.setTextColor and setTextSize exist only from API 29, so on older
                // devices these wheels keep the platform's text look. The library styles its
                // wheels on every API level.
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        options.textSizeContent, context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
            wheelRow.addView(wheel);
            mWheels[i] = wheel;
            if (!TextUtils.isEmpty(labels[i])) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                label.setTextColor(options.textColorCenter);
                wheelRow.addView(label);
            }
        }
        setWheel(0, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), mInitial.get(Calendar.YEAR));
        setWheel(1, 1, 12, mInitial.get(Calendar.MONTH) + 1);
        setWheel(2, 1, 31, mInitial.get(Calendar.DAY_OF_MONTH));
        setWheel(3, 0, 23, mInitial.get(Calendar.HOUR_OF_DAY));
        setWheel(4, 0, 59, mInitial.get(Calendar.MINUTE));
        setWheel(5, 0, 59, mInitial.get(Calendar.SECOND));
        updateRanges();

        mContentView = content;
        mContentView.setClickable(true);
        mRootView = new FrameLayout(context);
        if (!options.isDialog) {
            mRootView.setBackgroundColor(0x60000000);
            mRootView.setOnClickListener(v -> dismiss());
            mRootView.setFocusableInTouchMode(true);
            mRootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing()) {
                    dismiss();
                    return true;
                }
                return false;
            });
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            mRootView.addView(mContentView, lp);
        }
    }

    private static Calendar dateOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private View defaultTitleBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(mOptions.textColorCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(mOptions.textColorConfirm);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(padding, padding, padding, padding);
        submit.setPadding(padding, padding, padding, padding);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return bar;
    }

    private void setWheel(int index, int min, int max, int value) {
        NumberPicker wheel = mWheels[index];
        if (wheel != null) {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(value);
        }
    }

    private int valueOf(int index) {
        if (mWheels[index] == null) {
            return index == 1 ? mInitial.get(Calendar.MONTH) + 1 : mInitial.get(FIELDS[index]);
        }
        return mWheels[index].getValue();
    }

    /**
     * Keeps the month and day wheels inside the range and the month's length.
     */
    private void updateRanges() {
        int year = valueOf(0);
        boolean firstYear = year == mStart.get(Calendar.YEAR);
        boolean lastYear = year == mEnd.get(Calendar.YEAR);
        int month = Math.max(firstYear ? mStart.get(Calendar.MONTH) + 1 : 1,
                Math.min(lastYear ? mEnd.get(Calendar.MONTH) + 1 : 12, valueOf(1)));
        setWheel(1, firstYear ? mStart.get(Calendar.MONTH) + 1 : 1, lastYear ? mEnd.get(Calendar.MONTH) + 1 : 12, month);
        Calendar monthStart = dateOf(year, month - 1, 1, 0, 0, 0);
        int dayMin = firstYear && month == mStart.get(Calendar.MONTH) + 1 ? mStart.get(Calendar.DAY_OF_MONTH) : 1;
        int dayMax = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (lastYear && month == mEnd.get(Calendar.MONTH) + 1) {
            dayMax = Math.min(dayMax, mEnd.get(Calendar.DAY_OF_MONTH));
        }
        setWheel(2, dayMin, dayMax, Math.max(dayMin, Math.min(dayMax, valueOf(2))));
        for (NumberPicker wheel : mWheels) {
            if (wheel != null) {
                wheel.setWrapSelectorWheel(mOptions.cyclic);
            }
        }
    }

    /**
     * Hands the time on the wheels (fields without a wheel keep the initial date's values) to the
     * OnTimeSelectListener.
     */
    public void returnData() {
        if (mOptions.timeSelectListener == null) {
            return;
        }
        Calendar calendar = dateOf(valueOf(0), valueOf(1) - 1, valueOf(2), valueOf(3), valueOf(4), valueOf(5));
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.before(mStart)) {
            calendar.setTimeInMillis(mStart.getTimeInMillis());
        } else if (calendar.after(mEnd)) {
            calendar.setTimeInMillis(mEnd.getTimeInMillis());
        }
        // The view argument is always null in this stub. The library passes the view that was
        // handed to show(View), and this stub has no such overload.
        mOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (mOptions.isDialog) {
            if (mDialog == null) {
                mDialog = new Dialog(mOptions.context);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(mContentView);
            }
            mDialog.show();
            return;
        }
        ViewGroup decorView = decorView(mOptions.context);
        if (decorView != null) {
            decorView.addView(mRootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mRootView.requestFocus();
        }
    }

    private static ViewGroup decorView(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity
                ? (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content) : null;
    }

    public boolean isShowing() {
        return mOptions.isDialog ? mDialog != null && mDialog.isShowing() : mRootView.getParent() != null;
    }

    /**
     * Showing and dismissing take effect at once in this stub, with no slide animation. The
     * library animates its bottom panel in and out.
     */
    public void dismiss() {
        if (mOptions.isDialog) {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }
}
