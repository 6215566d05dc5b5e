/*
 * Connects ConductListActivity's annotated fields to views found under a source view, and undoes
 * that connection on unbind. The constructor looks up each id, checks its type and writes the view
 * into the matching target field. The back button also gets a click listener that calls
 * onViewClicked. unbind clears the target reference, every bound field and that listener, and may
 * be called only once.
 */
package com.elnelia.merchant_platform.core.inConduct;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;

public class ConductListActivity_ViewBinding implements Unbinder {
  public ConductListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the target's fields
   * have been cleared.
   */
  public View backImgBtnView;

  @UiThread
  public ConductListActivity_ViewBinding(final ConductListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that quotes this description when the id is missing
    // under source.
    view = Utils.findRequiredView(source, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    target.backImgBtn = Utils.castView(view, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    backImgBtnView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConductListActivity target = this.target;
    // A second call finds target already null and throws, rather than quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgBtn = null;
    target.titleNameText = null;
    target.rightBtn = null;
    target.searchImg = null;
    target.searchEdit = null;
    target.searchLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The listener is removed through the stored view, because target.backImgBtn has already been
    // set to null above.
    backImgBtnView.setOnClickListener(null);
    backImgBtnView = null;
  }
}
