/*
 * Connects a FindConductCreateActivity to its layout. The constructor finds each view in source by
 * id, casts it to its field type and stores it in the target. It also puts a click listener on the
 * back button that calls onViewClicked. unbind reverses this by clearing every field and that
 * listener, and it can succeed only once per binding.
 */
package com.elnelia.merchant_platform.core.findConduct.create;

import android.view.View;
import android.widget.EditText;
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

public class FindConductCreateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public FindConductCreateActivity target;

  /**
   * The back button is kept separately because it carries the click listener, which unbind must
   * remove. The other views need no such reference.
   */
  public View backImgBtnView;

  @UiThread
  public FindConductCreateActivity_ViewBinding(final FindConductCreateActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is looked up once and used for both the field and the listener. The
    // description names both, so an error for a missing view says what depended on it.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after one has been handled. A
    // quick double tap therefore calls onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and it uses the quoted field name in the message. A layout change that drops or retypes a
    // view therefore fails here at bind time, not later when the presenter reads the field.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.conductText = Utils.findRequiredViewAsType(source, R.id.conductText, "field 'conductText'", TextView.class);
    target.conductMethodText = Utils.findRequiredViewAsType(source, R.id.conductMethodText, "field 'conductMethodText'", TextView.class);
    target.conductUserNameText = Utils.findRequiredViewAsType(source, R.id.conductUserNameText, "field 'conductUserNameText'", TextView.class);
    target.conductUserHeadImage = Utils.findRequiredViewAsType(source, R.id.conductUserHeadImage, "field 'conductUserHeadImage'", ImageView.class);
    target.addGoodsBtn = Utils.findRequiredViewAsType(source, R.id.add_goods_btn, "field 'addGoodsBtn'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsStock = Utils.findRequiredViewAsType(source, R.id.goods_stock, "field 'goodsStock'", TextView.class);
    target.goodsTime = Utils.findRequiredViewAsType(source, R.id.goods_time, "field 'goodsTime'", TextView.class);
    target.actNameEdit = Utils.findRequiredViewAsType(source, R.id.act_name_edit, "field 'actNameEdit'", EditText.class);
    target.ruleText = Utils.findRequiredViewAsType(source, R.id.ruleText, "field 'ruleText'", TextView.class);
    target.ruleValueText = Utils.findRequiredViewAsType(source, R.id.ruleValueText, "field 'ruleValueText'", TextView.class);
    target.ruleArrowImg = Utils.findRequiredViewAsType(source, R.id.ruleArrowImg, "field 'ruleArrowImg'", ImageView.class);
    target.detailRuleBtn = Utils.findRequiredViewAsType(source, R.id.detail_rule_btn, "field 'detailRuleBtn'", ConstraintLayout.class);
    target.goodsLayoutView = Utils.findRequiredViewAsType(source, R.id.goods_layout_view, "field 'goodsLayoutView'", LinearLayout.class);
    target.scaleText = Utils.findRequiredViewAsType(source, R.id.scaleText, "field 'scaleText'", TextView.class);
    target.scaleRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.scaleRadioBtn1, "field 'scaleRadioBtn1'", RadioButton.class);
    target.scaleRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.scaleRadioBtn2, "field 'scaleRadioBtn2'", RadioButton.class);
    target.scaleRadioGroup = Utils.findRequiredViewAsType(source, R.id.scaleRadioGroup, "field 'scaleRadioGroup'", RadioGroup.class);
    target.sizeText = Utils.findRequiredViewAsType(source, R.id.sizeText, "field 'sizeText'", TextView.class);
    target.sizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.sizeRecyclerView, "field 'sizeRecyclerView'", RecyclerView.class);
    target.singleSizeLayout = Utils.findRequiredViewAsType(source, R.id.singleSizeLayout, "field 'singleSizeLayout'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindConductCreateActivity target = this.target;
    // Guards against unbinding twice: the first call clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree. Any code that reads
    // these fields afterwards, such as a late presenter callback, gets null.
    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.conductText = null;
    target.conductMethodText = null;
    target.conductUserNameText = null;
    target.conductUserHeadImage = null;
    target.addGoodsBtn = null;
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
    target.goodsLayoutView = null;
    target.scaleText = null;
    target.scaleRadioBtn1 = null;
    target.scaleRadioBtn2 = null;
    target.scaleRadioGroup = null;
    target.sizeText = null;
    target.sizeRecyclerView = null;
    target.singleSizeLayout = null;
    target.rootView = null;
    target.refreshLayout = null;

    // The listener is removed before the reference is dropped, so the back button no longer calls
    // into the activity.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
