/*
 * Connects GoodsIndexFragment's annotated fields and its search-button click handler to views
 * found in an inflated layout, and undoes that in unbind. The constructor needs a view that
 * contains every listed ID, and unbind may run only once.
 */
package com.elnelia.merchant_platform.core.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsIndexFragment_ViewBinding implements Unbinder {
  public GoodsIndexFragment target;

  public View searchImgBtnView;

  @UiThread
  public GoodsIndexFragment_ViewBinding(final GoodsIndexFragment target, View source) {
    this.target = target;

    View view;
    // Looks up the search button once and keeps it in searchImgBtnView so that unbind can remove
    // its click listener later. A missing ID throws, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.search_img_btn, "field 'searchImgBtn' and method 'onViewClicked'");
    target.searchImgBtn = Utils.castView(view, R.id.search_img_btn, "field 'searchImgBtn'", ImageView.class);
    searchImgBtnView = view;
    // The debouncing listener ignores further taps until the main thread runs its posted reset.
    // Each accepted tap is forwarded to the fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'magicIndicator'", MagicIndicator.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsIndexFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchImgBtn = null;
    target.magicIndicator = null;
    target.titleLayout = null;
    target.viewPager = null;

    searchImgBtnView.setOnClickListener(null);
    searchImgBtnView = null;
  }
}
