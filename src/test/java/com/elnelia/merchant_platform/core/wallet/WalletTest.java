package com.elnelia.merchant_platform.core.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.testing.AppTest;
import com.elnelia.merchant_platform.widget.wp.WheelView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stub.platform.PlatformState;
import stub.platform.StoreRoutes;
import stub.platform.WalletRoutes;

/** The wallet tests' ground: a logged-in store, its wallet in the stand-in, and the screens' pickers and dialogs. */
@Config(qualifiers = "w400dp-h3000dp") // a tall screen, on which the lists lay out all their rows
public abstract class WalletTest extends AppTest {
    static final String CARD = "6222021000123456781";
    static final String MASKED = "**** **** **** 6781";

    PlatformState.Store store;
    WalletRoutes.State wallets;

    @Before
    public void wallet() {
        store = loggedInStore();
        wallets = state.area(WalletRoutes.State.class);
    }

    /** The platform has certified the store (the bank card and password buttons need it). */
    void certified() {
        store.certification = 1;
        state.area(StoreRoutes.State.class).reviewCertification(store.id, true);
    }

    /** The main screen on the My tab, which caches the store's info (its certification) as logging in does. */
    static MainActivity myTab() {
        MainActivity main = start(MainActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // its permission prompt
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_my);
        waitFor("the store's info", () -> !SPUtils.getInstance().getString("storeInfo").isEmpty());
        return main;
    }

    static WalletFragment walletTab() {
        MainActivity main = myTab();
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_wallet);
        WalletFragment wallet = (WalletFragment) main.presenter.fragments.get(3);
        waitFor("the wallet", () -> wallet.presenter.holder.comText.getText().toString().contains("."));
        return wallet;
    }

    static boolean shows(View view, String text) {
        return texts(view).contains(text);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Drags the wheel of the picker dialog on screen up to the item, as a finger does, and confirms it. */
    static void pick(int item) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(R.id.wheel_view);
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        while (wheel.getCurrentItem() < item && y > -10000) {
            y -= 2;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        click(dialog.findViewById(R.id.tv_ok));
    }

    /** Sets the wheels of the time picker on screen (year, month[, day]) and confirms with its button. */
    static void pickDate(int confirmId, int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        click(dialog.findViewById(confirmId));
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** The message of the CustomDialog on screen, after tapping its confirm button. */
    static String confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog is showing", dialog.isShowing());
        String message = text(dialog.findViewById(R.id.tv_message));
        click(dialog.findViewById(R.id.confirm));
        return message;
    }
}
