/*
 * Drives the agent-binding screen. onAttach registers with EventBus, places the back button under
 * the status bar, sets the title, watches the code field and wires up the scanner. A MessageWrap
 * of type 3 writes its message into the field, which then selects the confirm button. onConfirm
 * sends the store code with the user id only while that button is selected, and a successful reply
 * closes the screen. onDetach unregisters what onAttach registered.
 */
package com.elnelia.merchant_platform.core.agent;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.https.HttpManager;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BasePresenter;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.MessageWrap;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;

import app.http.DialogHttpApi;
import app.merchant.api.StoreSession;
import app.ui.SimpleTextWatcher;

import com.blankj.utilcode.util.BarUtils;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgentBindPresenter extends BasePresenter<AgentBindView, AgentBindActivity> {
    /**
     * Latest text of the code field, updated on every change; request reads this field instead of
     * the view.
     */
    public String numStr;
    public AgentBindPresenter(AgentBindActivity container, AgentBindView presenter) {
        super(container, presenter);
    }
    @Override
    public void onAttach() {
        EventBus.getDefault().register(this);
        initStatus();
        container.titleNameText.setText("绑定代理商");
        container.codeEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                numStr = s.toString();
                // Selection doubles as the enabled state, and onConfirm checks it before sending.
                if (!TextUtils.isEmpty(numStr)){
                    container.confirmBtn.setSelected(true);
                }else {
                    container.confirmBtn.setSelected(false);
                }
            }
        });
        container.scanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scan screen by its route path; nothing here waits for a result.
                ARouter.getInstance().build("/goto/scan/qr/act").navigation();
            }
        });
    }

    private void initStatus(){
        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) container.backImgBtn.getLayoutParams();
        // The top margin is the status bar height plus 8dp. Left and bottom are 8dp, right is 0.
        layoutParams.setMargins(AutoSizeUtils.dp2px(container, 8), BarUtils.getStatusBarHeight()+AutoSizeUtils.dp2px(container, 8),0,AutoSizeUtils.dp2px(container, 8));
        container.backImgBtn.setLayoutParams(layoutParams);
    }

    public void onConfirm() {
        if (container.confirmBtn.isSelected()){
            request();
        }

    }

    private void request() {
        if(TextUtils.isEmpty(numStr)) {
            return;
        }
        // The body carries the logged-in user id from StoreSession and the entered store code.
        Map<String,String> map=new HashMap<>( );
        map.put("id", StoreSession.getUserId());
        map.put("storeNumber",numStr);
        DialogHttpApi api=new AgentBindApi(new HttpOnNextListener<CommonResultBean>() {
            @Override
            public void onNext(CommonResultBean e) {
                // Any non-error reply closes the screen; the result bean itself is never read.
                container.finish();
            }

            @Override
            public void onError(Throwable e) {

            }
        },container,map);
        // Shows a progress indicator while the call runs.
        api.setShowProgress(true);
        // Server messages appear in a dialog whose confirm listener is empty. The message comes on
        // the request's io thread, so the dialog is built on the main thread.
        api.setMessageListener(new DialogHttpApi.MessageListener() {
            @Override
            public void onMessage(String message) {
                container.runOnUiThread(() -> {
                    CustomDialog customDialog = new CustomDialog();
                    customDialog.build(container);
                    customDialog.setMessage(message);
                    customDialog.setConfirmListener(new CustomDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                        }
                    });
                    customDialog.show();
                });
            }
        });
        // Starts the call. The listeners fire later, so nothing after this line can see the
        // result.
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap){
        // Wraps flagged as main are ignored, and of the rest only type 3 is handled.
        if (wrap.isMain())return;
        if (wrap.getType()==3) {
            // Setting the text fires the watcher, which updates numStr and selects the confirm
            // button.
            container.codeEdit.setText(wrap.message);
        }
    }
    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onError(int i) {
    }

    @Override
    public void onSuccess(int i) {
    }
}
