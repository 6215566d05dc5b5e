/*
 * Base presenter that ties a container to a view model implementing PagingPresenter, and listens
 * for the model's network state. bind attaches the view model, registers this presenter as its
 * NetStateListener and then calls onAttach; unbind runs the same steps in reverse. The lifecycle,
 * refresh and loadMore methods are empty hooks.
 */
package com.elnelia.merchant_platform.base;

import app.http.NetStateListener;
import app.http.PagingPresenter;

public abstract class BasePresenter<V extends PagingPresenter, Container> implements NetStateListener {
  public Container container;
  public V viewModel;

  public BasePresenter(Container container, V viewModel) {
    this.container = container;
    this.viewModel = viewModel;
  }

  public void bind() {
    viewModel.onAttach();
    viewModel.registNetStateListener(this);
    this.onAttach();
  }

  public abstract void onAttach();

  public void unbind() {
    this.onDetach();
    viewModel.unRegistNetStateListener();
    viewModel.onDetach();
  }

  public abstract void onDetach();

  /**
   * 以下是Activity的生命周期
   */
  public void onStart() {

  }

  public void onStop() {

  }

  public void onResume() {

  }

  public void onPause() {

  }

  public void onDestroy() {

  }

  public void refresh() {

  }

  public void loadMore() {

  }
}
