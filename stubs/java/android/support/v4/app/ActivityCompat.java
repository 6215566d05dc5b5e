package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Glue (stands in for Jetifier): arouter-api 1.5.2 was built against the support library and calls
 * android.support.v4.app.ActivityCompat when it starts an activity. Gradle's Jetifier rewrites that
 * to androidx; a Maven build has no Jetifier, so forward to androidx here. arouter-api also names
 * android.support.v4.app.Fragment (fragment routes) and ActivityOptionsCompat
 * (Postcard.withOptionsCompat); the app has only activity routes and never calls withOptionsCompat,
 * so neither is reached.
 */
public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
