/*
 * Fills the four public view fields of CustomPickerView.ViewHolder from a root view and clears
 * them again on unbind. ButterKnife.bind on the holder finds this class by its name, so the name
 * must match the holder's binary name, CustomPickerView$ViewHolder.
 */
package com.elnelia.merchant_platform.widget.picker;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elnelia.merchant_platform.R;

public class CustomPickerView$ViewHolder_ViewBinding implements Unbinder {
  public CustomPickerView.ViewHolder target;

  @UiThread
  public CustomPickerView$ViewHolder_ViewBinding(CustomPickerView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all four ids.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'deleteBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPickerView.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.progressBar = null;
    target.deleteBtn = null;
  }
}
