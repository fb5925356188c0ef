/*
 * Shows contact search results as flat rows and turns a row tap into a pop-up action menu. convert
 * fills the initial, avatar, name and post, hides the status area, and builds the menu only when
 * the row is tapped. The isCustomer flag, chosen by constructor, decides what the menu holds.
 * Employees get email, profile, an optional chat message and cancel; customers get a profile
 * opened as a table record, then cancel. A call action comes first whenever the record has a
 * cellphone.
 */
package com.sp.appplatform.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.sp.appplatform.activity.contact.UserProfileActivity;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.List;

public class ContactListSearchAdapter extends BaseBaseQuickAdapter<UserEntity, BaseViewHolder> {

    private RequestOptions options = new RequestOptions();
    /**
     * Every activity reference in this class reads this field, which both constructors set.
     */
    private Activity acty;

    public ContactListSearchAdapter(List data, Activity activity) {
        super(R.layout.item_contact, data);
        acty = activity;
        // Uses the same center-crop and 100-pixel rounded-corner options as the directory list.
        options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)));
    }

    /**
     * The two-argument constructor leaves this false, so its rows get the employee menu.
     */
    private boolean isCustomer = false;

    public ContactListSearchAdapter(List data, Activity activity, boolean isCustomer) {
        super(R.layout.item_contact, data);
        acty = activity;
        options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)));
        this.isCustomer = isCustomer;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        final UserEntity entity = (UserEntity) item;
        String name = entity.getName();
        // A record with no name (a customer found by its post name) gets no initial.
        if (name != null && name.length() > 0) {
            baseViewHolder.setText(R.id.tvNameAvatar, name.substring(name.length() - 1, name.length()));
            baseViewHolder.setBackgroundRes(R.id.tvNameAvatar, CommonTools.getNameBackground(name));
        }
        // No time signature is set here, so Glide may serve a cached avatar for the same URL.
        Glide.with(acty)
                .load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(entity.geteNum())))
                .apply(options)
                .transition(new DrawableTransitionOptions())
                .into((ImageView) baseViewHolder.getView(R.id.ivAvatar));

        baseViewHolder.setText(R.id.tvName, entity.getName());
        baseViewHolder.setText(R.id.tvPost, entity.getPostname());
        // Search rows never show a status badge, whatever the record's status.
        baseViewHolder.setVisible(R.id.rlStatus, false);

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so the menu items reflect the entity and
                // runtime flags at that moment.
                final PopMenuDialog popMenuDialog = new PopMenuDialog(acty);
                popMenuDialog.setTitle(entity.getName());
                // Copied into a final local so the inner click listener can capture it. An empty
                // or null number skips the call action.
                final String cellPhone = entity.getCellphone();
                if (!TextUtils.isEmpty(cellPhone)) {
                    popMenuDialog.addItemAction(new PopItemAction(acty.getString(R.string.call), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // This cast requires the adapter's activity to be a BaseActivity; any
                            // other activity fails here when the call action is tapped.
                            com.sp.appplatform.tools.CommonTools.call(cellPhone, (BaseActivity) acty);
                        }
                    }));
                }
                if (!isCustomer) {
                    popMenuDialog.addItemAction(new PopItemAction(acty.getString(R.string.send_email), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // A new mail with only the receiver set, to the contact's name, is
                            // handed to the mail screen in CREATE mode.
                            MailEntity mail = new MailEntity();
                            mail.setReceiver(entity.getName());
                            Intent intent = new Intent(acty, MailDetailActivity.class);
                            intent.putExtra("ACT", "CREATE");
                            intent.putExtra("entity", mail);
                            acty.startActivity(intent);
                        }
                    })).addItemAction(new PopItemAction(acty.getString(R.string.user_profile), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(acty, UserProfileActivity.class);
                            intent.putExtra("eNum", entity.geteNum());
                            acty.startActivity(intent);
                        }
                    }));

                    // The chat action is added only when RuntimeParams reports chat is available,
                    // which places it between profile and cancel.
                    if (RuntimeParams.isHaveChat()) {

                        popMenuDialog.addItemAction(
                                new PopItemAction("发送消息", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        IucpUtils.openImPage(acty, entity);
                                    }
                                })
                        );
                    }

                    popMenuDialog.addItemAction(new PopItemAction(acty.getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));
                } else {
                    popMenuDialog.addItemAction(new PopItemAction(acty.getString(R.string.user_profile), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // For customers, the profile action opens a table record detail in
                            // DETAIL mode, with table id "69" and the entity's userId as the
                            // record id.
                            Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
                            intent.putExtra("tid", "69");
                            intent.putExtra("rid", entity.getUserId());
                            intent.putExtra("ACT", "DETAIL");
                            intent.putExtra("title", "联系人资料");
                            acty.startActivity(intent);
                        }
                    })).addItemAction(new PopItemAction(acty.getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));
                }
                // The dialog is shown only after every action has been added.
                popMenuDialog.show();
            }
        });
    }
}
