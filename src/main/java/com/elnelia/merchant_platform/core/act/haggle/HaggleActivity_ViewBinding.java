/*
 * Connects a HaggleActivity to its inflated layout. The constructor finds each widget by id, casts
 * it to the field's type and stores it in the activity's public field, and it gives four views
 * click listeners that forward to onViewClicked. It keeps the activity and those four views so
 * that unbind can undo this work. unbind clears every bound field, detaches the four listeners,
 * and may run once per instance, since a second call throws IllegalStateException. The constructor
 * is marked @UiThread, and the layout must contain every id it asks for.
 */
package com.elnelia.merchant_platform.core.act.haggle;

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

public class HaggleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the mark that the bindings
   * are already cleared.
   */
  public HaggleActivity activity;

  /**
   * Raw views for the four click targets, kept only so unbind can remove their listeners.
   */
  public View backImgBtnView;
  public View rightBtnView;
  public View detailRuleBtnView;
  public View detailAreaBtnView;

  /**
   * Every lookup uses a required variant, so a missing id throws an exception whose message names
   * the field, and the method where there is one, instead of leaving a null field. A view of the
   * wrong class fails the cast with the same kind of message. The description strings are used
   * only to build these messages.
   */
  @UiThread
  public HaggleActivity_ViewBinding(final HaggleActivity activity, View source) {
    this.activity = activity;

    View view;
    // For clickable views, lookup and cast are separate steps: the uncast View goes to a field and
    // gets the listener, and the cast result goes to the activity field.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    activity.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a reset
    // posted by the first click, so a fast double tap on right_btn does not reach onConfirm twice.
    // The anonymous listener captures the final activity parameter and not the field, so nulling
    // the field in unbind does not release the activity; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Views without a click handler need no raw reference, so findRequiredViewAsType looks up and
    // casts in one call.
    activity.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    activity.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundImageView.class);
    activity.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    activity.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    activity.goodsStock = Utils.findRequiredViewAsType(source, R.id.goods_stock, "field 'goodsStock'", TextView.class);
    activity.goodsTime = Utils.findRequiredViewAsType(source, R.id.goods_time, "field 'goodsTime'", TextView.class);
    activity.actNameEdit = Utils.findRequiredViewAsType(source, R.id.act_name_edit, "field 'actNameEdit'", EditText.class);
    activity.ruleText = Utils.findRequiredViewAsType(source, R.id.rule_text, "field 'ruleText'", TextView.class);
    activity.ruleValueText = Utils.findRequiredViewAsType(source, R.id.rule_value_text, "field 'ruleValueText'", TextView.class);
    activity.ruleArrowImg = Utils.findRequiredViewAsType(source, R.id.rule_arrow_img, "field 'ruleArrowImg'", ImageView.class);
    // The whole rule row, a ConstraintLayout, is the click target, so a tap anywhere on it, its
    // text or its arrow counts.
    view = Utils.findRequiredView(source, R.id.detail_rule_btn, "field 'detailRuleBtn' and method 'onViewClicked'");
    activity.detailRuleBtn = Utils.castView(view, R.id.detail_rule_btn, "field 'detailRuleBtn'", ConstraintLayout.class);
    detailRuleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.storeHaggleNumEdit = Utils.findRequiredViewAsType(source, R.id.store_haggle_num_edit, "field 'storeHaggleNumEdit'", EditText.class);
    activity.userHaggleNumEdit = Utils.findRequiredViewAsType(source, R.id.user_haggle_num_edit, "field 'userHaggleNumEdit'", EditText.class);
    activity.storeHaggleDayEdit = Utils.findRequiredViewAsType(source, R.id.store_haggle_day_edit, "field 'storeHaggleDayEdit'", EditText.class);
    activity.areaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'areaText'", TextView.class);
    activity.areaValueText = Utils.findRequiredViewAsType(source, R.id.area_value_text, "field 'areaValueText'", TextView.class);
    activity.areaArrowImg = Utils.findRequiredViewAsType(source, R.id.area_arrow_img, "field 'areaArrowImg'", ImageView.class);
    // The area row is wired the same way as the rule row, with the whole ConstraintLayout as the
    // click target.
    view = Utils.findRequiredView(source, R.id.detail_area_btn, "field 'detailAreaBtn' and method 'onViewClicked'");
    activity.detailAreaBtn = Utils.castView(view, R.id.detail_area_btn, "field 'detailAreaBtn'", ConstraintLayout.class);
    detailAreaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.userText = Utils.findRequiredViewAsType(source, R.id.user_text, "field 'userText'", TextView.class);
    activity.userRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.user_radio_btn1, "field 'userRadioBtn1'", RadioButton.class);
    activity.userRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.user_radio_btn2, "field 'userRadioBtn2'", RadioButton.class);
    activity.userRadioGroup = Utils.findRequiredViewAsType(source, R.id.user_radio_group, "field 'userRadioGroup'", RadioGroup.class);
    activity.sizeText = Utils.findRequiredViewAsType(source, R.id.size_text, "field 'sizeText'", TextView.class);
    activity.sizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.size_recyclerView, "field 'sizeRecyclerView'", RecyclerView.class);
    activity.singleSizeLayout = Utils.findRequiredViewAsType(source, R.id.single_size_layout, "field 'singleSizeLayout'", LinearLayout.class);
    activity.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", NestedScrollView.class);
    // The same id the activity returns from rootViewResId, so this lookup and the base class refer
    // to one view.
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.actareatext1 = Utils.findRequiredViewAsType(source, R.id.act_name_text1, "field 'actareatext1'", TextView.class);
    activity.actareaRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.act_area_radioBtn1, "field 'actareaRadioBtn1'", CheckedTextView.class);
    activity.actareaRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.act_area_radioBtn2, "field 'actareaRadioBtn2'", CheckedTextView.class);
    activity.actareaRadioBtn3 = Utils.findRequiredViewAsType(source, R.id.act_area_radioBtn3, "field 'actareaRadioBtn3'", CheckedTextView.class);
    activity.actareaText = Utils.findRequiredViewAsType(source, R.id.act_area_text, "field 'actareaText'", TextView.class);
    activity.actareaValueText = Utils.findRequiredViewAsType(source, R.id.act_area_value_text, "field 'actareaValueText'", TextView.class);
    activity.actareaArrowImg = Utils.findRequiredViewAsType(source, R.id.act_area_arrow_img, "field 'actareaArrowImg'", ImageView.class);
    activity.actPostageView = Utils.findRequiredViewAsType(source, R.id.act_postage_view, "field 'actPostageView'", ConstraintLayout.class);
    activity.actareaPostageLayout = Utils.findRequiredViewAsType(source, R.id.act_postage_value_view, "field 'actareaPostageLayout'", ConstraintLayout.class);
    activity.userLLl = Utils.findRequiredViewAsType(source, R.id.user_L_l, "field 'userLLl'", ConstraintLayout.class);
    activity.conductText11 = Utils.findRequiredViewAsType(source, R.id.conduct_text_11, "field 'conductText11'", TextView.class);
    activity.sldeButton = Utils.findRequiredViewAsType(source, R.id.slde_button, "field 'sldeButton'", SlideButton.class);
    activity.scaleText222 = Utils.findRequiredViewAsType(source, R.id.scale_text_222, "field 'scaleText222'", TextView.class);
    activity.scaleRadioBtn1222 = Utils.findRequiredViewAsType(source, R.id.scale_radioBtn1_222, "field 'scaleRadioBtn1222'", RadioButton.class);
    activity.scaleRadioBtn2222 = Utils.findRequiredViewAsType(source, R.id.scale_radioBtn2_222, "field 'scaleRadioBtn2222'", RadioButton.class);
    activity.scaleRadioGroup222 = Utils.findRequiredViewAsType(source, R.id.scale_radioGroup_222, "field 'scaleRadioGroup222'", RadioGroup.class);
    activity.conductLayout1222 = Utils.findRequiredViewAsType(source, R.id.conduct_layout_1222, "field 'conductLayout1222'", ConstraintLayout.class);
    // failEnableView is bound last, although the activity declares it earlier; each lookup stands
    // on its own, so the order of these lines does not matter.
    activity.failEnableView = Utils.findRequiredViewAsType(source, R.id.fail_enable_view, "field 'failEnableView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaggleActivity target = activity;
    // A second call finds activity already null and throws, so the owner must release a binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is touched, so the instance counts as cleared as soon as the check
    // has passed.
    activity = null;

    // Dropping every widget reference lets the view tree be collected even while the activity
    // object is still reachable; code that touches these fields later gets NullPointerException.
    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsStock = null;
    target.goodsTime = null;
    target.actNameEdit = null;
    target.ruleText = null;
    target.ruleValueText = null;
    target.ruleArrowImg = null;
    target.detailRuleBtn = null;
    target.storeHaggleNumEdit = null;
    target.userHaggleNumEdit = null;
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

    // Removing each listener breaks the chain from the view to the anonymous listener to the
    // captured activity, which nulling the target fields alone would leave in place.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    detailRuleBtnView.setOnClickListener(null);
    detailRuleBtnView = null;
    detailAreaBtnView.setOnClickListener(null);
    detailAreaBtnView = null;
  }
}
