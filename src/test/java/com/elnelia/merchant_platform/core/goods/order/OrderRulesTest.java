/*
 * Drives the order screens against order state that each test first sets up through orders(). The
 * online order detail must switch its status text, buttons and bottom bar with the order's state,
 * and empty or malformed shipping, edit and reply inputs must be refused without changing what is
 * stored. Refusing an after-sale request must move an online order, a city order or the request
 * screen to its refused state. Every state change is made first and a fresh screen is opened
 * afterwards, so each screen reflects the state at the moment it opened. The last test follows a
 * scanned goods code from order management into counter-order creation, then checks that closing
 * the page unregisters its presenter from the EventBus.
 */
package com.elnelia.merchant_platform.core.goods.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.goods.order.fg.OrderItemFragment;
import com.elnelia.merchant_platform.core.goods.order.offline.OfflineFragment;
import com.elnelia.merchant_platform.core.goods.order.offline.detail.OffLineOrderDetailActivity;
import com.elnelia.merchant_platform.core.goods.order.online.detail.OrderDetailActivity;
import com.elnelia.merchant_platform.core.postSale.detail.PostSaleDetailActivity;
import com.elnelia.merchant_platform.core.scan.create.ScanCreateOrderActivity;
import com.elnelia.merchant_platform.core.scan.view.ScanQrActivity;
import com.elnelia.merchant_platform.widget.dialog.PostageCheckDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.platform.GoodsRoutes;
import stub.platform.OrderRoutes;
import stub.platform.PlatformState;

/** The order detail's state-dependent buttons and panels, the checks of its inputs, and the refusals of after-sale requests. */
public class OrderRulesTest extends OrderScreens {

    /**
     * Opens the online detail with the order's id and blocks until it shows "订单编号：" plus that
     * order's code, so the assertions read loaded data rather than the empty layout.
     */
    OrderDetailActivity detail(OrderRoutes.Order order) {
        return shown(open(OrderDetailActivity.class, order.id), order);
    }

    @Test
    public void detailButtonsFollowTheOrdersState() {
        PlatformState.Store store = loggedInStore();
        OrderDetailActivity paid = detail(paid(store, "苹果"));
        assertEquals("卖家未发货", paid.orderStatusText.getText().toString());
        assertEquals("修改地址", paid.button2.getText().toString());
        click(paid.button2);
        // a paid order's price is settled: only the receiver can change
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.et_sumprice).getVisibility());

        OrderDetailActivity unpaid = detail(unpaid(store, "香蕉"));
        assertEquals("等待买家付款", unpaid.orderStatusText.getText().toString());
        assertEquals("订单修改", unpaid.button2.getText().toString());
        // For an unpaid order the same button is labelled for order editing, and its dialog shows
        // the total price field that the paid case hides.
        click(unpaid.button2);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.et_sumprice).getVisibility());

        OrderRoutes.Order signed = shipped(store, "橙子");
        // Signing changes only the stored order; the detail opened next reads it, which is why
        // each state gets a new screen instead of reusing an earlier one.
        orders().signOrder(signed.id);
        OrderDetailActivity toReview = detail(signed);
        assertEquals("提醒评价", toReview.button1.getText().toString());
        click(toReview.button1);
        // The reminder is sent asynchronously, so the test polls until exactly one message is
        // stored before it checks the message's type.
        waitFor("review reminder", () -> orders().messages(signed.id).size() == 1);
        assertEquals(2, orders().messages(signed.id).get(0).type);

        orders().reviewOrder(signed.id, "很新鲜");
        OrderDetailActivity reviewed = detail(signed);
        assertEquals("订单已完成", reviewed.orderStatusText.getText().toString());
        assertEquals(View.GONE, reviewed.layoutBottom.getVisibility());
        // Once the order is reviewed, the first child of contentFrame is the buyer-review panel
        // holding the review text and a reply button.
        View panel = reviewed.contentFrame.getChildAt(0);
        assertEquals("买家评论", text(panel, R.id.type_name_text));
        assertEquals("很新鲜", text(panel, R.id.type_content_text));
        click(panel.findViewById(R.id.callback_btn));
        type(reviewed.presenter.leaveMsgDialog.input, "谢谢惠顾");
        click(reviewed.presenter.leaveMsgDialog.findViewById(R.id.tv_goods_commit));
        // The reply is the second message on this order, after the earlier reminder, hence the
        // count of 2 and the index of 1.
        waitFor("reply to the review", () -> orders().messages(signed.id).size() == 2);
        assertEquals(4, orders().messages(signed.id).get(1).type);

        OrderRoutes.Order cancelled = unpaid(store, "葡萄");
        orders().cancelOrder(cancelled.id);
        OrderDetailActivity gone = detail(cancelled);
        assertEquals("订单已取消", gone.orderStatusText.getText().toString());
        assertEquals(View.GONE, gone.layoutBottom.getVisibility());
    }

    @Test
    public void emptyOrWrongInputsSendNothingOrShowTheRefusal() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.Order order = paid(store, "苹果");
        OrderDetailActivity detail = detail(order);
        // On a paid order button1 opens the shipping dialog kept by the presenter; its confirm is
        // tried first with an empty number and then with a short one.
        click(detail.button1);
        PostageCheckDialog ship = detail.presenter.postageCheckDialog;
        click(ship.viewHolder.confirmBtn);
        assertTrue("an empty courier number keeps the dialog open", ship.dialog.isShowing());
        type(ship.viewHolder.postageNoEdit, "12");
        click(ship.viewHolder.confirmBtn);
        waitFor("refusal", () -> "请输入正确的快递单号".equals(latestToast()));
        // The order still being UNSHIPPED after the refusal shows that the short number sent no
        // shipping request that took effect.
        assertEquals(OrderRoutes.UNSHIPPED, orders().order(order.id).state);

        OrderRoutes.Order unpaid = unpaid(store, "香蕉");
        OrderDetailActivity edit = detail(unpaid);
        click(edit.button2);
        Dialog form = ShadowDialog.getLatestDialog();
        // The price field is checked as it is typed: "1a" produces the toast at once, without
        // confirm being pressed.
        type(form.findViewById(R.id.et_sumprice), "1a");
        assertEquals("请输入正确的金额", latestToast());
        type(form.findViewById(R.id.et_sumprice), "20");
        type(form.findViewById(R.id.et_phone), "12345");
        click(form.findViewById(R.id.confirm));
        waitFor("refusal", () -> "请输入正确的手机号".equals(latestToast()));
        // The bad phone number blocks the whole edit, so the stored total keeps the value the
        // order was placed with, even though the price field now holds 20.
        assertEquals("25.00", orders().order(unpaid.id).totalPrice.toPlainString());

        // the buyer pays while the screen still offers the payment reminder
        orders().payOrder(unpaid.id);
        // button1 was rendered while the order was unpaid; payment happened behind the screen, so
        // the refusal can only come from the reply to the request.
        click(edit.button1);
        waitFor("refusal", () -> "该订单不是待付款订单".equals(latestToast()));

        // An after-sale request on the paid order makes the next detail show the request panel
        // first in contentFrame, with the reply button used below.
        orders().requestAfterSale(order.id, OrderRoutes.REFUND, "不想要了");
        OrderDetailActivity refund = detail(order);
        click(refund.contentFrame.getChildAt(0).findViewById(R.id.callback_btn));
        click(refund.presenter.leaveMsgDialog.findViewById(R.id.tv_goods_commit));
        assertTrue("an empty reply keeps the popup open", refund.presenter.leaveMsgDialog.isShowing());
        // Besides the popup staying open, no message reaching the order shows that the empty reply
        // sent nothing.
        assertTrue(orders().messages(order.id).isEmpty());
    }

    @Test
    public void refusedRequestsEndAsRefused() {
        PlatformState.Store store = loggedInStore();
        OrderRoutes.Order order = shipped(store, "苹果");
        orders().requestAfterSale(order.id, OrderRoutes.EXCHANGE, "颜色不对");
        OrderDetailActivity detail = detail(order);
        // For a shipped order with an exchange request, button2 refuses the request; the status
        // text changes only after the reply arrives.
        click(detail.button2);
        waitFor("refused", () -> "退货已拒绝".equals(detail.orderStatusText.getText().toString()));
        // The same result value, 4, is checked for the refused refund at the end, so both refusal
        // paths store the same result.
        assertEquals(4, orders().order(order.id).afterSale.result);

        // a same-city refund refused: the order waits for pickup again
        OrderRoutes.Order tea = city(store, "奶茶");
        orders().requestAfterSale(tea.id, OrderRoutes.REFUND, "不想喝了");
        OffLineOrderDetailActivity city = open(OffLineOrderDetailActivity.class, tea.id);
        waitFor("refund asked", () -> "申请退款".equals(city.orderStatusText.getText().toString()));
        // Refusing a city refund returns the order to TO_PICK_UP, and the take button reappears.
        click(city.button3);
        waitFor("to pick up", () -> "未取货".equals(city.orderStatusText.getText().toString()));
        assertEquals(View.VISIBLE, city.takeBtn.getVisibility());
        assertEquals(OrderRoutes.TO_PICK_UP, orders().order(tea.id).state);

        OrderRoutes.Order juice = city(store, "果汁");
        orders().expireCityOrder(juice.id);
        OffLineOrderDetailActivity expired = open(OffLineOrderDetailActivity.class, juice.id);
        waitFor("expired", () -> "已过期".equals(expired.orderStatusText.getText().toString()));
        // An expired city order leaves button2 on screen but disabled.
        assertFalse(expired.button2.isEnabled());

        OrderRoutes.Order pear = paid(store, "香梨");
        orders().requestAfterSale(pear.id, OrderRoutes.REFUND, "买错了");
        PostSaleDetailActivity request = open(PostSaleDetailActivity.class, pear.id);
        waitFor("pending", () -> "待处理".equals(request.statusText.getText().toString()));
        // confirmBtn2 refuses the request; confirmBtn3 then carries the refused label.
        click(request.confirmBtn2);
        waitFor("rejected", () -> "已拒绝".equals(request.statusText.getText().toString()));
        assertEquals("已拒绝", request.confirmBtn3.getText().toString());
        assertEquals(4, orders().order(pear.id).afterSale.result);
    }

    @Test
    public void aGoodsCodeScannedInOrderManagementOpensTheCounterOrderWhileItIsOpen() {
        PlatformState.Store store = loggedInStore();
        // Adds goods directly to the goods area. The code is assigned inside synchronized (state),
        // the same lock the base class holds when it edits an order directly.
        GoodsRoutes.Goods water = state.area(GoodsRoutes.State.class).addGoods(store.id, "矿泉水", "g.png",
                new String[]{"500ml", "2.50", "10"});
        synchronized (state) {
            water.code = "6901234567892";
        }
        OrderActivity page = orderManagement();
        // Tab 1 of order management is an OrderItemFragment with its own pager; tab 0 of that
        // pager is the offline list whose button3 starts the scanner.
        OfflineFragment toPickUp = tab(((OrderItemFragment) tab(page.viewPager, 1)).viewPager, 0);
        click(toPickUp.button3);
        // Feeds the code straight into the scanner view's result callback; the app must then start
        // ScanCreateOrderActivity.
        next(ScanQrActivity.class).zxingview.onScanResult(water.code);
        next(ScanCreateOrderActivity.class);
        close(page);
        // Closing runs pause, stop and destroy on the page, and the destroy must unregister the
        // presenter so that later scans reach no closed page.
        assertFalse("a closed order management takes no more scanned codes", EventBus.getDefault().isRegistered(page.presenter));
    }
}
