/*
 * Tests form fields whose choices come from the test server: regions, tasks under projects,
 * task-table rows, related flows, circulations and files of another record. Each test opens a form
 * or record through FormFieldTest or Screens and drives the picker dialog by its shown texts.
 * Server answers arrive asynchronously, so each step that needs them polls with waitFor first.
 * Most tests then save the form and read the stored field value back to check how the pick was
 * encoded.
 */
package com.sp.appplatform.table;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.CirculatedDetailActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.tools.FlowDetailManagement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.Tables;

/** Form fields that pick from what the server lists: regions, tasks, flows, circulations, other records' files. */
@RunWith(RobolectricTestRunner.class)
public class PickerFieldTest {

    /**
     * The region picker lists one level at a time. A province tap replaces the provinces with that
     * province's cities, and districts do not appear yet. Tapping a city ends the pick, and the
     * two names are stored joined with no separator, as in the asserted value.
     */
    @Test
    public void aRegionPickedLevelByLevelIsStoredAsItsFullName() {
        TableDetailActivity form = FormFieldTest.newForm();
        Screens.type(form, "单行文本", "按地区");
        Screens.tap(Screens.field(form, "地区"), "请选择");
        waitFor("the provinces", () -> Screens.dialogShows("江苏省") && Screens.dialogShows("北京市"));
        Screens.tapInDialog("江苏省");
        waitFor("its cities", () -> Screens.dialogShows("苏州市") && !Screens.dialogShows("北京市"));
        // Checks that the city level does not already list districts.
        assertFalse(Screens.dialogShows("虎丘区"));
        Screens.tapInDialog("苏州市");
        assertEquals("江苏省苏州市", FormFieldTest.save(form, "按地区").getString("f_regionchoice"));
    }

    /**
     * A picked task is stored as id|project|task|progress. At pick time its progress, 40, is kept
     * without a sign. After the record is reopened and "60" is typed into its progress box, the
     * saved value ends in "60%".
     */
    @Test
    public void aTaskPickedUnderItsProjectIsStoredWithItsProgressWhichIsEditedLater() {
        TableDetailActivity form = FormFieldTest.newForm();
        Screens.type(form, "单行文本", "任务跟踪");
        Screens.tapLastIcon(Screens.field(form, "任务进度"));
        waitFor("the projects and their tasks", () -> Screens.dialogShows("仓储系统升级") && Screens.dialogShows("系统开发"));
        Screens.tapInDialog("系统开发");
        Screens.tapInDialog("确定");
        assertEquals("T02|仓储系统升级|系统开发|40", FormFieldTest.save(form, "任务跟踪").getString("f_selecttreeinfo"));

        TableDetailActivity record = FormFieldTest.reopened();
        waitFor("the task", () -> showsText(record, "系统开发"));
        // The reopened record is read-only until the title menu's edit entry is tapped, so the
        // progress box can only be changed after that.
        Screens.tapTitleMenu(record);
        Screens.tapInDialog("编辑");
        Screens.first(Screens.field(record, "任务进度"), EditText.class).setText("60");
        assertEquals("T02|仓储系统升级|系统开发|60%", FormFieldTest.save(record, "任务跟踪").getString("f_selecttreeinfo"));
    }

    /**
     * Starts from a stored value that already carries a percent sign. Typing "75%" must save
     * "75%", not a doubled sign.
     */
    @Test
    public void aStoredTaskProgressEditedInItsBoxKeepsOnePercentSign() {
        // The record is written straight into the server's store for table 109, so no picker step
        // is needed to set up the starting value.
        new Tables(server().store).save("109", "0", Map.of("TABLE_109_f_input", "任务复核",
                "TABLE_109_f_selecttreeinfo", "T02|仓储系统升级|系统开发|60%"), "zhangsan");
        // Finds the record through the list's one-field query form and taps the row that shows its
        // title.
        Screens.tap(Screens.query(Screens.tableList("zhangsan", "123456", "109"), "单行文本", "任务复核", "任务复核"), "任务复核");
        TableDetailActivity record = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the task", () -> showsText(record, "系统开发"));
        Screens.tapTitleMenu(record);
        Screens.tapInDialog("编辑");
        Screens.first(Screens.field(record, "任务进度"), EditText.class).setText("75%");
        assertEquals("T02|仓储系统升级|系统开发|75%", FormFieldTest.save(record, "任务复核").getString("f_selecttreeinfo"));
    }

    @Test
    public void tasksPickedFromTheTaskTableAreStoredAsNumberNameAndProgress() {
        TableDetailActivity form = FormFieldTest.newForm();
        Screens.type(form, "单行文本", "任务清单");
        Screens.tapLastIcon(Screens.field(form, "任务信息"));
        // In the dialog the task number and name share one row text separated by four spaces, so
        // waiting and tapping must use that exact text.
        waitFor("the tasks", () -> Screens.dialogShows("T01    需求调研"));
        Screens.tapInDialog("T01    需求调研");
        Screens.tapInDialog("确定");
        assertTrue(showsText(form, "需求调研"));
        // Rows picked from the task table are stored as number|name|progress, here with progress
        // 100.
        assertEquals("T01|需求调研|100", FormFieldTest.save(form, "任务清单").getString("f_selecttableinformation"));
    }

    /**
     * The field lists only the flows of the related table; the other flow's title must not appear.
     * Tapping a flow starts the detail screen chosen by FlowDetailManagement for this activity,
     * passing flow id 102 and record id 2 as extras.
     */
    @Test
    public void theFlowsOfTheRelatedTableListedByTheFieldOpen() {
        TableDetailActivity record = FormFieldTest.newForm();
        Screens.tap(Screens.field(record, "相关流程"), "查看报销流程");
        waitFor("the flows", () -> Screens.dialogShows("差旅费报销"));
        assertFalse(Screens.dialogShows("李四请假两天"));
        Screens.tapInDialog("差旅费报销");
        Intent flow = nextStarted();
        assertEquals(FlowDetailManagement.getFlowDetailActivity(record).getComponent(), flow.getComponent());
        assertEquals("102", flow.getStringExtra("fid"));
        assertEquals("2", flow.getStringExtra("rid"));
    }

    @Test
    public void theCirculationOfARecordOpensWithWhoHasReadIt() {
        TableDetailActivity record = FormFieldTest.sampleRecord(Screens.tableList("zhangsan", "123456", "109"));
        Screens.tap(Screens.field(record, "传阅记录"), "请传阅样例记录");
        CirculatedDetailActivity circulation = (CirculatedDetailActivity) Screens.start(CirculatedDetailActivity.class);
        // The circulation screen shows the read count as read/total, here 1 of 2, together with
        // the receivers' names.
        waitFor("the receivers", () -> showsText(circulation, "1/2") && showsText(circulation, "王五"));
    }

    @Test
    public void filesOfAnotherRecordAreTakenIntoTheReferenceFieldAndOneIsDropped() {
        // Both uploads return file ids. The record's file field holds them joined by a comma,
        // which is the form the reference field copies from.
        String contract = RecordToolsTest.upload("合同.txt", "甲方：华东贸易公司");
        String quote = RecordToolsTest.upload("报价单.txt", "报价：100元");
        new Tables(server().store).save("109", "0", Map.of("TABLE_109_f_input", "签约记录",
                "TABLE_109_f_uploadfile", contract + "," + quote), "zhangsan");
        TableDetailActivity form = FormFieldTest.newForm();
        Screens.type(form, "单行文本", "引用签约附件");
        Screens.tapLastIcon(Screens.field(form, "引用附件"));
        waitFor("the tables", () -> Screens.dialogShows("全部字段"));
        Screens.tapInDialog("全部字段");
        waitFor("its records and the search box", () -> Screens.dialogShows("搜索"));
        ((EditText) Screens.dialog().findViewById(R.id.etSearch)).setText("签约");
        Screens.tapInDialog("搜索");
        waitFor("the records found", () -> Screens.dialogShows("签约记录"));
        Screens.tapInDialog("签约记录");
        waitFor("the files taken", () -> showsText(form, "合同.txt") && showsText(form, "报价单.txt"));
        // The tap goes to the first shown delete text, which belongs to the first file taken. That
        // leaves only the second file's id to be saved.
        Screens.tap(Screens.field(form, "引用附件"), "删除");
        waitFor("the file dropped", () -> !showsText(form, "合同.txt"));
        assertEquals(quote, FormFieldTest.save(form, "引用签约附件").getString("f_refuploadfile"));
    }
}
