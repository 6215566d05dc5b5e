/*
 * Keeps one OkHttp WebSocket to a fixed URL and reconnects after failures. resume calls
 * retryIfNeeded, which opens a socket through enqueue. responseListener relays socket events to
 * the RequestCallback on the main thread. Its failure path calls scheduleRetry, which posts
 * retryTask, and retryTask calls retryIfNeeded again. The shared state gates every step: 0 or 1
 * blocks new attempts, and onOpen cancels any posted retry and resets the delay.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.NetworkUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.OkHttpClient;

import okio.ByteString;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * websocket请求类
 * 1、连接出错后进行重连（可通过 Builder 关闭自动重连）
 * 2、回调接口在主线程被调用
 * 3、连接成功后，取消等待中的重连
 */
public class RetryRequest {
    public OkHttpClient client;
    public Request request;
    public Lock lock;
    /**
     * Set only in onOpen, to the latest connected socket; the failure and close paths leave it as
     * is.
     */
    public WebSocket call;
    public Handler handler;
    public String url;
    /**
     * Multiplier for the delay in scheduleRetry: 0 right after a successful open, MAX_VALUE before
     * the first one.
     */
    public int retryCount;
    /**
     * State values as set here: -1 when NetworkUtils.isConnected() returned false, 0 while a request is
     * being enqueued, 1 after the response overload of responseListener, and 2 once a retry is
     * posted.
     */
    public int state = -1;
    public boolean autoRetry;
    public RequestCallback callback;
    public boolean paused = false;

    /**
     * Because state starts at -1, the first resume opens the connection; later calls connect only
     * when state is -1 or 2.
     */
    public void resume() {
        paused = false;
        this.retryIfNeeded();
    }

    public static final class Builder {
        public OkHttpClient client;
        public String url;
        public Context context;
        public boolean retryEnabled = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder setRetryEnabled(boolean retryEnabled) {
            this.retryEnabled = retryEnabled;
            return this;
        }

        public RetryRequest build() {
            return new RetryRequest(this);
        }
    }

    public RetryRequest(Builder builder) {
        handler = new Handler(Looper.getMainLooper());
        // With MAX_VALUE, a failure before any open waits the 20 s cap: MAX_VALUE * 10000 far
        // exceeds 20000, and the counter is not incremented.
        retryCount = Integer.MAX_VALUE;
        url = builder.url;
        autoRetry = builder.retryEnabled;
        client = builder.client;
        lock = new ReentrantLock();
    }

    public void setCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized void setState(int state) {
        this.state = state;
    }

    public final void scheduleRetry() {
        // Returns before touching state, so with retries off a failed attempt leaves state at 0
        // and retryIfNeeded then starts nothing.
        if (!autoRetry | paused) return;
        if (!NetworkUtils.isConnected()) {
            setState(-1);
            return;
        }
        setState(2);
        // 等待毫秒数为 retryCount * 10s，按 long 计算
        long time = retryCount * 10000L;
        // After an open resets retryCount to 0, successive failures wait 0 s, 10 s, 20 s, then 20
        // s each time.
        if (time > 20000) time = 20000;//最大时间为20s
        handler.postDelayed(retryTask, time);
        if (retryCount < Integer.MAX_VALUE) retryCount++;
    }

    /**
     * Resetting retryCount to 0 makes the next failure retry with no delay.
     */
    public final void cancelPendingRetry() {
        handler.removeCallbacks(retryTask);
        retryCount = 0;
    }

    /**
     * Runs on the main thread via handler; it notifies the callback first, then reconnects if the
     * network and state allow.
     */
    public Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            if (callback != null) callback.onRetry();
            retryIfNeeded();
        }
    };

    /**
     * Synchronized, so the state check and setting 0 happen together and two callers cannot both
     * enqueue; 0 then holds until onOpen sets 1 or a failure sets 2 or -1.
     */
    public final synchronized void retryIfNeeded() {
        if (!NetworkUtils.isConnected()) {
            setState(-1);
            return;
        }
        int currentState = getState();
        if (currentState != 0 && currentState != 1) {
            setState(0);
            enqueue();
        }
    }

    /**
     * Each handler calls the callback directly when already on the main looper and posts through
     * handler otherwise, so callback methods run on the main thread.
     */
    public WebSocketListener responseListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            call = webSocket;
            // State 1 makes retryIfNeeded skip reconnecting; the close handlers below do not
            // change it.
            setState(1);
            // Drops any retry posted by an earlier failure and resets the delay, so a later
            // failure retries at once.
            cancelRetry();
            if (callback != null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(response);
                        }
                    });
                } else callback.onResponse(response);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            if (callback != null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(code, reason);
                        }
                    });
                } else callback.onFailure(code, reason);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, final ByteString bytes) {
            if (callback != null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onBytes(bytes);
                        }
                    });
                } else callback.onBytes(bytes);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            if (callback != null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onText(text);
                        }
                    });
                } else callback.onText(text);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            if (callback != null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onClosing(code, reason);
                        }
                    });
                } else callback.onClosing(code, reason);
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable throwable, final Response response) {
            // The retry is scheduled before the error reaches the callback.
            scheduleRetry();
            if (callback != null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(throwable, response);
                        }
                    });
                } else callback.onError(throwable, response);
            }
        }
    };

    public final void cancelRetry() {
        cancelPendingRetry();
    }

    public final void enqueue() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.retryOnConnectionFailure(true);
            client = builder.build();
        }
        if (request == null) {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            request = builder.build();
        }
        //close all other coming requests
        client.dispatcher().cancelAll();
        // If the thread is interrupted while waiting for the lock, no socket is opened and state
        // stays 0, so retryIfNeeded will not try again on its own.
        try {
            lock.lockInterruptibly();
            try {
                client.newWebSocket(request, responseListener);
            } finally {
                lock.unlock();
            }
        } catch (InterruptedException ie) {
        }
    }
}
