/*
 * Tests the HR workbench that zhangsan opens from the work tab: care reminders for birthdays,
 * staff lists by employment status, the leave-approval shortcut and the salary pages. Screen steps
 * come from the contact tests' Screens helpers, and the freshData rule from Screens wraps every
 * test. Most checks read the text shown, or the intent the app started, taken with nextStarted,
 * without building that screen.
 */
package com.sp.appplatform.hr;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.contact.Screens.openApp;
import static com.sp.appplatform.contact.Screens.opened;
import static com.sp.appplatform.contact.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.me.SelfInfoActivity;
import com.sp.appplatform.activity.work.HRActivity;
import com.sp.appplatform.activity.work.hr.EmployeeCareActivity;
import com.sp.appplatform.activity.work.hr.EmployeeCareFragment;
import com.sp.appplatform.activity.work.hr.SalaryActivity;
import com.sp.appplatform.activity.work.hr.UserListActivity;
import com.sp.appplatform.contact.Screens;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.officeautomation.activity.im.IMConversationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.StubServer;

/** The HR workbench: care reminders, staff by status, the HR flows. */
@RunWith(RobolectricTestRunner.class)
public class HrTest {
    @Rule
    public final TestRule data = Screens.freshData();

    /**
     * Waits for the 生日 and 试用员工 cards so that callers can tap them at once.
     */
    static HRActivity workbench() {
        MainActivity main = Screens.switchTo("zhangsan", "123456");
        openApp(main, "人事");
        HRActivity hr = opened(HRActivity.class);
        waitFor("the cards", () -> showsText(hr, "生日") && showsText(hr, "试用员工"));
        return hr;
    }

    @Test
    public void aBirthdayTodayIsAmongTheCareRemindersWithItsGreeting() {
        StubServer server = TestSupport.server();
        // substring(4) drops the year from today's ISO date and keeps "-MM-dd". zhaoliu's birthday
        // thus falls on today in 1993, which places him among the upcoming birthdays.
        server.store.user("zhaoliu").put("birthday", "1993" + LocalDate.now().toString().substring(4));
        HRActivity hr = workbench();
        tap(hr, "生日");
        EmployeeCareActivity care = opened(EmployeeCareActivity.class);
        waitFor("the birthdays", () -> showsText(care, "赵六"));
        // The first fragment is the birthday list. Counting its adapter rows ties the tab title
        // and summary to the real count instead of a fixed number.
        EmployeeCareFragment birthdays = (EmployeeCareFragment) care.getSupportFragmentManager().getFragments().get(0);
        int count = ((RecyclerView) birthdays.getView().findViewById(R.id.rvList)).getAdapter().getItemCount();
        assertTrue(showsText(care, "生日(" + count + ")"));
        assertTrue(showsText(care, "近30天内有" + count + "位同事生日"));
        // The greeting button starts an IM conversation with a prefilled text message.
        tap(care, "生日祝福");
        Intent greeting = nextStarted();
        assertEquals(IMConversationActivity.class.getName(), greeting.getComponent().getClassName());
        // Joining the four extras checks them in one assertion: target E0004, title 赵六, type text
        // and the greeting text.
        assertEquals("E0004 赵六 text 祝赵六生日快乐！", greeting.getStringExtra("targetId") + " " + greeting.getStringExtra("title")
                + " " + greeting.getStringExtra("messageType") + " " + greeting.getStringExtra("content"));
        // Tapping the name opens the colleague's profile by employee number.
        tap(care, "赵六");
        Intent profile = nextStarted();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("E0004", profile.getStringExtra("eNum"));
    }

    @Test
    public void staffAreListedByStatus() {
        TestSupport.server();
        HRActivity hr = workbench();
        // The probation card is tapped next, so the workbench itself is used as the starting point
        // of the list checks.
        assertTrue(showsText(hr, "5人")); // in service, those on probation included
        tap(hr, "试用员工");
        UserListActivity probation = opened(UserListActivity.class);
        waitFor("the staff on probation", () -> showsText(probation, "王五"));
        // zhangsan is not on probation, so the list holds only matching staff.
        assertFalse(showsText(probation, "张三"));
        tap(probation, "王五");
        assertEquals("E0003", nextStarted().getStringExtra("eNum"));

        // The leave-approval entry opens a flow list whose request names fid "28".
        tap(hr, "请假审批");
        Intent flows = nextStarted();
        assertEquals(FlowListActivity.class.getName(), flows.getComponent().getClassName());
        assertEquals("28", ((FlowListEntity.Request) flows.getParcelableExtra("request")).getFid());
    }

    @Test
    public void salaryMonthsOpenToTheirItems() {
        TestSupport.server();
        Screens.switchTo("zhangsan", "123456");
        // the personal page whose salary row opens the salary list (no screen of the build starts it)
        SelfInfoActivity self = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        // The salary row shows the latest amount masked.
        waitFor("the latest salary", () -> showsText(self, "****元"));
        self.findViewById(R.id.rlSalary).performClick();
        SalaryActivity salary = opened(SalaryActivity.class);
        waitFor("the months", () -> showsText(salary, "2024年4月") && showsText(salary, "2024年3月"));
        // A month's items stay hidden until its row is tapped.
        assertFalse(showsText(salary, "加班费："));
        tap(salary, "2024年4月");
        waitFor("the month's items", () -> showsText(salary, "加班费："));
        assertTrue(showsText(salary, "13100元"));
    }
}
