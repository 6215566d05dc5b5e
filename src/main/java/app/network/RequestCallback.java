/*
 * Empty base class; a subclass overrides only the events it needs. RetryRequest calls these on the
 * main thread, sending socket closing to onFailure and the final close to onClosing.
 */
package app.network;

import okhttp3.Response;

import okio.ByteString;

/**
 * 请求回调
 */
public class RequestCallback {
    public void onRetry() {
    }

    public void onBytes(ByteString bytes) {
    }

    public void onText(String text) {
    }

    public void onResponse(Response response) {
    }

    public void onError(Throwable throwable, Response response) {
    }

    public void onFailure(int code, String reason) {
    }

    public void onClosing(int code, String reason) {
    }
}
