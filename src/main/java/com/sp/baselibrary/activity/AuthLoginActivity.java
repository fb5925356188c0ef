/*
 * Runs the screen where the logged-in user confirms or cancels an authorization request identified
 * by intent extras. init reads the extras, shows the user's initial and avatar, and calls
 * appAuthLogin with status "2". The confirm and cancel buttons repeat that call with "1" and "3"
 * and close the screen when it returns. Every call sends the same seqId, user id, validTime and
 * data source name. The view fields must be bound before init runs.
 */
package com.sp.baselibrary.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.sp.baselibrary.R;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.tools.CommonTools;

public class AuthLoginActivity extends BaseActivity {

    @BindView(R.id.ivAvatar)
    protected ImageView ivAvatar;
    @BindView(R.id.tvNameAvatar)
    protected TextView tvNameAvatar;
    @BindView(R.id.btnConfirm)
    protected Button btnConfirm;
    @BindView(R.id.btnCancel)
    protected Button btnCancel;

    /**
     * Read from the launching intent in init and passed unchanged to every appAuthLogin call; if
     * an extra is missing, the field stays null and null is sent.
     */
    String seqId;
    String validTime;
    public static String ARG_SEQ = "seqid";
    public static String ARG_VALID_TIME = "validtime";

    /**
     * Reassigned in init with transformations and caching flags, then reused for the avatar load.
     */
    private RequestOptions options = new RequestOptions();

    @Override
    protected int getContentView() {
        return R.layout.activity_auth_login;
    }

    @Override
    protected void init() {
        seqId = getIntent().getStringExtra(ARG_SEQ);
        validTime = getIntent().getStringExtra(ARG_VALID_TIME);
        String user = RuntimeParams.getLoginInfoEntity().getUser();

        // The image is cropped to fill the view first and then given a 100-pixel corner radius.
        // Disk and memory caches are both skipped, so the avatar is fetched again on every open.
        options = options.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(100)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        // Takes the last character of the user name, so "Alice" shows "e". The name must be
        // non-null and non-empty, or this line throws.
        tvNameAvatar.setText(user.substring(user.length() - 1, user.length()));
        // The background drawable is picked by CommonTools from the full user name.
        tvNameAvatar.setBackground(acty.getResources().getDrawable(CommonTools.getNameBackground(RuntimeParams.getLoginInfoEntity().getUser())));
        Glide.with(acty).load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(RuntimeParams.getLoginInfoEntity().geteNum()))).apply(options).transition(new DrawableTransitionOptions()).into(ivAvatar);

        // Sends status "2" as soon as the screen opens. On success, the server's msg is shown. On
        // failure, nothing is shown and the screen stays open.
        BaseHttpRequestUtil.appAuthLogin(seqId, RuntimeParams.getLoginInfoEntity().getUserid(), validTime, "2",
                RuntimeParams.getDataSourceName(), new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        // Requires the response content to be a JSON string with a "msg" key;
                        // without one, get returns null and toString throws.
                        JSONObject object = JSON.parseObject((String) ((ResEnv) resObj).getContent());
                        showToastShort(object.get("msg").toString());
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                    }
                }, acty);
    }

    @OnClick(R.id.btnConfirm)
    public void onClickConfirm() {
        // Sends status "1". Success and failure both finish the activity; a failure also shows the
        // returned message with a prefix.
        BaseHttpRequestUtil.appAuthLogin(seqId, RuntimeParams.getLoginInfoEntity().getUserid(), validTime, "1",
                RuntimeParams.getDataSourceName(), new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        JSONObject object = JSON.parseObject((String) ((ResEnv) resObj).getContent());
                        showToastShort(object.get("msg").toString());
                        finish();
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        showToastShort("授权失败：" +msg);
                        finish();
                    }
                }, acty);
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        // Sends status "3". Either outcome closes the screen, but only success shows a message.
        BaseHttpRequestUtil.appAuthLogin(seqId, RuntimeParams.getLoginInfoEntity().getUserid(), validTime, "3",
                RuntimeParams.getDataSourceName(), new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {
                        JSONObject object = JSON.parseObject((String) ((ResEnv) resObj).getContent());
                        showToastShort(object.get("msg").toString());
                        finish();
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String msg) {
                        finish();
                    }
                }, acty);
    }
}
