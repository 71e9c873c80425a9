/*
 * Checks whether text contains an 11-digit mobile number: a 1, then a digit from 3 to 9, then nine
 * more digits.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import java.util.regex.Pattern;

public class EdittextUtil {

    private static final Pattern PHONE_NUMBER = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isPhoneNumber(String text) {
        // Spaces and hyphens are removed first, and find() matches anywhere in the text, so "138
        // 1234-5678" passes as "13812345678".
        return text != null && PHONE_NUMBER.matcher(text.replaceAll("[\\s-]", "")).find();
    }
}
