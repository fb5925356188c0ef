/*
 * Plays one audio source at a time through a singleton. startAudio either resumes the paused
 * current path, or releases the old MediaPlayer and prepares a new one asynchronously, starting it
 * once prepared. Completion, player errors and setDataSource failures all end in stopAudio, which
 * releases the player and resets the path and the prepared flag.
 */
package com.sp.baselibrary.tools;

import android.media.MediaPlayer;

/**
 * 音频播放（单例）：播放本地路径或网络地址，支持暂停、继续和停止
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static AudioPlayer instance;

    private MediaPlayer mediaPlayer;
    /**
     * 当前（或暂停中的）音频
     */
    private String currentPath;
    /**
     * Set only by the prepared callback. While it is false, start() is not called, because a
     * player that is still preparing cannot be started.
     */
    private boolean prepared;
    private AudioPlayerListener audioPlayerListener;

    public interface AudioPlayerListener {
        void onCompletion();

        void onError(MediaPlayer mp, int what, int extra);
    }

    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    public void setAudioPlayerListener(AudioPlayerListener audioPlayerListener) {
        this.audioPlayerListener = audioPlayerListener;
    }

    /**
     * 播放音频；是暂停中的同一个音频时继续播放
     */
    public void startAudio(String path) {
        // Same path and not playing means the player is paused or still preparing. A prepared
        // player resumes; a preparing one is left to start itself in onPrepared.
        if (mediaPlayer != null && path.equals(currentPath) && !mediaPlayer.isPlaying()) {
            if (prepared) {
                mediaPlayer.start();
            }
            return;
        }
        stopAudio();
        currentPath = path;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mp -> {
            stopAudio();
            if (audioPlayerListener != null) {
                audioPlayerListener.onCompletion();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (audioPlayerListener != null) {
                audioPlayerListener.onError(mp, what, extra);
            }
            stopAudio();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
        });
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            XlogUtils.logW(TAG, "播放失败：" + path, e);
            // The listener receives the player before stopAudio releases it and sets the field to
            // null.
            MediaPlayer mp = mediaPlayer;
            if (audioPlayerListener != null) {
                audioPlayerListener.onError(mp, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            stopAudio();
        }
    }

    public void pauseAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stopAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        currentPath = null;
    }
}
