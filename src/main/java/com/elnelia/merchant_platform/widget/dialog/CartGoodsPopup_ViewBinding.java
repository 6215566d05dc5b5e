/*
 * Fills CartGoodsPopup's eleven view fields from a root view, and clears them again on unbind. The
 * constructor looks up each id and casts the view to the field's type. It stops with an exception
 * at the first missing or mismatched view, so fields assigned before the failure stay set. unbind
 * nulls every field and can succeed only once.
 */
package com.elnelia.merchant_platform.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

/** @noinspection ALL*/
public class CartGoodsPopup_ViewBinding implements Unbinder {
  /**
   * Public, and reset to null in unbind, where it also serves as the flag that stops a second
   * unbind.
   */
  public CartGoodsPopup target;

  @UiThread
  public CartGoodsPopup_ViewBinding(CartGoodsPopup target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clearBtn, "field 'clearBtn'", TextView.class);
    // line is declared as a plain View, so it is looked up without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.totalText, "field 'totalText'", TextView.class);
    target.saveOrderBtn = Utils.findRequiredViewAsType(source, R.id.saveOrderBtn, "field 'saveOrderBtn'", TextView.class);
    target.checkedBtn = Utils.findRequiredViewAsType(source, R.id.checkedBtn, "field 'checkedBtn'", TextView.class);
    target.badgeLayout = Utils.findRequiredViewAsType(source, R.id.badgeLayout, "field 'badgeLayout'", FrameLayout.class);
    target.totalOrderText = Utils.findRequiredViewAsType(source, R.id.totalOrderText, "field 'totalOrderText'", TextView.class);
    target.scanGetBtn = Utils.findRequiredViewAsType(source, R.id.scanGetBtn, "field 'scanGetBtn'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartGoodsPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops referring to the popup even while
    // the fields are being reset.
    this.target = null;

    target.text = null;
    target.clearBtn = null;
    target.line = null;
    target.recyclerView = null;
    target.totalText = null;
    target.saveOrderBtn = null;
    target.checkedBtn = null;
    target.badgeLayout = null;
    target.totalOrderText = null;
    target.scanGetBtn = null;
    target.bottomLayout = null;
  }
}
