/*
 * Tests for the owner's employee screens, each run against the shared platform state. employee()
 * writes an employee and its EmployeeRoutes record straight into that state, employees() opens the
 * list from the My tab, and home() opens one employee's home screen by name. From there each test
 * follows the activity a tap starts and checks either the screen's text or the stored record. The
 * list screen and the online-time screen page their data, and two tests call loadMoreToLoading to
 * pull the second page.
 */
package com.elnelia.merchant_platform.core.employee;

import static com.elnelia.merchant_platform.core.my.StoreJobsTest.addPictures;
import static com.elnelia.merchant_platform.core.my.StoreJobsTest.finishedFor;
import static com.elnelia.merchant_platform.core.my.StoreJobsTest.myTab;
import static com.elnelia.merchant_platform.core.my.StoreJobsTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elnelia.merchant_platform.R;
import com.elnelia.merchant_platform.bean.LimitsBean;
import com.elnelia.merchant_platform.core.employee.create.EmployeeCreateActivity;
import com.elnelia.merchant_platform.core.employee.home.EmployeeHomeActivity;
import com.elnelia.merchant_platform.core.employee.info.EmployeeInfoActivity;
import com.elnelia.merchant_platform.core.employee.limits.LimitsManageActivity;
import com.elnelia.merchant_platform.core.employee.lineTime.EmployeeTimeActivity;
import com.elnelia.merchant_platform.core.employee.manage.EmployeeMangerActivity;
import com.elnelia.merchant_platform.core.employee.operate.EmployeeOperateActivity;
import com.elnelia.merchant_platform.core.my.MyFragment;
import com.elnelia.merchant_platform.testing.AppTest;
import com.elnelia.merchant_platform.utils.CommonUtils;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Date;

import stub.platform.EmployeeRoutes;
import stub.platform.PlatformState;

/** The owner's employee jobs, from the My tab's 员工权限 row. */
public class EmployeeJobsTest extends AppTest {

    /** An employee of the store with the details the add screen takes, permissions 101 and 301. */
    static PlatformState.Employee employee(PlatformState.Store store, String name, String phone) {
        // The employee and its record are filled in while holding the lock on state, so any code
        // that also synchronizes on state sees either none or all of these fields.
        synchronized (state) {
            PlatformState.Employee employee = state.addEmployee(store.id, phone, "123456", name);
            EmployeeRoutes.Record record = state.area(EmployeeRoutes.State.class).record(employee.id);
            // The avatar is a one-byte file, and the record keeps whatever reference saveFile
            // returns for it.
            record.avatarUrl = state.saveFile("head.png", new byte[]{1});
            record.identityCard = "11010519900307123X";
            record.phone = phone;
            record.address = "北京市东城区景山街道1号";
            record.department = "门店";
            record.job = "店员";
            // Other tests depend on exactly these two ids: the permissions screen counts 2
            // checked, and saving the info screen must leave this list unchanged.
            record.permissions.addAll(Arrays.asList("101", "301"));
            return employee;
        }
    }

    static EmployeeMangerActivity employees(PlatformState.Store store) {
        MyFragment my = myTab(store);
        click(my.mangerView);
        return follow(my.getActivity(), EmployeeMangerActivity.class);
    }

    /** The screen that the 查看 button of this employee's row opens. */
    static EmployeeHomeActivity home(EmployeeMangerActivity list, String name) {
        // The scan covers only the rows loaded so far, so a name beyond the first page is not
        // found, and the method throws AssertionError.
        waitFor("rows", () -> list.presenter.adapter.getData().size() > 0);
        for (int i = 0; i < list.presenter.adapter.getData().size(); i++) {
            if (name.equals(list.presenter.adapter.getData().get(i).getEmployee_name())) {
                click(row(list.recyclerView, i).findViewById(R.id.create_text));
                return follow(list, EmployeeHomeActivity.class);
            }
        }
        throw new AssertionError("no row of " + name);
    }

    /**
     * The view must hold a TextView under this id; otherwise the cast throws.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs the crop screen the activity opened and hands its result back. */
    static void crop(Activity from) {
        // The screen must have started the crop activity for a result. That activity is built from
        // the same intent, and its result is passed back through finishedFor.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        finishedFor(from, request, Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get());
    }

    @Test
    public void listsTheStoresEmployeesWithTotals() {
        PlatformState.Store store = loggedInStore();
        EmployeeRoutes.State staff = state.area(EmployeeRoutes.State.class);
        // Marking 王芳 logged in makes her the one online employee, while 李强 has only a finished
        // session.
        staff.loggedIn(employee(store, "王芳", "13700000001").id);
        PlatformState.Employee li = employee(store, "李强", "13700000002");
        staff.addSession(li.id, "2024-05-01 09:00:00", "2024-05-01 18:00:00");
        EmployeeMangerActivity list = employees(store);
        waitFor("totals", () -> "员工总数：2".equals(list.allEmployee.getText().toString()));
        assertEquals("当前在线：1", list.onlineEmployee.getText().toString());
        assertEquals("王芳", text(row(list.recyclerView, 0), R.id.tvName));
        // The online employee shows 在线, while the offline one shows the end time of their session.
        assertEquals("在线", text(row(list.recyclerView, 0), R.id.tvLastLogin));
        assertEquals("2024-05-01 18:00:00", text(row(list.recyclerView, 1), R.id.tvLastLogin));
    }

    @Test
    public void listsMoreThanAPageOfEmployees() {
        PlatformState.Store store = loggedInStore();
        // This creates 11 employees with phones 13700000101 to 13700000111, one more than the
        // first page of 10 holds.
        for (int i = 1; i <= 11; i++) {
            employee(store, "员工" + i, String.format("137000001%02d", i));
        }
        EmployeeMangerActivity list = employees(store);
        waitFor("the first page", () -> list.presenter.adapter.getData().size() == 10);
        // Triggering load more fetches the second page, which holds the 11th employee.
        list.presenter.adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor("the next page", () -> list.presenter.adapter.getData().size() > 10);
        assertEquals(11, list.presenter.adapter.getData().size());
        assertEquals("员工11", list.presenter.adapter.getData().get(10).getEmployee_name());
    }

    @Test
    public void addsAnEmployeeWithAvatarDetailsAndAllPermissions() throws Exception {
        PlatformState.Store store = loggedInStore();
        EmployeeMangerActivity list = employees(store);
        click(list.createBtn);
        // The add screen is started for a result, so its outcome can later be handed back to the
        // list with finishedFor.
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        EmployeeCreateActivity add = start(opened.intent);
        waitFor("permissions", () -> add.presenter.adapter.getData().size() > 0);
        // A picture has to be on hand before the head image opens the picker, whose first option
        // is chosen and then cropped.
        addPictures(add, "face.png");
        click(add.headImage);
        pick(add, 0);
        crop(add);
        assertNotNull(add.presenter.viewModel.getImgPath());
        type(add.nameEdit, "赵敏");
        // storeNameEdit takes the identity number, which the info screen also shows in its
        // storeNameEdit.
        type(add.storeNameEdit, "110105199203041234");
        type(add.mobileEdit, "13700000003");
        type(add.addressEdit, "北京市朝阳区望京街道8号");
        type(add.classEdit, "收银部");
        type(add.positionEdit, "收银员");
        // Ticking this checkbox results in 15 permission ids being stored for the new employee.
        click(add.checkbox);
        click(add.confirmBtn);
        waitFor("added", add::isFinishing);
        // Handing the result back is what makes the list reload and show the new total of 1.
        finishedFor(list, opened, add);

        PlatformState.Employee added = state.employeeByAccount("13700000003");
        EmployeeRoutes.Record record = state.area(EmployeeRoutes.State.class).record(added.id);
        assertEquals("赵敏", added.name);
        assertEquals("收银部", record.department);
        assertEquals(15, record.permissions.size());
        assertNotNull(state.file(record.avatarUrl));
        waitFor("refreshed list", () -> "员工总数：1".equals(list.allEmployee.getText().toString()));
        assertEquals("赵敏", list.presenter.adapter.getData().get(0).getEmployee_name());
    }

    @Test
    public void employeeHomeShowsTheEmployeeAndLeadsToTheirScreens() {
        PlatformState.Store store = loggedInStore();
        PlatformState.Employee wang = employee(store, "王芳", "13700000011");
        EmployeeHomeActivity home = home(employees(store), "王芳");
        waitFor("name", () -> "王芳".equals(home.nameText.getText().toString()));
        // The job number is assigned in the record, so the expected text is built from it rather
        // than from a fixed value.
        int number = state.area(EmployeeRoutes.State.class).record(wang.id).jobNumber;
        assertEquals("工号：" + number, home.sectionText.getText().toString());
        // Each of these three buttons starts a screen whose "id" extra is this employee's id.
        for (View item : new View[]{home.itemBtn1, home.itemBtn3, home.timeBtn}) {
            click(item);
            assertEquals(wang.id, nextStarted(home).getStringExtra("id"));
        }
    }

    @Test
    public void editsAnEmployeesInfoAndOnJobState() {
        PlatformState.Store store = loggedInStore();
        PlatformState.Employee wang = employee(store, "王芳", "13700000021");
        EmployeeHomeActivity home = home(employees(store), "王芳");
        click(home.itemBtn3);
        EmployeeInfoActivity info = follow(home, EmployeeInfoActivity.class);
        waitFor("loaded", () -> "王芳".equals(info.nameEdit.getText().toString()));
        assertEquals("11010519900307123X", info.storeNameEdit.getText().toString());
        assertEquals("门店", info.classText.getText().toString());
        type(info.nameEdit, "王芳芳");
        type(info.addressEdit, "北京市海淀区中关村街道2号");
        // Selecting stateText2 is stored as employeeState 2.
        click(info.stateText2);
        click(info.confirmBtn);
        waitFor("saved", info::isFinishing);
        EmployeeRoutes.Record record = state.area(EmployeeRoutes.State.class).record(wang.id);
        assertEquals("王芳芳", wang.name);
        assertEquals("北京市海淀区中关村街道2号", record.address);
        assertEquals(2, record.employeeState);
        // Saving the info screen must not change the permissions.
        assertEquals(Arrays.asList("101", "301"), Arrays.asList(record.permissions.toArray()));

        // A fresh info screen for the same id must show the saved state by giving stateText2 the
        // selected background.
        EmployeeInfoActivity again = start(new Intent(home, EmployeeInfoActivity.class).putExtra("id", wang.id));
        waitFor("state shown", () -> "王芳芳".equals(again.nameEdit.getText().toString()));
        assertEquals(R.drawable.shape_selected_bg, shadowOf(again.stateText2.getBackground()).getCreatedFromResId());
    }

    @Test
    public void changesAnEmployeesPermissions() {
        PlatformState.Store store = loggedInStore();
        PlatformState.Employee wang = employee(store, "王芳", "13700000031");
        EmployeeHomeActivity home = home(employees(store), "王芳");
        click(home.itemBtn1);
        LimitsManageActivity limits = follow(home, LimitsManageActivity.class);
        waitFor("permissions", () -> limits.presenter.adapter.getData().size() > 0);
        assertEquals("王芳", limits.nameText.getText().toString());
        assertEquals("当前离线", limits.stateText.getText().toString());
        // Summing getState counts the checked permissions, assuming each state is 0 or 1, so 2
        // matches the two seeded ids.
        int checked = 0;
        for (LimitsBean bean : limits.presenter.viewModel.getLimitsBeans()) {
            checked += bean.getState();
        }
        assertEquals(2, checked);
        assertEquals("101", limits.presenter.viewModel.getLimitsBeans().get(1).getIdX());
        // Tapping row 1 unticks 101 and tapping row 2 ticks 102, so the saved list becomes 102 and
        // 301.
        click(row(limits.recyclerView, 1));
        click(row(limits.recyclerView, 2));
        click(limits.confirmBtn);
        waitFor("saved", limits::isFinishing);
        assertEquals(Arrays.asList("102", "301"),
                Arrays.asList(state.area(EmployeeRoutes.State.class).record(wang.id).permissions.toArray()));
    }

    @Test
    public void showsAnEmployeesTimeOnlineByDate() {
        PlatformState.Store store = loggedInStore();
        PlatformState.Employee wang = employee(store, "王芳", "13700000041");
        EmployeeRoutes.State staff = state.area(EmployeeRoutes.State.class);
        // The session from 09:00 to 11:30 lasts 2 hours 30 minutes, and logging in adds a second,
        // still-open entry.
        staff.addSession(wang.id, "2024-05-01 09:00:00", "2024-05-01 11:30:00");
        staff.loggedIn(wang.id);
        EmployeeHomeActivity home = home(employees(store), "王芳");
        click(home.timeBtn);
        EmployeeTimeActivity time = follow(home, EmployeeTimeActivity.class);
        waitFor("all times", () -> time.presenter.adapter.getData().size() == 2);
        assertEquals("当前在线", time.stateText.getText().toString());
        assertEquals("2小时30分", text(row(time.recyclerView, 1), R.id.tvHour));
        click(time.timeBtn);
        // Accepting the date dialog without changing it picks today, which filters the list down
        // to the open entry, shown as 在线.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        assertEquals(CommonUtils.getTimeDay(new Date()), time.timeBtn.getText().toString());
        waitFor("today's times", () -> time.presenter.adapter.getData().size() == 1);
        assertEquals("在线", text(row(time.recyclerView, 0), R.id.tvEndTime));
    }

    @Test
    public void timeOnlineLoadsItsNextPage() {
        PlatformState.Store store = loggedInStore();
        PlatformState.Employee wang = employee(store, "王芳", "13700000042");
        EmployeeRoutes.State staff = state.area(EmployeeRoutes.State.class);
        // This adds 11 daily sessions, from May 1 to May 11, one more than the first page of 10
        // holds.
        for (int day = 1; day <= 11; day++) {
            staff.addSession(wang.id, String.format("2024-05-%02d 09:00:00", day), String.format("2024-05-%02d 18:00:00", day));
        }
        EmployeeTimeActivity time = start(new Intent(RuntimeEnvironment.getApplication(), EmployeeTimeActivity.class).putExtra("id", wang.id));
        waitFor("the first page", () -> time.presenter.adapter.getData().size() == 10);
        time.presenter.adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor("the next page", () -> time.presenter.adapter.getData().size() > 10);
        assertEquals(11, time.presenter.adapter.getData().size());
        // The 11th item is the oldest session, so the list runs newest first.
        assertEquals("2024-05-01 09:00:00", time.presenter.adapter.getData().get(10).getCreateTime());
    }

    @Test
    public void operationLogScreenShowsTheEmployeeAndTakesADate() {
        PlatformState.Store store = loggedInStore();
        PlatformState.Employee wang = employee(store, "王芳", "13700000051");
        EmployeeOperateActivity log = start(new Intent(RuntimeEnvironment.getApplication(), EmployeeOperateActivity.class).putExtra("id", wang.id));
        assertEquals("操作记录查询", log.titleNameText.getText().toString());
        waitFor("employee", () -> "王芳".equals(log.nameText.getText().toString()));
        int number = state.area(EmployeeRoutes.State.class).record(wang.id).jobNumber;
        assertEquals("员工：" + number, log.limitsText.getText().toString());
        assertEquals("当前离线", log.stateText.getText().toString());
        click(log.timeBtn);
        // Confirming the date dialog sets the button to today. No operations were ever recorded,
        // so the list stays empty.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvFinish));
        assertEquals(CommonUtils.getTimeDay(new Date()), log.timeBtn.getText().toString());
        assertEquals(0, log.presenter.adapter.getData().size());
    }
}
