/*
 * Opens 张三's to-do flow list and checks the record count on each tab, and that the finished tab
 * loads a second page. It also checks that the query form, filled with a type, a field value and a
 * title word, opens a list of the matching records.
 */
package com.sp.appplatform.flow;

import static com.sp.appplatform.TestSupport.waitFor;
import static com.sp.appplatform.flow.Flows.flowCenter;
import static com.sp.appplatform.flow.Flows.returnResult;
import static com.sp.appplatform.flow.Flows.shows;
import static com.sp.appplatform.flow.Flows.started;
import static com.sp.appplatform.flow.Flows.tap;
import static com.sp.appplatform.flow.Flows.type;

import android.view.ViewGroup;

import com.sp.appplatform.R;
import com.sp.baselibrary.activity.FlowChooseActivity;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.activity.FlowQueryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flow list: its tabs with the user's counts, paging, and the flow query form. */
@RunWith(RobolectricTestRunner.class)
public class FlowListTest {
    @Rule
    public final TestRule records = Flows.records();

    static FlowListActivity toDoList(String user, String password) {
        // Clicking waterView1 on the flow centre opens the list on its to-do tab.
        flowCenter(user, password).findViewById(R.id.waterView1).performClick();
        return started(FlowListActivity.class);
    }

    @Test
    public void tabsCountTheUsersRecordsAndTheNextPageLoadsAtTheEnd() {
        FlowListActivity list = toDoList("zhangsan", "123456");
        waitFor("the counts", () -> shows(list, "待办(1)") && shows(list, "办理中(1)") && shows(list, "已办结(12)")
                && shows(list, "全部(14)") && shows(list, "我发起(13)"));
        // The 12 finished records fill more than one page, and the wait passes only once the
        // second page, which holds 张三请假1天, has loaded.
        tap(list, "已办结(12)");
        waitFor("the second page's last record", () -> shows(list, "张三请假1天"));
    }

    @Test
    public void queryByTypeTitleAndFieldListsTheMatchingRecords() {
        FlowListActivity list = toDoList("zhangsan", "123456");
        ViewGroup menus = list.findViewById(R.id.llRightMenus);
        // The query button is the second last one in the title bar.
        Flows.click(menus.getChildAt(menus.getChildCount() - 2));
        FlowQueryActivity query = started(FlowQueryActivity.class);
        tap(query, R.id.tvType);
        FlowChooseActivity choose = started(FlowChooseActivity.class);
        tap(choose, "请假申请");
        // Hands the chosen flow type back to the query form, which waits for it as a result.
        returnResult(query, choose);
        // The type's own fields, such as 请假天数, appear only after 展开详情 is tapped.
        tap(query, "展开详情");
        type(query, "请假天数", "1");
        type(query, "标题", "张三");
        tap(query, "查询");
        FlowListActivity found = started(FlowListActivity.class);
        // Four finished leave records match a leave of one day and 张三 in the title.
        waitFor("the records found", () -> shows(found, "包含“张三”的流程") && shows(found, "已办结(4)"));
    }
}
