/*
 * Reports whether a fragment is unusable for UI work: null, without an activity, not added, or
 * detached.
 */
package com.brivomex.fashionshow.baselib.utils;

import android.support.v4.app.Fragment;

public class FragmentUtils {

    public static boolean isDetached(Fragment fragment) {
        return fragment == null || fragment.getActivity() == null || !fragment.isAdded()
                || fragment.isDetached();
    }
}
