/*
 * Edits a record through a table action. loadData fetches the action's form pages and options for
 * tid, rid and actionId, builds one fragment per page, and labels the save button. Pressing save
 * either calls save() directly or first opens a dialog that collects receiver, title and content
 * into shared fields. save() checks the pages, merges their codes and saves them to the action's
 * own tid and rid. It then runs the action and opens the resulting record's detail view before
 * finishing.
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

import androidx.viewpager.widget.ViewPager;

import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.detail.fragment.TableDetailFragment;
import com.sp.baselibrary.activity.detail.fragment.TableDetailMainFragment;
import com.sp.baselibrary.activity.detail.fragment.TableDetailSubFragment;
import com.sp.baselibrary.adapter.TableDetailFragmentPagerAdapter;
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
 * 带有【表单操作】的记录编辑界面
 */

public class TableDetailWithActionActivity extends TableDetailActivity {

    /**
     * Built from the load response's options and null until loadData succeeds; onClick ignores the
     * save button while it is null.
     */
    private ModuleActionEntity actionEntity;
    private String actionId, actionName;
    private Button btnSave;

    @Override
    protected void init() {
        // The view and intent extras are read before super.init(): loadData needs actionId for its
        // request and uses viewpager and btnSave in its callback.
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        btnSave = (Button) findViewById(R.id.btnSave);
        actionId = getIntent().getStringExtra("actionId");
        actionName = getIntent().getStringExtra("title");

        super.init();
    }

    @Override
    protected void loadData() {
        // The request carries actionId besides tid and rid. The response content is the list of
        // form pages, and its options describe the action.
        BaseHttpRequestUtil.getTableFormDataWithAction_g2(tid, rid,actionId,
                new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv result = (ResEnv) resObj;
                List<TableRecordEntity> content = (List<TableRecordEntity>) result.getContent();
                Map options = result.getOptions();

                // Without options nothing is built: no pages, no actionEntity and no button label,
                // so the save button stays inert.
                if (options != null) {
                    actionEntity = new ModuleActionEntity(options);
                    if (content != null) {
                        int size = content.size();
                        TableRecordEntity entity;

                        // Each page gets its own arguments. tid is the page's own id, while rid is
                        // the activity's record id shared by all pages.
                        for (int i = 0; i < size; i++) {
                            entity = content.get(i);
                            lstTitles.add(entity.getCnname());

                            Bundle args = new Bundle();
                            args.putParcelable("entity", entity);
                            args.putString("tid", entity.getId());
                            args.putString("rid", rid);
                            args.putSerializable("infoType", InfoType.Table);
                            args.putBoolean("isNewRecord", false);
                            args.putBoolean("isReadonly", isReadOnly);

                            TableDetailFragment fragment;
                            // Index 0 becomes the main form and every later entry a sub-form; for
                            // example, three entries give one main fragment and two sub fragments,
                            // titled in the same order.
                            if (i == 0) {
                                fragment = new TableDetailMainFragment();
                            } else {
                                fragment = new TableDetailSubFragment();

                                // A sub-form is linked by the first id in its record's id list.
                                // When the record, the list or its first entry is missing, no
                                // relateid is passed.
                                if (entity.getRecord() != null && entity.getRecord().getId() != null
                                        && entity.getRecord().getId().size() > 0)
                                    args.putString("relateid", entity.getRecord().getId().get(0));
                            }
                            fragment.setLazeLoad(false);
                            fragment.setArguments(args);
                            lstFragments.add(fragment);
                        }

                        // The adapter is built once, after all pages are collected, so lstTitles
                        // and lstFragments line up index by index.
                        fragmentPagerAdapter = new TableDetailFragmentPagerAdapter(
                                getSupportFragmentManager(), lstFragments, lstTitles);
                        viewpager.setAdapter(fragmentPagerAdapter);
                        initPagerTabStrip();
                    }

                    if (options != null) {
                        // A present sendmsg value is cast to boolean, so it must be a Boolean.
                        // true selects the notify label, and anything else selects the plain one.
                        if (options.containsKey("sendmsg") && (boolean) options.get("sendmsg"))
                            btnSave.setText("保存数据并知会");
                        else btnSave.setText("保存数据");
                    }
                }
            }
        },
                new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String error) {
                showSnackbarLong(error);
            }
        }, acty);
    }

    /**
     * Shared between the dialog and save(): the dialog writes the three strings, and save() copies
     * them into actionEntity.
     */
    private Dialog dialog;
    private String sReceiver,sTitle,sContent;
    @Override
    public void onClick(View view) {
        if (R.id.btnSave == view.getId()) {
            if (actionEntity == null) {
                return;
            }
            // Actions that send a message collect receiver, title and content first; all others
            // save at once.
            if(actionEntity.isSendmsg()){
                executeWithReceiver();
            } else {
                save();
            }
        } else {
            super.onClick(view);
        }
    }

    /** 输入接收人 */
    private void executeWithReceiver(){
        // The dialog object is reused across taps, but its content view is rebuilt on every call,
        // so each opening shows fresh fields prefilled from actionEntity.
        if(dialog == null){
            dialog = new Dialog(this);
        }

        Window window = dialog.getWindow();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The window is sized to the full display width and height in pixels and centred.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = metrics.widthPixels;
        layoutParams.height = metrics.heightPixels;
        layoutParams.gravity = Gravity.CENTER;

        window.setAttributes(layoutParams);

        LayoutInflater inflater = LayoutInflater.from(this);
        View baseView = inflater.inflate(R.layout.dialog_template, null);
        LinearLayout dialog_content = (LinearLayout)baseView.findViewById(R.id.dialog_content);
        ViewGroup.LayoutParams baseParams = new ViewGroup.LayoutParams(metrics.widthPixels,metrics.heightPixels);
        dialog.setContentView(baseView, baseParams);

        TextView title = (TextView) baseView.findViewById(R.id.dialog_title);
        title.setText(actionName);

        View view = inflater.inflate(R.layout.dialog_table_action, null);
        final TextView tvReceiver = (TextView) view.findViewById(R.id.next_notify_man);

        // When the action allows choosing a person, tapping the receiver only shows a toast.
        if(actionEntity.isSelectman()){
            tvReceiver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToastShort("选人~");
                }
            });
        }
        final EditText etTitle = (EditText) view.findViewById(R.id.title);
        final EditText etContent = (EditText) view.findViewById(R.id.content);

        tvReceiver.setText(actionEntity.getReceiver());
        etTitle.setText(actionEntity.getActtitle());
        etContent.setText(actionEntity.getContent());

        // Width comes from the helper. Height is forced to WRAP_CONTENT, so the form takes only
        // the space it needs.
        ViewGroup.LayoutParams params = CommonTools.getDialogLayoutParams(metrics.widthPixels,metrics.heightPixels);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog_content.addView(view, params);

        Button cancel = (Button)baseView.findViewById(R.id.dialog_left_btn);
        Button ok = (Button)baseView.findViewById(R.id.dialog_right_btn);
        // Only the two side buttons stay visible.
        baseView.findViewById(R.id.dialog_ok_btn).setVisibility(View.GONE);

        // The right-hand button only closes the dialog, without saving.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The left-hand button closes the dialog, stores the three texts in the shared fields and
        // runs the action if none is empty. If any is empty, it shows a toast and the dialog stays
        // closed.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                sReceiver = tvReceiver.getText().toString();
                sTitle = etTitle.getText().toString();
                sContent = etContent.getText().toString();

                if(TextUtils.isEmpty(sReceiver) || TextUtils.isEmpty(sTitle)
                        || TextUtils.isEmpty(sContent)){
                    showToastShort("接收人、标题、内容不能为空");
                    return;
                }
                executeModuleAction();
            }
        });

        dialog.show();
    }

    /** 执行表单操作 */
    private void executeModuleAction() {
        save();
    }
    @Override
    protected void save(){
        // The first page whose checkNotNull returns a non-empty name stops the scan. For example,
        // if page 0 passes and page 1 returns a field name, the save stops and that name appears
        // in the message.
        String sNull = "";
        for(int i=0, size = lstFragments.size(); i<size; i++){
            if(!TextUtils.isEmpty(lstFragments.get(i).checkNotNull())){
                sNull = lstFragments.get(i).checkNotNull();
                break;
            }
        }

        if(!TextUtils.isEmpty(sNull)){
            showSnackbarShort("【"+sNull+"】不能为空");
            return ;
        }

        // Codes from all pages are merged in page order. For a key returned by two pages, the
        // later page's value wins, because putAll overwrites.
        Map<String, String> params = new HashMap<>();
        for (int i = 0, size = lstFragments.size(); i < size; i++) {
            params.putAll(lstFragments.get(i).getAllCodes(false));
        }

        // The save targets the tid and rid held by actionEntity, not the activity's own tid and
        // rid.
        BaseHttpRequestUtil.tabledataSave(actionEntity.getTid(), actionEntity.getRid(), params,
                new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv result = (ResEnv) resObj;

                        // Without a rid option the flow ends with no message. With one, the
                        // returned rid replaces the action's rid only when that rid is "0".
                        if (result != null && result.getOptions().containsKey("rid")) {

                            if(actionEntity.getRid().equals("0")){
                                actionEntity.setRid((String) result.getOptions().get("rid"));
                            }

                            // On the direct path without the dialog, these fields still hold null
                            // or the texts from an earlier dialog run.
                            actionEntity.setTitle(sTitle);
                            actionEntity.setContent(sContent);
                            actionEntity.setReceiver(sReceiver);
                            BaseHttpRequestUtil.exeModuleAction(actionEntity,
                                    new BaseHttpRequestUtil.SuccessCallback() {
                                        public void onSuccess(Object resObj) {
                                            ResEnv result = (ResEnv) resObj;
                                            // The detail screen opens only when the action result
                                            // holds both tid and rid. The activity then finishes,
                                            // so this form leaves the back stack.
                                            if (result != null && result.getOptions().containsKey("tid")
                                                    && result.getOptions().containsKey("rid")) {

                                                Intent tableDetail = FlowDetailManagement.getTableDetailActivity(acty);
                                                tableDetail.putExtra("ACT", "DETAIL");
                                                tableDetail.putExtra("tid", (String) result.getOptions().get("tid"));
                                                tableDetail.putExtra("rid", (String) result.getOptions().get("rid"));
                                                tableDetail.putExtra("title", "记录详情");
                                                acty.startActivity(tableDetail);

                                                finish();
                                            }
                                        }
                                    },
                                    new BaseHttpRequestUtil.FailCallback() {
                                        public void onFail(String error) {
                                            showSnackbarLong(error);
                                        }
                                    }, acty);
                        }
                    }
                },
                new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String error) {
                        showSnackbarLong(error);
                    }
                }, this);
    }
}
