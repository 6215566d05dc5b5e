/*
 * Connects LogisticsActivity's public view fields to the views in its inflated layout, and later
 * disconnects them. The constructor looks up each view by id under source and writes it into the
 * target's field. unbind drops the activity reference and nulls the same fields, and it may run
 * only once per binding.
 */
package com.elnelia.merchant_platform.core.goods.order.logisitics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a second unbind is detected.
   */
  public LogisticsActivity activity;

  /**
   * Each lookup throws if the id is missing under source, and the message uses the description
   * string that names the field. The AsType form also casts to the field's type, so a layout
   * change that drops or retypes one of these views fails here rather than later. The constructor
   * must run on the main thread.
   */
  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target, View source) {
    this.activity = target;

    target.backImgBtn = Utils.findRequiredViewAsType(source, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    // Divider views use the untyped lookup because their fields are declared as plain View, so no
    // cast is needed.
    target.lineV = Utils.findRequiredView(source, R.id.lineV, "field 'lineV'");
    target.orderNoText = Utils.findRequiredViewAsType(source, R.id.orderNoText, "field 'orderNoText'", TextView.class);
    target.orderReturnText = Utils.findRequiredViewAsType(source, R.id.orderReturnText, "field 'orderReturnText'", TextView.class);
    target.lineV3 = Utils.findRequiredView(source, R.id.lineV3, "field 'lineV3'");
    target.orderStoreLogoImage = Utils.findRequiredViewAsType(source, R.id.orderStoreLogoImage, "field 'orderStoreLogoImage'", ImageView.class);
    target.orderStoreNameText = Utils.findRequiredViewAsType(source, R.id.orderStoreNameText, "field 'orderStoreNameText'", TextView.class);
    target.orderStoreArrow = Utils.findRequiredViewAsType(source, R.id.orderStoreArrow, "field 'orderStoreArrow'", ImageView.class);
    target.orderStoreStateText = Utils.findRequiredViewAsType(source, R.id.orderStoreStateText, "field 'orderStoreStateText'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.orderGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderGoodsRecyclerView, "field 'orderGoodsRecyclerView'", RecyclerView.class);
    target.lineV2 = Utils.findRequiredView(source, R.id.lineV2, "field 'lineV2'");
    target.textV = Utils.findRequiredViewAsType(source, R.id.textV, "field 'textV'", TextView.class);
    target.logisticsNoText = Utils.findRequiredViewAsType(source, R.id.logisticsNoText, "field 'logisticsNoText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nestScroll, "field 'nestScroll'", NestedScrollView.class);
  }

  /**
   * Subclasses that override this must call it. A second call throws IllegalStateException,
   * because the first call sets activity to null before touching any field.
   */
  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling every field releases the view hierarchy while the activity object may still be
    // referenced. Any code that reads these fields afterwards gets null.
    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.lineV = null;
    target.orderNoText = null;
    target.orderReturnText = null;
    target.lineV3 = null;
    target.orderStoreLogoImage = null;
    target.orderStoreNameText = null;
    target.orderStoreArrow = null;
    target.orderStoreStateText = null;
    target.lineView = null;
    target.orderGoodsRecyclerView = null;
    target.lineV2 = null;
    target.textV = null;
    target.logisticsNoText = null;
    target.recyclerView = null;
    target.nestScroll = null;
  }
}
