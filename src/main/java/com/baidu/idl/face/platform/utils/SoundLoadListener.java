/*
 * Plays a sound as soon as SoundPool finishes loading it, for SoundPlayer's first play of a
 * resource.
 */
package com.baidu.idl.face.platform.utils;

import android.media.SoundPool;

class SoundLoadListener implements
        SoundPool.OnLoadCompleteListener {

    final int soundId;

    SoundLoadListener(int soundId) {
        this.soundId = soundId;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId,
            int status) {
        // Status 0 means the load succeeded; the id check ignores completions for other samples.
        if (status == 0) {
            if (soundId == sampleId) {
                try {
                    SoundPlayer.lastPlayTime = System.currentTimeMillis();
                    SoundPlayer.instance.soundPool.play(soundId, 1, 1, 5, 0, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
