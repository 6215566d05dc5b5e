/*
 * Checks the refusals of the employee screens and the select-all box of the permission lists. Each
 * test seeds a logged-in store, and sometimes an employee, then drives the screens with taps and
 * typing. It then checks the latest toast and the records held in the platform state. Both helpers
 * are shared by the tests. addScreen opens the add screen from the employee list and waits for its
 * permission list. checked counts the ticked permission items of a list.
 */
package com.elnelia.merchant_platform.core.employee;

import static com.elnelia.merchant_platform.core.employee.EmployeeJobsTest.crop;
import static com.elnelia.merchant_platform.core.employee.EmployeeJobsTest.employee;
import static com.elnelia.merchant_platform.core.employee.EmployeeJobsTest.employees;
import static com.elnelia.merchant_platform.core.employee.EmployeeJobsTest.home;
import static com.elnelia.merchant_platform.core.my.StoreJobsTest.addPictures;
import static com.elnelia.merchant_platform.core.my.StoreJobsTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.elnelia.merchant_platform.bean.LimitsBean;
import com.elnelia.merchant_platform.core.employee.create.EmployeeCreateActivity;
import com.elnelia.merchant_platform.core.employee.home.EmployeeHomeActivity;
import com.elnelia.merchant_platform.core.employee.info.EmployeeInfoActivity;
import com.elnelia.merchant_platform.core.employee.limits.LimitsManageActivity;
import com.elnelia.merchant_platform.core.employee.manage.EmployeeMangerActivity;
import com.elnelia.merchant_platform.testing.AppTest;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.platform.EmployeeRoutes;
import stub.platform.PlatformState;

/** The checks and refusals behind the employee jobs, and the select-all box of the permission lists. */
public class EmployeeRulesTest extends AppTest {

    /**
     * The add activity is built from the intent the list started for a result, so the test holds
     * the real screen. The wait for a non-empty adapter matters because later row taps need the
     * permission rows to exist.
     */
    static EmployeeCreateActivity addScreen(PlatformState.Store store) {
        EmployeeMangerActivity list = employees(store);
        click(list.createBtn);
        EmployeeCreateActivity add = start(shadowOf(list).getNextStartedActivityForResult().intent);
        waitFor("permissions", () -> add.presenter.adapter.getData().size() > 0);
        return add;
    }

    /**
     * Headers count as zero and every other item adds its state, so the sum is the number of
     * ticked items only while states are 0 or 1. For example, 15 ticked items and any number of
     * headers give 15.
     */
    static int checked(List<LimitsBean> items) {
        int checked = 0;
        for (LimitsBean item : items) {
            checked += item.isHeader() ? 0 : item.getState();
        }
        return checked;
    }

    /**
     * An employee with the same phone is seeded first, so the last submit reaches the taken-phone
     * refusal after every local check has passed.
     */
    @Test
    public void addScreenAsksForEachFieldInTurnAndShowsRefusals() throws Exception {
        PlatformState.Store store = loggedInStore();
        employee(store, "王芳", "13700000061");
        EmployeeCreateActivity add = addScreen(store);
        // With nothing filled in, the avatar is the first check, ahead of every text field.
        click(add.confirmBtn);
        assertEquals("请选择头像", latestToast());
        // A picture is added, picked and cropped so that the avatar check passes and the next tap
        // reaches the text fields.
        addPictures(add, "face2.png");
        click(add.headImage);
        pick(add, 0);
        crop(add);
        View[] fields = {add.nameEdit, add.storeNameEdit, add.mobileEdit, add.addressEdit, add.classEdit, add.positionEdit};
        String[] values = {"周杰", "11010519900307", "13700000061", "北京市东城区1号", "门店", "店员"};
        String[] asks = {"请输入昵称", "请输入身份证号码", "请输入手机号码", "请输入联系地址", "请输入所属部门", "请输入部门职位"};
        // Confirm is tapped before each field is typed, so each toast names the first field still
        // empty. This proves the order: nickname, ID number, phone, address, department, position.
        for (int i = 0; i < fields.length; i++) {
            click(add.confirmBtn);
            assertEquals(asks[i], latestToast());
            type(fields[i], values[i]);
        }
        // With every text field set, the permission list is checked next, and ticking the item at
        // position 1 satisfies it.
        click(add.confirmBtn);
        assertEquals("请选择权限", latestToast());
        click(row(add.recyclerView, 1));

        // The 14-digit ID typed earlier fails its format check. From here the refusals are awaited
        // with waitFor, not asserted at once.
        click(add.confirmBtn);
        waitFor("ID refused", () -> "请输入正确的身份证号码".equals(latestToast()));
        // An 18-character ID ending in x passes, so the 7-digit phone becomes the next refusal.
        type(add.storeNameEdit, "11010519900307123x");
        type(add.mobileEdit, "1370000");
        click(add.confirmBtn);
        waitFor("phone refused", () -> "请输入正确的手机号码".equals(latestToast()));
        type(add.mobileEdit, "13700000061");
        click(add.confirmBtn);
        // Every field is now valid and the phone already belongs to an employee, so the submit is
        // refused. The screen stays open and the stored employee keeps the seeded name.
        waitFor("taken phone refused", () -> "该手机号已是员工账号".equals(latestToast()));
        assertFalse(add.isFinishing());
        assertEquals("王芳", state.employeeByAccount("13700000061").name);
    }

    /**
     * Ticking every non-header item ticks the box, and clearing one item clears it again, which
     * leaves 14 of 15 ticked. The first tap on the box ticks all 15 and the second clears all of
     * them, to 0.
     */
    @Test
    public void selectAllBoxFollowsTheItemTaps() {
        EmployeeCreateActivity add = addScreen(loggedInStore());
        List<LimitsBean> items = add.presenter.viewModel.getLimitsBeans();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isHeader()) {
                click(row(add.recyclerView, i));
            }
        }
        assertTrue("every item tapped", add.checkbox.isChecked());
        click(row(add.recyclerView, 1));
        assertFalse(add.checkbox.isChecked());
        assertEquals(14, checked(items));
        click(add.checkbox);
        assertEquals(15, checked(items));
        click(add.checkbox);
        assertEquals(0, checked(items));
    }

    @Test
    public void aFailedRefreshOfTheListEnds() {
        EmployeeMangerActivity list = employees(loggedInStore());
        // The totals text is awaited first, so the first load has ended before the URL changes.
        waitFor("totals", () -> "员工总数：0".equals(list.allEmployee.getText().toString()));
        System.setProperty("merchant.baseUrl", server.baseUrl() + "/gone/");
        try {
            // autoRefresh is retried until it returns true, that is until a refresh really starts.
            waitFor("the refresh", () -> list.refreshLayout.autoRefresh());
            waitFor("the failure", () -> {
                // The main looper is advanced 100 ms per poll so that delayed callbacks, such as
                // the failure toast and the refresh layout finishing, get to run.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return "HTTP 404 Client Error".equals(latestToast());
            });
            waitFor("the end of the refresh", () -> {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return list.refreshLayout.getState() == RefreshState.None;
            });
        } finally {
            System.setProperty("merchant.baseUrl", server.baseUrl());
        }
    }

    @Test
    public void infoNeedsEachFieldAndAValidPhone() {
        PlatformState.Store store = loggedInStore();
        PlatformState.Employee wang = employee(store, "王芳", "13700000071");
        EmployeeHomeActivity home = home(employees(store), "王芳");
        click(home.itemBtn3);
        EmployeeInfoActivity info = follow(home, EmployeeInfoActivity.class);
        waitFor("loaded", () -> "王芳".equals(info.nameEdit.getText().toString()));
        View[] fields = {info.nameEdit, info.storeNameEdit, info.mobileEdit, info.addressEdit};
        String[] asks = {"请输入员工姓名", "请输入身份证号码", "请输入手机号码", "请输入联系地址"};
        for (int i = 0; i < fields.length; i++) {
            String value = ((android.widget.TextView) fields[i]).getText().toString();
            type(fields[i], "");
            click(info.confirmBtn);
            assertEquals(asks[i], latestToast());
            type(fields[i], value);
        }
        // A phone starting with 2 is refused, and the stored record keeps the original number.
        type(info.mobileEdit, "23700000071");
        click(info.confirmBtn);
        waitFor("phone refused", () -> "请输入正确的手机号码".equals(latestToast()));
        assertFalse(info.isFinishing());
        assertEquals("13700000071", state.area(EmployeeRoutes.State.class).record(wang.id).phone);
    }

    @Test
    public void permissionsCannotAllBeTakenAway() {
        PlatformState.Store store = loggedInStore();
        PlatformState.Employee wang = employee(store, "王芳", "13700000081");
        EmployeeHomeActivity home = home(employees(store), "王芳");
        click(home.itemBtn1);
        LimitsManageActivity limits = follow(home, LimitsManageActivity.class);
        waitFor("permissions", () -> limits.presenter.adapter.getData().size() > 0);
        assertFalse(limits.checkBox.isChecked());
        click(limits.checkBox);
        assertEquals(15, checked(limits.presenter.viewModel.getLimitsBeans()));
        click(limits.checkBox);
        click(limits.confirmBtn);
        assertEquals("请选择权限", latestToast());
        assertFalse(limits.isFinishing());
        assertEquals(2, state.area(EmployeeRoutes.State.class).record(wang.id).permissions.size());
    }
}
