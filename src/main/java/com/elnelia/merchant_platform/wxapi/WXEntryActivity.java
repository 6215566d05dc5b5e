package com.elnelia.merchant_platform.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's callback screen. A granted sign-in leaves its code under "wechatCode", which
 * CashAmtPresenter.onResume sends to bind the account; every response closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!BaseApplication.getInstance().wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            SPUtils.getInstance().put("wechatCode", ((SendAuth.Resp) baseResp).code);
        }
        finish();
    }
}
