/*
 * Holds the MoneyDrawResult from the last successful fetch, which CashAmtPresenter stores after
 * loading and reads when routing picker choices and the WeChat binding reply.
 */
package com.elnelia.merchant_platform.core.wallet.cash;

import com.elnelia.merchant_platform.bean.MoneyDrawResult;

import app.http.PagingPresenter;

public class CashAmtView extends PagingPresenter {

    /**
     * Null until a fetch succeeds with withdrawal allowed.
     */
    public MoneyDrawResult result;

    @Override
    public void onAttach() {

    }

    public MoneyDrawResult getResult() {
        return result;
    }

    public void setResult(MoneyDrawResult result) {
        this.result = result;
    }

    @Override
    public void onDetach() {

    }
}
