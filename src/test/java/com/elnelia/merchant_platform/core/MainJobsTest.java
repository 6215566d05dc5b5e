/*
 * Checks the main screen that a logged-in store reaches: switching the five bottom tabs, the
 * dialog after denied permissions and its shortcut to the app's settings, a forced update that
 * downloads the APK and hands it on for install, a payment pushed over the socket, and the My tab.
 * Most tests start from loggedInStore and then main(), which grants camera and storage first.
 * Version and store data live in the shared state object, so a test that publishes a version puts
 * version 1 back in a finally block, and store fields are changed under the state's lock.
 */
package com.elnelia.merchant_platform.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.goods.GoodsIndexFragment;
import com.elnelia.merchant_platform.core.index.IndexFragment;
import com.elnelia.merchant_platform.core.my.MyFragment;
import com.elnelia.merchant_platform.core.scan.ScanFragment;
import com.elnelia.merchant_platform.core.scan.success.ScanSuccessActivity;
import com.elnelia.merchant_platform.core.wallet.WalletFragment;
import com.elnelia.merchant_platform.testing.AppTest;
import com.elnelia.merchant_platform.widget.dialog.VersionFoceUpdateDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import stub.platform.PlatformState;

/** The main screen after login: its tabs, permissions, app update, the payment socket and the My tab. */
public class MainJobsTest extends AppTest {
    /**
     * Granting all three before the screen starts is what main() relies on to open the main screen
     * without the permission prompt.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The main screen of a logged-in store whose camera and storage permissions were granted before. */
    static MainActivity main() {
        // Permissions are granted on the application before the activity is created, so the
        // screen's first check already finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return start(MainActivity.class);
    }

    /** FileProvider keeps the roots it resolved first in a static cache; each test has other directories. */
    static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is FileProvider's private static map of resolved roots; left filled, a later test
        // would build content URIs against an earlier test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static void tab(MainActivity main, int id) {
        // Selecting the item by id goes through the same listener a user's tap would.
        main.bottomNavigationView.setSelectedItemId(id);
        // The condition is true from the start; the call only lets the work queued by the tab
        // switch run before the caller asserts.
        waitFor("the tab", () -> true);
    }

    @Test
    public void bottomNavigationSwitchesTheFiveTabs() {
        loggedInStore();
        MainActivity main = main();
        int[] ids = {R.id.navigation_index, R.id.navigation_goods, R.id.navigation_scan, R.id.navigation_wallet, R.id.navigation_my};
        Class<?>[] types = {IndexFragment.class, GoodsIndexFragment.class, ScanFragment.class, WalletFragment.class, MyFragment.class};
        // Walks the tabs from last to first, so every selection, the first tab's at the end
        // included, changes the tab shown; index i of ids, types and presenter.fragments must
        // refer to the same tab.
        for (int i = ids.length - 1; i >= 0; i--) {
            tab(main, ids[i]);
            Fragment shown = main.presenter.fragments.get(i);
            assertTrue(types[i].isInstance(shown));
            assertTrue(shown.isVisible());
            // The shown fragment's view must sit directly in contentView.
            assertSame(main.contentView, shown.getView().getParent());
            // Every other fragment must be hidden, so exactly one tab is visible at a time.
            for (Fragment other : main.presenter.fragments) {
                assertTrue(other == shown || !other.isVisible());
            }
        }
    }

    @Test
    public void messagesTabShowsItsEmptyState() {
        loggedInStore();
        // Index 0 of presenter.fragments is the tab shown at start, with no tap needed.
        IndexFragment messages = (IndexFragment) main().presenter.fragments.get(0);
        assertTrue(messages.isVisible());
        assertEquals("消息", messages.titleNameText.getText().toString());
        // With no messages for the store, the empty layout shows and the message list is gone.
        assertEquals(View.VISIBLE, messages.noneLayout.getVisibility());
        assertEquals(View.GONE, messages.msgLayout.getVisibility());
    }

    @Test
    public void deniedPermissionsLeadToTheAppSettings() {
        loggedInStore();
        // Built without main(), so the permissions are not granted and the prompt opens; the
        // controller is kept to replay the return from settings later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // the system's permission prompt: the user denies
        UtilsTransActivity prompt = follow(main, UtilsTransActivity.class);
        // The request was made on the UtilsTransActivity, so the denial is handed to that
        // activity, with every requested permission marked denied.
        ShadowActivity.PermissionsRequest asked = shadowOf(prompt).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // dialog2 may still be null when the wait begins, hence the null check before
        // isDialogShowing.
        waitFor("the permission dialog", () -> main.dialog2 != null && main.dialog2.isDialogShowing());
        // Three permissions were denied but the dialog's list holds two rows, the first with an
        // icon drawable.
        assertEquals(2, main.dialog2.viewHolder.layoutList.getChildCount());
        assertNotNull(((ImageView) main.dialog2.viewHolder.layoutList.getChildAt(0).findViewById(R.id.item_img)).getDrawable());
        // the device's settings app shows the app's details
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + main.getPackageName()));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "AppDetails";
        // Robolectric's package manager resolves the details intent only once this entry is added;
        // the package: URI names this app.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(details, settings);
        click(main.dialog2.viewHolder.dialogConfirmBtn);
        Intent opened = nextStarted(main);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        assertEquals(details.getData(), opened.getData());
        // back without granting, the user denies again: the dialog is not shown a second time
        controller.pause().stop().restart().resume();
        UtilsTransActivity again = follow(main, UtilsTransActivity.class);
        asked = shadowOf(again).getLastRequestedPermission();
        again.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        waitFor("the prompt's answer", () -> true);
        // Exactly one dialog is showing, so the second denial did not stack another dialog on the
        // first.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        // granted there, the user comes back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Resuming with every permission granted closes dialog2.
        controller.pause().stop().restart().resume();
        assertFalse(main.dialog2.isDialogShowing());
    }

    @Test
    public void forcedUpdateDownloadsAndInstallsTheApk() throws Exception {
        // A fixed seed makes the same 200,000 bytes on every run; they are compared byte for byte
        // with the downloaded file at the end.
        byte[] apk = new byte[200_000];
        new Random(7).nextBytes(apk);
        // publishVersion(2, "1.1", notes, true, apk) offers version 2 as a forced update; the
        // finally block puts back version 1 with no file, so later tests find no update.
        state.publishVersion(2, "1.1", "修复了若干问题", true, apk);
        try {
            forgetFileProviderRoots();
            loggedInStore();
            MainActivity main = main();
            waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof VersionFoceUpdateDialog);
            VersionFoceUpdateDialog dialog = (VersionFoceUpdateDialog) ShadowDialog.getLatestDialog();
            assertEquals("修复了若干问题", dialog.viewHolder.tvDialogContent.getText().toString());
            // A forced update dialog cannot be cancelled.
            assertFalse(shadowOf(dialog).isCancelable());
            click(dialog.getUpdateButton());
            // The button's text turns to 马上体验 once the download ends, and the dialog stays open
            // after it.
            waitFor("the download", () -> "马上体验".equals(dialog.getUpdateButton().getText().toString()));
            assertTrue(dialog.isShowing());
            Intent install = nextStarted(main);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // handed on through the app's FileProvider, from its files (res/xml/file_paths.xml)
            assertEquals("content://com.elnelia.merchant_platform.fileprovider/download/zbStore.apk", install.getDataString());
            // The file the presenter wrote must hold exactly the published bytes.
            assertArrayEquals(apk, Files.readAllBytes(main.presenter.apkfile.toPath()));
        } finally {
            state.publishVersion(1, "1.0", "", false, null);
        }
    }

    @Test
    public void paymentToTheStoreOpensTheSuccessScreenAndIsAnnounced() {
        PlatformState.Store store = loggedInStore();
        MainActivity main = main();
        // Waits for exactly one open socket for this store, so the push has a listener to reach.
        waitFor("the payment socket", () -> state.openSockets(store.id) == 1);
        // notifyPayment returns how many sockets got the message, here one.
        assertEquals(1, state.notifyPayment(store.id, new BigDecimal("12.50")));
        ScanSuccessActivity success = follow(main, ScanSuccessActivity.class);
        assertEquals("收款", success.titleNameText.getText().toString());
        assertEquals("success", MainPresenter.mVoiceSpeaker.getLastMessage().getMode());
        // The amount 12.50 is announced as 12.5: the trailing zero is dropped.
        assertEquals("12.5", MainPresenter.mVoiceSpeaker.getLastMessage().getContent());
        // A broadcast with this action is sent along with the success screen and the voice
        // message.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "Android.intent.action.BROAD_BIND_manager".equals(i.getAction())));
    }

    @Test
    public void myTabShowsTheStoreAndItsMenu() {
        PlatformState.Store store = loggedInStore();
        // The certification is set under the state's lock, the same object the platform side reads
        // the store from.
        synchronized (state) {
            store.certification = 2;
        }
        MainActivity main = main();
        tab(main, R.id.navigation_my);
        MyFragment my = (MyFragment) main.presenter.fragments.get(4);
        // The wait ends when the store's name, loaded from the platform, appears in the My tab.
        waitFor("the store info", () -> store.sname.equals(my.userNameText.getText().toString()));
        assertEquals("订单管理", my.orderView.commonLinearTitle.getText().toString());
        assertEquals("员工权限", my.mangerView.commonLinearTitle.getText().toString());
        // the certification row opens the store's certification in its current state
        click(my.authView);
        Intent auth = nextStarted(main);
        assertTrue(auth.getComponent().getClassName().endsWith("AgentAuthActivity"));
        // The type extra carries the certification value 2 set above.
        assertEquals(2, auth.getIntExtra("type", -1));
        // a pull to refresh that the platform refuses still ends
        synchronized (state) {
            // With the store removed, the platform refuses the refresh request.
            state.stores.remove(store.id);
        }
        // autoRefresh returns false while the layout cannot start a refresh, so the wait tries
        // again until one begins.
        waitFor("the refresh", () -> my.refreshLayout.autoRefresh());
        waitFor("the end of the refresh", () -> {
            // Each poll idles the main looper by 100 ms so the layout's finishing steps run until
            // its state is back to None.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return my.refreshLayout.getState() == RefreshState.None;
        });
    }
}
