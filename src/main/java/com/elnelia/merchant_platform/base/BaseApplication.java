/*
 * Application class that sets up libraries and holds app-wide objects. attachBaseContext installs
 * MultiDex before onCreate runs. onCreate records the static instance, turns logging off, then
 * initialises the WeChat API, AutoSize screen adaptation, crash reporting, ARouter, the HTTP
 * layer, the load-more view and the application module, in that order. It also holds a lazily
 * created MerchantApi that other code reaches through getApi.
 */
package com.elnelia.merchant_platform.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elnelia.https.HttpApplication;
import com.elnelia.merchant_platform.utils.Log;

import com.alibaba.android.arouter.core.RouteRegistry;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import app.base.AppManager;
import app.http.ApplicationModule;
import app.merchant.api.MerchantApi;
import app.ui.LoadingItemProvider;

import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

import retrofit2.Retrofit;

public class BaseApplication extends Application {

    public static BaseApplication instance;

    public IWXAPI wxApi;

    public MerchantApi api;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first created instance is kept, so getInstance returns null until onCreate has
        // run.
        if (instance == null) {
            instance = this;
        }
        // Set before the init calls because crash reporting and HttpApplication.init read it; with
        // false, both receive false.
        Log.isPrint = false;
        initWeChat();
        initAutoSize();
        initCrashReport();
        initLibraries();
        HttpApplication.init(this, Log.isPrint);
        LoadMoreModuleConfig.setDefLoadMoreView(new LoadingItemProvider());
        AppManager.getInstance().registerListener(new ApplicationModule(this));
    }

    public final void initAutoSize() {
        // Scales layouts from the design width, ignores the system font-size setting, leaves
        // fragments out of custom adaptation, and logs each target's class before and after
        // adaptation.
        AutoSizeConfig.getInstance()
                .setCustomFragment(false)
                .setExcludeFontScale(true)
                .setBaseOnWidth(true)
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        Log.i(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        Log.i(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }
                });
    }

    public final void initCrashReport() {
        // Where a setting names a report server (the tests and the start command point it at this
        // machine), reports go there instead of the service's own host.
        String crashReportUrl = System.getProperty("merchant.crashReportUrl");
        if (crashReportUrl != null) {
            CrashReport.setServerUrl(crashReportUrl);
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", Log.isPrint);
    }


    public final void initWeChat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public final void initLibraries(){
        // What the arouter-register Gradle plugin injects: the route tables, with no dex scan.
        RouteRegistry.registerAll();
        // ARouter.init runs only after the route tables are registered, and before any activity's
        // inject call in BaseActivity.
        ARouter.init(this);
    }

    /**
     * Creates the Retrofit service on the first call and caches it; later calls return the cached
     * instance and ignore their retrofit argument.
     */
    public MerchantApi getApi(Retrofit retrofit) {
        if (api == null) {
            api = retrofit.create(MerchantApi.class);
        }
        return api;
    }
}
