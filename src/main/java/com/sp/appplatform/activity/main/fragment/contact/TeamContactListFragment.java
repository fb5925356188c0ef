/*
 * Shows the logged-in user's team as a sticky-header contact list grouped as superiors, peers and
 * subordinates, and opens a call, mail or profile menu when a person is tapped. init hides the
 * alphabet index and search views, builds the adapter once, renders any cached team JSON at once,
 * then asks the server for fresh data. Both the cache and the network reply go through
 * assemblyData, which rebuilds the rows and writes the reply back to the cache. Load-more is kept
 * off throughout, so a refresh reloads the whole team.
 */
package com.sp.appplatform.activity.main.fragment.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.adapter.ContactListAdapter;
import com.sp.appplatform.entity.TeamEntity;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.customview.IndexBar;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyItemDecoration;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.AppNetworkMgr;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队联系人列表
 */
public class TeamContactListFragment extends BaseListFragment {

    /**
     * Shows the title of the group currently pinned at the top of the list, updated from the
     * sticky container's callback.
     */
    @BindView(R.id.tv_letter)
    TextView tvLetter;
    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    @BindView(R.id.letter_shc)
    StickyHeadContainer teamShc;
    @BindView(R.id.indexbar)
    IndexBar indexbar;
    @BindView(R.id.tv_toast)
    TextView tvToast;
    @BindView(R.id.et_contact_search)
    TextView tvSearch;
    /**
     * Created once in initAdapter over listTeam4Show; every method below assumes it exists after
     * init.
     */
    ContactListAdapter adapter;
    /**
     * Rows handed to the adapter at construction: header rows followed by the people in that
     * group.
     */
    List<StickyHeadEntity<UserEntity>> listTeam4Show = new ArrayList<>();

    /**
     * Every person from the reply, in superiors, peers, subordinates order, used only while
     * building rows.
     */
    private List<UserEntity> lstUserRecords = new ArrayList<>();
    private List<String> lstHeadTeams = new ArrayList<>();//显示或右侧快捷的标题(团队为"我的上级","我的同级","我的下级")

    private LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contacts_list, container, false);
    }

    @Override
    protected void init() {
        isNeedItemDecoration = false;
        swipeLayout = rootView.findViewById(R.id.swipeLayout);
        rvList = rootView.findViewById(R.id.rvList);

        // The parent is passed only for layout parameters and the view is not attached; it becomes
        // the adapter's empty view and its clicks go to this fragment.
        vNoData = acty.getLayoutInflater().inflate(R.layout.layout_no_data, (ViewGroup) acty.findViewById(R.id.listRoot), false);
        setNoDataRes();
        swipeLayout.setOnRefreshListener(this);
        vNoData.setOnClickListener(this);

        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setDistanceToTriggerSync(600);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(acty);
        rvList.setLayoutManager(mLayoutManager);
        if (isNeedItemDecoration) {
            rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.drawable.list_gray_block_divider,
                    CommonTools.dip2px(acty, 1f)));
        }
        isNeedItemDecoration = false;
        // The position check skips positions that no longer exist, for example while assemblyData
        // has just cleared the rows.
        teamShc.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                if (adapter.getData().size() > pos)
                    tvLetter.setText(((StickyHeadEntity) adapter.getData().get(pos)).getStickyHeadName());
            }
        });
        // Groups are the three fixed team titles, so the letter index, its toast and the search
        // box are hidden.
        indexbar.setVisibility(View.GONE);
        tvToast.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);

        initAdapter();
        // Cached data is drawn before the request so the list is not blank while waiting; the
        // reply then replaces it.
        String jsonStrs = PageCachingUtils.getInstance().getTeamContactList();
        if (!StringUtils.isEmpty(jsonStrs)) {
            TeamEntity temp=GsonUtil.fromJsonObject(jsonStrs, new TypeReference<TeamEntity>() { });
            assemblyData(temp);
        }
        initData(page);
    }

    private void initAdapter() {
        // The null check keeps listeners and decorations from being added twice if this is called
        // again.
        if (adapter == null && listTeam4Show != null) {
            adapter = new ContactListAdapter(acty, listTeam4Show);
            adapter.setOnLoadMoreListener(this, rvList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // Header rows carry null data, so tapping a header yields a null entity and no
                    // menu opens.
                    final UserEntity entity = ((StickyHeadEntity<UserEntity>) adapter.getData().get(position)).getData();
                    if (entity != null) {
                        PopMenuDialog menuDialog = new PopMenuDialog(getActivity());
                        menuDialog.setTitle(entity.getName());
                        final String cellPhone = entity.getCellphone();
                        // The call action is offered only when a cellphone number exists; mail,
                        // profile and cancel are always added.
                        if(!TextUtils.isEmpty(cellPhone))
                        menuDialog.addItemAction(new PopItemAction(getString(R.string.call), PopItemAction.PopItemStyle.Normal,
                                new PopItemAction.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        com.sp.appplatform.tools.CommonTools.call(cellPhone, (BaseActivity) acty);
                                    }
                                }));
                        menuDialog.addItemAction(new PopItemAction(getString(R.string.send_email), PopItemAction.PopItemStyle.Normal,
                                new PopItemAction.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        // Opens the mail screen in create mode with the tapped
                                        // person's name as receiver.
                                        MailEntity mailEntity = new MailEntity();
                                        mailEntity.setReceiver(entity.getName());
                                        Intent intentMail = new Intent(acty, MailDetailActivity.class);
                                        intentMail.putExtra("ACT", "CREATE");
                                        intentMail.putExtra("entity", mailEntity);
                                        startActivity(intentMail);
                                    }
                                })).addItemAction(new PopItemAction(getString(R.string.user_profile), PopItemAction.PopItemStyle.Normal,
                                new PopItemAction.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        // The profile screen is looked up by the person's eNum.
                                        Intent intentPhone = new Intent(getActivity(), UserProfileActivity.class);
                                        intentPhone.putExtra("eNum", entity.geteNum());
                                        startActivity(intentPhone);
                                    }
                                })).addItemAction(new PopItemAction(getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));
                        menuDialog.show();
                    }
                }
            });
            rvList.setLayoutManager(layoutManager);
            rvList.setAdapter(adapter);
            rvList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            adapter.setEmptyView(vNoData);
            // The 2 passed here matches the item type given to header rows in assemblyData, which
            // are the rows that stick.
            rvList.addItemDecoration(new StickyItemDecoration(teamShc, 2));//悬浮框样式设置
            adapter.setEnableLoadMore(false);//禁用加载更多
        }
    }

    /**
     * 组装团队数据
     */
    private void assemblyData(TeamEntity temp) {
        // All three lists are emptied first, so a null team leaves an empty list and the empty
        // view shows.
        lstUserRecords.clear();
        listTeam4Show.clear();
        lstHeadTeams.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();

        List<StickyHeadEntity<UserEntity>> listLocalLst = new ArrayList<>();
        if (temp != null) {
            // Every non-null team, from cache or network, is written back to the cache for the
            // next start.
            PageCachingUtils.getInstance().setTeamContactList(GsonUtil.toJsonString(temp));
            List<UserEntity> lstDownData = temp.getDownUsers();//下级
            List<UserEntity> lstSameData = temp.getSameUsers();//同级
            List<UserEntity> lstUpData = temp.getUpperUsers();//上级
            if (lstUpData != null && lstUpData.size() > 0) {
                // The same entity objects are shared, so setting the group title after addAll
                // still changes the stored records.
                lstUserRecords.addAll(lstUpData);
                for (UserEntity entity:lstUpData){
                    // The group title is stored in the pinyin field, replacing whatever it held,
                    // and later read back as the header name.
                    entity.setPinyin("我的上级");
                }
            }
            if (lstSameData != null && lstSameData.size() > 0) {
                lstUserRecords.addAll(lstSameData);
                for (UserEntity entity:lstSameData){
                    entity.setPinyin("我的同级");
                }
            }
            if (lstDownData != null && lstDownData.size() > 0) {
                lstUserRecords.addAll(lstDownData);
                for (UserEntity entity:lstDownData){
                    entity.setPinyin("我的下级");
                }
            }
            //顺序：上级，同级，下级
            for (UserEntity contactBean : lstUserRecords) {
                String catalog = contactBean.getPinyin();//分组标题
                // Because people are already ordered by group, this check emits one header just
                // before each group's first person. Example: one superior A and peers B and C give
                // rows header superiors, A, header peers, B, C, and no subordinate header.
                if (!lstHeadTeams.contains(catalog)) {
                    // Header row: no data, item type 2, title as sticky name.
                    listLocalLst.add(new StickyHeadEntity<>(null, 2, catalog));
                    lstHeadTeams.add(catalog);
                }
                // Person row: item type 1 with an empty sticky name.
                listLocalLst.add(new StickyHeadEntity<>(contactBean, 1, ""));
            }
        }
        adapter.addData(listLocalLst);
    }

    @Override
    protected void initData(final int page) {
        if (AppNetworkMgr.isNetworkConnected(RuntimeParams.getAppContext())) {
            // The request is scoped to the login user's eNum and is disposed when the fragment
            // reaches ON_DESTROY, so no callback touches views after that.
            BaseHttpRequsetUtisInAppV3.getTeamInfo(RuntimeParams.getLoginInfoEntity().geteNum(), "")
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<TeamEntity>>() {
                        @Override
                        public void onNext(ResEnv<TeamEntity> response) {
                            // A null envelope is ignored and keeps the current rows, while a null
                            // content clears them through assemblyData.
                            if (response != null) {
                                TeamEntity temp = response.getContent();
                                assemblyData(temp);
                            }
                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            // String concatenation turns a null message into the text "null"
                            // instead of failing.
                            showSnackbarLong(e.getMsg() + "");
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Ending the refresh spinner here and in the offline branch ensures
                            // pull-to-refresh always stops.
                            swipeLayout.setRefreshing(false);
                            adapter.setEnableLoadMore(false);
                        }

                    });
        } else {
            // With no network nothing is requested and the cached rows stay on screen.
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(false);
        }
    }

    /**
     * init registers this fragment as the refresh listener; this override adds nothing to the base
     * class handling.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
    }
}
