package com.elnelia.merchant_platform.core.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.testing.AppTest;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stub.platform.PlatformState;
import stub.platform.WalletRoutes;

public class WalletJobsTest extends AppTest {

    @Test
    public void h1WalletTabShowsBalancesAndDeals() {
        PlatformState.Store store = loggedInStore();
        WalletRoutes.State wallets = state.area(WalletRoutes.State.class);
        wallets.recordIncome(store.id, new BigDecimal("12.50"), "扫码收款");
        MainActivity main = start(MainActivity.class);
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_wallet);
        WalletFragment wallet = (WalletFragment) main.presenter.fragments.get(3);
        try { waitFor("the deal", () -> texts(main.contentView).contains("扫码收款")); } catch (AssertionError e) {
            System.out.println("DATA " + wallet.presenter.adapter.getData().size() + " kids " + wallet.recyclerView.getChildCount() + " h " + wallet.recyclerView.getHeight() + texts(main.contentView));
            throw e; }
        System.out.println(texts(main.contentView));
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
}
