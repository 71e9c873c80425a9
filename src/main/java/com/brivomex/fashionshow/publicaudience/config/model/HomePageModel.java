/*
 * Describes the home page: switches for the featured and exhibitor sections plus the function
 * buttons. HomeStyleConfig describes one home function, with an id, a class name, a title and a
 * string flag that isEnable turns into a boolean.
 */
package com.brivomex.fashionshow.publicaudience.config.model;

import android.text.TextUtils;

import com.brivomex.fashionshow.publicaudience.entity.MainIndexFunc;

import java.util.List;

/**
 * 首页模式定义
 *
 */

public class HomePageModel {

    // 精选展品
    public boolean recommendedExhibits;
    // 首页功能按钮
    public List<MainIndexFunc> inButtons;
    // 参展商
    public boolean firstExhibitor;
    // 品牌展商
    public boolean brandExhibitor;

    public static class HomeStyleConfig{

        public String id;
        // 首页功能对应的类名
        public String inClass;
        //首页功能展示名称
        public String title;
        // 为 "1" 或 "true" 时展示
        public String enable;
        public static final String SHOWN = "1";
        public static final String SHOWN_STR = "true";
        public static final int HIDDEN = 0;

        //是否展示
        public boolean isEnable() {
            // Matches exactly and case-sensitively: "1" or "true" gives true, while "TRUE", "0" or
            // null gives false, since TextUtils.equals treats null as unequal to a non-null
            // string.
            return TextUtils.equals(SHOWN, enable) || TextUtils.equals(SHOWN_STR, enable);
        }
    }

}
