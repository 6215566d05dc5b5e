// Stand-in for the platform server's order endpoints (part of the PlatformServer stand-in): the orders
// buyers place with a store (online orders shipped by courier, same-city orders picked up by code), the
// store's actions on them and the buyers' after-sale requests, all in memory.
package stub.platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import okhttp3.mockwebserver.RecordedRequest;

import static stub.platform.PlatformServer.text;

/**
 * The order jobs' requests (order management, shipping, tracking, pickup, after-sales), checked against
 * State and answered from it. Reply shapes are the app's beans: OrderNewBean (both lists),
 * OrderDetailBean, OrderOfflineDetailBean, LogisticsResult, PostSaleBean, PostSaleDetaiBean and
 * CommonResultBean. Order states are the codes OrderDetailPresenter and OfflineOrderDetailPresenter
 * switch on; prices are yuan.
 */
public class OrderRoutes {
    /** Online order states. */
    public static final int UNSHIPPED = 0, UNPAID = 1, SHIPPED = 2, REFUND = 3, EXCHANGE = 6, RETURN = 7,
            REVIEWED = 9, AFTER_SALE_DONE = 10, TO_REVIEW = 11, CANCELLED = 12;
    /** Same-city order states (REFUND and AFTER_SALE_DONE as above). */
    public static final int TO_PICK_UP = 2, PICKED_UP = 4, EXPIRED = 20;
    /** How the buyer gets a same-city order (pick_id). */
    public static final int DELIVERY = 1, SELF_PICKUP = 2, IN_STORE = 3;

    /** Orders per page of the lists. */
    private static final int PAGE_SIZE = 10;
    /** The online tabs (state 0..4: 全部/未付款/未发货/已发货/未评价) and the same-city tabs (state 1..4:
     * 未取货/已取货/已过期/退款), as the order states each one lists; null lists all. */
    private static final int[][] ONLINE_TABS = {null, {UNPAID}, {UNSHIPPED, 8}, {SHIPPED}, {TO_REVIEW}};
    private static final int[][] CITY_TABS = {{TO_PICK_UP, 8}, {PICKED_UP, 5, 9, 11}, {EXPIRED}, {REFUND, AFTER_SALE_DONE}};
    /** Courier companies by the prefix of their waybill numbers (the platform's reference data). */
    private static final String[][] COURIERS = {{"SF", "顺丰速运"}, {"JD", "京东快递"}, {"YT", "圆通速递"}, {"JT", "极兔速递"}};

    /** A line of an order: goods name, spec ("M" or "M/红色"), unit price in yuan, quantity, picture. */
    public static class Item {
        public final String name;
        public final String spec;
        public final BigDecimal price;
        public final int number;
        public final String picture;

        public Item(String name, String spec, String price, int number, String picture) {
            if (name == null || name.isEmpty() || number <= 0) {
                throw new IllegalArgumentException("goods name and a positive quantity are needed");
            }
            this.name = name;
            this.spec = spec == null ? "" : spec;
            this.price = new BigDecimal(price).setScale(2, RoundingMode.HALF_UP);
            this.number = number;
            this.picture = picture;
        }
    }

    /** A buyer's after-sale request on an order; result 0 while pending, 2 agreed, 4 refused. */
    public static class AfterSale {
        /** REFUND, EXCHANGE or RETURN (a same-city order: REFUND). */
        public int kind;
        public String reason;
        public List<String> pictures;
        public String time;
        public int result;
        /** The order's state when the buyer asked. */
        public int stateBefore;
    }

    /** A reminder (type 1 pay, 2 review) or reply (3 to an after-sale reason, 4 to a review) the store sent. */
    public static class Message {
        public int type;
        public String content;
        public String time;
    }

    public static class Order {
        public String id;
        public String storeId;
        /** The order number (userOrderCode). */
        public String code;
        public boolean city;
        public int state;
        public String buyerName;
        public String buyerAvatar;
        /** Receiver of an online order; phone is also the buyer's mobile of a same-city order. */
        public String uname;
        public String phone;
        public String address;
        public int pickId;
        public String remark;
        /** Pickup code of a same-city order. */
        public String uuidCode;
        public List<Item> items;
        public BigDecimal postPrice = BigDecimal.ZERO.setScale(2);
        public BigDecimal totalPrice;
        public String createTime;
        public String payTime;
        /** Shipping time, or the pickup time of a same-city order. */
        public String sendTime;
        public String signTime;
        public String courierName;
        public String courierCode;
        /** Tracking records {time, content}, the newest first. */
        public final List<String[]> tracking = new ArrayList<>();
        public String review;
        public List<String> reviewPictures = new ArrayList<>();
        public AfterSale afterSale;
        public final List<Message> messages = new ArrayList<>();
    }

    /** The cashier's counter orders, which order/lineDetail also answers (AdvOrderPresenter shows them). */
    public interface CounterOrders {
        /** The OrderDetailBean (itemList, totalPrice …) of a counter order, or null if there is none. */
        JsonObject counterOrderDetail(String orderId);
    }

    /**
     * The orders of all stores. Buyers act through the public methods (for tests and the start command);
     * the store acts through the endpoints. Every method holds the PlatformState lock, as the handlers do.
     */
    public static class State {
        private final PlatformState platform;
        private final Map<String, Order> orders = new LinkedHashMap<>();
        /** Orders with an after-sale request, in the order of the requests. */
        private final List<Order> afterSales = new ArrayList<>();
        private final Random random = new SecureRandom();

        State(PlatformState platform) {
            this.platform = platform;
        }

        /** A buyer orders from the store; the order waits for payment (UNPAID). */
        public Order placeOnlineOrder(String storeId, String buyerName, String buyerAvatar, String receiver,
                                      String phone, String address, String postPrice, Item... items) {
            synchronized (platform) {
                Order order = newOrder(storeId, buyerName, buyerAvatar, items);
                order.uname = receiver;
                order.phone = phone;
                order.address = address;
                order.postPrice = new BigDecimal(postPrice).setScale(2, RoundingMode.HALF_UP);
                order.totalPrice = goodsPrice(order).add(order.postPrice);
                order.state = UNPAID;
                return order;
            }
        }

        /** The buyer pays an unpaid online order at its current price: it waits for shipping. */
        public void payOrder(String orderId) {
            synchronized (platform) {
                Order order = expect(orderId, false, UNPAID);
                order.state = UNSHIPPED;
                order.payTime = PlatformState.now();
            }
        }

        /** The buyer cancels an unpaid online order. */
        public void cancelOrder(String orderId) {
            synchronized (platform) {
                expect(orderId, false, UNPAID).state = CANCELLED;
            }
        }

        /** The courier reports a step of a shipped order's parcel. */
        public void addTracking(String orderId, String content) {
            synchronized (platform) {
                Order order = expect(orderId, false, SHIPPED);
                order.tracking.add(0, new String[]{PlatformState.now(), content});
            }
        }

        /** The buyer signs for the parcel: the order waits for the buyer's review. */
        public void signOrder(String orderId) {
            synchronized (platform) {
                Order order = expect(orderId, false, SHIPPED);
                order.state = TO_REVIEW;
                order.signTime = PlatformState.now();
                order.tracking.add(0, new String[]{order.signTime, "【" + order.courierName + "】快件已签收"});
            }
        }

        /** The buyer reviews a received order, with pictures (uploaded file names or URLs). */
        public void reviewOrder(String orderId, String content, String... pictures) {
            synchronized (platform) {
                Order order = expect(orderId, false, TO_REVIEW);
                order.state = REVIEWED;
                order.review = content;
                order.reviewPictures = new ArrayList<>(Arrays.asList(pictures));
            }
        }

        /** A buyer orders from the store for pickup, delivery or in-store use and pays: the order gets
         * its pickup code and waits for pickup (TO_PICK_UP). */
        public Order placeCityOrder(String storeId, String buyerName, String buyerAvatar, String phone, int pickId,
                                    String remark, Item... items) {
            synchronized (platform) {
                Order order = newOrder(storeId, buyerName, buyerAvatar, items);
                order.city = true;
                order.phone = phone;
                order.pickId = pickId;
                order.remark = remark;
                order.totalPrice = goodsPrice(order);
                order.payTime = order.createTime;
                do {
                    order.uuidCode = String.format(Locale.ROOT, "%08d", random.nextInt(100000000));
                } while (cityOrderToPickUp(storeId, order.uuidCode) != null);
                order.state = TO_PICK_UP;
                return order;
            }
        }

        /** A same-city order's pickup time has run out. */
        public void expireCityOrder(String orderId) {
            synchronized (platform) {
                expect(orderId, true, TO_PICK_UP, 8).state = EXPIRED;
            }
        }

        /**
         * The buyer asks for a refund (kind REFUND) of a paid online order, an exchange or return (EXCHANGE,
         * RETURN) of a shipped one, or a refund of a same-city order not yet picked up, with a reason and
         * pictures. The order waits for the store's decision in the state of that kind.
         */
        public void requestAfterSale(String orderId, int kind, String reason, String... pictures) {
            synchronized (platform) {
                Order order = find(orderId);
                Order checked = order != null && order.city
                        ? expect(orderId, true, TO_PICK_UP, 8)
                        : expect(orderId, false, UNSHIPPED, 8, SHIPPED, TO_REVIEW, REVIEWED);
                if (kind != REFUND && (checked.city || kind != EXCHANGE && kind != RETURN || in(checked.state, UNSHIPPED, 8))) {
                    throw new IllegalArgumentException("no such after-sale kind for this order: " + kind);
                }
                AfterSale afterSale = new AfterSale();
                afterSale.kind = kind;
                afterSale.reason = reason;
                afterSale.pictures = new ArrayList<>(Arrays.asList(pictures));
                afterSale.time = PlatformState.now();
                afterSale.stateBefore = checked.state;
                checked.afterSale = afterSale;
                checked.state = kind;
                afterSales.remove(checked);
                afterSales.add(checked);
            }
        }

        public Order order(String orderId) {
            synchronized (platform) {
                return find(orderId);
            }
        }

        /** The reminders and replies the store sent about the order. */
        public List<Message> messages(String orderId) {
            synchronized (platform) {
                Order order = find(orderId);
                return order == null ? Collections.emptyList() : new ArrayList<>(order.messages);
            }
        }

        /** The store's same-city order that awaits pickup with this pickup code, or null (a scanned code). */
        public Order cityOrderToPickUp(String storeId, String code) {
            synchronized (platform) {
                for (Order order : orders.values()) {
                    if (order.city && order.storeId.equals(storeId) && code.equals(order.uuidCode)
                            && (order.state == TO_PICK_UP || order.state == 8)) {
                        return order;
                    }
                }
                return null;
            }
        }

        /** The store's order (online or same-city) with this order number, or null (a scanned code). */
        public Order orderByCode(String storeId, String code) {
            synchronized (platform) {
                for (Order order : orders.values()) {
                    if (order.storeId.equals(storeId) && order.code.equals(code)) {
                        return order;
                    }
                }
                return null;
            }
        }

        private Order newOrder(String storeId, String buyerName, String buyerAvatar, Item... items) {
            if (platform.stores.get(storeId) == null) {
                throw new IllegalArgumentException("no such store: " + storeId);
            }
            if (items.length == 0) {
                throw new IllegalArgumentException("an order needs goods");
            }
            Order order = new Order();
            order.id = platform.nextId();
            order.storeId = storeId;
            order.code = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + order.id;
            order.buyerName = buyerName;
            order.buyerAvatar = buyerAvatar;
            order.items = new ArrayList<>(Arrays.asList(items));
            order.createTime = PlatformState.now();
            orders.put(order.id, order);
            return order;
        }

        private Order find(String orderId) {
            return orders.get(orderId);
        }

        /** The order, which must be of the kind (city or online) and in one of the states. */
        private Order expect(String orderId, boolean city, int... states) {
            Order order = find(orderId);
            if (order == null || order.city != city) {
                throw new IllegalArgumentException("no such " + (city ? "same-city" : "online") + " order: " + orderId);
            }
            if (!in(order.state, states)) {
                throw new IllegalStateException("order " + orderId + " is in state " + order.state);
            }
            return order;
        }
    }

    private final PlatformState state;
    private final State orders;

    public OrderRoutes(PlatformState state) {
        this.state = state;
        this.orders = new State(state);
        state.putArea(State.class, orders);
    }

    public void register(PlatformServer server) {
        server.post("/order/lineList", this::lineList);
        server.post("/order/lineDetail", this::lineDetail);
        server.post("/order/sendOrder", this::sendOrder);
        server.post("/order/upOrder", this::updateOrder);
        server.post("/order/wainOrder", this::message);
        server.post("/order/orderRetreat", this::retreat);
        server.post("/order/orderLogistics", this::logistics);
        server.post("/order/cityList", this::cityList);
        server.post("/order/cityDetail", this::cityDetail);
        server.post("/order/getGoodsByUuidCode", this::pickUp);
        server.post("/order/AferSaleAudit", this::afterSaleAudit);
        server.post("/order/selectAferSaleList", this::afterSaleList);
        server.post("/order/selectAferSaleListDetail", this::afterSaleDetail);
    }

    /** {sid, state (tab 0..4), search, time (yyyy-MM-dd or ""), pageNumber}: OrderNewBean. */
    private JsonElement lineList(JsonObject body, RecordedRequest request) {
        return orderPage(body, false, tab(ONLINE_TABS, text(body, "state"), 0));
    }

    /** {sid, state (tab 1..4), search, time, pageNumber}: OrderNewBean. */
    private JsonElement cityList(JsonObject body, RecordedRequest request) {
        return orderPage(body, true, tab(CITY_TABS, text(body, "state"), 1));
    }

    /** {orderId}: OrderDetailBean of an online order, or of a counter order of the cashier. */
    private JsonElement lineDetail(JsonObject body, RecordedRequest request) {
        String id = text(body, "orderId");
        Order order = orders.find(id);
        if (order == null || order.city) {
            CounterOrders counter = state.area(CounterOrders.class);
            JsonObject detail = counter == null ? null : counter.counterOrderDetail(id);
            if (detail == null) {
                throw new PlatformServer.Refusal("订单不存在");
            }
            return detail;
        }
        boolean review = order.state == REVIEWED;
        int goodsNum = 0;
        for (Item item : order.items) {
            goodsNum += item.number;
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", order.id);
        data.addProperty("userOrderCode", order.code);
        data.addProperty("state", order.state);
        data.addProperty("refundState", order.afterSale == null ? 0 : order.afterSale.result == 0 ? 1 : order.afterSale.result);
        data.addProperty("stId", 0);
        data.addProperty("uname", order.uname);
        data.addProperty("phone", order.phone);
        data.addProperty("deliveryAddress", order.address);
        data.addProperty("userName", order.buyerName);
        data.addProperty("userUrl", order.buyerAvatar);
        data.addProperty("content", review ? order.review : order.afterSale == null ? null : order.afterSale.reason);
        data.addProperty("creteTime", order.createTime);
        data.addProperty("payTime", order.payTime);
        data.addProperty("sendTime", order.sendTime);
        data.addProperty("signTime", order.signTime);
        data.addProperty("courierName", order.courierName);
        data.addProperty("courierCode", order.courierCode);
        data.addProperty("goodsNum", String.valueOf(goodsNum));
        data.addProperty("goodsPrice", goodsPrice(order).toPlainString());
        data.addProperty("postPrice", order.postPrice.toPlainString());
        data.addProperty("totalPrice", order.totalPrice.toPlainString());
        data.add("item", items(order));
        data.add("itemList", items(order));
        JsonArray urls = new JsonArray();
        List<String> pictures = review ? order.reviewPictures
                : order.afterSale == null ? Collections.<String>emptyList() : order.afterSale.pictures;
        for (String picture : pictures) {
            JsonObject url = new JsonObject();
            url.addProperty("img_url", picture);
            urls.add(url);
        }
        data.add("urlList", urls);
        return data;
    }

    /** {orderId, courierIdCode}: ships a paid online order; the courier is told by the waybill number. */
    private JsonElement sendOrder(JsonObject body, RecordedRequest request) {
        Order order = online(text(body, "orderId"));
        if (order.state != UNSHIPPED && order.state != 8) {
            throw new PlatformServer.Refusal("该订单当前不能发货");
        }
        String code = text(body, "courierIdCode");
        if (code.isEmpty()) {
            throw new PlatformServer.Refusal("请输入快递单号");
        }
        if (!code.matches("[A-Za-z0-9]{8,20}")) {
            throw new PlatformServer.Refusal("请输入正确的快递单号");
        }
        String courier = "其他快递";
        for (String[] c : COURIERS) {
            if (code.toUpperCase(Locale.ROOT).startsWith(c[0])) {
                courier = c[1];
            }
        }
        order.state = SHIPPED;
        order.courierCode = code;
        order.courierName = courier;
        order.sendTime = PlatformState.now();
        order.tracking.add(0, new String[]{order.sendTime, "【" + courier + "】商家已发货，运单号：" + code});
        return new JsonObject();
    }

    /** {orderId, price, uname, phone, address}: the price only while unpaid, the receiver until shipped. */
    private JsonElement updateOrder(JsonObject body, RecordedRequest request) {
        Order order = online(text(body, "orderId"));
        String price = text(body, "price");
        BigDecimal total = null;
        if (order.state == UNPAID) {
            total = money(price);
            if (total == null || total.signum() <= 0) {
                throw new PlatformServer.Refusal("请输入正确的金额");
            }
        } else if (order.state != UNSHIPPED && order.state != 8) {
            throw new PlatformServer.Refusal("该订单当前不能修改");
        } else if (!price.isEmpty()) {
            throw new PlatformServer.Refusal("订单已付款，不能改价");
        }
        String uname = text(body, "uname");
        String phone = text(body, "phone");
        String address = text(body, "address");
        if (uname.isEmpty()) {
            throw new PlatformServer.Refusal("请输入收货人");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new PlatformServer.Refusal("请输入正确的手机号");
        }
        if (address.isEmpty()) {
            throw new PlatformServer.Refusal("请输入收货地址");
        }
        if (total != null) {
            order.totalPrice = total;
        }
        order.uname = uname;
        order.phone = phone;
        order.address = address;
        return new JsonObject();
    }

    /** {unionId (order id), type, content}: type 1 reminds to pay, 2 to review; 3 replies to the
     * after-sale reason, 4 to the review. Recorded with the order. */
    private JsonElement message(JsonObject body, RecordedRequest request) {
        Order order = online(text(body, "unionId"));
        String type = text(body, "type");
        String content = text(body, "content");
        if ("1".equals(type) && order.state != UNPAID) {
            throw new PlatformServer.Refusal("该订单不是待付款订单");
        } else if ("2".equals(type) && order.state != TO_REVIEW) {
            throw new PlatformServer.Refusal("该订单不是待评价订单");
        } else if ("3".equals(type) && order.afterSale == null) {
            throw new PlatformServer.Refusal("该订单没有售后申请");
        } else if ("4".equals(type) && order.review == null) {
            throw new PlatformServer.Refusal("该订单没有评价");
        } else if (!type.matches("[1-4]")) {
            throw new PlatformServer.Refusal("消息类型错误");
        }
        if (type.compareTo("3") >= 0 && content.isEmpty()) {
            throw new PlatformServer.Refusal("请输入回复内容");
        }
        Message message = new Message();
        message.type = Integer.parseInt(type);
        message.content = content;
        message.time = PlatformState.now();
        order.messages.add(message);
        return new JsonObject();
    }

    /** {orderId, type}: 1 agrees to the online order's after-sale request, 0 refuses it. */
    private JsonElement retreat(JsonObject body, RecordedRequest request) {
        Order order = online(text(body, "orderId"));
        String type = text(body, "type");
        if (!type.equals("1") && !type.equals("0")) {
            throw new PlatformServer.Refusal("参数错误");
        }
        decide(order, type.equals("1"));
        return new JsonObject();
    }

    /** {orderId}: LogisticsResult, the shipped order's tracking records, the newest first. */
    private JsonElement logistics(JsonObject body, RecordedRequest request) {
        Order order = online(text(body, "orderId"));
        if (order.courierCode == null) {
            throw new PlatformServer.Refusal("该订单还未发货");
        }
        JsonArray list = new JsonArray();
        for (String[] record : order.tracking) {
            JsonObject item = new JsonObject();
            item.addProperty("time", record[0]);
            item.addProperty("content", record[1]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return data;
    }

    /** {id}: OrderOfflineDetailBean of a same-city order, with the buyer's pickups at this store. */
    private JsonElement cityDetail(JsonObject body, RecordedRequest request) {
        Order order = city(text(body, "id"));
        int pickups = 0;
        for (Order other : orders.orders.values()) {
            if (other.city && other.storeId.equals(order.storeId) && other.phone != null
                    && other.phone.equals(order.phone) && other.state == PICKED_UP) {
                pickups++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("userOrderCode", order.code);
        data.addProperty("uuidCode", order.uuidCode);
        data.addProperty("state", order.state);
        data.addProperty("pickId", order.pickId);
        data.addProperty("userName", order.buyerName);
        data.addProperty("userUrl", order.buyerAvatar);
        data.addProperty("phone", order.phone);
        data.addProperty("remark", order.remark);
        data.addProperty("payTime", order.payTime);
        data.addProperty("sendTime", order.sendTime);
        data.addProperty("saleCount", String.valueOf(pickups));
        data.addProperty("totalPrice", order.totalPrice.toPlainString());
        data.add("itemList", items(order));
        return data;
    }

    /** {id, uuidCode}: the buyer picks up the same-city order with its pickup code. */
    private JsonElement pickUp(JsonObject body, RecordedRequest request) {
        Order order = city(text(body, "id"));
        if (order.state == EXPIRED) {
            throw new PlatformServer.Refusal("取货码已过期");
        }
        if (order.state != TO_PICK_UP && order.state != 8) {
            throw new PlatformServer.Refusal("该订单当前不能取货");
        }
        if (!order.uuidCode.equals(text(body, "uuidCode"))) {
            throw new PlatformServer.Refusal("取货码错误");
        }
        order.state = PICKED_UP;
        order.sendTime = PlatformState.now();
        return new JsonObject();
    }

    /** {id (order id), status}: 2 agrees to the order's after-sale request, 4 refuses it. */
    private JsonElement afterSaleAudit(JsonObject body, RecordedRequest request) {
        Order order = orders.find(text(body, "id"));
        if (order == null) {
            throw new PlatformServer.Refusal("订单不存在");
        }
        String status = text(body, "status");
        if (!status.equals("2") && !status.equals("4")) {
            throw new PlatformServer.Refusal("参数错误");
        }
        decide(order, status.equals("2"));
        return new JsonObject();
    }

    /** {sid, state (0 all, 1 pending), pageNumber}: PostSaleBean, the newest request first; a row's id
     * is its order's id. */
    private JsonElement afterSaleList(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = store(text(body, "sid"));
        String tab = text(body, "state");
        if (!tab.equals("0") && !tab.equals("1")) {
            throw new PlatformServer.Refusal("状态错误");
        }
        List<Order> found = new ArrayList<>();
        for (Order order : orders.afterSales) {
            if (order.storeId.equals(store.id) && (tab.equals("0") || order.afterSale.result == 0)) {
                found.add(0, order);
            }
        }
        int page = PlatformServer.pageNumber(body);
        JsonArray list = new JsonArray();
        for (Order order : found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE))) {
            Item item = order.items.get(0);
            JsonObject row = new JsonObject();
            row.addProperty("id", order.id);
            row.addProperty("sname", store.sname);
            row.addProperty("storeUrl", store.storeLogo);
            row.addProperty("sp_name", item.name);
            row.addProperty("spnor_url", item.picture);
            row.addProperty("specName", item.spec);
            row.addProperty("goodsPrice", item.price.toPlainString());
            row.addProperty("total", item.number);
            row.addProperty("amount", order.totalPrice.toPlainString());
            row.addProperty("refundState", String.valueOf(order.afterSale.result == 0 ? 1 : order.afterSale.result));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalPage", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.add("bean", list);
        return data;
    }

    /** {id (order id)}: PostSaleDetaiBean; orderState is the request's kind while pending, 10 agreed,
     * 14 refused. */
    private JsonElement afterSaleDetail(JsonObject body, RecordedRequest request) {
        Order order = orders.find(text(body, "id"));
        if (order == null || order.afterSale == null) {
            throw new PlatformServer.Refusal("售后申请不存在");
        }
        AfterSale afterSale = order.afterSale;
        JsonObject data = new JsonObject();
        data.addProperty("orderState", String.valueOf(afterSale.result == 0 ? afterSale.kind : afterSale.result == 2 ? 10 : 14));
        return data;
    }

    /**
     * The store's decision on a pending after-sale request: the online order's after-sale is done
     * either way (its refundState tells which); a same-city order agreed is done, refused it goes back
     * to waiting for pickup.
     */
    private void decide(Order order, boolean agree) {
        if (order.afterSale == null || order.afterSale.result != 0) {
            throw new PlatformServer.Refusal("该订单没有待处理的售后申请");
        }
        order.afterSale.result = agree ? 2 : 4;
        order.state = order.city && !agree ? order.afterSale.stateBefore : AFTER_SALE_DONE;
    }

    /** One page of the store's online or same-city orders in the tab's states, matching the search
     * (order number, buyer or goods name) and the order date, the newest first. */
    private JsonObject orderPage(JsonObject body, boolean city, int[] states) {
        PlatformState.Store store = store(text(body, "sid"));
        String search = text(body, "search");
        String time = text(body, "time");
        if (!time.isEmpty() && !time.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new PlatformServer.Refusal("日期格式错误");
        }
        int page = PlatformServer.pageNumber(body);
        List<Order> found = new ArrayList<>();
        for (Order order : orders.orders.values()) {
            if (order.city == city && order.storeId.equals(store.id) && (states == null || in(order.state, states))
                    && order.createTime.startsWith(time) && matches(order, search)) {
                found.add(0, order);
            }
        }
        JsonArray list = new JsonArray();
        for (Order order : found.subList(Math.min(found.size(), (page - 1) * PAGE_SIZE), Math.min(found.size(), page * PAGE_SIZE))) {
            int total = 0;
            for (Item item : order.items) {
                total += item.number;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", order.id);
            row.addProperty("nike_name", order.buyerName);
            row.addProperty("avatarUrl", order.buyerAvatar);
            row.addProperty("state", order.state);
            row.addProperty("st_id", 0);
            row.addProperty("pick_id", order.pickId);
            row.addProperty("total", String.valueOf(total));
            row.addProperty("totalPrice", order.totalPrice.toPlainString());
            row.add("item", items(order));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", page);
        data.addProperty("totalCount", found.size());
        data.addProperty("totalPage", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.add("bean", list);
        return data;
    }

    private static boolean matches(Order order, String search) {
        if (search.isEmpty() || order.code.contains(search) || order.buyerName != null && order.buyerName.contains(search)) {
            return true;
        }
        for (Item item : order.items) {
            if (item.name.contains(search)) {
                return true;
            }
        }
        return false;
    }

    /** GoodsItemBean rows; each carries the order number, which the list rows show. */
    private static JsonArray items(Order order) {
        JsonArray list = new JsonArray();
        for (Item item : order.items) {
            int slash = item.spec.indexOf('/');
            JsonObject row = new JsonObject();
            row.addProperty("sp_name", item.name);
            row.addProperty("spec_name1", slash < 0 ? item.spec : item.spec.substring(0, slash));
            row.addProperty("spec_name2", slash < 0 ? "" : item.spec.substring(slash + 1));
            row.addProperty("price", item.price.toPlainString());
            row.addProperty("number", item.number);
            row.addProperty("spnor_url", item.picture);
            row.addProperty("user_order_code", order.code);
            list.add(row);
        }
        return list;
    }

    private static BigDecimal goodsPrice(Order order) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Item item : order.items) {
            sum = sum.add(item.price.multiply(BigDecimal.valueOf(item.number)));
        }
        return sum;
    }

    /** Yuan with at most two decimals, or null. */
    private static BigDecimal money(String text) {
        return text.matches("\\d+(\\.\\d{1,2})?") ? new BigDecimal(text).setScale(2) : null;
    }

    private static int[] tab(int[][] tabs, String tab, int first) {
        if (!tab.matches("\\d") || Integer.parseInt(tab) - first < 0 || Integer.parseInt(tab) - first >= tabs.length) {
            throw new PlatformServer.Refusal("订单状态错误");
        }
        return tabs[Integer.parseInt(tab) - first];
    }

    private static boolean in(int value, int... values) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    private PlatformState.Store store(String id) {
        PlatformState.Store store = state.stores.get(id);
        if (store == null) {
            throw new PlatformServer.Refusal("店铺不存在");
        }
        return store;
    }

    private Order online(String id) {
        Order order = orders.find(id);
        if (order == null || order.city) {
            throw new PlatformServer.Refusal("订单不存在");
        }
        return order;
    }

    private Order city(String id) {
        Order order = orders.find(id);
        if (order == null || !order.city) {
            throw new PlatformServer.Refusal("订单不存在");
        }
        return order;
    }
}
