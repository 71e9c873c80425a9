/*
 * Shortens strings for display in a TextView: a 30-character limit check and cut, plus a general
 * cut-to-N-characters helper that appends "...", with a 7-character preset for filter titles.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.TextView;

public class TextViewShowUtil {

    public static final int  MAX_SHOW_LENGTH_EXHIBITORS = 30; //最多显示30个字符

    /**
     * 判断当前字符串是否超过最大字数限制
     * @param str
     * @return
     */
    public static boolean isBeyondLimit(String str) {
        // Returns true for an empty string as well as for one of 30 or more characters; a null str
        // throws.
        return str.length() >= MAX_SHOW_LENGTH_EXHIBITORS || str.length() <= 0;
    }

    public static void textViewSetText(TextView myTextView, String strTemp) {
        // Precondition: strTemp has at least 30 characters, otherwise substring throws
        // StringIndexOutOfBoundsException.
        myTextView.setText(strTemp.substring(0, MAX_SHOW_LENGTH_EXHIBITORS));
    }


    /**
     * textview 指定字符串裁剪 添加省略号
     * @param resource
     * @param count
     * @return
     */
    public static CharSequence textViewSetText(String resource, int count) {
        // A null or empty resource, or a count of zero or less, comes back unchanged.
        if (TextUtils.isEmpty(resource) || count <= 0) {
            return resource;
        }
        if (resource.length() > count) {
            StyleSpan span = new StyleSpan(Typeface.NORMAL);
            // Example with count 7: "ABCDEFGHIJ" becomes "ABCDEFG...", and the span set below
            // covers only the three dots, indices 7 to 10.
            SpannableString spannable = new SpannableString(resource.substring(0, count) + "...");
            spannable.setSpan(span, count, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        }
        return resource;
    }

    /**
     * 主页 筛选item 标题 截断显示省略号
     * @param resource
     * @return
     */
    public static CharSequence resetFilterTitle(String resource) {
        return textViewSetText(resource, 7);
    }
}
