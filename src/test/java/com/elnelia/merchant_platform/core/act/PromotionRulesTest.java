/*
 * Each test opens a promotion screen with the helpers shared from PromotionJobsTest and taps its
 * confirm button at several stages of incomplete or out-of-range input, using refused to wait for
 * the expected toast. It then reads the promotion area of the shared route state to check that
 * nothing was stored, or that only the expected change was. Spec rows arrive through the
 * presenter's adapter, so every test waits for that adapter to hold its rows before it touches any
 * row view.
 */
package com.elnelia.merchant_platform.core.act;

import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.choose;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.fillRow;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.goods;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.goodsTab;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.launch;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.leave;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.pick;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.pickGoods;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.postage;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.tapIcon;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.typeInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.act.conduct.ConductActivity;
import com.elnelia.merchant_platform.core.act.groupBuy.GroupBuyActivity;
import com.elnelia.merchant_platform.core.act.haggle.HaggleActivity;
import com.elnelia.merchant_platform.core.act.singleBuy.SingleBuyActivity;
import com.elnelia.merchant_platform.core.goods.fg.item1.Item1Fragment;
import com.elnelia.merchant_platform.core.postageSet.ActPostageActivity;
import com.elnelia.merchant_platform.testing.AppTest;
import com.elnelia.merchant_platform.widget.dialog.PostageSettingDialog;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.platform.GoodsRoutes;
import stub.platform.PromotionRoutes;

/** The checks of the launch and commission screens, and the stand-in's refusals they show. */
public class PromotionRulesTest extends AppTest {

    /** Taps the button and expects the toast. */
    static void refused(View button, String message) {
        // Clearing old toasts first means a toast with the same text from an earlier tap cannot
        // satisfy the wait before this click has shown its own.
        ShadowToast.reset();
        click(button);
        waitFor(message, () -> message.equals(latestToast()));
    }

    /**
     * Tests read stored activities and postage templates from this area, by store id, to see what
     * a screen actually sent.
     */
    static PromotionRoutes.State promotions() {
        return state.area(PromotionRoutes.State.class);
    }

    @Test
    public void anIncompleteBargainIsNotSent() {
        GoodsRoutes.Goods item = goods("台灯", new String[]{"白", "120.00", "9"});
        // Icon index 2 of the goods tab is expected to open the bargain screen for the goods named
        // 台灯.
        HaggleActivity screen = launch(goodsTab(), 2, "台灯", HaggleActivity.class);
        waitFor("spec rows", () -> screen.presenter.adapter.getData().size() == 1);
        // With every field empty, the very first tap is already refused.
        refused(screen.rightBtn, "请完善信息");
        type(screen.actNameEdit, "砍台灯");
        type(screen.storeHaggleNumEdit, "5");
        type(screen.userHaggleNumEdit, "1");
        type(screen.storeHaggleDayEdit, "2");
        click(screen.detailRuleBtn);
        // pick(1) takes the second option of the list that the previous button opened.
        pick(1);
        click(screen.detailAreaBtn);
        pick(1);
        click(screen.actareaRadioBtn1);
        click(screen.userRadioBtn1);
        // All header fields are now filled, but no spec row is ticked, so the tap is still
        // refused.
        refused(screen.rightBtn, "请完善信息");
        click(row(screen.sizeRecyclerView, 0).findViewById(R.id.size_select_check));
        // The row is ticked but has no price yet, so the tap is refused again.
        refused(screen.rightBtn, "请完善信息");
        typeInRow(row(screen.sizeRecyclerView, 0).findViewById(R.id.single_goods_price_edit), "99");
        // Clearing the name after the price is entered shows that the name alone still blocks the
        // publish.
        type(screen.actNameEdit, "");
        refused(screen.rightBtn, "请完善信息");
        // None of the refused taps reached the route state.
        assertTrue(promotions().activities(item.storeId).isEmpty());
        type(screen.actNameEdit, "砍台灯");
        click(screen.rightBtn);
        waitFor("the publish", screen::isFinishing);
        // Exactly one publish got through, and the stored activity carries knife 1.
        assertEquals(1, promotions().activities(item.storeId).get(0).knife);
    }

    @Test
    public void refusalsOfPostageAndGroupBuyShowAndKeepTheScreen() {
        GoodsRoutes.Goods item = goods("茶具", new String[]{"一套", "260.00", "30"});
        Item1Fragment tab = goodsTab();
        GroupBuyActivity screen = launch(tab, 3, "茶具", GroupBuyActivity.class);
        waitFor("spec rows", () -> screen.presenter.adapter.getData().size() == 1);
        click(screen.detailAreaBtn);
        pick(0);
        ActivityController<ActPostageActivity> controller = postage(screen, screen.actPostageView);
        // Tapping text_1 on the first template row opens the postage dialog that the presenter
        // holds.
        click(row(controller.get().recyclerView, 0).findViewById(R.id.text_1));
        PostageSettingDialog dialog = controller.get().presenter.postageSettingDialog;
        type(dialog.viewHolder.valueEdit1, "8");
        // The first character is replaced in the Editable in place, so the field ends as "5"
        // rather than "8".
        dialog.viewHolder.valueEdit1.getText().replace(0, 1, "5");
        assertEquals("5", dialog.viewHolder.valueEdit1.getText().toString());
        refused(dialog.viewHolder.saveBtn, "包邮模板不能设置运费");
        // After the refusal, the dialog stays open and the stored template keeps its default price
        // of "0.00".
        assertTrue(dialog.dialog.isShowing());
        assertEquals("0.00", promotions().postage(item.storeId).get(0).defaultPrice);
        leave(controller);
        // The row asks for 40 units of activity stock, but the goods hold only 30, which triggers
        // the stock refusal below.
        fillRow(screen.sizeRecyclerView, 0, R.id.selectTextView, "199", "40");
        type(screen.actNameEdit, "两人团");
        type(screen.storeHaggleNumEdit, "1");
        type(screen.storeHaggleDayEdit, "1");
        click(screen.userRadioBtn1);
        refused(screen.rightBtn, "活动库存不能超过商品库存");
        // Lowering the stock to 20, which is within 30, gets past the stock check, and the tap
        // then stops at the group-size rule.
        typeInRow(row(screen.sizeRecyclerView, 0).findViewById(R.id.goods_inventory_edit), "20");
        refused(screen.rightBtn, "成团人数至少为2人");
        assertFalse(screen.isFinishing());
        assertTrue(promotions().activities(item.storeId).isEmpty());
    }

    @Test
    public void aLaunchScreenWhoseSpecsFailToLoadStillTakesInput() {
        GoodsRoutes.Goods item = goods("水壶", new String[]{"1L", "35.00", "6"});
        Item1Fragment tab = goodsTab();
        tapIcon(tab, R.id.recycler_view2, 0);
        pickGoods(tab.getActivity(), "水壶");
        // The goods become a draft after being picked but before the screen loads its specs, so
        // that load is refused with the draft toast.
        item.draft = true;
        SingleBuyActivity screen = follow(tab.getActivity(), SingleBuyActivity.class);
        waitFor("the refusal", () -> "草稿商品不能发布活动".equals(latestToast()));
        type(screen.actNameEdit, "水壶特卖");
        // The screen still takes typing, but its confirm button is not left selected.
        assertFalse(screen.rightBtn.isSelected());
    }

    @Test
    public void consignmentCommissionMustBeSetAndInRange() {
        GoodsRoutes.Goods item = goods("手套", new String[]{"M", "80.00", "12"});
        PromotionRoutes.Activity activity = promotions().addActivity(item.id, 1, "冬季手套");
        // Approving the activity lets it be chosen from the list that icon 3 of recycler_view1
        // opens.
        promotions().auditActivity(activity.id, true);
        Item1Fragment tab = goodsTab();
        tapIcon(tab, R.id.recycler_view1, 3);
        ConductActivity conduct = choose(tab, "冬季手套", ConductActivity.class);
        waitFor("the activity's specs", () -> conduct.presenter.adapter.getData().size() == 1);
        refused(conduct.rightBtn, "请完善信息");
        // In the commission_charge mode the value 150 is read as a percentage, and anything above
        // 100% is refused.
        click(conduct.findViewById(R.id.commission_charge));
        typeInRow(row(conduct.sizeRecyclerView, 0).findViewById(R.id.price_edit), "150");
        refused(conduct.rightBtn, "佣金比例不能超过100%");
        // In the agent_charge mode the value is a fixed amount, and 90 is above the item's only
        // spec price of 80.00, so it is refused as over the activity price.
        click(conduct.findViewById(R.id.agent_charge));
        typeInRow(row(conduct.sizeRecyclerView, 0).findViewById(R.id.price_edit), "90");
        refused(conduct.rightBtn, "佣金不能超过活动价");
        assertFalse(conduct.isFinishing());
        // Neither refusal marked the activity as on sale.
        assertFalse(activity.whetherSell);
    }

    @Test
    public void aLiveActivityReopensLockedAndTakesNewRows() {
        GoodsRoutes.Goods item = goods("保鲜盒", new String[]{"小号", "20.00", "40"}, new String[]{"大号", "30.00", "40"});
        PromotionRoutes.Activity activity = promotions().addActivity(item.id, 1, "保鲜盒特卖");
        // Dropping the second row leaves the live activity covering only the 小号 spec, while the
        // goods still have two specs.
        activity.rows.remove(1);
        Item1Fragment tab = goodsTab();
        SingleBuyActivity screen = launch(tab, 0, "保鲜盒", SingleBuyActivity.class);
        // The screen lists both specs: the row already in the activity, and the 大号 spec, which is
        // not in it yet.
        waitFor("spec rows", () -> screen.presenter.adapter.getData().size() == 2);
        assertEquals("保鲜盒特卖", screen.actNameEdit.getText().toString());
        assertFalse(screen.actNameEdit.isEnabled());
        assertFalse(screen.detailAreaBtn.isEnabled());
        assertEquals(View.VISIBLE, screen.failEnableView.getVisibility());
        // The row the activity already covers shows signs_view, which marks it as locked.
        assertEquals(View.VISIBLE, row(screen.sizeRecyclerView, 0).findViewById(R.id.signs_view).getVisibility());
        // Only the new second row is filled in, with price 25 and stock 10.
        fillRow(screen.sizeRecyclerView, 1, R.id.deleteBtn, "25", "10");
        click(screen.rightBtn);
        PromotionJobsTest.success(tab, screen, "保鲜盒特卖", false);
        // Saving added to the existing activity rather than creating a second one, so the count
        // stays 1, its rows grow to 2 and the new row is priced 25.
        assertEquals(1, promotions().activities(item.storeId).size());
        assertEquals(2, activity.rows.size());
        assertEquals("25", activity.rows.get(1).price.toPlainString());
        assertEquals(2, activity.state);
    }
}
