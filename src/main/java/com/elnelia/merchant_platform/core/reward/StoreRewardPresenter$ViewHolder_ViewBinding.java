/*
 * Fills StoreRewardPresenter.ViewHolder from the reward list header view, and ButterKnife.bind in
 * the ViewHolder constructor resolves to this class. Each of the nine TextView fields is looked up
 * by id in the source view and cast, and unbind later clears them all. A missing id makes the
 * lookup throw, so the header layout must contain every one of these ids.
 */
package com.elnelia.merchant_platform.core.reward;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class StoreRewardPresenter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null, a further unbind throws.
   */
  public StoreRewardPresenter.ViewHolder target;

  @UiThread
  public StoreRewardPresenter$ViewHolder_ViewBinding(StoreRewardPresenter.ViewHolder target,
      View source) {
    this.target = target;

    target.valueText1 = Utils.findRequiredViewAsType(source, R.id.value_text1, "field 'valueText1'", TextView.class);
    target.valueText2 = Utils.findRequiredViewAsType(source, R.id.value_text2, "field 'valueText2'", TextView.class);
    target.valueText3 = Utils.findRequiredViewAsType(source, R.id.value_text3, "field 'valueText3'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.amtValueText = Utils.findRequiredViewAsType(source, R.id.amt_value_text, "field 'amtValueText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRewardPresenter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping the header's views reachable after unbind.
    target.valueText1 = null;
    target.valueText2 = null;
    target.valueText3 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.timeText = null;
    target.text4 = null;
    target.amtValueText = null;
  }
}
