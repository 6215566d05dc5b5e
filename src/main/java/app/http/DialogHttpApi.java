/*
 * Base for HTTP requests that points each request at the app's base URL, shows a LoadingDialog
 * while it runs and unwraps the server's result envelope. The constructors set the URL and, when a
 * parameter map is given, add version, platform and device fields to it before handing a copy to
 * the parent. showDialog and cancelDialog share the dialogSR field. apply either passes the
 * success message to an optional listener and returns the data, or raises ApiException with the
 * server's code.
 */
package app.http;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.exception.ApiException;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.utils.CommonUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import app.ui.dialog.LoadingDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public abstract class DialogHttpApi<T> extends HttpBaseApi<T> {
    public LoadingDialog dialogSR;
    public Map<String, String> cMap;

    public DialogHttpApi(HttpOnNextListener<T> listener, RxAppCompatActivity activity, Map<String, String> cMap) {
        super(listener, activity);
        this.cMap = cMap;
        this.setBaseUrl(CommonUtils.getBaseUrl());
        setParams();
    }

    /**
     * Without a map, cMap stays null, so setParams returns early and no parameters are set.
     */
    public DialogHttpApi(HttpOnNextListener<T> listener, RxAppCompatActivity activity) {
        super(listener, activity);
        this.setBaseUrl(CommonUtils.getBaseUrl());
        setParams();
    }

    private void setParams() {
        if (cMap == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // These writes go into the caller's map too, not only into the copy.
        cMap.put("version", AppUtils.getAppVersionName());
        cMap.put("service", "Android");
        cMap.put("deviceNumber", DeviceUtils.getUniqueDeviceId());
        map.putAll(cMap);
        setParamsMap(map);

    }

    /**
     * Cancelling the dialog dismisses whichever dialog showDialog stored last.
     */
    public LoadingDialog.CancelListenerWrapper clickListener = LoadingDialog.CancelListenerWrapper.of(new LoadingDialog.CancelListenerWrapper(dialog -> {
        if (dialogSR != null) {
            dialogSR.dismiss();
        }
    }));

    @Override
    public void cancelDialog() {
        if (dialogSR != null) {
            dialogSR.dismiss();
        }
    }

    public RequestBody getRequestBody(Map<String, String> map) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new com.google.gson.Gson().toJson(map));
    }


    @Override
    public void showDialog() {
        LoadingDialog w1 = new LoadingDialog();
        w1.create(getActivity());
        w1.show(isShowProgress(), getProgressContent(), clickListener);
        // Stored after show so that cancelDialog and the cancel listener can dismiss it later.
        dialogSR = w1;
    }


    public MessageListener messageListener;

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    @Override
    public T apply(BaseResultEntity<T> fTBaseModel) throws Exception {
        if (fTBaseModel.isSuccess()) {
            if (messageListener != null) {
                messageListener.onMessage(fTBaseModel.getMessage());
            }
            return fTBaseModel.getData();
        } else {
            // A failed envelope becomes an exception, so the message listener is not told.
            throw new ApiException(fTBaseModel.getCode(), fTBaseModel.getMessage());
        }
    }

    public interface MessageListener {
        void onMessage(String msg);
    }
}
