package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for BGAQRCode-Android 1.3.x (cn.bingoogolapple:bga-qrcode-core, not served). The camera
 * is a device, so this view opens none: it keeps the camera, spot, scan-rect and flashlight state
 * the calls set. A scanner (or a test) hands a decoded code in through onScanResult(String), which,
 * as in the library, reaches the delegate only while spotting and then stops spotting until
 * startSpot() is called again.
 */
public abstract class QRCodeView extends RelativeLayout {
    protected Delegate mDelegate;
    private boolean mCameraStarted;
    private boolean mSpotAble;
    private boolean mScanRectShown;
    private boolean mFlashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Opens the back camera and starts the preview. */
    public void startCamera() {
        mCameraStarted = true;
    }

    /** Stops spotting, hides the scan rect and releases the camera. */
    public void stopCamera() {
        stopSpotAndHiddenRect();
        mCameraStarted = false;
        mFlashlightOn = false;
    }

    /** Starts the camera if needed and begins looking for codes. */
    public void startSpot() {
        mSpotAble = true;
        startCamera();
    }

    public void stopSpot() {
        mSpotAble = false;
    }

    public void startSpotAndShowRect() {
        startSpot();
        mScanRectShown = true;
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        mScanRectShown = false;
    }

    public void openFlashlight() {
        mFlashlightOn = true;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public boolean isCameraStarted() {
        return mCameraStarted;
    }

    public boolean isSpotting() {
        return mSpotAble;
    }

    public boolean isScanRectShown() {
        return mScanRectShown;
    }

    public boolean isFlashlightOn() {
        return mFlashlightOn;
    }

    /**
     * Where a scanner hands over the text it decoded. Returns whether the delegate was told.
     */
    public boolean onScanResult(String result) {
        if (!mSpotAble || TextUtils.isEmpty(result)) {
            return false;
        }
        mSpotAble = false;
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
        return true;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
