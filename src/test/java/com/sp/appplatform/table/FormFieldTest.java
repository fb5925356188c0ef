package com.sp.appplatform.table;

import static com.sp.appplatform.TestSupport.nextStarted;
import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;

import com.zp.z_file.ui.ZFileListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import stubserver.Tables;

/** The form fields: every type FieldFactory knows, filled in by the user and saved under the form's keys. */
@RunWith(RobolectricTestRunner.class)
public class FormFieldTest {

    private static TableDetailActivity newForm() {
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "109");
        Screens.tapTitleMenu(list);
        TableDetailActivity form = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the empty form", () -> showsText(form, "单行文本"));
        return form;
    }

    @Test
    public void everyFieldTypeShowsInAStoredRecordAndInANewForm() {
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "109");
        Screens.tap(list, "样例记录");
        TableDetailActivity record = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the stored record", () -> showsText(record, "单行文本"));
        for (String shown : new String[]{"第一行\n第二行", "2024-03-01", "2024-03-01 09:30:00", "2024-03", "2024", "中", "上海", "北方机械厂"}) {
            assertTrue(shown, showsText(record, shown));
        }
        Screens.tapTitleMenu(list);
        TableDetailActivity form = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the empty form", () -> showsText(form, "单行文本"));
        Tables tables = new Tables(server().store);
        for (JSONObject f : tables.fields(tables.table("109"))) {
            assertTrue(f.getString("fieldname"), showsText(record, f.getString("fieldname")) && showsText(form, f.getString("fieldname")));
        }
    }

    @Test
    public void aFilledFormIsStoredUnderTheFieldsKeys() {
        TableDetailActivity form = newForm();
        Screens.tap(Screens.field(form, "关联客户"), "请选择");
        waitFor("the customers", () -> Screens.dialogShows("北方机械厂    沈阳"));
        Screens.tapInDialog("北方机械厂    沈阳");
        Screens.type(form, "单行文本", "测试记录");
        Screens.type(form, "多行文本", "第一行");
        Screens.type(form, "金额", "1234.5");

        Screens.tap(Screens.field(form, "日期"), "请选择");
        Dialog date = Screens.dialog();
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

        Screens.tap(form, "保存");
        Tables tables = new Tables(server().store);
        waitFor("the stored record", () -> tables.records("109").size() > 1);
        JSONObject values = tables.records("109").get(1).getJSONObject("values");
        assertEquals("测试记录", values.getString("f_input"));
        assertEquals("第一行", values.getString("f_text"));
        assertEquals("1234.5", values.getString("f_money"));
        assertEquals("2024-05-20", values.getString("f_date"));
        assertEquals("3", values.getString("f_singleselect"));
        assertEquals("甲,丙", values.getString("f_multiselect"));
        assertEquals("李四", values.getString("f_selectuser"));
        assertEquals("北方机械厂", values.getString("f_selecttabledata"));
        assertEquals("沈阳", values.getString("f_readonly_input"));
    }

    @Test
    public void aPickedFileIsUploadedAndStoredWithTheRecord() throws Exception {
        File doc = new File(Environment.getExternalStorageDirectory(), "报价单.txt");
        Files.write(doc.toPath(), "报价：100元".getBytes(StandardCharsets.UTF_8));
        TableDetailActivity form = newForm();
        Screens.type(form, "单行文本", "带附件的记录");
        ViewGroup row = Screens.field(form, "附件");
        List<ImageView> icons = Screens.all(row, ImageView.class);
        icons.removeIf(icon -> !icon.hasOnClickListeners());
        icons.get(icons.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tapInDialog("所有文件");
        Intent pick = nextStarted();
        ZFileListActivity picker = Robolectric.buildActivity(ZFileListActivity.class, pick).setup().get();
        Screens.tap(picker, "报价单.txt");
        Screens.tap(picker, "OK");
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.tap(row, "上传");
        Tables tables = new Tables(server().store);
        waitFor("the uploaded file", () -> server().store.find("tableFiles", "name", "报价单.txt") != null);
        JSONObject file = server().store.find("tableFiles", "name", "报价单.txt");
        assertEquals("报价：100元", new String(Base64.getDecoder().decode(file.getString("data")), StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(form, "保存");
        waitFor("the stored record", () -> stored(tables, "带附件的记录") != null);
        assertEquals(file.getString("id"), stored(tables, "带附件的记录").getJSONObject("values").getString("f_uploadfile"));
    }

    private static JSONObject stored(Tables tables, String title) {
        for (JSONObject r : tables.records("109")) {
            if (title.equals(r.getJSONObject("values").getString("f_input"))) {
                return r;
            }
        }
        return null;
    }
}
