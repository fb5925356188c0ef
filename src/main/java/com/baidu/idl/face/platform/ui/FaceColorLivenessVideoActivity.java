/*
 * Runs a colour-aura liveness check while recording the camera preview to a video file. The
 * preview is drawn into a TextureView. onSurfaceTextureUpdated copies one frame into mBitmap and
 * raises mFrameStackCounter, and the DecodeThread started in onResume scales that frame, passes it
 * to the liveness strategy, recycles it and lowers the counter, so new frames are skipped while
 * one is pending. The strategy reports back through the callback methods (onCollectCompletion,
 * setBackgroundColor, setActionInfo, setTimeDistance and others), which update the round view,
 * aura view and timer on the UI thread and forward status events to the callback held by
 * FaceCallbackManager. onPause tears down the thread, record task and strategy so that onResume
 * can build them again.
 */
package com.baidu.idl.face.platform.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
 * Recording state such as mMediaRecorder, the preview sizes, mPreviewDegree, mPreviewRect and the
 * timeout-dialog fields is inherited from BaseRecordActivity; this class adds the detection loop,
 * the strategy callbacks and the UI updates.
 */
public class FaceColorLivenessVideoActivity extends BaseRecordActivity
        implements VolumeUtils.VolumeCallback,
        ILivenessStrategyCallback, ILivenessViewCallback, ISecurityCallback {
    public static final String TAG = "FaceColorLivenessVideoActivity";
    protected FaceConfig mFaceConfig;
    /**
     * Screen size in pixels, read once in onCreate; it sizes the preview and the detect rectangle
     * built when the strategy is created.
     */
    protected int mDisplayWidth = 0;
    protected int mDisplayHeight = 0;
    protected View mRootView;
    protected FrameLayout mFrameLayout;
    protected ImageView mCloseView;
    protected ImageView mSoundView;
    protected TextView mTipsTopView;
    protected FaceDetectRoundView mFaceDetectRoundView;
    protected BroadcastReceiver mVolumeReceiver;
    protected FaceAuraColorView mFaceAuraColorView;
    protected ImageView mSuccessView;
    protected LinearLayout mImageLayout;
    protected LinearLayout mImageLayout2;
    /**
     * The what codes handled by mRecordHandler: START_RECORD and STOP_RECORD map to
     * controlVideoRecord(false) and controlVideoRecord(true), and RECORD_OPEN_ERROR shows a toast.
     */
    private static final int START_RECORD = 0;
    private static final int STOP_RECORD = 1;
    private static final int RECORD_OPEN_ERROR = 2;
    // 音频开关
    protected volatile boolean mIsEnableSound = true;
    // 活体检测结束
    protected boolean mIsCompletion = false;
    /**
     * Created in addImageView but not attached to any layout there.
     */
    private ImageView mImageFrame;
    private ImageView mImageAnim;
    protected ImageView mImageTime;
    protected TextView mTextTime;
    private TextureView mTextureView;
    /**
     * The latest preview frame: onSurfaceTextureUpdated writes it on the UI thread, and
     * DecodeThread reads it, replaces it with a scaled copy and recycles it.
     */
    private Bitmap mBitmap;
    private MediaPrepareTask mMediaPrepareTask;
    private Context mContext;
    private AnimationDrawable mAnimationDrawable;
    private RelativeLayout mRelativeAddImageView;
    private RelativeLayout mRelativeAddImageView2;
    /**
     * Status from the previous onRefreshView call; it is null until the first status arrives and
     * is used to spot the step from a non-action status into an action prompt.
     */
    private FaceStatusNewEnum lastLivenessStatus;
    /**
     * Set by the strategy through setCurrentLiveType; loadAnimSource uses it to choose the
     * guidance animation, and while it is null no animation is loaded.
     */
    private LivenessTypeEnum mLivenessType = null;
    private DecodeThread mDecodeThread;
    /**
     * Taken from the "initSuccess" intent extra and false when the extra is absent; when false,
     * onResume only shows a failure tip and starts neither recording nor detection.
     */
    private boolean mInitSuccess;
    /**
     * Count of frames waiting for analysis. The UI thread raises it only from 0, DecodeThread
     * lowers it after each frame, and onPause and onRestart set it back to 0.
     */
    public volatile int mFrameStackCounter = 0;
    /**
     * Created lazily on the first preview frame and reset and set to null in onPause under lock,
     * so each resume starts a fresh strategy.
     */
    protected ILivenessStrategy mIColorLivenessStrategy;
    /**
     * Score pushed by the strategy through setLiveScore and passed into the success result.
     */
    private float mLiveScore;

    // 视频录制
    private long mTimeVideoRecord = 0;

    /********************* 用户动作交互 ************************/
    //随机挑选动作活检数量
    private int mRandromCount;
    //随机挑选动作活检(本地)数量
    private int mLocalRandomCount;
    //随机挑选动作活检(云端)数量
    private int mGlobalRandomCount;
    /**
     * Action list and random counts loaded in getIntentData; they choose the action list given to
     * the strategy and the total used for every progress count.
     */
    private List<LivenessTypeEnum> mActionLists;

    /******************** 详细错误码*************/
    private float currentValue;
    /**
     * Details of the last action reported with status 0 to setActionInfo; they are repeated as
     * tags on the pageBack and timeout events, and are zero or null until such a report arrives.
     */
    private float originValue;
    private float thresholdValue;
    private String livenessType;
    private int actionResult;
    private float shakeLeftThresholdValue;
    private float shakeRightThresholdValue;
    private TextView textName;
    private TextView textIdcardNum;
    private ImageView butLanguage;
    /**
     * Created while the activity is constructed, so it handles messages on that thread's looper;
     * onDestroy clears its messages and sets it to null, and onPostExecute makes a new one if it
     * is needed again.
     */
    public Handler mRecordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    case START_RECORD:
                        // The argument is the stop flag, so START_RECORD passes false to begin
                        // recording.
                        controlVideoRecord(false);
                        break;
                    case STOP_RECORD:
                        controlVideoRecord(true);
                        break;
                    case RECORD_OPEN_ERROR:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reports a recorder start failure caught in doInBackground;
                                // detection carries on without a recording.
                                Toast.makeText(getApplicationContext(),
                                        "record open failed", Toast.LENGTH_SHORT).show();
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
     * Guards mIColorLivenessStrategy so that onPause cannot reset it while DecodeThread is inside
     * livenessStrategy.
     */
    private Object lock = new Object();
    //动作对应 错误码

    private HashMap<String, Integer> actionMap = new HashMap<String, Integer>();
    /**
     * Builds the screen: it reads the intent and config, decides the sound state, sizes the
     * preview to the detection circle, wires the close, sound and language buttons and shows the
     * masked name and ID number.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.changeTheme(this);
        setScreenBright();
        // Keeps the display on for the whole check, since the user may not touch the screen during
        // detection.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 加载对应界面
        setContentView(R.layout.activity_face_color_v3100);
        mContext = this;
        // Registers this activity under a fixed name; onDestroy removes the same name.
        IntentUtils.addDestroyActivity(this, "FaceColorLivenessVideoActivity");

        // Must run before onPause, onRefreshView or the first frame, because they all read
        // mActionLists and the random counts that this call loads.
        getIntentData();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mDisplayWidth = displayMetrics.widthPixels;
        mDisplayHeight = displayMetrics.heightPixels;
        // 注册资源
        FaceSDKResSettings.initializeResId();
        // Recording time and action-list settings come from this config, while sound, language,
        // name and ID number come from the FaceLiveManager config.
        mFaceConfig = FaceSDKManager.getInstance().getFaceConfig();

        // 音频音量
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Sound starts on only when the music stream volume is above 0 and the config allows
        // sound; a muted device starts silent whatever the config says.
        if (volume > 0) {
            mIsEnableSound = FaceLiveManager.getInstance().getFaceConfig().isSound();
        } else {
            mIsEnableSound = false;
        }
        mRootView = findViewById(R.id.liveness_root_layout);
        mFaceDetectRoundView = (FaceDetectRoundView) mRootView.findViewById(R.id.liveness_face_round);
        mFaceDetectRoundView.setIsActiveLive(FaceLiveManager.getInstance().getFaceConfig().isOpenActionLive());

        mFrameLayout = (FrameLayout) mRootView.findViewById(R.id.liveness_surface_layout);
        // 初始化TextureView
        mTextureView = new TextureView(this);
        // 注：此处为取圆宽 * 3 / 4 宽高（4:3）,取其0.9进行预览，实际可修改
        mFaceDetectRoundView.post(new Runnable() {
            @Override
            public void run() {
                // Width is 90% of three quarters of the screen and height keeps 4:3, e.g. width
                // 1080 gives 1080 * 0.75 * 0.9 = 729 and height 729 * 640 / 480 = 972.
                float previewWidth = mDisplayWidth * 3 / 4f * 0.9f;
                int width = (int) previewWidth;
                int height = (int) (previewWidth * 640f / 480f);
                //全面屏优化
                if (Float.valueOf(mDisplayWidth) / mDisplayHeight > 0.7) {
                    double d = (mDisplayWidth / 1.5) * 3 / 4f * 0.9f;
                    width = (int) d;
                    height = (int) (d * 640f / 480f);
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL |
                        Gravity.TOP);
                // A top margin of the circle centre minus half the preview height puts the
                // preview's centre on the circle centre.
                params.setMargins(0, (int) (mFaceDetectRoundView.getCircleCenterY() - height / 2), 0, 0);
                mTextureView.setLayoutParams(params);
                // The view is added only while it has no surface texture yet; onResume makes the
                // same check before adding it.
                if (mTextureView.getSurfaceTexture() == null) {
                    mFrameLayout.addView(mTextureView);
                }
            }
        });
        // 关闭界面
        mRootView.findViewById(R.id.liveness_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // The title-bar icon shows the sound state chosen above.
        mSoundView.setImageResource(mIsEnableSound ?
                R.mipmap.icon_titlebar_voice2 :
                R.mipmap.icon_titlebar_voice_close);
        mSoundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the first preview frame, when the strategy does not exist yet,
                // change nothing.
                if (mIColorLivenessStrategy != null) {
                    mIsEnableSound = !mIsEnableSound;
                    mSoundView.setImageResource(mIsEnableSound ?
                            R.mipmap.icon_titlebar_voice2 :
                            R.mipmap.icon_titlebar_voice_close);
                    // 检测过程中，更新播放状态
                    mIColorLivenessStrategy.setLivenessStrategySoundEnable(mIsEnableSound);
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
        textName = (TextView) findViewById(R.id.text_name);
        textIdcardNum = (TextView) findViewById(R.id.text_idcardnum);
        textName.setText(FaceLiveManager.getInstance().getFaceConfig().getName());
        String idnum = FaceLiveManager.getInstance().getFaceConfig().getIdcardNumber();
        // An 18-character number keeps its first 3 and last 2 characters with 13 asterisks
        // between, so the length stays 18; any other length, or null, is shown unchanged.
        if (idnum != null && idnum.length() == 18) {
            String idcardNumber = idnum.substring(0, 3) + "*************" + idnum.substring(16, 18);
            textIdcardNum.setText(idcardNumber);
        } else {
            textIdcardNum.setText(idnum);
        }
        butLanguage = (ImageView) findViewById(R.id.but_language);
        if (FaceLiveManager.getInstance().getFaceConfig().isShowLanguageSwitch()) {
            butLanguage.setVisibility(View.VISIBLE);
        } else {
            butLanguage.setVisibility(View.GONE);
        }
        // The button shows the flag of the language it switches to: English shows the Chinese flag
        // and anything else shows the English one.
        if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")) {
            butLanguage.setImageResource(R.mipmap.icon_china);
        } else {
            butLanguage.setImageResource(R.mipmap.icon_en);
        }
        butLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 本地语言配置切换
                Configuration config = getApplicationContext().getResources().getConfiguration();
                DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
                // 应用用户选择语言
                if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("ZH_CN")) {
                    butLanguage.setImageResource(R.mipmap.icon_china);
                    // Reuses the volume read in onCreate, not the current one, to work out the
                    // sound state again after the switch.
                    mIsEnableSound = volume > 0 ?
                            FaceLiveManager.getInstance().getFaceConfig().isSound() : false;
                    mSoundView.setImageResource(mIsEnableSound ?
                            R.mipmap.icon_titlebar_voice2 :
                            R.mipmap.icon_titlebar_voice_close);
                    config.locale = Locale.ENGLISH;
                    config.setLocale(Locale.ENGLISH);
                    FaceLiveManager.getInstance().getFaceConfig().setLivenessLanguage("EN");
                    FaceSDKResSettings.initializeResId();
                } else if (FaceLiveManager.getInstance().getFaceConfig().isLivenessLanguage().equals("EN")) {
                    butLanguage.setImageResource(R.mipmap.icon_en);
                    mIsEnableSound = volume > 0 ?
                            FaceLiveManager.getInstance().getFaceConfig().isSound() : false;
                    mSoundView.setImageResource(mIsEnableSound ?
                            R.mipmap.icon_titlebar_voice2 :
                            R.mipmap.icon_titlebar_voice_close);
                    config.locale = Locale.SIMPLIFIED_CHINESE;
                    FaceLiveManager.getInstance().getFaceConfig().setLivenessLanguage("ZH_CN");
                    FaceSDKResSettings.initializeResId();
                }
                // Both the application and the activity resources are updated so that getString
                // calls from either context return the new language.
                getApplicationContext().getResources().updateConfiguration(config, dm);
                getResources().updateConfiguration(config, dm);
                // Runs after updateConfiguration so that the resource ids are read again under the
                // new locale.
                FaceSDKResSettings.initializeResId();
                // Calling onPause then onResume directly stops recording and detection, resets the
                // strategy and starts a new recording and DecodeThread without leaving the
                // activity.
                onPause();
                onResume();
            }
        });
        // Must follow the assignment of mFaceConfig, which it reads.
        initData();
    }

    /**
     * Back is handled like the close button: pageBack, then cancel, then the callback is cleared;
     * returning true stops further handling of the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back handling sends pageBack first, then cancel is sent and the callback
                // cleared.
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
     * Reads the init flag from the intent and the action settings from the FaceLiveManager config.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mInitSuccess = intent.getBooleanExtra("initSuccess", false);
        }
        // The list and the three random counts are later passed either to
        // getLocalGlobalLivenessTypeList or to getLivenessTypeList, depending on
        // isOpenLocalGlobalActionLive.
        LivenessValueModel livenessValueModel = FaceLiveManager.getInstance().getFaceConfig().getLivenessValueModel();
        mActionLists = livenessValueModel.actionList;
        mRandromCount = livenessValueModel.actionRandomNumber;
        mLocalRandomCount = livenessValueModel.localActionRandomNumber;
        mGlobalRandomCount = livenessValueModel.globalActionRandomNumber;
    }

    /**
     * Loads the recording length in milliseconds; onPostExecute waits this long plus one second
     * before releasing the recorder.
     */
    private void initData() {
        mTimeVideoRecord = mFaceConfig.getRecordVideoTime();
    }

    /**
     * Builds the action-animation image and the countdown views after the round view has been laid
     * out, because their positions depend on its height and radius.
     */
    private void addImageView() {
        // 新增动画容器
        mFaceDetectRoundView.post(new Runnable() {
            @Override
            public void run() {
                mImageAnim = new ImageView(FaceColorLivenessVideoActivity.this);
                // 在屏幕水平方向居中
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.height = DensityUtils.dip2px(mContext, 110);
                params.width = DensityUtils.dip2px(mContext, 87);
                // Places the animation below the circle: half the view height less 10%, plus the
                // radius, plus 70 dp; e.g. height 1000 and radius 300 give 450 + 300 px + 70 dp.
                int halfHeight = mFaceDetectRoundView.getHeight() / 2;
                params.setMargins(0, (int) (halfHeight - halfHeight * 0.1f) + (int) mFaceDetectRoundView.getRound() +
                        DensityUtils.dip2px(FaceColorLivenessVideoActivity.this, 70), 0, 0);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mImageAnim.setLayoutParams(params);

                // 使某个图片拉伸，完全覆盖
                mImageAnim.setScaleType(ImageView.ScaleType.FIT_XY);
                // loadAnimSource later sets its background, and onRefreshView and stopAnim show or
                // hide this container.
                mRelativeAddImageView.addView(mImageAnim);


                // 背景、计时图片及计时数字
                mImageFrame = new ImageView(mContext);
                mImageTime = new ImageView(mContext);
                mTextTime = new TextView(mContext);

                // 添加计时视图
                ViewUtils.addTimeView(mContext, mRelativeAddImageView2, mImageTime, mTextTime, mFaceDetectRoundView);
            }
        });
    }

    /**
     * Starts one detection session: it clears the old video, listens for volume changes, shows the
     * start tip, queues START_RECORD and starts a new DecodeThread.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 已显示超时弹窗时不做处理
        if (mHasShownTimeoutDialog) {
            return;
        }
        // When initialisation failed, only the failure text is shown; nothing is recorded or
        // analysed.
        if (!mInitSuccess && mFaceDetectRoundView != null) {
            mFaceDetectRoundView.setTipTopText(getResources().getString(R.string.faceLivenessVerifyFailedText));
            return;
        }
        // 先把缓存视频清空
        deleteVideo();
        // 初始化音频监听
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The receiver is unregistered and set to null in onPause, so each resume registers
        // exactly one.
        mVolumeReceiver = VolumeUtils.registerVolumeReceiver(this, this);
        if (mFaceDetectRoundView != null) {
            mFaceDetectRoundView.setTipTopText(getResources().getString(R.string.faceLivenessMovetoFrameText));
        }
        if (mFaceAuraColorView.getVisibility() == View.VISIBLE) {
            mFaceAuraColorView.setVisibility(View.GONE);
        }
        // Cleared before the next recording starts.
        currentSaveName = null;
        // Adds the TextureView only while it has no surface texture, the same check as in the post
        // in onCreate.
        if (mTextureView.getSurfaceTexture() == null) {
            mFrameLayout.addView(mTextureView);
        }
        // 开启录制
        mRecordHandler.sendEmptyMessage(START_RECORD);

        // 开启检测线程
        mDecodeThread = new DecodeThread();
        // A new thread for each resume; onPause stops the previous one and sets the field to null.
        mDecodeThread.start();
    }

    /**
     * Allows the next frame to be taken at once, hides any aura left from before and restores the
     * normal icons.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        if (mFrameStackCounter > 0) {
            mFrameStackCounter = 0;
        }
        if (mFaceAuraColorView.getVisibility() == View.VISIBLE) {
            mFaceAuraColorView.setVisibility(View.GONE);
        }
        updateOriIcon();
    }

    /**
     * Ends the session in order: the stop message, the decode thread, the pending record task,
     * then the strategy under lock, the volume receiver and the progress view.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 停止录制
        mRecordHandler.sendEmptyMessage(STOP_RECORD);

        if (mDecodeThread != null) {
            // The loop has no blocking call, so clearing running is what ends it; the thread is
            // not joined, and the lock below keeps the reset away from a frame still being
            // analysed.
            mDecodeThread.running = false;
            mDecodeThread.interrupt();
            mDecodeThread = null;
        }
        if (mMediaPrepareTask != null) {
            // Setting the field to null lets controlVideoRecord(false) create a new task on the
            // next resume, since it only creates one when the field is null.
            mMediaPrepareTask.cancel(true);
            mMediaPrepareTask = null;
        }
        synchronized (lock) {
            // Reset and set to null together, so the next frame after resume creates and
            // configures a new strategy.
            if (mIColorLivenessStrategy != null) {
                mIColorLivenessStrategy.reset();
                mIColorLivenessStrategy = null;
            }
            mFrameStackCounter = 0;
        }
        VolumeUtils.unRegisterVolumeReceiver(this, mVolumeReceiver);
        mVolumeReceiver = null;
        mFaceDetectRoundView.setQualityEnd(false);
        //动作活体 初始化
        if (mFaceConfig.isOpenLocalGlobalActionLive()) {
            // Shows progress as 0 out of the number of actions chosen for the next session.
            mFaceDetectRoundView.setProcessCount(0, mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists,
                    mLocalRandomCount, mGlobalRandomCount).size());
        } else {
            mFaceDetectRoundView.setProcessCount(0, mFaceConfig.getLivenessTypeList(mActionLists,
                    mRandromCount).size());
        }
        // Lets onCollectCompletion deliver results again in the next session.
        mIsCompletion = false;
    }

    /**
     * After the superclass handling, it reports a face.detect.pageBack event tagged with the last
     * cached action details.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            LivenessStatus status = new LivenessStatus();
            status.setEventName("face.detect.pageBack");
            status.setEventTime(System.currentTimeMillis());
            // Carries the enum name stored by setActionInfo, while the oneActionEnd event carries
            // a numeric code for the same tag.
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

    /**
     * Stops the aura view whenever the activity is no longer visible; setBackgroundColor starts it
     * again.
     */
    @Override
    public void onStop() {
        super.onStop();
        mFaceAuraColorView.release();
    }

    /**
     * Removing the handler's messages also drops a delayed recorder release from onPostExecute;
     * both doInBackground and onPostExecute allow for the handler being null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRecordHandler != null) {
            mRecordHandler.removeCallbacksAndMessages(null);
            mRecordHandler = null;
        }
        IntentUtils.removeDestroyActivity("FaceColorLivenessVideoActivity");
    }

    /**
     * Keeps sound in step with the device volume: any volume above 0 turns sound on even if the
     * config disabled it, and changes before the strategy exists are ignored.
     */
    @Override
    public void volumeChanged() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null || mIColorLivenessStrategy == null) {
                return;
            }
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mIsEnableSound = volume > 0;
            mSoundView.setImageResource(mIsEnableSound ?
                    R.mipmap.icon_titlebar_voice2 :
                    R.mipmap.icon_titlebar_voice_close);
            mIColorLivenessStrategy.setLivenessStrategySoundEnable(mIsEnableSound);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A stop releases the recorder and the preview straight away; a start runs MediaPrepareTask
     * and does nothing while a task is already held.
     */
    public void controlVideoRecord(boolean stopRecord) {
        if (stopRecord) {
            releaseMediaRecorder();
            stopPreview();
        } else {
            if (mMediaPrepareTask == null) {
                // 调用异步处理，避免卡顿
                mMediaPrepareTask = new MediaPrepareTask(this);
                // The task is given this activity, whose doInBackground and onPostExecute below
                // return and use a 0 or -1 result.
                mMediaPrepareTask.execute(false, null, null);
            }
        }
    }

    /**
     * Returns 0 once the preview has started, even if the recorder then fails to start (that case
     * only posts RECORD_OPEN_ERROR); returns -1 after releasing the recorder when the preview
     * fails.
     */
    @Override
    public int doInBackground(boolean background) {
        if (startPreview(mTextureView)) {
            try {
                mMediaRecorder.start();
            } catch (Exception ex) {
                System.err.println(ex.getMessage());
                if (mRecordHandler != null) {
                    mRecordHandler.sendEmptyMessage(RECORD_OPEN_ERROR);
                }
            }
            return 0;
        } else {
            releaseMediaRecorder();
        }
        return -1;
    }

    /**
     * A result of 0 schedules the release at the recording time plus one second, e.g. 5000 ms
     * becomes a 6000 ms delay; -1 schedules nothing.
     */
    @Override
    public void onPostExecute(Integer result) {
        if (result == 0) {
            // 录制时长结束后再延迟1s释放录制
            if (mRecordHandler == null) {
                mRecordHandler = new Handler();
            }
            mRecordHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    releaseMediaRecorder();
                }
            }, mTimeVideoRecord + 1 * 1000);
        }
    }

    /**
     * Runs on the UI thread. Once mIsCompletion is set, later results are dropped. OK opens the
     * success screen; timeout stores status and message and either sets the result or shows the
     * dialog and a timeout event; aura-colour errors and action mismatches open the failure
     * screen; every other status only refreshes the view.
     */
    @Override
    public void onCollectCompletion(final FaceStatusNewEnum status, final String message,
                                    final HashMap<String, ImageInfo> base64ImageCropMap,
                                    final HashMap<String, ImageInfo> base64ImageSrcMap,
                                    final int currentLivenessCount) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mIsCompletion) {
                    return;
                }
                dispatchLivenessEvent(status);
                onRefreshView(status, message, currentLivenessCount);
                if (status == FaceStatusNewEnum.OK) {
                    mIsCompletion = true;
                    // mIsCompletion is set before building the result, so even when
                    // setLivenessResult returns null no further result is handled in this session.
                    LivenessResult livenessResult = setLivenessResult(status, message, base64ImageCropMap,
                            base64ImageSrcMap, mLiveScore);
                    if (livenessResult != null) {
                        startSuccessActivity(mContext, mLiveScore, livenessResult);
                    }
                } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
                    // Stored in inherited fields, which the timeout dialog path and
                    // setDialogLivenessResult use.
                    mStatus = status;
                    mMessage = message;
                    if (!FaceLiveManager.getInstance().getFaceConfig().isShowTimeoutDialog()) {
                        setDialogLivenessResult();
                        return;
                    }
                    if (null != mViewBg) {
                        mViewBg.setVisibility(View.VISIBLE);
                    }
                    showMessageDialog();
                    if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
                        LivenessStatus status = new LivenessStatus();
                        status.setEventName("face.result.timeout");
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
                } else if (status == FaceStatusNewEnum.AuraColorError || status == FaceStatusNewEnum.FaceLivenessActionCodeNotMatch) {
                    // Failure stops the session like success; the failure screen is opened with a
                    // score of 0.
                    mIsCompletion = true;
                    LivenessResult livenessResult = setLivenessResult(status, message, null,
                            null, mLiveScore);
                    if (livenessResult != null) {
                        startFailureActivity(mContext, 0, true, livenessResult);
                    }
                }
            }
        });
    }

    /**
     * Turns each strategy status into tip texts, progress and animation state on the round and
     * aura views, then records the status for the next call.
     */
    private void onRefreshView(FaceStatusNewEnum status, String message, int currentLivenessCount) {
        switch (status) {
            case AuraStart:
                // 更新进度
                mFaceDetectRoundView.setQualityEnd(false);
                mFaceDetectRoundView.setProcessCount(0, 1);
                mFaceDetectRoundView.setTipTopText(message);
                mFaceDetectRoundView.setTipSecondText("");
                break;
            case FaceLivenessActionTypeLiveYawRight:
            case FaceLivenessActionTypeLiveYawLeft:
            case FaceLivenessActionTypeLivePitchUp:
            case FaceLivenessActionTypeLivePitchDown:
            case FaceLivenessActionTypeLiveYaw:
            case FaceLivenessActionTypeLivePitch:
            case FaceLivenessActionTypeLiveEye:
            case FaceLivenessActionTypeLiveMouth:
                // The quality stage is marked finished only on the transition from a non-action
                // status into an action status. Consecutive action prompts leave it untouched.
                if (!String.valueOf(lastLivenessStatus).startsWith("FaceLivenessAction")){
                    mFaceDetectRoundView.setQualityEnd(true);
                }
                mFaceDetectRoundView.setTipTopText(message);
                mFaceDetectRoundView.setTipSecondText("");
                // The total is taken from the same list function used when configuring the
                // strategy, so the progress count matches the actions being checked.
                if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount,
                            mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists,
                                    mLocalRandomCount, mGlobalRandomCount).size());
                } else {
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount,
                            mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount).size());
                }
                break;
            // Losing the face returns the view to the quality stage: progress 0 of 1, quality not
            // finished and no animation.
            case DetectRemindCodeNoFaceDetected:
            case DetectRemindCodeBeyondPreviewFrame:
                mFaceDetectRoundView.setTipTopText(message);
                mFaceDetectRoundView.setTipSecondText("");
                mFaceDetectRoundView.setQualityEnd(false);
                mFaceDetectRoundView.setProcessCount(0, 1);
                if (mFaceAuraColorView.getVisibility() == View.VISIBLE) {
                    mFaceAuraColorView.setTipTopText(message);
                    mFaceAuraColorView.setTipSecondText("");
                }
                stopAnim();
                break;
            // Head-angle warnings show a fixed "keep face straight" tip with the strategy's
            // message below it, on both the round view and a visible aura view.
            case DetectRemindCodePitchOutofUpRange:
            case DetectRemindCodePitchOutofDownRange:
            case DetectRemindCodeYawOutofLeftRange:
            case DetectRemindCodeYawOutofRightRange:
                mFaceDetectRoundView.setTipTopText(getResources().getString(R.string.faceLivenessKeepFacePositiveText));
                mFaceDetectRoundView.setTipSecondText(message);
                if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount,
                            mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists,
                                    mLocalRandomCount, mGlobalRandomCount).size());
                } else {
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount,
                            mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount).size());
                }
                //更新活体稽核页面提示信息
                if (mFaceAuraColorView.getVisibility() == View.VISIBLE) {
                    mFaceAuraColorView.setTipTopText(getResources().getString(R.string.faceLivenessFacialFaceCorrectionText));
                    mFaceAuraColorView.setTipSecondText(message);
                }
                break;
            case DetectRemindCodeFaceMoreThanOne:
                mFaceDetectRoundView.setTipTopText(getResources().getString(R.string.faceLivenessMoreThanOneText));
                mFaceDetectRoundView.setTipSecondText("");
                break;
            // Shows the guidance animation for the current action and gives its length to
            // TimeManager, e.g. 10 frames of 100 ms give 1000 ms.
            case FaceLivenessActionCodeTimeout:
                if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount,
                            mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists,
                                    mLocalRandomCount, mGlobalRandomCount).size());
                } else {
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount,
                            mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount).size());
                }
                // Removes the shade so that the guidance animation below the circle can be seen.
                mFaceDetectRoundView.setIsShowShade(false);
                if (mRelativeAddImageView.getVisibility() == View.INVISIBLE) {
                    mRelativeAddImageView.setVisibility(View.VISIBLE);
                }
                // 加载对应动画
                loadAnimSource();
                int animTime = 0;
                for (int counts = 0; counts < mAnimationDrawable.getNumberOfFrames(); counts++) {
                    animTime += mAnimationDrawable.getDuration(counts); // 为AnimationDrawable动画的总时长
                }
                TimeManager.getInstance().setActiveAnimTime(animTime);
                break;
            // The round view's top tip is set to a space while the aura view shows the message.
            case AuraColorChange:
                mFaceDetectRoundView.setTipTopText(" ");
                if (mFaceAuraColorView.getVisibility() == View.VISIBLE) {
                    mFaceAuraColorView.setTipTopText(message);
                    mFaceAuraColorView.setTipSecondText("");
                }
                break;
            // Nothing to show here; onCollectCompletion opens the failure screen for this status.
            case AuraColorError:
                break;
            case OK:
            case FaceLivenessActionComplete:
            case DetectRemindCodeTooFar:
            case DetectRemindCodeTooClose:
                mFaceDetectRoundView.setTipTopText(message);
                mFaceDetectRoundView.setTipSecondText("");
                // Too far or too close sends the view back to the quality stage; OK and
                // action-complete leave that state unchanged.
                if (status == FaceStatusNewEnum.DetectRemindCodeTooFar ||
                        status == FaceStatusNewEnum.DetectRemindCodeTooClose) {
                    mFaceDetectRoundView.setQualityEnd(false);
                }
                if (mFaceAuraColorView.getVisibility() == View.VISIBLE) {
                    mFaceAuraColorView.setTipTopText(message);
                    mFaceAuraColorView.setTipSecondText("");
                }
                stopAnim();
                break;
            // Any other status is shown as a posture warning with the message as the second line,
            // and the progress count is refreshed.
            default:
                mFaceDetectRoundView.setTipTopText(getResources().getString(R.string.faceLivenessKeepFacePositiveText));
                mFaceDetectRoundView.setTipSecondText(message);
                if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount,
                            mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists,
                                    mLocalRandomCount, mGlobalRandomCount).size());
                } else {
                    mFaceDetectRoundView.setProcessCount(currentLivenessCount,
                            mFaceConfig.getLivenessTypeList(mActionLists, mRandromCount).size());
                }
                //更新活体稽核页面提示信息
                if (mFaceAuraColorView.getVisibility() == View.VISIBLE) {
                    mFaceAuraColorView.setTipTopText(getResources().getString(R.string.faceLivenessFacialFaceCorrectionText));
                    mFaceAuraColorView.setTipSecondText(message);
                }
                break;
        }
        // Updated after every status, including those that change nothing on screen.
        lastLivenessStatus = status;
    }

    /**
     * Chooses the animation for the current action type and starts it; an unlisted type keeps the
     * background set before, and a null type loads nothing and leaves mAnimationDrawable
     * unchanged.
     */
    private void loadAnimSource() {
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
                case HeadShake:
                    mImageAnim.setBackgroundResource(R.drawable.anim_shake);
                    break;
                case HeadUpDown:
                    mImageAnim.setBackgroundResource(R.drawable.anim_up_down);
                    break;
                default:
                    break;
            }
            // The cast relies on each drawable resource set above being an animation list.
            mAnimationDrawable = (AnimationDrawable) mImageAnim.getBackground();
            // 使动画显示
            mAnimationDrawable.start();
        }
    }

    /**
     * Decodes a Base64 string into a bitmap for the result thumbnails.
     */
    private static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64Utils.decode(base64Data, 2);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Left empty: recording here follows onResume and onPause through mRecordHandler.
     */
    @Override
    public void startRecordVideo(boolean isStart) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Under the TextureView contract, returning false means the SurfaceTexture is not released
     * when this callback returns.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    /**
     * Takes a frame only when none is pending. On the first frame of a session it also creates the
     * strategy and gives it the preview rotation, sound state, preview and detect rectangles and
     * the action list.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (mFrameStackCounter > 0) {
            return;
        }
        if (mTextureView == null) {
            return;
        }
        mBitmap = mTextureView.getBitmap();
        if (mIColorLivenessStrategy == null) {
            mIColorLivenessStrategy = FaceSDKManager.getInstance().getColorLiveStrategyModule(this);
            mIColorLivenessStrategy.setPreviewDegree(mPreviewDegree);
            // 设置声音开关
            mIColorLivenessStrategy.setLivenessStrategySoundEnable(mIsEnableSound);
            // The preview height is passed before the width, the same order used in scaleImage in
            // DecodeThread.
            Rect detectedRect = FaceDetectRoundView.getPreviewDetectRect(mDisplayWidth, mPreviewHight, mPreviewWidth);
            // 设置检测框
            if (mFaceConfig.isOpenLocalGlobalActionLive()) {
                mIColorLivenessStrategy.setLivenessStrategyConfig(mFaceConfig.getLocalGlobalLivenessTypeList(mActionLists,
                        mLocalRandomCount, mGlobalRandomCount), mPreviewRect, detectedRect, this);
            } else {
                mIColorLivenessStrategy.setLivenessStrategyConfig(mFaceConfig.getLivenessTypeList(mActionLists,
                        mRandromCount), mPreviewRect, detectedRect, this);
            }
        }
        // Raising the counter signals DecodeThread that mBitmap holds a frame to analyse.
        mFrameStackCounter++;
    }

    /**
     * Kept until the OK status, when it goes into the success result.
     */
    @Override
    public void setLiveScore(float score) {
        mLiveScore = score;
    }

    @Override
    public void setCurrentDistanceType(int currentDistanceType) {
    }

    /**
     * Only stored here; FaceLivenessActionCodeTimeout reads it in loadAnimSource.
     */
    @Override
    public void setCurrentLiveType(LivenessTypeEnum liveType) {
        mLivenessType = liveType;
    }

    /**
     * Returns the round view to the quality stage with progress 0 of 1.
     */
    @Override
    public void viewReset() {
        mFaceDetectRoundView.setQualityEnd(false);
        mFaceDetectRoundView.setProcessCount(0, 1);
    }

    /**
     * Callbacks can arrive off the UI thread, so the view work is posted with runOnUiThread.
     */
    @Override
    public void animStop() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopAnim();
            }
        });
    }

    /**
     * colorFlag picks the background colour passed to setColorBg, and isColor picks visibility,
     * icon style and the colour the aura starts with.
     */
    @Override
    public void setBackgroundColor(final int isColor, final int colorFlag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int color = -1;

                if (mFaceAuraColorView == null) {
                    return;
                }

                // A colorFlag outside 0 to 6 leaves color at -1, which is still passed to
                // setColorBg.
                if (colorFlag == 0) {
                    color = getResources().getColor(R.color.aura_default);
                } else if (colorFlag == 1) {
                    color = getResources().getColor(R.color.aura_red);
                } else if (colorFlag == 2) {
                    color = getResources().getColor(R.color.aura_green);
                } else if (colorFlag == 3) {
                    color = getResources().getColor(R.color.aura_blue);
                } else if (colorFlag == 4) {
                    color = getResources().getColor(R.color.aura_yellow);
                } else if (colorFlag == 5) {
                    color = getResources().getColor(R.color.aura_fuchsia);
                } else if (colorFlag == 6) {
                    color = getResources().getColor(R.color.aura_aqua);
                }

                // -1 and unlisted values hide the aura; 0 to 5 show it with white icons; 6 shows
                // it with the normal icons; 7 shows it with start(false, 0).
                switch (isColor) {
                    case -1:
                        updateOriIcon();

                        mFaceAuraColorView.setVisibility(View.GONE);
                        break;
                    case 0:
                        updateAuraIcon();
                        mFaceAuraColorView.setVisibility(View.VISIBLE);
                        mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_default));
                        mFaceAuraColorView.setColorBg(color);
                        break;
                    case 1:
                        updateAuraIcon();
                        mFaceAuraColorView.setVisibility(View.VISIBLE);
                        mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_red));
                        mFaceAuraColorView.setColorBg(color);
                        break;
                    case 2:
                        updateAuraIcon();
                        mFaceAuraColorView.setVisibility(View.VISIBLE);
                        mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_green));
                        mFaceAuraColorView.setColorBg(color);
                        break;
                    case 3:
                        updateAuraIcon();
                        mFaceAuraColorView.setVisibility(View.VISIBLE);
                        mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_blue));
                        mFaceAuraColorView.setColorBg(color);
                        break;
                    case 4:
                        updateAuraIcon();
                        mFaceAuraColorView.setVisibility(View.VISIBLE);
                        mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_yellow));
                        mFaceAuraColorView.setColorBg(color);
                        break;
                    case 5:
                        updateAuraIcon();
                        mFaceAuraColorView.setVisibility(View.VISIBLE);
                        mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_fuchsia));
                        mFaceAuraColorView.setColorBg(color);
                        break;
                    case 6:
                        updateOriIcon();
                        mFaceAuraColorView.setVisibility(View.VISIBLE);
                        mFaceAuraColorView.start(true, getResources().getColor(R.color.aura_aqua));
                        mFaceAuraColorView.setColorBg(color);
                        break;
                    case 7:
                        updateOriIcon();
                        mFaceAuraColorView.setVisibility(View.VISIBLE);
                        mFaceAuraColorView.start(false, 0);
                        mFaceAuraColorView.setColorBg(color);
                        break;
                    default:
                        updateOriIcon();
                        mFaceAuraColorView.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public void setFaceInfo(FaceExtInfo faceInfo) {
    }

    @Override
    public void setActionCountDown(long value) {
    }

    /**
     * Shows the remaining whole seconds: both times are cut to seconds first, so 15000 ms with
     * 4300 ms passed shows "11s"; when the result is 0 or less, the full time is shown again.
     */
    @Override
    public void setTimeDistance(final long timeDistance) {
        final long time = mFaceConfig.getTimeDetectModule() / 1000 - timeDistance / 1000;
        if (time > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTextTime.setText(time + "s");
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

    /**
     * Forwards a quality warning as a face.detect.qualityError event; the parameters hide the
     * fields of the same name, so the cached action values are not changed.
     */
    @Override
    public void setQualityInfo(String quality, float currentValue, float thresholdValue) {
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            LivenessStatus status = new LivenessStatus();
            status.setEventName("face.detect.qualityError");
            status.setEventTime(System.currentTimeMillis());
            status.setQualityRemind(quality);
            status.setCurrentValue(currentValue);
            status.setThresholdValue(thresholdValue);
            FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(status);
        }
    }

    /**
     * Maps the action type name to a numeric code (unknown names get 0, the same as Eye). A
     * non-zero status is sent at once as a face.detect.oneActionEnd event, while status 0 only
     * caches the details for the pageBack and timeout events.
     */
    @Override
    public void setActionInfo(ActionLiveInfo info) {
        if (FaceCallbackManager.getInstance().mLivenessCallback != null) {
            String type = info.getLivenessType().toString();
            int v;
            switch (type) {
                case "HeadLeft":
                    v = 2;
                    break;
                case "HeadRight":
                    v = 3;
                    break;
                case "HeadUp":
                    v = 4;
                    break;
                case "HeadDown":
                    v = 5;
                    break;
                case "Mouth":
                    v = 1;
                    break;
                case "HeadShake":
                    v = 6;
                    break;
                case "Eye":
                    v = 0;
                    break;
                case "HeadUpDown":
                    v = 7;
                    break;
                default:
                    v = 0;
            }
            if (info.getStatus() != 0) {
                LivenessStatus status = new LivenessStatus();
                status.setEventName("face.detect.oneActionEnd");
                status.setEventTime(System.currentTimeMillis());
                status.addTag("actionType", String.valueOf(v));
                status.addTag("actionResult", String.valueOf(info.getStatus()));
                status.addTag("actionOriginValue", String.valueOf(info.getOriginValue()));
                status.addTag("actionCurrentValue", String.valueOf(info.getCurrentValue()));
                status.addTag("actionThresholdValue", String.valueOf(info.getThresholdValue()));
                status.addTag("actionShakeLeftThresholdValue", String.valueOf(info.getShakeLeftThresholdValue()));
                status.addTag("actionShakeRightThresholdValue", String.valueOf(info.getShakeRightThresholdValue()));
                FaceCallbackManager.getInstance().mLivenessCallback.onLivenessStatus(status);
            } else {
                livenessType = info.getLivenessType().toString();
                actionResult = info.getStatus();
                originValue = info.getOriginValue();
                currentValue = info.getCurrentValue();
                thresholdValue = info.getThresholdValue();
                shakeLeftThresholdValue = info.getShakeLeftThresholdValue();
                shakeRightThresholdValue = info.getShakeRightThresholdValue();
            }
            // Keyed by the type name, so a later report for the same action replaces the earlier
            // status.
            actionMap.put(String.valueOf(info.getLivenessType()), info.getStatus());
        }
    }

    /**
     * White title-bar icons and aura text for when the coloured aura covers the screen.
     */
    private void updateAuraIcon() {
        mSoundView.setImageResource(mIsEnableSound ?
                R.mipmap.icon_titlebar_voice2_white :
                R.mipmap.icon_titlebar_voice_close_white);
        mCloseView.setImageResource(R.mipmap.icon_titlebar_close_white);
        mFaceAuraColorView.updateTextColor(true);
    }

    /**
     * The normal icons and aura text, restored when the aura is hidden or in aura states 6 and 7.
     */
    private void updateOriIcon() {
        mSoundView.setImageResource(mIsEnableSound ?
                R.mipmap.icon_titlebar_voice2 :
                R.mipmap.icon_titlebar_voice_close);
        mCloseView.setImageResource(R.mipmap.icon_titlebar_close);
        mFaceAuraColorView.updateTextColor(false);
    }

    // 关闭动画和相关显示
    private void stopAnim() {
        // The container is set to INVISIBLE, not GONE, because FaceLivenessActionCodeTimeout shows
        // it again only when it finds it INVISIBLE.
        mFaceDetectRoundView.setIsShowShade(false);
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            mAnimationDrawable = null;
        }
        if (mRelativeAddImageView.getVisibility() == View.VISIBLE) {
            mRelativeAddImageView.setVisibility(View.INVISIBLE);
        }
    }

    // 按key中的分值降序显示图片
    private void saveAllImage(HashMap<String, ImageInfo> cropMap, HashMap<String, ImageInfo> bestMap) {
        // Both maps are sorted by the number after the second underscore in each key, highest
        // first, so a key such as a_b_0.9 comes before a_b_0.8; a key with fewer than three parts,
        // or a non-number there, throws.
        if (cropMap != null && cropMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<Map.Entry<String, ImageInfo>>(cropMap.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String key1 = o1.getKey();
                    String[] split1 = key1.split("_");
                    // Comparing o2 with o1, not o1 with o2, is what makes the order descending.
                    return Float.valueOf(o2.getKey().split("_")[2]).compareTo(Float.valueOf(split1[2]));
                }
            });
            setImageView1(list);
        }
        if (bestMap != null && bestMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<Map.Entry<String, ImageInfo>>(bestMap.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String key1 = o1.getKey();
                    String[] split1 = key1.split("_");
                    return Float.valueOf(o2.getKey().split("_")[2]).compareTo(Float.valueOf(split1[2]));
                }
            });
            setImageView2(list);
        }
    }

    /**
     * Replaces the first image row with one 300x300 px thumbnail per entry, in the sorted order.
     */
    private void setImageView1(List<Map.Entry<String, ImageInfo>> result) {
        mImageLayout.removeAllViews();
        for (Map.Entry<String, ImageInfo> mapping : result) {
            Bitmap bitmap = base64ToBitmap(mapping.getValue().getBase64());
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
            mImageLayout.addView(imageView, params);
        }
    }

    /**
     * Same as setImageView1, but fills the second image row.
     */
    private void setImageView2(List<Map.Entry<String, ImageInfo>> result) {
        mImageLayout2.removeAllViews();
        for (Map.Entry<String, ImageInfo> mapping : result) {
            Bitmap bitmap = base64ToBitmap(mapping.getValue().getBase64());
            ImageView imageView = new ImageView(this);
            imageView.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
            mImageLayout2.addView(imageView, params);
        }
    }

    @Override
    public void getFaceInfoForSecurity(FaceInfo[] ptsInfo) {
    }

    /**
     * Polls mFrameStackCounter without waiting and analyses one frame each time it is raised; it
     * ends when running is cleared or the check has completed.
     */
    private class DecodeThread extends Thread {
        /**
         * Volatile so that the false written by onPause on the UI thread is seen by this loop.
         */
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
                    if (mIColorLivenessStrategy != null) {
                        synchronized (lock) {
                            // Checked again inside the lock because onPause may have set the
                            // strategy to null between the outer check and taking the lock.
                            if (mIColorLivenessStrategy != null && mBitmap != null) {
                                // 缩放预览图至预览分辨率大小
                                mBitmap = FaceSDKManager.getInstance().scaleImage(mBitmap, mPreviewHight, mPreviewWidth);
                                mIColorLivenessStrategy.livenessStrategy(mBitmap);
                                // Recycled as soon as livenessStrategy returns, so the strategy
                                // must be done with the bitmap by then.
                                mBitmap.recycle();
                                // Lowering the counter to 0 lets onSurfaceTextureUpdated take the
                                // next frame.
                                mFrameStackCounter--;
                            }
                        }
                    }
                }
            }
        }
    }
}
