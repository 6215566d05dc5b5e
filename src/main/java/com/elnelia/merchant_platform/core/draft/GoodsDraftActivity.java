/*
 * Screen that lists draft goods. It sets its title, creates a presenter over a fresh
 * GoodsDraftView and binds it when the view is set up, then unbinds it after destroy.
 */
package com.elnelia.merchant_platform.core.draft;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnelia.merchant_platform.base.PullDownActivity;

@Route(path = "/goto/goods/draft/act")
public class GoodsDraftActivity extends PullDownActivity {

    public GoodsDraftPresenter presenter;

    @Override
    public void initView() {
        titleNameText.setText("草稿箱");
        presenter = new GoodsDraftPresenter(this, new GoodsDraftView());
        presenter.bind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbind();
    }
}
