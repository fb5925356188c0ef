/*
 * Drives records of table 101 and its sub table 102 through list, detail and form screens against
 * the stub server, then reads the stub store through Tables to check what was saved, changed or
 * deleted. The tables and stored helpers read the store directly. open logs in, taps a list row
 * and returns the detail once its fields have loaded. lastRowName and deleteRow act on a form's
 * sub table. Tests on an existing record start with open and reach its actions through the title
 * menu and Screens.tapInDialog. The onePageStyle tests log in as a second user, whose screens are
 * the V2 classes they cast to.
 */
package com.sp.appplatform.table;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivityV2;
import com.sp.baselibrary.activity.detail.TableDetailWithActionActivity;
import com.sp.baselibrary.activity.detail.fragmentV2.TableDetailMainFragmentV2;
import com.sp.baselibrary.activity.detail.fragmentV2.TableDetailSubFragmentV2;
import com.sp.baselibrary.activity.detail.fragment.TableDetailSubFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Tables;

/** A table's records: listed from the work menu, opened, created, edited, saved and deleted. */
@RunWith(RobolectricTestRunner.class)
public class TableRecordTest {

    /**
     * Builds a Tables view over the current stub server's store on each call.
     */
    private static Tables tables() {
        return new Tables(server().store);
    }

    /**
     * Scans every record of table tid and returns the first whose values object has field equal to
     * value, or null when none matches. value must not be null, because equals is called on it.
     */
    private static JSONObject stored(String tid, String field, String value) {
        for (JSONObject r : tables().records(tid)) {
            if (value.equals(r.getJSONObject("values").getString(field))) {
                return r;
            }
        }
        return null;
    }

    /**
     * Logs in, opens table 101's list, taps the row showing rowText and waits for the 客户名称 label,
     * so the caller gets a detail screen whose fields have loaded.
     */
    private static TableDetailActivity open(String rowText) {
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "101");
        Screens.tap(list, rowText);
        TableDetailActivity detail = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the record's fields", () -> showsText(detail, "客户名称"));
        return detail;
    }

    @Test
    public void listShowsStoredRecordsAndARowOpensItsRecord() {
        TableDetailActivity detail = open("北方机械厂");
        assertTrue(showsText(detail, "沈阳"));
        assertTrue(showsText(detail, "普通"));
    }

    @Test
    public void newRecordWithASubTableRowIsStoredAndReopensForReading() {
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "101");
        // The list's title menu starts a blank form for a new record.
        Screens.tapTitleMenu(list);
        TableDetailActivity form = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the empty form", () -> showsText(form, "客户名称"));
        Screens.type(form, "客户名称", "西部物流");
        Fragment sub = Screens.fragment(form, TableDetailSubFragment.class);
        // 新增 adds an empty contact row to the sub table, and its 姓名 field is filled next.
        Screens.tap(sub.getView(), "新增");
        Screens.type(form, "姓名", "钱主任");
        Screens.tap(form, "保存");
        // Saving is asynchronous, so the store is polled until the new main record appears.
        waitFor("the stored record", () -> stored("101", "name", "西部物流") != null);

        JSONObject main = stored("101", "name", "西部物流");
        // The test never entered a level, yet the stored record must carry B.
        assertEquals("B", main.getJSONObject("values").getString("level"));
        // The sub table row must store the new main record's rid as its parent.
        assertEquals(main.getString("rid"), stored("102", "cname", "钱主任").getString("parent"));
        Intent[] reopened = new Intent[1];
        // After saving, the form starts its record again. A one-element array holds the intent
        // because a lambda can assign only to an element of an effectively final variable.
        waitFor("the record reopened", () -> (reopened[0] = nextStarted()) != null);
        assertEquals(main.getString("rid"), reopened[0].getStringExtra("rid"));
        // The restarted screen must receive the new rid, with ACT set to DETAIL.
        assertEquals("DETAIL", reopened[0].getStringExtra("ACT"));
    }

    @Test
    public void deletingANewSubTableRowRemovesThatRow() {
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "101");
        Screens.tapTitleMenu(list);
        TableDetailActivity form = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the empty form", () -> showsText(form, "客户名称"));
        View sub = Screens.fragment(form, TableDetailSubFragment.class).getView();
        // The rows named here go through this trace: three rows are added (赵一, 钱二, 孙三) and row 0
        // is deleted, leaving 钱二 and 孙三. After 李四 is added, index 2 is 李四, so its delete must
        // leave exactly 钱二 and 孙三.
        for (String name : new String[]{"赵一", "钱二", "孙三"}) {
            Screens.tap(sub, "新增");
            lastRowName(sub).setText(name);
        }
        deleteRow(sub, 0);
        Screens.tap(sub, "新增");
        lastRowName(sub).setText("李四");
        deleteRow(sub, 2);
        List<String> names = new ArrayList<>();
        Screens.all(sub, EditText.class).forEach(e -> names.add(e.getText().toString()));
        // names.toString() is the failure message and lists the text of every EditText in the sub
        // view.
        assertTrue(names.toString(), names.contains("钱二") && names.contains("孙三") && !names.contains("李四"));
    }

    /** The name field (the first of the two) of the sub table's last row. */
    private static EditText lastRowName(View sub) {
        // Each row holds two EditTexts, so the second-to-last EditText is the last row's name.
        // With rows a and b the list is [a-name, a-other, b-name, b-other], and index size-2 is
        // b-name.
        List<EditText> fields = Screens.all(sub, EditText.class);
        return fields.get(fields.size() - 2);
    }

    private static void deleteRow(View sub, int row) {
        List<ImageView> icons = Screens.all(sub, ImageView.class);
        // Only the delete icons are kept, in view order, so row counts from the first row.
        icons.removeIf(icon -> icon.getId() != R.id.ivDelete);
        icons.get(row).performClick();
        // The delete waits for a confirmation. The positive button is clicked and the main looper
        // idled so the removal is applied before the caller's next step.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() {
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "101");
        Screens.tapTitleMenu(list);
        TableDetailActivity form = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the empty form", () -> showsText(form, "客户名称"));
        // The record count is taken before saving so the assertion can show that nothing was
        // added.
        int before = tables().records("101").size();
        Screens.type(form, "所在城市", "成都");
        Screens.tap(form, "保存");
        // Only the city is filled in. The required customer name stays empty, so the form must
        // show the refusal text.
        waitFor("the refusal", () -> showsText(form, "客户名称不能为空"));
        assertEquals(before, tables().records("101").size());
    }

    @Test
    public void editFromTheMenuSavesTheChangedValue() {
        TableDetailActivity detail = open("华东贸易公司");
        Screens.tapTitleMenu(detail);
        Screens.tapInDialog("编辑");
        Screens.type(detail, "所在城市", "苏州");
        Screens.tap(detail, "保存");
        // The wait needs both the new city on record 1 and the detail screen finishing after the
        // save.
        waitFor("the saved value", () -> "苏州".equals(tables().record("101", "1").getJSONObject("values").getString("city"))
                && detail.isFinishing());
        // The name must be unchanged, which shows that only the edited field was written.
        assertEquals("华东贸易公司", tables().record("101", "1").getJSONObject("values").getString("name"));
    }

    @Test
    public void deleteFromTheMenuRemovesTheRecordAndItsSubRecords() {
        TableDetailActivity detail = open("南山科技");
        Screens.tapTitleMenu(detail);
        Screens.tapInDialog("删除");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Deleting asks for confirmation in an alert dialog, and its positive button carries out
        // the delete.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the screen closed", detail::isFinishing);
        // The finished screen must hand result code 256 back to its caller.
        assertEquals(256, shadowOf(detail).getResultCode());
        assertNull(tables().record("101", "3"));
        // Deleting record 3 must also remove its contact row from table 102.
        assertNull(stored("102", "cname", "孙助理"));
    }

    @Test
    public void actionFromTheMenuChangesTheRecordOnTheServer() {
        TableDetailActivity detail = open("北方机械厂");
        Screens.tapTitleMenu(detail);
        Screens.tapInDialog("设为重要客户");
        waitFor("the screen closed", detail::isFinishing);
        // The action must set level to A on record 2 and close the detail screen.
        assertEquals("A", tables().record("101", "2").getJSONObject("values").getString("level"));
    }

    @Test
    public void shareFromTheMenuSendsTheRecordToThePickedPeopleWithAPhrase() {
        TableDetailActivity detail = open("北方机械厂");
        Screens.tapTitleMenu(detail);
        Screens.tapInDialog("共享");
        // The share dialog is found by the tvBackPerson view it contains.
        waitFor("the share dialog", () -> Screens.dialogWith(R.id.tvBackPerson) != null);
        Dialog share = Screens.dialogWith(R.id.tvBackPerson);
        // Clicking the recipient field opens a people picker, and the picked name is written back
        // into that field.
        share.findViewById(R.id.tvBackPerson).performClick();
        waitFor("the people picker", () -> Screens.dialogShows("李四"));
        Screens.tapInDialog("李四");
        Screens.tapInDialog("确定");
        assertEquals("李四", ((TextView) share.findViewById(R.id.tvBackPerson)).getText().toString());
        AutoCompleteTextView opinion = share.findViewById(R.id.etOpinion);
        // The opinion field offers a stock phrase as its first suggestion, and the test then
        // replaces it with its own text.
        assertEquals("请查阅", opinion.getAdapter().getItem(0));
        opinion.setText("请协助跟进");
        // The 确定 tap is limited to the share dialog's decor view, because the picker also had a 确定
        // button.
        Screens.tap(share.getWindow().getDecorView(), "确定");
        waitFor("the share stored", () -> server().store.find("circulations", "remark", "请协助跟进") != null);
        JSONObject sent = server().store.find("circulations", "remark", "请协助跟进");
        // The stored circulation must point at record 2 and name the picked user's login as the
        // first recipient.
        assertEquals("2", sent.getString("recordId"));
        assertEquals("lisi", sent.getJSONArray("shareList").getJSONObject(0).getString("user"));
    }

    @Test
    public void collectAddsTheRecordToAFolderAndUncollectRemovesIt() {
        TableDetailActivity detail = open("北方机械厂");
        // Title button 2 toggles collecting: the first tap opens the favourites dialog, and the
        // second tap below removes the collect.
        Screens.tapTitleButton(detail, 2);
        waitFor("the favourites dialog", () -> Screens.dialogWith(R.id.etFavorites) != null);
        Dialog dialog = Screens.dialogWith(R.id.etFavorites);
        ((EditText) dialog.findViewById(R.id.etName)).setText("北方机械厂档案");
        ((EditText) dialog.findViewById(R.id.etFavorites)).setText("客户");
        Screens.tap(dialog.getWindow().getDecorView(), "确定");
        waitFor("the dialog closed", () -> !dialog.isShowing());
        // The collect must be stored with the folder text as myclass and with record 2's rid.
        JSONObject c = server().store.find("collects", "title", "北方机械厂档案");
        assertEquals("客户", c.getString("myclass"));
        assertEquals("2", c.getString("rid"));

        Screens.tapTitleButton(detail, 2);
        waitFor("the collect removed", () -> server().store.find("collects", "title", "北方机械厂档案") == null);
    }

    @Test
    public void onePageStyleCreatesTheRecordWithASubTableRowOnOnePage() {
        // With the second login the V2 form opens. There the sub table is chosen by tapping its
        // tab label 客户联系人 before any row can be added.
        CommonDataListActivity list = Screens.tableList("wangwu", "wang123", "101");
        Screens.tapTitleMenu(list);
        TableDetailActivityV2 form = (TableDetailActivityV2) Screens.start(TableDetailActivityV2.class);
        waitFor("the empty form", () -> showsText(form, "客户名称"));
        Screens.type(form, "客户名称", "东方仪器");
        Fragment sub = Screens.fragment(form, TableDetailSubFragmentV2.class);
        Screens.tap(sub.getView(), "客户联系人");
        Screens.tap(sub.getView(), "新增");
        Screens.type(form, "姓名", "周工");
        Screens.tap(form, "保存");
        waitFor("the stored record", () -> stored("101", "name", "东方仪器") != null);
        assertEquals(stored("101", "name", "东方仪器").getString("rid"), stored("102", "cname", "周工").getString("parent"));
        // After saving, the same form switches to reading: the save button is gone and the new
        // name is shown.
        waitFor("the saved record for reading", () -> form.findViewById(R.id.btnSave).getVisibility() == View.GONE
                && showsText(form, "东方仪器"));
    }

    @Test
    public void onePageStyleBatchAddWithoutFieldMappingAddsANewRowToASavedRecord() {
        CommonDataListActivity list = Screens.tableList("wangwu", "wang123", "101");
        Screens.tap(list, "北方机械厂");
        TableDetailActivityV2 detail = (TableDetailActivityV2) Screens.start(TableDetailActivityV2.class);
        waitFor("the record", () -> showsText(detail, "客户名称"));
        Screens.tapTitleMenu(detail);
        Screens.tapInDialog("编辑");
        Fragment sub = Screens.fragment(detail, TableDetailSubFragmentV2.class);
        Screens.tap(sub.getView(), "客户联系人");
        // 批量新增 opens a member picker. Picking one member adds a row, whose 姓名 is then filled.
        Screens.tap(sub.getView(), "批量新增");
        waitFor("the members to pick", () -> Screens.dialogShows("李四"));
        Screens.tapInDialog("李四");
        Screens.tapInDialog("确定");
        Screens.type(detail, "姓名", "钱工");
        Screens.tap(detail, "保存");
        waitFor("the new contact", () -> stored("102", "cname", "钱工") != null);
        // The new contact must belong to record 2, while an existing contact of record 1 keeps its
        // parent.
        assertEquals("2", stored("102", "cname", "钱工").getString("parent"));
        assertEquals("1", stored("102", "cname", "赵会计").getString("parent"));
    }

    @Test
    public void onePageStyleRecordSavedFromEditKeepsOneCollectButton() {
        CommonDataListActivity list = Screens.tableList("wangwu", "wang123", "101");
        Screens.tap(list, "北方机械厂");
        TableDetailActivityV2 detail = (TableDetailActivityV2) Screens.start(TableDetailActivityV2.class);
        waitFor("the record", () -> showsText(detail, "客户名称"));
        // The count of right-hand title buttons is taken before editing and compared after the
        // reload, so a save must not add a second collect button.
        ViewGroup menus = detail.findViewById(R.id.llRightMenus);
        int buttons = menus.getChildCount();
        Fragment shown = Screens.fragment(detail, TableDetailMainFragmentV2.class);
        Screens.tapTitleMenu(detail);
        Screens.tapInDialog("编辑");
        Screens.tap(detail, "保存");
        // A reload puts a new main fragment in place, so the wait ends when a different instance
        // is found.
        waitFor("the record reloaded", () -> Screens.fragment(detail, TableDetailMainFragmentV2.class) != shown);
        assertEquals(buttons, menus.getChildCount());
    }

    @Test
    public void formActionFillsANewRecordFromThisOneSavesItAndNotifies() {
        TableDetailActivity detail = open("北方机械厂");
        Screens.tapTitleMenu(detail);
        Screens.tapInDialog("登记回访");
        TableDetailWithActionActivity form = (TableDetailWithActionActivity) Screens.start(TableDetailWithActionActivity.class);
        waitFor("the action's form", () -> showsText(form, "回访内容"));
        // The action form's 客户 field must already hold the opened record's name.
        assertEquals("北方机械厂", Screens.first(Screens.field(form, "客户"), EditText.class).getText().toString());
        Screens.type(form, "回访内容", "确认下季度订单");
        Screens.tap(form, "保存数据并知会");
        // 保存数据并知会 shows a notify dialog, found by its title view. The dialog carries the action's
        // name and, as the recipient, the current login.
        Dialog notify = Screens.dialogWith(R.id.dialog_title);
        assertEquals("登记回访", ((TextView) notify.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("zhangsan", ((TextView) notify.findViewById(R.id.next_notify_man)).getText().toString());
        ((EditText) notify.findViewById(R.id.title)).setText("交货日期确认");
        ((EditText) notify.findViewById(R.id.content)).setText("请安排发货");
        // The left button sends the notice. After it, the new record must open, table 103 must
        // hold the visit, record 2's remark must change, and the last tableShares entry must carry
        // the typed title.
        notify.findViewById(R.id.dialog_left_btn).performClick();
        Intent[] opened = new Intent[1];
        waitFor("the new record opened", () -> (opened[0] = nextStarted()) != null);
        JSONObject visit = stored("103", "content", "确认下季度订单");
        assertEquals("北方机械厂", visit.getJSONObject("values").getString("customer"));
        assertEquals(visit.getString("rid"), opened[0].getStringExtra("rid"));
        assertEquals("已回访", tables().record("101", "2").getJSONObject("values").getString("remark"));
        List<Object> shares = server().store.list("tableShares");
        assertEquals("交货日期确认", ((JSONObject) shares.get(shares.size() - 1)).getString("title"));
    }
}
