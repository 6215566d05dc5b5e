/*
 * Screen opened through the router path "/goto/marketing/act", which both the marketing list and
 * the profile tab navigate to; it only inflates its layout.
 */
package com.elnelia.merchant_platform.core.marketing;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BaseActivity;

@Route(path = "/goto/marketing/act")
public class MarketingServiceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_server);

    }
}
