// Stand-in for the Easemob chat UI kit: the new-message notifier (this stand-in posts no notifications and has no vibrator or ringtone, so reset and vibrateAndPlayTone have nothing to do).
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    public void reset() {
    }

    public void vibrateAndPlayTone(EMMessage message) {
    }
}
