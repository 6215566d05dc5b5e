package com.elnelia.merchant_platform.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.elnelia.https.HttpApplication;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.splash.SplashActivity;
import com.elnelia.merchant_platform.testing.TestPlatform;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.ui.LoadingItemProvider;

import static org.robolectric.Shadows.shadowOf;

/** The program's start: BaseApplication's own onCreate, then the launcher's countdown. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void pointAtThisMachine() {
        TestPlatform.server();
    }

    @After
    public void resetARouter() {
        ARouter.getInstance().destroy();
    }

    @Test
    public void applicationStartsItsLibraries() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getInstance());
        assertNotNull("WeChat api", app.wxApi);
        assertSame(app, HttpApplication.getApp());
        assertTrue(LoadMoreModuleConfig.getDefLoadMoreView() instanceof LoadingItemProvider);
        // ARouter is initialised with the app's route table
        assertNotNull(ARouter.getInstance().build("/goto/login/act"));
    }

    @Test
    public void splashShowsItsLayoutAndCountsDown() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        assertSame(activity.findViewById(R.id.splash_jump_btn), activity.splashJumpBtn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过02", activity.splashJumpBtn.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("跳过00", activity.splashJumpBtn.getText().toString());
        controller.pause().stop().destroy();
    }
}
