/*
 * Plays sound resources through one lazily created SoundPool that the static methods share,
 * caching each resource's pool id so it loads once. A first play loads the sample and starts it
 * from a load callback or after a short wait; later plays start the cached id at once. release
 * frees everything, after which play builds a fresh instance.
 */
package com.baidu.idl.face.platform.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

public final class SoundPlayer {

    SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    static SoundPlayer instance;
    private SparseIntArray soundIds = new SparseIntArray();
    public static long lastPlayTime = 0l;

    private SoundPlayer() {
        lastPlayTime = 0l;
    }

    public static void play(Context context, int resId) {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        int soundId = instance.soundIds.get(resId);
        // SparseIntArray returns 0 for an unknown key, so 0 marks a resource not yet loaded.
        if (soundId == 0) {
            if (context == null) {
                return;
            }
            soundId = instance.soundPool.load(context, resId, 1);
            instance.soundIds.put(resId, soundId);
            if (APIUtils.hasFroyo()) {
                // The pool keeps a single listener, so each new load replaces the previous one.
                instance.soundPool.setOnLoadCompleteListener(new SoundLoadListener(soundId));
            } else {
                try {
                    // Joining the current thread with a timeout just waits 100 ms, giving the load
                    // time to finish before play.
                    Thread.currentThread().join(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                SoundPlayer.lastPlayTime = System.currentTimeMillis();
                instance.soundPool.play(soundId, 1, 1, 5, 0, 1);
            }
        } else {
            try {
                instance.soundPool.play(soundId, 1, 1, 5, 0, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void release() {
        if (instance != null) {
            int N = instance.soundIds.size();
            for (int i = 0; i < N; i++) {
                instance.soundPool.unload(instance.soundIds.valueAt(i));
            }
            instance.soundPool.release();
            instance.soundPool = null;
            instance.soundIds.clear();
            instance.soundIds = null;
            instance = null;
        }
        SoundPlayer.lastPlayTime = 0l;
    }
}
