/*
 * Runs each wallet job end to end under Robolectric. The test seeds the wallet state for the
 * logged-in store through wallets, opens the screen the owner would start on, and drives its
 * views. It then asserts both the shown text and the state the screens changed. Lists that load
 * asynchronously are awaited with waitFor, and picker choices are made by index with pick. For the
 * WeChat binding, wechatAnswer builds by hand the message WeChat's SDK would send back, and the
 * test feeds it to the app's callback activity.
 */
package com.elnelia.merchant_platform.core.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.core.reward.StoreRewardActivity;
import com.elnelia.merchant_platform.core.reward.adv.CashAdvanceActivity;
import com.elnelia.merchant_platform.core.wallet.amt.WalletAmtActivity;
import com.elnelia.merchant_platform.core.wallet.amt.list.StoreAmtListActivity;
import com.elnelia.merchant_platform.core.wallet.bank.bind.sp1.BindBankActivity;
import com.elnelia.merchant_platform.core.wallet.bank.bind.sp2.BindMobileActivity;
import com.elnelia.merchant_platform.core.wallet.bank.list.BankListActivity;
import com.elnelia.merchant_platform.core.wallet.cash.CashAmtActivity;
import com.elnelia.merchant_platform.core.wallet.cash.edit.CashEditActivity;
import com.elnelia.merchant_platform.core.wallet.cash.list.CashListActivity;
import com.elnelia.merchant_platform.core.wallet.commission.CommissionAmtActivity;
import com.elnelia.merchant_platform.core.wallet.detail.CashDetailListActivity;
import com.elnelia.merchant_platform.core.wallet.pwd.WalletPwdActivity;
import com.elnelia.merchant_platform.core.wallet.pwd.WalletPwdSuccessActivity;
import com.elnelia.merchant_platform.web.BrowserActivity;
import com.elnelia.merchant_platform.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stub.platform.WalletRoutes;

/** The wallet's jobs, each from the screen the store owner starts on. */
public class WalletJobsTest extends WalletTest {

    @Test
    public void balancesAndDealsByType() {
        // One income of 12.50 and one withdrawal of 2.50 seed the tab.
        wallets.recordIncome(store.id, new BigDecimal("12.50"), "扫码收款");
        wallets.recordDeal(store.id, WalletRoutes.State.TYPE_WITHDRAW, true, new BigDecimal("2.50"), "提现到微信小王", null);
        WalletFragment wallet = walletTab();
        WalletPresenter.ViewHolder head = wallet.presenter.holder;
        waitFor("the deals", () -> shows(wallet.recyclerView, "扫码收款") && shows(wallet.recyclerView, "提现到微信小王"));
        assertEquals("¥12.50", text(head.totalValue));
        assertEquals("今日流水", text(head.text2));
        // Today's flow adds both deals whatever their direction: 12.50 + 2.50 = 15.00, over 2
        // deals.
        assertEquals("¥15.00", text(head.totalTextValue));
        assertEquals("2", text(head.numberTextValue));

        click(head.text2);
        // Index 1 switches the type filter to expenses, which leaves only the withdrawal, 1 deal.
        pick(1);
        // The reload is asynchronous, so the test waits for the income row to go before it checks
        // the rest.
        waitFor("today's expenses", () -> !shows(wallet.recyclerView, "扫码收款"));
        assertTrue(shows(wallet.recyclerView, "¥2.50"));
        assertEquals("今日支出", text(head.text2));
        assertEquals("1", text(head.numberTextValue));
    }

    @Test
    public void aTypePickedAfterTheNextPageListsItsDealsOnly() {
        // Eleven incomes fill more than one page.
        for (int i = 1; i <= 11; i++) {
            wallets.recordIncome(store.id, new BigDecimal(i), "扫码收款");
        }
        WalletFragment wallet = walletTab();
        // the list is shorter than the screen, so its next page loads at once
        waitFor("both pages", () -> wallet.presenter.adapter.getData().size() == 11);
        click(wallet.presenter.holder.text2);
        pick(1);
        // Switching to expenses must replace both loaded pages rather than keep the second page's
        // incomes; none of the deals is an expense, so the list ends empty.
        waitFor("no expenses", () -> wallet.presenter.adapter.getData().isEmpty());
    }

    @Test
    public void depositRulesOpenInTheBrowser() {
        WalletFragment wallet = walletTab();
        click(wallet.ruleBtn);
        BrowserActivity browser = follow(wallet.getActivity(), BrowserActivity.class);
        WebView page = (WebView) browser.webView.getView();
        // Only the end of the loaded URL is checked, not its host.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/deposit.html"));
        // The page gets a JavaScript bridge under the name jsApi.
        assertNotNull(shadowOf(page).getJavascriptInterface("jsApi"));
        click(browser.backImgBtn);
        assertTrue(browser.isFinishing());
    }

    @Test
    public void chooseHowToWithdraw() {
        wallets.recordIncome(store.id, new BigDecimal("30.00"), "扫码收款");
        // A bound card and a withdrawal password are seeded, so the withdrawal flow can go on past
        // the method choice.
        wallets.bindCard(store.id, CARD, "中国工商银行");
        wallets.setWithdrawPwd(store.id, "123456");
        WalletFragment wallet = walletTab();
        click(wallet.presenter.holder.cashBtn);
        CashAmtActivity cash = follow(wallet.getActivity(), CashAmtActivity.class);
        waitFor("the balance", () -> "30.00".equals(text(cash.moneyText)));
        click(cash.confirmBtn);
        // Option 1 of the method picker is refused with a toast, and the screen stays.
        pick(1);
        assertEquals("暂未开放支付宝提现", latestToast());
        click(cash.confirmBtn);
        // Option 2 opens the amount screen, which offers the whole 30.00 balance.
        pick(2);
        CashEditActivity edit = follow(cash, CashEditActivity.class);
        assertEquals("当前可提现金额¥30.00", text(edit.moneyValue));
    }

    @Test
    public void bindWechatForWithdrawals() {
        wallets.recordIncome(store.id, new BigDecimal("20.00"), "扫码收款");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm makes WeChat appear installed to the app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        ActivityController<CashAmtActivity> controller = Robolectric.buildActivity(CashAmtActivity.class).setup();
        CashAmtActivity cash = controller.get();
        waitFor("the balance", () -> "20.00".equals(text(cash.moneyText)));
        click(cash.confirmBtn);
        // Option 0 is the WeChat path; with no WeChat bound, the app first asks to confirm
        // binding.
        pick(0);
        assertEquals("您还未绑定微信，暂不可提现到微信", confirmDialog());
        // Confirming starts WeChat's sign-in request, asking for the userinfo scope.
        Intent request = nextStarted(cash);
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));

        // In WeChat the owner consents; WeChat answers the app's callback screen, which closes.
        covered(controller, () -> {
            // wechatAuthCode issues the code WeChat would hand back, and ERR_OK marks the owner's
            // consent.
            WXEntryActivity callback = start(wechatAnswer(wallets.wechatAuthCode("o-wx-1", "小王"), BaseResp.ErrCode.ERR_OK));
            assertTrue(callback.isFinishing());
        });
        // After the callback, the cash screen goes on to the amount screen with the bound
        // nickname, and the state records the same nickname.
        CashEditActivity edit = follow(cash, CashEditActivity.class);
        assertEquals("到账微信", text(edit.text1));
        assertEquals("小王", text(edit.bankName));
        assertEquals("小王", wallets.wechatNick(store.id));
    }

    /** WeChat's answer to the app's sign-in request, sent the way the SDK's channel sends it from WeChat. */
    static Intent wechatAnswer(String code, int errCode) {
        // The response is filled the way WeChat fills it: the result code, the auth code and the
        // state string.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "merchant_wx_login";
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The message is addressed to this app's package, so the SDK builds an intent aimed at it.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.content = "weixin://sendresp";
        // send takes the sender's package from the context, so a wrapper that reports
        // com.tencent.mm makes the message appear to come from WeChat.
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send returns true once it has started the activity; under Robolectric the intent only
        // joins the started queue, so it is taken from there for the caller to start.
        assertTrue(MMessageActV2.send(wechat, args));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withdrawWithPasswordAndSmsCode() {
        wallets.recordIncome(store.id, new BigDecimal("30.00"), "扫码收款");
        wallets.bindCard(store.id, CARD, "中国工商银行");
        wallets.setWithdrawPwd(store.id, "123456");
        // The method and amount are passed as extras, so the test starts on the amount screen
        // without the method picker.
        CashEditActivity edit = start(new Intent(RuntimeEnvironment.getApplication(), CashEditActivity.class)
                .putExtra("type", 3).putExtra("money", "30.00"));
        // The card list must have loaded before tapping the bank field can offer a card.
        waitFor("the cards", () -> !edit.presenter.viewModel.getListBeans().isEmpty());
        click(edit.bankName);
        pick(0);
        assertEquals("中国工商银行", text(edit.bankName));
        type(edit.moneyEdit, "12.5");
        click(edit.confirmBtn);
        // Confirming opens a verification dialog that needs the phone, an SMS code and the
        // withdrawal password.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.mobile_edit), store.phone);
        click(dialog.findViewById(R.id.regist_code_btn));
        // The code is read from the platform state once the send-code request has reached it.
        waitFor("the SMS code", () -> state.lastSmsCode(store.phone) != null);
        type(dialog.findViewById(R.id.code_edit), state.lastSmsCode(store.phone));
        type(dialog.findViewById(R.id.pwd_edit), "123456");
        click(dialog.findViewById(R.id.confirm_btn));
        waitFor("the withdrawal", edit::isFinishing);
        // 30.00 − 12.5 leaves 17.50.
        assertEquals(0, new BigDecimal("17.50").compareTo(wallets.balance(store.id)));
    }

    @Test
    public void withdrawalRecordsByMonth() {
        wallets.recordIncome(store.id, new BigDecimal("50.00"), "扫码收款");
        // bindCard returns the card that the withdrawal is recorded against, and the withdrawal is
        // left in progress.
        wallets.recordWithdrawal(store.id, new BigDecimal("20.00"), wallets.bindCard(store.id, CARD, "中国工商银行"));
        CashAmtActivity cash = start(CashAmtActivity.class);
        waitFor("the withdrawal in progress", () -> "当前有提现进行中".equals(text(cash.textView)));
        click(cash.listBtn);
        CashListActivity list = follow(cash, CashListActivity.class);
        waitFor("the record", () -> shows(list.recyclerView, "提现到银行卡尾号6781"));
        assertTrue(shows(list.recyclerView, "¥20.00元"));

        // Every record was made now, so a month one year back holds none.
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        click(list.dateBtn);
        // Calendar months count from 0 and the picker's from 1, hence the +1.
        pickDate(R.id.confirm, lastYear.get(Calendar.YEAR), lastYear.get(Calendar.MONTH) + 1);
        // The date button shows the picked month as yyyy-MM.
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(lastYear.getTime()), text(list.detailBtn));
        waitFor("no records that month", () -> shows(list.recyclerView, "暂无记录"));
        assertFalse(shows(list.recyclerView, "提现到银行卡尾号6781"));
    }

    @Test
    public void bankCardsListedAndUnbound() {
        certified();
        wallets.bindCard(store.id, CARD, "中国工商银行");
        WalletFragment wallet = walletTab();
        click(wallet.presenter.holder.bankBtn);
        BankListActivity banks = follow(wallet.getActivity(), BankListActivity.class);
        waitFor("the card", () -> shows(banks.recyclerView, MASKED));
        // The unbind control stays hidden until the list is in edit mode.
        assertFalse(banks.recyclerView.getChildAt(0).findViewById(R.id.item_unbind_text).isShown());
        click(banks.unbindBtn);
        // In edit mode the toggle button shows its done label.
        assertEquals("完成", text(banks.unbindBtn));
        waitFor("the unbind control", () -> banks.recyclerView.getChildAt(0).findViewById(R.id.item_unbind_text).isShown());
        click(banks.recyclerView.getChildAt(0).findViewById(R.id.item_unbind_text));
        // Unbinding asks for confirmation; once confirmed, the list empties and the add-card
        // button shows.
        assertEquals("是否要解除绑定", confirmDialog());
        waitFor("no card", () -> banks.createCardBtn.isShown());
        assertTrue(wallets.cards(store.id).isEmpty());
    }

    @Test
    public void bindABankCardInTwoSteps() {
        certified();
        BankListActivity banks = start(BankListActivity.class);
        waitFor("the empty list", () -> banks.createCardBtn.isShown());
        click(banks.createCardBtn);
        BindBankActivity step1 = follow(banks, BindBankActivity.class);
        type(step1.cardEdit, CARD);
        // Step one takes the card number, and step two shows the bank resolved from it.
        click(step1.confirmBtn);
        BindMobileActivity step2 = follow(step1, BindMobileActivity.class);
        assertEquals("中国工商银行", text(step2.bankText));
        type(step2.mobileEdit, "13912345678");
        click(step2.registCodeBtn);
        waitFor("the SMS code", () -> state.lastSmsCode("13912345678") != null);
        type(step2.codeEdit, state.lastSmsCode("13912345678"));
        click(step2.confirmBtn);
        // Step two finishes once the SMS code is accepted, and the list behind it then shows the
        // masked card.
        waitFor("the binding", step2::isFinishing);
        assertEquals("绑定成功", latestToast());
        waitFor("the card listed", () -> shows(banks.recyclerView, MASKED));
        assertEquals(CARD, wallets.cards(store.id).get(0));
    }

    @Test
    public void withdrawalRecordsLoadToTheLastPage() {
        wallets.recordIncome(store.id, new BigDecimal("100.00"), "扫码收款");
        String card = wallets.bindCard(store.id, CARD, "中国工商银行");
        for (int i = 1; i <= 11; i++) {
            wallets.recordWithdrawal(store.id, new BigDecimal(i), card);
        }
        CashListActivity list = start(CashListActivity.class);
        // Only ten of the eleven records come first.
        waitFor("the first page", () -> list.presenter.adapter.getData().size() == 10);
        // loadMoreToLoading triggers the next page the way reaching the list's end would, which
        // brings the eleventh record.
        list.presenter.adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor("the last page", () -> list.presenter.adapter.getData().size() == 11);
    }

    @Test
    public void setTheWithdrawalPassword() {
        certified();
        WalletFragment wallet = walletTab();
        click(wallet.presenter.holder.pwdBtn);
        WalletPwdActivity pwd = follow(wallet.getActivity(), WalletPwdActivity.class);
        // No password is set yet, so the old-password field is hidden.
        assertFalse(pwd.oldPwdLayout.isShown());
        type(pwd.pwdEdit, "246810");
        type(pwd.pwd2Edit, "246810");
        click(pwd.confirmBtn);
        WalletPwdSuccessActivity done = follow(pwd, WalletPwdSuccessActivity.class);
        assertTrue(pwd.isFinishing());
        assertEquals("设置成功", latestToast());
        assertEquals("246810", wallets.withdrawPwd(store.id));
        // The success screen's button closes it.
        click(done.findViewById(R.id.confirmBtn));
        assertTrue(done.isFinishing());
    }

    @Test
    public void detailsByDayOrPeriod() {
        wallets.recordIncome(store.id, new BigDecimal("12.50"), "扫码收款");
        wallets.recordDeal(store.id, WalletRoutes.State.TYPE_WITHDRAW, true, new BigDecimal("2.50"), "提现到微信小王", null);
        WalletFragment wallet = walletTab();
        click(wallet.presenter.holder.detailBtn);
        CashDetailListActivity details = follow(wallet.getActivity(), CashDetailListActivity.class);
        waitFor("today's deals", () -> shows(details.recyclerView, "扫码收款") && shows(details.recyclerView, "提现到微信小王"));
        // The sums show as plain decimals, so 12.50 reads 12.5 and 2.50 reads 2.5.
        assertEquals("收入¥12.5", text(details.incomeText));
        assertEquals("支出¥2.5", text(details.outcomeText));
        click(details.detailBtn);
        // Option 3 relabels the button and switches the range; no deals fall in it, so income
        // drops to 0.0.
        pick(3);
        assertEquals("上月流水", text(details.detailBtn));
        waitFor("last month's (none)", () -> "收入¥0.0".equals(text(details.incomeText)));
        assertFalse(shows(details.recyclerView, "扫码收款"));
    }

    @Test
    public void revenueSummaryAndList() {
        wallets.recordIncome(store.id, new BigDecimal("12.50"), "扫码收款");
        wallets.recordDeal(store.id, WalletRoutes.State.TYPE_GOODS, false, new BigDecimal("8.00"), "手工皂", null);
        WalletFragment wallet = walletTab();
        click(wallet.presenter.holder.amtLayout);
        WalletAmtActivity amt = follow(wallet.getActivity(), WalletAmtActivity.class);
        waitFor("the revenue", () -> shows(amt.recyclerView, "手工皂") && shows(amt.recyclerView, "扫码收款"));
        // The totals for each type sit in a list nested in the list's header view.
        RecyclerView totals = amt.presenter.headView.findViewById(R.id.summary_recycler_view);
        assertTrue(shows(totals, "商品收入") && shows(totals, "¥8.0"));
        // The second total row opens a list of that type alone, here goods, so the scan income is
        // absent.
        click(totals.getChildAt(1));
        StoreAmtListActivity list = follow(amt, StoreAmtListActivity.class);
        waitFor("the goods revenue", () -> shows(list.recyclerView, "手工皂"));
        assertFalse(shows(list.recyclerView, "扫码收款"));
    }

    @Test
    public void commissionIncome() {
        wallets.recordDeal(store.id, WalletRoutes.State.TYPE_COMMISSION, false, new BigDecimal("3.00"), "代售佣金·手工皂", null);
        WalletFragment wallet = walletTab();
        // The commission total shows on the wallet tab before any screen opens.
        assertEquals("平台佣金：¥3.00", text(wallet.presenter.holder.comText));
        click(wallet.presenter.holder.comText);
        CommissionAmtActivity commission = follow(wallet.getActivity(), CommissionAmtActivity.class);
        waitFor("the commission", () -> shows(commission.recyclerView, "代售佣金·手工皂"));
        assertEquals("¥3.00", text(commission.commissionText));
        assertEquals("收入¥3.00", text(commission.incomeText));
    }

    @Test
    public void collectionRewards() {
        // The first reward is assigned before the second is added, so the rewards are in two
        // different states.
        wallets.addReward(store.id, "小李", null, 1, new BigDecimal("100.00"), new BigDecimal("1.00"));
        wallets.assignRewards(store.id);
        wallets.addReward(store.id, "小张", null, 2, new BigDecimal("50.00"), new BigDecimal("0.50"));
        MainActivity main = myTab();
        click(main.findViewById(R.id.storeRewardView));
        StoreRewardActivity rewards = follow(main, StoreRewardActivity.class);
        waitFor("the rewards", () -> shows(rewards.recyclerView, "小李") && shows(rewards.recyclerView, "小张"));
        // The three fields trace to 1.50 = 1.00 + 0.50, split between the two rewards.
        assertEquals("¥1.50", text(rewards.presenter.holder.valueText2));
        assertEquals("¥1.00", text(rewards.presenter.holder.valueText3));
        assertEquals("¥0.50", text(rewards.presenter.holder.amtValueText));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        click(rewards.presenter.holder.timeText);
        // Picking yesterday hides the rewards, since both were made today.
        pickDate(R.id.time_confirm_btn, yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.DAY_OF_MONTH));
        waitFor("none that day", () -> !shows(rewards.recyclerView, "小李"));
    }

    @Test
    public void cashAdvanceRecordsOpenByRoute() {
        // Under Robolectric the route only queues the intent, so the test starts it by hand.
        ARouter.getInstance().build("/goto/cash/advance/act").navigation();
        CashAdvanceActivity advance = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("提现记录", text(advance.titleNameText));
        // The screen shows rows although no state was seeded for it.
        assertTrue(shows(advance.recyclerView, "这是测试数据"));
        click(advance.recyclerView.getChildAt(0));
        // Tapping the first row shows more of its content.
        assertTrue(shows(advance.recyclerView, "99999999999"));
        click(advance.dateBtn);
        // Picking March 2024 sets the date button to that month.
        pickDate(R.id.tv_finish, 2024, 3);
        assertEquals("2024-03", text(advance.detailBtn));
    }
}
