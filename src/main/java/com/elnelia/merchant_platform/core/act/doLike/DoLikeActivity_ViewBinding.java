/*
 * Binds DoLikeActivity's public view fields to views found under a source view and wires four of
 * them to the activity's onViewClicked. The constructor looks up every id with the ButterKnife
 * Utils helpers. These fail with the quoted field description when an id is missing or the view
 * has the wrong type. Each clickable view is also kept in a field of this class so that unbind can
 * remove its listener. unbind reverses the work once: it nulls the activity's fields, detaches the
 * four listeners, and throws if called again.
 */
package com.elnelia.merchant_platform.core.act.doLike;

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
 * target is non-null only between construction and unbind, so a null value marks this binding as
 * already cleared.
 */
public class DoLikeActivity_ViewBinding implements Unbinder {
  public DoLikeActivity target;

  /**
   * Keeps the view that received the listener so unbind can detach it. The activity's own
   * backImgBtn field is nulled before the listeners are removed, so it cannot be used for that.
   */
  public View backImgBtnView;

  public View rightBtnView;

  public View detailRuleBtnView;

  public View detailAreaBtnView;

  /**
   * Runs on the UI thread because it reads views and sets listeners. Every listed id must exist
   * under source. The first missing or mistyped one throws and leaves the fields assigned before
   * it in place.
   */
  @UiThread
  public DoLikeActivity_ViewBinding(final DoLikeActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id, so the same found instance is cast into the field,
    // stored for unbind and given the listener.
    View view;
    // findRequiredView is used instead of findRequiredViewAsType because the untyped view is still
    // needed for the listener. The cast follows on the next line.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener drops further clicks, on this or any other such listener, until a
    // reset posted to the main thread has run. A fast double tap on back therefore calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one step.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // Wired the same way as the back button. In onViewClicked, right_btn routes to
    // presenter.onConfirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsStock = Utils.findRequiredViewAsType(source, R.id.goods_stock, "field 'goodsStock'", TextView.class);
    target.goodsTime = Utils.findRequiredViewAsType(source, R.id.goods_time, "field 'goodsTime'", TextView.class);
    target.actNameEdit = Utils.findRequiredViewAsType(source, R.id.act_name_edit, "field 'actNameEdit'", EditText.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.rule_text, "field 'ruleText'", TextView.class);
    target.ruleValueText = Utils.findRequiredViewAsType(source, R.id.rule_value_text, "field 'ruleValueText'", TextView.class);
    target.ruleArrowImg = Utils.findRequiredViewAsType(source, R.id.rule_arrow_img, "field 'ruleArrowImg'", ImageView.class);
    // The detail_rule_btn row is the third clickable view and routes to presenter.onLikeType.
    view = Utils.findRequiredView(source, R.id.detail_rule_btn, "field 'detailRuleBtn' and method 'onViewClicked'");
    target.detailRuleBtn = Utils.castView(view, R.id.detail_rule_btn, "field 'detailRuleBtn'", ConstraintLayout.class);
    detailRuleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.doLikeNumEdit = Utils.findRequiredViewAsType(source, R.id.do_like_num_edit, "field 'doLikeNumEdit'", EditText.class);
    target.areaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'areaText'", TextView.class);
    target.areaValueText = Utils.findRequiredViewAsType(source, R.id.area_value_text, "field 'areaValueText'", TextView.class);
    target.areaArrowImg = Utils.findRequiredViewAsType(source, R.id.area_arrow_img, "field 'areaArrowImg'", ImageView.class);
    // This is the fourth and last clickable view, and unbind clears exactly these four listeners.
    view = Utils.findRequiredView(source, R.id.detail_area_btn, "field 'detailAreaBtn' and method 'onViewClicked'");
    target.detailAreaBtn = Utils.castView(view, R.id.detail_area_btn, "field 'detailAreaBtn'", ConstraintLayout.class);
    detailAreaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userText = Utils.findRequiredViewAsType(source, R.id.user_text, "field 'userText'", TextView.class);
    target.userRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.user_radio_btn1, "field 'userRadioBtn1'", RadioButton.class);
    target.userRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.user_radio_btn2, "field 'userRadioBtn2'", RadioButton.class);
    target.userRadioGroup = Utils.findRequiredViewAsType(source, R.id.user_radio_group, "field 'userRadioGroup'", RadioGroup.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.size_text, "field 'sizeText'", TextView.class);
    target.sizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.size_recycler_view, "field 'sizeRecyclerView'", RecyclerView.class);
    target.singleSizeLayout = Utils.findRequiredViewAsType(source, R.id.single_size_layout, "field 'singleSizeLayout'", LinearLayout.class);
    // The bind order does not follow the layout. Each lookup is independent, so reordering lines
    // only changes which missing id is reported first.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.actareatext1 = Utils.findRequiredViewAsType(source, R.id.actareatext1, "field 'actareatext1'", TextView.class);
    target.actareaRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.actarea_radio_btn1, "field 'actareaRadioBtn1'", CheckedTextView.class);
    target.actareaRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.actarea_radio_btn2, "field 'actareaRadioBtn2'", CheckedTextView.class);
    target.actareaRadioBtn3 = Utils.findRequiredViewAsType(source, R.id.actarea_radio_btn3, "field 'actareaRadioBtn3'", CheckedTextView.class);
    target.actareaText = Utils.findRequiredViewAsType(source, R.id.actarea_text, "field 'actareaText'", TextView.class);
    target.actareaValueText = Utils.findRequiredViewAsType(source, R.id.actarea_value_text, "field 'actareaValueText'", TextView.class);
    target.actareaArrowImg = Utils.findRequiredViewAsType(source, R.id.actarea_arrow_img, "field 'actareaArrowImg'", ImageView.class);
    target.actPostageView = Utils.findRequiredViewAsType(source, R.id.act_postage_view, "field 'actPostageView'", ConstraintLayout.class);
    target.actareaPostageLayout = Utils.findRequiredViewAsType(source, R.id.actarea_postage_layout, "field 'actareaPostageLayout'", ConstraintLayout.class);
    target.helpLikeNumEdit = Utils.findRequiredViewAsType(source, R.id.help_like_num_edit, "field 'helpLikeNumEdit'", EditText.class);
    target.userLLl = Utils.findRequiredViewAsType(source, R.id.user_LLl, "field 'userLLl'", ConstraintLayout.class);
    target.conductText11 = Utils.findRequiredViewAsType(source, R.id.conduct_text11, "field 'conductText11'", TextView.class);
    // The view is cast to the app's SlideButton, so the layout must declare that class at
    // slde_button or the type check throws.
    target.sldeButton = Utils.findRequiredViewAsType(source, R.id.slde_button, "field 'sldeButton'", SlideButton.class);
    target.scaleText222 = Utils.findRequiredViewAsType(source, R.id.scale_text222, "field 'scaleText222'", TextView.class);
    target.scaleRadioBtn1222 = Utils.findRequiredViewAsType(source, R.id.scale_radio_btn1222, "field 'scaleRadioBtn1222'", RadioButton.class);
    target.scaleRadioBtn2222 = Utils.findRequiredViewAsType(source, R.id.scale_radio_btn2222, "field 'scaleRadioBtn2222'", RadioButton.class);
    target.scaleRadioGroup222 = Utils.findRequiredViewAsType(source, R.id.scale_radio_group222, "field 'scaleRadioGroup222'", RadioGroup.class);
    target.conductLayout1222 = Utils.findRequiredViewAsType(source, R.id.conduct_layout1222, "field 'conductLayout1222'", ConstraintLayout.class);
    // This is the last lookup. Once it succeeds, every @BindView field of the activity is
    // non-null.
    target.failEnableView = Utils.findRequiredViewAsType(source, R.id.fail_enable_view, "field 'failEnableView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoLikeActivity target = this.target;
    // A second call throws instead of passing silently, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is touched, so the binding reads as unbound even if a
    // later line throws.
    this.target = null;

    // Nulling each field drops the activity's references into the view tree. Code that reads these
    // fields afterwards gets null.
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
    target.doLikeNumEdit = null;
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
    target.helpLikeNumEdit = null;
    target.userLLl = null;
    target.conductText11 = null;
    target.sldeButton = null;
    target.scaleText222 = null;
    target.scaleRadioBtn1222 = null;
    target.scaleRadioBtn2222 = null;
    target.scaleRadioGroup222 = null;
    target.conductLayout1222 = null;
    target.failEnableView = null;

    // Each listener holds the activity through the final target parameter, so removing it breaks
    // that reference. The stored views are used here because the activity's fields are already
    // null.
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
