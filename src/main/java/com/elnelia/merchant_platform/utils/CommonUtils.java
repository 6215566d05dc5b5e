package com.elnelia.merchant_platform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.image.CenterCropImageLoader;
import app.merchant.api.StoreSession;

/**
 * 公共工具类: server address, number check, the date strings the list filters send, version, logout
 * and the image picker.
 */
public class CommonUtils {

    /**
     * Server address without a trailing slash (ImageLoader appends "/campus/image/"); the
     * "merchant.baseUrl" property points the app at another server.
     */
    public static String getBaseUrl() {
        return System.getProperty("merchant.baseUrl", "https://shop-server.example:8008");
    }

    /**
     * A money amount: digits with at most two decimals, e.g. "12", "0.5", "9.99". Null is not one.
     */
    public static boolean isNumber(String str) {
        return str != null && str.matches("[0-9]+(\\.[0-9]{1,2})?");
    }

    //今天 yyyy-MM-dd
    public static String getToday() {
        return getTimeDay(Calendar.getInstance().getTime());
    }

    //昨天 yyyy-MM-dd
    public static String getYestoday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return getTimeDay(calendar.getTime());
    }

    //本月 yyyy-MM
    public static String getCurMonth() {
        return getTimeM(Calendar.getInstance().getTime());
    }

    //上月 yyyy-MM
    public static String getLastMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return getTimeM(calendar.getTime());
    }

    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    public static String getTimeM(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }

    public static String getTimeDay(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * The installed versionCode, 0 if it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    //退出登录
    public static void exitLogin() {
        StoreSession.clearSession();
    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Opens the image picker (camera allowed); the paths come back in onActivityResult(requestCode).
     */
    public static void initMatisse(Activity activity, int maxSelectable, int requestCode) {
        initMatisse(Matisse.from(activity).choose(MimeType.ofImage(), true), maxSelectable, requestCode);
    }

    public static void initMatisse(Fragment fragment, int maxSelectable, int requestCode) {
        initMatisse(Matisse.from(fragment).choose(MimeType.ofImage(), true), maxSelectable, requestCode);
    }

    private static void initMatisse(SelectionCreator selector, int maxSelectable, int requestCode) {
        selector.countable(true);
        selector.maxSelectable(maxSelectable);
        selector.imageEngine(new CenterCropImageLoader());
        selector.showSingleMediaType(true);
        selector.capture(true);
        // The authority must match the FileProvider declared for the app.
        selector.captureStrategy(new CaptureStrategy(true, "com.elnelia.merchant_platform.fileprovider"));
        selector.spanCount(4);
        selector.forResult(requestCode);
    }
}
