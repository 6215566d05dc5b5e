package com.elnelia.merchant_platform.core.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.IconResult;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.core.draft.GoodsDraftActivity;
import com.elnelia.merchant_platform.core.goods.add.GoodsAddActivity;
import com.elnelia.merchant_platform.core.goods.size.AddGoodsSizeActivity;
import com.elnelia.merchant_platform.core.goods.detail.GoodsDetailActivity;
import com.elnelia.merchant_platform.core.goods.fg.item1.Item1Fragment;
import com.elnelia.merchant_platform.core.goods.fg.item2.Item2Fragment;
import com.elnelia.merchant_platform.core.goods.fg.item2.fg.GoodsStateFragment;
import com.elnelia.merchant_platform.testing.AppTest;
import com.elnelia.merchant_platform.widget.dialog.GoodsSpaceParamsDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import stub.platform.GoodsRoutes;
import stub.platform.PlatformState;
import stub.platform.PromotionRoutes;

/**
 * What the goods tests share: the stand-in's goods and promotions, the goods tab reached from the main
 * screen, and the moves a user makes on its screens (rows, dialogs, pickers).
 */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class GoodsScreens extends AppTest {
    static final String[] LAUNCH = {"单品", "集赞", "砍价", "拼团", "秒杀"};

    static GoodsRoutes.State goods() {
        return state.area(GoodsRoutes.State.class);
    }

    static PromotionRoutes.State promotions() {
        return state.area(PromotionRoutes.State.class);
    }

    /** An uploaded picture on the stand-in: its file name. */
    static String picture() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return state.saveFile("p.png", out.toByteArray());
    }

    /**
     * The goods tab's icons (module 8, the platform's: the same list for every test): five entries, then
     * the five launch icons, which the app puts in the second row.
     */
    static void icons() {
        for (String name : new String[]{"店铺", "添加商品", "找代售", "发布代售", "代售中"}) {
            goods().addIcon("8", name, picture());
        }
        for (String name : LAUNCH) {
            goods().addIcon("8", name, picture());
        }
    }

    /** A single-spec item of the store on sale, in the category. */
    static GoodsRoutes.Goods item(PlatformState.Store store, String name, String classifyId, String price, int stock) {
        GoodsRoutes.Goods item = goods().addGoods(store.id, name, picture(), new String[]{"500ml", price, String.valueOf(stock)});
        item.classifyId = classifyId;
        return item;
    }

    /** The main screen of the latest goodsTab(): stopped while the screens it opens are on top. */
    public static ActivityController<MainActivity> mainScreen;

    /** The goods tab of a logged-in store whose permissions were granted. */
    public static Item1Fragment goodsTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_goods);
        GoodsIndexFragment index = (GoodsIndexFragment) main.presenter.fragments.get(1);
        waitFor("goods page", () -> index.presenter != null && index.getChildFragmentManager().getFragments().size() > 0);
        Item1Fragment tab = (Item1Fragment) index.getChildFragmentManager().getFragments().get(0);
        // the first reply shows the drafts' count, or hides it
        waitFor("goods list", () -> tab.presenter.draftText.getVisibility() != View.VISIBLE
                || !"草稿箱".equals(tab.presenter.draftText.getText().toString()));
        return tab;
    }

    static List<String> names(List<?> items) {
        List<String> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item instanceof IconResult.ListBean ? ((IconResult.ListBean) item).getName() : ((GoodsRoutes.Goods) item).name);
        }
        return list;
    }

    /** Starts the next activity the app opened from this one and returns its controller. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The shelf tab (商品上架) of the goods page, on its list of the given state (1 on the shelf … 4 off). */
    static GoodsStateFragment shelfTab(Item1Fragment goodsTab, int state) {
        GoodsIndexFragment index = (GoodsIndexFragment) goodsTab.getParentFragment();
        click(withText(index.magicIndicator, "商品上架"));
        waitFor("the shelf page", () -> index.presenter.fragment2.presenter != null);
        Item2Fragment shelf = index.presenter.fragment2;
        waitFor("the shelf tabs", () -> shelf.presenter.fragments.size() >= state);
        shelf.viewPager.setCurrentItem(state - 1);
        GoodsStateFragment list = (GoodsStateFragment) shelf.presenter.fragments.get(state - 1);
        waitFor("the shelf rows", () -> list.presenter != null
                && (list.presenter.adapter.getData().size() > 0 || list.presenter.adapter.hasEmptyView()));
        return list;
    }

    /** The spec dialog of a detail screen: tap the spec values, one per group. */
    static GoodsSpaceParamsDialog pickSpecs(GoodsDetailActivity detail, String... values) {
        click(detail.typeNumBtn);
        waitFor("the spec dialog", () -> detail.presenter.dialog != null && detail.presenter.dialog.isShowing());
        GoodsSpaceParamsDialog dialog = detail.presenter.dialog;
        for (String value : values) {
            String before = dialog.holder.tvGoodsParams.getText().toString();
            click(withText(dialog.holder.llGoodsType, value));
            waitFor("the choice of " + value, () -> !before.equals(dialog.holder.tvGoodsParams.getText().toString()));
        }
        return dialog;
    }

    /** Taps the add tile of a picture grid and picks a new picture in the picker. */
    static void addPicture(Activity activity, RecyclerView grid) {
        click(grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1));
        pickPicture(activity);
        shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the category dialog of an add form, creates a category there and picks it. */
    static void createAndPickCategory(View opener, String name) {
        click(opener);
        waitFor("the category dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.new_category_edit) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog.findViewById(R.id.new_category_edit), name);
        click(dialog.findViewById(R.id.new_category_btn));
        waitFor("the new category", () -> withText(dialog.findViewById(R.id.labels_view), name) != null);
        click(row(dialog.findViewById(R.id.labels_view), name));
        click(dialog.findViewById(R.id.confirm_btn));
    }

    /** The add screen, opened by the goods tab's "添加商品" icon. */
    static GoodsAddActivity openAdd(Item1Fragment tab) {
        return openAddController(tab).get();
    }

    /** The add screen as openAdd opens it, with its controller (for a screen that covers it). */
    static ActivityController<GoodsAddActivity> openAddController(Item1Fragment tab) {
        waitFor("the icons", () -> texts(tab.presenter.materView).contains("添加商品"));
        click(row((RecyclerView) tab.presenter.materView.findViewById(R.id.recycler_view1), "添加商品"));
        return open(tab.getActivity(), GoodsAddActivity.class);
    }

    /** Types into a text field as the user does: it takes the focus first. */
    static void typeFocused(View edit, String text) {
        edit.requestFocus();
        type(edit, text);
    }

    /** The bottom dialog that asks for values (AddSizeDialog): types one and confirms. */
    static void enterValue(View opener, String value) {
        click(opener);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        typeFocused(dialog.findViewById(R.id.etItem), value);
        click(dialog.findViewById(R.id.confirm_btn));
    }

    /** A row of the spec screen, once the list has settled (its rows are rebound as they change). */
    static View specRow(AddGoodsSizeActivity screen, int position) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return screen.sizeLayout.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The message dialog (CustomDialog) on top: checks its message and taps its confirm button. */
    static void confirm(String message) {
        waitFor("the dialog " + message, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        click(dialog.findViewById(R.id.confirm));
    }

    /** The drafts screen, opened from the goods tab's 草稿箱. */
    static GoodsDraftActivity drafts(Item1Fragment tab, int count) {
        click(tab.presenter.draftText);
        GoodsDraftActivity drafts = follow(tab.getActivity(), GoodsDraftActivity.class);
        waitFor("the drafts", () -> drafts.presenter.adapter.getData().size() == count);
        return drafts;
    }

    /** The category dialog (CreateCategoryDialog) on top: types the name and confirms. */
    static void nameCategory(String name) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog.findViewById(R.id.et_new_cat), name);
        click(dialog.findViewById(R.id.confirm));
    }

    static List<String> categoryNames(PlatformState.Store store) {
        List<String> list = new ArrayList<>();
        for (GoodsRoutes.Category category : goods().categories(store.id)) {
            list.add(category.name);
        }
        return list;
    }

    /** An activity of the goods in a shelf state: 1 on the shelf, 2 in audit, 3 audited, 4 off the shelf. */
    static PromotionRoutes.Activity activity(GoodsRoutes.Goods goods, int type, String title, int shelf) {
        PromotionRoutes.Activity activity = promotions().addActivity(goods.id, type, title);
        if (shelf != 2) {
            promotions().auditActivity(activity.id, true);
            activity.state = shelf;
            activity.shelvesTime = shelf == 3 ? "" : PlatformState.now();
        }
        return activity;
    }

    static String inYears(int years) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + years * 366L * 86400_000L));
    }

    /** Opens the time picker from a row of the timer screen and picks the year on its wheel. */
    static void pickYear(View opener, int year) {
        click(opener);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.timepicker)).getChildAt(0);
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        click(picker.findViewById(R.id.tv_finish));
    }
}
