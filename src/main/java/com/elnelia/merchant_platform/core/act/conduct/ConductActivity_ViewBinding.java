/*
 * Binds the conduct screen's views from its layout into the activity's public fields and wires the
 * back button to onViewClicked, and unbind releases them all again. Every lookup is required, so
 * Utils throws when an id is missing from the layout or its view has the wrong type, and the
 * constructor must run after the layout is inflated. unbind may run only once: it clears target
 * first, so a second call finds it null and throws.
 */
package com.elnelia.merchant_platform.core.act.conduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.RoundImageView;

public class ConductActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity's fields; null once unbind has run.
   */
  public ConductActivity target;

  /**
   * Held apart from target.backImgBtn so unbind can still remove the click listener after the
   * activity field is cleared.
   */
  public View backImgBtnView;

  @UiThread
  public ConductActivity_ViewBinding(final ConductActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the message Utils builds when the view is absent or
    // mistyped.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener drops clicks that follow right after one it handled, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsStock = Utils.findRequiredViewAsType(source, R.id.goods_stock, "field 'goodsStock'", TextView.class);
    target.goodsTime = Utils.findRequiredViewAsType(source, R.id.goods_time, "field 'goodsTime'", TextView.class);
    target.scaleRadioGroup = Utils.findRequiredViewAsType(source, R.id.scaleRadioGroup, "field 'scaleRadioGroup'", RadioGroup.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.sizeText, "field 'sizeText'", TextView.class);
    target.sizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.sizeRecyclerView, "field 'sizeRecyclerView'", RecyclerView.class);
    target.singleSizeLayout = Utils.findRequiredViewAsType(source, R.id.singleSizeLayout, "field 'singleSizeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.rightBtn = null;
    target.refreshLayout = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsStock = null;
    target.goodsTime = null;
    target.scaleRadioGroup = null;
    target.sizeText = null;
    target.sizeRecyclerView = null;
    target.singleSizeLayout = null;

    // The anonymous listener captures target, so removing it stops the retained view from holding
    // the activity.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
