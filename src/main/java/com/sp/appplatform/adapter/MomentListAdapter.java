/*
 * Binds each moment row in a feed: sender avatar and name, a relative time, text folded to six
 * lines, like count and toggle, a three-column picture grid, a two-column label grid, and an area
 * listing likers and comments. Both constructors register the adapter as its own child click and
 * long-click listener, and convert registers the child view ids those handlers switch on. Liking
 * and deleting a comment go to the server through BaseHttpRequestUtilInApp; on success
 * refreshRecord fetches that moment again, puts it back into mData at the same index and redraws
 * the whole list. The fold state lives on each MomentEntity, so convert restores it when a row is
 * bound again. Long-pressing a comment opens a menu dialog held in dialogConversation, which the
 * menu's buttons dismiss.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.entity.MomentEntity;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MomentListAdapter extends BaseBaseQuickAdapter<MomentEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {
    /**
     * Content longer than this many lines is cut to this height and gets a "全文" button.
     */
    private static final int NORMAL_CONTENT_LINES = 6;
    /**
     * Glide options for the sender avatar; both constructors add centre-crop and rounded corners
     * of radius 100.
     */
    private RequestOptions options = new RequestOptions();
    /**
     * Null when the three-argument constructor is used; the header click then starts the profile
     * screen from the activity instead.
     */
    private BaseFragment fragment;
    private MomentCommentAdapter.OnCommentClickListener onCommentClickListener;
    /**
     * True unless the three-argument constructor set it to false; convert passes it as the last
     * argument to MomentLabelAdapter.
     */
    private boolean isEnableClicked = true;
    /**
     * The comment menu most recently built by showCommentMenu; its Copy and Delete buttons dismiss
     * it through this field.
     */
    private BaseDialog dialogConversation;
    /**
     * Optional; while it is null, tapping the comment button does nothing.
     */
    private OnCommentBtnClickListener onCommentBtnClickListener;

    public MomentListAdapter(Activity acty, List<MomentEntity> data, MomentCommentAdapter.OnCommentClickListener onCommentClickListener) {
        super(R.layout.item_moments, data);
        this.acty = acty;
        options = options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(100)));
        this.setOnItemChildClickListener(this);
        this.setOnItemChildLongClickListener(this);
        this.onCommentClickListener = onCommentClickListener;
        // This constructor differs from the four-argument one in leaving fragment null and setting
        // this flag to false.
        this.isEnableClicked = false;
    }

    public MomentListAdapter(Activity acty, List<MomentEntity> data, MomentCommentAdapter.OnCommentClickListener onCommentClickListener, BaseFragment fragment) {
        super(R.layout.item_moments, data);
        this.acty = acty;
        this.fragment = fragment;
        options = options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(100)));
        this.setOnItemChildClickListener(this);
        this.setOnItemChildLongClickListener(this);
        this.onCommentClickListener = onCommentClickListener;
    }

    /**
     * Binds one row. Each optional section (pictures, labels, comment area, liker names, comment
     * list) is shown in one branch and hidden in the other, so a reused holder never keeps views
     * from the row it showed before.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final Object item) {
        // indexOf returns the first equal element's index. The index goes to MomentCommentAdapter
        // and comes back through a comment long-click as the position that showCommentMenu hands
        // to refreshRecord.
        final int position = mData.indexOf(item);
        final MomentEntity entity = (MomentEntity) item;

        String avatarText = entity.getSenderName();
        if (!TextUtils.isEmpty(avatarText)) {
            // The avatar text is the last character of the name, e.g. "ABC" shows "C". An empty or
            // null name clears the text and background.
            baseViewHolder.setText(R.id.tvNameAvatar, avatarText.substring(avatarText.length() - 1, avatarText.length()));
            baseViewHolder.setBackgroundRes(R.id.tvNameAvatar, CommonTools.getNameBackground(avatarText));
        } else {
            baseViewHolder.setText(R.id.tvNameAvatar, "");
            baseViewHolder.setBackgroundRes(R.id.tvNameAvatar, 0);
        }
        // DiskCacheStrategy.NONE keeps avatars out of Glide's disk cache.
        Glide.with(acty).load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(entity.getSenderId()))).apply(options).diskCacheStrategy(DiskCacheStrategy.NONE).transition(new DrawableTransitionOptions()).into((ImageView) baseViewHolder.getView(R.id.ivAvatar));
        baseViewHolder.setText(R.id.tvName, entity.getSenderName());
        // getTimeString turns the raw "yyyy-MM-dd HH:mm:ss" string into today, yesterday, weekday
        // or full-date text.
        baseViewHolder.setText(R.id.tvTime, getTimeString(entity.getTime()));

        //文本内容
        final TextView tvContent = baseViewHolder.getView(R.id.tvContent);
        final TextView tvFold = baseViewHolder.getView(R.id.tvFold);
        // Clears any six-line limit left by the row this view last showed, so the line count
        // measured below is for the full text.
        tvContent.setMaxLines(Integer.MAX_VALUE);
        tvContent.setText(entity.getContent());
        // Deferred until the text has been laid out, because getLineCount only means something
        // after layout. For example, nine lines that are not expanded are cut to six and show
        // "全文"; an expanded entity keeps every line and shows "收起".
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                if (entity.isExpand()) {
                    tvFold.setVisibility(View.VISIBLE);
                    tvFold.setText("收起");
                } else if (tvContent.getLineCount() > NORMAL_CONTENT_LINES) {//大于默认行数显示全文按钮
                    tvFold.setVisibility(View.VISIBLE);
                    tvFold.setText("全文");
                    tvContent.setMaxLines(NORMAL_CONTENT_LINES);
                } else {//隐藏
                    tvFold.setVisibility(View.GONE);
                }
            }
        });

        //点赞数量设置
        baseViewHolder.setText(R.id.tvLikeCount, entity.getLikes() != null ? ("" + entity.getLikes().size()) : "0");
        //是否点赞
        baseViewHolder.setChecked(R.id.ivLike, entity.isLiked());

        List<String> imageList = new ArrayList<>();
        String path = RuntimeParams.getServerProtocol() + "://" + RuntimeParams.getServerIp() + ":" + RuntimeParams.getServerPort();
        if (entity.getPictures() != null && entity.getPictures().size() > 0) {
            for (String url : entity.getPictures()) {
                imageList.add(path + url);
            }
            RecyclerView rvPicture = baseViewHolder.getView(R.id.rvListPicture);
            rvPicture.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind over a new list of full URLs, so deleting
            // inside it never changes entity.getPictures().
            MomentPictureAdapter mpAdapter = new MomentPictureAdapter(acty, imageList);
            //设置表格布局
            rvPicture.setLayoutManager(new GridLayoutManager(acty, 3));
            rvPicture.setAdapter(mpAdapter);
        } else {
            // With BaseViewHolder, setGone(id, false) sets the view to GONE and setGone(id, true)
            // makes it visible.
            baseViewHolder.setGone(R.id.rvListPicture, false);
        }

        RecyclerView labelRecycler = baseViewHolder.getView(R.id.rvListLabel);

        if (entity.getLabels() != null && entity.getLabels().size() > 0) {
            labelRecycler.setVisibility(View.VISIBLE);
            MomentLabelAdapter momentLabelAdapter = new MomentLabelAdapter(acty, entity.getLabels(), false, isEnableClicked);
            labelRecycler.setLayoutManager(new GridLayoutManager(acty, 2));
            labelRecycler.setAdapter(momentLabelAdapter);
        } else {
            labelRecycler.setVisibility(View.GONE);
        }

        //是否显示评论区
        if ((entity.getLikes() != null && entity.getLikes().size() > 0) || (entity.getComments() != null && entity.getComments().size() > 0)) {
            baseViewHolder.setGone(R.id.ivAreaTop, true);
            baseViewHolder.setGone(R.id.rlCommentArea, true);

            //点赞信息
            if (entity.getLikes() != null && entity.getLikes().size() > 0) {
                baseViewHolder.setGone(R.id.ivLikeLabel, true);
                FlexboxLayout fbl = baseViewHolder.getView(R.id.fbl);
                fbl.setVisibility(View.VISIBLE);
                // Clears the liker names added when this holder last showed another row.
                fbl.removeAllViews();

                List<MomentEntity.MomentCommentEntity> likeList = entity.getLikes();
                for (int i = 0; i < likeList.size(); i++) {
                    final MomentEntity.MomentCommentEntity like = likeList.get(i);
                    View view = acty.getLayoutInflater().inflate(R.layout.item_moment_like, null);

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the liker's user id as "eNum" and starts the profile from the
                            // fragment with request code 4486, so the fragment gets the result.
                            Intent newIntent = new Intent(fragment.getContext(), UserProfileActivity.class);
                            newIntent.putExtra("eNum", like.getFromUserId());
                            fragment.startActivityForResult(newIntent, 4486);
                        }
                    });
                    ((TextView) view.findViewById(R.id.tvName)).setText(like.getFromUser());

                    // Only the last name drops its trailing comma; with likers A, B and C this
                    // reads "A, B, C".
                    if (i == likeList.size() - 1) {
                        view.findViewById(R.id.tvComma).setVisibility(View.GONE);
                    } else {
                        view.findViewById(R.id.tvComma).setVisibility(View.VISIBLE);
                    }

                    fbl.addView(view);
                }

            } else {
                baseViewHolder.setGone(R.id.ivLikeLabel, false);
                baseViewHolder.setGone(R.id.fbl, false);
            }

            //评论列表
            if (entity.getComments() != null && entity.getComments().size() > 0) {
                RecyclerView commentList = baseViewHolder.getView(R.id.rvListComment);
                commentList.setVisibility(View.VISIBLE);

                // The row index is passed in so that a long-click on a comment reports which
                // moment it belongs to.
                MomentCommentAdapter commentAdapter = new MomentCommentAdapter(acty, entity.getComments(), position);

                commentAdapter.setOnCommentLongClickListener(new MomentCommentAdapter.OnCommentLongClickListener() {
                    @Override
                    public void onCommentLongClick(MomentEntity.MomentCommentEntity comment, int momentPosition) {
                        showCommentMenu(comment, momentPosition);
                    }
                });
                // Taps on a comment go to the listener given to the constructor; long-presses are
                // handled here.
                commentAdapter.setOnCommentClickListener(onCommentClickListener);
                commentList.setLayoutManager(new LinearLayoutManager(acty, RecyclerView.VERTICAL, false));
                commentList.setAdapter(commentAdapter);
            } else {
                baseViewHolder.setGone(R.id.rvListComment, false);
            }
        } else {
            baseViewHolder.setGone(R.id.ivAreaTop, false);
            baseViewHolder.setGone(R.id.rlCommentArea, false);
        }

        // Only these ids reach onItemChildClick, and only tvContent reaches onItemChildLongClick.
        baseViewHolder.addOnClickListener(R.id.ivLike);
        baseViewHolder.addOnClickListener(R.id.ibComment);
        baseViewHolder.addOnClickListener(R.id.tvFold);
        baseViewHolder.addOnClickListener(R.id.layout_head);
        baseViewHolder.addOnLongClickListener(R.id.tvContent);
    }

    /**
     * Parses the time, then switches on the day count CommonTools.getDateBetween2Days returns
     * between the message and now. 0 gives "HH:mm"; 1 gives "昨天 HH:mm", for example "昨天 09:05"; 2
     * to 7 gives the weekday name; any other count, including a negative one, gives
     * CommonTools.Date2String's full date.
     */
    private String getTimeString(String msgTime) {
        String timeString;

        Calendar nowCalendar = Calendar.getInstance();
        Calendar msgCalendar = Calendar.getInstance();

        msgCalendar.setTime(CommonTools.getDateFromStr(msgTime, "yyyy-MM-dd HH:mm:ss"));

        int dayBetween = CommonTools.getDateBetween2Days(msgCalendar, nowCalendar);
        if (dayBetween == 0) {
            timeString = CommonTools.Date2Str(msgCalendar.getTime().getTime(), "HH:mm");
        } else if (dayBetween == 1) {
            String hourMinuteStr = CommonTools.Date2Str(msgCalendar.getTime().getTime(), "HH:mm");
            timeString = "昨天 " + hourMinuteStr;
        } else if (dayBetween >= 2 && dayBetween <= 7) {
            timeString = CommonTools.Date2Str(msgCalendar.getTime().getTime(), "E");
        } else {
            //根据日期显示
            timeString = CommonTools.Date2String(msgCalendar.getTime().getTime());
        }

        return timeString;
    }

    /**
     * Dispatches by view id. The position is the data index, so mData.get(position) is the moment
     * for that row.
     */
    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        final int id = view.getId();
        final MomentEntity momentEntity = (MomentEntity) mData.get(position);
        if (id == R.id.ivLike) {
            // Disabled while the request runs so a second tap cannot send a second request; both
            // callbacks enable it again.
            view.setEnabled(false);

            // A like is sent as a comment record of type "点赞" naming the moment; it is removed if
            // already liked and added otherwise, as URL-encoded JSON.
            MomentEntity.MomentCommentEntity momentCommentEntity = new MomentEntity.MomentCommentEntity();
            momentCommentEntity.setMomentNum(momentEntity.getNum());
            momentCommentEntity.setType("点赞");

            BaseHttpRequestUtilInApp.manageMomentComment(momentEntity.isLiked() ? "remove" : "add", URLEncoder.encode(JSON.toJSONString(momentCommentEntity)), new BaseHttpRequestUtilInApp.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    // The row is updated from the server's copy of the moment rather than by
                    // flipping isLiked on the device.
                    refreshRecord(momentEntity.getNum(), position);
                    view.setEnabled(true);
                }
            }, new BaseHttpRequestUtilInApp.FailCallback() {
                @Override
                public void onFail(String msg) {
                    showToastShort("操作失败：" + msg);
                    view.setEnabled(true);
                }
            }, acty);

        } else if (id == R.id.ibComment) {
            if (onCommentBtnClickListener != null)
                onCommentBtnClickListener.onCommentBtnClick(momentEntity, position);
        } else if (id == R.id.tvFold) {
            TextView tvContent = (TextView) adapter.getViewByPosition(position + 1, R.id.tvContent);
            TextView tvFold = (TextView) adapter.getViewByPosition(position + 1, R.id.tvFold);
            //展开全文
            if (!momentEntity.isExpand()) {
                tvContent.setMaxLines(Integer.MAX_VALUE);
                // The flag is stored on the entity so that convert shows the same fold state when
                // the row is bound again.
                momentEntity.setExpand(true);
                tvFold.setText("收起");
                tvContent.invalidate();
            } else {//合并
                momentEntity.setExpand(false);
                tvContent.setMaxLines(NORMAL_CONTENT_LINES);
                tvFold.setText("全文");
                tvContent.invalidate();
            }
        } else if (id == R.id.layout_head) {
            // Opening a profile uses the fragment when the four-argument constructor set one,
            // otherwise the activity.
            Intent newIntent = new Intent(acty, UserProfileActivity.class);
            newIntent.putExtra("eNum", momentEntity.getSenderId());
            if (fragment != null) {
                fragment.startActivityForResult(newIntent, 4486);
            } else {
                acty.startActivityForResult(newIntent, 4486);
            }
        }
    }

    /**
     * Fetches one moment by its num and, if the result is not empty, replaces mData at the given
     * index and redraws the whole list. An empty result leaves the list as it was, and no fail
     * callback is passed.
     */
    public void refreshRecord(String numStr, final int position) {
        BaseHttpRequestUtilInApp.getMomentById(numStr, new BaseHttpRequestUtilInApp.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                // The response's content is cast to a list of moments; only its first element is
                // used.
                List<MomentEntity> momentEntityList = (List<MomentEntity>) ((ResEnv) resObj).getContent();
                if (momentEntityList != null && momentEntityList.size() > 0) {
                    mData.set(position, momentEntityList.get(0));
                    MomentListAdapter.this.notifyDataSetChanged();
                }
            }
        }, null, null);
    }

    /**
     * Builds a vertical menu with a Copy button for any comment and a Delete button for the user's
     * own comments, then shows it as dialogConversation.
     */
    private void showCommentMenu(final MomentEntity.MomentCommentEntity entity, final int position) {
        LinearLayout layout = new LinearLayout(acty);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button button1 = new Button(acty);
        button1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        button1.setText("复制");
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("评论", entity.getContent());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);

                showToastShort("复制成功");

                // The field already holds this dialog, because it is assigned before the dialog is
                // shown.
                dialogConversation.dismiss();
            }
        });
        layout.addView(button1);

        // Delete is offered only when the comment's author id equals the logged-in user's eNum.
        if (entity.getFromUserId().equals(RuntimeParams.getLoginInfoEntity().geteNum())) {
            Button button2 = new Button(acty);
            button2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            button2.setText("删除");
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissed before the request, so the menu closes whether deletion succeeds
                    // or fails.
                    dialogConversation.dismiss();
                    BaseHttpRequestUtilInApp.manageMomentComment("remove", URLEncoder.encode(JSON.toJSONString(entity)), new BaseHttpRequestUtilInApp.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            // Reloads the moment named by the comment, at the row index that came
                            // through the comment adapter.
                            refreshRecord(entity.getMomentNum(), position);
                        }
                    }, new BaseHttpRequestUtilInApp.FailCallback() {
                        @Override
                        public void onFail(String msg) {
                            showToastShort(msg);
                        }
                    }, acty);
                }
            });
            layout.addView(button2);
        }

        // Sized to wrap its buttons and shown without dimming; kept in the field so the button
        // handlers can close it.
        dialogConversation = new BaseDialog.Builder(acty).setHeight(LinearLayout.LayoutParams.WRAP_CONTENT).setWidth(LinearLayout.LayoutParams.WRAP_CONTENT).setShowDim(false).setContentView(layout).create();
        dialogConversation.show();
    }

    /**
     * Long-pressing the content copies the moment's text to the clipboard; returning false does
     * not mark the long-click as consumed.
     */
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvContent) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) acty.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            MomentEntity entity = (MomentEntity) mData.get(position);
            ClipData mClipData = ClipData.newPlainText("评论", entity.getContent());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            showToastShort("复制成功");
        }
        return false;
    }

    /**
     * Hook the host sets to handle the comment button; it gets the moment and its data index.
     */
    public interface OnCommentBtnClickListener {
        void onCommentBtnClick(MomentEntity entity, int position);
    }

    public void setOnCommentBtnClickListener(OnCommentBtnClickListener onCommentBtnClickListener) {
        this.onCommentBtnClickListener = onCommentBtnClickListener;
    }
}
