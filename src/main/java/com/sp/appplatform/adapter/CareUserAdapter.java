/*
 * Lists employees for a care screen. The constructor's type fixes, for the whole adapter, what the
 * date line shows: a status, a birthday, an entry date, a contract end date or a plain entry date.
 * Each row shows department and post, a one-character name avatar on a colored background, and a
 * rounded photo loaded by employee number. On a matching birthday or entry anniversary an action
 * button appears. Tapping it routes to the chat screen with the person's number and name and a
 * prefilled greeting.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.appplatform.tools.DateTools;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class CareUserAdapter extends BaseBaseQuickAdapter <UserEntity, BaseViewHolder> {
    public static final String TYPE = "type";
    /**
     * Fixed at construction; convert handles values 0 to 4, and any other value leaves the date
     * line unset.
     */
    private int type = 0;
    private Drawable dEmptyAvatar;
    private RequestOptions options = new RequestOptions();
    private List<UserEntity> lstData;

    public CareUserAdapter(Activity acty, List data, int type) {
        super(R.layout.item_user_care, data);
        this.lstData = data;
        this.type = type;
        this.acty = acty;
        dEmptyAvatar = acty.getResources().getDrawable(R.mipmap.transparent);
        // Center-crops the photo, then rounds its corners with radius 100, in one combined
        // transform.
        options = options.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(100)));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        final UserEntity entity = (UserEntity) o;
        // With both fields empty both lines are hidden; if only one is empty, a placeholder label
        // is written into the entity itself, so it persists beyond this bind.
        if (TextUtils.isEmpty(entity.getDeptname()) && TextUtils.isEmpty(entity.getPostname())) {
            baseViewHolder.setGone(R.id.tvPost, false);
            baseViewHolder.setGone(R.id.tvDept, false);
        } else {
            if (TextUtils.isEmpty(entity.getDeptname())) {
                entity.setDeptname("未填写");
            }
            if (TextUtils.isEmpty(entity.getPostname())) {
                entity.setPostname("未填写");
            }
            baseViewHolder.setVisible(R.id.tvPost, true);
            baseViewHolder.setVisible(R.id.tvDept, true);
            baseViewHolder.setText(R.id.tvPost, "职位：" + entity.getPostname());
            baseViewHolder.setText(R.id.tvDept, "部门：" + entity.getDeptname());
        }
        baseViewHolder.setText(R.id.tvName, entity.getName());
        // The text avatar is the name's last character, with a background CommonTools picks from
        // the full name; an empty name skips this and the view keeps its previous content.
        if (entity.getName().length() > 0) {
            baseViewHolder.setText(R.id.tvNameAvatar, entity.getName().substring(entity.getName().length() - 1, entity.getName().length()));
            baseViewHolder.setBackgroundRes(R.id.tvNameAvatar, CommonTools.getNameBackground(entity.getName()));
        }
        String avatarUrl = BaseHttpRequestUtil.makeAvatarUrl(entity.geteNum());
        Glide.with(acty).load(new GlideUrlWithoutSession(avatarUrl)).apply(options).transition(new DrawableTransitionOptions()).into((ImageView) baseViewHolder.getView(R.id.ivAvatar));
        switch (type) {
            case 0:
                baseViewHolder.setText(R.id.tvDate, entity.getStatus());
                baseViewHolder.setTextColor(R.id.tvDate, acty.getResources().getColor(R.color.bg_flow_button_blue));
                break;
            case 1:
                // Shows the birthday from index 5 on, dropping the leading year part; an empty
                // birthday shows only the label and leaves the button untouched.
                baseViewHolder.setText(R.id.tvDate, "生日：" + (TextUtils.isEmpty(entity.getBirthday()) ? "" : entity.getBirthday().substring(5)));
                if (TextUtils.isEmpty(entity.getBirthday())) {
                    break;
                }
                // Matches when the birthday's characters from index 5 equal today's month and day
                // in MM-dd form, so the year is ignored.
                if (DateTools.getNow("MM-dd").equals(entity.getBirthday().substring(5))) {
                    baseViewHolder.setGone(R.id.btnAction, true);
                    baseViewHolder.setText(R.id.btnAction, "生日祝福");
                    baseViewHolder.getView(R.id.btnAction).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the chat route with a text message built from the birthday
                            // string resource and the person's name.
                            ARouter.getInstance().build("/spmobile_oa/chat")
                                    .withString("targetId", entity.geteNum())
                                    .withString("title", entity.getName())
                                    .withString("messageType", "text")
                                    .withString("content", acty.getResources().getString(R.string.birthday_toast, entity.getName())).navigation();
                        }
                    });
                } else {
                    baseViewHolder.setGone(R.id.btnAction, false);
                }
                break;
            case 2:
                baseViewHolder.setText(R.id.tvDate, "入职日期：" + entity.getInDate());
                if (TextUtils.isEmpty(entity.getInDate())) {
                    break;
                }
                // Same month-day test as the birthday case, applied to the entry date.
                if (DateTools.getNow("MM-dd").equals(entity.getInDate().substring(5))) {
                    baseViewHolder.setText(R.id.btnAction, "入职周年祝福");
                    baseViewHolder.setGone(R.id.btnAction, true);
                    baseViewHolder.getView(R.id.btnAction).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Years of service are the current year minus the entry date's first
                            // four characters, computed at tap time; an entry year three below the
                            // current one gives 3.
                            int year = Integer.parseInt(DateTools.getNow("yyyy")) - Integer.parseInt(entity.getInDate().substring(0, 4));
                            ARouter.getInstance().build("/spmobile_oa/chat")
                                    .withString("targetId", entity.geteNum())
                                    .withString("title", entity.getName())
                                    .withString("messageType", "text")
                                    .withString("content", acty.getResources().getString(R.string.anniversary_toast, entity.getName(), year)).navigation();
                        }
                    });
                } else {
                    baseViewHolder.setGone(R.id.btnAction, false);
                }
                break;
            case 3:
                // Cases 3 and 4 leave the action button as it was.
                baseViewHolder.setText(R.id.tvDate, "合同到期时间：" + entity.getContractExpireDate());
                break;
            case 4:
                baseViewHolder.setText(R.id.tvDate, "入职日期：" + entity.getInDate());
                break;
        }
    }
}
