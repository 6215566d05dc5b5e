package com.elnelia.merchant_platform.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stub.platform.PlatformServer;
import stub.platform.PlatformState;

/**
 * The common ground of the job tests: the app runs under Robolectric against the API stand-in on this
 * machine (one for the JVM; each test makes its own stores, so tests don't meet), and a test drives the
 * real screens: it types into their views, clicks their buttons and follows the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static PlatformServer server;
    protected static PlatformState state;

    @BeforeClass
    public static void platform() {
        server = TestPlatform.server();
        state = server.state();
    }

    /** ARouter and ButterKnife keep static state: let the next test's Application start afresh. */
    @After
    public void resetStatics() {
        ShadowLooper.idleMainLooper();
        ARouter.getInstance().destroy();
    }

    /** Requests run on io threads and answer on the main looper: idle it until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Starts an activity as the system would, through onCreate … onResume. */
    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts an activity from an intent that the app sent, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started (ARouter starts them from the Application or an activity). */
    public static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no activity was started", next);
        return next;
    }

    /** Waits for the app to start an activity of the given class, and starts it. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent[] next = new Intent[1];
        waitFor("a start of " + expected.getSimpleName(), () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i == null) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            next[0] = i;
            return i != null;
        });
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            fail("started " + next[0].getComponent().getClassName() + ", not " + expected.getName());
        }
        return start(next[0]);
    }

    public static void type(View edit, String text) {
        ((TextView) edit).setText(text);
    }

    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the latest toast (utilcode's ToastUtils and plain Toasts alike), or null. */
    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A store that has registered and completed its info, logged in on this device as LoginPresenter does. */
    public static PlatformState.Store loggedInStore() {
        PlatformState.Store store = newStore();
        SPUtils.getInstance().put("userId", store.id);
        return store;
    }

    /** A registered store with its info complete (area, category, name, logo). */
    public static PlatformState.Store newStore() {
        synchronized (state) {
            String phone = String.valueOf(13800000000L + state.stores.size() + 1);
            PlatformState.Store store = state.addStore(phone, "abc12345");
            store.sname = "测试小店" + store.id;
            store.areaId = "110101001";
            store.nid = "11";
            store.intro = "店铺简介";
            return store;
        }
    }
}
