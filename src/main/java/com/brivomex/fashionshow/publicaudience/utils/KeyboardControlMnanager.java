/*
 * Detects the soft keyboard by watching the window's global layout, and reports each switch
 * between shown and hidden to the listener.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardControlMnanager {

    public static void observerKeyboardVisibleChange(Activity activity, final OnKeyboardStateChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts as false, so the first callback fires only once the keyboard is detected as
            // shown; each registration keeps its own state.
            private boolean mVisible;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                decorView.getWindowVisibleDisplayFrame(frame);
                int rootHeight = decorView.getHeight();
                // This is the height covered below the visible frame; anything above a quarter of
                // the root counts as shown. For example, a 2000 px root with a frame bottom of
                // 1200 gives 800, which is more than 500.
                int keyboardHeight = rootHeight - frame.bottom;
                boolean visible = keyboardHeight > rootHeight / 4;
                if (visible != mVisible) {
                    mVisible = visible;
                    listener.onKeyboardChange(keyboardHeight, visible);
                }
            }
        });
    }

    public interface OnKeyboardStateChangeListener {
        void onKeyboardChange(int keyboardHeight, boolean isVisible);
    }
}
