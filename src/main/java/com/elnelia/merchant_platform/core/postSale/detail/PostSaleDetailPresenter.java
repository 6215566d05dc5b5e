/*
 * Drives the after-sale detail screen. On attach it reads the order id from the launching intent,
 * moves the back button below the status bar, and fetches the detail. The fetched order state
 * decides the status label and which of the three buttons show. In the pending states the two
 * action buttons post a status change through commintReq, and its success calls request again so
 * the screen redraws from the new state. Both requests send orderId, so onAttach must set it
 * before either runs.
 */
package com.elnelia.merchant_platform.core.postSale.detail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.PostSaleDetaiBean;
import com.elnelia.merchant_platform.core.goods.order.offline.detail.PostSaleCommitApi;

import com.blankj.utilcode.util.BarUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PostSaleDetailPresenter extends BasePresenter<PostSaleDetailView, PostSaleDetailActivity> {
    public PostSaleDetailPresenter(PostSaleDetailActivity container, PostSaleDetailView viewModel) {
        super(container, viewModel);
    }

    /**
     * Read from the "orderId" intent extra in onAttach. It stays null if the extra is absent, and
     * it is sent as "id" in both requests.
     */
    public String orderId;
    @Override
    public void onAttach() {
        orderId = container.getIntent().getStringExtra("orderId");
        initStatus();
        request();
    }

    private void initStatus() {
        // The cast needs the back button's parent to be a ConstraintLayout; any other parent
        // throws ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // shift the back button below the status bar
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight() + AutoSizeUtils.dp2px(container, 8), 0, AutoSizeUtils.dp2px(container, 8));
        // Setting the params back is what makes the new margins take effect. For example, with a
        // 50px status bar and 8dp converted to 16px, the top margin becomes 66px and the left and
        // bottom margins 16px.
        container.backImgBtn.setLayoutParams(layoutParams);
    }


    private void request() {
        Map<String, String> map = new HashMap<>();
        map.put("id",orderId);
        PostSaleDetailApi api = new PostSaleDetailApi(new HttpOnNextListener<PostSaleDetaiBean>() {
            @Override
            public void onNext(PostSaleDetaiBean netBean) {
                container.varyViewHelper.restore();
                container.bottomLayout.setVisibility(View.VISIBLE);
                // The state is compared as a string. Any value not listed falls to default and
                // changes no button, so the buttons keep what the layout or an earlier response
                // gave them.
                switch (netBean.getOrderState()) {
                    case "10": //已处理
                        container.statusText.setText("退款成功");
                        container.confirmBtn1.setVisibility(View.INVISIBLE);
                        container.confirmBtn2.setVisibility(View.INVISIBLE);
                        container.confirmBtn3.setVisibility(View.VISIBLE);
                        container.confirmBtn3.setText("已退款");
                        container.confirmBtn3.setEnabled(false);
                        container.confirmBtn3.setTextColor(ContextCompat.getColor(container, R.color.colorHint));
                        container.confirmBtn3.setBackgroundResource(R.drawable.bg_text_view_2);
                        break;
                    // These three states share one branch. Each time it runs, both buttons get new
                    // listeners that replace the earlier ones.
                    case "3": //待处理
                    case "7":
                    case "6":
                        container.confirmBtn1.setVisibility(View.VISIBLE);
                        container.confirmBtn2.setVisibility(View.VISIBLE);
                        container.confirmBtn3.setVisibility(View.INVISIBLE);
                        container.statusText.setText("待处理");
                        container.confirmBtn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The first button sends status 2 and the second sends status 4.
                                // Each goes through commintReq.
                                commintReq(2);
                            }
                        });
                        container.confirmBtn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                commintReq(4);
                            }
                        });
                        break;
                    case "14": //卖家拒绝
                        container.statusText.setText("已拒绝");
                        container.confirmBtn1.setVisibility(View.INVISIBLE);
                        container.confirmBtn2.setVisibility(View.INVISIBLE);
                        container.confirmBtn3.setVisibility(View.VISIBLE);
                        container.confirmBtn3.setText("已拒绝");
                        container.confirmBtn3.setEnabled(false);
                        container.confirmBtn3.setTextColor(ContextCompat.getColor(container, R.color.colorHint));
                        container.confirmBtn3.setBackgroundResource(R.drawable.bg_text_view_2);
                        break;
                    default:
                        break;
                }
                container.amtText.setText("¥");
            }

            // Failures are ignored here, so the screen keeps whatever it showed before the
            // request.
            @Override
            public void onError(Throwable e) {

            }
        },container,map);
        // The api goes to the shared HttpManager, and the result comes back through the listener
        // above.
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onSuccess(int code) {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onDetach() {

    }

    /**
     * Posts the order id and the status as a string, so status 2 is sent as "2". On success it
     * fetches the detail again, so the label and buttons follow the new state. Failures are
     * ignored.
     */
    private void commintReq(int status) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("status", status + "");
        PostSaleCommitApi publicApi = new PostSaleCommitApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean netBean) {
                request();
            }

            @Override
            public void onError(Throwable t) {

            }
        }, container, map);
        HttpManager.getInstance().doHttpDeal(publicApi);
    }
}
