/*
 * Owns the logistics entry list that LogisticsAdapter shares. onAttach creates the list empty, and
 * onDetach clears it and sets it to null, so getList returns null before attach and after detach.
 */
package com.elnelia.merchant_platform.core.goods.order.logisitics;

import com.elnelia.merchant_platform.bean.LogisticsResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class LogisticsView extends PagingPresenter {

  public List<LogisticsResult.DataBean> list;

  public List<LogisticsResult.DataBean> getList() {
    return list;
  }

  @Override
  public void onAttach() {
    this.list = new ArrayList<>();
  }

  @Override
  public void onDetach() {
    list.clear();
    list = null;
  }
}
