/*
 * Shows a paged list of inbox or outbox messages, grouped under sticky date headers, with an edit
 * mode for checking mails. init reads the fragment arguments and sets up the header callback, and
 * initData then requests one page at a time through an observable disposed at ON_DESTROY. Each
 * response is flattened into header rows (type 2) and mail rows (type 1). The first response
 * builds the adapter, and later ones replace or append rows. Tapping a row routes to a detail
 * screen chosen from the mail's batch flag, subclass, flow id, table id and rid. Returning from a
 * screen opened for result can trigger a refresh.
 */
package com.sp.appplatform.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.adapter.MailListAdapter;
import com.sp.appplatform.enums.MailClass;
import com.sp.appplatform.enums.MailType;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyHeadContainer;
import com.sp.baselibrary.customview.stickyitemdecoration.StickyItemDecoration;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MailListFragment extends BaseListFragment {
    public static final int REQ_OPEN_MAIL = 135;
    /**
     * These argument keys are read in init. mailType and mailClass are read with getSerializable,
     * so callers must store those enums as Serializable.
     */
    public static final String ARG_MAIL_TYPE = "mailType";
    public static final String ARG_SEARCH_KEYWORD = "searchKeyword";
    public static final String ARG_MAIL_CLASS = "mailClass";
    public static final String ARG_MAIL_STATUS = "mailStatus";
    StickyHeadContainer stickyHeadContainer;
    TextView tvTime;
    private MailType mailType;
    private int mailStatus; // 0-未读、1-已读
    private String searchKeyword;
    /**
     * Takes -1 after returning from a detail screen, the row count of a short page, or 0
     * otherwise. It is handed to onRefreshCountListener and reset on each first page.
     */
    private int readNewMail = 0; // 读取的新邮件数量
    private List<MailEntity> lstData;
    /**
     * Dates that already have a header row, kept across pages so a date heads the list only once.
     * onRefresh clears it.
     */
    private List<String> lstHeadDates = new ArrayList<>();
    private MailClass mailClass;
    /**
     * Remembered so an adapter created after setEditMode is called still starts in the requested
     * mode.
     */
    private boolean isEditMode = false;

    @Override
    protected void init() {
        isNeedItemDecoration = false;
        // getArguments() must be non-null. A missing status defaults to 1 and a missing keyword to
        // the empty string.
        mailType = (MailType) getArguments().getSerializable(ARG_MAIL_TYPE);
        searchKeyword = getArguments().getString(ARG_SEARCH_KEYWORD, "");
        mailClass = (MailClass) getArguments().getSerializable(ARG_MAIL_CLASS);
        mailStatus = getArguments().getInt(ARG_MAIL_STATUS, 1);
        // When the sticky header changes position, its label is copied from the item at that
        // index. The size check skips positions beyond the current data.
        stickyHeadContainer.setDataCallback(new StickyHeadContainer.DataCallback() {
            @Override
            public void onDataChange(int pos) {
                if (adapter.getData().size() > pos)
                    tvTime.setText(((StickyHeadEntity) adapter.getData().get(pos)).getStickyHeadName());
            }
        });
        // Any class other than Normal, including null, is treated as Message data. Both this flag
        // and isNeedItemDecoration are set before super.init() runs.
        if (mailClass == MailClass.Normal)
            dataType = DataType.Mail;
        else
            dataType = DataType.Message;
        super.init();
        // The divider is added after super.init(), and init dereferences rvList here and
        // stickyHeadContainer above, so initView must already have run.
        rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.color.translate, (int) getResources().getDimension(R.dimen.height_item_divider)));
    }

    @Override
    protected void initData(final int pageNum) {
        Observable observable;
        // Page numbers count from 1 here but are sent zero-based, so pageNum 1 requests page 0.
        // Only the inbox call passes status and class.
        if (mailType == MailType.Inbox)
            observable = BaseHttpRequsetUtisInAppV3.inboxlist(pageNum - 1, searchKeyword, mailStatus, mailClass);
        else
            observable = BaseHttpRequsetUtisInAppV3.outboxList(pageNum - 1, searchKeyword);
        showLoadingDialog();
        ((ObservableSubscribeProxy) observable.as(
                AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))).subscribe(new ApiObserver<ResEnv<List<MailEntity>>>() {
            @Override
            public void onNext(ResEnv<List<MailEntity>> resEnv) {
                swipeLayout.setEnabled(true);
                // page is recorded before the null check, so it advances even when the response
                // carries no envelope.
                page = pageNum;
                if (resEnv == null)
                    return;

                List<MailEntity> content = resEnv.getContent();
                List<StickyHeadEntity> lst = new ArrayList<>();
                // Example with one page of mails dated A, A, B: the rows become header A, mail,
                // mail, header B, mail. If the next page starts with date B, no second B header is
                // added because lstHeadDates still holds it.
                if (content != null && content.size() > 0) {
                    for (MailEntity entityMail : content) {
                        String titleTime = CommonTools.getTimeString(entityMail.getMsgtime());
                        if (!lstHeadDates.contains(titleTime)) {
                            lst.add(new StickyHeadEntity(null, 2, titleTime));
                            lstHeadDates.add(titleTime);
                        }
                        lst.add(new StickyHeadEntity(entityMail, 1, ""));
                    }
                }

                // 列表展示
                if (adapter == null) {
                    // The first successful response creates the adapter and wires load-more, the
                    // empty view, row clicks and the sticky decoration. All later responses skip
                    // this block.
                    adapter = new MailListAdapter(
                            acty, lst, mailType);
                    adapter.setOnLoadMoreListener(MailListFragment.this, rvList);
                    adapter.disableLoadMoreIfNotFullPage();
                    adapter.setEmptyView(vNoData);
                    adapter.setEnableLoadMore(true);
                    ((MailListAdapter) adapter).setEditMode(isEditMode);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                            // Outside edit mode the mail opens a detail screen. Branches are tried
                            // in order: batch message, non-empty subclass, flow id other than 0 or
                            // 9999, flow id 9999, table id with rid, and finally plain mail
                            // detail. Header rows carry no mail, so they return here.
                            if (!((MailListAdapter) adapter).isEditMode()) {
                                MailEntity entityMail = (MailEntity) ((StickyHeadEntity) baseQuickAdapter.getData().get(i)).getData();
                                if (entityMail == null)
                                    return;
                                String id = entityMail.getMsgid();
                                String subclass = entityMail.getSubclass();
                                String tableid = entityMail.getTableid();
                                String rid = entityMail.getRid();
                                String title = entityMail.getMsgtitle();
                                String flowID = entityMail.getFlowid();
                                String batchmsg = entityMail.getBatchmsg();
                                if (!TextUtils.isEmpty(batchmsg) && batchmsg.equals("1")) {
                                    Intent intentDetail = new Intent(acty, MailDetailActivity.class);
                                    intentDetail.putExtra("msgId", id);
                                    intentDetail.putExtra("mailType", mailType);
                                    // The mail's msgstatus is used as the request code. A mail
                                    // whose msgstatus is 0 therefore comes back with requestCode
                                    // 0, and onActivityResult refreshes the list.
                                    startActivityForResult(intentDetail, entityMail.getMsgstatus());
                                } else if (!TextUtils.isEmpty(subclass)) {
                                    // Every subclassed mail calls inboxdetaillist with only the
                                    // message id before its branch is chosen. The table and flow
                                    // branches below call it a second time.
                                    BaseHttpRequestUtilInApp.inboxdetaillist(id, null,
                                            null, null);
                                    if (subclass.equals("通知公告") ||
                                            subclass.equals("新闻") ||
                                            subclass.equals("人事公告")
                                    ) {
                                        // The route path is resolved to its destination class with
                                        // LogisticsCenter.completion and then launched as an
                                        // explicit intent, so a result can come back.
                                        ARouter router = ARouter.getInstance();
                                        Postcard postcard = router.build("/spmobile_data/newstabledetail");
                                        LogisticsCenter.completion(postcard);
                                        Class<?> destination = postcard.getDestination();
                                        Intent intent = new Intent(getContext(), destination);
                                        intent.putExtra("tid", tableid);
                                        intent.putExtra("rid", rid);
                                        intent.putExtra("ACT", "DETAIL");
                                        intent.putExtra("title", title);
                                        startActivityForResult(intent, entityMail.getMsgstatus());
                                    } else if (subclass.equals("日程")) {
                                        // 日程：不做跳转
                                    } else {
                                        // For other subclasses, a table id with rid wins over a
                                        // flow id with rid. If neither pair is present, the mail
                                        // falls back to its message detail.
                                        if (!TextUtils.isEmpty(tableid) &&
                                                !TextUtils.isEmpty(rid)) {
                                            BaseHttpRequestUtilInApp.inboxdetaillist(id, null,
                                                    null, null);
                                            ARouter router = ARouter.getInstance();
                                            Postcard postcard = router.build(FlowDetailManagement.getTableDetailUrl());
                                            LogisticsCenter.completion(postcard);
                                            Class<?> destination = postcard.getDestination();
                                            Intent intent = new Intent(getContext(), destination);
                                            intent.putExtra("tid", tableid);
                                            intent.putExtra("rid", rid);
                                            intent.putExtra("ACT", "DETAIL");
                                            intent.putExtra("title", title);
                                            startActivityForResult(intent, entityMail.getMsgstatus());
                                        } else if (!TextUtils.isEmpty(flowID) && !TextUtils.isEmpty(rid)) {
                                            BaseHttpRequestUtilInApp.inboxdetaillist(id, null,
                                                    null, null);
                                            openFlowRecord(flowID, rid);
                                        } else {
                                            Intent intentDetail = new Intent(acty, MailDetailActivity.class);
                                            intentDetail.putExtra("msgId", id);
                                            intentDetail.putExtra("mailType", mailType);
                                            startActivityForResult(intentDetail, entityMail.getMsgstatus());
                                        }
                                    }
                                } else if (!TextUtils.isEmpty(flowID) &&
                                        !flowID.equals("0") &&
                                        !flowID.equals("9999") &&
                                        !TextUtils.isEmpty(rid)) {
                                    BaseHttpRequestUtilInApp.inboxdetaillist(id, null,
                                            null, null);
                                    // With rid "0" the flow screen opens in CREATE mode, otherwise
                                    // in DETAIL mode. It starts without a result, so returning
                                    // from it never triggers onActivityResult's refresh.
                                    Intent intent = FlowDetailManagement.getFlowDetailActivity(acty);
                                    intent.putExtra("fid", flowID);
                                    intent.putExtra("rid", rid);
                                    intent.putExtra("ACT", "0".equals(rid) ? "CREATE" : "DETAIL");
                                    intent.putExtra("title", "0".equals(rid) ? "新增" : "详情");
                                    intent.putExtra("sender", entityMail.getMsgsender());
                                    intent.putExtra("shareOpinion", entityMail.getContent());
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(flowID) &&
                                        !flowID.equals("0") &&
                                        flowID.equals("9999") &&
                                        !TextUtils.isEmpty(rid)) {
                                    // Flow id 9999 uses the random-flow screen. Unlike the
                                    // previous branch, it sends the table id and no
                                    // inboxdetaillist call is made.
                                    Intent intent = FlowDetailManagement.getRandomFlowDetailActivity(acty);
                                    intent.putExtra("fid", flowID);
                                    intent.putExtra("rid", rid);
                                    intent.putExtra("tid", tableid);
                                    intent.putExtra("flowTitle", "0".equals(rid) ? "新增" : "详情");
                                    intent.putExtra("sender", entityMail.getMsgsender());
                                    intent.putExtra("shareOpinion", entityMail.getContent());
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(tableid) &&
                                        !TextUtils.isEmpty(rid)) {
                                    BaseHttpRequestUtilInApp.inboxdetaillist(id, null,
                                            null, null);
                                    ARouter router = ARouter.getInstance();
                                    Postcard postcard = router.build(FlowDetailManagement.getTableDetailUrl());
                                    LogisticsCenter.completion(postcard);
                                    Class<?> destination = postcard.getDestination();
                                    Intent intent = new Intent(getContext(), destination);
                                    intent.putExtra("tid", tableid);
                                    intent.putExtra("rid", rid);
                                    intent.putExtra("ACT", "DETAIL");
                                    intent.putExtra("title", title);
                                    startActivityForResult(intent, entityMail.getMsgstatus());
                                } else {
                                    Intent intentDetail = new Intent(acty, MailDetailActivity.class);
                                    intentDetail.putExtra("msgId", id);
                                    intentDetail.putExtra("mailType", mailType);
                                    startActivityForResult(intentDetail, entityMail.getMsgstatus());
                                }
                            } else {
                                // In edit mode a tap toggles the mail's checked state by its
                                // message id instead of opening it. Header rows have no mail and
                                // are ignored.
                                MailEntity entityMail = (MailEntity) ((StickyHeadEntity) baseQuickAdapter.getData().get(i)).getData();
                                if (entityMail != null)
                                    ((MailListAdapter) adapter).onMailCheckChanged(entityMail.getMsgid());
                            }
                        }
                    });
                    rvList.setAdapter(adapter);
                    // Rows of item type 2, the date headers, are pinned into stickyHeadContainer
                    // as the list scrolls.
                    StickyItemDecoration mDecoration = new StickyItemDecoration(stickyHeadContainer, 2);
                    rvList.addItemDecoration(mDecoration);
                } else {
                    // A first-page response replaces all rows, which together with the cleared
                    // lstHeadDates rebuilds the headers. Any other page appends.
                    if (pageNum == 1) {
                        adapter.setNewData(lst);
                    } else {
                        adapter.addData(lst);
                    }
                }

                if (page == 1) {
                    swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    adapter.loadMoreComplete();
                }
                // A page shorter than countPerPage is the last one. For example, with countPerPage
                // 20 and 7 rows returned, readNewMail becomes 7 and load-more is ended.
                if (content != null && resEnv.getOptions().containsKey("countPerPage")) {
                    int size = content.size();
                    if (size < ((Integer) resEnv.getOptions().get("countPerPage")).intValue()) {
                        readNewMail = size;
                        adapter.loadMoreEnd(false);
                    }
                }
                if (content == null || content.size() == 0) {
                    adapter.loadMoreEnd(false);
                }
                // Only first-page responses report readNewMail and then reset it to 0. The
                // total-count toast appears when the count option is present and does not print as
                // "0".
                if (resEnv != null && resEnv.getOptions() != null && pageNum == 1) {
                    if (onRefreshCountListener != null) {
                        onRefreshCountListener.onRefreshCount(readNewMail);
                        readNewMail = 0;
                    }
                    if (resEnv.getOptions().containsKey("count") &&
                            !("" + resEnv.getOptions().get("count")).equals("0"))
                        showToastShort(String.format("总共有 %s 条记录", resEnv.getOptions().get("count")));
                }
            }

            @Override
            protected boolean handleError(AppException e) {
                showSnackbarLong(e.getMsg() + "");
                if (pageNum == 1) {
                    swipeLayout.setRefreshing(false);
                    if (adapter != null) {
                        adapter.setEnableLoadMore(true);
                    }
                } else {
                    swipeLayout.setEnabled(true);
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                }
                return false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The loading dialog opened in initData is dismissed only here, on completion.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Header dates must be cleared before reloading, or the new first page would produce no
        // date headers.
        lstHeadDates.clear();
        super.onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list refreshes either when it is the unread list or when the request code is 0.
        // readNewMail is set to -1 and passed to the count listener unless the reloaded first page
        // is short, in which case it is overwritten with that page's row count.
        if (mailStatus == 0 || requestCode == 0) { // 未读列表刷新
            readNewMail = -1;
            onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the sticky head container with id shc, and that container must
        // hold tvTime. init relies on both being found here.
        View view = inflater.inflate(R.layout.fragment_base_list_with_sticky_header, container, false);
        stickyHeadContainer = (StickyHeadContainer) view.findViewById(R.id.shc);
        tvTime = stickyHeadContainer.findViewById(R.id.tvTime);
        return view;
    }

    /**
     * The flag is stored even when no adapter exists yet. The adapter built by the first response
     * reads it.
     */
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if (adapter != null)
            ((MailListAdapter) adapter).setEditMode(isEditMode);
    }

    /**
     * This and getLstCheckedMails cast the adapter directly, so both are valid only after the
     * first response has created it.
     */
    public boolean isEditMode() {
        return ((MailListAdapter) adapter).isEditMode();
    }

    public List<String> getLstCheckedMails() {
        return ((MailListAdapter) adapter).getLstCheckedMails();
    }
}
