/*
 * Drives the merchant app's goods screens under Robolectric against an in-memory platform, using
 * the GoodsScreens helpers to seed a logged-in store, open screens and simulate input. Each test
 * arranges platform data first (categories, goods, promotions), then opens the screen, acts on its
 * views and checks both the toast or dialog shown and the platform state left behind. Asynchronous
 * platform replies are awaited with waitFor, while synchronous form checks are asserted right
 * after the click. ShadowToast is reset between clicks that raise the same toast text, so that
 * latestToast proves the second click produced it again.
 */
package com.elnelia.merchant_platform.core.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.goods.add.GoodsAddActivity;
import com.elnelia.merchant_platform.core.goods.add.fg.item1.SingleAddFragment;
import com.elnelia.merchant_platform.core.goods.add.fg.item2.MultiAddFragment;
import com.elnelia.merchant_platform.core.goods.category.CategoryMangerActivity;
import com.elnelia.merchant_platform.core.goods.choosePlatform.ChoosePlatformActivity;
import com.elnelia.merchant_platform.core.goods.detail.GoodsDetailActivity;
import com.elnelia.merchant_platform.core.goods.fg.item1.Item1Fragment;
import com.elnelia.merchant_platform.core.goods.fg.item2.fg.GoodsStateFragment;
import com.elnelia.merchant_platform.core.goods.size.AddGoodsSizeActivity;
import com.elnelia.merchant_platform.core.setTime.SelectTimerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;

import stub.platform.GoodsRoutes;
import stub.platform.PlatformState;
import stub.platform.PromotionRoutes;

/** The checks of the goods screens, and the refusals of the platform they show. */
public class GoodsRulesTest extends GoodsScreens {

    @Test
    public void addFormsAskForTheMissingPartsAndShowRefusals() {
        // The store gets a category before the form opens, so the duplicate-name check below has
        // an existing name to collide with.
        PlatformState.Store store = loggedInStore();
        goods().addCategory(store.id, "饮料");
        icons();
        GoodsAddActivity add = openAdd(goodsTab());
        SingleAddFragment form = add.presenter.singleAddFragment;
        // With every field empty, the single-spec form refuses locally before any platform call.
        click(form.addBtn);
        assertEquals("请完善内容", latestToast());
        type(form.goodsCodeEdit, "柠檬茶");
        type(form.addPriceText, "4.5");
        type(form.addTypeEdt, "维他");
        type(form.addSizeEdt, "250ml");
        type(form.addPtoEdt, "24");
        addPicture(add, form.imgRecyclerView);
        // The toast from the first click has the same text, so it is cleared to show that the
        // draft button raises it by itself.
        ShadowToast.reset();
        // Even with name, price, category text, size, count and one picture filled in, saving a
        // draft still reports incomplete content.
        click(form.addDraftBtn);
        assertEquals("请完善内容", latestToast());
        // a category of that name exists: the platform refuses it
        click(form.addTypeText);
        // The dialog is built asynchronously, so the test waits until its name field exists rather
        // than for any dialog at all.
        waitFor("the category dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.new_category_edit) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog.findViewById(R.id.new_category_edit), "饮料");
        click(dialog.findViewById(R.id.new_category_btn));
        waitFor("the refusal", () -> "该分类已存在".equals(latestToast()));
        // Two is the existing category plus the store's default one; the refused name added
        // nothing.
        assertEquals(2, goods().categories(store.id).size());
        // multi-spec: spec categories confirmed without a choice are refused by the platform
        click(withText(add.magicIndicator, "多规格商品"));
        // The multi-spec fragment is read only after its tab is clicked, since the presenter holds
        // it from then on.
        MultiAddFragment multi = add.presenter.multiAddFragment;
        click(multi.addBtn);
        assertEquals("请完善内容", latestToast());
        type(multi.goodsCodeEdit, "卫衣");
        type(multi.addTypeEdt, "优衣");
        addPicture(add, multi.imgRecyclerView);
        addPicture(add, multi.contentRecyclerView);
        click(multi.rSizeLayout);
        waitFor("the spec categories", () -> ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn) != null);
        // Confirming the spec-category dialog without ticking any category lets the form proceed,
        // and the refusal then comes back from the platform on submit.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        click(multi.addBtn);
        waitFor("the refusal", () -> "请选择商品规格".equals(latestToast()));
        // Neither form created goods, whether refused locally or by the platform.
        assertTrue(goods().storeGoods(store.id).isEmpty());
    }

    @Test
    public void anItemInALiveActivityIsNotDeleted() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Goods cola = item(store, "可乐", "-1", "3", 6);
        // Linking an activity to the item is what makes the platform refuse the delete.
        promotions().addActivity(cola.id, 1, "可乐特卖");
        Item1Fragment tab = goodsTab();
        waitFor("the row", () -> texts(tab.recyclerView).contains("可乐"));
        click(row(tab.recyclerView, "可乐").findViewById(R.id.delete));
        // The delete asks first; the request goes out only after this confirmation.
        confirm("您确定要删除吗？");
        waitFor("the refusal", () -> "删除失败！该商品还存在上架的活动！如需删除请先下架活动！".equals(latestToast()));
        // The refusal appears both as a toast and as a dialog, which must be dismissed before the
        // list is checked.
        confirm("删除失败！该商品还存在上架的活动！如需删除请先下架活动！");
        // The row stays in the list and the goods stay on the platform after the refusal.
        assertTrue(texts(tab.recyclerView).contains("可乐"));
        assertNotNull(goods().goods(cola.id));
    }

    @Test
    public void categoryScreenGuardsItsCategories() {
        PlatformState.Store store = loggedInStore();
        String drinks = goods().addCategory(store.id, "饮料").id;
        goods().addCategory(store.id, "零食");
        // Only the drinks category holds an item, so it alone is blocked from deletion.
        item(store, "可乐", drinks, "3", 6);
        Item1Fragment tab = goodsTab();
        click(tab.presenter.bannerView.findViewById(R.id.classify_llt));
        CategoryMangerActivity screen = follow(tab.getActivity(), CategoryMangerActivity.class);
        // Rows show the goods count in brackets, so an empty category reads with a zero.
        waitFor("the categories", () -> texts(screen.recyclerView).contains("零食(0)"));
        click(row(screen.recyclerView, "零食(0)"));
        confirm("没有该类的商品");
        // Tapping an empty category shows a notice instead of expanding its goods panel.
        assertEquals(View.GONE, screen.goodsLayout.getVisibility());
        click(screen.editBtn);
        // In edit mode the default category refuses any change with a dialog.
        click(row(screen.recyclerView, "默认分类"));
        confirm("默认分类不可修改");
        click(row(screen.recyclerView, "饮料"));
        // The option picked from the row's dialog is refused because the category still holds
        // goods.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textView7));
        confirm("该分类下已存在商品，暂不可删除。您可选择将商品转移到其他分类或修改分类名称！");
        click(row(screen.recyclerView, "零食"));
        // Renaming to a name already held by another category is refused by the platform.
        nameCategory("饮料");
        waitFor("the refusal", () -> "该分类已存在".equals(latestToast()));
        // a new category needs a name: the dialog stays open
        click(screen.createBtn);
        // An empty name is rejected locally, so the dialog is not dismissed.
        nameCategory("");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Three categories remain: the default one plus the two added, so neither the rename nor
        // the blank create changed anything.
        assertEquals(3, goods().categories(store.id).size());
    }

    @Test
    public void specScreenWantsCompleteRows() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Goods hoodie = goods().addGoods(store.id, "卫衣", picture());
        ARouter.getInstance().build("/goto/add/goods/size/act")
                .withString("goodsId", hoodie.id).withString("sizeStr1", "颜色").withString("sps1", "2").navigation();
        AddGoodsSizeActivity screen = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("颜色", screen.selectValueText.getText().toString());
        // The new-category view is hidden on the first row.
        assertEquals(View.GONE, specRow(screen, 0).findViewById(R.id.ne_category).getVisibility());
        // A value alone, with no price or stock, leaves the row incomplete, so all three buttons
        // below refuse with the same toast.
        enterValue(specRow(screen, 0).findViewById(R.id.sizeText), "红");
        click(screen.continueAddBtn);
        assertEquals("请完善信息", latestToast());
        ShadowToast.reset();
        click(screen.addDraftBtn);
        assertEquals("请完善信息", latestToast());
        ShadowToast.reset();
        click(screen.addBtn);
        assertEquals("请完善信息", latestToast());
        assertEquals(1, screen.sizeLayout.getAdapter().getItemCount());
        click(specRow(screen, 0).findViewById(R.id.deleteBntStyle));
        // Deleting the only row leaves the list empty, and no spec was ever saved to the goods.
        assertEquals(0, screen.sizeLayout.getAdapter().getItemCount());
        assertTrue(hoodie.specs.isEmpty());
    }

    @Test
    public void specPriceTypedOverTheOldOneReplacesIt() {
        PlatformState.Store store = loggedInStore();
        GoodsRoutes.Goods hoodie = goods().addGoods(store.id, "卫衣", picture());
        ARouter.getInstance().build("/goto/add/goods/size/act").withString("goodsId", hoodie.id)
                .withString("sizeStr1", "颜色").withString("sps1", "2").navigation();
        AddGoodsSizeActivity screen = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView price = specRow(screen, 0).findViewById(R.id.amount_input);
        typeFocused(price, "1.5");
        // the keyboard replaces the selected old price with the new one
        ((Editable) price.getText()).replace(0, price.length(), "2.5");
        assertEquals("2.5", price.getText().toString());
    }

    @Test
    public void timerWantsItsTimesAndShowsTheRefusal() {
        PlatformState.Store store = loggedInStore();
        PromotionRoutes.Activity sale = activity(item(store, "可乐", "-1", "3", 20), 1, "可乐特卖", 3);
        Item1Fragment tab = goodsTab();
        // The activity is created in state 3 and looked up under shelf tab 3; the later test pairs
        // state 1 with tab 1 the same way.
        GoodsStateFragment audited = shelfTab(tab, 3);
        waitFor("the row", () -> texts(audited.recyclerView).contains("可乐特卖"));
        click(row(audited.recyclerView, "可乐特卖").findViewById(R.id.tv_set_time));
        SelectTimerActivity timer = startForResult(tab.getActivity(), SelectTimerActivity.class);
        // Confirming checks start time first, then end time, each with its own toast.
        click(timer.confirmBtn);
        assertEquals("请选择活动开始时间", latestToast());
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Start two years ahead and end one year ahead put the end before the start, which the
        // platform refuses, so the screen stays open.
        pickYear(timer.startTimeLayout, year + 2);
        click(timer.confirmBtn);
        assertEquals("请选择活动结束时间", latestToast());
        pickYear(timer.endTimeLayout, year + 1);
        click(timer.confirmBtn);
        waitFor("the refusal", () -> "结束时间必须晚于开始时间和当前时间".equals(latestToast()));
        assertFalse(timer.isFinishing());
        // without an end time
        click(timer.unsetTimeBtn);
        assertEquals(View.INVISIBLE, timer.endTimeLayout.getVisibility());
        click(timer.confirmBtn);
        waitFor("the result", timer::isFinishing);
        assertEquals(timer.time1Text.getText().toString(), sale.startTime);
        // The saved start time matches the one shown, and the end time is stored as an empty
        // string.
        assertEquals("", sale.endTime);
    }

    @Test
    public void inlineStockEditorOfAnActivityOnTheShelf() {
        PlatformState.Store store = loggedInStore();
        PromotionRoutes.Activity sale = activity(item(store, "可乐", "-1", "3", 20), 1, "可乐特卖", 1);
        Item1Fragment tab = goodsTab();
        GoodsStateFragment onShelf = shelfTab(tab, 1);
        waitFor("the row", () -> texts(onShelf.recyclerView).contains("可乐特卖"));
        click(row(onShelf.recyclerView, "可乐特卖"));
        GoodsDetailActivity detail = follow(tab.getActivity(), GoodsDetailActivity.class);
        // The detail screen shows the stock of 20 given when the item was created.
        waitFor("the stock", () -> "库存：20".equals(detail.goodsPriceSku.getText().toString()));
        assertEquals(View.VISIBLE, detail.skuDefLayout.getVisibility());
        click(detail.goodsPriceUpdate);
        assertEquals(View.VISIBLE, detail.skuUpdateLayout.getVisibility());
        // Confirming without typing closes the editor and sends nothing.
        click(detail.goodsPriceConfirm);
        assertEquals(View.GONE, detail.skuUpdateLayout.getVisibility());
        click(detail.goodsPriceUpdate);
        type(detail.goodsPriceSkuEdit, "15");
        click(detail.goodsPriceConfirm);
        waitFor("the new stock", () -> "库存：15".equals(detail.goodsPriceSku.getText().toString()));
        // The typed 15 reaches both the label and the activity's first row on the platform.
        assertEquals(15, sale.rows.get(0).stock);
    }

    @Test
    public void emptyListsSayWhyAndOfferTheWayOn() {
        loggedInStore();
        icons();
        Item1Fragment tab = goodsTab();
        // A store with no goods shows a zero count and an empty-list row that offers adding goods.
        assertEquals("0件商品", tab.presenter.goodsSizeText.getText().toString());
        assertTrue(texts(tab.recyclerView).containsAll(Arrays.asList("还没有商品哦", "去添加商品")));
        click(row((RecyclerView) tab.presenter.materView.findViewById(R.id.recycler_view2), "拼团"));
        ChoosePlatformActivity picker = follow(tab.getActivity(), ChoosePlatformActivity.class);
        waitFor("the empty list", () -> texts(picker.recyclerView).contains("没有找到商品"));
        // The picker's empty view links to the add screen.
        click(picker.recyclerView.findViewById(R.id.empty_jump));
        follow(picker, GoodsAddActivity.class);
        GoodsStateFragment onShelf = shelfTab(tab, 1);
        waitFor("no activity", () -> texts(onShelf.recyclerView).contains("暂无商品"));
    }
}
