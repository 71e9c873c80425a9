/*
 * Owns a daemon Timer, which onDestroy cancels.
 */
package com.brivomex.fashionshow.publicaudience.utils.timer;

import java.util.Timer;

public class EFTimerTask {

    private final Timer mTimer = new Timer(true);

    public void onDestroy() {
        mTimer.cancel();
    }
}
