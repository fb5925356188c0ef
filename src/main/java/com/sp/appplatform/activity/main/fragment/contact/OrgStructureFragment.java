/*
 * Shows one level of an organization tree: the employees directly under the current unit, its
 * child departments and child organizations, and a horizontal breadcrumb of the units visited.
 * init sets up the breadcrumb list, then initData asks the server for the unit named by the shared
 * code and type fields and fills the three lists from the response. Tapping a child unit sets code
 * and type, marks the load as a descent so the response is appended to the breadcrumb, and
 * reloads. Tapping a breadcrumb entry sets code and type, trims the entries after it and reloads
 * without appending.
 */
package com.sp.appplatform.activity.main.fragment.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.contact.UserProfileActivity;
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
import com.sp.baselibrary.activity.BaseFragment;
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

public class OrgStructureFragment extends BaseFragment {
    /**
     * Breadcrumb adapter; it holds the same list object as lstOrgPaths, so edits made through
     * either one are seen by both.
     */
    private NormalRecyclerViewAdapter adapter;
    private OrgListAdapter adapterOrgs;
    private ContactListAdapter contactListAdapter;


    /**
     * The layout managers are set before the first request because the response handler attaches
     * adapters to rvOrgs and scrolls rvOrgPath.
     */
    @Override
    protected void init() {
        initRecyclerView();
        initData();
    }

    @BindView(R.id.rvOrgPath)
    RecyclerView rvOrgPath;//路径

    @BindView(R.id.org_count)
    TextView orgCount;

    @BindView(R.id.rvOrgs)
    RecyclerView rvOrgs;

    @BindView(R.id.tvLabEmp)
    TextView tvLabEmp;

    @BindView(R.id.rvEmps)
    RecyclerView rvEmps;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_org_structure, container, false);
    }

    /**
     * Last unit returned by the server; its post, department and organization lists decide what
     * the three lists show.
     */
    protected OrganizationEntity orgRoot;
    /**
     * Child departments followed by child organizations, in that order, so click positions in
     * rvOrgs index this list directly.
     */
    protected List<OrgDescriptionEntity> lstChildOrg = new ArrayList<>();

    /**
     * One entry per employee of every post of the current unit, rebuilt on each load.
     */
    List<StickyHeadEntity<UserEntity>> lstRecords = new ArrayList<>();


    /**
     * Only the breadcrumb gets its adapter here; rvOrgs and rvEmps get theirs once a response
     * arrives.
     */
    private void initRecyclerView() {
        adapter = new NormalRecyclerViewAdapter(acty, lstOrgPaths);
        LinearLayoutManager manager = new LinearLayoutManager(acty);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvOrgPath.setLayoutManager(manager);
        rvOrgPath.setAdapter(adapter);

        LinearLayoutManager orgManager = new LinearLayoutManager(acty);
        orgManager.setOrientation(RecyclerView.VERTICAL);
        rvOrgs.setLayoutManager(orgManager);
    }

    /**
     * Units from the first loaded one to the current one; the last entry is the unit on screen.
     */
    private List<OrgDescriptionEntity> lstOrgPaths = new ArrayList<>();
    /**
     * Starts true so the unit from the very first load becomes the breadcrumb's first entry.
     */
    private boolean isClickSubDept = true;//是否点击下级部门列表，如果是true,则需要将部门路径添加到图表以上

    /**
     * Both lists are emptied before the request so a new response does not merge with the previous
     * unit's data; the loading dialog shown here is dismissed in onComplete.
     */
    private void initData() {
        lstRecords.clear();
        lstChildOrg.clear();
        showLoadingDialog();
        // Disposing the subscription at ON_DESTROY keeps the callbacks from touching views after
        // the fragment is destroyed.
        BaseHttpRequsetUtisInAppV3.getOrganizeInfo(code, type)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<OrganizationEntity>>() {
                    @Override
                    public void onNext(ResEnv<OrganizationEntity> resEnv) {
                        if (resEnv != null && resEnv.getContent() != null) {
                            orgRoot = resEnv.getContent();

                            // The employee section is shown only when the unit has at least one
                            // post; otherwise both the label and the list are hidden.
                            if (orgRoot.getPostList() != null && orgRoot.getPostList().size() > 0) {
                                for (OrgPostDescriptionEntity opde : orgRoot.getPostList()) {
                                    if (opde.getLstEmployees() != null) {
                                        for (UserEntity user : opde.getLstEmployees()) {
                                            // Every employee of every post goes into one flat list
                                            // with no de-duplication. For example, posts with 3
                                            // and 2 employees give 5 entries and the label 直属员工5人.
                                            lstRecords.add(new StickyHeadEntity<UserEntity>(user, 1, ""));
                                        }
                                    }
                                }
                                if (lstRecords != null && lstRecords.size() > 0) {
                                    String strEmpCount = "直属员工" + lstRecords.size() + "人";
                                    tvLabEmp.setVisibility(View.VISIBLE);
                                    tvLabEmp.setText(strEmpCount);
                                } else {
                                    tvLabEmp.setVisibility(View.GONE);
                                }
                                // The list is made visible even when the posts had no employees
                                // and the label is hidden; the list is then empty.
                                rvEmps.setVisibility(View.VISIBLE);
                                // A new adapter and click listener are created on each load rather
                                // than updating the old one.
                                contactListAdapter = new ContactListAdapter(acty, lstRecords);
                                LinearLayoutManager manager = new LinearLayoutManager(acty);
                                rvEmps.setLayoutManager(manager);
                                rvEmps.setAdapter(contactListAdapter);
                                contactListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter baseQuick, View view, int position) {
                                        // Reads the entry at the tapped position from the
                                        // adapter's data and unwraps the user it carries.
                                        UserEntity record = ((StickyHeadEntity<UserEntity>) contactListAdapter.getData().get(position)).getData();
                                        PopMenuDialog dialog = new PopMenuDialog(acty);
                                        dialog.setTitle(record.getName());

                                        final String cellPhone = record.getCellphone();
                                        // The call action is offered only when the user has a
                                        // non-empty cellphone.
                                        if (!TextUtils.isEmpty(cellPhone)) {
                                            dialog.addItemAction(new PopItemAction(getString(R.string.call), PopItemAction.PopItemStyle.Normal, () -> CommonTools.call(cellPhone, (BaseActivity) acty)));
                                        }

                                        // Opens the mail screen in create mode with the user's
                                        // name filled in as the receiver.
                                        dialog.addItemAction(new PopItemAction(getString(R.string.send_email), PopItemAction.PopItemStyle.Normal, () -> {
                                            MailEntity mail = new MailEntity();
                                            mail.setReceiver(record.getName());
                                            Intent intent = new Intent(acty, MailDetailActivity.class);
                                            intent.putExtra("ACT", "CREATE");
                                            intent.putExtra("entity", mail);
                                            startActivity(intent);
                                        }))
                                                .addItemAction(new PopItemAction(getString(R.string.user_profile), PopItemAction.PopItemStyle.Normal, () -> {
                                                    Intent intent = new Intent(acty, UserProfileActivity.class);
                                                    // The profile screen is keyed by the user's eNum.
                                                    intent.putExtra("eNum", record.geteNum());
                                                    startActivity(intent);
                                                }));
                                        // The messaging action appears only when RuntimeParams
                                        // reports that chat is available.
                                        if (RuntimeParams.isHaveChat()) {
                                            dialog.addItemAction(new PopItemAction("发送消息", PopItemAction.PopItemStyle.Normal, () -> IucpUtils.openImPage(acty, record)));
                                        }
                                        // Cancel is added last so it ends the menu.
                                        dialog.addItemAction(new PopItemAction(getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));
                                        dialog.show();
                                    }
                                });
                            } else {
                                rvEmps.setVisibility(View.GONE);
                                tvLabEmp.setVisibility(View.GONE);
                            }

                            // Builds the count label from the department and organization totals,
                            // with a comma only when both are present. For example, 2 departments
                            // and 1 organization give 下级部门2个,下级机构1个, while 1 organization alone
                            // gives 下级机构1个.
                            String resultCount = "";
                            if (orgRoot.getDeptList() != null && orgRoot.getDeptList().size() > 0) {
                                resultCount = "下级部门" + orgRoot.getDeptList().size() + "个";
                                lstChildOrg.addAll(orgRoot.getDeptList());
                            }
                            if (orgRoot.getOrgList() != null && orgRoot.getOrgList().size() > 0) {
                                if (!TextUtils.isEmpty(resultCount)) {
                                    resultCount += ",";
                                }
                                lstChildOrg.addAll(orgRoot.getOrgList());
                                resultCount += "下级机构" + orgRoot.getOrgList().size() + "个";
                            }
                            // With no child units, the list and its count label are hidden.
                            if (lstChildOrg != null && lstChildOrg.size() > 0) {
                                adapterOrgs = new OrgListAdapter(acty, lstChildOrg);
                                adapterOrgs.setData(lstChildOrg);
                                rvOrgs.setAdapter(adapterOrgs);
                                orgCount.setVisibility(View.VISIBLE);
                                orgCount.setText(resultCount);
                                rvOrgs.setVisibility(View.VISIBLE);
                                adapterOrgs.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // The position indexes lstChildOrg, which holds the
                                        // departments first and then the organizations.
                                        if (lstChildOrg != null && lstChildOrg.size() > 0) {
                                            OrgDescriptionEntity selectOrg = lstChildOrg.get(position);
                                            // Tapping the unit already shown does nothing. A
                                            // different unit becomes the new code and type, and
                                            // setting isClickSubDept makes its response append to
                                            // the breadcrumb.
                                            if (!code.equals(selectOrg.getCode())) {
                                                type = selectOrg.getType();
                                                code = selectOrg.getCode();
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

                            // Only descents append here. A breadcrumb tap has already trimmed the
                            // path so the chosen entry is last. Scrolling to the last index keeps
                            // the current unit in view.
                            if (isClickSubDept) {
                                //点击链接，需要添加路径
                                lstOrgPaths.add(orgRoot.getOrgDescriptionEntity());
                                adapter.setData(lstOrgPaths);
                                rvOrgPath.smoothScrollToPosition(lstOrgPaths.size() - 1);
                            }


                        }

                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // Shows the server message in a long snackbar; the string concatenation
                        // turns a null message into the text "null".
                        showSnackbarLong("" + e.getMsg());
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Dismisses the dialog shown at the start of initData once the request
                        // completes.
                        dismissLoadingDialog();
                    }
                });

    }

    /**
     * Type and code of the unit to load. Both start empty, so the first request is sent with empty
     * values.
     */
    private String type = "";
    private String code = "";

    /**
     * Horizontal breadcrumb adapter; each row shows a unit name, and tapping a row returns to that
     * unit.
     */
    class NormalRecyclerViewAdapter extends RecyclerView.Adapter<NormalRecyclerViewAdapter.NormalTextViewHolder> {

        private final Context mContext;
        private final LayoutInflater mLayoutInflater;

        private List<OrgDescriptionEntity> lstOrgPaths;

        public NormalRecyclerViewAdapter(Context context, List<OrgDescriptionEntity> lstOrgNames) {
            this.lstOrgPaths = lstOrgNames;
            this.mContext = context;
            this.mLayoutInflater = LayoutInflater.from(context);
        }

        /**
         * Replaces the list reference and redraws every row; the fragment always passes the same
         * lstOrgPaths object.
         */
        public void setData(List<OrgDescriptionEntity> lstOrgNames) {
            this.lstOrgPaths = lstOrgNames;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public NormalTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = mLayoutInflater.inflate(R.layout.item_orgpath, parent, false);
            return new NormalTextViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NormalTextViewHolder holder, int position) {
            holder.mTextView.setText(lstOrgPaths.get(position).getName());
            // The last entry, which is the current unit, is drawn light blue with no trailing
            // arrow; earlier entries use the unselected colour and show an arrow toward the next.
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
            // A null list counts as zero rows.
            return lstOrgPaths == null ? 0 : lstOrgPaths.size();
        }

        public class NormalTextViewHolder extends RecyclerView.ViewHolder {
            TextView mTextView;
            ImageView ivArrow;

            NormalTextViewHolder(View itemView) {
                super(itemView);
                mTextView = itemView.findViewById(R.id.tvName);
                ivArrow = itemView.findViewById(R.id.ivArrow);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        OrgDescriptionEntity selectOrg = lstOrgPaths.get(position);
                        // Tapping the current unit does nothing. Otherwise the chosen unit is
                        // loaded without appending to the path, and every entry after it is
                        // removed from the end backward so lower indices stay valid. Example: path
                        // A>B>C>D, tapping B at position 1 removes D, then C, leaving A>B with B
                        // last.
                        if (!selectOrg.getCode().equals(code)) {
                            code = selectOrg.getCode();
                            type = selectOrg.getType();
                            isClickSubDept = false;
                            initData();
                            for (int i = lstOrgPaths.size() - 1; i > position; i--) {
                                lstOrgPaths.remove(i);
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }
}
