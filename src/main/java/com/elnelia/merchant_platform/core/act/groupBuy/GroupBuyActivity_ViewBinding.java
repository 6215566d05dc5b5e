/*
 * Connects GroupBuyActivity's annotated fields to views in its layout and attaches its click
 * handler. The constructor looks up each id under the given source view, checks its type and
 * stores it in the activity field. For the back image, the confirm text and the area row it also
 * keeps its own reference and installs a debouncing listener that forwards to onViewClicked.
 * unbind reverses this: it nulls every activity field, detaches the three listeners and drops its
 * own references, and it may be called only once per binding.
 */
package com.elnelia.merchant_platform.core.act.groupBuy;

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

/**
 * Implements ButterKnife's Unbinder so the owner can release all view references through a single
 * unbind call.
 */
public class GroupBuyActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; unbind sets it to null, which also marks the
   * binding as cleared.
   */
  public GroupBuyActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after it
   * has already nulled target.backImgBtn.
   */
  public View backImgBtn;

  /**
   * Same role as backImgBtn, for the confirm text.
   */
  public View rightBtn;

  /**
   * Same role as backImgBtn, for the area row.
   */
  public View detailAreaBtn;

  /**
   * Must run on the main thread. Every lookup is required: a missing id makes findRequiredView
   * throw an IllegalStateException whose message names the field, and a view of the wrong class
   * makes castView throw, so layout ids and field types must stay in step.
   */
  @UiThread
  public GroupBuyActivity_ViewBinding(final GroupBuyActivity target, View source) {
    this.target = target;

    // Reused for the three clickable views, each of which needs both a cast field and its own
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    backImgBtn = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightBtn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    rightBtn = view;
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
    target.actNameEdit = Utils.findRequiredViewAsType(source, R.id.actNameEdit, "field 'actNameEdit'", EditText.class);
    target.storeHaggleNumEdit = Utils.findRequiredViewAsType(source, R.id.storeHaggleNumEdit, "field 'storeHaggleNumEdit'", EditText.class);
    target.storeHaggleDayEdit = Utils.findRequiredViewAsType(source, R.id.storeHaggleDayEdit, "field 'storeHaggleDayEdit'", EditText.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.areaText, "field 'areaText'", TextView.class);
    target.areaValueText = Utils.findRequiredViewAsType(source, R.id.areaValueText, "field 'areaValueText'", TextView.class);
    target.areaArrowImg = Utils.findRequiredViewAsType(source, R.id.areaArrowImg, "field 'areaArrowImg'", ImageView.class);
    // The area row is a ConstraintLayout, yet it gets the same click wiring as the two text and
    // image buttons.
    view = Utils.findRequiredView(source, R.id.detailAreaBtn, "field 'detailAreaBtn' and method 'onViewClicked'");
    target.detailAreaBtn = Utils.castView(view, R.id.detailAreaBtn, "field 'detailAreaBtn'", ConstraintLayout.class);
    detailAreaBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userText = Utils.findRequiredViewAsType(source, R.id.userText, "field 'userText'", TextView.class);
    target.userRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.user_radioBtn1, "field 'userRadioBtn1'", RadioButton.class);
    target.userRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.user_radioBtn2, "field 'userRadioBtn2'", RadioButton.class);
    target.userRadioGroup = Utils.findRequiredViewAsType(source, R.id.user_radioGroup, "field 'userRadioGroup'", RadioGroup.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.sizeText, "field 'sizeText'", TextView.class);
    target.sizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.sizeRecyclerView, "field 'sizeRecyclerView'", RecyclerView.class);
    // Id and field names differ in case here: the id is SingleSizeLayout while the field is
    // singleSizeLayout, so renaming either side must keep this mapping.
    target.singleSizeLayout = Utils.findRequiredViewAsType(source, R.id.SingleSizeLayout, "field 'singleSizeLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.actareatext1 = Utils.findRequiredViewAsType(source, R.id.actareatext1, "field 'actareatext1'", TextView.class);
    // The three actarea entries are CheckedTextView rather than RadioButton, so no RadioGroup here
    // links their checked states.
    target.actareaRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.actarea_radioBtn1, "field 'actareaRadioBtn1'", CheckedTextView.class);
    target.actareaRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.actarea_radioBtn2, "field 'actareaRadioBtn2'", CheckedTextView.class);
    target.actareaRadioBtn3 = Utils.findRequiredViewAsType(source, R.id.actarea_radioBtn3, "field 'actareaRadioBtn3'", CheckedTextView.class);
    target.actareaText = Utils.findRequiredViewAsType(source, R.id.actareaText, "field 'actareaText'", TextView.class);
    target.actareaValueText = Utils.findRequiredViewAsType(source, R.id.actareaValueText, "field 'actareaValueText'", TextView.class);
    target.actareaArrowImg = Utils.findRequiredViewAsType(source, R.id.actareaArrowImg, "field 'actareaArrowImg'", ImageView.class);
    target.actPostageView = Utils.findRequiredViewAsType(source, R.id.act_postageView, "field 'actPostageView'", ConstraintLayout.class);
    target.actareaPostageLayout = Utils.findRequiredViewAsType(source, R.id.actarea_postageLayout, "field 'actareaPostageLayout'", ConstraintLayout.class);
    target.userLLl = Utils.findRequiredViewAsType(source, R.id.userLLl, "field 'userLLl'", ConstraintLayout.class);
    target.conductText11 = Utils.findRequiredViewAsType(source, R.id.conductText11, "field 'conductText11'", TextView.class);
    target.sldeButton = Utils.findRequiredViewAsType(source, R.id.sldeButton, "field 'sldeButton'", SlideButton.class);
    target.scaleText222 = Utils.findRequiredViewAsType(source, R.id.scaleText222, "field 'scaleText222'", TextView.class);
    target.scaleRadioBtn1222 = Utils.findRequiredViewAsType(source, R.id.scaleRadioBtn1222, "field 'scaleRadioBtn1222'", RadioButton.class);
    target.scaleRadioBtn2222 = Utils.findRequiredViewAsType(source, R.id.scaleRadioBtn2222, "field 'scaleRadioBtn2222'", RadioButton.class);
    target.scaleRadioGroup222 = Utils.findRequiredViewAsType(source, R.id.scaleRadioGroup222, "field 'scaleRadioGroup222'", RadioGroup.class);
    target.conductLayout1222 = Utils.findRequiredViewAsType(source, R.id.conductLayout1222, "field 'conductLayout1222'", ConstraintLayout.class);
    target.failEnableView = Utils.findRequiredViewAsType(source, R.id.failEnableView, "field 'failEnableView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyActivity target = this.target;
    // A second call throws instead of silently succeeding, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views once unbound; code that touches these
    // fields afterwards gets a NullPointerException.
    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsStock = null;
    target.goodsTime = null;
    target.actNameEdit = null;
    target.storeHaggleNumEdit = null;
    target.storeHaggleDayEdit = null;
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
    target.singleSizeLayout = null;
    target.rootView = null;
    target.refreshLayout = null;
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

    // Listeners are removed through the references this binding kept, since the activity's copies
    // are already null; removing them stops the anonymous listeners, which capture the activity,
    // from staying attached to the views.
    backImgBtn.setOnClickListener(null);
    backImgBtn = null;
    rightBtn.setOnClickListener(null);
    rightBtn = null;
    detailAreaBtn.setOnClickListener(null);
    detailAreaBtn = null;
  }
}
