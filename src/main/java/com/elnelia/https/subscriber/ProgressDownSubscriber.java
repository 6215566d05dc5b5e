/*
 * Forwards a download stream's events and progress to an HttpDownOnNextListener. As an RxJava
 * observer, it passes each item, the error and completion straight through, and drops them when no
 * listener is set. As a DownloadProgressListener, it takes progress on whatever thread calls
 * update and moves it to the Android main thread before calling updateProgress.
 */
package com.elnelia.https.subscriber;

import android.annotation.SuppressLint;

import com.elnelia.https.listener.DownloadProgressListener;
import com.elnelia.https.listener.HttpDownOnNextListener;

import io.reactivex.functions.Consumer;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * <p>描述：有进度条的订阅者</p>
 */
public class ProgressDownSubscriber<T> extends ResourceObserver<T> implements DownloadProgressListener {
    /**
     * Target of every forwarded event; it may be null, and then events are dropped.
     */
    public HttpDownOnNextListener mSubscriberOnNextListener;

    public ProgressDownSubscriber(HttpDownOnNextListener listener) {
        this.mSubscriberOnNextListener = listener;
    }

    @Override
    public void onComplete() {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, hence the lint suppression; the one-item
     * stream ends on its own.
     */
    @SuppressLint("CheckResult")
    @Override
    public void update(long bytesRead, final long contentLength, boolean done) {
        if (mSubscriberOnNextListener != null) {
            // Progress is re-emitted so updateProgress runs on the AndroidSchedulers.mainThread() scheduler rather than
            // on the thread calling update.
            Observable.just(bytesRead)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long long1) throws Exception {
                            // Checked again because the public field can change between scheduling
                            // and delivery on the main thread.
                            if (mSubscriberOnNextListener != null) {
                                mSubscriberOnNextListener.updateProgress(long1, contentLength);
                            }
                        }
                    });
        }
    }
}
