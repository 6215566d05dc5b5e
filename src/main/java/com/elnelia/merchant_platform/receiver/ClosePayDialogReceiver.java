package com.elnelia.merchant_platform.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 支付结果的广播接收: MainPresenter broadcasts "Android.intent.action.BROAD_BIND_manager" when a
 * payment arrives; the cashier screens register this receiver for it and close their payment QR
 * dialog in onClose.
 */
public class ClosePayDialogReceiver extends BroadcastReceiver {
    private final CloseListener listener;

    public ClosePayDialogReceiver(CloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onClose();
        }
    }

    public interface CloseListener {
        void onClose();
    }
}
