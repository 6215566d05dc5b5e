package com.elnelia.merchant_platform.core.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.core.store.StoreDetailActivity;
import com.elnelia.merchant_platform.core.store.fg.StoreGoodsFragment;
import com.elnelia.merchant_platform.testing.AppTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.platform.PlatformState;
import stub.platform.StoreRoutes;

public class StoreJobsTest extends AppTest {

    static MyFragment myTab(PlatformState.Store store) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = start(MainActivity.class);
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_my);
        MyFragment my = (MyFragment) main.presenter.fragments.get(4);
        waitFor("store name", () -> store.sname.equals(my.userNameText.getText().toString()));
        return my;
    }

    @Test
    public void storePageListsItsActivitiesByTabAndSavesItsCode() {
        PlatformState.Store store = loggedInStore();
        state.area(StoreRoutes.State.class).addFans(store.id, 12);
        StoreRoutes.ActivitySource promotions = state.area(StoreRoutes.ActivitySource.class);
        List<Integer> asked = new ArrayList<>();
        state.putArea(StoreRoutes.ActivitySource.class, (storeId, spName, tab) -> {
            asked.add(tab);
            List<JsonObject> rows = new ArrayList<>();
            if (storeId.equals(store.id)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", "1");
                row.addProperty("sp_name", "拼团活动" + tab);
                row.addProperty("stId", 4);
                row.addProperty("faqiCount", "3");
                row.addProperty("wide", 300);
                row.addProperty("high", 400);
                rows.add(row);
            }
            return rows;
        });
        try {
            MyFragment my = myTab(store);
            click(my.storeMainText);
            StoreDetailActivity page = follow(my.getActivity(), StoreDetailActivity.class);
            waitFor("store header", () -> store.sname.equals(page.storeName.getText().toString()));
            assertEquals("12粉丝", page.storeFans.getText().toString());
            for (String tab : new String[]{"综合", "人气", "销量", "新品"}) {
                assertNotNull(tab, withText(page.magicIndicator, tab));
            }
            StoreGoodsFragment first = (StoreGoodsFragment) page.presenter.fragments.get(0);
            waitFor("first tab's row", () -> first.presenter.adapter.getData().size() == 1);
            View cell = first.recyclerView.getLayoutManager().findViewByPosition(0);
            assertEquals("拼团活动1", ((TextView) cell.findViewById(R.id.goods_name)).getText().toString());
            assertEquals("活动类型：拼团", ((TextView) cell.findViewById(R.id.type)).getText().toString());
            assertEquals("发起数：3", ((TextView) cell.findViewById(R.id.goods_num)).getText().toString());
            click(withText(page.magicIndicator, "销量"));
            assertEquals(2, page.viewPager.getCurrentItem());
            waitFor("the sales tab's request", () -> asked.contains(3));

            click(page.scodeBtn);
            waitFor("code dialog", () -> page.presenter.dialog != null && page.presenter.dialog.dialog.isShowing());
            click(page.presenter.dialog.viewHolder.textBtn);
            waitFor("saved", () -> "保存成功".equals(latestToast()));
            assertFalse(page.presenter.dialog.dialog.isShowing());
        } finally {
            state.putArea(StoreRoutes.ActivitySource.class, promotions);
        }
    }

    /** The view under root that shows the text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
