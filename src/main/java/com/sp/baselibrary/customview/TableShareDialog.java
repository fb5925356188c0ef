/*
 * A bottom-anchored dialog that shares the record tid/rid with recipients the user picks, along
 * with an opinion typed into a field that can suggest entries. show() inflates the layout and
 * builds the dialog once, then reuses it. ButterKnife routes the OK, Cancel and recipient-field
 * clicks to myOnClick. Tapping the recipient field opens a selector whose chosen names are joined
 * with commas into that field. OK checks that a recipient is set, sends the share request through
 * sendFlowMessage and closes the dialog.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sp.baselibrary.R;
import com.sp.baselibrary.R2;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TableShareDialog {
    private Activity acty;
    private BaseDialog dialog;
    private View popView;
    private Button btnOk;
    private Button btnCancel;
    private TextView tvBackPerson;
    private AutoCompleteTextView etOpinion;
    private List<CommonNameAndIdEntity> lstSelectedStepPersonEntity = new ArrayList<>();
    private String tid;
    private String rid;

    /**
     * Suggestions for the opinion field; null when the three-argument constructor is used.
     */
    private List<String> lstOpinion;

    public TableShareDialog(Activity acty, String tid, String rid) {
        this.acty = acty;
        this.tid = tid;
        this.rid = rid;
    }

    public TableShareDialog(Activity acty, String tid, String rid, List<String> lstOpinion) {
        this.acty = acty;
        this.tid = tid;
        this.rid = rid;
        this.lstOpinion = lstOpinion;
    }

    public void show(){
        // Views and dialog are created only on the first call, so later calls show the same dialog
        // with its earlier text still in place.
        if(dialog == null){
            popView = View.inflate(acty, R.layout.dialog_table_share, null);

            etOpinion = (AutoCompleteTextView) popView.findViewById(R.id.etOpinion);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(acty, R.layout.support_simple_spinner_dropdown_item,
                    lstOpinion != null ? lstOpinion : new ArrayList<String>());
            etOpinion.setAdapter(adapter);
            etOpinion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the drop-down only when there is at least one suggestion.
                    if(lstOpinion != null && lstOpinion.size() > 0)
                        etOpinion.showDropDown();
                }
            });

            tvBackPerson = (TextView) popView.findViewById(R.id.tvBackPerson);
            btnOk = (Button) popView.findViewById(R.id.btnOk);
            btnCancel = (Button) popView.findViewById(R.id.btnCancel);
            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(true)
                    .setMargin(0,0,0,0)
                    .setFillHeight(false)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(popView)
                    .create();

            // Binding has to follow inflation, because the annotated ids exist only inside
            // popView.
            ButterKnife.bind(this, popView);
        }

        dialog.show();
    }

    public void dismiss(){
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * The annotation lists R2 ids, while the method body compares the clicked view's id against R
     * ids.
     */
    @OnClick({R2.id.btnOk, R2.id.btnCancel, R2.id.tvBackPerson})
    public void myOnClick(View v){
        int id = v.getId();
        if(id == R.id.btnOk){
            String msg = check();
            if(!TextUtils.isEmpty(msg)){
                ((BaseActivity)acty).showToastShort(msg);

                return;
            }

            // The recipient field's comma-joined names are sent as one string along with the
            // opinion text, which may be empty.
            BaseHttpRequestUtil.sendFlowMessage(tid, rid, tvBackPerson.getText().toString(),
                    etOpinion.getText().toString(),
                    new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            ((BaseActivity)acty).showToastShort("共享成功");
                        }
                    },
                    new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String errorMsg) {
                            ((BaseActivity)acty).showSnackbarShort(errorMsg);
                        }
                    },
                    acty);

            // Dismissal happens as soon as the request is issued, so the success toast or error
            // snackbar appears after the dialog has closed.
            dismiss();
        }else if(id == R.id.btnCancel){
            dismiss();
        }else if(id == R.id.tvBackPerson){
            // The selector is created on the first tap and reused; its initial names are set only
            // then, from the field's text at that moment.
            if(selectNextRoleUserDialog == null) {
                selectNextRoleUserDialog = new SelectRoleUserNewDialog(acty, true, true, true, true, "请选择");
                selectNextRoleUserDialog.setInitSelectedNames(tvBackPerson.getText().toString());
                selectNextRoleUserDialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> mapCheckedRecords) {
                        // The selected names are the map's keys: keys "A" and "B" become "A,B"
                        // after the trailing comma is trimmed; a null or empty map clears the
                        // field.
                        if(mapCheckedRecords != null && mapCheckedRecords.size() > 0){
                            StringBuffer sb = new StringBuffer();
                            for(String name : mapCheckedRecords.keySet()){
                                sb.append(name).append(",");
                            }

                            if(sb.length() > 0){
                                sb.setLength(sb.length() - 1);
                            }

                            tvBackPerson.setText(sb.toString());
                        }else{
                            tvBackPerson.setText("");
                        }
                    }
                });
            }
            selectNextRoleUserDialog.show();
        }
    }

    private void resetSelectedStepInfo(){
        lstSelectedStepPersonEntity.clear();
        tvBackPerson.setText("");
    }

    /**
     * Returns an empty string when the input is valid, otherwise the message to show; only the
     * recipient field is checked.
     */
    private String check() {
        String msg = "";

        if(TextUtils.isEmpty(tvBackPerson.getText().toString())){
            msg = "接收人不能为空";
        }

        return msg;
    }

    private SelectRoleUserNewDialog selectNextRoleUserDialog;
    private LinkedHashMap<String, MySectionEntity> mapBackUser = new LinkedHashMap<>();

    public interface OnOkPressedListener{
        void onOkPressed(String msg);
    }
}
