/*
 * Downloads a new APK into app-specific storage with xUtils HttpUtils, shows progress in a
 * non-cancelable ProgressDialog, then hands the file to the system installer. downloadAPK starts
 * the flow. Its callback dismisses the dialog on both failure and success, and on success
 * checkAndInstallApk asks for the unknown-sources permission on Android 8+ before calling
 * installAPK. installAPK rebuilds the path with getDownloadApkFile, so it opens the same file the
 * download wrote. The constructor's Context backs the dialog, the toasts and the intents. On
 * Android 8+ without install permission, it is cast to Activity.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.brivomex.fashionshow.baselib.utils.MPermissionUtils;
import com.brivomex.fashionshow.baselib.utils.TUtils;
import com.brivomex.fashionshow.publicaudience.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * App自动更新管理类
 */

public class UpdateManager {

    private Context mContext;
    private ProgressDialog dialog;
    private AlertDialog alertDialog1;
    private AlertDialog alertDialog2;
    private String target;
    private String updateDescription = "更新描述";
    private boolean forceUpdate = true;
    private String remoteVersionCode = "1.0.0";
    private int currentVersionCode = 0;


    private static final String DIR_NAME_APK = "upgrade_apk";
    public static final String DOWN_LOAD_APK_NAME = "visitor20171225.apk";

    public UpdateManager(Context mContext) {
        this.mContext = mContext;
        // Created once here and reused by every progress update and by both callback outcomes.
        dialog = new ProgressDialog(this.mContext);
    }

    /**
     * Set when a download starts and cleared in onFailure; isDownloading reports it.
     */
    private boolean mDownloading;

    public void downloadAPK(String url) {
        mDownloading = true;
        target = getDownloadApkFile(mContext);

        HttpUtils utils = new HttpUtils();
        utils.download(url, target, new RequestCallBack<File>() {


            @Override
            public void onFailure(HttpException error, String msg) {
                dialog.dismiss();
                mDownloading = false;
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                dialog.dismiss();
                Toast.makeText(mContext, "下载成功", Toast.LENGTH_SHORT).show();
                checkAndInstallApk();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                // Both counts are divided by 1024 before the int casts in initProgressDialog; for
                // example, 5,242,880 of 10,485,760 becomes 5120 of 10240, a half-full bar.
                initProgressDialog(total / 1024, current / 1024);
            }
        });
    }

    /**
     * 获取下载的APK路径
     *
     * @param context
     * @return
     */
    public static String getDownloadApkFile(@NonNull Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files directory is used instead. In either case the path ends in DOWN_LOAD_APK_NAME, so
        // every download targets the same file name.
        File dirFile = context.getApplicationContext().getExternalFilesDir(DIR_NAME_APK);
        String prefixPath;
        if (dirFile != null) {
            prefixPath = dirFile.getAbsolutePath();
        } else {
            prefixPath = context.getFilesDir().getAbsolutePath();
        }
        return prefixPath + File.separatorChar + DOWN_LOAD_APK_NAME;
    }


    /**
     * Runs on every onLoading tick: it reapplies title, icon and style, updates max and progress,
     * and calls show again. Because the dialog is non-cancelable, it stays up until onFailure or
     * onSuccess dismisses it.
     */
    protected void initProgressDialog(long total, long current) {
        dialog.setTitle("App更新");
        dialog.setIcon(R.mipmap.app_icon);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        dialog.setMax((int) total);
        dialog.setProgress((int) current);

        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 安装APK
     */
    private void checkAndInstallApk() {
        // 判断当前版本是否在8.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 判断是否有未知应用安装权限
            if (!mContext.getPackageManager().canRequestPackageInstalls()) {
                // 申请未知应用安装权限
                MPermissionUtils.requestPermissionsResult((Activity) mContext, 100,
                        new String[]{},
                        new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // Installation continues only once the listener reports a grant;
                                // on denial only a toast is shown.
                                installAPK();
                            }

                            @Override
                            public void onPermissionDenied() {
                                TUtils.showToast(mContext, "授权失败，无法安装应用");
                            }
                        });
            } else {
                installAPK();
            }
        } else {
            installAPK();
        }

    }


    /**
     * Opens the downloaded file with an ACTION_VIEW intent of the package-archive MIME type, which
     * the system installer handles.
     */
    public void installAPK() {
        File file = new File(getDownloadApkFile(mContext));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(mContext, getFileProviderAuthority(), file);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // setFlags above replaced any existing flags and these addFlags calls add to them, so
            // the final set is read, write and new-task. NEW_TASK lets startActivity work when
            // mContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    public boolean isDownloading() {
        return mDownloading;
    }

    /**
     * Scans the providers declared in this app's manifest for a support-library FileProvider whose
     * authority ends in ".fileProvider" (case-sensitive) and returns that authority. If none
     * matches, or the package lookup fails, it returns null.
     */
    private String getFileProviderAuthority() {
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),
                    PackageManager.GET_PROVIDERS);
            ProviderInfo[] providerInfos = packageInfo.providers;
            for (ProviderInfo providerInfo : providerInfos) {
                String providerName = FileProvider.class.getName();
                if (providerName.equals(providerInfo.name)) {
                    if (providerInfo.authority.endsWith(".fileProvider")) {
                        return providerInfo.authority;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

}
