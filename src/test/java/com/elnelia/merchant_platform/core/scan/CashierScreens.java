package com.elnelia.merchant_platform.core.scan;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.core.scan.create.ScanCreateOrderActivity;
import com.elnelia.merchant_platform.testing.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;

import stub.platform.CashierRoutes;
import stub.platform.GoodsRoutes;
import stub.platform.PlatformState;
import stub.platform.WalletRoutes;

/** The cashier tests' common ground: the main screen's scan tab, its rows and dialogs, the stand-in's state. */
abstract class CashierScreens extends AppTest {
    static final String WATER = "6901234567892";
    static final String BREAD = "6901234567809";

    ActivityController<MainActivity> mainController;
    MainActivity main;

    /** The main screen of a logged-in store, on its scan tab. */
    ScanFragment scanTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_scan);
        ScanFragment scan = (ScanFragment) main.presenter.fragments.get(2);
        waitFor("the scan tab", () -> scan.isVisible() && scan.zxingview.isSpotting());
        return scan;
    }

    /** The user comes back to the main screen from one that it started. */
    void backToMain() {
        mainController.pause().stop().restart().resume();
        ShadowLooper.idleMainLooper();
    }

    /** Scans the code on the scan tab and follows to the counter order it opens. */
    ScanCreateOrderActivity scanGoods(ScanFragment scan, String code) {
        scan.zxingview.onScanResult(code);
        ScanCreateOrderActivity order = follow(main, ScanCreateOrderActivity.class);
        waitFor("the cart", () -> order.goodsRecyclerView.getAdapter().getItemCount() > 0);
        return order;
    }

    static GoodsRoutes.Goods goods(PlatformState.Store store, String name, String code, String price, int stock) {
        GoodsRoutes.Goods item = state.area(GoodsRoutes.State.class).addGoods(store.id, name, "g.png",
                new String[]{"500ml", price, String.valueOf(stock)});
        item.code = code;
        return item;
    }

    /** The button of the showing dialog that has one (loading dialogs come and go over it). */
    static View dialogButton(int id) {
        View[] button = new View[1];
        waitFor("a dialog's button", () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(id) != null)
                .peek(d -> button[0] = d.findViewById(id)).count() > 0);
        return button[0];
    }

    /** Confirms the app's CustomDialog that is showing. */
    static void confirm() {
        click(dialogButton(R.id.confirm));
    }

    static BigDecimal balance(PlatformState.Store store) {
        return state.area(WalletRoutes.State.class).balance(store.id);
    }

    static CashierRoutes.State cashier() {
        return state.area(CashierRoutes.State.class);
    }
}
