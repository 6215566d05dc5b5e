/*
 * Pull-down list screen at "/goto/marketing/list/act". It builds and binds its presenter in
 * initView, then unbinds it in onDestroy before the base teardown runs.
 */
package com.elnelia.merchant_platform.core.marketing.list;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnelia.merchant_platform.base.PullDownActivity;

@Route(path = "/goto/marketing/list/act")
public class MarketingListActivity extends PullDownActivity {

    /**
     * Assigned in initView, so it stays null until that hook has run.
     */
    public MarketingListPresenter presenter;

    @Override
    public void initView() {
        presenter = new MarketingListPresenter(this,new MarketingListView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        presenter.unbind();
        super.onDestroy();
    }
}
