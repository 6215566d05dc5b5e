/*
 * Walks each account job through the real screens: logging in as a store or as an employee,
 * registering with an SMS code, completing the store's info with a cropped logo and two cascading
 * pickers, resetting a password by SMS, and logging out. Each test creates its store in the shared
 * state and drives the UI with type and click. It follows the activity each screen starts next,
 * then checks both what the app saved in SPUtils and what the platform state recorded.
 * AccountRulesTest reuses logIn for its failure cases.
 */
package com.elnelia.merchant_platform.core.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.core.MainActivity;
import com.elnelia.merchant_platform.core.forgetPwd.ForgetPwdActivity;
import com.elnelia.merchant_platform.core.login.employee.EmployeeLoginActivity;
import com.elnelia.merchant_platform.core.my.MyFragment;
import com.elnelia.merchant_platform.core.regist.RegistActivity;
import com.elnelia.merchant_platform.core.regist.updateInfo.RegistInfoActivity;
import com.elnelia.merchant_platform.testing.AppTest;
import com.elnelia.merchant_platform.widget.picker.CustomPickerView;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.platform.PlatformState;

/** The account jobs, each from the login screen a user starts on, against the API stand-in. */
public class AccountJobsTest extends AppTest {

    /** Logs in on the login screen, as the user types and taps. */
    static void logIn(LoginActivity login, String phone, String pwd) {
        type(login.loginMobileEdit, phone);
        type(login.loginPwdEdit, pwd);
        // The login button turns selected only once both fields hold text, so a missing field
        // fails here rather than later as an absent reply.
        assertTrue(login.loginBtn.isSelected());
        click(login.loginBtn);
    }

    /** A complete store logs in; its id and info are kept and the main screen opens. */
    @Test
    public void logInWithMobileAndPassword() {
        PlatformState.Store store = newStore();
        LoginActivity login = start(LoginActivity.class);
        logIn(login, store.phone, store.pwd);
        // follow waits for MainActivity to be started from the login screen; the login screen
        // finishes itself on success.
        follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        // The session is kept in SPUtils: userId holds the store's id and storeInfo holds
        // serialized store data containing its name.
        assertEquals(store.id, SPUtils.getInstance().getString("userId"));
        assertTrue(SPUtils.getInstance().getString("storeInfo").contains(store.sname));
    }

    /** An employee logs in with account and password and works in the store's main screen. */
    @Test
    public void logInAsEmployee() {
        PlatformState.Store store = newStore();
        // The employee's account and password are built from the store's id, so each test's
        // employee is unique within the shared state.
        state.addEmployee(store.id, "clerk" + store.id, "pw" + store.id, "小王");
        LoginActivity login = start(LoginActivity.class);
        click(login.loginCustomerText);
        EmployeeLoginActivity employee = follow(login, EmployeeLoginActivity.class);
        type(employee.loginMobileEdit, "clerk" + store.id);
        type(employee.loginPwdEdit, "pw" + store.id);
        click(employee.loginBtn);
        follow(employee, MainActivity.class);
        // An employee session stores the store's id as userId, not an id of its own.
        assertEquals(store.id, SPUtils.getInstance().getString("userId"));
    }

    /** Register with the SMS code (the button counts down), the password twice and the rules; then the info screen. */
    @Test
    public void registerAStore() {
        // The phone number is derived from the current store count, so it is unregistered in this
        // run; with 3 stores it is "13910000003".
        String phone = "139" + (10000000 + state.stores.size());
        LoginActivity login = start(LoginActivity.class);
        click(login.loginRegText);
        RegistActivity regist = follow(login, RegistActivity.class);
        type(regist.registMobileEdit, phone);
        click(regist.registCodeBtn);
        // The countdown shows as text starting with "剩余", and the button stays disabled while it
        // runs.
        waitFor("the countdown", () -> regist.registCodeBtn.getText().toString().startsWith("剩余"));
        assertFalse(regist.registCodeBtn.isEnabled());
        // Reads the code that the platform state recorded for this phone, just as a user would
        // read it from the SMS.
        type(regist.registCodeEdit, state.lastSmsCode(phone));
        type(regist.registPwdEdit, "secret88");
        type(regist.registPwd2Edit, "secret88");
        click(regist.registCode2Btn);
        // Even with every field filled, register stays unselected until the rules checkbox is
        // ticked.
        assertFalse(regist.registBtn.isSelected());
        click(regist.registRuleCheck);
        assertTrue(regist.registBtn.isSelected());
        click(regist.registBtn);
        RegistInfoActivity info = follow(regist, RegistInfoActivity.class);
        PlatformState.Store store = state.storeByPhone(phone);
        assertEquals("secret88", store.pwd);
        // The new store is found by phone and holds the typed password; the info screen receives
        // that store's id in the "id" extra.
        assertEquals(store.id, info.getIntent().getStringExtra("id"));
    }

    /** A store without an area logs in and completes its info: logo, name, area, category, intro. */
    @Test
    public void completeTheStoreInfo() {
        // The store is added without an area, so logging in routes to the info screen instead of
        // the main screen.
        PlatformState.Store store = state.addStore("137" + (10000000 + state.stores.size()), "abc12345");
        LoginActivity login = start(LoginActivity.class);
        logIn(login, store.phone, store.pwd);
        RegistInfoActivity info = follow(login, RegistInfoActivity.class);

        // granted when the main screen first asked
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(info.registLogoView);
        pickPicture(info);
        // pickPicture answers the picture chooser, and returnResult then answers the crop started
        // for UCropActivity with its result.
        returnResult(info, startForResult(info, UCropActivity.class));
        // The upload is asynchronous; the view model lists the image only after the upload reply
        // arrives.
        waitFor("the logo upload", () -> !info.presenter.viewModel.getImageValues().isEmpty());
        String logo = info.presenter.viewModel.getImageValues().get(0);
        // the cropped JPEG was uploaded
        assertTrue(logo.endsWith(".jpg") && state.file(logo) != null);

        type(info.registNameEdit, "街角面包房");
        click(info.registLocaText);
        pick(info.presenter.cityPickerView, "浙江省", "杭州市", "西湖区", "北山街道");
        assertEquals("浙江省杭州市西湖区北山街道", info.registLocaText.getText().toString());
        click(info.registTypeSelectBtn);
        // The category picker has two levels, and the button shows the two picked names joined by
        // a space.
        pick(info.presenter.typePickerView, "美食", "快餐小吃");
        assertEquals("美食 快餐小吃", info.registTypeSelectBtn.getText().toString());
        assertFalse(info.registBtn.isSelected());
        type(info.registDescEdit, "每天现烤");
        // Save becomes selected only after the intro is filled as well, completing every required
        // field.
        assertTrue(info.registBtn.isSelected());
        click(info.registBtn);
        waitFor("the store info saved", info::isFinishing);
        assertEquals("完善商铺信息成功", latestToast());
        assertEquals("街角面包房", store.sname);
        assertEquals(logo, store.storeLogo);
        // The saved area and category are the ids of the rows picked, not the names shown on them.
        assertEquals("330106001", store.areaId);
        assertEquals("12", store.nid);
        assertEquals("每天现烤", store.intro);
    }

    /** Taps the named rows of the picker's levels, each level loaded from the stand-in. */
    static void pick(CustomPickerView picker, String... names) {
        // Level i of the picker is page i of its pager. Each level loads asynchronously, so the
        // test waits for the named row before tapping it, and that tap loads the next level; the
        // tap on the last level must close the dialog.
        for (int i = 0; i < names.length; i++) {
            RecyclerView level = (RecyclerView) picker.pagerAdapter.views.get(i);
            String name = names[i];
            waitFor(name, () -> rowNamed(level, name) != null);
            click(rowNamed(level, name));
        }
        assertFalse(picker.dialog.isShowing());
    }

    private static View rowNamed(RecyclerView level, String name) {
        // A RecyclerView creates child rows only after it is measured and laid out, so the level
        // is laid out at 1080 wide and at most 4000 high; a row beyond that height would not be
        // found.
        level.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        level.layout(0, 0, level.getMeasuredWidth(), level.getMeasuredHeight());
        for (int i = 0; i < level.getChildCount(); i++) {
            View row = level.getChildAt(i);
            // The instanceof test also fails when a row has no tv_name view, so such rows are
            // skipped instead of throwing.
            if (row.findViewById(R.id.tv_name) instanceof TextView
                    && name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                return row;
            }
        }
        return null;
    }

    /** Reset the login password by SMS (an empty mobile gets its message first). */
    @Test
    public void resetThePasswordBySms() {
        PlatformState.Store store = newStore();
        LoginActivity login = start(LoginActivity.class);
        click(login.loginForgetText);
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        // With the phone empty, the code button only toasts the missing phone and sends nothing.
        click(forget.registCodeBtn);
        assertEquals("请输入手机号", latestToast());
        type(forget.registMobileEdit, store.phone);
        click(forget.registCodeBtn);
        waitFor("the countdown", () -> !forget.registCodeBtn.isEnabled());
        type(forget.registCodeEdit, state.lastSmsCode(store.phone));
        type(forget.registPwdEdit, "newpass66");
        type(forget.registPwd2Edit, "newpass66");
        click(forget.registBtn);
        waitFor("the reset", forget::isFinishing);
        assertEquals("修改成功", latestToast());
        assertEquals("newpass66", store.pwd);
        // After a successful reset the recorded code is gone, so the same code cannot be used
        // again.
        assertNull(state.lastSmsCode(store.phone));
    }

    /** Log out from the My tab: the session is cleared and login shows. */
    @Test
    public void logOutFromTheMyTab() {
        // loggedInStore saves a session beforehand, so MainActivity opens directly without passing
        // through login.
        loggedInStore();
        MainActivity main = start(MainActivity.class);
        main.bottomNavigationView.setSelectedItemId(R.id.navigation_my);
        // Index 4 of the presenter's fragments is the My tab selected just above.
        MyFragment my = (MyFragment) main.presenter.fragments.get(4);
        waitFor("the My tab", my::isVisible);
        click(my.exitLoginText);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出当前账号吗", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        click(confirm.findViewById(R.id.confirm));
        // Confirming clears userId, the main screen finishes, and the next screen started is
        // login.
        assertNull(SPUtils.getInstance().getString("userId", null));
        assertTrue(main.isFinishing());
        follow(main, LoginActivity.class);
    }
}
