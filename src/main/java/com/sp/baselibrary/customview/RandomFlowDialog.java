/*
 * Builds and runs a bottom-anchored dialog for submitting a flow step with an opinion, an add-sign
 * type, the next executor and a priority. The constructor reads the multi-select flag and the
 * priority options. show() inflates the layout only once, binds clicks through ButterKnife and
 * fills the defaults in initValue(), and myOnClick() routes each tap by view id. The pickers write
 * into shared fields (selectUrgencyType, nextStepType and the executor label text), and the OK
 * branch reads them to build the request sent through BaseHttpRequestUtil.flowCenter. show() has
 * to run before any click, because the views are only looked up there.
 */
package com.sp.baselibrary.customview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.FlowDetailEntity;
import com.sp.baselibrary.entity.FlowEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.tools.CommonTools;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RandomFlowDialog {

    /**
     * Supplies the flow, record and table ids, the default and next people, the add-sign labels
     * and the isMulti and isOpinion flags; it is dereferenced without null checks, so it must not
     * be null.
     */
    private FlowEntity flowEntity;
    /**
     * Stays null until the first show(), which uses it as the guard so that the layout is
     * inflated, bound and initialised only once per instance.
     */
    private BaseDialog dialog;
    private View popView;
    private OnOkPressedListener listener;
    /**
     * Serialised to JSON at submit, then Base64-encoded and URL-encoded, and sent as tableVal.
     */
    private Map<String, String> mapTableData;

    //主要控件
    private AutoCompleteTextView etOpinion;
    private TextView tvNextStepType, tvNextPerson, tvNoticePerson, tvLabNextPerson;
    private Button btnOk, btnCancel;
    private View vOpinion;
    private RadioGroup rgOpinion;
    private String selectedOpinion;
    private List<CommonNameAndIdEntity> lstSelectableUsers;

    private LinkedHashMap<String, MySectionEntity> mapNoticeUser = new LinkedHashMap<>();
    /**
     * Add-sign choices as (id, label) pairs, with ids "0", "1" and "2". The first entry becomes
     * the default type, and the same list backs the type picker.
     */
    private List<CommonNameAndIdEntity> lstAddButtons = new ArrayList<>();
    private String nextStepType;//加签类型
    private PickDialog nextStepPickDialog;
    /**
     * People last confirmed in the executor picker, keyed by name. The map is cleared and refilled
     * on each confirmation, then handed back to the picker before every show so it reopens with
     * them checked.
     */
    private LinkedHashMap<String, MySectionEntity> mapNextUser = new LinkedHashMap<>();

    //选择执行人时是否多选
    private boolean isMulti;

    private Activity acty;

    /**
     * Only stores its arguments and reads state here; no views exist until show() runs.
     */
    public RandomFlowDialog(Activity acty, FlowDetailEntity flowDetailEntity, FlowEntity flowEntity, Map<String, String> mapTableData, OnOkPressedListener listener) {
        this.acty = acty;
        this.flowEntity = flowEntity;
        this.listener = listener;
        this.mapTableData = mapTableData;

        this.isMulti = CommonTools.isNotNullAndEqualsOne(flowEntity.getIsMulti());

        //从流程详情中获取优先级状态
        initStatusBean(flowDetailEntity);
    }


    //优先级选择弹框相关
    private FlowDetailEntity.SendStatus sendStatus;
    /**
     * Priority options as int key and display value; this stays null when the flow detail has no
     * step info or send status.
     */
    List<FlowDetailEntity.StatusBean> status;
    /**
     * These defaults remain in effect when the flow detail carries no send status.
     */
    private String selectUrgencyType = "0";//选中的是哪一个优先级
    private String selectUrgencyName = "普通";//默认是普通
    private boolean isSelectUrgency = false; //默认不可点击
    private SelectUrgencyDialog selectUrgencyDialog;

    /**
     * Each lookup sits in its own try so that one failure does not skip the rest. For example, if
     * getFlowStepInfo() returns null, sendStatus stays null, the next two blocks throw and are
     * caught, and type "0" with its default name survive.
     */
    private void initStatusBean(FlowDetailEntity flowDetailEntity) {

        //顺利的话，是不为空的
        try {
            sendStatus = flowDetailEntity.getFlowStepInfo().getSendStatus();
            status = sendStatus.getStatus();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            //可做状态编辑标记，0为不可修改，1为可修改。
            isSelectUrgency = sendStatus.getSendStatusEdit().equals("1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //状态值,视具体情况而定。
            selectUrgencyType = sendStatus.getSendStatus();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //根据 selectUrgencyType 计算出 selectUrgencyName
        if (status != null && status.size() > 0) {
            int key;
            String value;
            for (FlowDetailEntity.StatusBean bean : status) {
                key = bean.getKey();
                value = bean.getValue();
                if (!StringUtils.isEmpty(selectUrgencyType) && selectUrgencyType.equals("" + key)) {
                    selectUrgencyName = "" + value;
                    break;
                }
            }
        }
    }

    public void show() {
        if (dialog == null) {
            popView = View.inflate(acty, R.layout.dialog_flow_next_random, null);
            etOpinion = popView.findViewById(R.id.etOpinion);
            vOpinion = popView.findViewById(R.id.vOpinion);
            // Offers the common opinions as autocomplete suggestions while typing.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(acty,
                    R.layout.support_simple_spinner_dropdown_item, RuntimeParams.getCommonOpinions());
            etOpinion.setAdapter(adapter);

            tvNextStepType = popView.findViewById(R.id.tvNextStepType);
            tvNextPerson = popView.findViewById(R.id.tvNextPerson);
            tvNoticePerson = popView.findViewById(R.id.tvNoticePerson);
            tvLabNextPerson = popView.findViewById(R.id.tvLabNextPerson);

            btnOk = popView.findViewById(R.id.btnOk);
            btnCancel = popView.findViewById(R.id.btnCancel);

            vSelectUrgency = popView.findViewById(R.id.vSelectUrgency);
            lySelectUrgency = popView.findViewById(R.id.lySelectUrgency);
            tvSelectUrgency = popView.findViewById(R.id.tvSelectUrgency);


            // The dialog spans the full width, wraps its content height and is pinned to the
            // bottom of the screen.
            dialog = new BaseDialog.Builder(acty)
                    .setFillWidth(true)
                    .setMargin(0, 0, 0, 0)
                    .setFillHeight(false)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentView(popView)
                    .create();
            // Binding must follow inflation, since it finds the clickable views in popView.
            // initValue() comes last because it uses the fields assigned just above.
            ButterKnife.bind(RandomFlowDialog.this, popView);
            initValue();
        }
        dialog.show();
    }

    /**
     * Built from the nextMan names, each used as both id and name, and passed to the executor
     * picker as its selectable list.
     */
    private List<CommonNameAndIdEntity> lstSelectedStepPersonEntity = new ArrayList<>();
    private String submitMan;

    /**
     * Runs once per instance: it appends to lstSelectedStepPersonEntity and lstAddButtons, so a
     * second call would duplicate their entries.
     */
    private void initValue() {
        // The first default person pre-fills the executor label, and that label's text is what OK
        // later sends as submitMan.
        if (flowEntity.getDefaultMan() != null && flowEntity.getDefaultMan().size() > 0) {
            tvNextPerson.setText(flowEntity.getDefaultMan().get(0));
        }

        //处理下一步执行人
        if (flowEntity.getNextMan() != null && flowEntity.getNextMan().size() > 0) {
            for (String name : flowEntity.getNextMan()) {
                lstSelectedStepPersonEntity.add(new CommonNameAndIdEntity(name, name));
            }
        }

        //处理意见是否可用
        if (CommonTools.isNotNullAndEqualsOne(flowEntity.getIsOpinion())) {
            //可用
            etOpinion.setVisibility(View.VISIBLE);
            vOpinion.setVisibility(View.VISIBLE);
        } else {
            //不可用
            etOpinion.setVisibility(View.GONE);
            vOpinion.setVisibility(View.GONE);
        }

        //处理是否有优先级
        if (sendStatus != null) {
            //有优先级
            vSelectUrgency.setVisibility(View.VISIBLE);
            lySelectUrgency.setVisibility(View.VISIBLE);
            tvSelectUrgency.setVisibility(View.VISIBLE);
            if (isSelectUrgency) {
                Drawable drawable = ContextCompat.getDrawable(acty, R.mipmap.arrow_right);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvSelectUrgency.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                tvSelectUrgency.setCompoundDrawables(null, null, null, null);
            }
        } else {
            //无优先级
            vSelectUrgency.setVisibility(View.GONE);
            lySelectUrgency.setVisibility(View.GONE);
            tvSelectUrgency.setVisibility(View.GONE);
        }

        //选中 selectUrgencyName
        tvSelectUrgency.setText("" + selectUrgencyName);

        //加签类型
        if (flowEntity.getAddButton() != null) {
            if (!TextUtils.isEmpty(flowEntity.getAddButton().getNoSignatures())) {
                lstAddButtons.add(new CommonNameAndIdEntity("0", flowEntity.getAddButton().getNoSignatures()));
                tvNextStepType.setText(flowEntity.getAddButton().getNoSignatures());
            }
            if (!TextUtils.isEmpty(flowEntity.getAddButton().getChuan())) {
                lstAddButtons.add(new CommonNameAndIdEntity("1", flowEntity.getAddButton().getChuan()));
            }
            if (!TextUtils.isEmpty(flowEntity.getAddButton().getBing())) {
                lstAddButtons.add(new CommonNameAndIdEntity("2", flowEntity.getAddButton().getBing()));
            }

            //默认加签类型
            if (lstAddButtons.isEmpty()) {
                lstAddButtons.add(new CommonNameAndIdEntity("0", "不加签"));
            }
            tvNextStepType.setText(lstAddButtons.get(0).getName());
            nextStepType = lstAddButtons.get(0).getId();
            // The executor row is visible only for types other than "0"; the picker callback
            // applies the same rule again.
            if (nextStepType.equals("0")) {
                tvLabNextPerson.setVisibility(View.GONE);
                tvNextPerson.setVisibility(View.GONE);
            } else {
                tvLabNextPerson.setVisibility(View.VISIBLE);
                tvNextPerson.setVisibility(View.VISIBLE);
            }
        } else {
            // Without add-button data the type is fixed to "0" and lstAddButtons stays empty, so
            // the type picker would open with no choices.
            nextStepType = "0";
            tvNextStepType.setText("不加签");
            tvLabNextPerson.setVisibility(View.GONE);
            tvNextPerson.setVisibility(View.GONE);
        }
    }

    /**
     * Can be called before show() or after dismissal without effect.
     */
    public void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private SelectRoleUserNewDialog selectNoticeUserDialog;
    private SelectRoleUserNewDialog selectNextRoleUserDialog;

    View vSelectUrgency;
    LinearLayout lySelectUrgency;
    TextView tvSelectUrgency;

    @OnClick({R.id.btnOk, R.id.btnCancel, R.id.tvNextPerson, R.id.etOpinion, R.id.tvNextStepType, R.id.tvSelectUrgency})
    public void myOnClick(View v) {
        int id = v.getId();
        // Priority taps do nothing unless the send status marked it editable.
        if (id == R.id.tvSelectUrgency) {
            //如果是可编辑状态，则进行优先级的选择
            if (!isSelectUrgency) {
                return;
            }
            // The priority dialog is created once, and the empty-options check runs only at that
            // time.
            if (selectUrgencyDialog == null) {

                //没有优先级选项时提示
                if (status == null || status.size() < 1) {
                    ((BaseActivity) acty).showToastShort("没有优先级选项");
                    return;
                }
                // The callback updates both the type sent at submit and the name shown in the
                // label.
                selectUrgencyDialog = new SelectUrgencyDialog(acty, status, new SelectUrgencyDialog.OnSelectUrgencyListener() {
                    @Override
                    public void select(String selectTag, String type) {
                        tvSelectUrgency.setText("" + selectTag);
                        selectUrgencyType = type;
                        selectUrgencyName = "" + selectTag;
                    }
                });
            }
            selectUrgencyDialog.showDialog();
        } else if (id == R.id.btnOk) {
            //选中执行人
            submitMan = tvNextPerson.getText().toString();
            // With type "0", nothing is submitted as executor, even when the hidden label still
            // holds a default person.
            if (nextStepType.equals("0")) {
                //不加签
                submitMan = "";
            }

            String jsonString = JSON.toJSONString(mapTableData);
            LogUtils.d("流程暂存：" + jsonString);

            // An anonymous HashMap subclass filled in an instance initializer; it holds a
            // reference to this dialog.
            HashMap<String, String> params = new HashMap<String, String>() {
                {
                    String isNewFlow = "0";
                    // A record id of "0" marks a new record, which gives isNewFlow "1".
                    // getRecordId() must not return null here.
                    if (flowEntity.getRecordId().equals("0")) {
                        isNewFlow = "1";
                    } else {
                        isNewFlow = "0";
                    }
                    put("isNewFlow", isNewFlow);
                    put("condition", "1");
                    put("sendStatus", selectUrgencyType);//状态值
                    put("cprSubmitTypeData", nextStepType);//0--不加签;1--传签;2--并签
                    put("submitMan", submitMan);
                    // The opinion is sent URL-encoded with the platform default charset; an empty
                    // opinion is sent as an empty string.
                    put("opinion", TextUtils.isEmpty(etOpinion.getText().toString()) ? "" : URLEncoder.encode(etOpinion.getText().toString()));
                    // tableVal is built as JSON, then Base64, then URL-encoding, so the receiver
                    // must reverse all three steps.
                    put("tableVal", URLEncoder.encode(CommonTools.encodeBASE64(jsonString)));
                }
            };
            BaseHttpRequestUtil.flowCenter(flowEntity.getFlowId(), flowEntity.getRecordId(),
                    flowEntity.getTableId(), "submit", params, new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {

                            // Casts the response to ResEnv and passes its int result as text, so 1
                            // arrives as "1".
                            ResEnv resEnv = ((ResEnv) resObj);
                            int result = resEnv.getResult();
                            if (listener != null) {
                                listener.onOkPressed(result + "");
                            }
                            //清空意见框
                            etOpinion.setText("");
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String error) {
                            ((BaseActivity) acty).showToastShort(error);
                        }
                    }, acty);
            // Closes the dialog right after the request is issued, without waiting for the reply;
            // a failure is only reported by the toast above.
            dismiss();
        } else if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.tvNextStepType) {
            // The type picker is created once, on lstAddButtons as it stood after initValue().
            if (nextStepPickDialog == null) {
                nextStepPickDialog = new PickDialog(acty, lstAddButtons, new PickDialog.MySingleOnItemClickListener() {
                    @Override
                    public void onItemClick(CommonNameAndIdEntity checkedRecord) {
                        nextStepType = checkedRecord.getId();
                        tvNextStepType.setText(checkedRecord.getName());

                        if (nextStepType.equals("0")) {
                            tvLabNextPerson.setVisibility(View.GONE);
                            tvNextPerson.setVisibility(View.GONE);
                        } else {
                            tvLabNextPerson.setVisibility(View.VISIBLE);
                            tvNextPerson.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            nextStepPickDialog.setTitle("选择");
            nextStepPickDialog.show();
        } else if (id == R.id.tvNextPerson) {
            // Created once; the initially selected names come from the label text at first open
            // only.
            if (selectNextRoleUserDialog == null) {
                selectNextRoleUserDialog = new SelectRoleUserNewDialog(acty,
                        lstSelectedStepPersonEntity, isMulti, "执行人");
                selectNextRoleUserDialog.setInitSelectedNames(tvNextPerson.getText().toString());
                selectNextRoleUserDialog.setOnOkClicked(new SelectRoleUserNewDialog.OnOkClicked() {
                    @Override
                    public void onOkClicked(Map<String, MySectionEntity> mapCheckedRecords) {
                        // Clearing first means people unchecked in the picker drop out of the
                        // shared map.
                        mapNextUser.clear();//先清空

                        if (mapCheckedRecords != null && mapCheckedRecords.size() > 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            // Joins the names with commas and trims the trailing one; for example,
                            // keys A and B give "A,B". An empty confirmation empties the label.
                            for (String name : mapCheckedRecords.keySet()) {
                                stringBuffer.append(name);
                                stringBuffer.append(",");
                                //加入到全局变量
                                mapNextUser.put(name, mapCheckedRecords.get(name));
                            }
                            if (stringBuffer.length() > 0) {
                                stringBuffer.setLength(stringBuffer.length() - 1);
                            }

                            tvNextPerson.setText(stringBuffer.toString());

                        } else {
                            tvNextPerson.setText("");

                        }
                    }
                });
            }
            //刷新下人员
            selectNextRoleUserDialog.setMapCheckRecords(mapNextUser);
            selectNextRoleUserDialog.show();
        }
    }

    /**
     * Returns the first failing message, checking the executor and then the opinion. An empty
     * string means both are filled.
     */
    private String check() {
        if (TextUtils.isEmpty(tvNextPerson.getText().toString())) {
            return "下一步执行人不能为空";
        }
        if (TextUtils.isEmpty(etOpinion.getText().toString())) {
            return "意见不能为空";
        }
        return "";
    }

    /**
     * Receives the server's result code as a string after a successful submit.
     */
    public interface OnOkPressedListener {
        void onOkPressed(String result);
    }
}
