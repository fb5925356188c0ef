/*
 * Lets the user pick invoice images or files up to a batch limit, uploads each one, then sends the
 * uploaded files one at a time to a recognition service and shows the state of every file in a
 * list. A caller opens it through start with identifiers and a limit. onActivityResult appends the
 * chosen files to the adapter and calls uploadFile for every row still waiting, and the start
 * button collects row indexes that identify then walks one request at a time. Each row carries an
 * upload state (0 waiting, 1 uploading, 2 uploaded, 3 failed) and a recognition state (1 in
 * progress, 2 recognized, 3 failed). Every state change goes through updateDate, setTvTips and
 * setBtnStyle, which keep the tip text and buttons in step. Finishing posts the recognized rows on
 * the RxBus; backing out discards them.
 */
package com.sp.baselibrary.activity.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.adapter.TicketRecognitionListFileAdapter;
import com.sp.baselibrary.customview.itemdecoration.SimpleDividerItemDecoration;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.AddTicketRecognitionFileList;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TicketRecognitionDetail;
import com.sp.baselibrary.entity.TicketRecognitionFile;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FileTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.sp.baselibrary.tools.GlideCacheEngine;
import com.sp.baselibrary.tools.GlideEngine;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zp.z_file.common.ZFileManageHelp;
import com.zp.z_file.content.ZFileBean;
import com.zp.z_file.content.ZFileConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发票批量识别列表
 */
public class TicketRecognitionListActivity extends BaseActivity {
    /**
     * 批量识别请求码
     */
    public static final int TICKET_RECOGNITION_RES_CODE = 17900801;

    /**
     * Holds every row shown; the methods here read file state and row positions through its
     * getters, and write updated rows back with setData at the same index.
     */
    TicketRecognitionListFileAdapter adapter;

    /**
     * tid key
     */
    private static final String TID_KEY = "tid_key";
    /**
     * rid key
     */
    private static final String RID_KEY = "rid_key";
    /**
     * fid key
     */
    private static final String FID_KEY = "fid_key";
    /**
     * step key
     */
    private static final String STEP_KEY = "step_key";
    /**
     * 批量识别数最大数量 key
     */
    private static final String BATCH_MAX_COUNT_KEY = "batch_max_count_key";
    /**
     * 发票识别所需的字段名称 key
     */
    private static final String TICKET_RECOGNITION_FIELD_ENNAME_KEY = "ticket_recognition_field_enname_key";

    RecyclerView rvList;

    Button btnStartIdentifying;

    LinearLayout btnLayout;

    Button btnOk;

    TextView tvTips;

    /**
     * Read from the intent in initData and passed as the first argument of each upload request.
     */
    String tid;

    String rid;

    /**
     * Read from the intent and sent with each upload request.
     */
    String fid;

    /**
     * Read from the intent and sent with each upload request.
     */
    String step;

    /**发票识别所需的字段名称 **/
    String fieldEnName;


    /**
     * 选择文件弹出菜单
     */
    PopMenuDialog popMenuDialog;


    /**
     * Opens the screen for a result under TICKET_RECOGNITION_RES_CODE; batchMaxCount replaces the
     * default of 9 once initData runs. Recognized files come back through the RxBus post in
     * completeInvoiceRecognition rather than through an intent result.
     */
    public static void start(Activity activity, String tid, String rid, String fid, String step, String ticketRecognitionfieldEnName, int batchMaxCount) {
        Intent intent = new Intent(activity, TicketRecognitionListActivity.class);
        intent.putExtra(TID_KEY, tid);
        intent.putExtra(RID_KEY, rid);
        intent.putExtra(FID_KEY, fid);
        intent.putExtra(STEP_KEY, step);
        intent.putExtra(BATCH_MAX_COUNT_KEY, batchMaxCount);
        intent.putExtra(TICKET_RECOGNITION_FIELD_ENNAME_KEY, ticketRecognitionfieldEnName);
        activity.startActivityForResult(intent, TICKET_RECOGNITION_RES_CODE);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ticket_recognition_list;
    }

    @Override
    protected void init() {
        btnStartIdentifying = (Button) findViewById(R.id.btnStartIdentifying);
        btnLayout = (LinearLayout) findViewById(R.id.btnLayout);
        btnOk = (Button) findViewById(R.id.btnOk);
        tvTips = (TextView) findViewById(R.id.tvTips);
        // Must run before setTvTips, which reads batchMaxCount, and before any upload, which needs
        // the identifiers from the intent.
        initData();
        setTitleText("批量识别");
        // The right header button opens the file source menu; setTvTips hides it again once the
        // list is full.
        ibRight.setImageResource(R.mipmap.home_more);
        ibRight.setVisibility(View.VISIBLE);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter starts empty, and its three callbacks route a row's retry, detail and delete
        // taps back into this screen.
        this.adapter = new TicketRecognitionListFileAdapter(this, new ArrayList<>(), new TicketRecognitionListFileAdapter.TicketRecognitionListFileAdapterClickListener() {
            @Override
            public void reUpload(int position, TicketRecognitionFile entity) {

                // A retry reuses uploadFile for the same position, so the row is reset to
                // uploading and gets a new file id on success.
                uploadFile(position, entity);

            }

            @Override
            public void toDetails(int position, TicketRecognitionFile entity) {
                // The invoice number is in the map that identify stores on a successful
                // recognition; without it the tap does nothing.
                Map<String, Object> data = entity.getData();
                if (data.containsKey("InvoiceNumber")) {
                    // 跳转到详情
                    String invoiceNumber = String.valueOf(data.get("InvoiceNumber"));
                    toTicketHolderDetails(invoiceNumber);

                }

            }

            @Override
            public void delete(int position, TicketRecognitionFile entity) {

                showDeleteDialog(position, entity);
            }
        });

        rvList.setAdapter(adapter);
        // The rows are only those picked locally, so paging is turned off.
        this.adapter.setEnableLoadMore(false);
        rvList.addItemDecoration(new SimpleDividerItemDecoration(acty, R.color.gray_divide_line, CommonTools.dip2px(acty, 3f), false));

        // Shows the remaining slots and, through setBtnStyle, hides the bottom buttons while the
        // list is empty.
        setTvTips();


        btnStartIdentifying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<TicketRecognitionFile> allTicketRecognitionFileList = adapter.getAllTicketRecognitionFileList();
                if (allTicketRecognitionFileList.size() < 1) {
                    ToastUtils.showLong("请先选择要识别的文件");
                    return;
                }
                // While any upload is still running, some rows have no file id yet, so recognition
                // is refused instead of skipping them.
                boolean haveFileUpdate = adapter.isHaveFileUpdate();
                if (haveFileUpdate) {
                    ToastUtils.showLong("有文件正在上传中，请等待文件上传完成后再进行文件识别");
                    return;
                }
                List<TicketRecognitionFile> unrecognizedList = adapter.getUnrecognizedList();
                if (unrecognizedList.size() < 1) {
                    // 没有需要识别的文件

                    ToastUtils.showLong("没有需要识别的文件");
                    return;
                }

                showLoadingDialog();
                // Collects adapter positions rather than rows, because identify and updateDate
                // address rows by index.
                List<Integer> listData = new ArrayList<>();

                // Skips recognized rows and rows with no file id (never uploaded or failed). For
                // rows [uploaded, recognized, upload failed, uploaded but recognition failed] the
                // list becomes [0, 3], so failed recognitions are retried.
                for (int i = 0; i < allTicketRecognitionFileList.size(); i++) {
                    TicketRecognitionFile file = allTicketRecognitionFileList.get(i);
                    String fileId = file.getFileId();
                    // 2: 已识别成功
                    if (file.getTicketRecognitionType() == 2) {
                        continue;
                    }
                    if (StringUtils.isEmpty(fileId)) {
                        continue;
                    }
                    listData.add(i);
                }
                // Starts the chain at the first index; identify dismisses the loading dialog once
                // the chain ends or hits a bad index.
                identify(listData, 0);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean haveFileUpdate = adapter.isHaveFileUpdate();
                if (haveFileUpdate) {
                    ToastUtils.showLong("有文件正在上传中，请等待文件上传结束在进行操作");
                    return;
                }
                List<TicketRecognitionFile> allTicketRecognitionFileList = adapter.getAllTicketRecognitionFileList();
                if (allTicketRecognitionFileList.size() < 1) {
                    ToastUtils.showLong("请先选择要识别的文件");
                    return;
                }
                // Completion needs at least one recognized row; rows that failed or were never
                // recognized are left out of the result.
                List<TicketRecognitionFile> listSuccessful = adapter.getIdentificationSuccessfulList();

                if (listSuccessful.size() < 1) {
                    ToastUtils.showLong("没有识别成功的文件，请先点击“开始识别”");
                    return;
                }


                // When some rows are not recognized the user confirms first; both paths end in
                // completeInvoiceRecognition, which sends only the recognized rows.
                boolean haveUnrecognized = adapter.isHaveUnrecognized();
                if (haveUnrecognized) {
                    new android.app.AlertDialog.Builder(acty)
                            .setTitle("提示")
                            .setMessage("当前有文件未成功识别，确认要点击完成")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    completeInvoiceRecognition();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                } else {
                    completeInvoiceRecognition();
                }
            }
        });
    }

    /**
     * 完成识别
     */
    private void completeInvoiceRecognition() {
        // Wraps the recognized rows in an AddTicketRecognitionFileList event, posts it on the
        // RxBus for whichever screen subscribes to that type, then closes this one.
        List<TicketRecognitionFile> listSuccessful = adapter.getIdentificationSuccessfulList();

        AddTicketRecognitionFileList file = new AddTicketRecognitionFileList(listSuccessful);

        RxBusUtils.post(file);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The back icon goes through onBack so it asks the same confirmation as the system back
        // key.
        if (v.getId() == R.id.ivBack) {
            onBack();
        }
    }

    /**
     * 识别文件
     *
     * @param listData      待识别文件在列表中的位置
     * @param identifyIndex 循环识别标记
     */
    public void identify(List<Integer> listData, int identifyIndex) {
        // Handles the one index at identifyIndex and calls itself with the next index from the
        // request's onComplete, so recognition requests never overlap. Each early return dismisses
        // the loading dialog shown by the start button, which ends the chain.
        final List<TicketRecognitionFile> allTicketRecognitionFileList = adapter.getAllTicketRecognitionFileList();
        if (allTicketRecognitionFileList == null || allTicketRecognitionFileList.size() < 1) {
            dismissLoadingDialog();
            return;
        }
        if (listData == null || listData.size() < 1) {
            dismissLoadingDialog();
            return;
        }
        if (listData.size() <= identifyIndex) {
            //循环结束
            dismissLoadingDialog();
            return;
        }
        // The position was captured when the start button was pressed; the size check ends the
        // chain if the list has since become shorter than that index.
        final Integer position = listData.get(identifyIndex);
        if (allTicketRecognitionFileList.size() <= position) {
            dismissLoadingDialog();
            return;
        }
        TicketRecognitionFile file = null;
        try {
            file = allTicketRecognitionFileList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (file == null) {
            dismissLoadingDialog();
            return;
        }
        final TicketRecognitionFile finalEntity = file;
        // 1: 识别中
        finalEntity.setTicketRecognitionType(1);
        updateDate(position, finalEntity);

        finalEntity.setTicketRecognitionTypeMsg("");


        // The file id is the value the server returned from uploadFile; the start button only
        // queues rows that have one.
        String fileId = finalEntity.getFileId();

        // AutoDispose ties the subscription to ON_DESTROY, so closing the screen drops the pending
        // response and the chain stops there.
        BaseHttpRequsetUtisV3.ticketRecognition(fileId)
                .as(AutoDispose.<ResEnv<Map>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<Map>>() {
                    @Override
                    public void onNext(ResEnv<Map> res) {
                        Map envContent = res.getContent();
                        String resCode = "";
                        String msg = "";

                        // A reply counts as parsed only when its content has both code and msg;
                        // anything else marks the row failed with the envelope's info text.
                        if (envContent != null && envContent.containsKey("code") && envContent.containsKey("msg")) {
                            resCode = envContent.get("code").toString();
                            msg = envContent.get("msg").toString();


                            // Code "0" means recognized, but the row only moves to state 2 when a
                            // data map is present; the message is set either way.
                            if (!StringUtils.isEmpty(resCode) && resCode.equals("0")) {
                                //识别成功
                                if (envContent != null && envContent.containsKey("data")) {
                                    //设置数据
                                    Map data = (Map) envContent.get("data");
                                    // This map is what toDetails and deleteTicketRecognitionFile
                                    // later read the invoice number from.
                                    finalEntity.setData(data);
                                    finalEntity.setTicketRecognitionType(2);
                                }
                                // StringUtils.isEmpty is true for null and "", so a missing
                                // message becomes "" before it is shown in the row.
                                if (StringUtils.isEmpty(msg)) {
                                    msg = "";
                                }
                                finalEntity.setTicketRecognitionTypeMsg(msg);
                                updateDate(position, finalEntity);
                            } else {
                                //识别失败
                                if (StringUtils.isEmpty(msg)) {
                                    msg = "";
                                }
                                finalEntity.setTicketRecognitionType(3);
                                finalEntity.setTicketRecognitionTypeMsg(msg);
                                updateDate(position, finalEntity);
                            }
                        } else {
                            //识别失败
                            String msgText = res.getInfo();
                            if (StringUtils.isEmpty(msgText)) {
                                msgText = "";
                            }
                            finalEntity.setTicketRecognitionType(3);
                            finalEntity.setTicketRecognitionTypeMsg(msgText);
                            updateDate(position, finalEntity);
                        }

                    }

                    @Override
                    protected boolean handleError(AppException error) {
                        String errorText = error.getMsg();
                        if (StringUtils.isEmpty(errorText)) {
                            errorText = "";
                        }
                        finalEntity.setTicketRecognitionTypeMsg(errorText);
                        finalEntity.setTicketRecognitionType(3);
                        updateDate(position, finalEntity);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Advances the chain; a file that fails recognition is recorded and the
                        // loop moves on to the next index.
                        identify(listData, identifyIndex + 1);
                    }

                });


    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A missing batch count extra keeps the field's default of 9, since the field initializer
        // runs before init.
        Intent intent = getIntent();
        if (intent != null) {
            tid = intent.getStringExtra(TID_KEY);
            rid = intent.getStringExtra(RID_KEY);
            fid = intent.getStringExtra(FID_KEY);
            step = intent.getStringExtra(STEP_KEY);
            batchMaxCount = intent.getIntExtra(BATCH_MAX_COUNT_KEY, this.batchMaxCount);
            fieldEnName = intent.getStringExtra(TICKET_RECOGNITION_FIELD_ENNAME_KEY);
        }
    }


    /**
     * Opens the file source menu from the right header button.
     */
    @OnClick(R.id.ibRight)
    void myOnClick(View view) {

        showDialog();

    }

    private void showDialog() {
        // The menu is built once; later taps reuse the same instance and its entries.
        if (popMenuDialog == null) {
            popMenuDialog = new PopMenuDialog(this);
            popMenuDialog.setTitle("操作菜单");

            popMenuDialog.setTitle("选择文件");
            popMenuDialog.addItemAction(new PopItemAction("拍照", new PopItemAction.OnClickListener() {
                @Override
                public void onClick() {
                    // Camera and album are opened from inside the permission callback, so they run
                    // after checkPermission reports the permissions as granted.
                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            openPhotograph();
                        }
                    }, R.string.ask_again, PermissionStrUtils.rWCPermission());

                }
            }))
                    .addItemAction(new PopItemAction("相册", new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            checkPermission(new CheckPermListener() {
                                @Override
                                public void superPermission() {
                                    openAlbum();
                                }
                            }, R.string.ask_again, PermissionStrUtils.albumPermission());

                        }
                    }))
                    .addItemAction(new PopItemAction("所有文件", new PopItemAction.OnClickListener() {
                        @Override
                        public void onClick() {
                            // The three file picker entries pass 1, 2 and 3, which filePicker maps
                            // to its start folders.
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
        popMenuDialog.show();
    }

    /**
     * 调用系统相机。并注册相机回调
     */
    private void openPhotograph() {
        // Remaining capacity is the limit minus rows already listed; with a limit of 9 and 9 rows
        // it is 0, so a toast is shown and the camera is not opened.
        int maxCount = this.batchMaxCount - this.adapter.getData().size();
        if (maxCount < 1) {
            showToastLong("批量识别最多只能选择" + this.batchMaxCount + "个文件");
            return;
        }



        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * 打开相册并注册回调
     */
    private void openAlbum() {

        // The same capacity caps multi-selection: with a limit of 9 and 4 rows listed, up to 5
        // images can be picked at once.
        int maxCount = this.batchMaxCount - this.adapter.getData().size();
        if (maxCount < 1) {
            showToastLong("批量识别最多只能选择" + this.batchMaxCount + "个文件");
            return;
        }
        PictureSelector
                .create(this)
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
                .maxSelectNum(maxCount)
                .scaleEnabled(true)
                .rotateEnabled(true)
                .hideBottomControls(false)
                .isDragFrame(true)
                .synOrAsy(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 文件选择器
     */
    private void filePicker(int type) {
        // The remaining capacity becomes both the picker's selection cap and the text shown when
        // the user tries to pick more.
        int maxCount = this.batchMaxCount - this.adapter.getData().size();
        if (maxCount < 1) {
            showToastLong("批量识别最多只能选择" + this.batchMaxCount + "个文件");
            return;
        }

        ZFileConfiguration zFileConfiguration = new
                ZFileConfiguration.Build()
                .boxStyle(1)
                .sortordBy(4096)
                .maxLength(maxCount)
                .maxLengthStr("您最多可以选取" + maxCount + "个文件")
                .build();

        // Type 1 keeps the library's default start location; types 2 and 3 set the named path keys
        // from the z_file library.
        switch (type) {
            case 1://所有文件

                break;
            case 2://QQ文件

                zFileConfiguration.setFilePath("ZFILE_QQ_FILE_PATH");
                break;
            case 3://微信文件

                zFileConfiguration.setFilePath("ZFILE_WECHAT_FILE_PATH");

                break;
        }

        Bundle bundle = new Bundle();
        bundle.putString("pictureSelectorFieldName", "1");

        // The picked files come back in onActivityResult, where the branch that checks 4096 reads
        // them from "ZFILE_SELECT_RESULT_DATA".
        ZFileManageHelp
                .getInstance()
                .setConfiguration(zFileConfiguration)
                .setCustomArguments(bundle)
                .start(this);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {


            // Rows to append and upload.
            List<TicketRecognitionFile> listData = new ArrayList<>();

            // Rows whose extension is not in supportFormat; they are listed to the user and never
            // added.
            List<TicketRecognitionFile> listDataErr = new ArrayList<>();

            // 188: 相册选择
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList == null) {
                    return;
                }
                for (LocalMedia item : selectList
                ) {
                    String path = item.getRealPath();
                    String fileName = item.getFileName();
                    File file = new File(path);
                    // Entries whose path does not point to an existing regular file are dropped
                    // without a message.
                    boolean isFile = file.isFile();
                    if (isFile) {
                        String name = file.getName();
                        if (StringUtils.isEmpty(fileName)) {
                            fileName = name;
                        }

                        TicketRecognitionFile entity = new TicketRecognitionFile(path, fileName);

                        // The extension comes from the file name on disk, not the display name, so
                        // a renamed display name cannot change the check.
                        String fileExtension = FileUtils.getFileExtension(name);
                        boolean supportFile = FileTools.isSupportFile(supportFormat, fileExtension);
                        if (supportFile) {
                            addTicketRecognitionFile(listData, entity);
                        } else {
                            listDataErr.add(entity);
                        }
                    }

                }
            } else if (requestCode == PictureConfig.REQUEST_CAMERA) {
                // 909: 拍照
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList == null) {
                    return;
                }
                for (LocalMedia item : selectList
                ) {
                    String path = item.getRealPath();
                    String fileName = item.getFileName();
                    File file = new File(path);
                    boolean isFile = file.isFile();
                    if (isFile) {
                        String name = file.getName();
                        if (StringUtils.isEmpty(fileName)) {
                            fileName = name;
                        }

                        TicketRecognitionFile entity = new TicketRecognitionFile(path, fileName);
                        String fileExtension = FileUtils.getFileExtension(name);
                        boolean supportFile = FileTools.isSupportFile(supportFormat, fileExtension);
                        if (supportFile) {
                            addTicketRecognitionFile(listData, entity);
                        } else {
                            listDataErr.add(entity);
                        }
                    }

                }
            } else if (requestCode == 4096) {
                // 4096: 文件选择器

                List<ZFileBean> selectList = data.getParcelableArrayListExtra("ZFILE_SELECT_RESULT_DATA");
                if (selectList == null) {
                    return;
                }

                for (ZFileBean item : selectList
                ) {
                    String path = item.getFilePath();
                    String fileName = item.getFileName();
                    File file = new File(path);
                    boolean isFile = file.isFile();
                    if (isFile) {
                        String name = file.getName();
                        if (StringUtils.isEmpty(fileName)) {
                            fileName = name;
                        }

                        TicketRecognitionFile entity = new TicketRecognitionFile(path, fileName);
                        String fileExtension = FileUtils.getFileExtension(name);
                        boolean supportFile = FileTools.isSupportFile(supportFormat, fileExtension);
                        if (supportFile) {
                            addTicketRecognitionFile(listData, entity);
                        } else {
                            listDataErr.add(entity);
                        }
                    }

                }
            }

            // Builds a numbered list with one line per rejected file, ending with the
            // not-supported notice.
            int size = listDataErr.size();
            if (size > 0) {

                String msg = "";
                String title = "提示";

                String fileArray = "";
                for (int i = 0; i < listDataErr.size(); i++) {
                    TicketRecognitionFile fileItem = listDataErr.get(i);
                    String fileName = fileItem.getFileName();
                    fileArray += (i + 1) + "." + fileName + "\n";
                }
                msg = fileArray + "以上文件格式不支持识别";
                new android.app.AlertDialog.Builder(acty)
                        .setTitle(title)
                        .setMessage(msg)
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }


            //加载数据
            if (listData.size() > 0) {


                // New rows are appended after the existing ones, so positions captured by running
                // uploads stay valid.
                adapter.addData(listData);


                //自动上传
                List<TicketRecognitionFile> allData = adapter.getData();

                for (int i = 0; i < allData.size(); i++) {

                    TicketRecognitionFile itemData = allData.get(i);

                    // 0: 待上传
                    if (itemData.getFileType() == 0) {
                        uploadFile(i, itemData);
                    }

                }
            }
            // Runs even when nothing was added, so the tip and buttons also refresh after a
            // request such as the detail screen returns.
            setTvTips();
        }
    }

    /**
     * Appends a supported file to the pending list that onActivityResult later adds to the
     * adapter.
     */
    private void addTicketRecognitionFile(List<TicketRecognitionFile> listData,
                                          TicketRecognitionFile entity) {

        listData.add(entity);
    }

    /**
     * Marks the row as uploading, then sends the file with the screen's identifiers. On a reply
     * the content becomes the row's file id, which identify and deletion rely on, and the row
     * moves to state 2. A null reply or a failure moves it to 3. The position is fixed when the
     * call starts; showDeleteDialog refuses deletion while any upload runs, so rows cannot shift
     * under it.
     */
    private void uploadFile(int position, TicketRecognitionFile entity) {
        // 1: 上传中
        entity.setFileType(1);
        entity.setFileTypeMsg("");
        updateDate(position, entity);

        BaseHttpRequestUtil.uploadTableFile(tid, "0", fieldEnName,
                fid, step, entity.getFilePath(), "",
                new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        ResEnv res = (ResEnv) resObj;
                        if (res != null) {
                            String info = res.getInfo();
                            if (StringUtils.isEmpty(info)) {
                                info = "";
                            }
                            entity.setProgress(100);
                            // The reply content is cast to String; this id is what
                            // ticketRecognition and ticketRecognitionDeleteTicket send to the
                            // server.
                            entity.setFileId((String) res.getContent());
                            entity.setFileType(2);
                            entity.setFileTypeMsg(info);
                        } else {
                            entity.setFileTypeMsg("上传失败");
                            entity.setFileType(3);
                        }
                        updateDate(position, entity);
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String errorMessage) {
                        if (StringUtils.isEmpty(errorMessage)) {
                            errorMessage = "";
                        }
                        entity.setFileType(3);
                        entity.setFileTypeMsg(errorMessage);
                        updateDate(position, entity);
                    }
                }, new BaseHttpRequestUtil.UploadingCallback() {
                    @Override
                    public void onUploading(long total, long progress, boolean done) {
                        // Progress is applied only when the callback reports done. For total 2000
                        // and progress 500 the row shows 25; at 100 it shows the saving message
                        // until the success callback sets the final state.
                        if (done) {
                            int p = calculatePercentage(total, progress);
                            entity.setProgress(p);
                            if (p >= 100) {
                                entity.setFileTypeMsg("文件保存中...");
                            }
                            updateDate(position, entity);
                        }
                    }
                }, null);
    }

    /**
     * 跳转到详情
     */
    private void toTicketHolderDetails(String number) {
        if (StringUtils.isEmpty(number)) {
            return;
        }
        showLoadingDialog();
        BaseHttpRequsetUtisV3.ticketRecognitionDetail(number)
                .as(AutoDispose.<ResEnv<TicketRecognitionDetail>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<TicketRecognitionDetail>>() {

                    @Override
                    public void onNext(ResEnv<TicketRecognitionDetail> tiketDetailResEnv) {
                        TicketRecognitionDetail detail = tiketDetailResEnv.getContent();

                        if (detail != null) {
                            String rid = detail.getRecordid();
                            int tableId = detail.getTableid();
                            // The detail screen is chosen by FlowDetailManagement; it receives the
                            // table id as text, the record id and the DETAIL action.
                            Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
                            intent.putExtra("tid", "" + tableId);
                            intent.putExtra("rid", rid + "");
                            intent.putExtra("ACT", "DETAIL");
                            intent.putExtra("title", "记录详情");
                            // Nothing here handles 4486 specifically; on RESULT_OK
                            // onActivityResult only refreshes the tip and buttons.
                            startActivityForResult(intent, 4486);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException error) {

                        String msg = error.getMsg();
                        // Falls back to a fixed message when the error has no text.
                        showSnackbarShort(StringUtils.isEmpty(msg) ? "识别失败" : msg);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });

    }


    /**
     * 更新数据 并局部刷新列表控件
     *
     * @param position
     * @param file
     */
    private void updateDate(int position, TicketRecognitionFile file) {
        adapter.setData(position, file);
        setBtnStyle();
    }

    @Override
    public void onBackPressed() {
        // The system back key gets the same confirmation as the back icon.
        onBack();
    }

    /**
     * If any row is recognized, the user must confirm that leaving discards the results; otherwise
     * the screen closes at once.
     */
    private void onBack() {
        //向右滑动，或者点击返回按钮
        List<TicketRecognitionFile> data = adapter.getData();
        boolean isHaveSuccess = false;
        for (TicketRecognitionFile item : data
        ) {
            int ticketRecognitionType = item.getTicketRecognitionType();
            if (ticketRecognitionType == 2) {
                isHaveSuccess = true;
                break;
            }
        }
        if (isHaveSuccess) {
            new android.app.AlertDialog.Builder(acty)
                    .setTitle("确认返回")
                    .setMessage("当前已有发票识别成功，如确定返回将不会保存数据，再次报销将从票夹选择，无法再次识别")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // When this screen is the root of its task, the main route is opened
                            // first so closing does not leave the task empty.
                            if (isTaskRoot()) {
                                ARouter.getInstance().build("/spmobile/main").navigation();
                            }
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        } else {
            if (isTaskRoot()) {
                ARouter.getInstance().build("/spmobile/main").navigation();
            }
            finish();
        }
    }


    /**
     * 显示删除
     *
     * @param position
     * @param file
     */
    private void showDeleteDialog(int position, TicketRecognitionFile file) {
        // Deletion is refused while any upload runs, which keeps the positions captured by upload
        // callbacks pointing at the right rows.
        boolean haveFileUpdate = adapter.isHaveFileUpdate();
        if (haveFileUpdate) {
            ToastUtils.showLong("有文件正在上传中，不允许删除");
            return;
        }


        int ticketRecognitionType = file.getTicketRecognitionType();
        int rollType = file.getFileType();
        String msg = "确定要删除吗";
        String title = "删除提示";

        if (rollType == 2) {
            msg = "确定要删除已上传的文件吗?";
        }
        // This check comes after the uploaded check, so a recognized row gets the warning about
        // removal from the ticket holder.
        if (ticketRecognitionType == 2) {
            msg = "已识别后的发票将从票夹内删除，确定要删除吗?";
        }
        new android.app.AlertDialog.Builder(acty)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteTicketRecognitionFile(position, file);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();


    }

    /**
     * 删除文件
     *
     * @param position
     * @param file
     */
    private void deleteTicketRecognitionFile(int position, TicketRecognitionFile file) {
        // A row with no file id or no invoice number is removed locally at once; only a recognized
        // row needs a server call with both values. The server call removes the row only when the
        // reply result is 1, and every outcome shows a toast.
        String fileId = file.getFileId();
        String number = null;
        Map<String, Object> data = file.getData();
        if (data != null && data.containsKey("InvoiceNumber")) {
            number = String.valueOf(data.get("InvoiceNumber"));
        }
        if (StringUtils.isEmpty(fileId)) {
            // 未上传，仅从列表移除
            adapter.deleteItem(position);
            setTvTips();
            return;
        }
        if (StringUtils.isEmpty(number)) {
            // 未识别，仅从列表移除
            adapter.deleteItem(position);
            setTvTips();
            return;
        }


        showLoadingDialog();
        BaseHttpRequsetUtisV3.ticketRecognitionDeleteTicket(fileId, number)
                .as(AutoDispose.<ResEnv<Object>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<Object>>() {

                    @Override
                    public void onNext(ResEnv<Object> objectResEnv) {
                        String info = "";
                        if (objectResEnv != null) {
                            info = objectResEnv.getInfo();
                        }

                        if (objectResEnv != null && objectResEnv.getResult() == 1) {
                            //删除成功
                            adapter.deleteItem(position);
                            if (StringUtils.isEmpty(info)) {
                                info = "删除成功";
                            }

                        } else {
                            //删除失败
                            if (StringUtils.isEmpty(info)) {
                                info = "删除失败";
                            }
                        }
                        showToastLong(info);
                    }

                    @Override
                    protected boolean handleError(AppException error) {

                        String msg = error.getMsg();
                        if (StringUtils.isEmpty(msg)) {
                            msg = "删除失败";
                        }
                        // A failed request leaves the row in place and shows the error or a
                        // fallback message.
                        showToastLong(msg);
                        return false;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                        setTvTips();
                    }
                });


    }

    /**
     * 设置提示语文字
     */
    private void setTvTips() {
        // The remaining count is clamped to 0 and the menu button hidden when full. With a limit
        // of 9 and 9 rows the tip reads 0 left and no more files can be added.
        int maxCount = this.batchMaxCount - this.adapter.getData().size();
        if (maxCount < 1) {
            ibRight.setVisibility(View.GONE);
            maxCount = 0;
        } else {
            ibRight.setVisibility(View.VISIBLE);
        }
        tvTips.setText("注意:批量识别最多选择" + this.batchMaxCount + "个文件，还可选择" + maxCount + "个文件");
        setBtnStyle();
    }

    /**
     * 底部按钮设置
     */
    private void setBtnStyle() {

        // The start button is enabled when no upload runs and unrecognized rows exist; the done
        // button when at least one row is recognized. Both click handlers still check these
        // conditions themselves.
        List<TicketRecognitionFile> allData = adapter.getData();
        int size = allData.size();

        if (size < 1) {
            //隐藏底部布局
            btnLayout.setVisibility(View.GONE);
            return;
        }
        btnLayout.setVisibility(View.VISIBLE);

        boolean haveFileUpdate = adapter.isHaveFileUpdate();

        List<TicketRecognitionFile> unrecognizedList = adapter.getUnrecognizedList();

        boolean unrecognizedState = true;
        if (haveFileUpdate) {
            unrecognizedState = false;
        }

        if (unrecognizedList.size() < 1) {
            unrecognizedState = false;
        }
        btnStartIdentifying.setClickable(unrecognizedState);
        if (unrecognizedState) {
            btnStartIdentifying.setBackgroundResource(R.drawable.bg_btn_blue);
        } else {
            btnStartIdentifying.setBackgroundResource(R.drawable.bg_btn_gray);
        }


        boolean successState = false;
        for (TicketRecognitionFile itemData : allData
        ) {

            int ticketRecognitionType = itemData.getTicketRecognitionType();
            if (ticketRecognitionType == 2) {
                successState = true;
                break;
            }
        }

        btnOk.setClickable(successState);
        if (successState) {
            btnOk.setBackgroundResource(R.drawable.bg_btn_blue);
        } else {
            btnOk.setBackgroundResource(R.drawable.bg_btn_gray);
        }
    }


    /**
     * 计算百分比
     *
     * @param totalSize 总共字节 bytes
     * @param cacheSize 已完成字节 bytes
     * @return int, 百分比
     */
    private int calculatePercentage(float totalSize, float cacheSize) {
        // Returns 0 when either size is 0, avoiding a division by zero, then caps at 100 and
        // truncates; for 1999 of 2000 bytes it returns 99.
        if (totalSize == 0 || cacheSize == 0) {
            return 0;
        }

        double percentage = (cacheSize / totalSize) * 100;

        if (percentage >= 100) {
            return 100;
        }

        return (int) percentage;
    }


    /**
     * Comma-separated extensions passed to FileTools.isSupportFile together with each picked
     * file's extension.
     */
    private final String supportFormat = "jpeg,jpg,png,bmp,gif,jpeg,pdf";

    /**
     * 批量识别最多选择文件数，默认9个
     */
    private int batchMaxCount = 9;


}
