/*
 * Drives the cashier screens from the scan tab that CashierScreens opens, and checks each outcome
 * against the order and cashier state the routes keep. Each test logs a store in first. Codes are
 * fed straight into the scanner view's onScanResult rather than through the camera, and the test
 * follows the activities the main screen starts. For order codes, started reads the next intent
 * without launching it, so the routing can be checked by the target class and the orderId extra
 * alone.
 */
package com.elnelia.merchant_platform.core.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elnelia.merchant_platform.core.goods.order.offline.detail.OffLineOrderDetailActivity;
import com.elnelia.merchant_platform.core.goods.order.online.detail.OrderDetailActivity;
import com.elnelia.merchant_platform.core.scan.create.ScanCreateOrderActivity;
import com.elnelia.merchant_platform.core.scan.edit.ScanEditActivity;
import com.elnelia.merchant_platform.core.scan.goodsList.ScanOrderActivity;
import com.elnelia.merchant_platform.core.scan.none.SanNoneActivity;
import com.elnelia.merchant_platform.core.scan.pre.AdvOrderActivity;
import com.elnelia.merchant_platform.core.scan.success.ScanSuccessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stub.platform.CashierRoutes;
import stub.platform.OrderRoutes;
import stub.platform.PlatformState;

/** The rules the cashier rests on: what a scanned code leads to, an empty cart, refused payments. */
public class CashierRulesTest extends CashierScreens {

    /** The activity the app starts next, without starting it. */
    Intent started() {
        // A one-slot array lets the lambda given to waitFor hand back the intent it found, since a
        // lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call yields a
        // later start; polling until it is non-null covers starts posted to the looper after the
        // scan.
        waitFor("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void scannedOrderCodesOpenTheirOrders() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.State orders = state.area(OrderRoutes.State.class);
        OrderRoutes.Item item = new OrderRoutes.Item("矿泉水", "500ml", "2.50", 1, "g.png");
        OrderRoutes.Order online = orders.placeOnlineOrder(store.id, "买家", "a.png", "张三", "13900000000", "北京市", "0", item);
        OrderRoutes.Order city = orders.placeCityOrder(store.id, "买家", "a.png", "13900000000", OrderRoutes.SELF_PICKUP, "", item);
        ScanFragment scan = scanTab();
        // An online order's code opens the online order detail, keyed by the order's id.
        scan.zxingview.onScanResult(online.code);
        Intent detail = started();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(online.id, detail.getStringExtra("orderId"));
        // The main screen is brought back to the foreground before the second code is fed in, or
        // the second start could not be told apart from the first.
        backToMain();
        // A self-pickup city order is matched by its uuidCode rather than its code, and opens the
        // offline order detail instead.
        scan.zxingview.onScanResult(city.uuidCode);
        Intent pickup = started();
        assertEquals(OffLineOrderDetailActivity.class.getName(), pickup.getComponent().getClassName());
        assertEquals(city.id, pickup.getStringExtra("orderId"));
    }

    @Test
    public void anEmptyCartMakesNoOrder() {
        PlatformState.Store store = loggedInStore();
        click(scanTab().addOrderBtn);
        ScanCreateOrderActivity order = follow(main, ScanCreateOrderActivity.class);
        // Saving with an empty cart is refused with a toast; waitFor polls until that toast shows.
        click(order.saveBtn);
        waitFor("the refusal", () -> "还没有选择商品".equals(latestToast()));
        click(order.storeNameBtn);
        ScanOrderActivity picker = follow(order, ScanOrderActivity.class);
        // The picker's refusal has the same text as the earlier one, so toasts are reset to make
        // the next assertion see only the picker's.
        ShadowToast.reset();
        click(picker.checkedBtn);
        assertEquals("还没有选择商品", latestToast());
        // Leaving the picker, and then confirming the order, both close their screens even with
        // nothing chosen.
        click(picker.scanGetBtn);
        assertTrue(picker.isFinishing());
        click(order.confirmBtn);
        assertTrue(order.isFinishing());
        // Neither path left a pending order for the store.
        assertTrue(cashier().pending(store.id).isEmpty());
    }

    @Test
    public void onlyAValidPaymentCodePays() {
        PlatformState.Store store = loggedInStore();
        goods(store, "矿泉水", WATER, "2.50", 10);
        ScanFragment scan = scanTab();
        // a counter order confirmed for the customer's payment code: a goods code there is not one
        ScanCreateOrderActivity order = scanGoods(scan, WATER);
        click(order.confirmBtn);
        click(follow(order, AdvOrderActivity.class).payBtn);
        // Scanning the goods code while the order waits for a payment code leads to the none
        // screen and pays nothing.
        scan.zxingview.onScanResult(WATER);
        follow(main, SanNoneActivity.class);
        // A fresh Alipay payment code from the cashier state pays the waiting order.
        String code = cashier().paymentCode(CashierRoutes.ALIPAY);
        scan.zxingview.onScanResult(code);
        follow(main, ScanSuccessActivity.class);
        // The presenter drops the order code once it is spent, so the scans that follow are not
        // tied to this order.
        waitFor("the order code used", () -> scan.presenter.orderCode == null);
        assertTrue(cashier().pending(store.id).isEmpty());
        backToMain();
        // an amount entered for a payment code: a wrong amount, then a code used meanwhile
        String second = cashier().paymentCode(CashierRoutes.WECHAT);
        // With no order code held, a payment code opens the amount entry screen instead.
        scan.zxingview.onScanResult(second);
        ScanEditActivity first = follow(main, ScanEditActivity.class);
        // Confirming with no amount typed is refused with a toast.
        click(first.confirmBtn);
        waitFor("the refusal", () -> "请输入正确的金额".equals(latestToast()));
        // The same WeChat code is scanned again while the first entry screen is still open, giving
        // a second screen for it.
        scan.zxingview.onScanResult(second);
        ScanEditActivity other = follow(main, ScanEditActivity.class);
        type(other.moneyEdit, "5");
        click(other.confirmBtn);
        // The second screen pays 5 with the code and closes.
        waitFor("the other payment", other::isFinishing);
        follow(main, ScanSuccessActivity.class);
        // The first screen now tries the same code, already used, and lands on the none screen.
        type(first.moneyEdit, "3");
        click(first.confirmBtn);
        follow(first, SanNoneActivity.class);
        // Balance traced: 2.50 from the paid water order plus 5 from the second screen gives 7.50;
        // the refused 3 adds nothing, and compareTo ignores scale.
        assertEquals(0, new BigDecimal("7.50").compareTo(balance(store)));
    }
}
