/*
 * Runs action-based face liveness detection while recording a video of the camera preview. Each
 * preview update from the TextureView is copied into one shared bitmap and counted in
 * mFrameStackCounter. A background DecodeThread scales that bitmap and feeds it to the liveness
 * strategy, with both sides sharing a lock. The strategy reports back through the callback
 * methods, and UI work is posted with runOnUiThread. That work refreshes the round view, shows
 * action animations, and opens the success page, failure page or timeout dialog. Recording is
 * driven by mRecordHandler messages: onResume sends START_RECORD and onPause sends STOP_RECORD.
 * onPause also stops the decode thread and resets the strategy, so the next onResume starts a
 * fresh run.
 */
package com.baidu.idl.face.platform.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.baidu.idl.face.platform.ui.task.MediaPrepareTask;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.ui.utils.ViewUtils;
import com.baidu.idl.face.platform.ui.utils.VolumeUtils;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.baidu.idl.face.platform.utils.DensityUtils;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.LivenessResult;
import com.baidu.idl.facelive.api.entity.LivenessStatus;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.baidu.idl.facelive.api.manager.FaceCallbackManager;
import com.baidu.idl.main.facesdk.FaceInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FaceActionLivenessVideoActivity extends BaseRecordActivity implements VolumeUtils.VolumeCallback, ILivenessStrategyCallback, ILivenessViewCallback, ISecurityCallback {

    private static final String TAG = FaceActionLivenessVideoActivity.class.getName();

    // 无法启动录制
    private static final int RECORD_OPEN_ERROR = 2;
    // 开启记录
    private static final int START_RECORD = 0;
    // 关闭录制
    private static final int STOP_RECORD = 1;

    /**
     * Built lazily on the first preview frame in onSurfaceTextureUpdated. It is reset and nulled
     * in onPause under lock, so the DecodeThread rechecks it under the same lock before each use.
     */
    protected ILivenessStrategy mIActionLivenessStrategy;
    protected FaceConfig mFaceConfig;
    /**
     * Screen size in pixels, read once in onCreate. It sizes the preview view and the liveness
     * detect rectangle.
     */
    protected int mDisplayWidth = 0;
    protected int mDisplayHeight = 0;
    // 根视图
    protected View mRootView;

    protected LinearLayout mImageLayout;
    protected LinearLayout mImageLayout2;
    protected BroadcastReceiver mVolumeReceiver;
    /**
     * Holds the action-prompt animation. The action-timeout case shows it and stopAnim hides it
     * again with INVISIBLE.
     */
    private RelativeLayout mRelativeAddImageView;
    /**
     * Receives the countdown image and text views built in addImageView.
     */
    private RelativeLayout mRelativeAddImageView2;
    private ImageView mImageAnim;
    private ImageView mImageFrame;
    protected ImageView mImageTime;
    /**
     * Set by loadAnimSource from mImageAnim's background and stopped and nulled by stopAnim. The
     * action-timeout case reads its frame durations right after loading it.
     */
    private AnimationDrawable mAnimationDrawable;
    protected TextView mTextTime;
    protected FrameLayout mFrameLayout;
    private TextureView mTextureView;
    protected FaceDetectRoundView mFaceDetectRoundView;
    protected ImageView mCloseView;
    protected ImageView mSoundView;
    protected TextView mTipsTopView;
    protected ImageView mSuccessView;
    /**
     * Passed to the strategy when it is created and whenever the sound button, volume receiver or
     * language button changes it.
     */
    protected volatile boolean mIsEnableSound = true;
    /**
     * Set once an OK or action-mismatch result has been dispatched. After that,
     * onCollectCompletion ignores further callbacks and the DecodeThread exits. onPause clears it
     * for the next run.
     */
    protected boolean mIsCompletion = false;
    /**
     * Guards the strategy reference and frame counter between onPause on the UI thread and the
     * DecodeThread.
     */
    private Object lock = new Object();

    private Context mContext;
    private ImageView butLanguage;
    private TextView textName;
    private TextView textIdcardNum;

    /**
     * Read from the "initSuccess" intent extra. When false, onResume only shows a failure tip and
     * starts neither recording nor detection.
     */
    private boolean mInitSuccess;
    /**
     * Random action counts from LivenessValueModel. They decide how many actions the two
     * FaceConfig list builders return, and therefore the progress total shown in the round view.
     */
    private int mRandromCount;
    private int mLocalRandomCount;
    private int mGlobalRandomCount;

    // 视频录制
    private long mTimeVideoRecord = 0;
    private DecodeThread mDecodeThread;
    /**
     * A value of 0 means the frame slot is free. onSurfaceTextureUpdated captures a bitmap only at
     * 0 and then increments, and the DecodeThread decrements after processing, so at most one
     * frame waits at a time. onPause and onRestart force it back to 0.
     */
    public volatile int mFrameStackCounter = 0;
    /**
     * Created as a field initializer, so it binds to the thread constructing the activity.
     * START_RECORD prepares the recorder, STOP_RECORD releases it and stops the preview, and
     * RECORD_OPEN_ERROR shows a toast. onDestroy clears and nulls it.
     */
    public Handler mRecordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    case START_RECORD:
                        controlVideoRecord(false);
                        break;

                    case STOP_RECORD:
                        controlVideoRecord(true);
                        break;

                    case RECORD_OPEN_ERROR:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "record open failed",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;

                    default:
                        break;
                }
            }
        }
    };

    /**
     * Init method, Get the incoming parameters.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.changeTheme(this);

        // Setting Screen High Brightness
        setScreenBright();
        // Always on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set up the screen layout
        setContentView(R.layout.activity_face_action_v3100);
        // Kept for the posted runnables in addImageView and for launching the result pages.
        mContext = this;
        // Add this page to the window management
        IntentUtils.addDestroyActivity(this, "FaceActionLivenessVideoActivity");
        // Get the incoming parameters
        getIntentData();
        // Get apk window size
        DisplayMetrics dm = new DisplayMetrics();
        // Width and height come from the default display in pixels at creation time. Later
        // rotation does not update them.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDisplayWidth = dm.widthPixels;
        mDisplayHeight = dm.heightPixels;

        FaceSDKResSettings.initializeResId();
        mFaceConfig = FaceSDKManager.getInstance().getFaceConfig();

        // Get current volume
        AudioManager localAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Prompt sound starts enabled only if the music stream volume is above 0 and the config
        // allows sound. For example, a muted device gives silent prompts even when isSound() is
        // true.
        int streamVolume = localAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mIsEnableSound = streamVolume > 0 ? FaceLiveManager.getInstance().getFaceConfig().isSound() : false;

        mRootView = findViewById(R.id.liveness_root_layout);
        mFaceDetectRoundView = (FaceDetectRoundView) mRootView.findViewById(R.id.liveness_face_round);
        // 活体检测区域
        mFaceDetectRoundView.setIsActiveLive(true);
        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.liveness_surface_layout);
        // The TextureView is built in code and added only inside the posted runnable, after the
        // round view has been laid out, so it can be placed on the circle centre.
        mTextureView = new TextureView(this);
        mFaceDetectRoundView.post(new Runnable() {
            @Override
            public void run() {
                int screenWidth = mDisplayWidth;
                int screenHeight = mDisplayHeight;
                // 普通类型
                float scaledWidth = 0.75f * screenWidth * 0.9f;
                int viewWidth = (int) scaledWidth;
                int viewHeight = (int) (scaledWidth * 640.0f / 480.0f);
                // Wider screens scale from a third less width. For example, 1600x2000 has ratio
                // 0.8, so the width is 1600/1.5*0.75*0.9 = 720 and the height is 960.
                if ((float) screenWidth / screenHeight > 0.7) {
                    // 宽屏类型
                    double wideWidth = screenWidth / 1.5 * 0.75 * 0.9f;
                    viewWidth = (int) wideWidth;
                    viewHeight = (int) (wideWidth * 640.0 / 480.0);
                }
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(viewWidth, viewHeight,
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                // The top margin centres the view vertically on the circle. For example, circle
                // centre Y 800 and height 972 give a top margin of 800 - 486 = 314. Note that
                // viewHeight/2 is integer division.
                lp.setMargins(0, (int)
                        (mFaceDetectRoundView.getCircleCenterY() - viewHeight / 2), 0, 0);
                mTextureView.setLayoutParams(lp);

                // The view is added only while it has no SurfaceTexture yet. onResume applies the
                // same test.
                if (mTextureView.getSurfaceTexture() == null) {
                    mFrameLayout.addView(mTextureView);
                }
            }
        });

        // Close runs onBackPressed first, which reports a pageBack status event, and then sends
        // the cancel callback. The callback is then nulled, so every later status event in this
        // class is skipped by its null check.
        mRootView.findViewById(R.id.liveness_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // 采集过程中取消检测
                if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                    FaceCallbackManager.getInstance().mLivenessCallback.onLivenessCancel();
                    FaceCallbackManager.getInstance().mLivenessCallback = null;
                }
            }
        });
        mCloseView = (ImageView) mRootView.findViewById(R.id.liveness_close);
        mSoundView = (ImageView) mRootView.findViewById(R.id.liveness_sound);
        mSoundView.setImageResource(mIsEnableSound ? R.mipmap.icon_titlebar_voice2 :
                R.mipmap.icon_titlebar_voice_close);
        // Taps do nothing until the strategy exists, which happens after the first preview frame
        // arrives.
        mSoundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIActionLivenessStrategy != null) {
                    mIsEnableSound = !mIsEnableSound;
                    mSoundView.setImageResource(mIsEnableSound ? R.mipmap.icon_titlebar_voice2 :
                            R.mipmap.icon_titlebar_voice_close);
                    mIActionLivenessStrategy.setLivenessStrategySoundEnable(mIsEnableSound);
                }
            }
        });
        mTipsTopView = (TextView) mRootView.findViewById(R.id.liveness_top_tips);
        mSuccessView = (ImageView) mRootView.findViewById(R.id.liveness_success_image);

        mImageLayout =
                (LinearLayout) mRootView.findViewById(R.id.liveness_result_image_layout);
        mImageLayout2 = (LinearLayout) mRootView.findViewById(R.id.liveness_result_image_layout2);
        mRelativeAddImageView = (RelativeLayout) mRootView.findViewById(R.id.relative_add_image_view);
        mRelativeAddImageView2 = (RelativeLayout) mRootView.findViewById(R.id.relative_add_image_view2);
        addImageView();

        mViewBg = findViewById(R.id.view_live_bg);
        textName = (TextView) findViewById(R.id.text_name);
        textIdcardNum = (TextView) findViewById(R.id.text_idcardnum);
        textName.setText(FaceLiveManager.getInstance().getFaceConfig().getName());
        String idcardNum = FaceLiveManager.getInstance().getFaceConfig().getIdcardNumber();
        // Only 18-character ID numbers are masked. The first 3 and last 2 characters are kept
        // around 13 asterisks, so the length stays 18; for example "123456789012345678" becomes
        // "123*************78". Any other length, or null, is shown as given.
        if (idcardNum != null && idcardNum.length() == 18) {
            idcardNum = idcardNum.substring(0, 3) + "*************" + idcardNum.substring(16, 18);
        }
        textIdcardNum.setText(idcardNum);


        // 以下为切换语言示例
        butLanguage = (ImageView) findViewById(R.id.but_language);
        if (FaceLiveManager.getInstance().getFaceConfig().isShowLanguageSwitch()) {
            butLanguage.setVisibility(View.VISIBLE);
        } else {
            butLanguage.setVisibility(View.GONE);
        }
        // The icon follows the current language: "EN" shows icon_china and any other value shows
        // icon_en. The click handler keeps this pairing when it switches.
        if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")) {
            butLanguage.setImageResource(R.mipmap.icon_china);
        } else {
            butLanguage.setImageResource(R.mipmap.icon_en);
        }
        butLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between "ZH_CN" and "EN". It updates the locale on both the application
                // and activity resources, reloads the SDK resource ids, and then calls onPause and
                // onResume directly. That tears down recording, the decode thread and the strategy
                // and starts them again, so the tips reload in the new language. Any other
                // language value changes nothing but still restarts.
                Configuration configuration = getApplicationContext().getResources().getConfiguration();
                DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
                if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("ZH_CN")) {//中文
                    butLanguage.setImageResource(R.mipmap.icon_china);
                    // Recomputed from the volume captured in onCreate, not the current volume,
                    // combined with the config sound flag.
                    mIsEnableSound = streamVolume > 0 ? FaceLiveManager.getInstance().getFaceConfig().isSound() : false;
                    mSoundView.setImageResource(mIsEnableSound ? R.mipmap.icon_titlebar_voice2 :
                            R.mipmap.icon_titlebar_voice_close);
                    configuration.locale = Locale.ENGLISH;
                    configuration.setLocale(Locale.ENGLISH);
                    FaceLiveManager.getInstance().getFaceConfig().setLivenessLanguage("EN");
                    FaceSDKResSettings.initializeResId();
                } else if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")) {//英文
                    butLanguage.setImageResource(R.mipmap.icon_en);
                    mIsEnableSound = streamVolume > 0 ? FaceLiveManager.getInstance().getFaceConfig().isSound() : false;
                    mSoundView.setImageResource(mIsEnableSound ? R.mipmap.icon_titlebar_voice2 :
                            R.mipmap.icon_titlebar_voice_close);
                    configuration.locale = Locale.SIMPLIFIED_CHINESE;
                    FaceLiveManager.getInstance().getFaceConfig().setLivenessLanguage("ZH_CN");
                    FaceSDKResSettings.initializeResId();
                }
                getApplicationContext().getResources().updateConfiguration(configuration, metrics);
                getResources().updateConfiguration(configuration, metrics);

                FaceSDKResSettings.initializeResId();

                // Calling onPause and onResume directly relies on the teardown and restart they
                // perform. onPause resets the strategy and progress, and onResume restarts
                // recording and creates a new DecodeThread.
                onPause();
                onResume();
            }
        });

        // Must run after mFaceConfig is assigned, because it reads the recording duration from it.
        initData();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the close button, and returning true consumes the
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            // 采集过程中取消检测
            if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                FaceCallbackManager.getInstance().mLivenessCallback.onLivenessCancel();
                FaceCallbackManager.getInstance().mLivenessCallback = null;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Get the incoming parameters.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mInitSuccess = intent.getBooleanExtra("initSuccess", false);
        }

        // This value model comes from FaceLiveManager's config, not the FaceSDKManager config held
        // in mFaceConfig. It supplies the candidate action list and the random counts.
        LivenessValueModel valueModel = FaceLiveManager.getInstance().getFaceConfig()
                .getLivenessValueModel();
        mActionLists = valueModel.actionList;
        mRandromCount = valueModel.actionRandomNumber;
        mLocalRandomCount = valueModel.localActionRandomNumber;
        mGlobalRandomCount = valueModel.globalActionRandomNumber;
    }

    /**
     * Configure information.
     */
    private void initData() {
        // In milliseconds as used by onPostExecute, which stops the recorder this long plus 1000
        // ms after recording starts.
        mTimeVideoRecord = mFaceConfig.getRecordVideoTime();
    }

    private void addImageView() {
        // Posted so that the round view's height and radius are measured before they are used for
        // positioning.
        mFaceDetectRoundView.post(new Runnable() {
            @Override
            public void run() {
                // Add animation effects.
                RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                mImageAnim = new ImageView(mContext);
                relParams.height = DensityUtils.dip2px(mContext, 110f);
                relParams.width = DensityUtils.dip2px(mContext, 87f);
                // getHeight()/2 is integer division before the value becomes a float; for example,
                // 1001 gives 500.
                float circleHeight = mFaceDetectRoundView.getHeight() / 2;
                float h = circleHeight - 0.1f * circleHeight;
                // The top margin is 0.9 of half the view height, plus the radius, plus 70dp. For
                // example, height 1000, radius 300 and 70dp = 210px give 450 + 300 + 210 = 960.
                relParams.setMargins(0, (int) h + (int) mFaceDetectRoundView.getRound() +
                        DensityUtils.dip2px(FaceActionLivenessVideoActivity.this, 70f), 0, 0);
                relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mImageAnim.setLayoutParams(relParams);
                mImageAnim.setScaleType(ImageView.ScaleType.FIT_XY);
                mRelativeAddImageView.addView(mImageAnim);

                mImageFrame = new ImageView(mContext);

                mImageTime = new ImageView(mContext);
                mTextTime = new TextView(mContext);
                ViewUtils.addTimeView(mContext, mRelativeAddImageView2,
                        mImageTime, mTextTime, mFaceDetectRoundView);
            }
        });
    }

    /**
     * On resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        // mHasShownTimeoutDialog comes from the base class. While the timeout dialog is showing, a
        // resume restarts nothing.
        if (mHasShownTimeoutDialog) {
            return;
        }
        // Initialization results do not return a successful flag
        if (!mInitSuccess) {
            if (mFaceDetectRoundView != null) {
                mFaceDetectRoundView
                        .setTipTopText(getResources().getString(R.string.faceLivenessVerifyFailedText));
                return;
            }
        }

        // Delete previous liveness videos
        deleteVideo();

        // Set the sound change button to adjust the sound.
        // Register a sound listener.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Paired with the unregister in onPause. Each resume registers a new receiver, which calls
        // volumeChanged.
        mVolumeReceiver = VolumeUtils.registerVolumeReceiver(this, this);

        if (mFaceDetectRoundView != null) {
            mFaceDetectRoundView.setTipTopText(getResources().getString(
                    R.string.faceLivenessMovetoFrameText));
        }

        // currentSaveName is inherited from the base class and cleared before the next recording
        // starts.
        currentSaveName = null;
        if (mTextureView.getSurfaceTexture() == null) {
            mFrameLayout.addView(mTextureView);
        }
        // Goes through mRecordHandler to controlVideoRecord(false), which starts a
        // MediaPrepareTask only if none is pending.
        mRecordHandler.sendEmptyMessage(START_RECORD);

        // 启动帧处理线程
        mDecodeThread = new DecodeThread();
        mDecodeThread.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears any frame left pending so the next surface update can capture again.
        if (mFrameStackCounter > 0) {
            mFrameStackCounter = 0;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // 停止视频录制
        mRecordHandler.sendEmptyMessage(STOP_RECORD);

        if (mDecodeThread != null) {
            mDecodeThread.running = false;
            mDecodeThread.interrupt();
            mDecodeThread = null;
        }
        if (mMediaPrepareTask != null) {
            mMediaPrepareTask.cancel(true);
            mMediaPrepareTask = null;
        }

        // Resetting under lock makes this wait for any livenessStrategy call already running on
        // the DecodeThread. Zeroing the counter lets the next strategy receive frames.
        synchronized (lock) {
            if (mIActionLivenessStrategy != null) {
                mIActionLivenessStrategy.reset();
                mIActionLivenessStrategy = null;
            }
            mFrameStackCounter = 0;
        }

        // Unregister a sound listener.
        VolumeUtils.unRegisterVolumeReceiver(this, mVolumeReceiver);
        mVolumeReceiver = null;

        mFaceDetectRoundView.setQualityEnd(false);
        // The progress indicator goes back to 0 out of the number of configured actions. This uses
        // the same list builder that created the strategy.
        if (mFaceConfig.isOpenLocalGlobalActionLive()) {
            mFaceDetectRoundView.setProcessCount(0, mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists, mLocalRandomCount, mGlobalRandomCount).size());
        } else {
            mFaceDetectRoundView.setProcessCount(0, mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount).size());
        }
        mIsCompletion = false;
    }

    /**
     * On back pressed.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first. The pageBack event then carries the
        // action info last stored by setActionInfo when status was 0; with none stored, the fields
        // are null or 0.
        super.onBackPressed();
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            LivenessStatus livenessStatus = new LivenessStatus();
            livenessStatus.setEventName("face.detect.pageBack");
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
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * On destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRecordHandler != null) {
            // Removes pending record messages and the delayed recorder-release runnable posted by
            // onPostExecute.
            mRecordHandler.removeCallbacksAndMessages(null);
            mRecordHandler = null;
        }
        IntentUtils.removeDestroyActivity("FaceActionLivenessVideoActivity");
    }

    @Override
    public void volumeChanged() {
        try {
            AudioManager audioMgr = (AudioManager) getSystemService(
                    Context.AUDIO_SERVICE);
            if (audioMgr != null && mIActionLivenessStrategy != null) {
                // Update sound
                mIsEnableSound = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
                mSoundView.setImageResource(mIsEnableSound ? R.mipmap.icon_titlebar_voice2 :
                        R.mipmap.icon_titlebar_voice_close);
                mIActionLivenessStrategy.setLivenessStrategySoundEnable(mIsEnableSound);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-null while a prepare task has been started and not cancelled. controlVideoRecord uses
     * this to avoid starting a second one.
     */
    private MediaPrepareTask mMediaPrepareTask;

    /**
     * true releases the recorder and stops the preview. false starts the prepare task once.
     */
    public void controlVideoRecord(boolean isRelease) {
        if (isRelease) {
            releaseMediaRecorder();
            stopPreview();
        } else {
            if (mMediaPrepareTask == null) {
                mMediaPrepareTask = new MediaPrepareTask(FaceActionLivenessVideoActivity.this);
                mMediaPrepareTask.execute(false, null, null);
            }
        }
    }

    @Override
    public int doInBackground(boolean isRelease) {
        if (startPreview(mTextureView)) {
            try {
                mMediaRecorder.start();
            } catch (Exception e) {
                System.err.println(e.getMessage());

                if (mRecordHandler != null) {
                    mRecordHandler.sendEmptyMessage(RECORD_OPEN_ERROR);
                }
            }
        } else {
            releaseMediaRecorder();
            return -1;
        }
        return 0;
    }

    @Override
    public void onPostExecute(Integer result) {
        if (result == 0) {
            if (mRecordHandler == null) {
                mRecordHandler = new Handler();
            }
            // 到达设定时长关闭视频录制
            mRecordHandler.postDelayed(new Runnable() {
                        public void run() {
                            releaseMediaRecorder();
                        }
                    },
                    mTimeVideoRecord + 1000L);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    }

    /**
     * Single frame slot shared with the DecodeThread, which replaces it with the scaled copy and
     * recycles that copy.
     */
    private Bitmap mBitmap;

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

        // Skipping while a frame is pending means the previous bitmap has been consumed before
        // this slot is overwritten.
        if (mFrameStackCounter > 0) {
            return;
        }
        if (mTextureView == null) {
            return;
        }
        mBitmap = mTextureView.getBitmap();
        if (mIActionLivenessStrategy == null) {
            // The strategy is created on the first frame, after the preview degree, preview size
            // and preview rect from the base class are known. The action list comes from the
            // local/global builder or the plain random builder, depending on config.
            mIActionLivenessStrategy =
                    FaceSDKManager.getInstance().getActionLiveStrategyModule(FaceActionLivenessVideoActivity.this);
            mIActionLivenessStrategy.setPreviewDegree(mPreviewDegree);
            mIActionLivenessStrategy.setLivenessStrategySoundEnable(mIsEnableSound);
            Rect livenessArea = FaceDetectRoundView.getPreviewDetectRect(mDisplayWidth, mPreviewHight, mPreviewWidth);
            if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                mIActionLivenessStrategy.setLivenessStrategyConfig(mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists, mLocalRandomCount, mGlobalRandomCount),
                        mPreviewRect, livenessArea, this);
            } else {
                mIActionLivenessStrategy.setLivenessStrategyConfig(mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount),
                        mPreviewRect, livenessArea, this);
            }
        }
        // Incremented even on the frame that only built the strategy, so this frame is handed to
        // the DecodeThread as well.
        mFrameStackCounter++;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself when the view
        // is destroyed.
        return false;
    }


    /**
     * Consumer side of the one-frame handoff. It polls mFrameStackCounter in a loop with no sleep,
     * and stops when running is cleared by onPause or once mIsCompletion is set. The strategy is
     * checked outside the lock and again inside it, because onPause may null it between the two
     * checks.
     */
    private class DecodeThread extends Thread {
        private volatile boolean running = true;

        @Override
        public void run() {
            while (running) {
                if (mFrameStackCounter > 0) {
                    if (mIsCompletion) {
                        return;
                    }
                    if (!running) {
                        return;
                    }
                    if (mIActionLivenessStrategy != null) {
                        synchronized (lock) {
                            if (mIActionLivenessStrategy != null && mBitmap != null) {
                                // The frame is scaled to mPreviewHight by mPreviewWidth before
                                // detection. Only after that is the scaled bitmap recycled and the
                                // slot released by decrementing the counter.
                                mBitmap = FaceSDKManager.getInstance()
                                        .scaleImage(mBitmap, mPreviewHight, mPreviewWidth);
                                mIActionLivenessStrategy.livenessStrategy(mBitmap);
                                mBitmap.recycle();
                                mFrameStackCounter--;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The status is posted to the UI thread and ignored once a final result has been handled. OK
     * marks completion and opens the success page with the cropped and source images and
     * mLiveScore. A timeout stores the status and message, then either sets the result directly or
     * shows the dialog and a "face.result.timeout" event, depending on config. An action mismatch
     * marks completion and opens the failure page with score 0.0. Every status first refreshes the
     * view.
     */
    @Override
    public void onCollectCompletion(final FaceStatusNewEnum status,
                                    final String message,
                                    final HashMap<String, ImageInfo> base64ImageCropMap,
                                    final HashMap<String, ImageInfo> base64ImageSrcMap,
                                    final int currentLivenessCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mIsCompletion) {
                    return;
                }
                // 发送活体状态监听
                dispatchLivenessEvent(status);

                onRefreshView(status, message, currentLivenessCount);
                if (status == FaceStatusNewEnum.OK) {

                    mIsCompletion = true;
                    LivenessResult result = setLivenessResult(status, message, base64ImageCropMap, base64ImageSrcMap, mLiveScore);
                    if (result != null) {
                        startSuccessActivity(mContext, mLiveScore, result);
                    }
                } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
                    // mIsCompletion is not set here, so later callbacks are still processed after
                    // a timeout.
                    mStatus = status;
                    mMessage = message;
                    if (!FaceLiveManager.getInstance().getFaceConfig().isShowTimeoutDialog()) {
                        setDialogLivenessResult();
                        return;
                    }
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
                } else if (status == FaceStatusNewEnum.FaceLivenessActionCodeNotMatch) {
                    mIsCompletion = true;
                    LivenessResult result = setLivenessResult(status, message, null, null, mLiveScore);
                    if (result != null) {
                        startFailureActivity(mContext, 0.0f, true, result);
                    }
                }
            }
        });
    }

    /**
     * Refreshes the interface according to the current status.
     *
     * @param status
     * @param message
     * @param currentLivenessCount
     */
    private void onRefreshView(FaceStatusNewEnum status, String message, int currentLivenessCount) {
        switch (status) {
            case OK:
            case FaceLivenessActionComplete:
            case DetectRemindCodeTooClose:
            case DetectRemindCodeTooFar:
                mFaceDetectRoundView.setTipTopText(message);
                mFaceDetectRoundView.setTipSecondText("");
                // Distance prompts clear the quality-passed state while the other statuses in this
                // group keep it; the action animation stops in every case of the group.
                if (status == FaceStatusNewEnum.DetectRemindCodeTooClose
                        || status == FaceStatusNewEnum.DetectRemindCodeTooFar) {
                    mFaceDetectRoundView.setQualityEnd(false);
                }
                if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                    List list = mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists, mLocalRandomCount, mGlobalRandomCount);
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount, list.size());
                } else {
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount,
                            mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount).size());
                }
                // Stop action prompts.
                stopAnim();
                break;
            case DetectRemindCodeBeyondPreviewFrame:
            case DetectRemindCodeNoFaceDetected:
                mFaceDetectRoundView.setTipTopText(message);
                mFaceDetectRoundView.setTipSecondText("");
                mFaceDetectRoundView.setQualityEnd(false);
                // With no face in frame, progress shows 0 of 1 instead of the action total.
                mFaceDetectRoundView.setProcessCount(0, 1);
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
                // Quality is marked passed only on entry into the action phase, detected by the
                // previous status name not starting with "FaceLivenessAction". For example, TooFar
                // followed by LiveEye sets it, but LiveEye followed by LiveMouth does not.
                if (!String.valueOf(lastLivenessStatus).startsWith("FaceLivenessAction")) {
                    mFaceDetectRoundView.setQualityEnd(true);
                }
                mFaceDetectRoundView.setTipTopText(message);
                mFaceDetectRoundView.setTipSecondText("");

                if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                    List list = mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists, mLocalRandomCount, mGlobalRandomCount);
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount, list.size());
                } else {
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount,
                            mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount).size());
                }
                break;
            case DetectRemindCodePitchOutofUpRange:
            case DetectRemindCodePitchOutofDownRange:
            case DetectRemindCodeYawOutofLeftRange:
            case DetectRemindCodeYawOutofRightRange:
                mFaceDetectRoundView.setTipTopText(getResources().getString(
                        R.string.faceLivenessKeepFacePositiveText));
                mFaceDetectRoundView.setTipSecondText(message);
                if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                    List list = mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists, mLocalRandomCount, mGlobalRandomCount);
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount, list.size());
                } else {
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount,
                            mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount).size());
                }
                break;
            case DetectRemindCodeFaceMoreThanOne:
                mFaceDetectRoundView.setTipTopText(getResources().getString(R.string.faceLivenessMoreThanOneText));
                mFaceDetectRoundView.setTipSecondText("");
                break;
            case FaceLivenessActionCodeTimeout:
                if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                    List list = mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists, mLocalRandomCount, mGlobalRandomCount);
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount, list.size());
                } else {
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount,
                            mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount).size());
                }
                // An action timeout shows the demo animation for the current action. The total of
                // its frame durations goes to TimeManager; for example, 10 frames of 100 ms give
                // 1000.
                mFaceDetectRoundView.setIsShowShade(false);
                if (mRelativeAddImageView.getVisibility() == View.INVISIBLE) {
                    mRelativeAddImageView.setVisibility(View.VISIBLE);
                }
                // Load animation sequence frames
                loadAnimSource();

                //Gets the time of the animation to be displayed.
                int duration = 0;
                for (int i = 0; i < mAnimationDrawable.getNumberOfFrames(); ++i) {
                    duration += mAnimationDrawable.getDuration(i);
                }
                TimeManager.getInstance().setActiveAnimTime(duration);
                break;
            default:
                mFaceDetectRoundView.setTipTopText(getResources().getString(
                        R.string.faceLivenessKeepFacePositiveText));
                mFaceDetectRoundView.setTipSecondText(message);
                if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                    List list = mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists, mLocalRandomCount, mGlobalRandomCount);
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount, list.size());
                } else {
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount,
                            mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount).size());
                }
                break;
        }
        lastLivenessStatus = status;
    }

    /**
     * Start action prompts.
     */
    private void loadAnimSource() {
        if (mLivenessType == null) {
            return;
        }
        switch (mLivenessType) {
            case HeadLeft:
                mImageAnim.setBackgroundResource(R.drawable.anim_left);
                break;
            case HeadRight:
                mImageAnim.setBackgroundResource(R.drawable.anim_right);
                break;
            case HeadUp:
                mImageAnim.setBackgroundResource(R.drawable.anim_up);
                break;
            case HeadDown:
                mImageAnim.setBackgroundResource(R.drawable.anim_down);
                break;
            case Eye:
                mImageAnim.setBackgroundResource(R.drawable.anim_eye);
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
        mAnimationDrawable = (AnimationDrawable) mImageAnim.getBackground();
        mAnimationDrawable.start();
    }


    @Override
    public void getFaceInfoForSecurity(FaceInfo[] faceInfo) {
    }

    @Override
    public void setCurrentLiveType(LivenessTypeEnum livenessTypeEnum) {
        this.mLivenessType = livenessTypeEnum;
    }

    @Override
    public void viewReset() {
        // Applies the same visual reset as the no-face case: quality not passed and progress 0 of
        // 1.
        mFaceDetectRoundView.setQualityEnd(false);
        mFaceDetectRoundView.setProcessCount(0, 1);
    }

    @Override
    public void animStop() {
        // Posted because stopAnim touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopAnim();
            }
        });
    }

    @Override
    public void setBackgroundColor(int correct, int shade) {
    }

    @Override
    public void setLiveScore(float score) {
        // Kept for the result built when onCollectCompletion receives OK.
        mLiveScore = score;
    }

    @Override
    public void setTimeDistance(long time) {
        // Remaining seconds are the total seconds minus the elapsed seconds, each truncated. For
        // example, a module time of 15000 and time 3700 give 15 - 3 = 12, shown as "12s". Once
        // this reaches 0 or below, the full total, here "15s", is shown again.
        final long timeCount = (mFaceConfig.getTimeDetectModule() / 1000) - (time / 1000);
        if (timeCount > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTextTime.setText(timeCount + "s");
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTextTime.setText(mFaceConfig.getTimeDetectModule() / 1000 + "s");
                }
            });
        }
    }

    @Override
    public void startRecordVideo(boolean isStart) {

    }

    @Override
    public void setQualityInfo(String qualityRemind, float currentValue, float thresholdValue) {
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            LivenessStatus livenessStatus = new LivenessStatus();
            livenessStatus.setEventName("face.detect.qualityError");
            livenessStatus.setEventTime(System.currentTimeMillis());
            livenessStatus.setQualityRemind(qualityRemind);
            livenessStatus.setCurrentValue(currentValue);
            livenessStatus.setThresholdValue(thresholdValue);
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(livenessStatus);
        }
    }

    @Override
    public void setCurrentDistanceType(int i) {

    }

    @Override
    public void setActionInfo(ActionLiveInfo info) {
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            int t = 0;
            // Maps the action type name to a numeric code from 0 to 7. A name not listed keeps 0,
            // the same code as Eye.
            switch (info.getLivenessType().toString()) {
                case "Eye":
                    t = 0;
                    break;

                case "Mouth":
                    t = 1;
                    break;

                case "HeadLeft":
                    t = 2;
                    break;

                case "HeadRight":
                    t = 3;
                    break;

                case "HeadUp":
                    t = 4;
                    break;

                case "HeadDown":
                    t = 5;
                    break;

                case "HeadShake":
                    t = 6;
                    break;

                case "HeadUpDown":
                    t = 7;
                    break;
            }
            // A non-zero status sends a "face.detect.oneActionEnd" event right away, using the
            // numeric code.
            if (info.getStatus() != 0) {
                LivenessStatus livenessStatus = new LivenessStatus();
                livenessStatus.setEventName("face.detect.oneActionEnd");
                livenessStatus.setEventTime(System.currentTimeMillis());
                livenessStatus.addTag("actionType", String.valueOf(t));
                livenessStatus.addTag("actionResult", String.valueOf(info.getStatus()));
                livenessStatus.addTag("actionOriginValue", String.valueOf(info.getOriginValue()));
                livenessStatus.addTag("actionCurrentValue", String.valueOf(info.getCurrentValue()));
                livenessStatus.addTag("actionThresholdValue", String.valueOf(info.getThresholdValue()));
                livenessStatus.addTag("actionShakeLeftThresholdValue", String.valueOf(info.getShakeLeftThresholdValue()));
                livenessStatus.addTag("actionShakeRightThresholdValue", String.valueOf(info.getShakeRightThresholdValue()));
                FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(livenessStatus);
            } else {
                // A zero status is stored for the pageBack and timeout events, and here actionType
                // is kept as the type name, not the numeric code.
                livenessType = info.getLivenessType().toString();
                actionResult = info.getStatus();
                originValue = info.getOriginValue();
                currentValue = info.getCurrentValue();
                thresholdValue = info.getThresholdValue();
                shakeLeftThresholdValue = info.getShakeLeftThresholdValue();
                shakeRightThresholdValue = info.getShakeRightThresholdValue();
            }
            // Records the latest status per action type name, so a repeated action overwrites its
            // earlier entry.
            actionMap.put(String.valueOf(info.getLivenessType()), info.getStatus());
        }
    }

    @Override
    public void setFaceInfo(FaceExtInfo faceExtInfo) {

    }

    @Override
    public void setActionCountDown(long countDown) {
    }

    private float mLiveScore;
    private LivenessTypeEnum mLivenessType = null;
    private List<LivenessTypeEnum> mActionLists;
    /**
     * Read by onRefreshView to tell when detection moves into the action phase.
     */
    private FaceStatusNewEnum lastLivenessStatus;

    // 活体动作信息
    private String livenessType;
    private int actionResult;
    private float originValue;
    private float currentValue;
    private float thresholdValue;
    private float shakeLeftThresholdValue;
    private float shakeRightThresholdValue;
    /**
     * Keyed by action type name and filled by setActionInfo.
     */
    private HashMap<String, Integer> actionMap = new HashMap<>();


    /**
     * Stops and drops the current animation so the next loadAnimSource reads a fresh background.
     * It also hides the animation container.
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
}
