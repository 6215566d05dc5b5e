package com.elnelia.merchant_platform.core.goods.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.core.adapter.MyViewPagerAdapter;
import com.elnelia.merchant_platform.core.goods.order.online.detail.OrderDetailActivity;
import com.elnelia.merchant_platform.core.my.MyFragment;
import com.elnelia.merchant_platform.testing.AppTest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stub.platform.OrderRoutes;
import stub.platform.PlatformState;

/** What the order tests share: orders the buyers place, and the screens a test opens (closed after it). */
public abstract class OrderScreens extends AppTest {
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** The screens a test opened close as the user leaves them, so their bus subscribers go with them. */
    @After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
    }

    static OrderRoutes.State orders() {
        return state.area(OrderRoutes.State.class);
    }

    static OrderRoutes.Order unpaid(PlatformState.Store store, String goods) {
        return orders().placeOnlineOrder(store.id, "小王", null, "王五", "13912345678", "北京市东城区景山街道1号", "5",
                new OrderRoutes.Item(goods, "M/红色", "10", 2, null));
    }

    static OrderRoutes.Order paid(PlatformState.Store store, String goods) {
        OrderRoutes.Order order = unpaid(store, goods);
        orders().payOrder(order.id);
        return order;
    }

    /** A paid order that the store has shipped (the store's own step). */
    static OrderRoutes.Order shipped(PlatformState.Store store, String goods) {
        OrderRoutes.Order order = paid(store, goods);
        synchronized (state) {
            order.state = OrderRoutes.SHIPPED;
            order.courierName = "顺丰速运";
            order.courierCode = "SF1234567890";
            order.sendTime = PlatformState.now();
        }
        return order;
    }

    static OrderRoutes.Order city(PlatformState.Store store, String goods) {
        return orders().placeCityOrder(store.id, "小李", null, "13700000001", OrderRoutes.SELF_PICKUP, "少冰",
                new OrderRoutes.Item(goods, "大杯", "12", 1, null));
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The controller of a screen this test opened, or null. */
    private ActivityController<? extends Activity> controller(Activity screen) {
        for (ActivityController<? extends Activity> c : screens) {
            if (c.get() == screen) {
                return c;
            }
        }
        return null;
    }

    /** The user leaves the screen (back): it is destroyed. */
    void close(Activity screen) {
        ActivityController<? extends Activity> c = controller(screen);
        if (c != null) {
            screens.remove(c.pause().stop().destroy());
        }
    }

    /** A screen opened over this one covers it until {@code over} has run (see AppTest.covered). */
    void covered(Activity screen, Runnable over) {
        covered(controller(screen), over);
    }

    <T extends Activity> T open(Class<T> type, String orderId) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("orderId", orderId));
    }

    /** The screen the app started next (ARouter starts them from the Application). */
    <T extends Activity> T next(Class<T> type) {
        Intent[] next = new Intent[1];
        waitFor("a start of " + type.getSimpleName(),
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return open(type, next[0]);
    }

    /** The main screen's My tab; the store has logged in. */
    MyFragment myTab(PlatformState.Store store) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_my);
        MyFragment my = (MyFragment) main.presenter.fragments.get(4);
        waitFor("store name", () -> store.sname.equals(my.userNameText.getText().toString()));
        return my;
    }

    OrderActivity orderManagement() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        return open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(ViewPager pager, int position) {
        return (T) ((MyViewPagerAdapter) pager.getAdapter()).getItem(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Row {@code position} of a list whose adapter has a header, once it shows. */
    static View orderRow(RecyclerView list, int position) {
        waitFor("row " + position, () -> row(list, position + 1) != null);
        return row(list, position + 1);
    }

    static OrderDetailActivity shown(OrderDetailActivity detail, OrderRoutes.Order order) {
        waitFor("the order's detail", () -> ("订单编号：" + order.code).equals(detail.orderText1.getText().toString()));
        return detail;
    }
}
