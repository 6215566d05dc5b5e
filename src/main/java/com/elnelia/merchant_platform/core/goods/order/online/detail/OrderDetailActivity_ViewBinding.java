/*
 * Connects OrderDetailActivity's annotated fields to views found under a source view and wires its
 * click handler, in the form Butter Knife uses for a binding class. The constructor looks up every
 * id, checks its type and stores it in the target's field. For the five clickable views it also
 * keeps the view here and installs a debouncing listener that calls target.onViewClicked. unbind
 * reverses this by nulling every target field and detaching those listeners, and it may run only
 * once per binding.
 */
package com.elnelia.merchant_platform.core.goods.order.online.detail;

import android.view.View;
import android.widget.FrameLayout;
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

/**
 * Implements Unbinder so the owner can call unbind to release everything the constructor set.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public OrderDetailActivity target;

  /**
   * The clickable views are held separately from the target's fields so unbind can still clear
   * their listeners after those fields are nulled.
   */
  public View backImgBtnView;

  public View actTextView;

  public View button1View;

  public View button2View;

  public View button3View;

  /**
   * Must run on the main thread because it touches views and sets listeners. Each lookup throws if
   * the id is absent under source or the view is not the declared class, and the quoted text names
   * the field and method for that error message.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, which needs both a field assignment and a
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks and forwards the rest, passing the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Non-clickable fields use findRequiredViewAsType, which does the lookup and the type check in
    // one call.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.addressImage = Utils.findRequiredViewAsType(source, R.id.address_image, "field 'addressImage'", ImageView.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressMobile = Utils.findRequiredViewAsType(source, R.id.address_mobile, "field 'addressMobile'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeNameText'", TextView.class);
    target.storeLogoImage = Utils.findRequiredViewAsType(source, R.id.store_logo_image, "field 'storeLogoImage'", ImageView.class);
    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
    // line is declared as a plain View, so only the presence check is needed and no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.goodsText1 = Utils.findRequiredViewAsType(source, R.id.goods_text1, "field 'goodsText1'", TextView.class);
    target.goodsTextValue1 = Utils.findRequiredViewAsType(source, R.id.goods_text_value1, "field 'goodsTextValue1'", TextView.class);
    target.goodsText2 = Utils.findRequiredViewAsType(source, R.id.goods_text2, "field 'goodsText2'", TextView.class);
    target.goodsTextValue2 = Utils.findRequiredViewAsType(source, R.id.goods_text_value2, "field 'goodsTextValue2'", TextView.class);
    target.goodsText3 = Utils.findRequiredViewAsType(source, R.id.goods_text3, "field 'goodsText3'", TextView.class);
    target.goodsTextValue3 = Utils.findRequiredViewAsType(source, R.id.goods_text_value3, "field 'goodsTextValue3'", TextView.class);
    target.goodsText4 = Utils.findRequiredViewAsType(source, R.id.goods_text4, "field 'goodsText4'", TextView.class);
    target.goodsTextValue4 = Utils.findRequiredViewAsType(source, R.id.goods_text_value4, "field 'goodsTextValue4'", TextView.class);
    target.orderText = Utils.findRequiredViewAsType(source, R.id.order_text, "field 'orderText'", TextView.class);
    target.orderText1 = Utils.findRequiredViewAsType(source, R.id.order_text1, "field 'orderText1'", TextView.class);
    target.orderText2 = Utils.findRequiredViewAsType(source, R.id.order_text2, "field 'orderText2'", TextView.class);
    target.orderText3 = Utils.findRequiredViewAsType(source, R.id.order_text3, "field 'orderText3'", TextView.class);
    target.orderText4 = Utils.findRequiredViewAsType(source, R.id.order_text4, "field 'orderText4'", TextView.class);
    target.orderText5 = Utils.findRequiredViewAsType(source, R.id.order_text5, "field 'orderText5'", TextView.class);
    target.orderText6 = Utils.findRequiredViewAsType(source, R.id.order_text6, "field 'orderText6'", TextView.class);
    target.orderText7 = Utils.findRequiredViewAsType(source, R.id.order_text7, "field 'orderText7'", TextView.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    // Same pattern as the back button: find, cast into actText, remember the view, attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.act_text, "field 'actText' and method 'onViewClicked'");
    target.actText = Utils.castView(view, R.id.act_text, "field 'actText'", TextView.class);
    actTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onViewClicked'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", TextView.class);
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", TextView.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "field 'button3' and method 'onViewClicked'");
    target.button3 = Utils.castView(view, R.id.button3, "field 'button3'", TextView.class);
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rootView uses the same id that OrderDetailActivity.rootViewResId returns.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", NestedScrollView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above trips on any later call.
    this.target = null;

    // After this the activity no longer holds its views, and any code reading these fields later
    // sees null.
    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.orderStatusText = null;
    target.title = null;
    target.addressImage = null;
    target.addressName = null;
    target.addressMobile = null;
    target.addressText = null;
    target.storeNameText = null;
    target.storeLogoImage = null;
    target.goodsRecycler = null;
    target.line = null;
    target.goodsText1 = null;
    target.goodsTextValue1 = null;
    target.goodsText2 = null;
    target.goodsTextValue2 = null;
    target.goodsText3 = null;
    target.goodsTextValue3 = null;
    target.goodsText4 = null;
    target.goodsTextValue4 = null;
    target.orderText = null;
    target.orderText1 = null;
    target.orderText2 = null;
    target.orderText3 = null;
    target.orderText4 = null;
    target.orderText5 = null;
    target.orderText6 = null;
    target.orderText7 = null;
    target.contentFrame = null;
    target.actText = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.rootView = null;
    target.layoutBottom = null;

    // Each anonymous listener captures target, so removing them stops a view that outlives the
    // binding from keeping the activity reachable.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    actTextView.setOnClickListener(null);
    actTextView = null;
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
  }
}
