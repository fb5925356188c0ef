/*
 * Shows one moment with its sender, text, pictures, likes and comments, and lets the user like it,
 * comment on it, reply to a comment, copy text or delete their own moment or comment. init takes
 * the moment from the intent or, when it is absent, fetches it by id, and then runs initViews,
 * drawHead and draw in that order, because the drawing steps use the views that initViews binds.
 * After each like or comment change, refreshRecord fetches the moment again, keeps the local
 * expand flag and redraws only the like and comment area. The fields isReplyComment, isAddComment
 * and clickedCommentEntity are set when the input row opens and are read later by the send
 * handler. Changes are reported to the caller with RESULT_OK, and the back key also returns the
 * index extra.
 */
package com.sp.appplatform.activity.moments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.adapter.MomentCommentAdapter;
import com.sp.appplatform.adapter.MomentPictureAdapter;
import com.sp.appplatform.entity.MomentEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.SoftKeyboardStateHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Clicks from the bound views go to onClick, and long presses on the content text go to
 * onLongClick.
 */
public class SingleMomentActivity extends BaseActivity implements View.OnLongClickListener {
    /**
     * The moment being shown. It is replaced whenever a fetch succeeds, and its expand flag
     * controls how the text is folded.
     */
    private MomentEntity entity;
    public final static String ARG_MOMENT_ID = "momentId";
    public final static String ARG_COMMENT_ID = "commentId";
    public final static String ARG_MOMENT = "moment";
    public final static String ARG_INDEX = "index";
    /**
     * Read from the intent only when the moment is loaded by id, so it stays 0 when a parcelable
     * moment is passed. It is echoed back in the result intent on back navigation.
     */
    int index;
    /**
     * Collapsed text is limited to this many lines, and longer text gets the fold toggle.
     */
    private static final int NORMAL_CONTENT_LINES = 6;
    /**
     * Glide options for the avatar. Both init branches add the crop-and-round transform before
     * drawHead uses them.
     */
    private RequestOptions options = new RequestOptions();

    TextView tvNameAvatar;
    TextView tvName;
    TextView tvContent;
    TextView tvFold;
    TextView tvTime;
    TextView tvDelete;
    TextView tvLikeCount;
    ImageView ivAvatar;
    ImageView ivAreaTop;
    ImageView ivLikeLabel;
    RecyclerView rvListPicture;
    RecyclerView rvListComment;
    FlexboxLayout fbl;
    RelativeLayout rlCommentArea;
    RelativeLayout rlRoot;
    LinearLayout llInputComment;
    EditText etComment;
    Button btnSend;
    NestedScrollView nsv;
    CheckBox ivLike;
    ImageButton ibComment;

    @Override
    protected int getContentView() {
        return R.layout.activity_single_moment;
    }

    @Override
    protected void init() {
        setTitleText("详情");
        // getParcelableExtra returns null when no moment was passed, which selects the fetch-by-id
        // branch.
        entity = getIntent().getParcelableExtra(ARG_MOMENT);
        if (entity == null) {
            String momentId = getIntent().getStringExtra(ARG_MOMENT_ID);
            String commentId = getIntent().getStringExtra(ARG_COMMENT_ID);
            index = getIntent().getIntExtra(ARG_INDEX,0);
            showLoadingDialog();
            // AutoDispose ends the subscription at ON_DESTROY, so a late response cannot touch a
            // destroyed activity.
            BaseHttpRequsetUtisInAppV3.getMomentById(momentId)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<List<MomentEntity>>>() {
                        @Override
                        public void onNext(ResEnv<List<MomentEntity>> listResEnv) {
                            List<MomentEntity> temp = listResEnv.getContent();
                            // Only the first moment in the response is used. An empty or null list
                            // leaves the views unbound and no listeners set.
                            if (temp != null && temp.size() > 0) {
                                entity = temp.get(0);
                                // The transform must be set here, as in the else branch, because
                                // drawHead applies these options when loading the avatar.
                                options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)));
                                initViews();
                                drawHead();
                                draw();
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoadingDialog();
                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            return false;
                        }
                    });
            // This back-button handler is set only in the fetch-by-id branch, so the caller gets
            // the index back here. The parcelable branch keeps the base activity's default
            // handler.
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra(ARG_INDEX,index);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        } else {
            options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)));
            initViews();
            drawHead();
            draw();
        }
    }

    void initViews() {
        tvNameAvatar = findViewById(R.id.tvNameAvatar);
        tvName = findViewById(R.id.tvName);
        tvContent = findViewById(R.id.tvContent);
        tvFold = findViewById(R.id.tvFold);
        tvTime = findViewById(R.id.tvTime);
        tvDelete = findViewById(R.id.tvDelete);
        tvLikeCount = findViewById(R.id.tvLikeCount);
        ivAvatar = findViewById(R.id.ivAvatar);
        ivAreaTop = findViewById(R.id.ivAreaTop);
        ivLikeLabel = findViewById(R.id.ivLikeLabel);
        rvListPicture = findViewById(R.id.rvListPicture);
        rvListComment = findViewById(R.id.rvListComment);
        fbl = findViewById(R.id.fbl);
        rlCommentArea = findViewById(R.id.rlCommentArea);
        rlRoot = findViewById(R.id.rlRoot);
        llInputComment = findViewById(R.id.llInputComment);
        etComment = findViewById(R.id.etComment);
        btnSend = findViewById(R.id.btnSend);
        nsv = findViewById(R.id.nsv);
        ivLike = findViewById(R.id.ivLike);
        ibComment = findViewById(R.id.ibComment);

        // Each of these views is routed to this activity's onClick, which dispatches on the view
        // id.
        btnSend.setOnClickListener(this);
        tvFold.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvContent.setOnLongClickListener(this);
        rlRoot.setOnClickListener(this);
        ivLike.setOnClickListener(this);
        ibComment.setOnClickListener(this);


        // The delete action is offered only when the moment's sender id equals the logged-in
        // user's eNum.
        if (entity.getSenderId().equals(RuntimeParams.getLoginInfoEntity().geteNum())) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }

        // When the keyboard closes, the draft is cleared and the input row hidden, so an unsent
        // reply is discarded.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(llInputComment);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                etComment.setText("");
                llInputComment.setVisibility(View.GONE);
            }
        });
    }

    private void drawHead() {
        String name = entity.getSenderName();
        if (!TextUtils.isEmpty(name)) {
            // Uses the name's last character as the text avatar, for example substring(4, 5) of a
            // five-character name. The background colour is picked from the whole name.
            tvNameAvatar.setText(name.substring(name.length() - 1, name.length()));
            tvNameAvatar.setBackgroundResource(CommonTools.getNameBackground(name));
        }
        // The avatar image is loaded from a URL built from the sender id, whether or not the name
        // was empty.
        GlideUrlWithoutSession url = new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(entity.getSenderId()));
        Glide.with(acty).load(url).apply(options).transition(new DrawableTransitionOptions()).into(ivAvatar);
        tvName.setText(name);
    }

    private void draw() {
        tvTime.setText(getTimeString(entity.getTime()));
        tvContent.setText(entity.getContent());
        // The line count is checked in a posted runnable because getLineCount is only meaningful
        // after the TextView has been laid out.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                // An already expanded moment keeps the toggle visible without capping the lines,
                // which matters when refreshRecord's preserved expand flag is in play.
                if (entity.isExpand()) {
                    tvFold.setVisibility(View.VISIBLE);
                } else if (tvContent.getLineCount() > NORMAL_CONTENT_LINES) {
                    tvFold.setVisibility(View.VISIBLE);
                    tvContent.setMaxLines(NORMAL_CONTENT_LINES);
                } else {
                    tvFold.setVisibility(View.GONE);
                }
            }
        });
        List<String> dataList = new ArrayList<>();
        if (entity.getPictures() != null && entity.getPictures().size() > 0) {
            for (String picUrl : entity.getPictures()) {
                // Each stored picture path becomes a download URL for the adapter, and the URLs
                // are shown in a 3-column grid.
                String downUrl = BaseHttpRequestUtilInApp.makeDownWithoutSessionUrl(picUrl);
                dataList.add(downUrl);
            }
            rvListPicture.setVisibility(View.VISIBLE);
            MomentPictureAdapter pictureAdapter = new MomentPictureAdapter(acty, dataList);
            rvListPicture.setLayoutManager(new GridLayoutManager(acty, 3));
            rvListPicture.setAdapter(pictureAdapter);
        } else {
            rvListPicture.setVisibility(View.GONE);
        }

        // The reaction area, with its top arrow image, appears when there is at least one like or
        // at least one comment. With neither, it is hidden and nothing in it is drawn.
        if ((entity.getLikes() != null && entity.getLikes().size() > 0) || (entity.getComments() != null && entity.getComments().size() > 0)) {
            ivAreaTop.setVisibility(View.VISIBLE);
            rlCommentArea.setVisibility(View.VISIBLE);

            drawLike();
            drawComment();
        } else {
            ivAreaTop.setVisibility(View.GONE);
            rlCommentArea.setVisibility(View.GONE);
        }

    }

    private void drawLike() {
        // A null likes list shows "0". ivLike's checked state follows isLiked, which also decides
        // add or remove when it is tapped.
        tvLikeCount.setText(entity.getLikes() != null ? entity.getLikes().size() + "" : "0");
        ivLike.setChecked(entity.isLiked());
        if (entity.getLikes() != null && entity.getLikes().size() > 0) {
            ivLikeLabel.setVisibility(View.VISIBLE);
            fbl.setVisibility(View.VISIBLE);
            // The old rows are cleared first so that repeated calls from refreshRecord do not
            // duplicate names.
            fbl.removeAllViews();
            List<MomentEntity.MomentCommentEntity> likes = entity.getLikes();
            for (int i = 0; i < likes.size(); i++) {
                MomentEntity.MomentCommentEntity like = likes.get(i);
                View view = acty.getLayoutInflater().inflate(R.layout.item_moment_like, null);
                // Tapping a liker's name opens that user's profile, passing their user id as the
                // eNum extra.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(acty, UserProfileActivity.class);
                        intent.putExtra("eNum", like.getFromUserId());
                        startActivityForResult(intent, 4486);
                    }
                });
                TextView tvName = view.findViewById(R.id.tvName);
                tvName.setText(like.getFromUser());
                // Every name except the last is followed by a comma, so three likes show as A, B,
                // C.
                if (i == likes.size() - 1) {
                    view.findViewById(R.id.tvComma).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.tvComma).setVisibility(View.VISIBLE);
                }
                fbl.addView(view);
            }
        } else {
            ivLikeLabel.setVisibility(View.GONE);
            fbl.setVisibility(View.GONE);
        }
    }

    private void drawComment() {
        if (entity.getComments() != null && entity.getComments().size() > 0) {
            rvListComment.setVisibility(View.VISIBLE);
            // A new adapter is created on each call, so a refresh replaces the whole comment list
            // with the fetched one.
            MomentCommentAdapter commentAdapter = new MomentCommentAdapter(acty, entity.getComments(), 0);
            commentAdapter.setOnCommentLongClickListener(new MomentCommentAdapter.OnCommentLongClickListener() {
                @Override
                public void onCommentLongClick(MomentEntity.MomentCommentEntity comment, int position) {
                    showCommentMenu(comment);
                }
            });
            commentAdapter.setOnCommentClickListener(new MomentCommentAdapter.OnCommentClickListener() {
                @Override
                public void onCommentClick(MomentEntity.MomentCommentEntity comment, int position) {
                    // The tapped comment is remembered so that btnSend can address the reply to
                    // its author and moment.
                    clickedCommentEntity = comment;
                    // Tapping one's own comment opens the copy/delete menu instead of starting a
                    // reply.
                    if (comment.getFromUserId().equals(RuntimeParams.getLoginInfoEntity().geteNum())) {
                        showCommentMenu(comment);
                    } else {
                        // Reply mode: isReplyComment true and isAddComment false makes btnSend
                        // build a reply to clickedCommentEntity.
                        isReplyComment = true;
                        isAddComment = false;
                        llInputComment.setVisibility(View.VISIBLE);
                        etComment.setHint("回复" + comment.getFromUser() + "：");
                        etComment.requestFocus();
                        CommonTools.showKeyboard(etComment);
                    }
                }
            });
            rvListComment.setLayoutManager(new LinearLayoutManager(acty, RecyclerView.VERTICAL, false));
            rvListComment.setAdapter(commentAdapter);
        } else {
            rvListComment.setVisibility(View.GONE);
        }
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into a relative label from the day difference to now. 0
     * days gives "14:05", 1 day adds the yesterday prefix, 2 to 7 days gives the weekday name, and
     * any other value, including a negative one, gives the full date.
     */
    private String getTimeString(final String date) {
        Calendar current = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTime(CommonTools.getDateFromStr(date, "yyyy-MM-dd HH:mm:ss"));
        int day = CommonTools.getDateBetween2Days(target, current);
        if (day == 0) {
            return CommonTools.Date2Str(target.getTime().getTime(), "HH:mm");
        }
        if (day == 1) {
            return "昨天 " + CommonTools.Date2Str(target.getTime().getTime(), "HH:mm");
        }
        if (day >= 2 && day <= 7) {
            return CommonTools.Date2Str(target.getTime().getTime(), "E");
        } else {
            return CommonTools.Date2String(target.getTime().getTime());
        }
    }

    /**
     * Holds the menu dialog currently shown so that its button handlers can dismiss it. Each
     * showCommentMenu call replaces it.
     */
    private BaseDialog dialogConversation;

    /**
     * Builds the menu in code: a copy button always, and a delete button only when the comment's
     * author is the logged-in user.
     */
    private void showCommentMenu(final MomentEntity.MomentCommentEntity comment) {
        LinearLayout layout = new LinearLayout(acty);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button btCopy = new Button(acty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btCopy.setLayoutParams(params);
        btCopy.setText("复制");
        btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies only the comment's text to the clipboard, then closes the menu.
                cmb.setPrimaryClip(ClipData.newPlainText("评论", comment.getContent()));
                showToastShort("复制成功");
                dialogConversation.dismiss();
            }
        });
        layout.addView(btCopy);
        if (comment.getFromUserId().equals(RuntimeParams.getLoginInfoEntity().geteNum())) {
            Button btDel = new Button(acty);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            btDel.setLayoutParams(params);
            btDel.setText("删除");
            btDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu is closed before the request starts so that only the loading dialog
                    // is on screen.
                    dialogConversation.dismiss();
                    showLoadingDialog();
                    // The whole comment is sent as URL-encoded JSON with the "remove" action. On
                    // success the moment it belongs to is fetched again.
                    BaseHttpRequsetUtisInAppV3.manageMomentComment("remove", URLEncoder.encode(JSON.toJSONString(comment)))
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(SingleMomentActivity.this, Lifecycle.Event.ON_DESTROY)))
                            .subscribe(new ApiObserver<ResEnv<String>>() {
                                @Override
                                public void onNext(ResEnv<String> stringResEnv) {
                                    refreshRecord(comment.getMomentNum());
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    dismissLoadingDialog();
                                }

                                @Override
                                protected boolean handleError(AppException e) {
                                    return false;
                                }
                            });
                }
            });
            layout.addView(btDel);
        }

        // The menu sizes itself to its buttons and does not dim the screen behind it.
        dialogConversation = new BaseDialog.Builder(acty).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setShowDim(false).setContentView(layout).create();
        dialogConversation.show();
    }

    /**
     * The comment last tapped for a reply. It is read by the send handler and its response
     * callback.
     */
    private MomentEntity.MomentCommentEntity clickedCommentEntity;
    /**
     * The two flags pick the send mode: reply, new comment, or neither. Both start false, so
     * sending before opening the input row is refused.
     */
    private boolean isReplyComment;
    private boolean isAddComment;

    @Override
    public void onClick(View v) {
        // Toggles between full text and the 6-line limit. The expand flag on the entity is updated
        // so that draw and refreshRecord keep the same state.
        if (v.getId() == R.id.tvFold) {
            if (!entity.isExpand()) {
                entity.setExpand(true);
                // Integer.MAX_VALUE removes the line limit.
                tvContent.setMaxLines(Integer.MAX_VALUE);
                tvFold.setText("收起");
                tvContent.invalidate();
            } else {
                entity.setExpand(false);
                tvContent.setMaxLines(NORMAL_CONTENT_LINES);
                tvFold.setText("全文");
                tvContent.invalidate();
            }
        } else if (v.getId() == R.id.tvDelete) {
            showLoadingDialog();
            // Deleting the moment sets RESULT_OK without the index extra and closes the screen. A
            // failure shows the server's message.
            BaseHttpRequsetUtisInAppV3.deleteMoment(entity.getNum())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<String>>() {
                        @Override
                        public void onNext(ResEnv<String> stringResEnv) {
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            showSnackbarShort(e.getMsg());
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoadingDialog();
                        }
                    });
        } else if (v.getId() == R.id.btnSend) {
            // Empty input is rejected with a toast. Whitespace-only text is not empty, so it is
            // sent.
            if (!TextUtils.isEmpty(etComment.getText().toString())) {
                MomentEntity.MomentCommentEntity comment = new MomentEntity.MomentCommentEntity();
                comment.setType("评论");
                comment.setContent(etComment.getText().toString());
                // A reply takes its target user and moment number from the tapped comment. A new
                // comment takes the moment number from the shown entity.
                if (isReplyComment) {
                    comment.setToUser(clickedCommentEntity.getFromUser());
                    comment.setToUserId(clickedCommentEntity.getFromUserId());
                    comment.setMomentNum(clickedCommentEntity.getMomentNum());
                } else {
                    // Neither mode is active, so a message is shown and no request is sent.
                    if (!isAddComment) {
                        showSnackbarShort("不是回复，不是新增？");
                        return;
                    }
                    comment.setMomentNum(entity.getNum());
                }
                showLoadingDialog();
                BaseHttpRequsetUtisInAppV3.manageMomentComment("add", URLEncoder.encode(JSON.toJSONString(comment)))
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new ApiObserver<ResEnv<String>>() {
                            @Override
                            public void onNext(ResEnv<String> stringResEnv) {
                                // The flags are read again when the response arrives, so the
                                // moment that is refetched follows the mode current at that time.
                                if (isReplyComment) {
                                    refreshRecord(clickedCommentEntity.getMomentNum());
                                } else if (isAddComment) {
                                    refreshRecord(entity.getNum());
                                }
                                etComment.setText("");
                                llInputComment.setVisibility(View.GONE);
                            }

                            @Override
                            protected boolean handleError(AppException e) {
                                showToastShort("操作失败：" + e.getMsg());
                                return false;
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                dismissLoadingDialog();
                            }
                        });
            } else {
                showToastShort("回复内容不能为空");
            }
        } else if (v.getId() == R.id.rlRoot) {
            // Tapping outside clears the draft, hides the input row and closes the keyboard.
            etComment.setText("");
            llInputComment.setVisibility(View.GONE);
            CommonTools.hideKeyboard(rlRoot);
        } else if (v.getId() == R.id.ibComment) {
            // Starts a new top-level comment: isAddComment true and isReplyComment false send it
            // against the shown moment.
            isReplyComment = false;
            isAddComment = true;
            llInputComment.setVisibility(View.VISIBLE);
            etComment.setHint("评论");
            etComment.requestFocus();
            CommonTools.showKeyboard(etComment);
        } else if (v.getId() == R.id.ivLike) {
            // A like carries only the moment number and its type. The action is "remove" when
            // isLiked is true and "add" otherwise, so each tap toggles it.
            MomentEntity.MomentCommentEntity like = new MomentEntity.MomentCommentEntity();
            like.setMomentNum(entity.getNum());
            like.setType("点赞");
            showLoadingDialog();
            BaseHttpRequsetUtisInAppV3.manageMomentComment(entity.isLiked() ? "remove" : "add", URLEncoder.encode(JSON.toJSONString(like)))
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<String>>() {
                        @Override
                        public void onNext(ResEnv<String> stringResEnv) {
                            refreshRecord(entity.getNum());
                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            showToastShort("操作失败：" + e.getMsg());
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            dismissLoadingDialog();
                        }
                    });
        }
        // Every click is passed on to the base activity's onClick after the id checks above.
        super.onClick(v);
    }

    @Override
    public boolean onLongClick(View v) {
        // Long-pressing the text copies the whole moment content. Returning false leaves the event
        // unconsumed, so default long-press handling can still run.
        if (v.getId() == R.id.tvContent) {
            ClipboardManager cmb = (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("评论", entity.getContent()));
            showToastShort("复制成功");
        }
        return false;
    }

    /**
     * Sets RESULT_OK before fetching, so the caller is told of a change even if the fetch fails.
     * No loading dialog is shown here.
     */
    public void refreshRecord(String momentNum) {
        setResult(RESULT_OK);
        BaseHttpRequsetUtisInAppV3.getMomentById(momentNum)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<MomentEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<MomentEntity>> listResEnv) {
                        List<MomentEntity> temp = listResEnv.getContent();
                        if (temp != null && temp.size() > 0) {
                            // The local expand flag is carried over because the freshly fetched
                            // entity would not have it.
                            boolean expand = entity.isExpand();
                            entity = temp.get(0);
                            entity.setExpand(expand);
                            // Applies the same show-or-hide rule for the reaction area as draw,
                            // then redraws only the likes and comments, leaving the text and
                            // pictures as they were.
                            boolean hasArea = (entity.getLikes() != null && entity.getLikes().size() > 0) || (entity.getComments() != null && entity.getComments().size() > 0);
                            ivAreaTop.setVisibility(hasArea ? View.VISIBLE : View.GONE);
                            rlCommentArea.setVisibility(hasArea ? View.VISIBLE : View.GONE);
                            drawLike();
                            drawComment();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        return false;
                    }
                });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stores the index in the result before the default handling runs. This
        // replaces any earlier RESULT_OK that had no data.
        if (keyCode == KeyEvent.KEYCODE_BACK ){

            Intent intent = new Intent();

            intent.putExtra(ARG_INDEX,index);

            setResult(RESULT_OK, intent);

        }

        return super.onKeyDown( keyCode, event);
    }

}
