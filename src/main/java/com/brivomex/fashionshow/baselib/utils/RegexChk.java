/*
 * Validates phone numbers and email addresses against fixed patterns through one shared instance.
 */
package com.brivomex.fashionshow.baselib.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegexChk {

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Requires an @ followed by a domain with at least one dot, whose last label is letters only
     * and at least two characters long.
     */
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final RegexChk INSTANCE = new RegexChk();

    public static RegexChk getInstance() {
        return INSTANCE;
    }

    public boolean checkPhone(String phone) {
        // Input is trimmed before matching, so surrounding spaces are accepted.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone.trim()).matches();
    }

    public boolean checkEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }
}
