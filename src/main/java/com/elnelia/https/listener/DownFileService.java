/*
 * Declares a Retrofit endpoint that sends a GET to a full caller-supplied URL and emits the raw
 * response body for streaming.
 */
package com.elnelia.https.listener;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * <p>描述：下载文件service</p>
 */
public interface DownFileService {

    @Streaming//大文件需要加入这个判断，防止下载过程中写入到内存中
    @GET
    Observable<ResponseBody> download(@Url String url);
}
