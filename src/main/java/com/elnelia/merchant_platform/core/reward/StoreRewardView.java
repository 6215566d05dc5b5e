/*
 * Holds the rows for the reward list and inherits the paging fields that the presenter reads and
 * changes; beanBeans is created only in onAttach, so getBeanBeans returns null until that has run.
 */
package com.elnelia.merchant_platform.core.reward;

import com.elnelia.merchant_platform.bean.StoreRewardBean;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class StoreRewardView extends PagingPresenter {

    public List<StoreRewardBean.BeanBean> beanBeans;

    public List<StoreRewardBean.BeanBean> getBeanBeans() {
        return beanBeans;
    }

    @Override
    public void onAttach() {
        beanBeans = new ArrayList<>();
    }

    @Override
    public void onDetach() {

    }

}
