/*
 * Fills CategoryMangerActivity's view fields from its layout for ButterKnife and wires three click
 * listeners. The constructor looks up each required view by id, checks its class, and stores it in
 * the activity. For the back, edit and create buttons it also keeps the view and installs a
 * debouncing listener that forwards to onViewClicked. unbind reverses this once: it nulls the
 * fields and removes the listeners, and a second call throws.
 */
package com.elnelia.merchant_platform.core.goods.category;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class CategoryMangerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public CategoryMangerActivity target;

  /**
   * This view and the two below are kept only so unbind can remove their click listeners.
   */
  public View backImgBtnView;

  public View editBtnView;

  public View createBtnView;

  @UiThread
  public CategoryMangerActivity_ViewBinding(final CategoryMangerActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, with this text naming the
    // field and method involved.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // A debouncing listener ignores a click that comes too soon after another, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_btn, "field 'editBtn' and method 'onViewClicked'");
    target.editBtn = Utils.castView(view, R.id.edit_btn, "field 'editBtn'", TextView.class);
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_btn, "field 'createBtn' and method 'onViewClicked'");
    target.createBtn = Utils.castView(view, R.id.create_btn, "field 'createBtn'", TextView.class);
    createBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Create goes to the overload with no arguments, while back and edit pass the clicked
        // view.
        target.onViewClicked();
      }
    });
    target.curText = Utils.findRequiredViewAsType(source, R.id.cur_text, "field 'curText'", TextView.class);
    target.curCategory = Utils.findRequiredViewAsType(source, R.id.cur_category, "field 'curCategory'", TextView.class);
    target.goodsRecycler = Utils.findRequiredViewAsType(source, R.id.goods_recycler, "field 'goodsRecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryMangerActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.searchEdit = null;
    target.recyclerView = null;
    target.editBtn = null;
    target.createBtn = null;
    target.curText = null;
    target.curCategory = null;
    target.goodsRecycler = null;
    target.smartRefreshLayout = null;
    target.goodsLayout = null;

    // Removing the listeners means these views no longer reach the activity through them.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    createBtnView.setOnClickListener(null);
    createBtnView = null;
  }
}
