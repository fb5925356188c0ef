/*
 * Records microphone audio to a timestamped file under AUDIO_SAVE_PATH and runs a countdown that
 * reports remaining seconds and the end of the time limit to a listener. Build an instance with
 * the limit in seconds, call start(), then stop(); getPath() gives the file. The recorder and
 * timer are held in fields, so stop() releases both. getVoiceLevel and getAudioDuration give the
 * amplitude while recording and the length of a finished file.
 */
package com.sp.baselibrary.tools;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.CountDownTimer;

import com.sp.baselibrary.AppParamsOperator;
import com.sp.baselibrary.netv3.utils.StringUtils;

import java.io.File;
import java.io.IOException;

/**
 * Function: 话筒录音工具类
 */

public class MediaRecorderUtil {
    private static final String TAG = "MediaRecorderUtil";

    private MediaRecorder recorder;
    private String path;

    /**
     * Fixed at AAC_M4A; nothing in this class changes it, so files always get the .m4a extension.
     */
    private Type type = Type.AAC_M4A;
    CountDownTimer countDownTimer;

    /**
     * May be null; both timer callbacks check it before calling.
     */
    OnTimeoutListener onTimeoutListener;

    public void setOnTimeoutListener(OnTimeoutListener onTimeoutListener) {
        this.onTimeoutListener = onTimeoutListener;
    }

    /**
     * 文件扩展名, MediaRecorder.AudioEncoder, MediaRecorder.OutputFormat
     */
    public enum Type {
        /**
         * The two numbers are passed unchanged to setAudioEncoder and setOutputFormat, in that
         * order of constructor arguments.
         */
        AAC_M4A(".m4a", 3, 2),
        AAC_AAC(".aac", 3, 6),
        WAV_WAV(".wav", 1, 1),
        AMR_AMR(".amr", 1, 3);

        String ext;
        int audioEncoder;
        int outputFormat;

        Type(String ext, int audioEncoder, int oustFormat) {
            this.ext = ext;
            this.audioEncoder = audioEncoder;
            this.outputFormat = oustFormat;
        }
    }

    /**
     * The time limit in milliseconds, for example 60 seconds gives 60000.
     */
    private int millisInFuture;

    /**
     * Fixes the output path once, so each start() on the same instance writes to the same file.
     */
    public MediaRecorderUtil(Context context, int second) {
        this.millisInFuture = second * 1000;
        // For example "recorder_1700000000000.m4a", from the current time in milliseconds plus the
        // type's extension.
        String fileName = "recorder_" + System.currentTimeMillis() + type.ext;
        String outPutDir = AppParamsOperator.AUDIO_SAVE_PATH;
        File file = new File(outPutDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        path = new File(outPutDir, fileName).getAbsolutePath();
    }


    /**
     * Only IOException is caught; other exceptions from the recorder calls propagate to the
     * caller.
     */
    public void start() {
        try {
            recorder = new MediaRecorder();
            recorder.setOutputFile(path);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(type.outputFormat);
            recorder.setAudioEncoder(type.audioEncoder);//  not   the format of recorder file.
            recorder.prepare();
            recorder.start();
            // The countdown starts only after recording has actually started.
            startCountDownTimer(millisInFuture);
        } catch (IOException e) {
            // After a failed prepare or start the recorder is released and nulled, and no timer
            // starts, so stop() then does nothing to the recorder.
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Replaces any running timer, so calling start() twice does not leave two countdowns running.
     */
    private void startCountDownTimer(long millisInFuture) {
        if (countDownTimer != null) {
            stopCountDownTimer();
        }
        // Ticks every 1000 ms across the whole limit.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (onTimeoutListener != null) {
                    // Reports whole seconds left, truncated: 59500 ms left gives 59.
                    onTimeoutListener.setTimeoutTipView((int) (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (onTimeoutListener != null) {
                    // The timer does not stop the recorder itself; the listener must call stop().
                    onTimeoutListener.onFinish();
                }
            }
        }.start();
    }

    private void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Safe to call when no recording is active; the timer is cancelled either way.
     */
    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                // recorder.stop() can throw, for example when it is called right after start; the
                // error is only logged.
                e.printStackTrace();
            } finally {
                // Releasing in finally frees the recorder even if stop failed.
                recorder.release();
            }
            recorder = null;
        }
        stopCountDownTimer();
    }

    /**
     * 获取音量振幅大小
     */
    public float getVoiceLevel() {
        // Returns a level below 1 while recording, or 0.1f when there is no recorder or the call
        // fails.
        try {
            if (recorder != null) {
                // getMaxAmplitude reports up to 32767, so dividing by 32768f gives a value below
                // 1: 16384 gives 0.5.
                return recorder.getMaxAmplitude() / 32768f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0.1f;
    }

    public String getPath() {
        return path;
    }

    /**
     * 获取音频的播放长度，单位秒
     *
     * @param mUri
     * @return
     */
    public float getAudioDuration(String mUri) {
        // Returns 0 when the source cannot be read or has no duration entry.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        float duration = 0F;
        try {
            mmr.setDataSource(mUri);
            String d = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!StringUtils.isEmpty(d)) {
                // The metadata is in milliseconds: "12500" gives 12.5 seconds.
                duration = Float.parseFloat(d) / 1000F;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The release is wrapped separately so a release error does not hide a duration already
        // read.
        try {
            mmr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * setTimeoutTipView receives the seconds left on each tick, and onFinish signals that the time
     * limit has been reached.
     */
    public interface OnTimeoutListener {
        void setTimeoutTipView(int second);

        void onFinish();
    }
}
