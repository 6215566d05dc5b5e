/*
 * Binds MainActivity's four annotated view fields: the constructor looks up each id under the
 * given root view, requires it to exist and casts it to the field's type, and unbind sets those
 * fields back to null.
 */
package com.elnelia.merchant_platform.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elnelia.merchant_platform.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message when the id is
    // missing or the view has another type.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", FrameLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.bottomCenterBtn = Utils.findRequiredViewAsType(source, R.id.qr_code_main_button, "field 'bottomCenterBtn'", ImageView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'bottomView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.bottomNavigationView = null;
    target.bottomCenterBtn = null;
    target.bottomView = null;
  }
}
