/*
 * Covers the jobs of the goods tab and the screens it opens: browsing and paging, goods details
 * and spec stock, adding single and multi-spec goods, drafts, search, categories, platform goods,
 * scanning, and the shelf tabs grouped by activity state. Each test seeds goods, categories or
 * promotion activities for a logged-in store through the inherited helpers. It then opens the tab
 * and drives the screens by taps, typing and routes. Each test ends by checking both the texts
 * shown and the stored GoodsRoutes and PromotionRoutes records.
 */
package com.elnelia.merchant_platform.core.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.merchant_platform.R;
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
import com.elnelia.merchant_platform.widget.dialog.GoodsSpaceParamsDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import stub.platform.GoodsRoutes;
import stub.platform.PlatformState;
import stub.platform.PromotionRoutes;

/** The goods tab (商品管理 and 商品上架) and the screens it opens: one test per job. */
public class GoodsJobsTest extends GoodsScreens {
    /**
     * There are 12 drinks and one snack, plus one draft that counts only in the draft box, so the
     * tab shows 13 goods. The category tabs read 13 for all, 0 for the default, 12 and 1.
     */
    @Test
    public void browseGoodsByCategoryPagedWithCounts() {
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
        // Pages hold 10 rows. The snack, added last, is on the first page and the first drink
        // added is the 13th row, so newest items come first. Loading more brings the list to 13.
        tab.presenter.adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor("the second page", () -> tab.presenter.adapter.getData().size() == 13);
        assertEquals("汽水1", tab.presenter.adapter.getData().get(12).getGoods_name());
        // back from a goods detail, the list starts again from its first page
        click(row(tab.recyclerView, "薯片"));
        // Closing the detail sends the list back to a first page of 10 rows.
        covered(mainScreen, () -> follow(tab.getActivity(), GoodsDetailActivity.class).finish());
        waitFor("the first page again", () -> tab.presenter.adapter.getData().size() == 10);
        // a category tab shows its goods only
        click(withText(tab.presenter.magicIndicator, "零食(1)"));
        // The snacks tab holds one row and reports no next page, so nothing more can load.
        waitFor("the snacks", () -> tab.presenter.adapter.getData().size() == 1 && !tab.presenter.viewModel.hasNextPage);
        assertTrue(texts(tab.recyclerView).contains("薯片"));
        // pull to refresh shows what was added meanwhile
        item(store, "瓜子", snacks, "4", 8);
        // autoRefresh is retried until it starts. The looper is then idled in 100 ms steps until
        // the new snack shows. The goods count then reads 2, the snacks tab's two items, not the
        // store's total.
        waitFor("the end of the last refresh", () -> tab.smartRefreshLayout.autoRefresh());
        waitFor("the refreshed list", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return texts(tab.recyclerView).contains("瓜子");
        });
        assertEquals("2件商品", tab.presenter.goodsSizeText.getText().toString());
    }

    @Test
    public void detailShowsSpecsPicksValuesAndChangesStock() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Goods shirt = goods().addGoods(store.id, "T恤", picture());
        // The T-shirt gets three specs with prices 59, 69 and 59. The detail shows the lowest,
        // 59.00, and a count of three kinds. The shelved activity on it, state 1, is opened later
        // from the shelf tab.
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
        // On a plain goods detail the price and stock edit controls stay hidden.
        assertEquals(View.INVISIBLE, detail.goodsPriceUpdate.getVisibility());
        GoodsSpaceParamsDialog dialog = pickSpecs(detail, "红", "M");
        assertEquals("活动价：¥69.00", dialog.holder.tvGoodsLiu.getText().toString());
        assertEquals("3", dialog.holder.tvGoodsSukValue.getText().toString());
        assertEquals(View.INVISIBLE, dialog.holder.tvGoodsUpdate.getVisibility());
        detail.finish();

        // on the shelf, the activity's stock of a chosen spec can be changed
        GoodsStateFragment onShelf = shelfTab(tab, 1);
        // On the shelf the same spec dialog shows the stock edit control. The first tap opens the
        // edit field and the second saves the typed stock, then the field is hidden again.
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
        // Blue S is the third spec, so index 2 of the activity rows takes the new stock of 9. The
        // goods spec at the same index keeps its stock of 2.
        assertEquals(9, sale.rows.get(2).stock);
        assertEquals(2, shirt.specs.get(2).stock);
    }

    @Test
    public void addSingleGoodsWithCategoryAndPictures() {
        PlatformState.Store store = loggedInStore();
        icons();
        Item1Fragment tab = goodsTab();
        GoodsAddActivity add = openAdd(tab);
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
        // The add button is marked selected only once both the cover list and the detail list hold
        // a picture.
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
        // BigDecimal equality includes scale, so the stored price must be exactly 4.5 as typed.
        assertEquals(new BigDecimal("4.5"), saved.price());
        assertEquals(24, saved.stock());
        assertEquals(1, saved.covers.size());
        assertEquals(1, saved.details.size());
        // back on the goods tab, the new item is listed
        click(success.backView);
        // The success screen's back button returns to the tab, where the new item is listed.
        waitFor("the new row", () -> texts(tab.recyclerView).contains("柠檬茶"));
    }

    @Test
    public void searchOwnGoodsByName() {
        PlatformState.Store store = loggedInStore();
        item(store, "柠檬茶", "-1", "4", 6);
        item(store, "绿茶", "-1", "3", 6);
        item(store, "可乐", "-1", "3", 6);
        Item1Fragment tab = goodsTab();
        click(tab.presenter.bannerView.findViewById(R.id.search_icon));
        GoodsSearchActivity search = follow(tab.getActivity(), GoodsSearchActivity.class);
        // "茶" matches two of the three names. "咖啡" matches none and shows the empty text.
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
    public void saveSingleGoodsAsDraft() {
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
        // Saving as a draft stores the item only among the drafts, so the store's goods stay
        // empty. The tab shows 0 goods and a draft count of 1.
        click(form.addDraftBtn);
        SuccessActivity success = follow(add, SuccessActivity.class);
        assertTrue(goods().storeGoods(store.id).isEmpty());
        assertEquals("酸奶", goods().drafts(store.id).get(0).name);
        click(success.backView);
        waitFor("the draft count", () -> "草稿箱（1）".equals(tab.presenter.draftText.getText().toString()));
        assertEquals("0件商品", tab.presenter.goodsSizeText.getText().toString());
    }

    @Test
    public void addMultiSpecGoodsThenItsSpecScreen() {
        PlatformState.Store store = loggedInStore();
        icons();
        Item1Fragment tab = goodsTab();
        GoodsAddActivity add = openAdd(tab);
        // The multi-spec page is picked by its tab text. The spec dialog is awaited until its
        // label list holds the size label.
        click(withText(add.magicIndicator, "多规格商品"));
        MultiAddFragment form = add.presenter.multiAddFragment;
        type(form.goodsCodeEdit, "卫衣");
        type(form.addTypeEdt, "优衣");
        click(form.rSizeLayout);
        waitFor("the spec categories", () -> ShadowDialog.getLatestDialog().findViewById(R.id.labels_view) != null
                && withText(ShadowDialog.getLatestDialog().findViewById(R.id.labels_view), "尺码") != null);
        View sizes = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Colour is tapped before size, and the chosen order shows on the form as "颜色 X 尺码".
        click(withText(sizes, "颜色"));
        click(withText(sizes, "尺码"));
        click(sizes.findViewById(R.id.confirmBtn));
        assertEquals("颜色 X 尺码", form.addSizeText.getText().toString());
        addPicture(add, form.imgRecyclerView);
        addPicture(add, form.contentRecyclerView);
        click(form.addBtn);
        // Saving opens the spec screen for the new goods id. The goods is already stored as
        // multi-spec with categories "2" and "3" and no specs yet.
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
    public void addSpecRowsOnTheSpecScreenOpenedByItsRoute() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Goods hoodie = goods().addGoods(store.id, "卫衣", picture());
        hoodie.category2 = "3";
        // The spec screen is opened by route with the goods id, both spec names and their ids as
        // extras, as the add form would pass them.
        ARouter.getInstance().build("/goto/add/goods/size/act").withString("goodsId", hoodie.id)
                .withString("sizeStr1", "颜色").withString("sizeStr2", "尺码")
                .withString("sps1", "2").withString("sps2", "3").navigation();
        AddGoodsSizeActivity screen = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(screen).getNextStartedActivityForResult();
        // Camera and storage permissions are granted so the picture pick on each row can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        String[][] rows = {{"红", "S", "59", "10"}, {"蓝", "M", "69", "5"}};
        for (int i = 0; i < rows.length; i++) {
            if (i > 0) {
                // Every row after the first is added with the continue button before it is filled
                // in.
                click(screen.continueAddBtn);
            }
            enterValue(specRow(screen, i).findViewById(R.id.sizeText), rows[i][0]);
            enterValue(specRow(screen, i).findViewById(R.id.sizeText2), rows[i][1]);
            // amount_input takes the third value and priceInputText the fourth. The saved blue
            // spec shows the third as its price and the fourth as its stock (69 and 5).
            typeFocused(specRow(screen, i).findViewById(R.id.amount_input), rows[i][2]);
            enterValue(specRow(screen, i).findViewById(R.id.priceInputText), rows[i][3]);
            assertFalse(screen.addBtn.isSelected());
            click(specRow(screen, i).findViewById(R.id.iv_uploadImg));
            pickPicture(screen);
            shadowOf(screen).getNextStartedActivity();
            // The add button is marked selected only after the row's picture is picked.
            assertTrue(screen.addBtn.isSelected());
        }
        assertTrue(texts(specRow(screen, 1)).containsAll(Arrays.asList("蓝", "M", "5", "69")));
        click(screen.addBtn);
        SuccessActivity success = follow(screen, SuccessActivity.class);
        assertEquals("商品添加成功", success.textView.getText().toString());
        // Submitting stores both rows as specs in order, saves the blue row's picture as a file,
        // and leaves the goods out of the drafts.
        assertEquals(2, hoodie.specs.size());
        GoodsRoutes.Spec blue = hoodie.specs.get(1);
        assertEquals(Arrays.asList("蓝", "M", "69", "5"), Arrays.asList(blue.value1, blue.value2, blue.price.toPlainString(), String.valueOf(blue.stock)));
        assertFalse(hoodie.draft);
        assertTrue(state.file(blue.picture) != null);
    }

    @Test
    public void editAnExistingItem() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Goods yogurt = item(store, "酸奶", "-1", "6", 12);
        yogurt.brand = "光明";
        yogurt.details.add(picture());
        yogurt.draft = true;
        Item1Fragment tab = goodsTab();
        // Editing from the draft box closes that screen and opens the add form. The looper is
        // idled for a second so the form can load the item before its fields are checked.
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
        // Saving the edit clears the draft flag, stores price 6.5 and stock 20, and keeps the
        // single detail picture.
        click(form.addBtn);
        follow(edit, SuccessActivity.class);
        assertFalse(yogurt.draft);
        assertEquals(new BigDecimal("6.5"), yogurt.price());
        assertEquals(20, yogurt.stock());
        assertEquals(1, yogurt.details.size());
    }

    @Test
    public void deletingADraftAfterTheSecondPageShowsEachDraftOnce() {
        PlatformState.Store store = loggedInStore();
        for (int i = 1; i <= 11; i++) {
            // Eleven drafts need two pages of 10. drafts is passed 11, the total expected after
            // the list has loaded its second page.
            item(store, "草稿" + i, "-1", "6", 12).draft = true;
        }
        // the list loads its second page as it shows its end
        GoodsDraftActivity drafts = drafts(goodsTab(), 11);
        // The first row is the newest draft, number 11. After it is deleted the reload holds 10
        // rows, with draft 10 first and none shown twice.
        click(row(drafts.recyclerView, 0).findViewById(R.id.delText));
        confirm("您确定要删除吗？");
        waitFor("the deletion", () -> drafts.presenter.adapter.getData().size() == 10);
        assertEquals("草稿10", drafts.presenter.adapter.getData().get(0).getGoods_name());
    }

    @Test
    public void draftsListDeleteAndContinueEditing() {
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
        // Deleting one of the two drafts leaves only the hoodie both on screen and in the stored
        // drafts.
        waitFor("the deletion", () -> drafts.presenter.adapter.getData().size() == 1);
        assertEquals(Arrays.asList("卫衣"), names(goods().drafts(store.id)));
        click(row(drafts.recyclerView, "卫衣").findViewById(R.id.editText));
        GoodsAddActivity edit = follow(tab.getActivity(), GoodsAddActivity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Continuing the multi-spec draft opens the form on its second page, index 1. The spec
        // text is rebuilt from the stored categories.
        assertEquals(1, edit.viewPager.getCurrentItem());
        MultiAddFragment form = edit.presenter.multiAddFragment;
        waitFor("the item's data", () -> "卫衣".equals(form.goodsCodeEdit.getText().toString()));
        assertEquals("颜色 X 尺码", form.addSizeText.getText().toString());
    }

    @Test
    public void deleteAnItem() {
        PlatformState.Store store = loggedInStore();
        item(store, "可乐", "-1", "3", 6);
        GoodsRoutes.Goods tea = item(store, "绿茶", "-1", "3", 6);
        Item1Fragment tab = goodsTab();
        waitFor("the rows", () -> tab.presenter.adapter.getData().size() == 2);
        // The row's delete button asks for confirmation, and once it is given the goods record is
        // gone.
        click(row(tab.recyclerView, "绿茶").findViewById(R.id.delete));
        confirm("您确定要删除吗？");
        waitFor("the deletion", () -> tab.presenter.adapter.getData().size() == 1);
        assertFalse(texts(tab.recyclerView).contains("绿茶"));
        assertEquals(null, goods().goods(tea.id));
    }

    @Test
    public void manageCategories() {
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
        // Tapping a category opens a panel with its goods. The move dialog's confirm sends the
        // Sprite to the first category offered, which leaves the drinks at 1 and sets the goods'
        // classifyId to "-1".
        waitFor("its goods", () -> screen.presenter.goodsAdapter.getData().size() == 2);
        assertEquals(View.VISIBLE, screen.goodsLayout.getVisibility());
        assertEquals("饮料(2)", screen.curCategory.getText().toString());
        click(row(screen.goodsRecycler, "雪碧").findViewById(R.id.move_img_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
        waitFor("the move", () -> "饮料(1)".equals(screen.curCategory.getText().toString()));
        waitFor("the panel without it", () -> screen.presenter.goodsAdapter.getData().size() == 1
                && !texts(screen.goodsRecycler).contains("雪碧"));
        assertEquals("-1", sprite.classifyId);
        // The back button hides the goods panel again.
        click(screen.backImgBtn);
        assertEquals(View.GONE, screen.goodsLayout.getVisibility());
        // create, rename, delete
        click(screen.createBtn);
        // A new category starts at 0 goods.
        nameCategory("水果");
        waitFor("the new category", () -> texts(screen.recyclerView).contains("水果(0)"));
        // Edit mode renames the button. Tapping a row in edit mode renames that category and ends
        // edit mode, so the button reads edit again.
        click(screen.editBtn);
        assertEquals("完成", screen.editBtn.getText().toString());
        click(row(screen.recyclerView, "零食"));
        nameCategory("坚果");
        waitFor("the new name", () -> texts(screen.recyclerView).contains("坚果(0)"));
        assertEquals("编辑", screen.editBtn.getText().toString());
        click(screen.editBtn);
        // Deleting the renamed, empty category leaves default (1), drinks (1) and fruit (0), in
        // the list and in the store.
        click(row(screen.recyclerView, "坚果"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textView7));
        waitFor("the deletion", () -> texts(screen.recyclerView).equals(Arrays.asList("默认分类(1)", "饮料(1)", "水果(0)")));
        assertEquals(Arrays.asList("默认分类", "饮料", "水果"), categoryNames(store));
    }

    @Test
    public void pickPlatformOwnOrConsignableGoods() {
        PlatformState.Store store = loggedInStore();
        icons();
        // The second platform goods has no detail pictures. Both can be picked into the add form,
        // and the store's own goods carries an audited activity for the consignment picker.
        goods().addPlatformGoods("农夫山泉", "农夫", "6921168509256", new BigDecimal("2"), "天然水", "550ml",
                null, null, Arrays.asList(picture()), Arrays.asList(picture()));
        goods().addPlatformGoods("百岁山", "景田", "6921168500000", new BigDecimal("3"), "矿泉水", "570ml",
                null, null, Arrays.asList(picture()), Collections.emptyList());
        GoodsRoutes.Goods cola = item(store, "可乐", "-1", "3", 6);
        PromotionRoutes.Activity sale = promotions().addActivity(cola.id, 1, "可乐特卖");
        promotions().auditActivity(sale.id, true);
        Item1Fragment tab = goodsTab();

        // platform goods for the add form, which waits stopped under the picker
        ActivityController<GoodsAddActivity> add = openAddController(tab);
        // The form is held through its controller because the picker opens over it.
        SingleAddFragment form = add.get().presenter.singleAddFragment;
        // first one without detail pictures, its stock typed; then the one kept
        click(form.goodsCodeBtn);
        // The first pick fills the brand from the platform goods.
        covered(add, () -> {
            ChoosePlatformActivity picker = follow(add.get(), ChoosePlatformActivity.class);
            waitFor("the platform goods", () -> texts(picker.recyclerView).contains("百岁山"));
            click(row(picker.recyclerView, "百岁山"));
        });
        waitFor("the first pick", () -> "景田".equals(form.addTypeEdt.getText().toString()));
        type(form.addPtoEdt, "30");
        click(form.goodsCodeBtn);
        // In the picker a search with no match shows the empty text, and "农夫" narrows the list to
        // one row. Picking that row closes the picker.
        covered(add, () -> {
            ChoosePlatformActivity picker = follow(add.get(), ChoosePlatformActivity.class);
            waitFor("the platform goods", () -> texts(picker.recyclerView).contains("百岁山"));
            type(picker.searchEdit, "没有这种");
            waitFor("no match", () -> texts(picker.recyclerView).contains("没有找到商品"));
            type(picker.searchEdit, "农夫");
            waitFor("the search", () -> picker.presenter.adapter.getData().size() == 1);
            click(row(picker.recyclerView, "农夫山泉"));
            assertTrue(picker.isFinishing());
        });
        // The second pick replaces the first. It fills the name, brand and size, locks the name
        // field and brings one picture.
        waitFor("the picked goods", () -> "农夫".equals(form.addTypeEdt.getText().toString()));
        assertEquals(Arrays.asList("农夫山泉", "550ml"), Arrays.asList(form.goodsCodeEdit.getText().toString(), form.addSizeEdt.getText().toString()));
        assertFalse(form.goodsCodeEdit.isEnabled());
        assertEquals(1, form.presenter.imageAdapter.getData().size());
        type(form.addPtoEdt, "30");
        type(form.addPriceText, "2.5");
        // Saving copies the platform goods' name, brand and barcode into the store's goods with
        // the typed stock of 30.
        click(form.addBtn);
        follow(add.get(), SuccessActivity.class);
        GoodsRoutes.Goods copy = goods().storeGoods(store.id).get(0);
        assertEquals(Arrays.asList("农夫山泉", "农夫", "6921168509256"), Arrays.asList(copy.name, copy.brand, copy.code));
        assertEquals(30, copy.stock());

        // own goods for a launch screen (the second icon row: 单品 …)
        click(row((RecyclerView) tab.presenter.materView.findViewById(R.id.recycler_view2), "单品"));
        // The single-buy icon lists the store's own goods. Picking one starts the single-buy
        // screen with the goods id and name as extras.
        ChoosePlatformActivity own = follow(tab.getActivity(), ChoosePlatformActivity.class);
        waitFor("the own goods", () -> texts(own.recyclerView).contains("可乐"));
        click(row(own.recyclerView, "可乐"));
        Intent launch = nextStarted(tab.getActivity());
        assertEquals(SingleBuyActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(cola.id, launch.getStringExtra("goodsId"));
        assertEquals("可乐", launch.getStringExtra("name"));

        // an audited activity for consignment (发布代售)
        click(row((RecyclerView) tab.presenter.materView.findViewById(R.id.recycler_view1), "发布代售"));
        // The consignment icon lists audited activities. Picking one starts the commission screen
        // with the activity id as its goodsId extra.
        ChoosePlatformActivity consignable = follow(tab.getActivity(), ChoosePlatformActivity.class);
        waitFor("the activities", () -> texts(consignable.recyclerView).contains("可乐特卖"));
        click(row(consignable.recyclerView, "可乐特卖"));
        Intent conduct = nextStarted(tab.getActivity());
        assertEquals(ConductActivity.class.getName(), conduct.getComponent().getClassName());
        assertEquals(sale.id, conduct.getStringExtra("goodsId"));
    }

    @Test
    public void scanACodeIntoTheAddForm() {
        loggedInStore();
        icons();
        Item1Fragment tab = goodsTab();
        ActivityController<GoodsAddActivity> add = openAddController(tab);
        SingleAddFragment form = add.get().presenter.singleAddFragment;
        // The scanner opens over the add form. A scan result it accepts closes it and fills the
        // form's barcode field.
        click(form.scanQrImage);
        covered(add, () -> {
            ScanQrActivity scanner = follow(add.get(), ScanQrActivity.class);
            assertTrue(scanner.zxingview.isSpotting());
            // The ambient light button turns the flashlight on.
            click(scanner.ambientLightBtn);
            assertTrue(scanner.zxingview.isFlashlightOn());
            assertTrue(scanner.zxingview.onScanResult("6901234567892"));
            assertTrue(scanner.isFinishing());
        });
        assertEquals("6901234567892", form.addCodeEdt.getText().toString());
    }

    @Test
    public void shelfTabListsActivitiesByState() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Goods cola = item(store, "可乐", "-1", "3", 20);
        // The last argument of activity is the state, from 1 to 4: on the shelf, in audit, audited
        // and off the shelf. The shelf tabs are indexed 1 to 4 in the same order.
        activity(cola, 1, "可乐特卖", 1);
        activity(cola, 2, "可乐集赞", 2);
        // A rejected audit keeps the activity in the audit tab, marked as not passed.
        promotions().auditActivity(activity(cola, 3, "可乐砍价", 2).id, false, "图片不清晰");
        activity(cola, 4, "可乐拼团", 3);
        activity(cola, 6, "可乐秒杀", 4);
        Item1Fragment tab = goodsTab();
        GoodsStateFragment onShelf = shelfTab(tab, 1);
        Item2Fragment shelf = (Item2Fragment) onShelf.getParentFragment();
        // The audited tab shows both the waiting label and the consignment button.
        waitFor("the fourth tab", () -> texts(shelf.magicIndicator).equals(Arrays.asList("上架中", "待审核", "已审核", "下架商品")));
        waitFor("on the shelf", () -> texts(onShelf.recyclerView).contains("可乐特卖"));
        assertTrue(texts(onShelf.recyclerView).containsAll(Arrays.asList("单品", "上架：3.00元")));
        GoodsStateFragment inAudit = shelfTab(tab, 2);
        waitFor("in audit", () -> texts(inAudit.recyclerView).containsAll(Arrays.asList("可乐集赞", "待审核", "可乐砍价", "审核未通过")));
        GoodsStateFragment audited = shelfTab(tab, 3);
        waitFor("audited", () -> texts(audited.recyclerView).containsAll(Arrays.asList("可乐拼团", "等待上架", "发布代售")));
        GoodsStateFragment off = shelfTab(tab, 4);
        waitFor("off the shelf", () -> texts(off.recyclerView).contains("可乐秒杀"));
        // Only the activity in state 4 is listed off the shelf.
        assertEquals(1, off.presenter.adapter.getData().size());
    }

    @Test
    public void putAnAuditedItemOnTheShelfNow() {
        PlatformState.Store store = loggedInStore();
        PromotionRoutes.Activity sale = activity(item(store, "可乐", "-1", "3", 20), 1, "可乐特卖", 3);
        // A start time a year ahead marks the row's set-time button as selected.
        sale.startTime = inYears(1);
        Item1Fragment tab = goodsTab();
        GoodsStateFragment audited = shelfTab(tab, 3);
        waitFor("the row", () -> texts(audited.recyclerView).contains("可乐特卖"));
        View setTime = row(audited.recyclerView, "可乐特卖").findViewById(R.id.tv_set_time);
        assertTrue(setTime.isSelected());
        // refused while it is back in audit; the tap works again once it is audited
        sale.state = 2;
        // While the activity is back in state 2 the tap is refused with a toast. Once it is in
        // state 3 again, the tap shelves it: it leaves the audited list and its state becomes 1.
        click(setTime);
        waitFor("the refusal", () -> "该商品当前不能上下架".equals(latestToast()));
        sale.state = 3;
        click(setTime);
        waitFor("the shelving", () -> audited.presenter.adapter.getData().isEmpty());
        assertEquals(1, sale.state);
    }

    @Test
    public void scheduleTheShelfTime() {
        PlatformState.Store store = loggedInStore();
        PromotionRoutes.Activity sale = activity(item(store, "可乐", "-1", "3", 20), 1, "可乐特卖", 3);
        Item1Fragment tab = goodsTab();
        GoodsStateFragment audited = shelfTab(tab, 3);
        waitFor("the row", () -> texts(audited.recyclerView).contains("可乐特卖"));
        View setTime = row(audited.recyclerView, "可乐特卖").findViewById(R.id.tv_set_time);
        // Without a start time the set-time button is not selected.
        assertFalse(setTime.isSelected());
        click(setTime);
        // The timer screen is started for a result. Start and end are picked one and two years
        // ahead.
        SelectTimerActivity timer = startForResult(tab.getActivity(), SelectTimerActivity.class);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        pickYear(timer.startTimeLayout, year + 1);
        pickYear(timer.endTimeLayout, year + 2);
        assertTrue(timer.time1Text.getText().toString().startsWith((year + 1) + "-"));
        click(timer.confirmBtn);
        waitFor("the result", timer::isFinishing);
        // The picked times are handed back to the tab. The activity stores them as its start and
        // end, its row is marked selected, and its state stays 3.
        returnResult(tab.getActivity(), timer);
        assertEquals(timer.time1Text.getText().toString(), sale.startTime);
        assertEquals(timer.time2Text.getText().toString(), sale.endTime);
        waitFor("the row's new state", () -> row(audited.recyclerView, "可乐特卖").findViewById(R.id.tv_set_time).isSelected());
        assertEquals(3, sale.state);
    }

    @Test
    public void takeAnItemOffTheShelf() {
        PlatformState.Store store = loggedInStore();
        PromotionRoutes.Activity sale = activity(item(store, "可乐", "-1", "3", 20), 1, "可乐特卖", 1);
        Item1Fragment tab = goodsTab();
        GoodsStateFragment onShelf = shelfTab(tab, 1);
        waitFor("the row", () -> texts(onShelf.recyclerView).contains("可乐特卖"));
        // Confirming the removal takes the activity off the list and sets its state to 4.
        click(row(onShelf.recyclerView, "可乐特卖").findViewById(R.id.iv_state));
        confirm("您确定要下架此商品吗");
        waitFor("the list without it", () -> onShelf.presenter.adapter.getData().isEmpty());
        assertEquals(4, sale.state);
    }

    @Test
    public void readAuditFailureAndReEdit() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Goods cola = item(store, "可乐", "-1", "3", 20);
        PromotionRoutes.Activity haggle = activity(cola, 3, "可乐砍价", 2);
        // Two rejection reasons are stored. Tapping the row shows both in the failure dialog.
        promotions().auditActivity(haggle.id, false, "图片不清晰", "价格不符");
        Item1Fragment tab = goodsTab();
        GoodsStateFragment inAudit = shelfTab(tab, 2);
        waitFor("the row", () -> texts(inAudit.recyclerView).contains("可乐砍价"));
        click(row(inAudit.recyclerView, "可乐砍价").findViewById(R.id.cv));
        waitFor("the reasons", () -> inAudit.presenter.failDialog != null && inAudit.presenter.failDialog.dialog.isShowing());
        View dialog = inAudit.presenter.failDialog.dialog.getWindow().getDecorView();
        assertTrue(texts(dialog).containsAll(Arrays.asList("图片不清晰", "价格不符")));
        // Going back to edit closes the dialog and deletes the activity. It also starts the haggle
        // screen (type 3) with the goods id, so the activity can be made again.
        click(dialog.findViewById(R.id.back_to_modified));
        waitFor("the removal", () -> !inAudit.presenter.failDialog.dialog.isShowing());
        assertTrue(inAudit.presenter.adapter.getData().isEmpty());
        assertEquals(null, promotions().activity(haggle.id));
        Intent relaunch = nextStarted(tab.getActivity());
        assertEquals(HaggleActivity.class.getName(), relaunch.getComponent().getClassName());
        assertEquals(cola.id, relaunch.getStringExtra("goodsId"));
    }

    @Test
    public void startConsignmentForAnAuditedItem() {
        PlatformState.Store store = loggedInStore();
        PromotionRoutes.Activity sale = activity(item(store, "可乐", "-1", "3", 20), 1, "可乐特卖", 3);
        Item1Fragment tab = goodsTab();
        GoodsStateFragment audited = shelfTab(tab, 3);
        waitFor("the row", () -> texts(audited.recyclerView).contains("发布代售"));
        // The audited row's consignment button opens the commission screen with the activity id as
        // the spId extra. That screen then shows the activity's rows.
        click(row(audited.recyclerView, "可乐特卖").findViewById(R.id.tv_conduct));
        ConductActivity conduct = follow(tab.getActivity(), ConductActivity.class);
        assertEquals(sale.id, conduct.getIntent().getStringExtra("spId"));
        waitFor("the activity's rows", () -> texts(conduct.getWindow().getDecorView()).contains("可乐特卖"));
    }
}
