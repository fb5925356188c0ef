package com.sp.appplatform.activity.main.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.app.hubert.guide.util.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.moments.MomentMessageListActivity;
import com.sp.appplatform.activity.moments.NewMomentActivity;
import com.sp.appplatform.adapter.MomentCommentAdapter;
import com.sp.appplatform.adapter.MomentListAdapter;
import com.sp.appplatform.entity.MomentEntity;
import com.sp.appplatform.entity.MomentStatusEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.fragment.BaseListFragment;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

import java.net.URLEncoder;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class MomentsFragment extends BaseListFragment {

    public static final int REQ_NEW_MOMENT = 4486;
    public static final int REQ_GOTO_PERSON_PROFILE = 4486;
    public static final int REQ_MOMENT_MESSAGE = 1123;

    private RequestOptions options = new RequestOptions();

    protected Button btnSend;
    protected EditText etComment;
    protected LinearLayout llInputComment;

    // 新增评论时为true
    private boolean isAddComment;
    // 回复评论时为true
    private boolean isReplyComment;

    View headerView;
    protected TextView tvUserName;
    protected TextView tvNameAvatar;
    protected ImageView ivAvatar;
    protected RelativeLayout rlHead;

    protected RelativeLayout rlRemind;
    protected TextView tvRemind;
    protected TextView tvRemindNameAvatar;
    protected ImageView ivRemind;

    private InputMethodManager imm;

    private BaseDialog dialogConversation;

    private MomentEntity.MomentCommentEntity clickedCommentEntity;

    private MomentEntity clickedMomentEntity;

    private int clickedMomentIndex;

    @BindView(6322)
    View vBackground;
    private float titleHeight = 0;
    private float scroolY = 0;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_moments, container, false);
    }

    @Override
    protected void init() {
        // 初始化状态
        page = 1;
        isNeedItemDecoration = false;

        // 初始化界面控件
        rvList = (RecyclerView) rootView.findViewById(R.id.rvList);
        headerView = getHeaderView();
        super.init();
        llInputComment = (LinearLayout)rootView.findViewById(R.id.llInputComment);
        etComment = (EditText) llInputComment.findViewById(R.id.etComment);
        imm = (InputMethodManager) acty.getSystemService(Context.INPUT_METHOD_SERVICE);
        etComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    imm.showSoftInput(etComment, 0);
                }
            }
        });

        btnSend = (Button) llInputComment.findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);

        rootView.findViewById(R.id.ivAdd).setOnClickListener(this);

        rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.color.gray_divide_line, 2));
    }

    @Override
    protected void initData(final int pageNum) {

        // 同事圈列表
        BaseHttpRequestUtilInApp.getMomentsList(pageNum - 1, new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                swipeLayout.setEnabled(true);
                page = pageNum;
                // 获取数据并更新
                ResEnv<List<MomentEntity>> resEnv = (ResEnv<List<MomentEntity>>) resObj;
                List<MomentEntity> list = resEnv.getContent();

                if (adapter == null) {
                    adapter = new MomentListAdapter(acty, list, new MomentCommentAdapter.OnCommentClickListener() {
                        @Override
                        public void onCommentClick(final MomentEntity.MomentCommentEntity entity, final int index) {
                            clickedCommentEntity = entity;
                            clickedMomentIndex = index;
                            if (entity.getFromUserId().equals(RuntimeParams.getLoginInfoEntity().geteNum())) {
                                showCommentMenu(entity, index);
                            } else {
                                isReplyComment = true;
                                isAddComment = false;
                                llInputComment.setVisibility(View.VISIBLE);
                                etComment.setHint(String.format("回复%s：", clickedCommentEntity.getFromUser()));
                                etComment.requestFocus();
                            }
                        }
                    }, MomentsFragment.this);
                    adapter.setOnLoadMoreListener(MomentsFragment.this, rvList);
                    adapter.disableLoadMoreIfNotFullPage();
                    adapter.setEnableLoadMore(true);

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

                    adapter.addHeaderView(headerView);
                    rvList.setAdapter(adapter);
                } else {
                    if (pageNum == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                }

                if (page == 1) {
                    swipeLayout.setRefreshing(false);
                    adapter.setEnableLoadMore(true);

                    getMessageCount();
                } else {
                    swipeLayout.setEnabled(true);
                    adapter.loadMoreComplete();
                }

                // 判断一页是否显示完
                if (list != null && resEnv.getOptions().containsKey("countPerPage") &&
                        list.size() < (Integer)resEnv.getOptions().get("countPerPage")) {
                    adapter.loadMoreEnd(false);
                }

                // 判断是不是当前已经是最后一条记录了
                if (list == null || list.size() == 0) {
                    adapter.loadMoreEnd(false);
                }
            }

        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarLong(msg);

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

            }
        }, acty);

    }

    private void getMessageCount() {
        BaseHttpRequestUtilInApp.getUnReadMoment(new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv<List<MomentStatusEntity>> resEnv = (ResEnv<List<MomentStatusEntity>>) resObj;
                List<MomentStatusEntity> list = resEnv.getContent();

                if (list != null && list.size() > 0) {
                    rlRemind.setVisibility(View.VISIBLE);

                    tvRemind.setText(list.size() + "条新消息");
                    String userName = list.get(0).getFromUser();
                    String userId = list.get(0).getFromUserId();
                    tvRemindNameAvatar.setText(userName.substring(userName.length() - 1, userName.length()));
                    tvRemindNameAvatar.setBackground(acty.getResources().getDrawable(CommonTools.getNameBackground(userName)));

                    Glide.with(acty)
                            .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(userId)))
                            .apply(options)
                            .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).transition(new DrawableTransitionOptions())
                            .into(ivRemind);

                    rlRemind.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(acty, MomentMessageListActivity.class);
                            startActivityForResult(intent, REQ_MOMENT_MESSAGE);
                        }
                    });
                } else {
                    rlRemind.setVisibility(View.GONE);
                }
            }

        }, new BaseHttpRequestUtilInApp.FailCallback() {
            @Override
            public void onFail(String msg) {
                LogUtil.e("加载同事圈消息数目错误");
            }
        }, null);
    }

    private View getHeaderView()
    {
        View headerView = acty.getLayoutInflater().inflate(R.layout.block_moments_top, (ViewGroup) rvList.getParent(), false);
        tvUserName = headerView.findViewById(R.id.tvUserName);
        tvNameAvatar = headerView.findViewById(R.id.tvNameAvatar);
        ivAvatar = headerView.findViewById(R.id.ivAvatar);
        rlHead = headerView.findViewById(R.id.rlHead);
        tvRemind = headerView.findViewById(R.id.tvRemind);
        rlRemind = headerView.findViewById(R.id.rlRemind);
        tvRemindNameAvatar = headerView.findViewById(R.id.tvRemindNameAvatar);
        ivRemind = headerView.findViewById(R.id.ivRemindAvatar);

        String userName = RuntimeParams.getLoginInfoEntity().getUser();
        tvUserName.setText(userName);
        options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)))
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);//跳过内存
        tvNameAvatar.setText(userName.substring(userName.length() - 1, userName.length()));
        tvNameAvatar.setBackground(acty.getResources().getDrawable(CommonTools.getNameBackground(RuntimeParams.getLoginInfoEntity().getUser())));

        Glide.with(acty).load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum())))
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .transition(new DrawableTransitionOptions())
                .into(ivAvatar);

        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.sp.appplatform.tools.CommonTools.gotoUserProfileForResult(acty, RuntimeParams.getLoginInfoEntity().geteNum(), REQ_GOTO_PERSON_PROFILE);
            }
        });

        getMessageCount();

        initScrool();

        return headerView;
    }

    private void initScrool(){
        titleHeight = (float)com.sp.appplatform.tools.CommonTools.dip2px(acty, 163);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // 根据滚动距离设置背景透明度渐变
                    super.onScrolled(recyclerView, dx, dy);
                    scroolY = scroolY + dy;
                    float ratio = 0;
                    if (scroolY >= titleHeight) {
                        ratio = 1;
                    } else {
                        ratio = scroolY / titleHeight;
                    }

                    vBackground.setAlpha(ratio);
                }
            });

            vBackground.setAlpha(1);
        }


        KeyboardVisibilityEvent.setEventListener(getActivity(),
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        // 键盘收起时隐藏评论输入框
                        if (!isOpen && llInputComment.getVisibility() == View.VISIBLE) {
                            llInputComment.setVisibility(View.GONE);
                            imm.hideSoftInputFromWindow(llInputComment.getWindowToken(), 0);
                        }
                    }
                });
    }

    private void showCommentMenu(final MomentEntity.MomentCommentEntity entity, final int index) {
        LinearLayout llMenu = new LinearLayout(acty);
        llMenu.setOrientation(LinearLayout.VERTICAL);

        Button btnCopy = new Button(acty);
        btnCopy.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnCopy.setText("复制");
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm=(ClipboardManager)acty.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("评论", entity.getContent());
                cm.setPrimaryClip(mClipData);
                showToastShort("复制成功");
                dialogConversation.dismiss();
            }
        });

        Button btnDelete = new Button(acty);
        btnDelete.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnDelete.setText("删除");
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogConversation.dismiss();

                BaseHttpRequestUtilInApp.manageMomentComment("remove", URLEncoder.encode(JSON.toJSONString(entity)),
                        new BaseHttpRequestUtilInApp.SuccessCallback() {
                            @Override
                            public void onSuccess(Object resObj) {
                                ((MomentListAdapter)adapter).refreshRecord(entity.getMomentNum(), index);
                            }
                        }, new BaseHttpRequestUtilInApp.FailCallback() {
                            @Override
                            public void onFail(String msg) {
                                showSnackbarShort(msg);
                            }
                        }, acty);
            }
        });

        llMenu.addView(btnCopy);
        llMenu.addView(btnDelete);

        dialogConversation = new BaseDialog.Builder(acty).setHeight(LinearLayout.LayoutParams.WRAP_CONTENT).setWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setShowDim(false).setContentView(llMenu)
                .create();

        dialogConversation.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAdd) {

            // 到新增同事圈界面
            Intent intent = new Intent(acty, NewMomentActivity.class);
            startActivityForResult(intent, REQ_NEW_MOMENT);

        } else if (id == R.id.btnSend) {

            if(!TextUtils.isEmpty(etComment.getText().toString())){
                MomentEntity.MomentCommentEntity commentEntity = new MomentEntity.MomentCommentEntity();
                commentEntity.setType("评论");
                commentEntity.setContent(etComment.getText().toString());
                etComment.setText("");

                if (isReplyComment) {
                    commentEntity.setToUser(clickedCommentEntity.getFromUser());
                    commentEntity.setToUserId(clickedCommentEntity.getFromUserId());
                    commentEntity.setMomentNum(clickedCommentEntity.getMomentNum());
                } else {
                    if (isAddComment) {
                        commentEntity.setMomentNum(clickedMomentEntity.getNum());
                    } else {
                        showSnackbarShort("不是回复，不是新增？");
                        return;
                    }
                }

                BaseHttpRequestUtilInApp.manageMomentComment("add", URLEncoder.encode(JSON.toJSONString(commentEntity)),
                        new BaseHttpRequestUtilInApp.SuccessCallback() {
                            @Override
                            public void onSuccess(Object resObj) {

                                if (isReplyComment) {
                                    ((MomentListAdapter)adapter).refreshRecord(clickedCommentEntity.getMomentNum(), clickedMomentIndex);
                                } else {
                                    if (isAddComment) {
                                        ((MomentListAdapter)adapter).refreshRecord(clickedMomentEntity.getNum(), clickedMomentIndex);
                                    }
                                }

                                etComment.setText("");
                                llInputComment.setVisibility(View.GONE);
                            }
                        }, new BaseHttpRequestUtilInApp.FailCallback() {
                            @Override
                            public void onFail(String msg) {
                                showToastShort("操作失败：" + msg);
                            }
                        }, acty);

            }else{
                showToastShort("回复内容不能为空");
            }

        } else {

            super.onClick(v);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_NEW_MOMENT) {
                String newId = data.getStringExtra("newMomentId");
                if (!TextUtils.isEmpty(newId)) {
                    BaseHttpRequestUtilInApp.getMomentById(newId, new BaseHttpRequestUtilInApp.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            ResEnv<List<MomentEntity>> resEnv = (ResEnv<List<MomentEntity>>) resObj;
                            List<MomentEntity> entityList = resEnv.getContent();

                            if (entityList != null  && entityList.size() > 0) {
                                adapter.addData(0, entityList.get(0));
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, new BaseHttpRequestUtilInApp.FailCallback() {
                        @Override
                        public void onFail(String msg) {
                            showSnackbarShort(msg);
                        }
                    }, acty);
                }

            } else if (requestCode == REQ_MOMENT_MESSAGE) {
                getMessageCount();
            }
        }
    }
}
