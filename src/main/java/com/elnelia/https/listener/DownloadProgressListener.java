/*
 * Callback that receives download progress as bytes read against total length, plus a completion
 * flag.
 */
package com.elnelia.https.listener;

/**
 * <p>描述：下载接口</p>
 */
public interface DownloadProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
