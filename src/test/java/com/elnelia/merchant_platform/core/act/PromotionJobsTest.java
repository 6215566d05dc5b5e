/*
 * Runs the five promotion launch screens reached from the goods tab's second icon row. Each test
 * seeds a logged-in store with one goods item, taps a launch icon, picks the goods in the picker,
 * fills spec rows, wheel pickers and radio buttons, publishes, then checks the success screen, the
 * shelf's 待审核 list and the one activity the platform saved. The helpers share the state object and
 * GoodsScreens' mainScreen controller, and need their order: tapIcon pauses and stops the main
 * screen, and success restarts and resumes it.
 */
package com.elnelia.merchant_platform.core.act;

import static com.elnelia.merchant_platform.core.goods.GoodsScreens.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.act.doLike.DoLikeActivity;
import com.elnelia.merchant_platform.core.act.groupBuy.GroupBuyActivity;
import com.elnelia.merchant_platform.core.act.haggle.HaggleActivity;
import com.elnelia.merchant_platform.core.act.rushBuy.RushBuyActivity;
import com.elnelia.merchant_platform.core.act.singleBuy.SingleBuyActivity;
import com.elnelia.merchant_platform.core.goods.GoodsIndexFragment;
import com.elnelia.merchant_platform.core.goods.GoodsScreens;
import com.elnelia.merchant_platform.core.goods.choosePlatform.ChoosePlatformActivity;
import com.elnelia.merchant_platform.core.goods.fg.item1.Item1Fragment;
import com.elnelia.merchant_platform.core.goods.fg.item2.Item2Fragment;
import com.elnelia.merchant_platform.core.goods.fg.item2.fg.GoodsStateFragment;
import com.elnelia.merchant_platform.core.goods.success.SuccessActivity;
import com.elnelia.merchant_platform.core.postageSet.ActPostageActivity;
import com.elnelia.merchant_platform.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import stub.platform.GoodsRoutes;
import stub.platform.PlatformState;
import stub.platform.PromotionRoutes;

/** The launch screens: from the goods tab's launch icons to the shelf's lists. */
public class PromotionJobsTest extends AppTest {
    /**
     * Read and set under the class lock, so repeated goodsTab calls add the ten icons to the
     * shared goods state once only.
     */
    static boolean iconsSeeded;
    /** The goods tab of the logged-in store, its icons loaded: five entry icons, then the five launch icons. */
    public static Item1Fragment goodsTab() {
        synchronized (PromotionJobsTest.class) {
            if (!iconsSeeded) {
                GoodsRoutes.State goods = state.area(GoodsRoutes.State.class);
                // Added in order: the first five names fill the entry row and the last five the
                // launch row, positions 0 单品 to 4 秒杀, which the tests' launch calls index into.
                for (String name : new String[]{"店铺", "添加商品", "找代售", "发布代售", "代售中", "单品", "集赞", "砍价", "拼团", "秒杀"}) {
                    goods.addIcon("8", name, picture());
                }
                iconsSeeded = true;
            }
        }
        Item1Fragment item1 = GoodsScreens.goodsTab();
        // materAdapter2 backs the launch row; five items there mean the icons have loaded.
        waitFor("icons", () -> item1.presenter.materAdapter2.getData().size() == 5);
        return item1;
    }

    /** An uploaded 300x200 picture's name. */
    static String picture() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            // A blank 300x200 RGB image encoded as PNG; saveFile returns the name the goods and
            // icons refer to.
            ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return state.saveFile("p.png", png.toByteArray());
    }

    /** A store logged in on this device, with one goods item on sale: rows {spec, price, stock}. */
    public static GoodsRoutes.Goods goods(String name, String[]... rows) {
        PlatformState.Store store = loggedInStore();
        // Each row array is {spec, price, stock}; one array per spec row of the goods.
        return state.area(GoodsRoutes.State.class).addGoods(store.id, name, picture(), rows);
    }

    /** Taps the icon at position of a row of the goods tab; the main screen goes to the background. */
    public static void tapIcon(Item1Fragment item1, int rowId, int position) {
        RecyclerView row = item1.presenter.materView.findViewById(rowId);
        // The click goes to the row's child at position, within the RecyclerView found by rowId.
        click(row(row, position));
        // Another screen now covers the main screen, so its controller is paused and stopped by
        // hand; success() later restarts and resumes it.
        mainScreen.pause().stop();
    }

    /** Taps the launch icon at position and picks the goods named name; the launch screen opens. */
    static <T extends Activity> T launch(Item1Fragment item1, int position, String name, Class<T> screen) {
        tapIcon(item1, R.id.recycler_view2, position);
        return choose(item1, name, screen);
    }

    /** Picks the row named name in the goods picker that opened; the screen it leads to opens. */
    public static <T extends Activity> T choose(Item1Fragment item1, String name, Class<T> screen) {
        pickGoods(item1.getActivity(), name);
        return follow(item1.getActivity(), screen);
    }

    /** Picks the row named name in the goods picker that opened. */
    public static void pickGoods(Activity from, String name) {
        ChoosePlatformActivity picker = follow(from, ChoosePlatformActivity.class);
        // Waits until the picker's list shows the name, then taps the first child whose texts
        // contain it.
        waitFor(name + " to pick", () -> texts(picker.recyclerView).contains(name));
        for (int i = 0; i < picker.recyclerView.getChildCount(); i++) {
            if (texts(picker.recyclerView.getChildAt(i)).contains(name)) {
                click(picker.recyclerView.getChildAt(i));
                break;
            }
        }
        // Picking a row finishes the picker.
        assertTrue(picker.isFinishing());
    }

    /** Fills a spec row of a launch screen: taps its select box, types the activity price (and stock). */
    static void fillRow(RecyclerView list, int position, int selectId, String activityPrice, String stock) {
        // The select box is tapped first; the price and, if given, the stock are then typed into
        // the same row.
        click(row(list, position).findViewById(selectId));
        typeInRow(row(list, position).findViewById(R.id.single_goods_price_edit), activityPrice);
        // A null stock leaves the stock field untouched, as the bargain test does.
        if (stock != null) {
            typeInRow(row(list, position).findViewById(R.id.goods_inventory_edit), stock);
        }
    }

    /** The adapters keep what is typed under the row whose field has the focus. */
    public static void typeInRow(View edit, String text) {
        // Without the focus, the typed text would not be kept against this row.
        edit.requestFocus();
        type(edit, text);
    }

    /** Turns the wheel of the latest picker dialog to the item at index and confirms. */
    static void pick(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(R.id.wheel_view);
        // Index 0 needs no drag: the wheel stays on its first item and only the confirm tap is
        // sent.
        if (index > 0) {
            // The wheel is measured at 1080 wide and at most 1000 high and laid out, so it has a
            // height to split into five rows.
            wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
            wheel.layout(0, 0, 1080, wheel.getMeasuredHeight());
            // For a wheel measured at 500 px, a row is 100 px; for index 2 the finger goes down at
            // y 250, moves up in ten 20 px steps and lifts at 50.
            int rowHeight = wheel.getMeasuredHeight() / 5;
            long t = SystemClock.uptimeMillis();
            float y = wheel.getMeasuredHeight() / 2f;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, y, 0));
            for (int step = 1; step <= 10; step++) {
                wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, 500,
                        y - rowHeight * index * step / 10f, 0));
            }
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 500, y - rowHeight * index, 0));
        }
        click(dialog.findViewById(R.id.confirm_btn));
    }

    /** The user's tap on a slide button. */
    static void slide(View button) {
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (5, 5), sent through dispatchTouchEvent so the button's
        // own touch handling runs; the idle then runs what it posted.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Opens the postage screen from a launch screen's postage row; its four templates load. */
    static ActivityController<ActPostageActivity> postage(Activity launch, View postageRow) {
        click(postageRow);
        // The postage screen is built from the very intent the launch screen started, so it gets
        // that intent's extras.
        Intent next = nextStarted(launch);
        assertEquals(ActPostageActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ActPostageActivity> controller = Robolectric.buildActivity(ActPostageActivity.class, next).setup();
        // The wait ends when the four postage templates have loaded.
        waitFor("postage templates", () -> controller.get().presenter.adapter.getData().size() == 4);
        return controller;
    }

    /** Leaves the postage screen by its back button; the launch screen gets the default template. */
    static void leave(ActivityController<ActPostageActivity> controller) {
        click(controller.get().backImgBtn);
        assertTrue(controller.get().isFinishing());
        // Robolectric does not drive the lifecycle on finish, so the controller takes the screen
        // through pause, stop and destroy.
        controller.pause().stop().destroy();
    }

    /** After a publish: the success screen, its back button (or the back key), and the 待审核 list showing the title (if given). */
    public static void success(Item1Fragment tab, Activity launch, String title, boolean backKey) {
        SuccessActivity success = follow(launch, SuccessActivity.class);
        // The launch screen finishes as the success screen opens.
        assertTrue(launch.isFinishing());
        assertEquals("商品发布成功,系统审核后可上架", success.textView.getText().toString());
        if (backKey) {
            // The back key is sent through onBackPressed, and the idle runs what it posted.
            success.onBackPressed();
            ShadowLooper.idleMainLooper();
        } else {
            click(success.backView);
        }
        assertTrue(success.isFinishing());
        // The main screen, stopped in tapIcon, comes back to the front.
        mainScreen.restart().resume();
        GoodsIndexFragment index = (GoodsIndexFragment) tab.getParentFragment();
        // The goods index shows its page 1, the shelf, whose own tab 1, 待审核, must then be
        // selected.
        assertEquals(1, index.viewPager.getCurrentItem());
        Item2Fragment shelf = (Item2Fragment) index.getChildFragmentManager().getFragments().get(1);
        waitFor("the 待审核 tab", () -> shelf.viewPager.getCurrentItem() == 1);
        GoodsStateFragment audit = (GoodsStateFragment) shelf.presenter.fragments.get(1);
        // An empty title makes the wait pass at once, without looking at the list.
        waitFor("the activity in 待审核", () -> title.isEmpty() || texts(audit.recyclerView).contains(title));
    }

    static PromotionRoutes.Activity published(GoodsRoutes.Goods item) {
        List<PromotionRoutes.Activity> saved = state.area(PromotionRoutes.State.class).activities(item.storeId);
        // Exactly one activity was saved for the store; the tests compare its fields.
        assertEquals(1, saved.size());
        return saved.get(0);
    }

    @Test
    public void publishSingleItemSale() {
        GoodsRoutes.Goods item = goods("保温杯", new String[]{"500ml", "59.00", "20"});
        Item1Fragment tab = goodsTab();
        SingleBuyActivity screen = launch(tab, 0, "保温杯", SingleBuyActivity.class);
        waitFor("spec rows", () -> screen.presenter.adapter.getData().size() == 1);
        assertEquals("保温杯", screen.goodsName.getText().toString());
        // Price 39.9 and stock 10 on the only spec row; the saved row keeps 59.00 from the goods
        // as its original price.
        fillRow(screen.sizeRecyclerView, 0, R.id.deleteBtn, "39.9", "10");
        type(screen.actNameEdit, "夏日特惠");
        click(screen.detailAreaBtn);
        // pick(0) keeps the wheel's first item, 全国.
        pick(0);
        assertEquals("全国", screen.areaValueText.getText().toString());
        leave(postage(screen, screen.actPostageView));
        assertEquals("包邮", screen.actareaValueText.getText().toString());
        // userRadioBtn2 is saved as userJoin 1, as in every publish test here.
        click(screen.userRadioBtn2);
        click(screen.rightBtn);
        success(tab, screen, "夏日特惠", false);
        PromotionRoutes.Activity activity = published(item);
        assertEquals(1, activity.type);
        assertEquals(1, activity.userJoin);
        // toPlainString keeps the scale as entered: 39.9 typed, 59.00 from the goods.
        assertEquals("39.9", activity.rows.get(0).price.toPlainString());
        assertEquals("59.00", activity.rows.get(0).originalPrice.toPlainString());
        assertEquals(10, activity.rows.get(0).stock);
    }

    @Test
    public void publishCollectLikesForSameCityPickup() {
        // Two spec rows, red at 99.00 and white at 89.00.
        GoodsRoutes.Goods item = goods("鲜花束", new String[]{"红色", "99.00", "8"}, new String[]{"白色", "89.00", "5"});
        Item1Fragment tab = goodsTab();
        DoLikeActivity screen = launch(tab, 1, "鲜花束", DoLikeActivity.class);
        waitFor("spec rows", () -> screen.presenter.adapter.getData().size() == 2);
        // Only row 1, 白色, is selected, so the saved activity has one row.
        fillRow(screen.sizeRecyclerView, 1, R.id.isSelectImgBtn, "45", "3");
        type(screen.actNameEdit, "集赞送花");
        click(screen.detailRuleBtn);
        // The rule wheel's second item, 排名, is saved as knife 1; the bargain test's pick(0) saves
        // knife 0.
        pick(1);
        assertEquals("排名", screen.ruleValueText.getText().toString());
        type(screen.doLikeNumEdit, "3");
        type(screen.helpLikeNumEdit, "20");
        click(screen.detailAreaBtn);
        pick(1);
        assertEquals("同城", screen.areaValueText.getText().toString());
        // Radio buttons 1 and 3 together are saved as pickId "1,3".
        click(screen.actareaRadioBtn1);
        click(screen.actareaRadioBtn3);
        click(screen.userRadioBtn2);
        click(screen.rightBtn);
        success(tab, screen, "集赞送花", false);
        PromotionRoutes.Activity activity = published(item);
        assertEquals(2, activity.type);
        assertEquals(1, activity.knife);
        assertEquals(3, activity.activityNum);
        assertEquals(20, activity.bargain);
        assertEquals(1, activity.userJoin);
        assertEquals("1,3", activity.pickId);
        assertEquals(1, activity.rows.size());
        assertEquals("白色", activity.rows.get(0).value1);
    }

    @Test
    public void publishBargainOnConsignmentByRatio() {
        GoodsRoutes.Goods item = goods("电饭煲", new String[]{"3L", "299.00", "6"});
        Item1Fragment tab = goodsTab();
        HaggleActivity screen = launch(tab, 2, "电饭煲", HaggleActivity.class);
        waitFor("spec rows", () -> screen.presenter.adapter.getData().size() == 1);
        // No stock is typed, so the saved stock is the goods' own 6.
        fillRow(screen.sizeRecyclerView, 0, R.id.size_select_check, "199", null);
        // The slide turns on consignment, and the row's commission field is typed next.
        slide(screen.sldeButton);
        typeInRow(row(screen.sizeRecyclerView, 0).findViewById(R.id.commission_price_ute), "10");
        // scaleRadioBtn1222 is saved as divideType 2; the flash sale's scaleRadioBtn2222 is saved
        // as divideType 1.
        click(screen.scaleRadioBtn1222);
        type(screen.actNameEdit, "砍价电饭煲");
        type(screen.storeHaggleNumEdit, "10");
        type(screen.userHaggleNumEdit, "2");
        // The 3 typed in storeHaggleDayEdit is saved as activityDay 3.
        type(screen.storeHaggleDayEdit, "3");
        click(screen.detailRuleBtn);
        pick(0);
        click(screen.detailAreaBtn);
        pick(0);
        leave(postage(screen, screen.actPostageView));
        click(screen.userRadioBtn2);
        click(screen.rightBtn);
        success(tab, screen, "砍价电饭煲", false);
        PromotionRoutes.Activity activity = published(item);
        assertEquals(3, activity.type);
        assertEquals(0, activity.knife);
        assertEquals(3, activity.activityDay);
        assertEquals(1, activity.userJoin);
        assertEquals(2, activity.divideType);
        assertEquals("10", activity.rows.get(0).commission.toPlainString());
        assertEquals(6, activity.rows.get(0).stock);
    }

    @Test
    public void publishGroupBuyAndLeaveSuccessByBackKey() {
        GoodsRoutes.Goods item = goods("坚果礼盒", new String[]{"1kg", "128.00", "30"});
        Item1Fragment tab = goodsTab();
        GroupBuyActivity screen = launch(tab, 3, "坚果礼盒", GroupBuyActivity.class);
        waitFor("spec rows", () -> screen.presenter.adapter.getData().size() == 1);
        // 98 and stock 15 go into the only spec row, whose select box here is selectTextView.
        fillRow(screen.sizeRecyclerView, 0, R.id.selectTextView, "98", "15");
        type(screen.actNameEdit, "三人团");
        // 3 in storeHaggleNumEdit is saved as activityNum 3 and 2 in storeHaggleDayEdit as
        // activityDay 2.
        type(screen.storeHaggleNumEdit, "3");
        type(screen.storeHaggleDayEdit, "2");
        click(screen.detailAreaBtn);
        pick(1);
        // actareaRadioBtn2 alone is saved as pickId "2".
        click(screen.actareaRadioBtn2);
        click(screen.userRadioBtn2);
        click(screen.rightBtn);
        // true leaves the success screen by the back key instead of its back view.
        success(tab, screen, "三人团", true);
        PromotionRoutes.Activity activity = published(item);
        assertEquals(4, activity.type);
        assertEquals(3, activity.activityNum);
        assertEquals(2, activity.activityDay);
        assertEquals(1, activity.userJoin);
        assertEquals("2", activity.pickId);
    }

    @Test
    public void publishFlashSaleOnConsignment() {
        GoodsRoutes.Goods item = goods("蓝牙耳机", new String[]{"黑色", "199.00", "50"});
        Item1Fragment tab = goodsTab();
        RushBuyActivity screen = launch(tab, 4, "蓝牙耳机", RushBuyActivity.class);
        waitFor("spec rows", () -> screen.presenter.adapter.getData().size() == 1);
        fillRow(screen.sizeRecyclerView, 0, R.id.sizeSelectBtn, "149", "20");
        // The slide shows conductLayout1222 and makes the saved activity whetherSell true.
        slide(screen.sldeButton);
        assertEquals(View.VISIBLE, screen.conductLayout1222.getVisibility());
        typeInRow(row(screen.sizeRecyclerView, 0).findViewById(R.id.commission_price_ute), "15");
        click(screen.scaleRadioBtn2222);
        type(screen.actNameEdit, "限时秒杀");
        click(screen.detailAreaBtn);
        pick(0);
        leave(postage(screen, screen.actPostageView));
        click(screen.userRadioBtn2);
        click(screen.rightBtn);
        success(tab, screen, "限时秒杀", false);
        PromotionRoutes.Activity activity = published(item);
        // The flash sale is saved as type 6, after single 1, likes 2, bargain 3 and group buy 4.
        assertEquals(6, activity.type);
        assertTrue(activity.whetherSell);
        assertEquals(1, activity.divideType);
        assertEquals("15", activity.rows.get(0).commission.toPlainString());
    }

    @Test
    public void chooseAndEditPostageTemplate() {
        GoodsRoutes.Goods item = goods("挂面", new String[]{"500g", "9.90", "100"});
        Item1Fragment tab = goodsTab();
        SingleBuyActivity screen = launch(tab, 0, "挂面", SingleBuyActivity.class);
        waitFor("spec rows", () -> screen.presenter.adapter.getData().size() == 1);
        click(screen.detailAreaBtn);
        pick(0);
        ActivityController<ActPostageActivity> controller = postage(screen, screen.actPostageView);
        ActPostageActivity postage = controller.get();
        assertEquals("运费设置", postage.titleNameText.getText().toString());
        // Ticking row 1's checkbox makes 按件计费 the default, seen as defaultState 1 once the
        // platform answers.
        click(row(postage.recyclerView, 1).findViewById(R.id.checkbox));
        waitFor("按件计费 as default", () -> postage.presenter.adapter.getData().get(1).getDefaultState() == 1);
        // Tapping text_1 opens the settings dialog for that row.
        click(row(postage.recyclerView, 1).findViewById(R.id.text_1));
        type(postage.presenter.postageSettingDialog.viewHolder.valueEdit1, "6");
        type(postage.presenter.postageSettingDialog.viewHolder.valueEdit2, "1.5");
        click(postage.presenter.postageSettingDialog.viewHolder.saveBtn);
        // 6 and 1.5 are saved as 6.00 and 1.50, and the row shows 默认运费：6.00.
        waitFor("the new price", () -> texts(row(postage.recyclerView, 1)).contains("默认运费：6.00"));
        assertFalse(postage.presenter.postageSettingDialog.dialog.isShowing());
        leave(controller);
        // Leaving the postage screen hands the new default, 按件计费, back to the launch screen.
        assertEquals("按件计费", screen.actareaValueText.getText().toString());
        PromotionRoutes.Template template = state.area(PromotionRoutes.State.class).postage(item.storeId).get(1);
        assertTrue(template.isDefault);
        // The launch screen's templateId is the saved template's string id parsed to an int.
        assertEquals(Integer.parseInt(template.id), screen.presenter.templateId);
        assertEquals("6.00", template.defaultPrice);
        assertEquals("1.50", template.addPrice);
    }
}
