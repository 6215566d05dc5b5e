/*
 * Drives the counter cashier from the main screen's scan tab. It scans goods codes into a counter
 * order, edits lines, saves and deletes pending orders, and picks goods by category or search. It
 * also covers three ways to pay: showing a pay QR, charging a customer's payment code against an
 * order, and charging a scanned code with a typed amount. The checks read the app's views and the
 * cashier part of the platform state, meaning carts, pending orders, balances and stock.
 */
package com.elnelia.merchant_platform.core.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.scan.create.ScanCreateOrderActivity;
import com.elnelia.merchant_platform.core.scan.edit.ScanEditActivity;
import com.elnelia.merchant_platform.core.scan.goodsList.ScanOrderActivity;
import com.elnelia.merchant_platform.core.scan.none.SanNoneActivity;
import com.elnelia.merchant_platform.core.scan.pre.AdvOrderActivity;
import com.elnelia.merchant_platform.core.scan.success.ScanSuccessActivity;
import com.elnelia.merchant_platform.core.scan.view.ScanQrActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import stub.platform.CashierRoutes;
import stub.platform.GoodsRoutes;
import stub.platform.PlatformState;

/** The scan tab and the counter cashier, from the main screen's scan tab. */
public class CashierJobsTest extends CashierScreens {

    @Test
    public void scanningGoodsOpensTheCounterOrder() {
        PlatformState.Store store = loggedInStore();
        goods(store, "矿泉水", WATER, "2.50", 10);
        ScanFragment scan = scanTab();
        click(scan.ambientLightBtn);
        // The light button toggles: one click turns the flashlight on and a second turns it off.
        assertTrue(scan.zxingview.isFlashlightOn());
        click(scan.ambientLightBtn);
        assertFalse(scan.zxingview.isFlashlightOn());
        // a courier number scanned in order management meanwhile is no order code of the Scan tab's
        start(ScanQrActivity.class).zxingview.onScanResult("SF1234567890");
        ScanCreateOrderActivity order = scanGoods(scan, WATER);
        // One water at 2.50 shows as "¥2.5". The platform cart holds that one line.
        assertEquals("合计：¥2.5", order.totalText.getText().toString());
        assertEquals(1, cashier().cart(store.id).size());
    }

    @Test
    public void aHiddenScanTabScansOnlyWhenShownAgain() {
        loggedInStore();
        ScanFragment scan = scanTab();
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_index);
        // Switching to another tab hides the scan fragment, and its camera must stop.
        waitFor("the scan tab hidden", () -> scan.isHidden() && !scan.zxingview.isCameraStarted());
        // the app comes back to the front on another tab
        backToMain();
        // Coming back to the front while another tab is shown must not restart the camera.
        assertFalse(scan.zxingview.isCameraStarted());
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_scan);
        // Showing the tab again restarts spotting.
        waitFor("the scan tab", () -> scan.isVisible() && scan.zxingview.isSpotting());
    }

    @Test
    public void pendingOrdersShowOnTheScanTabAndReopen() {
        PlatformState.Store store = loggedInStore();
        goods(store, "矿泉水", WATER, "2.50", 10);
        ScanFragment scan = scanTab();
        // With no pending orders, the pending area stays INVISIBLE.
        assertEquals(View.INVISIBLE, scan.unOrderLayout.getVisibility());
        ScanCreateOrderActivity order = scanGoods(scan, WATER);
        click(order.saveBtn);
        waitFor("the save", () -> "保存成功".equals(latestToast()));
        // The order screen is closed and the app returned to main, so the scan tab reloads and
        // shows the saved order.
        order.finish();
        backToMain();
        waitFor("the pending order", () -> scan.unOrderLayout.getVisibility() == View.VISIBLE);
        String orderId = cashier().pending(store.id).get(0).id;
        click(row(scan.unOrderRecycler, 0));
        ScanCreateOrderActivity reopened = follow(main, ScanCreateOrderActivity.class);
        // Tapping the pending row reopens the same order id with its one line and total.
        assertEquals(orderId, reopened.presenter.orderId);
        waitFor("its goods", () -> reopened.goodsRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals("合计：¥2.5", reopened.totalText.getText().toString());
    }

    @Test
    public void buildSaveAndDeleteACounterOrder() {
        PlatformState.Store store = loggedInStore();
        goods(store, "矿泉水", WATER, "2.50", 10);
        // The bread's stock is 1, so a second bread must be refused.
        goods(store, "面包", BREAD, "4.00", 1);
        ScanFragment scan = scanTab();
        scanGoods(scan, WATER).finish();
        ScanCreateOrderActivity order = scanGoods(scan, BREAD);
        RecyclerView lines = order.goodsRecyclerView;
        waitFor("both goods", () -> lines.getAdapter().getItemCount() == 2);
        // 2.50 + 4.00 = 6.5. One more water gives 2×2.50 + 4.00 = 9.0, and one less returns 6.5.
        assertEquals("合计：¥6.5", order.totalText.getText().toString());
        click(row(lines, 0).findViewById(R.id.btn_add));
        waitFor("one more water", () -> "合计：¥9.0".equals(order.totalText.getText().toString()));
        click(row(lines, 0).findViewById(R.id.btn_sub));
        waitFor("one less", () -> "合计：¥6.5".equals(order.totalText.getText().toString()));
        click(row(lines, 1).findViewById(R.id.btn_add));
        waitFor("the stock's limit", () -> "库存不足".equals(latestToast()));
        // Deleting a line needs the confirm dialog. Afterwards only the water remains, at 2.5.
        click(row(lines, 1).findViewById(R.id.delGoodsBtn));
        confirm();
        waitFor("the bread gone", () -> lines.getAdapter().getItemCount() == 1);
        assertEquals("合计：¥2.5", order.totalText.getText().toString());
        click(order.saveBtn);
        waitFor("the saved order", () -> order.unPayRecyclerView.getAdapter().getItemCount() == 1);
        // Saving moves the cart into the pending list. The cart view empties, and the platform
        // holds one pending order.
        assertEquals(0, lines.getAdapter().getItemCount());
        assertEquals(1, cashier().pending(store.id).size());
        // The close button on a pending order also needs confirmation, and deletes it from the
        // platform.
        click(row(order.unPayRecyclerView, 0).findViewById(R.id.orderTotalCloseBtn));
        confirm();
        waitFor("the order deleted", () -> order.unPayRecyclerView.getAdapter().getItemCount() == 0);
        assertTrue(cashier().pending(store.id).isEmpty());
    }

    @Test
    public void afterDeletingTheChosenOrderTheCartIsSavedAsANewOne() {
        PlatformState.Store store = loggedInStore();
        goods(store, "矿泉水", WATER, "2.50", 10);
        click(scanTab().addOrderBtn);
        ScanCreateOrderActivity order = follow(main, ScanCreateOrderActivity.class);
        click(order.storeNameBtn);
        ScanOrderActivity picker = follow(order, ScanOrderActivity.class);
        waitFor("the goods", () -> picker.presenter.goodsAdapter.getData().size() == 1);
        click(row(picker.goodsRecyclerView, 0).findViewById(R.id.addCartBtn));
        waitFor("the cart", () -> cashier().cart(store.id).size() == 1);
        click(picker.saveOrderBtn);
        waitFor("the saved order", () -> picker.unPayRecyclerView.getAdapter().getItemCount() == 1);
        // Tapping the saved order loads its goods into the picker's cart.
        click(row(picker.unPayRecyclerView, 0));
        waitFor("its goods", () -> picker.presenter.viewModel.getListBeans().size() == 1);
        click(row(picker.unPayRecyclerView, 0).findViewById(R.id.deleteBtn));
        confirm();
        waitFor("the order deleted", () -> picker.unPayRecyclerView.getAdapter().getItemCount() == 0);
        // The chosen order has been deleted, so goods added now are saved as one new pending
        // order. The final count is 1, not 2.
        click(row(picker.goodsRecyclerView, 0).findViewById(R.id.addCartBtn));
        waitFor("the cart", () -> cashier().cart(store.id).size() == 1);
        click(picker.saveOrderBtn);
        waitFor("the new order", () -> cashier().pending(store.id).size() == 1);
    }

    @Test
    public void aLineRemovedFromTheChosenOrderLeavesNoOrderChosen() {
        PlatformState.Store store = loggedInStore();
        goods(store, "矿泉水", WATER, "2.50", 10);
        goods(store, "面包", BREAD, "4.00", 5);
        ScanFragment scan = scanTab();
        scanGoods(scan, WATER).finish();
        ScanCreateOrderActivity order = scanGoods(scan, BREAD);
        click(order.saveBtn);
        waitFor("the saved order", () -> order.unPayRecyclerView.getAdapter().getItemCount() == 1);
        // the counter order: the chosen order loses a line, the empty cart shows, and a save has nothing to take
        click(row(order.unPayRecyclerView, 0));
        // The chosen order has two lines. Deleting one leaves the cart view empty rather than
        // showing the order's remaining line.
        waitFor("its goods", () -> order.goodsRecyclerView.getAdapter().getItemCount() == 2);
        click(row(order.goodsRecyclerView, 1).findViewById(R.id.delGoodsBtn));
        confirm();
        waitFor("the cart shown", () -> order.goodsRecyclerView.getAdapter().getItemCount() == 0);
        click(order.saveBtn);
        waitFor("the refusal", () -> "还没有选择商品".equals(latestToast()));
        // the goods picker: the same with the order's last line
        click(order.storeNameBtn);
        ScanOrderActivity picker = follow(order, ScanOrderActivity.class);
        waitFor("the pending order", () -> picker.unPayRecyclerView.getAdapter().getItemCount() == 1);
        click(row(picker.unPayRecyclerView, 0));
        waitFor("its goods", () -> picker.presenter.viewModel.getListBeans().size() == 1);
        click(picker.checkedBtn);
        click(row(picker.presenter.cartPopup.getRecyclerView(), 0).findViewById(R.id.rightDeleteBtn));
        confirm();
        waitFor("the cart shown", () -> picker.presenter.viewModel.getListBeans().isEmpty());
        // The toast is reset because the same refusal was toasted above, and without the reset the
        // wait below would pass at once.
        ShadowToast.reset();
        click(picker.saveOrderBtn);
        waitFor("the refusal", () -> "还没有选择商品".equals(latestToast()));
    }

    @Test
    public void goodsPickedWhileAnOrderIsChosenAreSavedAsANewOrder() {
        PlatformState.Store store = loggedInStore();
        goods(store, "矿泉水", WATER, "2.50", 10);
        goods(store, "面包", BREAD, "4.00", 5);
        ScanCreateOrderActivity order = scanGoods(scanTab(), WATER);
        click(order.saveBtn);
        waitFor("the saved order", () -> order.unPayRecyclerView.getAdapter().getItemCount() == 1);
        click(order.storeNameBtn);
        ScanOrderActivity picker = follow(order, ScanOrderActivity.class);
        waitFor("the goods", () -> picker.presenter.goodsAdapter.getData().size() == 2);
        waitFor("the pending order", () -> picker.unPayRecyclerView.getAdapter().getItemCount() == 1);
        // a cleared cart shows empty: a save has nothing to take
        click(row(picker.unPayRecyclerView, 0));
        waitFor("its goods", () -> picker.presenter.viewModel.getListBeans().size() == 1);
        click(picker.checkedBtn);
        click(picker.presenter.cartPopup.getClearBtn());
        confirm();
        // Clearing closes the cart popup and empties the cart view. A save then has nothing to
        // take.
        waitFor("the cart cleared", () -> !picker.presenter.cartPopup.isShowing()
                && picker.presenter.viewModel.getListBeans().isEmpty());
        click(picker.saveOrderBtn);
        waitFor("the refusal", () -> "还没有选择商品".equals(latestToast()));
        // goods put into the cart are saved as a new order
        click(row(picker.unPayRecyclerView, 0));
        waitFor("its goods", () -> picker.presenter.viewModel.getListBeans().size() == 1);
        click(row(picker.goodsRecyclerView, 0).findViewById(R.id.addCartBtn));
        // Only the newly added bread is in the cart, not the chosen order's water. Saving gives a
        // second pending order.
        waitFor("the cart", () -> picker.presenter.viewModel.getListBeans().size() == 1
                && "面包".equals(picker.presenter.viewModel.getListBeans().get(0).getGoods_name()));
        click(picker.saveOrderBtn);
        waitFor("the new order", () -> cashier().pending(store.id).size() == 2);
    }

    @Test
    public void pickStoreGoodsIntoTheCart() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Category drinks = state.area(GoodsRoutes.State.class).addCategory(store.id, "饮料");
        // Only the water is put in the drinks category. The bread has no category.
        goods(store, "矿泉水", WATER, "2.50", 10).classifyId = drinks.id;
        goods(store, "面包", BREAD, "4.00", 5);
        click(scanTab().addOrderBtn);
        ScanCreateOrderActivity order = follow(main, ScanCreateOrderActivity.class);
        click(order.storeNameBtn);
        ScanOrderActivity picker = follow(order, ScanOrderActivity.class);
        waitFor("the goods", () -> picker.presenter.goodsAdapter.getData().size() == 2);
        // The category list has three rows, with "全部" selected first. "饮料" is at row 2.
        assertEquals(3, picker.categoryRecyclerView.getAdapter().getItemCount());
        assertEquals("全部", picker.categoryNameT.getText().toString());
        click(row(picker.categoryRecyclerView, 2));
        waitFor("the drinks", () -> "饮料".equals(picker.categoryNameT.getText().toString()));
        assertEquals("矿泉水", picker.presenter.goodsAdapter.getData().get(0).getGoods_name());
        type(picker.searchEditBtn, "面包");
        // Searching resets the category label to "全部" and leaves only the bread.
        waitFor("the search", () -> "全部".equals(picker.categoryNameT.getText().toString()));
        assertEquals(1, picker.presenter.goodsAdapter.getData().size());
        click(row(picker.goodsRecyclerView, 0).findViewById(R.id.addCartBtn));
        // the total shows once the goods have flown into the cart
        waitFor("the total", () -> {
            // Each poll advances the main looper by 200ms, so the add-to-cart animation can finish
            // before the total is read. One bread shows "¥4.0".
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return "合计：¥4.0".equals(picker.totalOrderText.getText().toString());
        });
        assertEquals(1, cashier().cart(store.id).size());
        click(picker.checkedBtn);
        assertTrue(picker.presenter.cartPopup.isShowing());
        assertEquals(1, picker.presenter.cartPopup.getRecyclerView().getAdapter().getItemCount());
        click(picker.presenter.cartPopup.getClearBtn());
        confirm();
        waitFor("the cart cleared", () -> !picker.presenter.cartPopup.isShowing());
        assertTrue(cashier().cart(store.id).isEmpty());
    }

    @Test
    public void payByShowingAPayQr() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Goods water = goods(store, "矿泉水", WATER, "2.50", 10);
        ScanFragment scan = scanTab();
        // The store must have exactly one open socket before the order is made. The QR dialog
        // closes only after the platform reports the payment.
        waitFor("the payment socket", () -> state.openSockets(store.id) == 1);
        ScanCreateOrderActivity order = scanGoods(scan, WATER);
        click(order.storeNameBtn);
        ScanOrderActivity picker = follow(order, ScanOrderActivity.class);
        waitFor("the cart", () -> picker.presenter.viewModel.getListBeans().size() == 1);
        click(picker.checkedBtn);
        // The total in the cart popup opens the pay choice. Alipay is chosen, then confirmed with
        // the button in the same dialog.
        click(picker.presenter.cartPopup.getTotalOrderText());
        View alipay = dialogButton(R.id.aliPay);
        click(alipay);
        click(alipay.getRootView().findViewById(R.id.confirmBtn));
        waitFor("the pay QR", () -> picker.presenter.scanQrDialog != null && picker.presenter.scanQrDialog.dialog.isShowing());
        assertFalse(picker.presenter.cartPopup.isShowing());
        // The order exists as pending until it is paid. Its id is used to pay its QR as a customer
        // would.
        String orderId = cashier().pending(store.id).get(0).id;
        // the customer's payment app pays the QR
        cashier().payByQr(cashier().payQr(orderId));
        waitFor("the QR closed", () -> !picker.presenter.scanQrDialog.dialog.isShowing());
        follow(main, ScanSuccessActivity.class);
        assertEquals(CashierRoutes.ALIPAY, cashier().order(orderId).payType);
        // compareTo ignores scale, so 2.5 and 2.50 are equal. Paying adds 2.50 to the balance,
        // takes the stock from 10 to 9, and clears the pending order.
        assertEquals(0, new BigDecimal("2.50").compareTo(balance(store)));
        assertEquals(9, water.stock());
        assertTrue(cashier().pending(store.id).isEmpty());
    }

    @Test
    public void chargeTheCustomersPaymentCode() {
        PlatformState.Store store = loggedInStore();
        goods(store, "矿泉水", WATER, "2.50", 10);
        ScanFragment scan = scanTab();
        waitFor("the payment socket", () -> state.openSockets(store.id) == 1);
        ScanCreateOrderActivity order = scanGoods(scan, WATER);
        click(order.confirmBtn);
        AdvOrderActivity confirm = follow(order, AdvOrderActivity.class);
        waitFor("the order", () -> "¥2.5".equals(confirm.valueText.getText().toString()));
        assertEquals(1, confirm.recyclerView.getAdapter().getItemCount());
        click(confirm.payBtn);
        // Pay finishes both the confirm screen and the order screen. It hands the pending order's
        // code to the scan tab, which then waits for a payment code.
        assertTrue(confirm.isFinishing() && order.isFinishing());
        assertEquals(cashier().pending(store.id).get(0).code, scan.presenter.orderCode);
        scan.zxingview.onScanResult(cashier().paymentCode(CashierRoutes.WECHAT));
        follow(main, ScanSuccessActivity.class);
        // Charging the scanned WeChat code uses up the order code, so the scan tab's order code
        // returns to null.
        waitFor("the order code used", () -> scan.presenter.orderCode == null);
        assertEquals(0, new BigDecimal("2.50").compareTo(balance(store)));
        assertTrue(cashier().pending(store.id).isEmpty());
    }

    @Test
    public void enterTheAmountForAScannedPaymentCode() {
        PlatformState.Store store = loggedInStore();
        ScanFragment scan = scanTab();
        // With no order code waiting, a scanned payment code opens the amount screen. The typed
        // 12.5 is charged as 12.50.
        scan.zxingview.onScanResult(cashier().paymentCode(CashierRoutes.WECHAT));
        ScanEditActivity edit = follow(main, ScanEditActivity.class);
        type(edit.moneyEdit, "12.5");
        click(edit.confirmBtn);
        waitFor("the payment", edit::isFinishing);
        assertEquals(0, new BigDecimal("12.50").compareTo(balance(store)));
    }

    @Test
    public void anUnknownCodeShowsNothingFound() {
        loggedInStore();
        ScanFragment scan = scanTab();
        scan.zxingview.onScanResult("no-such-code");
        // A code that is neither goods nor a payment code opens the nothing-found screen. Its back
        // button finishes it.
        SanNoneActivity none = follow(main, SanNoneActivity.class);
        assertEquals("扫码详情", none.titleNameText.getText().toString());
        click(none.backImgBtn);
        assertTrue(none.isFinishing());
    }
}
