/*
 * Checks the failure paths of the account screens and of the requests behind them. A missing field
 * keeps the login button unselected and sends nothing. A wrong password, an unknown phone,
 * mismatched passwords or a wrong SMS code each toast their message and leave stored state
 * unchanged, and a closed port and an HTTP 404 show their own messages. logInFails carries the
 * failures that come back from a request: the loading dialog must show, be dismissed once the
 * failure toast appears, and no next screen may start. Two tests repoint merchant.baseUrl, and the
 * @After method restores it for the tests that follow.
 */
package com.elnelia.merchant_platform.core.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.forgetPwd.ForgetPwdActivity;
import com.elnelia.merchant_platform.core.regist.RegistActivity;
import com.elnelia.merchant_platform.testing.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import app.ui.dialog.LoadingDialog;
import stub.platform.PlatformState;

/**
 * The checks of the account screens and the request rules they rest on (HttpManager, ProgressSubscriber):
 * each failure shows its message, and the loading dialog goes away.
 */
public class AccountRulesTest extends AppTest {

    @After
    public void pointBackAtTheStandIn() {
        // The base URL is a system property that outlives the test, so without this reset a later
        // test would still point at a closed port or at "/gone/".
        System.setProperty("merchant.baseUrl", server.baseUrl());
    }

    /** Logs in and waits for the message that the failure shows; the loading dialog shows, then goes. */
    private static void logInFails(LoginActivity login, String phone, String pwd, String message) {
        AccountJobsTest.logIn(login, phone, pwd);
        // The latest dialog right after the click is the loading dialog opened for the login
        // request.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("加载中...", ((TextView) loading.findViewById(R.id.tvLoadTilte)).getText().toString());
        waitFor(message, () -> message.equals(latestToast()));
        assertFalse(loading.isShowing());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aLoadingDialogShownAgainShowsItsNewMessage() {
        LoadingDialog loading = new LoadingDialog().create(Robolectric.buildActivity(LoginActivity.class).setup().get());
        LoadingDialog.CancelListenerWrapper listener = LoadingDialog.CancelListenerWrapper.of(dialog -> { });
        loading.show(false, "加载中...", listener);
        loading.dismiss();
        // A reused dialog shown again with an empty message must clear the earlier "加载中..." and
        // hide the title view, not keep the old text.
        loading.show(false, "", listener);
        TextView message = loading.dialog.findViewById(R.id.tvLoadTilte);
        assertEquals("", message.getText().toString());
        assertEquals(View.GONE, message.getVisibility());
    }

    @Test
    public void loginNeedsBothFieldsAndTheRightPassword() {
        PlatformState.Store store = newStore();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        type(login.loginMobileEdit, store.phone);
        assertFalse(login.loginBtn.isSelected());
        click(login.loginBtn);
        // No dialog at all means no request was sent, since a request would have opened the
        // loading dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        logInFails(login, store.phone, "wrong-pwd", "密码错误");
        // An unregistered number gets its own message, separate from the wrong-password case.
        logInFails(login, "13012345678", store.pwd, "该手机号未注册");

        // a reply that comes after the screen is gone is dropped (the request is bound to its lifecycle)
        type(login.loginPwdEdit, store.pwd);
        login.loginBtn.performClick();
        // The screen is destroyed as soon as the request goes out. The main looper is then idled
        // for 500 ms so that a late reply would be delivered if it were still bound, and the empty
        // userId shows it was dropped.
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        assertNull(SPUtils.getInstance().getString("userId", null));
    }

    @Test
    public void registerChecksItsFields() {
        RegistActivity regist = start(RegistActivity.class);
        // An empty phone stops the code request locally with a toast.
        click(regist.registCodeBtn);
        assertEquals("请输入手机号", latestToast());

        String phone = "135" + (10000000 + state.stores.size());
        type(regist.registMobileEdit, phone);
        type(regist.registCodeEdit, "123456");
        type(regist.registPwdEdit, "secret88");
        // Mismatched passwords are caught locally, before the unrequested code could be checked by
        // any request.
        type(regist.registPwd2Edit, "secret89");
        type(regist.registCode2Edit, "A1");
        assertFalse(regist.registBtn.isSelected());
        click(regist.registRuleCheck);
        click(regist.registBtn);
        assertEquals("两次密码输入不一致", latestToast());

        type(regist.registPwd2Edit, "secret88");
        click(regist.registBtn);
        // Once the passwords match, the request goes out and is refused because no code was ever
        // requested for this phone.
        waitFor("the refusal", () -> "请先获取验证码".equals(latestToast()));
        assertNull(state.storeByPhone(phone));
    }

    @Test
    public void registerRefusesAWrongSmsCode() {
        String phone = "136" + (10000000 + state.stores.size());
        RegistActivity regist = start(RegistActivity.class);
        type(regist.registMobileEdit, phone);
        click(regist.registCodeBtn);
        waitFor("the countdown", () -> !regist.registCodeBtn.isEnabled());
        // wrongSmsCode gives a code that differs from the one recorded for the phone, so the
        // refusal comes from the code check.
        type(regist.registCodeEdit, wrongSmsCode(phone));
        type(regist.registPwdEdit, "secret88");
        type(regist.registPwd2Edit, "secret88");
        click(regist.registCode2Btn);
        click(regist.registRuleCheck);
        click(regist.registBtn);
        waitFor("the refusal", () -> "验证码错误".equals(latestToast()));
        assertFalse(regist.isFinishing());
        assertNull(state.storeByPhone(phone));
    }

    @Test
    public void resetNeedsTheSamePasswordTwice() {
        PlatformState.Store store = newStore();
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget.registMobileEdit, store.phone);
        type(forget.registCodeEdit, "123456");
        type(forget.registPwdEdit, "newpass66");
        type(forget.registPwd2Edit, "newpass67");
        click(forget.registBtn);
        assertEquals("两次输入的密码不一致", latestToast());
        // The mismatch is caught before any request: no loading dialog was shown and the stored
        // password is unchanged.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals("abc12345", store.pwd);
    }

    @Test
    public void resetRefusesAWrongSmsCode() {
        PlatformState.Store store = newStore();
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget.registMobileEdit, store.phone);
        click(forget.registCodeBtn);
        waitFor("the countdown", () -> !forget.registCodeBtn.isEnabled());
        type(forget.registCodeEdit, wrongSmsCode(store.phone));
        type(forget.registPwdEdit, "newpass66");
        type(forget.registPwd2Edit, "newpass66");
        click(forget.registBtn);
        waitFor("the refusal", () -> "验证码错误".equals(latestToast()));
        assertFalse(forget.isFinishing());
        assertEquals("abc12345", store.pwd);
    }

    @Test
    public void aClosedPortShowsTheConnectionFailure() throws IOException {
        int closed;
        // Port 0 lets the system choose a free loopback port, and the socket closes when the try
        // block exits, so a connection to that port is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        System.setProperty("merchant.baseUrl", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closed);
        logInFails(start(LoginActivity.class), "13800000000", "abc12345", "连接服务器失败");
    }

    @Test
    public void anHttpErrorShowsItsStatus() {
        System.setProperty("merchant.baseUrl", server.baseUrl() + "/gone/");
        // With "/gone/" appended, the login request hits a path the server answers with 404, and
        // the toast shows that HTTP status line.
        logInFails(start(LoginActivity.class), "13800000000", "abc12345", "HTTP 404 Client Error");
    }
}
