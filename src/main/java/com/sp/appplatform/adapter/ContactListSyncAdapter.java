/*
 * Shows a letter-grouped list of users to sync into the phone's contacts, with sticky letter
 * headers and tap-to-toggle selection. convert splits rows by view type: a letter header only
 * shows its letter, and a user row goes through showData. showData draws the avatar, name and
 * post, and asks isExist whether the device already holds a contact of that name with a phone
 * number. Tapped users collect in lstCheckedRecords, which callers read through
 * getLstCheckedRecords.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.appplatform.R;
import com.sp.baselibrary.adapter.StickyHeadBaseAdapter;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactListSyncAdapter extends StickyHeadBaseAdapter<UserEntity, StickyHeadEntity<UserEntity>> {


    /**
     * Shared by every row. The constructors replace it with a center crop followed by corners of a
     * 100-pixel radius, so avatars up to 200 pixels wide come out as circles.
     */
    private RequestOptions options = new RequestOptions();

    private Drawable dEmptyAvatar;
    /**
     * Holds the users the user has ticked. Membership is checked with UserEntity.equals, and
     * setData does not clear this list, so a selection outlives a data reload.
     */
    private List<UserEntity> lstCheckedRecords = new ArrayList<>();

    private List<StickyHeadEntity<UserEntity>> lstRecords;

    /**
     * When false, rows never show the already-exists label. The two-argument constructor leaves it
     * true.
     */
    private boolean isSync = true;

    public ContactListSyncAdapter(Activity acty, List<StickyHeadEntity<UserEntity>> data) {
        super(data);
        this.acty = acty;
        lstRecords = data;
        dEmptyAvatar = acty.getResources().getDrawable(R.mipmap.transparent);
        options = options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(100)));
        // View type 1 is a user row and type 2 a letter header; convert binds nothing for any
        // other type.
        getMultiTypeDelegate().registerItemType(1, R.layout.item_contact_sync).registerItemType(2, R.layout.item_letter_sticky_header);
        isSync = true;
    }

    /**
     * Same setup as the constructor above, but lets the caller turn off the already-exists label.
     */
    public ContactListSyncAdapter(Activity acty, List<StickyHeadEntity<UserEntity>> data, boolean isSync) {
        super(data);
        this.acty = acty;
        this.isSync = isSync;
        lstRecords = data;
        dEmptyAvatar = acty.getResources().getDrawable(R.mipmap.transparent);
        options = options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(100)));
        getMultiTypeDelegate().registerItemType(1, R.layout.item_contact_sync).registerItemType(2, R.layout.item_letter_sticky_header);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        int type = helper.getItemViewType();
        StickyHeadEntity stickyHeadEntity = (StickyHeadEntity) item;
        // Header rows also pass through this cast, so for them getData must be null or a
        // UserEntity too.
        final UserEntity entity = (UserEntity) stickyHeadEntity.getData();
        switch (type) {
            case 1:
                showData(helper, entity);
                break;
            case 2:
                helper.setText(R.id.tv_letter, stickyHeadEntity.getStickyHeadName());
                break;
        }
    }

    private void showData(final BaseViewHolder helper, final UserEntity entity) {

        String sName = entity.getName();
        if (!TextUtils.isEmpty(sName)) {
            // The avatar text is the last character of the name, so "abc" gives "c". CommonTools
            // picks its background colour from the full name.
            helper.setText(R.id.tvNameAvatar, sName.substring(sName.length() - 1, sName.length()));
            helper.setBackgroundRes(R.id.tvNameAvatar, CommonTools.getNameBackground(sName));
            helper.setText(R.id.tvName, sName);
            // isExist is evaluated first, so the contacts provider is queried for every named row
            // even when isSync is false.
            if (isExist(sName) && isSync) {
                helper.setVisible(R.id.tvExist, true);
                helper.setChecked(R.id.checkbox, true);
                helper.setText(R.id.tvExist,"（已存在）");
            } else {
                helper.setVisible(R.id.tvExist, false);

            }


        }

        // Loads the avatar image from the URL that BaseHttpRequestUtil builds from eNum, using the
        // shared crop-and-round options.
        Glide.with(acty)
                .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(entity.geteNum())))
                .apply(options).transition(new DrawableTransitionOptions())
                .into((ImageView) helper.getView(R.id.ivAvatar));

        helper.setText(R.id.tvPost, entity.getPostname());
        // The checkbox is reset from the selection list on every bind, which also replaces the
        // tick set above, so a recycled view never shows another row's state.
        helper.setChecked(R.id.checkbox, lstCheckedRecords.contains(entity));

        // Tapping anywhere on the row toggles membership in lstCheckedRecords and updates only
        // this row's checkbox, with no notify call.
        helper.setOnClickListener(R.id.clRoot, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lstCheckedRecords.contains(entity)) {
                    lstCheckedRecords.remove(entity);
                    helper.setChecked(R.id.checkbox, false);
                } else {
                    lstCheckedRecords.add(entity);
                    helper.setChecked(R.id.checkbox, true);
                }
            }
        });

    }

    /**
     * Points lstRecords at the new list before handing it to the base adapter; the selection list
     * is left as it is.
     */
    public void setData(List<StickyHeadEntity<UserEntity>> data) {
        this.lstRecords = data;
        super.setNewData(data);
    }

    public void addData(List<StickyHeadEntity<UserEntity>> data) {
        super.addData(data);
    }

    /**

     * 判断本地通讯录中是否已有该姓名且带电话号码的联系人

     * @param uName 联系人姓名

     * @return 存在时返回true

     */

    public boolean isExist(String uName) {
        // uName must not be null, because trim runs outside the try block. A name of only spaces
        // trims to empty here, even though showData let it through.
        uName=uName.trim(); // 去掉首尾空格再比较
        StringBuilder buffer = new StringBuilder();
        buffer.append("mimetype=");
        String where =null;
        String[] whereArgs = null;
        // An empty name drops the data1 filter, so every structured-name row matches, and the
        // result is true as soon as any contact has a phone number.
        if(TextUtils.isEmpty(uName)){
            buffer.append("'vnd.android.cursor.item/name'");
             where = buffer.toString() ;
        }else {
        // The name is bound as a selection argument for the placeholder, not pasted into the SQL
        // text.
        buffer.append("'vnd.android.cursor.item/name'");
        buffer.append(" AND ");
        buffer.append("data1");
        buffer.append(" = ");
            buffer.append("?");
        buffer.append("");
             where = buffer.toString() ;
             whereArgs = new String[]{uName};
        }

        try {
            ContentResolver cr = acty.getContentResolver();
            // Column 0 is the raw contact id and column 1 the name, one row for each name row that
            // matches the selection.
            Cursor cursor = cr.query(ContactsContract.Data.CONTENT_URI, new String[]{"raw_contact_id", "data1"}, where, whereArgs, null);

            while (cursor.moveToNext()) {

                String contactId = String.valueOf(cursor.getInt(0));

                // For each match, looks for a phone row on the same raw contact id; finding one is
                // enough.
                Cursor phone = cr
                        .query(ContactsContract.Data.CONTENT_URI,
                                new String[]{"data1"},
                                ContactsContract.CommonDataKinds.Phone.MIMETYPE + "=? and "
                                        + ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + "=?",
                                new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                                        contactId}, null);

                if (phone.moveToNext()) {

                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("display_name", cursor.getString(1));
                    map.put("phone_number", phone.getString(0));

                    System.out.println(cursor.getString(1) + "=======" + phone.getString(0));
                    phone.close();
                    cursor.close();
                    // Closes both cursors before the early return.
                    return true;
                }
                phone.close();

            }
            cursor.close();

        } catch (Exception e) {
            // Any failure, including a missing contacts permission, is shown as a long toast, and
            // the method then returns false.
            showToastLong(e.getMessage());
        }

        return false;

    }


    /**
     * 获取用户勾选的联系人
     *
     * @return 勾选的联系人列表
     */
    public List<UserEntity> getLstCheckedRecords() {
        // Returns the adapter's own list rather than a copy, so later taps keep changing what the
        // caller holds.
        return lstCheckedRecords;
    }
}
