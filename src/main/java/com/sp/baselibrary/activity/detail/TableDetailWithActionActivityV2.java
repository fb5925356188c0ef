/*
 * Shows a table record as one main form plus sub-forms and saves it as part of a module action,
 * optionally sending a notice with it. loadData fetches the records together with the action's
 * options, turns each record into a fragment and keeps the options as actionEntity; the save
 * button does nothing until that entity exists. Tapping save either calls save() directly or, when
 * the options ask for a notice, first opens a dialog whose receiver, title and content are kept in
 * sReceiver, sTitle and sContent. save() validates every fragment and posts the merged field
 * codes, then runs the action; when the server returns tid and rid it opens that record's detail
 * screen and finishes this one.
 */
package com.sp.baselibrary.activity.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.detail.fragmentV2.TableDetailFragmentV2;
import com.sp.baselibrary.activity.detail.fragmentV2.TableDetailMainFragmentV2;
import com.sp.baselibrary.activity.detail.fragmentV2.TableDetailSubFragmentV2;
import com.sp.baselibrary.entity.ModuleActionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带流程目的的明细表单
 */
public class TableDetailWithActionActivityV2 extends TableDetailActivityV2 {

    /**
     * Read from the launching intent's "actionId" and "title" extras in init(); actionName is
     * the dialog title.
     */
    private String actionId;
    private String actionName;
    /**
     * Built from the response options in loadData and null until a response with options arrives;
     * save() takes the target tid and rid from it and writes rid, title, content and receiver back
     * into it before running the action.
     */
    private ModuleActionEntity actionEntity;

    private Button btnSave;

    /**
     * Created the first time a notice is requested and reused afterwards, though its content view
     * is rebuilt each time it opens.
     */
    private Dialog dialog;
    /**
     * Filled from the dialog when the user confirms; they stay null when save() is reached without
     * the dialog, and save() copies them into actionEntity either way.
     */
    private String sReceiver, sTitle, sContent;

    @Override
    protected void init() {
        // The button and both extras are set before super.init(), so they are already in place for
        // whatever the base initialisation starts, including any call to loadData, which sends
        // actionId.
        btnSave = findViewById(R.id.btnSave);
        actionId = getIntent().getStringExtra("actionId");
        actionName = getIntent().getStringExtra("title");
        super.init();
    }

    @Override
    protected void loadData() {
        // Requests the table's records for actionId; a response whose options are null is ignored
        // entirely, so no fragments are built and the button label is left as it was.
        BaseHttpRequestUtil.getTableFormDataWithAction_g2(tid, rid, actionId, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv env = (ResEnv) resObj;
                List content = (List) env.getContent();
                Map options = env.getOptions();
                if (options != null) {
                    actionEntity = new ModuleActionEntity(options);
                    if(content!=null){
                        int size = content.size();
                        // Each record becomes one title and one fragment, all sharing this
                        // screen's rid; with three records, index 0 gets TableDetailMainFragmentV2
                        // and indices 1 and 2 get TableDetailSubFragmentV2.
                        for (int i = 0; i < size; i++) {
                            TableRecordEntity entity = (TableRecordEntity) content.get(i);
                            lstTitles.add(entity.getCnname());
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("entity", entity);
                            bundle.putString("tid", entity.getId());
                            bundle.putString("rid", rid);
                            bundle.putSerializable("infoType", InfoType.Table);
                            bundle.putBoolean("isNewRecord", false);
                            bundle.putBoolean("isReadonly",isReadOnly);
                            TableDetailFragmentV2 fragment;
                            if (i == 0) {
                                fragment = new TableDetailMainFragmentV2();
                            } else {
                                fragment = new TableDetailSubFragmentV2();
                                // A sub-form is linked through the first id in its record's id
                                // list; with no record, no id list or an empty one, no relateid is
                                // passed.
                                if (entity.getRecord() != null && entity.getRecord().getId() != null && entity.getRecord().getId().size() > 0) {
                                    bundle.putString("relateid", entity.getRecord().getId().get(0));
                                }
                            }
                            fragment.setLazeLoad(false);
                            fragment.setArguments(bundle);
                            lstFragments.add(fragment);
                        }

                        // Existing views are cleared, then every fragment is added to
                        // layoutFragments in a single transaction, in list order.
                        layoutFragments.removeAllViews();
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        for (int i = 0; i < lstFragments.size(); i++) {
                            ft.add(R.id.layoutFragments, lstFragments.get(i));
                        }
                        ft.commit();
                    }
                    if(options!=null){
                        // The "sendmsg" option picks the label: true gives the save-and-notify
                        // text, while an absent or false value gives the plain save text.
                        if(options.containsKey("sendmsg")&&(boolean)options.get("sendmsg"))
                            btnSave.setText("保存数据并知会");
                        else
                            btnSave.setText("保存数据");
                    }
                }
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                showSnackbarLong(msg);
            }
        },acty);
    }

    @Override
    public void onClick(View v) {
        // Until loadData has produced actionEntity the tap is ignored; after that, the sendmsg
        // flag decides between the notice dialog and a direct save.
        if (v.getId() == R.id.btnSave) {
            if (actionEntity == null)
                return;
            if (actionEntity.isSendmsg())
                executeWithReceiver();
            else
                save();
        } else
            super.onClick(v);
    }

    private void executeWithReceiver() {
        if (dialog == null)
            dialog = new Dialog(this);
        // The dialog window is sized to the full display in pixels and centred, and the content
        // view set below gets the same size.
        Window dialogWindow = dialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        LayoutInflater inflater = LayoutInflater.from(this);
        // dialog_template supplies the title, a content area and three buttons; the action form is
        // inflated into that content area.
        View dialogView = inflater.inflate(R.layout.dialog_template, null);
        LinearLayout layoutContent = (LinearLayout) dialogView.findViewById(R.id.dialog_content);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels);
        dialog.setContentView(dialogView, params);

        TextView tvTitle = (TextView) dialogView.findViewById(R.id.dialog_title);
        tvTitle.setText(actionName);

        View viewAction = inflater.inflate(R.layout.dialog_table_action, null);
        final TextView tvReceiver = viewAction.findViewById(R.id.next_notify_man);
        // With selectman set, tapping the receiver only shows a toast; otherwise no click handler
        // is set here.
        if (actionEntity.isSelectman()) {
            tvReceiver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToastShort("选人~");
                }
            });
        }
        final EditText etTitle = viewAction.findViewById(R.id.title);
        final EditText etContent = viewAction.findViewById(R.id.content);

        // The fields start from the receiver, title and content the server sent with the action
        // options.
        tvReceiver.setText(actionEntity.getReceiver());
        etTitle.setText(actionEntity.getActtitle());
        etContent.setText(actionEntity.getContent());

        ViewGroup.LayoutParams params1 = CommonTools.getDialogLayoutParams(dm.widthPixels, dm.heightPixels);
        // Width comes from CommonTools' dialog parameters, while height is forced to wrap the
        // form.
        params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutContent.addView(viewAction, params1);

        final Button btnLeft = (Button) dialogView.findViewById(R.id.dialog_left_btn);
        final Button btnRight = (Button) dialogView.findViewById(R.id.dialog_right_btn);

        Button btnOk = (Button) dialogView.findViewById(R.id.dialog_ok_btn);
        // Only the left (confirm) and right (cancel) buttons are used.
        btnOk.setVisibility(View.GONE);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the check, so an empty receiver, title or content shows
                // a toast and the user must tap save again to reopen it; all three must be
                // non-empty to reach executeModuleAction.
                dialog.dismiss();
                sReceiver = tvReceiver.getText().toString();
                sTitle = etTitle.getText().toString();
                sContent = etContent.getText().toString();
                if (TextUtils.isEmpty(sReceiver) || TextUtils.isEmpty(sTitle) || TextUtils.isEmpty(sContent)) {
                    showToastShort("接收人、标题、内容不能为空");
                    return;
                }
                executeModuleAction();
            }
        });

        dialog.show();
    }

    //保存成功再执行交互
    private void executeModuleAction() {
        save();
    }

    @Override
    protected void save() {
        // Validation stops at the first fragment whose checkNotNull returns a non-empty field
        // name, and that name is shown in the snackbar at the end; an empty fragment list passes
        // straight to saving.
        int size = lstFragments.size();
        String msg = "";
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(lstFragments.get(i).checkNotNull())) {
                msg = lstFragments.get(i).checkNotNull();
                break;
            }
        }

        if (TextUtils.isEmpty(msg)) {
            Map<String, String> map = new HashMap<>();
            size = lstFragments.size();
            // Codes from all fragments are merged in list order, so when two fragments return the
            // same key the later fragment's value wins.
            for (int i = 0; i < size; i++) {
                map.putAll(lstFragments.get(i).getAllCodes(false));
            }
            // Saves to the tid and rid taken from the action options, not to this screen's own tid
            // and rid.
            BaseHttpRequestUtil.tabledataSave(actionEntity.getTid(), actionEntity.getRid(), map, new BaseHttpRequestUtil.SuccessCallback() {
                @Override
                public void onSuccess(Object resObj) {
                    ResEnv env = (ResEnv) resObj;
                    if (env != null) {
                        // The action runs only if the save response carries a "rid". A rid of "0"
                        // in actionEntity is replaced by the id the server returned, while any
                        // other rid is kept as it was.
                        if (env.getOptions().containsKey("rid")) {
                            if (actionEntity.getRid().equals("0"))
                                actionEntity.setRid((String) env.getOptions().get("rid"));
                            actionEntity.setTitle(sTitle);
                            actionEntity.setContent(sContent);
                            actionEntity.setReceiver(sReceiver);
                            // On success, a response holding both tid and rid opens the table
                            // detail screen for that record in DETAIL mode and finishes this
                            // activity; any other response leaves the screen open.
                            BaseHttpRequestUtil.exeModuleAction(actionEntity, new BaseHttpRequestUtil.SuccessCallback() {
                                @Override
                                public void onSuccess(Object resObj) {
                                    ResEnv env = (ResEnv) resObj;
                                    if (env != null && env.getOptions().containsKey("tid") && env.getOptions().containsKey("rid")) {
                                        Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
                                        intent.putExtra("ACT", "DETAIL");//表单明细
                                        intent.putExtra("tid", (String) env.getOptions().get("tid"));
                                        intent.putExtra("rid", (String) env.getOptions().get("rid"));
                                        intent.putExtra("title", "记录详情");
                                        acty.startActivity(intent);
                                        finish();
                                    }
                                }
                            }, new BaseHttpRequestUtil.FailCallback() {
                                @Override
                                public void onFail(String msg) {
                                    showSnackbarLong(msg);
                                }
                            }, acty);
                        }
                    }
                }
            }, new BaseHttpRequestUtil.FailCallback() {
                @Override
                public void onFail(String msg) {
                    showSnackbarLong(msg);
                }
            }, this);
        } else
            showSnackbarShort("【" + msg + "】不能为空");
    }
}
