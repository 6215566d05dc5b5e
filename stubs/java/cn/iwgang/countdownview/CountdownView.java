// Stand-in for CountdownView (cn.iwgang.countdownview; not served), written from the app's calls.
package cn.iwgang.countdownview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.elnelia.merchant_platform.R;

import java.util.Locale;

/**
 * Shows the remaining time as text ("HH:mm:ss" with the fields chosen by the isShow* attributes,
 * minutes and seconds by default) and counts it down once a second after start().
 */
public class CountdownView extends AppCompatTextView {
    private final boolean mShowDay;
    private final boolean mShowHour;
    private final boolean mShowMinute;
    private final boolean mShowSecond;
    private final String mSuffix;
    private CountDownTimer mTimer;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountdownView);
        mShowDay = a.getBoolean(R.styleable.CountdownView_isShowDay, false);
        mShowHour = a.getBoolean(R.styleable.CountdownView_isShowHour, false);
        mShowMinute = a.getBoolean(R.styleable.CountdownView_isShowMinute, true);
        mShowSecond = a.getBoolean(R.styleable.CountdownView_isShowSecond, true);
        String suffix = a.getString(R.styleable.CountdownView_suffix);
        mSuffix = suffix == null ? ":" : suffix;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.CountdownView_timeTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics())));
        setTextColor(a.getColor(R.styleable.CountdownView_timeTextColor, 0xFF000000));
        a.recycle();
        setGravity(Gravity.CENTER);
        updateShow(0);
    }

    /**
     * Counts down from millisecond ms, updating the text every second; a new start replaces the
     * running countdown. Nothing happens for ms <= 0.
     */
    public void start(long millisecond) {
        if (millisecond <= 0) {
            return;
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        updateShow(millisecond);
        mTimer = new CountDownTimer(millisecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateShow(0);
            }
        };
        mTimer.start();
    }

    /**
     * Shows ms as the remaining time without counting.
     */
    public void updateShow(long ms) {
        long day = ms / (1000L * 60 * 60 * 24);
        long hour = ms % (1000L * 60 * 60 * 24) / (1000L * 60 * 60);
        long minute = ms % (1000L * 60 * 60) / (1000L * 60);
        long second = ms % (1000L * 60) / 1000;
        StringBuilder text = new StringBuilder();
        append(text, mShowDay, day);
        append(text, mShowHour, hour);
        append(text, mShowMinute, minute);
        append(text, mShowSecond, second);
        setText(text);
    }

    private void append(StringBuilder text, boolean show, long value) {
        if (!show) {
            return;
        }
        if (text.length() > 0) {
            text.append(mSuffix);
        }
        text.append(String.format(Locale.US, "%02d", value));
    }
}
