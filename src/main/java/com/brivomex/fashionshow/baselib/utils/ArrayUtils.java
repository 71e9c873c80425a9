/*
 * String-array cleanup and dotted version comparison helpers.
 */
package com.brivomex.fashionshow.baselib.utils;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class ArrayUtils {

    /**
     * Drops null, empty and whitespace-only entries as well as duplicates, keeping first-seen
     * order through LinkedHashSet; a null input gives an empty array. Kept items are not trimmed,
     * so "a" and "a " both survive.
     */
    public static String[] filterNullAndRepeat(String[] array) {
        Set<String> set = new LinkedHashSet<>();
        if (array != null) {
            for (String item : array) {
                if (!TextUtils.isEmpty(item) && !TextUtils.isEmpty(item.trim())) {
                    set.add(item);
                }
            }
        }
        return set.toArray(new String[set.size()]);
    }

    /**
     * Returns true only when serverVersion is strictly higher. Dot-separated parts are compared
     * numerically, with missing parts counted as 0; local 1.2 against server 1.10 compares 2 with
     * 10 and returns true, while 1.0 against 1 returns false.
     */
    public static boolean isLastFVersion(String localVersion, String serverVersion) {
        if (TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        String[] local = TextUtils.isEmpty(localVersion) ? new String[0] : localVersion.trim().split("\\.");
        String[] server = serverVersion.trim().split("\\.");
        int length = Math.max(local.length, server.length);
        for (int i = 0; i < length; i++) {
            int localPart = i < local.length ? parse(local[i]) : 0;
            int serverPart = i < server.length ? parse(server[i]) : 0;
            if (serverPart != localPart) {
                return serverPart > localPart;
            }
        }
        return false;
    }

    private static int parse(String part) {
        // Keeps only the leading digits of a part, so 3-beta parses as 3 and a part starting with
        // a letter parses as 0. A digit run beyond int range makes parseInt throw
        // NumberFormatException.
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
