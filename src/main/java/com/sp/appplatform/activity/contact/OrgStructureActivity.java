/*
 * Shows one organization unit at a time: a horizontal breadcrumb of the units visited, the unit's
 * direct employees, and its sub-departments and sub-organizations. Every move (first load, tapping
 * a child unit, tapping a breadcrumb entry, pressing back) sets the shared code and type fields
 * and calls initData, which fetches that unit and rebuilds both lists in its response handler. The
 * isClickSubDept flag tells that handler whether to append the fetched unit to the breadcrumb,
 * when moving down, or leave the path alone, because breadcrumb taps and the back key trim the
 * path themselves. Tapping an employee opens a popup menu of contact actions.
 */
package com.sp.appplatform.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.adapter.ContactListAdapter;
import com.sp.appplatform.adapter.OrgListAdapter;
import com.sp.appplatform.entity.OrgDescriptionEntity;
import com.sp.appplatform.entity.OrgPostDescriptionEntity;
import com.sp.appplatform.entity.OrganizationEntity;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织结构界面
 */
public class OrgStructureActivity extends BaseActivity {
    @BindView(R.id.org_count)
    TextView orgCount;
    @BindView(R.id.tvLabEmp)
    TextView tvLabEmp;
    @BindView(R.id.rvEmps)
    RecyclerView rvEmps;


    /**
     * Last unit returned by the server; replaced on each successful response.
     */
    protected OrganizationEntity orgRoot;
    /**
     * Children shown in rvOrgs, departments first and then organizations, so a tapped item's
     * position indexes straight into this list.
     */
    protected List<OrgDescriptionEntity> lstChildOrg = new ArrayList<>();
    /**
     * Filled with every employee of every post of the current unit, and cleared at the start of
     * each load.
     */
    List<StickyHeadEntity<UserEntity>> lstRecords = new ArrayList<>();//员工列表
    @BindView(R.id.rvOrgPath)
    RecyclerView rvOrgPath;
    @BindView(R.id.rvOrgs)
    RecyclerView rvOrgs;
    private ContactListAdapter contactListAdapter;
    private NormalRecyclerViewAdapter adapter;
    private OrgListAdapter adapterOrgs;

    /**
     * Breadcrumb of visited units, root first; the last entry is the unit now on screen. The path
     * adapter holds this same list, so any change here needs a notify on that adapter.
     */
    private List<OrgDescriptionEntity> lstOrgPaths = new ArrayList<>();
    /**
     * True makes the next response append its unit to the breadcrumb; it starts true so the first
     * load adds the root entry.
     */
    private boolean isClickSubDept = true;

    /**
     * Code and type of the unit to fetch; both are empty for the first request.
     */
    private String type = "",
            code = "";

    @Override
    protected void init() {
        setTitleText(getString(R.string.org_structure));

        // initRecyclerView must run before initData, because the response handler writes into the
        // path adapter it creates.
        initRecyclerView();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class builds
        // the screen.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);

    }

    private void initRecyclerView() {
        adapter = new NormalRecyclerViewAdapter(this, lstOrgPaths);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOrgPath.setLayoutManager(linearLayoutManager);
        rvOrgPath.setAdapter(adapter);

        LinearLayoutManager orgsLayoutManager = new LinearLayoutManager(this);
        orgsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // rvOrgs gets its adapter only once a response has child units to show.
        rvOrgs.setLayoutManager(orgsLayoutManager);

    }

    /**
     * Starts the fetch of the unit named by code and type; all screen rebuilding happens in
     * onNext. The subscription is disposed at ON_DESTROY, so a late response is dropped once the
     * screen is destroyed.
     */
    private void initData() {
        lstRecords.clear();
        lstChildOrg.clear();

        // The loading dialog is dismissed in onComplete.
        showLoadingDialog();
        BaseHttpRequsetUtisInAppV3.getOrganizeInfo(code, type)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<OrganizationEntity>>() {
                    @Override
                    public void onNext(ResEnv<OrganizationEntity> resEnv) {
                        // A null envelope or null content leaves the screen as it was.
                        if (resEnv != null && resEnv.getContent() != null) {
                            orgRoot = resEnv.getContent();
                            //显示员工列表
                            List<OrgPostDescriptionEntity> lstOrgPos = orgRoot.getPostList();
                            String onlineCount = "";
                            // Example: two posts with 2 and 3 employees give 5 records and the
                            // label "直属员工5人"; a post with a null employee list adds nothing. With
                            // no posts at all, both employee views are hidden.
                            if (lstOrgPos != null && orgRoot.getPostList().size() > 0) {

                                for (OrgPostDescriptionEntity orgPostsNode : orgRoot.getPostList()) {
                                    if (orgPostsNode.getLstEmployees() != null) {
                                        for (UserEntity userNode : orgPostsNode.getLstEmployees()) {

                                            lstRecords.add(new StickyHeadEntity<>(userNode, 1, ""));

                                        }
                                    }
                                }
                                // The list can still be empty here when posts exist but none has
                                // employees; then only the label is hidden, while rvEmps stays
                                // visible.
                                if (lstRecords != null && lstRecords.size() > 0) {
                                    String lab = "直属员工" + lstRecords.size() + "人";
                                    tvLabEmp.setVisibility(View.VISIBLE);
                                    tvLabEmp.setText(lab);
                                } else {
                                    tvLabEmp.setVisibility(View.GONE);
                                }


                                rvEmps.setVisibility(View.VISIBLE);
                                // A new adapter and layout manager are built on each load around
                                // the same lstRecords list.
                                contactListAdapter = new ContactListAdapter(acty, lstRecords);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(acty);
                                rvEmps.setLayoutManager(layoutManager);
                                rvEmps.setAdapter(contactListAdapter);
                                contactListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                                        // The position indexes the adapter's own data, which holds
                                        // the StickyHeadEntity wrappers built above.
                                        StickyHeadEntity<UserEntity> stickyEntity = (StickyHeadEntity<UserEntity>) contactListAdapter.getData().get(pos);

                                        final UserEntity record = stickyEntity.getData();
                                        PopMenuDialog pop = new PopMenuDialog(acty);
                                        pop.setTitle(record.getName());
                                        final String cellPhone = record.getCellphone();
                                        // Call is offered only when the cellphone is non-empty;
                                        // email, profile and cancel are always offered, and
                                        // messaging only when chat is enabled.
                                        if (!TextUtils.isEmpty(cellPhone)) {
                                            pop.addItemAction(new PopItemAction(getString(R.string.call), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                                @Override
                                                public void onClick() {
                                                    CommonTools.call(cellPhone, (BaseActivity) acty);

                                                }
                                            }));
                                        }

                                        pop.addItemAction(new PopItemAction(getString(R.string.send_email), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                            @Override
                                            public void onClick() {
                                                // Opens the mail screen in create mode with the
                                                // contact's name prefilled as receiver.
                                                MailEntity mailEntity = new MailEntity();
                                                mailEntity.setReceiver(record.getName());
                                                Intent intent = new Intent(acty, MailDetailActivity.class);
                                                intent.putExtra("ACT", "CREATE");
                                                intent.putExtra("entity", mailEntity);
                                                startActivity(intent);
                                            }
                                        })).addItemAction(new PopItemAction(getString(R.string.user_profile), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                            @Override
                                            public void onClick() {
                                                //进入用户属性界面
                                                Intent intent = new Intent(acty, UserProfileActivity.class);
                                                // The profile screen is keyed by the employee
                                                // number.
                                                intent.putExtra("eNum", record.geteNum());
                                                startActivity(intent);

                                            }
                                        }));
                                        if (RuntimeParams.isHaveChat()) {
                                            pop.addItemAction(new PopItemAction("发送消息", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                                @Override
                                                public void onClick() {
                                                    IucpUtils.openImPage(acty, record);
                                                }
                                            }));
                                        }
                                        // Added last so cancel sits at the end of the menu.
                                        pop.addItemAction(new PopItemAction(getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));

                                        pop.show();
                                    }
                                });
                            } else {
                                rvEmps.setVisibility(View.GONE);
                                tvLabEmp.setVisibility(View.GONE);
                            }

                            // Builds the count text: 3 departments and 2 organizations give
                            // "下级部门3个,下级机构2个", while organizations alone give "下级机构2个" with no
                            // leading comma.
                            if (orgRoot.getDeptList() != null && orgRoot.getDeptList().size() > 0) {
                                onlineCount += "下级部门" + orgRoot.getDeptList().size() + "个";
                                lstChildOrg.addAll(orgRoot.getDeptList());
                            }
                            if (orgRoot.getOrgList() != null && orgRoot.getOrgList().size() > 0) {
                                if (!TextUtils.isEmpty(onlineCount)) {
                                    onlineCount += ",";

                                }
                                // Organizations are appended after departments, in the same order
                                // as the count text.
                                lstChildOrg.addAll(orgRoot.getOrgList());
                                onlineCount += "下级机构" + orgRoot.getOrgList().size() + "个";
                            }

                            if (lstChildOrg != null && lstChildOrg.size() > 0) {
                                // A new child adapter is created on every load that has children.
                                adapterOrgs = new OrgListAdapter(OrgStructureActivity.this, lstChildOrg);
                                adapterOrgs.setData(lstChildOrg);
                                rvOrgs.setAdapter(adapterOrgs);
                                orgCount.setVisibility(View.VISIBLE);
                                orgCount.setText(onlineCount);
                                rvOrgs.setVisibility(View.VISIBLE);
                                //点击部门或机构
                                adapterOrgs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                        if (lstChildOrg != null && lstChildOrg.size() > 0) {
                                            OrgDescriptionEntity ode = lstChildOrg.get(position);
                                            // Tapping the unit already shown does nothing.
                                            // Otherwise the tapped unit becomes the target, and
                                            // with isClickSubDept true the response appends it to
                                            // the breadcrumb.
                                            if (!code.equals(ode.getCode())) {
                                                type = ode.getType();
                                                code = ode.getCode();
                                                isClickSubDept = true;
                                                initData();
                                                lstChildOrg.clear();
                                            }
                                        }
                                    }
                                });

                            } else {
                                rvOrgs.setVisibility(View.GONE);
                                orgCount.setVisibility(View.GONE);
                            }
                            //添加一行路径
                            if (isClickSubDept) {
                                // Only downward moves append here; back and breadcrumb taps set
                                // the flag false and trim lstOrgPaths themselves. setData passes
                                // back the same list, so it only refreshes the rows, and the
                                // scroll keeps the newest entry in view.
                                lstOrgPaths.add(orgRoot.getOrgDescriptionEntity());
                                adapter.setData(lstOrgPaths);
                                //设置自动定位到哪个按钮哪个item选项中
                                rvOrgPath.smoothScrollToPosition(lstOrgPaths.size() - 1);
                            }
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // Shows the server's error message in a long snackbar.
                        showSnackbarLong("" + e.getMsg());
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    //响应后退按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Index of the current unit in the breadcrumb; a value above zero means there is a parent
        // to return to.
        int selectOrgCount = lstOrgPaths.size() - 1;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && selectOrgCount > 0) {//有多级机构
            // Example: path [A, B, C] gives index 2, so B (index 1) is fetched without being
            // appended and C is removed, leaving [A, B]. With only the root in the path, back
            // falls through to the default handling.
            OrgDescriptionEntity ode = lstOrgPaths.get(selectOrgCount - 1);
            code = ode.getCode();
            type = ode.getType();
            isClickSubDept = false;
            initData();
            lstOrgPaths.remove(selectOrgCount);
            adapter.notifyDataSetChanged();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);

        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_org_structure;
    }

    /**
     * Non-static inner adapter for the breadcrumb, so its click handler can set the activity's
     * code, type and isClickSubDept and call initData.
     */
    class NormalRecyclerViewAdapter extends RecyclerView.Adapter<NormalRecyclerViewAdapter.NormalTextViewHolder> {
        private final Context mContext;
        private final LayoutInflater mLayoutInflater;
        /**
         * Same list instance as the activity's lstOrgPaths, both from the constructor and from
         * setData.
         */
        private List<OrgDescriptionEntity> lstOrgPaths;


        public NormalRecyclerViewAdapter(Context context, List<OrgDescriptionEntity> lstOrgNames) {
            this.lstOrgPaths = lstOrgNames;
            mContext = context;
            mLayoutInflater = LayoutInflater.from(context);
        }

        public void setData(List<OrgDescriptionEntity> lstOrgNames) {
            this.lstOrgPaths = lstOrgNames;
            notifyDataSetChanged();
        }

        @Override
        public NormalTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NormalTextViewHolder(mLayoutInflater.inflate(R.layout.item_orgpath, parent, false));
        }

        @Override
        public void onBindViewHolder(NormalTextViewHolder holder, final int position) {
            // The last entry, the unit on screen, is drawn in light blue with no trailing arrow;
            // earlier entries use the unselected color and show an arrow.
            holder.mTextView.setText(lstOrgPaths.get(position).getName());

            if (position == lstOrgPaths.size() - 1) {
                holder.mTextView.setTextColor(getResources().getColor(R.color.lightblue));
                holder.ivArrow.setVisibility(View.INVISIBLE);
            } else {
                holder.mTextView.setTextColor(getResources().getColor(R.color.indicator_unselect));
                holder.ivArrow.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows no entries.
            return lstOrgPaths == null ? 0 : lstOrgPaths.size();
        }

        public class NormalTextViewHolder extends RecyclerView.ViewHolder {
            TextView mTextView;
            ImageView ivArrow;


            NormalTextViewHolder(View view) {
                super(view);
                mTextView = view.findViewById(R.id.tvName);
                ivArrow = view.findViewById(R.id.ivArrow);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        OrgDescriptionEntity ode = lstOrgPaths.get(position);
                        // Tapping an entry whose code equals the current code does nothing.
                        if (!ode.getCode().equals(code)) {

                            code = ode.getCode();
                            type = ode.getType();
                            // False so the response does not append the tapped unit; it is already
                            // in the path and stays as the last entry after the trim below.
                            isClickSubDept = false;
                            initData();

                            // Drops every entry after the tapped one, walking down from the end so
                            // the lower indices stay valid. Example: path [A, B, C, D] and a tap
                            // on B (position 1) remove D and then C, leaving [A, B].
                            for (int myIndex = lstOrgPaths.size() - 1; myIndex > position; myIndex--) {
                                lstOrgPaths.remove(myIndex);
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }

    }

}
