/*
 * Keeps the BaseApplication passed at construction in a final field and acts as an
 * ActivityListener.
 */
package app.http;

import com.elnelia.merchant_platform.base.BaseApplication;

import app.base.ActivityListener;

public final class
ApplicationModule implements ActivityListener {

    private final BaseApplication application;

    public ApplicationModule(BaseApplication application) {
        this.application = application;
    }
}
