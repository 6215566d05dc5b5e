/*
 * Connects OffLineOrderDetailActivity's view fields to the views inside a given root view, and
 * later releases them. The constructor looks up each id under source, checks its type and stores
 * it on the target. It also attaches a debounced click listener to the back button that calls
 * onViewClicked. unbind clears every field and that listener, and it throws if called a second
 * time, so each instance is bound once and unbound at most once.
 */
package com.elnelia.merchant_platform.core.goods.order.offline.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class OffLineOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public OffLineOrderDetailActivity target;

  /**
   * Kept apart from target.backImgBtn so that unbind can still remove the click listener after the
   * target's field has been cleared.
   */
  public View backImgBtnView;

  /**
   * Must run on the UI thread once the activity's layout is inside source; a missing id or a view
   * of the wrong class makes the lookup throw, with the quoted field name in the message.
   */
  @UiThread
  public OffLineOrderDetailActivity_ViewBinding(final OffLineOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failure points at whichever
    // annotation needs this id.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // findRequiredViewAsType does in one call the lookup and the cast that take two steps for the
    // back button above.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
    // Divider views are stored as plain View, so no type check is made for them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.storeLogoImage = Utils.findRequiredViewAsType(source, R.id.store_logo_image, "field 'storeLogoImage'", ImageView.class);
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeNameText'", TextView.class);
    target.storePushText = Utils.findRequiredViewAsType(source, R.id.store_push_text, "field 'storePushText'", TextView.class);
    target.storeMobileText = Utils.findRequiredViewAsType(source, R.id.store_mobile_text, "field 'storeMobileText'", TextView.class);
    target.mobileCallBtn = Utils.findRequiredViewAsType(source, R.id.mobile_call_btn, "field 'mobileCallBtn'", ImageView.class);
    target.line11 = Utils.findRequiredView(source, R.id.line11, "field 'line11'");
    target.scanStatusText = Utils.findRequiredViewAsType(source, R.id.scan_status_text, "field 'scanStatusText'", TextView.class);
    target.payAmtValueText = Utils.findRequiredViewAsType(source, R.id.pay_amt_value_text, "field 'payAmtValueText'", TextView.class);
    target.orderText1 = Utils.findRequiredViewAsType(source, R.id.order_text1, "field 'orderText1'", TextView.class);
    target.orderText2 = Utils.findRequiredViewAsType(source, R.id.order_text2, "field 'orderText2'", TextView.class);
    target.orderText3 = Utils.findRequiredViewAsType(source, R.id.order_text3, "field 'orderText3'", TextView.class);
    target.line12 = Utils.findRequiredView(source, R.id.line12, "field 'line12'");
    target.orderText4 = Utils.findRequiredViewAsType(source, R.id.order_text4, "field 'orderText4'", TextView.class);
    target.orderText5 = Utils.findRequiredViewAsType(source, R.id.order_text5, "field 'orderText5'", TextView.class);
    target.line13 = Utils.findRequiredView(source, R.id.line13, "field 'line13'");
    target.orderText6 = Utils.findRequiredViewAsType(source, R.id.order_text6, "field 'orderText6'", TextView.class);
    target.orderText7 = Utils.findRequiredViewAsType(source, R.id.order_text7, "field 'orderText7'", TextView.class);
    // The same id that rootViewResId returns in the activity.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", NestedScrollView.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", TextView.class);
    target.bline = Utils.findRequiredView(source, R.id.bline, "field 'bline'");
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", ConstraintLayout.class);
    target.pStateTextView = Utils.findRequiredViewAsType(source, R.id.p_state_text_view, "field 'pStateTextView'", TextView.class);
    target.takeBtn = Utils.findRequiredViewAsType(source, R.id.take_btn, "field 'takeBtn'", TextView.class);
  }

  /**
   * Marked CallSuper so that any subclass override must still run this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    OffLineOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the activity, while the rest
    // of the method works on the local copy.
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind.
    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.title = null;
    target.orderStatusText = null;
    target.goodsRecycler = null;
    target.line = null;
    target.storeLogoImage = null;
    target.storeNameText = null;
    target.storePushText = null;
    target.storeMobileText = null;
    target.mobileCallBtn = null;
    target.line11 = null;
    target.scanStatusText = null;
    target.payAmtValueText = null;
    target.orderText1 = null;
    target.orderText2 = null;
    target.orderText3 = null;
    target.line12 = null;
    target.orderText4 = null;
    target.orderText5 = null;
    target.line13 = null;
    target.orderText6 = null;
    target.orderText7 = null;
    target.rootView = null;
    target.button2 = null;
    target.bline = null;
    target.button3 = null;
    target.layoutBottom = null;
    target.pStateTextView = null;
    target.takeBtn = null;

    // The anonymous listener captured the target activity, so detaching it stops the back button's
    // view from keeping the activity reachable.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
