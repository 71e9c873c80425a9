/*
 * Requests Android runtime permissions for an activity or a fragment and reports the outcome to an
 * OnPermissionListener. Only permissions not yet granted are requested, and if none remain,
 * onPermissionGranted runs at once. Otherwise the request code and listener are stored in static
 * fields. The host must then forward its own onRequestPermissionsResult to the static method of
 * the same name, which checks the code, clears the stored state and calls back. Only one request
 * can be pending, because a new request overwrites the stored listener and code.
 */
package com.brivomex.fashionshow.baselib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** 运行时权限申请，结果经 onRequestPermissionsResult 回调给 OnPermissionListener */
public class MPermissionUtils {

    /**
     * -1 means no request is pending; it is reset after each delivered result.
     */
    private static int sRequestCode = -1;
    /**
     * Cleared once the result for the matching request code is delivered.
     */
    private static OnPermissionListener sListener;

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                OnPermissionListener listener) {
        String[] denied = getDeniedPermissions(activity, permissions);
        if (denied.length == 0) {
            listener.onPermissionGranted();
            return;
        }
        sRequestCode = requestCode;
        sListener = listener;
        ActivityCompat.requestPermissions(activity, denied, requestCode);
    }

    public static void requestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                                OnPermissionListener listener) {
        // Permission status is checked against the fragment's host activity, and the request goes
        // through the fragment so that the result arrives in the fragment's own callback.
        String[] denied = getDeniedPermissions(fragment.getActivity(), permissions);
        if (denied.length == 0) {
            listener.onPermissionGranted();
            return;
        }
        sRequestCode = requestCode;
        sListener = listener;
        fragment.requestPermissions(denied, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with another request code, or arriving when nothing is pending, are ignored, so
        // unrelated permission callbacks leave the stored listener in place.
        if (sListener == null || requestCode != sRequestCode) {
            return;
        }
        // State is cleared before calling back, so the listener can start a new request from
        // inside its own callback.
        OnPermissionListener listener = sListener;
        sListener = null;
        sRequestCode = -1;
        if (verifyPermissions(grantResults)) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    private static String[] getDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[denied.size()]);
    }

    /**
     * An empty result array counts as denied; Android delivers empty arrays when a permission
     * request is interrupted. Permissions count as granted only if every entry is granted, so
     * [GRANTED, DENIED] gives false.
     */
    private static boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Offers to open this app's system settings page, where the user can grant the denied
     * permissions; the negative button only closes the dialog.
     */
    public static void showTipsDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI selects this app's details screen.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                }).show();
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
