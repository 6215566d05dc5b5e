/*
 * Binds views from an inflated layout to the fields of a SingleBuyActivity, routes clicks on three
 * of them to the activity's onViewClicked, and undoes both on unbind. The constructor looks up
 * each view by resource id with ButterKnife's Utils and writes it into the target's fields. The
 * three clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after the target's fields have been nulled. Each binding can be unbound once; a second
 * unbind throws.
 */
package com.elnelia.merchant_platform.core.act.singleBuy;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.RoundImageView;
import com.elnelia.merchant_platform.widget.SlideButton;

public class SingleBuyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and unbind checks for that
   * null to detect a repeated call.
   */
  public SingleBuyActivity target;

  /**
   * Held here rather than read back from the target, because unbind nulls target.backImgBtn before
   * it removes this view's listener.
   */
  public View backImgBtnView;

  public View rightBtnView;

  public View detailAreaBtnView;

  /**
   * The constructor must run on the main thread. source is the root that every id is searched
   * under. Lookups run in order, so a missing or mistyped view stops binding partway and leaves
   * the fields before it already set.
   */
  @UiThread
  public SingleBuyActivity_ViewBinding(final SingleBuyActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split because the uncast View is still needed for the listener
    // and for backImgBtnView. The string only labels the error that ButterKnife raises when the id
    // is not found.
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable post has run on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views share this one handler. The clicked view v is passed through
        // so the handler can tell them apart.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use the combined find-and-cast call and keep no reference of
    // their own in this class.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightBtn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", RoundImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsStock = Utils.findRequiredViewAsType(source, R.id.goodsStock, "field 'goodsStock'", TextView.class);
    target.goodsTime = Utils.findRequiredViewAsType(source, R.id.goodsTime, "field 'goodsTime'", TextView.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);
    target.areaValueText = Utils.findRequiredViewAsType(source, R.id.areaValueText, "field 'areaValueText'", TextView.class);
    target.areaArrowImg = Utils.findRequiredViewAsType(source, R.id.areaArrowImg, "field 'areaArrowImg'", ImageView.class);
    // A ConstraintLayout is bound as a click target here, so the whole area, not just a child
    // view, responds to taps.
    view = Utils.findRequiredView(source, R.id.detailAreaBtn, "field 'detailAreaBtn' and method 'onViewClicked'");
    target.detailAreaBtn = Utils.castView(view, R.id.detailAreaBtn, "field 'detailAreaBtn'", ConstraintLayout.class);
    detailAreaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userText = Utils.findRequiredViewAsType(source, R.id.userText, "field 'userText'", TextView.class);
    target.userRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.userRadioBtn1, "field 'userRadioBtn1'", RadioButton.class);
    target.userRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.userRadioBtn2, "field 'userRadioBtn2'", RadioButton.class);
    target.userRadioGroup = Utils.findRequiredViewAsType(source, R.id.userRadioGroup, "field 'userRadioGroup'", RadioGroup.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.sizeText, "field 'sizeText'", TextView.class);
    target.sizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.sizeRecyclerView, "field 'sizeRecyclerView'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", NestedScrollView.class);
    target.singleSizeLayout = Utils.findRequiredViewAsType(source, R.id.singleSizeLayout, "field 'singleSizeLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.actNameEdit = Utils.findRequiredViewAsType(source, R.id.actNameEdit, "field 'actNameEdit'", EditText.class);
    target.actareatext1 = Utils.findRequiredViewAsType(source, R.id.actareatext1, "field 'actareatext1'", TextView.class);
    // These three are CheckedTextViews, not RadioButtons in a RadioGroup, so nothing in this
    // binding makes their checked states exclusive.
    target.actareaRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.actareaRadioBtn1, "field 'actareaRadioBtn1'", CheckedTextView.class);
    target.actareaRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.actareaRadioBtn2, "field 'actareaRadioBtn2'", CheckedTextView.class);
    target.actareaRadioBtn3 = Utils.findRequiredViewAsType(source, R.id.actareaRadioBtn3, "field 'actareaRadioBtn3'", CheckedTextView.class);
    target.actareaText = Utils.findRequiredViewAsType(source, R.id.actareaText, "field 'actareaText'", TextView.class);
    target.actareaValueText = Utils.findRequiredViewAsType(source, R.id.actareaValueText, "field 'actareaValueText'", TextView.class);
    target.actareaArrowImg = Utils.findRequiredViewAsType(source, R.id.actareaArrowImg, "field 'actareaArrowImg'", ImageView.class);
    target.actPostageView = Utils.findRequiredViewAsType(source, R.id.actPostageView, "field 'actPostageView'", ConstraintLayout.class);
    target.actareaPostageLayout = Utils.findRequiredViewAsType(source, R.id.actareaPostageLayout, "field 'actareaPostageLayout'", ConstraintLayout.class);
    target.userLLl = Utils.findRequiredViewAsType(source, R.id.userLLl, "field 'userLLl'", ConstraintLayout.class);
    target.conductText11 = Utils.findRequiredViewAsType(source, R.id.conductText11, "field 'conductText11'", TextView.class);
    // Bound as the project's own SlideButton type; the cast fails if the layout declares a
    // different class for this id.
    target.sldeButton = Utils.findRequiredViewAsType(source, R.id.sldeButton, "field 'sldeButton'", SlideButton.class);
    target.scaleText222 = Utils.findRequiredViewAsType(source, R.id.scaleText222, "field 'scaleText222'", TextView.class);
    target.scaleRadioBtn1222 = Utils.findRequiredViewAsType(source, R.id.scaleRadioBtn1222, "field 'scaleRadioBtn1222'", RadioButton.class);
    target.scaleRadioBtn2222 = Utils.findRequiredViewAsType(source, R.id.scaleRadioBtn2222, "field 'scaleRadioBtn2222'", RadioButton.class);
    target.scaleRadioGroup222 = Utils.findRequiredViewAsType(source, R.id.scaleRadioGroup222, "field 'scaleRadioGroup222'", RadioGroup.class);
    target.conductLayout1222 = Utils.findRequiredViewAsType(source, R.id.conductLayout1222, "field 'conductLayout1222'", ConstraintLayout.class);
    // This is the last binding, so a successful constructor means every field listed in unbind is
    // non-null.
    target.failEnableView = Utils.findRequiredViewAsType(source, R.id.failEnableView, "field 'failEnableView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleBuyActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled, so
    // a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so the views can be
    // collected while the activity object is still referenced.
    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsStock = null;
    target.goodsTime = null;
    target.areaText = null;
    target.areaValueText = null;
    target.areaArrowImg = null;
    target.detailAreaBtn = null;
    target.userText = null;
    target.userRadioBtn1 = null;
    target.userRadioBtn2 = null;
    target.userRadioGroup = null;
    target.sizeText = null;
    target.sizeRecyclerView = null;
    target.rootView = null;
    target.singleSizeLayout = null;
    target.refreshLayout = null;
    target.actNameEdit = null;
    target.actareatext1 = null;
    target.actareaRadioBtn1 = null;
    target.actareaRadioBtn2 = null;
    target.actareaRadioBtn3 = null;
    target.actareaText = null;
    target.actareaValueText = null;
    target.actareaArrowImg = null;
    target.actPostageView = null;
    target.actareaPostageLayout = null;
    target.userLLl = null;
    target.conductText11 = null;
    target.sldeButton = null;
    target.scaleText222 = null;
    target.scaleRadioBtn1222 = null;
    target.scaleRadioBtn2222 = null;
    target.scaleRadioGroup222 = null;
    target.conductLayout1222 = null;
    target.failEnableView = null;

    // The anonymous listeners capture the final target parameter. Removing them stops the views
    // from keeping the activity reachable, even after all the fields above are null.
    backImgBtnView.setOnClickListener(null);
    // Nulling the saved view after its listener is removed means this binding holds no view once
    // unbind returns.
    backImgBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    detailAreaBtnView.setOnClickListener(null);
    detailAreaBtnView = null;
  }
}
