/*
 * Turns a form field into an upload-and-recognize control: the user picks one image or file, it is
 * uploaded, and the server's recognition result is copied into other fields of the same form. A
 * click on the upload button opens a menu that starts the camera, the album or a file picker, each
 * given customArguments that carry this field's name and record index. The chosen file comes back
 * through setCode, which checks its extension against supportFormat and then calls uploadFile.
 * After the upload, identify runs, and applyRecognitionResult writes the recognized values into
 * the target fields listed under "fieldMap" in classvalue. The shared state filePath, picId,
 * isLocal and lstFiles decides what getCode4Save returns and what a click on the file panel opens.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UploadFileEntity;
import com.sp.baselibrary.entity.UploadFileSelectEntity;
import com.sp.baselibrary.enums.FileType;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.ProgressIdentifierDialog;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FileTools;
import com.sp.baselibrary.tools.GlideCacheEngine;
import com.sp.baselibrary.tools.GlideEngine;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zp.z_file.common.ZFileManageHelp;
import com.zp.z_file.content.ZFileBean;
import com.zp.z_file.content.ZFileConfiguration;

import java.io.File;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileIdentifierField extends BaseField{
    /**
     * Upper view returned by show(); it holds the upload button.
     */
    View view;// 上面的view
    LinearLayout layoutFileIdentifier;
    Button btnUpload;
    /**
     * Lower file panel returned by showBelow(); initDate gives it the preview click listener.
     */
    View belowView;// 下面的view
    LinearLayout belowLayout;
    ImageView ivType;
    TextView tvName;
    TextView tvSize;
    TextView tvOpenLocal;
    /**
     * Filled only by initDate from the field's initial value. getCode4Save falls back to the id of
     * its last entry when no new upload has been recognized.
     */
    private List<UploadFileEntity> lstFiles;// 有附件时取最后一个文件
    /**
     * Last entry of lstFiles; the panel click handler uses it while isLocal is false.
     */
    private UploadFileEntity uploadFileEntity;
    private Drawable drawableDefault;
    /**
     * Non-null only between showProgressDialog and dismissDialog, so the upload progress callback
     * checks for null before updating it.
     */
    ProgressIdentifierDialog progressDialog;

    /**
     * Upload button listener. It checks isReadonly itself because initView attaches it even when
     * the button is disabled.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {// 选择要上传的附件
            if (isReadonly) return;
            showFileDialog();
        }
    };

    /*附件类型*/
    private final String TYPE_ALL_FILES = "";
    /**
     * Passed to the picker configuration as its start path. The empty all-files type is skipped by
     * filePicker's isEmpty check, so no path is set for it.
     */
    private final String TYPE_QQ_FILES = "ZFILE_QQ_FILE_PATH";
    private final String TYPE_WECHAT_FILES = "ZFILE_WECHAT_FILE_PATH";
    /**
     * Comma-separated list of accepted extensions checked by FileTools.isSupportFile. It is
     * replaced by the "supportFormat" entry of classvalue when that entry is present.
     */
    private String supportFormat = "jpeg,jpg,png,bmp,gif,jpeg,pdf" ;
    private String fieldEnName ;
    /**
     * Parsed from the JSON "classvalue" parameter. Only its "supportFormat" and "fieldMap" entries
     * are read, and every reader checks it for null first.
     */
    private Map<String, String> mapClassValue;
    /**
     * Path of the last accepted local file. setCode resets it on each call, and it is read after
     * recognition for the file name and size, and by the panel click handler.
     */
    String filePath="";
    private RequestOptions options = new RequestOptions();

    /**
     * Order matters here: initView must run before initDate, because initDate sets a listener on
     * belowLayout. The record index is the maker's index minus one, but only for indexes above 1;
     * for example, index 3 gives 2, and index 1 or 0 gives 0.
     */
    public FileIdentifierField(Activity ctx, BaseFragment fragment, Map<String, Object> fieldParams, FieldMaker fieldMaker) {
        super(ctx, fieldParams, fieldMaker);
        this.fragment = fragment;
        // A missing "enname" becomes an empty string instead of the text "null".
        fieldEnName = fieldParams.get("enname")!= null?  fieldParams.get("enname")+"":"";
        customArguments = new Bundle();
        customArguments.putString("pictureSelectorFieldName", fieldEnName);
        customArguments.putInt("pictureSelectorRecordIndex", fieldMaker.getIndex() > 1 ? fieldMaker.getIndex() - 1 : 0);
        // "classvalue" is cast to String, so a value of any other type fails with
        // ClassCastException.
        mapClassValue = JSON.parseObject((String)fieldParams.get("classvalue"), HashMap.class);
        if(mapClassValue!= null && mapClassValue.get("supportFormat")!=null) supportFormat =  mapClassValue.get("supportFormat");
        initView();
        initDate();
    }

    private BaseFragment fragment;
    /**
     * Bundle attached to every camera, album and file-picker launch. It carries the field name and
     * record index under fixed keys.
     */
    private Bundle customArguments;

    /**
     * isReadonly is inherited and is read after the super constructor has run. The button's look
     * and its enabled state follow it, and the lower panel starts hidden until a file exists.
     */
    private void initView() {
        view = LayoutInflater.from(ctx).inflate(R.layout.layout_file_identifier_view, null, false);
        layoutFileIdentifier = view.findViewById(R.id.layoutFileIdentifier);
        btnUpload = view.findViewById(R.id.btnUpload);

        belowView= LayoutInflater.from(ctx).inflate(R.layout.layout_file_identifier_below_view, null, false);
        belowLayout = belowView.findViewById(R.id.belowLayout);
        ivType = belowView.findViewById(R.id.ivType);
        tvName = belowView.findViewById(R.id.tvName);
        tvSize = belowView.findViewById(R.id.tvSize);
        tvOpenLocal = belowView.findViewById(R.id.tvOpenLocal);

        belowLayout.setVisibility(View.GONE);
        if (isReadonly) {
            btnUpload.setBackgroundResource(R.drawable.selector_btn_gray);
            btnUpload.setClickable(false);
            btnUpload.setEnabled(false);
        } else {
            btnUpload.setBackgroundResource(R.drawable.selector_login_btn_bg);
            btnUpload.setClickable(true);
            btnUpload.setEnabled(true);
        }
        // Attached in both states; the listener returns early when the field is readonly.
        btnUpload.setOnClickListener(onClickListener);
    }

    /**
     * 显示选择文件的底部菜单
     */
    private void showFileDialog() {
        // Six items: camera, album, all files, QQ files, WeChat files and cancel. Camera and album
        // open only from the superPermission callback, after the permissions have been checked.
        // ctx must be a BaseActivity for these casts.
        PopMenuDialog popMenuDialog = new PopMenuDialog(ctx);
        popMenuDialog.setTitle("选择文件");
        popMenuDialog.addItemAction(new PopItemAction("拍照", new PopItemAction.OnClickListener() {
            @Override
            public void onClick() {
                ((BaseActivity)ctx).checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        openPhotograph();
                    }
                }, R.string.ask_again, PermissionStrUtils.rWCPermission());

            }
        })).addItemAction(new PopItemAction("相册", new PopItemAction.OnClickListener() {
            @Override
            public void onClick() {
                ((BaseActivity)ctx).checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        openAlbum();
                    }
                }, R.string.ask_again, PermissionStrUtils.albumPermission());
            }
        })).addItemAction(new PopItemAction("所有文件", new PopItemAction.OnClickListener() {
            @Override public void onClick() {
                filePicker(TYPE_ALL_FILES);
            }
        })).addItemAction(new PopItemAction("QQ文件", new PopItemAction.OnClickListener() {
            @Override public void onClick() {
                filePicker(TYPE_QQ_FILES);
            }
        })).addItemAction(new PopItemAction("微信文件", new PopItemAction.OnClickListener() {
            @Override public void onClick() {
                filePicker(TYPE_WECHAT_FILES);
            }
        })).addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel));
        popMenuDialog.show();
    }

    /**
     * Starts the camera for one compressed image. When a fragment exists, it is the host that
     * launches the request; otherwise the activity is.
     */
    private void openPhotograph() {
        if(fragment!=null){
            PictureSelector.create(fragment)
                    .openCamera(PictureMimeType.ofImage())
                    .setCustomArguments(customArguments)
                    .compress(true)
                    .forResult(PictureConfig.REQUEST_CAMERA);
        }else {
            PictureSelector.create(ctx)
                    .openCamera(PictureMimeType.ofImage())
                    .setCustomArguments(customArguments)
                    .compress(true)
                    .forResult(PictureConfig.REQUEST_CAMERA);
        }
    }

    /**
     * Gallery in MULTIPLE mode but capped at maxSelectNum(1), so at most one image comes back,
     * which matches setCode reading only index 0. Only the activity branch adds synOrAsy(false).
     */
    private void openAlbum() {
        if(fragment!=null){
            PictureSelector.create(fragment)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .selectionMode(PictureConfig.MULTIPLE)
                    .compress(true)
                    .isCamera(true)
                    .isOriginalImageControl(true)
                    .enableCrop(false)
                    .freeStyleCropEnabled(false)
                    .maxSelectNum(1)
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
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                    .selectionMode(PictureConfig.MULTIPLE)
                    .compress(true)
                    .isCamera(true)
                    .isOriginalImageControl(true)
                    .enableCrop(false)
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .minimumCompressSize(50)
                    .freeStyleCropEnabled(false)
                    .maxSelectNum(1)
                    .scaleEnabled(true)
                    .rotateEnabled(true)
                    .hideBottomControls(false)
                    .isDragFrame(true)
                    .synOrAsy(false)
                    .setCustomArguments(customArguments)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * @param type QQ文件；微信文件；所有文件
     */
    private void filePicker(String type) {
        // Allows one file at most and shows the given message when more are picked; the boxStyle
        // and sortordBy values are passed as they stand.
        ZFileConfiguration configuration =new ZFileConfiguration.Build()
                .boxStyle(1)
                .sortordBy(4096)//排序方式
                .maxLength(1)
                .maxLengthStr("您最多可以选取1个文件")
                .build();
        // 所有文件时不限定打开路径
        if (!TextUtils.isEmpty(type)) configuration.setFilePath(type);
        // The fragment, when present, is the start host; otherwise the activity is.
        ZFileManageHelp.getInstance()
                .setConfiguration(configuration)
                .setCustomArguments(customArguments)
                .start(fragment != null ? fragment : ctx);// 上下文
    }

    @Override
    public void setCode(Object cod) {
        // Before the new file is checked, the fields filled by the previous recognition are
        // cleared, and picId and filePath are reset. An early return (empty path or wrong
        // extension) therefore skips both uploadFile and super.setCode.
        isModified = true;
        deleteFile();
        this.picId = "";
        filePath = "";
        // Assumes cod is always an UploadFileSelectEntity; the picture branch reads only its first
        // LocalMedia.
        UploadFileSelectEntity fileSelectEntity = (UploadFileSelectEntity) cod;
        if (fileSelectEntity.getFileType() == FileType.Picture) {
            LocalMedia localMedia = fileSelectEntity.getLstPictures().get(0);
            // The real path is preferred; CommonTools.getValidPath is the fallback when it is
            // empty.
            String str = localMedia.getRealPath();
            if(StringUtils.isEmpty(str)) str = CommonTools.getValidPath(localMedia);
            if(StringUtils.isEmpty(str)) {
                Toast.makeText(ctx, "文件路径为空", Toast.LENGTH_LONG).show();
                return;
            }
            File judgeFile = new File(str);
            // When the path is not an existing regular file, filePath stays empty, and uploadFile
            // then shows "文件地址获取失败".
            if (judgeFile.isFile()) {
                String face_format = FileUtils.getFileExtension(judgeFile.getName());
                if (!FileTools.isSupportFile(supportFormat, face_format)) {
                    ((BaseActivity)ctx).showSnackbarShort("只支持识别后缀为 " + supportFormat + "的文件");
                    return;
                }
                filePath = str;
            }
        } else {
            List<ZFileBean> filePathList = fileSelectEntity.getFileBeanList();
            // A null or empty list also leaves filePath empty, which leads to the same message in
            // uploadFile.
            if(filePathList!=null&&filePathList.size()>0)
            {
                ZFileBean file=filePathList.get(0);
                if (!FileTools.isSupportFile(supportFormat, FileUtils.getFileExtension(file.getFilePath()))) {
                    filePath = "";
                    ((BaseActivity)ctx).showSnackbarShort("只支持识别后缀为 " + supportFormat + "的文件");
                    return;
                }
                filePath =file.getFilePath();
            }
        }
        // The upload is asynchronous, so super.setCode runs at once while picId is still empty.
        // getCode4Save then yields the id of the last existing file, or an empty string; picId is
        // filled only later, in applyRecognitionResult.
        uploadFile(filePath);
        super.setCode(getCode4Save());// 为了更新this.codeValue值
    }

    /**
     * Sends the file together with the maker's tid, fid and step, the fixed "0" and this field's
     * name. On success, the response content is passed to identify. On failure, the error message
     * (or "上传失败") is shown and the dialog is closed.
     */
    private void uploadFile(final String fileUrl) {
        if (StringUtils.isEmpty(fileUrl)) {
            ((BaseActivity)ctx).showSnackbarShort("文件地址获取失败");
            return;
        }
        showProgressDialog();
        BaseHttpRequestUtil.uploadTableFile(fieldMaker.getTid(), "0", fieldEnName, fieldMaker.getFid(), fieldMaker.getStep(), fileUrl, "", new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object obj) {
                ResEnv<String> resEnv = (ResEnv<String>) obj;
                identify(resEnv);
            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String errorMsg) {
                ((BaseActivity)ctx).showSnackbarShort(StringUtils.isEmpty(errorMsg) ? "上传失败" : errorMsg);
                dismissDialog();
            }

        }, new BaseHttpRequestUtil.UploadingCallback() {
            @Override
            public void onUploading(long totalSize, long cacheSize, boolean isUploading) {
                if (progressDialog != null && isUploading) {
                    // Progress reaches the dialog only while isUploading is true and the dialog
                    // still exists.
                    int percentage = calculatePercentage(totalSize, cacheSize);
                    progressDialog.setProgressBar(percentage);
                }
            }
        }, null);
    }

    /**
     * Turns the longs into floats and returns a whole percent capped at 100. For example, 512 of
     * 2048 gives 25. A zero on either side returns 0 instead of dividing by zero.
     */
    private int calculatePercentage(float originalSize, float processedSize) { // 计算百分比
        if (originalSize == 0 || processedSize == 0) {
            return 0;
        } else {
            double percentage = (processedSize / originalSize) * 100;
            if (percentage >= 100) return 100;
            return (int) percentage;
        }
    }

    /**
     * Creates a new dialog for every upload, which replaces any earlier reference, on a 0–100
     * scale that matches calculatePercentage.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressIdentifierDialog(ctx);
        progressDialog.setMaxProgress(100);
        progressDialog.show("识别图片上传中");
    }

    /**
     * Setting the field to null stops later progress callbacks from touching a closed dialog.
     */
    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    /**
     * Sends the upload's content string for recognition; the subscription is disposed on the
     * activity's ON_DESTROY. The content map's "code" decides the branch: "1" shows "msg" and
     * stops, and anything else, including a missing code or msg, goes on to
     * applyRecognitionResult.
     */
    public void identify(final ResEnv<String> resEnv) {// 识别文件
        if (progressDialog != null) {
            progressDialog.showLayoutLoading("上传成功，正在识别...");
        }
        BaseHttpRequsetUtisV3.ticketRecognition(resEnv.getContent())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((BaseActivity) ctx), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<Map>>() {
                    @Override
                    public void onNext(ResEnv<Map> mapResEnv) {
                        Map bean = mapResEnv.getContent();
                        if (bean != null && bean.containsKey("code") && bean.containsKey("msg")) {
                            String codeResult = bean.get("code").toString();
                            String msg = bean.get("msg").toString();
                            // Only the exact string "1" is treated as a failure here.
                            if (!StringUtils.isEmpty(codeResult) && codeResult.equals("1")) {
                                ((BaseActivity)ctx).showSnackbarShort(StringUtils.isEmpty(msg) ? "失败失败" : msg);
                                return;
                            }
                        }
                        applyRecognitionResult(mapResEnv, resEnv.getContent());
                    }

                    @Override
                    protected boolean handleError(AppException pEx) {
                        String errMsg = pEx.getMsg();
                        ((BaseActivity)ctx).showSnackbarShort(StringUtils.isEmpty(errMsg) ? "识别失败" : errMsg);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the progress dialog after a successful result or the failure
                        // message.
                        dismissDialog();
                    }
                });
    }

    /**
     * Content string returned by the upload. getCode4Save emits it, and the preview builds a
     * download URL from it.
     */
    private String picId;

    /**
     * Does nothing when the content has no "data" map, so picId stays empty in that case. fieldMap
     * holds comma-separated "targetField=dataKey" pairs. For example, "f_no=number,f_amt=amount"
     * with data {number: "A12"} sets f_no to "A12" and skips f_amt. Pairs that do not split into
     * exactly two parts, or that have an empty side, are ignored.
     */
    private void applyRecognitionResult(ResEnv<Map> mapResEnv, String fullPath) {
        Map bean = mapResEnv.getContent();
        Map data = null;
        if (bean != null && bean.containsKey("data")) {
            data = (Map) bean.get("data");
        }
        if (data == null) return;
        // After this, the panel click opens the local file, and picId becomes the saved code.
        isLocal = true;
        picId = fullPath;// 用于获取图片地址
        // Name and size come from the locally selected file, not from the server.
        File file = new File(filePath);
        long size = file.length();
        setBelowViewValue(file.getName() +"", size);


        if (mapClassValue != null && mapClassValue.containsKey("fieldMap") && !TextUtils.isEmpty(mapClassValue.get("fieldMap"))) {
            String fieldMapStr = mapClassValue.get("fieldMap");
            String[] arryMap = fieldMapStr.split(",");
            for (String strMap : arryMap) {
                String[] arryItem = strMap.split("=");
                if (arryItem.length == 2) {
                    String key = arryItem[1];
                    String fieldID = arryItem[0];
                    if (StringUtils.isEmpty(fieldID)) continue;
                    if (StringUtils.isEmpty(key)) continue;
                    if (data != null && data.containsKey(key)) {
                        String value = "";
                        // A key present with a null value throws inside the try; the exception is
                        // caught and the target field gets "".
                        try {
                            value = data.get(key).toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        fieldMaker.setValue(fieldID, value);
                        // Writes both value and code for each target field, so what is shown and
                        // what is saved agree.
                        fieldMaker.setCode(fieldID, value);// codeValue中也要改值，不然最后获取不到
                    }
                }
            }
        }
    }

    /**
     * Uses the same fieldMap parsing as applyRecognitionResult and blanks every valid target
     * field, value and code, whether or not it was filled before. It touches only fieldMaker,
     * nothing on disk or server.
     */
    private void deleteFile() {
        if (mapClassValue != null && mapClassValue.containsKey("fieldMap") && !TextUtils.isEmpty(mapClassValue.get("fieldMap"))) {
            String fieldMapStr = mapClassValue.get("fieldMap");
            String[] arryMap = fieldMapStr.split(",");
            for (String strMap : arryMap) {
                String[] arryItem = strMap.split("=");
                if (arryItem.length == 2) {
                    String key = arryItem[1];
                    String fieldID = arryItem[0];
                    if (StringUtils.isEmpty(fieldID)) continue;
                    if (StringUtils.isEmpty(key)) continue;
                    fieldMaker.setValue(fieldID, "");
                    fieldMaker.setCode(fieldID, "");// codeValue中也要改值，不然最后获取不到
                }
            }
        }
    }

    @Override
    public View show() {
        return view;
    }

    @Override
    public View showBelow() {
        return belowView;
    }

    /**
     * Returns the same string as the saved code.
     */
    @Override public String getValue() {
        return getCode4Save();
    }

    /**
     * Uses the raw "value" parameter directly when it is a List; otherwise the inherited value
     * string is parsed as a JSON array, and a parse error leaves an empty list. Empty items are
     * skipped, so '["a","","b"]' yields two entries, and "b" becomes uploadFileEntity.
     */
    private void initDate() {
        if (!TextUtils.isEmpty(value)) {
            lstFiles = new ArrayList<>();
            List<String> valueList = null;
            if(fieldParams.get("value") instanceof List){
                valueList = (List<String>)fieldParams.get("value");
            } else {
                try {
                    valueList = JSON.parseArray(value, String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (valueList == null) valueList = new ArrayList<>();
            for (String item : valueList) {
                if (!TextUtils.isEmpty(item)) {
                    UploadFileEntity fileEntity = new UploadFileEntity(item);
                    lstFiles.add(fileEntity);
                }
            }
        }

        if (lstFiles != null && lstFiles.size() > 0) {
            uploadFileEntity = lstFiles.get(lstFiles.size() - 1);
            if(uploadFileEntity!=null){
                // Marks the panel as showing a server file, so the click handler takes the remote
                // branch.
                isLocal = false;
                setBelowViewValue(uploadFileEntity.getFileName() + "", uploadFileEntity.getFileSize());
            }
        }
        belowLayout.setOnClickListener(onFileClickListener);
    }

    /**
     * Hides the panel whatever name and size it is given.
     */
    private void setBelowViewValue(String fileName, long size) {
        belowLayout.setVisibility(View.GONE);
    }
    /**
     * Branches on isLocal. The local branch needs filePath, and shows pictures from the download
     * URL built from picId or previews other files from the local path. The remote branch needs
     * uploadFileEntity.
     */
    private View.OnClickListener onFileClickListener=new View.OnClickListener() {
        @Override public void onClick(View v) {
            if(isLocal){
                if(StringUtils.isEmpty(filePath))return;
                File mFile=new File(filePath);
                if (CommonTools.isPicture(mFile.getName())) {//  图片
                    ArrayList<String> imgURLs = new ArrayList<String>();
                    imgURLs.add(BaseHttpRequestUtil.makeDownTableFileUrl(picId));
                    Intent intent = new Intent(ctx, ImagesViewPagerActivity.class);
                    intent.putStringArrayListExtra("imgURLs", imgURLs);
                    intent.putExtra("indexClicked", 0);
                    ctx.startActivity(intent);
                } else {// 文件
                    CommonTools.startFilePreviewActivity(view.getContext(), mFile.getName(), filePath, null);
                }

            }else {
                if(uploadFileEntity==null)return;
                if (CommonTools.isPicture(uploadFileEntity.getFileName())) {//  图片
                    ArrayList<String> imgURLs = new ArrayList<String>();
                    // The viewer opens only when the server entry has a non-empty URL.
                    if(!StringUtils.isEmpty(uploadFileEntity.getUrlPath()))  imgURLs.add(uploadFileEntity.getUrlPath());
                    if (imgURLs.size() > 0) {// 有图片地址才进行跳转
                        Intent intent = new Intent(ctx, ImagesViewPagerActivity.class);
                        intent.putStringArrayListExtra("imgURLs", imgURLs);
                        intent.putExtra("indexClicked", 0);
                        ctx.startActivity(intent);
                    }
                } else {// 文件
                    // A non-empty open URL is decoded and shown as a web page; otherwise the
                    // preview gets both the local path and the URL.
                    if(!TextUtils.isEmpty(uploadFileEntity.getOpenUrl())){
                        ((BaseActivity)ctx).openWebPage(URLDecoder.decode(uploadFileEntity.getOpenUrl()));
                    } else CommonTools.startFilePreviewActivity(view.getContext(), uploadFileEntity.getFileName(), uploadFileEntity.getLocalPath(), uploadFileEntity.getUrlPath());

                }
            }
        }
    };

    /**
     * Reads the text after the last dot and compares it without case; pictures are checked first,
     * through CommonTools.isPicture. For example, "report.DOCX" gives the doc icon, while
     * "README", which has no dot, gives the generic icon.
     */
    private int getFileTypeIcon(String fileName) {
        int iconId = R.mipmap.icon_file_other;
        if (TextUtils.isEmpty(fileName)) return iconId;
        if (fileName.lastIndexOf(".") < 0) return iconId;
        String str = fileName.substring(fileName.lastIndexOf(".") + 1);
        if (CommonTools.isPicture(fileName)) {//  图片
            iconId = R.mipmap.ico_attach_picture;
        } else if (str.equalsIgnoreCase("doc") || str.equalsIgnoreCase("docx")) {// word
            iconId = R.mipmap.icon_file_doc;
        } else if (str.equalsIgnoreCase("ppt") || str.equalsIgnoreCase("pptx")) {// ppt
            iconId = R.mipmap.icon_file_ppt;
        } else if (str.equalsIgnoreCase("pdf")) {// pdf
            iconId = R.mipmap.icon_file_pdf;
        } else if (str.equalsIgnoreCase("xls") || str.equalsIgnoreCase("xlsx")) {// xls
            iconId = R.mipmap.icon_file_xls;
        }
        return iconId;
    }

    /**
     * Picks the unit by the 1024, 1048576 and 1073741824 thresholds and keeps one decimal. For
     * example, 500 gives "500.0B", and 2621440 gives "2.5MB".
     */
    private String formetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.0");
        String fileSizeString;
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = "" + df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = "" + df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = "" + df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    @Override
    public String getCode4Save() {
        StringBuffer buffer = new StringBuffer();
        if (!StringUtils.isEmpty(picId)) {
            buffer.append(picId);
            buffer.append(",");
        }
        if(StringUtils.isEmpty(picId) && lstFiles!=null && lstFiles.size()>0){
            buffer.append(lstFiles.get(lstFiles.size()-1).getId());
            buffer.append(",");
        }
        if (buffer.length() > 0) buffer.setLength(buffer.length() - 1);
        return buffer.toString();
    }

    /**
     * Starts false; initDate also sets false for a server file, and applyRecognitionResult sets
     * true after a successful recognition.
     */
    private boolean isLocal=false;
}
