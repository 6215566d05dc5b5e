// Stand-in for the platform server's employee endpoints (part of the PlatformServer stand-in): a
// store's employees with their details, permissions and online time, and the single-image upload.
package stub.platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.RecordedRequest;

import static stub.platform.PlatformServer.text;

/**
 * The employee jobs' requests. An employee is a PlatformState.Employee (account = the phone, so the
 * employee logs in with it; the first password is the last six characters of the ID number) with this
 * area's Record beside it. Replies: EmployeeManageBean, EmployeeInfoBean, List of LimitsResult,
 * EmployeeTimeBean, CommonResultBean, FileResult2.
 */
public class EmployeeRoutes {

    /** The platform's permission list: section, then its items as "id name". */
    private static final String[][] PERMISSIONS = {
            {"商品管理", "101 商品上架", "102 商品编辑", "103 类目管理", "104 运费模板"},
            {"订单管理", "201 线上订单", "202 到店订单", "203 售后处理"},
            {"收银", "301 扫码收款", "302 开单"},
            {"营销活动", "401 发起活动", "402 活动管理"},
            {"钱包", "501 查看收益", "502 提现"},
            {"店铺管理", "601 店铺信息", "602 员工管理"},
    };

    /** What the platform keeps of an employee besides the login record. */
    public static class Record {
        public String avatarUrl;
        public String identityCard;
        public String phone;
        public String address;
        public String department;
        public String job;
        /** Running per store from 1001. */
        public int jobNumber;
        /** 1 在职, 2 休假, 3 离职. */
        public int employeeState = 1;
        public final Set<String> permissions = new LinkedHashSet<>();
        /** {start, end} of each time online, oldest first; end is null while online. */
        public final List<String[]> sessions = new ArrayList<>();

        /** The last time online, or null. */
        String[] last() {
            return sessions.isEmpty() ? null : sessions.get(sessions.size() - 1);
        }
    }

    /** Each employee's Record by employee id, and how many employees each store has taken on. */
    public static class State {
        private final PlatformState platform;
        private final Map<String, Record> records = new HashMap<>();
        private final Map<String, Integer> taken = new HashMap<>();

        State(PlatformState platform) {
            this.platform = platform;
        }

        /**
         * The employee's Record, null if there is no such employee; one seeded straight into
         * PlatformState.employees gets an empty Record (a job number, no permissions) here.
         */
        public Record record(String employeeId) {
            synchronized (platform) {
                PlatformState.Employee employee = platform.employees.get(employeeId);
                if (employee == null) {
                    return null;
                }
                Record record = records.get(employeeId);
                if (record == null) {
                    record = new Record();
                    Integer before = taken.get(employee.storeId);
                    int count = before == null ? 1 : before + 1;
                    taken.put(employee.storeId, count);
                    record.jobNumber = 1000 + count;
                    records.put(employeeId, record);
                }
                return record;
            }
        }

        /** The employee comes online now (employee login). */
        public void loggedIn(String employeeId) {
            synchronized (platform) {
                loggedOut(employeeId);
                addSession(employeeId, PlatformState.now(), null);
            }
        }

        /** The employee's open time online ends now. */
        public void loggedOut(String employeeId) {
            synchronized (platform) {
                String[] last = known(employeeId).last();
                if (last != null && last[1] == null) {
                    last[1] = PlatformState.now();
                }
            }
        }

        /** Seeds a time online ("yyyy-MM-dd HH:mm:ss"; end null: still online). */
        public void addSession(String employeeId, String start, String end) {
            synchronized (platform) {
                known(employeeId).sessions.add(new String[]{start, end});
            }
        }

        private Record known(String employeeId) {
            Record record = record(employeeId);
            if (record == null) {
                throw new IllegalArgumentException("no employee " + employeeId);
            }
            return record;
        }
    }

    private final PlatformState state;
    private final State area;

    public EmployeeRoutes(PlatformState state) {
        this.state = state;
        this.area = new State(state);
        state.putArea(State.class, area);
    }

    public void register(PlatformServer server) {
        server.post("/employee/employeeManager", this::employees);
        server.post("/employee/selectEmployeeInfo", this::employeeInfo);
        server.post("/employee/selectEmpoyeeJurisdiction", this::permissions);
        server.post("/employee/updataEmpoyeeJurisdiction", this::updatePermissions);
        server.post("/employee/addEmployee", this::saveEmployee);
        server.post("/employee/selectEmployeeOnline", this::onlineTime);
        server.post("/common/commomUploadSingleFile", this::uploadFile);
    }

    /** {sid, pageNumber}: a page of the store's employees with the totals. */
    private JsonElement employees(JsonObject body, RecordedRequest request) {
        String storeId = text(body, "sid");
        if (state.stores.get(storeId) == null) {
            throw new PlatformServer.Refusal("店铺不存在");
        }
        JsonArray all = new JsonArray();
        int online = 0;
        for (PlatformState.Employee employee : state.employees.values()) {
            if (!employee.storeId.equals(storeId)) {
                continue;
            }
            Record record = area.record(employee.id);
            String[] last = record.last();
            if (last != null && last[1] == null) {
                online++;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", employee.id);
            item.addProperty("employee_name", employee.name);
            item.addProperty("avatarUrl", record.avatarUrl);
            item.addProperty("endTime", last == null ? "" : last[1] == null ? "在线" : last[1]);
            all.add(item);
        }
        JsonObject data = page(body, all);
        data.addProperty("employeeCount", String.valueOf(all.size()));
        data.addProperty("onlineCount", String.valueOf(online));
        return data;
    }

    /** {employeeId}. */
    private JsonElement employeeInfo(JsonObject body, RecordedRequest request) {
        PlatformState.Employee employee = employee(text(body, "employeeId"));
        Record record = area.record(employee.id);
        JsonObject data = new JsonObject();
        data.addProperty("avatarUrl", record.avatarUrl);
        data.addProperty("employeeName", employee.name);
        data.addProperty("identityCard", record.identityCard);
        data.addProperty("phone", record.phone);
        data.addProperty("address", record.address);
        data.addProperty("departmentName", record.department);
        data.addProperty("jobName", record.job);
        data.addProperty("job_number", record.jobNumber);
        data.addProperty("jobNumber", String.valueOf(record.jobNumber));
        data.addProperty("employeeState", record.employeeState);
        data.addProperty("jurisdiction", String.join(",", record.permissions));
        data.addProperty("onlineState", record.last() != null && record.last()[1] == null ? 1 : 0);
        return data;
    }

    /**
     * {employeeId}: the permission list with the employee's own marked state 1; the new-employee
     * screen sends its store's id instead, which gets the list with none marked.
     */
    private JsonElement permissions(JsonObject body, RecordedRequest request) {
        String id = text(body, "employeeId");
        Set<String> marked;
        if (state.stores.containsKey(id)) {
            marked = Collections.emptySet();
        } else {
            marked = area.record(employee(id).id).permissions;
        }
        JsonArray sections = new JsonArray();
        for (String[] section : PERMISSIONS) {
            JsonArray items = new JsonArray();
            for (int i = 1; i < section.length; i++) {
                String[] cells = section[i].split(" ");
                JsonObject item = new JsonObject();
                item.addProperty("id", cells[0]);
                item.addProperty("spname", cells[1]);
                item.addProperty("state", marked.contains(cells[0]) ? 1 : 0);
                items.add(item);
            }
            JsonObject result = new JsonObject();
            result.addProperty("firstName", section[0]);
            result.add("splist", items);
            sections.add(result);
        }
        return sections;
    }

    /** {employeeId, jurisdictionId}: replaces the employee's permissions. */
    private JsonElement updatePermissions(JsonObject body, RecordedRequest request) {
        PlatformState.Employee employee = employee(text(body, "employeeId"));
        Set<String> permissions = permissionIds(text(body, "jurisdictionId"));
        Record record = area.record(employee.id);
        record.permissions.clear();
        record.permissions.addAll(permissions);
        return new JsonObject();
    }

    /**
     * {avatarUrl, status, employeeId, type, sid, employeeName, identityCard, address, phone,
     * departmentId, jobId, jurisdiction}: status 1 adds an employee to the store, status 2 updates
     * employeeId's info; type is the on-job state (1 在职, 2 休假, 3 离职). Department and job are the
     * names the owner typed.
     */
    private JsonElement saveEmployee(JsonObject body, RecordedRequest request) {
        String storeId = text(body, "sid");
        if (state.stores.get(storeId) == null) {
            throw new PlatformServer.Refusal("店铺不存在");
        }
        String status = text(body, "status");
        PlatformState.Employee employee = null;
        if ("2".equals(status)) {
            employee = employee(text(body, "employeeId"));
            if (!employee.storeId.equals(storeId)) {
                throw new PlatformServer.Refusal("员工不存在");
            }
        } else if (!"1".equals(status)) {
            throw new PlatformServer.Refusal("操作类型错误");
        }
        String type = text(body, "type");
        if (!type.matches("[123]")) {
            throw new PlatformServer.Refusal("员工状态错误");
        }
        String avatar = text(body, "avatarUrl");
        if (state.file(avatar) == null) {
            throw new PlatformServer.Refusal("请上传头像");
        }
        String name = text(body, "employeeName");
        if (name.isEmpty()) {
            throw new PlatformServer.Refusal("请输入员工姓名");
        }
        String card = text(body, "identityCard").toUpperCase(Locale.ROOT);
        if (!card.matches("\\d{17}[\\dX]")) {
            throw new PlatformServer.Refusal("请输入正确的身份证号码");
        }
        String phone = text(body, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw new PlatformServer.Refusal("请输入正确的手机号码");
        }
        PlatformState.Employee holder = state.employeeByAccount(phone);
        if (holder != null && holder != employee) {
            throw new PlatformServer.Refusal("该手机号已是员工账号");
        }
        String address = text(body, "address");
        if (address.isEmpty()) {
            throw new PlatformServer.Refusal("请输入联系地址");
        }
        String department = text(body, "departmentId");
        if (department.isEmpty()) {
            throw new PlatformServer.Refusal("请输入所属部门");
        }
        String job = text(body, "jobId");
        if (job.isEmpty()) {
            throw new PlatformServer.Refusal("请输入部门职位");
        }
        Set<String> permissions = permissionIds(text(body, "jurisdiction"));
        Record record;
        if (employee == null) {
            employee = state.addEmployee(storeId, phone, card.substring(card.length() - 6), name);
            record = area.record(employee.id);
        } else {
            record = area.record(employee.id);
            employee.account = phone;
            employee.name = name;
        }
        record.employeeState = Integer.parseInt(type);
        record.avatarUrl = avatar;
        record.identityCard = card;
        record.phone = phone;
        record.address = address;
        record.department = department;
        record.job = job;
        record.permissions.clear();
        record.permissions.addAll(permissions);
        return new JsonObject();
    }

    /** {employeeId, time, pageNumber}: the times online that began on that day ("": all), newest first. */
    private JsonElement onlineTime(JsonObject body, RecordedRequest request) {
        Record record = area.record(employee(text(body, "employeeId")).id);
        String day = text(body, "time");
        if (!day.isEmpty() && !day.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new PlatformServer.Refusal("日期格式错误");
        }
        JsonArray rows = new JsonArray();
        for (int i = record.sessions.size() - 1; i >= 0; i--) {
            String[] session = record.sessions.get(i);
            if (!session[0].startsWith(day)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("createTime", session[0]);
            row.addProperty("endTime", session[1] == null ? "在线" : session[1]);
            row.addProperty("cha", duration(session[0], session[1] == null ? PlatformState.now() : session[1]));
            rows.add(row);
        }
        return page(body, rows);
    }

    /** Multipart: the image as the "file" part (and the text parts service/version/deviceNumber). */
    private JsonElement uploadFile(JsonObject body, RecordedRequest request) {
        for (PlatformServer.Part part : PlatformServer.multipart(request)) {
            if (part.filename != null && part.bytes.length > 0) {
                BufferedImage image = null;
                try {
                    image = ImageIO.read(new ByteArrayInputStream(part.bytes));
                } catch (IOException e) {
                    // not an image the JDK reads: its size stays unknown
                }
                JsonObject data = new JsonObject();
                data.addProperty("code", 200);
                data.addProperty("path", state.saveFile(part.filename, part.bytes));
                data.addProperty("wide", String.valueOf(image == null ? 0 : image.getWidth()));
                data.addProperty("high", String.valueOf(image == null ? 0 : image.getHeight()));
                data.addProperty("size", part.bytes.length);
                data.addProperty("type", 1);
                return data;
            }
        }
        throw new PlatformServer.Refusal("请选择上传的文件");
    }

    private PlatformState.Employee employee(String id) {
        PlatformState.Employee employee = state.employees.get(id);
        if (employee == null) {
            throw new PlatformServer.Refusal("员工不存在");
        }
        return employee;
    }

    /** The comma-separated ids, each on the permission list, at least one. */
    private static Set<String> permissionIds(String ids) {
        Set<String> known = new LinkedHashSet<>();
        for (String[] section : PERMISSIONS) {
            for (int i = 1; i < section.length; i++) {
                known.add(section[i].split(" ")[0]);
            }
        }
        Set<String> chosen = new LinkedHashSet<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                if (!known.contains(id.trim())) {
                    throw new PlatformServer.Refusal("权限不存在：" + id.trim());
                }
                chosen.add(id.trim());
            }
        }
        if (chosen.isEmpty()) {
            throw new PlatformServer.Refusal("请选择权限");
        }
        return chosen;
    }

    /** {totalPage, bean}: page pageNumber of ten. */
    private static JsonObject page(JsonObject body, JsonArray rows) {
        JsonObject data = new JsonObject();
        int page = PlatformServer.pageNumber(body);
        JsonArray bean = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) {
            bean.add(rows.get(i));
        }
        data.addProperty("totalPage", (rows.size() + 9) / 10);
        data.add("bean", bean);
        return data;
    }

    /** "2小时5分" between two "yyyy-MM-dd HH:mm:ss" times. */
    private static String duration(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            long minutes = Math.max(0, format.parse(end).getTime() - format.parse(start).getTime()) / 60000;
            return minutes / 60 + "小时" + minutes % 60 + "分";
        } catch (ParseException e) {
            return "";
        }
    }
}
