/*
 * Shows the contact directory as a sticky-header list that mixes two row kinds, each with its own
 * layout: type 1 contact rows and type 2 letter headers. convert reads the holder's view type and
 * either writes the header letter or fills a contact row. A contact row gets the name's
 * last-character initial, a rounded avatar, the name, the post and a status badge. setData
 * replaces the whole list, addData appends to it, and both attach hooks pass the adapter and the
 * number 2 to FullSpanUtil.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.baselibrary.adapter.StickyHeadBaseAdapter;
import com.sp.baselibrary.customview.stickyitemdecoration.FullSpanUtil;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

import java.util.List;

public class ContactListAdapter extends StickyHeadBaseAdapter<UserEntity, StickyHeadEntity<UserEntity>> {

    /**
     * 记录列表
     */
    protected List<StickyHeadEntity<UserEntity>> lstRecords;
    protected MyOnItemClickListener myOnItemClickListener;
    private RequestOptions options = new RequestOptions();//简单使用
    private Drawable dEmptyAvatar;

    public ContactListAdapter(Activity acty, List<StickyHeadEntity<UserEntity>> data) {
        super(data);
        this.acty = acty;
        this.lstRecords = data;
        dEmptyAvatar = acty.getResources().getDrawable(R.mipmap.transparent);
        // Avatars are center-cropped and then given corners of radius 100 pixels. This one options
        // object is reused for every row.
        options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)));
        // Type 1 rows use the contact layout and type 2 rows use the letter header layout; convert
        // branches on the same numbers.
        getMultiTypeDelegate().registerItemType(1, R.layout.item_contact).registerItemType(2, R.layout.item_letter_sticky_header);
    }

    public void setData(List<StickyHeadEntity<UserEntity>> lstRecords) {
        // The field is replaced before setNewData, so lstRecords refers to the list now shown.
        this.lstRecords = lstRecords;
        setNewData(lstRecords);
    }

    public void addData(List<StickyHeadEntity<UserEntity>> lstRecords) {
        super.addData(lstRecords);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        // Both row kinds wrap a StickyHeadEntity. Only type 1 reads its user data, while headers
        // use only the sticky head name.
        final int itemViewType = baseViewHolder.getItemViewType();
        StickyHeadEntity<UserEntity> stickyHeadEntity = (StickyHeadEntity<UserEntity>) item;
        final UserEntity baseBean = stickyHeadEntity.getData();
        if (itemViewType == 1) {
            showData(baseViewHolder, baseBean);
        } else if (itemViewType == 2) {
            baseViewHolder.setText(R.id.tv_letter, stickyHeadEntity.getStickyHeadName());
        }
    }

    private void showData(BaseViewHolder baseViewHolder, final UserEntity entity) {
        String name = entity.getName();
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 0) {
                // The initial is the name's last character; for a three-character name,
                // substring(2, 3) gives the third. Its background comes from
                // CommonTools.getNameBackground for that name.
                baseViewHolder.setText(R.id.tvNameAvatar, name.substring(name.length() - 1, name.length()));
                baseViewHolder.setBackgroundRes(R.id.tvNameAvatar, CommonTools.getNameBackground(name));
            }
        }
        // The avatar is requested by the user's eNum through BaseHttpRequestUtil.makeAvatarUrl and
        // loaded into ivAvatar with the shared rounded options. Using the current time as the
        // signature gives each bind a new cache key, so earlier cached entries never match.
        Glide.with(acty)
                .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(entity.geteNum())))
                .apply(options)

                .signature(new ObjectKey(System.currentTimeMillis())) // 刷新时，忽略缓存，重新加载
                .transition(new DrawableTransitionOptions())
                .into((ImageView) baseViewHolder.getView(R.id.ivAvatar));

        baseViewHolder.setText(R.id.tvName, name);
        baseViewHolder.setText(R.id.tvPost, entity.getPostname());

        // A null status hides the whole status area. Any non-null status shows it, even one that
        // matches none of the prefixes below.
        if (entity.getStatus() != null) {
            baseViewHolder.setVisible(R.id.rlStatus, true);

            // Tapping the status area shows the full status text in a toast, not only the short
            // label.
            baseViewHolder.setOnClickListener(R.id.rlStatus, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToastShort(entity.getStatus());
                }
            });
            // Only statuses starting with 请假, 出差 or 外出 set their own text and icon. Any other
            // status shows neither.
            baseViewHolder.setText(R.id.tvStatus, "");
            baseViewHolder.setImageDrawable(R.id.iv_status, null);
            // The three prefixes differ, so at most one of these checks changes the cleared label
            // and icon.
            if (entity.getStatus().startsWith("请假")) {
                baseViewHolder.setText(R.id.tvStatus, "请假中...");
                baseViewHolder.setImageResource(R.id.iv_status, R.mipmap.ic_leave);
            }

            if (entity.getStatus().startsWith("出差")) {
                baseViewHolder.setText(R.id.tvStatus, "出差中...");
                baseViewHolder.setImageResource(R.id.iv_status, R.mipmap.ic_travel);
            }

            if (entity.getStatus().startsWith("外出")) {
                baseViewHolder.setText(R.id.tvStatus, "外出中...");
                baseViewHolder.setImageResource(R.id.iv_status, R.mipmap.ic_waichu);
            }
        } else {
            baseViewHolder.setVisible(R.id.rlStatus, false);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Runs after super so the base attach work happens first. The 2 passed here is the same
        // number as the letter header type registered in the constructor.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 2);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The holder is cast to BaseViewHolder to match the superclass signature.
        super.onViewAttachedToWindow((BaseViewHolder) holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 2);
    }

    public ContactListAdapter.MyOnItemClickListener getMyOnItemClickListener() {
        return myOnItemClickListener;
    }

    public void setMyOnItemClickListener(ContactListAdapter.MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public interface MyOnItemClickListener {
        void onItemClick(UserEntity baseBean);
    }
}
