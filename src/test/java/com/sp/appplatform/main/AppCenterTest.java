/*
 * Checks that the app centre edits the apps shown on the work tab. The work tab's "全部" entry
 * starts AppCenterActivity for a result. The edit button then lets taps add or remove apps, and
 * each change is saved to the user's list in the stub server's userApps. The result is then handed
 * back to the main screen with receiveResult, after which the work tab shows the new selection.
 */
package com.sp.appplatform.main;

import static com.sp.appplatform.TestSupport.mainScreen;
import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.main.MainTests.app;
import static com.sp.appplatform.main.MainTests.open;
import static com.sp.appplatform.main.MainTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.sp.appplatform.R;
import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.work.AppCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The app centre: the user picks which apps the work tab shows, and the server keeps the choice. */
@RunWith(RobolectricTestRunner.class)
public class AppCenterTest {
    @Test
    public void addingAndRemovingAppsChangesTheWorkTab() {
        StubServer server = TestSupport.server();
        MainActivity main = mainScreen("zhangsan", "123456");
        main.findViewById(R.id.rbWork).performClick();
        RecyclerView workApps = main.findViewById(R.id.rv_selected_menu);
        tap(workApps, "全部");
        // The started intent is kept so that the result can later be delivered against this same
        // request.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        AppCenterActivity center = open(AppCenterActivity.class);
        RecyclerView apps = center.findViewById(R.id.rvList);
        waitFor("the catalogue", () -> app(apps, "日程") != null);

        // The right title button puts the catalogue in edit mode, where tapping an app adds or
        // removes it.
        center.findViewById(R.id.tvRight).performClick();
        tap(apps, "日程");
        waitFor("the added app", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts makes the next wait see a new toast rather than the earlier one with
        // the same text.
        ShadowToast.reset();
        tap(apps, "客户档案");
        waitFor("the removed app", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps each user's chosen app names under userApps, keyed by login.
        JSONArray kept = server.store.data.getJSONObject("userApps").getJSONArray("zhangsan");
        assertTrue(kept.contains("日程"));
        assertFalse(kept.contains("客户档案"));

        // The centre has set RESULT_OK. Robolectric does not pass it to the main screen by itself,
        // so the next line delivers it.
        assertEquals(Activity.RESULT_OK, shadowOf(center).getResultCode());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        waitFor("the work tab with the new app", () -> app(workApps, "日程") != null);
        assertEquals(null, app(workApps, "客户档案"));
        // An app the edits did not touch stays on the work tab.
        assertNotNull(app(workApps, "邮件"));
    }
}
