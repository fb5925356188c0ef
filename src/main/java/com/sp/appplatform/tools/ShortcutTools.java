/*
 * Maps a menu entry's action id to the Intent that opens the matching screen, and publishes or
 * clears the app's dynamic launcher shortcuts through ShortcutManagerCompat. Action ids are tested
 * by prefix, and the text after the underscore carries a table, flow, record or report id. Ids
 * starting with "app_" go to an exact-match switch that outside callers can also use. A shared
 * instance comes from getInstance, and ShortcutIconTarget calls addShortcut only after Glide has
 * produced the icon bitmap, so a shortcut appears only when that load succeeds.
 */
package com.sp.appplatform.tools;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lidroid.xutils.util.LogUtils;
import com.sp.appplatform.activity.mail.MailListActivity;
import com.sp.appplatform.activity.main.MainActivity;
import com.sp.appplatform.activity.main.SearchActivity;
import com.sp.appplatform.activity.me.CheckInSimpleActivity;
import com.sp.appplatform.activity.me.SysSettingActivity;
import com.sp.appplatform.activity.work.AppCenterActivity;
import com.sp.appplatform.activity.work.FlowCenterActivity;
import com.sp.appplatform.activity.work.HRActivity;
import com.sp.appplatform.activity.work.KnowledgeActivity;
import com.sp.appplatform.activity.work.ScheduleActivity;
import com.sp.appplatform.activity.work.TaskMenuActivity;
import com.sp.appplatform.activity.work.WorkLogListActivity;
import com.sp.appplatform.entity.MenuItemEntity;
import com.sp.baselibrary.activity.BaseTXWebActivity;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.activity.FlowListActivity;
import com.sp.baselibrary.activity.NewsDataListActivity;
import com.sp.baselibrary.activity.QrOcrActivity;
import com.sp.baselibrary.activity.report.BaseReportFragmentActivity;
import com.sp.baselibrary.entity.FlowListEntity;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.List;

public class ShortcutTools {

    /**
     * Shared instance, created lazily on the first getInstance call; nothing in this class resets
     * it.
     */
    static ShortcutTools shortcutTools;

    public static ShortcutTools getInstance() {
        if (shortcutTools == null) {
            shortcutTools = new ShortcutTools();
        }
        return shortcutTools;
    }

    public void removeAllDynamicShortcuts(Context context) {
        ShortcutManagerCompat shortcutManagerCompat = context.getSystemService(ShortcutManagerCompat.class);
        // Removes every dynamic shortcut this app has published; pinned shortcuts are not part of
        // the dynamic set and are left to the launcher.
        ShortcutManagerCompat.removeAllDynamicShortcuts(context);
    }

    public void addShortcuts(Context context, List<MenuItemEntity> data) {
        // RemoveAll Shortcuts
        removeAllDynamicShortcuts(context);
    }

    /**
     * Returns null when no prefix matches or when a branch's part-count check fails. A null action
     * id throws NullPointerException at the first startsWith, before any branch runs.
     */
    private Intent menuAction(final Context context, MenuItemEntity menuItemEntity) {
        Intent intent = null;
        String action = menuItemEntity.getActionId();
        String title = menuItemEntity.getName();

        LogUtils.i("action:" + action + "  name:" + title);
        //TableX
        if (action.startsWith("table_")) {
            intent = new Intent(context, CommonDataListActivity.class);
            TableListEntity.Request request = new TableListEntity.Request();
            // For "table_12" the split gives two parts and the list opens normally; for
            // "table_12_p" it gives three, which turns on print mode for the same table 12. A bare
            // "table_" splits to one part, and tempStr[1] then throws
            // ArrayIndexOutOfBoundsException.
            String[] tempStr = action.split("_");
            // 打印模板
            if (tempStr.length == 3) {
                // The third part only marks print mode; its value is never read.
                request.setTableid(tempStr[1]);
                if (!TextUtils.isEmpty(menuItemEntity.getQueryCondition())) {
                    request.setCondition(menuItemEntity.getQueryCondition());
                }
                intent.putExtra("isPrintMode", true);
            } else {
                request.setTableid(tempStr[1]);
                if (!TextUtils.isEmpty(menuItemEntity.getQueryCondition())) {
                    request.setCondition(menuItemEntity.getQueryCondition());
                }
            }
            // Sort field and direction are set only when non-empty, so empty values leave the
            // request's sort unset.
            if (!TextUtils.isEmpty(menuItemEntity.getOrderField())) {
                request.setOrderfield(menuItemEntity.getOrderField());
            }
            if (!TextUtils.isEmpty(menuItemEntity.getOrderBy())) {
                request.setOrderby(menuItemEntity.getOrderBy());
            }
            intent.putExtra("request", request);
            intent.putExtra("title", title);
        } else if (action.startsWith("newTable_")) {
            // For "newTable_7", the rid "0" makes openTableRecord return a blank create form for
            // table 7.
            String tid = action.split("_")[1];
            intent = openTableRecord(context, tid, "0");
        } else if (action.startsWith("editTable_")) {
            String[] tabArray = action.split("_");
            // Needs exactly a table id and a record id, e.g. "editTable_7_15" edits record 15 of
            // table 7; any other part count leaves the intent null.
            if (tabArray.length == 3) {
                intent = FlowDetailManagement.getTableDetailActivityContext(context);
                intent.putExtra("tid", tabArray[1]);
                intent.putExtra("rid", tabArray[2]);
                intent.putExtra("ACT", "UPDATE");
                intent.putExtra("title", "编辑");
            }
        } else if (action.startsWith("newFlow_")) {
            String fid = action.split("_")[1];
            intent = openFlowRecord(context, fid, "0");
        }
        // Flow
        else if (action.startsWith("flow_")) {
            FlowListEntity.Request request = new FlowListEntity.Request();
            // Unlike the split-based branches, this keeps everything after the first underscore,
            // so "flow_3_a" yields fid "3_a".
            request.setFid(getMenuActionValue(action));
            if (!TextUtils.isEmpty(menuItemEntity.getQueryCondition())) {
                request.setCondition(menuItemEntity.getQueryCondition());
            }
            intent = new Intent(context, FlowListActivity.class);
            intent.putExtra("request", request);
            intent.putExtra("title", title);
            if (menuItemEntity.getTodoCount() != null && !"0".equals(menuItemEntity.getTodoCount())) {
                intent.putExtra("todoCount", CommonTools.string2Int(menuItemEntity.getTodoCount()));
            }
        }
        // tablex News
        else if (action.startsWith("news_") || action.startsWith("read_")) {
            TableListEntity.Request request = new TableListEntity.Request();
            // Both "news_" and "read_" ids reach this branch; the table id is whatever follows the
            // first underscore.
            request.setTableid(getMenuActionValue(action));
            if (!TextUtils.isEmpty(menuItemEntity.getQueryCondition()))
                request.setCondition(menuItemEntity.getQueryCondition());
            intent = new Intent(context, NewsDataListActivity.class);
            intent.putExtra("request", request);
            intent.putExtra("newsAttrs", menuItemEntity.getNewsFields());
            intent.putExtra("title", title);
        }
        // report
        else if (action.startsWith("report_")) {
            String[] reportArray = action.split("_");
            // For "report_bar_42" the type is "bar" and reportId is 42. Integer.parseInt throws
            // NumberFormatException when the third part is not a decimal integer, and any other
            // part count leaves the intent null.
            if (reportArray.length == 3) {
                intent = new Intent(context, BaseReportFragmentActivity.class);
                intent.putExtra("type", reportArray[1]);
                intent.putExtra("reportId", Integer.parseInt(reportArray[2]));
                intent.putExtra("title", title);
                intent.putExtra("as_app", false);
                intent.putExtra("mode", "config");
            }
        }
        // app
        else if (action.startsWith("app_")) {
            // Delegates to the "app_" switch, which falls back to MainActivity for ids it does not
            // know.
            intent = getModuleByName(context, menuItemEntity);
        }
        // Web
        else if (action.startsWith("h5_")) {
            // substring(3) drops the "h5_" prefix, so "h5_page/x" sends "page/x" through
            // makeForwardUrl before it becomes the page URL.
            intent = openWebPage(context, BaseHttpRequestUtil.makeForwardUrl(action.substring(3)), menuItemEntity.getName());
        }
        // App center
        else if (action.equals("all_applications")) {
            intent = new Intent(context, AppCenterActivity.class);
        }
        // Random flow
        else if (action.startsWith("newRandomFlow_")) {
            String[] randomFlowArray = action.split("_");
            // Random flows always use flow id "9999" and rid "0", with the table id taken from the
            // second part. A bare "newRandomFlow_" has no second part, and indexing it throws.
            intent = FlowDetailManagement.getRandomFlowDetailActivityContext(context);
            intent.putExtra("fid", "9999");
            intent.putExtra("rid", "0");
            intent.putExtra("tid", randomFlowArray[1]);
        }
        return intent;
    }

    /**
     * 获取新增表单的intent
     */
    private Intent openTableRecord(final Context context, String tid, String rid) {
        // Returns null on an empty id, so callers must check before starting an activity. A rid of
        // "0" means a new record, giving ACT "CREATE" with the add title; any other rid opens the
        // record as "DETAIL" with the details title.
        if (TextUtils.isEmpty(tid) || TextUtils.isEmpty(rid)) {
            return null;
        }
        Intent intent = FlowDetailManagement.getTableDetailActivityContext(context);
        intent.putExtra("tid", tid);
        intent.putExtra("rid", rid);
        intent.putExtra("ACT", "0".equals(rid) ? "CREATE" : "DETAIL");
        intent.putExtra("title", "0".equals(rid) ? "新增" : "详情");
        return intent;
    }

    /**
     * 获取新增流程的intent
     */
    private Intent openFlowRecord(final Context context, String fid, String rid) {
        if (TextUtils.isEmpty(fid) || TextUtils.isEmpty(rid)) {
            return null;
        }
        // Same contract as openTableRecord, except tid is always "0" and the flow id travels in
        // the fid extra.
        Intent intent = FlowDetailManagement.getFlowDetailActivityToContext(context);
        intent.putExtra("tid", "0");
        intent.putExtra("fid", fid);
        intent.putExtra("rid", rid);
        intent.putExtra("ACT", "0".equals(rid) ? "CREATE" : "DETAIL");
        intent.putExtra("title", "0".equals(rid) ? "新增" : "详情");
        return intent;
    }

    /**
     * web url
     *
     * @param app_url
     */
    private Intent openWebPage(final Context context, String app_url,
                               String title) {
        Intent intent = new Intent(context, BaseTXWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", app_url);
        return intent;
    }

    /**
     * get Action Value
     */
    private String getMenuActionValue(String act) {
        // Returns the text after the first underscore, e.g. "news_30" gives "30". Null, or text
        // with no underscore, comes back unchanged.
        if (act != null && act.contains("_")) {
            return act.substring(act.indexOf("_") + 1);
        }
        return act;
    }

    /**
     * 获取模块跳转Intent
     *
     * @param context        上下文
     * @param menuItemEntity menu
     */
    public static Intent getModuleByName(final Context context, MenuItemEntity menuItemEntity) {
        // Switching on a null action id throws NullPointerException. Unknown ids fall back to
        // MainActivity. "app_doc" and "app_birthdayremind" return null, so callers must handle a
        // null intent.
        Intent intent = null;
        switch (menuItemEntity.getActionId()) {
            case "app_notices":
                intent = new Intent(context, NewsDataListActivity.class);
                intent.putExtra("title", menuItemEntity.getName());
                TableListEntity.Request noticeRequest = new TableListEntity.Request();
                // Notices read table 30, keep only rows with a published, reviewed or approved
                // status, and sort newest first by field5. The newsAttrs extra names the fields
                // passed along with the request.
                noticeRequest.setTableid("30");
                noticeRequest.setCondition(" (field14='已发布' or field14='已审核' or field14='已审批') ");
                noticeRequest.setOrderfield("field5");
                noticeRequest.setOrderby("DESC");
                intent.putExtra("request", noticeRequest);
                intent.putExtra("newsAttrs", "field2,field5,field10,field3");
                break;
            case "app_mail":
                intent = new Intent(context, MailListActivity.class);
                // Mail and messages share MailListActivity; the shortcut_tools_class value, 0 or
                // 1, is the only difference between the two intents.
                intent.putExtra("shortcut_tools_class", 0);
                break;
            case "app_message":
                intent = new Intent(context, MailListActivity.class);
                intent.putExtra("shortcut_tools_class", 1);
                break;
            case "app_news":
                intent = new Intent(context, NewsDataListActivity.class);
                intent.putExtra("title", menuItemEntity.getName());
                TableListEntity.Request request = new TableListEntity.Request();
                // News reads table 31 by named columns rather than fieldN ones. It keeps
                // published, reviewed or approved items, sorts by newest issuetime, limits the
                // view to four columns and sets isWithPic.
                request.setTableid("31");
                request.setCondition(" (status='已发布' or status='已审核' or status='已审批' ) ");
                request.setOrderfield("issuetime");
                request.setViewfield(" issuetime newstitle newsclass pictures ");
                request.setOrderby("DESC");
                intent.putExtra("request", request);
                intent.putExtra("isWithPic", true);
                intent.putExtra("newsAttrs", "newstitle,issueman,issuetime,content,newsclass");
                break;
            case "app_flow":
                intent = new Intent(context, FlowListActivity.class);
                break;
            case "app_flowcenter":
                intent = new Intent(context, FlowCenterActivity.class);
                intent.putExtra("title", menuItemEntity.getName());
                break;
            case "app_schedule":
                intent = new Intent(context, ScheduleActivity.class);
                intent.putExtra("title", menuItemEntity.getName());
                break;
            case "app_task":
                intent = new Intent(context, TaskMenuActivity.class);
                intent.putExtra("title", menuItemEntity.getName());
                break;
            case "app_knowledge":
                intent = new Intent(context, KnowledgeActivity.class);
                intent.putExtra("title", menuItemEntity.getName());
                break;
            case "app_log":
                intent = new Intent(context, WorkLogListActivity.class);
                break;
            case "app_pm":
                // The route path is resolved to its activity class. LogisticsCenter.completion
                // fills the postcard's destination, which is read directly instead of navigating
                // through ARouter, so the module starts from a plain Intent that a shortcut can
                // hold.
                Postcard postcard = ARouter.getInstance().build("/appplatform/PMMainActivity");
                LogisticsCenter.completion(postcard);
                Class destination = postcard.getDestination();
                intent = new Intent(context, destination);
                intent.putExtra("as_app", false);
                break;
            case "app_am":
                // Same route lookup as app_pm, for the AM module.
                Postcard amPostcard = ARouter.getInstance().build("/appplatform/AMMainActivity");
                LogisticsCenter.completion(amPostcard);
                Class amDestination = amPostcard.getDestination();
                intent = new Intent(context, amDestination);
                intent.putExtra("as_app", false);
                break;
            case "app_iaf":
                // Same route lookup as app_pm, for the IAF module.
                Postcard iafPostcard = ARouter.getInstance().build("/appplatform/IAFMainActivity");
                LogisticsCenter.completion(iafPostcard);
                Class iafDestination = iafPostcard.getDestination();
                intent = new Intent(context, iafDestination);
                intent.putExtra("as_app", false);
                break;
            case "app_hr":
                intent = new Intent(context, HRActivity.class);
                break;
            case "app_search":
                intent = new Intent(context, SearchActivity.class);
                break;
            case "app_scan":
                intent = new Intent(context, QrOcrActivity.class);
                break;
            case "app_setting":
                intent = new Intent(context, SysSettingActivity.class);
                break;
            case "app_checkIn":
                intent = new Intent(context, CheckInSimpleActivity.class);
                break;
            case "app_doc":
            case "app_birthdayremind":
                // no module for these entries
                break;
            case "app_waiqin":
                // Opens the same check-in screen as app_checkIn but also passes the menu title.
                intent = new Intent(context, CheckInSimpleActivity.class);
                intent.putExtra("title", menuItemEntity.getName());
                break;
            default:
                intent = new Intent(context, MainActivity.class);
        }
        return intent;
    }

    /**
     * Reusing an id replaces the dynamic shortcut already published under it. For
     * ShortcutIconTarget the id is the pinyin initials, so two names with the same initials
     * overwrite each other.
     */
    final void addShortcut(Context context, Intent intent, String id, IconCompat icon, String shortLabel, String longLabel) {
        ShortcutManagerCompat shortcutManager =
                ContextCompat.getSystemService(context, ShortcutManagerCompat.class);

        // Returns silently while the launcher is rate limiting, so the shortcut is simply not
        // added. The rate check runs whatever the manager lookup returned.
        if (ShortcutManagerCompat.isRateLimitingActive(context)) {
            return;
        }
        // build throws IllegalArgumentException if the short label is empty or no intent is set,
        // so an empty item name fails here.
        ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(shortLabel)
                .setLongLabel(longLabel)
                .setIcon(icon)
                .setIntent(intent)
                .build();

        // pushDynamicShortcut adds or updates the shortcut; when the dynamic-shortcut limit is
        // reached, it removes the lowest-ranked one to make room.
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcutInfo);
    }

}
