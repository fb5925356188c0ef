/*
 * Tests the two buttons in the contacts tab's title bar: the left one opens the organisation
 * browser, the right one the screen that copies checked colleagues into the phone's contacts. The
 * browser test walks from the head office into a branch and one of its departments, then comes
 * back with the back key and a tap on the head-office entry. The sync tests read what was written
 * through Robolectric's record of content-provider inserts. They also check that the sync screen
 * groups colleagues by letter, both on first load and after a reload. Data is reset for each test
 * by the Screens.freshData rule.
 */
package com.sp.appplatform.contact;

import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.contact.Screens.find;
import static com.sp.appplatform.contact.Screens.opened;
import static com.sp.appplatform.contact.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.contact.OrgStructureActivity;
import com.sp.appplatform.activity.contact.SyncContactActivity;
import com.sp.appplatform.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

/** The contacts tab's title buttons: the organisation browser and syncing colleagues into the phone book. */
@RunWith(RobolectricTestRunner.class)
public class OrgAndSyncTest {
    @Rule
    public final TestRule data = Screens.freshData();


    @Test
    public void organisationBrowserWalksDownToADepartmentsStaffAndBackUp() {
        TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        main.findViewById(R.id.rbContacts).performClick();
        main.findViewById(R.id.imbLeft).performClick();
        OrgStructureActivity org = opened(OrgStructureActivity.class);
        View screen = org.getWindow().getDecorView();
        // The head office's summary counts two departments and one sub-organisation; each level is
        // recognised by its own summary line.
        waitFor("the head office", () -> find(screen, "下级部门2个,下级机构1个") != null);
        assertNotNull(find(screen, "办公室"));
        tap(screen, "分公司");
        waitFor("the branch", () -> find(screen, "下级部门1个") != null);
        tap(screen, "销售部");
        // The department shows its two direct staff.
        waitFor("the sales staff", () -> find(screen, "直属员工2人") != null);
        assertNotNull(find(screen, "陈七"));
        assertNotNull(find(screen, "孙八"));

        // Back is sent to the activity's own key handler, and the test expects it to move up one
        // level rather than close the screen.
        org.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor("the branch again", () -> find(screen, "下级部门1个") != null);
        // Tapping the head-office entry goes straight back to the top.
        tap(screen, "总公司");
        waitFor("the head office again", () -> find(screen, "下级部门2个,下级机构1个") != null);
    }

    @Test
    public void checkedColleaguesAreWrittenIntoThePhoneBook() {
        TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        main.findViewById(R.id.rbContacts).performClick();
        main.findViewById(R.id.imbRight).performClick();
        SyncContactActivity sync = opened(SyncContactActivity.class);
        // Only one colleague is checked before syncing, so only that person should be written.
        tap(sync, "陈七");
        tap(sync, "同步");
        // The sync has finished once the completion note is the latest toast.
        waitFor("the done message", () -> "同步完成".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        List<String> rows = new ArrayList<>();
        // Every insert the app made through its content resolver is recorded here; only those into
        // the Data table are kept, each written as a name row or a phone row.
        for (ShadowContentResolver.InsertStatement insert
                : shadowOf(sync.getContentResolver()).getInsertStatements()) {
            ContentValues values = insert.getContentValues();
            if (ContactsContract.Data.CONTENT_URI.equals(insert.getUri())) {
                // A row whose MIME type is the structured name gives the given name; any other
                // Data row is read as a phone with its number and type.
                rows.add(StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString(ContactsContract.Data.MIMETYPE))
                        ? "姓名 " + values.getAsString(StructuredName.GIVEN_NAME)
                        : "电话 " + values.getAsString(Phone.NUMBER) + " " + values.getAsInteger(Phone.TYPE));
            }
        }
        // Exactly one name row and one mobile-number row, in that order, for the checked
        // colleague.
        assertEquals(List.of("姓名 陈七", "电话 13800000005 " + Phone.TYPE_MOBILE), rows);
    }

    @Test
    public void aLatinNamedColleagueIsOfferedForSyncUnderHisLetter() {
        // The renamed colleague should appear under S, between L and W, as on the contacts tab.
        TestSupport.server().store.find("users", "ename", "孙八").put("ename", "Sunny");
        SyncContactActivity sync = openSyncScreen();
        assertEquals("C 陈七 L 李四 S Sunny W 王五 Z 张三 赵六", ContactsTabTest.rows(sync.getWindow().getDecorView()));
    }

    @Test
    public void aReloadShowsEachLetterHeaderOnceAboveItsColleagues() {
        SyncContactActivity sync = openSyncScreen();
        // The store is changed after the screen has loaded, so only the reload can show the new
        // name.
        TestSupport.server().store.find("users", "ename", "孙八").put("ename", "Sunny");
        sync.onRefresh();
        waitFor("the reloaded colleagues", () -> find(sync.getWindow().getDecorView(), "Sunny") != null);
        // The same list as on first load, with each letter header once, shows that the reload
        // replaced the rows rather than adding to them.
        assertEquals("C 陈七 L 李四 S Sunny W 王五 Z 张三 赵六", ContactsTabTest.rows(sync.getWindow().getDecorView()));
    }

    /** Zhangsan opens the contacts tab's sync screen, which lists the colleagues. */
    private static SyncContactActivity openSyncScreen() {
        // Contacts access is granted before the right title button opens the sync screen; the
        // method returns once the colleagues are listed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        main.findViewById(R.id.rbContacts).performClick();
        main.findViewById(R.id.imbRight).performClick();
        SyncContactActivity sync = opened(SyncContactActivity.class);
        waitFor("the colleagues", () -> find(sync.getWindow().getDecorView(), "陈七") != null);
        return sync;
    }
}
