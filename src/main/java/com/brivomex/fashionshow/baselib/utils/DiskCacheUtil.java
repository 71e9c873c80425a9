/*
 * Stores string values as UTF-8 files, one per key, in a single directory. Each write goes to a
 * key.tmp file first and is then renamed over the target. Every method is synchronized on the
 * instance, so a reader on the same instance waits until a write has completed.
 */
package com.brivomex.fashionshow.baselib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** 以文件形式在目录中存取字符串缓存 */
public class DiskCacheUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final File mDir;

    /**
     * Creates the directory if needed, and throws IOException if the path is neither an existing
     * directory nor creatable.
     */
    public DiskCacheUtil(String dir) throws IOException {
        mDir = new File(dir);
        if (!mDir.isDirectory() && !mDir.mkdirs()) {
            throw new IOException("can not create cache dir: " + dir);
        }
    }

    public synchronized void put(String key, String value) throws IOException {
        File tmp = new File(mDir, key + ".tmp");
        OutputStream out = new FileOutputStream(tmp);
        try {
            // A null value is written as an empty file, which getString then returns as an empty
            // string.
            out.write(value == null ? new byte[0] : value.getBytes(UTF_8));
        } finally {
            out.close();
        }
        File file = new File(mDir, key);
        // The old file is deleted first because File.renameTo can fail when the target exists. A
        // failure in either step throws and leaves the .tmp file behind.
        if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
            throw new IOException("can not write cache: " + key);
        }
    }

    public synchronized String getString(String key) throws IOException {
        File file = new File(mDir, key);
        // A missing key, or a key that names a directory, returns null.
        if (!file.isFile()) {
            return null;
        }
        // Sizes the buffer from the file length and reads in a loop, because a single read may
        // return fewer bytes than asked for.
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int offset = 0;
            int read;
            while (offset < data.length && (read = in.read(data, offset, data.length - offset)) > 0) {
                offset += read;
            }
        } finally {
            in.close();
        }
        return new String(data, UTF_8);
    }

    public synchronized void remove(String key) throws IOException {
        File file = new File(mDir, key);
        if (file.exists() && !file.delete()) {
            throw new IOException("can not remove cache: " + key);
        }
    }
}
