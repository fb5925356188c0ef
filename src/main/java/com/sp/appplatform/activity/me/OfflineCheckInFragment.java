/*
 * Shows one offline clock-in record taken as JSON from the host activity's intent, and lets the
 * user edit the reason, switch the check type in one case, and attach a camera photo. init parses
 * the record and calls initValue to fill the views. Clicks are routed through onViewClicked. A
 * photo path arrives through onActivityResult and is drawn by showImgView. The url field is the
 * single shared state for the photo: it decides what is shown, previewed and saved. On submit, the
 * edits are merged into the cached record list by id, the activity finishes, and the record is
 * posted on the bus.
 */
package com.sp.appplatform.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sp.appplatform.R;
import com.sp.appplatform.R2;
import com.sp.baselibrary.PageCachingUtils;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.DakaEntity;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.netv3.utils.GsonUtil;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.rxrelay3.utils.RxBusUtils;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.GlideEngine;
import com.sp.baselibrary.tools.PermissionStrUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflineCheckInFragment extends BaseFragment {

    @BindView(R2.id.tvCheckType)
    TextView tvCheckType;
    @BindView(R2.id.tvOfflineCheck)
    TextView tvOfflineCheck;
    @BindView(R2.id.tvUptime)
    TextView tvUptime;
    @BindView(R2.id.edReason)
    EditText edReason;
    @BindView(R2.id.layoutCheckType)
    LinearLayout layoutCheckType;
    @BindView(R2.id.layoutTakePictures)
    LinearLayout layoutTakePictures;
    @BindView(R2.id.btSubmit)
    Button btSubmit;
    @BindView(R2.id.imgView)
    ImageView imgView;
    @BindView(R2.id.layoutImage)
    LinearLayout layoutImage;
    @BindView(R2.id.tvLargerImage)
    TextView tvLargerImage;
    @BindView(R2.id.tvDeleteImage)
    TextView tvDeleteImage;
    /**
     * Record being edited; submit mutates this same object before posting it, so any listener
     * receives the edited values.
     */
    private DakaEntity dakaEntity;
    @BindView(R2.id.imgCheckType)
    ImageView imgCheckType;
    /**
     * Set true only in initValue when the check type is exactly "外勤"; nothing in this class sets
     * it back to false.
     */
    private boolean isAllowedChoose = false;
    /**
     * Only the exact value "1" shows the photo controls; null, empty or any other value hides
     * them.
     */
    String isOfflinePic;
    /**
     * Local path of the current photo; null or empty means no photo. Deleting or retaking a photo
     * replaces it, and submit saves whatever it holds.
     */
    private String url;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offline_check_in, container, false);
    }

    @Override
    protected void init() {
        Intent intent = getActivity().getIntent();
        String valueStr = intent.getStringExtra("data_key");
        // Must be read before initValue runs, because initValue uses it to show or hide
        // layoutSuccessfullyOpened.
        isShowSuccessfullyOpened = intent.getBooleanExtra("is_show_successfully_opened_key", false);
        dakaEntity = GsonUtil.fromJsonObject(valueStr, new TypeReference<DakaEntity>() {
        });
        Log.e("safasfasf===","000==="+ GsonUtil.toJsonString(dakaEntity));
        initValue();
    }

    private void initValue() {
        // A missing or unparsable extra leaves every view as inflated, with no text and no image.
        if (dakaEntity == null) {
            return;
        }
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        if (loginInfoEntity != null) {
            isOfflinePic = loginInfoEntity.getIsOfflinePic();
        }
        if ((!StringUtils.isEmpty(isOfflinePic)) && isOfflinePic.equals("1")) {
            layoutImage.setVisibility(View.VISIBLE);
            layoutTakePictures.setVisibility(View.VISIBLE);
        } else {
            layoutImage.setVisibility(View.GONE);
            layoutTakePictures.setVisibility(View.GONE);
        }
        String checkType = dakaEntity.getCheckType();
        String uptime = dakaEntity.getUptime();
        // Loading the saved path here lets a previously attached photo appear when the screen
        // reopens.
        url = dakaEntity.getOfflinePic();
        String reason = dakaEntity.getReason();
        // An empty type is displayed as "外勤" but left empty in the record, so the check below
        // fails and the type cannot be changed.
        tvCheckType.setText(StringUtils.isEmpty(checkType) ? "外勤" : checkType);
        tvOfflineCheck.setText("离线打卡");
        tvUptime.setText(uptime);
        edReason.setText(StringUtils.isEmpty(reason) ? "" : reason);
        if ((!StringUtils.isEmpty(checkType)) && checkType.equals("外勤")) {
            isAllowedChoose = true;
            imgCheckType.setVisibility(View.VISIBLE);
        } else {
            imgCheckType.setVisibility(View.GONE);
        }
        if (isShowSuccessfullyOpened) {
            layoutSuccessfullyOpened.setVisibility(View.VISIBLE);
        } else {
            layoutSuccessfullyOpened.setVisibility(View.GONE);
        }
        // Runs last and resets layoutImage from url, so with the flag "1" but no saved path the
        // image area is hidden again.
        showImgView();
    }

    /*
    显示选择签到类型弹窗
     */
    private void showCheckTypeDialog() {
        // Each choice updates both the label and the record; the cancel item has no listener and
        // only closes the dialog.
        PopMenuDialog dialog = new PopMenuDialog(acty);
        dialog.setTitle("选择打卡结果类型");
        dialog.addItemAction(new PopItemAction("行政", new PopItemAction.OnClickListener() {
            @Override
            public void onClick() {
                tvCheckType.setText("行政");
                dakaEntity.setCheckType("行政");
            }
        })).addItemAction(new PopItemAction("外勤", new PopItemAction.OnClickListener() {
            @Override
            public void onClick() {
                tvCheckType.setText("外勤");
                dakaEntity.setCheckType("外勤");
            }
        })).addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel));
        dialog.show();
    }

    @OnClick({R2.id.layoutCheckType, R2.id.layoutTakePictures, R2.id.btSubmit,
            R2.id.tvDeleteImage, R2.id.tvLargerImage,R2.id.imgView})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layoutCheckType) {
            // Taps are ignored unless initValue found the record's type to be "外勤".
            if (!isAllowedChoose) {
                return;
            }
            showCheckTypeDialog();
        } else if (id == R.id.layoutTakePictures) {
            // The camera opens only from the callback, which runs once the listed permissions are
            // granted.
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    //打开相机
                    openPhotograph();
                }
            }, R.string.ask_again, PermissionStrUtils.rWCPermission());
        }else if (id == R.id.tvLargerImage) {
             // Wraps the single path in a one-item list and opens the full-screen preview at index
             // 0, with downloading disabled.
             if (StringUtils.isEmpty(url)) {
                return;
            }
            File file = new File(url);
            List<LocalMedia> selectList = new ArrayList<>();
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            media.setFileName(file.getName());
            selectList.add(media);
            PictureSelector.create(acty)
                    .themeStyle(R.style.picture_default_style)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(0, selectList);
        }else if (id == R.id.imgView) {
            // Same preview as the larger-image link, so tapping the thumbnail and tapping the link
            // behave identically.
            if (StringUtils.isEmpty(url)) {
                return;
            }
            File file = new File(url);
            List<LocalMedia> selectList = new ArrayList<>();
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            media.setFileName(file.getName());
            selectList.add(media);
            PictureSelector.create(acty)
                    .themeStyle(R.style.picture_default_style)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(0, selectList);
        } else if (id == R.id.tvDeleteImage) {
            // Clearing url also makes a later submit store null as the record's photo.
            url = null;
            showImgView();
        } else if (id == R.id.btSubmit) {
            // Written to the record first so the posted object and the cached copy carry the same
            // photo path.
            dakaEntity.setOfflinePic(url);

            String sureId = dakaEntity.getId();
            String rea = edReason.getText().toString().trim();
            dakaEntity.setReason(rea);
            List<DakaEntity> dataList = new ArrayList<>();
            // An empty cache, or JSON that parses to null, leaves dataList empty, so nothing is
            // updated.
            String dakaListJson = PageCachingUtils.getInstance().getDakaEntityList();
            if (!StringUtils.isEmpty(dakaListJson)) {
                List<DakaEntity> cachedDakaList = GsonUtil.fromJsonObject(dakaListJson, new TypeReference<List<DakaEntity>>() {
                });
                if (cachedDakaList != null) {
                    dataList.addAll(cachedDakaList);
                }
            }
            // Matches by id. Entries with an empty id never match, and every entry sharing the id
            // is updated and flagged offline "1".
            for (DakaEntity en : dataList) {
                String entryId = en.getId();
                if (!StringUtils.isEmpty(sureId) && !StringUtils.isEmpty(entryId) && sureId.equals(entryId)) {
                    en.setOfflinePic(url);
                    en.setReason(rea);
                    // The concatenation stores the text "null" when the record's type is null.
                    en.setCheckType(dakaEntity.getCheckType() + "");
                    en.setOffline("1");
                }
            }
            // Writes the whole list back. A record whose id is not already cached is not added.
            PageCachingUtils.getInstance().setDakaEntityList(GsonUtil.toJsonString(dataList));
            showToastShort("保存成功");
            getActivity().finish();
            // Posted after finish is requested, so subscribers receive the edited record even as
            // this screen closes.
            RxBusUtils.post(dakaEntity);

        }
    }
    @BindView(R2.id.layoutSuccessfullyOpened)
    LinearLayout layoutSuccessfullyOpened;

   /**
    * Filled from the intent in init and read only by initValue.
    */
   boolean isShowSuccessfullyOpened =false;
    /**
     * 打开相机
     */
    private void openPhotograph() {
        // Requests a compressed still photo; the result returns to this fragment's
        // onActivityResult under REQUEST_CAMERA.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * 图片回调成功
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled captures and other request codes leave url and the view untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.REQUEST_CAMERA) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Reset, then overwritten per item, so url ends as the last item's compressed path;
            // with two results it is the second's, and with none it stays null.
            url = null;
            for (int i = 0; i < selectList.size(); i++) {
                url = selectList.get(i).getCompressPath();
            }
            // The image is redrawn only when a path was found.
            if (url != null) {
                showImgView();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
    画布展示图片
     */
    private void showImgView() {
        // Loads the path as a bitmap through the application context, so the request is not tied
        // to this fragment's lifecycle.
        if (!StringUtils.isEmpty(url)) {
            layoutImage.setVisibility(View.VISIBLE);
            Glide.with(RuntimeParams.getAppContext())
                    .asBitmap()
                    .load(url)
                    .into(imgView);
        } else {
            // Resource 0 clears any previously drawn bitmap before the area is hidden.
            imgView.setImageResource(0);
            layoutImage.setVisibility(View.GONE);
        }
    }

}
