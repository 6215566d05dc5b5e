/*
 * Checks the refusals behind the My tab's store jobs. It reuses `myTab`, `addPictures` and `pick`
 * from StoreJobsTest. Each test feeds missing or wrong input and asserts three things: the screen
 * stays open, the toast names the refusal, and the platform state is unchanged. The store page's
 * empty state is also covered.
 */
package com.elnelia.merchant_platform.core.my;

import static com.elnelia.merchant_platform.core.my.StoreJobsTest.addPictures;
import static com.elnelia.merchant_platform.core.my.StoreJobsTest.myTab;
import static com.elnelia.merchant_platform.core.my.StoreJobsTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.agent.AgentBindActivity;
import com.elnelia.merchant_platform.core.agent.auth.AgentAuthActivity;
import com.elnelia.merchant_platform.core.feedback.FeedbackActivity;
import com.elnelia.merchant_platform.core.store.StoreDetailActivity;
import com.elnelia.merchant_platform.core.store.fg.StoreGoodsFragment;
import com.elnelia.merchant_platform.testing.AppTest;

import org.junit.Test;

import stub.platform.PlatformState;
import stub.platform.StoreRoutes;

/** The checks and refusals behind the store jobs of the My tab. */
public class StoreRulesTest extends AppTest {

    @Test
    public void storeWithoutActivitiesShowsTheEmptyPage() {
        MyFragment my = myTab(loggedInStore());
        click(my.storeMainText);
        StoreDetailActivity page = follow(my.getActivity(), StoreDetailActivity.class);
        StoreGoodsFragment first = (StoreGoodsFragment) page.presenter.fragments.get(0);
        // With no activities seeded, the first tab shows its empty page as the adapter's header
        // layout rather than as rows. The test waits for that header.
        waitFor("empty page", () -> first.presenter.adapter.hasHeaderLayout());
        assertNotNull(withText(first.presenter.adapter.getHeaderLayout(), "店铺暂无商品"));
    }

    @Test
    public void agentCodeMustBeTypedKnownAndTheStoreUnbound() {
        PlatformState.Store store = loggedInStore();
        StoreRoutes.State stores = state.area(StoreRoutes.State.class);
        // The known agent's code is built from the store id. "NOPE" is never added, so it stays
        // unknown.
        stores.addAgent("A" + store.id, "城西代理");
        MyFragment my = myTab(store);
        click(my.agentBindView);
        AgentBindActivity bind = follow(my.getActivity(), AgentBindActivity.class);
        // With an empty code, clicking confirm neither finishes the screen nor needs a wait.
        click(bind.confirmBtn);
        assertFalse(bind.isFinishing());

        type(bind.codeEdit, "NOPE");
        // Any typed text selects the confirm button. Whether the code is known is only settled by
        // the platform.
        assertTrue(bind.confirmBtn.isSelected());
        click(bind.confirmBtn);
        waitFor("refusal", () -> "代理商不存在".equals(latestToast()));
        assertFalse(bind.isFinishing());
        // A refused code leaves the store with no agent.
        assertNull(stores.agentOf(store.id));

        type(bind.codeEdit, "A" + store.id);
        click(bind.confirmBtn);
        waitFor("bound", bind::isFinishing);
        // A second agent is added after the first binding. Binding it from the same My tab must be
        // refused, and the first agent must be kept.
        stores.addAgent("B" + store.id, "城北代理");
        click(my.agentBindView);
        AgentBindActivity again = follow(my.getActivity(), AgentBindActivity.class);
        type(again.codeEdit, "B" + store.id);
        click(again.confirmBtn);
        waitFor("refusal", () -> "该店铺已绑定代理商".equals(latestToast()));
        assertEquals("A" + store.id, stores.agentOf(store.id));
    }

    @Test
    public void rejectedStoreCertifiesAgainAndTheMobileIsChecked() throws Exception {
        PlatformState.Store store = loggedInStore();
        synchronized (state) {
            // Certification 3 is set under the lock on `state` before the tab loads. The status
            // screen shows it as "未通过".
            store.certification = 3;
        }
        MyFragment my = myTab(store);
        click(my.authView);
        AgentAuthActivity auth = follow(my.getActivity(), AgentAuthActivity.class);
        assertEquals("未通过", ((TextView) auth.contentLayout.findViewById(R.id.auth_text)).getText().toString());
        // On the status screen, confirm restarts the form at step one, with the button reading
        // "下一步" and not yet selected.
        click(auth.confirmBtn);
        assertEquals("下一步", auth.confirmBtn.getText().toString());
        assertFalse(auth.confirmBtn.isSelected());
        addPictures(auth, "front2.png", "back2.png");
        click(auth.presenter.topImageView);
        // The same newest-first order as in StoreJobsTest applies: "back2.png" is at 0 and
        // "front2.png" at 1.
        pick(auth, 1);
        click(auth.presenter.bottomImageView);
        pick(auth, 0);
        click(auth.confirmBtn);
        waitFor("mobile step", () -> auth.presenter.mobileEdit != null);

        click(auth.presenter.codeBtn);
        // An empty mobile is refused at once, with no wait, before any request.
        assertEquals("请输入手机号", latestToast());
        // Seven digits are too short for a mobile and are refused after a wait.
        type(auth.presenter.mobileEdit, "1391234");
        click(auth.presenter.codeBtn);
        waitFor("refusal", () -> "请输入正确的手机号".equals(latestToast()));
        assertFalse(auth.confirmBtn.isSelected());

        type(auth.presenter.mobileEdit, "13912340000");
        click(auth.presenter.codeBtn);
        waitFor("SMS", () -> state.lastSmsCode("13912340000") != null);
        type(auth.contentLayout.findViewById(R.id.auth_code_edit), state.lastSmsCode("13912340000"));
        click(auth.confirmBtn);
        waitFor("sent again", auth::isFinishing);
        // The resubmission moves certification from 3 back to 1 and replaces the stored phone.
        assertEquals(1, store.certification);
        assertEquals("13912340000", state.area(StoreRoutes.State.class).certification(store.id).phone);

        // A fresh My tab reloads the store, so the status screen now shows "申请中" for certification
        // 1.
        click(myTab(store).authView);
        AgentAuthActivity applying = follow(my.getActivity(), AgentAuthActivity.class);
        assertEquals("申请中", ((TextView) applying.contentLayout.findViewById(R.id.auth_text)).getText().toString());
    }

    @Test
    public void feedbackNeedsTextAndAValidMobile() {
        PlatformState.Store store = loggedInStore();
        MyFragment my = myTab(store);
        click(my.feedbackView);
        FeedbackActivity feedback = follow(my.getActivity(), FeedbackActivity.class);
        click(feedback.questTextBtn);
        // The question button only toasts "缺少H5页面".
        assertEquals("缺少H5页面", latestToast());

        type(feedback.editContentView, "扫码收款偶尔失败");
        // Text alone leaves the commit button unselected.
        assertFalse(feedback.commitBtnView.isSelected());
        // Five digits are refused as a mobile. The screen stays open and nothing is recorded.
        type(feedback.editMobileView, "12345");
        click(feedback.commitBtnView);
        waitFor("refusal", () -> "请输入正确的手机号".equals(latestToast()));
        assertFalse(feedback.isFinishing());
        assertTrue(state.area(StoreRoutes.State.class).feedback(store.id).isEmpty());
    }
}
