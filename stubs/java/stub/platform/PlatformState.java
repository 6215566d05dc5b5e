// Stand-in for the platform server's data (part of the PlatformServer stand-in): stores, employees, the
// SMS gateway, uploaded files, the app's version record and the open payment sockets, all in memory.
package stub.platform;

import java.math.BigDecimal;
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

import okhttp3.WebSocket;

/**
 * What one request saves, the next reads. PlatformServer runs every handler while holding this
 * object's lock; a test reads and seeds it through the same synchronized methods.
 */
public class PlatformState {

    public static class Store {
        public String id;
        public String phone;
        public String pwd;
        /** "0" for a store, as store/register sends it. */
        public String storeType;
        public String sname;
        /** Name of the uploaded logo file. */
        public String storeLogo;
        /** A street id of the area table; null until the store completes its info. */
        public String areaId;
        /** Category id (nid) of the category list. */
        public String nid;
        public String intro;
        public String createTime;
        public int certification;
    }

    public static class Employee {
        public String id;
        public String storeId;
        public String account;
        public String password;
        public String name;
    }

    /** Stores and employees by id. */
    public final Map<String, Store> stores = new LinkedHashMap<>();
    public final Map<String, Employee> employees = new LinkedHashMap<>();
    /** Each area's own state (goods, orders, wallet …), kept by its *Routes class and reached by the others. */
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();

    public synchronized <T> void putArea(Class<T> type, T areaState) {
        areas.put(type, areaState);
    }

    /** The area's state, or null where that area is not registered. */
    public synchronized <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /** The version record of the merchant app (version/getVersion type 3); MainPresenter compares
     * versionNumber with the installed versionCode (1). */
    public int versionNumber = 1;
    public String versionName = "1.0";
    public String versionDescribe = "";
    public boolean versionForced;
    public String versionFileUrl = "merchant_platform_1.0.apk";
    public byte[] versionApk;
    public String versionTime = now();

    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<WebSocket>> sockets = new HashMap<>();
    private final Random random = new SecureRandom();
    private long lastId = 10000;

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public synchronized Store addStore(String phone, String pwd) {
        Store store = new Store();
        store.id = nextId();
        store.phone = phone;
        store.pwd = pwd;
        store.storeType = "0";
        store.createTime = now();
        stores.put(store.id, store);
        return store;
    }

    public synchronized Store storeByPhone(String phone) {
        for (Store store : stores.values()) {
            if (store.phone.equals(phone)) {
                return store;
            }
        }
        return null;
    }

    public synchronized Employee addEmployee(String storeId, String account, String password, String name) {
        Employee employee = new Employee();
        employee.id = nextId();
        employee.storeId = storeId;
        employee.account = account;
        employee.password = password;
        employee.name = name;
        employees.put(employee.id, employee);
        return employee;
    }

    public synchronized Employee employeeByAccount(String account) {
        for (Employee employee : employees.values()) {
            if (employee.account.equals(account)) {
                return employee;
            }
        }
        return null;
    }

    /** The SMS gateway: "sends" a new six-digit code to the mobile, replacing the one before. */
    public synchronized String sendSms(String phone) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last code sent to the mobile, as its owner reads it from the SMS; null if none is pending. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * Whether the mobile passes the SMS step: the code must be the one sent, when the request carries
     * one; otherwise a code must have been sent to it.
     */
    public synchronized boolean smsVerified(String phone, String code) {
        String sent = smsCodes.get(phone);
        return sent != null && (code.isEmpty() || code.equals(sent));
    }

    /** Used up by the request it verified. */
    public synchronized void smsUsed(String phone) {
        smsCodes.remove(phone);
    }

    /** Keeps an uploaded file and returns its name, under which /campus/image/NAME serves it. */
    public synchronized String saveFile(String originalName, byte[] bytes) {
        int dot = originalName == null ? -1 : originalName.lastIndexOf('.');
        String suffix = dot < 0 ? "" : originalName.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
        String name = nextId() + suffix;
        files.put(name, bytes);
        return name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** Publishes a newer version of the app with its APK, served for download as versionFileUrl. */
    public synchronized void publishVersion(int number, String name, String describe, boolean forced, byte[] apk) {
        versionNumber = number;
        versionName = name;
        versionDescribe = describe;
        versionForced = forced;
        versionFileUrl = "merchant_platform_" + name + ".apk";
        versionApk = apk;
        versionTime = now();
    }

    synchronized void socketOpened(String storeId, WebSocket socket) {
        List<WebSocket> open = sockets.get(storeId);
        if (open == null) {
            open = new ArrayList<>();
            sockets.put(storeId, open);
        }
        open.add(socket);
    }

    synchronized void socketClosed(String storeId, WebSocket socket) {
        List<WebSocket> open = sockets.get(storeId);
        if (open != null) {
            open.remove(socket);
        }
    }

    synchronized void closeSockets() {
        for (List<WebSocket> open : sockets.values()) {
            for (WebSocket socket : open) {
                socket.close(1001, null);
            }
        }
        sockets.clear();
    }

    /** How many payment sockets the store has open (the app opens one once its main screen shows). */
    public synchronized int openSockets(String storeId) {
        List<WebSocket> open = sockets.get(storeId);
        return open == null ? 0 : open.size();
    }

    /**
     * A payment to the store was recorded: each of its open sockets gets the amount in yuan as plain
     * text ("12.5"), which MainPresenter checks with verifyInCorrect and speaks. Returns the number of
     * sockets it was sent to.
     */
    public synchronized int notifyPayment(String storeId, BigDecimal amount) {
        String text = amount.stripTrailingZeros().toPlainString();
        int sent = 0;
        List<WebSocket> open = sockets.get(storeId);
        if (open != null) {
            for (WebSocket socket : open) {
                if (socket.send(text)) {
                    sent++;
                }
            }
        }
        return sent;
    }

    /*================== the area table (selectAreaList) and the category list (selectNavigationList) ==================*/

    /**
     * A small part of the real division table: provinces, cities and districts with their official
     * codes, and some real streets of each district, whose ids are the district code followed by a
     * running number. The registration picker goes down four levels, to a street.
     */
    private static final String[] AREAS = {
            "110000 北京市", "110100 北京市",
            "110101 东城区 东华门街道 景山街道 交道口街道",
            "110105 朝阳区 建外街道 三里屯街道 望京街道",
            "110108 海淀区 中关村街道 学院路街道 海淀街道",
            "330000 浙江省", "330100 杭州市",
            "330102 上城区 湖滨街道 清波街道 小营街道",
            "330106 西湖区 北山街道 西溪街道 灵隐街道",
            "330108 滨江区 西兴街道 长河街道 浦沿街道",
            "440000 广东省", "440100 广州市",
            "440103 荔湾区 沙面街道 多宝街道 逢源街道",
            "440104 越秀区 北京街道 人民街道 东山街道",
            "440106 天河区 天河南街道 石牌街道 林和街道",
            "440300 深圳市",
            "440304 福田区 园岭街道 华强北街道 福田街道",
            "440305 南山区 南头街道 粤海街道 蛇口街道",
            "440306 宝安区 新安街道 西乡街道 福永街道",
    };

    /** Store categories: two levels, a top category (parent "0") and its kinds. */
    private static final String[] CATEGORIES = {
            "1 0 美食", "11 1 中餐", "12 1 快餐小吃", "13 1 饮品甜点",
            "2 0 超市便利", "21 2 便利店", "22 2 生鲜果蔬",
            "3 0 服饰鞋包", "31 3 女装", "32 3 男装", "33 3 鞋包",
            "4 0 生活服务", "41 4 美容美发", "42 4 洗衣干洗",
    };

    /** Area id -> {name, parent id}, in table order. */
    private static final Map<String, String[]> AREA = new LinkedHashMap<>();
    /** Category id -> {name, parent id}, in table order. */
    private static final Map<String, String[]> CATEGORY = new LinkedHashMap<>();

    static {
        for (String row : AREAS) {
            String[] cells = row.split(" ");
            int code = Integer.parseInt(cells[0]);
            String parent = code % 10000 == 0 ? "0" : code % 100 == 0 ? String.valueOf(code / 10000 * 10000)
                    : String.valueOf(code / 100 * 100);
            AREA.put(cells[0], new String[]{cells[1], parent});
            for (int i = 2; i < cells.length; i++) {
                AREA.put(cells[0] + String.format(Locale.ROOT, "%03d", i - 1), new String[]{cells[i], cells[0]});
            }
        }
        for (String row : CATEGORIES) {
            String[] cells = row.split(" ");
            CATEGORY.put(cells[0], new String[]{cells[2], cells[1]});
        }
    }

    /** The areas under parentId ("0": the provinces), as {id, name}; null if there is no such area. */
    public static List<String[]> areaChildren(String parentId) {
        return children(AREA, parentId);
    }

    /** The categories under parentId ("0": the top ones), as {id, name}; null if there is no such one. */
    public static List<String[]> categoryChildren(String parentId) {
        return children(CATEGORY, parentId);
    }

    public static boolean isArea(String id) {
        return AREA.containsKey(id);
    }

    /** The area's names from the province down, separated by spaces. */
    public static String areaText(String id) {
        String text = "";
        for (String[] area = AREA.get(id); area != null; area = AREA.get(area[1])) {
            text = text.isEmpty() ? area[0] : area[0] + " " + text;
        }
        return text;
    }

    /** {name, parent id} of a category, or null. */
    public static String[] category(String id) {
        return CATEGORY.get(id);
    }

    private static List<String[]> children(Map<String, String[]> table, String parentId) {
        if (!"0".equals(parentId) && !table.containsKey(parentId)) {
            return null;
        }
        List<String[]> list = new ArrayList<>();
        for (Map.Entry<String, String[]> e : table.entrySet()) {
            if (e.getValue()[1].equals(parentId)) {
                list.add(new String[]{e.getKey(), e.getValue()[0]});
            }
        }
        return list;
    }
}
