/*
 * Connects each public field of PostSaleDetailActivity to the view with the matching id under a
 * given source view, and later releases them. The constructor resolves views in field order,
 * checking that each exists and has the field's type, and attaches a click handler only to the
 * back button. unbind clears every field and the listener, and refuses to run a second time.
 */
package com.elnelia.merchant_platform.core.postSale.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelia.merchant_platform.R;

public class PostSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null marks the bindings as cleared.
   */
  public PostSaleDetailActivity target;

  /**
   * Held separately so the listener can still be removed after target.backImgBtn is set to null.
   */
  public View backImgBtnView;

  /**
   * Must run on the UI thread; an absent or wrongly typed view throws here, so the constructor
   * stops instead of going on with that field null.
   */
  @UiThread
  public PostSaleDetailActivity_ViewBinding(final PostSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImgBtn, "field 'backImgBtn' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // not.
    target.backImgBtn = Utils.castView(view, R.id.backImgBtn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.titleNameText, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.statusText, "field 'statusText'", TextView.class);
    target.amtText = Utils.findRequiredViewAsType(source, R.id.amtText, "field 'amtText'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.textValue1 = Utils.findRequiredViewAsType(source, R.id.textValue1, "field 'textValue1'", TextView.class);
    // Divider fields are plain View, so findRequiredView is used with no type cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.textValue2 = Utils.findRequiredViewAsType(source, R.id.textValue2, "field 'textValue2'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.textValue3 = Utils.findRequiredViewAsType(source, R.id.textValue3, "field 'textValue3'", TextView.class);
    // Typed lookups like this one combine the find and the cast; a view under this id that is not
    // a RecyclerView throws.
    target.desRecycler = Utils.findRequiredViewAsType(source, R.id.desRecycler, "field 'desRecycler'", RecyclerView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
    target.textValue4 = Utils.findRequiredViewAsType(source, R.id.textValue4, "field 'textValue4'", TextView.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.textValue5 = Utils.findRequiredViewAsType(source, R.id.textValue5, "field 'textValue5'", TextView.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
    target.textValue6 = Utils.findRequiredViewAsType(source, R.id.textValue6, "field 'textValue6'", TextView.class);
    target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", NestedScrollView.class);
    // The confirm buttons are bound as fields only; no listeners are set on them.
    target.confirmBtn1 = Utils.findRequiredViewAsType(source, R.id.confirmBtn1, "field 'confirmBtn1'", TextView.class);
    target.confirmBtn2 = Utils.findRequiredViewAsType(source, R.id.confirmBtn2, "field 'confirmBtn2'", TextView.class);
    target.confirmBtn3 = Utils.findRequiredViewAsType(source, R.id.confirmBtn3, "field 'confirmBtn3'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still has an
    // object to work on.
    PostSaleDetailActivity target = this.target;
    // A second unbind finds the field already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer holds its views.
    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.statusText = null;
    target.amtText = null;
    target.text1 = null;
    target.textValue1 = null;
    target.line1 = null;
    target.text2 = null;
    target.textValue2 = null;
    target.line2 = null;
    target.text3 = null;
    target.textValue3 = null;
    target.desRecycler = null;
    target.text4 = null;
    target.textValue4 = null;
    target.line4 = null;
    target.text5 = null;
    target.textValue5 = null;
    target.line5 = null;
    target.text6 = null;
    target.textValue6 = null;
    target.line6 = null;
    target.rootView = null;
    target.confirmBtn1 = null;
    target.confirmBtn2 = null;
    target.confirmBtn3 = null;
    target.bottomLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity captured through
    // target.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
