/*
 * Locates the app's config directory inside internal storage and creates it on first use.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import com.brivomex.fashionshow.baselib.BaseApp;

import java.io.File;

/**
 * app 本地文件的位置
 */
public class FileHelper {

    public static final String APP_CONFIG_NAME = "appConfig";

    public static String getAppConfigDir() {
        File dir = new File(BaseApp.getInstance().getFilesDir(), "config");
        // The directory is created lazily here, so callers do not need to create it themselves.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getAppConfigPath() {
        // The trailing separator lets a file name such as APP_CONFIG_NAME be appended directly.
        return getAppConfigDir() + File.separator;
    }
}
