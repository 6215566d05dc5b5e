/*
 * Wires PostSaleActivity's fields to views found under a source view and clears them again on
 * unbind. The constructor looks up each view by id and casts it to the field's type, and gives the
 * back button a click listener that calls onViewClicked; unbind may run only once.
 */
package com.elnelia.merchant_platform.core.postSale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PostSaleActivity_ViewBinding implements Unbinder {
  public PostSaleActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are nulled.
   */
  public View backImgBtnView;

  @UiThread
  public PostSaleActivity_ViewBinding(final PostSaleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // Debouncing listener, so rapid repeated taps do not request finish twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostSaleActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.magicIndicator = null;
    target.viewPager = null;

    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
