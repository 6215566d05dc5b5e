/*
 * On dialog confirmation, stores the row position in the presenter's selfPosition and sends a
 * shelf request for the id of the item at that position in the view model list.
 */
package app.goods.state;

import com.elnelia.merchant_platform.core.goods.fg.item2.fg.GoodsStatePresenter;
import com.elnelia.merchant_platform.core.goods.fg.item2.fg.GoodsStateView;
import com.elnelia.merchant_platform.widget.dialog.CustomDialog;

public class ShelfConfirmListener implements CustomDialog.ConfirmListener {
    public final GoodsStatePresenter presenter;
    public final int position;

    public ShelfConfirmListener(GoodsStatePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The position is stored before the request is sent, so selfPosition is already set when
        // shelfReq runs.
        presenter.selfPosition = position;
        presenter.shelfReq(presenter.viewModel.getList().get(position).getId());
    }
}
