/*
 * Links each annotated field of LimitsManageActivity to its view inside source, and links the back
 * button's clicks to onViewClicked. The constructor fills every field at once. unbind reverses
 * that work: it nulls every field, removes the click listener and drops the activity reference.
 * Because target is cleared, a second unbind call throws instead of silently running again.
 */
package com.elnelia.merchant_platform.core.employee.limits;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class LimitsManageActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; null marks the bindings as already cleared.
   */
  public LimitsManageActivity target;

  /**
   * The back button view is kept so unbind can remove its listener after the activity field has
   * been nulled.
   */
  public View backImgBtnView;

  @UiThread
  public LimitsManageActivity_ViewBinding(final LimitsManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout has no such id, so a missing
    // view is reported by field and method name.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap
    // calls onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup also casts the view to the field's type and fails if the layout holds
    // a different widget class.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
    target.limitsText = Utils.findRequiredViewAsType(source, R.id.limits_text, "field 'limitsText'", TextView.class);
    target.stateText = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'stateText'", TextView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", ConstraintLayout.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", AppCompatCheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.limitsLayout = Utils.findRequiredViewAsType(source, R.id.limits_layout, "field 'limitsLayout'", ConstraintLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", NestedScrollView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitsManageActivity target = this.target;
    // A repeat unbind reaches this line with target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the bindings count as released even while the rest
    // of this method runs.
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.headImage = null;
    target.nameText = null;
    target.limitsText = null;
    target.stateText = null;
    target.userLayout = null;
    target.text1 = null;
    target.checkBox = null;
    target.recyclerView = null;
    target.limitsLayout = null;
    target.rootView = null;
    target.confirmBtn = null;

    // The listener is removed so the view no longer holds the anonymous listener, which captures
    // the activity.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
