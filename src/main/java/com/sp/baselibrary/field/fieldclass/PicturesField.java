/*
 * Lets a form field pick or shoot a picture, shows it in a grid with upload progress, uploads it,
 * and saves the server's file id as the field value. The constructor parses the JSON value into a
 * stored id (realValue) and a display URL (showValue). For editable fields it builds the button
 * row (upload, camera, gallery) and a grid container. The picker result comes back through
 * setCode, which rebuilds the entity list and adapter, and the upload button then sends the first
 * item. The upload callbacks update progress, completion and realValue, which getCode4Save
 * returns.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.entity.MyLocalMediaEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UploadFileSelectEntity;
import com.sp.baselibrary.enums.DataType;
import com.sp.baselibrary.enums.FileType;
import com.sp.baselibrary.field.BaseField;
import com.sp.baselibrary.field.FieldMaker;
import com.sp.baselibrary.field.adapter.SelectPictureLocalAdapter;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.GlideCacheEngine;
import com.sp.baselibrary.tools.GlideEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Readonly fields get no buttons and no grid; below the label they show only the existing picture,
 * if there is one.
 */
public class PicturesField extends BaseField {
    /**
     * RequestOptions类实现了Cloneable接口，所以此类的对象实例都是可“克隆”的
     * 有了该类就可以对图片进行配置
     */
    private RequestOptions options = new RequestOptions();
    /**
     * Created only when the parsed value has a non-empty showvalue.
     */
    private ImageView imageView = null;
    /**
     * Returned by showBelow. init creates it as the grid container for editable fields; the
     * constructor creates a fixed-height one for readonly fields with a picture; otherwise it
     * stays null.
     */
    private LinearLayout llFiles;
    /**
     * Stays null when fastjson throws while parsing the incoming value, leaving realValue and
     * showValue unset.
     */
    private Map<String, String> mapClassValue;
    /**
     *要显示的名字
     */
    private String showValue;
    /**
     * 要存储到服务器的值。
     */
    private String realValue;
    /**
     * Passed into every camera and gallery request so the picker result carries this field's
     * enname and record index.
     */
    private Bundle customArguments;
    private String fieldEnName;

    /**
     * Created only by init, yet setCode uses it, so setCode expects an editable field.
     */
    private RecyclerView rvLocalPicture;
    /**
     * 界面显示选图片的列表
     */
    private List<MyLocalMediaEntity> lstMyLocalMedias = new ArrayList<>();
    /**
     * Raw picker results; the adapter's list-update listener refills it from the displayed list.
     */
    private List<LocalMedia> lstLocalMedias = new ArrayList<>();
    /**
     * Created lazily by the first setCode; the upload callbacks refresh it with
     * notifyDataSetChanged.
     */
    private SelectPictureLocalAdapter adapter;
    private Button btnUpload;
    private ImageView ivCamera;
    private ImageView ivPicture;
    private LinearLayout llBtns;
    private BaseFragment fragment;
    /**
     * Defaults to DataType.Flow when the map has no dataType; copied onto every new media entity
     * and the adapter.
     */
    private DataType dataType;
    private String fieldType;

    public PicturesField(Activity context, final BaseFragment fragment, Map<String, Object> map, FieldMaker fieldMaker) {
        super(context, map, fieldMaker);
        // A missing value becomes an empty string, so the JSON parse below always receives a
        // string.
        this.value =  map.get("value")!=null ? (String) map.get("value") :"";
        this.fragment = fragment;
        this.dataType = map.get("dataType")!=null ? (DataType) map.get("dataType") : DataType.Flow;

        // The value is expected to be a JSON object, e.g. {"value":"f1","showvalue":"u1"}, which
        // gives realValue "f1" and showValue "u1"; a missing value key gives an empty realValue.
        try {
            mapClassValue = JSON.parseObject(value, HashMap.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //原始值
        if(mapClassValue != null){
            realValue = mapClassValue.get("value") !=null ? mapClassValue.get("value") : "";
            if(mapClassValue.get("showvalue")!=null){
                showValue = mapClassValue.get("showvalue");
            }

        }
        // A missing enname becomes an empty string; it is sent as the field name on upload and in
        // the picker arguments.
        fieldEnName = map.get("enname")!=null ? "" + map.get("enname") : "";
        fieldType = (String) map.get("type");
        // Readonly fields skip init, so llBtns stays null and show returns null.
        if(!isReadonly){
            init();
            setClickAct();
        }

        // For editable fields this reuses the grid container from init, so the existing picture is
        // appended below the grid; readonly fields get a new 150dp container.
        if(!TextUtils.isEmpty(showValue)){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonTools.dip2px(ctx,150));
            if(llFiles==null){
                llFiles = new LinearLayout(ctx);
                llFiles.setGravity(Gravity.CENTER);
                llFiles.setLayoutParams(params);
                llFiles.setOrientation(LinearLayout.VERTICAL);
            }
            imageView = new ImageView(ctx);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(params);
            llFiles.addView(imageView);
            // Shows a loading placeholder until the image arrives, then fits it inside the view
            // with 10px rounded corners.
            options = options.placeholder(R.mipmap.img_loading)
                    .transform(new MultiTransformation(new CenterInside(), new RoundedCorners(10)));

            // One-element list handed to the full-screen viewer, opened at index 0.
            List<String> lstPictureUrls = new ArrayList<String>(){
                {this.add(showValue);
                }};

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ctx, ImagesViewPagerActivity.class);
                    intent.putStringArrayListExtra("imgURLs", (ArrayList<String>) lstPictureUrls);
                    intent.putExtra("indexClicked",0);
                    ctx.startActivity(intent);
                }
            });
            LogUtils.i("图片上传Url["+map.get("name")+"]:"+showValue);
            Glide.with(ctx).load(showValue).apply(options).into(imageView);
        }

        // Built after the click listeners are attached; the listeners read this field only when
        // clicked, so they still receive the bundle.
        customArguments = new Bundle();
        customArguments.putString("pictureSelectorFieldName",fieldEnName);
        // Record index is getIndex minus one when above 1, else 0: 3 gives 2, 1 gives 0, 0 gives
        // 0.
        customArguments.putInt("pictureSelectorRecordIndex",fieldMaker.getIndex()>1 ? fieldMaker.getIndex()-1 : 0 );
    }

    /**
     * Builds the right-aligned button row: upload button, camera icon, gallery icon. All three
     * share one params object that is 29dp high with a 10dp right margin.
     */
    private void init(){
        llBtns = new LinearLayout(ctx);
        llBtns.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        llBtns.setGravity(Gravity.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,CommonTools.dip2px(ctx,29));
        params.gravity = Gravity.CENTER;
        params.setMargins(0,0,CommonTools.dip2px(ctx,10),0);
        btnUpload = new Button(ctx);
        btnUpload.setIncludeFontPadding(false);
        btnUpload.setPadding(0,0,0,0);
        btnUpload.setTextSize(CommonTools.dip2px(ctx,4));
        btnUpload.setText("上传");
        btnUpload.setLayoutParams(params);
        btnUpload.setBackgroundResource(R.drawable.selector_login_btn_bg);
        btnUpload.setTextColor(ctx.getResources().getColor(R.color.white));

        llBtns.addView(btnUpload);
        ivCamera = new ImageView(ctx);
        ivCamera.setImageResource(R.mipmap.ico_attach_camera);
        ivCamera.setLayoutParams(params);
        llBtns.addView(ivCamera);
        ivPicture = new ImageView(ctx);
        ivPicture.setImageResource(R.mipmap.ico_attach_picture);
        ivPicture.setLayoutParams(params);
        llBtns.addView(ivPicture);

        if(!isReadonly){
            LinearLayout.LayoutParams paramsRV = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            rvLocalPicture = new RecyclerView(ctx);

            // The grid goes inside llFiles, so showBelow returns the grid plus any existing
            // picture the constructor adds later.
            llFiles = new LinearLayout(ctx);
            llFiles.setGravity(Gravity.CENTER);
            llFiles.setLayoutParams(paramsRV);
            llFiles.setOrientation(LinearLayout.VERTICAL);
            llFiles.addView(rvLocalPicture);
            // Turns off the grid's own nested scrolling.
            rvLocalPicture.setNestedScrollingEnabled(false);
        }


    }

    /**
     * Camera and gallery start the picker from the fragment when one was given, so the result goes
     * to the fragment; otherwise they start it from the activity.
     */
    private void setClickAct(){
        if(!isReadonly){
            TextUtils.isEmpty(value);
            btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    upload();
                }
            });
            ivCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(fragment != null){
                        // Opens the camera for images only, with compression; results return under
                        // REQUEST_CAMERA.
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
            });
            ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //默认选择图片。支持多选 图片+视频,需要指定In：PictureMimeType.ofAll()

                    //打开多选：maxSelectNum，可以用来限定选择的个数
                    if(fragment != null){
                        // Multiple-selection mode is capped by maxSelectNum(1), so at most one
                        // picture comes back, under CHOOSE_REQUEST.
                        PictureSelector.create(fragment)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                                .selectionMode(PictureConfig.MULTIPLE) //单选图片为SINGLE，多选为MULTIPLE
                                .compress(true)
                                .isCamera(true)
                                .isOriginalImageControl(true) //是否显示原图按钮
                                .enableCrop(false)//开启图片裁剪功能，默认不开启
                                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                                .maxSelectNum(1) // 最大选择图片数量
                                .scaleEnabled(true)// 是否可以手动缩放，默认为允许
                                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine()) //设置加载资源的缓存，设置之后入参不可见。
                                .rotateEnabled(true) // 裁剪是否可旋转图片
                                .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示
                                .isDragFrame(true) // 是否可拖动裁剪框(固定)
                                //最小压缩阀值
                                .minimumCompressSize(50)
                                .setCustomArguments(customArguments)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }else{
                        // Same gallery setup as the fragment branch, plus synchronous mode
                        // switched off.
                        PictureSelector.create(ctx)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                                .selectionMode(PictureConfig.MULTIPLE) //单选图片为SINGLE，多选为MULTIPLE
                                .compress(true)
                                .isCamera(true)
                                .isOriginalImageControl(true) //是否显示原图按钮
                                .enableCrop(false)
                                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())//设置加载资源的缓存。
                                //最小压缩阀值
                                .minimumCompressSize(50)
                                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                                .maxSelectNum(1) // 最大选择图片数量
                                .scaleEnabled(true)// 是否可以手动缩放，默认为允许
                                .rotateEnabled(true) // 裁剪是否可旋转图片
                                .hideBottomControls(false) // 是否显示uCrop工具栏，默认不显示
                                .isDragFrame(true) // 是否可拖动裁剪框(固定)
                                .synOrAsy(false) //是否开启同步模式。
                                .setCustomArguments(customArguments)
                                .forResult(PictureConfig.CHOOSE_REQUEST);

                    }
                }
            });
        }
    }

    /**
     * An empty list only re-enables the button. Otherwise the button is re-enabled when the last
     * item is complete, and the first item is always passed to uploadPic. Example: one already
     * completed item leaves the button enabled, and uploadPic skips it.
     */
    private void upload(){
        if(lstMyLocalMedias==null || lstMyLocalMedias.size()==0){
            btnUpload.setClickable(true);
            btnUpload.setEnabled(true);
        }else if(lstMyLocalMedias != null && lstMyLocalMedias.size()>0){
            if(lstMyLocalMedias.get(lstMyLocalMedias.size()-1).isCompleted()){
                btnUpload.setClickable(true);
                btnUpload.setEnabled(true);
            }
            uploadPic(lstMyLocalMedias.get(0),1);
        }
    }

    private void uploadPic(MyLocalMediaEntity myLocalMediaEntity, int serialNo){
        // The path is resolved before the state check, even for items that will be skipped.
        String picPath =  CommonTools.getValidPath(myLocalMediaEntity);
        // A media item is sent only when it is not completed and not already uploading.
        // A finished or running upload is skipped.
        if(!myLocalMediaEntity.isCompleted() && !myLocalMediaEntity.isUploading()){
           myLocalMediaEntity.setUploading(true);
           // The record key sent to the server is relateid when non-empty, otherwise rid.
           String queryWord = "";
           if(!TextUtils.isEmpty(fieldMaker.getRelateid())){
               queryWord = fieldMaker.getRelateid();
           }else {
               queryWord = fieldMaker.getRid();
           }
            // Sends the table id, record key, field enname, fid, step, local path and the type
            // "Picture"; each callback is tied to this same entity.
            BaseHttpRequestUtil.uploadTableFile(fieldMaker.getTid(), queryWord,
                    fieldEnName, fieldMaker.getFid(), fieldMaker.getStep(),
                    picPath, "Picture",
                    new BaseHttpRequestUtil.SuccessCallback() {
                        public void onSuccess(Object response) {
                            onPicUploadSuccess((ResEnv<String>) response,myLocalMediaEntity);
                        }
                    },
                    new BaseHttpRequestUtil.FailCallback() {
                        public void onFail(String errInfo) {
                            onPicUploadFail(errInfo,myLocalMediaEntity);
                        }
                    },
                    new BaseHttpRequestUtil.UploadingCallback() {
                        @Override
                        public void onUploading( long total, long current, boolean isUploading) {
                            onPicUploading(total,current,myLocalMediaEntity);
                        }
                    }, null);
        }
    }

    /**
     * The percentage uses long arithmetic with multiplication first, so 512 of 2048 gives
     * 100*512/2048 = 25, and 1 of 3 truncates to 33.
     */
    public void onPicUploading( long total, long current,  MyLocalMediaEntity entity){
        entity.setUploading(true);
        entity.setProgress(100*current/total);
        adapter.notifyDataSetChanged();
        LogUtils.i(String.format("上传中：%d/%d",current,total));
    }

    /**
     * Clearing the uploading flag lets the next upload click send the same item again.
     */
    public void onPicUploadFail(String errInfo,MyLocalMediaEntity entity){
        showToastLong("上传失败:" + errInfo);
        LogUtils.e("上传失败:" + errInfo);
        entity.setUploading(false);
        adapter.notifyDataSetChanged();
        btnUpload.setClickable(true);
        btnUpload.setEnabled(true);
    }

    /**
     * The server content becomes the entity's file id and also realValue, so getCode4Save returns
     * the latest uploaded id.
     */
    public void onPicUploadSuccess(ResEnv<String> response, final MyLocalMediaEntity entity){
        entity.setUploading(false);
        entity.setCompleted(true);
        entity.setFileId(response.getContent());
        adapter.notifyDataSetChanged();
        // The button is re-enabled only when the list is empty or its last item has finished.
        if(lstMyLocalMedias.isEmpty() || lstMyLocalMedias.get(lstMyLocalMedias.size()-1).isCompleted()){
            btnUpload.setClickable(true);
            btnUpload.setEnabled(true);
        }
        realValue = entity.getFileId();
    }



    /**
     * Receives the picker result, marks the field modified and, for pictures, rebuilds the
     * displayed list. super.setCode always gets realValue, whatever the file type.
     */
    @Override
    public void setCode(Object code) {
        isModified = true;
        UploadFileSelectEntity entity =(UploadFileSelectEntity) code;
        if(entity.getFileType()==FileType.Picture){
            lstLocalMedias = entity.getLstPictures();
            // The previous selection is discarded, and each new LocalMedia is wrapped with this
            // field's dataType.
            lstMyLocalMedias.clear();
            if(lstLocalMedias != null && lstLocalMedias.size()>0){
                for(LocalMedia localMedia : lstLocalMedias){
                    MyLocalMediaEntity selectMedia = new MyLocalMediaEntity(localMedia);
                    selectMedia.setDataType(this.dataType);
                    lstMyLocalMedias.add(selectMedia);
                }
            }

            // Four-column grid; a new layout manager is set on every call.
            rvLocalPicture.setLayoutManager(new GridLayoutManager(this.ctx,4));

            // The first call builds the adapter and its listeners; later calls only swap in the
            // new list with setNewData.
            if(adapter==null){
                adapter = new SelectPictureLocalAdapter(this.ctx, lstMyLocalMedias, fieldType);
                adapter.setDataType(dataType);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
                        int childId = view.getId();
                        // The entity and position i are captured when the delete icon is tapped,
                        // and the dialog's confirm button removes that position.
                        final MyLocalMediaEntity entity = (MyLocalMediaEntity)adapter.getData().get(i);
                        if(childId == R.id.ivDelete){
                            AlertDialog.Builder builder = new AlertDialog.Builder(PicturesField.this.ctx);
                            builder.setTitle("删除附件");
                            builder.setMessage("确认要删除吗？");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    adapter.getData().remove(i);
                                    adapter.notifyDataSetChanged();
                                    // Only an item that already has a file id resets realValue;
                                    // removing a never-uploaded item leaves the stored value
                                    // untouched.
                                    if(!TextUtils.isEmpty(entity.getFileId())){
                                        //刪除附件，逻辑删除。置为空即可
                                        realValue = "";
                                    }

                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }
                });
                //很重要。 字段界面数据列表发送变化，同步到lstLocalMedias，然后再更新到列表界面
                adapter.setOnListUpdateListener(new SelectPictureLocalAdapter.OnListUpdateListener() {
                    @Override
                    public void onListUpdate(List<MyLocalMediaEntity> lstData) {
                        // From here on the field points at the adapter's list, which holds the
                        // same entities the upload code marks.
                        lstMyLocalMedias = lstData;
                        lstLocalMedias.clear();
                        // The entities are added straight into the LocalMedia list, so they are
                        // stored there as LocalMedia.
                        lstLocalMedias.addAll(lstData);
                    }
                });
                rvLocalPicture.setAdapter(adapter);
                // A non-empty list sets realValue to the first item's current file id; an empty
                // list keeps the previous value.
                realValue = lstMyLocalMedias.isEmpty() ? realValue : lstMyLocalMedias.get(0).getFileId();
            }else{
                adapter.setNewData(lstMyLocalMedias);
                realValue = lstMyLocalMedias.isEmpty() ? realValue : lstMyLocalMedias.get(0).getFileId();
            }
        }

      super.setCode(realValue);
    }

    /**
     * The button row, or null for readonly fields.
     */
    @Override
    public View show() {
        return llBtns;
    }

    @Override
    public View showBelow() {
        return llFiles;
    }

    /**
     * Returns realValue unchanged; it stays null when the initial value could not be parsed and
     * nothing has set it since.
     */
    @Override
    public String getCode4Save() {
        LogUtils.e("Picturefield保存的值："+realValue);
        return realValue;
    }
}
