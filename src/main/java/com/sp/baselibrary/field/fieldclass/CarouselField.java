/*
 * Renders a picture field as an auto-turning banner of saved images and, when the field is
 * editable, adds an upload button, optional camera and gallery icons, and a four-column grid of
 * locally picked pictures. Picker results arrive through setCode, which wraps each LocalMedia in a
 * MyLocalMediaEntity and appends it to lstMyLocalMedias, a list shared with the grid adapter. The
 * upload button walks that list in order, one request at a time, and each success callback starts
 * the next item. Each finished upload stores a URL (Mail data) or a file id (other data).
 * getCode4Save joins these with the saved picture ids into the comma-separated value handed to the
 * base field.
 */
package com.sp.baselibrary.field.fieldclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.lidroid.xutils.util.LogUtils;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.customview.MyTextView;
import com.sp.baselibrary.customview.holder.NetworkImageHolderView;
import com.sp.baselibrary.entity.MyLocalMediaEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UploadFileEntity;
import com.sp.baselibrary.entity.UploadFileSelectEntity;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.enums.FileType;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.adapter.FileAdapter;
import com.sp.baselibrary.field.adapter.SelectPictureLocalAdapter;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.GlideCacheEngine;
import com.sp.baselibrary.tools.GlideEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: CarouselField
 * @describle: 轮播图。一行添加，一行显示
 */
public class CarouselField extends BaseField implements OnItemClickListener, ViewPager.OnPageChangeListener {

    /**
     * Created only when the initial value holds at least one picture file name; otherwise it stays
     * null.
     */
    private ConvenientBanner convenientBanner;
    /**
     * URLs shown by the banner and passed to the full-screen viewer, in the same order as
     * lstPictures.
     */
    private ArrayList<String> lstPictureTinyUrls;
    private ArrayList<String> lstPictureSmallUrls;
    /**
     * Extra data attached to every camera and gallery request: the field's English name and a
     * zero-based record index.
     */
    private Bundle customArguments;
    /**
     * LocalMedia list from the latest picker result. It is replaced on each setCode and kept in
     * step with the adapter's list through its update listener.
     */
    private List<LocalMedia> lstLocalMedias = new ArrayList<>();
    /**
     * Upload queue and grid content. New picks are appended here, and the adapter may replace this
     * reference through onListUpdate.
     */
    private List<MyLocalMediaEntity> lstMyLocalMedias = new ArrayList<>();
    /**
     * Container returned by showBelow. It holds the local-picture grid when the field is editable
     * and the banner when saved pictures exist, and it is null when neither applies.
     */
    private LinearLayout llFiles;
    private RecyclerView rvLocalPicture;
    private LinearLayout llBtns;
    private ImageView ivCamera;
    private ImageView ivPicture;
    private Button btnUpload;
    private SelectPictureLocalAdapter adapter;
    /**
     * Saved pictures parsed from the initial value; in non-Mail mode their ids lead the saved
     * value.
     */
    private List<UploadFileEntity> lstPictures;
    private FileAdapter fileAdapter;
    private BaseFragment fragment;
    private String fieldEnName;
    private boolean isShowCamera;
    private boolean isShowPicture;
    private PictureSelectionModel pictureSelector;
    private PictureSelectionModel cameraSelector;
    public final static int REQ_SELECT_FILE = 0x1101;
    /**
     * Defaults to Flow. Mail changes both the upload endpoint and what a finished upload stores.
     */
    private DataType dataType;
    private String fieldType;

    /**
     * Reads the flags and data type from the field map before any views are built, because init
     * and the banner depend on them. An editable field gets its button row and grid first, so a
     * banner for saved pictures is appended below the grid in the same llFiles.
     */
    public CarouselField(final Activity ctx, final BaseFragment fragment, Map<String, Object> map, FieldMaker fieldMaker) {
        super(ctx, map, fieldMaker);
        this.fragment = fragment;
        // Absent keys default to false, and a present value is cast to Boolean.
        isShowCamera = map.get("isShowCamera") != null ? (Boolean) map.get("isShowCamera") : false;
        isShowPicture = map.get("isShowPicture") != null ? (Boolean) map.get("isShowPicture") : false;
        dataType = map.get("dataType") != null ? (DataType) map.get("dataType") : DataType.Flow;
        fieldEnName = (map.get("enname") != null ? (map.get("enname") + "") : "");
        fieldType = (String) map.get("type");
        if (!isReadonly) {
            init();
            setClickAct();
        }
        customArguments = new Bundle();
        customArguments.putString("pictureSelectorFieldName", fieldEnName);
        // Converts the maker's index to a zero-based record index: 3 gives 2, while 1 or 0 give 0.
        customArguments.putInt("pictureSelectorRecordIndex", fieldMaker.getIndex() > 1 ? fieldMaker.getIndex() - 1 : 0);
        // Height of the banner and of the read-only container: 150dp converted to pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonTools.dip2px(ctx, 150f));
        if (!TextUtils.isEmpty(value)) {
            // The raw map value is used directly when it is already a List; otherwise the string
            // value is parsed as a JSON array of strings.
            List<String> lst = map.get("value") instanceof List ? (List<String>) map.get("value") : JSON.parseArray(value, String.class);
            lstPictures = new ArrayList<>();
            lstPictureTinyUrls = new ArrayList<>();
            lstPictureSmallUrls = new ArrayList<>();
            for (String s : lst) {
                // Blank entries and non-picture file names are dropped, so lstPictures and
                // lstPictureTinyUrls keep the same length and order.
                if (!TextUtils.isEmpty(s)) {
                    UploadFileEntity fileEntity = new UploadFileEntity(s, dataType);
                    if (CommonTools.isPicture(fileEntity.getFileName())) {
                        lstPictures.add(fileEntity);
                        lstPictureTinyUrls.add(fileEntity.getUrlPath());
                    }
                }
            }
            if (lstPictures.size() > 0) {
                // In editable mode init has already built llFiles around the grid, so the banner
                // is added beneath the grid instead of replacing it.
                if (llFiles == null) {
                    llFiles = new LinearLayout(ctx);
                    llFiles.setGravity(Gravity.CENTER);
                    llFiles.setLayoutParams(lp);
                    llFiles.setOrientation(LinearLayout.VERTICAL);
                }
                convenientBanner = new ConvenientBanner<>(ctx);
                convenientBanner.setLayoutParams(lp);
                convenientBanner
                        .setPages(
                                new CBViewHolderCreator<NetworkImageHolderView>() {
                                    @Override
                                    public NetworkImageHolderView createHolder() {
                                        return new NetworkImageHolderView();
                                    }
                                }, lstPictureTinyUrls)
                        .setPageIndicator(new int[]{R.mipmap.ico_circle, R.mipmap.ico_circle_cur_default})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                        .setOnItemClickListener(this)
                        .setPageTransformer(new DefaultTransformer());
                onPageSelected(0);
                // Advances the banner every 5000 ms.
                convenientBanner.startTurning(5000);
                llFiles.addView(convenientBanner);
            }
        }
        // Later enable changes on tvValue flip isReadonly and re-run setClickAct. That only wires
        // listeners if init ran, because btnUpload is null for a field built read-only.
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
     * Builds the button row and the grid container; it is called only from the constructor, and
     * only when the field is editable.
     */
    private void init() {
        llBtns = new LinearLayout(ctx);
        llBtns.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        llBtns.setGravity(Gravity.END);

        // One params object, 29dp high with a 10dp right margin, is shared by the button and both
        // icons.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                CommonTools.dip2px(ctx, 29f));
        lp.gravity = Gravity.CENTER;
        lp.setMargins(0, 0, CommonTools.dip2px(ctx, 10f), 0);
        btnUpload = new Button(ctx);
        btnUpload.setIncludeFontPadding(false);
        btnUpload.setPadding(0, 0, 0, 0);
        btnUpload.setTextSize(CommonTools.dip2px(ctx, 4f));
        btnUpload.setText("上传");
        btnUpload.setLayoutParams(lp);
        btnUpload.setBackgroundResource(R.drawable.selector_login_btn_bg);
        btnUpload.setTextColor(ctx.getResources().getColor(R.color.white));
        // The button comes first in the end-aligned row, followed by the camera icon and then the
        // gallery icon when each is enabled.
        llBtns.addView(btnUpload);
        if (isShowCamera) {
            ivCamera = new ImageView(ctx);
            ivCamera.setImageResource(R.mipmap.ico_attach_camera);
            ivCamera.setLayoutParams(lp);
            llBtns.addView(ivCamera);
        }
        if (isShowPicture) {
            ivPicture = new ImageView(ctx);
            ivPicture.setImageResource(R.mipmap.ico_attach_picture);
            ivPicture.setLayoutParams(lp);
            llBtns.addView(ivPicture);
        }
        // Always true here, since the constructor calls init only when isReadonly is false.
        if (!isReadonly) {
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rvLocalPicture = new RecyclerView(ctx);
            llFiles = new LinearLayout(ctx);
            llFiles.setGravity(Gravity.CENTER);
            llFiles.setLayoutParams(lp2);
            llFiles.setOrientation(LinearLayout.VERTICAL);
            llFiles.addView(rvLocalPicture);
            // The grid does not take part in nested scrolling with its parent.
            rvLocalPicture.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public View showBelow() {
        return llFiles;
    }

    @Override
    public View show() {
        return llBtns;
    }

    /**
     * Starts an upload pass over lstMyLocalMedias. An empty list just leaves the button enabled.
     * Otherwise the button is disabled for the pass, unless the last item is already completed,
     * and the chain begins at item 0 with 1 as the next index.
     */
    private void upload() {
        if (lstMyLocalMedias == null || lstMyLocalMedias.size() == 0) {
            btnUpload.setClickable(true);
            btnUpload.setEnabled(true);
        } else if (lstMyLocalMedias != null && lstMyLocalMedias.size() > 0) {
            btnUpload.setClickable(false);
            btnUpload.setEnabled(false);
            if (lstMyLocalMedias.get(lstMyLocalMedias.size() - 1).isCompleted()) {
                btnUpload.setClickable(true);
                btnUpload.setEnabled(true);
            }
            uploadPic(lstMyLocalMedias.get(0), 1);
        }
    }

    /**
     * Handles one item, then passes index, the position of the next item, to the following step.
     * An item that is completed and not uploading is skipped synchronously; any other item is
     * sent, and the chain resumes in the success callback. A failure stops the chain, which leaves
     * later items for the next button press. Example with [done, new, new]: item 0 is skipped and
     * item 1 uploads. Its success sends item 2, and after item 2 succeeds index 3 is not below
     * size 3, so the button is re-enabled.
     */
    private void uploadPic(final MyLocalMediaEntity myLocalMediaEntity, final int index) {
        String path = CommonTools.getValidPath(myLocalMediaEntity);
        if (myLocalMediaEntity.isCompleted() && !myLocalMediaEntity.isUploading()) {
            if (lstMyLocalMedias.size() > index) {
                uploadPic(lstMyLocalMedias.get(index), index + 1);
            }
        } else {
            // Mail data goes to the mail upload endpoint, and the response content becomes the
            // item's URL.
            if (dataType == DataType.Mail) {
                BaseHttpRequestUtil.mailfileupload(path,
                        new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object obj) {
                                onPicUploadSuccess((ResEnv) obj, myLocalMediaEntity);
                                // The chain continues only while the last item is not completed
                                // and index is still inside the list, which may shrink while
                                // uploading.
                                if (lstMyLocalMedias.size() > index
                                        && !lstMyLocalMedias.get(lstMyLocalMedias.size() - 1).isCompleted()) {
                                    uploadPic(lstMyLocalMedias.get(index), index + 1);
                                } else {
                                    btnUpload.setClickable(true);
                                    btnUpload.setEnabled(true);
                                }
                            }
                        }, new BaseHttpRequestUtil.FailCallback() {
                            @Override
                            public void onFail(String errMsg) {
                                onPicUploadFail(errMsg, myLocalMediaEntity);
                            }
                        }, new BaseHttpRequestUtil.UploadingCallback() {
                            @Override
                            public void onUploading(long total, long progress, boolean isUploading) {
                                onPicUploading(total, progress, myLocalMediaEntity);
                            }
                        }, null);
            } else {
                // Prefers the related record id over the record id when one is set.
                String ridFinal = !TextUtils.isEmpty(fieldMaker.getRelateid()) ? fieldMaker.getRelateid() : fieldMaker.getRid();
                // A table upload is keyed by table id, record id, field name, fid and step; the
                // response content becomes the item's file id.
                BaseHttpRequestUtil.uploadTableFile(
                        fieldMaker.getTid(),
                        ridFinal,
                        fieldEnName,
                        fieldMaker.getFid(),
                        fieldMaker.getStep(),
                        path,
                        "",
                        new BaseHttpRequestUtil.SuccessCallback() {
                            @Override
                            public void onSuccess(Object res) {
                                onPicUploadSuccess((ResEnv) res, myLocalMediaEntity);
                                // Same continuation rule as the mail branch.
                                if (lstMyLocalMedias.size() > index
                                        && !lstMyLocalMedias.get(lstMyLocalMedias.size() - 1).isCompleted()) {
                                    uploadPic(lstMyLocalMedias.get(index), index + 1);
                                } else {
                                    btnUpload.setClickable(true);
                                    btnUpload.setEnabled(true);
                                }
                            }
                        },
                        new BaseHttpRequestUtil.FailCallback() {
                            @Override
                            public void onFail(String errMsg) {
                                onPicUploadFail(errMsg, myLocalMediaEntity);
                            }
                        },
                        new BaseHttpRequestUtil.UploadingCallback() {
                            @Override
                            public void onUploading(long total, long progress, boolean isUploading) {
                                onPicUploading(total, progress, myLocalMediaEntity);
                            }
                        }, null);
            }
        }
    }

    /**
     * Marks the item as uploading and stores its progress as an integer percent; for example, 512
     * of 2048 bytes gives 25. A total of zero would make the long division throw
     * ArithmeticException. The adapter reads these fields, so it is refreshed on every callback.
     */
    public void onPicUploading(long total, long progress, MyLocalMediaEntity myLocalMediaEntity) {
        myLocalMediaEntity.setUploading(true);
        myLocalMediaEntity.setProgress(100 * progress / total);
        adapter.notifyDataSetChanged();
        LogUtils.i(String.format("上传中：%d/%d", progress, total));
    }

    /**
     * Clears the uploading flag without setting completed, so the next pass retries this item. The
     * button is re-enabled because the chain stops here.
     */
    public void onPicUploadFail(String errMsg, MyLocalMediaEntity myLocalMediaEntity) {
        showToastLong("上传失败:" + errMsg);
        LogUtils.e("上传失败:" + errMsg);
        myLocalMediaEntity.setUploading(false);
        adapter.notifyDataSetChanged();
        btnUpload.setClickable(true);
        btnUpload.setEnabled(true);
    }

    /**
     * Marks the item done and stores the server's content string: a URL for Mail data and a file
     * id otherwise, matching what getCode4Save reads.
     */
    public void onPicUploadSuccess(ResEnv<String> res, MyLocalMediaEntity myLocalMediaEntity) {
        myLocalMediaEntity.setUploading(false);
        myLocalMediaEntity.setCompleted(true);
        if (dataType == DataType.Mail) {
            myLocalMediaEntity.setUrlPath(res.getContent());
        } else {
            myLocalMediaEntity.setFileId(res.getContent());
        }
        adapter.notifyDataSetChanged();
        // Re-enables the button only when the last queued item is done; the callers' chain logic
        // also re-enables it when the chain ends.
        if (lstMyLocalMedias.get(lstMyLocalMedias.size() - 1).isCompleted()) {
            btnUpload.setClickable(true);
            btnUpload.setEnabled(true);
        }
    }

    /**
     * Wires the upload button and the picker icons. It does nothing when the field is read-only or
     * when init never created the button. Requests go through the fragment when one was given, so
     * the result is delivered to it; otherwise they go through the activity.
     */
    private void setClickAct() {
        if (!isReadonly && btnUpload != null) {
            btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upload();
                }
            });
            // ivCamera and ivPicture exist only when their flag was set during init, so the same
            // flags guard them here.
            if (isShowCamera) {
                ivCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fragment != null) {
                            // Captures a single compressed image tagged with customArguments,
                            // returned under REQUEST_CAMERA.
                            PictureSelector.create(fragment)
                                    .openCamera(PictureMimeType.ofImage())
                                    .setCustomArguments(customArguments)
                                    .compress(true)
                                    .forResult(PictureConfig.REQUEST_CAMERA);
                        } else {
                            PictureSelector.create(ctx)
                                    .openCamera(PictureMimeType.ofImage())
                                    .setCustomArguments(customArguments)
                                    .compress(true)
                                    .forResult(PictureConfig.REQUEST_CAMERA);
                        }
                    }
                });
            }
            if (isShowPicture) {
                ivPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fragment != null) {
                            // Opens a multi-select image gallery with an in-picker camera, an
                            // original-image toggle and compression with a minimum compress size
                            // of 50; results come back under CHOOSE_REQUEST.
                            PictureSelector.create(fragment)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .selectionMode(PictureConfig.MULTIPLE)
                                    .compress(true)
                                    .isCamera(true)
                                    .isOriginalImageControl(true)
                                    .enableCrop(false)
                                    .freeStyleCropEnabled(false)
                                    .scaleEnabled(true)
                                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                    .rotateEnabled(true)
                                    .hideBottomControls(false)
                                    .isDragFrame(true)
                                    .minimumCompressSize(50)
                                    .setCustomArguments(customArguments)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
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
                                    .scaleEnabled(true)
                                    .rotateEnabled(true)
                                    .hideBottomControls(false)
                                    .isDragFrame(true)
                                    .synOrAsy(false)
                                    .setCustomArguments(customArguments)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives a picker result as an UploadFileSelectEntity. The change listener is notified
     * first, with the previous lstLocalMedias, before the lists are updated. A picture result
     * replaces lstLocalMedias and appends wrapped entries to lstMyLocalMedias, so repeated picks
     * accumulate in the grid and in the upload queue. rvLocalPicture exists only for editable
     * fields, so this path depends on init having run. Finally the base value is set to the
     * current save string.
     */
    @Override
    public void setCode(Object code) {
        isModified = true;
        if (onValueChangeListener != null) {
            onValueChangeListener.onChange(null, lstLocalMedias, code);
        }
        UploadFileSelectEntity entity = (UploadFileSelectEntity) code;
        // A result of any other file type skips the list update but still resets the saved value
        // below.
        if (entity.getFileType() == FileType.Picture) {
            lstLocalMedias = entity.getLstPictures();
            if (lstLocalMedias != null && lstLocalMedias.size() > 0) {
                for (LocalMedia localMedia : lstLocalMedias) {
                    MyLocalMediaEntity myLocalMediaEntity = new MyLocalMediaEntity(localMedia);
                    myLocalMediaEntity.setDataType(dataType);
                    lstMyLocalMedias.add(myLocalMediaEntity);
                }
            }
            // Four-column grid; the layout manager is set again on every result.
            rvLocalPicture.setLayoutManager(new GridLayoutManager(ctx, 4));
            // The adapter is created once and shares lstMyLocalMedias; later results only hand it
            // the grown list.
            if (adapter == null) {
                adapter = new SelectPictureLocalAdapter(ctx, lstMyLocalMedias, fieldType);
                adapter.setDataType(dataType);
                adapter.setOnListUpdateListener(new SelectPictureLocalAdapter.OnListUpdateListener() {
                    @Override
                    public void onListUpdate(List<MyLocalMediaEntity> lstData) {
                        // Edits made through the grid replace the upload queue and are mirrored
                        // into lstLocalMedias.
                        lstMyLocalMedias = lstData;
                        lstLocalMedias.clear();
                        lstLocalMedias.addAll(lstData);
                    }
                });
                rvLocalPicture.setAdapter(adapter);
            } else {
                adapter.setNewData(lstMyLocalMedias);
            }
        }
        // Stores the comma-separated value, so the base field holds the ids of uploads finished so
        // far.
        super.setCode(getCode4Save());
    }

    @Override
    public String getCode4Save() {
        StringBuffer stringBuffer = new StringBuffer();
        if (dataType == DataType.Mail) {
            if (lstMyLocalMedias.size() > 0) {
                for (MyLocalMediaEntity myLocalMediaEntity : lstMyLocalMedias) {
                    if (!TextUtils.isEmpty(myLocalMediaEntity.getUrlPath())) {
                        stringBuffer.append(myLocalMediaEntity.getUrlPath());
                        stringBuffer.append(",");
                    }
                }
            }
            if (stringBuffer.length() > 0) {
                // Drops the trailing comma left by the loop.
                stringBuffer.setLength(stringBuffer.length() - 1);
            }
        } else {
            if (lstPictures != null && lstPictures.size() > 0) {
                for (UploadFileEntity pic : lstPictures) {
                    stringBuffer.append(pic.getId());
                    stringBuffer.append(",");
                }
            }
            if (lstMyLocalMedias != null && lstMyLocalMedias.size() > 0) {
                for (MyLocalMediaEntity myLocalMediaEntity : lstMyLocalMedias) {
                    if (myLocalMediaEntity.isCompleted()) {
                        stringBuffer.append(myLocalMediaEntity.getFileId());
                        stringBuffer.append(",");
                    }
                }
            }
            if (stringBuffer.length() > 0) {
                stringBuffer.setLength(stringBuffer.length() - 1);
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(ctx, ImagesViewPagerActivity.class);
        intent.putStringArrayListExtra("imgURLs", lstPictureTinyUrls);
        intent.putExtra("indexClicked", position);
        ctx.startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (lstPictureSmallUrls != null) {
            if (lstPictureSmallUrls.size() > 0) {
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
