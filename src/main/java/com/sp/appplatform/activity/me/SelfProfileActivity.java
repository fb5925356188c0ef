/*
 * Shows the signed-in user's profile and lets them change phone number, password or avatar. init
 * fills the text fields from the login info held in RuntimeParams, loads the avatar by employee
 * number through Glide, and asks the server for the cellphone asynchronously. Clicks on the three
 * rows arrive through onViewClicked. The avatar row offers camera or gallery, both cropped to a
 * square and returned under PictureConfig.CHOOSE_REQUEST. onActivityResult uploads the first
 * compressed image, then reloads the avatar with the same options field that init configured, so
 * that reload depends on init having set the field up.
 */
package com.sp.appplatform.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lidroid.xutils.util.LogUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.customview.popmenudialog.PopItemAction;
import com.sp.baselibrary.customview.popmenudialog.PopMenuDialog;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.GlideEngine;
import com.sp.baselibrary.tools.PermissionStrUtils;

import java.util.List;

public class SelfProfileActivity extends BaseActivity {
    /**
     * Each view field is filled by SelfProfileActivity_ViewBinding from the id in its annotation;
     * note that R.id.eNum and R.id.eName map to tvEnum and tvName.
     */
    @BindView(R.id.tvNameAvatar)
    TextView tvNameAvatar;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.eNum)
    TextView tvEnum;
    @BindView(R.id.eName)
    TextView tvName;
    @BindView(R.id.post_name)
    TextView tvPostName;
    @BindView(R.id.group_name)
    TextView tvGroupName;
    @BindView(R.id.dept_name)
    TextView tvDeptName;
    @BindView(R.id.org_name)
    TextView tvOrgName;
    @BindView(R.id.role_name)
    TextView tvRoleName;
    @BindView(R.id.tv_mobile_phone)
    TextView tvMobile;
    @BindView(R.id.rl_mobile)
    RelativeLayout rlMobile;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    /**
     * Glide request options shared by the first avatar load in init and the reload after a
     * successful upload; init replaces this empty default with the configured copy.
     */
    private RequestOptions options = new RequestOptions();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        isShowCustomStatusBarElevation = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {


        // Every displayed field except the phone number comes from this cached login info, so
        // those fields need no network call.
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        String user = loginInfoEntity.getUser();
        String eNum = loginInfoEntity.geteNum();

        setTitleText("个人信息");

        // Center-crops, then rounds corners with a 100-pixel radius, and turns off both disk and
        // memory caching; the reload after an upload requests the avatar by the same employee
        // number, so with caches off Glide fetches it again rather than serving the old image.
        options = options.transform(new MultiTransformation(new CenterCrop(),new RoundedCorners(100))).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);

        // Shows the last character of the user name as a text avatar, e.g. the name "AB" gives
        // "B"; the name must be non-empty, since for "" the call becomes substring(-1, 0) and
        // throws.
        tvNameAvatar.setText(user.substring(user.length()-1,user.length()));
        // The background drawable is chosen by CommonTools.getNameBackground from the same name.
        tvNameAvatar.setBackground(acty.getResources().getDrawable(CommonTools.getNameBackground(user)));
        Glide.with(acty).load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(eNum))).apply(options).transition(new DrawableTransitionOptions()).into(ivAvatar).onLoadFailed(acty.getResources().getDrawable(R.mipmap.transparent));
        // 获取个人联系方式
        BaseHttpRequestUtil.contactDetail(RuntimeParams.getLoginInfoEntity().geteNum(), new BaseHttpRequestUtil.SuccessCallback() {
            @Override
            public void onSuccess(Object resObj) {
                // The response is cast to ResEnv<UserEntity>; a null envelope leaves the phone
                // field untouched, otherwise the cellphone from its content is shown.
                ResEnv<UserEntity> env = (ResEnv<UserEntity>) resObj;
                if (env != null) {
                    UserEntity content = env.getContent();
                    tvMobile.setText(content.getCellphone());
                }

            }
        }, new BaseHttpRequestUtil.FailCallback() {
            @Override
            public void onFail(String msg) {
                // On failure the phone field keeps its current text and the message is only
                // logged.
                LogUtils.i("获取电话失败：" + msg);
            }
        },acty);
        // These setters run right after the request is started, without waiting for it, since they
        // read only the login info.
        tvName.setText(user);
        tvEnum.setText(eNum);
        tvPostName.setText(loginInfoEntity.getPost());
        tvGroupName.setText(loginInfoEntity.getGroup());
        tvDeptName.setText(loginInfoEntity.getDept());
        tvOrgName.setText(loginInfoEntity.getOrg());
        tvRoleName.setText(loginInfoEntity.getRoles());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_self_profile;
    }


    /**
     * Reached through the debounced listeners installed by the view binding; a fresh Intent is
     * built per click but used only by the two navigation rows.
     */
    @OnClick({R.id.rl_mobile, R.id.rl_password, R.id.rl_avatar})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.rl_mobile) {
            intent.setClass(this, ModifyTelNumberActivity.class);
            // The phone editor is always opened from here with isUrgent set to false.
            intent.putExtra("isUrgent", false);
            startActivity(intent);
        } else if (id == R.id.rl_password) {
            intent.setClass(this, ModifyPasswordActivity.class);
            startActivity(intent);
        } else if (id == R.id.rl_avatar) {
            // Builds a menu with camera, gallery and cancel entries; the cancel entry has no
            // listener.
            PopMenuDialog dialog = new PopMenuDialog(SelfProfileActivity.this);
            dialog.setTitle(getString(R.string.change_avatar));
            dialog.addItemAction(new PopItemAction(getString(R.string.take_picture), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                @Override
                public void onClick() {
                    // The camera opens only from the callback handed to checkPermission, together
                    // with R.string.ask_again and the permission set from
                    // PermissionStrUtils.rWCPermission().
                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            // Camera capture is cropped to a 1:1 ratio under a circular dim layer
                            // and compressed; the result returns under
                            // PictureConfig.CHOOSE_REQUEST, the same code the gallery uses, so
                            // both paths share one handler in onActivityResult.
                            PictureSelector.create(SelfProfileActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .compress(true)
                                    .enableCrop(true)
                                    .freeStyleCropEnabled(false)
                                    .scaleEnabled(true)
                                    .rotateEnabled(true)
                                    .withAspectRatio(1, 1)
                                    .circleDimmedLayer(true)
                                    .showCropFrame(false)
                                    .showCropGrid(false)
                                    .rotateEnabled(false)
                                    .hideBottomControls(false)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }, R.string.ask_again, PermissionStrUtils.rWCPermission());


                }
            })).addItemAction(new PopItemAction(getString(R.string.choose_from_gallery), PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                @Override
                public void onClick() {

                    checkPermission(new CheckPermListener() {
                        @Override
                        public void superPermission() {
                            // The gallery picks one image in SINGLE mode from a 4-column grid that
                            // also offers a camera tile, then crops it 1:1 and compresses it with
                            // crop quality 80.
                            PictureSelector.create(SelfProfileActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .imageSpanCount(4)
                                    .isCamera(true)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .previewImage(true)
                                    .enableCrop(true)//裁剪功能
                                    .compress(true)//是否压缩
                                    .circleDimmedLayer(true)
                                    .showCropFrame(false)
                                    .withAspectRatio(1, 1)
                                    .showCropGrid(false)
                                    .rotateEnabled(false)//不可旋转
                                    .scaleEnabled(true)//可以缩放
                                    .cropCompressQuality(80)//裁剪压缩质量
                                    .forResult(PictureConfig.CHOOSE_REQUEST);

                        }
                    }, R.string.ask_again, PermissionStrUtils.rWCPermission());



                }
            }))
                    .addItemAction(new PopItemAction(getString(R.string.cancel), PopItemAction.PopItemStyle.Cancel));
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled pickers go only to the base class.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {


            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection does nothing; with single selection only element 0 is uploaded,
            // using the compressed path that compress(true) produced.
            if(selectList.size() > 0){
                String compressedFilePath = selectList.get(0).getCompressPath();
                BaseHttpRequestUtilInApp.uploadAvatar(RuntimeParams.getLoginInfoEntity().geteNum(), compressedFilePath, new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        showToastShort("上传成功");
                        // The picker's cache directory is cleared only after a successful upload,
                        // because the file at compressedFilePath is needed until then.
                        PictureFileUtils.deleteAllCacheDirFile(acty);
                        // Reloads with the shared options, so the new avatar is fetched despite
                        // the disabled caches and drawn with the same crop and corners.
                        Glide.with(acty).load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum()))).apply(options).transition(new DrawableTransitionOptions()).into(ivAvatar).onLoadFailed(acty.getResources().getDrawable(R.mipmap.transparent));
                        // Lets an activity that started this one for a result receive RESULT_OK
                        // after an avatar change.
                        setResult(RESULT_OK);

                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        // Failure dismisses the loading dialog and shows the server message; the
                        // picker's cached files are kept.
                        dismissLoadingDialog();
                        showToastShort("上传失败：" + msg);
                    }
                }, new BaseHttpRequestUtil.UploadingCallback() {
                    // Upload progress is ignored.
                    @Override
                    public void onUploading(long total, long current, boolean isDone) {
                    }
                },acty);
                // This logging runs right after the upload is started, not after it finishes, and
                // covers every returned item.
                for(LocalMedia localMedia:selectList){
                    LogUtils.i("图片压缩路径:"+localMedia.getCompressPath());
                }
            }

        }
    }
}
