// Stand-in for XBanner (com.stx.xhb.androidx; not served), written from the app's calls.
package com.stx.xhb.androidx;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnelia.merchant_platform.R;
import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of banner pages with a row of points under it. Each page is inflated from the
 * layout given to setBannerData and filled by the XBannerAdapter given to loadImage. With more
 * than one page it turns to the next page every AutoPlayTime ms (unless isAutoPlay is false),
 * pausing while touched.
 */
public class XBanner extends RelativeLayout {
    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    private List<? extends BaseBannerInfo> mData = new ArrayList<>();
    private int mLayoutResId;
    private XBannerAdapter mAdapter;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mPointsIsVisible;
    private final boolean mIsAutoPlay;
    private final int mAutoPlayTime;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mData.size() > 1) {
                // After the last page this jumps back to page 0, so the pager scrolls back across
                // every page, unlike XBanner, which gives its pager a very large page count so
                // auto play keeps moving forward.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size());
                postDelayed(this, mAutoPlayTime);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XBanner);
        mIsAutoPlay = a.getBoolean(R.styleable.XBanner_isAutoPlay, true);
        mAutoPlayTime = a.getInt(R.styleable.XBanner_AutoPlayTime, 5000);
        mPointsIsVisible = a.getBoolean(R.styleable.XBanner_pointsVisibility, true);
        a.recycle();

        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointContainer = new LinearLayout(context);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.addRule(CENTER_HORIZONTAL);
        pointParams.bottomMargin = dp(10);
        addView(mPointContainer, pointParams);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows the given entries, one page each, inflated from layoutResId.
     */
    public void setBannerData(int layoutResId, List<? extends BaseBannerInfo> models) {
        mLayoutResId = layoutResId;
        mData = models == null ? new ArrayList<BaseBannerInfo>() : models;
        stopAutoPlay();
        mViewPager.setAdapter(new BannerPagerAdapter());
        mPointContainer.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mPointContainer.addView(point, lp);
        }
        updatePoints(0);
        startAutoPlay();
    }

    /**
     * Sets the adapter that fills each page's view with its entry.
     */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public void setPointsIsVisible(boolean isVisible) {
        mPointsIsVisible = isVisible;
        updatePoints(mViewPager.getCurrentItem());
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    private void updatePoints(int current) {
        mPointContainer.setVisibility(mPointsIsVisible && mData.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The points are always plain white ovals drawn here; the library's pointNormal and
            // pointSelect drawables are never read in this stub.
            dot.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            mPointContainer.getChildAt(i).setBackground(dot);
        }
    }

    private void startAutoPlay() {
        stopAutoPlay();
        if (mIsAutoPlay && mData.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoPlayTask, mAutoPlayTime);
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, mData.get(position), view, position);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Fills one page's view with its entry.
     */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }
}
