/*
 * Runs when a delete dialog is confirmed: it finds the order at the stored position in the
 * presenter's order list and sends its id to delReq.
 */
package app.scan.goods;

import com.elnelia.merchant_platform.core.scan.goodsList.ScanOrderPresenter;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;

public class ScanOrderDeleteCallback implements CustomDialog.ConfirmListener {

    public final ScanOrderPresenter presenter;
    public final int position;

    public ScanOrderDeleteCallback(ScanOrderPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The lookup happens at confirm time, so the current list content decides which order is
        // targeted.
        presenter.delReq(presenter.viewModel.getOrderListBeans().get(position).getId());
    }
}
