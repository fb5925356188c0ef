/*
 * Binds a list of UploadFileEntity attachments to file rows, deciding for each row which of the
 * edit, open, open-local, preview, download and delete actions appear, and handles taps on them.
 * convert picks the visible buttons from the adapter's flags (read-only content, delete
 * permission, referenced-upload mode), the FieldMaker's new-record flag and whether a local copy
 * exists. onItemChildClick then routes each tap to a download, a viewer activity, a web page or a
 * server delete. Downloads and deletes report back through callbacks that change the entity or the
 * shared data list and call notifyDataSetChanged, so convert runs again and the row shows the new
 * state. Removals are also passed to an optional OnListUpdateListener, and setRefUploadFileParams
 * and setDataType must be called before taps arrive because the delete handler reads their values.
 */
package com.sp.baselibrary.field.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.activity.FilePreviewActivity;
import com.sp.baselibrary.activity.VideoActivity;
import com.sp.baselibrary.adapter.BaseBaseQuickAdapter;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UploadFileEntity;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.AppFileMgr;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FileTools;
import com.sp.baselibrary.tools.FileUtils;
import com.sp.baselibrary.tools.AlmeTixTools;
import com.sp.baselibrary.tools.PermissionStrUtils;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.List;

/**
 * The adapter registers itself as its own child-click listener in both constructors, so every view
 * id bound with addOnClickListener in convert ends up in onItemChildClick.
 */
public class FileAdapter extends BaseBaseQuickAdapter<UploadFileEntity,BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    private final FieldMaker fieldMaker;
    /**
     * Defaults to true, so an adapter built with the short constructor hides edit and online open,
     * and shows delete only in convert's new-record and no-id branches.
     */
    private boolean isFileContentReadonly = true;
    /**
     * When true, convert takes its early-return layout and a tvDelete tap calls delRefUploadFile
     * with tid, rid and enfield; it is set only through setRefUploadFileParams.
     */
    private boolean isRefUploadFile = false;
    private String tid;
    private String rid;
    private String enfield;
    private OnListUpdateListener onListUpdateListener;
    /**
     * Lets any server-side file be deleted when content is editable; when false, deletion depends
     * on the entity's own getIsDetetable value being "1".
     */
    private boolean isfileDeleteEnable;
    /**
     * Passed unchanged to deleteTableFile on both confirm-dialog delete paths; null when the short
     * constructor is used.
     */
    private String fieldType;
    /**
     * Keeps the field defaults: read-only content, deletion not enabled and no field type.
     */
    public FileAdapter(Activity acty, List data, FieldMaker fieldMaker) {
        super(R.layout.item_file, data);
        this.acty = acty;
        this.fieldMaker = fieldMaker;
        setOnItemChildClickListener(this);
    }

    /**
     * Sets the permissions that convert and the delete handler read; no setter changes them, so
     * they hold for the adapter's lifetime.
     */
    public FileAdapter(Activity acty, List data, FieldMaker fieldMaker, boolean isFileContentReadonly,boolean isfileDeleteEnable,String fieldType){
        super(R.layout.item_file, data);
        this.acty = acty;
        this.fieldMaker = fieldMaker;
        this.isFileContentReadonly = isFileContentReadonly;
        this.isfileDeleteEnable = isfileDeleteEnable;
        this.fieldType = fieldType;
        setOnItemChildClickListener(this);
    }
    /**
     * Sets visibility in layers, and later steps override earlier ones: the record-state branch,
     * then the local-file check, then enabling or disabling by upload state, then tvOpenLocal, and
     * finally isHideDownloads.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {

            // The cast relies on the list holding only UploadFileEntity objects; any other type
            // throws ClassCastException here.
            UploadFileEntity uploadFileEntity = (UploadFileEntity) o;
            final BaseViewHolder helper = baseViewHolder;
            helper.setImageResource(R.id.ivType, getFileTypeIcon(uploadFileEntity.getFileName()));
            helper.setText(R.id.tvName, uploadFileEntity.getFileName());
            helper.setText(R.id.tvSize, formetFileSize(uploadFileEntity.getFileSize()));
            // Referenced-upload rows get a fixed layout: preview and delete visible; download,
            // online open and edit hidden; and the local-open row shown only when the local path
            // names an existing file. The return skips every later step, including isHideDownloads
            // and the enable logic for uploads.
            if(isRefUploadFile){
                helper.setProgress(R.id.progressBar, (int) uploadFileEntity.getProgress());
                    helper.setGone(R.id.tvDownload, false);
                    helper.setGone(R.id.tvOpen, false);
                    helper.setGone(R.id.tvEdit, false);
                    helper.setGone(R.id.tvPreview,true);
                    helper.setGone(R.id.tvDelete,true);
                if(!TextUtils.isEmpty(uploadFileEntity.getLocalPath())&&FileUtils.isExsit(uploadFileEntity.getLocalPath())){
                    helper.setGone(R.id.tvOpenLocal,true);
                    helper.setGone(R.id.llOpen,true);
                }else{
                    helper.setGone(R.id.tvOpenLocal,false);
                    helper.setGone(R.id.llOpen,false);
                }
                helper.addOnClickListener(R.id.tvDelete);
                helper.addOnClickListener(R.id.tvOpen);
                helper.addOnClickListener(R.id.tvOpenLocal);
                helper.addOnClickListener(R.id.tvPreview);
                helper.addOnClickListener(R.id.tvDownload);
                helper.addOnClickListener(R.id.ivReDownload);
                helper.addOnClickListener(R.id.tvEdit);
                return;
            }
            //editurl不为空，且文件内容可编辑
        if(!TextUtils.isEmpty(uploadFileEntity.getEditUrl())&&!isFileContentReadonly){
                helper.setGone(R.id.tvEdit, true);
            }else{
            helper.setGone(R.id.tvEdit,false);
            }
            // A new record has nothing on the server yet, so delete is offered while preview,
            // download and online open stay hidden.
            if (this.fieldMaker.isNewRecord) {
                //新纪录
                helper.setGone(R.id.tvDelete, true);
                helper.setGone(R.id.tvPreview, false);
                helper.setGone(R.id.tvDownload, false);
                helper.setGone(R.id.tvOpen, false);
                if(AppFileMgr.checkFileExists(uploadFileEntity.getLocalPath())){
                    helper.setGone(R.id.llOpen, true);
                }else{
                    helper.setGone(R.id.llOpen, true);
                }
            } else {
                //不是新纪录
                if (TextUtils.isEmpty(uploadFileEntity.getId())) {
                    helper.setGone(R.id.tvDelete, true);
                    helper.setGone(R.id.tvPreview, false);
                    helper.setGone(R.id.tvDownload, false);
                    helper.setGone(R.id.tvOpen, false);
                } else {
                    // Preview is first decided by openUrl, but the local-file check below
                    // overrides it for every existing record.
                    if(!TextUtils.isEmpty(uploadFileEntity.getOpenUrl())){
                        helper.setGone(R.id.tvPreview, true);
                    }else{
                        helper.setGone(R.id.tvPreview,false);
                    }

                    // Online open needs the login's almetix flag to be "1" and editable file
                    // content.
                    if("1".equals(RuntimeParams.getLoginInfoEntity().getAlmetix()) && !isFileContentReadonly) {
                        helper.setGone(R.id.tvOpen, true);
                    }
                    // Delete needs editable content plus either adapter-wide delete permission or
                    // the entity's own flag equal to "1"; for example, read-only content hides
                    // delete even when isfileDeleteEnable is true.
                    if (!isFileContentReadonly && isfileDeleteEnable) {
                        helper.setGone(R.id.tvDelete, true);
                    }else if(!(isFileContentReadonly) &&(!isfileDeleteEnable) && (!TextUtils.isEmpty(uploadFileEntity.getIsDetetable())) && uploadFileEntity.getIsDetetable().equals("1")){
                        helper.setGone(R.id.tvDelete, true);
                    } else {
                        helper.setGone(R.id.tvDelete, false);
                    }
                    // This choice is overridden below as well: when no local file exists, download
                    // is shown regardless of urlPath, and the tap handler answers an empty urlPath
                    // with a toast.
                    if (isDownloadable(uploadFileEntity)) {
                        helper.setGone(R.id.tvDownload, true);
                    } else {
                        helper.setGone(R.id.tvDownload, false);
                    }
                }

                    // For existing records a local copy wins: the open row appears and preview and
                    // download hide. Without one, download is shown and preview depends only on
                    // isSupportPreview, so report.pdf shows preview and archive.zip does not.
                    if(AppFileMgr.checkFileExists(uploadFileEntity.getLocalPath())){
                        helper.setGone(R.id.llOpen, true);
                        helper.setGone(R.id.tvPreview, false);
                        helper.setGone(R.id.tvDownload, false);
                    }else {
                        helper.setGone(R.id.tvDownload, true);
                        helper.setGone(R.id.llOpen, false);
                        if(isSupportPreview(uploadFileEntity.getFileName())) {
                            helper.setGone(R.id.tvPreview, true);
                        }else {
                            helper.setGone(R.id.tvPreview, false);
                        }
                    }

            }
            // While a transfer runs, the progress bar tracks getProgress and the buttons for the
            // current state are disabled, so they cannot be tapped mid-transfer. The else branch
            // re-enables the same buttons once the entity stops uploading.
            if (uploadFileEntity.isUploading()) {
                helper.setProgress(R.id.progressBar, (int) uploadFileEntity.getProgress());
                if(AppFileMgr.checkFileExists(uploadFileEntity.getLocalPath())){
                    helper.getView(R.id.tvOpen).setEnabled(false);
                    helper.getView(R.id.ivReDownload).setEnabled(false);
                }else{
                    helper.getView(R.id.tvDownload).setEnabled(false);
                }

            } else {
                helper.setProgress(R.id.progressBar, (int) uploadFileEntity.getProgress());

                if(AppFileMgr.checkFileExists(uploadFileEntity.getLocalPath())){
                    helper.getView(R.id.tvOpen).setEnabled(true);
                    helper.getView(R.id.ivReDownload).setEnabled(true);
                }else{
                    helper.getView(R.id.tvDownload).setEnabled(true);
                }

            }
            // Every child id is registered on each bind regardless of visibility; onItemChildClick
            // dispatches on the view id.
            helper.addOnClickListener(R.id.tvDelete);
            helper.addOnClickListener(R.id.tvOpen);
            helper.addOnClickListener(R.id.tvOpenLocal);
            helper.addOnClickListener(R.id.tvPreview);
            helper.addOnClickListener(R.id.tvDownload);
            helper.addOnClickListener(R.id.ivReDownload);
            helper.addOnClickListener(R.id.tvEdit);

            // setVisible hides with INVISIBLE rather than GONE, so tvOpenLocal keeps its space in
            // the row.
            if(!TextUtils.isEmpty(uploadFileEntity.getLocalPath())&&FileUtils.isExsit(uploadFileEntity.getLocalPath())){
           helper.setVisible(R.id.tvOpenLocal,true);
            }else{
              helper.setVisible(R.id.tvOpenLocal,false);
            }

            // Checked last so it overrides every earlier download decision for this row.
            if(uploadFileEntity.isHideDownloads()){
                helper.setGone(R.id.tvDownload,false);
            }
        }

    /**
     * Call this before rows are bound or deletes are tapped: convert reads the flag, and tid, rid
     * and enfield go to delRefUploadFile in the tvDelete handler.
     */
    public void setRefUploadFileParams(boolean isRefUploadFile,String tid,String rid,String enfield) {
        this.isRefUploadFile = isRefUploadFile;
        this.tid = tid;
        this.rid = rid;
        this.enfield = enfield;
    }

    /**
     * A non-empty urlPath is the only requirement; the server is not asked.
     */
    private boolean isDownloadable(UploadFileEntity uploadFileEntity) {
        return  !TextUtils.isEmpty(uploadFileEntity.getUrlPath());
    }

    /**
     * The transfer starts only after the read/write permission check passes. The same
     * getSavePath(fieldMaker) value is the download target and, on success, the entity's
     * localPath, which convert's file-existence checks read. The tap handler passes isOpen as
     * false; with true, the success callback goes on to preview.
     */
    public void download(final UploadFileEntity entity, final boolean isOpen) {
        ((BaseActivity) acty).checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                BaseHttpRequestUtil.downFile(new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        entity.setProgress(100);
                        entity.setUploading(false);
                        entity.setLocalExist(true);
                        entity.setLocalPath(entity.getSavePath(fieldMaker));
                        // Redraws the whole list so convert now sees the local file and switches
                        // the row to its open layout.
                        notifyDataSetChanged();
                        if(isOpen){
                            preview(entity);
                        }
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        showToastLong(msg);
                    }
                }, new BaseHttpRequestUtil.UploadingCallback() {
                    @Override
                    public void onUploading(long total, long current, boolean isUploading) {
                        entity.setUploading(true);
                        // Percent complete by integer division: 512 of 2048 bytes gives 25. A
                        // value that rounds down to 0 leaves the stored progress unchanged.
                        long progress = (current * 100) / total;

                        if (progress > 0) {
                            entity.setProgress(progress);
                        }
                        // Called on every progress event, so the whole list rebinds as often as
                        // the callback fires.
                        notifyDataSetChanged();
                    }
                }, entity.getUrlPath(), entity.getSavePath(fieldMaker),true,acty);
            }
        }, R.string.ask_again, PermissionStrUtils.rWPermission());
    }

    /**
     * The extension is the text after the last dot, compared case-insensitively. "Report.DOCX"
     * gets the doc icon, while "a.tar.gz" is judged by gz and gets the generic icon, as does a
     * name with no dot or one ending in a dot.
     */
    private int getFileTypeIcon(String fileName) {
        int iconId = R.mipmap.icon_file_other;
        if (!TextUtils.isEmpty(fileName) && fileName.lastIndexOf(".") >= 0) {
            String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
            if(ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")){
                iconId = R.mipmap.icon_file_doc;
            }else if(ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")){
                iconId = R.mipmap.icon_file_ppt;
            }else if(ext.equalsIgnoreCase("pdf")){
                iconId = R.mipmap.icon_file_pdf;
            }else if(ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")){
                iconId= R.mipmap.icon_file_xls;
            }else if(isMusic(fileName)){
                iconId= R.mipmap.icon_file_music;
            }else if(isVideo(fileName)){
                iconId = R.mipmap.icon_file_video;
            }
        }

        return iconId;
    }


    /**
     * Uses the same last-dot extension rule as getFileTypeIcon; the preview tap also reads it to
     * choose VideoActivity.
     */
    private boolean isMusic(String fileName) {
        if (!TextUtils.isEmpty(fileName) && fileName.lastIndexOf(".") >= 0) {
            String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
            if(ext.equalsIgnoreCase("mp3")
                    || ext.equalsIgnoreCase("wav")
                    || ext.equalsIgnoreCase("flac")
                    || ext.equalsIgnoreCase("ape")
                    || ext.equalsIgnoreCase("m4a")
                    || ext.equalsIgnoreCase("aac")
                    || ext.equalsIgnoreCase("ogg")
                    || ext.equalsIgnoreCase("wma")){
                return true;
            }
        }
        return false;
    }

    /**
     * Checks video extensions the same way; a match sends preview taps to VideoActivity with the
     * remote urlPath.
     */
    private boolean isVideo(String fileName) {
        if (!TextUtils.isEmpty(fileName) && fileName.lastIndexOf(".") >= 0) {
            String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
            if(ext.equalsIgnoreCase("mp4")
                    || ext.equalsIgnoreCase("avi")
                    || ext.equalsIgnoreCase("mov")
                    || ext.equalsIgnoreCase("mkv")
                    || ext.equalsIgnoreCase("wmv")
                    || ext.equalsIgnoreCase("rmvb")
                    || ext.equalsIgnoreCase("flv")
                    || ext.equalsIgnoreCase("webm")
                    || ext.equalsIgnoreCase("3gp")){
                return true;
            }
        }
        return false;
    }

    /**
     * Decides the preview button only for existing records with no local copy; it covers office,
     * text, ebook, audio and video extensions.
     */
    private boolean isSupportPreview(String fileName) {
        if (!TextUtils.isEmpty(fileName) && fileName.lastIndexOf(".") >= 0) {
            String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
            if(ext.equalsIgnoreCase("doc")
                    || ext.equalsIgnoreCase("docx")
                    || ext.equalsIgnoreCase("ppt")
                    || ext.equalsIgnoreCase("pptx")
                    || ext.equalsIgnoreCase("pdf")
                    || ext.equalsIgnoreCase("xls")
                    || ext.equalsIgnoreCase("xlsx")
                    || ext.equalsIgnoreCase("txt")
                    || ext.equalsIgnoreCase("rtf")
                    || ext.equalsIgnoreCase("xlsm")
                    || ext.equalsIgnoreCase("csv")
                    || ext.equalsIgnoreCase("epub")
                    || ext.equalsIgnoreCase("chm")
                    || ext.equalsIgnoreCase("mp3")
                    || ext.equalsIgnoreCase("ape")
                    || ext.equalsIgnoreCase("flac")
                    || ext.equalsIgnoreCase("mp4")
                    || ext.equalsIgnoreCase("m4a")
                    || ext.equalsIgnoreCase("aac")
                    || ext.equalsIgnoreCase("ogg")
                    || ext.equalsIgnoreCase("wma")
                    || ext.equalsIgnoreCase("mp4")
                    || ext.equalsIgnoreCase("avi")
                    || ext.equalsIgnoreCase("mov")
                    || ext.equalsIgnoreCase("mkv")
                    || ext.equalsIgnoreCase("wmv")
                    || ext.equalsIgnoreCase("rmvb")
                    || ext.equalsIgnoreCase("flv")
                    || ext.equalsIgnoreCase("webm")
                    || ext.equalsIgnoreCase("3gp")){
                return true;
            }
        }
        return false;
    }

    /**
     * Office extensions open through AlmeTixTools after a read/write permission check. Every
     * other extension is handed to the system through an intent on the save path. A name with no
     * dot is reported as an unknown file.
     */
    private void openFile(final UploadFileEntity entity) {
        String fileName = entity.getFileName();
        if (!TextUtils.isEmpty(fileName) && fileName.lastIndexOf(".") >= 0) {
            String ext = fileName.substring(fileName.lastIndexOf(".") + 1);
            if(ext.equalsIgnoreCase("doc")
                    || ext.equalsIgnoreCase("docx")
                    || ext.equalsIgnoreCase("ppt")
                    || ext.equalsIgnoreCase("pptx")
                    || ext.equalsIgnoreCase("xls")
                    || ext.equalsIgnoreCase("xlsx")){
                ((BaseActivity) acty).checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        new AlmeTixTools((BaseActivity) acty).openFile(entity.getFileName(), entity.getId() + "", false);
                    }
                }, R.string.ask_again, PermissionStrUtils.rWPermission());


            }else{
                // The non-office path opens the file at getSavePath(fieldMaker), the place
                // download writes to. A null intent from FileTools ends in a short toast instead
                // of a startActivity call.
                Intent intent = FileTools.openFile(entity.getSavePath(fieldMaker));
                if (intent != null) {
                    acty.startActivity(intent);
                } else {
                    showToastShort("打开文件失败");
                }
            }
        }else{
            showToastShort("未知文件");
        }
    }

    /**
     * Uses binary units with one decimal from the #.0 pattern: 500 gives 500.0B, 1536 gives 1.5KB
     * (1536/1024) and 5242880 gives 5.0MB. The limits 1048576 and 1073741824 are 1024 squared and
     * cubed.
     */
    private String formetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.0");
        String fileSizeString = "";
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Each branch acts on the entity at the tapped position and is chosen by view id. Delete tries
     * five paths in order: referenced upload, mail data, server file by id, server file by
     * urlPath, then local removal.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        int id = view.getId();
        // The entity is captured when the click happens, and the delete callbacks below remove
        // it once the server answers.
        final UploadFileEntity entity = (UploadFileEntity) mData.get(position);
        if (id == R.id.tvDelete) {
            if(isRefUploadFile){
                // Referenced uploads are deleted on the server at once, with no confirm dialog,
                // keyed by tid, rid, enfield and the entity id.
                BaseHttpRequestUtil.delRefUploadFile(tid, rid, enfield, entity.getId(), new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv resEnv = null;
                        String info = null;
                        // If resObj is not a ResEnv, the cast fails, resEnv stays null and control
                        // falls to the failure toast; a result of 1 is the only success.
                        try{
                            resEnv = (ResEnv) resObj;
                            info = resEnv.getInfo();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        if (resEnv != null && resEnv.getResult() == 1) {
                            // Removed by object rather than index, so the right item goes even if
                            // positions shifted while the request was pending.
                            mData.remove(entity);
                            notifyDataSetChanged();
                            if (onListUpdateListener != null) {
                                onListUpdateListener.onListUpdate(mData);
                            }
                        } else {
                            if (StringUtils.isEmpty(info)) info = "删除失败";
                            showToastShort(info);
                        }

                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        showToastShort(msg);
                    }
                }, acty);
                return;
            }
            // Mail data removes the row locally by position, with no server call or dialog.
            // dataType stays null unless setDataType was called, which skips this branch.
            if (dataType == DataType.Mail) {
                mData.remove(position);
                notifyDataSetChanged();
                if (onListUpdateListener != null) {
                    onListUpdateListener.onListUpdate(mData);
                }
                return;
            }

            // A server file with an id is deleted by id, with true as the second argument, after
            // confirmation. The list changes only in the success callback, so a failed request
            // leaves the row in place.
            if (!TextUtils.isEmpty(entity.getId())) {
                new AlertDialog.Builder(acty).setTitle("删除附件").setMessage("确认要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BaseHttpRequestUtil.deleteTableFile(entity.getId(), true,fieldType, new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object resObj) {
                                mData.remove(entity);
                                notifyDataSetChanged();
                                if (onListUpdateListener != null) {
                                    onListUpdateListener.onListUpdate(mData);
                                }
                            }
                        }, new BaseHttpRequestUtil.FailCallback() {
                            @Override
                            public void onFail(String msg) {
                                showToastShort(msg);
                            }
                        }, null);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            } else  if (!TextUtils.isEmpty(entity.getUrlPath())) {
                new AlertDialog.Builder(acty).setTitle("删除附件").setMessage("确认要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BaseHttpRequestUtil.deleteTableFile(entity.getUrlPath(), false,fieldType, new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object resObj) {
                                mData.remove(entity);
                                notifyDataSetChanged();
                                if (onListUpdateListener != null) {
                                    onListUpdateListener.onListUpdate(mData);
                                }
                            }
                        }, new BaseHttpRequestUtil.FailCallback() {
                            @Override
                            public void onFail(String msg) {
                                showToastShort(msg);
                            }
                        }, null);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            } else {
                // With neither an id nor a urlPath, nothing identifies the file on the server, so
                // it is dropped from the list locally without a dialog.
                mData.remove(position);
                notifyDataSetChanged();
                if (onListUpdateListener != null) {
                    onListUpdateListener.onListUpdate(mData);
                }
            }
        } else if (id == R.id.tvOpen) {
            openFile(entity);
        } else if (id == R.id.tvOpenLocal) {
            // Opens only an existing local file: audio and video go to VideoActivity, and anything
            // else goes to the preview screen with a null remote url.
            String localPath = entity.getLocalPath();
            if (TextUtils.isEmpty(localPath) || !FileUtils.isExsit(localPath)) {
                showToastLong("文件不存在，请下载后尝试");
            }else if(FileUtils.isVideoFile(localPath) || FileUtils.isAudioFile(localPath)){
             VideoActivity.startVideoActivity(acty, localPath, entity.getFileName());
            } else {
                CommonTools.startFilePreviewActivity(view.getContext(), entity.getFileName(), localPath, null);
            }
        }
        else if (id == R.id.tvDownload || id == R.id.ivReDownload) {
            // Both the download button and the re-download icon fetch without opening afterwards;
            // an empty urlPath gives a long toast instead.
            if (!TextUtils.isEmpty(entity.getUrlPath())) {
                    download(entity,false);
            } else {
                showToastLong("下载地址为空下载失败");
            }
        } else if (id == R.id.tvPreview) {
            String fileName = entity.getFileName();
            String openUrl = entity.getOpenUrl();

            // Video or music names stream from urlPath in VideoActivity. Other files prefer the
            // decoded openUrl as a web page, prefixed with "url:" for openWebPage, and otherwise
            // fall back to the preview screen with both the local path and the remote url.
            if(!StringUtils.isEmpty(fileName) && isVideo(fileName)||isMusic(fileName)) {
                VideoActivity.startVideoActivity(acty, entity.getUrlPath(), fileName);
            }else{
                    if (!TextUtils.isEmpty(openUrl)) {
                        ((BaseActivity) acty).openWebPage("url:" + URLDecoder.decode(openUrl));
                    } else {
                        CommonTools.startFilePreviewActivity(view.getContext(), entity.getFileName(), entity.getLocalPath(), entity.getUrlPath());
                    }
            }
        }
        else if (id == R.id.tvEdit) {
            // Edit opens the decoded editUrl as a web page; an empty editUrl gives a long toast
            // through ToastUtils rather than through the adapter's own toast helpers.
            if(!TextUtils.isEmpty(entity.getEditUrl())){
                ((BaseActivity) acty).openWebPage("url:"+URLDecoder.decode(entity.getEditUrl()));
            }else{
                ToastUtils.showLong("文件编辑链接为空，请联系管理员");
            }
        }
    }


    /**
     * Asks for the rWCPermission set, unlike the rWPermission used by download and openFile, then
     * opens FilePreviewActivity with the file name as title, urlPath as url and localPath as path.
     * It is reached only from download's success callback when isOpen is true.
     */
    private void preview(final UploadFileEntity entity) {
        ((BaseActivity) acty).checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                Intent intent = new Intent(acty, FilePreviewActivity.class);
                intent.putExtra("title", entity.getFileName());
                intent.putExtra("url", entity.getUrlPath());
                intent.putExtra("path", entity.getLocalPath());
                acty.startActivity(intent);
            }
        }, R.string.ask_again, PermissionStrUtils.rWCPermission());

    }


    /**
     * The listener receives the adapter's own mData list after each removal, not a copy.
     */
    public void setOnListUpdateListener(OnListUpdateListener onListUpdateListener) {
        this.onListUpdateListener = onListUpdateListener;
    }

    /**
     * Read only by the delete handler, to choose the local-only Mail path.
     */
    private DataType dataType;
    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    /**
     * Called after each removal on any delete path; download progress and success do not call it.
     */
    public interface OnListUpdateListener {
        void onListUpdate(List<UploadFileEntity> data);
    }
}
