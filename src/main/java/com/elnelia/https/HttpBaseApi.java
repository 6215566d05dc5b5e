package com.elnelia.https;

import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.exception.ApiException;
import com.elnelia.https.listener.HttpOnNextListener;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.Retrofit;

/**
 * <p>描述：请求数据的基类</p>
 * One request: HttpManager builds Retrofit on getBaseUrl(), subscribes to getObservable and maps
 * each reply through apply. Listener and activity are held softly, so a collected listener only
 * drops the result (ProgressSubscriber logs it).
 */
public abstract class HttpBaseApi<T> implements Function<BaseResultEntity<T>, T> {
    private final SoftReference<HttpOnNextListener<T>> listener;
    private final SoftReference<RxAppCompatActivity> activity;
    /*是否显示加载框*/
    private boolean showProgress = false;
    /*加载框提示文字*/
    private String progressContent = "加载中...";
    private String baseUrl;
    private HashMap<String, String> paramsMap = new HashMap<>();

    public HttpBaseApi(HttpOnNextListener<T> listener, RxAppCompatActivity activity) {
        this.listener = new SoftReference<>(listener);
        this.activity = new SoftReference<>(activity);
    }

    /**
     * The request itself, made on the Retrofit that HttpManager built for getBaseUrl().
     */
    public abstract Observable<BaseResultEntity<T>> getObservable(Retrofit retrofit);

    @Override
    public T apply(BaseResultEntity<T> result) throws Exception {
        if (!result.isSuccess()) {
            throw new ApiException(result.getCode(), result.getMessage());
        }
        return result.getData();
    }

    /**
     * Called by ProgressSubscriber when isShowProgress() is set; this base shows nothing.
     */
    public void showDialog() {
    }

    public void cancelDialog() {
    }

    public HttpOnNextListener<T> getListener() {
        return listener.get();
    }

    public RxAppCompatActivity getActivity() {
        return activity.get();
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public String getProgressContent() {
        return progressContent;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setParamsMap(HashMap<String, String> paramsMap) {
        this.paramsMap = paramsMap;
    }
}
