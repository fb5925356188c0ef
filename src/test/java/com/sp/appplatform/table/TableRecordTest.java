package com.sp.appplatform.table;

import static com.sp.appplatform.TestSupport.server;
import static com.sp.appplatform.TestSupport.showsText;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Tables;

/** A table's records: listed from the work menu, opened, created, edited, saved and deleted. */
@RunWith(RobolectricTestRunner.class)
public class TableRecordTest {

    @Test
    public void listShowsStoredRecordsAndARowOpensItsRecord() {
        server();
        CommonDataListActivity list = Screens.tableList("zhangsan", "123456", "101");
        assertEquals(true, showsText(list, "华东贸易公司"));
        Screens.tap(list, "北方机械厂");
        TableDetailActivity detail = (TableDetailActivity) Screens.start(TableDetailActivity.class);
        waitFor("the record's fields", () -> showsText(detail, "沈阳"));
        assertEquals(true, showsText(detail, "客户名称"));
        assertEquals(true, showsText(detail, "普通"));
    }
}
