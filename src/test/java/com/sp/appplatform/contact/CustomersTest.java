/*
 * Tests the customers page of the contacts tab against customer records that the stub server keeps
 * in table 69, read and edited through stubserver.Tables. customers opens the page and waits for
 * its first customer. The tests then compare the grouped list using ContactsTabTest.rows, follow a
 * customer into its table record, search, and reload after deleting every record. They also add a
 * customer from a business-card scan whose result is handed back to the main screen by hand. Data
 * is reset for each test by the Screens.freshData rule.
 */
package com.sp.appplatform.contact;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.contact.Screens.page;
import static com.sp.appplatform.contact.ContactsTabTest.rows;
import static com.sp.appplatform.contact.Screens.find;
import static com.sp.appplatform.contact.Screens.opened;
import static com.sp.appplatform.contact.Screens.tap;
import static com.sp.appplatform.contact.Screens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;

import com.alibaba.fastjson.JSONObject;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.contact.SearchCustomerActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.main.fragment.contact.CustomerListFragment;
import com.sp.appplatform.activity.me.AddContactActivity;
import com.sp.baselibrary.activity.QrOcrActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.bluemoon.cardocr.lib.bean.BusinessCardInfo;
import stubserver.Tables;

/** The customers page of the contacts tab: the list, its search, a customer's record and a new one from a card. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {
    @Rule
    public final TestRule data = Screens.freshData();


    /**
     * Switches to the contacts tab, picks the customers page and returns it once its view exists
     * and lists the first customer; every test here starts with it.
     */
    static CustomerListFragment customers(MainActivity main) {
        main.findViewById(R.id.rbContacts).performClick();
        tap(main, "客户");
        CustomerListFragment page = page(main, CustomerListFragment.class);
        // The view can still be null right after the page is picked, so it is checked before it is
        // searched.
        waitFor("the customers", () -> page.getView() != null && find(page.getView(), "白立新") != null);
        return page;
    }

    @Test
    public void customersAreGroupedByLetterAndOneOpensItsRecord() {
        TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        View page = customers(main).getView();
        // Four customers, each under the initial of the pinyin of its name.
        assertEquals("B 白立新 G 高远 M 马丽 W 吴敏", rows(page));
        tap(page, "白立新");
        tapInDialog("个人资料");
        // The profile entry starts a table detail screen for table 69, record 1, the first
        // customer.
        Intent record = nextStarted();
        assertEquals(TableDetailActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("69", record.getStringExtra("tid"));
        assertEquals("1", record.getStringExtra("rid"));
    }

    @Test
    public void customerSearchMatchesNameOrPost() {
        TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        customers(main).getView().findViewById(R.id.et_contact_search).performClick();
        SearchCustomerActivity search = opened(SearchCustomerActivity.class);
        View screen = search.getWindow().getDecorView();
        waitFor("every customer", () -> find(screen, "白立新") != null);
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("财务", false);
        // The query matches one customer's post rather than a name, so only that customer is left.
        waitFor("马丽 alone", () -> find(screen, "马丽") != null && find(screen, "白立新") == null);
    }

    @Test
    public void aLatinNamedCustomerHasItsLetterAndAReloadWithNoCustomersEmptiesTheList() {
        Tables tables = new Tables(TestSupport.server().store);
        // Record 3 is renamed to a Latin name, which keeps it in the M group.
        tables.record("69", "3").getJSONObject("values").put("name", "Mary");
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        CustomerListFragment page = customers(main);
        assertEquals("B 白立新 G 高远 M Mary W 吴敏", rows(page.getView()));

        // All four seeded customers are deleted from the store before the reload.
        for (String rid : new String[]{"1", "2", "3", "4"}) {
            tables.delete("69", rid);
        }
        page.onRefresh(); // pulled down
        // The first customer's row is gone once the reload has answered with an empty table.
        waitFor("no customers", () -> find(page.getView(), "白立新") == null);
    }

    @Test
    public void aBusinessCardBecomesANewCustomer() {
        Tables tables = new Tables(TestSupport.server().store);
        // Camera and storage permissions are granted so the add button goes on to the scanner
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        CustomerListFragment page = customers(main);
        page.getView().findViewById(R.id.btn_add).performClick();
        // The add button starts the QR/OCR scanner; the test plays the scanner's part below.
        Intent scan = nextStarted();
        assertEquals(QrOcrActivity.class.getName(), scan.getComponent().getClassName());
        // what the card reader returns for the card it read
        BusinessCardInfo card = new BusinessCardInfo();
        card.setName("林可");
        card.setDept("行政部");
        card.setPost("助理");
        card.setCellPhone("13900000025");
        // The scan result reaches the main screen as the scanner's OK result, marked as a
        // business-card read and carrying the card.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent()
                .putExtra(QrOcrActivity.ARG_TYPE, QrOcrActivity.TYPE_OCR_BC).putExtra("bean", card));

        // The result opens the add-contact form, filled from the card.
        AddContactActivity form = opened(AddContactActivity.class);
        waitFor("the card's name in the form", () -> showsText(form, "林可"));
        tap(form, "保存");
        // Saving adds a fifth record; the new one is last, at index 4, and holds the card's name,
        // department, post and mobile number.
        waitFor("the new customer", () -> tables.records("69").size() == 5);
        JSONObject values = tables.records("69").get(4).getJSONObject("values");
        assertEquals("林可 行政部 助理 13900000025", values.getString("name") + " " + values.getString("dept") + " "
                + values.getString("post") + " " + values.getString("cellphone"));

        page.onRefresh(); // pulled down
        // After the pull-down reload the new customer sits under L, between G and M.
        waitFor("the customer in the list", () -> rows(page.getView()).equals("B 白立新 G 高远 L 林可 M 马丽 W 吴敏"));
    }
}
