/*
 * Observer for a request made through HttpBaseApi that drives the api's loading dialog and turns
 * failures into user feedback. onStart shows the dialog when the api asks for progress, and
 * onNext, onComplete and onError each dismiss it. Results go to the api's listener. Errors pass
 * through errorDo, which shows a toast or calls a listener hook depending on the error type, then
 * hands the error to the listener's onError(Throwable) whenever a listener is set.
 */
package com.elnelia.https.subscriber;

import android.widget.Toast;

import com.elnelia.https.HttpApplication;
import com.elnelia.https.HttpBaseApi;
import com.elnelia.https.exception.ApiException;
import com.elnelia.https.utils.NetLog;

import io.reactivex.observers.ResourceObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

/**
 * <p>描述：可取消加载框，可相应错误信息的订阅者</p>
 * <p>
 */
public class ProgressSubscriber<T> extends ResourceObserver<T> {

    public HttpBaseApi<T> baseApi = null;

    public ProgressSubscriber(HttpBaseApi<T> api) {
        this.baseApi = api;
    }

    /**
     * Runs once when the observer is subscribed, before any item arrives; baseApi must be non-null
     * here and in every other callback.
     */
    @Override
    public void onStart() {
        super.onStart();
        NetLog.d("开始网络请求-------------------------------------------------------------------------------------");
        if (baseApi.isShowProgress()) {
            baseApi.showDialog();
        }
    }

    @Override
    public void onComplete() {
        NetLog.d("网络请求结束----------------------------------------------------------------------");
        baseApi.cancelDialog();
    }

    @Override
    public void onError(Throwable e) {
        baseApi.cancelDialog();
        errorDo(e);
        NetLog.d("网络请求错误----------------------------------------------------------------------");
    }

    @Override
    public void onNext(T t) {
        NetLog.d("获取结果");
        // The dialog is dismissed on the first result, so each later item calls cancelDialog
        // again, as does onComplete.
        baseApi.cancelDialog();
        if (baseApi.getListener() != null) {
            baseApi.getListener().onNext(t);
        } else {
            NetLog.e("结果获取失败，listner被回收了");
        }
    }

    /**
     * 错误统一处理
     */
    private void errorDo(Throwable e) {
        // Types are tested in turn and only the first match acts; SocketTimeoutException and
        // java.util.concurrent.TimeoutException are unrelated classes, so each has its own branch.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(HttpApplication.getApp(), "连接服务器超时", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(HttpApplication.getApp(), "连接服务器失败", Toast.LENGTH_SHORT).show();
        } else if (e instanceof TimeoutException) {
            Toast.makeText(HttpApplication.getApp(), "请求超时", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ClassCastException) {
            NetLog.e("请求实体类与返回的实体类不一致！");
        } else if (e instanceof HttpException) {
            Toast.makeText(HttpApplication.getApp(), e.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // The ApiException code picks the reaction: 0 shows a toast, 2 or 3 opens the
            // listener's error dialog, and any other code calls the no-argument onError. With code
            // 3, for example, the listener gets showErrorDialog and then onError(e).
            if (apiException.getCode() == 0) {
                Toast.makeText(HttpApplication.getApp(), apiException.getDisplayMessage(), Toast.LENGTH_SHORT).show();
            } else if (apiException.getCode() == 2 || apiException.getCode() == 3) {
                if (baseApi.getListener() != null) {
                    baseApi.getListener().showErrorDialog(apiException.getDisplayMessage());
                }
            } else {
                if (baseApi.getListener() != null) {
                    baseApi.getListener().onError();
                }
            }
        } else {
            Toast.makeText(HttpApplication.getApp(),"未知错误",Toast.LENGTH_SHORT).show();
        }

        NetLog.e(e.toString());
        if (baseApi.getListener() != null) {
            baseApi.getListener().onError(e);
        }
    }
}
