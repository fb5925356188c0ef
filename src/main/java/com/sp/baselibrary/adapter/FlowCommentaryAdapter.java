/*
 * Shows annotation comments, each with the author, the creation time and the text. Every @mention
 * of a listed user is highlighted in blue. A delete icon appears only when the entry allows
 * deletion, and a tap on it is passed to the listener with the row position and the entity.
 */
package com.sp.baselibrary.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.entity.AnnotationEntity;
import com.sp.baselibrary.entity.MentionUserEntity;
import com.sp.baselibrary.netv3.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FlowCommentaryAdapter extends BaseBaseQuickAdapter<AnnotationEntity, com.chad.library.adapter.base.BaseViewHolder> {
    /**
     * May be null; the delete click checks for it before calling it.
     */
    OnItemClickListener onItemClickListener;

    public FlowCommentaryAdapter(Activity context, List data, OnItemClickListener onItemClickListener) {
        super(R.layout.item_flow_commentary, data);
        this.acty = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        // The base adapter passes items as Object, so each item is cast to AnnotationEntity here.
        final AnnotationEntity model = (AnnotationEntity) item;
        String sName = model.getUsername();                 // 用户名
        String sRemark = model.getContent();               // 评论内容
        int canDelete = model.getCanDelete();              // 是否可删除
        String sAnnotDate = model.getCreatetime();         // 创建时间

        // Null or empty name, text and time become "" so the views never show the word "null".
        sName = StringUtils.isEmpty(sName) ? "" : sName;
        sRemark = StringUtils.isEmpty(sRemark) ? "" : sRemark;
        sAnnotDate = StringUtils.isEmpty(sAnnotDate) ? "" : sAnnotDate;

        // @人员高亮（使用 mentionUsers 列表）
        List<MentionUserEntity> mentionUserList = model.getMentionUsers();
        // A missing mention list is treated as empty, and highlightAtUsers then returns the text
        // without colour.
        if (mentionUserList == null) {
            mentionUserList = new ArrayList<>();
        }
        helper.setText(R.id.tv_time, sAnnotDate);
        helper.setText(R.id.tv_customer_name, sName);
        TextView tvMessage = helper.getView(R.id.tv_message);
        tvMessage.setText(highlightAtUsers(sRemark, mentionUserList));
        // The icon is visible only when canDelete is exactly 1. Any other value hides it.
        helper.setGone(R.id.imgDelete, canDelete == 1);
        helper.getView(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Uses the layout position at click time, so the reported position still holds
                    // after rows above this one change.
                    onItemClickListener.onDeleteClick(helper.getLayoutPosition(), model);
                }
            }
        });
    }
    private SpannableStringBuilder highlightAtUsers(String text, List<MentionUserEntity> mentionedUsers) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder("");
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // A fully opaque ARGB colour value.
        int blueColor = 0xFF2196F3; // 蓝色

        // 如果没有人员信息，直接返回纯文本
        if (mentionedUsers == null || mentionedUsers.isEmpty()) {
            return builder;
        }

        // 遍历所有 @人员，进行高亮
        for (MentionUserEntity user : mentionedUsers) {
            String atUsername = "@" + user.getUsername(); // 构建 @用户名 字符串
            int index = text.indexOf(atUsername); // 查找 @用户名 在文本中的位置

            // 可能出现多次，全部高亮
            while (index != -1) {
                int endIndex = index + atUsername.length();
                // With exclusive-exclusive spans, text inserted later at either edge of a span
                // does not take the colour.
                builder.setSpan(new ForegroundColorSpan(blueColor), index, endIndex,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 继续查找下一个出现的位置
                index = text.indexOf(atUsername, endIndex);
            }
        }

        return builder;
    }
    /**
     * Gets delete taps from the comment rows.
     */
    public interface OnItemClickListener {
        void onDeleteClick(int position, AnnotationEntity data);
    }

}
