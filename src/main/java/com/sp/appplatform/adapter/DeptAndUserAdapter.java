/*
 * Renders a mixed list of departments and users, picking a layout for each item type. A department
 * row shows its name and an expand or collapse icon taken from the entity's expanded flag. A user
 * row shows a letter avatar, a remote avatar image, the name and the post. convert chooses the
 * cast from the view type, so every item must be a DeptEntity under TYPE_DEPT or a UserEntity
 * under TYPE_USER.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sp.appplatform.R;
import com.sp.baselibrary.entity.DeptEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class DeptAndUserAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Items are matched to their layout and to the cast in convert by these values.
     */
    public static final int TYPE_DEPT = 0;
    public static final int TYPE_USER = 1;

    private Drawable dEmptyAvatar;

    Activity acty;
    private RequestOptions options = new RequestOptions();


    public DeptAndUserAdapter(Activity acty, List<MultiItemEntity> data) {
        super(data);
        this.acty = acty;
        dEmptyAvatar = acty.getResources().getDrawable(R.mipmap.transparent);
        // Applies a center crop, then corners with a 100-pixel radius, so avatars up to 200 pixels
        // wide are drawn round.
        options = options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(100)));


        addItemType(TYPE_DEPT, R.layout.item_dept);
        addItemType(TYPE_USER, R.layout.item_contact);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_DEPT:
                DeptEntity deptEntity = (DeptEntity) item;
                // The icon is set again on every bind, so once a department is expanded or
                // collapsed and rebound, it follows isExpanded.
                helper.setImageResource(R.id.ivFold, deptEntity.isExpanded() ? R.mipmap.dept_expand : R.mipmap.dept_collapse);

                helper.setText(R.id.tvCategory, deptEntity.getDeptName());

                break;
            case TYPE_USER:
                UserEntity entity = (UserEntity) item;
                String sName = entity.getName();
                if (!TextUtils.isEmpty(sName) && sName.length() > 0) {
                    // The letter avatar shows the name's last character. For an empty or null
                    // name, the avatar text and background stay as the recycled view had them.
                    helper.setText(R.id.tvNameAvatar, sName.substring(sName.length() - 1, sName.length()));
                    helper.setBackgroundRes(R.id.tvNameAvatar, CommonTools.getNameBackground(sName));
                }

                // Builds the image URL from the user's eNum.
                Glide.with(acty)
                        .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(entity.geteNum())))
                        .apply(options).transition(new DrawableTransitionOptions())
                        .into((ImageView) helper.getView(R.id.ivAvatar));

                helper.setText(R.id.tvName, entity.getName());
                helper.setText(R.id.tvPost, entity.getPostname());
                break;


        }
    }
}
