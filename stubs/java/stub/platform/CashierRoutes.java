// Stand-in for the platform server's cashier endpoints (part of the PlatformServer stand-in): the counter
// cart and counter orders, the scanned-code lookup, and the payment services the counter takes money
// through (a pay QR that the customer's app pays, the customer's payment code), all in memory.
package stub.platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;


import okhttp3.mockwebserver.RecordedRequest;

import static stub.platform.PlatformServer.text;

/**
 * The cashier jobs' requests (scan tab, counter order, goods picker, payment), checked against State
 * and answered in the shapes of the app's beans: ScanResult, StoreGoodsResult, OrderDetailResult,
 * OrderTempResult, CommonResultBean, and OrderDetailBean through order/lineDetail (OrderRoutes asks
 * State as its OrderRoutes.CounterOrders). Prices are yuan.
 */
public class CashierRoutes {
    /** Goods rows per page of the picker. */
    private static final int PAGE_SIZE = 10;
    /** scan/storeScan's codeType: an order of the order area, goods put into the cart, a counter order paid. */
    public static final int CODE_ORDER = 1, CODE_GOODS = 2, CODE_PAID = 3;
    /** Reply codes ProgressSubscriber routes: 2 to showErrorDialog (enter an amount), any other to onError(). */
    public static final int ASK_AMOUNT = 2, NOT_FOUND = 4;
    /** Pay types of the pay-method dialog and of payment codes. */
    public static final int WECHAT = 1, ALIPAY = 2;

    /** A goods line of the cart or of a counter order, as it was when it was added. */
    public static class Line {
        public String id;
        public String goodsId;
        public String specId;
        public String name;
        public String spec;
        public BigDecimal price;
        public String picture;
        public String code;
        public int number;
    }

    /** A counter order: goods lines, or an amount entered by hand (no lines). */
    public static class CounterOrder {
        public String id;
        public String storeId;
        public String code;
        public final List<Line> lines = new ArrayList<>();
        public BigDecimal amount;
        public boolean paid;
        public int payType;
        public String createTime;
        public String payTime;

        public BigDecimal total() {
            if (amount != null) {
                return amount;
            }
            BigDecimal total = BigDecimal.ZERO;
            for (Line line : lines) {
                total = total.add(line.price.multiply(BigDecimal.valueOf(line.number)));
            }
            return total.setScale(2, RoundingMode.HALF_UP);
        }
    }

    /** Each store's cart, its counter orders and the payment services' codes. Every method holds the PlatformState lock. */
    public static class State implements OrderRoutes.CounterOrders {
        private final PlatformState platform;
        private final Map<String, List<Line>> carts = new HashMap<>();
        private final Map<String, CounterOrder> orders = new LinkedHashMap<>();
        /** Payment codes the customers' apps show, not yet used: code -> pay type. */
        private final Map<String, Integer> paymentCodes = new HashMap<>();
        /** Pay QRs the counter showed, not yet paid: QR text -> {order id, pay type}. */
        private final Map<String, String[]> payQrs = new HashMap<>();
        private final Random random = new SecureRandom();

        State(PlatformState platform) {
            this.platform = platform;
        }

        /** The store's cart (the counter order being built). */
        public List<Line> cart(String storeId) {
            synchronized (platform) {
                return carts.computeIfAbsent(storeId, k -> new ArrayList<>());
            }
        }

        public CounterOrder order(String orderId) {
            synchronized (platform) {
                return orders.get(orderId);
            }
        }

        /** The store's saved, unpaid goods orders, newest first (the pending strip). */
        public List<CounterOrder> pending(String storeId) {
            synchronized (platform) {
                List<CounterOrder> list = new ArrayList<>();
                for (CounterOrder order : orders.values()) {
                    if (order.storeId.equals(storeId) && !order.paid && order.amount == null) {
                        list.add(0, order);
                    }
                }
                return list;
            }
        }

        /** The payment code a customer's payment app shows (WECHAT or ALIPAY), good for one payment. */
        public String paymentCode(int payType) {
            synchronized (platform) {
                String code = (payType == WECHAT ? "13" : "28") + String.format(Locale.ROOT, "%016d",
                        (random.nextLong() & Long.MAX_VALUE) % 10_000_000_000_000_000L);
                paymentCodes.put(code, payType);
                return code;
            }
        }

        /** The text of the pay QR the counter last showed for the order, or null. */
        public String payQr(String orderId) {
            synchronized (platform) {
                String text = null;
                for (Map.Entry<String, String[]> e : payQrs.entrySet()) {
                    text = e.getValue()[0].equals(orderId) ? e.getKey() : text;
                }
                return text;
            }
        }

        /** A customer's payment app pays the pay QR it scanned. */
        public void payByQr(String qrText) {
            synchronized (platform) {
                String[] qr = payQrs.remove(qrText);
                if (qr == null) {
                    throw new IllegalArgumentException("no such pay QR: " + qrText);
                }
                pay(orders.get(qr[0]), Integer.parseInt(qr[1]));
            }
        }

        @Override
        public JsonObject counterOrderDetail(String orderId) {
            synchronized (platform) {
                CounterOrder order = orders.get(orderId);
                if (order == null) {
                    return null;
                }
                JsonArray items = new JsonArray();
                int number = 0;
                for (Line line : order.lines) {
                    JsonObject item = new JsonObject();
                    item.addProperty("sp_name", line.name);
                    item.addProperty("spec_name1", line.spec);
                    item.addProperty("price", money(line.price));
                    item.addProperty("number", line.number);
                    item.addProperty("spnor_url", line.picture);
                    item.addProperty("user_order_code", order.code);
                    items.add(item);
                    number += line.number;
                }
                JsonObject data = new JsonObject();
                data.addProperty("orderId", order.id);
                data.addProperty("userOrderCode", order.code);
                data.addProperty("state", order.paid ? 1 : 0);
                data.addProperty("creteTime", order.createTime);
                data.addProperty("payTime", order.payTime);
                data.addProperty("goodsNum", String.valueOf(number));
                data.addProperty("goodsPrice", money(order.total()));
                data.addProperty("postPrice", "0.00");
                data.addProperty("totalPrice", money(order.total()));
                data.add("itemList", items);
                return data;
            }
        }

        /** Pays the order: the stock goes, the store's wallet gets the income and its socket the amount. */
        void pay(CounterOrder order, int payType) {
            if (order == null || order.paid) {
                throw new PlatformServer.Refusal("订单不存在或已支付");
            }
            GoodsRoutes.State goods = platform.area(GoodsRoutes.State.class);
            for (Line line : order.lines) {
                GoodsRoutes.Goods item = goods.goods(line.goodsId);
                GoodsRoutes.Spec spec = item == null ? null : item.spec(line.specId);
                if (spec != null && spec.stock < line.number) {
                    throw new PlatformServer.Refusal(line.name + "库存不足");
                }
            }
            for (Line line : order.lines) {
                GoodsRoutes.Goods item = goods.goods(line.goodsId);
                if (item != null && item.spec(line.specId) != null) {
                    goods.changeStock(line.goodsId, line.specId, -line.number);
                }
            }
            order.paid = true;
            order.payType = payType;
            order.payTime = PlatformState.now();
            platform.area(WalletRoutes.State.class).recordIncome(order.storeId, order.total(),
                    order.lines.isEmpty() ? "扫码收款" : order.lines.get(0).name);
            platform.notifyPayment(order.storeId, order.total());
        }

        CounterOrder newOrder(String storeId) {
            CounterOrder order = new CounterOrder();
            order.id = platform.nextId();
            order.storeId = storeId;
            order.code = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + order.id;
            order.createTime = PlatformState.now();
            orders.put(order.id, order);
            return order;
        }

        /** The cart or unpaid order that holds the line, or null. */
        List<Line> linesOf(String lineId) {
            List<List<Line>> all = new ArrayList<>(carts.values());
            for (CounterOrder order : orders.values()) {
                if (!order.paid) {
                    all.add(order.lines);
                }
            }
            for (List<Line> lines : all) {
                for (Line line : lines) {
                    if (line.id.equals(lineId)) {
                        return lines;
                    }
                }
            }
            return null;
        }
    }

    private final PlatformState state;
    private final State cashier;

    public CashierRoutes(PlatformState state) {
        this.state = state;
        this.cashier = new State(state);
        state.putArea(State.class, cashier);
        state.putArea(OrderRoutes.CounterOrders.class, cashier);
    }

    public void register(PlatformServer server) {
        server.post("/scan/storeGoodsIndex", this::storeGoods);
        server.post("/scan/addShopingCar", this::addToCart);
        server.post("/scan/addNumBer", this::changeNumber);
        server.post("/scan/subShopingCar", this::removeLine);
        server.post("/scan/deteleStoreShopingCar", this::clearCart);
        server.post("/scan/storeShopingList", this::cartList);
        server.post("/order/delectCartOrder", this::deleteOrder);
        server.post("/order/createOrder", this::createOrder);
        server.post("/scan/userScanPayUnify", this::payQr);
        server.post("/scan/storeScan", this::scan);
        server.post("/storeReceiptDetail", this::receipt);
    }

    /** {searchName, pageNumber, classifyId ("0" all), storeId}: StoreGoodsResult, a row per spec row. */
    private JsonElement storeGoods(JsonObject body, RecordedRequest request) {
        String storeId = store(body);
        GoodsRoutes.State goods = state.area(GoodsRoutes.State.class);
        String classifyId = text(body, "classifyId");
        String search = text(body, "searchName");
        List<JsonObject> rows = new ArrayList<>();
        for (GoodsRoutes.Goods item : goods.storeGoods(storeId)) {
            if (("0".equals(classifyId) || classifyId.isEmpty() || item.classifyId.equals(classifyId))
                    && (item.name.contains(search) || item.code.equals(search))) {
                for (GoodsRoutes.Spec spec : item.specs) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", spec.id);
                    row.addProperty("goods_name", item.name);
                    row.addProperty("goods_price", spec.price);
                    row.addProperty("goods_url", picture(item, spec));
                    row.addProperty("product_code", item.code);
                    row.addProperty("sp_name", specName(spec));
                    rows.add(row);
                }
            }
        }
        int pageNumber = PlatformServer.pageNumber(body);
        JsonArray page = new JsonArray();
        for (int i = (pageNumber - 1) * PAGE_SIZE; i < Math.min(rows.size(), pageNumber * PAGE_SIZE); i++) {
            page.add(rows.get(i));
        }
        JsonArray types = new JsonArray();
        types.add(type("0", "全部"));
        for (GoodsRoutes.Category category : goods.categories(storeId)) {
            types.add(type(category.id, category.name));
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", pageNumber);
        data.addProperty("totalPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.add("bean", page);
        data.add("typeList", types);
        return data;
    }

    /** {storeId, id (a spec row of the picker)}: one more of it in the cart; ScanResult with the cart. */
    private JsonElement addToCart(JsonObject body, RecordedRequest request) {
        String storeId = store(body);
        String specId = text(body, "id");
        for (GoodsRoutes.Goods item : state.area(GoodsRoutes.State.class).storeGoods(storeId)) {
            if (item.spec(specId) != null) {
                return cartResult(add(storeId, item, item.spec(specId)), null);
            }
        }
        throw new PlatformServer.Refusal("商品不存在");
    }

    /** {id (a line), number (+1 or -1)}: ScanResult with the lines of the cart or order that holds it. */
    private JsonElement changeNumber(JsonObject body, RecordedRequest request) {
        List<Line> lines = lines(text(body, "id"));
        Line line = line(lines, text(body, "id"));
        int number;
        try {
            number = line.number + Integer.parseInt(text(body, "number"));
        } catch (NumberFormatException e) {
            throw new PlatformServer.Refusal("请求参数错误");
        }
        if (number < 1) {
            throw new PlatformServer.Refusal("数量不能小于1");
        }
        checkStock(line.goodsId, line.specId, number);
        line.number = number;
        return cartResult(lines, null);
    }

    /** {id (a line)}: takes the line out; an order left without goods is dropped. */
    private JsonElement removeLine(JsonObject body, RecordedRequest request) {
        List<Line> lines = lines(text(body, "id"));
        lines.remove(line(lines, text(body, "id")));
        if (lines.isEmpty()) {
            cashier.orders.values().removeIf(order -> order.lines == lines);
        }
        return new JsonObject();
    }

    /** {storeId}: empties the cart. */
    private JsonElement clearCart(JsonObject body, RecordedRequest request) {
        cashier.cart(store(body)).clear();
        return new JsonObject();
    }

    /** {storeId, orderId ("0" the cart)}: ScanResult with its lines and the store's pending orders. */
    private JsonElement cartList(JsonObject body, RecordedRequest request) {
        String storeId = store(body);
        String orderId = text(body, "orderId");
        return cartResult("0".equals(orderId) ? cashier.cart(storeId) : unpaid(storeId, orderId).lines, storeId);
    }

    /** {id}: deletes an unpaid counter order. */
    private JsonElement deleteOrder(JsonObject body, RecordedRequest request) {
        CounterOrder order = cashier.order(text(body, "id"));
        if (order == null || order.paid) {
            throw new PlatformServer.Refusal("订单不存在或已支付");
        }
        cashier.orders.remove(order.id);
        return new JsonObject();
    }

    /**
     * {type, orderId, storeId[, paymentMoney]}: type 1 makes the cart (orderId "0") an unpaid order, or
     * answers the unpaid order orderId; type 2 makes an order of the amount. OrderDetailResult.
     */
    private JsonElement createOrder(JsonObject body, RecordedRequest request) {
        String storeId = store(body);
        CounterOrder order;
        if ("1".equals(text(body, "type"))) {
            String orderId = text(body, "orderId");
            if ("0".equals(orderId)) {
                List<Line> cart = cashier.cart(storeId);
                if (cart.isEmpty()) {
                    throw new PlatformServer.Refusal("还没有选择商品");
                }
                order = cashier.newOrder(storeId);
                order.lines.addAll(cart);
                cart.clear();
            } else {
                order = unpaid(storeId, orderId);
            }
        } else if ("2".equals(text(body, "type"))) {
            BigDecimal amount;
            try {
                amount = new BigDecimal(text(body, "paymentMoney"));
            } catch (NumberFormatException e) {
                amount = BigDecimal.ZERO;
            }
            if (amount.signum() <= 0 || amount.scale() > 2) {
                throw new PlatformServer.Refusal("请输入正确的金额");
            }
            order = cashier.newOrder(storeId);
            order.amount = amount.setScale(2, RoundingMode.UNNECESSARY);
        } else {
            throw new PlatformServer.Refusal("请求参数错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", order.id);
        data.addProperty("orderCode", order.code);
        return data;
    }

    /** {type (pay type), orderCode, storeId}: OrderTempResult, the pay QR's picture. */
    private JsonElement payQr(JsonObject body, RecordedRequest request) {
        String storeId = store(body);
        CounterOrder order = byCode(storeId, text(body, "orderCode"));
        String type = text(body, "type");
        if (!type.equals(String.valueOf(WECHAT)) && !type.equals(String.valueOf(ALIPAY))) {
            throw new PlatformServer.Refusal("请选择支付方式");
        }
        String qr = "pay:" + type + ":" + order.code + ":" + state.nextId();
        cashier.payQrs.put(qr, new String[]{order.id, type});
        JsonObject data = new JsonObject();
        data.addProperty("QRcode", state.saveFile("pay.png", StoreRoutes.qrPng(qr)));
        return data;
    }

    /**
     * {storeId, code[, orderCode]}: with an order, code is the customer's payment code and pays it;
     * without, code is a goods bar code (into the cart), an order's number or pickup code, or a payment
     * code (the amount is asked for); anything else is not found. ScanResult.
     */
    private JsonElement scan(JsonObject body, RecordedRequest request) {
        String storeId = store(body);
        String code = text(body, "code");
        String orderCode = text(body, "orderCode");
        JsonObject data = new JsonObject();
        if (!orderCode.isEmpty()) {
            CounterOrder order = byCode(storeId, orderCode);
            Integer payType = cashier.paymentCodes.get(code);
            if (payType == null) {
                throw new PlatformServer.Refusal(NOT_FOUND, "付款码无效");
            }
            cashier.pay(order, payType);
            cashier.paymentCodes.remove(code);
            data.addProperty("codeType", CODE_PAID);
            data.addProperty("orderId", order.id);
            return data;
        }
        GoodsRoutes.Goods item = state.area(GoodsRoutes.State.class).goodsByCode(storeId, code);
        OrderRoutes.Order order = orderByCode(storeId, code);
        if (item != null && !item.specs.isEmpty()) {
            JsonObject cart = cartResult(add(storeId, item, item.specs.get(0)), null);
            cart.addProperty("codeType", CODE_GOODS);
            return cart;
        } else if (order != null) {
            data.addProperty("codeType", CODE_ORDER);
            data.addProperty("takeType", order.city ? 1 : 0);
            data.addProperty("orderId", order.id);
            return data;
        } else if (cashier.paymentCodes.containsKey(code)) {
            throw new PlatformServer.Refusal(ASK_AMOUNT, "请输入收款金额");
        }
        throw new PlatformServer.Refusal(NOT_FOUND, "未查询到相关信息");
    }

    /** {orderId}: a paid counter order's receipt (CommonResultBean: its id, amount as nums, store). */
    private JsonElement receipt(JsonObject body, RecordedRequest request) {
        CounterOrder order = cashier.order(text(body, "orderId"));
        if (order == null || !order.paid) {
            throw new PlatformServer.Refusal("订单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", order.id);
        data.addProperty("storeId", order.storeId);
        data.addProperty("nums", order.total());
        return data;
    }

    /*================== helpers ==================*/

    /** The store's same-city order awaiting pickup with this pickup code, else its order with this number. */
    private OrderRoutes.Order orderByCode(String storeId, String code) {
        OrderRoutes.State orders = state.area(OrderRoutes.State.class);
        OrderRoutes.Order order = orders == null ? null : orders.cityOrderToPickUp(storeId, code);
        return order != null || orders == null ? order : orders.orderByCode(storeId, code);
    }

    private String store(JsonObject body) {
        String storeId = text(body, "storeId");
        if (state.stores.get(storeId) == null) {
            throw new PlatformServer.Refusal("店铺不存在");
        }
        return storeId;
    }

    /** One more of the spec row in the store's cart; returns the cart. */
    private List<Line> add(String storeId, GoodsRoutes.Goods item, GoodsRoutes.Spec spec) {
        List<Line> cart = cashier.cart(storeId);
        for (Line line : cart) {
            if (line.specId.equals(spec.id)) {
                checkStock(item.id, spec.id, line.number + 1);
                line.number++;
                return cart;
            }
        }
        checkStock(item.id, spec.id, 1);
        Line line = new Line();
        line.id = state.nextId();
        line.goodsId = item.id;
        line.specId = spec.id;
        line.name = item.name;
        line.spec = specName(spec);
        line.price = spec.price;
        line.picture = picture(item, spec);
        line.code = item.code;
        line.number = 1;
        cart.add(line);
        return cart;
    }

    private void checkStock(String goodsId, String specId, int number) {
        GoodsRoutes.Goods item = state.area(GoodsRoutes.State.class).goods(goodsId);
        GoodsRoutes.Spec spec = item == null ? null : item.spec(specId);
        if (spec == null) {
            throw new PlatformServer.Refusal("商品不存在");
        }
        if (spec.stock < number) {
            throw new PlatformServer.Refusal("库存不足");
        }
    }

    private List<Line> lines(String lineId) {
        List<Line> lines = cashier.linesOf(lineId);
        if (lines == null) {
            throw new PlatformServer.Refusal("商品不存在");
        }
        return lines;
    }

    private static Line line(List<Line> lines, String lineId) {
        for (Line line : lines) {
            if (line.id.equals(lineId)) {
                return line;
            }
        }
        throw new PlatformServer.Refusal("商品不存在");
    }

    private CounterOrder unpaid(String storeId, String orderId) {
        CounterOrder order = cashier.order(orderId);
        if (order == null || !order.storeId.equals(storeId) || order.paid) {
            throw new PlatformServer.Refusal("订单不存在或已支付");
        }
        return order;
    }

    private CounterOrder byCode(String storeId, String orderCode) {
        for (CounterOrder order : cashier.orders.values()) {
            if (order.code.equals(orderCode)) {
                return unpaid(storeId, order.id);
            }
        }
        throw new PlatformServer.Refusal("订单不存在或已支付");
    }

    /** ScanResult: the lines as its list and, for a store, the store's pending orders as its orderList. */
    private JsonObject cartResult(List<Line> lines, String storeId) {
        JsonArray list = new JsonArray();
        for (Line line : lines) {
            JsonObject item = new JsonObject();
            item.addProperty("id", line.id);
            item.addProperty("goods_name", line.name);
            item.addProperty("goods_price", line.price);
            item.addProperty("goods_url", line.picture);
            item.addProperty("product_code", line.code);
            item.addProperty("number", line.number);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        if (storeId != null) {
            JsonArray orderList = new JsonArray();
            for (CounterOrder order : cashier.pending(storeId)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", order.id);
                item.addProperty("image_url", order.lines.get(0).picture);
                orderList.add(item);
            }
            data.add("orderList", orderList);
        }
        return data;
    }

    private static JsonObject type(String id, String name) {
        JsonObject type = new JsonObject();
        type.addProperty("id", id);
        type.addProperty("classify_name", name);
        return type;
    }

    private static String picture(GoodsRoutes.Goods item, GoodsRoutes.Spec spec) {
        return spec.picture == null || spec.picture.isEmpty() ? item.picture() : spec.picture;
    }

    private static String specName(GoodsRoutes.Spec spec) {
        return spec.value2 == null || spec.value2.isEmpty() ? spec.value1 : spec.value1 + "/" + spec.value2;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
