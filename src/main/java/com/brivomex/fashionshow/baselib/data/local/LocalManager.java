/*
 * Stores objects as Gson JSON strings in a DiskCacheUtil directory under the app cache dir,
 * through one shared instance. The default disk cache is created on first use. The overloads
 * without a cache argument catch IOException, print it, and then do nothing or return null. The
 * overloads that take a DiskCacheUtil let callers use another directory and handle IOException
 * themselves.
 */
package com.brivomex.fashionshow.baselib.data.local;

import android.text.TextUtils;

import com.brivomex.fashionshow.baselib.BaseApp;
import com.brivomex.fashionshow.baselib.utils.DiskCacheUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

/**
 * 本地缓存：对象以json形式存入磁盘缓存
 */
public class LocalManager {
    private static final String CACHE_DIR = "local_cache";
    private static final LocalManager INSTANCE = new LocalManager();

    private final Gson mGson = new Gson();
    private DiskCacheUtil mDiskCache;

    public static LocalManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that concurrent first calls create only one DiskCacheUtil. If its
     * constructor throws, mDiskCache stays null and the next call tries again.
     */
    private synchronized DiskCacheUtil getDiskCache() throws IOException {
        if (mDiskCache == null) {
            mDiskCache = new DiskCacheUtil(BaseApp.getInstance().getCacheDir() + File.separator + CACHE_DIR);
        }
        return mDiskCache;
    }

    public void saveCache(DiskCacheUtil diskCache, String key, Object object) throws IOException {
        diskCache.put(key, mGson.toJson(object));
    }

    public <T> T getCache(DiskCacheUtil diskCache, String key, Class<T> clazz) throws IOException {
        String json = diskCache.getString(key);
        // Missing or empty entries yield null without calling Gson.
        return TextUtils.isEmpty(json) ? null : mGson.fromJson(json, clazz);
    }

    public void saveCache(String key, Object object) {
        try {
            saveCache(getDiskCache(), key, object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public <T> T getCache(String key, Class<T> clazz) {
        try {
            return getCache(getDiskCache(), key, clazz);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the raw stored JSON text, or null when the key is absent or an I/O error occurs.
     */
    public String getCacheString(String key) {
        try {
            return getDiskCache().getString(key);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void removeCache(String key) {
        try {
            getDiskCache().remove(key);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
