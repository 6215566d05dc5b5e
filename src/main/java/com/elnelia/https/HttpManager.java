/*
 * Runs each HttpBaseApi call on a new OkHttp client and a Retrofit built on the api's base URL.
 * The request and api.apply both run on the io scheduler, and ProgressSubscriber gets the result
 * on the main thread. download writes a raw response body to a file. A network interceptor swaps
 * that body for ProgressResponseBody, so each read made while writeFile copies it reports the
 * running byte count to the same subscriber that later gets the file. The instance keeps no state
 * between calls.
 */
package com.elnelia.https;

import com.elnelia.https.listener.DownFileService;
import com.elnelia.https.listener.DownloadProgressListener;
import com.elnelia.https.listener.HttpDownOnNextListener;
import com.elnelia.https.subscriber.ProgressDownSubscriber;
import com.elnelia.https.subscriber.ProgressSubscriber;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>描述：http交互处理类</p>
 * Runs HttpBaseApi requests (io thread, results on the main thread, ended when the api's activity
 * is destroyed) and file downloads with progress.
 */
public class HttpManager {
    /*超时时间（秒）*/
    private static final int DEFAULT_TIMEOUT = 15;
    private static volatile HttpManager INSTANCE;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        // volatile plus the two checks: the first skips the lock once the instance exists, and the
        // second, under the lock, stops two threads that both saw null from each creating one.
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 处理http请求: the reply goes through api.apply and then to new ProgressSubscriber(api), which
     * shows/closes the loading dialog and calls the api's listener.
     */
    public <T> void doHttpDeal(HttpBaseApi<T> api) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // getBaseUrl() must be set before this call, because Retrofit's builder rejects a null or
        // unparsable URL and needs a trailing slash on a URL with a path.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(api.getBaseUrl())
                .build();
        // map(api) comes before observeOn, so apply runs on the io thread and an ApiException for
        // a non-success code reaches the subscriber's onError; unsubscribeOn keeps cancelling the
        // call off the main thread.
        Observable<T> observable = api.getObservable(retrofit)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(api)
                .observeOn(AndroidSchedulers.mainThread());
        RxAppCompatActivity activity = api.getActivity();
        // The activity is held softly and may be null; then the request is tied to no lifecycle
        // and runs to its end.
        if (activity != null) {
            observable = observable.compose(activity.<T>bindUntilEvent(ActivityEvent.DESTROY));
        }
        observable.subscribe(new ProgressSubscriber<>(api));
    }

    /**
     * 下载文件: GETs baseUrl + url into target. The listener gets updateProgress while the bytes are
     * written, then onNext(target) and onComplete, all on the main thread.
     */
    public void download(String baseUrl, String url, HttpDownOnNextListener listener, final File target) {
        // Built first because the same object is both the observer of the written file and the
        // DownloadProgressListener given to ProgressResponseBody.
        final ProgressDownSubscriber<File> subscriber = new ProgressDownSubscriber<>(listener);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(chain -> {
                    okhttp3.Response response = chain.proceed(chain.request());
                    return response.newBuilder().body(new ProgressResponseBody(response.body(), subscriber)).build();
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        retrofit.create(DownFileService.class).download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(body -> writeFile(body, target))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private static File writeFile(ResponseBody body, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        BufferedSink sink = Okio.buffer(Okio.sink(target));
        // The finally closes the file and the response body even when writeAll throws; that
        // IOException then goes through map to the subscriber's onError.
        try {
            sink.writeAll(body.source());
        } finally {
            sink.close();
            body.close();
        }
        return target;
    }

    /**
     * Response body that reports every read to a DownloadProgressListener.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody responseBody;
        private final DownloadProgressListener progressListener;
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody responseBody, DownloadProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Made once and reused, so the running total is not reset and no bytes are stranded in
            // a second buffer.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(progressSource(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source progressSource(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // Example: reads of 8192, 8192 and 100 bytes and then -1 report totals 8192,
                    // 16384, 16484 and 16484, with done true only on the last call.
                    // contentLength() may be -1 when the length is unknown. update runs on the
                    // reading thread, which is the io thread of writeFile.
                    long bytesRead = super.read(sink, byteCount);
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    if (progressListener != null) {
                        progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    }
                    return bytesRead;
                }
            };
        }
    }
}
