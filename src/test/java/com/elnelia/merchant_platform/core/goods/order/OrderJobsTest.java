/*
 * Drives the order and after-sale screens end to end. Each test seeds orders for a logged-in store
 * through orders(), moves through the app by clicks, typed text and injected scan results, then
 * checks both the screen text and the stored order, message or after-sale record. Lists fill
 * asynchronously, so tests wait on adapter sizes or view texts before reading rows. In these tests
 * an online order's code opens OrderDetailActivity, and a same-city order's uuidCode opens
 * OffLineOrderDetailActivity.
 */
package com.elnelia.merchant_platform.core.goods.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.goods.order.fg.OrderItemFragment;
import com.elnelia.merchant_platform.core.goods.order.logisitics.LogisticsActivity;
import com.elnelia.merchant_platform.core.goods.order.offline.OfflineFragment;
import com.elnelia.merchant_platform.core.goods.order.offline.detail.OffLineOrderDetailActivity;
import com.elnelia.merchant_platform.core.goods.order.online.OnlineFragment;
import com.elnelia.merchant_platform.core.goods.order.online.detail.OrderDetailActivity;
import com.elnelia.merchant_platform.core.my.MyFragment;
import com.elnelia.merchant_platform.core.postSale.PostSaleActivity;
import com.elnelia.merchant_platform.core.postSale.detail.PostSaleDetailActivity;
import com.elnelia.merchant_platform.core.postSale.fg.PostSaleFragment;
import com.elnelia.merchant_platform.core.scan.view.ScanQrActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.platform.OrderRoutes;
import stub.platform.PlatformState;

/** Orders and after-sales: order management's online and same-city tabs, their details, the after-sale list. */
public class OrderJobsTest extends OrderScreens {

    /**
     * The same-city to-pick-up tab's scan button also accepts an online order's code and routes it
     * to the online detail screen, whose status reads "卖家未发货" for the order from paid().
     */
    @Test
    public void orderManagementOpensFromMyTabAndRoutesAScannedOrderCode() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.Order order = paid(store, "苹果");
        MyFragment my = myTab(store);
        click(my.orderView);
        OrderActivity page = next(OrderActivity.class);
        assertNotNull(withText(page.magicIndicator, "网购订单"));
        click(withText(page.magicIndicator, "同城订单"));
        assertEquals(1, page.viewPager.getCurrentItem());
        // tab() is applied twice: first to the outer pager's page at index 1 (the "同城订单" group),
        // then to that group's inner pager at index 0, the to-pick-up list.
        OfflineFragment toPickUp = tab(((OrderItemFragment) tab(page.viewPager, 1)).viewPager, 0);
        click(toPickUp.button3);
        // The scan result goes straight into the scanner view's callback, so no camera is
        // involved; shown() then checks the detail against the order.
        next(ScanQrActivity.class).zxingview.onScanResult(order.code);
        OrderDetailActivity detail = shown(next(OrderDetailActivity.class), order);
        assertEquals("卖家未发货", detail.orderStatusText.getText().toString());
    }

    /**
     * Three orders are seeded, and one is backdated so the date filter can tell it apart from the
     * others.
     */
    @Test
    public void onlineOrdersListByStatusSearchAndDate() {
        PlatformState.Store store = loggedInStore();
        unpaid(store, "苹果");
        paid(store, "香蕉");
        OrderRoutes.Order old = paid(store, "香梨");
        // createTime is changed while holding state's monitor, so the write cannot interleave with
        // any other code that synchronizes on state.
        synchronized (state) {
            old.createTime = "2020-01-02 10:00:00";
        }
        OrderItemFragment online = tab(orderManagement().viewPager, 0);
        OnlineFragment all = tab(online.viewPager, 0);
        waitFor("all orders", () -> all.presenter.adapter.getData().size() == 3);
        assertEquals("共3条", all.presenter.numberText.getText().toString());
        assertEquals("订单暂未发货", text(orderRow(all.recyclerView, 0), R.id.state));

        click(withText(online.magicIndicator, "未付款"));
        // Selecting "未付款" moves the inner pager to index 1. Only the order from unpaid() is listed
        // there, and its row totals 2 items at 25.00, the same total the detail screen shows as
        // ¥25.0 in changeAnUnpaidOrdersPriceAndAddress.
        OnlineFragment unpaidTab = tab(online.viewPager, 1);
        waitFor("unpaid orders", () -> unpaidTab.presenter.adapter.getData().size() == 1);
        View row = orderRow(unpaidTab.recyclerView, 0);
        assertEquals("订单暂未付款", text(row, R.id.state));
        assertEquals("共计2件商品，合计：25.00", text(row, R.id.count_text));

        // The search stays in force when the date filter is confirmed. "香" matches 香蕉 and 香梨,
        // giving 共2条. Confirming the picker without moving it then drops 香梨, whose createTime is
        // in 2020, leaving only 香蕉 and 共1条.
        type(all.presenter.headerView.findViewById(R.id.search_content_edit), "香");
        waitFor("search", () -> "共2条".equals(all.presenter.numberText.getText().toString()));
        click(all.presenter.timeBtn);
        assertTrue(all.presenter.pickerView.isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.timerPicker_ok));
        waitFor("today's orders", () -> "共1条".equals(all.presenter.numberText.getText().toString()));
        assertEquals("香蕉", all.presenter.adapter.getData().get(0).getItem().get(0).getSp_name());
    }

    @Test
    public void shipAnOrderWithAScannedCourierNumber() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.Order order = paid(store, "苹果");
        OnlineFragment unshipped = tab(((OrderItemFragment) tab(orderManagement().viewPager, 0)).viewPager, 0);
        click(orderRow(unshipped.recyclerView, 0));
        OrderDetailActivity detail = shown(next(OrderDetailActivity.class), order);
        assertEquals("立即发货", detail.button1.getText().toString());
        click(detail.button1);
        // The postage dialog's scan button opens the scanner over the detail screen. covered()
        // runs the scan while the detail is covered, and the scanned number must reach
        // postageNoEdit before the dialog is confirmed.
        click(detail.presenter.postageCheckDialog.viewHolder.scanBtn);
        covered(detail, () -> next(ScanQrActivity.class).zxingview.onScanResult("SF1234567890"));
        assertEquals("SF1234567890", detail.presenter.postageCheckDialog.viewHolder.postageNoEdit.getText().toString());
        click(detail.presenter.postageCheckDialog.viewHolder.confirmBtn);
        // After the status changes, the courier, number and orderText6 lines are checked. The
        // stored state must also be SHIPPED, so the test fails if only the screen changes.
        waitFor("shipped", () -> "买家已发货".equals(detail.orderStatusText.getText().toString()));
        assertEquals("配送：顺丰速运", detail.orderText2.getText().toString());
        assertEquals("快递单号：SF1234567890", detail.orderText3.getText().toString());
        assertEquals(View.VISIBLE, detail.orderText6.getVisibility());
        assertEquals(OrderRoutes.SHIPPED, orders().order(order.id).state);
    }

    @Test
    public void changeAnUnpaidOrdersPriceAndAddress() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.Order order = unpaid(store, "苹果");
        OrderDetailActivity detail = shown(open(OrderDetailActivity.class, order.id), order);
        // Price formats differ by place. The detail shows ¥25.0 and the edit field shows 25.00.
        // After 19.9 is typed, the detail shows ¥19.9, while the stored BigDecimal total prints
        // 19.90 through toPlainString.
        assertEquals("¥25.0", detail.goodsTextValue4.getText().toString());
        click(detail.button2);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("25.00", ((TextView) edit.findViewById(R.id.et_sumprice)).getText().toString());
        type(edit.findViewById(R.id.et_sumprice), "19.9");
        // Price and address are edited in the same dialog, and one confirm saves both.
        type(edit.findViewById(R.id.et_address), "北京市东城区交道口街道8号");
        click(edit.findViewById(R.id.confirm));
        waitFor("new price", () -> "¥19.9".equals(detail.goodsTextValue4.getText().toString()));
        assertEquals("北京市东城区交道口街道8号", detail.addressText.getText().toString());
        assertEquals("19.90", orders().order(order.id).totalPrice.toPlainString());
    }

    @Test
    public void remindTheBuyerToPay() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.Order order = unpaid(store, "苹果");
        OrderDetailActivity detail = shown(open(OrderDetailActivity.class, order.id), order);
        assertEquals("提醒付款", detail.button1.getText().toString());
        click(detail.button1);
        // A reminder is stored as one message of type 1 on the order. The "操作成功" toast is awaited
        // on its own after the message is stored.
        waitFor("reminder", () -> orders().messages(order.id).size() == 1);
        assertEquals(1, orders().messages(order.id).get(0).type);
        waitFor("its toast", () -> "操作成功".equals(latestToast()));
    }

    @Test
    public void replyToARefundReason() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.Order order = paid(store, "苹果");
        orders().requestAfterSale(order.id, OrderRoutes.REFUND, "不想要了");
        OrderDetailActivity detail = shown(open(OrderDetailActivity.class, order.id), order);
        assertEquals("退款申请中", detail.orderStatusText.getText().toString());
        // The refund reason appears in the first child of contentFrame, as a label and content
        // pair. Its callback button opens leaveMsgDialog.
        View panel = detail.contentFrame.getChildAt(0);
        assertEquals("退货理由", text(panel, R.id.type_name_text));
        assertEquals("不想要了", text(panel, R.id.type_content_text));
        click(panel.findViewById(R.id.callback_btn));
        assertTrue(detail.presenter.leaveMsgDialog.isShowing());
        type(detail.presenter.leaveMsgDialog.input, "已为您退款");
        click(detail.presenter.leaveMsgDialog.findViewById(R.id.tv_goods_commit));
        waitFor("reply", () -> orders().messages(order.id).size() == 1);
        // A reply is stored as a message of type 3, unlike the reminder's type 1, and the typed
        // text becomes its content.
        assertEquals(3, orders().messages(order.id).get(0).type);
        assertEquals("已为您退款", orders().messages(order.id).get(0).content);
    }

    /**
     * On a shipped order with a return request, button2 reads "拒绝" and button1 is tapped instead.
     * The status then reads "退货成功" and the stored after-sale result becomes 2.
     */
    @Test
    public void agreeToAReturn() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.Order order = shipped(store, "苹果");
        orders().requestAfterSale(order.id, OrderRoutes.RETURN, "尺码不对");
        OrderDetailActivity detail = shown(open(OrderDetailActivity.class, order.id), order);
        assertEquals("退货申请中", detail.orderStatusText.getText().toString());
        assertEquals("拒绝", detail.button2.getText().toString());
        click(detail.button1);
        waitFor("agreed", () -> "退货成功".equals(detail.orderStatusText.getText().toString()));
        // A result of 2 is also the value afterSaleRequestsFromMyTab sets by hand for a request
        // that the list shows as "已处理".
        assertEquals(2, orders().order(order.id).afterSale.result);
    }

    @Test
    public void trackTheParcel() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.Order order = shipped(store, "苹果");
        orders().addTracking(order.id, "【北京】快件已揽收");
        orders().addTracking(order.id, "【北京】快件已发往东城区");
        OrderDetailActivity detail = shown(open(OrderDetailActivity.class, order.id), order);
        assertEquals("查询快递", detail.button1.getText().toString());
        click(detail.button1);
        LogisticsActivity parcel = next(LogisticsActivity.class);
        waitFor("tracking", () -> parcel.presenter.adapter.getData().size() == 2);
        assertEquals("订单号：" + order.code, parcel.orderNoText.getText().toString());
        // This courier number is never entered in this test, so it comes with the order from
        // shipped().
        assertEquals("快递单号：SF1234567890", parcel.logisticsNoText.getText().toString());
        assertEquals("买家已付款", parcel.orderStoreStateText.getText().toString());
        waitFor("rows", () -> parcel.recyclerView.getLayoutManager().findViewByPosition(0) != null);
        // Two tracking entries were added in order, and the row at position 0 shows the second
        // one, so the newest entry is listed first.
        assertEquals("【北京】快件已发往东城区", text(parcel.recyclerView.getLayoutManager().findViewByPosition(0), R.id.content));
    }

    @Test
    public void sameCityOrdersByStateAndATypedPickupCode() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.Order tea = city(store, "奶茶");
        // This self-pickup order's item carries 12 and 2. The row at position 0 is this order,
        // "买家自提", with 2 items totalling 24.00, that is 12 × 2.
        orders().placeCityOrder(store.id, "小李", null, "13700000001", OrderRoutes.SELF_PICKUP, "少冰",
                new OrderRoutes.Item("咖啡", "大杯", "12", 2, null));
        OrderRoutes.Order expired = city(store, "果汁");
        // The expired order stays out of the to-pick-up list, which therefore waits for 2 rows,
        // not 3. It appears only in the third tab, "已过期".
        orders().expireCityOrder(expired.id);
        OrderActivity page = orderManagement();
        click(withText(page.magicIndicator, "同城订单"));
        OrderItemFragment cityTabs = tab(page.viewPager, 1);
        OfflineFragment toPickUp = tab(cityTabs.viewPager, 0);
        waitFor("orders to pick up", () -> toPickUp.presenter.adapter.getData().size() == 2);
        assertEquals("买家自提", text(orderRow(toPickUp.recyclerView, 0), R.id.user_type));
        assertEquals("共计2件商品，合计：24.00", text(orderRow(toPickUp.recyclerView, 0), R.id.countNumber));
        // Searching "奶茶" narrows the two pickup orders to one.
        type(toPickUp.presenter.headerView.findViewById(R.id.edt_search), "奶茶");
        waitFor("search", () -> "共1条".equals(toPickUp.presenter.numberText.getText().toString()));

        click(withText(cityTabs.magicIndicator, "已过期"));
        OfflineFragment expiredTab = tab(cityTabs.viewPager, 2);
        // presenter is checked for null first because the third tab's fragment has only just been
        // selected.
        waitFor("expired orders", () -> expiredTab.presenter != null && expiredTab.presenter.adapter.getData().size() == 1);

        // button2 opens a dialog titled "取货" for a typed pickup code. The tea order's uuidCode,
        // not its order code, opens its same-city detail, which is matched by the order number
        // line.
        click(toPickUp.button2);
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("取货", ((TextView) code.findViewById(R.id.title)).getText().toString());
        type(code.findViewById(R.id.et_new_cat), tea.uuidCode);
        click(code.findViewById(R.id.confirm));
        OffLineOrderDetailActivity detail = next(OffLineOrderDetailActivity.class);
        waitFor("the order", () -> ("订单编号：" + tea.code).equals(detail.orderText1.getText().toString()));
    }

    @Test
    public void confirmAScannedPickupAndAgreeToARefund() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.Order tea = city(store, "奶茶");
        OrderRoutes.Order coffee = city(store, "咖啡");
        orders().requestAfterSale(coffee.id, OrderRoutes.REFUND, "不想喝了");
        OrderActivity page = orderManagement();
        OfflineFragment toPickUp = tab(((OrderItemFragment) tab(page.viewPager, 1)).viewPager, 0);
        click(toPickUp.button3);
        // Scanning a same-city uuidCode opens OffLineOrderDetailActivity, whereas the online order
        // code scanned in the first test opens OrderDetailActivity.
        next(ScanQrActivity.class).zxingview.onScanResult(tea.uuidCode);
        OffLineOrderDetailActivity detail = next(OffLineOrderDetailActivity.class);
        waitFor("to pick up", () -> "未取货".equals(detail.orderStatusText.getText().toString()));
        assertEquals("门店自提", detail.pStateTextView.getText().toString());
        // Taking the order shows a toast, finishes the detail screen, and stores PICKED_UP.
        click(detail.takeBtn);
        waitFor("picked up", () -> "取货成功".equals(latestToast()));
        assertTrue(detail.isFinishing());
        assertEquals(OrderRoutes.PICKED_UP, orders().order(tea.id).state);

        // The refund order's detail is opened directly by id. Tapping button2 turns its status to
        // "已完成" and the stored state to AFTER_SALE_DONE.
        OffLineOrderDetailActivity refund = open(OffLineOrderDetailActivity.class, coffee.id);
        waitFor("refund asked", () -> "申请退款".equals(refund.orderStatusText.getText().toString()));
        click(refund.button2);
        waitFor("refunded", () -> "已完成".equals(refund.orderStatusText.getText().toString()));
        assertEquals(OrderRoutes.AFTER_SALE_DONE, orders().order(coffee.id).state);
    }

    @Test
    public void afterSaleRequestsFromMyTab() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.Order apple = paid(store, "苹果");
        orders().requestAfterSale(apple.id, OrderRoutes.REFUND, "不想要了");
        OrderRoutes.Order pear = paid(store, "香梨");
        orders().requestAfterSale(pear.id, OrderRoutes.REFUND, "买错了");
        // Pear's request is marked handled by hand, with result 2 and state AFTER_SALE_DONE, under
        // state's monitor. The list therefore holds one handled request and one pending request.
        synchronized (state) {
            pear.afterSale.result = 2;
            pear.state = OrderRoutes.AFTER_SALE_DONE;
        }
        MyFragment my = myTab(store);
        click(my.saleAfterView);
        PostSaleActivity page = next(PostSaleActivity.class);
        assertEquals("售后管理", page.titleNameText.getText().toString());
        PostSaleFragment all = tab(page.viewPager, 0);
        waitFor("all requests", () -> all.presenter.adapter.getData().size() == 2);
        // Waiting for position 1 ensures both rows are laid out before either is read.
        waitFor("rows", () -> all.recyclerView.getLayoutManager().findViewByPosition(1) != null);
        // The handled request is at row 0 and the pending one at row 1, even though apple's
        // request was made first.
        assertEquals("已处理", text(all.recyclerView.getLayoutManager().findViewByPosition(0), R.id.state));
        assertEquals("待处理", text(all.recyclerView.getLayoutManager().findViewByPosition(1), R.id.state));
        click(withText(page.magicIndicator, "待处理"));
        PostSaleFragment pending = tab(page.viewPager, 1);
        // Only apple's request is pending, and its row shows ¥25.00 paid.
        waitFor("pending requests", () -> pending.presenter.adapter.getData().size() == 1);
        assertEquals("实付款：¥25.00", text(pending.recyclerView.getLayoutManager().findViewByPosition(0), R.id.money));
    }

    @Test
    public void approveAnAfterSaleRequest() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.Order order = paid(store, "苹果");
        orders().requestAfterSale(order.id, OrderRoutes.REFUND, "不想要了");
        // The after-sale page is opened straight from an Intent rather than through the My tab.
        PostSaleActivity page = open(PostSaleActivity.class, new Intent(RuntimeEnvironment.getApplication(), PostSaleActivity.class));
        PostSaleFragment all = tab(page.viewPager, 0);
        waitFor("row", () -> all.recyclerView.getLayoutManager().findViewByPosition(0) != null);
        click(all.recyclerView.getLayoutManager().findViewByPosition(0));
        PostSaleDetailActivity detail = next(PostSaleDetailActivity.class);
        waitFor("pending", () -> "待处理".equals(detail.statusText.getText().toString()));
        // "同意" is found by its text anywhere under confirmBtn1's root view. After approval the
        // status reads "退款成功", confirmBtn1 becomes INVISIBLE, and the stored order is
        // AFTER_SALE_DONE.
        click(withText(detail.confirmBtn1.getRootView(), "同意"));
        waitFor("approved", () -> "退款成功".equals(detail.statusText.getText().toString()));
        assertEquals(View.INVISIBLE, detail.confirmBtn1.getVisibility());
        assertEquals(OrderRoutes.AFTER_SALE_DONE, orders().order(order.id).state);
    }
}
