/*
 * Runs the "me" tab: `init` fills the user name, post and one-letter badge from the runtime login
 * info. It also decides which optional rows are visible, builds the server address in
 * `serverPath`, and loads the avatar through Glide, setting `isHaveAvatar` to false if that load
 * fails. The click handlers open other screens or show QR dialogs built from `serverPath`, so
 * `init` must have run before any of them. Results come back through `onActivityResult`: request
 * code 1 carries a scan or business-card result from `QrOcrActivity`, and 188 follows profile
 * editing and triggers an avatar reload. The IUCP switch fetches a token over the network, stores
 * a URL built from it and opens the IUCP page.
 */
package com.sp.appplatform.activity.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.bluemoon.cardocr.lib.bean.BusinessCardInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.me.AddContactActivity;
import com.sp.appplatform.activity.me.AttachManageActivity;
import com.sp.appplatform.activity.me.ModifyPasswordActivity;
import com.sp.appplatform.activity.me.SelfProfileActivity;
import com.sp.appplatform.activity.me.ServerListActivity;
import com.sp.appplatform.activity.me.SysSettingActivity;
import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.QrOcrActivity;
import com.sp.baselibrary.customview.BaseDialog;
import com.sp.baselibrary.entity.LoginInfoEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.iucp.entity.IucpTokenEntity;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.netv3.utils.StringUtils;
import com.sp.baselibrary.push.jPush.PushForwardActivity;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CheckPermListener;
import com.sp.baselibrary.tools.CheckVersionTools;
import com.sp.baselibrary.tools.CommonTools;
import com.sp.baselibrary.tools.FlowDetailManagement;
import com.sp.baselibrary.tools.GlideEngine;
import com.sp.baselibrary.tools.PermissionStrUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;

public class MeFragment extends BaseFragment {


    @BindView(R.id.imb_scan)
    protected ImageButton imbScan;

    @BindView(R.id.imb_setting)
    protected ImageButton imbSetting;

    @BindView(R.id.attach_layout)
    protected LinearLayout llAttach;

    @BindView(R.id.username_title)
    protected TextView tvUserName;

    @BindView(R.id.post_title)
    protected TextView tvUserDesc;

    @BindView(R.id.ivAvatar)
    protected ImageView ivAvatar;

    @BindView(R.id.update_layout)
    LinearLayout updateLayout;
    @BindView(R.id.server_path_layout)
    LinearLayout serverPathLayout;
    @BindView(R.id.feedback_layout)
    LinearLayout feedbackLayout;
    @BindView(R.id.llAppQrCode)
    LinearLayout llAppQrCode;
    @BindView(R.id.about_us_layout)
    LinearLayout aboutUsLayout;
    String serverPath;
    @BindView(R.id.tvProfile)
    TextView tvProfile;
    @BindView(R.id.tvNameAvatar)
    protected TextView tvNameAvatar;
    /**
     * Starts true and is only set false by the Glide failure callback in `init`. `onClickAvator`
     * reads it to decide whether a preview can be opened.
     */
    boolean isHaveAvatar = true;
    @BindView(R.id.server_path_layout2)
    LinearLayout serverPathLayout2;
    /**
     * Replaced in `init` and reused in `onActivityResult`, so a reloaded avatar gets the same
     * crop, corners and cache settings as the first load.
     */
    private RequestOptions options = new RequestOptions();

    @BindView(R.id.switch_to_iucp)
    LinearLayout switchToIucp;

    @BindView(R.id.switch_to_iucp_line)
    View switchToIucpLine;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    protected void init() {
        //是否显示切换到iucp
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        // The switch row and its divider show only when login info exists and the toggle flag is
        // exactly "1"; any other value, including empty, hides both.
        if(loginInfoEntity != null && !StringUtils.isEmpty(loginInfoEntity.isToggleLoginType()) && loginInfoEntity.isToggleLoginType().equals("1")){
            switchToIucp.setVisibility(View.VISIBLE);
            switchToIucpLine.setVisibility(View.VISIBLE);
        }else{
            switchToIucp.setVisibility(View.GONE);
            switchToIucpLine.setVisibility(View.GONE);
        }
        // This second server row opens the server list, while the first one shows a QR code.
        if (RuntimeParams.getCmSwitch()) {
            serverPathLayout2.setVisibility(View.VISIBLE);
        } else {
            serverPathLayout2.setVisibility(View.GONE);
        }

        serverPath = RuntimeParams.getServerProtocol() + "://" + RuntimeParams.getServerIp()
                + ":" + RuntimeParams.getServerPort();
        //加载图片

        String name = RuntimeParams.getLoginInfoEntity().getUser();
        tvUserName.setText(name);
        tvUserDesc.setText(RuntimeParams.getLoginInfoEntity().getPost());
        // `CenterCrop` runs before `RoundedCorners(100)`, so the corners are cut from the cropped
        // image. Disk and memory caching are off, so every load fetches the current avatar from
        // the server.
        options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)))
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        // The badge shows the last character of the user name, e.g. "Wang Li" (length 7) gives
        // substring(6, 7) = "i".
        tvNameAvatar.setText(name.substring(name.length() - 1, name.length()));

        tvNameAvatar.setBackground(acty.getResources().getDrawable(
                CommonTools.getNameBackground(RuntimeParams.getLoginInfoEntity().getUser())));
        // The avatar address is built from the login entity's `geteNum()` value and wrapped in
        // `GlideUrlWithoutSession` before loading into `ivAvatar`.
        Glide.with(acty).
                load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity()
                        .geteNum())))
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Recording the failure stops `onClickAvator` from opening a preview of an
                        // image that did not load; returning false leaves Glide's normal failure
                        // handling in place.
                        isHaveAvatar = false;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the drawable into `ivAvatar` itself, with
                        // the fade transition set below.
                        return false;
                    }
                })
                .transition(new DrawableTransitionOptions())
                .into(ivAvatar);
    }

    @OnClick({R.id.username_title, R.id.post_title, R.id.tvProfile})
    public void onClickUser() {
        Intent intent = new Intent(getActivity(), SelfProfileActivity.class);
        // Request code 188 is what `onActivityResult` matches to clear the picture cache and
        // reload the avatar.
        startActivityForResult(intent, 188);
    }

    @OnClick(R.id.tvNameAvatar)
    public void onClickAvator() {
        // The preview gets a one-item list whose path is the avatar URL, and opens at index 0.
        // When the avatar failed to load, the tap does nothing.
        if (isHaveAvatar) {
            ArrayList<LocalMedia> selectList = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum()));
            selectList.add(localMedia);
            PictureSelector.create(acty)
                    .themeStyle(R.style.picture_default_style)
                    .setRequestedOrientation(-1)
                    .isNotPreviewDownload(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(0, selectList);
        }
    }

    @OnClick(R.id.about_us_layout)
    public void onClickAbout() {
        // The about-us row starts `ModifyPasswordActivity`.
        Intent intent = new Intent();
        intent.setClass(acty, ModifyPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.imb_scan)
    public void onQRCodeLayoutClicked() {
        // The scanner is started only from the callback for the permissions in `sysCPermission()`.
        // Its request code 1 is the one `onActivityResult` handles as a scan or card result.
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                Intent intent = new Intent(getActivity(), QrOcrActivity.class);
                startActivityForResult(intent, 1);

            }
        }, R.string.ask_again, PermissionStrUtils.sysCPermission());
    }

    @OnClick(R.id.attach_layout)
    public void onAttachLayoutClicked() {
        startActivity(new Intent(getActivity(), AttachManageActivity.class));
    }

    @OnClick(R.id.imb_setting)
    public void onSysSettingLayoutClicked() {
        startActivity(new Intent(getActivity(), SysSettingActivity.class));
    }

    //切换到iucp
    @OnClick(R.id.switch_to_iucp)
    public void switchToIucp(){
        getIUCPToken();
    }

    //获取IuCP的token
    public void getIUCPToken(){
        //获取用户信息
        LoginInfoEntity loginInfoEntity = RuntimeParams.getLoginInfoEntity();
        // A missing login entity and an empty user id show the same toast. Both return before the
        // loading dialog is shown.
        if(loginInfoEntity == null){
            ToastUtils.s(getContext(), "用户信息为空");
            return;
        }
        String userid = loginInfoEntity.getUserid();
        if(StringUtils.isEmpty(userid)){
            ToastUtils.s(getContext(), "用户信息为空");
            return;
        }
        // The dialog is closed in `onComplete` of the observer below.
        showLoadingDialog();
        BaseHttpRequsetUtisV3.getIUCPToken(userid)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<IucpTokenEntity>>() {
                    @Override
                    public void onNext(ResEnv<IucpTokenEntity> objectResEnv) {
                        IucpTokenEntity iucpTokenEntity = objectResEnv.getContent();
                        // A null content or an empty token does nothing and shows no message.
                        if(iucpTokenEntity != null){
                            String token = iucpTokenEntity.getToken();
                            if(!StringUtils.isEmpty(token)){
                                //跳转IUCP
                                AppParamsOperator
                                        .getInstance()
                                        .setIucpUrl( iucpTokenEntity.getUrl() + "?token=" + token + "&isInApp=1");
                                IucpUtils.openInitPage(acty);
                            }
                        }
                    }

                    @Override
                    protected boolean handleError(AppException exception) {
                        String msg = exception.getMsg();
                        // Shows the server's message when there is one, and a fixed fallback text
                        // otherwise.
                        showSnackbarShort(StringUtils.isEmpty(msg) ? "获取切换数据失败" : msg);
                        return false;
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        dismissLoadingDialog();
                    }
                });
    }

    @OnClick(R.id.update_layout)
    public void onUpdateLayoutClicked() {
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                // The version check runs only after the install permission is granted.
                new CheckVersionTools(getContext(), true).checkVersion();
            }
        }, R.string.ask_again, PermissionStrUtils.installPermission());
    }

    @OnClick({R.id.server_path_layout2, R.id.server_path_layout, R.id.llAppQrCode, R.id.feedback_layout})
    public void onQrViewClicked(View view) {
        // Four rows share this handler, and the view id selects one branch. `logo` is set only in
        // the two QR branches.
        int viewId = view.getId();
        Bitmap logo;
        if (viewId == R.id.server_path_layout2) {
            Intent serverActivity = new Intent(acty, ServerListActivity.class);
            acty.startActivity(serverActivity);
        } else if (viewId == R.id.server_path_layout) {
            // The launcher icon is decoded to sit in the middle of the QR code, whose content is
            // the bare `serverPath` used to configure a data source.
            logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            showQRCodeDialog("在 登录->请选择数据源 使用扫一扫功能，扫描下方二维码可自动配置数据源", serverPath, logo);
        } else if (viewId == R.id.llAppQrCode) {
            logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            showQRCodeDialog("扫描下方二维码可下载本应用，快来体验一下吧", serverPath + "/Spsoft/Callinterface/mobileUpdatePage/download.html", logo);
        } else if (viewId == R.id.feedback_layout) {
            // The feedback row opens the table detail screen for the feedback table in create
            // mode, with a fixed title.
            Intent intent = FlowDetailManagement.getTableDetailActivity(acty);
            intent.putExtra("tid", "App意见反馈");
            intent.putExtra("rid", "0");
            intent.putExtra("ACT", "CREATE");
            intent.putExtra("title", "新增意见反馈");
            acty.startActivity(intent);
        }

    }

    /**
     * Shows a cancelable dialog holding a QR code that encodes `qrInfo` with `bitmap` as a centre
     * logo, plus the `tip` text; the close icon dismisses it.
     */
    public void showQRCodeDialog(String tip, String qrInfo, Bitmap bitmap) {
        final BaseDialog dialog = new BaseDialog.Builder(getContext()).create();
        dialog.setCancelable(true);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_qrcode, null, true);
        // 180 dp is converted to pixels and used for both sides, so the QR image is square.
        int width = CommonTools.dip2px(getContext(), 180);
        int height = width;
        Bitmap qrCodeBitmap = CodeUtils.createImage(qrInfo, width, height, bitmap);
        ((ImageView) contentView.findViewById(R.id.ivQr)).setImageBitmap(qrCodeBitmap);
        ((TextView) contentView.findViewById(R.id.tvQr)).setText(tip);
        contentView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Wrap-content sizing lets the dialog take the size of the QR layout.
        dialog.setContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the code below can read data.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // For the scanner's result, a "type" extra of 1 means a QR scan. Any other value,
        // including the default 0 when the extra is absent, is treated as a business card.
        if (requestCode == 1) {
            if (data.getIntExtra("type", 0) == 1) {
                //扫码业务逻辑
                Bundle bundle = data.getExtras();
                // A success with a non-null string goes to `PushForwardActivity` under "data". A
                // null string or an explicit failure shows a snackbar, and any other result type
                // is ignored.
                if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                    String result = bundle.getString(CodeUtils.RESULT_STRING);
                    if (result != null) {
                        Intent intent = new Intent(acty, PushForwardActivity.class);
                        intent.putExtra("data", result);
                        startActivity(intent);
                    } else {
                        showSnackbarShort("二维码解析失败");
                    }
                } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                    showSnackbarShort("二维码解析失败");
                }
            } else {
                //个人名片业务逻辑
                BusinessCardInfo bean = (BusinessCardInfo) data.getSerializableExtra("bean");
                Intent cardIntent = new Intent(acty, AddContactActivity.class);
                cardIntent.putExtra("data", bean);
                startActivity(cardIntent);
            }
        } else if (requestCode == 188) {
            // After profile editing, the picture selector's cache files are deleted and the avatar
            // is reloaded with the same uncached `options`, so a changed picture is fetched fresh.
            PictureFileUtils.deleteAllCacheDirFile(acty);
            Glide.with(acty).
                    load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum())))
                    .apply(options)
                    .transition(new DrawableTransitionOptions())
                    .into(ivAvatar)
                    .onLoadFailed(acty.getResources().getDrawable(R.mipmap.transparent));
        }
    }
}
