/*
 * Shows a loading indicator with an optional message and relays cancellation. create inflates
 * dialog_loading_layout into an undimmed Dialog with a transparent window background and caches
 * the message view. show sets the text, hiding the view when the text is empty, then sets
 * cancelability and a CancelListenerWrapper and displays the dialog if it is not already showing.
 * show changes no window unless create has run. The wrapper drops its listener once the dialog
 * window detaches, so a later cancel reaches nobody.
 */
package app.ui.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Objects;

import com.elnelia.merchant_platform.R;

public class LoadingDialog {

    public Dialog dialog;
    public TextView messageView;

    public LoadingDialog create(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_loading_layout, null);
        // The WeakReference is read back at once while the layout still holds the view, so
        // messageView ends up a plain strong reference.
        WeakReference<TextView> reference = new WeakReference<>(layout.findViewById(R.id.tvLoadTilte));
        messageView = reference.get();

        dialog = new Dialog(context);
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.getDecorView().setBackground(null);
        }
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * listenerWrapper must be non-null once create has run, since observeWindowAttach is called on
     * it without a check.
     */
    public LoadingDialog show(boolean cancelable, String message, CancelListenerWrapper listenerWrapper) {
        if (messageView == null && dialog != null) {
            messageView = dialog.findViewById(R.id.tvLoadTilte);
        }
        if (messageView != null) {
            messageView.setText(message);
            if (TextUtils.isEmpty(message)) {
                messageView.setVisibility(View.GONE);
            } else {
                messageView.setVisibility(View.VISIBLE);
            }
        }
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(listenerWrapper);
            listenerWrapper.observeWindowAttach(dialog);
            // An already open dialog is not shown again, but its message, cancelable flag and
            // cancel listener are still updated.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        return this;
    }


    public void dismiss() {
        if (dialog != null) {
            // dialog is kept, so it can still be shown; show then finds the text view again.
            messageView = null;
            dialog.dismiss();
        }
    }

    /**
     * 包装 DialogInterface.OnCancelListener，Dialog 窗口 detach 后释放回调，避免内存泄漏
     */
    public static class CancelListenerWrapper implements DialogInterface.OnCancelListener {

        /**
         * Cleared on window detach; onCancel then does nothing.
         */
        public DialogInterface.OnCancelListener listener;

        public CancelListenerWrapper(DialogInterface.OnCancelListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            if (listener != null) {
                listener.onCancel(dialog);
            }
        }

        public static CancelListenerWrapper of(DialogInterface.OnCancelListener listener) {
            return new CancelListenerWrapper(listener);
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        public void observeWindowAttach(final Dialog dialog) {
            // Requires the dialog to have a window; requireNonNull throws otherwise.
            Objects.requireNonNull(dialog.getWindow()).getDecorView()
                    .getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
                @Override
                public void onWindowAttached() {

                }

                @Override
                public void onWindowDetached() {
                    // After detach the listener stays null, so reusing the same wrapper in a later
                    // show delivers no cancel; the attach listener also removes itself here.
                    listener = null;
                    dialog.getWindow().getDecorView().getViewTreeObserver()
                            .removeOnWindowAttachListener(this);
                }
            });
        }
    }
}
