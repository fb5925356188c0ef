/*
 * Picks one of two sets of detail-screen activities, and the matching table-detail path, from the
 * login setting appOnePageStyle. getInstance reads RuntimeParams' login info on every call, and
 * each static getter calls it again, so the choice follows whatever login info is current. The
 * exact value "1" selects the V2/V4 classes and "/spmobile_data/tabledetailV2"; any other value
 * selects the plain classes and path. Each pair of Activity and Context getters returns the same
 * target; they differ only in the parameter type handed to the Intent constructor.
 */
package com.sp.baselibrary.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.detail.FlowDetailActivity;
import com.sp.baselibrary.activity.detail.FlowDetailActivityV4;
import com.sp.baselibrary.activity.detail.RandomFlowDetailActivity;
import com.sp.baselibrary.activity.detail.RandomFlowDetailActivityV2;
import com.sp.baselibrary.activity.detail.TableDetailActivity;
import com.sp.baselibrary.activity.detail.TableDetailActivityV2;
import com.sp.baselibrary.activity.detail.TableDetailHighTplWithTableMenuActivity;
import com.sp.baselibrary.activity.detail.TableDetailHighTplWithTableMenuActivityV2;
import com.sp.baselibrary.activity.detail.TableDetailWithActionActivity;
import com.sp.baselibrary.activity.detail.TableDetailWithActionActivityV2;
import com.sp.baselibrary.activity.detail.TableDetailWithTableMenuActivity;
import com.sp.baselibrary.activity.detail.TableDetailWithTableMenuActivityV2;
import com.sp.baselibrary.netv3.utils.StringUtils;

public class FlowDetailManagement {

    /**
     * True selects the newer screen classes and path in every getter below.
     */
    boolean isOpenNewTableStart = false;

    public FlowDetailManagement(boolean isOpenNewTableStart) {
        this.isOpenNewTableStart = isOpenNewTableStart;
    }

    /**
     * Builds a fresh instance on each call rather than caching one, so a change in login info is
     * picked up by the next getter call.
     */
    public static FlowDetailManagement getInstance() {
        String appOnePageStyle = RuntimeParams.getLoginInfoEntity().getAppOnePageStyle();

        boolean isOpen = false;
        // Only the exact string "1" turns the flag on; null, empty, "0" or any other text leave it
        // false.
        if (!StringUtils.isEmpty(appOnePageStyle) && appOnePageStyle.equals("1")) {
            isOpen = true;
        }

        return new FlowDetailManagement(isOpen);
    }

    public static Intent getFlowDetailActivity(Activity acty) {
        // Returns an explicit Intent with no extras or flags; the caller adds its data and starts
        // it.
        return getInstance().isOpenNewTableStart ? new Intent(acty, FlowDetailActivityV4.class) : new Intent(acty, FlowDetailActivity.class);
    }

    public static Intent getFlowDetailActivityToContext(Context acty) {
        return getInstance().isOpenNewTableStart ? new Intent(acty, FlowDetailActivityV4.class) : new Intent(acty, FlowDetailActivity.class);
    }

    public static Intent getRandomFlowDetailActivity(Activity acty) {
        return getInstance().isOpenNewTableStart ? new Intent(acty, RandomFlowDetailActivityV2.class) : new Intent(acty, RandomFlowDetailActivity.class);
    }

    public static Intent getRandomFlowDetailActivityContext(Context acty) {
        return getInstance().isOpenNewTableStart ? new Intent(acty, RandomFlowDetailActivityV2.class) : new Intent(acty, RandomFlowDetailActivity.class);
    }

    /**
     * Returns only the path; the caller supplies any host or base URL.
     */
    public static String getTableDetailUrl() {
        return getInstance().isOpenNewTableStart ? "/spmobile_data/tabledetailV2" : "/spmobile_data/tabledetail";
    }

    public static Intent getTableDetailActivity(Activity acty) {
        return getInstance().isOpenNewTableStart ? new Intent(acty, TableDetailActivityV2.class) : new Intent(acty, TableDetailActivity.class);
    }

    public static Intent getTableDetailActivityContext(Context acty) {
        return getInstance().isOpenNewTableStart ? new Intent(acty, TableDetailActivityV2.class) : new Intent(acty, TableDetailActivity.class);
    }

    public static Intent getTableDetailWithActionActivity(Activity activity) {
        return getInstance().isOpenNewTableStart ? new Intent(activity, TableDetailWithActionActivityV2.class) : new Intent(activity, TableDetailWithActionActivity.class);
    }

    public static Intent getTableDetailWithActionActivityContext(Context activity) {
        return getInstance().isOpenNewTableStart ? new Intent(activity, TableDetailWithActionActivityV2.class) : new Intent(activity, TableDetailWithActionActivity.class);
    }

    /**
     * Only an Activity overload exists for the table-menu screens.
     */
    public static Intent getTableDetailWithTableMenuActivity(Activity activity) {
        return getInstance().isOpenNewTableStart ? new Intent(activity, TableDetailWithTableMenuActivityV2.class) : new Intent(activity, TableDetailWithTableMenuActivity.class);
    }

    public static Intent getTableDetailHighTplWithTableMenuActivity(Activity activity) {
        return getInstance().isOpenNewTableStart ? new Intent(activity, TableDetailHighTplWithTableMenuActivityV2.class) : new Intent(activity, TableDetailHighTplWithTableMenuActivity.class);
    }

}
