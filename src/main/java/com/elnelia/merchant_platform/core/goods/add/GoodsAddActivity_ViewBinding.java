/*
 * Connects GoodsAddActivity's seven annotated view fields and three click handlers to views in the
 * given layout, and releases them in unbind. The back, text and image buttons each keep their View
 * in a field so that unbind can clear their listeners. The other four views are only assigned to
 * the activity.
 */
package com.elnelia.merchant_platform.core.goods.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsAddActivity_ViewBinding implements Unbinder {
  public GoodsAddActivity target;

  public View backImgBtnView;

  public View textBtnView;

  public View imageBtnView;

  @UiThread
  public GoodsAddActivity_ViewBinding(final GoodsAddActivity target, View source) {
    this.target = target;

    View view;
    // The back button is required. A missing ID throws, with a message naming both the field and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // The debouncing listener ignores further taps until the main thread runs its posted reset.
    // Each accepted tap then calls the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These four views have no click handler, so findRequiredViewAsType finds and type-checks each
    // one in a single call. A view of the wrong type throws.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.editBtnLayout = Utils.findRequiredViewAsType(source, R.id.edit_btn_layout, "field 'editBtnLayout'", LinearLayout.class);
    // The shared local view is reused for each clickable button, and its value is copied into the
    // matching field before it is overwritten.
    view = Utils.findRequiredView(source, R.id.text_btn, "field 'textBtn' and method 'onTextBtnClicked'");
    target.textBtn = Utils.castView(view, R.id.text_btn, "field 'textBtn'", TextView.class);
    textBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_btn, "field 'imageBtn' and method 'onImageBtnClicked'");
    target.imageBtn = Utils.castView(view, R.id.image_btn, "field 'imageBtn'", ImageView.class);
    imageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAddActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.editBtnLayout = null;
    target.textBtn = null;
    target.imageBtn = null;

    // Listeners are cleared so the buttons no longer hold the activity through the anonymous
    // listeners that capture target.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    textBtnView.setOnClickListener(null);
    textBtnView = null;
    imageBtnView.setOnClickListener(null);
    imageBtnView = null;
  }
}
