package com.sp.appplatform.web;

import static com.sp.appplatform.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sp.appplatform.TestSupport;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.SplitScreenBaseTXWebActivity;
import com.sp.baselibrary.activity.detail.FlowDetailActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.entity.TableListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The H5 container: a menu's page loaded from the server, and its JS bridge handlers. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /** Logs in, taps an H5 menu and opens the web screen on its page. */
    static BaseTXWebActivity openPage(String page) {
        TestSupport.server();
        MainActivity main = TestSupport.mainScreen("zhangsan", "123456");
        MenuItemEntity menu = new MenuItemEntity();
        menu.setActionId("h5_" + page);
        menu.setName("移动应用");
        CommonTools.menuAction(menu, main);
        return Robolectric.buildActivity(BaseTXWebActivity.class, nextStarted()).setup().get();
    }

    private static Intent started(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void pageOpensRecordsFlowsMailListsAndPages() {
        BaseTXWebActivity web = openPage("/h5/bridge.html");
        H5Page page = new H5Page(web.getWindow().getDecorView());
        assertTrue(page.load().contains("WebViewJavascriptBridge.callHandler"));

        page.call("openTableRecord", "{\"tableId\":\"12\",\"recordId\":\"34\"}");
        Intent record = started(TableDetailActivity.class);
        assertEquals("12", record.getStringExtra("tid"));
        assertEquals("34", record.getStringExtra("rid"));

        page.call("openFlow", "{\"flowId\":\"5\",\"recordId\":\"6\",\"tableId\":\"7\"}");
        Intent flow = started(FlowDetailActivity.class);
        assertEquals("5", flow.getStringExtra("fid"));
        assertEquals("6", flow.getStringExtra("rid"));

        page.call("openMessage", "{\"msgid\":\"88\"}");
        assertEquals("88", started(MailDetailActivity.class).getStringExtra("msgId"));

        page.call("openTableList", "{\"tableId\":\"12\",\"title\":\"合同\",\"condition\":\"" 
                + android.util.Base64.encodeToString("status='1'".getBytes(), android.util.Base64.NO_WRAP) + "\"}");
        Intent list = started(CommonDataListActivity.class);
        TableListEntity.Request request = list.getParcelableExtra("request");
        assertEquals("12", request.getTableid());
        assertEquals("status='1'", request.getRealCondition());
        assertEquals("合同", list.getStringExtra("title"));

        assertEquals("1", page.call("openNewWinUrl", "url:/h5/bridge.html"));
        assertTrue(started(BaseTXWebActivity.class).getStringExtra("url").contains("action=urlForward"));
        assertEquals("1", page.call("openNewWinUrlSplitScreen", "url:/h5/bridge.html"));
        started(SplitScreenBaseTXWebActivity.class);
    }
}
