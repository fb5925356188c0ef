/*
 * Turns a form field's stored value into a list of attached files and lets the user add more by
 * picking a record in a dialog; the server then returns that record's files, which are appended to
 * the list. The list lstFiles is shared by FileAdapter, which displays it, and by getCode4Save,
 * which builds the saved value from it. The constructor reads its parameters before calling init
 * and then setClickAct, because setClickAct relies on the icon that init creates.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.util.LogUtils;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.RefUploadFileListAdapter;
import com.sp.baselibrary.customview.RefUploadFileDialog;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.entity.TableRecordEntity;
import com.sp.baselibrary.entity.UploadFileEntity;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.adapter.FileAdapter;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RefUploadFile extends BaseField {
    private String fieldEnName;
    private boolean isfileDeleteEnable = false;
    private FileAdapter dataAdapter;
    ImageView ivFile;
    private LinearLayout llBtns;
    private LinearLayout llFiles;
    RecyclerView rvLocalFile;
    TextView tvFilesTitle;
    private List<UploadFileEntity> lstFiles = new ArrayList<>();

    private String rid;
    private DataType dataType;
    String tid;
    private String fieldName;

    public RefUploadFile(Activity context, Map<String, Object> fieldParam, FieldMaker owner) {
        super(context, fieldParam, owner);
        fieldEnName = fieldParam.get("enname") != null ? fieldParam.get("enname") + "" : "";
        // The parameter must be a Boolean when present, since it is cast directly; when absent,
        // deleting stays disabled.
        this.isfileDeleteEnable = (Boolean) (fieldParam.get("fileDeleteEnable") != null ? fieldParam.get("fileDeleteEnable") : false);
        rid= fieldParam.get("rid") != null ? fieldParam.get("rid")+"" : "";
        dataType= fieldParam.get("dataType") != null ? (DataType) fieldParam.get("dataType") : DataType.Flow;
        // Without an explicit tid, the owning FieldMaker's tid is used.
        tid= fieldParam.get("tid") != null ? fieldParam.get("tid") +"": owner.getTid();
        fieldName= fieldParam.get("enname") != null ? fieldParam.get("enname")+"" : "";

        // Empty rid or tid become "0", so the adapter and the request never receive an empty id.
        if (StringUtils.isEmpty(rid)) {
            rid = "0";
        }
        if (StringUtils.isEmpty(tid)) {
            tid = "0";
        }
        if (!TextUtils.isEmpty(value)) {

            List<String> objects = null;
            // An already-parsed List is used as is; otherwise the text is parsed as a JSON string
            // array, and a parse failure leaves null, which the next step turns into an empty
            // list.
            if(fieldParam.get("value") instanceof List){
                objects = (List<String>) fieldParam.get("value");
            }else{
                try {
                    objects = JSON.parseArray(value, String.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            objects = objects == null ? new ArrayList<>() : objects;


            for (String o : objects) {
                // Blank entries are skipped, and each kept entry resolves its local path through
                // the owner.
                if (!TextUtils.isEmpty(o)){
                    UploadFileEntity uploadFileEntity = new UploadFileEntity(o, dataType);
                    uploadFileEntity.setLocalPath(owner);
                    lstFiles.add(uploadFileEntity);
                }
            }
        }

        init();
        setClickAct();
    }

    private void init() {
        llBtns = new LinearLayout(ctx);
        llBtns.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        llBtns.setGravity(Gravity.END);


        // Sets the attach icon to 29dp high with a 10dp right margin, so it sits at the right end
        // of the button row.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,CommonTools.dip2px(ctx,29));
        params.gravity = Gravity.CENTER;
        params.setMargins(0,0,CommonTools.dip2px(ctx, 10),0);

        // In read-only mode no icon is created and ivFile stays null, which is why setClickAct
        // repeats this check.
        if (!isReadonly){
            ivFile = new ImageView(ctx);
            ivFile.setImageResource(R.mipmap.ico_attach_file);
            ivFile.setLayoutParams(params);

            llBtns.addView(ivFile);
        }

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        llFiles = new LinearLayout(ctx);
        llFiles.setGravity(Gravity.CENTER);
        llFiles.setLayoutParams(params2);
        llFiles.setOrientation(LinearLayout.VERTICAL);
        rvLocalFile = new RecyclerView(ctx);
        rvLocalFile.setLayoutParams(params2);
        tvFilesTitle = new TextView(ctx);
        tvFilesTitle.setLayoutParams(params2);
        tvFilesTitle.setText(String.format(Locale.getDefault(),"附件（%d个）",100));
        tvFilesTitle.setVisibility(View.GONE);


        // Nested scrolling is disabled so the list scrolls with the enclosing form rather than on
        // its own.
        rvLocalFile.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLocalFile.setLayoutManager(layoutManager);
        // The adapter holds the same lstFiles instance, so entries appended later show up after
        // notifyDataSetChanged.
        if (dataAdapter==null){
            dataAdapter = new FileAdapter(ctx,lstFiles,fieldMaker);
        }
        // Only editable fields pass tid, rid and field name to the adapter.
        if (!isReadonly) {
            //设置refFiles的adapter参数
            dataAdapter.setRefUploadFileParams(true,tid,rid,fieldName);
        }

        rvLocalFile.setAdapter(dataAdapter);

        llFiles.addView(tvFilesTitle);
        llFiles.addView(rvLocalFile);
    }

    private void setClickAct(){
        if (!isReadonly){
            ivFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be a BaseActivity, because the dialog needs one.
                    RefUploadFileDialog dialog=new RefUploadFileDialog((BaseActivity) ctx,tid,fieldName);
                    dialog.setMyOnItemClickListener(new RefUploadFileListAdapter.MyOnItemClickListener() {
                        @Override
                        public void onItemClick(HashMap<String, TableListEntity.Field> dataMap) {
                            // 点击item时关闭窗口
                            LogUtils.e("SASAFSSADSFFAS==="+ GsonUtil.toJsonString(dataMap));
                            // The request is started before the dialog closes; its result arrives
                            // asynchronously.
                            getRefUploadFileList(dataMap);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            });
        }
    }

    /**
     * Reads the picked row's rid and tid. If a key is missing, the exception is printed and null
     * is passed on to the request for that id.
     */
    private void getRefUploadFileList(HashMap<String, TableListEntity.Field> dataMap) {
        String newTid=null;
        String newRid=null;
        try {
            newRid=dataMap.get("rid").getVal();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            newTid=dataMap.get("tid").getVal();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((BaseActivity)ctx).showLoadingDialog();
        // Sends the picked record's tid and rid together with this field's own tid, rid and name.
        // AutoDispose ends the subscription when the activity is destroyed, so callbacks do not
        // reach a dead screen.
        BaseHttpRequsetUtisV3.getRefUploadFileList(newTid,newRid,tid,rid,fieldName).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseActivity)ctx, Lifecycle.Event.ON_DESTROY))).subscribe(new ApiObserver<ResEnv<TableRecordEntity.Field>>() {
            @Override
            protected boolean handleError(AppException ex) {
                return false;
            }

            @Override
            public void onNext(ResEnv<TableRecordEntity.Field> stringResEnv) {
                if (stringResEnv != null) {
                    // Only a result code of 1 is handled; any other code leaves the list
                    // unchanged.
                    if (stringResEnv.getResult() == 1) {
                        List<String> values=null;
                        try {
                            values =  stringResEnv.getContent().getFieldval();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (values != null&&values.size()>0) {
                            // Only the first fieldval element is used, and it is expected to be a
                            // JSON array string. For example, "[\"a\",\"b\"]" appends two entries
                            // after the existing ones. Duplicates are not checked, and unlike in
                            // the constructor, no local path is set and blank items are not
                            // filtered.
                            String s = values.get(0);
                            try {
                                List<String> mFiles = JSON.parseArray(s, String.class);
                                if (mFiles!=null&&mFiles.size()>0){
                                    for (int i = 0; i < mFiles.size(); i++) {
                                        UploadFileEntity uploadFileEntity = new UploadFileEntity(mFiles.get(i), dataType);
                                        lstFiles.add(uploadFileEntity);
                                    }
                                }
                                dataAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Refreshes the stored code from the whole list. It runs whenever
                            // values is non-empty, even if parsing above failed.
                            setCode(getCode4Save());
                        }


                    }
                }
            }

            @Override
            public void onComplete() {
                // The loading dialog shown before the request is closed here once the stream
                // completes.
                super.onComplete();
                ((BaseActivity)ctx).dismissLoadingDialog();
            }
        });
    }

    @Override
    public View showBelow() {
        return llFiles;
    }

    @Override
    public View show() {
        return llBtns;
    }

    @Override
    public String getValue() {
        // The displayed value and the saved value are the same comma-joined string.
        return getCode4Save();
    }

    @Override
    public String getCode4Save() {
        StringBuffer value = new StringBuffer();
        if (lstFiles != null && lstFiles.size() > 0) {
            for (UploadFileEntity lstFile : lstFiles) {
                // An entry's id takes priority over its URL path, and entries with neither are
                // left out. For example, entries (id "7") and (no id, url "u") give "7,u,", and
                // the trailing comma is trimmed below.
                if (!TextUtils.isEmpty(lstFile.getId())){
                    value.append(lstFile.getId()).append(",");
                }else if(!TextUtils.isEmpty(lstFile.getUrlPath())){
                    value.append(lstFile.getUrlPath()).append(",");
                }
            }
        }

        // Removes the final separator; an empty list yields an empty string.
        if (value.length() > 0) {
            value.setLength(value.length() - 1);
        }
        return value.toString();
    }

}
