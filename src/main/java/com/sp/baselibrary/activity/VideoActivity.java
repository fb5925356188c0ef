/*
 * Plays one video from a local path or an http(s) URL, handed in through intent extras, on a
 * screen with its own control bar in place of the PlayerView's built-in controller. onCreate reads
 * the extras, binds the views, restyles the player's buffering spinner, builds the ExoPlayer and
 * wires the listeners. A Handler then polls the player every 500 ms to refresh the play button,
 * seek bar, time labels and buffer percentage. A separate delayed task hides the controls 3
 * seconds after they appear, while the video is playing. Player callbacks, seek bar events and
 * button handlers share the isPlaybackEnded, isFullscreen and isControllerVisible flags. The
 * player is created and released at different lifecycle steps depending on whether the API level
 * is above M.
 */
package com.sp.baselibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.king.signature.util.StatusBarCompat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.sp.baselibrary.R;

import java.util.Locale;

/**
 * 视频播放页 - 基于 ExoPlayer 实现
 * 支持本地视频和网络视频播放，提供全屏/非全屏切换功能
 * 支持重播、进度条显示、自定义控制器等功能
 */
public class VideoActivity extends AppCompatActivity implements Player.Listener, SeekBar.OnSeekBarChangeListener {

    // 播放视频路径或URL
    private String videoUrl;
    // 视频标题
    private String videoTitle;

    // UI 控件
    private ExoPlayer player;
    private PlayerView playerView;
    private ImageView btnBack;
    private TextView tvTitle;
    private RelativeLayout topBar;

    // 自定义控制器控件
    private LinearLayout customController;
    private SeekBar customSeekBar;
    private ImageView customPlayPause;
    private TextView customCurrentTime;
    private TextView customTotalTime;
    private ImageView customFullscreen;
    private TextView customBufferPercent; // 缓冲百分比显示

    // 播放结束标志
    private boolean isPlaybackEnded = false;
    // 全屏标志
    private boolean isFullscreen = false;
    // 控制器显示状态
    private boolean isControllerVisible = true;

    // 更新UI的Handler
    private Handler handler = new Handler();
    /**
     * Created lazily in startUICallback; it reposts itself every 500 ms only while player is
     * non-null, so the loop ends once the player is released.
     */
    private Runnable updateUIRunnable;
    /**
     * Created once in setupAutoHideController and then reused, so handler.removeCallbacks always
     * finds the same pending instance to cancel.
     */
    private Runnable hideControllerRunnable;

    // 是否是本地文件
    private boolean isLocalFile = false;

    /**
     * 启动视频播放页
     */
    public static void startVideoActivity(Activity acty, String videoPath, String videoTitle) {
        // These extra keys must match the ones initData reads. videoPath must be non-null, because
        // initViews calls startsWith on it.
        Intent intent = new Intent(acty, VideoActivity.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("video_title", videoTitle);
        acty.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of the calls below matters: initData fills videoUrl before initViews tests it,
        // and the views must be bound before customizeBufferingStyle, initPlayer and
        // setupListeners touch them.
        setContentView(R.layout.activity_video);

        // 设置状态栏为黑色
        StatusBarCompat.compat(this, Color.parseColor("#000000"));

        // 初始化数据
        initData();
        // 初始化控件
        initViews();
        // 自定义缓冲样式
        customizeBufferingStyle();
        // 初始化播放器
        initPlayer();
        // 设置监听器
        setupListeners();
        // 设置标题
        tvTitle.setText(videoTitle);
    }

    // 自定义缓冲样式
    private void customizeBufferingStyle() {
        // exo_buffering is the library's buffering overlay inside PlayerView; the null check skips
        // restyling when the layout does not contain it.
        View bufferingView = playerView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_buffering);
        if (bufferingView != null) {
            // 设置透明背景
            bufferingView.setBackgroundColor(Color.parseColor("#00000000"));

            // 尝试获取进度条并设置样式
            ProgressBar progressBar = findProgressBar(bufferingView);
            if (progressBar != null) {
                // 设置进度条颜色
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#FF4081")));
                // 设置着色模式
                progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);

                // 调整大小
                ViewGroup.LayoutParams params = progressBar.getLayoutParams();
                // These sizes are raw pixels, not dp, so the spinner's physical size changes with
                // screen density.
                params.width = 80; // 像素
                params.height = 80; // 像素
                progressBar.setLayoutParams(params);
            }
        }
    }

    // 查找进度条
    private ProgressBar findProgressBar(View view) {
        // Depth-first search that returns the view itself if it is a ProgressBar, otherwise the
        // first match found in child order, or null when the subtree has none.
        if (view instanceof ProgressBar) {
            return (ProgressBar) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                ProgressBar progressBar = findProgressBar(viewGroup.getChildAt(i));
                if (progressBar != null) {
                    return progressBar;
                }
            }
        }
        return null;
    }

    // 初始化数据
    private void initData() {
        // Only the title gets a default; a missing path stays null.
        videoUrl = getIntent().getStringExtra("video_path");
        videoTitle = getIntent().getStringExtra("video_title");
        if (videoTitle == null) {
            videoTitle = "视频播放";
        }
    }

    // 初始化控件
    private void initViews() {
        // 标题栏控件
        topBar = findViewById(R.id.topBar);
        btnBack = findViewById(R.id.btnBack);
        tvTitle = findViewById(R.id.tvTitle);

        // 播放器控件
        playerView = findViewById(R.id.player_view);

        // 自定义控制器控件
        customController = findViewById(R.id.custom_controller);
        customSeekBar = findViewById(R.id.custom_seek_bar);
        customPlayPause = findViewById(R.id.custom_play_pause);
        customCurrentTime = findViewById(R.id.custom_current_time);
        customTotalTime = findViewById(R.id.custom_total_time);
        customBufferPercent = findViewById(R.id.custom_buffer_percent);
        customFullscreen = findViewById(R.id.custom_fullscreen);

        // 设置播放器控制器可见性
        playerView.setUseController(false); // 使用自定义控制器
        playerView.setKeepScreenOn(true); // 保持屏幕常亮

        // 判断是否是本地文件
        isLocalFile = !videoUrl.startsWith("http://") && !videoUrl.startsWith("https://");
    }

    // 初始化播放器
    private void initPlayer() {
        // 释放之前的播放器
        if (player != null) {
            // initPlayer runs from onCreate, onStart, onResume and replayVideo's fallback, so
            // releasing the old instance first keeps only one player alive at a time.
            player.release();
        }

        // 创建播放器
        player = new ExoPlayer.Builder(this).build();
        // The listener is attached before prepareVideo, so the state changes that prepare()
        // triggers reach onPlaybackStateChanged.
        playerView.setPlayer(player);

        // 添加监听器
        player.addListener(this);

        // 准备并播放视频
        prepareVideo();
    }

    // 准备视频
    private void prepareVideo() {
        // Reuses the current player; it is also the retry path that onPlayerError schedules 3
        // seconds after an error.
        try {
            if (isLocalFile) {
                // 本地文件
                customBufferPercent.setVisibility(View.GONE);
            } else {
                // 网络文件
                customBufferPercent.setVisibility(View.VISIBLE);
            }

            // 构建媒体项
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));

            // 设置媒体项
            player.setMediaItem(mediaItem);

            // 准备播放
            player.prepare();

            // 自动开始播放
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            // On failure the player stays unprepared and only a toast is shown; nothing retries
            // from here.
            e.printStackTrace();
            Toast.makeText(this, "视频加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    // 重播视频
    private void replayVideo() {
        if (player == null) return;

        try {
            // 重置播放结束标志
            isPlaybackEnded = false;

            // 重新开始播放
            player.seekTo(0);
            // isPlaybackEnded is cleared before the seek, so the next play-button tap pauses the
            // video instead of restarting it.
            player.setPlayWhenReady(true);

        } catch (Exception e) {
            e.printStackTrace();
            // If seeking throws, the whole player is rebuilt and the media is prepared again from
            // the start.
            Toast.makeText(this, "重播失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();

            // 尝试重新初始化播放器
            initPlayer();
        }
    }

    // 播放/暂停
    private void playOrPause() {
        // After STATE_ENDED, isPlaying() is false, so without this branch the tap would fall
        // through to play() instead of going through replayVideo's seek to 0.
        if (isPlaybackEnded) {
            // 如果播放结束，重新播放
            replayVideo();
            return;
        }

        // isPlaying() is also false while buffering or paused, so a tap in those states calls
        // play().
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }

    // 设置监听器
    private void setupListeners() {
        // 返回按钮
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors onBackPressed: in fullscreen the first press only leaves fullscreen.
                if (isFullscreen) {
                    // 如果是全屏状态，先退出全屏
                    toggleFullscreen();
                } else {
                    // 否则关闭页面
                    finish();
                }
            }
        });

        // 控制器播放/暂停按钮
        customPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playOrPause();
            }
        });

        // SeekBar拖动监听
        customSeekBar.setOnSeekBarChangeListener(this);

        // 控制器全屏按钮
        customFullscreen.setOnClickListener(v -> toggleFullscreen());

        // 点击视频切换控制器显示/隐藏
        playerView.setOnTouchListener((v, event) -> {
            // The visibility toggles only on ACTION_DOWN, so one tap toggles once. Returning false
            // leaves the event unconsumed.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                toggleControllerVisibility();
            }
            return false;
        });

        // 设置控制器自动隐藏
        setupAutoHideController();

        // 启动UI更新
        startUICallback();
    }

    /**
     * 返回键监听
     */
    @Override
    public void onBackPressed() {
        if (isFullscreen) {
            toggleFullscreen();
            return;
        }
        super.onBackPressed();
    }

    // 切换控制器显示/隐藏
    private void toggleControllerVisibility() {
        // Hiding cancels the pending auto-hide; showing goes through setupAutoHideController to
        // restart the 3-second countdown.
        if (isControllerVisible) {
            // 隐藏控制器
            customController.setVisibility(View.GONE);
            topBar.setVisibility(View.GONE);
            isControllerVisible = false;

            // 移除自动隐藏的延迟任务
            if (hideControllerRunnable != null) {
                handler.removeCallbacks(hideControllerRunnable);
            }
        } else {
            // 显示控制器
            customController.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.VISIBLE);
            isControllerVisible = true;

            // 设置自动隐藏
            setupAutoHideController();
        }
    }

    // 设置控制器自动隐藏
    private void setupAutoHideController() {
        // 创建自动隐藏的Runnable
        if (hideControllerRunnable == null) {
            // The task hides the controls only while the video is playing, so they stay up when
            // paused. It does not repost itself; onIsPlayingChanged and later taps schedule it
            // again. The remove-then-post below restarts the countdown, so repeated calls leave a
            // single pending task.
            hideControllerRunnable = () -> {
                if (isControllerVisible && player.isPlaying()) {
                    customController.setVisibility(View.GONE);
                    topBar.setVisibility(View.GONE);
                    isControllerVisible = false;
                }
            };
        }

        // 移除之前的任务
        handler.removeCallbacks(hideControllerRunnable);

        // 3秒后隐藏控制器
        handler.postDelayed(hideControllerRunnable, 3000);
    }

    // 更新UI
    private void updateUI() {
        // Called by the 500 ms poll and by the player callbacks. The guard covers the window after
        // releasePlayer has set player to null.
        if (player == null) return;

        // 更新播放/暂停按钮
        if (player.isPlaying()) {
            customPlayPause.setImageResource(R.mipmap.icon_pause);
        } else {
            customPlayPause.setImageResource(R.mipmap.icon_play);
        }

        // 获取播放进度和时长
        long duration = player.getDuration();
        // Until the length is known, getDuration returns the library's negative unset value. The
        // duration > 0 check keeps the old max in that case, and formatTime shows "00:00".
        long currentPosition = player.getCurrentPosition();
        long bufferedPosition = player.getContentBufferedPosition();

        // 设置 SeekBar
        if (duration > 0 && duration != customSeekBar.getMax()) {
            // The seek bar works in milliseconds; the int cast holds durations up to about 24.8
            // days.
            customSeekBar.setMax((int) duration);
        }

        // 设置播放进度
        if (!customSeekBar.isPressed()) {
            // While the user holds the thumb, the poll does not overwrite the position being
            // dragged.
            customSeekBar.setProgress((int) currentPosition);
        }

        // 设置缓冲进度
        customSeekBar.setSecondaryProgress((int) bufferedPosition);

        // 更新时间显示
        customCurrentTime.setText(formatTime(currentPosition));
        customTotalTime.setText(formatTime(duration));

        // 更新缓冲百分比显示
        if (!isLocalFile) {
            // Local files never show the buffer label, so its update is skipped.
            updateBufferProgress();
        }
    }

    // 更新缓冲进度
    private void updateBufferProgress() {
        if (player == null) return;

        // The percentage is relative to the duration, from 0 to 100. The label shows only strictly
        // between the two; for example, 45 shows "缓冲: 45%", while 0 or 100 hides it.
        int bufferedPercentage = player.getBufferedPercentage();

        // 根据缓冲情况显示或隐藏百分比
        if (bufferedPercentage > 0 && bufferedPercentage < 100) {
            customBufferPercent.setVisibility(View.VISIBLE);
            customBufferPercent.setText("缓冲: " + bufferedPercentage + "%");
        } else {
            customBufferPercent.setVisibility(View.GONE);
        }
    }

    // 格式化时间（毫秒 -> mm:ss 或 hh:mm:ss）
    private String formatTime(long millis) {
        // Any non-positive value, including the unset duration, prints "00:00".
        if (millis <= 0) return "00:00";

        // Example: 3725000 ms gives totalSeconds 3725 and totalMinutes 62, so hours is 1, minutes
        // is 2 and seconds is 5, giving "01:02:05". 65000 ms gives "01:05".
        long totalSeconds = millis / 1000;
        long totalMinutes = totalSeconds / 60;
        long hours = totalMinutes / 60;

        long seconds = totalSeconds % 60;
        long minutes = totalMinutes % 60;

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }

    // 切换全屏/非全屏
    private void toggleFullscreen() {
        // The orientation is locked to portrait or landscape rather than handed back to the
        // sensor, and the fullscreen button icon is swapped to match the new mode.
        if (isFullscreen) {
            // 退出全屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // SYSTEM_UI_FLAG_VISIBLE clears the hide flags set when entering fullscreen, bringing
            // back the status and navigation bars.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            isFullscreen = false;
            customFullscreen.setImageResource(R.mipmap.icon_landscape_mode);
        } else {
            // 进入全屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Sticky immersive mode hides both bars; a swipe shows them briefly, and then they
            // hide again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            isFullscreen = true;
            customFullscreen.setImageResource(R.mipmap.icon_portrait_orientation);
        }
    }

    // 启动UI更新
    private void startUICallback() {
        // removeCallbacks before post ensures a single polling loop, even though both
        // setupListeners and onResume call this method.
        if (updateUIRunnable == null) {
            updateUIRunnable = new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        updateUI();
                        handler.postDelayed(this, 500); // 每500ms更新一次
                    }
                }
            };
        }

        handler.removeCallbacks(updateUIRunnable);
        handler.post(updateUIRunnable);
    }

    // ============== ExoPlayer 监听器实现 ==============

    @Override
    public void onPlaybackStateChanged(int state) {
        // The buffer label's visibility is set here and also overwritten by updateBufferProgress
        // on every poll for remote media.
        switch (state) {
            case Player.STATE_BUFFERING:
                // 缓冲中 - 显示缓冲百分比
                if (!isLocalFile) {
                    customBufferPercent.setVisibility(View.VISIBLE);
                }
                break;

            case Player.STATE_READY:
                // 准备就绪 - 隐藏缓冲进度
                if (!isLocalFile && player.getBufferedPercentage() >= 100) {
                    customBufferPercent.setVisibility(View.GONE);
                } else if (isLocalFile) {
                    customBufferPercent.setVisibility(View.GONE);
                }
                break;

            case Player.STATE_ENDED:
                // 播放结束
                isPlaybackEnded = true;
                break;

            case Player.STATE_IDLE:
                // 空闲状态
                break;
        }

        // 更新UI
        updateUI();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        updateUI();

        // Each time playback starts or resumes, the 3-second hide timer restarts.
        if (isPlaying) {
            // 重置控制器自动隐藏
            setupAutoHideController();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Retries come with no limit: each error posts another prepareVideo on the same player.
        // onStop's removeCallbacksAndMessages cancels any pending retry.
        Toast.makeText(this, "播放错误，3秒后重试", Toast.LENGTH_SHORT).show();

        // 3秒后重新准备视频
        handler.postDelayed(() -> {
            prepareVideo();
        }, 3000);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // 本地文件不显示缓冲百分比
        if (isLocalFile) {
            // Keeps the buffer label hidden for local files whenever the track set changes.
            customBufferPercent.setVisibility(View.GONE);
        }
    }

    // ============== SeekBar 监听器实现 ==============

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek, and every thumb move issues a seek in milliseconds.
        // Clearing the ended flag makes the next tap play from the new position instead of from 0.
        if (fromUser && player != null) {
            // 用户拖动进度条
            isPlaybackEnded = false;
            player.seekTo(progress);
            customCurrentTime.setText(formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // 停止自动隐藏控制器
        if (hideControllerRunnable != null) {
            // The controls stay visible while the thumb is held.
            handler.removeCallbacks(hideControllerRunnable);
        }
    }

    /**
     * Releasing the thumb restarts the 3-second hide countdown.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 重新开始自动隐藏控制器
        setupAutoHideController();
    }

    // ============== 生命周期方法 ==============

    @Override
    protected void onStart() {
        super.onStart();
        // Above API M, the player lives from onStart to onStop, so it still exists while the
        // activity is visible but paused, as in multi-window.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initPlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // At API M and below, the player lives from onResume to onPause. It is rebuilt only if
        // onPause released it. The UI poll restarts either way, because onStop cleared the
        // handler.
        if (Util.SDK_INT <= Build.VERSION_CODES.M && player == null) {
            initPlayer();
        }
        startUICallback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer();
        }
        if (player != null) {
            // Above API M, the player is only paused here, not released. At M and below, player is
            // already null at this point.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer();
        }
        // Clears every pending task on this handler: the UI poll, the auto-hide and any error
        // retry.
        handler.removeCallbacksAndMessages(null);
    }

    // 释放播放器
    private void releasePlayer() {
        if (player != null) {
            player.release();
            // Setting player to null is what the null checks in onResume, updateUI and the poll
            // loop rely on.
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Does nothing if onPause or onStop already released the player.
        releasePlayer();
    }

    // ============== 屏幕旋转处理 ==============

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This callback runs only when the activity declares that it handles orientation changes;
        // otherwise rotation recreates the activity and every flag resets. It only syncs
        // isFullscreen to the orientation and leaves the window flags and icon unchanged.
        if (newConfig.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            isFullscreen = true;
        } else {
            // 竖屏
            isFullscreen = false;
        }
    }
}
