/*
 * Plays a beep through one shared ToneGenerator; play does nothing until initSoundPool has created
 * it, and later init calls keep the first one.
 */
package com.sp.uhfg.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * 读卡/扫码提示音。没有随工程提供的音效文件，用系统 ToneGenerator 发出蜂鸣
 */
public class UtilSound {
    private static ToneGenerator toneGenerator;

    public static void initSoundPool(Context context) {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        }
    }

    /**
     * @param sound 音效编号（只有一种蜂鸣音）
     * @param loop  额外重复次数，0 为响一次
     */
    public static void play(int sound, int loop) {
        if (toneGenerator != null) {
            // The tone lengthens with loop instead of repeating: loop 0 gives 150 ms, loop 2 gives
            // 450 ms.
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150 * (loop + 1));
        }
    }
}
