/*
 * Callbacks for a download: each emitted item, an error, progress as read and total lengths, and
 * completion.
 */
package com.elnelia.https.listener;

/**
 * <p>描述：下载回调</p>
 */
public interface HttpDownOnNextListener<T> {
    void onNext(T t);

    void onError(Throwable e);
  
    void updateProgress(long readLength, long countLength);

    void onComplete();
}
