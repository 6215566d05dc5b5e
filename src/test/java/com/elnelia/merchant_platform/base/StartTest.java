/*
 * Drives the launcher screen with Robolectric's main looper, where time moves only when the test
 * idles it. The tests check the skip button's countdown text, then where the countdown or a tap on
 * skip leads, depending on the stored isFirstRun flag and user id. Each expected screen is taken
 * with follow or nextStarted from AppTest, one after another in the order the code starts them.
 */
package com.elnelia.merchant_platform.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.core.guide.GuideActivity;
import com.elnelia.merchant_platform.core.login.LoginActivity;
import com.elnelia.merchant_platform.core.splash.SplashActivity;
import com.elnelia.merchant_platform.testing.AppTest;
import com.elnelia.merchant_platform.widget.dialog.AgreementDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The program's start: the launcher's countdown and where it leads. */
public class StartTest extends AppTest {

    @Test
    public void splashShowsItsLayoutAndCountsDown() {
        // setup() runs create, start and resume, so the countdown is running before the clock
        // moves. The controller is kept so the same activity can be taken through pause, stop and
        // destroy at the end.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        // assertSame shows the field is the view from the inflated layout itself.
        assertSame(activity.findViewById(R.id.splash_jump_btn), activity.splashJumpBtn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The text steps once a second: 跳过02 after one second, then 跳过00 after three in all.
        assertEquals("跳过02", activity.splashJumpBtn.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("跳过00", activity.splashJumpBtn.getText().toString());
        controller.pause().stop().destroy();
    }

    /** The first run shows the guide with the agreement, three pages and "进入", then login. */
    @Test
    public void firstRunGoesThroughTheGuideToLogin() {
        SplashActivity splash = start(SplashActivity.class);
        // Four seconds passes the three-second countdown, so by then the splash has started the
        // next screen and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        GuideActivity guide = follow(splash, GuideActivity.class);

        // The agreement is the latest dialog Robolectric recorded, shown over the guide on a first
        // run.
        AgreementDialog agreement = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        View agree = agreement.findViewById(R.id.tvDialogNav);
        assertEquals("同意", ((android.widget.TextView) agree).getText().toString());
        click(agree);
        assertFalse(agreement.isShowing());

        assertEquals(3, guide.viewPager.getAdapter().getCount());
        // The enter button stays gone on pages 0 and 1 and shows only on page 2, the last of
        // three.
        assertEquals(View.GONE, guide.btGuideJump.getVisibility());
        guide.viewPager.setCurrentItem(1);
        assertEquals(View.GONE, guide.btGuideJump.getVisibility());
        guide.viewPager.setCurrentItem(2);
        assertEquals(View.VISIBLE, guide.btGuideJump.getVisibility());
        click(guide.btGuideJump);
        assertTrue(guide.isFinishing());
        follow(guide, LoginActivity.class);
        // Leaving the guide stores isFirstRun as false; the default true given to getBoolean makes
        // the check fail if the key was never written.
        assertFalse(SPUtils.getInstance().getBoolean("isFirstRun", true));
    }

    /** Later starts skip the guide: to login without a stored user id, to the main screen with one. */
    @Test
    public void laterStartGoesToLoginOrMain() {
        // With isFirstRun already false the guide is skipped, and with no stored user id the
        // countdown leads to login.
        SPUtils.getInstance().put("isFirstRun", false);
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        follow(splash, LoginActivity.class);

        // loggedInStore stores a user id, so the second start goes to the main screen instead.
        loggedInStore();
        splash = start(SplashActivity.class);
        // The skip tap starts the next screen at once, without idling the looper.
        click(splash.splashJumpBtn);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // the skip button cancelled the countdown: nothing else starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four more seconds of idling start nothing, so the main screen is not started a second
        // time by the countdown.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
