// Stand-in for the platform server's store endpoints (part of the PlatformServer stand-in): the store
// page's goods and mini-program code, binding to an agent, certifying the store, feedback.
package stub.platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.RecordedRequest;

import static stub.platform.PlatformServer.text;

/**
 * The store jobs' requests of the My tab, checked against PlatformState and this area's State.
 * The certification status is the store record's own field (0 none, 1 applying, 2 certified,
 * 3 rejected), which store/selectStoreInfo already answers; the platform's review is a seeding call.
 */
public class StoreRoutes {
    private static final int PAGE_SIZE = 10;

    /** What the store page lists: the promotion area registers it with putArea(ActivitySource.class, …). */
    public interface ActivitySource {
        /**
         * The store's running promotions whose name holds spName, as StoreGoodsResult.BeanBean rows
         * (id, goods_name, goods_price, goods_url, product_code, sp_name, stId, faqiCount, wide, high),
         * in the order of the tab: state 1 综合, 2 人气, 3 销量, 4 新品.
         */
        List<JsonObject> storeActivities(String storeId, String spName, int state);
    }

    /** A certification request as the store sent it. */
    public static class Certification {
        public String phone;
        public String frontUrl;
        public String reverseUrl;
        public String time;
    }

    /** Agents, each store's agent, certification requests, feedback, fans and mini-program codes. */
    public static class State {
        private final PlatformState platform;
        /** Agent code -> agent name. */
        private final Map<String, String> agents = new HashMap<>();
        /** Store id -> agent code. */
        private final Map<String, String> agentOf = new HashMap<>();
        private final Map<String, Certification> certifications = new HashMap<>();
        /** Store id -> {phone, content, time} of each feedback. */
        private final Map<String, List<String[]>> feedback = new HashMap<>();
        private final Map<String, Integer> fans = new HashMap<>();
        /** Store id -> file name of its code image. */
        private final Map<String, String> qrCodes = new HashMap<>();

        State(PlatformState platform) {
            this.platform = platform;
        }

        /** Seeds an agent, whose code a store types or scans to bind to it. */
        public void addAgent(String code, String name) {
            synchronized (platform) {
                agents.put(code, name);
            }
        }

        /** The code of the store's agent, null while it has none. */
        public String agentOf(String storeId) {
            synchronized (platform) {
                return agentOf.get(storeId);
            }
        }

        /** The store's last certification request, or null. */
        public Certification certification(String storeId) {
            synchronized (platform) {
                return certifications.get(storeId);
            }
        }

        /** The platform reviews a pending request: certified (2) or rejected (3). */
        public void reviewCertification(String storeId, boolean passed) {
            synchronized (platform) {
                PlatformState.Store store = platform.stores.get(storeId);
                if (store == null || store.certification != 1) {
                    throw new IllegalStateException("no certification request pending for store " + storeId);
                }
                store.certification = passed ? 2 : 3;
            }
        }

        /** The feedback the store sent, as {phone, content, time}. */
        public List<String[]> feedback(String storeId) {
            synchronized (platform) {
                List<String[]> list = feedback.get(storeId);
                return list == null ? new ArrayList<String[]>() : new ArrayList<>(list);
            }
        }

        /** Buyers follow the store (the store page shows the count, StoreInfoBean.num). */
        public void addFans(String storeId, int count) {
            synchronized (platform) {
                fans.put(storeId, fans(storeId) + count);
            }
        }

        public int fans(String storeId) {
            synchronized (platform) {
                Integer count = fans.get(storeId);
                return count == null ? 0 : count;
            }
        }
    }

    private final PlatformState state;
    private final State area;

    public StoreRoutes(PlatformState state) {
        this.state = state;
        this.area = new State(state);
        state.putArea(State.class, area);
    }

    public void register(PlatformServer server) {
        server.post("/store/selectOtherGoodsBySid", this::storeGoods);
        server.post("/manage/getMiNiQRCode", this::qrCode);
        server.post("/store/bandAgent", this::bindAgent);
        server.post("/store/storeAuthentication", this::certify);
        server.post("/store/updataStoreAuthentication", this::certifyAgain);
        server.post("/store/addFeedback", this::addFeedback);
    }

    /** {id, pageNumber, spName, type, state}: a page of the store's promotions for one tab. */
    private JsonElement storeGoods(JsonObject body, RecordedRequest request) {
        String storeId = store(text(body, "id")).id;
        int tab = number(body, "state", 1);
        if (tab < 1 || tab > 4) {
            throw new PlatformServer.Refusal("排序方式错误");
        }
        int page = PlatformServer.pageNumber(body);
        ActivitySource source = state.area(ActivitySource.class);
        List<JsonObject> rows = source == null ? new ArrayList<JsonObject>()
                : source.storeActivities(storeId, text(body, "spName"), tab);
        JsonArray bean = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            bean.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", page);
        data.addProperty("totalPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.add("bean", bean);
        return data;
    }

    /** {storeId}: the store's code (a QR code of its mini-program page), as a full URL that Glide loads. */
    private JsonElement qrCode(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = store(text(body, "storeId"));
        String name = area.qrCodes.get(store.id);
        if (name == null) {
            name = state.saveFile("qrcode.png", qrPng("pages/store/store?id=" + store.id));
            area.qrCodes.put(store.id, name);
        }
        JsonObject data = new JsonObject();
        // Under the address the app called, as ImageLoader builds image URLs.
        data.addProperty("QRcode", "http://" + request.getHeader("Host") + "/campus/image/" + name);
        return data;
    }

    /** {id, storeNumber}: binds the store to the agent with that code, once. */
    private JsonElement bindAgent(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = store(text(body, "id"));
        String code = text(body, "storeNumber");
        if (code.isEmpty()) {
            throw new PlatformServer.Refusal("请输入代理商编号");
        }
        if (!area.agents.containsKey(code)) {
            throw new PlatformServer.Refusal("代理商不存在");
        }
        if (area.agentOf.containsKey(store.id)) {
            throw new PlatformServer.Refusal("该店铺已绑定代理商");
        }
        area.agentOf.put(store.id, code);
        return new JsonObject();
    }

    /** {id, phone, frontUrl, reverseUrl}: the first request, from a store not yet certified. */
    private JsonElement certify(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = store(text(body, "id"));
        if (store.certification != 0) {
            throw new PlatformServer.Refusal("已提交过认证，请修改认证信息");
        }
        return saveCertification(store, body);
    }

    /** Same keys: a new request from a store that has sent one (applying, certified or rejected). */
    private JsonElement certifyAgain(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = store(text(body, "id"));
        if (store.certification == 0) {
            throw new PlatformServer.Refusal("请先提交认证");
        }
        return saveCertification(store, body);
    }

    /** The photos must be uploaded files and the mobile must have passed the SMS step; the store waits for review. */
    private JsonElement saveCertification(PlatformState.Store store, JsonObject body) {
        Certification certification = new Certification();
        certification.frontUrl = text(body, "frontUrl");
        certification.reverseUrl = text(body, "reverseUrl");
        if (state.file(certification.frontUrl) == null) {
            throw new PlatformServer.Refusal("请上传身份证正面照片");
        }
        if (state.file(certification.reverseUrl) == null) {
            throw new PlatformServer.Refusal("请上传身份证反面照片");
        }
        certification.phone = text(body, "phone");
        if (!certification.phone.matches("1\\d{10}")) {
            throw new PlatformServer.Refusal("请输入正确的手机号");
        }
        if (state.lastSmsCode(certification.phone) == null) {
            throw new PlatformServer.Refusal("请先获取验证码");
        }
        if (!state.smsVerified(certification.phone, text(body, "code"))) {
            throw new PlatformServer.Refusal("验证码错误");
        }
        state.smsUsed(certification.phone);
        certification.time = PlatformState.now();
        area.certifications.put(store.id, certification);
        store.certification = 1;
        return new JsonObject();
    }

    /** {storeId, phone, content}. */
    private JsonElement addFeedback(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = store(text(body, "storeId"));
        String phone = text(body, "phone");
        String content = text(body, "content");
        if (content.isEmpty()) {
            throw new PlatformServer.Refusal("请输入反馈内容");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new PlatformServer.Refusal("请输入正确的手机号");
        }
        List<String[]> list = area.feedback.get(store.id);
        if (list == null) {
            list = new ArrayList<>();
            area.feedback.put(store.id, list);
        }
        list.add(new String[]{phone, content, PlatformState.now()});
        return new JsonObject();
    }

    private PlatformState.Store store(String id) {
        PlatformState.Store store = state.stores.get(id);
        if (store == null) {
            throw new PlatformServer.Refusal("店铺不存在");
        }
        return store;
    }

    /** A positive whole-number key, def when it is absent. */
    private static int number(JsonObject body, String key, int def) {
        String value = text(body, key);
        if (value.isEmpty()) {
            return def;
        }
        if (!value.matches("[1-9]\\d{0,5}")) {
            throw new PlatformServer.Refusal("参数错误：" + key);
        }
        return Integer.parseInt(value);
    }

    /** A PNG of the text's QR code, 430 pixels square (the cashier's pay QR too). */
    static byte[] qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 430, 430);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
