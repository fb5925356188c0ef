/*
 * Shows one internal mail as a form that is either read-only (viewing) or editable (composing,
 * forwarding, replying), built as a list of field maps that FieldMaker turns into views inside
 * llContainer. init reads the intent extras and then calls showMenu, which branches on msgId: with
 * an id it adds the collect and menu buttons and fetches the mail detail, which may redirect to a
 * table detail, web page or flow record, and otherwise fills the form read-only; without an id it
 * builds an editable form and turns tvRight into a send button. Forward, reply and reply-all build
 * a fresh MailEntity and restart this activity with ACT_FORWARD, then close the current one.
 * Sending first validates with checkData, then copies field values back into mailEntity with
 * fields2Entity. onActivityResult routes picker results (pictures, files, recognised text, related
 * data) into FieldMaker fields by field name.
 */
package com.sp.appplatform.activity.mail;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.bluemoon.cardocr.lib.bean.GeneralBean;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.util.LogUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.appplatform.R;
import com.sp.appplatform.enums.MailType;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.customview.AddCollectDialog;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SmreRelationShowData;
import com.sp.baselibrary.entity.UploadFileSelectEntity;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.enums.FileType;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邮件详情，即邮件创建、邮件回复、邮件转发、邮件查看等页面
 */
@Route(path = "/spmobile_oa/maildetail")
public class MailDetailActivity extends BaseActivity {
    /**
     * 操作类型：查阅邮件或新建邮件
     */
    private boolean isNewRecord = false;
    /**
     * 已阅读
     */
    public static final String ACT_READ = "read";
    /**
     * 已删除
     */
    public static final String ACT_DEL = "del";
    /**
     * 转发，表示创建新的页面，但是邮件属性不为空
     */
    public static final String ACT_FORWARD = "forward";
    /**
     * 邮件类型（收件箱、发件箱等）
     */
    public static final String ARG_MAIL_TYPE = "mailType";
    /**
     * 邮件id
     */
    public static final String ARG_MSG_ID = "msgId";
    /**
     * 邮件对象。仅供转发时使用
     */
    public static final String ARG_MSG_ENTITY = "entity";
    /**
     * 邮件对象
     */
    private MailEntity mailEntity;
    /**
     * 邮件id
     */
    private String msgId;
    /**
     * 邮件类型（收件箱、发件箱等）
     */
    private MailType mailType;
    /**
     * Holds the collect button and the menu button. showMenu clears it before adding either one.
     */
    @BindView(R.id.llRight)
    LinearLayout llRight;
    /**
     * Built on the first menu tap and reused after that. mailType does not change after init, so
     * the cached items stay correct.
     */
    private PopMenuDialog dialog;
    /**
     * Created in addCollectedButton. It stays hidden until the detail response brings a non-null
     * collectId.
     */
    ImageButton collectButt;
    /**
     * 邮件收藏id号
     */
    Integer collectId;


    /**
     * 收藏id号
     */
    String collectedId;

    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    /**
     * Assigned only in showMenu, and in view mode only after the detail request succeeds.
     * checkData, fields2Entity and onActivityResult all dereference it.
     */
    private FieldMaker fieldMaker;
    /**
     * 用于显示的字段列表
     */
    protected List<Map<String, Object>> listFields;
    /**
     * 选择上传图片时使用的实体
     */
    protected UploadFileSelectEntity uploadFileSelectEntity;

    /**
     * 显示收藏按钮
     */
    private void addCollectedButton() {
        // Converts 5dp to pixels for the left and right padding.
        int setPadding = CommonTools.dip2px(this.acty, 5f);
        collectButt = new ImageButton(this);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        collectButt.setBackgroundResource(R.color.transparent);
        collectButt.setPadding(setPadding, 0, setPadding, 0);
        collectButt.setLayoutParams(linearLayoutParams);
        // Hidden but still taking layout space until the detail response shows whether the mail
        // can be collected.
        collectButt.setVisibility(View.INVISIBLE);
        collectButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null collectId means the server gave no collect state, so clicks are ignored.
                if (collectId == null)
                    return;
                // 0 means not collected, so a click adds a collect. Any other value is treated as
                // an existing collect id and is deleted.
                if (collectId == 0) {
                    addCollect();
                } else {
                    delCollect();
                }
            }
        });
        llRight.addView(collectButt);
    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        // Anonymous HashMap subclass whose initializer puts the single key msgid, which is handed
        // to the dialog.
        HashMap map = new HashMap() {
            {

                put("msgid", msgId);
            }
        };
        // Falls back to an empty title when the detail has not loaded yet.
        String msgtitle = mailEntity != null ? mailEntity.getMsgtitle() : "";
        // Passes the literal "1" together with the msgid map and the title. The dialog reports the
        // resulting collect id through the listener set below.
        AddCollectDialog dialog = new AddCollectDialog(this, "1", map, msgtitle);
        dialog.show();
        dialog.setOnAddCollectDialogClickListener(new AddCollectDialog.OnAddCollectDialogClickListener() {
            @Override
            public void result(Integer collectIdTmp) {
                // If collectId has become null in the meantime, the dialog's result is dropped.
                if (collectId == null)
                    return;
                // The icon follows the new id: 0 shows the not-collected icon, anything else shows
                // the collected icon.
                collectId = collectIdTmp;
                collectButt.setImageResource(collectId == 0 ? R.mipmap.icon_collect_false : R.mipmap.icon_collect_true);
            }
        });
    }

    /**
     * 取消收藏
     */
    private void delCollect() {
        showLoadingDialog();
        // The delete request is bound with AutoDispose to ON_DESTROY, so the subscription is
        // disposed when the activity is destroyed.
        BaseHttpRequsetUtisV3.delCollect(collectId).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MailDetailActivity.this, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<ResEnv<Object>>() {
            @Override
            public void onNext(ResEnv<Object> resEnv) {
                // Only result 1 resets collectId to 0 and the icon. The toast is shown in either
                // case, with the server's info or a default text.
                if (resEnv.getResult() == 1) {
                    collectId = 0;
                    collectButt.setImageResource(collectId == 0 ? R.mipmap.icon_collect_false : R.mipmap.icon_collect_true);
                }
                showToastLong(StringUtils.isEmpty(resEnv.getInfo()) ? "已取消收藏" : resEnv.getInfo());
            }

            @Override
            protected void onFinish() {
                // Balances the showLoadingDialog call made before the request.
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 显示操作按钮栏，含操作菜单以及收藏按钮
     */
    private void showMenu() {

        // Removes any earlier buttons so that they are not added twice.
        llRight.removeAllViews();
        // A non-empty msgId means an existing mail is viewed. Compose, forward and reply screens
        // carry only an entity and no id, so they take the else branch.
        if (!TextUtils.isEmpty(msgId)) {
            int setPadding = CommonTools.dip2px(this.acty, 5f);
            // Added before the menu button, so it comes first in llRight.
            addCollectedButton();
            //加入操作菜单按钮
            ImageButton imbLeft = new ImageButton(this);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            imbLeft.setImageResource(R.mipmap.menu);
            imbLeft.setBackgroundResource(R.color.transparent);
            imbLeft.setPadding(setPadding, 0, setPadding, 0);
            imbLeft.setLayoutParams(linearLayoutParams);
            imbLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The items depend on mailType. Delete and cancel are added for every type,
                    // and forward, reply and reply-all are added only for Inbox.
                    if (dialog == null) {
                        dialog = new PopMenuDialog(acty);
                        dialog.setTitle("操作菜单");
                        if (mailType == MailType.Inbox) {
                            dialog.addItemAction(new PopItemAction("转发", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                @Override
                                public void onClick() {
                                    if (mailEntity == null)
                                        return;
                                    // The new entity has no msgId, so the restarted screen opens
                                    // in compose mode.
                                    MailEntity entity = new MailEntity();
                                    entity.setMsgtitle("转发：" + mailEntity.getMsgtitle());
                                    // The original body is appended as HTML below a separator
                                    // line, so the new body starts with an empty line for the
                                    // user's text.
                                    entity.setContent("<br />----------------------内部邮件原始信息----------------------<br />" + mailEntity.getContent());
                                    // Forward keeps the attachments and sets no receiver. Reply
                                    // instead sets the receiver to the original sender and carries
                                    // no attachments.
                                    entity.setFileinfo(mailEntity.getFileinfo());
                                    forward2New(entity);
                                }
                            })).addItemAction(new PopItemAction("回复", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                @Override
                                public void onClick() {
                                    if (mailEntity == null)
                                        return;
                                    MailEntity entity = new MailEntity();
                                    entity.setMsgtitle("回复：" + mailEntity.getMsgtitle());
                                    entity.setContent("<br />----------------------内部邮件原始信息----------------------<br />" + mailEntity.getContent());
                                    // Only the original sender becomes the receiver. Carbon copy
                                    // is not carried over, unlike reply-all.
                                    entity.setReceiver(mailEntity.getMsgsender());
                                    forward2New(entity);
                                }
                            })).addItemAction(new PopItemAction("全部回复", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                                @Override
                                public void onClick() {
                                    if (mailEntity == null)
                                        return;
                                    MailEntity entity = new MailEntity();
                                    entity.setMsgtitle("回复：" + mailEntity.getMsgtitle());
                                    entity.setContent("<br />----------------------内部邮件原始信息----------------------<br />" + mailEntity.getContent());
                                    //查询全部回复人，删除收件人中自己的名字，加上邮件发送人，成为新的收件人，抄送不变
                                    List<String> receivers = new ArrayList<>(Arrays.asList(mailEntity.getReceiver().split(",")));
                                    // List.remove(Object) removes only the first entry that equals
                                    // the login name exactly.
                                    receivers.remove(RuntimeParams.getLoginInfoEntity().getEname());
                                    // The sender is appended at the end, and the carbon-copy list
                                    // is copied unchanged below.
                                    receivers.add(mailEntity.getMsgsender());
                                    entity.setReceiver(CommonTools.stringJoin(",", receivers));

                                    entity.setChaoSong(mailEntity.getChaoSong());
                                    forward2New(entity);
                                }
                            }));
                        }
                        // Shown for every mail type. On success it reports RESULT_OK to the caller
                        // and closes.
                        dialog.addItemAction(new PopItemAction("删除", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                            @Override
                            public void onClick() {
                                // Sends the operation string "del", which has the same value as
                                // ACT_DEL.
                                BaseHttpRequestUtilInApp.modifyEmails(msgId, "del", new BaseHttpRequestUtil.SuccessCallback() {
                                    @Override
                                    public void onSuccess(Object res) {
                                        showToastShort("操作成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }, new BaseHttpRequestUtil.FailCallback() {
                                    @Override
                                    public void onFail(String errorMsg) {
                                        showSnackbarLong(errorMsg);
                                    }
                                }, acty);
                            }
                        })).addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel));
                    }
                    dialog.show();
                }
            });
            llRight.addView(imbLeft);

            // Fetches the full mail. Everything below that needs mailEntity waits for this
            // callback.
            BaseHttpRequestUtilInApp.inboxdetaillist(msgId, new BaseHttpRequestUtilInApp.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    // Unchecked cast of the response. A null envelope or null content leaves the
                    // screen empty.
                    ResEnv<MailEntity> baseResult = (ResEnv<MailEntity>) resObj;
                    if (baseResult == null || baseResult.getContent() == null)
                        return;
                    mailEntity = baseResult.getContent();
                    // Read now because it decides whether the menu is hidden further down.
                    String batchmsg = mailEntity.getBatchmsg();
                    //收藏id不为空时才显示收藏按钮
                    collectId = mailEntity.getCollectId();
                    // The collect button is shown only when the server returns a collect id.
                    if (collectId != null && collectButt != null) {
                        collectButt.setVisibility(View.VISIBLE);
                        collectButt.setImageResource(collectId == 0 ? R.mipmap.icon_collect_false : R.mipmap.icon_collect_true);
                    }

                    // For batchmsg "1" only the menu is hidden. The read-only form is still built
                    // below.
                    if (!TextUtils.isEmpty(batchmsg) && batchmsg.equals("1")) {
                        imbLeft.setVisibility(View.GONE);//不显示操作菜单
                    } else if (!TextUtils.isEmpty(mailEntity.getSubclass()) ||
                            (!TextUtils.isEmpty(mailEntity.getTableid()) && !TextUtils.isEmpty(mailEntity.getRid()))) {//有子页面的，打开表单详情

                        // A mail with a subclass, or with both a table id and a record id, opens
                        // the table detail in DETAIL mode, and this screen finishes.
                        Postcard postcard = ARouter.getInstance().build(FlowDetailManagement.getTableDetailUrl())
                                .withString("tid", mailEntity.getTableid())
                                .withString("rid", mailEntity.getRid())
                                .withString("ACT", "DETAIL")
                                .withString("title", mailEntity.getMsgtitle());
                        postcard.navigation();
                        finish();
                    } else if (!TextUtils.isEmpty(mailEntity.getMsgurl())) {//有网页地址的，打开网页

                        // The mail's URL is passed through makeForwardUrl before it is opened in
                        // the web page.
                        String url = BaseHttpRequestUtil.makeForwardUrl(mailEntity.getMsgurl());
                        openWebPage(url, mailEntity.getMsgtitle());
                        finish();
                    } else if (!TextUtils.isEmpty(mailEntity.getFlowid()) && !TextUtils.isEmpty(mailEntity.getRid())) {
                        //打开流程详情
                        openFlowRecord(mailEntity.getFlowid(), mailEntity.getRid());
                    }
                    // Reached in every branch above, including the redirect branches, since none
                    // of them returns.
                    setTitleText(mailEntity.getMsgtitle());

                    // A fresh list is built each time. entity2Map reads mailEntity, isNewRecord
                    // and mailType.
                    listFields = new ArrayList<>();
                    entity2Map();
                    fieldMaker = new FieldMaker(acty, null, listFields);
                    // View mode: the form is non-editable, and the record id is set to msgId
                    // below.
                    fieldMaker.isNewRecord = false;
                    fieldMaker.isReadonly = true;
                    fieldMaker.setRid(msgId);
                    fieldMaker.setInfoType(InfoType.Mail);
                    int fieldsCount = fieldMaker.getCount();
                    for (int i = 0; i < fieldsCount; i++) {
                        View v = fieldMaker.getView(i);
                        // View-mode views may be null and are skipped. The compose branch below
                        // adds them without this check.
                        if (v != null)
                            llContainer.addView(v);
                    }
                }
            }, new BaseHttpRequestUtilInApp.FailCallback() {
                @Override
                public void onFail(String errorMsg) {
                    showSnackbarLong(errorMsg);
                }
            }, this);
        } else {

            // tvRight becomes the send action handled in myOnClick.
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("发送");
            // Keeps the entity passed in for forward or reply, or creates an empty one for a new
            // mail.
            mailEntity = mailEntity == null ? new MailEntity() : mailEntity;
            // The sender is always set to the logged-in user's name, whatever the passed entity
            // held.
            mailEntity.setMsgsender(RuntimeParams.getLoginInfoEntity().getEname());
            setTitleText(!TextUtils.isEmpty(mailEntity.getMsgtitle()) ? mailEntity.getMsgtitle() : "新建邮件");
            listFields = new ArrayList<>();
            entity2Map();
            fieldMaker = new FieldMaker(acty, null, listFields);
            fieldMaker.isNewRecord = true;
            fieldMaker.isReadonly = false;
            fieldMaker.setInfoType(InfoType.Mail);
            int fieldsCount = fieldMaker.getCount();
            for (int i = 0; i < fieldsCount; i++) {
                llContainer.addView(fieldMaker.getView(i));
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mail_detail;
    }


    @Override
    protected void init() {
        // True for ACT "CREATE" or forward. showMenu picks its branch by msgId, while this flag
        // decides which rows entity2Map adds and whether they are read-only.
        isNewRecord = "CREATE".equals(getIntent().getStringExtra("ACT"))
                || ACT_FORWARD.equals(getIntent().getStringExtra("ACT"));
        msgId = getIntent().getStringExtra(ARG_MSG_ID);
        // Present only when another screen passes a prepared entity, as forward2New does.
        mailEntity = getIntent().getParcelableExtra(ARG_MSG_ENTITY);
        if (mailEntity != null) {
            if (ACT_FORWARD.equals(getIntent().getStringExtra("ACT"))) {
                // Marks the entity as forwarded only when ACT is forward.
                mailEntity.setForward(true);
            }
        }
        mailType = (MailType) getIntent().getSerializableExtra(ARG_MAIL_TYPE);
        // A missing mail type defaults to Inbox. This also applies to every screen started by
        // forward2New, which passes no type.
        mailType = mailType == null ? MailType.Inbox : mailType;
        // Shared with onActivityResult, which stores chosen pictures in it.
        uploadFileSelectEntity = new UploadFileSelectEntity();
        uploadFileSelectEntity.setFileType(FileType.Picture);
        // Must run after msgId, mailEntity and mailType are read, because its branch and field
        // list depend on them.
        showMenu();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this is the only activity in its task, the main route is opened first, so
                // closing this screen leaves the main screen behind.
                if (MailDetailActivity.this.isTaskRoot()) {
                    ARouter.getInstance().build("/spmobile/main").navigation();
                }
                finish();
            }
        });
    }

    /**
     * 邮件内容转成Map，用于显示字段
     */
    protected void entity2Map() {
        // The sender row appears only when viewing, and not for Outbox mails.
        if (!isNewRecord && mailType != MailType.Outbox)
            listFields.add(new HashMap<String, Object>() {
                {
                    put("type", "Readonly_Input");
                    put("inputType", InputType.TYPE_CLASS_TEXT);
                    // The display names used here are the keys that checkData and fields2Entity
                    // pass to getCode4Save. Renaming a label breaks those lookups.
                    put("name", "发件人");
                    put("enname", "sender");
                    put("value", mailEntity.getMsgsender());
                    put("code", mailEntity.getMsgsender());
                    put("readonly", !isNewRecord);
                }
            });
        // Value and code both hold the raw comma-separated receiver string.
        listFields.add(new HashMap<String, Object>() {
            {
                put("type", "SelectRoleUser");
                put("name", "收件人");
                put("enname", "receiver");
                put("value", mailEntity.getReceiver());
                put("code", mailEntity.getReceiver());
                put("readonly", !isNewRecord);
            }
        });
        listFields.add(new HashMap<String, Object>() {
            {
                put("type", "SelectRoleUser");
                put("name", "抄送");
                put("enname", "chaoSong");
                put("value", mailEntity.getChaoSong());
                put("code", mailEntity.getChaoSong());
                put("readonly", !isNewRecord);
            }
        });
        //收件箱不显示密送
        if (mailType != MailType.Inbox) {
            // The blind-copy row is added for every type except Inbox.
            listFields.add(new HashMap<String, Object>() {
                {
                    put("type", "SelectRoleUser");
                    put("name", "密送");
                    put("enname", "miSong");
                    put("value", mailEntity.getMiSong());
                    put("code", mailEntity.getMiSong());
                    put("readonly", !isNewRecord);
                }
            });
        }
        // Single-line subject input, required by checkData.
        listFields.add(new HashMap<String, Object>() {
            {
                put("type", "Input");
                put("inputType", InputType.TYPE_CLASS_TEXT);
                put("isSingleLine", true);
                put("name", "主题");
                put("enname", "title");
                put("value", mailEntity.getMsgtitle());
                put("code", mailEntity.getMsgtitle());
                put("readonly", !isNewRecord);
            }
        });
        // The send time is shown only when viewing an existing mail.
        if (!isNewRecord) {
            listFields.add(new HashMap<String, Object>() {
                {
                    put("type", "Input");
                    put("inputType", InputType.TYPE_CLASS_TEXT);
                    put("isSingleLine", true);
                    put("name", "发送时间");
                    put("enname", "msgtime");
                    put("value", mailEntity.getMsgtime());
                    put("code", mailEntity.getMsgtime());
                    put("readonly", !isNewRecord);
                }
            });
        }
        listFields.add(new HashMap<String, Object>() {
            {
                // Rich-text body. In forwards and replies it already holds the quoted original.
                put("type", "UEditor");
                put("name", "邮件内容");
                put("enname", "content");
                put("value", mailEntity.getContent());
                put("code", mailEntity.getContent());
                put("readonly", !isNewRecord);
            }
        });
        // The related-information row is added only when the mail carries a non-empty data list.
        List dataInfo = mailEntity.getDataInfo();
        if (dataInfo != null && dataInfo.size() > 0) {

            listFields.add(new HashMap<String, Object>() {
                {
                    put("type", "ListMultiRelateData");
                    put("name", "相关信息");
                    put("enname", "dataInfo");
                    put("value", dataInfo);
                    put("code", mailEntity.getContent());
                    put("readonly", !isNewRecord);
                }
            });
        }
        // Always the last row. fields2Entity reads its code as the attachment value.
        listFields.add(new HashMap<String, Object>() {
            {
                put("type", "UploadFile");
                put("name", "附件");
                put("enname", "fileinfo");
                put("value", mailEntity.getFileinfo());
                put("readonly", !isNewRecord);
                put("dataType", DataType.Mail);
            }
        });
    }


    @OnClick({R.id.ibRight, R.id.tvRight})
    void myOnClick(View v) {
        // ibRight is bound but takes no action. Only tvRight sends.
        int id = v.getId();
        if (id == R.id.ibRight) {
        } else if (id == R.id.tvRight) {
            // Validation happens before any field is copied, so a rejected send leaves mailEntity
            // untouched.
            if (!checkData())
                return;
            // Overwrites receiver, carbon copy, blind copy, subject, body and attachments in
            // mailEntity before it is sent.
            fields2Entity();
            //发送邮件
            BaseHttpRequestUtilInApp.sendMessage(mailEntity, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object res) {
                    // On success this screen closes without setting a result.
                    showToastShort("发送成功");
                    finish();
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String errorMsg) {
                    showSnackbarLong(errorMsg);
                }
            }, acty);
        }
    }

    /**
     * 转发到新页面
     *
     * @param mailEntityTmp
     */
    private void forward2New(MailEntity mailEntityTmp) {
        // Closes the menu before this screen is replaced.
        if (dialog != null)
            dialog.dismiss();
        Intent intent = new Intent(acty, MailDetailActivity.class);
        // Forward, reply and reply-all all start the new screen with ACT_FORWARD, so each one is
        // marked as forwarded in init.
        intent.putExtra("ACT", ACT_FORWARD);
        intent.putExtra(ARG_MSG_ENTITY, mailEntityTmp);
        startActivity(intent);

        // Reports RESULT_OK and finishes, so the compose screen takes the place of this detail
        // screen.
        setResult(Activity.RESULT_OK);
        finish();
    }


    /**
     * 获取字段值，保存到实体
     */
    private void fields2Entity() {
        // Each value is looked up by the row's display name.
        mailEntity.setReceiver(fieldMaker.getCode4Save("收件人"));
        mailEntity.setChaoSong(fieldMaker.getCode4Save("抄送"));
        // The blind-copy row exists only when mailType is not Inbox. Screens from forward2New
        // default to Inbox, so this lookup names a row that entity2Map did not add.
        mailEntity.setMiSong(fieldMaker.getCode4Save("密送"));
        mailEntity.setMsgtitle(fieldMaker.getCode4Save("主题"));
        mailEntity.setContent(fieldMaker.getCode4Save("邮件内容"));
        // The attachment code is stored as a one-element list. An empty code clears the
        // attachments to null.
        String menclose = fieldMaker.getCode4Save("附件");
        LogUtils.e("保留的附件：" + menclose);
        if (!TextUtils.isEmpty(menclose)) {
            List<String> fileinfo = new ArrayList<>();
            fileinfo.add(menclose);
            mailEntity.setFileinfo(fileinfo);
        } else
            mailEntity.setFileinfo(null);
    }


    /**
     * 检查页面数据是否填写完整
     *
     * @return 是否填写完整
     */
    private boolean checkData() {
        // Checked in order: receiver, subject, body. The first empty one shows a toast and stops
        // the send.
        if (TextUtils.isEmpty(fieldMaker.getCode4Save("收件人"))) {
            showToastShort("收件人不能为空");
            return false;
        } else if (TextUtils.isEmpty(fieldMaker.getCode4Save("主题"))) {
            showToastShort("主题不能为空");
            return false;
        } else if (TextUtils.isEmpty(fieldMaker.getCode4Save("邮件内容"))) {
            showToastShort("邮件内容不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are routed. Other results go straight to super.
        if (resultCode == Activity.RESULT_OK) {
            // Request 4352 returns a GeneralBean. Its item strings are joined, each followed by
            // CRLF, into the field named by ocrFieldName.
            if (requestCode == 4352) {
                GeneralBean bean = (GeneralBean) data.getSerializableExtra("bean");
                Bundle customArguments = data.getBundleExtra("customArguments");
                //识别结果
                if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (GeneralBean.Item item : bean.getItems()) {
                        sb.append(item.getItemstring());
                        sb.append("\r\n");
                    }
                    //存字段值code、显示字段值value2Show
                    fieldMaker.setValue(customArguments.getString("ocrFieldName"), sb.toString());
                    // Returns without calling super once the text has been set. An empty bean
                    // falls through to super.
                    return;
                }
                //图片或附件获取
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                // For picture chooser or camera results, the chosen media are stored in the shared
                // uploadFileSelectEntity and given to the field named in customArguments.
                List<LocalMedia> lstPictures = PictureSelector.obtainMultipleResult(data);
                Bundle customArguments = data.getBundleExtra("customArguments");
                uploadFileSelectEntity.setLstPictures(lstPictures);
                int recordIndex = customArguments.getInt("pictureSelectorRecordIndex", 0);
                fieldMaker.setCode(customArguments.getString("pictureSelectorFieldName"),
                        uploadFileSelectEntity);
            } else if (requestCode == 4096) {
                // Request 4096 builds a new file-type entity from the ZFILE_SELECT_RESULT_DATA
                // list. Here the field name is read from a direct extra, not from the bundle.
                UploadFileSelectEntity uploadFileSelectEntity = new UploadFileSelectEntity();
                uploadFileSelectEntity.setFileType(FileType.File);
                uploadFileSelectEntity.setFileBeanList(data.getParcelableArrayListExtra("ZFILE_SELECT_RESULT_DATA"));
                uploadFileSelectEntity.setFieldName(data.getStringExtra("pictureSelectorFieldName"));
                fieldMaker.setCode(uploadFileSelectEntity.getFieldName(), uploadFileSelectEntity);
            } else if (requestCode == 1000) {
                /**
                 * 关联提取数据框
                 */
                if (data == null)
                    return;
                // A missing or empty field name returns early and skips super.
                String enname = data.getStringExtra("smre_request_enname");
                if (enname == null || enname.length() < 1)
                    return;
                // The selections are read from the AppParamsOperator singleton, not from the
                // intent.
                List<SmreRelationShowData> multiDatas = AppParamsOperator.getInstance().getSelectMultiRelationExtFieldData();
                String result = "";
                if (multiDatas != null) {
                    for (SmreRelationShowData showData : multiDatas) {
                        Map map = new HashMap();
                        map.put("type", showData.getType() + "");
                        map.put("flowid", showData.getFlowid() + "");
                        map.put("tableid", showData.getTableid() + "");
                        map.put("recordid", showData.getRecordid() + "");
                        map.put("showfieldValue", showData.getShowfieldValue() + "");
                        map.put("israndom", "0");
                        // Each selection becomes a JSON object with israndom "0", and objects are
                        // joined with "|". Two selections give "{…}|{…}"; none gives an empty
                        // string.
                        if (TextUtils.isEmpty(result)) {
                            result = JSON.toJSONString(map);
                        } else
                            result = result + "|" + JSON.toJSONString(map);
                    }
                }
                fieldMaker.setCode(enname, result);
            }
        }

        // Reached for every case that did not return early above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back at the task root opens the main route and finishes. The key event is still passed
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && isTaskRoot()) {
            ARouter.getInstance().build("/spmobile/main").navigation();
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
