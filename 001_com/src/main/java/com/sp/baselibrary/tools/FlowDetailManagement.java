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

/**
 * Picks between the older and newer detail screens from one flag, so every screen and URL choice
 * stays on the same version.
 */
public class FlowDetailManagement {

    /**
     * Fixed at construction. Each instance answers consistently even if the login setting changes
     * later.
     */
    boolean isOpenNewTableStart = false;

    public FlowDetailManagement(boolean isOpenNewTableStart) {
        this.isOpenNewTableStart = isOpenNewTableStart;
    }

    /**
     * Builds a new instance on every call and reads the login setting each time. Only the exact
     * value "1" selects the newer screens. Null, empty or any other value gives the older ones.
     */
    public static FlowDetailManagement getInstance() {
        String appOnePageStyle = RuntimeParams.getLoginInfoEntity().getAppOnePageStyle();

        boolean isOpen = false;
        if (!StringUtils.isEmpty(appOnePageStyle) && appOnePageStyle.equals("1")) {
            isOpen = true;
        }

        return new FlowDetailManagement(isOpen);
    }

    /**
     * The Activity and Context variants return the same Intent targets and differ only in the
     * parameter type.
     */
    public Intent getFlowDetailActivity(Activity acty) {
        return isOpenNewTableStart ? new Intent(acty, FlowDetailActivityV4.class) : new Intent(acty, FlowDetailActivity.class);
    }

    public Intent getFlowDetailActivityToContext(Context acty) {
        return isOpenNewTableStart ? new Intent(acty, FlowDetailActivityV4.class) : new Intent(acty, FlowDetailActivity.class);
    }

    public Intent getRandomFlowDetailActivity(Activity acty) {
        return isOpenNewTableStart ? new Intent(acty, RandomFlowDetailActivityV2.class) : new Intent(acty, RandomFlowDetailActivity.class);
    }

    public Intent getRandomFlowDetailActivityContext(Context acty) {
        return isOpenNewTableStart ? new Intent(acty, RandomFlowDetailActivityV2.class) : new Intent(acty, RandomFlowDetailActivity.class);
    }

    /**
     * The request path must match the chosen table detail screen, so both follow the same flag.
     */
    public String getTableDetailUrl() {
        return isOpenNewTableStart ? "/spmobile_data/tabledetailV2" : "/spmobile_data/tabledetail";
    }

    public Intent getTableDetailActivity(Activity acty) {
        return isOpenNewTableStart ? new Intent(acty, TableDetailActivityV2.class) : new Intent(acty, TableDetailActivity.class);
    }

    public Intent getTableDetailActivityContext(Context acty) {
        return isOpenNewTableStart ? new Intent(acty, TableDetailActivityV2.class) : new Intent(acty, TableDetailActivity.class);
    }

    public Intent getTableDetailWithActionActivity(Activity activity) {
        return isOpenNewTableStart ? new Intent(activity, TableDetailWithActionActivityV2.class) : new Intent(activity, TableDetailWithActionActivity.class);
    }

    public Intent getTableDetailWithActionActivityContext(Context activity) {
        return isOpenNewTableStart ? new Intent(activity, TableDetailWithActionActivityV2.class) : new Intent(activity, TableDetailWithActionActivity.class);
    }

    /**
     * No Context variant exists for this screen or the next one.
     */
    public Intent getTableDetailWithTableMenuActivity(Activity activity) {
        return isOpenNewTableStart ? new Intent(activity, TableDetailWithTableMenuActivityV2.class) : new Intent(activity, TableDetailWithTableMenuActivity.class);
    }

    public Intent getTableDetailHighTplWithTableMenuActivity(Activity activity) {
        return isOpenNewTableStart ? new Intent(activity, TableDetailHighTplWithTableMenuActivityV2.class) : new Intent(activity, TableDetailHighTplWithTableMenuActivity.class);
    }

}
