/*
 * Holds the four period labels shown in the single-column picker. They are rebuilt on every
 * onAttach and stay null until it runs, and their order gives getDate its positions 0 to 3.
 */
package com.elnelia.merchant_platform.core.reward.adv;

import app.http.PagingPresenter;

import java.util.ArrayList;
import java.util.List;

public class CashAdvanceView extends PagingPresenter {

    /**
     * 状态
     */
    public List<String> statuList;
    @Override
    public void onAttach() {
        statuList = new ArrayList<>();
        statuList.add("今日");
        statuList.add("昨日");
        statuList.add("本月");
        statuList.add("上月");
    }

    @Override
    public void onDetach() {

    }

    public List<String> getStatuList() {
        return statuList;
    }
}
