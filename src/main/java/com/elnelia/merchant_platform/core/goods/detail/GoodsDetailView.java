/*
 * Holds the state shown on a goods detail screen and receives the detail request's outcome.
 * onAttach creates an empty GoodsSpecBean for par. detailResultHttpOnNextListener stores a
 * non-null GoodsDetailResult in result before signalling netState with tag 4. The other fields are
 * plain public slots, exposed again through getters and setters for callers to fill in and read.
 */
package com.elnelia.merchant_platform.core.goods.detail;

import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.bean.GoodsDetailResult;
import com.elnelia.merchant_platform.bean.GoodsSpecBean;

import app.http.PagingPresenter;

import java.util.List;

public class GoodsDetailView extends PagingPresenter {

    public GoodsDetailResult result;

    public List<GoodsSpecBean.SpectionBean> spection;

    public GoodsSpecBean par;
    public GoodsSpecBean goodsSpecBean;
    public GoodsSpecBean.GoodsBean parDetaisl;
    public String gsonStr;
    public String baseData;


    /**
     * Starts each attachment with a fresh, empty par, replacing whatever an earlier attachment or
     * setPar left there.
     */
    @Override
    public void onAttach() {
        par = new GoodsSpecBean();
    }

    @Override
    public void onDetach() {

    }

    /**
     * Both failure paths use the same tag 4 as the success path, so whoever observes netState
     * tells them apart only by onSuccess versus onError.
     */
    public final HttpOnNextListener<GoodsDetailResult> detailResultHttpOnNextListener = new HttpOnNextListener<GoodsDetailResult>() {

        @Override
        public void onNext(GoodsDetailResult cResult) {
            // A null body counts as a failure and leaves the previous result untouched.
            if (cResult != null) {
                result = cResult;
                netState.onSuccess(4);
            } else {

                netState.onError(4);

            }

        }

        @Override
        public void onError(Throwable e) {
            netState.onError(4);
        }


    };

    public GoodsDetailResult getResult() {
        return result;
    }

    public void setResult(GoodsDetailResult result) {
        this.result = result;
    }

    public List<GoodsSpecBean.SpectionBean> getSpection() {
        return spection;
    }

    public void setSpection(List<GoodsSpecBean.SpectionBean> spection) {
        this.spection = spection;
    }

    public GoodsSpecBean getPar() {
        return par;
    }

    public void setPar(GoodsSpecBean par) {
        this.par = par;
    }

    public String getGsonStr() {
        return gsonStr;
    }

    public void setGsonStr(String gsonStr) {
        this.gsonStr = gsonStr;
    }

    public GoodsSpecBean.GoodsBean getParDetaisl() {
        return parDetaisl;
    }

    public void setParDetaisl(GoodsSpecBean.GoodsBean parDetaisl) {
        this.parDetaisl = parDetaisl;
    }

    public String getBaseData() {
        return baseData;
    }

    public void setBaseData(String baseData) {
        this.baseData = baseData;
    }

    public GoodsSpecBean getGoodsSpecBean() {
        return goodsSpecBean;
    }

    public void setGoodsSpecBean(GoodsSpecBean goodsSpecBean) {
        this.goodsSpecBean = goodsSpecBean;
    }
}
