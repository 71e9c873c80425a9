/*
 * Saves downloaded images by name in the app cache directory and decodes them back, and also
 * decodes base64 image text. saveToLocal and getBitmapFromLocal share one file location through
 * getLocalFile.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.brivomex.fashionshow.baselib.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片的本地保存与解码
 */
public class BitmapUtils {

    /**
     * 在后台下载图片并以 name 保存到本地
     */
    public static void saveToLocal(final String url, final String name) {
        // Runs on a new thread and returns at once, so a read made right after the call may find
        // no file or a partly written one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    FileOutputStream out = new FileOutputStream(getLocalFile(name));
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                } catch (Exception e) {
                    // Any failure is only printed, and the caller gets no signal.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static Bitmap getBitmapFromLocal(String name) {
        File file = getLocalFile(name);
        // Returns null when no file exists; decodeFile can also return null for data it cannot
        // read.
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public static Bitmap base64ToBitmap(String base64) {
        // Drops everything up to the first comma, so a data-URI header such as
        // data:image/png;base64, is removed before decoding.
        if (base64.contains(",")) {
            base64 = base64.substring(base64.indexOf(',') + 1);
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static File getLocalFile(String name) {
        return new File(BaseApp.getInstance().getCacheDir(), name);
    }
}
