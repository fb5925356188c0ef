package com.sp.appplatform.table;

import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
