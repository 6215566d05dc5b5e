/*
 * Download listener that logs progress, errors and completion, and on success calls the
 * presenter's installApk; it updates no dialog or button.
 */
package app.update;

import com.elnelia.https.listener.HttpDownOnNextListener;
import com.elnelia.merchant_platform.core.MainPresenter;

import com.blankj.utilcode.util.LogUtils;

/**
 * apk文件下载监听
 */
public class InstallApkListener implements HttpDownOnNextListener{
    public final MainPresenter presenter;

    public InstallApkListener(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        LogUtils.d("download", "apk下载成功");
        presenter.installApk();
    }

    @Override
    public void updateProgress(long read, long count) {
        // Progress is logged only as the raw read and count values; no percentage is computed.
        LogUtils.d("download", "apk文件下载进度：read=" + read + ",count=" + count);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("download",e.toString());
        LogUtils.e("download","apk文件下载失败");
    }

    @Override
    public void onComplete() {
        LogUtils.d("download","apk文件结束");
    }
}
