/*
 * Binds a mixed list of mail rows and sticky time headers, telling them apart by item view type
 * and unwrapping each StickyHeadEntity before drawing it. Each row shows either the sender or the
 * receiver, depending on the MailType fixed at construction. Rows can also carry an unread dot, an
 * avatar, the time, the title, a body preview and an attachment icon. An edit mode shows
 * checkboxes whose state is kept as a list of message ids. Toggling an id and switching edit mode
 * both rebind the whole list.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.enums.MailType;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.adapter.StickyHeadBaseAdapter;
import com.sp.baselibrary.customview.stickyitemdecoration.FullSpanUtil;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;

public class MailListAdapter extends StickyHeadBaseAdapter<MailEntity, StickyHeadEntity<MailEntity>> {
    /**
     * Every avatar load uses this: a center crop, then rounded corners of radius 100.
     */
    private RequestOptions options = new RequestOptions();
    private boolean isEditMode = false;
    /**
     * Holds the message ids of checked rows. Membership, not order, drives the checkbox state, and
     * the toggle in onMailCheckChanged keeps each id at most once.
     */
    private List<String> lstCheckedMails = new ArrayList<>();
    private MailType mailType;

    public MailListAdapter(Activity acty, List lstData) {
        super(lstData);
        this.acty = acty;

        options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)));

        // This is the default; the three-argument constructor overwrites it after this constructor
        // returns.
        mailType = MailType.Inbox;
        // item type 1: mail row, item type 2: sticky time header
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_mail)
                .registerItemType(2, R.layout.item_time_sticky_header);
    }

    public MailListAdapter(Activity acty, List lstData, MailType mailType) {
        this(acty, lstData);
        this.mailType = mailType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // This local holds the item view type (1 or 2), not a MailType, and hides the field of the
        // same name within this method.
        int mailType = helper.getItemViewType();
        StickyHeadEntity<MailEntity> stickyHeadEntity = (StickyHeadEntity<MailEntity>) item;
        // View types other than 1 and 2 bind nothing.
        switch (mailType) {
            case 1:
                MailEntity mailEntity = stickyHeadEntity.getData();
                showData(helper, mailEntity);
                break;
            case 2:
                helper.setText(R.id.tvTime, stickyHeadEntity.getStickyHeadName());
                break;
        }
    }

    private void showData(BaseViewHolder helper, MailEntity mailEntity) {
        TextView tvName = helper.getView(R.id.tvName);
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        if (loginInfoEntity != null) {
            String juesebumenshenfen = loginInfoEntity.getShowdeptandpost();
            // The name wraps freely only when showdeptandpost is exactly "1". Any other value, or
            // no login info at all, keeps it to one line.
            if (!StringUtils.isEmpty(juesebumenshenfen) && juesebumenshenfen.equals("1")) {
                tvName.setMaxLines(Integer.MAX_VALUE);
            } else {
                tvName.setMaxLines(1);
            }
        } else {
            tvName.setMaxLines(1);
        }
        // The unread dot is set only for the inbox, where msgstatus 0 shows it and any other value
        // hides it. For other mail types vUnRead is left as the layout defines it.
        if (mailType == MailType.Inbox) {
            if (mailEntity.getMsgstatus() == 0) {
                helper.setVisible(R.id.vUnRead, true);
            } else {
                helper.setVisible(R.id.vUnRead, false);
            }
        }

        if (isEditMode) {
            helper.setVisible(R.id.checkbox, true);
            if (lstCheckedMails.contains(mailEntity.getMsgid())) {
                helper.setChecked(R.id.checkbox, true);
            } else {
                helper.setChecked(R.id.checkbox, false);
            }
        } else {
            // setGone with false removes the checkbox from layout entirely rather than just hiding
            // it.
            helper.setGone(R.id.checkbox, false);
        }
        String sName = "";
        // A mail carries only its sender's number, so outbox rows, which show the receiver, load
        // no person's avatar.
        String sEnum = null;
        if (mailType == MailType.Inbox) {
            sName = mailEntity.getMsgsender();
            sEnum = mailEntity.getMsgsenderenum();
        } else {
            sName = mailEntity.getReceiver();
        }
        if (!TextUtils.isEmpty(sName)) {
            // The avatar text is the last character of the name, so "Ann" shows "n". An empty or
            // null name leaves the previous text and background on a recycled row.
            helper.setText(R.id.tvNameAvatar, sName.substring(sName.length() - 1, sName.length()));
            helper.setBackgroundRes(R.id.tvNameAvatar, CommonTools.getNameBackground(sName));
        }
        // The load runs even when sEnum is still null, as it is for every non-inbox row.
        Glide.with(acty).load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(sEnum))).apply(options).transition(new DrawableTransitionOptions()).into((ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvName, sName);
        // msgtime is parsed to a date and reformatted to hours and minutes only, so "2020-01-02
        // 09:05:00" would show "09:05".
        helper.setText(R.id.tvTime, CommonTools.Date2Str(CommonTools.getDateTimeFromStr(mailEntity.getMsgtime()).getTime(), "HH:mm"));
        helper.setText(R.id.tvTitle, mailEntity.getMsgtitle());
        // Only the literal "&nbsp;" entity is removed; other markup stays in the preview.
        helper.setText(R.id.tvDesc, mailEntity.getContent().replace("&nbsp;",""));
        helper.setVisible(R.id.ivAttach, mailEntity.isAttach());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Passes header type 2 to FullSpanUtil, both here and per attached holder below.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 2);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 2);
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Entering edit mode clears earlier selections. Leaving it keeps them, so getLstCheckedMails
     * still reports them afterwards.
     */
    public void setEditMode(boolean editMode) {
        if (editMode) {
            lstCheckedMails.clear();
        }
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Toggles the id: an absent id is added, a present one removed. A second call with the same id
     * undoes the first, and every row is rebound.
     */
    public void onMailCheckChanged(String messageId) {
        if (lstCheckedMails.contains(messageId)) {
            lstCheckedMails.remove(messageId);
        } else {
            lstCheckedMails.add(messageId);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made by the caller show up on the next bind.
     */
    public List<String> getLstCheckedMails() {
        return lstCheckedMails;
    }
}
