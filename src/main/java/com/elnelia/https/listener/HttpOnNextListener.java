/*
 * Base request callback in which subclasses must handle results and errors, while the no-argument
 * onError and showErrorDialog are optional hooks.
 */
package com.elnelia.https.listener;

/**
 * <p>描述：请求回调</p>
 */
public abstract class HttpOnNextListener<T> {
    public abstract void onNext(T t);

    public void onError() {
    }

    public void showErrorDialog(String errorString) {

    }

    public abstract void onError(Throwable e);

}
