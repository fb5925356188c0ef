/*
 * Shows the reminders for one flow record and lets the user add a new one. fid and rid, read from
 * the intent, identify the record for both the load and the submit requests. init loads the list
 * and then wires the confirm button. A successful submit clears the input and reloads the list,
 * while a failure only shows a toast.
 */
package com.sp.baselibrary.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.FlowRemindAdapter;
import com.sp.baselibrary.entity.FlowRemindEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.List;

public class FlowRemindActivity extends BaseActivity{
    @BindView(R.id.etRemind)
    EditText etRemind;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Both come from intent extras and may be null if the caller omits them; they are passed as-is
     * to both requests.
     */
    protected String fid;
    protected String rid;
    List<FlowRemindEntity> listData;
    FlowRemindAdapter adapter;
    @Override
    protected int getContentView() {
        return R.layout.activity_flow_remind;
    }

    @Override
    protected void init() {
        setTitleText("流程提醒");
        fid=getIntent().getStringExtra("fid");
        rid=getIntent().getStringExtra("rid");
        getFlowRemindList();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remind=etRemind.getText().toString();
                // Empty text is not sent; a short toast asks for input instead.
                if(!remind.isEmpty()) {
                    BaseHttpRequestUtil.submitRemind(fid, rid, remind, new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            showToastLong("提交成功");
                            etRemind.setText("");
                            // Reloading after success refreshes the list with the new reminder.
                            getFlowRemindList();
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String errMsg) {
                            showToastLong("提交失败");
                        }
                    },acty);
                }else{
                    showToastShort("请输入提示内容后提交");
                }
            }
        });
    }

    /**
     * Fetches the reminders and casts the response content to a list of FlowRemindEntity. On
     * success a new adapter replaces the old one. A null or empty list leaves whatever was shown
     * before untouched.
     */
    private void getFlowRemindList(){
        BaseHttpRequestUtil.getFlowRemind(fid, rid, new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                ResEnv resEnv=(ResEnv)resObj;
                listData =(List<FlowRemindEntity>)resEnv.getContent();
                if(listData!=null&&listData.size()>0){
                    adapter=new FlowRemindAdapter(acty, listData);
                    // The layout manager is set again on every successful load, together with the
                    // new adapter.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(acty);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    // the list is reloaded after each submit; add the divider only once
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new DividerItemDecoration(acty, DividerItemDecoration.VERTICAL));
                    }
                }

            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String errMsg) {
                // Load failures surface the server's message in a snackbar, while submit failures
                // use a fixed toast.
                showSnackbarShort(errMsg);
            }
        },acty);
    }
}
