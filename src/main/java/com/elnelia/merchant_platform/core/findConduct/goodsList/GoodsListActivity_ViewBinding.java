/*
 * Links GoodsListActivity's annotated view fields to the views in the inflated layout and wires
 * the back button's click to onViewClicked. The constructor looks up each required view by id and
 * casts it to the field's type. unbind clears those fields and the click listener, and may run
 * only once per binding.
 */
package com.elnelia.merchant_platform.core.findConduct.goodsList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  public GoodsListActivity target;

  public View backImgBtnView;

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    // The back view is kept here so unbind can later remove the click listener that is set on it.
    backImgBtnView = view;
    // A DebouncingOnClickListener filters quick repeat taps before they reach onViewClicked, which
    // calls finish().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
