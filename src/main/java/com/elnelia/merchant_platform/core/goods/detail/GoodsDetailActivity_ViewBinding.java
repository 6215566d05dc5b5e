/*
 * Connects GoodsDetailActivity's annotated fields to views found under a source view and later
 * disconnects them. The constructor looks up each id, checks that the view exists and has the
 * expected type, and assigns it to the matching activity field. For typeNumBtn and backImgBtn it
 * also installs a debouncing click listener that forwards to onViewClicked, and it keeps those two
 * views so unbind can detach the listeners. unbind nulls every field and both listeners, and it
 * works once per binding: a second call throws IllegalStateException.
 */
package com.elnelia.merchant_platform.core.goods.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.ImagePagerAutoSizeLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  public GoodsDetailActivity activity;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View typeNumBtnView;

  public View backImgBtnView;

  /**
   * Each findRequired lookup throws with the quoted description when the id is missing from source
   * or the view has the wrong type, so a layout change surfaces here rather than as a later null
   * field.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.imagePagerAutoSizeView = Utils.findRequiredViewAsType(source, R.id.imagePagerAutoSizeView, "field 'imagePagerAutoSizeView'", ImagePagerAutoSizeLayout.class);
    activity.goodsTitleText = Utils.findRequiredViewAsType(source, R.id.goodsTitleText, "field 'goodsTitleText'", TextView.class);
    activity.goodsPriceText = Utils.findRequiredViewAsType(source, R.id.goodsPriceText, "field 'goodsPriceText'", TextView.class);
    activity.goodsPriceValueText = Utils.findRequiredViewAsType(source, R.id.goodsPriceValueText, "field 'goodsPriceValueText'", TextView.class);
    // Clickable views are found raw first and then cast, because the raw view is also needed to
    // attach the listener and to store in typeNumBtnView.
    view = Utils.findRequiredView(source, R.id.typeNumBtn, "field 'typeNumBtn' and method 'onViewClicked'");
    activity.typeNumBtn = Utils.castView(view, R.id.typeNumBtn, "field 'typeNumBtn'", TextView.class);
    typeNumBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.sizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.sizeRecyclerView, "field 'sizeRecyclerView'", RecyclerView.class);
    activity.detailDescContentView = Utils.findRequiredViewAsType(source, R.id.detailDescContentView, "field 'detailDescContentView'", FrameLayout.class);
    // Bound as a plain View, so no type cast is checked for it.
    activity.detailStatusView = Utils.findRequiredView(source, R.id.detailStatusView, "field 'detailStatusView'");
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    activity.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.titleAvatarImage = Utils.findRequiredViewAsType(source, R.id.titleAvatarImage, "field 'titleAvatarImage'", ImageView.class);
    activity.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    activity.titleUserLayout = Utils.findRequiredViewAsType(source, R.id.titleUserLayout, "field 'titleUserLayout'", RelativeLayout.class);
    activity.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    // The same scrollView id is what GoodsDetailActivity.rootViewResId returns.
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    activity.goodsPriceSku = Utils.findRequiredViewAsType(source, R.id.goodsPriceSku, "field 'goodsPriceSku'", TextView.class);
    activity.goodsPriceUpdate = Utils.findRequiredViewAsType(source, R.id.goodsPriceUpdate, "field 'goodsPriceUpdate'", TextView.class);
    activity.skuDefLayout = Utils.findRequiredViewAsType(source, R.id.skuDefLayout, "field 'skuDefLayout'", LinearLayout.class);
    activity.goodsPriceSkuEdit = Utils.findRequiredViewAsType(source, R.id.goodsPriceSkuEdit, "field 'goodsPriceSkuEdit'", EditText.class);
    activity.skuUpdateLayout = Utils.findRequiredViewAsType(source, R.id.skuUpdateLayout, "field 'skuUpdateLayout'", LinearLayout.class);
    activity.goodsPriceConfirm = Utils.findRequiredViewAsType(source, R.id.goodsPriceConfirm, "field 'goodsPriceConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.activity;
    // Guards against a double unbind; the field is cleared on the next line before any other work
    // is done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields drops the activity's references to its views once they are unbound.
    target.imagePagerAutoSizeView = null;
    target.goodsTitleText = null;
    target.goodsPriceText = null;
    target.goodsPriceValueText = null;
    target.typeNumBtn = null;
    target.sizeRecyclerView = null;
    target.detailDescContentView = null;
    target.detailStatusView = null;
    target.backImgBtn = null;
    target.titleAvatarImage = null;
    target.titleNameText = null;
    target.titleUserLayout = null;
    target.titleLayout = null;
    target.scrollView = null;
    target.goodsPriceSku = null;
    target.goodsPriceUpdate = null;
    target.skuDefLayout = null;
    target.goodsPriceSkuEdit = null;
    target.skuUpdateLayout = null;
    target.goodsPriceConfirm = null;

    // Removing the listeners matters because each anonymous listener captures the activity;
    // without this, the retained views would keep the activity reachable.
    typeNumBtnView.setOnClickListener(null);
    typeNumBtnView = null;
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
