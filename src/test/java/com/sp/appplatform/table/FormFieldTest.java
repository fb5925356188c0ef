/*
 * Exercises every field type of table 109 in the stub server through the record form. Each test
 * opens a new form, or the stored sample record, as zhangsan. It then fills one kind of field and
 * drives whatever picker, dialog or outside screen that field opens. Outside screens are built by
 * hand from the intent the form started, and their result is handed back to the form with
 * receiveResult. save and stored find the saved record by its single-line text, so each test uses
 * its own title; reopened picks up the record screen the form starts after saving.
 */
package com.sp.appplatform.table;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.settle;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sp.baselibrary.activity.BaiduMapActivity;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.activity.detail.TableDetailWithActionActivity;
import com.sp.baselibrary.R;
import com.sp.baselibrary.smre.activity.SmreActivity;
import com.sp.baselibrary.tools.FlowDetailManagement;

import cn.com.bluemoon.cardocr.lib.CaptureActivity;
import cn.com.bluemoon.cardocr.lib.bean.GeneralBean;
import com.zp.z_file.ui.ZFileListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import stubserver.Tables;

/** The form fields: every type FieldFactory knows, filled in by the user and saved under the form's keys. */
@RunWith(RobolectricTestRunner.class)
public class FormFieldTest {

    /**
     * The list's title menu opens the add form; the form counts as ready once the single-line text
     * label shows.
     */
    static TableDetailActivity newForm() {
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "109");
        Screens.tapTitleMenu(list);
        TableDetailActivity form = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the empty form", () -> showsText(form, "单行文本"));
        return form;
    }

    /** Finds the stored sample record of the table of every field type with the list's query form and opens it. */
    static TableDetailActivity sampleRecord(CommonDataListActivity list) {
        // The list's query form filters on the single-line text field by the sample record's
        // title, and the matching row is tapped to open it.
        Screens.tap(Screens.query(list, "单行文本", "样例记录", "样例记录"), "样例记录");
        TableDetailActivity record = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the stored record", () -> showsText(record, "单行文本"));
        return record;
    }

    @Test
    public void everyFieldTypeShowsInAStoredRecordAndInANewForm() {
        CommonDataListActivity list = Screens.appList("zhangsan", "123456", "全部字段");
        TableDetailActivity record = sampleRecord(list);
        // These are the sample record's values as displayed: the multi-line value keeps its line
        // break, and the date, date-time, month and year fields each show their own format.
        for (String shown : new String[]{"第一行\n第二行", "2024-03-01", "2024-03-01 09:30:00", "2024-03", "2024", "中", "上海", "北方机械厂"}) {
            assertTrue(shown, showsText(record, shown));
        }
        Screens.tapTitleMenu(list);
        TableDetailActivity form = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the empty form", () -> showsText(form, "单行文本"));
        Tables tables = new Tables(server().store);
        // The field list comes from the server's definition of table 109, so every field defined
        // there must appear on both the stored record and the new form.
        for (JSONObject f : tables.fields(tables.table("109"))) {
            assertTrue(f.getString("fieldname"), showsText(record, f.getString("fieldname")) && showsText(form, f.getString("fieldname")));
        }
    }

    @Test
    public void aFilledFormIsStoredUnderTheFieldsKeys() {
        TableDetailActivity form = newForm();
        // Picking a customer row fills two fields at once, as the asserts on f_selecttabledata and
        // f_readonly_input show.
        Screens.tap(Screens.field(form, "关联客户"), "请选择");
        waitFor("the customers", () -> Screens.dialogShows("北方机械厂    沈阳"));
        Screens.tapInDialog("北方机械厂    沈阳");
        Screens.type(form, "单行文本", "测试记录");
        Screens.type(form, "多行文本", "第一行");
        Screens.type(form, "金额", "1234.5");

        Screens.tap(Screens.field(form, "日期"), "请选择");
        Dialog date = Screens.dialog();
        // The pickers are taken in view order as year, month and day; setting 2024, 5 and 20 is
        // stored as 2024-05-20, so the month picker counts from 1.
        NumberPicker[] pickers = Screens.all(date.getWindow().getDecorView(), NumberPicker.class).toArray(new NumberPicker[0]);
        pickers[0].setValue(2024);
        pickers[1].setValue(5);
        pickers[2].setValue(20);
        Screens.tap(date.getWindow().getDecorView(), "确定");

        Screens.tap(Screens.field(form, "单选"), "请选择");
        Screens.tapInDialog("低");
        Screens.tap(Screens.field(form, "多选"), "请选择");
        Screens.tapInDialog("甲");
        Screens.tapInDialog("丙");
        Screens.tapInDialog("确定");
        Screens.tap(Screens.field(form, "人员"), "请选择");
        waitFor("the people", () -> Screens.dialogShows("李四"));
        Screens.tapInDialog("李四");

        JSONObject values = save(form, "测试记录");
        assertEquals("测试记录", values.getString("f_input"));
        assertEquals("第一行", values.getString("f_text"));
        assertEquals("1234.5", values.getString("f_money"));
        assertEquals("2024-05-20", values.getString("f_date"));
        // The single choice is stored as its option's value, 3, not as the label that was tapped.
        assertEquals("3", values.getString("f_singleselect"));
        // Both tapped options are kept, joined by a comma.
        assertEquals("甲,丙", values.getString("f_multiselect"));
        assertEquals("李四", values.getString("f_selectuser"));
        assertEquals("北方机械厂", values.getString("f_selecttabledata"));
        // The customer row's second column lands in the read-only field, while its name fills the
        // table-data field.
        assertEquals("沈阳", values.getString("f_readonly_input"));
    }

    @Test
    public void aPickedFileIsUploadedAndStoredWithTheRecord() throws Exception {
        // The file is written to external storage so that the file picker lists it by name.
        File doc = new File(Environment.getExternalStorageDirectory(), "报价单.txt");
        Files.write(doc.toPath(), "报价：100元".getBytes(StandardCharsets.UTF_8));
        TableDetailActivity form = newForm();
        Screens.type(form, "单行文本", "带附件的记录");
        ViewGroup row = Screens.field(form, "附件");
        Screens.tapLastIcon(row);
        Screens.tapInDialog("所有文件");
        // nextStarted gives the intent the form started for the picker; the picker is built from
        // it, and its result is later passed to the form with receiveResult.
        Intent pick = nextStarted();
        ZFileListActivity picker = Robolectric.buildActivity(ZFileListActivity.class, pick).setup().get();
        Screens.tap(picker, "报价单.txt");
        Screens.tap(picker, "OK");
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.tap(row, "上传");
        // The upload counts as answered once the upload button is enabled again.
        waitFor("the upload answered", () -> Screens.text(row, "上传").isEnabled());
        JSONObject file = server().store.find("tableFiles", "name", "报价单.txt");
        // The server keeps the file's content base64 encoded; decoding it gives back the written
        // text.
        assertEquals("报价：100元", new String(Base64.getDecoder().decode(file.getString("data")), StandardCharsets.UTF_8));
        // The record keeps only the uploaded file's id in the attachment field.
        assertEquals(file.getString("id"), save(form, "带附件的记录").getString("f_uploadfile"));
    }

    @Test
    public void uploadTappedAgainAfterTheFileWentStaysUsable() throws Exception {
        File doc = new File(Environment.getExternalStorageDirectory(), "合同.txt");
        Files.write(doc.toPath(), "合同正文".getBytes(StandardCharsets.UTF_8));
        TableDetailActivity form = newForm();
        ViewGroup row = Screens.field(form, "附件");
        Screens.tapLastIcon(row);
        Screens.tapInDialog("所有文件");
        Intent pick = nextStarted();
        ZFileListActivity picker = Robolectric.buildActivity(ZFileListActivity.class, pick).setup().get();
        Screens.tap(picker, "合同.txt");
        Screens.tap(picker, "OK");
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.tap(row, "上传");
        waitFor("the upload answered", () -> Screens.text(row, "上传").isEnabled());
        Screens.tap(row, "上传"); // nothing is left to send
        // A second tap with nothing left to send must leave the button enabled.
        assertTrue(Screens.text(row, "上传").isEnabled());
    }

    @Test
    public void aPlacePickedOnTheMapScreenIsStoredAsItsPoint() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION); // the user allowed location before
        TableDetailActivity form = newForm();
        Screens.type(form, "单行文本", "现场位置");
        Screens.tap(Screens.field(form, "地图选点"), "请选择");
        Intent mapIntent = nextStarted();
        BaiduMapActivity map = (BaiduMapActivity) Robolectric.buildActivity(BaiduMapActivity.class, mapIntent).setup().get();
        // The tap is repeated on every check until the map screen finishes, so a tap made before
        // the point is located does not end the test.
        waitFor("the located point", () -> {
            Screens.tap(map, "选好了");
            return map.isFinishing();
        });
        shadowOf(form).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The picked point is shown on the form as the same text it is stored under.
        assertTrue(showsText(form, "116.404,39.915"));
        JSONObject values = save(form, "现场位置");
        assertEquals("116.404,39.915", values.getString("f_mapcoordinatepicker"));
    }

    @Test
    public void relatedRecordsActionsAndLinksOfAStoredRecordOpenTheirScreens() {
        TableDetailActivity record = sampleRecord(Screens.tableList("zhangsan", "123456", "109"));
        Screens.tap(Screens.field(record, "关联记录"), "北方机械厂的档案");
        Intent related = nextStarted();
        // The related record must open in the detail screen that FlowDetailManagement chooses for
        // this record, with rid 2.
        assertEquals(FlowDetailManagement.getTableDetailActivity(record).getComponent(), related.getComponent());
        assertEquals("2", related.getStringExtra("rid"));
        Screens.tap(Screens.field(record, "动作"), "登记回访");
        Intent action = nextStarted();
        // The action opens the action form, carrying the action's id.
        assertEquals("1012", action.getStringExtra("actionId"));
        assertEquals(TableDetailWithActionActivity.class.getName(), action.getComponent().getClassName());
        Screens.tap(Screens.field(record, "相关链接"), "公司官网");
        // The link's target reaches the started intent unchanged, as its data extra.
        assertEquals("spmycmp://table?tid=101&rid=1", nextStarted().getStringExtra("data"));
    }

    @Test
    public void aPictureFromTheGalleryIsUploadedAndStoredWithTheRecord() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user allowed the album before
        File png = Screens.picture("门头.png");
        TableDetailActivity form = newForm();
        Screens.type(form, "单行文本", "带图片的记录");
        ViewGroup row = Screens.field(form, "图片");
        Screens.pickPictures(form, row, gallery -> new Intent().setData(Uri.fromFile(png)));
        Screens.tap(row, "上传");
        Screens.uploaded(row, 1);
        // The uploaded picture is found in the store by the field it was sent for.
        String id = server().store.find("tableFiles", "enfield", "f_picture").getString("id");
        Tables tables = new Tables(server().store);
        Screens.tap(form, "保存");
        // Here storing and closing are awaited one after the other, instead of through save.
        waitFor("the record stored", () -> stored(tables, "带图片的记录") != null);
        waitFor("the record reopened", form::isFinishing);
        // The field holds the uploaded picture's id.
        assertEquals(id, stored(tables, "带图片的记录").getJSONObject("values").getString("f_picture"));
    }

    @Test
    public void theUsersSignatureIsAddedToASignatureFieldAndReadBack() {
        TableDetailActivity form = newForm();
        Screens.type(form, "单行文本", "已签章的记录");
        Screens.tap(Screens.field(form, "签章"), "新增签章");
        // A single tap on the add button is all the field gets before saving.
        JSONObject values = save(form, "已签章的记录");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // f_signbadges holds a JSON array; its first element is parsed again as an object carrying
        // the signer's user id and the date.
        JSONObject sign = JSON.parseObject(JSON.parseArray(values.getString("f_signbadges")).getString(0));
        assertEquals("1", sign.getString("userid"));
        assertEquals(today, sign.getString("date"));
        TableDetailActivity record = reopened();
        // The reopened record must show the signature's date, today in yyyy-MM-dd form.
        waitFor("the signature", () -> showsText(record, today));
    }

    @Test
    public void recordsOfOtherTablesPickedOnTheRelationScreenAreStoredAndShownBack() {
        TableDetailActivity form = newForm();
        Screens.type(form, "单行文本", "有关联的记录");
        Screens.tap(Screens.field(form, "多关联"), "设置关联信息");
        Intent pick = nextStarted();
        SmreActivity relations = Robolectric.buildActivity(SmreActivity.class, pick).setup().get();
        waitFor("the customers to relate", () -> {
            // Each check lays the window out again before looking for the customer name.
            Screens.layout(relations.getWindow().getDecorView());
            return showsText(relations, "北方机械厂");
        });
        settle(); // the record's relations, read at the start, would clear a pick made before they arrive
        // The parent of the name's parent is taken as the row, and its flayout view is clicked to
        // select it.
        View row = (View) Screens.text(relations.getWindow().getDecorView(), "北方机械厂").getParent().getParent();
        row.findViewById(R.id.flayout).performClick();
        // The selected count must read 1 once the click is taken.
        waitFor("the pick counted", () -> showsText(relations, "已选中(1)"));
        Screens.tap(relations, "确定");
        shadowOf(form).receiveResult(pick, shadowOf(relations).getResultCode(), shadowOf(relations).getResultIntent());
        // The form sums up the picks as a count rather than listing them.
        assertTrue(showsText(form, "关联信息数量：1条"));
        JSONObject values = save(form, "有关联的记录");
        // The field stores a JSON object naming the related table, 101, and the related record, 2.
        JSONObject related = JSON.parseObject(values.getString("f_selectmultirelationext"));
        assertEquals("101", related.getString("tableid"));
        assertEquals("2", related.getString("recordid"));
    }

    @Test
    public void aRecordFoundDownATreeIsStoredInTheTreeField() {
        TableDetailActivity form = newForm();
        Screens.type(form, "单行文本", "按地区选择");
        Screens.tap(Screens.field(form, "树选择"), "请选择");
        waitFor("the tree", () -> Screens.dialogShows("北方") && Screens.dialogShows("南方"));
        Screens.tapInDialog("北方");
        // Opening a branch must show both its sub-branch and its own records.
        waitFor("the branch and its records", () -> Screens.dialogShows("东北") && Screens.dialogShows("北方机械厂    沈阳"));
        // A record under the other top branch must not appear.
        assertFalse(Screens.dialogShows("华东贸易公司    上海"));
        Screens.tapInDialog("北方机械厂    沈阳");
        JSONObject values = save(form, "按地区选择");
        // Only the record's name is stored, without the city shown beside it in the dialog.
        assertEquals("北方机械厂", values.getString("f_selecttree"));
    }

    @Test
    public void textReadByTheCardCameraFillsTheOcrField() {
        TableDetailActivity form = newForm();
        Screens.type(form, "单行文本", "识别的名片");
        Screens.tapLastIcon(Screens.field(form, "识别文字"));
        Intent camera = nextStarted();
        // The field's last icon starts the OCR library's capture screen, which this test never
        // builds.
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
        // what the OCR library hands back for the card it read (its stand-in reads none)
        GeneralBean read = new GeneralBean();
        GeneralBean.Item line = new GeneralBean.Item();
        line.itemstring = "华东贸易公司 王经理";
        read.items = List.of(line);
        // The result carries the read lines as the bean extra, together with the customArguments
        // bundle the form sent when it started the camera.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("bean", read)
                .putExtra("customArguments", camera.getBundleExtra("customArguments")));
        JSONObject values = save(form, "识别的名片");
        // Each read line is stored followed by \r\n, so even a single line ends with one.
        assertEquals("华东贸易公司 王经理\r\n", values.getString("f_ocrtext"));
    }

    /** Saves the form and gives the stored record's values once the form has closed (it reopens the record). */
    static JSONObject save(TableDetailActivity form, String title) {
        Screens.tap(form, "保存");
        Tables tables = new Tables(server().store);
        // The Tables view is built after the tap; the wait needs both the record stored and the
        // form finishing.
        waitFor("the saved record", () -> stored(tables, title) != null && form.isFinishing());
        // The values object holds the form's fields under their keys, such as f_input.
        return stored(tables, title).getJSONObject("values");
    }

    /** The record the form opens again once saved. */
    static TableDetailActivity reopened() {
        Intent[] intent = new Intent[1];
        // The one-element array lets the lambda keep the intent; nextStarted is checked repeatedly
        // until the form's reopening intent appears.
        waitFor("the record reopened", () -> (intent[0] = nextStarted()) != null);
        // The record screen is built from that intent and counts as ready once the single-line
        // text label shows.
        TableDetailActivity record = Robolectric.buildActivity(TableDetailActivity.class, intent[0]).setup().get();
        waitFor("the reopened record", () -> showsText(record, "单行文本"));
        return record;
    }

    static JSONObject stored(Tables tables, String title) {
        // Records of table 109 are scanned in order, and the first whose f_input equals the title
        // is returned; null means the record is not stored yet, which save and the waits rely on.
        for (JSONObject r : tables.records("109")) {
            if (title.equals(r.getJSONObject("values").getString("f_input"))) {
                return r;
            }
        }
        return null;
    }
}
