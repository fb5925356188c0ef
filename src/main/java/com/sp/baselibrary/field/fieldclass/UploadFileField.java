/*
 * Builds an attachment form field that lists the attachments already referenced by the field value
 * and, when the field is editable, lets the user add photos from the camera or gallery and files
 * from a file manager, then uploads them. The constructor reads the field parameters, parses the
 * stored id list, splits the entries into pictures and other files, and builds their lists. init
 * builds the button row and the local selection lists, and setClickAct wires the buttons to the
 * picture selector and file manager. Results come back through setCode, which filters them by
 * format and size into lstMyLocalMedias and lstFiles. upload then sends each list one entry at a
 * time, with callbacks that show progress and re-enable the upload button. getCode4Save joins the
 * ids of server entries and finished uploads into a comma-separated string.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.util.LogUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.customview.MyTextView;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.MyLocalMediaEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UploadFileEntity;
import com.sp.baselibrary.entity.UploadFileSelectEntity;
import com.sp.baselibrary.enums.AttachmentType;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.enums.FileType;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.adapter.FileAdapter;
import com.sp.baselibrary.field.adapter.PictureAdapter;
import com.sp.baselibrary.field.adapter.SelectPictureLocalAdapter;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FileTools;
import com.sp.baselibrary.tools.GlideCacheEngine;
import com.sp.baselibrary.tools.GlideEngine;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.zp.z_file.common.ZFileManageHelp;
import com.zp.z_file.content.ZFileBean;
import com.zp.z_file.content.ZFileConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 上传文件域：分为图片上传和文件上传
 */
public class UploadFileField extends BaseField {
    //region 变量定义
    public static final int REQ_SELECT_FILE = 0x1101;
    /**
     * When not null, the picture selector and file manager are started from this fragment so the
     * result returns to it; otherwise they start from the activity.
     */
    private BaseFragment fragment;
    /**
     * 是否显示拍照按钮
     */
    private boolean isShowCamera;
    /**
     * 是否显示图片按钮
     */
    private boolean isShowPicture;
    /**
     * 是否显示附件按钮
     */
    private boolean isShowFile;
    /**
     * Button row returned by show(); only init creates it, so it stays null when the field is
     * read-only at construction.
     */
    private LinearLayout llBtns;
    /**
     * Disabled when clicked and enabled again when the last queued item completes, an upload
     * fails, or there is nothing to upload, so one click cannot start overlapping upload chains.
     */
    private Button btnUpload;
    private ImageView ivCamera;
    private ImageView ivPicture;
    private ImageView ivFile;
    /**
     * Four-column grid of pictures picked in this session; setCode attaches its adapter on the
     * first picture selection.
     */
    private RecyclerView rvLocalPicture;
    /**
     * Raw picker result from the last picture selection; it is handed to the value-change listener
     * and refilled when the local picture adapter reports a change.
     */
    private List<LocalMedia> lstLocalMedias = new ArrayList<>();
    /**
     * Pictures accepted by setCode after the duplicate, format and size checks; list order is
     * upload order, and each entry keeps its own uploading, completed, progress and result fields.
     */
    private List<MyLocalMediaEntity> lstMyLocalMedias = new ArrayList<>();
    /**
     * Adapter for the local picture grid, created on the first picture selection; the picture
     * upload callbacks refresh it.
     */
    private SelectPictureLocalAdapter adapter;

    /**
     * Vertical list of locally picked files; its adapter is attached on the first file selection.
     */
    private RecyclerView rvLocalFile;
    /**
     * Created in setCode on the first file selection; the file upload callbacks refresh it.
     */
    private FileAdapter fileAdapter;
    /**
     * Local files accepted by setCode and queued for upload in list order.
     */
    private List<UploadFileEntity> lstFiles = new ArrayList<>();

    /**
     * Non-picture attachments already stored on the server, parsed from the field value.
     */
    private List<UploadFileEntity> lstWebFiles = new ArrayList<>();

    /**
     * Container shown below the field. init creates it for an editable field, and the constructor
     * creates it for a read-only field whose value holds entries; otherwise it stays null.
     */
    private LinearLayout llFiles;
    private TextView tvPicturesTitle;
    /**
     * Four-column grid of server-side pictures, built only when the value holds at least one
     * picture.
     */
    private RecyclerView rvWebPicture;
    private TextView tvFilesTitle;
    /**
     * Vertical list of server-side files, built only when the value holds at least one non-picture
     * entry.
     */
    private RecyclerView rvWebFile;

    /**
     * Red hint listing the accepted formats; only created when supportFormat is set.
     */
    private TextView tvTip;

    /**
     * 数据类型
     */
    private DataType dataType;
    /*
        类别
     */
    private String fieldType;

    /**
     * Parsed from the "classvalue" JSON parameter; maxSize and supportFormat are read from it.
     */
    private Map<String, String> mapClassValue;
    /**
     * Accepted formats passed to FileTools.isSupportFile on every picked picture and file.
     */
    private String supportFormat;
    /**
     * Combined with isReadonly so server pictures are content-read-only only when both are true.
     */
    private boolean isFileContentReadonly = true;
    /**
     * Passed to both server-side adapters to allow deleting existing attachments.
     */
    private boolean isfileDeleteEnable;

    private PictureSelectionModel pictureSelector;
    private PictureSelectionModel cameraSelector;

    /**
     * Attached to every picker and file manager launch; it carries the field's English name and a
     * zero-based record index.
     */
    private Bundle customArguments;

    /**
     * 文件最大大小，单位byte，默认不限制
     */
    private long maxSize = 0;
    /**
     * Server-side entries whose file names are pictures; null unless the value is non-empty.
     */
    private List<UploadFileEntity> lstPictures;
    /**
     * Preview URLs kept index-aligned with lstPictures, and so with the picture adapter's data;
     * every delete path removes the same index from both.
     */
    private ArrayList<String> lstPictureUrls;
    /**
     * Record id from fieldMaker; an empty value or "0" marks a new record.
     */
    private String rid;
    private boolean isNewRecord;
    /**
     * English field name from the "enname" parameter, empty when absent; used as the upload field
     * name and in customArguments.
     */
    private String fieldEnName;

    //endregion

    /**
     * 构造函数
     *
     * @param ctx
     * @param fieldParams
     */
    public UploadFileField(Activity ctx, BaseFragment fragment, Map<String, Object> fieldParams, final FieldMaker fieldMaker) {
        // The base constructor must run first because it sets ctx, value, isReadonly and tvValue,
        // which everything below reads.
        super(ctx, fieldParams, fieldMaker);
        this.fragment = fragment;
        // Each display flag is false when its key is absent; a present value must be a Boolean or
        // the cast throws ClassCastException.
        isShowCamera = fieldParams.get("isShowCamera") != null && (boolean) fieldParams.get("isShowCamera");
        isShowPicture = fieldParams.get("isShowPicture") != null && (boolean) fieldParams.get("isShowPicture");
        isShowFile = fieldParams.get("isShowFile") != null && (boolean) fieldParams.get("isShowFile");
        // Falls back to DataType.Flow; Mail switches uploads, deletes and saved values to their
        // mail variants.
        dataType = fieldParams.get("dataType") != null ? (DataType) fieldParams.get("dataType") : DataType.Flow;
        fieldType = (String) fieldParams.get("type");
        mapClassValue = JSON.parseObject((String) fieldParams.get("classvalue"), HashMap.class);
        // maxSize and supportFormat are only read when supportFormat is present; otherwise maxSize
        // stays 0, meaning no limit, and supportFormat stays null.
        if (mapClassValue != null && mapClassValue.get("supportFormat") != null) {
            String maxSize = mapClassValue.get("maxSize");
            if (!TextUtils.isEmpty(maxSize)) {
                try {
                    // Parsed as float and truncated, so "2048.7" becomes 2048; text that is not a
                    // number is caught and maxSize keeps 0.
                    this.maxSize = (long) Float.parseFloat(maxSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            supportFormat = mapClassValue.get("supportFormat");
        }
        rid = fieldMaker.getRid();
        // A new record is one whose rid is empty or exactly "0".
        isNewRecord = TextUtils.isEmpty(rid) || rid.equals("0") ? true : false;
        fieldEnName = fieldParams.get("enname") != null ? ("" + fieldParams.get("enname")) : "";
        // Defaults: file content read-only unless the parameter says false, and deletion of
        // existing files off unless it says true.
        isFileContentReadonly = fieldParams.get("fileContentReadonly") != null ? (boolean) fieldParams.get("fileContentReadonly") : true;
        isfileDeleteEnable = fieldParams.get("fileDeleteEnable") != null ? (boolean) fieldParams.get("fileDeleteEnable") : false;

        // Buttons and local lists exist only when the field is editable at construction. If it is
        // enabled later through the enable listener, setClickAct finds btnUpload null and attaches
        // nothing.
        if (!isReadonly) {
            init();
            setClickAct();
        }

        // The record index is zero-based. fieldMaker index 3 gives 2, while 1 or 0 give 0.
        customArguments = new Bundle();
        customArguments.putString("pictureSelectorFieldName", fieldEnName);
        customArguments.putInt("pictureSelectorRecordIndex", fieldMaker.getIndex() > 1 ? fieldMaker.getIndex() - 1 : 0);
        // One full-width, wrap-height params object is shared by every view the constructor
        // creates.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-empty value holds attachment ids already saved on the server; these fill
        // lstPictures and lstWebFiles, replacing the initial empty list.
        if (!TextUtils.isEmpty(value)) {
            lstPictures = new ArrayList<>();
            lstWebFiles = new ArrayList<>();
            lstPictureUrls = new ArrayList<>();
            List<String> lstIds = new ArrayList<>();
            // The value parameter may arrive as a List or as a JSON array string; a parse failure
            // is printed and leaves an empty list, so no server entries are shown.
            if(fieldParams.get("value") instanceof List){
                lstIds= (List<String>) fieldParams.get("value");
            }else{
                //字符串
                try{
                    lstIds= JSON.parseArray(value,String.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Guards against the JSON parser returning null so the loop below can run.
            if(lstIds==null)lstIds=new ArrayList<>();
            for (String id : lstIds) {
                // Blank ids are skipped.
                if(TextUtils.isEmpty(id))continue;
                // The "collectiondocument" type creates entries with the CollectionDocument
                // attachment type; every other type uses the two-argument constructor.
                String type=fieldParams.get("type")!=null?(""+fieldParams.get("type")):"";
                UploadFileEntity uploadFileEntity;
                if(type.equals("collectiondocument")){
                    //集合文档附件字段
                    uploadFileEntity=new UploadFileEntity(id,dataType,AttachmentType.CollectionDocument);
                }else{
                    uploadFileEntity=new UploadFileEntity(id,dataType);
                }
                // Entries are split by their file name: pictures go to the preview grid and URL
                // list, and everything else gets a local path from fieldMaker and goes to the file
                // list.
                if (CommonTools.isPicture(uploadFileEntity.getFileName())) {
                    lstPictures.add(uploadFileEntity);
                    lstPictureUrls.add(uploadFileEntity.getUrlPath());
                } else {
                    uploadFileEntity.setLocalPath(fieldMaker);
                    lstWebFiles.add(uploadFileEntity);
                }
            }

            // When init has already run for an editable field, llFiles exists with a hidden
            // picture title, and that title is made visible. Otherwise a new container and title
            // are created here.
            if (lstPictures.size() > 0) {
                //显示图片
                if(llFiles == null){
                    llFiles = new LinearLayout(ctx);
                    llFiles.setGravity(Gravity.CENTER);
                    llFiles.setLayoutParams(layoutParams);
                    llFiles.setOrientation(LinearLayout.VERTICAL);
                    tvPicturesTitle=new TextView(ctx);
                    tvPicturesTitle.setLayoutParams(layoutParams);
                    llFiles.addView(tvPicturesTitle);
                }else{
                    tvPicturesTitle.setVisibility(View.VISIBLE);
                }
                // The count adds local and server pictures. In the constructor no local pictures
                // exist yet, so three stored pictures show a count of 3.
                tvPicturesTitle.setText(String.format(Locale.getDefault(), "图片（%d张）", getPicCount()));
                rvWebPicture = new RecyclerView(ctx);
                rvWebPicture.setLayoutParams(layoutParams);
                // This local adapter shadows the field of the same name, so the upload callbacks
                // never refresh this server-side grid.
                PictureAdapter adapter = new PictureAdapter(ctx, lstPictures,fieldMaker,isReadonly,isReadonly&&isFileContentReadonly,isfileDeleteEnable);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
                        int viewId = view.getId();
                        // The entity is read before any removal, so the index i captured at click
                        // time refers to the tapped item.
                        final UploadFileEntity uploadFileEntity = (UploadFileEntity) adapter.getData().get(i);
                        if (viewId == R.id.ivDelete) {
                            // Mail data removes the picture only from memory, with no confirmation
                            // or server call. Removing the same index from both lists keeps
                            // previews aligned.
                            if (dataType == DataType.Mail) {
                                adapter.getData().remove(i);
                                lstPictureUrls.remove(i);
                                adapter.notifyDataSetChanged();
                                if (((PictureAdapter) adapter).onListUpdateListener != null) {
                                    ((PictureAdapter) adapter).onListUpdateListener.onListUpdate(adapter.getData());
                                }
                                return;
                            } else {
                                // Other data types confirm, then delete on the server. An entry
                                // with an empty URL path matches neither branch, so tapping its
                                // delete does nothing.
                                if (!TextUtils.isEmpty(uploadFileEntity.getUrlPath())) {
                                    final String fileid=""+uploadFileEntity.getId();
                                    new AlertDialog.Builder(ctx)
                                            .setTitle("删除附件")
                                            .setMessage("确认要删除吗？")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int which) {
                                                    dialogInterface.dismiss();
                                                    // The list is only changed in the success callback,
                                                    // so a failed server delete leaves the grid and URL
                                                    // list untouched and shows the error as a toast.
                                                    BaseHttpRequestUtil.deleteTableFile(fileid, true, fieldType, new BaseHttpRequestUtil.SuccessCallback() {
                                                        @Override
                                                        public void onSuccess(Object resObj) {
                                                            // Uses the index captured when delete was tapped;
                                                            // the list must not change while the dialog and
                                                            // request are pending, or another entry would be
                                                            // removed.
                                                            adapter.getData().remove(i);
                                                            lstPictureUrls.remove(i);
                                                            adapter.notifyDataSetChanged();
                                                            if (((PictureAdapter) adapter).onListUpdateListener != null) {
                                                                ((PictureAdapter) adapter).onListUpdateListener.onListUpdate(adapter.getData());
                                                            }
                                                        }
                                                    }, new BaseHttpRequestUtil.FailCallback() {
                                                        @Override
                                                        public void onFail(String msg) {
                                                            showToastShort(msg);
                                                        }
                                                    },null);
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                }
                                            })
                                            .create()
                                            .show();
                                    return;
                                }
                            }
                        } else if (viewId == R.id.imageview) {
                            //预览
                            Intent intent = new Intent(ctx, ImagesViewPagerActivity.class);
                            // The preview gets every server picture URL plus the tapped position,
                            // so it opens at the tapped image and can page through the rest.
                            intent.putStringArrayListExtra("imgURLs", lstPictureUrls);
                            intent.putExtra("indexClicked", i);
                            ctx.startActivity(intent);
                        }
                    }
                });
                // Any change to the list updates the count in the title and marks the field
                // modified, so the new value is saved.
                adapter.setOnListUpdateListener(new PictureAdapter.OnListUpdateListener() {
                    @Override
                    public void onListUpdate(List<UploadFileEntity> lstData) {
                        tvPicturesTitle.setText(String.format(Locale.getDefault(),"图片（%d张）",getPicCount()));
                        isModified=true;
                    }
                });
                rvWebPicture.setAdapter(adapter);
                rvWebPicture.setNestedScrollingEnabled(false);
                // Four pictures per row; nested scrolling is off so the grid scrolls with the
                // enclosing form.
                rvWebPicture.setLayoutManager(new GridLayoutManager(ctx, 4));
                // In an editable field this grid is appended after the local selection views that
                // init added.
                llFiles.addView(rvWebPicture);
            }

            // The server file section is built the same way, with its title added before the list.
            if (lstWebFiles.size() > 0) {
                //显示文件
                rvWebFile = new RecyclerView(ctx);
               // Shares the constructor's full-width layout params.
               rvWebFile.setLayoutParams(layoutParams);
                tvFilesTitle=new TextView(ctx);
                tvFilesTitle.setLayoutParams(layoutParams);
                tvFilesTitle.setText(String.format(Locale.getDefault(), "附件（%d个）", getFileCount()));
                // isReadonly and isfileDeleteEnable decide what the adapter lets the user do with
                // existing files; fieldType is also passed to the adapter.
                FileAdapter adapter=new FileAdapter(ctx, lstWebFiles,fieldMaker,isReadonly, isfileDeleteEnable, fieldType);
                adapter.setOnListUpdateListener(new FileAdapter.OnListUpdateListener() {
                    @Override
                    public void onListUpdate(List<UploadFileEntity> lstData) {
                        tvFilesTitle.setText(String.format(Locale.getDefault(),"附件（%d个）",getFileCount()));
                        isModified=true;
                    }
                });
                rvWebFile.setAdapter(adapter);
                rvWebFile.setNestedScrollingEnabled(false);
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(ctx);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvWebFile.setLayoutManager(linearLayoutManager);
                // Needed when the field is read-only and the value holds only files, since neither
                // init nor the picture branch has created the container.
                if(llFiles == null){
                    llFiles = new LinearLayout(ctx);
                    llFiles.setGravity(Gravity.CENTER);
                    llFiles.setLayoutParams(layoutParams);
                    llFiles.setOrientation(LinearLayout.VERTICAL);
                }
                llFiles.addView(tvFilesTitle);
                llFiles.addView(rvWebFile);
            }
        }
        // tvValue's enabled state mirrors editability. When it is toggled later, the listener
        // below flips isReadonly and re-runs setClickAct.
        tvValue.setEnabled(!isReadonly);
        tvValue.setOnEnableChangedListener(new MyTextView.OnEnableChangedListener() {
            @Override
            public void onEnableChanged(boolean isEnabled) {
                isReadonly = !isEnabled;
                setClickAct();
            }
        });
    }

    /**
     * Builds the right-aligned button row and the containers for pictures and files picked in this
     * session; called only from the constructor when the field is editable.
     */
    private void init() {
        llBtns = new LinearLayout(ctx);
        llBtns.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llBtns.setGravity(Gravity.END);
        // Every button and icon is 29dp high, centred, with a 10dp right margin.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonTools.dip2px(ctx,29));
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.setMargins(0,0,CommonTools.dip2px(ctx,10),0);

        btnUpload = new Button(ctx);
        btnUpload.setIncludeFontPadding(false);
        btnUpload.setPadding(0,0,0,0);
        // setTextSize(float) reads its argument as sp, so the pixel value from dip2px gives a text
        // size that grows with screen density.
        btnUpload.setTextSize(CommonTools.dip2px(ctx,4));
        btnUpload.setText("上传");
        btnUpload.setLayoutParams(layoutParams);
        btnUpload.setBackgroundResource(R.drawable.selector_login_btn_bg);
        btnUpload.setTextColor(this.ctx.getResources().getColor(R.color.white));
        llBtns.addView(btnUpload);
        // Each icon is created only when its flag is set; setClickAct checks the same flags before
        // attaching listeners, so it never touches an icon that was not created.
        if (isShowCamera) {
            ivCamera = new ImageView(ctx);
            ivCamera.setImageResource(R.mipmap.ico_attach_camera);
            ivCamera.setLayoutParams(layoutParams);
            llBtns.addView(ivCamera);
        }
        if (isShowPicture) {
            ivPicture = new ImageView(ctx);
            ivPicture.setImageResource(R.mipmap.ico_attach_picture);
            ivPicture.setLayoutParams(layoutParams);
            llBtns.addView(ivPicture);
        }
        if (isShowFile) {
            ivFile = new ImageView(ctx);
            ivFile.setImageResource(R.mipmap.ico_attach_file);
            ivFile.setLayoutParams(layoutParams);
            llBtns.addView(ivFile);
        }

        // isReadonly is false whenever init runs from the constructor, so this block always builds
        // the local lists.
        if (!isReadonly) {
            layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rvLocalPicture = new RecyclerView(ctx);
            rvLocalPicture.setLayoutParams(layoutParams);
            tvPicturesTitle=new TextView(ctx);
            tvPicturesTitle.setLayoutParams(layoutParams);
            tvPicturesTitle.setText(String.format(Locale.getDefault(), "图片（%d张）", getPicCount()));
            // The picture and file titles stay hidden until setCode receives a first selection of
            // that kind.
            tvPicturesTitle.setVisibility(View.GONE);
            llFiles = new LinearLayout(ctx);
            llFiles.setGravity(Gravity.CENTER);
            llFiles.setLayoutParams(layoutParams);
            llFiles.setOrientation(LinearLayout.VERTICAL);
            // Child order in llFiles is: optional format tip, picture title, picture grid, file
            // title, file list. The constructor appends the server sections after these.
            if (!TextUtils.isEmpty(supportFormat)) {
                tvTip = new TextView(ctx);
                tvTip.setLayoutParams(layoutParams);
                tvTip.setText("支持上传的格式：" + supportFormat);
                tvTip.setTextColor(this.ctx.getResources().getColor(R.color.rtp_patient_red));
                llFiles.addView(tvTip);
            }
            rvLocalPicture.setNestedScrollingEnabled(false);
            llFiles.addView(tvPicturesTitle);
            llFiles.addView(rvLocalPicture);

            rvLocalFile = new RecyclerView(ctx);
            rvLocalFile.setLayoutParams(layoutParams);
            tvFilesTitle=new TextView(ctx);
            tvFilesTitle.setLayoutParams(layoutParams);
            tvFilesTitle.setText(String.format(Locale.getDefault(),"附件（%d个）",getFileCount()));
            tvFilesTitle.setVisibility(View.GONE);
            rvLocalFile.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(ctx);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvLocalFile.setLayoutManager(linearLayoutManager);
            llFiles.addView(tvFilesTitle);
            llFiles.addView(rvLocalFile);
        }
    }

    /**
     * Total pictures shown: locally picked plus server-side. For example, two picked and three
     * stored gives 5; either list may be null or empty.
     */
    private int getPicCount(){
        int count=0;
        if(lstMyLocalMedias != null && lstMyLocalMedias.size() > 0){
           count+=lstMyLocalMedias.size();
        }
        if(lstPictures != null && lstPictures.size() > 0){
            count+=lstPictures.size();
        }
        return count;
    }


    /**
     * Total files shown: server-side plus locally picked. For example, one stored and two picked
     * gives 3.
     */
    private int getFileCount(){
        int count=0;
        if(lstWebFiles != null && lstWebFiles.size() > 0){
            count+=lstWebFiles.size();
        }
        if(lstFiles != null && lstFiles.size() > 0){
            count+=lstFiles.size();
        }
        return count;
    }

    /**
     * Attaches listeners only when the field is editable and the buttons exist; called from the
     * constructor and from the enable listener.
     */
    private void setClickAct() {
        if (!isReadonly && btnUpload != null) {
            if (!TextUtils.isEmpty(value)) {

            }

            // The listener is replaced on each call, so re-running this method does not stack
            // handlers.
            btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is disabled before upload starts. upload, the success callbacks
                    // that reach the last entry, or a failure callback enable it again.
                    btnUpload.setClickable(false);
                    btnUpload.setEnabled(false);
                    upload();
                }
            });

            if (isShowCamera) {
                ivCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) ctx).checkPermission(new CheckPermListener() {
                            // The camera opens only after the permission check passes; ctx must be
                            // a BaseActivity or the cast throws ClassCastException.
                            @Override
                            public void superPermission() {
                                // Starting from the fragment sends the result to it; otherwise the
                                // activity receives it. The result code is
                                // PictureConfig.REQUEST_CAMERA in both cases.
                                if(fragment != null){
                                    PictureSelector.create(fragment)
                                            .openCamera(PictureMimeType.ofImage())
                                            .setCustomArguments(customArguments)
                                            .compress(true)
                                            .forResult(PictureConfig.REQUEST_CAMERA);
                                }else{
                                    PictureSelector.create(ctx)
                                            .openCamera(PictureMimeType.ofImage())
                                            .setCustomArguments(customArguments)
                                            .compress(true)
                                            .forResult(PictureConfig.REQUEST_CAMERA);
                                }
                            }
                        }, R.string.ask_again, PermissionStrUtils.rWCPermission());
                    }
                });
            }

            if (isShowPicture) {
                ivPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) ctx).checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {
                                // Opens a multi-select image gallery limited to 20 picks per
                                // launch, with compression on, crop off and the original-image
                                // option shown; the result code is PictureConfig.CHOOSE_REQUEST.
                                if(fragment!=null){
                                    PictureSelector.create(fragment)
                                            .openGallery(PictureMimeType.ofImage())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .compress(true)
                                            .isCamera(true)
                                            .isOriginalImageControl(true)
                                            .enableCrop(false)
                                            .freeStyleCropEnabled(false)
                                            .maxSelectNum(20)
                                            .scaleEnabled(true)
                                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                            .rotateEnabled(true)
                                            .hideBottomControls(false)
                                            .isDragFrame(true)
                                            .minimumCompressSize(50)
                                            .setCustomArguments(customArguments)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }else{
                                    PictureSelector.create(ctx)
                                            .openGallery(PictureMimeType.ofImage())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .selectionMode(PictureConfig.MULTIPLE)
                                            .compress(true)
                                            .isCamera(true)
                                            .isOriginalImageControl(true)
                                            .enableCrop(false)
                                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                            .minimumCompressSize(50)
                                            .freeStyleCropEnabled(false)
                                            .maxSelectNum(20)
                                            .scaleEnabled(true)
                                            .rotateEnabled(true)
                                            .hideBottomControls(false)
                                            .isDragFrame(true)
                                            .synOrAsy(false)
                                            .setCustomArguments(customArguments)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                }

                            }
                        }, R.string.ask_again, PermissionStrUtils.albumPermission());
                    }
                });
            }

            if (isShowFile) {
                ivFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) ctx).checkPermission(new CheckPermListener() {
                            @Override
                            public void superPermission() {

                                // Offers three sources plus cancel; each source opens the file
                                // manager through filePicker with its own type number.
                                final PopMenuDialog popMenuDialog = new PopMenuDialog(ctx);
                                popMenuDialog.setTitle("选择文件");
                                popMenuDialog.addItemAction(new PopItemAction("所有文件", new PopItemAction.OnClickListener() {
                                            @Override
                                            public void onClick() {
                                                filePicker(1);
                                            }
                                        }))
                                        .addItemAction(new PopItemAction("QQ文件", new PopItemAction.OnClickListener() {
                                            @Override
                                            public void onClick() {
                                                filePicker(2);
                                            }
                                        }))
                                        .addItemAction(new PopItemAction("微信文件", new PopItemAction.OnClickListener() {
                                            @Override
                                            public void onClick() {
                                                filePicker(3);
                                            }
                                        }))
                                        .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel));
                                popMenuDialog.show();
                            }
                        }, R.string.ask_again, PermissionStrUtils.rWPermission());
                    }
                });
            }
        }

    }

    /**
     * 打开文件选择器：1 所有文件，2 QQ文件，3 微信文件
     */
    private void filePicker(int type) {
        // Opens the file manager, applying maxSize, which is 0 when classvalue set no limit, and
        // the shared customArguments; the fragment is used when present, as for the pickers.
        ZFileConfiguration configuration = new ZFileConfiguration.Build()
                .boxStyle(1)
                .sortordBy(4096)
                .maxSize(maxSize)
                .build();
        // Types 2 and 3 set a preset path constant so the manager opens on that folder; type 1
        // keeps the default start path.
        if (type == 2) {
            configuration.setFilePath("ZFILE_QQ_FILE_PATH");
        } else if (type == 3) {
            configuration.setFilePath("ZFILE_WECHAT_FILE_PATH");

        }
        if(fragment!=null){
            ZFileManageHelp.getInstance()
                    .setConfiguration(configuration)
                    .setCustomArguments(customArguments)
                    .start(fragment);
        }else{
            ZFileManageHelp.getInstance()
                    .setConfiguration(configuration)
                    .setCustomArguments(customArguments)
                    .start(ctx);
        }
    }


    /**
     * Starts both upload chains. Pictures always start from the first entry and skip finished
     * ones, while files start from the first unfinished entry; the two chains may run at the same
     * time.
     */
    private void upload() {
        // With nothing queued, the button disabled by the click is enabled again at once.
        if ((lstFiles == null || lstFiles.size() == 0) && (lstMyLocalMedias == null || lstMyLocalMedias.size() == 0))
        {
            btnUpload.setClickable(true);
            btnUpload.setEnabled(true);
            return;
        }
        // If the last picture is already complete, the button is enabled before the chain starts,
        // because no success callback will reach the last entry to do it.
        if (lstMyLocalMedias != null && lstMyLocalMedias.size() > 0) {
            if (lstMyLocalMedias.get(lstMyLocalMedias.size() - 1).isCompleted()) {
                btnUpload.setClickable(true);
                btnUpload.setEnabled(true);
            }
            // The second argument is the index of the next entry to fetch, which is one past the
            // entry being sent.
            uploadPic(lstMyLocalMedias.get(0), 1);
        }
        // Finds the first unfinished file. For lstFiles [done, pending, pending] this calls
        // uploadFile(lstFiles[1], 2); later files follow from the success callbacks.
        if (lstFiles != null && lstFiles.size() > 0) {
            //只上传第一个未完成的文件，其余在上传成功后依次上传
            for (int i = 0; i < lstFiles.size(); i++) {
                // When every file is complete, the button is enabled at the last index, but only
                // if the pictures are empty or their last entry is complete too.
                final UploadFileEntity fileEntity = lstFiles.get(i);
                if (fileEntity.isCompleted()) {
                    if (i == lstFiles.size() - 1 && (lstMyLocalMedias == null || lstMyLocalMedias.size() == 0 || lstMyLocalMedias.get(lstMyLocalMedias.size() - 1).isCompleted())) {
                        btnUpload.setClickable(true);
                        btnUpload.setEnabled(true);
                    }
                    continue;
                }
                uploadFile(fileEntity, i + 1);
                break;
            }
        }
    }

    /**
     * Uploads one picture, then continues with the entry at index i. An entry is sent when it is
     * not complete or its uploading flag is set; a finished entry is skipped.
     */
    private void uploadPic(final MyLocalMediaEntity myLocalMediaEntity, final int i) {
        // Picks a usable local path from the media entity through CommonTools.
        String path = CommonTools.getValidPath(myLocalMediaEntity);
        if (!myLocalMediaEntity.isCompleted() || myLocalMediaEntity.isUploading()) {
            // Mail data goes to the mail upload endpoint; other data goes to the table upload with
            // the field's table, record, flow and step.
            if (dataType == DataType.Mail) {
                BaseHttpRequestUtil.mailfileupload(path,
                        new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object resObj) {
                                // After a success the chain moves to index i while the last entry
                                // is still incomplete; once the last entry completes, the chain
                                // stops.
                                onPicUploadSuccess((ResEnv<String>) resObj, myLocalMediaEntity);
                                if (!lstMyLocalMedias.get(lstMyLocalMedias.size() - 1).isCompleted()) {
                                    if (lstMyLocalMedias.get(i) != null) {
                                        uploadPic(lstMyLocalMedias.get(i), i + 1);
                                    }
                                }
                            }
                        }, new BaseHttpRequestUtil.FailCallback() {
                            @Override
                            public void onFail(String msg) {
                                onPicUploadFail(msg, myLocalMediaEntity);
                            }
                        },
                        new BaseHttpRequestUtil.UploadingCallback() {
                            @Override
                            public void onUploading(long total, long current, boolean isUploading) {
                                onPicUploading(total, current, myLocalMediaEntity);
                            }
                        }, null);
            } else {
                // Prefers the related record id when fieldMaker has one, falling back to the
                // record id.
                String rid = !TextUtils.isEmpty(fieldMaker.getRelateid())?fieldMaker.getRelateid():fieldMaker.getRid();
                BaseHttpRequestUtil.uploadTableFile(fieldMaker.getTid(),rid , fieldEnName, fieldMaker.getFid(), fieldMaker.getStep(), path, "",
                        new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object resObj) {
                                onPicUploadSuccess((ResEnv<String>) resObj, myLocalMediaEntity);
                                if (!lstMyLocalMedias.get(lstMyLocalMedias.size() - 1).isCompleted()) {
                                    if (lstMyLocalMedias.get(i) != null) {
                                        uploadPic(lstMyLocalMedias.get(i), i + 1);
                                    }
                                }
                            }
                        }, new BaseHttpRequestUtil.FailCallback() {
                            @Override
                            public void onFail(String msg) {
                                onPicUploadFail(msg, myLocalMediaEntity);
                            }
                        },
                        new BaseHttpRequestUtil.UploadingCallback() {
                            @Override
                            public void onUploading(long total, long current, boolean isUploading) {
                                onPicUploading(total, current, myLocalMediaEntity);

                            }
                        }, null);
            }
        } else {
            //已上传的跳过，继续下一个
            if(lstMyLocalMedias.size()>i){
                // A finished entry moves straight to the next. For size 3 and i = 1, entry 1 is
                // tried with i = 2; at i = 3 the chain ends.
                uploadPic(lstMyLocalMedias.get(i), i + 1);
            }
        }

    }

    /**
     * Uploads one file and continues with lstFiles[i] after a success, as uploadPic does for
     * pictures.
     */
    private void uploadFile(final UploadFileEntity fileEntity, final int i) {
        // A complete entry with no upload running returns without continuing, so a finished entry
        // ends the chain instead of being skipped.
        if (fileEntity.isCompleted() && !fileEntity.isUploading()) {
            return;
        }
        if (dataType == DataType.Mail) {
            // Mail data sends the local path to the mail endpoint; progress is reported through
            // onFileUploading.
            BaseHttpRequestUtil.mailfileupload(fileEntity.getLocalPath(),
                    new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            onFileUploadSuccess((ResEnv<String>) resObj, fileEntity);

                            if (!lstFiles.get(lstFiles.size() - 1).isCompleted()) {
                                if (lstFiles.get(i) != null) {
                                    uploadFile(lstFiles.get(i), i + 1);
                                }
                            }
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String msg) {
                            onFileUploadFail(msg, fileEntity);
                        }
                    },
                    new BaseHttpRequestUtil.UploadingCallback() {
                        @Override
                        public void onUploading(long total, long current, boolean isUploading) {
                            onFileUploading(total, current, fileEntity);
                        }
                    }, null);
        }else{
            // The table upload here uses fieldMaker.getRid() as the record id.
            BaseHttpRequestUtil.uploadTableFile(fieldMaker.getTid(), fieldMaker.getRid(), fieldEnName, fieldMaker.getFid(), fieldMaker.getStep(), fileEntity.getLocalPath(), "",
                    new BaseHttpRequestUtil.SuccessCallback() {
                        @Override
                        public void onSuccess(Object resObj) {
                            onFileUploadSuccess((ResEnv<String>) resObj, fileEntity);

                            if (!lstFiles.get(lstFiles.size() - 1).isCompleted()) {
                                if (lstFiles.get(i) != null) {
                                    uploadFile(lstFiles.get(i), i + 1);
                                }
                            }
                        }
                    }, new BaseHttpRequestUtil.FailCallback() {
                        @Override
                        public void onFail(String msg) {
                            onFileUploadFail(msg, fileEntity);
                        }
                    },
                    new BaseHttpRequestUtil.UploadingCallback() {
                        @Override
                        public void onUploading(long total, long current, boolean isUploading) {
                            // Same steps as onFileUploading, written inline.
                            fileEntity.setUploading(true);
                            // Integer percent. For current 512 of total 2048 it is 25; a result of
                            // 0 is not stored, so the earlier progress stays.
                            long progress=100*current/total;
                            if(progress>0)
                                fileEntity.setProgress(progress);
                            fileAdapter.notifyDataSetChanged();
                            LogUtils.i(String.format("上传中：%d/%d", current, total));
                        }
                    }, null);
        }
    }

    /*文件正在上传*/
    public void onFileUploading(long total, long current, UploadFileEntity fileEntity) {
        // Marks the entry as uploading and refreshes the local file list so its row can show
        // progress.
        fileEntity.setUploading(true);
        // For 300 of 1200 bytes this gives 25; the multiply comes first so integer division does
        // not truncate small ratios to 0.
        long progress=100*current/total;
        if(progress>0)
        fileEntity.setProgress(progress);
        fileAdapter.notifyDataSetChanged();
        LogUtils.i(String.format("上传中：%d/%d", current, total));
    }

    /*文件上传失败*/
    public void onFileUploadFail(String msg, UploadFileEntity fileEntity) {
        // The entry's completed flag stays false, so pressing upload again retries it, and the
        // button is enabled again for that.
        showToastLong("上传失败:" + msg);
        LogUtils.e("上传失败:" + msg);
        fileEntity.setUploading(false);
        fileAdapter.notifyDataSetChanged();
        btnUpload.setClickable(true);
        btnUpload.setEnabled(true);
    }

    /*文件上传成功*/
    public void onFileUploadSuccess(ResEnv<String> resObj, UploadFileEntity fileEntity) {
        // Marks the entry finished and stores the server reply: Mail keeps it as the URL path and
        // other types as the file id. getCode4Save reads whichever was stored.
        fileEntity.setUploading(false);
        fileEntity.setCompleted(true);
        if (dataType == DataType.Mail) {
            fileEntity.setUrlPath(resObj.getContent());
        } else {
            fileEntity.setId(resObj.getContent());
        }
        // Flags the file as present locally, since it was uploaded from a local path.
        fileEntity.setLocalExist(true);
        fileAdapter.notifyDataSetChanged();

        //最后一个上传完成后恢复上传按钮
        if (lstFiles.get(lstFiles.size() - 1).isCompleted()) {
            btnUpload.setClickable(true);
            btnUpload.setEnabled(true);
        }
    }

    /**
     * Unlike the file callback, the picture progress is stored even when it is 0.
     */
    public void onPicUploading(long total, long current, MyLocalMediaEntity myLocalMediaEntity) {
        myLocalMediaEntity.setUploading(true);
        myLocalMediaEntity.setProgress(100*current/total);
        adapter.notifyDataSetChanged();
        LogUtils.i(String.format("上传中：%d/%d", current, total));
    }

    /**
     * The picture stays incomplete, so the next upload press sends it again.
     */
    public void onPicUploadFail(String msg, MyLocalMediaEntity myLocalMediaEntity) {
        showToastLong("上传失败:" + msg);
        LogUtils.e("上传失败:" + msg);
        myLocalMediaEntity.setUploading(false);
        adapter.notifyDataSetChanged();
        btnUpload.setClickable(true);
        btnUpload.setEnabled(true);
    }

    /**
     * Mail stores the reply as a URL and other types store it as a file id; getCode4Save reads
     * these fields.
     */
    public void onPicUploadSuccess(ResEnv<String> resObj, MyLocalMediaEntity myLocalMediaEntity) {
        myLocalMediaEntity.setUploading(false);
        myLocalMediaEntity.setCompleted(true);
        if (dataType == DataType.Mail) {
            myLocalMediaEntity.setUrlPath(resObj.getContent());
        } else {
            myLocalMediaEntity.setFileId(resObj.getContent());
        }
        adapter.notifyDataSetChanged();

        //最后一个上传完成后恢复上传按钮
        if (lstMyLocalMedias.get(lstMyLocalMedias.size() - 1).isCompleted()) {
            btnUpload.setClickable(true);
            btnUpload.setEnabled(true);
        }
    }

    /**
     * Receives a picker or file manager result and adds the accepted entries to the local lists.
     */
    @Override
    public void setCode(Object cod) {
        super.setCode(cod);
        // Any selection marks the field modified, even if every entry is later rejected.
        isModified = true;
        // The listener gets the previous lstLocalMedias, because the new picture list is only
        // assigned below.
        if (onValueChangeListener != null) {
            onValueChangeListener.onChange(null, lstLocalMedias, cod);
        }
        // cod must be an UploadFileSelectEntity, or the cast throws ClassCastException.
        UploadFileSelectEntity selectEntity = (UploadFileSelectEntity) cod;
        // A picture result fills the local picture grid; any other file type goes to the local
        // file list.
        if (selectEntity.getFileType() == FileType.Picture) {
            //选择图片
            lstLocalMedias = selectEntity.getLstPictures();

            // Each picture is wrapped and checked for duplicates, a path, being a regular file,
            // format and size before it is accepted.
            if (lstLocalMedias != null && lstLocalMedias.size() > 0) {
                for (LocalMedia media : lstLocalMedias) {
                    if (media == null) {
                        continue;
                    }
                    MyLocalMediaEntity entity=new MyLocalMediaEntity(media);
                    entity.setDataType(dataType);
                    // A picture already in the list, as judged by MyLocalMediaEntity.equals, is
                    // skipped, so picking it again does not queue it twice.
                    if (lstMyLocalMedias.contains(entity))
                        continue;
                    long fileSize = media.getSize();
                    // The real path is preferred, falling back to CommonTools.getValidPath; with
                    // no path at all a toast is shown and the picture is skipped.
                    String localPath = media.getRealPath();
                    if (StringUtils.isEmpty(localPath)) {
                        localPath = CommonTools.getValidPath(media);
                    }
                    if (StringUtils.isEmpty(localPath)) {
                        Toast.makeText(this.ctx, "文件路径为空", Toast.LENGTH_LONG).show();
                        continue;
                    }
                    File file = new File(localPath);
                    // Paths that are not regular files are dropped without a message.
                    if (file.isFile()) {
                        //如果该文件支持上传
                        String fileName = file.getName();
                        if (FileTools.isSupportFile(supportFormat, FileUtils.getFileExtension(fileName))) {
                            // Rejects only when a limit is set and the file is larger. With
                            // maxSize 1048576, a 2000000-byte file is refused and a file of
                            // exactly 1048576 bytes is accepted.
                            if (maxSize > 0&&(maxSize<=0||maxSize < fileSize)) {
                                showToastLong("文件过大（最大限制:" + FileTools.changFileSizeToString(maxSize) + "），不允许被上传"            );
                                continue;
                            }
                            lstMyLocalMedias.add(entity);
                        } else {
                            showToastLong(fileName+" 不允许被上传!");
                        }
                    }
                }
            }

            //在下方显示所有图片
            tvPicturesTitle.setText(String.format(Locale.getDefault(),"图片（%d张）",getPicCount()));
            // tvPicturesTitle and rvLocalPicture are created only by init, so this path expects
            // the field to have been editable at construction.
            tvPicturesTitle.setVisibility(View.VISIBLE);
            rvLocalPicture.setLayoutManager(new GridLayoutManager(ctx, 4));

            // The adapter is made once; later selections push the grown list into it with
            // setNewData.
            if (adapter == null) {
                adapter = new SelectPictureLocalAdapter(ctx, lstMyLocalMedias, fieldType);
                adapter.setDataType(dataType);
                adapter.setOnListUpdateListener(new SelectPictureLocalAdapter.OnListUpdateListener() {
                    @Override
                    public void onListUpdate(List<MyLocalMediaEntity> lstData) {
                        // Removals in the grid replace lstMyLocalMedias with the list the adapter
                        // reports, so upload and getCode4Save see the change.
                        lstMyLocalMedias = lstData;
                        lstLocalMedias.clear();
                        lstLocalMedias.addAll(lstData);
                        tvPicturesTitle.setText(String.format(Locale.getDefault(),"图片（%d张）",getPicCount()));
                        isModified = true;
                    }
                });
                rvLocalPicture.setAdapter(adapter);
            } else {
                adapter.setNewData(lstMyLocalMedias);
            }
        } else {
            //选择文件
            List<ZFileBean> lstLocalFiles = ((UploadFileSelectEntity) cod).getFileBeanList();
            // An empty file selection returns before the title and list are touched.
            if (lstLocalFiles == null || lstLocalFiles.size() == 0) {
                return;
            }
            // Each accepted file is appended even if an equal entry is already queued.
            for (ZFileBean zFileBean : lstLocalFiles) {
                File file = new File(zFileBean.getFilePath());
                // Builds a queue entry from the file manager bean, holding its path, name,
                // original size and data type.
                UploadFileEntity uploadFile = new UploadFileEntity();
                uploadFile.setLocalPath(zFileBean.getFilePath());
                uploadFile.setFileName(zFileBean.getFileName());
                uploadFile.setFileSize(zFileBean.getOriginaSize());
                uploadFile.setDataType(dataType);
                long fileSize = zFileBean.getOriginaSize();
                //如果该文件支持上传
                if (FileTools.isSupportFile(supportFormat, FileUtils.getFileExtension(zFileBean.getFilePath()))) {
                    if (maxSize > 0&&(maxSize<=0||maxSize < fileSize)) {
                        showToastLong("文件过大（最大限制:" + FileTools.changFileSizeToString(maxSize) + "），不允许被上传"            );
                        continue;
                    }
                    lstFiles.add(uploadFile);
                } else {
                    showToastLong(zFileBean.getFileName() + "  不允许被上传！");
                }

            }
            // The title and list are shown even when every file in this selection was rejected.
            tvFilesTitle.setText(String.format(Locale.getDefault(),"附件（%d个）",getFileCount()));
            tvFilesTitle.setVisibility(View.VISIBLE);
            if (fileAdapter == null) {
                // The local file adapter is created once with the three-argument constructor;
                // later selections use setNewData.
                fileAdapter=new FileAdapter(ctx, lstFiles,fieldMaker);
                fileAdapter.setDataType(dataType);
                fileAdapter.setOnListUpdateListener(new FileAdapter.OnListUpdateListener() {
                    @Override
                    public void onListUpdate(List<UploadFileEntity> lstData) {
                        tvFilesTitle.setText(String.format(Locale.getDefault(),"附件（%d个）",getFileCount()));
                        isModified=true;
                    }
                });
                rvLocalFile.setAdapter(fileAdapter);
            } else {
                fileAdapter.setNewData(lstFiles);
            }
        }
    }

    /**
     * Returns null when no container was built, i.e. a read-only field with an empty value.
     */
    @Override
    public View showBelow(){
        return llFiles;
    }

    @Override
    public View show() {
        // Null when the field was read-only at construction, because init did not run.
        return llBtns;
    }

    @Override
    public String getValue() {
        // The value reported for this field is the same string that is saved.
        return getCode4Save();
    }

    @Override
    public String getCode4Save() {
        // Order of ids: server files, server pictures, local pictures, local files, all separated
        // by commas.
        StringBuffer stringBuffer=new StringBuffer();
        // Mail data skips server entries without an id. Local entries give their file id or,
        // failing that, their URL path, so an entry that has neither is omitted.
        if (dataType == DataType.Mail) {
            if(lstWebFiles!=null&&lstWebFiles.size()>0){
                for (UploadFileEntity uploadFileEntity:lstWebFiles) {
                    if(TextUtils.isEmpty(uploadFileEntity.getId())){
                        continue;
                    }
                    stringBuffer.append(uploadFileEntity.getId());
                    stringBuffer.append(",");
                }
            }

            if(lstPictures!=null&&lstPictures.size()>0){
                for (UploadFileEntity uploadFileEntity:lstPictures) {
                    if(TextUtils.isEmpty(uploadFileEntity.getId())){
                        continue;
                    }
                    stringBuffer.append(uploadFileEntity.getId());
                    stringBuffer.append(",");
                }
            }
            if (this.lstMyLocalMedias.size() > 0) {
                for (MyLocalMediaEntity myLocalMediaEntity : lstMyLocalMedias) {
                    if(!TextUtils.isEmpty(myLocalMediaEntity.getFileId())){
                        stringBuffer.append(myLocalMediaEntity.getFileId());
                        stringBuffer.append(",");
                    }else if(!TextUtils.isEmpty(myLocalMediaEntity.getUrlPath())){
                        stringBuffer.append(myLocalMediaEntity.getUrlPath());
                        stringBuffer.append(",");
                    }

                }
            }
            if (lstFiles.size() > 0) {
                for (UploadFileEntity fileEntity : lstFiles) {
                    if(!TextUtils.isEmpty(fileEntity.getId())){
                        stringBuffer.append(fileEntity.getId());
                        stringBuffer.append(",");
                    }else if(!TextUtils.isEmpty(fileEntity.getUrlPath())){
                        stringBuffer.append(fileEntity.getUrlPath());
                        stringBuffer.append(",");
                    }
                }
            }
            // Drops the trailing comma: "a,b," becomes "a,b". An empty buffer gives an empty
            // string.
            if(stringBuffer.length()>0){
                stringBuffer.setLength(stringBuffer.length()-1);
            }
        } else {
            // Other data types append server entry ids without checking them.
            if(lstWebFiles!=null&&lstWebFiles.size()>0){
                for (UploadFileEntity uploadFileEntity:lstWebFiles) {
                    stringBuffer.append(uploadFileEntity.getId());
                    stringBuffer.append(",");
                }
            }

            if(lstPictures!=null&&lstPictures.size()>0){
                for (UploadFileEntity uploadFileEntity:lstPictures) {
                    stringBuffer.append(uploadFileEntity.getId());
                    stringBuffer.append(",");
                }
            }
            // Only completed local uploads are included, so pending or failed picks are left out
            // of the saved value.
            if (lstMyLocalMedias != null && lstMyLocalMedias.size() > 0) {
                for (MyLocalMediaEntity myLocalMediaEntity : lstMyLocalMedias) {
                    if (myLocalMediaEntity.isCompleted()) {
                        stringBuffer.append(myLocalMediaEntity.getFileId());
                        stringBuffer.append(",");
                    }
                }
            }
            if (lstFiles.size() > 0) {
                for (UploadFileEntity fileEntity : lstFiles) {
                    if (fileEntity.isCompleted()) {
                        stringBuffer.append(fileEntity.getId());
                        stringBuffer.append(",");
                    }
                }
            }
            // Same trailing comma removal as the Mail branch.
            if(stringBuffer.length()>0){
                stringBuffer.setLength(stringBuffer.length()-1);
            }
        }


        return stringBuffer.toString();
    }
}
