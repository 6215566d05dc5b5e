/*
 * Reports an APK download on the dialog's update button. Progress shows as a percentage label and
 * failure as a failure label. Success relabels and enables the button, then calls the presenter's
 * installApk. Every button change is null-checked, so a dialog without a button only logs.
 */
package app.update;

import android.annotation.SuppressLint;

import com.elnelia.https.listener.HttpDownOnNextListener;
import com.elnelia.merchant_platform.core.MainPresenter;
import com.elnelia.merchant_platform.widget.dialog.VersionFoceUpdateDialog;

import com.blankj.utilcode.util.LogUtils;

/**
 * apk文件下载监听
 */
public class ApkDownloadListener implements HttpDownOnNextListener {
    public final MainPresenter presenter;
    public final VersionFoceUpdateDialog dialog;

    public ApkDownloadListener(MainPresenter presenter, VersionFoceUpdateDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object o) {
        LogUtils.d("download", "apk下载成功");
        // The text and enabled state are set before installApk is called, so the button is usable
        // again by the time installation starts.
        if (dialog.getUpdateButton() != null) {
            dialog.getUpdateButton().setText("马上体验");
        }
        if (dialog.getUpdateButton() != null) {
            dialog.getUpdateButton().setEnabled(true);
        }
        presenter.installApk();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void updateProgress(long read, long count) {
        LogUtils.d("download", "apk文件下载进度：read=" + read + ",count=" + count);
        // read/count is scaled to 0–100 and truncated, so 512 of 2048 gives 25. With count 0 the
        // float division gives NaN or infinity, which the int cast turns into 0 or
        // Integer.MAX_VALUE.
        int progress = (int) ((float) read / count * 100.0F);
        if (dialog.getUpdateButton() != null) {
            dialog.getUpdateButton().setText("下载中…（" + progress + "%）");
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("download", "apk文件下载失败");
        LogUtils.e("loaddown", e.toString());
        if (dialog.getUpdateButton() != null) {
            dialog.getUpdateButton().setText("下载失败");
        }
    }

    @Override
    public void onComplete() {
        LogUtils.d("download", "apk文件结束");
    }
}
