/*
 * Request object for the file upload. Unlike StoreEditApi, it calls the base constructor without a
 * map and keeps the multipart parts in rMap. getObservable passes that map unchanged to uploadFile
 * on the API obtained from the application, and results go to the FileResult listener given to the
 * constructor.
 */
package com.elnelia.merchant_platform.core.regist.updateInfo;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.https.listener.HttpOnNextListener;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.bean.FileResult;

import app.http.DialogHttpApi;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Retrofit;

public class UploadFileApi extends DialogHttpApi<FileResult> {

    public Map<String, RequestBody> rMap;

    public UploadFileApi(HttpOnNextListener<FileResult> listener, RxAppCompatActivity activity, Map<String, RequestBody> cMap) {
        super(listener, activity);
        this.rMap=cMap;

    }

    @Override
    public Observable<BaseResultEntity<FileResult>> getObservable(Retrofit retrofit) {
        return BaseApplication.getInstance().getApi(retrofit).uploadFile(rMap);
    }

}
