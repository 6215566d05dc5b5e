package com.elnelia.merchant_platform.core.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.IconResult;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.core.act.conduct.ConductActivity;
import com.elnelia.merchant_platform.core.act.haggle.HaggleActivity;
import com.elnelia.merchant_platform.core.act.singleBuy.SingleBuyActivity;
import com.elnelia.merchant_platform.core.goods.category.CategoryMangerActivity;
import com.elnelia.merchant_platform.core.goods.choosePlatform.ChoosePlatformActivity;
import com.elnelia.merchant_platform.core.scan.view.ScanQrActivity;
import com.elnelia.merchant_platform.core.setTime.SelectTimerActivity;
import com.elnelia.merchant_platform.core.draft.GoodsDraftActivity;
import com.elnelia.merchant_platform.core.goods.add.GoodsAddActivity;
import com.elnelia.merchant_platform.core.goods.add.fg.item1.SingleAddFragment;
import com.elnelia.merchant_platform.core.goods.add.fg.item2.MultiAddFragment;
import com.elnelia.merchant_platform.core.goods.search.GoodsSearchActivity;
import com.elnelia.merchant_platform.core.goods.size.AddGoodsSizeActivity;
import com.elnelia.merchant_platform.core.goods.detail.GoodsDetailActivity;
import com.elnelia.merchant_platform.core.goods.fg.item1.Item1Fragment;
import com.elnelia.merchant_platform.core.goods.fg.item2.Item2Fragment;
import com.elnelia.merchant_platform.core.goods.fg.item2.fg.GoodsStateFragment;
import com.elnelia.merchant_platform.core.goods.success.SuccessActivity;
import com.elnelia.merchant_platform.testing.AppTest;
import com.elnelia.merchant_platform.widget.dialog.GoodsSpaceParamsDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import stub.platform.GoodsRoutes;
import stub.platform.PlatformState;
import stub.platform.PromotionRoutes;

/** The goods tab (商品管理 and 商品上架) and the screens it opens. */
@Config(qualifiers = "w400dp-h3000dp")
public class GoodsJobsTest extends AppTest {
    static final String[] LAUNCH = {"单品", "集赞", "砍价", "拼团", "秒杀"};

    /**
     * EventBus's default instance outlives the activities of earlier tests, whose presenters stay
     * registered and would answer this test's messages (opening screens of their own): start without them.
     */
    @Before
    @SuppressWarnings("unchecked")
    public void noSubscribersLeft() throws ReflectiveOperationException {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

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

    /** The goods tab's icons (module 8): six entries, then the five launch icons, which the app puts in the second row. */
    static void icons() {
        for (String name : new String[]{"店铺", "商家认证", "找代售", "发布代售", "添加商品", "代售中"}) {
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

    /** The goods tab of a logged-in store whose permissions were granted. */
    static Item1Fragment goodsTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = start(MainActivity.class);
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_goods);
        GoodsIndexFragment index = (GoodsIndexFragment) main.presenter.fragments.get(1);
        waitFor("goods page", () -> index.presenter != null && index.getChildFragmentManager().getFragments().size() > 0);
        Item1Fragment tab = (Item1Fragment) index.getChildFragmentManager().getFragments().get(0);
        waitFor("goods list", () -> tab.presenter.goodsSizeText.getText().toString().matches("\\d+件商品"));
        return tab;
    }

    static List<String> texts(View view) {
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

    static View withText(View root, String text) {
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
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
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

    @Test
    public void b1b14BrowseGoodsByCategoryPagedWithCounts() {
        PlatformState.Store store = loggedInStore();
        icons();
        String drinks = goods().addCategory(store.id, "饮料").id;
        String snacks = goods().addCategory(store.id, "零食").id;
        for (int i = 1; i <= 12; i++) {
            item(store, "汽水" + i, drinks, "3.50", 10);
        }
        item(store, "薯片", snacks, "6", 5);
        item(store, "草稿", drinks, "1", 1).draft = true;
        Item1Fragment tab = goodsTab();
        assertEquals("13件商品", tab.presenter.goodsSizeText.getText().toString());
        assertEquals("草稿箱（1）", tab.presenter.draftText.getText().toString());
        waitFor("category tabs", () -> texts(tab.presenter.magicIndicator).size() == 4);
        assertEquals(Arrays.asList("全部(13)", "默认分类(0)", "饮料(12)", "零食(1)"), texts(tab.presenter.magicIndicator));
        waitFor("icons", () -> tab.presenter.materAdapter2.getData().size() == 5);
        assertEquals(Arrays.asList(LAUNCH), names(tab.presenter.materAdapter2.getData()));
        assertEquals("店铺", tab.presenter.materAdapter1.getData().get(0).getName());
        // the first page, then the next one as the list scrolls to its end
        assertTrue(texts(tab.recyclerView).containsAll(Arrays.asList("薯片", "价格：¥6.00", "总库存：5")));
        tab.presenter.adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor("the second page", () -> tab.presenter.adapter.getData().size() == 13);
        assertEquals("汽水1", tab.presenter.adapter.getData().get(12).getGoods_name());
        // a category tab shows its goods only
        click(withText(tab.presenter.magicIndicator, "零食(1)"));
        waitFor("the snacks", () -> tab.presenter.adapter.getData().size() == 1);
        assertTrue(texts(tab.recyclerView).contains("薯片"));
        // pull to refresh shows what was added meanwhile
        item(store, "瓜子", snacks, "4", 8);
        waitFor("the end of the last refresh", () -> tab.smartRefreshLayout.autoRefresh());
        waitFor("the refreshed list", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return texts(tab.recyclerView).contains("瓜子");
        });
        assertEquals("2件商品", tab.presenter.goodsSizeText.getText().toString());
    }

    @Test
    public void b2DetailShowsSpecsPicksValuesAndChangesStock() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Goods shirt = goods().addGoods(store.id, "T恤", picture());
        shirt.category2 = "3";
        goods().addSpec(shirt, "红", "S", new BigDecimal("59"), 5);
        goods().addSpec(shirt, "红", "M", new BigDecimal("69"), 3);
        goods().addSpec(shirt, "蓝", "S", new BigDecimal("59"), 2);
        PromotionRoutes.Activity sale = promotions().addActivity(shirt.id, 1, "T恤特卖");
        sale.state = 1;
        Item1Fragment tab = goodsTab();
        waitFor("the row", () -> texts(tab.recyclerView).contains("T恤"));
        click(row(tab.recyclerView, "T恤"));
        GoodsDetailActivity detail = follow(tab.getActivity(), GoodsDetailActivity.class);
        waitFor("the detail", () -> "T恤".equals(detail.goodsTitleText.getText().toString()));
        assertEquals("¥59.00", detail.goodsPriceValueText.getText().toString());
        assertEquals("共有3种分类可选", detail.typeNumBtn.getText().toString());
        assertEquals(View.INVISIBLE, detail.goodsPriceUpdate.getVisibility());
        GoodsSpaceParamsDialog dialog = pickSpecs(detail, "红", "M");
        assertEquals("活动价：¥69.00", dialog.holder.tvGoodsLiu.getText().toString());
        assertEquals("3", dialog.holder.tvGoodsSukValue.getText().toString());
        assertEquals(View.INVISIBLE, dialog.holder.tvGoodsUpdate.getVisibility());
        detail.finish();

        // on the shelf, the activity's stock of a chosen spec can be changed
        GoodsStateFragment onShelf = shelfTab(tab, 1);
        waitFor("the activity", () -> texts(onShelf.recyclerView).contains("T恤特卖"));
        click(row(onShelf.recyclerView, "T恤特卖"));
        GoodsDetailActivity shelfDetail = follow(tab.getActivity(), GoodsDetailActivity.class);
        waitFor("the activity detail", () -> "T恤特卖".equals(shelfDetail.goodsTitleText.getText().toString()));
        GoodsSpaceParamsDialog shelfDialog = pickSpecs(shelfDetail, "蓝", "S");
        assertEquals(View.VISIBLE, shelfDialog.holder.tvGoodsUpdate.getVisibility());
        click(shelfDialog.holder.tvGoodsUpdate);
        type(shelfDialog.holder.goodsSkuEdit, "9");
        click(shelfDialog.holder.tvGoodsUpdate);
        waitFor("the new stock", () -> "9".equals(shelfDialog.holder.tvGoodsSukValue.getText().toString())
                && shelfDialog.holder.goodsSkuEdit.getVisibility() == View.GONE);
        assertEquals(9, sale.rows.get(2).stock);
        assertEquals(2, shirt.specs.get(2).stock);
    }

    @Test
    public void b4AddSingleGoodsWithCategoryAndPictures() {
        PlatformState.Store store = loggedInStore();
        icons();
        Item1Fragment tab = goodsTab();
        waitFor("the icons", () -> texts(tab.presenter.materView).contains("添加商品"));
        click(row((RecyclerView) tab.presenter.materView.findViewById(R.id.recycler_view1), "添加商品"));
        GoodsAddActivity add = open(tab.getActivity(), GoodsAddActivity.class).get();
        SingleAddFragment form = add.presenter.singleAddFragment;
        assertEquals("添加商品", add.titleNameText.getText().toString());
        type(form.goodsCodeEdit, "柠檬茶");
        type(form.addPriceText, "4.5");
        type(form.addTypeEdt, "维他");
        type(form.addSizeEdt, "250ml");
        type(form.addPtoEdt, "24");
        type(form.addCodeEdt, "6901234567892");
        type(form.addContentEdit, "清爽柠檬");
        createAndPickCategory(form.addTypeText, "饮料");
        assertEquals("饮料", form.addTypeText.getText().toString());
        addPicture(add, form.imgRecyclerView);
        assertFalse(form.addBtn.isSelected());
        addPicture(add, form.contentRecyclerView);
        assertTrue(form.addBtn.isSelected());
        click(form.addBtn);
        SuccessActivity success = follow(add, SuccessActivity.class);
        assertEquals("商品添加成功", success.textView.getText().toString());
        assertTrue(add.isFinishing());
        GoodsRoutes.Goods saved = goods().storeGoods(store.id).get(0);
        assertEquals("柠檬茶", saved.name);
        assertEquals("维他", saved.brand);
        assertEquals("6901234567892", saved.code);
        assertEquals("饮料", goods().categoryName(saved));
        assertEquals(new BigDecimal("4.5"), saved.price());
        assertEquals(24, saved.stock());
        assertEquals(1, saved.covers.size());
        assertEquals(1, saved.details.size());
        // back on the goods tab, the new item is listed
        click(success.backView);
        waitFor("the new row", () -> texts(tab.recyclerView).contains("柠檬茶"));
    }

    /** The add screen, opened by the goods tab's "添加商品" icon. */
    static GoodsAddActivity openAdd(Item1Fragment tab) {
        waitFor("the icons", () -> texts(tab.presenter.materView).contains("添加商品"));
        click(row((RecyclerView) tab.presenter.materView.findViewById(R.id.recycler_view1), "添加商品"));
        return open(tab.getActivity(), GoodsAddActivity.class).get();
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

    @Test
    public void b3SearchOwnGoodsByName() {
        PlatformState.Store store = loggedInStore();
        item(store, "柠檬茶", "-1", "4", 6);
        item(store, "绿茶", "-1", "3", 6);
        item(store, "可乐", "-1", "3", 6);
        Item1Fragment tab = goodsTab();
        click(tab.presenter.bannerView.findViewById(R.id.search_icon));
        GoodsSearchActivity search = follow(tab.getActivity(), GoodsSearchActivity.class);
        type(search.searEdit, "茶");
        click(search.searchBtn);
        waitFor("the results", () -> search.presenter.adapter.getData().size() == 2);
        assertTrue(texts(search.recyclerView).containsAll(Arrays.asList("柠檬茶", "绿茶")));
        assertFalse(texts(search.recyclerView).contains("可乐"));
        type(search.searEdit, "咖啡");
        click(search.searchBtn);
        waitFor("no result", () -> texts(search.recyclerView).contains("没有找到相关商品"));
    }

    @Test
    public void b5SaveSingleGoodsAsDraft() {
        PlatformState.Store store = loggedInStore();
        icons();
        Item1Fragment tab = goodsTab();
        GoodsAddActivity add = openAdd(tab);
        SingleAddFragment form = add.presenter.singleAddFragment;
        type(form.goodsCodeEdit, "酸奶");
        type(form.addPriceText, "6");
        type(form.addTypeEdt, "光明");
        type(form.addSizeEdt, "200g");
        type(form.addPtoEdt, "12");
        addPicture(add, form.imgRecyclerView);
        addPicture(add, form.contentRecyclerView);
        click(form.addDraftBtn);
        SuccessActivity success = follow(add, SuccessActivity.class);
        assertTrue(goods().storeGoods(store.id).isEmpty());
        assertEquals("酸奶", goods().drafts(store.id).get(0).name);
        click(success.backView);
        waitFor("the draft count", () -> "草稿箱（1）".equals(tab.presenter.draftText.getText().toString()));
        assertEquals("0件商品", tab.presenter.goodsSizeText.getText().toString());
    }

    @Test
    public void b6AddMultiSpecGoodsThenItsSpecScreen() {
        PlatformState.Store store = loggedInStore();
        icons();
        Item1Fragment tab = goodsTab();
        GoodsAddActivity add = openAdd(tab);
        click(withText(add.magicIndicator, "多规格商品"));
        MultiAddFragment form = add.presenter.multiAddFragment;
        type(form.goodsCodeEdit, "卫衣");
        type(form.addTypeEdt, "优衣");
        click(form.rSizeLayout);
        waitFor("the spec categories", () -> ShadowDialog.getLatestDialog().findViewById(R.id.labels_view) != null
                && withText(ShadowDialog.getLatestDialog().findViewById(R.id.labels_view), "尺码") != null);
        View sizes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(withText(sizes, "颜色"));
        click(withText(sizes, "尺码"));
        click(sizes.findViewById(R.id.confirmBtn));
        assertEquals("颜色 X 尺码", form.addSizeText.getText().toString());
        addPicture(add, form.imgRecyclerView);
        addPicture(add, form.contentRecyclerView);
        click(form.addBtn);
        AddGoodsSizeActivity specs = follow(add, AddGoodsSizeActivity.class);
        assertEquals("颜色 X 尺码", specs.selectValueText.getText().toString());
        GoodsRoutes.Goods saved = goods().goods(specs.presenter.goodsId);
        assertEquals("卫衣", saved.name);
        assertEquals("优衣", saved.brand);
        assertFalse(saved.single);
        assertEquals(Arrays.asList("2", "3"), Arrays.asList(saved.category1, saved.category2));
        assertTrue(saved.specs.isEmpty());
    }

    @Test
    public void b7AddSpecRowsOnTheSpecScreenOpenedByItsRoute() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Goods hoodie = goods().addGoods(store.id, "卫衣", picture());
        hoodie.category2 = "3";
        ARouter.getInstance().build("/goto/add/goods/size/act").withString("goodsId", hoodie.id)
                .withString("sizeStr1", "颜色").withString("sizeStr2", "尺码")
                .withString("sps1", "2").withString("sps2", "3").navigation();
        AddGoodsSizeActivity screen = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        String[][] rows = {{"红", "S", "59", "10"}, {"蓝", "M", "69", "5"}};
        for (int i = 0; i < rows.length; i++) {
            if (i > 0) {
                click(screen.continueAddBtn);
            }
            enterValue(specRow(screen, i).findViewById(R.id.sizeText), rows[i][0]);
            enterValue(specRow(screen, i).findViewById(R.id.sizeText2), rows[i][1]);
            typeFocused(specRow(screen, i).findViewById(R.id.amount_input), rows[i][2]);
            enterValue(specRow(screen, i).findViewById(R.id.priceInputText), rows[i][3]);
            assertFalse(screen.addBtn.isSelected());
            click(specRow(screen, i).findViewById(R.id.iv_uploadImg));
            pickPicture(screen);
            shadowOf(screen).getNextStartedActivity();
            assertTrue(screen.addBtn.isSelected());
        }
        assertTrue(texts(specRow(screen, 1)).containsAll(Arrays.asList("蓝", "M", "5", "69")));
        click(screen.addBtn);
        SuccessActivity success = follow(screen, SuccessActivity.class);
        assertEquals("商品添加成功", success.textView.getText().toString());
        assertEquals(2, hoodie.specs.size());
        GoodsRoutes.Spec blue = hoodie.specs.get(1);
        assertEquals(Arrays.asList("蓝", "M", "69", "5"), Arrays.asList(blue.value1, blue.value2, blue.price.toPlainString(), String.valueOf(blue.stock)));
        assertFalse(hoodie.draft);
        assertTrue(state.file(blue.picture) != null);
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

    @Test
    public void b8EditAnExistingItem() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Goods yogurt = item(store, "酸奶", "-1", "6", 12);
        yogurt.brand = "光明";
        yogurt.details.add(picture());
        yogurt.draft = true;
        Item1Fragment tab = goodsTab();
        GoodsDraftActivity drafts = drafts(tab, 1);
        click(row(drafts.recyclerView, "酸奶").findViewById(R.id.editText));
        assertTrue(drafts.isFinishing());
        GoodsAddActivity edit = follow(tab.getActivity(), GoodsAddActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SingleAddFragment form = edit.presenter.singleAddFragment;
        waitFor("the item's data", () -> "酸奶".equals(form.goodsCodeEdit.getText().toString()));
        assertEquals(Arrays.asList("6.00", "光明", "500ml"), Arrays.asList(form.addPriceText.getText().toString(),
                form.addTypeEdt.getText().toString(), form.addSizeEdt.getText().toString()));
        type(form.addPriceText, "6.5");
        type(form.addPtoEdt, "20");
        click(form.addBtn);
        follow(edit, SuccessActivity.class);
        assertFalse(yogurt.draft);
        assertEquals(new BigDecimal("6.5"), yogurt.price());
        assertEquals(20, yogurt.stock());
        assertEquals(1, yogurt.details.size());
    }

    @Test
    public void b9DraftsListDeleteAndContinueEditing() {
        PlatformState.Store store = loggedInStore();
        item(store, "酸奶", "-1", "6", 12).draft = true;
        GoodsRoutes.Goods hoodie = goods().addGoods(store.id, "卫衣", picture());
        hoodie.category2 = "3";
        hoodie.draft = true;
        Item1Fragment tab = goodsTab();
        GoodsDraftActivity drafts = drafts(tab, 2);
        assertEquals("草稿箱", drafts.titleNameText.getText().toString());
        click(row(drafts.recyclerView, "酸奶").findViewById(R.id.delText));
        confirm("您确定要删除吗？");
        waitFor("the deletion", () -> drafts.presenter.adapter.getData().size() == 1);
        assertEquals(Arrays.asList("卫衣"), names(goods().drafts(store.id)));
        click(row(drafts.recyclerView, "卫衣").findViewById(R.id.editText));
        GoodsAddActivity edit = follow(tab.getActivity(), GoodsAddActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, edit.viewPager.getCurrentItem());
        MultiAddFragment form = edit.presenter.multiAddFragment;
        waitFor("the item's data", () -> "卫衣".equals(form.goodsCodeEdit.getText().toString()));
        assertEquals("颜色 X 尺码", form.addSizeText.getText().toString());
    }

    @Test
    public void b10DeleteAnItem() {
        PlatformState.Store store = loggedInStore();
        item(store, "可乐", "-1", "3", 6);
        GoodsRoutes.Goods tea = item(store, "绿茶", "-1", "3", 6);
        Item1Fragment tab = goodsTab();
        waitFor("the rows", () -> tab.presenter.adapter.getData().size() == 2);
        click(row(tab.recyclerView, "绿茶").findViewById(R.id.delete));
        confirm("您确定要删除吗？");
        waitFor("the deletion", () -> tab.presenter.adapter.getData().size() == 1);
        assertFalse(texts(tab.recyclerView).contains("绿茶"));
        assertEquals(null, goods().goods(tea.id));
    }

    /** The category dialog (CreateCategoryDialog) on top: types the name and confirms. */
    static void nameCategory(String name) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog.findViewById(R.id.et_new_cat), name);
        click(dialog.findViewById(R.id.confirm));
    }

    @Test
    public void b11ManageCategories() {
        PlatformState.Store store = loggedInStore();
        String drinks = goods().addCategory(store.id, "饮料").id;
        goods().addCategory(store.id, "零食");
        item(store, "可乐", drinks, "3", 6);
        GoodsRoutes.Goods sprite = item(store, "雪碧", drinks, "3", 6);
        Item1Fragment tab = goodsTab();
        click(tab.presenter.bannerView.findViewById(R.id.classify_llt));
        CategoryMangerActivity screen = follow(tab.getActivity(), CategoryMangerActivity.class);
        assertEquals("商品分类管理", screen.titleNameText.getText().toString());
        waitFor("the categories", () -> texts(screen.recyclerView).equals(Arrays.asList("默认分类(0)", "饮料(2)", "零食(0)")));
        // a category's goods, one of them moved to another category (the picker's first, 默认分类)
        click(row(screen.recyclerView, "饮料(2)"));
        waitFor("its goods", () -> screen.presenter.goodsAdapter.getData().size() == 2);
        assertEquals(View.VISIBLE, screen.goodsLayout.getVisibility());
        assertEquals("饮料(2)", screen.curCategory.getText().toString());
        click(row(screen.goodsRecycler, "雪碧").findViewById(R.id.move_img_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        waitFor("the move", () -> "饮料(1)".equals(screen.curCategory.getText().toString()));
        assertEquals("-1", sprite.classifyId);
        click(screen.backImgBtn);
        assertEquals(View.GONE, screen.goodsLayout.getVisibility());
        // create, rename, delete
        click(screen.createBtn);
        nameCategory("水果");
        waitFor("the new category", () -> texts(screen.recyclerView).contains("水果(0)"));
        click(screen.editBtn);
        assertEquals("完成", screen.editBtn.getText().toString());
        click(row(screen.recyclerView, "零食"));
        nameCategory("坚果");
        waitFor("the new name", () -> texts(screen.recyclerView).contains("坚果(0)"));
        assertEquals("编辑", screen.editBtn.getText().toString());
        click(screen.editBtn);
        click(row(screen.recyclerView, "坚果"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textView7));
        waitFor("the deletion", () -> !texts(screen.recyclerView).contains("坚果(0)"));
        assertEquals(Arrays.asList("默认分类", "饮料", "水果"), categoryNames(store));
    }

    static List<String> categoryNames(PlatformState.Store store) {
        List<String> list = new ArrayList<>();
        for (GoodsRoutes.Category category : goods().categories(store.id)) {
            list.add(category.name);
        }
        return list;
    }

    @Test
    public void b12PickPlatformOwnOrConsignableGoods() {
        PlatformState.Store store = loggedInStore();
        icons();
        goods().addPlatformGoods("农夫山泉", "农夫", "6921168509256", new BigDecimal("2"), "天然水", "550ml",
                null, null, Arrays.asList(picture()), Arrays.asList(picture()));
        goods().addPlatformGoods("百岁山", "景田", "6921168500000", new BigDecimal("3"), "矿泉水", "570ml",
                null, null, Arrays.asList(picture()), Arrays.asList(picture()));
        GoodsRoutes.Goods cola = item(store, "可乐", "-1", "3", 6);
        PromotionRoutes.Activity sale = promotions().addActivity(cola.id, 1, "可乐特卖");
        promotions().auditActivity(sale.id, true);
        Item1Fragment tab = goodsTab();

        // platform goods for the add form, which waits stopped under the picker
        waitFor("the icons", () -> texts(tab.presenter.materView).contains("添加商品"));
        click(row((RecyclerView) tab.presenter.materView.findViewById(R.id.recycler_view1), "添加商品"));
        ActivityController<GoodsAddActivity> add = open(tab.getActivity(), GoodsAddActivity.class);
        SingleAddFragment form = add.get().presenter.singleAddFragment;
        click(form.goodsCodeBtn);
        add.pause().stop();
        ChoosePlatformActivity picker = follow(add.get(), ChoosePlatformActivity.class);
        waitFor("the platform goods", () -> texts(picker.recyclerView).contains("百岁山"));
        type(picker.searchEdit, "农夫");
        waitFor("the search", () -> picker.presenter.adapter.getData().size() == 1);
        click(row(picker.recyclerView, "农夫山泉"));
        assertTrue(picker.isFinishing());
        add.restart().start().resume();
        waitFor("the picked goods", () -> "农夫".equals(form.addTypeEdt.getText().toString()));
        assertEquals(Arrays.asList("农夫山泉", "550ml"), Arrays.asList(form.goodsCodeEdit.getText().toString(), form.addSizeEdt.getText().toString()));
        assertFalse(form.goodsCodeEdit.isEnabled());
        type(form.addPtoEdt, "30");
        type(form.addPriceText, "2.5");
        click(form.addBtn);
        follow(add.get(), SuccessActivity.class);
        GoodsRoutes.Goods copy = goods().storeGoods(store.id).get(0);
        assertEquals(Arrays.asList("农夫山泉", "农夫", "6921168509256"), Arrays.asList(copy.name, copy.brand, copy.code));
        assertEquals(30, copy.stock());

        // own goods for a launch screen (the second icon row: 单品 …)
        click(row((RecyclerView) tab.presenter.materView.findViewById(R.id.recycler_view2), "单品"));
        ChoosePlatformActivity own = follow(tab.getActivity(), ChoosePlatformActivity.class);
        waitFor("the own goods", () -> texts(own.recyclerView).contains("可乐"));
        click(row(own.recyclerView, "可乐"));
        Intent launch = nextStarted(tab.getActivity());
        assertEquals(SingleBuyActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(cola.id, launch.getStringExtra("goodsId"));
        assertEquals("可乐", launch.getStringExtra("name"));

        // an audited activity for consignment (发布代售)
        click(row((RecyclerView) tab.presenter.materView.findViewById(R.id.recycler_view1), "发布代售"));
        ChoosePlatformActivity consignable = follow(tab.getActivity(), ChoosePlatformActivity.class);
        waitFor("the activities", () -> texts(consignable.recyclerView).contains("可乐特卖"));
        click(row(consignable.recyclerView, "可乐特卖"));
        Intent conduct = nextStarted(tab.getActivity());
        assertEquals(ConductActivity.class.getName(), conduct.getComponent().getClassName());
        assertEquals(sale.id, conduct.getStringExtra("goodsId"));
    }

    @Test
    public void b13ScanACodeIntoTheAddForm() {
        loggedInStore();
        icons();
        Item1Fragment tab = goodsTab();
        waitFor("the icons", () -> texts(tab.presenter.materView).contains("添加商品"));
        click(row((RecyclerView) tab.presenter.materView.findViewById(R.id.recycler_view1), "添加商品"));
        ActivityController<GoodsAddActivity> add = open(tab.getActivity(), GoodsAddActivity.class);
        SingleAddFragment form = add.get().presenter.singleAddFragment;
        click(form.scanQrImage);
        add.pause().stop();
        ScanQrActivity scanner = follow(add.get(), ScanQrActivity.class);
        assertTrue(scanner.zxingview.isSpotting());
        click(scanner.ambientLightBtn);
        assertTrue(scanner.zxingview.isFlashlightOn());
        assertTrue(scanner.zxingview.onScanResult("6901234567892"));
        assertTrue(scanner.isFinishing());
        add.restart().start().resume();
        assertEquals("6901234567892", form.addCodeEdt.getText().toString());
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

    @Test
    public void c1ShelfTabListsActivitiesByState() {
        PlatformState.Store store = loggedInStore();
        goods().addBanner("8", picture());
        GoodsRoutes.Goods cola = item(store, "可乐", "-1", "3", 20);
        activity(cola, 1, "可乐特卖", 1);
        activity(cola, 2, "可乐集赞", 2);
        promotions().auditActivity(activity(cola, 3, "可乐砍价", 2).id, false, "图片不清晰");
        activity(cola, 4, "可乐拼团", 3);
        activity(cola, 6, "可乐秒杀", 4);
        Item1Fragment tab = goodsTab();
        GoodsStateFragment onShelf = shelfTab(tab, 1);
        Item2Fragment shelf = (Item2Fragment) onShelf.getParentFragment();
        waitFor("the fourth tab", () -> texts(shelf.magicIndicator).equals(Arrays.asList("上架中", "待审核", "已审核", "下架商品")));
        assertEquals(1, shelf.presenter.viewModel.getBannerList().size());
        waitFor("on the shelf", () -> texts(onShelf.recyclerView).contains("可乐特卖"));
        assertTrue(texts(onShelf.recyclerView).containsAll(Arrays.asList("单品", "上架：3.0元")));
        GoodsStateFragment inAudit = shelfTab(tab, 2);
        waitFor("in audit", () -> texts(inAudit.recyclerView).containsAll(Arrays.asList("可乐集赞", "待审核", "可乐砍价", "审核未通过")));
        GoodsStateFragment audited = shelfTab(tab, 3);
        waitFor("audited", () -> texts(audited.recyclerView).containsAll(Arrays.asList("可乐拼团", "等待上架", "发布代售")));
        GoodsStateFragment off = shelfTab(tab, 4);
        waitFor("off the shelf", () -> texts(off.recyclerView).contains("可乐秒杀"));
        assertEquals(1, off.presenter.adapter.getData().size());
    }

    @Test
    public void c2PutAnAuditedItemOnTheShelfNow() {
        PlatformState.Store store = loggedInStore();
        PromotionRoutes.Activity sale = activity(item(store, "可乐", "-1", "3", 20), 1, "可乐特卖", 3);
        sale.startTime = inYears(1);
        Item1Fragment tab = goodsTab();
        GoodsStateFragment audited = shelfTab(tab, 3);
        waitFor("the row", () -> texts(audited.recyclerView).contains("可乐特卖"));
        View setTime = row(audited.recyclerView, "可乐特卖").findViewById(R.id.tv_set_time);
        assertTrue(setTime.isSelected());
        click(setTime);
        waitFor("the shelving", () -> audited.presenter.adapter.getData().isEmpty());
        assertEquals(1, sale.state);
    }

    @Test
    public void c3ScheduleTheShelfTime() {
        PlatformState.Store store = loggedInStore();
        PromotionRoutes.Activity sale = activity(item(store, "可乐", "-1", "3", 20), 1, "可乐特卖", 3);
        Item1Fragment tab = goodsTab();
        GoodsStateFragment audited = shelfTab(tab, 3);
        waitFor("the row", () -> texts(audited.recyclerView).contains("可乐特卖"));
        View setTime = row(audited.recyclerView, "可乐特卖").findViewById(R.id.tv_set_time);
        assertFalse(setTime.isSelected());
        click(setTime);
        SelectTimerActivity timer = startForResult(tab.getActivity(), SelectTimerActivity.class);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        pickYear(timer.startTimeLayout, year + 1);
        pickYear(timer.endTimeLayout, year + 2);
        assertTrue(timer.time1Text.getText().toString().startsWith((year + 1) + "-"));
        click(timer.confirmBtn);
        waitFor("the result", timer::isFinishing);
        returnResult(tab.getActivity(), timer);
        assertEquals(timer.time1Text.getText().toString(), sale.startTime);
        assertEquals(timer.time2Text.getText().toString(), sale.endTime);
        waitFor("the row's new state", () -> row(audited.recyclerView, "可乐特卖").findViewById(R.id.tv_set_time).isSelected());
        assertEquals(3, sale.state);
    }

    /** Opens the time picker from a row of the timer screen and picks the year on its wheel. */
    static void pickYear(View opener, int year) {
        click(opener);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(R.id.timepicker)).getChildAt(0);
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        click(picker.findViewById(R.id.tv_finish));
    }

    @Test
    public void c4TakeAnItemOffTheShelf() {
        PlatformState.Store store = loggedInStore();
        PromotionRoutes.Activity sale = activity(item(store, "可乐", "-1", "3", 20), 1, "可乐特卖", 1);
        Item1Fragment tab = goodsTab();
        GoodsStateFragment onShelf = shelfTab(tab, 1);
        waitFor("the row", () -> texts(onShelf.recyclerView).contains("可乐特卖"));
        click(row(onShelf.recyclerView, "可乐特卖").findViewById(R.id.iv_state));
        confirm("您确定要下架此商品吗");
        waitFor("the list without it", () -> onShelf.presenter.adapter.getData().isEmpty());
        assertEquals(4, sale.state);
    }

    @Test
    public void c5ReadAuditFailureAndReEdit() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Goods cola = item(store, "可乐", "-1", "3", 20);
        PromotionRoutes.Activity haggle = activity(cola, 3, "可乐砍价", 2);
        promotions().auditActivity(haggle.id, false, "图片不清晰", "价格不符");
        Item1Fragment tab = goodsTab();
        GoodsStateFragment inAudit = shelfTab(tab, 2);
        waitFor("the row", () -> texts(inAudit.recyclerView).contains("可乐砍价"));
        click(row(inAudit.recyclerView, "可乐砍价").findViewById(R.id.cv));
        waitFor("the reasons", () -> inAudit.presenter.failDialog != null && inAudit.presenter.failDialog.dialog.isShowing());
        View dialog = inAudit.presenter.failDialog.dialog.getWindow().getDecorView();
        assertTrue(texts(dialog).containsAll(Arrays.asList("图片不清晰", "价格不符")));
        click(dialog.findViewById(R.id.back_to_modified));
        waitFor("the removal", () -> !inAudit.presenter.failDialog.dialog.isShowing());
        assertTrue(inAudit.presenter.adapter.getData().isEmpty());
        assertEquals(null, promotions().activity(haggle.id));
        Intent relaunch = nextStarted(tab.getActivity());
        assertEquals(HaggleActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals(cola.id, relaunch.getStringExtra("goodsId"));
    }

    @Test
    public void c6StartConsignmentForAnAuditedItem() {
        PlatformState.Store store = loggedInStore();
        PromotionRoutes.Activity sale = activity(item(store, "可乐", "-1", "3", 20), 1, "可乐特卖", 3);
        Item1Fragment tab = goodsTab();
        GoodsStateFragment audited = shelfTab(tab, 3);
        waitFor("the row", () -> texts(audited.recyclerView).contains("发布代售"));
        click(row(audited.recyclerView, "可乐特卖").findViewById(R.id.tv_conduct));
        ConductActivity conduct = follow(tab.getActivity(), ConductActivity.class);
        assertEquals(sale.id, conduct.getIntent().getStringExtra("spId"));
        waitFor("the activity's rows", () -> texts(conduct.getWindow().getDecorView()).contains("可乐特卖"));
    }
}
