/*
 * Shows an organization contact browser made of two lists: the organizations, and below the
 * selected one its departments with users that expand under each department. init loads the
 * organizations, selects the first and calls getDept. getDept loads that organization's
 * departments into a shared adapter, and getUser fills one department's users and expands it. The
 * callbacks share deptEntityList and deptAndUserAdapter: getDept replaces the list on every
 * organization switch, and getUser compares against it to drop late replies. Tapping a user opens
 * a menu for calling, mailing, viewing the profile and, when chat is enabled, messaging.
 */
package com.sp.appplatform.activity.main.fragment.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.contact.SearchContactOnlineActivity;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.adapter.DeptAndUserAdapter;
import com.sp.appplatform.adapter.OrgAdapter;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.DeptEntity;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.OrgEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

public class OrgContactFragment extends BaseFragment {
    /**
     * These three views are assigned by OrgContactFragment_ViewBinding from the layout ids given
     * here, and are set back to null by its unbind.
     */
    @BindView(R.id.rv_org)
    RecyclerView rvOrg;
    @BindView(R.id.rv_dept)
    RecyclerView rvDept;
    @BindView(R.id.et_contact_search)
    TextView searchEditText;

    /**
     * Created when the organizations arrive; its selected index decides whether tapping an
     * organization reloads departments.
     */
    OrgAdapter adapter;
    List<OrgEntity> orgEntityList;

    /**
     * Built on the first department load and reused afterwards; its items mix departments (view
     * type 0) and users (view type 1) expanded under them.
     */
    DeptAndUserAdapter deptAndUserAdapter;
    /**
     * Replaced by every getDept reply; getUser compares its reference to tell whether a user reply
     * still belongs to the current list.
     */
    List<MultiItemEntity> deptEntityList;
    /**
     * Holds only the users from the most recent getUser reply.
     */
    List<UserEntity> userEntityList;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment machinery adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_org_contact, container, false);
    }

    @Override
    protected void init() {
        // The loading dialog opened here is closed in onComplete of the organization request.
        showLoadingDialog();
        // AutoDispose ties the subscription to ON_DESTROY, so it is disposed when the fragment is
        // destroyed and the callbacks stop touching its views.
        BaseHttpRequsetUtisInAppV3.getOrgList()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<OrgEntity>>>() {
            @Override
            public void onNext(ResEnv<List<OrgEntity>> res) {
                // A null envelope or null content leaves both lists empty and attaches no click
                // handler.
                if(res!=null&&res.getContent()!=null){
                    orgEntityList = res.getContent();
                    adapter = new OrgAdapter(acty,orgEntityList);
                    rvOrg.setAdapter(adapter);
                    rvOrg.setLayoutManager(new LinearLayoutManager((acty)));
                    rvOrg.setOverScrollMode(View.OVER_SCROLL_NEVER);
                    adapter.bindToRecyclerView(rvOrg);

                    // The first row is marked selected before the size check, so an empty list
                    // still gets setSelected(0) but loads no departments.
                    adapter.setSelected(0);
                    if(orgEntityList.size()>0){
                        getDept(orgEntityList.get(0).getOrgId());
                    }


                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // Tapping the organization that is already selected returns early, so
                            // the same departments are not fetched again.
                            if(adapter.getSelectNum()==i)return;
                            adapter.setSelected(i);
                            OrgEntity orgEntity = (OrgEntity) baseQuickAdapter.getData().get(i);
                            getDept(orgEntity.getOrgId());
                        }
                    });
                }
            }

            @Override
            protected boolean handleError(AppException ex) {
                // Concatenating with an empty string turns a null message into the text "null".
                showSnackbarShort(""+ex.getMsg());
                return false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });

        // The search field works only as a button that opens the online contact search screen.
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchContactOnlineActivity.startSearchContactOnlineActivity(acty);
            }
        });

    }





    /**
     * Loads the departments of orgId into rvDept. The first call creates the adapter, layout
     * manager and click handler and expands the first department. Later calls only swap the data
     * with setNewData, so after switching organization no department is expanded automatically.
     */
    private void getDept(String orgId){
        showLoadingDialog();


                BaseHttpRequsetUtisInAppV3.getDeptListByOrg(orgId)
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onNext(Object object) {
                        // The reply is typed Object and cast here without a check; department rows
                        // are later cast to DeptEntity.
                        ResEnv<List<MultiItemEntity>> res = (ResEnv<List<MultiItemEntity>>)object;
                        deptEntityList = res.getContent();
                        // An empty or null list only shows a toast and the code goes on, so the
                        // adapter is still created with that list or given it as new data.
                        if(deptEntityList==null||deptEntityList.size()==0){
                            showToastShort("该组织无下级部门");
                        }
                        if(deptAndUserAdapter==null){
                            deptAndUserAdapter = new DeptAndUserAdapter(acty, deptEntityList);
                            // With a span count of 1, the lookup returns 1 for departments and
                            // getSpanCount(), which is also 1, for other rows, so every item fills
                            // a row. A larger span count would let departments share a row while
                            // users stay full width.
                            GridLayoutManager manager = new GridLayoutManager(acty, 1);
                            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    return deptAndUserAdapter.getItemViewType(position)==0?1:manager.getSpanCount();//部门条目占一格，其他条目占满一行
                                }
                            });

                            rvDept.setAdapter(deptAndUserAdapter);
                            rvDept.setLayoutManager(manager);
                            rvDept.setOverScrollMode(View.OVER_SCROLL_NEVER);

                            // Only on this first load is the first department's user list fetched
                            // and expanded, at position 0.
                            if(deptEntityList!=null&&deptEntityList.size()>0){
                                DeptEntity deptEntity = (DeptEntity) deptEntityList.get(0);
                                getUser(deptEntity.getDeptId(), 0);
                            }


                            deptAndUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                    // Positions are adapter positions, which include the user rows
                                    // of departments that are already expanded.
                                    int itemType = baseQuickAdapter.getItemViewType(i);
                                    if(itemType==0){    //部门
                                        DeptEntity dept = ((DeptEntity) baseQuickAdapter.getData().get(i));
                                        // An expanded department collapses with animation. A
                                        // collapsed one always fetches its users again instead of
                                        // reusing earlier sub items.
                                        if(dept.isExpanded()){    //已展开则收起
                                            baseQuickAdapter.collapse(i, true);
                                        }else{
                                            getUser(dept.getDeptId(), i);
                                        }
                                    }

                                    if(itemType==1){        //用户
                                        UserEntity object = (UserEntity) baseQuickAdapter.getData().get(i);
                                        if(object!=null){

                                            // The menu is built anew for each tap, titled with the
                                            // tapped user's name.
                                            PopMenuDialog dialog;
                                            dialog=new PopMenuDialog(getActivity());

                                            dialog.setTitle(object.getName());
                                            String tel = object.getCellphone();
                                            // TextUtils.isEmpty treats null and "" alike, so a
                                            // user without a cellphone gets no call item.
                                            if(!TextUtils.isEmpty(tel)){
                                                dialog.addItemAction(new PopItemAction(getString(R.string.call), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                                    @Override
                                                    public void onClick() {
                                                        // The cast requires the host activity acty to be a
                                                        // BaseActivity.
                                                        CommonTools.call(tel, (BaseActivity) acty);
                                                    }
                                                }));
                                            }

                                            dialog.addItemAction(new PopItemAction(getString(R.string.send_email), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                                @Override
                                                public void onClick() {
                                                    // Opens the mail screen in CREATE mode with a new
                                                    // MailEntity whose only set field is the receiver,
                                                    // which holds the user's name.
                                                    MailEntity entity = new MailEntity();
                                                    entity.setReceiver(object.getName());
                                                    Intent intent = new Intent(acty, MailDetailActivity.class);
                                                    intent.putExtra("ACT","CREATE");
                                                    intent.putExtra("entity",entity);
                                                    startActivity(intent);
                                                }
                                            })).addItemAction(new PopItemAction(getString(R.string.user_profile), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                                @Override
                                                public void onClick() {
                                                    Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                                                    // The profile screen receives the user's eNum under
                                                    // the key "eNum".
                                                    intent.putExtra("eNum", object.geteNum());
                                                    startActivity(intent);
                                                }
                                            }));
                                            //是否有聊天功能
                                            if(RuntimeParams.isHaveChat()){
                                                // Passes the whole user entity to
                                                // IucpUtils.openImPage.
                                                dialog.addItemAction(new PopItemAction("发送消息", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                                    @Override
                                                    public void onClick() {
                                                        IucpUtils.openImPage(getContext(),object);
                                                }
                                            }));
                                        }
                                        // The cancel item is added after all the others and uses
                                        // the Cancel style.
                                        dialog.addItemAction(new PopItemAction(getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));
                                        dialog.show();



                                        }

                                    }
                                }
                            });
                        }else {
                            // Later organizations reuse the existing adapter and its click
                            // handler. That handler reads from the adapter at tap time, so it sees
                            // the new list.
                            deptAndUserAdapter.setNewData(deptEntityList);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException ex) {
                        // Department errors appear as a toast, while organization errors appear as
                        // a snackbar.
                        showToastShort(""+ex.getMsg());
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Fetches the users of deptId, attaches them as sub items of the item at position in
     * deptEntityList, then expands that row. position must point at that department. Unlike
     * getDept, this shows no loading dialog.
     */
    private void getUser(String deptId, int position){
        // Captures the list reference in use when the request starts, for the identity check in
        // onNext.
        final List<MultiItemEntity> requestDeptList = deptEntityList;
        BaseHttpRequsetUtisInAppV3.getUserByDept(deptId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<UserEntity>>>() {
            @Override
            public void onNext(ResEnv<List<UserEntity>> res) {
                // Users that arrive after the department list was replaced belong to another organization.
                if(requestDeptList!=deptEntityList)return;
                userEntityList = res.getContent();
                // A null list shows no toast; only a non-null empty list does.
                if(userEntityList!=null&&userEntityList.size()==0){
                    showToastShort("该部门暂无成员");
                }
                // If the item at position is not a DeptEntity, or position is out of range, the
                // exception is logged and the adapter is still refreshed and told to expand.
                try {
                    ((DeptEntity) deptEntityList.get(position)).setSubItems(userEntityList);
                }catch (Exception ex){
                    ex.printStackTrace();
                    Log.e("OrgContactFragment","DeptEntity强制转换UserEntity 失败");
                }
                deptAndUserAdapter.notifyDataSetChanged();
                // The second argument animates the sub items as they appear below the department
                // row.
                deptAndUserAdapter.expand(position, true);
            }

            @Override
            protected boolean handleError(AppException ex) {
                return false;
            }
        });
    }


}
