/*
 * Runs a colour-flash face liveness screen: camera preview frames go to a liveness strategy that
 * is built on the first frame after preview starts, and the strategy reports back through the
 * callback methods that update tips, the progress ring, action animations and the coloured aura
 * background. onResume starts the preview, onPreviewFrame builds and feeds the strategy, and
 * onPause resets and discards it, so each resume begins a fresh detection run. A final status
 * leads to a success screen, a failure screen or a timeout dialog. Progress and action events go
 * to the shared liveness callback held by FaceCallbackManager. mIsCompletion stops frame and
 * result handling once a run has ended, until the next pause.
 */
package com.baidu.idl.face.platform.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ILivenessStrategy;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.ISecurityCallback;
import com.baidu.idl.face.platform.manager.TimeManager;
import com.baidu.idl.face.platform.model.ActionLiveInfo;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.ui.utils.ViewUtils;
import com.baidu.idl.face.platform.ui.utils.VolumeUtils;
import com.baidu.idl.face.platform.ui.widget.FaceAuraColorView;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.face.platform.utils.DensityUtils;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.baidu.idl.facelive.api.manager.FaceCallbackManager;
import com.baidu.idl.main.facesdk.FaceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 炫彩活体检测
 */
public class FaceColorLivenessActivity extends BaseCameraActivity
        implements SurfaceHolder.Callback, Camera.PreviewCallback, Camera.ErrorCallback,
        VolumeUtils.VolumeCallback, ILivenessStrategyCallback, ILivenessViewCallback,
        ISecurityCallback {

    public static final String TAG = "FaceColorLivenessActivity";

    protected View mRootView;
    protected FrameLayout mFrameLayout;

    protected SurfaceView mSurfaceView;
    protected SurfaceHolder mSurfaceHolder;

    /**
     * Filled in onCreate from the default display's metrics; the width drives preview sizing and
     * the detect rectangle handed to the strategy.
     */
    protected int mDisplayWidth = 0;
    protected int mDisplayHeight = 0;
    /**
     * Recorded from surfaceChanged each time the holder reports a new size.
     */
    protected int mSurfaceWidth = 0;
    protected int mSurfaceHeight = 0;

    /**
     * Starts as true only when the music stream volume is above zero and the config enables sound.
     * The sound button, the volume receiver and the language switch can change it, and it is
     * passed to the strategy when the strategy is built.
     */
    protected volatile boolean mIsEnableSound = true;
    protected ImageView mSoundView;
    protected ImageView mCloseView;
    protected ImageView mSuccessView;
    protected BroadcastReceiver mVolumeReceiver;
    protected TextView mTipsTopView;

    /**
     * Tracks whether the preview surface exists, as reported by the holder's created and destroyed
     * callbacks.
     */
    protected boolean mIsCreateSurface = false;
    /**
     * Built lazily in onPreviewFrame and set back to null in onPause, so every use is null-checked
     * and a new strategy with a fresh action list is made after each resume.
     */
    protected ILivenessStrategy mIColorLivenessStrategy;
    /**
     * Once true, later preview frames and completion callbacks are ignored; onPause clears it so a
     * resumed run can finish again.
     */
    protected boolean mIsCompletion = false;
    protected FaceDetectRoundView mFaceDetectRoundView;
    protected FaceAuraColorView mFaceAuraColorView;
    protected FaceConfig mFaceConfig;
    private Context mContext;

    protected LinearLayout mImageLayout;
    protected LinearLayout mImageLayout2;

    protected ImageView mImageTime;
    protected TextView mTextTime;
    /**
     * Status from the previous onRefreshView call; it is null before the first one, which
     * String.valueOf turns into "null".
     */
    private FaceStatusNewEnum lastLivenessStatus;

    private ImageView mImageFrame;
    private ImageView mImageAnim;
    private AnimationDrawable mAnimationDrawable;
    /**
     * Action the strategy is currently asking for, set through setCurrentLiveType; loadAnimSource
     * reads it to pick the hint animation.
     */
    private LivenessTypeEnum mLivenessType = null;
    private RelativeLayout mRelativeAddImageView;
    private RelativeLayout mRelativeAddImageView2;
    private ImageView butLanguage;

    /**
     * Latest score pushed by the strategy through setLiveScore and passed on with the success
     * result.
     */
    private float mLiveScore;

    /**
     * Action details cached by setActionInfo when an action reports status 0; the pageBack and
     * timeout events repeat them as tags.
     */
    private String livenessType;
    private int actionResult;
    private float originValue;
    private float currentValue;
    private float thresholdValue;
    private float shakeLeftThresholdValue;
    private float shakeRightThresholdValue;

    /**
     * Last reported status for each action type, keyed by the enum's string form, so a repeated
     * type overwrites its earlier entry.
     */
    private HashMap<String, Integer> actionMap = new HashMap<String, Integer>();

    /**
     * Action list and random counts come from the config's LivenessValueModel in getIntentData and
     * are combined again each time a type list is needed.
     */
    private List<LivenessTypeEnum> mActionLists;
    private int mRandromCount;
    private int mLocalRandomCount;
    private int mGlobalRandomCount;
    /**
     * Both come from intent extras and default to false when an extra or the whole intent is
     * missing.
     */
    private boolean mInitSuccess;
    private boolean mFrameExtraction;

    /**
     * Show the configured name and a masked form of the configured identity number.
     */
    private TextView textName;
    private TextView textIdcardNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.changeTheme(this);
        //设置最大亮度
        setScreenBright();
        // Keeps the display on for the whole detection so the screen cannot dim or lock mid-run.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_face_color_v3100);
        mContext = this;
        // Registers this activity under its simple class name; onDestroy removes the same key.
        IntentUtils.addDestroyActivity(this, FaceColorLivenessActivity.class.getSimpleName());
        getIntentData();

        // Real pixel size of the default display, read once here and reused by the deferred layout
        // code below.
        DisplayMetrics dm = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        mDisplayWidth = dm.widthPixels;
        mDisplayHeight = dm.heightPixels;

        // Resource ids are set up before any tip text is needed; the language switch runs this
        // again after changing the locale.
        FaceSDKResSettings.initializeResId();
        mFaceConfig = FaceSDKManager.getInstance().getFaceConfig();

        // Sound starts enabled only if the music stream is audible and the config has sound on,
        // e.g. volume 0 keeps it off whatever the config says.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mIsEnableSound = volume > 0 ? FaceLiveManager.getInstance().getFaceConfig().isSound() : false;
        mRootView = findViewById(R.id.liveness_root_layout);
        mFaceDetectRoundView = (FaceDetectRoundView) mRootView.findViewById(R.id.liveness_face_round);
        // Tells the round view whether action liveness is enabled in the config.
        mFaceDetectRoundView.setIsActiveLive(FaceLiveManager.getInstance().getFaceConfig().isOpenActionLive());

        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.liveness_surface_layout);
        // The surface view is created in code and only added to the frame layout in the posted
        // runnable, once its size can be computed.
        mSurfaceView = new SurfaceView(this);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setSizeFromLayout();
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Posted so the round view has been laid out before its circle center is read for the
        // preview position.
        mFaceDetectRoundView.post(new Runnable() {
            @Override
            public void run() {
                int screenWidth = mDisplayWidth;
                int screenHeight = mDisplayHeight;
                // Default preview is 3/4 of the screen width times 0.9 in a 480:640 portrait
                // ratio, e.g. width 1080 gives 729 by 972.
                int targetPreviewWidth = (int) (screenWidth * (3.0f / 4.0f) * 0.9f);
                int targetPreviewHeight = (int) (screenWidth * (3.0f / 4.0f) * 0.9f * 640.0f / 480.0f);
                float screenRatio = (float) screenWidth / (float) screenHeight;
                // Wide screens, with width over height above 0.7, use width / 1.5 * 0.75 * 0.9
                // instead, e.g. 1536 by 2048 gives 691.2, so 691 by 921.
                if (screenRatio > 0.7f) {
                    double screenRatioScale = 1.5;
                    double circleScale = 0.75;
                    float deviationScale = 0.9f;
                    double targetPreviewWidthNew = screenWidth / screenRatioScale * circleScale * deviationScale;
                    targetPreviewWidth = (int) (targetPreviewWidthNew);
                    targetPreviewHeight = (int) (targetPreviewWidthNew * 640.0 / 480.0);
                }
                FrameLayout.LayoutParams previewLayoutParams = new FrameLayout.LayoutParams(targetPreviewWidth, targetPreviewHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                // The top margin places the preview so its vertical middle lines up with the round
                // view's circle center.
                previewLayoutParams.setMargins(0, (int) (mFaceDetectRoundView.getCircleCenterY() - targetPreviewHeight / 2), 0, 0);
                mSurfaceView.setLayoutParams(previewLayoutParams);
                mFrameLayout.addView(mSurfaceView);
            }
        });

        // Close behaves like the back key: back handling and the pageBack event first, then cancel
        // is reported and the callback cleared so it fires only once.
        mRootView.findViewById(R.id.liveness_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                    FaceCallbackManager.getInstance().mLivenessCallback.onLivenessCancel();
                    FaceCallbackManager.getInstance().mLivenessCallback = null;
                }
            }
        });

        mFaceAuraColorView = (FaceAuraColorView) mRootView.findViewById(R.id.detect_aura);
        mCloseView = (ImageView) mRootView.findViewById(R.id.liveness_close);
        mSoundView = (ImageView) mRootView.findViewById(R.id.liveness_sound);
        // Sound icon reflects the starting sound state computed above.
        mSoundView.setImageResource(mIsEnableSound
                ? R.mipmap.icon_titlebar_voice2 : R.mipmap.icon_titlebar_voice_close);
        mSoundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle has an effect only once a strategy exists, i.e. after the first
                // preview frame; before that clicks are ignored.
                if (mIColorLivenessStrategy != null) {
                    mIsEnableSound = !mIsEnableSound;
                    mSoundView.setImageResource(mIsEnableSound
                            ? R.mipmap.icon_titlebar_voice2 : R.mipmap.icon_titlebar_voice_close);
                    if (mIColorLivenessStrategy != null) {
                        mIColorLivenessStrategy.setLivenessStrategySoundEnable(mIsEnableSound);
                    }
                }
            }
        });

        mTipsTopView = (TextView) mRootView.findViewById(R.id.liveness_top_tips);
        mSuccessView = (ImageView) mRootView.findViewById(R.id.liveness_success_image);
        mImageLayout = (LinearLayout) mRootView.findViewById(R.id.liveness_result_image_layout);
        mImageLayout2 = (LinearLayout) mRootView.findViewById(R.id.liveness_result_image_layout2);
        mRelativeAddImageView = (RelativeLayout) mRootView.findViewById(R.id.relative_add_image_view);
        mRelativeAddImageView2 = (RelativeLayout) mRootView.findViewById(R.id.relative_add_image_view2);
        addImageView();
        mViewBg = findViewById(R.id.view_live_bg);

        textName = findViewById(R.id.text_name);
        textIdcardNum = findViewById(R.id.text_idcardnum);
        String displayNum=null;
        textName.setText(FaceLiveManager.getInstance().getFaceConfig().getName());
        String inIdcardNum = FaceLiveManager.getInstance().getFaceConfig().getIdcardNumber();
        // An 18-character number keeps its first 3 and last 2 characters with 13 asterisks
        // between, so the shown length stays 18; any other length, or null, is shown unchanged.
        if(inIdcardNum != null && inIdcardNum.length() == 18) {
            displayNum = inIdcardNum.substring(0, 3) + "*************" + inIdcardNum.substring(16, 18);
        }else {
            displayNum = inIdcardNum;
        }
        textIdcardNum.setText(displayNum);

        butLanguage = findViewById(R.id.but_language);
        // The language button is shown only when the config asks for a switch.
        if(FaceLiveManager.getInstance().getFaceConfig().isShowLanguageSwitch()){
            butLanguage.setVisibility(View.VISIBLE);
        }else {
            butLanguage.setVisibility(View.GONE);
        }
        // The icon shows the language the button will switch to, so the English setting shows the
        // Chinese icon and any other value shows the English icon.
        if(FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")){
            butLanguage.setImageResource(R.mipmap.icon_china);
        }else {
            butLanguage.setImageResource(R.mipmap.icon_en);
        }

        // Flips between "ZH_CN" and "EN" in the shared config, updates both icons, changes the
        // resource locale and re-runs the pause and resume steps so tips come from the new locale.
        butLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Configuration configuration = getApplicationContext().getResources().getConfiguration();
                DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
                // Sound is recomputed from the captured starting volume and the config, so a
                // manual sound toggle is discarded on language change.
                if(FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("ZH_CN")){
                    butLanguage.setImageResource(R.mipmap.icon_china);
                    mIsEnableSound = volume > 0 ? FaceLiveManager.getInstance().getFaceConfig().isSound() : false;
                    mSoundView.setImageResource(mIsEnableSound
                            ? R.mipmap.icon_titlebar_voice2 : R.mipmap.icon_titlebar_voice_close);
                    configuration.locale = Locale.ENGLISH;
                    configuration.setLocale(Locale.ENGLISH);
                    FaceLiveManager.getInstance().getFaceConfig().setLivenessLanguage("EN");
                    FaceSDKResSettings.initializeResId();
                }else if(FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")){
                    butLanguage.setImageResource(R.mipmap.icon_en);
                    mIsEnableSound = volume > 0 ? FaceLiveManager.getInstance().getFaceConfig().isSound() : false;
                    mSoundView.setImageResource(mIsEnableSound
                            ? R.mipmap.icon_titlebar_voice2 : R.mipmap.icon_titlebar_voice_close);
                    configuration.locale = Locale.SIMPLIFIED_CHINESE;
                    FaceLiveManager.getInstance().getFaceConfig().setLivenessLanguage("ZH_CN");
                    FaceSDKResSettings.initializeResId();
                }
                // Updates both the application resources and this activity's resources so string
                // lookups from either context use the new locale.
                getApplicationContext().getResources().updateConfiguration(configuration, dm);
                getResources().updateConfiguration(configuration, dm);
                FaceSDKResSettings.initializeResId();
                // onPause tears down the strategy and preview and onResume restarts them, so the
                // run restarts with texts in the new language.
                onPause();
                onResume();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default handling does not run a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back handling sends pageBack first, then cancel is sent and the callback cleared.
            onBackPressed();
            if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                FaceCallbackManager.getInstance().mLivenessCallback.onLivenessCancel();
                FaceCallbackManager.getInstance().mLivenessCallback = null;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the launch flags and the action configuration before any view or strategy code uses
     * them.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mFrameExtraction = intent.getBooleanExtra("frameExtraction", false);
            mInitSuccess = intent.getBooleanExtra("initSuccess", false);
        }
        // The model gives the candidate actions and how many to draw, both for the plain mode and
        // for the local/global mode.
        LivenessValueModel model = FaceLiveManager.getInstance().getFaceConfig().getLivenessValueModel();
        mActionLists = model.actionList;
        mRandromCount = model.actionRandomNumber;
        mLocalRandomCount = model.localActionRandomNumber;
        mGlobalRandomCount = model.globalActionRandomNumber;
    }

    /**
     * Deferred with post because the margins depend on the round view's measured height and
     * radius.
     */
    private void addImageView() {
        mFaceDetectRoundView.post(new Runnable() {
            @Override
            public void run() {
                //添加动画图片
                mImageAnim = new ImageView(FaceColorLivenessActivity.this);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = DensityUtils.dip2px(mContext, 110);
                layoutParams.width = DensityUtils.dip2px(mContext, 87);
                // Top margin is 0.9 of half the round view's height, plus the circle radius, plus
                // 70dp, e.g. height 1000, radius 300 and 70dp equal to 210px give 450 + 300 + 210
                // = 960.
                float top = mFaceDetectRoundView.getHeight() / 2;
                layoutParams.setMargins(0, (int) (top - top * 0.1f) + (int) mFaceDetectRoundView.getRound() + DensityUtils.dip2px(FaceColorLivenessActivity.this, 70), 0, 0);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mImageAnim.setLayoutParams(layoutParams);
                mImageAnim.setScaleType(ImageView.ScaleType.FIT_XY);
                mRelativeAddImageView.addView(mImageAnim);
                //添加时间图片和文字
                mImageFrame = new ImageView(mContext);
                mImageTime = new ImageView(FaceColorLivenessActivity.this);
                mTextTime = new TextView(mContext);
                // The countdown image and text are laid out by a helper in the second overlay;
                // setTimeDistance later writes into mTextTime.
                ViewUtils.addTimeView(mContext, mRelativeAddImageView2, mImageTime, mTextTime, mFaceDetectRoundView);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the timeout dialog is showing, resume does not restart the preview or the
        // strategy.
        if (mHasShownTimeoutDialog) {
            return;
        }
        // Without a successful SDK init only the failure tip is shown and no preview starts; if
        // the round view were null execution would fall through and start the preview.
        if (!mInitSuccess) {
            if (mFaceDetectRoundView != null) {
                mFaceDetectRoundView.setTipTopText(getResources().getString(R.string.faceLivenessVerifyFailedText));
                return;
            }
        }
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The volume receiver is registered here and released in onPause, so it is live only while
        // the activity is in the foreground.
        mVolumeReceiver = VolumeUtils.registerVolumeReceiver(FaceColorLivenessActivity.this, this);
        if (mFaceDetectRoundView != null) {
            mFaceDetectRoundView.setTipTopText(getResources().getString(R.string.faceLivenessMovetoFrameText));
        }
        // Hides any aura left from a previous run before the new preview starts.
        if(mFaceAuraColorView.getVisibility()==View.VISIBLE) {
            mFaceAuraColorView.setVisibility(View.GONE);
        }
        // Starting the preview leads to onPreviewFrame, which builds the strategy on the first
        // frame.
        startPreview(mSurfaceView, mSurfaceHolder);
    }

    @Override
    protected void onRestart() {
        // Coming back from a stopped state hides the aura and restores the dark title icons.
        super.onRestart();
        Log.e(TAG, "onRestart");
        if(mFaceAuraColorView.getVisibility()==View.VISIBLE) {
            mFaceAuraColorView.setVisibility(View.GONE);
        }
        updateOriIcon();
    }

    @Override
    public void onPause() {
        // Resetting and dropping the strategy here makes the next onPreviewFrame build a new one
        // with a newly drawn action list.
        if (mIColorLivenessStrategy != null) {
            mIColorLivenessStrategy.reset();
            mIColorLivenessStrategy = null;
        }
        VolumeUtils.unRegisterVolumeReceiver(FaceColorLivenessActivity.this, mVolumeReceiver);
        mVolumeReceiver = null;
        mFaceDetectRoundView.setQualityEnd(false);
        // The progress ring goes back to zero out of the number of actions in a list drawn the
        // same way as the strategy's list.
        if (mFaceConfig.isOpenLocalGlobalActionLive()) {
            List<LivenessTypeEnum> localLivenessTypeList = mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists, mLocalRandomCount, mGlobalRandomCount);
            mFaceDetectRoundView.setProcessCount(0, localLivenessTypeList.size());
        } else {
            List<LivenessTypeEnum> livenessTypeList = mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount);
            mFaceDetectRoundView.setProcessCount(0, livenessTypeList.size());
        }
        // The preview stops after super.onPause, and mIsCompletion is cleared last so the next
        // resume can accept results again.
        super.onPause();
        stopPreview(mSurfaceHolder);
        mIsCompletion = false;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; then, if a callback is registered, a pageBack event is
        // sent with the last cached action details.
        super.onBackPressed();
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            LivenessStatus status = new LivenessStatus();
            status.setEventName("face.detect.pageBack");
            status.setEventTime(System.currentTimeMillis());
            status.addTag("actionType", livenessType);
            status.addTag("actionResult", String.valueOf(actionResult));
            status.addTag("actionOriginValue", String.valueOf(originValue));
            status.addTag("actionCurrentValue", String.valueOf(currentValue));
            status.addTag("actionThresholdValue", String.valueOf(thresholdValue));
            status.addTag("actionShakeLeftThresholdValue", String.valueOf(shakeLeftThresholdValue));
            status.addTag("actionShakeRightThresholdValue", String.valueOf(shakeRightThresholdValue));
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(status);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the aura view's resources when the activity is no longer visible.
        mFaceAuraColorView.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the registration made in onCreate under the same simple class name.
        IntentUtils.removeDestroyActivity(FaceColorLivenessActivity.class.getSimpleName());
    }

    @Override
    public void volumeChanged() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                if (mIColorLivenessStrategy != null) {
                    int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    mIsEnableSound = volume > 0;
                    mSoundView.setImageResource(mIsEnableSound
                            ? R.mipmap.icon_titlebar_voice2 : R.mipmap.icon_titlebar_voice_close);
                    if (mIColorLivenessStrategy != null) {
                        mIColorLivenessStrategy.setLivenessStrategySoundEnable(mIsEnableSound);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        mIsCreateSurface = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        // The size is recorded even when the holder has no surface yet, but the preview only
        // starts once a surface exists.
        if (surfaceHolder.getSurface() == null) {
            return;
        }
        startPreview(mSurfaceView, mSurfaceHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        mIsCreateSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mIsCompletion) {
            return;
        }
        // Built on the first frame so the preview degree and preview rectangles from the started
        // camera are available.
        if (mIColorLivenessStrategy == null) {
            mIColorLivenessStrategy = FaceSDKManager.getInstance().getColorLiveStrategyModule(this);
            mIColorLivenessStrategy.setPreviewDegree(mPreviewDegree);
            mIColorLivenessStrategy.setISecurityCallback(FaceColorLivenessActivity.this);
            mIColorLivenessStrategy.setLivenessStrategySoundEnable(mIsEnableSound);
            mIColorLivenessStrategy.setIsFrameExtraction(mFrameExtraction);
            // The detect rectangle is derived from the display width and the preview size.
            Rect detectRect = FaceDetectRoundView.getPreviewDetectRect(mDisplayWidth, mPreviewHight, mPreviewWidth);
            // In local/global mode the action list is drawn with separate local and global counts;
            // otherwise the single random count is used.
            if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                List<LivenessTypeEnum> localLivenessTypeList = mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists, mLocalRandomCount, mGlobalRandomCount);
                mIColorLivenessStrategy.setLivenessStrategyConfig(localLivenessTypeList, mPreviewRect, detectRect,
                        FaceColorLivenessActivity.this);
            } else {
                List<LivenessTypeEnum> livenessTypeList = mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount);
                mIColorLivenessStrategy.setLivenessStrategyConfig(livenessTypeList, mPreviewRect, detectRect,
                        FaceColorLivenessActivity.this);
            }
        }
        // Each frame is handed to the strategy, which answers through the callback methods of this
        // class.
        mIColorLivenessStrategy.livenessStrategy(data);
    }

    @Override
    public void onError(int i, Camera camera) {
    }

    /**
     * 完成帧采集活体回调
     */
    @Override
    public void onCollectCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                    HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        // Ignored once a run has completed, so a late callback cannot start a second result
        // screen.
        if (mIsCompletion) {
            return;
        }
        // Every status is dispatched as an event and shown in the view before the final outcomes
        // below are handled.
        dispatchLivenessEvent(status);
        onRefreshView(status, message, currentLivenessCount);
        // On OK the run is marked complete and the result built from the cropped and source image
        // maps; the success screen opens only if a result came back.
        if (status == FaceStatusNewEnum.OK) {
            // 活体检测采集完成，显示成功并页面跳转
            mIsCompletion = true;
            LivenessResult bestCrop = setLivenessResult(status, message, base64ImageCropMap, base64ImageSrcMap, mLiveScore);
            if (bestCrop != null) {
                startSuccessActivity(mContext, mLiveScore, bestCrop);
            }
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // Timeout keeps the status and message for the dialog path; with the dialog turned off
            // the result is reported straight away and nothing else here runs.
            mStatus = status;
            mMessage = message;
            if (!FaceLiveManager.getInstance().getFaceConfig().isShowTimeoutDialog()) {
                // 活体检测采集超时，显示失败并页面跳转
                setDialogLivenessResult();
                return;
            }
            // With the dialog on, the dark background is shown behind it and a face.result.timeout
            // event carries the last cached action details.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            showMessageDialog();
            if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                LivenessStatus livenessStatus = new LivenessStatus();
                livenessStatus.setEventName("face.result.timeout");
                livenessStatus.setEventTime(System.currentTimeMillis());
                livenessStatus.addTag("actionType", livenessType);
                livenessStatus.addTag("actionResult", String.valueOf(actionResult));
                livenessStatus.addTag("actionOriginValue", String.valueOf(originValue));
                livenessStatus.addTag("actionCurrentValue", String.valueOf(currentValue));
                livenessStatus.addTag("actionThresholdValue", String.valueOf(thresholdValue));
                livenessStatus.addTag("actionShakeLeftThresholdValue", String.valueOf(shakeLeftThresholdValue));
                livenessStatus.addTag("actionShakeRightThresholdValue", String.valueOf(shakeRightThresholdValue));
                FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(livenessStatus);
            }
        } else if (status == FaceStatusNewEnum.AuraColorError ||
                status == FaceStatusNewEnum.FaceLivenessActionCodeNotMatch) {
            // 活体检测失败，显示失败并页面跳转
            mIsCompletion = true;
            // Aura colour errors and unmatched actions end the run as a failure with no image
            // maps.
            LivenessResult bestCrop = setLivenessResult(status, message, null, null, mLiveScore);
            if (bestCrop != null) {
                startFailureActivity(mContext, 0, true, bestCrop);
            }
        }
    }

    /**
     * 根据状态设置
     *
     * @param status
     * @param message
     * @param currentLivenessCount
     */
    private void onRefreshView(FaceStatusNewEnum status, String message, int currentLivenessCount) {
        // Maps each status to the round view's top and second tip lines, its quality state and
        // progress, and mirrors the tips on the aura view while it is visible.
        switch (status) {
            case OK:
            case FaceLivenessActionComplete:
            case DetectRemindCodeTooClose:
            case DetectRemindCodeTooFar:
                mFaceDetectRoundView.setTipTopText(message);
                mFaceDetectRoundView.setTipSecondText("");
                // Distance prompts clear the quality state so the ring drops back to the
                // not-yet-aligned look.
                if (status == FaceStatusNewEnum.DetectRemindCodeTooClose ||
                        status == FaceStatusNewEnum.DetectRemindCodeTooFar) {
                    mFaceDetectRoundView.setQualityEnd(false);
                }
                if(mFaceAuraColorView.getVisibility()==View.VISIBLE) {
                    mFaceAuraColorView.setTipTopText(message);
                    mFaceAuraColorView.setTipSecondText("");
                }
                stopAnim();
                break;
            case DetectRemindCodeBeyondPreviewFrame:
            case DetectRemindCodeNoFaceDetected:
                mFaceDetectRoundView.setTipTopText(message);
                mFaceDetectRoundView.setTipSecondText("");
                mFaceDetectRoundView.setQualityEnd(false);
                // With no face or a face outside the frame, progress resets to 0 out of 1.
                mFaceDetectRoundView.setProcessCount(0, 1);
                if(mFaceAuraColorView.getVisibility()==View.VISIBLE) {
                    mFaceAuraColorView.setTipTopText(message);
                    mFaceAuraColorView.setTipSecondText("");
                }
                stopAnim();
                break;
            case FaceLivenessActionTypeLiveEye:
            case FaceLivenessActionTypeLiveMouth:
            case FaceLivenessActionTypeLivePitchUp:
            case FaceLivenessActionTypeLivePitchDown:
            case FaceLivenessActionTypeLiveYawLeft:
            case FaceLivenessActionTypeLiveYawRight:
            case FaceLivenessActionTypeLiveYaw:
            case FaceLivenessActionTypeLivePitch:
                // Quality end is set only when the previous status was not an action prompt, e.g.
                // after DetectRemindCodeTooFar it is set, but after FaceLivenessActionTypeLiveEye,
                // FaceLivenessActionComplete or FaceLivenessActionCodeTimeout it is not.
                if (!String.valueOf(lastLivenessStatus).startsWith("FaceLivenessAction")) {
                    mFaceDetectRoundView.setQualityEnd(true);
                }
                mFaceDetectRoundView.setTipTopText(message);
                mFaceDetectRoundView.setTipSecondText("");
                // Progress shows the current action count out of the size of a list drawn the same
                // way as in onPreviewFrame.
                if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                    List<LivenessTypeEnum> localLivenessTypeList = mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists, mLocalRandomCount, mGlobalRandomCount);
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount, localLivenessTypeList.size());
                } else {
                    List<LivenessTypeEnum> livenessTypeList = mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount);
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount, livenessTypeList.size());
                }
                break;
            case DetectRemindCodePitchOutofUpRange:
            case DetectRemindCodePitchOutofDownRange:
            case DetectRemindCodeYawOutofLeftRange:
            case DetectRemindCodeYawOutofRightRange:
                // Head-angle prompts show a keep-face-straight title with the strategy's message
                // on the second line.
                mFaceDetectRoundView.setTipTopText(getResources().getString(R.string.faceLivenessKeepFacePositiveText));
                mFaceDetectRoundView.setTipSecondText(message);
                if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                    List<LivenessTypeEnum> localLivenessTypeList = mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists, mLocalRandomCount, mGlobalRandomCount);
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount, localLivenessTypeList.size());
                } else {
                    List<LivenessTypeEnum> livenessTypeList = mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount);
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount, livenessTypeList.size());
                }
                if(mFaceAuraColorView.getVisibility()==View.VISIBLE) {
                    mFaceAuraColorView.setTipTopText(getResources().getString(R.string.faceLivenessFacialFaceCorrectionText));
                    mFaceAuraColorView.setTipSecondText(message);
                }
                break;
            case DetectRemindCodeFaceMoreThanOne:
                mFaceDetectRoundView.setTipTopText(getResources().getString(R.string.faceLivenessMoreThanOneText));
                mFaceDetectRoundView.setTipSecondText("");
                break;
            case FaceLivenessActionCodeTimeout:
                // An action that takes too long shows its hint animation: progress is updated, the
                // animation container is made visible and the matching animation starts.
                if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                    List<LivenessTypeEnum> localLivenessTypeList = mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists, mLocalRandomCount, mGlobalRandomCount);
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount, localLivenessTypeList.size());
                } else {
                    List<LivenessTypeEnum> livenessTypeList = mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount);
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount, livenessTypeList.size());
                }
                mFaceDetectRoundView.setIsShowShade(false);
                if (mRelativeAddImageView.getVisibility() == View.INVISIBLE) {
                    mRelativeAddImageView.setVisibility(View.VISIBLE);
                }
                loadAnimSource();
                // The animation length is the sum of its frame durations, e.g. 10 frames of 100 ms
                // give 1000 ms, which is passed to TimeManager.
                int animTime = 0;
                for (int i = 0; i < mAnimationDrawable.getNumberOfFrames(); i++) {
                    int duration = mAnimationDrawable.getDuration(i);
                    animTime += duration;
                }
                TimeManager.getInstance().setActiveAnimTime(animTime);
                break;
            case AuraStart:
                // Aura phase start clears quality state and resets progress to 0 out of 1.
                mFaceDetectRoundView.setQualityEnd(false);
                mFaceDetectRoundView.setProcessCount(0, 1);
                mFaceDetectRoundView.setTipTopText(message);
                mFaceDetectRoundView.setTipSecondText("");
                break;
            case AuraColorChange:
                // While colours change, the round view's top tip is set to a single space and the
                // message goes to the aura view.
                mFaceDetectRoundView.setTipTopText(" ");
                if(mFaceAuraColorView.getVisibility()==View.VISIBLE) {
                    mFaceAuraColorView.setTipTopText(message);
                    mFaceAuraColorView.setTipSecondText("");
                }
                break;
            // AuraColorError shows nothing here; onCollectCompletion sends it to the failure
            // screen.
            case AuraColorError:
                break;
            default:
                // Any other status gets the keep-face-straight title, the message as the second
                // line and the current progress.
                mFaceDetectRoundView.setTipTopText(getResources().getString(R.string.faceLivenessKeepFacePositiveText));
                mFaceDetectRoundView.setTipSecondText(message);
                if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                    List<LivenessTypeEnum> localLivenessTypeList = mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists, mLocalRandomCount, mGlobalRandomCount);
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount, localLivenessTypeList.size());
                } else {
                    List<LivenessTypeEnum> livenessTypeList = mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount);
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount, livenessTypeList.size());
                }
                if(mFaceAuraColorView.getVisibility()==View.VISIBLE) {
                    mFaceAuraColorView.setTipTopText(getResources().getString(R.string.faceLivenessFacialFaceCorrectionText));
                    mFaceAuraColorView.setTipSecondText(message);
                }
                break;
        }
        // 用于记录上一次状态值
        lastLivenessStatus = status;
    }

    private void loadAnimSource() {
        // Picks the hint animation for the current action and starts it; with no current action
        // nothing is loaded and mAnimationDrawable keeps its previous value.
        if (mLivenessType != null) {
            switch (mLivenessType) {
                case Eye:
                    mImageAnim.setBackgroundResource(R.drawable.anim_eye);
                    break;
                case HeadLeft:
                    mImageAnim.setBackgroundResource(R.drawable.anim_left);
                    break;
                case HeadRight:
                    mImageAnim.setBackgroundResource(R.drawable.anim_right);
                    break;
                case HeadDown:
                    mImageAnim.setBackgroundResource(R.drawable.anim_down);
                    break;
                case HeadUp:
                    mImageAnim.setBackgroundResource(R.drawable.anim_up);
                    break;
                case Mouth:
                    mImageAnim.setBackgroundResource(R.drawable.anim_mouth);
                    break;
                case HeadUpDown:
                    mImageAnim.setBackgroundResource(R.drawable.anim_up_down);
                    break;
                case HeadShake:
                    mImageAnim.setBackgroundResource(R.drawable.anim_shake);
                    break;
            }
            // The background set above is cast to AnimationDrawable and kept so stopAnim can stop
            // it and the frame durations can be summed.
            mAnimationDrawable = (AnimationDrawable) mImageAnim.getBackground();
            mAnimationDrawable.start();
        }
    }

    private static Bitmap base64ToBitmap(String base64) {
        // Decodes the Base64 text to bytes and then to a Bitmap.
        byte[] imgBytes = Base64Utils.decode(base64, 2);
        return BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
    }

    @Override
    public void startRecordVideo(boolean isRecord) {
    }

    @Override
    public void setCurrentLiveType(LivenessTypeEnum livenessType) {
        // The strategy calls this when it moves to a new action; loadAnimSource reads the value
        // later.
        mLivenessType = livenessType;
    }

    @Override
    public void viewReset() {
        mFaceDetectRoundView.setQualityEnd(false);
        mFaceDetectRoundView.setProcessCount(0, 1);
    }

    @Override
    public void animStop() {
        stopAnim();
    }

    @Override
    public void setLiveScore(float score) {
        mLiveScore = score;
    }

    @Override
    public void setFaceInfo(FaceExtInfo faceInfo) {

    }

    @Override
    public void setBackgroundColor(int type, int index) {
        // index picks the fill colour set on the aura view, 0 to 6, and any other index leaves -1.
        int colorBg = -1;
        if (index == 0) {
            colorBg = getResources().getColor(R.color.aura_default);
        }else if (index == 1) {
            colorBg = getResources().getColor(R.color.aura_red);
        }else if (index == 2) {
            colorBg = getResources().getColor(R.color.aura_green);
        }else if (index == 3) {
            colorBg = getResources().getColor(R.color.aura_blue);
        }else if (index == 4) {
            colorBg = getResources().getColor(R.color.aura_yellow);
        }else if (index == 5) {
            colorBg = getResources().getColor(R.color.aura_fuchsia);
        }else if (index == 6) {
            colorBg = getResources().getColor(R.color.aura_aqua);
        }
        // type picks the aura colour passed to start: -1 and unknown values hide the aura, 0 uses
        // the default colour with dark icons, and 1 to 6 use their own colour with white icons.
        switch (type) {
            case -1:
                updateOriIcon();
                mFaceAuraColorView.setVisibility(View.GONE);
                break;
            case 0:
                updateOriIcon();
                mFaceAuraColorView.setVisibility(View.VISIBLE);
                mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_default));
                mFaceAuraColorView.setColorBg(colorBg);
                break;
            case 1:
                updateAuraIcon();
                mFaceAuraColorView.setVisibility(View.VISIBLE);
                mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_red));
                mFaceAuraColorView.setColorBg(colorBg);
                break;
            case 2:
                updateAuraIcon();
                mFaceAuraColorView.setVisibility(View.VISIBLE);
                mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_green));
                mFaceAuraColorView.setColorBg(colorBg);
                break;
            case 3:
                updateAuraIcon();
                mFaceAuraColorView.setVisibility(View.VISIBLE);
                mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_blue));
                mFaceAuraColorView.setColorBg(colorBg);
                break;
            case 4:
                updateAuraIcon();
                mFaceAuraColorView.setVisibility(View.VISIBLE);
                mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_yellow));
                mFaceAuraColorView.setColorBg(colorBg);
                break;
            case 5:
                updateAuraIcon();
                mFaceAuraColorView.setVisibility(View.VISIBLE);
                mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_fuchsia));
                mFaceAuraColorView.setColorBg(colorBg);
                break;
            case 6:
                updateAuraIcon();
                mFaceAuraColorView.setVisibility(View.VISIBLE);
                mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_aqua));
                mFaceAuraColorView.setColorBg(colorBg);
                break;
            // Type 7 shows the aura but calls start with false and colour 0, keeping dark icons.
            case 7:
                updateOriIcon();
                mFaceAuraColorView.setVisibility(View.VISIBLE);
                mFaceAuraColorView.start(false, 0);
                mFaceAuraColorView.setColorBg(colorBg);
                break;
            default:
                updateOriIcon();
                mFaceAuraColorView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setTimeDistance(long time) {
        // The configured time and the elapsed time are each divided by 1000 with truncation, e.g.
        // 15000 and 4300 give 15 - 4 = 11, shown as "11s"; when nothing remains the full
        // configured time is shown.
        long timeDistance = mFaceConfig.getTimeDetectModule() / 1000 - time / 1000;
        if (timeDistance > 0) {
            mTextTime.setText(timeDistance + "s");
        } else {
            mTextTime.setText(mFaceConfig.getTimeDetectModule() / 1000 + "s");
        }
    }

    @Override
    public void setQualityInfo(String qualityRemind, float currentValue, float thresholdValue) {
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            LivenessStatus status = new LivenessStatus();
            status.setEventName("face.detect.qualityError");
            status.setEventTime(System.currentTimeMillis());
            status.setQualityRemind(qualityRemind);
            status.setCurrentValue(currentValue);
            status.setThresholdValue(thresholdValue);
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(status);
        }
    }

    @Override
    public void setActionInfo(ActionLiveInfo actionLiveInfo) {
        // Does nothing without a registered callback, so nothing is cached and the map is not
        // updated.
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            int typeValue;
            // Action types become numeric codes for event tags, e.g. HeadShake becomes 6.
            switch (actionLiveInfo.getLivenessType().toString()) {
                case "Mouth":
                    typeValue = 1;
                    break;
                case "HeadLeft":
                    typeValue = 2;
                    break;
                case "HeadRight":
                    typeValue = 3;
                    break;
                case "HeadUp":
                    typeValue = 4;
                    break;
                case "HeadDown":
                    typeValue = 5;
                    break;
                case "HeadShake":
                    typeValue = 6;
                    break;
                case "HeadUpDown":
                    typeValue = 7;
                    break;
                // Eye and any name not listed share code 0.
                case "Eye":
                default:
                    typeValue = 0;
                    break;
            }
            // A non-zero status ends an action at once with a face.detect.oneActionEnd event using
            // the numeric code.
            if (actionLiveInfo.getStatus() != 0) {
                LivenessStatus status = new LivenessStatus();
                status.setEventName("face.detect.oneActionEnd");
                status.setEventTime(System.currentTimeMillis());
                status.addTag("actionType", String.valueOf(typeValue));
                status.addTag("actionResult", String.valueOf(actionLiveInfo.getStatus()));
                status.addTag("actionOriginValue", String.valueOf(actionLiveInfo.getOriginValue()));
                status.addTag("actionCurrentValue", String.valueOf(actionLiveInfo.getCurrentValue()));
                status.addTag("actionThresholdValue", String.valueOf(actionLiveInfo.getThresholdValue()));
                status.addTag("actionShakeLeftThresholdValue", String.valueOf(actionLiveInfo.getShakeLeftThresholdValue()));
                status.addTag("actionShakeRightThresholdValue", String.valueOf(actionLiveInfo.getShakeRightThresholdValue()));
                FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(status);
            } else {
                // Status 0 only caches the details for pageBack and timeout events; here the type
                // is kept as the enum name, not the numeric code.
                livenessType =  actionLiveInfo.getLivenessType().toString();
                actionResult = actionLiveInfo.getStatus();
                originValue = actionLiveInfo.getOriginValue();
                currentValue = actionLiveInfo.getCurrentValue();
                thresholdValue = actionLiveInfo.getThresholdValue();
                shakeLeftThresholdValue = actionLiveInfo.getShakeLeftThresholdValue();
                shakeRightThresholdValue = actionLiveInfo.getShakeRightThresholdValue();
            }
            // The status is recorded per type on either path, replacing any earlier value for that
            // type.
            actionMap.put(String.valueOf(actionLiveInfo.getLivenessType()), actionLiveInfo.getStatus());
        }
    }

    @Override
    public void setActionCountDown(long countDown) {

    }

    @Override
    public void setCurrentDistanceType(int type) {

    }

    /**
     * Hides the shade, stops and forgets the current animation, and hides its container, which a
     * later action timeout makes visible again.
     */
    private void stopAnim() {
        mFaceDetectRoundView.setIsShowShade(false);
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
        if (mRelativeAddImageView.getVisibility() == View.VISIBLE) {
            mRelativeAddImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * White title icons for use over a coloured aura background; the sound icon follows the
     * current sound state.
     */
    private void updateAuraIcon() {
        mSoundView.setImageResource(mIsEnableSound
                ? R.mipmap.icon_titlebar_voice2_white : R.mipmap.icon_titlebar_voice_close_white);
        mCloseView.setImageResource(R.mipmap.icon_titlebar_close_white);
        mFaceAuraColorView.updateTextColor(true);

    }

    /**
     * Default title icons and text colour for when no coloured aura is shown.
     */
    private void updateOriIcon() {
        mSoundView.setImageResource(mIsEnableSound
                ? R.mipmap.icon_titlebar_voice2 : R.mipmap.icon_titlebar_voice_close);
        mCloseView.setImageResource(R.mipmap.icon_titlebar_close);
        mFaceAuraColorView.updateTextColor(false);
    }

    @Override
    public void getFaceInfoForSecurity(FaceInfo[] faceInfo) {
    }

    /**
     * Both maps are sorted by the third "_"-separated part of each key, read as a float, highest
     * first, e.g. a key ending "_0.9" comes before one ending "_0.7".
     */
    private void saveAllImage(HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap) {

        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> entryList = new ArrayList<>(base64ImageCropMap.entrySet());
            Collections.sort(entryList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String,ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    // A key with fewer than three parts or a non-numeric third part throws during
                    // sorting.
                    String key1Str = o1.getKey().split("_")[2];
                    String key2Str = o2.getKey().split("_")[2];
                    Float key1 = Float.valueOf(key1Str);
                    Float key2 = Float.valueOf(key2Str);
                    return key2.compareTo(key1);
                }
            });
            setImageView1(entryList);
        }

        // Source images are sorted the same way and go to the second strip.
        if (base64ImageSrcMap != null && base64ImageSrcMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> entryList = new ArrayList<Map.Entry<String, ImageInfo>>(base64ImageSrcMap.entrySet());
            Collections.sort(entryList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String,ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String key1Str = o1.getKey().split("_")[2];
                    String key2Str = o2.getKey().split("_")[2];
                    Float key1 = Float.valueOf(key1Str);
                    Float key2 = Float.valueOf(key2Str);
                    return key2.compareTo(key1);
                }
            });
            setImageView2(entryList);
        }
    }

    private void setImageView1(List<Map.Entry<String, ImageInfo>> entryList) {
        // The strip is cleared first so repeated calls show only the latest set, in sorted order.
        mImageLayout.removeAllViews();
        for (Map.Entry<String, ImageInfo> entry : entryList) {
            Bitmap bitmap = base64ToBitmap(entry.getValue().getBase64());
            ImageView imageView = new ImageView(FaceColorLivenessActivity.this);
            imageView.setImageBitmap(bitmap);
            // Each decoded image gets a fixed 300 by 300 pixel slot.
            mImageLayout.addView(imageView, new LinearLayout.LayoutParams(300, 300));
        }
    }

    private void setImageView2(List<Map.Entry<String, ImageInfo>> entryList) {
        mImageLayout2.removeAllViews();
        for (Map.Entry<String, ImageInfo> entry : entryList) {
            Bitmap bitmap = base64ToBitmap(entry.getValue().getBase64());
            ImageView imageView = new ImageView(FaceColorLivenessActivity.this);
            imageView.setImageBitmap(bitmap);
            mImageLayout2.addView(imageView, new LinearLayout.LayoutParams(300, 300));
        }
    }

}
