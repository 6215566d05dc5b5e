/*
 * Callbacks that report whether loading the given page number succeeded or failed.
 */
package app.http;

public interface NetStateListener {
     void onSuccess(int pageNo);
     void onError(int pageNo);
}
