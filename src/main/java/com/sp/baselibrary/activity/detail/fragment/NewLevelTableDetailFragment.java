/*
 * Shows one flow record's detail as a vertical list of table sections and feeds values picked in
 * other screens back into its fields. init casts the host activity, then initView builds the list
 * and adapter before initValue reads the arguments, because loadData ends by pushing results into
 * that adapter. The record mode comes from the "ACT" argument and sets isNewRecord and isReadonly,
 * and the flow step returned by the server can then override isReadonly. onActivityResult routes
 * each returned result by request code to the adapter's base FieldMaker, through setValue for
 * plain text and setCode for files, pictures and relation data.
 */
package com.sp.baselibrary.activity.detail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.com.bluemoon.cardocr.lib.bean.GeneralBean;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.adapter.NewLevelTableDetailAdapter;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.entity.FlowDetailEntity;
import com.sp.baselibrary.entity.FlowNextEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.SmreRelationShowData;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.entity.UploadFileSelectEntity;
import com.sp.baselibrary.enums.FileType;
import com.sp.baselibrary.enums.InfoType;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the flow-detail list, with the record's ids and mode kept as fields that loadData and the
 * adapter read.
 */
public class NewLevelTableDetailFragment extends BaseFragment {

    BaseActivity activity;
    View baseView;
    /**
     * Read from the arguments in initValue, and tid is swapped for a fixed table id in the request
     * when isRandomflow is set.
     */
    protected String fid, rid, tid;           //流程id跟表id
    protected boolean isRandomflow;
    protected String flowTitle;
    protected String flowName;
    protected String act;                  //动作，DETAIL==明细；CREATE==新建
    /**
     * Both values are passed straight through to the flow-detail request and are not read anywhere
     * else here.
     */
    private String subpassv;
    private String passv;
    RecyclerView rvList;
    NewLevelTableDetailAdapter adapter;
    SwipeRefreshLayout swipeLayout;

    /**
     * Stays null until the first successful response reaches onNext.
     */
    FlowDetailEntity flowDetailEntity;
    /**
     * Seeded with fid and rid in initValue.
     */
    FlowNextEntity flowNextEntity;
    private String sender;
    private String shareOpinion;
    public static final String ARG_ISRANDOMFLOW = "israndomflow";
    public static final String ARG_FLOW_TITLE = "flowTitle";
    public static final String ARG_FLOW_NAME = "flowName";
    //-----------------------------拍照相关---------------------------------//
    protected UploadFileSelectEntity uploadFileSelectEntity;

    public boolean isNewRecord = false;
    /**
     * Starts as true, is reset from act in initValue, and may be overwritten by the step's
     * editable flag once the detail arrives.
     */
    public boolean isReadonly = true;
    public boolean isQuery = false;
    protected boolean isSaved;    //已经执行了一次保存

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false inflates the layout without attaching it, so the fragment framework can
        // attach the returned view itself.
        baseView = inflater.inflate(R.layout.fragment_new_level_table_detail, container, false);
        return baseView;
    }

    @Override
    protected void init() {
        // The host must be a BaseActivity, otherwise this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();
        initView();
    }

    //----------------------------初始化视图------------------------//
    private void initView() {
        swipeLayout = baseView.findViewById(R.id.swipeLayout);
        rvList = baseView.findViewById(R.id.rvList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvList.setLayoutManager(linearLayoutManager);
        // Draws an 8dp divider in the gray divider colour between rows.
        rvList.addItemDecoration(new SimpleDividerItemDecoration(acty,R.color.gray_divide_line,
                CommonTools.dip2px(acty,8),false));
        // Starts empty; setNewData fills it once the flow detail is loaded.
        adapter = new NewLevelTableDetailAdapter(activity,this,new ArrayList<>());
        rvList.setAdapter(adapter);
        swipeLayout.setRefreshing(false);
        // Pull-to-refresh is turned off, so the list only changes when loadData runs.
        swipeLayout.setEnabled(false);
        //---------------------------------------------------------------//
        initValue();
    }

    private void initValue() {
        // The fragment must be created with an arguments Bundle; with none, the first getString
        // call throws NullPointerException.
        Bundle argument = getArguments();
        fid = argument.getString("fid");
        rid = argument.getString("rid");
        tid = argument.getString("tid");
        act = argument.getString("ACT");
        subpassv = argument.getString("subpassv");
        passv = argument.getString("passv");
        sender = argument.getString("sender");
        shareOpinion = argument.getString("shareOpinion");

        isRandomflow = argument.getBoolean(ARG_ISRANDOMFLOW, false);
        flowTitle = argument.getString(ARG_FLOW_TITLE);
        flowName = argument.getString(ARG_FLOW_NAME);
        isQuery = argument.getBoolean("isQuery", false);


        // For example, "CREATE" gives new and editable, "DETAIL" gives existing and read-only, and
        // any other value or null gives existing and editable.
        isNewRecord = "CREATE".equals(act);
        isReadonly = "DETAIL".equals(act);


        flowNextEntity = new FlowNextEntity();
        flowNextEntity.setFid(fid);
        flowNextEntity.setRid(rid);

        // One picture holder is shared by the gallery and camera result branches, so each new
        // selection replaces the previous list.
        uploadFileSelectEntity =new UploadFileSelectEntity();
        uploadFileSelectEntity.setFileType(FileType.Picture);

        // Runs last so that every id and flag above is already set when the request is built.
        loadData();
    }

    //--------------------------加载数据-----------------------------//
    protected void loadData() {
        // The dialog is dismissed in onComplete.
        showLoadingDialog();
        // The subscription is disposed at ON_DESTROY, so a late response never touches a destroyed
        // fragment.
        BaseHttpRequsetUtisV3.getFlowDetailWithPar(fid, rid, isRandomflow ? "412" : tid, passv, subpassv)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<FlowDetailEntity>>() {
                    @Override
                    public void onNext(ResEnv<FlowDetailEntity> response) {
                        flowDetailEntity = response.getContent();
                        // Null content leaves the list empty and skips setParameter.
                        if (flowDetailEntity == null) return;
                        // The current step's editable flag wins over the act-derived mode; for
                        // example, act "DETAIL" on an editable step still makes the list editable.
                        if (flowDetailEntity.getFlowStepInfo() != null && flowDetailEntity.getFlowStepInfo().getNow().getStepact() != null) {
                                isReadonly = !flowDetailEntity.getFlowStepInfo().getNow().getStepact().isEditable();
                        }
                        // The current step is passed as null when the detail carries no step info.
                        adapter.setParameter(isNewRecord,isReadonly,isQuery,rid,fid,flowDetailEntity.getFlowStepInfo() != null ? flowDetailEntity.getFlowStepInfo().getNow().getStep() : null, InfoType.Flow);

                        List<TableRecordEntity> tabDetailList = flowDetailEntity.getTabVal();
                        adapter.setNewData(tabDetailList);
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // The string concatenation turns a null message into the text "null"
                        // instead of failing.
                        showSnackbarLong("" + e.getMsg());
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null FieldMaker means no fields have been built yet, so every returned result is
        // dropped.
        FieldMaker base = adapter.getBaseFieldMaker();
        if (base == null)return;
        // Cancelled or failed results fall through without touching any field.
        if (resultCode == Activity.RESULT_OK) {
            // Joins each returned item's string with CRLF, so items "A" and "B" give "A\r\nB\r\n",
            // written to the field named by "ocrFieldName"; an empty or missing item list writes
            // nothing.
            if (requestCode == 4352){
                GeneralBean rankBean=(GeneralBean) data.getSerializableExtra("bean");
                Bundle bundle=data.getBundleExtra("customArguments");
                if (rankBean!=null && rankBean.getItems()!=null && rankBean.getItems().size()>0){
                    StringBuffer sb=new StringBuffer();
                    for (GeneralBean.Item o:rankBean.getItems()){
                        sb.append(o.getItemstring());
                        sb.append("\r\n");
                    }
                    base.setValue(bundle.getString("ocrFieldName"),sb.toString());
                    return;
                }

            }else if(requestCode==PictureConfig.CHOOSE_REQUEST){
                // The field to update is read from the "customArguments" bundle that travelled
                // with the picker request.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                Bundle bundle = data.getBundleExtra("customArguments");
                uploadFileSelectEntity.setLstPictures(selectList);
                int recordIndex = bundle.getInt("pictureSelectorRecordIndex", 0);
                base.setCode(bundle.getString("pictureSelectorFieldName"), uploadFileSelectEntity);

            }else if(requestCode == PictureConfig.REQUEST_CAMERA){
                // The camera result takes the same path as the gallery result, replacing the
                // shared holder's pictures.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                Bundle bundle = data.getBundleExtra("customArguments");
                uploadFileSelectEntity.setLstPictures(selectList);
                int recordIndex = bundle.getInt("pictureSelectorRecordIndex", 0);
                base.setCode(bundle.getString("pictureSelectorFieldName"), uploadFileSelectEntity);            }
            else if (requestCode == 4096){
                // A fresh File-type holder is used here, and its field name and index come from
                // top-level intent extras instead of a bundle.
                UploadFileSelectEntity uploadFileSelectEntity =new UploadFileSelectEntity();
                uploadFileSelectEntity.setFileType(FileType.File);
                uploadFileSelectEntity.setFileBeanList(data.getParcelableArrayListExtra("ZFILE_SELECT_RESULT_DATA"));
                uploadFileSelectEntity.setFieldName(data.getStringExtra("pictureSelectorFieldName"));
                uploadFileSelectEntity.setIndex(data.getIntExtra("pictureSelectorRecordIndex", 0));
                base.setCode(uploadFileSelectEntity.getFieldName(), uploadFileSelectEntity);
            }
            else if(requestCode == 4353){
                // Writes "longitude,latitude" to the field named by "customArguments", for example
                // "116.4,39.9".
                ReverseGeoCodeResult geoCodeResult = data.getParcelableExtra("name");
                String customArguments = data.getStringExtra("customArguments");
                int backIndex = data.getIntExtra("arg_index_back", 0);
                base.setValue(customArguments, geoCodeResult.getLocation().longitude + "," + geoCodeResult.getLocation().latitude);
                // "other" is a JSON map from a result part (city, point, formatted_address,
                // district, street) to the field that receives it; each key that is present writes
                // its part and absent keys are skipped.
                Map<String, String> addrDetailMap = JSON.parseObject(data.getStringExtra("other"), HashMap.class);
                if (addrDetailMap != null && addrDetailMap.containsKey("city")) {
                    base.setValue(addrDetailMap.get("city"), geoCodeResult.getAddressDetail().city);
                }
                if (addrDetailMap != null && addrDetailMap.containsKey("point")) {
                    base.setValue(addrDetailMap.get("point"), geoCodeResult.getLocation().longitude +","+ geoCodeResult.getLocation().latitude);
                }
                if (addrDetailMap != null && addrDetailMap.containsKey("formatted_address")) {
                    base.setValue(addrDetailMap.get("formatted_address"), geoCodeResult.getAddress());
                }
                if (addrDetailMap != null && addrDetailMap.containsKey("district")) {
                    base.setValue(addrDetailMap.get("district"), geoCodeResult.getAddressDetail().district);
                }
                if (addrDetailMap != null && addrDetailMap.containsKey("street")) {
                    base.setValue(addrDetailMap.get("street"), geoCodeResult.getAddressDetail().street);
                }
            }else if (requestCode==1000){
                if (data == null) return;
                String enName = data.getStringExtra("smre_request_enname");
                // Without a target field name there is nowhere to store the selection.
                if (enName == null || enName.length() < 1) return;

                // The chosen relations are read from the app-wide parameter singleton, not from
                // the intent.
                List<SmreRelationShowData> relationShowList = AppParamsOperator.getInstance().getSelectMultiRelationExtFieldData();
                String value = "";
                if (relationShowList != null) {
                    for (SmreRelationShowData data1 : relationShowList) {
                        // Each relation becomes a JSON object with israndom fixed to "0".
                        Map<String, String> infoMap = new HashMap<>();
                        infoMap.put("type", "" + data1.getType());
                        infoMap.put("flowid", "" + data1.getFlowid());
                        infoMap.put("tableid", "" + data1.getTableid());
                        infoMap.put("recordid", "" + data1.getRecordid());
                        infoMap.put("showfieldValue", "" + data1.getShowfieldValue());
                        infoMap.put("israndom", "0");
                        // Objects are joined with "|", so two relations give "{...}|{...}"; a null
                        // or empty list leaves value as "".
                        if (TextUtils.isEmpty(value)) {
                            value = JSON.toJSONString(infoMap);
                        } else {
                            value = value + "|" + JSON.toJSONString(infoMap);
                        }
                    }
                }
                // The joined string is stored as the field's code.
                base.setCode(enName, value);
            }

        }
        }


}
