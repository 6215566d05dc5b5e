/*
 * Reads and clears the merchant's login state in preferences. The saved store JSON is parsed back
 * into StoreInfoResult on every read.
 */
package app.merchant.api;

import android.text.TextUtils;

import com.elnelia.merchant_platform.bean.StoreInfoResult;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;

public class StoreSession {
    //清除登录信息
    public static void clearSession() {
        SPUtils.getInstance().clear();
        // Written after the clear, so the clear never removes it.
        SPStaticUtils.put("isFirstRun" ,false);
    }

    /**
     * Returns -1 when the saved info is empty, parses to null or lacks the nested storeInfo. For
     * example, if nothing was saved, getString returns "" and the method returns -1.
     */
    public static int getCertification2() {
        String user = SPUtils.getInstance().getString("storeInfo");
        if (TextUtils.isEmpty(user)) {
            return -1;
        }
        StoreInfoResult netInfo = GsonUtils.fromJson(user, StoreInfoResult.class);
        if (netInfo == null) {
            return -1;
        }
        if (netInfo.getStoreInfo() == null){
            return -1;
        }
        return netInfo.getStoreInfo().getCertification();
    }

    public static String getUserId(){
        String status  = SPUtils.getInstance().getString("userId",null);
        if (null != status) {
            return status;
        } else {
            return null;
        }
    }

    public static StoreInfoResult getStoreInfo(){
          // An absent key yields "", which returns null, so callers must null-check the result.
          String userInfo = SPUtils.getInstance().getString("storeInfo");
        if (TextUtils.isEmpty(userInfo)){
            return null;
        }else {
            return GsonUtils.fromJson(userInfo,StoreInfoResult.class);
        }
    }



}
