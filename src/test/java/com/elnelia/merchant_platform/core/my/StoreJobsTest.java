/*
 * Exercises the My tab's store jobs end to end on Robolectric. Each test logs a store in, seeds
 * data through `state`, opens the My tab with `myTab`, clicks a row, and takes the activity that
 * click started. It then checks both that screen's views and what the platform state recorded. The
 * helpers below are shared. `activity` seeds promoted goods, `addPictures` and `pick` feed the
 * Matisse picker, and `Album` captures what the save-to-album writes. `myTab`, `addPictures` and
 * `pick` are public static so that StoreRulesTest can import them.
 */
package com.elnelia.merchant_platform.core.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.core.aboutUs.AboutUsActivity;
import com.elnelia.merchant_platform.core.agent.AgentBindActivity;
import com.elnelia.merchant_platform.core.agent.auth.AgentAuthActivity;
import com.elnelia.merchant_platform.core.feedback.FeedbackActivity;
import com.elnelia.merchant_platform.core.marketing.MarketingServiceActivity;
import com.elnelia.merchant_platform.core.marketing.list.MarketingListActivity;
import com.elnelia.merchant_platform.core.scan.view.ScanQrActivity;
import com.elnelia.merchant_platform.core.store.StoreDetailActivity;
import com.elnelia.merchant_platform.core.store.fg.StoreGoodsFragment;
import com.elnelia.merchant_platform.testing.AppTest;
import com.elnelia.merchant_platform.web.BrowserActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.merchant.api.StoreSession;
import me.jessyan.autosize.utils.AutoSizeUtils;
import stub.platform.GoodsRoutes;
import stub.platform.PlatformState;
import stub.platform.PromotionRoutes;
import stub.platform.StoreRoutes;

/** The store jobs of the My tab: store page, agent, certification, feedback, policy, about, marketing. */
public class StoreJobsTest extends AppTest {

    /** The My tab of a freshly started main screen, with the store's header loaded. */
    public static MyFragment myTab(PlatformState.Store store) {
        // The permissions are granted on the application before MainActivity starts, so any check
        // the main screen, scanner or picker makes already finds them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = start(MainActivity.class);
        // The returned fragment is read by index: slot 4 of the presenter's fragment list is taken
        // as the My tab. If that order changes, the cast fails with a ClassCastException.
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_my);
        MyFragment my = (MyFragment) main.presenter.fragments.get(4);
        // Polls until the header text equals the seeded store's `sname`, so callers always start
        // from a tab whose header has loaded.
        waitFor("store name", () -> store.sname.equals(my.userNameText.getText().toString()));
        return my;
    }

    /** A running activity of the store on goods with a 300×400 picture, shelved at that time. */
    static PromotionRoutes.Activity activity(PlatformState.Store store, int type, String title, String shelved,
                                             int buyers, int sales) throws IOException {
        // The goods' picture is saved as a real 300×400 PNG file. The store page sizes its cells
        // from this shape.
        GoodsRoutes.Goods goods = state.area(GoodsRoutes.State.class).addGoods(store.id, title + "商品",
                state.saveFile("goods.png", png(300, 400)), new String[]{"默认", "99.00", "10"});
        PromotionRoutes.State promotions = state.area(PromotionRoutes.State.class);
        PromotionRoutes.Activity activity = promotions.addActivity(goods.id, type, title);
        // Auditing with true lets the activity count as running, which is why it shows on the
        // store page.
        promotions.auditActivity(activity.id, true);
        // The seeded activity is changed under the lock on `state`, as the other direct writes to
        // seeded objects in these tests are.
        synchronized (state) {
            activity.startTime = shelved;
            // Each buyer gets a distinct name, "buyer0" to "buyerN-1", so the list size equals
            // `buyers`. For example, 3 gives three entries, which the popular tab shows as
            // "发起数：3".
            for (int i = 0; i < buyers; i++) {
                activity.buyers.add("buyer" + i);
            }
            activity.sales = sales;
        }
        return activity;
    }

    @Test
    public void storePageListsItsActivitiesByTabAndSavesItsCode() throws IOException {
        PlatformState.Store store = loggedInStore();
        // 12 fans, which the header is expected to show as "12粉丝".
        state.area(StoreRoutes.State.class).addFans(store.id, 12);
        // There are two activities whose order differs by tab. The type-4 one is older, with 3
        // buyers and 9 sales. The type-6 one is newer, with no buyers and 5 sales. Newest-first
        // puts "秒杀活动" on top, and most-buyers puts "拼团活动" on top.
        activity(store, 4, "拼团活动", "2024-01-01 10:00:00", 3, 9);
        activity(store, 6, "秒杀活动", "2024-02-01 10:00:00", 0, 5);
        MyFragment my = myTab(store);
        click(my.storeMainText);
        StoreDetailActivity page = follow(my.getActivity(), StoreDetailActivity.class);
        waitFor("store header", () -> store.sname.equals(page.storeName.getText().toString()));
        assertEquals("12粉丝", page.storeFans.getText().toString());
        for (String tab : new String[]{"综合", "人气", "销量", "新品"}) {
            assertNotNull(tab, withText(page.magicIndicator, tab));
        }
        // 综合: the newest on the shelf first
        StoreGoodsFragment all = (StoreGoodsFragment) page.presenter.fragments.get(0);
        // Rows load asynchronously, so the test waits until both seeded activities are in the
        // adapter before reading the first cell.
        waitFor("first tab's rows", () -> all.presenter.adapter.getData().size() == 2);
        View cell = all.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("秒杀活动", ((TextView) cell.findViewById(R.id.goods_name)).getText().toString());
        assertEquals("活动类型：秒杀", ((TextView) cell.findViewById(R.id.type)).getText().toString());
        // the picture keeps the goods' 300:400 shape in its column
        int column = (ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(page, 30)) / 2;
        assertEquals((int) (column / 0.75), cell.findViewById(R.id.goods_icon).getLayoutParams().height);
        // 人气: the most buyers first
        click(withText(page.magicIndicator, "人气"));
        // Clicking the "人气" label must also move the pager to page 1, the second fragment.
        assertEquals(1, page.viewPager.getCurrentItem());
        StoreGoodsFragment popular = (StoreGoodsFragment) page.presenter.fragments.get(1);
        waitFor("second tab's rows", () -> popular.presenter.adapter.getData().size() == 2);
        View top = popular.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("拼团活动", ((TextView) top.findViewById(R.id.goods_name)).getText().toString());
        assertEquals("发起数：3", ((TextView) top.findViewById(R.id.goods_num)).getText().toString());
        // 新品: the newest on the shelf first again, though the older one sold more
        click(withText(page.magicIndicator, "新品"));
        // "新品" is page 3. Its order matches the first tab even though the older activity has more
        // sales (9 against 5).
        StoreGoodsFragment newest = (StoreGoodsFragment) page.presenter.fragments.get(3);
        waitFor("fourth tab's rows", () -> newest.presenter.adapter.getData().size() == 2);
        View first = newest.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("秒杀活动", ((TextView) first.findViewById(R.id.goods_name)).getText().toString());

        click(page.scodeBtn);
        // The dialog is created by the presenter on demand, so both the null check and isShowing
        // are polled.
        waitFor("code dialog", () -> page.presenter.dialog != null && page.presenter.dialog.dialog.isShowing());
        // Album is registered under the media store authority before the save click, so the app's
        // insert into the album reaches it and its bytes can be checked.
        Album album = Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        click(page.presenter.dialog.viewHolder.textBtn);
        waitFor("saved", () -> "保存成功".equals(latestToast()));
        assertFalse(page.presenter.dialog.dialog.isShowing());
        assertEquals(1, album.pictures.size());
        // Exactly one picture must be written. Its display name ends in upper-case ".PNG", and its
        // stream holds at least one byte.
        assertTrue(album.names.get(0).endsWith(".PNG"));
        assertTrue(album.pictures.get(0).size() > 0);
    }

    @Test
    public void bindsToTheAgentWhoseCodeItScans() {
        PlatformState.Store store = loggedInStore();
        // The agent code is made from the store id, so it is unique to this test's store.
        state.area(StoreRoutes.State.class).addAgent("DL" + store.id, "城东代理");
        MyFragment my = myTab(store);
        click(my.agentBindView);
        AgentBindActivity bind = follow(my.getActivity(), AgentBindActivity.class);
        // The confirm button is not selected while the code field is empty. The rules test shows
        // that clicking it then does nothing.
        assertFalse(bind.confirmBtn.isSelected());
        click(bind.scanBtn);
        ScanQrActivity scan = follow(bind, ScanQrActivity.class);
        // The scanner accepts the code, finishes, and hands the code back into the bind screen's
        // code field.
        assertTrue(scan.zxingview.onScanResult("DL" + store.id));
        assertTrue(scan.isFinishing());
        assertEquals("DL" + store.id, bind.codeEdit.getText().toString());
        click(bind.confirmBtn);
        waitFor("bound", bind::isFinishing);
        // The platform records the binding under the store. The screen finishing alone would not
        // prove it.
        assertEquals("DL" + store.id, state.area(StoreRoutes.State.class).agentOf(store.id));
        // the platform's answer shows in a dialog
        assertEquals("操作成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void certifiesTheStoreWithTwoIdPhotosAndAVerifiedMobile() throws Exception {
        PlatformState.Store store = loggedInStore();
        MyFragment my = myTab(store);
        click(my.authView);
        AgentAuthActivity auth = follow(my.getActivity(), AgentAuthActivity.class);
        assertEquals(store.sname, auth.storeNameText.getText().toString());
        assertEquals("下一步", auth.confirmBtn.getText().toString());
        // addPictures gives later names newer times, and the picker lists newest first. So
        // "back.png" sits at position 0 and "front.png" at 1. The top picture picks 1 (front) and
        // the bottom picks 0 (back), as the byte checks below expect.
        addPictures(auth, "front.png", "back.png");
        click(auth.presenter.topImageView);
        pick(auth, 1);
        // One picture alone leaves the confirm button unselected.
        assertFalse(auth.confirmBtn.isSelected());
        click(auth.presenter.bottomImageView);
        pick(auth, 0);
        click(auth.confirmBtn);
        // mobileEdit is only set once the second step has been built, so its non-null value marks
        // the step change.
        waitFor("mobile step", () -> auth.presenter.mobileEdit != null);
        assertEquals("完成", auth.confirmBtn.getText().toString());
        type(auth.presenter.mobileEdit, "13912345678");
        click(auth.presenter.codeBtn);
        // The code the platform sent to this number is read back from `state` and typed in, as a
        // user would from the SMS.
        waitFor("SMS", () -> state.lastSmsCode("13912345678") != null);
        type(auth.contentLayout.findViewById(R.id.auth_code_edit), state.lastSmsCode("13912345678"));
        click(auth.confirmBtn);
        waitFor("sent", auth::isFinishing);
        assertEquals("提交成功", latestToast());
        StoreRoutes.Certification sent = state.area(StoreRoutes.State.class).certification(store.id);
        assertEquals("13912345678", sent.phone);
        // The uploaded files must equal the exact PNG bytes written for each name. This ties front
        // and back to the right picture.
        assertArrayEquals(pngOf("front.png"), state.file(sent.frontUrl));
        assertArrayEquals(pngOf("back.png"), state.file(sent.reverseUrl));
        // Submitting moves the store's certification to 1. The rules test shows this reads as
        // "申请中".
        assertEquals(1, store.certification);

        // the platform passes it: the My tab's row shows the store certified
        state.area(StoreRoutes.State.class).reviewCertification(store.id, true);
        // A pull-to-refresh reloads the store. The wait ends once the session has stored the
        // reviewed value 2.
        my.refreshLayout.autoRefresh();
        waitFor("certified", () -> StoreSession.getCertification2() == 2);
        click(my.authView);
        AgentAuthActivity status = follow(my.getActivity(), AgentAuthActivity.class);
        assertEquals("已认证", ((TextView) status.contentLayout.findViewById(R.id.auth_text)).getText().toString());
        assertEquals("修改认证信息", status.confirmBtn.getText().toString());
    }

    @Test
    public void sendsFeedback() {
        PlatformState.Store store = loggedInStore();
        MyFragment my = myTab(store);
        click(my.feedbackView);
        FeedbackActivity feedback = follow(my.getActivity(), FeedbackActivity.class);
        assertEquals("帮助与反馈", feedback.titleNameText.getText().toString());
        type(feedback.editContentView, "希望支持批量上架");
        type(feedback.editMobileView, "13912345678");
        click(feedback.commitBtnView);
        waitFor("sent", feedback::isFinishing);
        assertEquals("反馈成功", latestToast());
        // The recorded feedback holds the mobile first and the text second.
        String[] sent = state.area(StoreRoutes.State.class).feedback(store.id).get(0);
        assertEquals("13912345678", sent[0]);
        assertEquals("希望支持批量上架", sent[1]);
    }

    @Test
    public void policyOpensInTheBrowser() {
        MyFragment my = myTab(loggedInStore());
        click(my.policyView);
        BrowserActivity browser = follow(my.getActivity(), BrowserActivity.class);
        // The URL is read from the shadow of the platform WebView inside the browser's web view
        // wrapper, so only a load the page actually asked for counts.
        assertEquals("https://merchant.example/platform/manager/wx/app/rule/zbstore/register.html",
                shadowOf((android.webkit.WebView) browser.webView.getView()).getLastLoadedUrl());
    }

    @Test
    public void aboutUsShowsTheAppAndItsVersion() {
        MyFragment my = myTab(loggedInStore());
        click(my.aboutView);
        AboutUsActivity about = follow(my.getActivity(), AboutUsActivity.class);
        // The app name comes from the package's own label, so the check holds under any name.
        assertEquals(AppUtils.getAppName(), about.appNameText.getText().toString());
        assertEquals("版本号：1.0", about.versionText.getText().toString());
    }

    @Test
    public void photoNameAndShareRowsOpenNothing() {
        MyFragment my = myTab(loggedInStore());
        // Both start queues are cleared first, so a start queued while the tab was being set up
        // cannot decide the null checks below.
        shadowOf(my.getActivity()).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // None of the three views (the photo, the name and the share row) may start an activity,
        // from either the activity or the application.
        for (View row : new View[]{my.photoImage, my.userNameText, my.shareView}) {
            click(row);
        }
        assertNull(shadowOf(my.getActivity()).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void marketingServicesOpenFromTheRowAndTheListByItsRoute() {
        MyFragment my = myTab(loggedInStore());
        click(my.marketingView);
        MarketingServiceActivity services = follow(my.getActivity(), MarketingServiceActivity.class);
        assertNotNull(withText(services.getWindow().getDecorView(), "营销服务"));
        // The list is opened by its router path rather than by a click. This shows the route alone
        // resolves to MarketingListActivity.
        ARouter.getInstance().build("/goto/marketing/list/act").navigation();
        MarketingListActivity list = follow(services, MarketingListActivity.class);
        // No marketing data is seeded, so the list has no items.
        assertEquals(0, list.presenter.adapter.getItemCount());
    }

    /** Pictures in the app's Pictures folder, where the picker finds them (newest first). */
    public static void addPictures(Context context, String... names) throws IOException {
        // The files go into the app's own external Pictures folder, which is where the picker is
        // expected to look.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The times start 100 seconds back and step up 1 second per name. For example, "front.png"
        // gets now−99s and "back.png" now−98s, so the picker's newest-first order reverses the
        // argument order.
        long time = System.currentTimeMillis() - 100_000;
        for (String name : names) {
            File file = new File(dir, name);
            Files.write(file.toPath(), pngOf(name));
            file.setLastModified(time += 1000);
        }
    }

    /** A small PNG, different for each name. */
    public static byte[] pngOf(String name) throws IOException {
        // The width depends only on the name's length. "front.png" (9 characters) gives 49×30 and
        // "back.png" (8) gives 48×30, so names of equal length give equal bytes.
        return png(40 + name.length(), 30);
    }

    static byte[] png(int width, int height) throws IOException {
        // TYPE_INT_RGB starts all black, and ImageIO encodes it as PNG into memory. Only the size
        // tells two images apart.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Chooses the picture at this place in the picker the activity opened, and hands back its result. */
    public static void pick(Activity from, int position) {
        // The activity's last start-for-result must be the Matisse picker. Any other target fails
        // here.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), request.intent.getComponent().getClassName());
        // The picker is built from that same intent and run through create, start and resume, so
        // it sees the options the app asked for.
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, request.intent).setup().get();
        View root = picker.findViewById(android.R.id.content);
        // The first GridView found depth-first holds the pictures. Its item click uses the
        // position as the id.
        GridView grid = (GridView) withType(root, GridView.class);
        grid.performItemClick(null, position, position);
        // The first Button found depth-first is clicked to apply the choice. This must finish the
        // picker with a result.
        click(withType(root, Button.class));
        finishedFor(from, request, picker);
    }

    /** Hands the finished activity's result back to the one that asked for it. */
    public static void finishedFor(Activity from, ShadowActivity.IntentForResult request, Activity finished) {
        // The picker must already be finishing; otherwise its result code and intent would not be
        // final.
        assertTrue(finished.isFinishing());
        // The finished activity's result code and intent are delivered to `from` as its activity
        // result. The main looper is then idled so work posted by that handler runs before the
        // test goes on.
        shadowOf(from).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Pre-order depth-first search. It returns root itself if it matches, the first match among
     * children in index order otherwise, and null if none matches.
     */
    static View withType(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withType(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Stand-in for the device's picture album (MediaStore): records what the app's save-to-album writes to it. */
    public static class Album extends ContentProvider {
        final List<String> names = new ArrayList<>();
        final List<ByteArrayOutputStream> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            names.add(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            pictures.add(new ByteArrayOutputStream());
            // The returned id is the new count, so it starts at 1. The first insert gives id 1,
            // whose stream is at index 0.
            Uri picture = ContentUris.withAppendedId(uri, pictures.size());
            // The stream is registered with the shadow content resolver for that URI, so the app's
            // openOutputStream on it writes into the recorded stream.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(picture, pictures.get(pictures.size() - 1));
            return picture;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Queries find nothing, and the type is unknown.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Every update reports one row changed without storing anything. Every delete reports
            // none.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }
}
