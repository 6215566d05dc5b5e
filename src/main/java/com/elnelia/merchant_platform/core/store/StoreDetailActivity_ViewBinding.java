/*
 * Connects StoreDetailActivity's fields to its layout. The constructor finds each required view in
 * the source, checks its type and writes it to the activity. The QR code button also gets a
 * debounced click listener that calls onViewClicked. unbind nulls every field, detaches that
 * listener and drops the target, so a second call throws.
 */
package com.elnelia.merchant_platform.core.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.elnelia.merchant_platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  public StoreDetailActivity target;

  public View scodeBtnView;

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong type fails with an exception
    // that names the field given in the message string.
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.storeImage = Utils.findRequiredViewAsType(source, R.id.store_image, "field 'storeImage'", ImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeFans = Utils.findRequiredViewAsType(source, R.id.store_fans, "field 'storeFans'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", ConstraintLayout.class);
    // Taken as a plain View, because the presenter only changes its layout params.
    target.systemBarView = Utils.findRequiredView(source, R.id.system_bar_view, "field 'systemBarView'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found once and kept in scodeBtnView so that unbind can remove the listener from the same
    // view.
    view = Utils.findRequiredView(source, R.id.scode_btn, "field 'scodeBtn' and method 'onViewClicked'");
    target.scodeBtn = Utils.castView(view, R.id.scode_btn, "field 'scodeBtn'", ImageView.class);
    scodeBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailActivity target = this.target;
    // target is null only after unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusText = null;
    target.storeImage = null;
    target.storeName = null;
    target.storeFans = null;
    target.magicIndicator = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.headLayout = null;
    target.systemBarView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.toolbar = null;
    target.scodeBtn = null;

    // Clearing the listener releases the anonymous class that captured target.
    scodeBtnView.setOnClickListener(null);
    scodeBtnView = null;
  }
}
