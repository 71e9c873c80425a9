/*
 * Holds one app-wide SoundPool for short effects. init creates it once, play is ignored until
 * then, and release frees it so a later init can create a new one.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundPlayUtils {

    private static SoundPool sSoundPool;

    public static void init(Context context) {
        if (sSoundPool == null) {
            // Plays one stream at a time on the music audio stream.
            sSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
    }

    public static void play(int soundId) {
        if (sSoundPool != null) {
            // Plays at full volume on both channels, with no loop and at normal rate.
            sSoundPool.play(soundId, 1, 1, 0, 0, 1);
        }
    }

    public static void release() {
        if (sSoundPool != null) {
            sSoundPool.release();
            sSoundPool = null;
        }
    }
}
