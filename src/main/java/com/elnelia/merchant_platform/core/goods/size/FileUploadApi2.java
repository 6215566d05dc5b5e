/*
 * Wraps one file-upload request for the dialog-backed HTTP layer. The caller supplies a map of
 * named OkHttp request bodies, and getObservable passes that map unchanged to the service's
 * uploadSingleFile call, whose FileResult2 reaches the listener.
 */
package com.elnelia.merchant_platform.core.goods.size;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.FileResult2;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Retrofit;

public class FileUploadApi2 extends DialogHttpApi<FileResult2> {

    /**
     * Read only when getObservable runs, so the map's contents at that moment are what gets sent.
     */
    public Map<String, RequestBody> map;

    public FileUploadApi2(HttpOnNextListener<FileResult2> listener, RxAppCompatActivity activity, Map<String, RequestBody> map) {
        super(listener, activity);
        this.map = map;
    }

    @Override
    public Observable<BaseResultEntity<FileResult2>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).uploadSingleFile(map);
    }
}
