/*
 * Looks up each view the choose screen needs in the inflated layout, stores it in the activity's
 * public fields, and wires the back button to the activity's onViewClicked through a
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and detaching the click
 * listener, and it can succeed only once per binding.
 */
package com.elnelia.merchant_platform.core.goods.choosePlatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.MyEditText;

public class ChoosePlatformActivity_ViewBinding implements Unbinder {
  public ChoosePlatformActivity activity;

  public View clickView;

  @UiThread
  public ChoosePlatformActivity_ViewBinding(ChoosePlatformActivity activity, View view) {
    this.activity = activity;

    // findRequiredView and findRequiredViewAsType throw, naming the field, when an id is missing
    // from the layout, so a layout without one of these ids fails at bind time.
    View clickView = Utils.findRequiredView(view, R.id.back_img_btn, "field 'backImgBtn' and method 'onViewClicked'");
    activity.backImgBtn = Utils.castView(clickView, R.id.back_img_btn, "field 'backImgBtn'", ImageView.class);
    this.clickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
    activity.titleNameText = Utils.findRequiredViewAsType(view, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.searchEdit = Utils.findRequiredViewAsType(view, R.id.search_edit, "field 'searchEdit'", MyEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePlatformActivity activity = this.activity;
    // A second unbind finds activity already null and throws instead of clearing twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.backImgBtn = null;
    activity.titleNameText = null;
    activity.recyclerView = null;
    activity.refreshLayout = null;
    activity.searchEdit = null;

    // The anonymous listener holds the activity, so removing it lets the activity be released
    // along with its views.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
