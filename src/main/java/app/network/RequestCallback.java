package app.network;

import i.c0;

import j.f_2;

/**
 * 请求回调
 */
public class RequestCallback {
    /**
     * Every method is an empty default, so override only the events needed. RetryRequest calls
     * them on the main thread.
     */
    public void onRetry() {
    }

    public void onBytes(f_2 bytes) {
    }

    public void onText(String text) {
    }

    public void onResponse(c0 response) {
    }

    public void onError(Throwable throwable, c0 response) {
    }

    public void onFailure(int code, String reason) {
    }

    public void onClosing(int code, String reason) {
    }
}
