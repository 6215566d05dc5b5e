/*
 * Drives the wallet screens end to end and checks that each guard refuses with its own message,
 * leaving the store's wallet in the stub platform unchanged. Each test seeds `wallets` and `store`
 * from WalletTest, starts the real screens, types and clicks, then reads toasts, confirm dialogs
 * and the intents the app started. Answers from the platform arrive on the main looper, so checks
 * that follow a request poll through waitFor, while checks made on the screen alone read the toast
 * at once.
 */
package com.elnelia.merchant_platform.core.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.core.agent.auth.AgentAuthActivity;
import com.elnelia.merchant_platform.core.wallet.amt.list.StoreAmtListActivity;
import com.elnelia.merchant_platform.core.wallet.bank.bind.sp1.BindBankActivity;
import com.elnelia.merchant_platform.core.wallet.bank.bind.sp2.BindMobileActivity;
import com.elnelia.merchant_platform.core.wallet.cash.CashAmtActivity;
import com.elnelia.merchant_platform.core.wallet.cash.edit.CashEditActivity;
import com.elnelia.merchant_platform.core.wallet.detail.CashDetailListActivity;
import com.elnelia.merchant_platform.core.wallet.pwd.WalletPwdActivity;
import com.elnelia.merchant_platform.core.wallet.pwd.WalletPwdSuccessActivity;
import com.elnelia.merchant_platform.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Calendar;

import stub.platform.WalletRoutes;

/** The checks and branches the wallet's jobs rest on: their refusals show their messages. */
public class WalletRulesTest extends WalletTest {

    /**
     * Polls instead of reading latestToast once, because server refusals are shown only after the
     * request is answered on the main looper; waitFor fails the test after ten seconds.
     */
    static void awaitToast(String message) {
        waitFor("the message " + message, () -> message.equals(latestToast()));
    }

    /**
     * Starts a fresh CashAmtActivity and waits until either moneyText or textView shows the
     * expected text, so one helper serves both the balance ("30.00") and the in-progress notice,
     * shown while moneyText is gone.
     */
    static CashAmtActivity cashScreen(String shown) {
        CashAmtActivity cash = start(CashAmtActivity.class);
        waitFor(shown, () -> shown.equals(text(cash.moneyText)) || shown.equals(text(cash.textView)));
        return cash;
    }

    /**
     * The store starts uncertified, so the card button's dialog leads to AgentAuthActivity with
     * type 0; once certified, the password button's dialog leads there with type 1.
     */
    @Test
    public void walletButtonsForCardsAndPasswordNeedACertifiedStore() {
        WalletFragment wallet = walletTab();
        waitFor("the empty list's footer", () -> shows(wallet.recyclerView, "暂无记录"));
        click(wallet.presenter.holder.bankBtn);
        assertEquals("还未进行商铺认证，是否去认证", confirmDialog());
        Intent auth = nextStarted(wallet.getActivity());
        assertEquals(AgentAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals(0, auth.getIntExtra("type", -1));

        // Changing the stub record alone does not reach the app: visiting the My tab caches
        // storeInfo again, and the wait checks the cached JSON carries certification 1 before the
        // wallet tab is reselected.
        store.certification = 1;
        MainActivity main = (MainActivity) wallet.getActivity();
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_my);
        waitFor("the store's new info", () -> SPUtils.getInstance().getString("storeInfo").contains("\"certification\":1"));
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_wallet);
        click(wallet.presenter.holder.pwdBtn);
        assertEquals("商铺认证中,是否需要去修改", confirmDialog());
        assertEquals(1, nextStarted(main).getIntExtra("type", -1));
    }

    @Test
    public void withdrawalNeedsACardAPasswordAndNoWithdrawalInProgress() {
        wallets.recordIncome(store.id, new BigDecimal("30.00"), "扫码收款");
        CashAmtActivity cash = cashScreen("30.00");
        click(cash.confirmBtn);
        pick(2);
        assertEquals("还没有绑定银行卡", confirmDialog());
        assertEquals(BindBankActivity.class.getName(), nextStarted(cash).getComponent().getClassName());
        click(cash.confirmBtn);
        pick(0);
        assertEquals("您还未绑定微信，暂不可提现到微信", confirmDialog());
        assertEquals("您还未安装微信客户端", latestToast());

        String card = wallets.bindCard(store.id, CARD, "中国工商银行");
        CashAmtActivity again = cashScreen("30.00");
        click(again.confirmBtn);
        pick(2);
        assertEquals("还没有设置密码", confirmDialog());
        Intent pwd = nextStarted(again);
        assertEquals(WalletPwdActivity.class.getName(), pwd.getComponent().getClassName());
        assertEquals(1, pwd.getIntExtra("type", 0));

        // With 20.00 of the 30.00 out in a withdrawal, confirm is disabled and the amount hidden;
        // after settling, the balance is 30.00 - 20.00 = 10.00 and confirm is enabled again.
        wallets.recordWithdrawal(store.id, new BigDecimal("20.00"), card);
        CashAmtActivity busy = cashScreen("当前有提现进行中");
        assertFalse(busy.confirmBtn.isEnabled());
        assertEquals(View.GONE, busy.moneyText.getVisibility());
        wallets.settleWithdrawals(store.id);
        assertTrue(cashScreen("10.00").confirmBtn.isEnabled());
    }

    @Test
    public void wechatCallbackKeepsOnlyAGrantedCode() {
        // A denied answer finishes the callback screen and stores nothing, so SPUtils gives back
        // its empty default; only ERR_OK keeps the code.
        WXEntryActivity denied = start(WalletJobsTest.wechatAnswer(null, BaseResp.ErrCode.ERR_AUTH_DENIED));
        assertTrue(denied.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("wechatCode"));
        start(WalletJobsTest.wechatAnswer("wx-code", BaseResp.ErrCode.ERR_OK));
        assertEquals("wx-code", SPUtils.getInstance().getString("wechatCode"));
    }

    /**
     * Walks the checks in the order they fire: empty amount, then in the dialog a code request
     * without a phone, confirm without a code, without a password, then the server's refusals for
     * a missing card, an overdrawn amount and a wrong password.
     */
    @Test
    public void withdrawalRefusalsShowTheirMessages() {
        wallets.recordIncome(store.id, new BigDecimal("30.00"), "扫码收款");
        wallets.bindCard(store.id, CARD, "中国工商银行");
        wallets.setWithdrawPwd(store.id, "123456");
        CashEditActivity edit = start(new Intent(RuntimeEnvironment.getApplication(), CashEditActivity.class)
                .putExtra("type", 3).putExtra("money", "30.00"));
        click(edit.confirmBtn);
        assertEquals("请输入提现金额", latestToast());
        type(edit.moneyEdit, "5");
        click(edit.confirmBtn);
        // The same dialog stays open across the retries below; the amount and password are retyped
        // into it and its confirm pressed again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.regist_code_btn));
        assertEquals("请输入手机号", latestToast());
        type(dialog.findViewById(R.id.mobile_edit), store.phone);
        click(dialog.findViewById(R.id.confirm_btn));
        assertEquals("请输入验证码", latestToast());
        click(dialog.findViewById(R.id.regist_code_btn));
        waitFor("the SMS code", () -> state.lastSmsCode(store.phone) != null);
        type(dialog.findViewById(R.id.code_edit), state.lastSmsCode(store.phone));
        click(dialog.findViewById(R.id.confirm_btn));
        assertEquals("请输入密码", latestToast());
        type(dialog.findViewById(R.id.pwd_edit), "123456");
        click(dialog.findViewById(R.id.confirm_btn));
        awaitToast("请选择银行卡");

        click(edit.bankName);
        pick(0);
        // 30.01 is one cent over the 30.00 income; retyping 30 matches it exactly, so the next
        // refusal can come only from the password.
        type(edit.moneyEdit, "30.01");
        click(dialog.findViewById(R.id.confirm_btn));
        awaitToast("提现金额超出可提现余额");
        type(edit.moneyEdit, "30");
        type(dialog.findViewById(R.id.pwd_edit), "654321");
        click(dialog.findViewById(R.id.confirm_btn));
        awaitToast("提现密码错误");
        assertFalse(edit.isFinishing());
        // compareTo, not equals, because BigDecimal equals also compares scale, and 30.0 would not
        // equal 30.00.
        assertEquals(0, new BigDecimal("30.00").compareTo(wallets.balance(store.id)));
    }

    @Test
    public void bindingACardNeedsCertificationAValidNumberAndAnSmsCode() {
        // The valid CARD is refused first only for the missing certification; after certified(), a
        // 14-digit number is refused, and CARD then moves on to the phone step.
        BindBankActivity step1 = start(BindBankActivity.class);
        type(step1.cardEdit, CARD);
        click(step1.confirmBtn);
        awaitToast("请先完成商铺认证");
        certified();
        type(step1.cardEdit, "62220210001234");
        click(step1.confirmBtn);
        awaitToast("请输入正确的银行卡号");
        type(step1.cardEdit, CARD);
        click(step1.confirmBtn);
        BindMobileActivity step2 = follow(step1, BindMobileActivity.class);
        type(step2.mobileEdit, "13912345678");
        click(step2.confirmBtn);
        // Confirming before a code was requested is refused there, and no card is saved.
        awaitToast("请先获取验证码");
        assertFalse(step2.isFinishing());
        assertTrue(wallets.cards(store.id).isEmpty());
    }

    @Test
    public void aPasswordTypedDifferentlyTwiceIsNotSet() {
        WalletPwdActivity set = start(new Intent(RuntimeEnvironment.getApplication(), WalletPwdActivity.class).putExtra("type", 1));
        type(set.pwdEdit, "111111");
        type(set.pwd2Edit, "222222");
        click(set.confirmBtn);
        // The mismatch is caught on the screen without a request, so the toast is read at once.
        assertEquals("两次输入的密码不一致", latestToast());
        assertFalse(set.isFinishing());
        assertNull(wallets.withdrawPwd(store.id));
    }

    @Test
    public void passwordIsSetOnceThenChangedOrRecoveredOnTheStoresPhone() {
        wallets.setWithdrawPwd(store.id, "123456");
        WalletPwdActivity set = start(new Intent(RuntimeEnvironment.getApplication(), WalletPwdActivity.class).putExtra("type", 1));
        type(set.pwdEdit, "111111");
        type(set.pwd2Edit, "111111");
        click(set.confirmBtn);
        // With a password already stored, setting one through type 1 is refused.
        awaitToast("已设置提现密码");

        // changing: by its route with type 2, the old password and the store's phone with a code
        WalletPwdActivity change = start(new Intent(RuntimeEnvironment.getApplication(), WalletPwdActivity.class).putExtra("type", 2));
        assertEquals(View.VISIBLE, change.oldPwdLayout.getVisibility());
        type(change.mobileEdit, store.phone);
        click(change.registCodeBtn);
        waitFor("the SMS code", () -> state.lastSmsCode(store.phone) != null);
        type(change.codeEdit, state.lastSmsCode(store.phone));
        type(change.oldPwdEdit, "000000");
        type(change.pwdEdit, "222222");
        type(change.pwd2Edit, "222222");
        click(change.confirmBtn);
        // The code and new passwords are right here, so the refusal comes from the old password
        // alone.
        awaitToast("原密码错误");
        type(change.oldPwdEdit, "123456");
        click(change.confirmBtn);
        follow(change, WalletPwdSuccessActivity.class);
        assertEquals("222222", wallets.withdrawPwd(store.id));

        // recovering: "forgot" in the withdrawal dialog
        CashEditActivity edit = start(new Intent(RuntimeEnvironment.getApplication(), CashEditActivity.class).putExtra("type", 3));
        type(edit.moneyEdit, "5");
        click(edit.confirmBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.forget_btn));
        WalletPwdActivity forgot = follow(edit, WalletPwdActivity.class);
        assertEquals(View.GONE, forgot.oldPwdLayout.getVisibility());
        // newStore hands out phones counting up from 13800000001, so this number is never the
        // store's, and the server refuses it even with a code sent to it.
        type(forgot.mobileEdit, "13900000009");
        click(forgot.registCodeBtn);
        waitFor("the SMS code", () -> state.lastSmsCode("13900000009") != null);
        type(forgot.pwdEdit, "333333");
        type(forgot.pwd2Edit, "333333");
        click(forgot.confirmBtn);
        awaitToast("手机号与账号不一致");
        type(forgot.mobileEdit, store.phone);
        click(forgot.registCodeBtn);
        waitFor("the SMS code", () -> state.lastSmsCode(store.phone) != null);
        click(forgot.confirmBtn);
        follow(forgot, WalletPwdSuccessActivity.class);
        assertEquals("333333", wallets.withdrawPwd(store.id));
    }

    @Test
    public void aWrongSmsCodeNeitherRecoversNorChangesThePassword() {
        wallets.setWithdrawPwd(store.id, "123456");
        // 3: forgotten (the withdrawal dialog's route), 2: changed with the old one
        for (int type : new int[]{3, 2}) {
            ShadowToast.reset();
            WalletPwdActivity pwd = start(new Intent(RuntimeEnvironment.getApplication(), WalletPwdActivity.class).putExtra("type", type));
            type(pwd.mobileEdit, store.phone);
            click(pwd.registCodeBtn);
            // A disabled code button means the countdown began, that is, the code request was
            // answered, so wrongSmsCode compares against the code actually sent.
            waitFor("the countdown", () -> !pwd.registCodeBtn.isEnabled());
            type(pwd.codeEdit, wrongSmsCode(store.phone));
            type(pwd.oldPwdEdit, "123456");
            type(pwd.pwdEdit, "333333");
            type(pwd.pwd2Edit, "333333");
            click(pwd.confirmBtn);
            awaitToast("验证码错误");
            assertFalse(pwd.isFinishing());
        }
        // Neither route changed the stored password.
        assertEquals("123456", wallets.withdrawPwd(store.id));
    }

    @Test
    public void aPeriodThatFailsToLoadShowsNoneOfTheLastPeriodsDeals() {
        wallets.recordIncome(store.id, new BigDecimal("12.50"), "扫码收款");
        CashDetailListActivity details = start(CashDetailListActivity.class);
        waitFor("today's deals", () -> shows(details.recyclerView, "扫码收款"));
        // 12.50 is shown without its trailing zero.
        assertEquals("收入¥12.5", text(details.incomeText));
        // the platform no longer knows the store and refuses
        synchronized (state) {
            state.stores.remove(store.id);
        }
        click(details.detailBtn);
        // The second item asks for yesterday's period; the server refuses it because the store is
        // gone.
        pick(1);
        awaitToast("店铺不存在");
        // The button takes the new period's label even though loading failed, and today's row and
        // income must not linger under it.
        assertEquals("昨日流水", text(details.detailBtn));
        assertFalse(shows(details.recyclerView, "扫码收款"));
        assertFalse("收入¥12.5".equals(text(details.incomeText)));
    }

    @Test
    public void revenueListOpenedByItsRouteFiltersByStatusAndDay() {
        wallets.recordIncome(store.id, new BigDecimal("12.50"), "扫码收款");
        wallets.recordDeal(store.id, WalletRoutes.State.TYPE_COMMISSION, false, new BigDecimal("3.00"), "代售佣金·手工皂", null);
        // ARouter starts the screen from the Application, so its intent is taken from the
        // Application's started activities.
        ARouter.getInstance().build("/goto/amt/list/act").navigation();
        StoreAmtListActivity list = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        waitFor("all revenue", () -> shows(list.recyclerView, "扫码收款") && shows(list.recyclerView, "代售佣金·手工皂"));
        click(list.typeText);
        // The third type item filters to consignment revenue, hiding the scan payment.
        pick(2);
        assertEquals("代售收入", text(list.typeText));
        waitFor("consignment revenue", () -> !shows(list.recyclerView, "扫码收款"));
        assertTrue(shows(list.recyclerView, "代售佣金·手工皂"));

        // Both deals were recorded today, so filtering to yesterday must show the empty-list
        // message.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        click(list.timeText);
        // Calendar months are zero-based, hence the + 1 for the month wheel.
        pickDate(R.id.submit, yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        waitFor("no revenue that day", () -> shows(list.recyclerView, "暂无营收记录"));
    }
}
