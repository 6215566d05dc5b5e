/*
 * Runs when a delete dialog is confirmed: it reads the order at the stored position in the
 * presenter's order list and passes that order's id to delReq.
 */
package app.scan.create.dialog;

import com.elnelia.merchant_platform.core.scan.create.ScanCreateOrderPresenter;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;

public class ScanCreateOrderDeleteCallback implements CustomDialog.ConfirmListener {

    public final ScanCreateOrderPresenter presenter;
    public final int position;

    public ScanCreateOrderDeleteCallback(ScanCreateOrderPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The position is read against the list as it is at confirm time, not when the dialog
        // opened.
        presenter.delReq(presenter.viewModel.getOrderListBeans().get(position).getId());
    }
}
