package com.elnelia.merchant_platform.core.wallet.commission;

import com.elnelia.merchant_platform.bean.AmtCommissionResult;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class CommissionAmtView extends PagingPresenter {
    /**
     * The adapter holds this same list instance, so it is refilled in place, never replaced.
     */
    public List<AmtCommissionResult.DealListBean> dealBeans;

    public List<AmtCommissionResult.DealListBean> getDealBeans() {
        return dealBeans;
    }

    @Override
    public void onAttach() {
        dealBeans = new ArrayList<>();
    }

    @Override
    public void onDetach() {

    }
}
