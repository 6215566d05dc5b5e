/*
 * A FrameLayout that hosts an XBanner image carousel and a page counter, both inflated from
 * dialog_xbanner. setBannerData passes the data and adapter to the banner and shows the counter.
 * It then sizes the pager to the first item's aspect ratio at full screen width and registers a
 * page listener. While pages scroll, the listener resizes the pager and banner to the current
 * item's ratio, and on selection it updates the counter. bannerData is the list both paths read.
 */
package com.elnelia.merchant_platform.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.XBanner;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.XbannerBean;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

public class ImagePagerAutoSizeLayout extends FrameLayout {

    public XBanner banner;
    public TextView indexText;
    /**
     * Every constructor stores this before calling initView, which inflates with it.
     */
    public Context context;

    public XBanner getBanner() {
        return banner;
    }

    public ImagePagerAutoSizeLayout(@NonNull Context context) {
        // Inflates the same layout as the other constructors.
        super(context, null);
        this.context = context;
        initView();
    }

    public ImagePagerAutoSizeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ImagePagerAutoSizeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    public final void initView() {
        // The layout is inflated without attaching and then added as this view's single child;
        // banner and indexText are looked up in it, so both ids must exist in that layout.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_xbanner, this, false);
        banner = view.findViewById(R.id.banner);
        indexText = view.findViewById(R.id.tv_index);
        addView(view);
    }

    /**
     * Assigned only by setBannerData with a non-empty list, and null until then.
     */
    public List<? extends XbannerBean> bannerData;

    @SuppressLint("SetTextI18n")
    public void setBannerData(int index, List<? extends XbannerBean> data, final XBanner.XBannerAdapter adapter) {
        // Null or empty data only logs an error and leaves the banner, counter and bannerData as
        // they were.
        if (data != null && data.size() > 0) {

            bannerData = data;
            banner.setPointsIsVisible(true);
            banner.loadImage(adapter);
            banner.setBannerData(index, data);
            indexText.setText("1/" + data.size());

            // Sizing runs after bannerData is assigned, because updateBannerSize reads the first
            // item from it.
            updateBannerSize();

            bindPageListener();
        } else {
            LogUtils.e("banner", "banner数据为null");
        }
    }


    /**
     * 修改banner的大小为图片的大小
     */
    public final void updateBannerSize(){
        ViewPager mViewPager = this.banner.getViewPager();
        // The cast requires the banner's ViewPager to have RelativeLayout params; any other parent
        // type throws ClassCastException.
        RelativeLayout.LayoutParams mLp = (RelativeLayout.LayoutParams ) mViewPager.getLayoutParams();
        if (bannerData != null && bannerData.size() > 0) {

            double width = bannerData.get(0).getBannerWidth();
            double height = bannerData.get(0).getBannerHeight();
            int screenWidth = ScreenUtils.getScreenWidth();
            int imgWidth = screenWidth;
            double mw;
            double mh;
            // A width of 0 or less is treated as unknown, so a square the width of the screen is
            // used.
            if (width <= 0){
                mw = screenWidth;
                mh = screenWidth;
            }else {
                mw = imgWidth;
                // Height is the screen width divided by the aspect ratio, e.g. a 1080 screen and a
                // 1600x900 image give 1080 / 1.777… = 607.5, truncated to 607.
                mh = imgWidth/(width / height);
            }
            int newHeight = (int) mh;
            int newWidth =  (int) mw;
            LogUtils.d("banner", "banner的宽高为：" + newWidth + "," + newHeight);
            mLp.height = newHeight;
            mLp.width = newWidth;
            mViewPager.setLayoutParams(mLp);

            //修改Xbanner的大小

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
            // Only the banner's height is changed; its width stays as the layout set it.
            layoutParams.height = newHeight;
            banner.setLayoutParams(layoutParams);
        }
    }

    /**
     * 添加viewpager监听，更新banner的大小
     */
    public final void bindPageListener(){
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Runs on every scroll frame with the pager position i; positions outside bannerData
            // are ignored, which keeps the previous size.
            @Override
            public void onPageScrolled(int i, float offset, int i1) {

                ViewPager mViewPager = getBanner().getViewPager();
                RelativeLayout.LayoutParams mLp = (RelativeLayout.LayoutParams ) mViewPager.getLayoutParams();
                if (bannerData != null && bannerData.size() > 0 && i >= 0 && i < bannerData.size()) {
                    double width = bannerData.get(i).getBannerWidth();
                    double height = bannerData.get(i).getBannerHeight();
                    int screenWidth = ScreenUtils.getScreenWidth();
                    int imgWidth = screenWidth;
                    double mw;
                    double mh;
                    // The same sizing rule as updateBannerSize, applied to item i instead of the
                    // first item.
                    if (width <= 0){
                        mw = screenWidth;
                        mh = screenWidth;
                    }else {
                        mw = imgWidth;
                        mh = imgWidth/(width / height);
                    }
                    int newHeight = (int) mh;
                    int newWidth =  (int) mw;
                    LogUtils.d("banner", "banner的宽高为：" + newWidth + "," + newHeight);
                    mLp.height = newHeight;
                    mLp.width = newWidth;
                    mViewPager.setLayoutParams(mLp);
                    //修改Xbanner的大小
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBanner().getLayoutParams();
                    layoutParams.height = newHeight;
                    getBanner().setLayoutParams(layoutParams);

                }

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int i) {
                // The counter is 1-based, e.g. position 2 of 5 items shows "3/5".
                indexText.setText((i+1) + "/" + bannerData.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
}
