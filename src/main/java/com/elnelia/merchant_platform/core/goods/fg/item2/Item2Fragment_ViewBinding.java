/*
 * Fills the four view fields of Item2Fragment from an inflated layout, and clears them again. The
 * constructor looks up each view by id with findRequiredViewAsType. That call fails if an id is
 * missing or the view has another type, and the quoted string names the field in that error.
 */
package com.elnelia.merchant_platform.core.goods.fg.item2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;
import com.elnelia.merchant_platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class Item2Fragment_ViewBinding implements Unbinder {
  public Item2Fragment target;

  @UiThread
  public Item2Fragment_ViewBinding(Item2Fragment target, View source) {
    this.target = target;

    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", XBanner.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Item2Fragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind finds it null and
    // throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLayout = null;
    target.magicIndicator = null;
    target.appBarLayout = null;
    target.viewPager = null;
  }
}
