/*
 * Base fragment that the app's screens extend: onCreateView builds the view through the abstract
 * initView, binds it with both xUtils and ButterKnife, and prepares one reusable Toast. After
 * that, init() runs once, either straight from onActivityCreated or, for lazy fragments, from
 * setUserVisibleHint when the page becomes visible. The other members are shared helpers that
 * depend on the acty field set in onCreateView: toast, loading dialog and snackbar display,
 * placeholder text for empty values, a permission check that shows an explanation dialog first,
 * and analytics page tracking. Launchers pack fid, rid, tid and ACT extras for the flow and table
 * detail screens, or open web pages and messages.
 */
package com.sp.baselibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.permissions.XXPermissions;
import com.lidroid.xutils.ViewUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.customview.LoadingDialog;
import com.sp.baselibrary.customview.PermissionDialog;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.sp.baselibrary.tools.SnackBarTools;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Placeholder returned by the getShowText overloads that take no fallback of their own, when
     * the value is empty or null.
     */
    private static final String STR_IF_NULL = "-" ;
    /**
     * Host activity captured in onCreateView; it is null until then, so showLoadingDialog returns
     * early and checkPermission fetches it again.
     */
    protected Activity acty ;

    protected View rootView ;

    private LoadingDialog loadingDialog ;
    /**
     * A single Toast is built per view and reused, so each show call only changes its text and
     * duration; it is null before onCreateView.
     */
    private Toast toast ;

    public static final int RC_PERM = 123;
    /**
     * Created by the first snackbar call and then reused, so the SnackBarTools style is applied
     * once and later calls only swap the text and duration.
     */
    private Snackbar snackbar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        acty = getActivity() ;
        // Subclasses return their inflated root from initView, and both injectors bind fields
        // against that same view.
        View v = initView(inflater, container, savedInstanceState) ;
        ViewUtils.inject(this, v) ;
        ButterKnife.bind(this, v) ;
        toast = Toast.makeText(acty,"",Toast.LENGTH_SHORT) ;
        this.rootView = v ;

        // Set last, so a visible hint that arrives earlier cannot start init() before the view
        // exists; onActivityCreated then catches that case through getUserVisibleHint().
        isViewCreated = true ;
        return v ;
    }

    /**
     * Both toast methods use the Toast built in onCreateView, so they must only be called after
     * it.
     */
    public void showToastShort(String sContent) {
        toast.setText(sContent);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
    public void showToastLong(String sContent) {
        toast.setText(sContent);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * A null acty returns before anything is created; the later finishing check leaves the dialog
     * built but unshown, and a later call can still show it.
     */
    public void showLoadingDialog(String message) {
        if(acty == null) return ;
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(acty);
        }
        if(getActivity() == null || getActivity().isFinishing())  return ;
        loadingDialog.show(message);
    }

    /**
     * Same lazy creation, with the loading_wait string resource as the message.
     */
    public void showLoadingDialog() {
        if(acty == null) return ;
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(acty);
        }
        loadingDialog.show(getString(R.string.loading_wait));
    }

    /**
     * Does nothing when no dialog was ever created; onDestroy calls it so an open dialog closes
     * with the fragment.
     */
    public void dismissLoadingDialog() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Anchored to getView(), which is null before onCreateView; Snackbar.make then throws, and the
     * catch prints the error instead of passing it to the caller.
     */
    public void showSnackbarLong(String msg){
        try {
            if(snackbar == null){
                snackbar = Snackbar.make(getView() , msg, BaseTransientBottomBar.LENGTH_LONG);
                View snackbarLayout = snackbar.getView();
                SnackBarTools.setSnackBarStyle(snackbarLayout);
            } else {
                snackbar.setText(msg).setDuration(BaseTransientBottomBar.LENGTH_LONG) ;
            }
            snackbar.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shares the one snackbar with showSnackbarLong, so whichever is called last sets both the
     * text and the duration.
     */
    public void showSnackbarShort(String msg){
        try {
            if(snackbar == null){
                snackbar = Snackbar.make(getView() , msg, BaseTransientBottomBar.LENGTH_SHORT);
                View snackbarLayout = snackbar.getView();
                SnackBarTools.setSnackBarStyle(snackbarLayout);
            } else {
                snackbar.setText(msg).setDuration(BaseTransientBottomBar.LENGTH_SHORT) ;
            }

            snackbar.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns "-" for null or "" and the input otherwise; e.g. null gives "-" and "abc" gives
     * "abc".
     */
    protected String getShowText(String s){
        if(TextUtils.isEmpty(s))   s =  STR_IF_NULL ;
        return s ;
    }

    /**
     * Same rule with a fallback chosen by the caller, which may itself be null or empty.
     */
    protected String getShowText(String s ,String strIfNull){
        if(TextUtils.isEmpty(s))   s =  strIfNull;
        return s ;
    }

    /**
     * Falls back to "-" when the key is absent, its value is null, or it turns into an empty string.
     */
    protected String getShowText(Map<String , Object> map , String tagName){
        // The null test has to come first because "" + null is the text "null", which is not
        // empty; other values become text by concatenation, e.g. a Long 5 gives "5". map itself
        // must be non-null.
        if(map.get(tagName) != null && !TextUtils.isEmpty("" + map.get(tagName)))  return "" + map.get(tagName) ;
        else  return STR_IF_NULL ;
    }

    /**
     * Same test as above, but returns strIfNull instead of "-".
     */
    protected String getShowText(Map<String , Object> map , String tagName , String strIfNull){
        if(map.get(tagName) != null && !TextUtils.isEmpty("" + map.get(tagName)))  return "" + map.get(tagName) ;
        else  return strIfNull ;
    }

    /**
     * Empty default so subclasses can register this fragment as a click listener and override only
     * when they have clicks to handle.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Runs at most once per instance, guarded by isInited, at the moment chosen by
     * onActivityCreated or setUserVisibleHint.
     */
    protected abstract void  init() ;

    public abstract View initView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) ;

    /**
     * Non-lazy fragments, and lazy ones already visible, run init() here. isInited keeps it from
     * running a second time from setUserVisibleHint.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if((!isLazeLoad || getUserVisibleHint()) && !isInited) {
            // The flag is raised before init() runs, so a visibility change during init() cannot
            // start it a second time.
            isInited = true ;
            init() ;
        }
    }

    /**
     * Lazy loading is on by default. A lazy fragment waits to be visible; if it never is, init()
     * never runs.
     */
    protected boolean isLazeLoad = true ;
    /**
     * Set once init() has run and never reset in this class.
     */
    protected boolean isInited = false ;
    /**
     * Only onCreateView sets it, and nothing here clears it.
     */
    protected boolean isViewCreated = false ;
    /**
     * Returns this for chaining. The change applies to whichever of onActivityCreated or
     * setUserVisibleHint runs init() next, and has no effect once isInited is true.
     */
    public BaseFragment setLazeLoad (boolean isLazeLoad) {
        this.isLazeLoad = isLazeLoad ;
        return this ;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are dropped here; onActivityCreated picks them
        // up through getUserVisibleHint().
        if(isVisibleToUser && isViewCreated) {
            if(isLazeLoad && !isInited) {
                isInited = true ;
                init() ;
            }
        }
    }

    /**
     * If any of mPerms is missing, PermissionDialog lists permissionEntity first, and only agree()
     * passes control to PermissionStrUtils.with together with listener and resString; disagree()
     * does nothing. If all are granted, the call goes to PermissionStrUtils.with directly.
     */
    public void checkPermission(final CheckPermListener listener ,  final int resString, final String... mPerms){
        ///权限提醒
        final List<String> permissionEntity = PermissionStrUtils.getPermissionEntity(mPerms);
        //权限列表申请
        boolean isGranted = XXPermissions.isGranted(getContext(), mPerms);
        // acty is still null if this runs before onCreateView, so it is fetched here for the
        // dialog and the request.
        if(acty == null)     acty = getActivity() ;
        final XXPermissions xxPermissions = XXPermissions
                .with(this);
        if(!isGranted){
            PermissionDialog.getInstance(acty).show(permissionEntity, new PermissionDialog.OnPermissionDialogListener() {
                @Override
                public void agree() {
                    //申请弹窗
                    PermissionStrUtils.with(acty, xxPermissions,listener,resString,mPerms);
                }

                @Override
                public void disagree() {

                }
            });
        }else {
            //申请弹窗
            PermissionStrUtils.with(acty, xxPermissions,listener,resString,mPerms);
        }
    }

    public boolean isInited() {
        return isInited;
    }

    public boolean onBackPressed(){
        return false ;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the subclass's simple name, paired with onPageEnd in onPause, so each
        // visible period is recorded under that fragment's class.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }


    /**
     * Both ids are required; an empty one shows a short snackbar and nothing opens. rid "0"
     * selects CREATE and the 新增 title, and any other rid selects DETAIL and 详情, e.g. rid "15"
     * gives ACT DETAIL. tid is sent as "0".
     */
    public void openFlowRecord(String fid, String rid){
        if(TextUtils.isEmpty(fid) || TextUtils.isEmpty(rid)) {
            showSnackbarShort("流程id或记录id为空");
            return ;
        }
        Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);
        intent.putExtra("tid", "0") ;
        intent.putExtra("fid", fid) ;
        intent.putExtra("rid", rid) ;
        intent.putExtra("ACT","0".equals(rid) ? "CREATE" : "DETAIL");
        intent.putExtra("title","0".equals(rid) ? "新增" : "详情");
        startActivity(intent);
    }
    /**
     * Like the two-argument form but with the caller's tid; passv and subpassv are added only when
     * rid is "0", the CREATE case.
     */
    public void openFlowRecord(String fid, String rid, String tid ,String passv, String subpassv){
        if(TextUtils.isEmpty(fid) || TextUtils.isEmpty(rid)) {
            showSnackbarShort("流程id或记录id为空");
            return ;
        }
        Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);
        intent.putExtra("tid", tid) ;
        intent.putExtra("fid", fid) ;
        intent.putExtra("rid", rid) ;
        intent.putExtra("ACT","0".equals(rid) ? "CREATE" : "DETAIL");
        intent.putExtra("title", "0".equals(rid) ? "新增" : "详情");
        // This line is reached only after the empty check, so rid is non-null here.
        if(rid.equals("0")){
            intent.putExtra("passv",passv);
            intent.putExtra("subpassv",subpassv);
        }
        startActivity(intent);
    }
    /**
     * An empty msgId returns silently, unlike the record launchers, which show a snackbar; the
     * message screen is reached by its ARouter path with msgId passed as a string.
     */
    public void openMessageRecord(String msgId){
        if(TextUtils.isEmpty(msgId)) return ;
        ARouter.getInstance().build("/spmobile_oa/maildetail")
                .withString("msgId",msgId)
                .navigation();
    }

    /**
     * Same extras as openFlowRecord(fid, rid), but started for a result, so this fragment's
     * onActivityResult receives requestCode.
     */
    public void openFlowRecord(String fid, String rid, int requestCode){
        if(TextUtils.isEmpty(fid) || TextUtils.isEmpty(rid)) {
            showSnackbarShort("流程id或记录id为空");
            return ;
        }
        Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);
        intent.putExtra("tid", "0") ;
        intent.putExtra("fid", fid) ;
        intent.putExtra("rid", rid) ;
        intent.putExtra("ACT","0".equals(rid) ? "CREATE" : "DETAIL");
        intent.putExtra("title","0".equals(rid) ? "新增" : "详情");
        startActivityForResult(intent, requestCode);
    }


    /**
     * Table variant: it sends no fid, and the screen comes from getTableDetailActivity; the rid
     * "0" rule for ACT and title is the same.
     */
    public void openTableRecord(String tid, String rid){
        if(TextUtils.isEmpty(tid) || TextUtils.isEmpty(rid)) {
            showSnackbarShort("表单id或记录id为空");
            return ;
        }
        Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
        intent.putExtra("tid", tid) ;
        intent.putExtra("rid", rid) ;
        intent.putExtra("ACT","0".equals(rid) ? "CREATE" : "DETAIL");
        intent.putExtra("title","0".equals(rid) ? "新增" : "详情");
        startActivity(intent);
    }
    /**
     * passv and subpassv are attached only for rid "0", as in the five-argument flow launcher.
     */
    public void openTableRecord(String tid, String rid ,String passv, String subpassv){
        if(TextUtils.isEmpty(tid) || TextUtils.isEmpty(rid)) {
            showSnackbarShort("表单id或记录id为空");
            return ;
        }
        Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
        intent.putExtra("tid", tid) ;
        intent.putExtra("rid", rid) ;
        if(rid.equals("0")){
            intent.putExtra("passv",passv);
            intent.putExtra("subpassv",subpassv);
        }
        intent.putExtra("ACT","0".equals(rid) ? "CREATE" : "DETAIL");
        intent.putExtra("title","0".equals(rid) ? "新增" : "详情");
        startActivity(intent);
    }

    /**
     * Result-returning form of openTableRecord(tid, rid).
     */
    public void openTableRecord(String tid, String rid, int requestCode){
        if(TextUtils.isEmpty(tid) || TextUtils.isEmpty(rid)) {
            showSnackbarShort("表单id或记录id为空");
            return ;
        }
        Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
        intent.putExtra("tid", tid) ;
        intent.putExtra("rid", rid) ;
        intent.putExtra("ACT","0".equals(rid) ? "CREATE" : "DETAIL");
        intent.putExtra("title","0".equals(rid) ? "新增" : "详情");
        startActivityForResult(intent, requestCode);
    }

    /**
     * The prefix selects the display mode: "url:" keeps the header, "noTitleUrl:" sets isHideHead
     * true and "fullScrUrl:" sets isFull. Each of these strips its prefix and passes the rest
     * through makeForwardUrl, e.g. "noTitleUrl:page.html" opens makeForwardUrl("page.html") with
     * the header hidden. Any other text is sent unchanged, and an empty url opens nothing.
     */
    public void openWebPage(String url){
        if(!TextUtils.isEmpty(url)){
            Intent intent = new Intent(acty, BaseTXWebActivity.class);
            if(url.startsWith("url")){
                url = url.replaceFirst("url:","");
                url = BaseHttpRequestUtil.makeForwardUrl(url);
                intent.putExtra("url", url);
                intent.putExtra("isHideHead",false);
            }else if(url.startsWith("noTitleUrl")){
                url = url.replaceFirst("noTitleUrl:","");
                url = BaseHttpRequestUtil.makeForwardUrl(url);
                intent.putExtra("url", url);
                intent.putExtra("isHideHead",true);
            }else if(url.startsWith("fullScrUrl")){
                url = url.replaceFirst("fullScrUrl:","");
                url = BaseHttpRequestUtil.makeForwardUrl(url);
                intent.putExtra("url", url);
                intent.putExtra("isFull",true);
            }else {
                intent.putExtra("url", url) ;
            }
            startActivity(intent);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }
}
