// Stand-in for the platform server's goods endpoints (part of the PlatformServer stand-in): the store's own
// goods with their spec rows, categories, drafts, the platform goods hub, spec categories, icons, banners.
package stub.platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import static stub.platform.PlatformServer.text;

/**
 * The goods jobs' requests (goods tab, add/edit screens, drafts, categories, detail with its spec
 * dialog), checked against State and answered in the shapes of the app's beans: StoreGoodsHubResult,
 * CategoryResult, GoodsDetailResult, GoodsSpecBean, GoodsHubResult, GoodsCategoryListResult,
 * IconResult, BannerResult and CommonResultBean. (A spec row's picture comes through
 * common/commomUploadSingleFile, which EmployeeRoutes answers.)
 */
public class GoodsRoutes {
    /** Rows per page of every paged list. */
    static final int PAGE = 10;
    /** The category that holds goods saved without one; it cannot be renamed or deleted. */
    static final String DEFAULT_CATEGORY = "-1";

    /** The platform's spec categories (goods/categoryList); a single-spec goods uses "1". */
    private static final Map<String, String> SPEC_CATEGORIES = new LinkedHashMap<>();

    static {
        String[] names = {"规格", "颜色", "尺码", "重量", "口味", "容量"};
        for (int i = 0; i < names.length; i++) {
            SPEC_CATEGORIES.put(String.valueOf(i + 1), names[i]);
        }
    }

    /** One spec row: its values in the owner's categories, price, stock and picture. */
    public static class Spec {
        public String id;
        public String value1;
        public String value2 = "";
        public BigDecimal price;
        public int stock;
        public String picture;
    }

    /** Something whose rows the spec dialog picks from: a goods item or an activity. */
    public abstract static class SpecTable {
        /** Spec category ids; category2 is "0" when the rows have one value. */
        public String category1 = "1";
        public String category2 = "0";
        /** Ids of the dialog's spec values, by level and value ("1:红"). */
        final Map<String, String> valueIds = new HashMap<>();
        /** The row the spec dialog last narrowed its choice down to: the one a stock change from it means. */
        Spec chosen;

        public abstract List<? extends Spec> rows();

        abstract String picture();

        /** The row a stock change without a spec means: the only one, else the dialog's choice. */
        Spec stockRow() {
            if (rows().size() == 1) {
                return rows().get(0);
            }
            if (chosen == null || !rows().contains(chosen)) {
                throw new PlatformServer.Refusal("请先选择规格");
            }
            return chosen;
        }
    }

    public static class Goods extends SpecTable {
        public String id;
        public String storeId;
        public String name;
        public String brand = "";
        /** The bar code typed or scanned on the add screen; the cashier finds goods by it. */
        public String code = "";
        public String introduction = "";
        public String classifyId = DEFAULT_CATEGORY;
        public String spuId = "0";
        public boolean single;
        public boolean draft;
        public String createTime;
        public final List<String> covers = new ArrayList<>();
        public final List<String> details = new ArrayList<>();
        public final List<Spec> specs = new ArrayList<>();

        @Override
        public List<Spec> rows() {
            return specs;
        }

        @Override
        public String picture() {
            return covers.isEmpty() ? "" : covers.get(0);
        }

        /** The lowest row price (the list shows one price), 0 without rows. */
        public BigDecimal price() {
            return lowest(specs);
        }

        public int stock() {
            return total(specs);
        }

        public Spec spec(String specId) {
            for (Spec spec : specs) {
                if (spec.id.equals(specId)) {
                    return spec;
                }
            }
            return null;
        }
    }

    public static class Category {
        public String id;
        public String storeId;
        public String name;
    }

    /** A goods item of the platform's hub, which a store copies into its own goods. */
    public static class PlatformGoods {
        public String id;
        public String name;
        public String brand;
        public String code;
        public String introduction;
        public BigDecimal price;
        public boolean single;
        /** The spec of a single-spec item ("500ml"). */
        public String specName;
        /** Spec category ids of a multi-spec item. */
        public String category1;
        public String category2;
        public List<String> covers;
        public List<String> details;
        public String createTime;
    }

    /** The goods area's data, reached by the other areas through PlatformState.area(GoodsRoutes.State.class). */
    public static class State {
        private final PlatformState platform;
        final Map<String, Goods> goods = new LinkedHashMap<>();
        final Map<String, Category> categories = new LinkedHashMap<>();
        final Map<String, PlatformGoods> hub = new LinkedHashMap<>();
        /** {module, name, picture} and {state, picture}. */
        final List<String[]> icons = new ArrayList<>();
        final List<String[]> banners = new ArrayList<>();

        State(PlatformState platform) {
            this.platform = platform;
        }

        /** Seeds the platform's goods hub: a single-spec item (specName) or a multi-spec one (category ids). */
        public PlatformGoods addPlatformGoods(String name, String brand, String code, BigDecimal price,
                                              String introduction, String specName, String category1,
                                              String category2, List<String> covers, List<String> details) {
            synchronized (platform) {
                PlatformGoods item = new PlatformGoods();
                item.id = platform.nextId();
                item.name = name;
                item.brand = brand;
                item.code = code;
                item.price = price;
                item.introduction = introduction;
                item.single = specName != null;
                item.specName = specName;
                item.category1 = item.single ? "1" : category1;
                item.category2 = item.single || category2 == null ? "0" : category2;
                item.covers = new ArrayList<>(covers);
                item.details = new ArrayList<>(details);
                item.createTime = PlatformState.now();
                hub.put(item.id, item);
                return item;
            }
        }

        /**
         * Seeds a function icon, once per module and name (they are the platform's, shared by all
         * stores); module 8 is the goods tab, whose rows the app opens by name.
         */
        public void addIcon(String module, String name, String picture) {
            synchronized (platform) {
                for (String[] icon : icons) {
                    if (icon[0].equals(module) && icon[1].equals(name)) {
                        return;
                    }
                }
                icons.add(new String[]{module, name, picture});
            }
        }

        /** Seeds a banner; state 7 is the goods tab, 8 the shelf tab. */
        public void addBanner(String state, String picture) {
            synchronized (platform) {
                banners.add(new String[]{state, picture});
            }
        }

        /**
         * Seeds goods on sale in the store, as the add screens save them: one row {spec, price, stock}
         * makes a single-spec item, more rows {colour, price, stock} a multi-spec one (颜色).
         */
        public Goods addGoods(String storeId, String name, String picture, String[]... rows) {
            synchronized (platform) {
                Goods item = new Goods();
                item.id = platform.nextId();
                item.storeId = storeId;
                item.name = name;
                item.single = rows.length == 1;
                item.category1 = item.single ? "1" : "2";
                item.createTime = PlatformState.now();
                item.covers.add(picture);
                for (String[] row : rows) {
                    Spec spec = new Spec();
                    spec.id = platform.nextId();
                    spec.value1 = row[0];
                    spec.price = new BigDecimal(row[1]);
                    spec.stock = Integer.parseInt(row[2]);
                    spec.picture = picture;
                    item.specs.add(spec);
                }
                goods.put(item.id, item);
                return item;
            }
        }

        /** Seeds a category of the store. */
        public Category addCategory(String storeId, String name) {
            synchronized (platform) {
                Category category = new Category();
                category.id = platform.nextId();
                category.storeId = storeId;
                category.name = name;
                categories.put(category.id, category);
                return category;
            }
        }

        /** Seeds one more spec row of the goods (value2 "" for one value), its picture the goods' cover. */
        public Spec addSpec(Goods item, String value1, String value2, BigDecimal price, int stock) {
            synchronized (platform) {
                Spec spec = new Spec();
                spec.id = platform.nextId();
                spec.value1 = value1;
                spec.value2 = value2;
                spec.price = price;
                spec.stock = stock;
                spec.picture = item.picture();
                item.specs.add(spec);
                return spec;
            }
        }

        /** The store's goods on sale (not drafts), newest first: what the cashier sells. */
        public List<Goods> storeGoods(String storeId) {
            synchronized (platform) {
                List<Goods> list = new ArrayList<>();
                for (Goods item : goods.values()) {
                    if (item.storeId.equals(storeId) && !item.draft) {
                        list.add(0, item);
                    }
                }
                return list;
            }
        }

        /** The store's drafts, newest first. */
        public List<Goods> drafts(String storeId) {
            synchronized (platform) {
                List<Goods> list = new ArrayList<>();
                for (Goods item : goods.values()) {
                    if (item.storeId.equals(storeId) && item.draft) {
                        list.add(0, item);
                    }
                }
                return list;
            }
        }

        public Goods goods(String goodsId) {
            synchronized (platform) {
                return goods.get(goodsId);
            }
        }

        /** The store's goods on sale with this bar code, or null. */
        public Goods goodsByCode(String storeId, String code) {
            for (Goods item : storeGoods(storeId)) {
                if (!code.isEmpty() && item.code.equals(code)) {
                    return item;
                }
            }
            return null;
        }

        /** The store's categories, the default one ("-1") first. */
        public List<Category> categories(String storeId) {
            synchronized (platform) {
                List<Category> list = new ArrayList<>();
                list.add(defaultCategory(storeId));
                for (Category category : categories.values()) {
                    if (category.storeId.equals(storeId)) {
                        list.add(category);
                    }
                }
                return list;
            }
        }

        public String categoryName(Goods item) {
            synchronized (platform) {
                Category category = categories.get(item.classifyId);
                return category == null ? defaultCategory(item.storeId).name : category.name;
            }
        }

        /**
         * Changes a spec row's stock by delta (a sale is negative); specId null means the goods' only
         * row. Refuses an unknown row or a stock that would go below 0.
         */
        public Spec changeStock(String goodsId, String specId, int delta) {
            synchronized (platform) {
                Goods item = goods.get(goodsId);
                if (item == null) {
                    throw new PlatformServer.Refusal("商品不存在");
                }
                Spec spec = specId == null ? (item.specs.size() == 1 ? item.specs.get(0) : null) : item.spec(specId);
                if (spec == null) {
                    throw new PlatformServer.Refusal("规格不存在");
                }
                if (spec.stock + delta < 0) {
                    throw new PlatformServer.Refusal("库存不足");
                }
                spec.stock += delta;
                return spec;
            }
        }

        private Category defaultCategory(String storeId) {
            Category category = new Category();
            category.id = DEFAULT_CATEGORY;
            category.storeId = storeId;
            category.name = "默认分类";
            return category;
        }

        /**
         * GoodsSpecBean for the spec dialog: every category with its values, and the price, stock and
         * picture of the rows that match the chosen value ids ("0": none). Remembers the row once the
         * choice names exactly one.
         */
        JsonObject specBean(SpecTable table, String value1Id, String value2Id) {
            boolean two = !"0".equals(table.category2);
            String value1 = value(table, 1, value1Id);
            String value2 = two ? value(table, 2, value2Id) : null;
            JsonArray spection = new JsonArray();
            for (int level = 1; level <= (two ? 2 : 1); level++) {
                Set<String> values = new LinkedHashSet<>();
                for (Spec spec : table.rows()) {
                    values.add(level == 1 ? spec.value1 : spec.value2);
                }
                JsonArray sfList = new JsonArray();
                for (String value : values) {
                    String id = valueId(table, level, value);
                    JsonObject item = new JsonObject();
                    item.addProperty("id", id);
                    item.addProperty("spec_name", value);
                    item.addProperty("selected", id.equals(level == 1 ? value1Id : value2Id));
                    sfList.add(item);
                }
                JsonObject category = new JsonObject();
                category.addProperty("name", specCategory(level == 1 ? table.category1 : table.category2));
                category.add("sfList", sfList);
                spection.add(category);
            }
            List<Spec> matching = new ArrayList<>();
            for (Spec spec : table.rows()) {
                if ((value1 == null || spec.value1.equals(value1)) && (value2 == null || spec.value2.equals(value2))) {
                    matching.add(spec);
                }
            }
            table.chosen = value1 != null && (!two || value2 != null) && matching.size() == 1 ? matching.get(0) : null;
            JsonObject goodsPart = new JsonObject();
            goodsPart.addProperty("price", yuan(lowest(matching)));
            goodsPart.addProperty("inventoryNum", String.valueOf(total(matching)));
            goodsPart.addProperty("goodUrl", matching.isEmpty() ? table.picture() : matching.get(0).picture);
            JsonObject data = new JsonObject();
            data.add("goods", goodsPart);
            data.add("spection", spection);
            return data;
        }

        private String valueId(SpecTable table, int level, String value) {
            String id = table.valueIds.get(level + ":" + value);
            if (id == null) {
                id = platform.nextId();
                table.valueIds.put(level + ":" + value, id);
            }
            return id;
        }

        /** The spec value an id of the dialog names, null for "0". */
        private String value(SpecTable table, int level, String id) {
            if (id.isEmpty() || "0".equals(id)) {
                return null;
            }
            for (Map.Entry<String, String> e : table.valueIds.entrySet()) {
                if (e.getValue().equals(id) && e.getKey().startsWith(level + ":")) {
                    return e.getKey().substring(e.getKey().indexOf(':') + 1);
                }
            }
            throw new PlatformServer.Refusal("规格不存在");
        }
    }

    private final PlatformState state;
    private final State goods;

    public GoodsRoutes(PlatformState state) {
        this.state = state;
        this.goods = new State(state);
        state.putArea(State.class, goods);
    }

    public void register(PlatformServer server) {
        server.post("/universal/iconList", this::icons);
        server.post("/universal/placeList", this::banners);
        server.post("/goods/classifyList", this::categoryList);
        server.post("/goods/saveClassify", this::addCategory);
        server.post("/goods/upClassify", this::editCategory);
        server.post("/goods/storeGoodsList", this::goodsList);
        server.post("/goods/spuList", this::hubList);
        server.post("/goods/goodsDetail", this::detail);
        server.post("/goods/findDpSpec", this::specs);
        server.post("/goods/findDpSpecDetail", this::specChoice);
        server.post("/goods/updataGoodsStock", this::updateStock);
        server.post("/goods/categoryList", this::specCategories);
        server.post("/goods/saveGoods", this::saveGoods);
        server.post("/goods/saveGoodsSpec", this::saveSpecs);
        server.post("/goods/delectGoods", this::deleteGoods);
        server.post("/goods/deGoodsDraft", this::deleteDraft);
    }

    /** {module}: IconResult. */
    private JsonElement icons(JsonObject body, RecordedRequest request) {
        JsonArray list = new JsonArray();
        for (String[] icon : goods.icons) {
            if (icon[0].equals(text(body, "module"))) {
                JsonObject item = new JsonObject();
                item.addProperty("name", icon[1]);
                item.addProperty("img_url", icon[2]);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** {state}: BannerResult. */
    private JsonElement banners(JsonObject body, RecordedRequest request) {
        JsonArray list = new JsonArray();
        for (String[] banner : goods.banners) {
            if (banner[0].equals(text(body, "state"))) {
                JsonObject item = new JsonObject();
                item.addProperty("img_url", banner[1]);
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** {sid, name, type}: type 1 (tabs, category screen) lists the default category first; counts are goods on sale. */
    private JsonElement categoryList(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = store(state, text(body, "sid"));
        JsonArray list = new JsonArray();
        for (Category category : goods.categories(store.id)) {
            if ((category.id.equals(DEFAULT_CATEGORY) && !"1".equals(text(body, "type")))
                    || !category.name.contains(text(body, "name"))) {
                continue;
            }
            int count = 0;
            for (Goods item : goods.storeGoods(store.id)) {
                if (item.classifyId.equals(category.id)) {
                    count++;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", category.id);
            item.addProperty("classify_name", category.name);
            item.addProperty("count", count);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** {classifyName, sid}. */
    private JsonElement addCategory(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = store(state, text(body, "sid"));
        String name = categoryName(store.id, text(body, "classifyName"), null);
        Category category = new Category();
        category.id = state.nextId();
        category.storeId = store.id;
        category.name = name;
        goods.categories.put(category.id, category);
        JsonObject data = new JsonObject();
        data.addProperty("classify_name", name);
        return data;
    }

    /**
     * {classifyId, goodsId, classifyName, type}: 0 renames, 1 deletes a category without goods on sale
     * (its drafts go to the default one), 2 moves goodsId into classifyId.
     */
    private JsonElement editCategory(JsonObject body, RecordedRequest request) {
        String type = text(body, "type");
        if ("2".equals(type)) {
            Goods item = goods.goods.get(text(body, "goodsId"));
            if (item == null) {
                throw new PlatformServer.Refusal("商品不存在");
            }
            String target = text(body, "classifyId");
            if (!target.equals(DEFAULT_CATEGORY)) {
                target = ownCategory(target).id;
                if (!goods.categories.get(target).storeId.equals(item.storeId)) {
                    throw new PlatformServer.Refusal("分类不存在");
                }
            }
            item.classifyId = target;
            return new JsonObject();
        }
        Category category = ownCategory(text(body, "classifyId"));
        if ("0".equals(type)) {
            category.name = categoryName(category.storeId, text(body, "classifyName"), category);
        } else if ("1".equals(type)) {
            for (Goods item : goods.goods.values()) {
                if (item.classifyId.equals(category.id) && !item.draft) {
                    throw new PlatformServer.Refusal("该分类下已存在商品，暂不可删除");
                }
            }
            for (Goods item : goods.goods.values()) {
                if (item.classifyId.equals(category.id)) {
                    item.classifyId = DEFAULT_CATEGORY;
                }
            }
            goods.categories.remove(category.id);
        } else {
            throw new PlatformServer.Refusal("操作类型错误");
        }
        JsonObject data = new JsonObject();
        data.addProperty("classify_name", category.name);
        return data;
    }

    /** {name, sid, pageNumber, type, classifyId}: type 0 goods on sale, 1 drafts; classifyId "0" is every category. */
    private JsonElement goodsList(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = store(state, text(body, "sid"));
        boolean drafts = "1".equals(text(body, "type"));
        String classifyId = text(body, "classifyId");
        List<Goods> list = new ArrayList<>();
        int draftCount = 0;
        for (Goods item : goods.goods.values()) {
            if (!item.storeId.equals(store.id)) {
                continue;
            }
            if (item.draft) {
                draftCount++;
            }
            if (item.draft == drafts && item.name.contains(text(body, "name"))
                    && (classifyId.isEmpty() || "0".equals(classifyId) || item.classifyId.equals(classifyId))) {
                list.add(0, item);
            }
        }
        JsonObject data = paged(list, body, item -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", item.id);
            row.addProperty("goods_name", item.name);
            row.addProperty("goods_price", yuan(item.price()));
            row.addProperty("goods_inventory", item.stock());
            row.addProperty("goods_url", item.picture());
            row.addProperty("creat_time", item.createTime);
            row.addProperty("goods_state", item.single ? 1 : 0);
            return row;
        });
        data.addProperty("draftCount", draftCount);
        return data;
    }

    /** {name, pageNumber, type}: the platform's goods, type 1 single-spec, 0 multi-spec. */
    private JsonElement hubList(JsonObject body, RecordedRequest request) {
        List<PlatformGoods> list = new ArrayList<>();
        for (PlatformGoods item : goods.hub.values()) {
            if (item.single == "1".equals(text(body, "type")) && item.name.contains(text(body, "name"))) {
                list.add(item);
            }
        }
        return paged(list, body, item -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", item.id);
            row.addProperty("spu_name", item.name);
            row.addProperty("spu_url", item.covers.isEmpty() ? "" : item.covers.get(0));
            row.addProperty("create_time", item.createTime);
            row.addProperty("price", yuan(item.price));
            return row;
        });
    }

    /** {goodsId, type}: type 2 a platform goods (to copy), otherwise the store's own goods. */
    private JsonElement detail(JsonObject body, RecordedRequest request) {
        String id = text(body, "goodsId");
        JsonObject data;
        if ("2".equals(text(body, "type"))) {
            PlatformGoods item = goods.hub.get(id);
            if (item == null) {
                throw new PlatformServer.Refusal("商品不存在");
            }
            data = detail(state, request, item.id, item.name, item.price, 0, item.covers, item.details,
                    item.introduction, new ArrayList<Spec>(), item.single);
            data.addProperty("goodsBrand", item.brand);
            data.add("specList", specList(item.single, item.specName, item.category1, item.category2));
            return data;
        }
        Goods item = goods.goods.get(id);
        if (item == null) {
            throw new PlatformServer.Refusal("商品不存在");
        }
        data = detail(state, request, item.id, item.name, item.price(), item.stock(), item.covers, item.details,
                item.introduction, item.specs, item.specs.size() <= 1);
        data.addProperty("goodsBrand", item.brand);
        data.add("specList", specList(item.single, item.specs.isEmpty() ? "" : item.specs.get(0).value1,
                item.category1, item.category2));
        PromotionRoutes.State promotions = state.area(PromotionRoutes.State.class);
        data.addProperty("whetherSell", promotions != null && promotions.onConsignment(item.id) ? 1 : 0);
        return data;
    }

    /** {id}: the spec dialog of own goods, nothing chosen. */
    private JsonElement specs(JsonObject body, RecordedRequest request) {
        return goods.specBean(ownGoods(text(body, "id")), "0", "0");
    }

    /** {id, type, spec1, spec2}: the dialog after a choice (value ids, "0" none). */
    private JsonElement specChoice(JsonObject body, RecordedRequest request) {
        return goods.specBean(ownGoods(text(body, "id")), text(body, "spec1"), text(body, "spec2"));
    }

    /**
     * {stock, id}: id is own goods or an activity (the shelf's detail screen); the row is the only
     * one, or the one the spec dialog last narrowed down to.
     */
    private JsonElement updateStock(JsonObject body, RecordedRequest request) {
        int stock = count(text(body, "stock"), "请输入正确的库存");
        Goods item = goods.goods.get(text(body, "id"));
        PromotionRoutes.State promotions = state.area(PromotionRoutes.State.class);
        if (item != null) {
            item.stockRow().stock = stock;
        } else if (promotions != null) {
            promotions.setStock(text(body, "id"), stock);
        } else {
            throw new PlatformServer.Refusal("商品不存在");
        }
        return new JsonObject();
    }

    /** {}: GoodsCategoryListResult. */
    private JsonElement specCategories(JsonObject body, RecordedRequest request) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : SPEC_CATEGORIES.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", e.getKey());
            item.addProperty("categoryName", e.getValue());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /**
     * {sid, goodsBrand, goodsName, goodsPrice, spuId, type, state, introPic, detailsPic, code,
     * classifyName, goodsId, specName, stuck, specId1, specId2, introduction}: type 1 single-spec (its
     * one row from specName/goodsPrice/stuck), 0 multi-spec (spec categories, rows follow through
     * saveGoodsSpec); state 1 keeps it a draft; goodsId "0" adds, else edits; spuId copies what the
     * form leaves empty from the platform's goods.
     */
    private JsonElement saveGoods(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = store(state, text(body, "sid"));
        String type = text(body, "type");
        if (!"1".equals(type) && !"0".equals(type)) {
            throw new PlatformServer.Refusal("商品类型错误");
        }
        boolean single = "1".equals(type);
        String goodsId = text(body, "goodsId");
        Goods item = goodsId.isEmpty() || "0".equals(goodsId) ? null : goods.goods.get(goodsId);
        if (item == null && !goodsId.isEmpty() && !"0".equals(goodsId)
                || item != null && !item.storeId.equals(store.id)) {
            throw new PlatformServer.Refusal("商品不存在");
        }
        String spuId = text(body, "spuId");
        PlatformGoods spu = spuId.isEmpty() || "0".equals(spuId) ? null : goods.hub.get(spuId);
        if (spu == null && !spuId.isEmpty() && !"0".equals(spuId)) {
            throw new PlatformServer.Refusal("平台商品不存在");
        }
        String name = or(text(body, "goodsName"), spu == null ? null : spu.name, item == null ? null : item.name);
        if (name.isEmpty()) {
            throw new PlatformServer.Refusal("请输入商品名称");
        }
        List<String> covers = pictures(text(body, "introPic"));
        if (covers.isEmpty()) {
            covers = spu != null ? spu.covers : item != null ? item.covers : covers;
        }
        if (covers.isEmpty()) {
            throw new PlatformServer.Refusal("请上传商品封面图");
        }
        List<String> details = pictures(text(body, "detailsPic"));
        if (details.isEmpty()) {
            details = spu != null ? spu.details : item != null ? item.details : details;
        }
        String classifyName = text(body, "classifyName");
        String classifyId = item == null ? DEFAULT_CATEGORY : item.classifyId;
        if (!classifyName.isEmpty()) {
            classifyId = null;
            for (Category category : goods.categories(store.id)) {
                if (category.name.equals(classifyName)) {
                    classifyId = category.id;
                }
            }
            if (classifyId == null) {
                throw new PlatformServer.Refusal("分类不存在");
            }
        }
        Spec row = null;
        String category1 = "1";
        String category2 = "0";
        if (single) {
            BigDecimal price = money(text(body, "goodsPrice"), "请输入正确的价格");
            int stock = count(text(body, "stuck"), "请输入正确的库存");
            String specName = or(text(body, "specName"), spu == null ? null : spu.specName, null);
            if (specName.isEmpty()) {
                throw new PlatformServer.Refusal("请输入商品规格");
            }
            row = item != null && item.single && item.specs.size() == 1 ? item.specs.get(0) : new Spec();
            row.value1 = specName;
            row.price = price;
            row.stock = stock;
            row.picture = covers.get(0);
        } else {
            category1 = or(zero(text(body, "specId1")), spu == null || spu.single ? null : spu.category1,
                    item == null || item.single ? null : item.category1);
            category2 = or(zero(text(body, "specId2")), spu == null || spu.single ? null : spu.category2,
                    item == null || item.single ? null : item.category2);
            if (category1.isEmpty() || !SPEC_CATEGORIES.containsKey(category1)) {
                throw new PlatformServer.Refusal("请选择商品规格");
            }
            category2 = category2.isEmpty() ? "0" : category2;
            if (category2.equals(category1) || !"0".equals(category2) && !SPEC_CATEGORIES.containsKey(category2)) {
                throw new PlatformServer.Refusal("请选择商品规格");
            }
        }
        if (item == null) {
            item = new Goods();
            item.id = state.nextId();
            item.storeId = store.id;
            item.createTime = PlatformState.now();
            goods.goods.put(item.id, item);
        }
        if (item.single != single || !item.category1.equals(category1) || !item.category2.equals(category2)) {
            item.specs.clear();
            item.valueIds.clear();
        }
        if (row != null && item.specs.isEmpty()) {
            row.id = state.nextId();
            item.specs.add(row);
        }
        item.single = single;
        item.category1 = category1;
        item.category2 = category2;
        item.name = name;
        item.brand = or(text(body, "goodsBrand"), spu == null ? null : spu.brand, item.brand);
        item.code = or(text(body, "code"), spu == null ? null : spu.code, item.code);
        item.introduction = or(text(body, "introduction"), spu == null ? null : spu.introduction, item.introduction);
        item.spuId = spu == null ? item.spuId : spu.id;
        item.classifyId = classifyId;
        item.draft = "1".equals(text(body, "state"));
        if (covers != item.covers) {
            item.covers.clear();
            item.covers.addAll(covers);
        }
        if (details != item.details) {
            item.details.clear();
            item.details.addAll(details);
        }
        JsonObject data = new JsonObject();
        data.addProperty("goodsId", item.id);
        return data;
    }

    /**
     * {goodsId, type, specList}: the whole spec table of a multi-spec goods (replacing the rows before);
     * a row's values may list several, comma-separated, and each combination becomes a row; type 1
     * keeps the goods a draft, 0 puts it on sale.
     */
    private JsonElement saveSpecs(JsonObject body, RecordedRequest request) {
        Goods item = ownGoods(text(body, "goodsId"));
        if (item.single) {
            throw new PlatformServer.Refusal("单规格商品不能添加规格");
        }
        JsonArray list = array(text(body, "specList"));
        if (list.size() == 0) {
            throw new PlatformServer.Refusal("请添加商品规格");
        }
        String category1 = item.category1;
        String category2 = item.category2;
        JsonObject first = list.get(0).getAsJsonObject();
        if (SPEC_CATEGORIES.containsKey(text(first, "specId1"))) {
            category1 = text(first, "specId1");
            category2 = SPEC_CATEGORIES.containsKey(text(first, "specId2")) ? text(first, "specId2") : "0";
        }
        List<Spec> rows = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonElement element : list) {
            JsonObject spec = element.getAsJsonObject();
            String picture = text(spec, "path");
            if (state.file(picture) == null) {
                throw new PlatformServer.Refusal("请上传规格图片");
            }
            BigDecimal price = money(text(spec, "price"), "请输入正确的价格");
            int stock = count(text(spec, "inventory"), "请输入正确的库存");
            List<String> values1 = values(text(spec, "specValue1"));
            List<String> values2 = "0".equals(category2) ? Collections.singletonList("") : values(text(spec, "specValue2"));
            if (values1.isEmpty() || values2.isEmpty()) {
                throw new PlatformServer.Refusal("请填写规格值");
            }
            for (String value1 : values1) {
                for (String value2 : values2) {
                    if (!seen.add(value1 + "/" + value2)) {
                        throw new PlatformServer.Refusal("规格重复：" + value1 + (value2.isEmpty() ? "" : "/" + value2));
                    }
                    Spec row = new Spec();
                    row.id = state.nextId();
                    row.value1 = value1;
                    row.value2 = value2;
                    row.price = price;
                    row.stock = stock;
                    row.picture = picture;
                    rows.add(row);
                }
            }
        }
        item.category1 = category1;
        item.category2 = category2;
        item.specs.clear();
        item.specs.addAll(rows);
        item.valueIds.clear();
        item.chosen = null;
        item.draft = "1".equals(text(body, "type"));
        JsonObject data = new JsonObject();
        data.addProperty("goodsId", item.id);
        return data;
    }

    /** {id}: refused while one of its activities is in audit, audited or on the shelf. */
    private JsonElement deleteGoods(JsonObject body, RecordedRequest request) {
        Goods item = ownGoods(text(body, "id"));
        remove(item);
        return new JsonObject();
    }

    /** {goodsId}: only a draft. */
    private JsonElement deleteDraft(JsonObject body, RecordedRequest request) {
        Goods item = ownGoods(text(body, "goodsId"));
        if (!item.draft) {
            throw new PlatformServer.Refusal("该商品不是草稿");
        }
        remove(item);
        return new JsonObject();
    }

    private void remove(Goods item) {
        PromotionRoutes.State promotions = state.area(PromotionRoutes.State.class);
        if (promotions != null && promotions.inActivity(item.id)) {
            throw new PlatformServer.Refusal("删除失败！该商品还存在上架的活动！如需删除请先下架活动！");
        }
        goods.goods.remove(item.id);
    }

    /*================== shared with PromotionRoutes ==================*/

    /** GoodsDetailResult's common part (own goods, platform goods, an activity). */
    static JsonObject detail(PlatformState state, RecordedRequest request, String id, String name, BigDecimal price,
                             int stock, List<String> covers, List<String> details, String introduction,
                             List<? extends Spec> rows, boolean noChoice) {
        JsonObject data = new JsonObject();
        data.addProperty("goodsId", id);
        data.addProperty("goodsName", name);
        data.addProperty("goodsPrice", yuan(price));
        data.addProperty("goodsInventory", stock);
        JsonArray introPic = new JsonArray();
        for (String picture : covers) {
            introPic.add(picture(state, picture, "img_url"));
        }
        data.add("introPic", introPic);
        JsonArray detailsPic = new JsonArray();
        StringBuilder html = new StringBuilder("<html><body><p>").append(escape(introduction)).append("</p>");
        HttpUrl url = request.getRequestUrl();
        for (String picture : details) {
            JsonObject pic = picture(state, picture, "img_url");
            pic.addProperty("type", 0);
            detailsPic.add(pic);
            html.append("<img style=\"width:100%\" src=\"").append(url.scheme()).append("://").append(url.host())
                    .append(':').append(url.port()).append("/campus/image/").append(picture).append("\"/>");
        }
        data.add("detailsPic", detailsPic);
        data.addProperty("htmlStr", html.append("</body></html>").toString());
        data.addProperty("introduction", introduction);
        data.addProperty("specCount", rows.size());
        JsonArray specFour = new JsonArray();
        for (int i = 0; i < rows.size() && i < 4; i++) {
            specFour.add(picture(state, rows.get(i).picture, "spec_url"));
        }
        data.add("specFour", specFour);
        // Without a spec choice the screen shows the stock row; with one it offers the spec dialog.
        data.addProperty("state", noChoice ? 1 : 0);
        data.addProperty("whetherSell", 0);
        return data;
    }

    /** specList of the detail: a single-spec item's spec text, or the spec categories. */
    private static JsonArray specList(boolean single, String specName, String category1, String category2) {
        JsonArray list = new JsonArray();
        for (String id : single ? new String[]{"1"} : new String[]{category1, category2}) {
            if (!"0".equals(id)) {
                JsonObject item = new JsonObject();
                item.addProperty("category_id", Integer.parseInt(id));
                item.addProperty("category_name", single ? specName : specCategory(id));
                list.add(item);
            }
        }
        return list;
    }

    static JsonObject picture(PlatformState state, String name, String key) {
        double[] size = size(state.file(name));
        JsonObject pic = new JsonObject();
        pic.addProperty(key, name);
        pic.addProperty("wide", size[0]);
        pic.addProperty("high", size[1]);
        return pic;
    }

    static String specCategory(String id) {
        String name = SPEC_CATEGORIES.get(id);
        return name == null ? "" : name;
    }

    static PlatformState.Store store(PlatformState state, String id) {
        PlatformState.Store store = state.stores.get(id);
        if (store == null) {
            throw new PlatformServer.Refusal("店铺不存在");
        }
        return store;
    }

    /** One page of the list, with every paging field the app's list beans read. */
    static <T> JsonObject paged(List<T> all, JsonObject body, Function<T, JsonElement> row) {
        int page = PlatformServer.pageNumber(body);
        JsonArray bean = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) {
            bean.add(row.apply(all.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", page);
        data.addProperty("pageSize", PAGE);
        data.addProperty("totalCount", all.size());
        data.addProperty("totalPage", (all.size() + PAGE - 1) / PAGE);
        data.add("bean", bean);
        return data;
    }

    static BigDecimal money(String text, String refusal) {
        try {
            BigDecimal value = new BigDecimal(text);
            if (value.signum() < 0 || value.scale() > 2) {
                throw new PlatformServer.Refusal(refusal);
            }
            return value;
        } catch (NumberFormatException e) {
            throw new PlatformServer.Refusal(refusal);
        }
    }

    static int count(String text, String refusal) {
        try {
            int value = Integer.parseInt(text);
            if (value < 0) {
                throw new PlatformServer.Refusal(refusal);
            }
            return value;
        } catch (NumberFormatException e) {
            throw new PlatformServer.Refusal(refusal);
        }
    }

    static String yuan(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal lowest(List<? extends Spec> rows) {
        BigDecimal low = null;
        for (Spec row : rows) {
            low = low == null || row.price.compareTo(low) < 0 ? row.price : low;
        }
        return low == null ? BigDecimal.ZERO : low;
    }

    static int total(List<? extends Spec> rows) {
        int sum = 0;
        for (Spec row : rows) {
            sum += row.stock;
        }
        return sum;
    }

    /** A JSON array sent as a string value; "" is an empty one. */
    static JsonArray array(String json) {
        if (json.isEmpty()) {
            return new JsonArray();
        }
        JsonElement element;
        try {
            element = JsonParser.parseString(json);
        } catch (RuntimeException e) {
            throw new PlatformServer.Refusal("参数格式错误");
        }
        if (!element.isJsonArray()) {
            throw new PlatformServer.Refusal("参数格式错误");
        }
        for (JsonElement item : element.getAsJsonArray()) {
            if (!item.isJsonObject()) {
                throw new PlatformServer.Refusal("参数格式错误");
            }
        }
        return element.getAsJsonArray();
    }

    /** The non-empty paths of a picture list ([{path}]), each an uploaded file. */
    private List<String> pictures(String json) {
        List<String> list = new ArrayList<>();
        for (JsonElement element : array(json)) {
            String path = text(element.getAsJsonObject(), "path");
            if (path.isEmpty()) {
                continue;
            }
            if (state.file(path) == null) {
                throw new PlatformServer.Refusal("图片不存在，请重新上传");
            }
            list.add(path);
        }
        return list;
    }

    private Goods ownGoods(String id) {
        Goods item = goods.goods.get(id);
        if (item == null) {
            throw new PlatformServer.Refusal("商品不存在");
        }
        return item;
    }

    private Category ownCategory(String id) {
        if (DEFAULT_CATEGORY.equals(id)) {
            throw new PlatformServer.Refusal("默认分类不可修改");
        }
        Category category = goods.categories.get(id);
        if (category == null) {
            throw new PlatformServer.Refusal("分类不存在");
        }
        return category;
    }

    /** A new category name of the store, unique among its categories (other than self). */
    private String categoryName(String storeId, String name, Category self) {
        if (name.isEmpty()) {
            throw new PlatformServer.Refusal("请输入分类名称");
        }
        for (Category category : goods.categories(storeId)) {
            if (category != self && category.name.equals(name)) {
                throw new PlatformServer.Refusal("该分类已存在");
            }
        }
        return name;
    }

    private static List<String> values(String text) {
        Set<String> values = new LinkedHashSet<>();
        for (String value : text.split(",")) {
            if (!value.trim().isEmpty()) {
                values.add(value.trim());
            }
        }
        return new ArrayList<>(values);
    }

    /** The first non-empty of the request's value and the fallbacks, else "". */
    private static String or(String value, String fallback, String current) {
        if (!value.isEmpty()) {
            return value;
        }
        return fallback != null && !fallback.isEmpty() ? fallback : current == null ? "" : current;
    }

    private static String zero(String id) {
        return "0".equals(id) ? "" : id;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** {width, height} of an uploaded picture, {0, 0} when it is not one (the app then shows a square). */
    static double[] size(byte[] bytes) {
        try {
            BufferedImage image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            return image == null ? new double[2] : new double[]{image.getWidth(), image.getHeight()};
        } catch (IOException e) {
            return new double[2];
        }
    }
}
