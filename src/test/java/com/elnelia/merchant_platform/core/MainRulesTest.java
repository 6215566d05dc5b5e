/*
 * Checks the rules behind the main screen's jobs: an update dialog only for a newer version, an
 * optional one that can be closed, and a download that ends in an install; a payment socket that
 * drops text which is not an amount above zero and connects again after a break; the socket
 * closing with the screen; and a logged-out user sent from the My tab to login. Each test starts a
 * logged-in store, mostly through MainJobsTest.main(), and waits on the shared state object for
 * sockets and versions.
 */
package com.elnelia.merchant_platform.core;

import static com.elnelia.merchant_platform.core.MainJobsTest.main;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.login.LoginActivity;
import com.elnelia.merchant_platform.core.scan.success.ScanSuccessActivity;
import com.elnelia.merchant_platform.testing.AppTest;
import com.elnelia.merchant_platform.widget.dialog.VersionFindDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.WebSocket;
import stub.platform.PlatformState;
import support.kit.voice.VoiceMessage;

/** The rules the main screen's jobs rest on. */
public class MainRulesTest extends AppTest {

    @Test
    public void onlyANewerVersionOffersAnUpdateAndAnOptionalOneCanBeClosed() throws Exception {
        loggedInStore();
        MainActivity same = main();
        // With only version 1 published, the check's result arrives and still no dialog opens.
        waitFor("the version check", () -> same.presenter.viewModel.getVersionResult() != null);
        assertNull(ShadowDialog.getLatestDialog());

        byte[] apk = "a newer app".getBytes(StandardCharsets.UTF_8);
        // Version 2 is published as optional (false); the finally block restores version 1 for
        // later tests.
        state.publishVersion(2, "1.1", "新增功能", false, apk);
        try {
            MainJobsTest.forgetFileProviderRoots();
            MainActivity main = main();
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof VersionFindDialog);
            VersionFindDialog dialog = (VersionFindDialog) ShadowDialog.getLatestDialog();
            assertEquals("新增功能", dialog.viewHolder.tvDialogContent.getText().toString());
            // Unlike the forced dialog, the optional one can be cancelled.
            assertTrue(shadowOf(dialog).isCancelable());
            // Tapping update closes the dialog at once; the download goes on and then starts the
            // install.
            click(dialog.viewHolder.tvVersionUpdate);
            assertFalse(dialog.isShowing());
            waitFor("the install", () -> shadowOf(main).peekNextStartedActivity() != null);
            // The optional download is saved as elnelia.apk, where the forced one in MainJobsTest
            // uses zbStore.apk.
            assertEquals("content://com.elnelia.merchant_platform.fileprovider/download/elnelia.apk",
                    nextStarted(main).getDataString());
            assertArrayEquals(apk, Files.readAllBytes(main.presenter.apkfile.toPath()));

            MainActivity later = main();
            // getLatestDialog still returns the first dialog until the new screen's dialog opens,
            // hence the wait for a different one.
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != dialog);
            VersionFindDialog again = (VersionFindDialog) ShadowDialog.getLatestDialog();
            // Closing by the delete icon starts no download and no install.
            click(again.viewHolder.ivVersionDelete);
            assertFalse(again.isShowing());
            assertNull(shadowOf(later).getNextStartedActivity());
        } finally {
            state.publishVersion(1, "1.0", "", false, null);
        }
    }

    @Test
    public void paymentSocketIgnoresWhatIsNotAnAmountAndReconnectsWhenBroken() {
        PlatformState.Store store = loggedInStore();
        MainActivity main = main();
        waitFor("the payment socket", () -> state.openSockets(store.id) == 1);
        VoiceMessage before = MainPresenter.mVoiceSpeaker.getLastMessage();
        // Empty text, letters and the incomplete numbers 5. and .5 are all dropped: the last voice
        // message stays the same object and no screen starts.
        for (String text : new String[]{"", "abc", "5.", ".5"}) {
            main.presenter.wsBaseManager.callback.onText(text);
        }
        assertSame(before, MainPresenter.mVoiceSpeaker.getLastMessage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Zero and -3 are pushed before 0.01; only 0.01 opens the success screen and is announced,
        // written as 0.01.
        state.notifyPayment(store.id, BigDecimal.ZERO);
        state.notifyPayment(store.id, new BigDecimal("-3"));
        state.notifyPayment(store.id, new BigDecimal("0.01"));
        // the messages come in order: only the last one is a payment
        follow(main, ScanSuccessActivity.class);
        assertEquals("success", MainPresenter.mVoiceSpeaker.getLastMessage().getMode());
        assertEquals("0.01", MainPresenter.mVoiceSpeaker.getLastMessage().getContent());
        // No second screen is waiting, and exactly one broadcast was sent for the three pushes.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "Android.intent.action.BROAD_BIND_manager".equals(i.getAction())).count());

        // the connection breaks: RetryRequest connects again at once
        WebSocket first = main.presenter.wsBaseManager.call;
        // cancel() breaks the connection from the app's side.
        first.cancel();
        // A new call object alone is not enough; the manager must also report state 1 before the
        // old socket's closing is checked.
        waitFor("a new socket", () -> main.presenter.wsBaseManager.call != first && main.presenter.wsBaseManager.getState() == 1);
        // The platform may still count the cancelled socket for a moment, so the count must fall
        // back to one before the next push.
        waitFor("the old socket closed", () -> state.openSockets(store.id) == 1);
        state.notifyPayment(store.id, new BigDecimal("3"));
        follow(main, ScanSuccessActivity.class);
        assertEquals("success", MainPresenter.mVoiceSpeaker.getLastMessage().getMode());
        assertEquals("3", MainPresenter.mVoiceSpeaker.getLastMessage().getContent());
    }

    @Test
    public void paymentSocketClosesWithTheMainScreen() throws InterruptedException {
        PlatformState.Store store = loggedInStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainJobsTest.PERMISSIONS);
        // Built through a controller, with the permissions main() would grant, so the test can
        // destroy the screen itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the payment socket", () -> state.openSockets(store.id) == 1);
        controller.pause().stop().destroy();
        waitFor("the socket closed", () -> state.openSockets(store.id) == 0);
        // Half a second more and an idle of the main looper give any reconnect the chance to
        // happen; the count must still be zero.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, state.openSockets(store.id));
    }

    @Test
    public void myTabSendsALoggedOutUserToLogin() {
        loggedInStore();
        MainActivity main = main();
        // Removing userId after the screen has started makes the store look logged out by the time
        // the My tab is chosen.
        SPUtils.getInstance().remove("userId");
        MainJobsTest.tab(main, R.id.navigation_my);
        follow(main, LoginActivity.class);
        // The My fragment is never added, and the first tab's fragment stays in content_view.
        assertFalse(main.presenter.fragments.get(4).isAdded());
        assertSame(main.presenter.fragments.get(0), main.getSupportFragmentManager().findFragmentById(R.id.content_view));
    }
}
