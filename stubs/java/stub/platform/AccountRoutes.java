// Stand-in for the platform server's account endpoints (part of the PlatformServer stand-in): SMS codes,
// store and employee login, register, completing the store info, password reset, store info, app version.
package stub.platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import static stub.platform.PlatformServer.text;

/**
 * The account jobs' requests, checked against PlatformState and answered from it. Reply shapes are the
 * app's beans: CommonResultBean, UserInfoResultBean (with the flat StoreInfoBean), StoreInfoResult,
 * FileResult, LocalListBean, GoodsCategoryBean and VersionResult.
 */
public class AccountRoutes {
    private final PlatformState state;

    public AccountRoutes(PlatformState state) {
        this.state = state;
    }

    public void register(PlatformServer server) {
        server.post("/common/getQcloudsms", this::sendSms);
        server.post("/store/storeLogin", this::storeLogin);
        server.post("/employee/employeeLogin", this::employeeLogin);
        server.post("/store/register", this::registerStore);
        server.post("/store/forgetStorePwd", this::forgetPwd);
        server.post("/common/commomUploadFile", this::uploadFiles);
        server.post("/common/selectAreaList", this::areaList);
        server.post("/common/selectNavigationList", this::categoryList);
        server.post("/store/storeEdit", this::editStore);
        server.post("/store/selectStoreInfo", this::storeInfo);
        server.post("/version/getVersion", this::version);
    }

    /** {phone, type}: every SMS of the app is type 1. */
    private JsonElement sendSms(JsonObject body, RecordedRequest request) {
        String phone = mobile(body);
        state.sendSms(phone);
        return new JsonObject();
    }

    /** {phone, pwd}: a store whose info is incomplete answers areaId 0, and the app goes on to complete it. */
    private JsonElement storeLogin(JsonObject body, RecordedRequest request) {
        String phone = text(body, "phone");
        if (phone.isEmpty()) {
            throw new PlatformServer.Refusal("请输入手机号");
        }
        PlatformState.Store store = state.storeByPhone(phone);
        if (store == null) {
            throw new PlatformServer.Refusal("该手机号未注册");
        }
        if (!store.pwd.equals(text(body, "pwd"))) {
            throw new PlatformServer.Refusal("密码错误");
        }
        return userInfo(store);
    }

    /** {loginAccount, loginPassWord}: the reply's id is the employee's store, which the app then loads. */
    private JsonElement employeeLogin(JsonObject body, RecordedRequest request) {
        PlatformState.Employee employee = state.employeeByAccount(text(body, "loginAccount"));
        if (employee == null) {
            throw new PlatformServer.Refusal("账号不存在");
        }
        if (!employee.password.equals(text(body, "loginPassWord"))) {
            throw new PlatformServer.Refusal("密码错误");
        }
        PlatformState.Store store = state.stores.get(employee.storeId);
        if (store == null) {
            throw new PlatformServer.Refusal("店铺不存在");
        }
        EmployeeRoutes.State employees = state.area(EmployeeRoutes.State.class);
        if (employees != null) {
            employees.loggedIn(employee.id);
        }
        return userInfo(store);
    }

    /** {storeType, phone, pwd} (and code, if sent): the mobile must have passed the SMS step. */
    private JsonElement registerStore(JsonObject body, RecordedRequest request) {
        String phone = mobile(body);
        if (state.storeByPhone(phone) != null) {
            throw new PlatformServer.Refusal("该手机号已注册");
        }
        verifySms(body, phone);
        String pwd = password(body);
        PlatformState.Store store = state.addStore(phone, pwd);
        if (!text(body, "storeType").isEmpty()) {
            store.storeType = text(body, "storeType");
        }
        state.smsUsed(phone);
        JsonObject data = new JsonObject();
        data.addProperty("storeId", store.id);
        data.addProperty("shortNum", store.id);
        return data;
    }

    /** {phone, pwd} (and code, if sent): sets the login password of a registered mobile. */
    private JsonElement forgetPwd(JsonObject body, RecordedRequest request) {
        String phone = mobile(body);
        PlatformState.Store store = state.storeByPhone(phone);
        if (store == null) {
            throw new PlatformServer.Refusal("该手机号未注册");
        }
        verifySms(body, phone);
        store.pwd = password(body);
        state.smsUsed(phone);
        return new JsonObject();
    }

    /** Multipart: the text parts service/version/deviceNumber and the files as "fileList" parts. */
    private JsonElement uploadFiles(JsonObject body, RecordedRequest request) {
        JsonArray list = new JsonArray();
        for (PlatformServer.Part part : PlatformServer.multipart(request)) {
            if (part.filename != null) {
                list.add(state.saveFile(part.filename, part.bytes));
            }
        }
        if (list.size() == 0) {
            throw new PlatformServer.Refusal("请选择上传的文件");
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** {areaId}: the areas under it ("0": the provinces). */
    private JsonElement areaList(JsonObject body, RecordedRequest request) {
        List<String[]> areas = PlatformState.areaChildren(text(body, "areaId"));
        if (areas == null) {
            throw new PlatformServer.Refusal("区域不存在");
        }
        JsonArray list = new JsonArray();
        for (String[] area : areas) {
            JsonObject item = new JsonObject();
            item.addProperty("id", area[0]);
            item.addProperty("area_name", area[1]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("areaList", list);
        return data;
    }

    /** {parentId}: the categories under it ("0": the top ones); hasNext tells the picker to go on. */
    private JsonElement categoryList(JsonObject body, RecordedRequest request) {
        List<String[]> categories = PlatformState.categoryChildren(text(body, "parentId"));
        if (categories == null) {
            throw new PlatformServer.Refusal("类目不存在");
        }
        JsonArray list = new JsonArray();
        for (String[] category : categories) {
            JsonObject item = new JsonObject();
            item.addProperty("id", category[0]);
            item.addProperty("name", category[1]);
            item.addProperty("hasNext", !PlatformState.categoryChildren(category[0]).isEmpty());
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** {storeLogo, areaId, nid, intro, sname, id}: completes the store's info. */
    private JsonElement editStore(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = state.stores.get(text(body, "id"));
        if (store == null) {
            throw new PlatformServer.Refusal("店铺不存在");
        }
        String logo = text(body, "storeLogo");
        if (state.file(logo) == null) {
            throw new PlatformServer.Refusal("请上传店铺logo");
        }
        String sname = text(body, "sname");
        if (sname.isEmpty()) {
            throw new PlatformServer.Refusal("请输入店铺名称");
        }
        String areaId = text(body, "areaId");
        if (!PlatformState.isArea(areaId)) {
            throw new PlatformServer.Refusal("请选择所在区域");
        }
        String nid = text(body, "nid");
        if (PlatformState.category(nid) == null) {
            throw new PlatformServer.Refusal("请选择经营类目");
        }
        store.storeLogo = logo;
        store.sname = sname;
        store.areaId = areaId;
        store.nid = nid;
        store.intro = text(body, "intro");
        JsonObject data = new JsonObject();
        data.addProperty("storeId", store.id);
        return data;
    }

    /** {id}: StoreInfoResult. */
    private JsonElement storeInfo(JsonObject body, RecordedRequest request) {
        PlatformState.Store store = state.stores.get(text(body, "id"));
        if (store == null) {
            throw new PlatformServer.Refusal("店铺不存在");
        }
        String[] category = store.nid == null ? null : PlatformState.category(store.nid);
        JsonObject info = new JsonObject();
        info.addProperty("areaId", store.areaId);
        info.addProperty("areaInfo", store.areaId == null ? null : PlatformState.areaText(store.areaId));
        info.addProperty("certification", store.certification);
        info.addProperty("create_time", store.createTime);
        info.addProperty("nId", store.nid == null ? 0 : Integer.parseInt(store.nid));
        info.addProperty("name", category == null ? null : category[0]);
        info.addProperty("parent_id", category == null ? 0 : Integer.parseInt(category[1]));
        info.addProperty("phone", store.phone);
        info.addProperty("sname", store.sname);
        info.addProperty("storeUrl", store.storeLogo);
        StoreRoutes.State storePage = state.area(StoreRoutes.State.class);
        info.addProperty("num", storePage == null ? 0 : storePage.fans(store.id));
        JsonObject data = new JsonObject();
        data.add("storeInfo", info);
        return data;
    }

    /** {type}: type 3 is this app. */
    private JsonElement version(JsonObject body, RecordedRequest request) {
        if (!"3".equals(text(body, "type"))) {
            throw new PlatformServer.Refusal("没有该应用的版本");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", "3-" + state.versionNumber);
        data.addProperty("applicationType", 3);
        data.addProperty("versionNumber", state.versionNumber);
        data.addProperty("detailedNumber", state.versionName);
        data.addProperty("versionsDescribe", state.versionDescribe);
        data.addProperty("forcedUpdate", state.versionForced ? 1 : 0);
        data.addProperty("isLatest", 1);
        data.addProperty("fileUrl", state.versionFileUrl);
        data.addProperty("createTime", state.versionTime);
        return data;
    }

    /** UserInfoResultBean: the store's id and its flat record (no password). */
    private static JsonObject userInfo(PlatformState.Store store) {
        JsonObject info = new JsonObject();
        info.addProperty("id", store.id);
        info.addProperty("account", store.phone);
        info.addProperty("phone", store.phone);
        info.addProperty("areaId", store.areaId == null ? 0 : Integer.parseInt(store.areaId));
        info.addProperty("sname", store.sname);
        info.addProperty("storeurl", store.storeLogo);
        info.addProperty("intro", store.intro);
        info.addProperty("nId", store.nid);
        info.addProperty("storeType", store.storeType);
        info.addProperty("createTime", store.createTime);
        JsonObject data = new JsonObject();
        data.addProperty("id", Integer.parseInt(store.id));
        data.add("storeInfo", info);
        return data;
    }

    private static String mobile(JsonObject body) {
        String phone = text(body, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw new PlatformServer.Refusal("请输入正确的手机号");
        }
        return phone;
    }

    private static String password(JsonObject body) {
        String pwd = text(body, "pwd");
        if (pwd.isEmpty()) {
            throw new PlatformServer.Refusal("请输入密码");
        }
        return pwd;
    }

    private void verifySms(JsonObject body, String phone) {
        if (state.lastSmsCode(phone) == null) {
            throw new PlatformServer.Refusal("请先获取验证码");
        }
        if (!state.smsVerified(phone, text(body, "code"))) {
            throw new PlatformServer.Refusal("验证码错误");
        }
    }
}
