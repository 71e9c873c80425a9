/*
 * Gives typed static getters, setters and removers over the app's shared preferences, each bound
 * to a key from SharedPreferData and to the BaseApp context. Getters supply defaults, so a missing
 * key never returns null for the typed values here. Login state is read from two sources: the
 * preference flag and the UserInfo row in the GreenDao database. loginOut and clearCache clear the
 * token and login flag and notify the stats object, and clearCache also clears the guide flag.
 */
package com.brivomex.fashionshow.publicaudience.data;

import android.text.TextUtils;

import com.brivomex.fashionshow.baselib.BaseApp;
import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.publicaudience.base.App;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;

public class SharePreferHelper {

    /**
     * 存储app配置版本信息
     */

    public static void putAppConfigUpdateTime(String configUpdateTime) {
        SharePreferenceUtil.setParam(BaseApp.getInstance(), SharedPreferData.CONFIG_UPDATE_TIME, configUpdateTime);
    }

    public static String getAppConfigUpdateTime() {
        // Before the first put, this returns "0", so callers comparing update times see "0" as
        // "never stored".
        return (String) SharePreferenceUtil.getParam(BaseApp.getInstance(), SharedPreferData.CONFIG_UPDATE_TIME, "0");
    }

    public static void clearAppConfigUpdateTime() {
        SharePreferenceUtil.remove(BaseApp.getInstance(), SharedPreferData.CONFIG_UPDATE_TIME);
    }


    /**
     * 存储引导页是否显示过
     */
    public static void setGuideHasShown() {
        SharePreferenceUtil.setParam(BaseApp.getInstance(), SharedPreferData.GUIDE, true);
    }

    public static boolean getGuideHasShown() {
        Boolean hasShown = (Boolean) SharePreferenceUtil.getParam(BaseApp.getInstance(), SharedPreferData.GUIDE, false);
        // The null check covers a getParam that returns null; a missing key already yields false.
        return hasShown != null ? hasShown : false;
    }

    public static void clearGuideShown() {
        SharePreferenceUtil.remove(BaseApp.getInstance(), SharedPreferData.GUIDE);
    }

    /**
     * token
     */
    public static void putToken(String token) {
        SharePreferenceUtil.setParam(BaseApp.getInstance(), SharedPreferData.TOKEN, token);
    }

    public static String getToken() {
        return (String) SharePreferenceUtil.getParam(BaseApp.getInstance(), SharedPreferData.TOKEN, "");
    }

    public static void clearToken() {
        SharePreferenceUtil.remove(BaseApp.getInstance(), SharedPreferData.TOKEN);
    }

    /**
     * 扫一扫直接去结果页
     */
    public static void putAlwaysScan(boolean alwaysScan) {
        SharePreferenceUtil.setParam(BaseApp.getInstance(), SharedPreferData.SCAN_ALWAYS, alwaysScan);
    }

    public static boolean getAlwaysScan() {
        // The cast unboxes the stored value, so the stored type must be Boolean.
        return (boolean) SharePreferenceUtil.getParam(BaseApp.getInstance(), SharedPreferData.SCAN_ALWAYS, false);
    }

    public static void putAdSplash(String path) {
        // An empty or null path removes the key, so getAdSplash then falls back to "".
        if (TextUtils.isEmpty(path)) {
            SharePreferenceUtil.remove(BaseApp.getInstance(), SharedPreferData.AD_SPLASH);
            return;
        }
        SharePreferenceUtil.setParam(BaseApp.getInstance(), SharedPreferData.AD_SPLASH, path);

    }

    public static String getAdSplash() {
        return (String) SharePreferenceUtil.getParam(BaseApp.getInstance(), SharedPreferData.AD_SPLASH, "");
    }

    /**
     * 保存资源zip路径
     */
    public static void putResourceZipPath(String path) {
        SharePreferenceUtil.setParam(BaseApp.getInstance(), SharedPreferData.RESOURCE_ZIP, path);
    }

    public static String getResourceZipPath() {
        return (String) SharePreferenceUtil.getParam(BaseApp.getInstance(), SharedPreferData.RESOURCE_ZIP, "");
    }

    /**
     * 保存单个素材名称
     */
    public static String getSingleIconName() {
        return (String) SharePreferenceUtil.getParam(BaseApp.getInstance(), SharedPreferData.APP_RESOURCE_ICON_NAME, "");
    }

    public static void putSingleIconName(String iconName) {
        SharePreferenceUtil.setParam(BaseApp.getInstance(), SharedPreferData.APP_RESOURCE_ICON_NAME, iconName);

    }

    /**
     * 是否登录
     */
    public static void setLoginState() {
        SharePreferenceUtil.setParam(BaseApp.getInstance(), SharedPreferData.loginState, true);
    }

    public static boolean getLoginState() {
        // Both conditions are needed: the flag must be true and a UserInfo row must exist; a true
        // flag with an empty user table still reads as logged out.
        boolean isLogin = (Boolean) SharePreferenceUtil.getParam(BaseApp.getInstance(), SharedPreferData.loginState, false);
        if (isLogin) {
            UserInfo userInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao()
                    .queryBuilder().build().unique();
            if (userInfo != null) {
                isLogin = true;
            } else {
                isLogin = false;
            }
        }
        return isLogin;
    }

    public static void clearLoginState() {
        SharePreferenceUtil.remove(BaseApp.getInstance(), SharedPreferData.loginState);
    }

    /**
     * 存储版本号
     */
    public static void putAppCacheVersion() {
        // The current app version code is stored as an int, so getAppCacheVersion reads it back
        // with an int cast.
        SharePreferenceUtil.setParam(
                BaseApp.getInstance(),
                SharedPreferData.APP_CACHE_VERSION,
                AppUtil.getAppVersionCode(BaseApp.getInstance()));
    }

    public static int getAppCacheVersion() {
        // This returns 0 until putAppCacheVersion has run once.
        return (int) SharePreferenceUtil.getParam(
                BaseApp.getInstance(),
                SharedPreferData.APP_CACHE_VERSION,
                0);
    }


    /**
     * 存储bool数据类型
     *
     * @param key 键，为空时不存储
     * @param b   值
     */
    public static void putBooleanData(String key, boolean b) {
        // Null or empty keys are ignored, so nothing is stored under them.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharePreferenceUtil.setParam(BaseApp.getInstance(), key, b);
    }

    public static boolean getBooleanData(String key) {
        // An unset key reads as false.
        return (boolean) SharePreferenceUtil.getParam(BaseApp.getInstance(), key, false);
    }

    //退出登录
    public static void loginOut() {
        // Only the token and login flag are removed; config time, ad splash, resource paths and
        // the guide flag stay stored.
        clearToken();
        clearLoginState();
        App.getStat().onUserSignOff();
    }

    //退出登录，清理所有
    public static void clearCache() {
        // This is the same as loginOut, except that clearGuideShown also runs, so the guide counts
        // as not shown again.
        clearToken();
        clearLoginState();
        // 清理引导页显示记录
        clearGuideShown();
        App.getStat().onUserSignOff();
    }


}
