// Stand-in for the platform server's promotion and consignment endpoints (part of the PlatformServer
// stand-in): activities made from the store's goods, their audit and shelf, postage templates, consignment.
package stub.platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

import static stub.platform.GoodsRoutes.count;
import static stub.platform.GoodsRoutes.money;
import static stub.platform.GoodsRoutes.paged;
import static stub.platform.GoodsRoutes.yuan;
import static stub.platform.PlatformServer.text;

/**
 * The launch screens (single sale, collect-likes, bargain, group buy, flash sale), the shelf tab
 * (上架中 1 / 待审核 2 / 已审核 3 / 下架 4), postage templates and consignment, checked against State
 * and answered in the shapes of GoodsSizeListResult, GoodsLaunchListResult, GoodsAuditFailResult,
 * GoodsDetailResult, GoodsSpecBean, PostageNewBean, GoodsHubResult, ConductDetailBean,
 * FindConductListBean, GoodsConductBean and CommonResultBean; the store page's goods go to StoreRoutes
 * as its ActivitySource.
 */
public class PromotionRoutes {
    /** Activity types (st_id) a launch screen sends; 5 is consignment, which has no launch screen. */
    private static final List<Integer> TYPES = Arrays.asList(1, 2, 3, 4, 6);
    /** The platform's postage kinds: {name, hours, unit 1, unit 2, unit 3, default price, additional price}. */
    private static final String[][] POSTAGE = {
            {"包邮", "48", "元", "元", "元", "0.00", ""},
            {"按件计费", "48", "元/首件", "元/续件", "元/首件", "8.00", "2.00"},
            {"按重量计费", "48", "元/首重(kg)", "元/续重(kg)", "元/首重(kg)", "10.00", "3.00"},
            {"同城配送", "2", "元/单", "元/单", "元/单", "5.00", ""},
    };

    /** An activity's row, made from one of the goods' spec rows; price is the activity price. */
    public static class Row extends GoodsRoutes.Spec {
        public String goodsSpecId;
        public BigDecimal originalPrice;
        /** Consignment commission: percent for divideType 2, yuan for 1; null until set. */
        public BigDecimal commission;
    }

    public static class Activity extends GoodsRoutes.SpecTable {
        public String id;
        public String storeId;
        public String goodsId;
        /** st_id: 1 single sale, 2 collect-likes, 3 bargain, 4 group buy, 6 flash sale. */
        public int type;
        public String title;
        public String goodsName;
        public String picture;
        public String code;
        /** 0 nationwide with postage template templateId, 1 same-city with pick points pickId ("1,3"). */
        public int agencyType;
        public String templateId = "";
        public String pickId = "";
        /** The user scope radio: 0 or 1. */
        public int userJoin;
        /** Collect-likes: 0 full likes, 1 ranking; bargain: 0 yes, 1 no. */
        public int knife;
        public int activityNum;
        public int activityDay;
        public int bargain;
        public boolean whetherSell;
        /** 2 commission ratio, 1 fixed commission. */
        public int divideType;
        /** 1 on the shelf, 2 in audit, 3 audited, 4 off the shelf (the shelf tab's list types). */
        public int state = 2;
        /** 0 waiting, 1 passed, 2 failed. */
        public int auditType;
        public final List<String> auditReasons = new ArrayList<>();
        public String createTime;
        public String auditTime = "";
        public String shelvesTime = "";
        public String startTime = "";
        public String endTime = "";
        public final List<Row> rows = new ArrayList<>();
        /** Consignment partners it was offered to. */
        public final List<String> partners = new ArrayList<>();
        /** Buyers' avatars, sales and consignment sales, as the order side counts them. */
        public final List<String> buyers = new ArrayList<>();
        public int sales;
        public int consignmentSales;
        public BigDecimal consignmentAmount = BigDecimal.ZERO;

        @Override
        public List<Row> rows() {
            return rows;
        }

        @Override
        String picture() {
            return picture;
        }

        /** In audit, audited or on the shelf: it still holds its goods. */
        boolean live() {
            return state == 1 || state == 3 || state == 2 && auditType != 2;
        }

        Row row(String goodsSpecId) {
            for (Row row : rows) {
                if (row.goodsSpecId.equals(goodsSpecId)) {
                    return row;
                }
            }
            return null;
        }
    }

    public static class Template {
        public String id;
        public String storeId;
        /** 1 free postage, 2 per piece, 3 by weight, 4 same-city delivery. */
        public int kind;
        public String defaultPrice;
        public String addPrice;
        public String assignPrice = "";
        public String assignAddPrice = "";
        public boolean isDefault;
    }

    /** A consignment partner of the platform, listed by 找代售 online (online) or in its area. */
    public static class Partner {
        public String uid;
        public String nickName;
        public String avatar;
        /** An area id of the area table; null for an online-only partner. */
        public String areaId;
        public String intro;
        public int grade;
        public boolean online;
        public int sales;
        public BigDecimal amount = BigDecimal.ZERO;
    }

    /** The promotion area's data, reached through PlatformState.area(PromotionRoutes.State.class). */
    public static class State implements StoreRoutes.ActivitySource {
        private final PlatformState platform;
        final Map<String, Activity> activities = new LinkedHashMap<>();
        final Map<String, Template> templates = new LinkedHashMap<>();
        final Map<String, Partner> partners = new LinkedHashMap<>();

        State(PlatformState platform) {
            this.platform = platform;
        }

        /** The platform's audit of an activity in audit: passed (to 已审核) or failed with its reasons. */
        public void auditActivity(String activityId, boolean pass, String... reasons) {
            synchronized (platform) {
                Activity activity = activities.get(activityId);
                if (activity == null || activity.state != 2 || activity.auditType != 0) {
                    throw new PlatformServer.Refusal("该商品不在审核中");
                }
                activity.auditType = pass ? 1 : 2;
                activity.state = pass ? 3 : 2;
                activity.auditTime = PlatformState.now();
                activity.auditReasons.clear();
                activity.auditReasons.addAll(Arrays.asList(reasons));
            }
        }

        /** Seeds a consignment partner; areaId null for one that sells online only. */
        public Partner addPartner(String nickName, String avatar, String areaId, String intro, int grade,
                                  boolean online) {
            synchronized (platform) {
                Partner partner = new Partner();
                partner.uid = platform.nextId();
                partner.nickName = nickName;
                partner.avatar = avatar;
                partner.areaId = areaId;
                partner.intro = intro;
                partner.grade = grade;
                partner.online = online;
                partners.put(partner.uid, partner);
                return partner;
            }
        }

        public Activity activity(String id) {
            synchronized (platform) {
                refresh();
                return activities.get(id);
            }
        }

        /**
         * Seeds an activity as a launch screen publishes it (in audit, nationwide with the default
         * postage): every spec row of the goods at its price and stock.
         */
        public Activity addActivity(String goodsId, int type, String title) {
            synchronized (platform) {
                GoodsRoutes.Goods goods = platform.area(GoodsRoutes.State.class).goods(goodsId);
                Activity activity = new Activity();
                activity.id = platform.nextId();
                activity.storeId = goods.storeId;
                activity.goodsId = goods.id;
                activity.type = type;
                activity.title = title;
                activity.goodsName = goods.name;
                activity.picture = goods.picture();
                activity.code = goods.code;
                activity.category1 = goods.category1;
                activity.category2 = goods.category2;
                activity.templateId = templates(goods.storeId).get(0).id;
                activity.createTime = PlatformState.now();
                for (GoodsRoutes.Spec spec : goods.specs) {
                    Row row = new Row();
                    row.id = platform.nextId();
                    row.goodsSpecId = spec.id;
                    row.value1 = spec.value1;
                    row.value2 = spec.value2;
                    row.picture = spec.picture;
                    row.price = spec.price;
                    row.originalPrice = spec.price;
                    row.stock = spec.stock;
                    activity.rows.add(row);
                }
                activities.put(activity.id, activity);
                return activity;
            }
        }

        /** The store's activities, oldest first. */
        public List<Activity> activities(String storeId) {
            synchronized (platform) {
                refresh();
                List<Activity> list = new ArrayList<>();
                for (Activity activity : activities.values()) {
                    if (activity.storeId.equals(storeId)) {
                        list.add(activity);
                    }
                }
                return list;
            }
        }

        /** The store's postage templates, one per kind. */
        public List<Template> postage(String storeId) {
            synchronized (platform) {
                return templates(storeId);
            }
        }

        /**
         * The store page's goods (StoreRoutes): its activities on the shelf; state 2 by buyers, 3 by
         * sales, 1 and 4 newest shelved first.
         */
        @Override
        public List<JsonObject> storeActivities(String storeId, String spName, final int state) {
            synchronized (platform) {
                refresh();
                List<Activity> list = new ArrayList<>();
                for (Activity activity : activities.values()) {
                    if (activity.storeId.equals(storeId) && activity.state == 1 && activity.title.contains(spName)) {
                        list.add(activity);
                    }
                }
                Collections.sort(list, (a, b) -> state == 2 ? b.buyers.size() - a.buyers.size()
                        : state == 3 ? b.sales - a.sales : b.shelvesTime.compareTo(a.shelvesTime));
                List<JsonObject> rows = new ArrayList<>();
                for (Activity activity : list) {
                    double[] size = GoodsRoutes.size(platform.file(activity.picture));
                    JsonObject item = new JsonObject();
                    item.addProperty("id", activity.id);
                    item.addProperty("goods_name", activity.goodsName);
                    item.addProperty("sp_name", activity.title);
                    item.addProperty("goods_price", GoodsRoutes.lowest(activity.rows).doubleValue());
                    item.addProperty("goods_url", activity.picture);
                    item.addProperty("product_code", activity.code);
                    item.addProperty("stId", activity.type);
                    item.addProperty("faqiCount", String.valueOf(activity.buyers.size()));
                    item.addProperty("wide", (int) size[0]);
                    item.addProperty("high", (int) size[1]);
                    rows.add(item);
                }
                return rows;
            }
        }

        /** Whether a live activity holds the goods (its deletion is refused then). */
        boolean inActivity(String goodsId) {
            for (Activity activity : activities.values()) {
                if (activity.goodsId.equals(goodsId) && activity.live()) {
                    return true;
                }
            }
            return false;
        }

        boolean onConsignment(String goodsId) {
            for (Activity activity : activities.values()) {
                if (activity.goodsId.equals(goodsId) && activity.live() && activity.whetherSell) {
                    return true;
                }
            }
            return false;
        }

        /** The stock change of the shelf's detail screen (goods/updataGoodsStock with an activity id). */
        void setStock(String activityId, int stock) {
            Activity activity = activities.get(activityId);
            if (activity == null) {
                throw new PlatformServer.Refusal("商品不存在");
            }
            activity.stockRow().stock = stock;
        }

        /** Puts audited activities on the shelf at their start time and takes them off at their end time. */
        void refresh() {
            String now = PlatformState.now();
            for (Activity activity : activities.values()) {
                if (activity.state == 3 && !activity.startTime.isEmpty() && activity.startTime.compareTo(now) <= 0) {
                    activity.state = 1;
                    activity.shelvesTime = activity.startTime;
                }
                if (activity.state == 1 && !activity.endTime.isEmpty() && activity.endTime.compareTo(now) <= 0) {
                    activity.state = 4;
                }
            }
        }

        /** The store's templates, one per postage kind, made on first use with free postage as default. */
        List<Template> templates(String storeId) {
            List<Template> list = new ArrayList<>();
            for (Template template : templates.values()) {
                if (template.storeId.equals(storeId)) {
                    list.add(template);
                }
            }
            if (list.isEmpty()) {
                for (int kind = 1; kind <= POSTAGE.length; kind++) {
                    Template template = new Template();
                    template.id = platform.nextId();
                    template.storeId = storeId;
                    template.kind = kind;
                    template.defaultPrice = POSTAGE[kind - 1][5];
                    template.addPrice = POSTAGE[kind - 1][6];
                    template.isDefault = kind == 1;
                    templates.put(template.id, template);
                    list.add(template);
                }
            }
            return list;
        }

        /** The goods' live activity of this type, the one a launch screen adds rows to. */
        Activity live(String goodsId, int type) {
            Activity found = null;
            for (Activity activity : activities.values()) {
                if (activity.goodsId.equals(goodsId) && activity.type == type && activity.live()) {
                    found = activity;
                }
            }
            return found;
        }
    }

    private final PlatformState state;
    private final State promotions;

    public PromotionRoutes(PlatformState state) {
        this.state = state;
        this.promotions = new State(state);
        state.putArea(State.class, promotions);
        state.putArea(StoreRoutes.ActivitySource.class, promotions);
    }

    public void register(PlatformServer server) {
        server.post("/goods/sendGoodsDetail", this::launchSpecs);
        server.post("/goods/saveAgency", this::launch);
        server.post("/goods/goodsSpnorList", this::shelfList);
        server.post("/goods/spnorShelves", this::shelve);
        server.post("/goods/upSpnorTime", this::setTime);
        server.post("/goods/auditDetail", this::auditDetail);
        server.post("/goods/deteleStoreSpnorById", this::remove);
        server.post("/goods/spnorDetail", this::detail);
        server.post("/goods/findStoreSpnorSpecList", this::specs);
        server.post("/goods/postageTemplate", this::postageList);
        server.post("/goods/setDefaultTemplate", this::setDefaultPostage);
        server.post("/goods/updataPostage", this::updatePostage);
        server.post("/mobilegoods/selectStoreSpnorList", this::pickList);
        server.post("/goods/merchantList", this::partnerList);
        server.post("/csm/findCommission", this::partnerList);
        server.post("/goods/sendCommissionGoodsDetail", this::consignmentSpecs);
        server.post("/goods/saveAgencyNew", this::consign);
        server.post("/goods/selectStoreCommission", this::consignmentList);
    }

    /**
     * {goodsId, pageNumber, stId}: the goods (goodsMap) and a page of its spec rows; when the goods
     * already has a live activity of this type, signs 1 and its settings, and its rows marked.
     */
    private JsonElement launchSpecs(JsonObject body, RecordedRequest request) {
        GoodsRoutes.Goods goods = goods(text(body, "goodsId"));
        int type = type(text(body, "stId"));
        Activity activity = promotions.live(goods.id, type);
        JsonObject map = new JsonObject();
        map.addProperty("goods_name", goods.name);
        map.addProperty("goods_url", goods.picture());
        map.addProperty("goods_price", yuan(goods.price()));
        map.addProperty("goods_inventory", String.valueOf(goods.stock()));
        map.addProperty("creat_time", goods.createTime);
        map.addProperty("signs", activity == null ? 0 : 1);
        map.addProperty("whetherSell", activity != null && activity.whetherSell ? 1 : 0);
        map.addProperty("commType", activity == null ? "" : String.valueOf(activity.divideType));
        map.addProperty("spName", activity == null ? "" : activity.title);
        map.addProperty("timestate", activity == null ? "" : String.valueOf(activity.agencyType));
        map.addProperty("postageName", activity == null ? "" : postageName(activity.templateId));
        map.addProperty("pick_id", activity == null ? "" : activity.pickId);
        map.addProperty("userJoins", activity == null ? "" : String.valueOf(activity.userJoin));
        map.addProperty("activityNum", activity == null ? "" : String.valueOf(activity.activityNum));
        map.addProperty("helpCount", activity == null ? "" : String.valueOf(activity.bargain));
        map.addProperty("indate", activity == null ? "" : String.valueOf(activity.activityDay));
        map.addProperty("activityName", activity == null || type != 2 ? "" : activity.knife == 0 ? "满赞" : "排名");
        // The bargain screen shows "是" for kjOneType "1", which it sends as knife 0.
        map.addProperty("kjOneType", activity == null ? "" : activity.knife == 0 ? "1" : "0");
        JsonObject data = paged(goods.specs, body, spec -> {
            Row row = activity == null ? null : activity.row(spec.id);
            JsonObject item = new JsonObject();
            item.addProperty("id", spec.id);
            item.addProperty("spec_name1", spec.value1);
            item.addProperty("spec_name2", spec.value2);
            item.addProperty("category_name1", GoodsRoutes.specCategory(goods.category1));
            item.addProperty("category_name2", GoodsRoutes.specCategory(goods.category2));
            item.addProperty("categoryId", goods.category1);
            item.addProperty("categoryId2", goods.category2);
            item.addProperty("spec_url", spec.picture);
            item.addProperty("goods_price", yuan(row == null ? spec.price : row.originalPrice));
            item.addProperty("goods_inventory", row == null ? spec.stock : row.stock);
            item.addProperty("signs", row == null ? 0 : 1);
            item.addProperty("activityPrice", row == null ? "" : yuan(row.price));
            item.addProperty("commissionPrice",
                    row == null || row.commission == null ? "" : row.commission.toPlainString());
            item.addProperty("comm_type", activity == null ? "" : String.valueOf(activity.divideType));
            return item;
        });
        data.add("goodsMap", map);
        return data;
    }

    /**
     * {spnorId, agencyType, templateId, pickId, postType, goodsId, sid, title, type, activityNum,
     * activityDay, knife, bargain, userJoin, divideType, WhetherToSell, spetList}: a new activity, in
     * audit; when the goods already has a live one of this type (the screen then locks its settings),
     * the rows are added to it and it goes back to audit.
     */
    private JsonElement launch(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = GoodsRoutes.store(state, text(body, "sid"));
        GoodsRoutes.Goods goods = goods(text(body, "goodsId"));
        if (!goods.storeId.equals(store.id)) {
            throw new PlatformServer.Refusal("商品不存在");
        }
        int type = type(text(body, "type"));
        Activity activity = promotions.activities.get(text(body, "spnorId"));
        if (activity == null || !activity.goodsId.equals(goods.id) || activity.type != type || !activity.live()) {
            activity = promotions.live(goods.id, type);
        }
        boolean conduct = activity == null ? "1".equals(text(body, "WhetherToSell")) : activity.whetherSell;
        JsonArray list = GoodsRoutes.array(text(body, "spetList"));
        if (list.size() == 0) {
            throw new PlatformServer.Refusal("请选择活动规格");
        }
        List<Row> rows = new ArrayList<>();
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            GoodsRoutes.Spec spec = goods.spec(text(item, "id"));
            if (spec == null) {
                throw new PlatformServer.Refusal("规格不存在");
            }
            Row row = new Row();
            row.goodsSpecId = spec.id;
            row.value1 = spec.value1;
            row.value2 = spec.value2;
            row.picture = spec.picture;
            row.price = money(text(item, "activityPrice"), "请输入正确的活动价");
            row.originalPrice = money(text(item, "price"), "请输入正确的原价");
            row.stock = count(text(item, "spnorNumber"), "请输入正确的活动库存");
            if (row.price.signum() == 0 || row.stock == 0) {
                throw new PlatformServer.Refusal(row.stock == 0 ? "请输入正确的活动库存" : "请输入正确的活动价");
            }
            if (row.stock > spec.stock) {
                throw new PlatformServer.Refusal("活动库存不能超过商品库存");
            }
            if (conduct && !text(item, "commPrice").isEmpty()) {
                row.commission = activity == null ? money(text(item, "commPrice"), "请输入正确的佣金")
                        : commission(activity.divideType, row, text(item, "commPrice"));
            }
            rows.add(row);
        }
        if (activity == null) {
            activity = newActivity(body, store, goods, type, conduct, rows);
        } else {
            for (Row row : rows) {
                Row old = activity.row(row.goodsSpecId);
                if (old == null) {
                    row.id = state.nextId();
                    activity.rows.add(row);
                } else {
                    old.price = row.price;
                    old.originalPrice = row.originalPrice;
                    old.stock = row.stock;
                    old.commission = row.commission == null ? old.commission : row.commission;
                }
            }
            activity.valueIds.clear();
            activity.state = 2;
            activity.auditType = 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("goodsId", goods.id);
        return data;
    }

    private Activity newActivity(JsonObject body, PlatformState.Store store, GoodsRoutes.Goods goods, int type,
                                 boolean conduct, List<Row> rows) {
        Activity activity = new Activity();
        activity.title = text(body, "title");
        if (activity.title.isEmpty()) {
            throw new PlatformServer.Refusal("请输入活动名称");
        }
        String agencyType = text(body, "agencyType");
        if ("0".equals(agencyType)) {
            Template template = promotions.templates.get(text(body, "templateId"));
            if (template == null || !template.storeId.equals(store.id)) {
                throw new PlatformServer.Refusal("请选择运费模板");
            }
            activity.templateId = template.id;
        } else if ("1".equals(agencyType)) {
            Set<String> picks = new LinkedHashSet<>(Arrays.asList(text(body, "pickId").replace(" ", "").split(",")));
            if (!Arrays.asList("1", "2", "3").containsAll(picks)) {
                throw new PlatformServer.Refusal("请选择自提点");
            }
            activity.agencyType = 1;
            activity.pickId = String.join(",", picks);
        } else {
            throw new PlatformServer.Refusal("请选择发布地区");
        }
        String userJoin = text(body, "userJoin");
        if (!"0".equals(userJoin) && !"1".equals(userJoin)) {
            throw new PlatformServer.Refusal("请选择参与用户");
        }
        activity.userJoin = Integer.parseInt(userJoin);
        if (conduct) {
            activity.divideType = divideType(text(body, "divideType"));
            for (Row row : rows) {
                commission(activity.divideType, row, row.commission == null ? "" : row.commission.toPlainString());
            }
        }
        activity.whetherSell = conduct;
        if (type == 2 || type == 3) {
            activity.knife = choice(text(body, "knife"), type == 2 ? "请选择集赞方式" : "请选择是否一刀砍");
            activity.activityNum = positive(text(body, "activityNum"), type == 2 ? "请输入集赞数量" : "请输入砍价次数");
            activity.bargain = positive(text(body, "bargain"), type == 2 ? "请输入助力人数" : "请输入用户砍价次数");
        }
        if (type == 3 || type == 4) {
            activity.activityDay = positive(text(body, "activityDay"), "请输入活动天数");
        }
        if (type == 4) {
            activity.activityNum = positive(text(body, "activityNum"), "请输入成团人数");
            if (activity.activityNum < 2) {
                throw new PlatformServer.Refusal("成团人数至少为2人");
            }
        }
        activity.id = state.nextId();
        activity.storeId = store.id;
        activity.goodsId = goods.id;
        activity.type = type;
        activity.goodsName = goods.name;
        activity.picture = goods.picture();
        activity.code = goods.code;
        activity.category1 = goods.category1;
        activity.category2 = goods.category2;
        activity.createTime = PlatformState.now();
        for (Row row : rows) {
            row.id = state.nextId();
            activity.rows.add(row);
        }
        promotions.activities.put(activity.id, activity);
        return activity;
    }

    /** {sid, pageNumber, type}: the store's activities in shelf state type, newest first. */
    private JsonElement shelfList(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = GoodsRoutes.store(state, text(body, "sid"));
        promotions.refresh();
        List<Activity> list = new ArrayList<>();
        for (Activity activity : promotions.activities.values()) {
            if (activity.storeId.equals(store.id) && String.valueOf(activity.state).equals(text(body, "type"))) {
                list.add(0, activity);
            }
        }
        return paged(list, body, this::shelfRow);
    }

    /** {spnorId}: an audited activity goes on the shelf now, one on the shelf comes off. */
    private JsonElement shelve(JsonObject body, RecordedRequest request) {
        Activity activity = activity(text(body, "spnorId"));
        if (activity.state == 3) {
            activity.state = 1;
            activity.shelvesTime = PlatformState.now();
        } else if (activity.state == 1) {
            activity.state = 4;
        } else {
            throw new PlatformServer.Refusal("该商品当前不能上下架");
        }
        return new JsonObject();
    }

    /** {spnorId, startTime, endTime}: when an audited activity goes on the shelf ("" endTime: no end). */
    private JsonElement setTime(JsonObject body, RecordedRequest request) {
        Activity activity = activity(text(body, "spnorId"));
        if (activity.state != 3) {
            throw new PlatformServer.Refusal("只有已审核的商品可以设置上架时间");
        }
        String start = time(text(body, "startTime"));
        String end = text(body, "endTime").isEmpty() ? "" : time(text(body, "endTime"));
        if (!end.isEmpty() && (end.compareTo(start) <= 0 || end.compareTo(PlatformState.now()) <= 0)) {
            throw new PlatformServer.Refusal("结束时间必须晚于开始时间和当前时间");
        }
        activity.startTime = start;
        activity.endTime = end;
        promotions.refresh();
        return new JsonObject();
    }

    /** {spnorId}: the reasons of a failed audit (text entries, state 0). */
    private JsonElement auditDetail(JsonObject body, RecordedRequest request) {
        Activity activity = activity(text(body, "spnorId"));
        if (activity.auditType != 2) {
            throw new PlatformServer.Refusal("该商品没有审核未通过的记录");
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < activity.auditReasons.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", activity.id + "-" + (i + 1));
            item.addProperty("spnor_id", activity.id);
            item.addProperty("img_url", activity.auditReasons.get(i));
            item.addProperty("state", 0);
            item.addProperty("sort", i + 1);
            item.addProperty("create_time", activity.auditTime);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** {id}: removes a failed or off-shelf activity; the reply's goodsId reopens its launch screen. */
    private JsonElement remove(JsonObject body, RecordedRequest request) {
        Activity activity = activity(text(body, "id"));
        if (activity.live() && activity.state != 2) {
            throw new PlatformServer.Refusal("请先下架该商品");
        }
        if (activity.live()) {
            throw new PlatformServer.Refusal("该商品正在审核中");
        }
        promotions.activities.remove(activity.id);
        JsonObject data = new JsonObject();
        data.addProperty("goodsId", activity.goodsId);
        return data;
    }

    /** {spnorId}: GoodsDetailResult of an activity (the shelf's detail screen). */
    private JsonElement detail(JsonObject body, RecordedRequest request) {
        Activity activity = activity(text(body, "spnorId"));
        GoodsRoutes.Goods goods = goodsState().goods.get(activity.goodsId);
        JsonObject data = GoodsRoutes.detail(state, request, activity.id, activity.title,
                GoodsRoutes.lowest(activity.rows), GoodsRoutes.total(activity.rows),
                goods == null ? Collections.singletonList(activity.picture) : goods.covers,
                goods == null ? Collections.<String>emptyList() : goods.details,
                goods == null ? "" : goods.introduction, activity.rows, activity.rows.size() <= 1);
        data.addProperty("goodsBrand", goods == null ? "" : goods.brand);
        data.addProperty("whetherSell", activity.whetherSell ? 1 : 0);
        return data;
    }

    /** {id, spec1Id, spec2Id, state}: the activity's spec dialog. */
    private JsonElement specs(JsonObject body, RecordedRequest request) {
        return goodsState().specBean(activity(text(body, "id")), text(body, "spec1Id"), text(body, "spec2Id"));
    }

    /** {id, pageNumber}: the store's postage templates. */
    private JsonElement postageList(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = GoodsRoutes.store(state, text(body, "id"));
        return paged(promotions.templates(store.id), body, template -> {
            String[] kind = POSTAGE[template.kind - 1];
            JsonObject item = new JsonObject();
            item.addProperty("templateId", Integer.parseInt(template.id));
            item.addProperty("postageNameId", template.kind);
            item.addProperty("name", kind[0]);
            item.addProperty("defaultState", template.isDefault ? 1 : 0);
            item.addProperty("defaultPrice", template.defaultPrice);
            item.addProperty("addPrice", template.addPrice);
            item.addProperty("oneModer", kind[2]);
            item.addProperty("teoModer", kind[3]);
            item.addProperty("threemoder", kind[4]);
            item.addProperty("time", kind[1]);
            return item;
        });
    }

    /** {templateId, sid}. */
    private JsonElement setDefaultPostage(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = GoodsRoutes.store(state, text(body, "sid"));
        Template chosen = promotions.templates.get(text(body, "templateId"));
        if (chosen == null || !chosen.storeId.equals(store.id)) {
            throw new PlatformServer.Refusal("运费模板不存在");
        }
        for (Template template : promotions.templates(store.id)) {
            template.isDefault = template == chosen;
        }
        return new JsonObject();
    }

    /**
     * {templateId, defaultPrice, addPrice, assignPrice, id, assignAddPrice}: id is the template,
     * templateId its postage kind; free postage keeps every price 0.
     */
    private JsonElement updatePostage(JsonObject body, RecordedRequest request) {
        Template template = promotions.templates.get(text(body, "id"));
        if (template == null || !String.valueOf(template.kind).equals(text(body, "templateId"))) {
            throw new PlatformServer.Refusal("运费模板不存在");
        }
        BigDecimal defaultPrice = money(text(body, "defaultPrice"), "请输入正确的默认运费");
        String[] others = {text(body, "addPrice"), text(body, "assignPrice"), text(body, "assignAddPrice")};
        boolean free = defaultPrice.signum() == 0;
        for (String price : others) {
            free &= price.isEmpty() || money(price, "请输入正确的运费").signum() == 0;
        }
        if (template.kind == 1 && !free) {
            throw new PlatformServer.Refusal("包邮模板不能设置运费");
        }
        template.defaultPrice = yuan(defaultPrice);
        template.addPrice = others[0].isEmpty() ? "" : yuan(new BigDecimal(others[0]));
        template.assignPrice = others[1].isEmpty() ? "" : yuan(new BigDecimal(others[1]));
        template.assignAddPrice = others[2].isEmpty() ? "" : yuan(new BigDecimal(others[2]));
        return new JsonObject();
    }

    /**
     * {spName, type, sid, pageNumber}: the goods pick of type 5 - the store's audited or shelved
     * activities; type 2 (offering one to a partner) all of them, otherwise those not yet on consignment.
     */
    private JsonElement pickList(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = GoodsRoutes.store(state, text(body, "sid"));
        promotions.refresh();
        List<Activity> list = new ArrayList<>();
        for (Activity activity : promotions.activities.values()) {
            if (activity.storeId.equals(store.id) && (activity.state == 1 || activity.state == 3)
                    && ("2".equals(text(body, "type")) || !activity.whetherSell)
                    && activity.title.contains(text(body, "spName"))) {
                list.add(0, activity);
            }
        }
        return paged(list, body, activity -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", activity.id);
            item.addProperty("spnorId", Integer.parseInt(activity.id));
            item.addProperty("sp_name", activity.title);
            item.addProperty("spnor_url", activity.picture);
            item.addProperty("spnor_price", yuan(GoodsRoutes.lowest(activity.rows)));
            item.addProperty("spnor_number", GoodsRoutes.total(activity.rows));
            item.addProperty("creat_time", activity.createTime);
            return item;
        });
    }

    /**
     * {sid or uid, pageNumber, state, areaId, name}: partners whose nickname holds name, state 1 online,
     * 2 same-city in areaId, else all.
     */
    private JsonElement partnerList(JsonObject body, RecordedRequest request) {
        // The search screen sends the store as uid.
        GoodsRoutes.store(state, text(body, "sid").isEmpty() ? text(body, "uid") : text(body, "sid"));
        String areaId = text(body, "areaId");
        String prefix = areaId.matches("\\d{6}") ? areaId.replaceAll("(00)+$", "") : areaId;
        List<Partner> list = new ArrayList<>();
        for (Partner partner : promotions.partners.values()) {
            if (!partner.nickName.contains(text(body, "name"))) {
                continue;
            }
            boolean sameCity = partner.areaId != null
                    && (prefix.isEmpty() || "0".equals(prefix) || partner.areaId.startsWith(prefix));
            if ("1".equals(text(body, "state")) ? partner.online : !"2".equals(text(body, "state")) || sameCity) {
                list.add(partner);
            }
        }
        return paged(list, body, partner -> {
            Set<String> stores = new LinkedHashSet<>();
            for (Activity activity : promotions.activities.values()) {
                if (activity.partners.contains(partner.uid)) {
                    stores.add(activity.storeId);
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("uid", partner.uid);
            item.addProperty("nikeName", partner.nickName);
            item.addProperty("avatarUrl", partner.avatar);
            item.addProperty("area", partner.areaId == null ? "全国" : PlatformState.areaText(partner.areaId));
            item.addProperty("intro", partner.intro);
            item.addProperty("grade", partner.grade);
            item.addProperty("commissionNumber", String.valueOf(stores.size()));
            item.addProperty("commissionSale", String.valueOf(partner.sales));
            item.addProperty("orderPrice", yuan(partner.amount));
            return item;
        });
    }

    /** {spnorId}: ConductDetailBean, the activity and its rows with their commission. */
    private JsonElement consignmentSpecs(JsonObject body, RecordedRequest request) {
        Activity activity = activity(text(body, "spnorId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("spnorId", Integer.parseInt(activity.id));
        detail.addProperty("spnorLinkId", Integer.parseInt(activity.goodsId));
        detail.addProperty("sp_name", activity.title);
        detail.addProperty("spnor_price", yuan(GoodsRoutes.lowest(activity.rows)));
        detail.addProperty("spnor_number", GoodsRoutes.total(activity.rows));
        detail.addProperty("spnor_url", activity.picture);
        detail.addProperty("creat_time", activity.createTime);
        JsonArray list = new JsonArray();
        for (Row row : activity.rows) {
            double[] size = GoodsRoutes.size(state.file(row.picture));
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(row.id));
            item.addProperty("spec_name1", row.value1);
            item.addProperty("spec_name2", row.value2);
            item.addProperty("category_name1", GoodsRoutes.specCategory(activity.category1));
            item.addProperty("category_name2", GoodsRoutes.specCategory(activity.category2));
            item.addProperty("spec_url", row.picture);
            item.addProperty("wide", String.valueOf((int) size[0]));
            item.addProperty("high", String.valueOf((int) size[1]));
            item.addProperty("goods_price", yuan(row.originalPrice));
            item.addProperty("activityPrice", yuan(row.price));
            item.addProperty("goods_inventory", row.stock);
            item.addProperty("signs", row.commission == null ? 0 : 1);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("goodsDetail", detail);
        data.add("spleList", list);
        return data;
    }

    /**
     * {spnorId, divideType, merchantId, spetList}: puts an audited or shelved activity on
     * consignment with a commission per row; merchantId offers it to that partner too.
     */
    private JsonElement consign(JsonObject body, RecordedRequest request) {
        Activity activity = activity(text(body, "spnorId"));
        if (activity.state != 1 && activity.state != 3) {
            throw new PlatformServer.Refusal("只有已审核或上架中的商品可以代售");
        }
        Partner partner = null;
        if (!text(body, "merchantId").isEmpty()) {
            partner = promotions.partners.get(text(body, "merchantId"));
            if (partner == null) {
                throw new PlatformServer.Refusal("代售商家不存在");
            }
        }
        int divideType = divideType(text(body, "divideType"));
        JsonArray list = GoodsRoutes.array(text(body, "spetList"));
        if (list.size() == 0) {
            throw new PlatformServer.Refusal("请设置代售佣金");
        }
        Map<Row, BigDecimal> commissions = new LinkedHashMap<>();
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            Row row = null;
            for (Row candidate : activity.rows) {
                row = candidate.id.equals(text(item, "id")) ? candidate : row;
            }
            if (row == null) {
                throw new PlatformServer.Refusal("规格不存在");
            }
            commissions.put(row, commission(divideType, row, text(item, "commPrice")));
        }
        for (Map.Entry<Row, BigDecimal> e : commissions.entrySet()) {
            e.getKey().commission = e.getValue();
        }
        activity.whetherSell = true;
        activity.divideType = divideType;
        if (partner != null && !activity.partners.contains(partner.uid)) {
            activity.partners.add(partner.uid);
        }
        return new JsonObject();
    }

    /** {pageNumber, id, spName}: the store's activities on consignment. */
    private JsonElement consignmentList(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = GoodsRoutes.store(state, text(body, "id"));
        List<Activity> list = new ArrayList<>();
        for (Activity activity : promotions.activities.values()) {
            if (activity.storeId.equals(store.id) && activity.whetherSell && activity.live()
                    && activity.title.contains(text(body, "spName"))) {
                list.add(0, activity);
            }
        }
        return paged(list, body, activity -> {
            JsonObject item = new JsonObject();
            item.addProperty("spnorId", Integer.parseInt(activity.id));
            item.addProperty("spName", activity.title);
            item.addProperty("goodsUrl", activity.picture);
            item.addProperty("commissionCount", String.valueOf(activity.partners.size()));
            item.addProperty("commissionSaleCount", String.valueOf(activity.consignmentSales));
            item.addProperty("commissionMoneyCount", yuan(activity.consignmentAmount));
            return item;
        });
    }

    /** A row of GoodsLaunchListResult. */
    private JsonObject shelfRow(Activity activity) {
        JsonObject item = new JsonObject();
        item.addProperty("id", activity.id);
        item.addProperty("goods_id", activity.goodsId);
        item.addProperty("goods_name", activity.goodsName);
        item.addProperty("goods_url", activity.picture);
        item.addProperty("goods_price", yuan(lowestOriginal(activity.rows)));
        item.addProperty("goods_nowprice", GoodsRoutes.lowest(activity.rows).doubleValue());
        item.addProperty("goods_inventory", GoodsRoutes.total(activity.rows));
        item.addProperty("sp_name", activity.title);
        item.addProperty("spnor_url", activity.picture);
        item.addProperty("price", GoodsRoutes.lowest(activity.rows).doubleValue());
        item.addProperty("shelves", activity.state);
        item.addProperty("st_id", activity.type);
        item.addProperty("audit_type", activity.auditType);
        item.addProperty("whether_sell", activity.whetherSell ? 1 : 0);
        item.addProperty("creat_time", activity.createTime);
        item.addProperty("audit_time", activity.auditTime);
        item.addProperty("shelves_time", activity.shelvesTime);
        item.addProperty("start_time", activity.startTime);
        item.addProperty("second", activity.state == 1 && !activity.endTime.isEmpty() ? seconds(activity.endTime) : 0);
        item.addProperty("userCount", activity.buyers.size());
        JsonArray users = new JsonArray();
        for (String avatar : activity.buyers) {
            JsonObject user = new JsonObject();
            user.addProperty("avatarUrl", avatar);
            users.add(user);
        }
        item.add("userList", users);
        return item;
    }

    private GoodsRoutes.State goodsState() {
        GoodsRoutes.State goods = state.area(GoodsRoutes.State.class);
        if (goods == null) {
            throw new PlatformServer.Refusal("商品服务不可用");
        }
        return goods;
    }

    /** The goods a launch screen names: on sale (not a draft). */
    private GoodsRoutes.Goods goods(String id) {
        GoodsRoutes.Goods goods = goodsState().goods.get(id);
        if (goods == null) {
            throw new PlatformServer.Refusal("商品不存在");
        }
        if (goods.draft) {
            throw new PlatformServer.Refusal("草稿商品不能发布活动");
        }
        return goods;
    }

    private Activity activity(String id) {
        promotions.refresh();
        Activity activity = promotions.activities.get(id);
        if (activity == null) {
            throw new PlatformServer.Refusal("商品不存在");
        }
        return activity;
    }

    private String postageName(String templateId) {
        Template template = promotions.templates.get(templateId);
        return template == null ? "" : POSTAGE[template.kind - 1][0];
    }

    private static int type(String text) {
        try {
            if (TYPES.contains(Integer.parseInt(text))) {
                return Integer.parseInt(text);
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new PlatformServer.Refusal("活动类型错误");
    }

    private static int divideType(String text) {
        if (!"1".equals(text) && !"2".equals(text)) {
            throw new PlatformServer.Refusal("请选择代售佣金方式");
        }
        return Integer.parseInt(text);
    }

    /** A row's commission: a ratio up to 100 percent (2) or an amount up to the activity price (1). */
    private static BigDecimal commission(int divideType, Row row, String text) {
        BigDecimal value = money(text, "请输入正确的佣金");
        if (value.signum() == 0) {
            throw new PlatformServer.Refusal("请输入正确的佣金");
        }
        if (divideType == 2 && value.compareTo(BigDecimal.valueOf(100)) > 0) {
            throw new PlatformServer.Refusal("佣金比例不能超过100%");
        }
        if (divideType == 1 && value.compareTo(row.price) > 0) {
            throw new PlatformServer.Refusal("佣金不能超过活动价");
        }
        return value;
    }

    private static int choice(String text, String refusal) {
        if (!"0".equals(text) && !"1".equals(text)) {
            throw new PlatformServer.Refusal(refusal);
        }
        return Integer.parseInt(text);
    }

    private static int positive(String text, String refusal) {
        int value = count(text, refusal);
        if (value == 0) {
            throw new PlatformServer.Refusal(refusal);
        }
        return value;
    }

    private static BigDecimal lowestOriginal(List<Row> rows) {
        BigDecimal low = null;
        for (Row row : rows) {
            low = low == null || row.originalPrice.compareTo(low) < 0 ? row.originalPrice : low;
        }
        return low == null ? BigDecimal.ZERO : low;
    }

    /** The time as the app sends it (yyyy-MM-dd HH:mm:ss), refused otherwise. */
    private static String time(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setLenient(false);
        try {
            return format.format(format.parse(text));
        } catch (ParseException e) {
            throw new PlatformServer.Refusal("请选择正确的时间");
        }
    }

    private static long seconds(String until) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            return Math.max(0, (format.parse(until).getTime() - System.currentTimeMillis()) / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }
}
