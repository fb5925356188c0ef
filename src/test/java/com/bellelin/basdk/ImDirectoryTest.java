/*
 * Checks that the organisation directory held by the test server is copied into the local
 * database. The first test covers the full sync that synced performs. The second covers a later
 * sync after a user is added on the server. Assertions read back through BADataHelper, so they
 * test storage as well as transfer. @After exits the service so each test logs in afresh.
 */
package com.bellelin.basdk;

import static com.bellelin.basdk.ImTestSupport.im;
import static com.bellelin.basdk.ImTestSupport.synced;
import static com.sp.appplatform.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.bellelin.basdk.data.BAUser;
import com.bellelin.basdk.databases.BADataHelper;
import com.bellelin.basdk.service.BAIMainService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The directory sync through BAIM against the IM stand-in's web server and its users command. */
@RunWith(RobolectricTestRunner.class)
public class ImDirectoryTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void exit() throws Exception {
        BAIM.getInstance().getService().exit();
    }

    @Test
    public void fullSyncStoresDepartmentsAndTheirUsers() throws Exception {
        synced("zhangsan", "123456");
        // Org 1 is the root with this name, and org 12 is a department whose parent is 1. lisi is
        // the first user stored under 12.
        assertEquals("总公司", BADataHelper.getOrgByOrgID(app, "1").getName());
        assertEquals("1", BADataHelper.getOrgByOrgID(app, "12").getParentID());
        BAUser lisi = BADataHelper.getUsersByParentID(app, "12").get(0);
        assertEquals("李四", lisi.getName());
        assertEquals("会计", lisi.getJob());
        assertEquals("13800000002", lisi.getMobile());
    }

    @Test
    public void incrementalSyncAddsANewColleague() throws Exception {
        BAIMainService service = synced("zhangsan", "123456");
        // The user must be absent before the change, so finding it afterwards proves the second
        // sync added it.
        assertNull(BADataHelper.getUserByID(app, "E0009"));
        // The new user is added on the server only, under department 12 of org 1, after the full
        // sync has already run.
        im().addUser(new JSONObject().fluentPut("user", "wangwu").fluentPut("password", "x").fluentPut("enum", "E0009")
                .fluentPut("ename", "吴九").fluentPut("orgid", "1").fluentPut("deptid", "12").fluentPut("dept", "财务部"));
        ImTestSupport.Broadcasts b = new ImTestSupport.Broadcasts("getEntireOrgDone");
        // The second sync runs after the full one; getEntireOrgDone marks its completion.
        service.getEntireOrgOP();
        waitFor("the changes", () -> b.has("getEntireOrgDone"));
        assertEquals("吴九", BADataHelper.getUserByID(app, "E0009").getName());
    }
}
