/*
 * Binds a moment's comments as rows, each showing the commenter and, when it is a reply, the
 * replied-to user. The adapter registers itself as its own child click and long-click listener.
 * Taps on a name open that user's profile. Taps and long presses on the comment text go to
 * optional listeners, together with the fixed index given at construction.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.entity.MomentEntity;
import com.sp.appplatform.tools.CommonTools;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;

import java.util.List;

public class MomentCommentAdapter extends BaseBaseQuickAdapter<MomentEntity.MomentCommentEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {

    /**
     * The parent moment's index, passed back unchanged with every comment click and long click.
     */
    private int index;

    public interface OnCommentClickListener {
        void onCommentClick(MomentEntity.MomentCommentEntity momentCommentEntity, int index);
    }

    public interface OnCommentLongClickListener {
        void onCommentLongClick(MomentEntity.MomentCommentEntity momentCommentEntity, int index);
    }

    private OnCommentClickListener onCommentClickListener;
    private OnCommentLongClickListener onCommentLongClickListener;

    public MomentCommentAdapter(Activity acty,List lstData, int index) {
        super(R.layout.item_moment_comment, lstData);
        this.acty=acty;
        this.index = index;
        // Both child listeners are this adapter itself, so convert must register each child view
        // id for it to receive events.
        setOnItemChildClickListener(this);
        setOnItemChildLongClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final MomentEntity.MomentCommentEntity momentCommentEntity = (MomentEntity.MomentCommentEntity) item;
        String sName = momentCommentEntity.getFromUser();
        helper.setText(R.id.tvFrom, sName);
        helper.addOnClickListener(R.id.tvFrom);
        helper.addOnClickListener(R.id.tvContent);
        helper.addOnLongClickListener(R.id.tvContent);
        if (!TextUtils.isEmpty(momentCommentEntity.getToUser())) {
            // A reply shows both names, e.g. from "A" to "B" gives "A回复B", then "A回复B：text" once
            // the colon and content are appended below.
            sName = String.format("%s回复%s", momentCommentEntity.getFromUser(), momentCommentEntity.getToUser());
            // With true, setGone shows the reply label and the target name; the else branch hides
            // both again on recycled rows.
            helper.setGone(R.id.tvReplyLab, true);
            helper.setGone(R.id.tvTo, true);
            helper.setText(R.id.tvTo, momentCommentEntity.getToUser());
            helper.addOnClickListener(R.id.tvTo);
        } else {
            helper.setGone(R.id.tvReplyLab, false);
            helper.setGone(R.id.tvTo, false);
        }
        // A full-width colon separates the name prefix from the comment body inside tvContent.
        sName+="：";
        helper.setText(R.id.tvContent, sName+momentCommentEntity.getContent());
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes mData directly. Name taps open the matching user id's profile.
        // Content taps reach the listener only if one has been set.
        MomentEntity.MomentCommentEntity momentCommentEntity = (MomentEntity.MomentCommentEntity) mData.get(position);
        int id = view.getId();
        if (id == R.id.tvTo) {
            CommonTools.gotoUserProfile(acty, momentCommentEntity.getToUserId());
        } else if(id == R.id.tvFrom){
            CommonTools.gotoUserProfile(acty, momentCommentEntity.getFromUserId());
        } else if (id == R.id.tvContent) {
            if (onCommentClickListener != null) {
                onCommentClickListener.onCommentClick(momentCommentEntity, index);
            }
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The comment is looked up only when a long click on tvContent has a listener to receive
        // it.
        if (id == R.id.tvContent&&onCommentLongClickListener!=null) {
            MomentEntity.MomentCommentEntity momentCommentEntity = (MomentEntity.MomentCommentEntity) mData.get(position);
            onCommentLongClickListener.onCommentLongClick(momentCommentEntity, index);
        }
        // Reports the long click as not consumed.
        return false;
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    public void setOnCommentLongClickListener(OnCommentLongClickListener onCommentLongClickListener) {
        this.onCommentLongClickListener = onCommentLongClickListener;
    }
}
