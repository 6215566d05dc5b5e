package com.elnelia.merchant_platform.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.elnelia.merchant_platform.base.BaseApplication;
import com.elnelia.merchant_platform.utils.ActivityManager;
import com.zhihu.matisse.ui.MatisseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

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

    /**
     * utilcode keeps the first test's Application, and its SPUtils the SharedPreferences of that one, in
     * statics: point it at this test's Application and start from empty settings (a fresh install).
     */
    @Before
    public void freshSettings() throws ReflectiveOperationException {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear(true);
        // Earlier tests' screens are never destroyed and stay subscribed to the default EventBus: a fresh one.
        Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
    }

    /**
     * ARouter, ButterKnife and the app (its first Application with the cached MerchantApi, its activity
     * stack) keep static state: let the next test's Application start afresh, as in a new process.
     */
    @After
    public void resetStatics() {
        ShadowLooper.idleMainLooper();
        ARouter.getInstance().destroy();
        BaseApplication.instance = null;
        ActivityManager.activityStack = null;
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

    /**
     * A screen opened over this one covers it, as on a phone: it is stopped while {@code over} runs, and
     * then comes back (restart runs onRestart and onStart, then onResume).
     */
    public static void covered(ActivityController<? extends Activity> screen, Runnable over) {
        screen.pause().stop();
        over.run();
        screen.restart().resume();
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

    /** Starts the activity that {@code from} started for a result, as the system would. */
    public static <T extends Activity> T startForResult(Activity from, Class<T> expected) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no activity was started for a result", next);
        if (!expected.getName().equals(next.intent.getComponent().getClassName())) {
            fail("started " + next.intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return start(next.intent);
    }

    /** Hands the result of an activity that has finished back to the one that started it. */
    public static void returnResult(Activity from, Activity finished) {
        if (!finished.isFinishing()) {
            fail(finished.getClass().getSimpleName() + " has not finished");
        }
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * The user picks a photo in the picker (the Matisse stand-in) that {@code from} opened: a new
     * 400x300 picture in the app's Pictures folder, its thumbnail (the newest, first) and the apply button.
     */
    public static void pickPicture(Activity from) {
        File photo = new File(from.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo" + System.nanoTime() + ".png");
        try {
            ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", photo);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        MatisseActivity picker = startForResult(from, MatisseActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(2);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        click(root.getChildAt(0));
        returnResult(from, picker);
    }

    public static void type(View edit, String text) {
        ((TextView) edit).setText(text);
    }

    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A six-digit code that is not the one last sent to the phone. */
    public static String wrongSmsCode(String phone) {
        return "000000".equals(state.lastSmsCode(phone)) ? "111111" : "000000";
    }

    /** The text of the latest toast (utilcode's ToastUtils and plain Toasts alike), or null. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // ToastUtils shows its text in a view of its own
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Every text on the view and under it. */
    public static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (view instanceof TextView) {
            list.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return list;
    }

    /** The view under root that shows the text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row (a child of the list) that shows this text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** The row at position of a list, laid out as on a screen (tall enough for every row), or null. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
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
