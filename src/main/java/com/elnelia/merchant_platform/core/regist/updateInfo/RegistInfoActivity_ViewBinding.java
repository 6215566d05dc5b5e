/*
 * Connects RegistInfoActivity's fields to the views in a given layout, attaches click handlers,
 * and undoes all of this in unbind. The constructor looks up each view by id and casts it wherever
 * the field has a narrower type. For the five clickable views it also keeps the view in a field of
 * its own and sets a DebouncingOnClickListener that forwards the click to target.onViewClicked.
 * unbind clears the target's fields, detaches the listeners from the kept views, drops those
 * views, and can succeed only once.
 */
package com.elnelia.merchant_platform.core.regist.updateInfo;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class RegistInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that the bindings were
   * already cleared.
   */
  public RegistInfoActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the four view fields below follow the
   * same pattern.
   */
  public View view2131296453;

  public View view2131297039;

  public View view2131297042;

  public View view2131297049;

  public View view2131297022;

  @UiThread
  public RegistInfoActivity_ViewBinding(final RegistInfoActivity target, View source) {
    this.target = target;

    // Reused for each of the five clickable views: each view is found once, cast into its field,
    // stored, and then given a listener.
    View view;
    // findRequiredView fails with an error that names the description string if the id is absent
    // from source, so every listed view must exist in the layout.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned.
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    view2131296453 = view;
    // Each click reaches onViewClicked with the clicked view, which is how that method tells the
    // five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which finds and casts in a single
    // step.
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.registLogoImg = Utils.findRequiredViewAsType(source, R.id.regist_logo_img, "field 'registLogoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regist_logo_view, "field 'registLogoView' and method 'onViewClicked'");
    target.registLogoView = Utils.castView(view, R.id.regist_logo_view, "field 'registLogoView'", FrameLayout.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registNameImage = Utils.findRequiredViewAsType(source, R.id.regist_name_image, "field 'registNameImage'", ImageView.class);
    target.registNameEdit = Utils.findRequiredViewAsType(source, R.id.regist_name_edit, "field 'registNameEdit'", EditText.class);
    // registLine1 is declared as a plain View, so no cast is needed.
    target.registLine1 = Utils.findRequiredView(source, R.id.regist_line_1, "field 'registLine1'");
    target.registLocaImage = Utils.findRequiredViewAsType(source, R.id.regist_loca_image, "field 'registLocaImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regist_loca_text, "field 'registLocaText' and method 'onViewClicked'");
    target.registLocaText = Utils.castView(view, R.id.regist_loca_text, "field 'registLocaText'", TextView.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registArrowDownImage = Utils.findRequiredViewAsType(source, R.id.regist_arrow_down_image, "field 'registArrowDownImage'", ImageView.class);
    target.registLine2 = Utils.findRequiredView(source, R.id.regist_line_2, "field 'registLine2'");
    target.registTypeText = Utils.findRequiredViewAsType(source, R.id.regist_type_text, "field 'registTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regist_type_select_btn, "field 'registTypeSelectBtn' and method 'onViewClicked'");
    target.registTypeSelectBtn = Utils.castView(view, R.id.regist_type_select_btn, "field 'registTypeSelectBtn'", TextView.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registArrowDown2Image = Utils.findRequiredViewAsType(source, R.id.regist_arrow_down_2_image, "field 'registArrowDown2Image'", ImageView.class);
    target.registLine3 = Utils.findRequiredView(source, R.id.regist_line_3, "field 'registLine3'");
    target.registDescEdit = Utils.findRequiredViewAsType(source, R.id.regist_desc_edit, "field 'registDescEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'onViewClicked'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", TextView.class);
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moveLayout = Utils.findRequiredViewAsType(source, R.id.moveLayout, "field 'moveLayout'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistInfoActivity target = this.target;
    // A second unbind call fails here, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views; any later use of them in
    // the activity hits null.
    target.backImgBtn = null;
    target.titleNameText = null;
    target.registLogoImg = null;
    target.registLogoView = null;
    target.registNameImage = null;
    target.registNameEdit = null;
    target.registLine1 = null;
    target.registLocaImage = null;
    target.registLocaText = null;
    target.registArrowDownImage = null;
    target.registLine2 = null;
    target.registTypeText = null;
    target.registTypeSelectBtn = null;
    target.registArrowDown2Image = null;
    target.registLine3 = null;
    target.registDescEdit = null;
    target.registBtn = null;
    target.moveLayout = null;
    target.scrollView = null;

    // Each stored view loses its listener so that a later click cannot reach the old target, and
    // then the reference is dropped.
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
  }
}
