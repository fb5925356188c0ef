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
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.activity.detail.fragment.TableDetailSubFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Tables;

/** A table's records: listed from the work menu, opened, created, edited, saved and deleted. */
@RunWith(RobolectricTestRunner.class)
public class TableRecordTest {

    private static Tables tables() {
        return new Tables(server().store);
    }

    private static JSONObject stored(String tid, String field, String value) {
        for (JSONObject r : tables().records(tid)) {
            if (value.equals(r.getJSONObject("values").getString(field))) {
                return r;
            }
        }
        return null;
    }

    private static TableDetailActivity open(String rowText) {
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "101");
        Screens.tap(list, rowText);
        TableDetailActivity detail = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the record's fields", () -> showsText(detail, rowText));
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
        Screens.tapTitleMenu(list);
        TableDetailActivity form = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the empty form", () -> showsText(form, "客户名称"));
        Screens.type(form, "客户名称", "西部物流");
        Fragment sub = null;
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            sub = f instanceof TableDetailSubFragment ? f : sub;
        }
        Screens.tap(sub.getView(), "新增");
        Screens.type(form, "姓名", "钱主任");
        Screens.tap(form, "保存");
        waitFor("the stored record", () -> stored("101", "name", "西部物流") != null);

        JSONObject main = stored("101", "name", "西部物流");
        assertEquals("B", main.getJSONObject("values").getString("level"));
        assertEquals(main.getString("rid"), stored("102", "cname", "钱主任").getString("parent"));
        Intent reopened = nextStarted();
        assertEquals(main.getString("rid"), reopened.getStringExtra("rid"));
        assertEquals("DETAIL", reopened.getStringExtra("ACT"));
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() {
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "101");
        Screens.tapTitleMenu(list);
        TableDetailActivity form = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the empty form", () -> showsText(form, "客户名称"));
        int before = tables().records("101").size();
        Screens.type(form, "所在城市", "成都");
        Screens.tap(form, "保存");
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
        waitFor("the saved value", () -> "苏州".equals(tables().record("101", "1").getJSONObject("values").getString("city")));
        assertEquals("华东贸易公司", tables().record("101", "1").getJSONObject("values").getString("name"));
    }

    @Test
    public void deleteFromTheMenuRemovesTheRecordAndItsSubRecords() {
        TableDetailActivity detail = open("南山科技");
        Screens.tapTitleMenu(detail);
        Screens.tapInDialog("删除");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the screen closed", detail::isFinishing);
        assertEquals(256, shadowOf(detail).getResultCode());
        assertNull(tables().record("101", "3"));
        assertNull(stored("102", "cname", "孙助理"));
    }
}
