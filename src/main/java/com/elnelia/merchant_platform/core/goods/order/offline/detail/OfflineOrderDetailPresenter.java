/*
 * Drives the offline order detail screen: on attach it reads the order id from the intent,
 * prepares the title bar and goods list, then requests the order detail and fills the activity's
 * views from the response. The order state in the response decides the bottom actions. Either a
 * pick-up button sends a push request and closes the screen on success, or accept and reject
 * buttons post a status and then reload the detail. EventBus messages received while the screen is
 * started can also trigger the push request. orderId, the adapter and the view model's list are
 * shared across these steps.
 */
package com.elnelia.merchant_platform.core.goods.order.offline.detail;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.http.DialogHttpApi;
import app.image.ImageLoader;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.bean.OrderOfflineDetailBean;
import com.elnelia.merchant_platform.core.goods.order.online.GoodsAdapter;
import com.elnelia.merchant_platform.widget.recycler.BaseLinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfflineOrderDetailPresenter  extends BasePresenter<OfflineOrderDetailView, OffLineOrderDetailActivity> {
    public OfflineOrderDetailPresenter(OffLineOrderDetailActivity c, OfflineOrderDetailView vm) {
        super(c, vm);
    }

    /**
     * Read once in onAttach and sent as "id" by request, pushReq and commintReq; a missing intent
     * extra leaves it null, and that null goes into each map.
     */
    public String orderId;
    /**
     * Holds the view model's own list, so setDataView updates that list in place and then notifies
     * the adapter.
     */
    public GoodsAdapter adapter;

    @Override
    public void onSuccess(int flag) {

    }

    @Override
    public void onError(int flag) {

    }
    /**
     * The response handler uses adapter, so initRecycler creates it before request starts the
     * call.
     */
    @Override
    public void onAttach() {
        orderId=container.getIntent().getStringExtra("orderId");
        initStatus();
        initRecycler();

        request();

    }

    /**
     * The activity's transparent status bar lets content draw beneath it, so the back button's top
     * margin is the status bar height plus 8dp. For example, with a 72px bar and 8dp converting to
     * 24px, the margins become left 24, top 96, right 0 and bottom 24. The cast requires the
     * button's parent to be a ConstraintLayout.
     */
    private void initStatus() {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)container.backImgBtn.getLayoutParams();


        lp.setMargins(AutoSizeUtils.dp2px(container,8f),
                BarUtils.getStatusBarHeight()+AutoSizeUtils.dp2px(container,8f),0,AutoSizeUtils.dp2px(container,8f));
        container.backImgBtn.setLayoutParams(lp);
        // The title is a fixed string, not a value taken from the order.
        container.titleNameText.setText("\u8ba2\u5355\u8be6\u60c5");

    }

    /**
     * Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
     * parent; the adapter is given the view model's list, the same object setDataView later
     * refills.
     */
    private void initRecycler() {
        container.goodsRecycler.setLayoutManager(new BaseLinearLayoutManager(container));
        container.goodsRecycler.setNestedScrollingEnabled(false);
        container.goodsRecycler.setHasFixedSize(true);
        adapter=new GoodsAdapter(viewModel.getList(),1);
        container.goodsRecycler.setAdapter(adapter);
        
    }
    /**
     * Posts the order id and fills the views when the result is non-null; errors are ignored,
     * leaving the screen as it was. commintReq calls this again to refresh after a status change.
     */
    private void request(){
        Map<String, String> map = new HashMap<>();
        map.put("id",orderId);
        OfflineDetailApi offlineDetailApi = new OfflineDetailApi(
                new HttpOnNextListener<OrderOfflineDetailBean>() {
                    @Override
                    public void onNext(OrderOfflineDetailBean orderOnlineBean) {
                        if(null!=orderOnlineBean){
                            setDataView(orderOnlineBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, container, map
        );
        HttpManager.getInstance().doHttpDeal(offlineDetailApi);
    }

    @SuppressLint("SetTextI18n")
    private void setDataView(OrderOfflineDetailBean detail) {
        container.varyViewHelper.restore();
        container.layoutBottom.setVisibility(View.VISIBLE);
        container.storeNameText.setText(detail.getUserName());
        ImageLoader.loadCircleUrl(container,detail.getUserUrl(),container.storeLogoImage);
        // getSaleCount is inserted through %s, so any type prints in its string form: 3 becomes
        // "3", and a null prints as "null".
        container.storePushText.setText(String.format("\u5df2\u6d88\u8d39%s\u6b21",detail.getSaleCount()));
        container.storeMobileText.setText(detail.getPhone());
        // The call button only shows a toast; no call is placed.
        container.mobileCallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("\u656c\u8bf7\u671f\u5f85");
            }
        });
        // A null item list keeps the items already shown; otherwise the shared list is replaced
        // wholesale and the adapter is refreshed.
        if(null!=detail.getItemList()){
            viewModel.getList().clear();
            viewModel.getList().addAll(detail.getItemList());
            adapter.notifyDataSetChanged();
        }
        container.orderStatusText.setVisibility(View.VISIBLE);
        container.payAmtValueText.setText("\u00a5"+detail.getTotalPrice());
        container.orderText1.setText(String.format("\u8ba2\u5355\u7f16\u53f7\uff1a%s",detail.getUserOrderCode()));
        container.orderText2.setText(String.format("\u624b\u673a\u53f7\uff1a%s",detail.getPhone()));
        container.orderText3.setText(String.format("\u4ed8\u6b3e\u65f6\u95f4\uff1a%s",detail.getPayTime()));
        container.orderText5.setText(String.format("\u63d0\u8d27\u65f6\u95f4\uff1a%s",detail.getSendTime()));
        container.orderText7.setText(detail.getRemark());
        // Only pick ids 1, 2 and 3 set the delivery label; any other value leaves the text from
        // the layout or from a previous load.
        switch (detail.getPickId()){
            case 1:
                container.pStateTextView.setText("\u9001\u8d27\u4e0a\u95e8");
                break;
            case 2:
                container.pStateTextView.setText("\u95e8\u5e97\u81ea\u63d0");
                break;
            case 3:
                container.pStateTextView.setText("\u95e8\u5e97\u6d88\u8d39");
                break;
        }

        // Order state picks the bottom actions. States 2 and 8 show only the pick-up button, and 3
        // wires the two buttons to send status 2 or 4. States 4, 5, 9, 10, 11 and 20 set a status
        // label and disable and grey both buttons. Any other state leaves the status text and the
        // buttons untouched.
        switch (detail.getState()){
            case 2://待取货
            case 8:

                container.button3.setVisibility(View.INVISIBLE );
                container.button2.setVisibility(View.INVISIBLE );
                container.bline.setVisibility(View.INVISIBLE );
                container.takeBtn.setVisibility(View.VISIBLE );

                // Captures this response's uuid code, so the push uses the code from the load that
                // set this listener.
                container.takeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pushReq(detail.getUuidCode());
                    }
                });
                container.orderStatusText.setText("\u672a\u53d6\u8d27");


                break;
            case 3://申请退款
                container.orderStatusText.setText("\u7533\u8bf7\u9000\u6b3e");
                container.button2.setText("\u540c\u610f");
                container.button3.setText("\u62d2\u7edd");
                container.button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // button3 sends status 4 and button2 below sends status 2; the reload that
                        // follows redraws the screen for the new state.
                        commintReq(4);
                    }
                });
                container.button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       commintReq(2);
                    }
                });
                break;
            case 4:
            case 5:
            case 9:
            case 11:
                container.orderStatusText.setText("\u5df2\u53d6\u8d27");

                // The buttons are disabled rather than hidden, and the grey background and text
                // show that they cannot be used.
                container.button2.setEnabled(false);
                container.button3.setEnabled(false);
                container.layoutBottom.setBackgroundResource(R.drawable.linerlayout_solid_shape_fff5f5f5);
                container.button3.setTextColor(ContextCompat.getColor(container,R.color.color99));
                container.button2.setTextColor(ContextCompat.getColor(container,R.color.color99));
                break;

            case 10:
                container.orderStatusText.setText("\u5df2\u5b8c\u6210");
                container.button2.setEnabled(false);
                container.button3.setEnabled(false);
                container.layoutBottom.setBackgroundResource(R.drawable.linerlayout_solid_shape_fff5f5f5);
                container.button3.setTextColor(ContextCompat.getColor(container,R.color.color99));
                container.button2.setTextColor(ContextCompat.getColor(container,R.color.color99));
                break;


            case 20://过期
                container.orderStatusText.setText("\u5df2\u8fc7\u671f");
                container.button2.setEnabled(false);
                container.button3.setEnabled(false);
                container.layoutBottom.setBackgroundResource(R.drawable.linerlayout_solid_shape_fff5f5f5);
                container.button3.setTextColor(ContextCompat.getColor(container,R.color.color99));
                container.button2.setTextColor(ContextCompat.getColor(container,R.color.color99));
                break;

        }



    }


    /**
     * Sends the order id with the given code; a non-null result shows a toast and closes the
     * screen, and any message the api reports goes to a toast through the message listener. Called
     * from the pick-up button with the loaded uuid code and from onGetMessage with an incoming
     * message.
     */
    private void pushReq(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("id",orderId);
        map.put("uuidCode",code);
        DialogHttpApi<CommonResultBean> api=new GoodsPushApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean bean) {
                if(null!=bean){
                    ToastUtils.showShort("\u53d6\u8d27\u6210\u529f");
                    container.finish();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        },container,map);
        api.setMessageListener(new DialogHttpApi.MessageListener() {
            @Override
            public void onMessage(String msg) {
                ToastUtils.showShort(msg);
            }
        });
        HttpManager.getInstance().doHttpDeal(api);

    }
    /**
     * status is sent as its decimal string, so 4 becomes "4". Any onNext, even with a null bean,
     * reloads the detail so the bottom bar reflects the new state.
     */
    private void commintReq(int status) {
        Map<String, String> map = new HashMap<>();
        map.put("id",orderId);
        map.put("status",status+"");
        PostSaleCommitApi api=new PostSaleCommitApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean bean) {
               request();
            }

            @Override
            public void onError(Throwable e) {

            }
        },container,map);
        HttpManager.getInstance().doHttpDeal(api);

    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * Registration lasts from onStart to onStop, so onGetMessage fires only while the screen is
     * started; EventBus rejects registering the same object twice, so each register relies on the
     * matching onStop unregister having run.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread because pushReq may show toasts and finish the activity. Only
     * messages that are not flagged main and have type 3 take effect; their message text is used
     * as the uuid code, together with the current orderId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap msg){
        if(!msg.isMain() && msg.getType()==3){
            pushReq(msg.message);
        }

    }
}
