/*
 * Covers the consignment flows: finding partners online and by area, applying to consign an
 * audited activity with a partner, the consignment list with its search, setting the commission on
 * an activity, and the partner search and shelved-activity picker reached by route. A @Before
 * method seeds the partners into the shared promotion state once and keeps the online partner in a
 * static field. audited builds a goods item with an activity already audited. The helpers open the
 * partner finder, fetch its pages, walk the area picker level by level, and find a row by its text
 * among the rows laid out.
 */
package com.elnelia.merchant_platform.core.findConduct;

import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.choose;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.goods;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.goodsTab;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.pickGoods;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.success;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.tapIcon;
import static com.elnelia.merchant_platform.core.act.PromotionJobsTest.typeInRow;
import static com.elnelia.merchant_platform.core.goods.GoodsScreens.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.act.conduct.ConductActivity;
import com.elnelia.merchant_platform.core.findConduct.create.FindConductCreateActivity;
import com.elnelia.merchant_platform.core.findConduct.fg.FindConductItemFragment;
import com.elnelia.merchant_platform.core.findConduct.goodsList.GoodsListActivity;
import com.elnelia.merchant_platform.core.findConduct.search.ConductSearchActivity;
import com.elnelia.merchant_platform.core.goods.fg.item1.Item1Fragment;
import com.elnelia.merchant_platform.core.inConduct.ConductListActivity;
import com.elnelia.merchant_platform.testing.AppTest;

import org.junit.Before;
import org.junit.Test;

import stub.platform.GoodsRoutes;
import stub.platform.PromotionRoutes;

/** Consignment: partners, applying, the consignment lists and the commission screen. */
public class ConsignmentJobsTest extends AppTest {
    /**
     * Static, so the seeded online partner outlives a single test. Its uid is later checked
     * against an activity's partners.
     */
    static PromotionRoutes.Partner online;

    @Before
    public void partners() {
        // The class lock and the null check let only the first test add the partners. Later tests
        // rely on those partners still being in the promotion state.
        synchronized (ConsignmentJobsTest.class) {
            if (online == null) {
                PromotionRoutes.State promotions = state.area(PromotionRoutes.State.class);
                // One online partner has no area code and level 3, and two partners have area
                // codes. The ten extra shops share the Nanshan code, which gives that area 11
                // partners. The city list therefore needs a second page of 10.
                online = promotions.addPartner("网购达人", "a.png", null, "全网代售", 3, true);
                promotions.addPartner("西湖小铺", "b.png", "330106001", "西湖边的小店", 2, false);
                promotions.addPartner("南山便利", "c.png", "440305001", "社区便利店", 1, false);
                for (int i = 1; i <= 10; i++) {
                    promotions.addPartner("南山小店" + i, "c.png", "440305001", "社区小店", 1, false);
                }
            }
        }
    }

    /** A logged-in store's goods item with an activity the platform has audited. */
    static PromotionRoutes.Activity audited(String name, String title) {
        // The item has a single spec (a name, a price of 80.00 and a stock of 12), so the activity
        // built on it has one row.
        GoodsRoutes.Goods item = goods(name, new String[]{"标准", "80.00", "12"});
        PromotionRoutes.State promotions = state.area(PromotionRoutes.State.class);
        // An activity of type 1 is created on the item and approved at once, so it counts as
        // audited.
        PromotionRoutes.Activity activity = promotions.addActivity(item.id, 1, title);
        promotions.auditActivity(activity.id, true);
        return activity;
    }

    static FindConductActivity findPartners(Item1Fragment tab) {
        // The partner finder is the icon at index 2 of the tab's first icon row.
        tapIcon(tab, R.id.recycler_view1, 2);
        return follow(tab.getActivity(), FindConductActivity.class);
    }

    static FindConductItemFragment page(FindConductActivity find, int index) {
        // The finder's pages are indexed in tab order, 0 for the online partners and 1 for the
        // partners by area.
        return (FindConductItemFragment) find.presenter.fragments.get(index);
    }

    @Test
    public void findPartnersOnlineAndByCity() {
        // The online page lists only the partner without an area and shows its level as text. The
        // second tab's title comes from presenter.list, and picking a district renames it.
        audited("茶叶", "春茶");
        FindConductActivity find = findPartners(goodsTab());
        assertEquals("找代售", find.titleNameText.getText().toString());
        FindConductItemFragment hot = page(find, 0);
        waitFor("online partners", () -> texts(hot.recyclerView).contains("网购达人"));
        assertFalse(texts(hot.recyclerView).contains("西湖小铺"));
        assertTrue(texts(hot.recyclerView).contains("三级"));
        android.view.View cityTab = withText(find.magicIndicator, find.presenter.list.get(1));
        click(cityTab);
        assertEquals(1, find.viewPager.getCurrentItem());
        FindConductItemFragment city = page(find, 1);
        waitFor("partners in a city", () -> texts(city.recyclerView).contains("南山便利"));
        assertTrue(texts(city.recyclerView).contains("西湖小铺"));
        // Loading more on the area page must pass 10 rows, because the area has more partners than
        // one page holds.
        city.presenter.adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor("the second page", () -> city.presenter.adapter.getData().size() > 10);
        click(cityTab);
        // Picking Xihe district narrows the list to the one partner in code 330106001. Binjiang
        // has none, so the empty text appears.
        pickArea(find, "浙江省", "杭州市", "西湖区");
        waitFor("the West Lake partner only", () -> !texts(city.recyclerView).contains("南山便利"));
        assertTrue(texts(city.recyclerView).contains("西湖小铺"));
        assertEquals("西湖区", find.presenter.list.get(1));
        click(cityTab);
        pickArea(find, "浙江省", "杭州市", "滨江区");
        waitFor("no partner there", () -> texts(city.recyclerView).contains("暂无代售信息"));
    }

    /** The row of the list that shows the text. */
    static android.view.View rowWith(RecyclerView list, String text) {
        // The row call comes before the scan and its return is unused. Only children attached to
        // the RecyclerView are scanned, so a row that is not laid out yields null.
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the named rows of the area picker's levels, each loaded from the stand-in. */
    static void pickArea(FindConductActivity find, String... names) {
        // Level i of the picker is the i-th view of its pager adapter. Each name is awaited
        // because a level fills only after the previous level has been tapped.
        for (int i = 0; i < names.length; i++) {
            RecyclerView level = (RecyclerView) find.presenter.cityPickerView.pagerAdapter.views.get(i);
            String name = names[i];
            waitFor(name, () -> rowNamed(level, name) != null);
            click(rowNamed(level, name));
        }
    }

    static android.view.View rowNamed(RecyclerView level, String name) {
        row(level, 0);
        for (int i = 0; i < level.getChildCount(); i++) {
            TextView text = level.getChildAt(i).findViewById(R.id.tv_name);
            // contentEquals compares against the CharSequence from getText without building a
            // String. Rows without a tv_name view are skipped.
            if (text != null && name.contentEquals(text.getText())) {
                return level.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void applyToConsignWithAPartnerAndSeeItInTheList() {
        PromotionRoutes.Activity activity = audited("月饼", "中秋月饼");
        Item1Fragment tab = goodsTab();
        FindConductActivity find = findPartners(tab);
        FindConductItemFragment hot = page(find, 0);
        waitFor("online partners", () -> texts(hot.recyclerView).contains("网购达人"));
        click(rowWith(hot.recyclerView, "网购达人").findViewById(R.id.tvRule));
        FindConductCreateActivity apply = follow(find, FindConductCreateActivity.class);
        assertEquals("网购达人", apply.conductUserNameText.getText().toString());
        assertEquals("网购代售", apply.conductMethodText.getText().toString());
        click(apply.addGoodsBtn);
        pickGoods(apply, "中秋月饼");
        waitFor("the activity's specs", () -> apply.presenter.adapter.getData().size() == 1);
        assertEquals("中秋月饼", apply.goodsName.getText().toString());
        click(apply.rightBtn);
        assertEquals("请完善信息", latestToast());
        click(apply.findViewById(R.id.scaleRadioBtn2));
        typeInRow(row(apply.sizeRecyclerView, 0).findViewById(R.id.price_edit), "8");
        click(apply.rightBtn);
        success(tab, apply, "", false);
        // After the success screen the activity is on sale, lists the online partner's uid and
        // carries the split. It then appears in the consignment list opened from icon 4.
        assertTrue(activity.whetherSell);
        assertTrue(activity.partners.contains(online.uid));
        assertEquals(1, activity.divideType);
        assertEquals("8", activity.rows.get(0).commission.toPlainString());
        tapIcon(tab, R.id.recycler_view1, 4);
        ConductListActivity list = follow(mainScreen.get(), ConductListActivity.class);
        waitFor("the consignment", () -> texts(list.recyclerView).contains("中秋月饼"));
    }

    @Test
    public void consignmentListSearchesAndLeadsToPartners() {
        PromotionRoutes.Activity activity = audited("枸杞", "宁夏枸杞");
        // The flag is set while holding the state object's monitor, the same lock other code can
        // take on state.
        synchronized (state) {
            activity.whetherSell = true;
        }
        Item1Fragment tab = goodsTab();
        tapIcon(tab, R.id.recycler_view1, 4);
        ConductListActivity list = follow(tab.getActivity(), ConductListActivity.class);
        assertEquals("代售中", list.titleNameText.getText().toString());
        waitFor("the consignment", () -> texts(list.recyclerView).contains("宁夏枸杞"));
        // A search with no match shows the empty text, and searching the activity's name brings
        // the row back.
        type(list.searchEdit, "红枣");
        waitFor("nothing found", () -> texts(list.recyclerView).contains("还没有代售的商品"));
        type(list.searchEdit, "枸杞");
        waitFor("the consignment again", () -> texts(list.recyclerView).contains("宁夏枸杞"));
        // The row's minus_img button opens the partner finder with the activity id as the spId
        // extra.
        click(row(list.recyclerView, 0).findViewById(R.id.minus_img));
        FindConductActivity find = follow(list, FindConductActivity.class);
        assertEquals(activity.id, find.getIntent().getStringExtra("spId"));
    }

    @Test
    public void consignmentListShowsSalesAndPartnersApart() {
        // Five consignment sales and one partner are seeded, so the row shows them as two separate
        // texts: total sales 5 and a count of 1.
        PromotionRoutes.Activity activity = audited("红枣", "和田红枣");
        synchronized (state) {
            activity.whetherSell = true;
            activity.partners.add(online.uid);
            activity.consignmentSales = 5;
        }
        Item1Fragment tab = goodsTab();
        tapIcon(tab, R.id.recycler_view1, 4);
        ConductListActivity list = follow(tab.getActivity(), ConductListActivity.class);
        waitFor("the consignment", () -> texts(list.recyclerView).contains("和田红枣"));
        assertTrue(texts(list.recyclerView).contains("代售总销量：5"));
        assertTrue(texts(list.recyclerView).contains("代售次数：1"));
    }

    @Test
    public void setTheConsignmentCommissionOfAnAuditedActivity() {
        PromotionRoutes.Activity activity = audited("围巾", "羊绒围巾");
        Item1Fragment tab = goodsTab();
        tapIcon(tab, R.id.recycler_view1, 3);
        ConductActivity conduct = choose(tab, "羊绒围巾", ConductActivity.class);
        waitFor("the activity's specs", () -> conduct.presenter.adapter.getData().size() == 1);
        assertEquals("羊绒围巾", conduct.goodsName.getText().toString());
        click(conduct.findViewById(R.id.commission_charge));
        typeInRow(row(conduct.sizeRecyclerView, 0).findViewById(R.id.price_edit), "10");
        click(conduct.rightBtn);
        success(tab, conduct, "", false);
        assertTrue(activity.whetherSell);
        assertEquals(2, activity.divideType);
        assertEquals("10", activity.rows.get(0).commission.toPlainString());
    }

    @Test
    public void searchPartnersByItsRoute() {
        goods("枣", new String[]{"500g", "30.00", "9"});
        goodsTab();
        ARouter.getInstance().build("/goto/conduct/search/detail/act").navigation();
        ConductSearchActivity search = follow(mainScreen.get(), ConductSearchActivity.class);
        // Searching with an empty box leaves the list empty. "小" matches the West Lake shop and
        // the ten numbered shops, 11 partners in all, so loading more goes past 10. A new search
        // starts again from a first page of exactly 10.
        click(search.searchBtn);
        assertEquals(0, search.presenter.adapter.getData().size());
        type(search.searEdit, "小");
        click(search.searchBtn);
        waitFor("partners", () -> texts(search.recyclerView).contains("西湖小铺"));
        search.presenter.adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor("the second page", () -> search.presenter.adapter.getData().size() > 10);
        click(search.searchBtn);
        waitFor("the first page again", () -> search.presenter.adapter.getData().size() == 10);
        click(search.backBtn);
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchPartnersByTheTypedName() {
        goods("杏", new String[]{"500g", "20.00", "9"});
        goodsTab();
        ARouter.getInstance().build("/goto/conduct/search/detail/act").navigation();
        ConductSearchActivity search = follow(mainScreen.get(), ConductSearchActivity.class);
        // "西湖" matches a single partner, so the list holds exactly one row.
        type(search.searEdit, "西湖");
        click(search.searchBtn);
        waitFor("partners", () -> texts(search.recyclerView).contains("西湖小铺"));
        assertEquals(1, search.presenter.adapter.getData().size());
    }

    @Test
    public void pickListOfShelvedActivitiesByItsRoute() {
        PromotionRoutes.Activity activity = audited("蜂蜜", "槐花蜂蜜");
        synchronized (state) {
            // State 1 puts the audited activity on the shelf, and only then does the picker opened
            // by the route list it. Tapping its row closes the picker.
            activity.state = 1;
        }
        goodsTab();
        ARouter.getInstance().build("/goto/goods/list/act").navigation();
        GoodsListActivity list = follow(mainScreen.get(), GoodsListActivity.class);
        waitFor("the shelved activity", () -> texts(list.recyclerView).contains("槐花蜂蜜"));
        click(row(list.recyclerView, 0).findViewById(R.id.ift_goods_layout));
        assertTrue(list.isFinishing());
    }
}
