/*
 * Wires MyFragment to its inflated layout. The constructor looks up each required view by id and
 * casts it into the fragment's matching field. For the fifteen clickable views it also installs a
 * debouncing listener that forwards to MyFragment.onViewClicked, and keeps the view in its own
 * field so unbind can detach the listener later. arrow1, scrollView, headLayout and refreshLayout
 * are only assigned and get no listener. unbind may run only once: it nulls the fragment's fields
 * first and then clears every listener.
 */
package com.elnelia.merchant_platform.core.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.widget.CustomLinearView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this object fills. unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  public MyFragment target;

  /**
   * Each View field below keeps the raw clickable view, so unbind can still remove its listener
   * after the fragment's typed field has been nulled.
   */
  public View photoImageView;

  public View userNameTextView;

  public View exitLoginTextView;

  public View storeMainTextView;

  /**
   * This field and the ones after it share names with MyFragment fields, but they are this
   * object's own untyped references, not the fragment's.
   */
  public View agentBindView;

  public View authView;

  public View policyView;

  public View aboutView;

  public View feedbackView;

  public View shareView;

  public View orderView;

  public View saleAfterView;

  public View storeRewardView;

  public View mangerView;

  public View marketingView;

  /**
   * Runs on the UI thread, with source as the inflated root. Each lookup throws if its id is
   * missing, and the description string names the field and method in that error.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view: the view is looked up, cast into the fragment,
    // saved here, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.photoImage, "field 'photoImage' and method 'onViewClicked'");
    // castView fails with the field's name if the found view is not an ImageView.
    target.photoImage = Utils.castView(view, R.id.photoImage, "field 'photoImage'", ImageView.class);
    photoImageView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset posted to the
    // main thread has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userNameText, "field 'userNameText' and method 'onViewClicked'");
    target.userNameText = Utils.castView(view, R.id.userNameText, "field 'userNameText'", TextView.class);
    userNameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This listener leads to the logout dialog by way of onViewClicked and MyPresenter.onExit.
    view = Utils.findRequiredView(source, R.id.exitLoginText, "field 'exitLoginText' and method 'onViewClicked'");
    target.exitLoginText = Utils.castView(view, R.id.exitLoginText, "field 'exitLoginText'", TextView.class);
    exitLoginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeMainText, "field 'storeMainText' and method 'onViewClicked'");
    target.storeMainText = Utils.castView(view, R.id.storeMainText, "field 'storeMainText'", TextView.class);
    storeMainTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // arrow1 has no click handler, so it is found and cast in a single call.
    target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.agentBindView, "field 'agentBindView' and method 'onViewClicked'");
    target.agentBindView = Utils.castView(view, R.id.agentBindView, "field 'agentBindView'", CustomLinearView.class);
    agentBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // authView's click reaches MyPresenter.onStoreAuth, which checks the certification value
    // before navigating.
    view = Utils.findRequiredView(source, R.id.authView, "field 'authView' and method 'onViewClicked'");
    target.authView = Utils.castView(view, R.id.authView, "field 'authView'", CustomLinearView.class);
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policyView, "field 'policyView' and method 'onViewClicked'");
    target.policyView = Utils.castView(view, R.id.policyView, "field 'policyView'", CustomLinearView.class);
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutView, "field 'aboutView' and method 'onViewClicked'");
    target.aboutView = Utils.castView(view, R.id.aboutView, "field 'aboutView'", CustomLinearView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackView, "field 'feedbackView' and method 'onViewClicked'");
    target.feedbackView = Utils.castView(view, R.id.feedbackView, "field 'feedbackView'", CustomLinearView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shareView gets a listener even though onViewClicked takes no action for its id.
    view = Utils.findRequiredView(source, R.id.shareView, "field 'shareView' and method 'onViewClicked'");
    target.shareView = Utils.castView(view, R.id.shareView, "field 'shareView'", CustomLinearView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderView, "field 'orderView' and method 'onViewClicked'");
    target.orderView = Utils.castView(view, R.id.orderView, "field 'orderView'", CustomLinearView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only, like arrow1.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.saleAfterView, "field 'saleAfterView' and method 'onViewClicked'");
    target.saleAfterView = Utils.castView(view, R.id.saleAfterView, "field 'saleAfterView'", CustomLinearView.class);
    saleAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeRewardView, "field 'storeRewardView' and method 'onViewClicked'");
    target.storeRewardView = Utils.castView(view, R.id.storeRewardView, "field 'storeRewardView'", CustomLinearView.class);
    storeRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mangerView, "field 'mangerView' and method 'onViewClicked'");
    target.mangerView = Utils.castView(view, R.id.mangerView, "field 'mangerView'", CustomLinearView.class);
    mangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // marketingView leads to the same route that MarketingListPresenter opens from gotoSub.
    view = Utils.findRequiredView(source, R.id.marketingView, "field 'marketingView' and method 'onViewClicked'");
    target.marketingView = Utils.castView(view, R.id.marketingView, "field 'marketingView'", CustomLinearView.class);
    marketingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // MyPresenter uses headLayout for the status-bar padding and refreshLayout for
    // pull-to-refresh.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", ConstraintLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local first, so the field can be marked as spent before the fragment's
    // fields are cleared through that local.
    MyFragment target = this.target;
    // A second unbind fails here instead of dereferencing listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null, so any fragment or presenter code
    // that touches them would throw NullPointerException.
    target.photoImage = null;
    target.userNameText = null;
    target.exitLoginText = null;
    target.storeMainText = null;
    target.arrow1 = null;
    target.agentBindView = null;
    target.authView = null;
    target.policyView = null;
    target.aboutView = null;
    target.feedbackView = null;
    target.shareView = null;
    target.orderView = null;
    target.scrollView = null;
    target.saleAfterView = null;
    target.storeRewardView = null;
    target.mangerView = null;
    target.marketingView = null;
    target.headLayout = null;
    target.refreshLayout = null;

    // Listeners are removed through this object's own references, because the fragment's fields
    // were nulled above; each reference is then dropped so the views can be released.
    photoImageView.setOnClickListener(null);
    photoImageView = null;
    userNameTextView.setOnClickListener(null);
    userNameTextView = null;
    exitLoginTextView.setOnClickListener(null);
    exitLoginTextView = null;
    storeMainTextView.setOnClickListener(null);
    storeMainTextView = null;
    agentBindView.setOnClickListener(null);
    agentBindView = null;
    authView.setOnClickListener(null);
    authView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    saleAfterView.setOnClickListener(null);
    saleAfterView = null;
    storeRewardView.setOnClickListener(null);
    storeRewardView = null;
    mangerView.setOnClickListener(null);
    mangerView = null;
    marketingView.setOnClickListener(null);
    marketingView = null;
  }
}
