/*
 * Shows one contact's profile page, reached by route with the contact's eNum in the intent. init
 * fetches the contact detail and fills the name, initial badge, rounded avatar, favourite state,
 * department, post, phone and email labels, and it separately loads up to four moment pictures.
 * Both requests are bound to the activity and dropped on destroy. The favourite control toggles
 * state through a server call. Taps on the numbers, email, moments and send button dial, compose
 * mail, open the moment list or send an SMS, using the fields the detail response filled. The chat
 * row appears only when chat is enabled.
 */
package com.sp.appplatform.activity.contact;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sp.appplatform.R;
import com.sp.appplatform.activity.mail.MailDetailActivity;
import com.sp.appplatform.activity.moments.PersonalMomentsListActivity;
import com.sp.appplatform.entity.MomentEntity;
import com.sp.appplatform.net.BaseHttpRequsetUtisInAppV3;
import com.sp.baselibrary.RuntimeParams;
import com.sp.baselibrary.activity.BaseActivity;
import com.sp.baselibrary.customview.ImagesViewPagerActivity;
import com.sp.baselibrary.entity.MailEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.UserEntity;
import com.sp.baselibrary.iucp.tools.IucpUtils.IucpUtils;
import com.sp.baselibrary.net.BaseHttpRequestUtil;
import com.sp.baselibrary.net.GlideUrlWithoutSession;
import com.sp.baselibrary.netv3.BaseHttpRequsetUtisV3;
import com.sp.baselibrary.rxrelay3.observer.ApiObserver;
import com.sp.baselibrary.rxrelay3.observer.AppException;
import com.sp.baselibrary.tools.CommonTools;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/spmobile_oa/userPage")
public class UserProfileActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the contact's eNum; init reads it back.
     */
    public static final String ARGUMENT_ENUM = "eNum";
    @BindView(6075)
    TextView tvNameAvatar;
    @BindView(4966)
    ImageView ivAvatar;
    @BindView(6313)
    TextView tvUserName;
    @BindView(4651)
    TextView tvDeptname;
    @BindView(5513)
    TextView tvPostName;
    @BindView(5382)
    TextView tvOfficePhoneNum;
    @BindView(4556)
    TextView tvCellPhoneNum;
    @BindView(4724)
    TextView tvEmailNum;
    @BindView(4726)
    TextView tvEmergencyNum;
    @BindView(5029)
    ImageView ivCollect;
    @BindView(4798)
    FrameLayout flCollect;
    @BindView(5636)
    RelativeLayout rltChat;
    @BindView(5600)
    RelativeLayout rlMoment;
    @BindView(4435)
    Button btnSend;
    @BindView(4955)
    ImageView iv1;
    @BindView(4956)
    ImageView iv2;
    @BindView(4957)
    ImageView iv3;
    @BindView(4958)
    ImageView iv4;
    /**
     * These fields are filled from the detail response and reused by the click handlers; until
     * that response arrives, the handlers pass on whatever the fields hold, initially null.
     */
    String name;
    UserEntity userEntity;
    String eNum;
    /**
     * Starts true and turns false only when the avatar load fails, which gates the full-screen
     * viewer in onClickAvator; a tap before the load finishes still opens the viewer.
     */
    boolean isHaveAvatar = true;
    /**
     * Local copy of the favourite state, set from the detail response and flipped after each
     * successful collect call.
     */
    boolean isCollect = false;
    String cellPhone;
    String officePhone;
    String urgentContactNumber;
    /**
     * Both option sets are reassigned with the result of their builder calls when data arrives, so
     * the later loads use the transformed options.
     */
    private RequestOptions options = new RequestOptions();
    private RequestOptions optionsMomentPic = new RequestOptions();

    @Override
    protected void init() {
        setTitleText(getString(R.string.user_profile));
        // With no eNum nothing is fetched, so every label keeps its layout text and only the
        // chat-row logic below runs.
        eNum = getIntent().getStringExtra(ARGUMENT_ENUM);
        if (!TextUtils.isEmpty(eNum)) {
            showLoadingDialog();
            // autoDisposable with ON_DESTROY cancels the request when the activity is destroyed,
            // so the callbacks below do not touch views after teardown.
            BaseHttpRequsetUtisV3.contactDetail(eNum)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<ResEnv<UserEntity>>() {
                        @Override
                        public void onNext(ResEnv<UserEntity> userEntityResEnv) {
                            if (userEntityResEnv != null) {
                                userEntity = userEntityResEnv.getContent();
                                if (userEntity != null) {
                                    name = userEntity.getName();
                                    tvUserName.setText(name);

                                    // Center-crops first and then rounds the corners with a radius
                                    // of 100 px, so an avatar 200 px or smaller comes out as a
                                    // circle.
                                    options = options.transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(100)));
                                    // The badge shows only the name's last character; for example,
                                    // a four-letter name gives its fourth letter.
                                    tvNameAvatar.setText(name.substring(name.length() - 1, name.length()));
                                    // The badge background is a drawable that
                                    // CommonTools.getNameBackground picks from the name.
                                    tvNameAvatar.setBackground(acty.getResources().getDrawable(CommonTools.getNameBackground(name)));
                                    // Only the exact string "男" selects the 'him' label; any other
                                    // sex value, including null, selects 'her'.
                                    btnSend.setText("男".equals(userEntity.getSex())?getString(R.string.talk_to_him):getString(R.string.talk_to_her));

                                    // The avatar URL is built from eNum, not from the response.
                                    // Both listener methods return false, which lets Glide
                                    // continue its default handling, so the listener only records
                                    // failure.
                                    Glide.with(acty).load(new GlideUrlWithoutSession(BaseHttpRequestUtil.makeAvatarUrl(eNum))).apply(options).listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // Marks that no avatar image exists, so tapping the
                                            // badge will not open the viewer.
                                            isHaveAvatar = false;
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    }).transition(new DrawableTransitionOptions()).into(ivAvatar);
                                    // The icon reflects the server's favourite flag. The click
                                    // listener is attached here, so favouriting works only after a
                                    // detail has loaded.
                                    isCollect = userEntity.isCollect();
                                    ivCollect.setImageResource(isCollect ? R.mipmap.icon_favorited : R.mipmap.icon_favorite);
                                    flCollect.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            addContactCollect(eNum);
                                        }
                                    });
                                    tvDeptname.setText(userEntity.getDeptname());
                                    tvPostName.setText(userEntity.getPostname());
                                    cellPhone = userEntity.getCellphone();
                                    officePhone = userEntity.getTelephone();
                                    urgentContactNumber = userEntity.getUrgentContactNumber();
                                    // Empty values leave each label with its layout text instead
                                    // of blanking it, but the fields are still stored, so taps
                                    // pass the empty value on.
                                    if (!TextUtils.isEmpty(cellPhone)) {
                                        tvCellPhoneNum.setText(cellPhone);
                                    }
                                    if (!TextUtils.isEmpty(officePhone)) {
                                        tvOfficePhoneNum.setText(officePhone);
                                    }
                                    if (!TextUtils.isEmpty(userEntity.getEmail())) {
                                        tvEmailNum.setText(userEntity.getEmail());
                                    }
                                    if (!TextUtils.isEmpty(urgentContactNumber)) {
                                        tvEmergencyNum.setText(urgentContactNumber);
                                    }
                                }

                            }

                        }

                        @Override
                        protected boolean handleError(AppException e) {
                            // Prefixing "" turns a null message into the text "null" instead of
                            // throwing.
                            showSnackbarLong("" + e.getMsg());
                            return false;
                        }

                        @Override
                        public void onComplete() {
                            // The loading dialog is dismissed when the stream completes.
                            super.onComplete();
                            dismissLoadingDialog();
                        }
                    });
            // Moments are requested right away, in parallel with the detail request rather than
            // after it.
            loadMoments();
        }
        // Chat availability comes from runtime settings and does not depend on eNum; when chat is
        // off, GONE removes the row from the layout.
        if (RuntimeParams.isHaveChat()) {
            rltChat.setVisibility(View.VISIBLE);
            rltChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImPage();
                }
            });
        } else {
            rltChat.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the collect request for eNum. On any successful response it flips isCollect and the
     * icon without inspecting the response body, so the local state assumes the server toggled as
     * well.
     */
    private void addContactCollect(String eNum) {
        showLoadingDialog();
        BaseHttpRequsetUtisInAppV3.addContactCollect(eNum)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<String>>() {
                    @Override
                    public void onNext(ResEnv<String> stringResEnv) {
                        isCollect = !isCollect;
                        ivCollect.setImageResource(isCollect ? R.mipmap.icon_favorited : R.mipmap.icon_favorite);
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        showSnackbarLong("" + e.getMsg());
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
     * Does nothing until the detail has set userEntity, and checks chat availability again at tap
     * time.
     */
    private void openImPage() {
        if (userEntity == null) {
            return;
        }
        if (RuntimeParams.isHaveChat()) {
            IucpUtils.openImPage(this, userEntity);
        }
    }

    /**
     * Requests eNum's moments, passing 0 as the first argument, and shows their pictures in iv1 to
     * iv4 in order. Each picture path is prefixed with the server protocol, address and port. For
     * example, moments with pictures [a, b] and [c, d, e] yield a, b, c and d: the inner break
     * fires when the count reaches 4, and the outer check then ends the loop.
     */
    private void loadMoments() {
        BaseHttpRequsetUtisInAppV3.getMomentByEnum(0, eNum).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ResEnv<List<MomentEntity>>>() {
                    @Override
                    public void onNext(ResEnv<List<MomentEntity>> listResEnv) {
                        List<MomentEntity> list = listResEnv.getContent();
                        // Counts the collected URLs, so it always equals imgList's size; the
                        // checks below use it as the number of available pictures.
                        int starPosition = 0;
                        String baseUrl = RuntimeParams.getServerProtocol() + "://" + RuntimeParams.getServerIp() + ":" + RuntimeParams.getServerPort();
                        List<String> imgList = new ArrayList<>();
                        // Collect at most four picture URLs across the moments
                        if (list != null && list.size() > 0) {
                            for (MomentEntity moment : list) {
                                List<String> picList = moment.getPictures();
                                if (picList != null && picList.size() > 0) {
                                    for (String pic : picList) {
                                        String url = baseUrl + pic;
                                        imgList.add(url);
                                        starPosition++;
                                        if (starPosition == 4) break;
                                    }
                                    if (starPosition == 4) break;
                                }

                            }
                        }
                        // With only two pictures, just iv1 and iv2 are loaded, and iv3 and iv4
                        // keep their layout content.
                        if (starPosition > 0) {
                            // The options are set only when at least one picture exists: a loading
                            // placeholder, then center-crop and corners rounded with a radius of
                            // 10.
                            optionsMomentPic = optionsMomentPic.placeholder(R.mipmap.img_loading).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(10)));
                            Glide.with(acty).load(imgList.get(0)).apply(optionsMomentPic).into(iv1);
                        }
                        if (starPosition > 1) {
                            Glide.with(acty).load(imgList.get(1)).apply(optionsMomentPic).into(iv2);
                        }
                        if (starPosition > 2) {
                            Glide.with(acty).load(imgList.get(2)).apply(optionsMomentPic).into(iv3);
                        }
                        if (starPosition > 3) {
                            Glide.with(acty).load(imgList.get(3)).apply(optionsMomentPic).into(iv4);
                        }
                    }

                    @Override
                    protected boolean handleError(AppException e) {
                        // Errors from this request show nothing to the user, unlike the other
                        // requests here.
                        return false;
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_profile;
    }

    /**
     * The binding class wires this to the name badge; it opens the image viewer with the single
     * avatar URL under the "imgURLs" key.
     */
    @OnClick(6075)
    public void onClickAvator() {
        if (isHaveAvatar) {
            ArrayList<String> images = new ArrayList<>();
            images.add(BaseHttpRequestUtil.makeAvatarUrl(eNum));
            Intent intent = new Intent(acty, ImagesViewPagerActivity.class);
            intent.putStringArrayListExtra("imgURLs", images);
            acty.startActivity(intent);
        }
    }

    /**
     * Shared handler for the number, email, moment and send views, dispatched by view id; each
     * branch uses the value the detail response stored.
     */
    @OnClick({5382, 4724, 4556, 4726, 5600, 4435})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.officephone_num) {
            com.sp.appplatform.tools.CommonTools.call(officePhone, this);
        } else if (id == R.id.email_num) {
            MailEntity mail = new MailEntity();
            mail.setReceiver(name);
            Intent intent = new Intent(acty, MailDetailActivity.class);
            intent.putExtra("ACT", "CREATE");
            intent.putExtra("entity", mail);
            startActivity(intent);
        } else if (id == R.id.cellphone_num) {
            com.sp.appplatform.tools.CommonTools.call(cellPhone, this);
        } else if (id == R.id.emergency_num) {
            com.sp.appplatform.tools.CommonTools.call(urgentContactNumber, this);
        } else if (id == R.id.rlMoment) {
            // Passes eNum under the lowercase key "enum", not under ARGUMENT_ENUM.
            Intent intent = new Intent(acty, PersonalMomentsListActivity.class);
            intent.putExtra("enum", eNum);
            startActivity(intent);
        } else if (id == R.id.btnSend) {
            // The send button sends an SMS to the cell phone; opening chat is handled by the chat
            // row instead.
            com.sp.appplatform.tools.CommonTools.sendSMS(cellPhone, this);
        }
    }
}
