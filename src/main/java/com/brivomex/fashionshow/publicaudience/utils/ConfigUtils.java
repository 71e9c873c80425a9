/*
 * Locates the icon resource zip and its extraction folder under the app config path, and unpacks a
 * zip into a folder.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 配置的图标资源包
 */
public class ConfigUtils {

    public static String getIconDir() {
        // Built by plain concatenation, so getAppConfigPath must end with a separator for the
        // folder to sit inside it.
        return FileHelper.getAppConfigPath() + "icons";
    }

    public static String getAppResourceZipPath() {
        return FileHelper.getAppConfigPath() + "icons.zip";
    }

    public void unZipFile(File zip, String targetDir) throws IOException {
        ZipFile zipFile = new ZipFile(zip);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(targetDir, entry.getName());
                // Entries whose resolved path falls outside targetDir, such as names containing
                // ../, are skipped instead of written.
                if (!target.getCanonicalPath().startsWith(new File(targetDir).getCanonicalPath())) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are created because a file entry can come before its directory
                // entry, or have no directory entry at all.
                target.getParentFile().mkdirs();
                InputStream in = zipFile.getInputStream(entry);
                OutputStream out = new FileOutputStream(target);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
            }
        } finally {
            // The zip is closed even when extraction throws; an exception stops extraction of the
            // remaining entries.
            zipFile.close();
        }
    }
}
