/*
 * Returns the seven cache key names as a new array on each call, so a caller can change its copy
 * without affecting any other caller.
 */
package com.brivomex.fashionshow.publicaudience.data;

/**
 * 本地缓存的列表数据的 key
 */
public class LocalData {

    public static String[] getLocalCacheKey() {
        return new String[]{"messageExhibitorCircle", "exhibitorList", "exhibitList", "noticeList",
                "noticeTypeList", "homePage", "hotKeyword"};
    }
}
