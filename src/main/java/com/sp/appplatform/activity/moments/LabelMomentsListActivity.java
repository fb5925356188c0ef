/*
 * Lists moments for one label from the intent, paged through getMomentByLabel, and lets the user
 * comment on them, reply to comments, and copy or delete their own comments. initData builds the
 * MomentListAdapter on the first response and wires its listeners; later pages replace or append
 * data. One bottom input bar serves both new comments and replies. The isAddComment/isReplyComment
 * flags and clicked* fields set by the listeners tell onClick what to send. The bar hides when the
 * keyboard closes or the list scrolls, and after an add or remove only the affected moment is
 * refreshed by index.
 */
package com.sp.appplatform.activity.moments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.appplatform.R;
import com.sp.appplatform.adapter.MomentCommentAdapter;
import com.sp.appplatform.adapter.MomentListAdapter;
import com.sp.appplatform.entity.MomentEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseListActivity;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.tools.SoftKeyboardStateHelper;

import java.net.URLEncoder;
import java.util.List;

/**
 * 按标签查询动态
 */
public class LabelMomentsListActivity extends BaseListActivity {
    /**
     * Intent extra key for the label; the label is also used as the title.
     */
    public static final String ARG_LABEL = "label";
    public static final int REQ_DETAIL = 4487;
    private String label;
    /**
     * Set in initScrool to 163dp converted to pixels.
     */
    private float titleHeight = 0;
    /**
     * Sum of vertical scroll distances since the scroll listener was added.
     */
    private float scroolY = 0;
    protected LinearLayout llInputComment;
    protected EditText etComment;
    protected Button btnSend;
    private InputMethodManager imm;
    private BaseDialog dialogConversation;
    /**
     * Exactly one of these two flags is set when a listener opens the input bar; if both are
     * false, onClick refuses to send.
     */
    private boolean isReplyComment;
    private boolean isAddComment;
    /**
     * The clicked comment or moment and the moment's adapter position, recorded by the listeners
     * and read when a comment is sent.
     */
    private MomentEntity.MomentCommentEntity clickedCommentEntity;
    private int clickedMomentIndex;
    private MomentEntity clickedMomentEntity;

    @Override
    protected int getContentView() {
        return R.layout.activity_label_moments_list;
    }

    @Override
    protected void init() {
        // initData subtracts one from this value, so page 1 here is sent as request index 0.
        page = 1;// 标签的分页API从0开始请求
        isNeedItemDecoration = false;
        label = getIntent().getStringExtra(ARG_LABEL);
        setTitleText(label);

        llInputComment = findViewById(R.id.llInputComment);
        etComment = llInputComment.findViewById(R.id.etComment);

        imm = (InputMethodManager) acty.getSystemService(Context.INPUT_METHOD_SERVICE);
        etComment.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The listeners call requestFocus right after showing the bar, so gaining focus is
                // what brings up the keyboard.
                imm.showSoftInput(etComment, 0);
            }
        });
        // 添加软件盘打开隐藏监听，软件盘关闭时隐藏输入框
        new SoftKeyboardStateHelper(llInputComment).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                // Closing the keyboard discards any unsent text along with the bar.
                etComment.setText("");
                llInputComment.setVisibility(View.GONE);
            }
        });
        btnSend = llInputComment.findViewById(R.id.btnSend);
        // The activity itself handles the click; onClick routes btnSend and passes other views to
        // the base class.
        btnSend.setOnClickListener(this);

        // Runs the base list setup after the comment bar's fields are assigned.
        super.init();
    }

    @Override
    protected void initData(final int pageNum) {
        showLoadingDialog();
        // The request index is one less than the page number, e.g. pageNum 3 asks for index 2.
        BaseHttpRequestUtilInApp.getMomentByLabel(pageNum - 1, label, new BaseHttpRequestUtilInApp.SuccessCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object resObj) {
                swipeLayout.setEnabled(true);
                // page is updated only on success, so after a failure it keeps its previous value.
                page = pageNum;
                final ResEnv<List<MomentEntity>> resEnv = (ResEnv<List<MomentEntity>>) resObj;
                final List<MomentEntity> momentEntities = resEnv.getContent();
                // The first response creates the adapter, its listeners, the scroll handler and
                // the RecyclerView binding; later responses reuse that adapter.
                if (adapter == null) {
                    adapter = new MomentListAdapter(acty, momentEntities, new MomentCommentAdapter.OnCommentClickListener() {
                        @Override
                        public void onCommentClick(MomentEntity.MomentCommentEntity commentEntity, int momentIndex) {
                            clickedCommentEntity = commentEntity;
                            clickedMomentIndex = momentIndex;
                            // Own comments, matched by author id against the logged-in user's
                            // eNum, get the copy/delete menu; anyone else's comment opens the bar
                            // as a reply.
                            if (commentEntity.getFromUserId().equals(RuntimeParams.getLoginInfoEntity().geteNum())) {

                                showCommentMenu(commentEntity, momentIndex);
                            } else {
                                isReplyComment = true;
                                isAddComment = false;
                                llInputComment.setVisibility(View.VISIBLE);
                                // The hint names the comment's author, e.g. "回复<name>：".
                                etComment.setHint(String.format("回复%s：", clickedCommentEntity.getFromUser()));
                                etComment.requestFocus();
                            }
                        }
                    });
                    adapter.setOnLoadMoreListener(LabelMomentsListActivity.this, rvList);
                    // If the first page does not fill the screen, load-more is switched off.
                    adapter.disableLoadMoreIfNotFullPage();
                    adapter.setEmptyView(vNoData);
                    adapter.setEnableLoadMore(true);
                    //点击评论按钮
                    ((MomentListAdapter) adapter).setOnCommentBtnClickListener(new MomentListAdapter.OnCommentBtnClickListener() {
                        @Override
                        public void onCommentBtnClick(MomentEntity momentEntity, int index) {
                            isReplyComment = false;
                            isAddComment = true;
                            clickedMomentEntity = momentEntity;
                            clickedMomentIndex = index;
                            llInputComment.setVisibility(View.VISIBLE);
                            etComment.setHint("评论");
                            etComment.requestFocus();
                        }
                    });
                    // 滚动时隐藏评论输入框
                    initScrool();
                    rvList.setAdapter(adapter);
                } else {
                    // Page 1 means a refresh and replaces the list; higher pages are appended.
                    if (pageNum == 1) {
                        adapter.setNewData(momentEntities);
                    } else {
                        adapter.addData(momentEntities);
                    }
                }
                // page equals pageNum at this point, so this picks refresh handling or load-more
                // handling.
                if (page == 1) {
                    swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    adapter.loadMoreComplete();
                }


                // 如果返回的条数小于每页条数，那么执行loadMoreEnd方法
                if (momentEntities != null && resEnv.getOptions().containsKey("countPerPage")
                        && momentEntities.size() < (Integer) resEnv.getOptions().get("countPerPage"))
                    adapter.loadMoreEnd(false);
                // 如果获取到的数据为空，同样执行loadMoreEnd方法
                if (momentEntities == null || momentEntities.size() == 0) {
                    adapter.loadMoreEnd(false);
                }

                dismissLoadingDialog();
            }

        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarLong(msg);
                // On the first page the refresh spinner stops; on later pages load-more is marked
                // failed. adapter can still be null when the very first load fails.
                if (pageNum == 1) {
                    swipeLayout.setRefreshing(false);
                    if (adapter != null)
                        adapter.setEnableLoadMore(true);
                } else {
                    swipeLayout.setEnabled(true);
                    if (adapter != null)
                        adapter.loadMoreFail();
                }
                dismissLoadingDialog();
            }

        }, acty);
    }

    /**
     * 滚动时隐藏评论输入框
     */
    private void initScrool() {
        titleHeight = CommonTools.dip2px(acty, 163);
        // The listener is only added on API 23 and above, so on older devices scrolling does not
        // hide the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scroolY += dy;
                    if (!(scroolY >= titleHeight)) {
                        float currentY = scroolY;
                        float maxY = titleHeight;
                    }
                    // Any scroll while the bar is visible clears its text, hides it and closes the
                    // keyboard.
                    if (llInputComment.getVisibility() == View.VISIBLE) {
                        etComment.setText("");
                        llInputComment.setVisibility(View.GONE);
                        imm.hideSoftInputFromWindow(llInputComment.getWindowToken(), 0);
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSend) {
            // Empty input only shows a toast and sends nothing.
            if (!TextUtils.isEmpty(etComment.getText().toString())) {
                MomentEntity.MomentCommentEntity commentEntity = new MomentEntity.MomentCommentEntity();
                commentEntity.setType("评论");
                commentEntity.setContent(etComment.getText().toString());
                // A reply is addressed to the clicked comment's author on that comment's moment; a
                // new comment needs only the moment number.
                if (isReplyComment) {
                    commentEntity.setToUser(clickedCommentEntity.getFromUser());
                    commentEntity.setToUserId(clickedCommentEntity.getFromUserId());
                    commentEntity.setMomentNum(clickedCommentEntity.getMomentNum());
                } else if (isAddComment) {
                    commentEntity.setMomentNum(clickedMomentEntity.getNum());
                } else {
                    // Reached when the bar is visible but neither flag was set by a listener;
                    // nothing is sent.
                    showSnackbarShort("不是回复，不是新增？");
                    return;
                }

                final int sentMomentIndex = clickedMomentIndex;
                // The comment is turned into JSON, URL-encoded with the single-argument encode,
                // which uses the platform default charset, and sent with action "add".
                BaseHttpRequestUtilInApp.manageMomentComment("add", URLEncoder.encode(JSON.toJSONString(commentEntity)), new BaseHttpRequestUtilInApp.SuccessCallback() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(Object resObj) {
                        // The moment and index are those captured when the comment was sent,
                        // so a later click does not change which moment is refreshed.
                        ((MomentListAdapter) adapter).refreshRecord(commentEntity.getMomentNum(), sentMomentIndex);
                        // The bar is cleared only on success; on failure the typed text stays so
                        // it can be sent again.
                        etComment.setText("");
                        llInputComment.setVisibility(View.GONE);
                    }
                }, new BaseHttpRequestUtilInApp.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        showToastShort("操作失败：" + msg);
                    }
                }, acty);
            } else {
                showToastShort("回复内容不能为空");
            }
        } else
            super.onClick(view);
    }

    /**
     * 显示评论的复制、删除菜单
     */
    private void showCommentMenu(final MomentEntity.MomentCommentEntity commentEntity, final int momentIndex) {
        // Builds a vertical two-button menu in code and shows it in an undimmed, wrap-content
        // BaseDialog.
        final LinearLayout linearLayout = new LinearLayout(acty);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        Button copyBtn = new Button(acty);
        copyBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        copyBtn.setText("复制");
        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the comment's text on the clipboard under the label "评论".
                cmb.setPrimaryClip(ClipData.newPlainText("评论", commentEntity.getContent()));
                showToastShort("复制成功");
                dialogConversation.dismiss();
            }
        });

        Button deleteBtn = new Button(acty);
        deleteBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        deleteBtn.setText("删除");
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu closes before the request. Delete uses the same endpoint as add, with
                // action "remove" and the full comment JSON.
                dialogConversation.dismiss();
                BaseHttpRequestUtilInApp.manageMomentComment("remove", URLEncoder.encode(JSON.toJSONString(commentEntity)), new BaseHttpRequestUtilInApp.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        // 刷新当前动态信息
                        ((MomentListAdapter) adapter).refreshRecord(commentEntity.getMomentNum(), momentIndex);
                    }
                }, new BaseHttpRequestUtilInApp.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        showSnackbarShort(msg);
                    }
                }, acty);
            }
        });
        linearLayout.addView(copyBtn);
        linearLayout.addView(deleteBtn);
        // Each call builds a new dialog and replaces this field, which both buttons use to dismiss
        // the dialog.
        dialogConversation = new BaseDialog.Builder(acty).setHeight(LinearLayout.LayoutParams.WRAP_CONTENT).setWidth(LinearLayout.LayoutParams.WRAP_CONTENT).setShowDim(false).setContentView(linearLayout).create();
        dialogConversation.show();
    }


}
