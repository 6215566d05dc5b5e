package app.merchant.api;

import android.text.TextUtils;

import com.elnelia.merchant_platform.bean.StoreInfoResult;

import d.c.a.b.j_2;
import d.c.a.b.t;
import d.c.a.b.u;

public class StoreSession {
    //清除登录信息
    public static void clearSession() {
        u.b().a();
        t.b("isFirstRun" ,false);
    }

    /**
     * Returns -1 when "storeInfo" is empty, does not parse, or has no storeInfo, so callers cannot
     * tell these cases apart.
     */
    public static int getCertification2() {
        String user = u.b().b("storeInfo");
        if (TextUtils.isEmpty(user)) {
            return -1;
        }
        StoreInfoResult netInfo = j_2.a(user, StoreInfoResult.class);
        if (netInfo == null) {
            return -1;
        }
        if (netInfo.getStoreInfo() == null){
            return -1;
        }
        return netInfo.getStoreInfo().getCertification();
    }

    /**
     * May return null.
     */
    public static String getUserId(){
        String status  = u.b().a("userId",null);
        if (null != status) {
            return status;
        } else {
            return null;
        }
    }

    /**
     * Returns null when "storeInfo" is empty. Unlike getCertification2, neither the parse result
     * nor its getStoreInfo() is null-checked.
     */
    public static StoreInfoResult getStoreInfo(){
          String userInfo = u.b().b("storeInfo");
        if (TextUtils.isEmpty(userInfo)){
            return null;
        }else {
            StoreInfoResult storeInfoResult = j_2.a(userInfo,StoreInfoResult.class);
            return storeInfoResult;
        }
    }



}
