package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;

/**
 * Glue: registers the route tables without dex scanning, filling the same maps
 * LogisticsCenter.register() fills when the arouter-register plugin is used. Call it before
 * ARouter.init: where dex files can't be scanned (Robolectric) ARouter otherwise finds no routes and
 * no interceptor service; on a device the scan just puts the same entries again. Lives in ARouter's
 * package to reach the package-private Warehouse. Lists every ARouter$$Root$$*, ARouter$$Providers$$*
 * and ARouter$$Interceptors$$* class of the app (it has no interceptors) and of arouter-api.
 */
public final class RouteRegistry {
    private RouteRegistry() {}

    public static void registerAll() {
        new ARouter$$Root$$app().loadInto(Warehouse.groupsIndex);
        new ARouter$$Root$$arouterapi().loadInto(Warehouse.groupsIndex);
        new ARouter$$Providers$$arouterapi().loadInto(Warehouse.providersIndex);
    }
}
