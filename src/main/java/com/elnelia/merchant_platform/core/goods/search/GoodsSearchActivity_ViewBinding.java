/*
 * Wires GoodsSearchActivity to its layout. The constructor finds each required view in the source
 * tree, casts it into the matching activity field, and attaches debounced click listeners to the
 * back and search views, both of which call onViewClicked. The two clicked views are also kept
 * here, so unbind can detach their listeners after clearing the activity's fields.
 */
package com.elnelia.merchant_platform.core.goods.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
  public GoodsSearchActivity target;

  public View viewBackBtn;

  public View viewSearchBtn;

  @UiThread
  public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and the method, so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    viewBackBtn = view;
    // DebouncingOnClickListener drops a click that arrives in quick succession after another, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.searEdit = Utils.findRequiredViewAsType(source, R.id.sear_edit, "field 'searEdit'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    viewSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleL = Utils.findRequiredViewAsType(source, R.id.title_l, "field 'titleL'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchActivity target = this.target;
    // target doubles as the bound flag. A second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.searchImg = null;
    target.searEdit = null;
    target.searchLayout = null;
    target.searchBtn = null;
    target.titleL = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listeners are removed so the views no longer hold references back to the activity
    // through the anonymous listener classes.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
