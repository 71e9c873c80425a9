/*
 * Stores and reads cached app data for later screens, through three stores. The app config goes
 * through a DiskCacheUtil rooted at FileHelper's config directory, the splash image goes through
 * BitmapUtils under a file name, and every other response goes through LocalManager's string-keyed
 * cache. Each put method is paired with a get method by a shared key, and most puts ignore null
 * input. Typed lists are read back as a cached string and parsed with GsonUtil. The user record is
 * loaded once from the GreenDao session and kept in a static field until clearUserInfo resets it.
 */
package com.brivomex.fashionshow.publicaudience.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brivomex.fashionshow.baselib.data.local.LocalManager;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.DiskCacheUtil;
import com.brivomex.fashionshow.baselib.utils.GsonUtil;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.publicaudience.config.model.ConfigModel;
import com.brivomex.fashionshow.publicaudience.config.model.LanucherAdModel;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitListResponse;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorCircleResponse;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListResponse;
import com.brivomex.fashionshow.publicaudience.model.response.HomePageData;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListData;
import com.brivomex.fashionshow.publicaudience.model.response.NoticeListResponse;
import com.brivomex.fashionshow.publicaudience.model.response.SearchKeywordData;
import com.brivomex.fashionshow.publicaudience.utils.BitmapUtils;
import com.brivomex.fashionshow.publicaudience.utils.FileHelper;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;

import java.io.IOException;
import java.util.List;

/**
 * 临时存储某类公共数据的
 */
public class LocalHelper {

    /**
     * 把app相关的配置保存起来
     *
     * @param model app配置
     */
    public static void putAppConfig(ConfigModel model) {
        // A null config returns early, so the config saved earlier stays on disk.
        if (model == null) {
            return;
        }
        try {
            // A new DiskCacheUtil is built on every call, and any IOException in this block is
            // only printed, so callers can't tell that a save failed.
            DiskCacheUtil diskCacheUtil = new DiskCacheUtil(FileHelper.getAppConfigDir());
            LocalManager.getInstance().saveCache(
                    diskCacheUtil, FileHelper.APP_CONFIG_NAME, model);
            LogUtils.d("APP_CONFIG_NAME  dir: " + FileHelper.getAppConfigDir() );
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static ConfigModel getAppConfig() {
        try {
            DiskCacheUtil diskCacheUtil = new DiskCacheUtil(FileHelper.getAppConfigDir());
            // Reads the same directory and file name that putAppConfig writes; on an IOException
            // it returns null, so callers must treat null as either missing or unreadable.
            return LocalManager.getInstance().getCache(
                    diskCacheUtil, FileHelper.APP_CONFIG_NAME, ConfigModel.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存闪屏图片
     */
    public static void putSplashAdBitmap(String url) {
        // The file name "splashAd" must match the one in getSplashAdBitmap.
        BitmapUtils.saveToLocal(url, "splashAd");
    }

    public static Bitmap getSplashAdBitmap() {
        return BitmapUtils.getBitmapFromLocal("splashAd");
    }

    public static void putSplashAdData(LanucherAdModel adModel) {
        if (adModel == null) {
            return;
        }
        LocalManager.getInstance().saveCache("splashAdData", adModel);
    }

    public static LanucherAdModel getSplashAdData() {
        return LocalManager.getInstance().getCache("splashAdData", LanucherAdModel.class);
    }

    /**
     * Removes both the "splashAdData" and "splashAd" keys from the LocalManager cache.
     */
    public static void removeAdCache() {
        LocalManager.getInstance().removeCache("splashAdData");
        LocalManager.getInstance().removeCache("splashAd");
    }

    /**
     * 保存消息界面展商圈
     */
    public static void putExhibitorCircle(ExhibitorCircleResponse circleResponse) {
        if (circleResponse == null) {
            return;
        }
        LocalManager.getInstance().saveCache("messageExhibitorCircle", circleResponse);
    }

    public static ExhibitorCircleResponse getExhibitorCircle() {
        return LocalManager.getInstance().getCache("messageExhibitorCircle", ExhibitorCircleResponse.class);
    }

    /**
     * 保存展商列表
     *
     * @param exhibitorListResponse 展商列表
     */

    public static void putExhibitorList(ExhibitorListResponse exhibitorListResponse) {
        if (exhibitorListResponse == null) {
            return;
        }
        // Key "exhibitorList" must match the one used in getExhibitorList.
        LocalManager.getInstance().saveCache("exhibitorList", exhibitorListResponse);

    }

    public static ExhibitListResponse getExhibitList() {
        return LocalManager.getInstance().getCache("exhibitList", ExhibitListResponse.class);
    }


    /**
     * 保存展品列表
     */
    public static void putExhibitList(ExhibitListResponse response) {
        if (response == null) {
            return;
        }
        LocalManager.getInstance().saveCache("exhibitList", response);
    }

    /**
     * 获取展商列表
     */
    public static ExhibitorListResponse getExhibitorList() {
        return LocalManager.getInstance().getCache("exhibitorList", ExhibitorListResponse.class);
    }

    /**
     * 保存展会通知数据
     */
    public static void putNoticeList(NoticeListResponse response) {
        // Unlike the other puts, a null response or an empty page list removes the stored notices
        // instead of keeping them, so getNoticeList then returns no data rather than older
        // notices.
        if (response == null || ListUtils.isEmpty(response.getPageList())) {
            LocalManager.getInstance().removeCache("noticeList");
            return;
        }
        LocalManager.getInstance().saveCache("noticeList", response);
    }

    /**
     * 获取展会通知数据
     */
    public static NoticeListResponse getNoticeList() {
        return LocalManager.getInstance().getCache("noticeList", NoticeListResponse.class);
    }

    /**
     * 保存通知类型数据
     */
    public static void putNoticeTypeList(List<NoticeListData> list) {
        // An empty list clears the stored key through clearNoticeList, which removes
        // "noticeTypeList" and not "noticeList".
        if (ListUtils.isEmpty(list)) {
            clearNoticeList();
            return;
        }
        LocalManager.getInstance().saveCache("noticeTypeList", list);
    }

    /**
     * 获取通知类型数据
     */
    public static List<NoticeListData> getNoticeTypeList() {
        // The list is read as a raw string and parsed element by element into NoticeListData,
        // because getCache takes a single Class and can't express a generic List.
        return GsonUtil.jsonObjArray(
                LocalManager.getInstance().getCacheString("noticeTypeList"),
                NoticeListData.class);
    }

    /**
     * 清空通知
     */
    public static void clearNoticeList() {
        LocalManager.getInstance().removeCache("noticeTypeList");
    }

    /**
     * 保存首页
     */
    public static void putHomePageData(HomePageData data) {
        if (data == null) {
            return;
        }
        LocalManager.getInstance().saveCache("homePage", data);
    }

    public static HomePageData getHomePageData() {
        return LocalManager.getInstance().getCache("homePage", HomePageData.class);
    }

    public static void putKeyword(List<SearchKeywordData> data) {
        // Only null is skipped here; an empty list is still saved, unlike putNoticeTypeList.
        if (data == null) {
            return;
        }
        LocalManager.getInstance().saveCache("hotKeyword", data);
    }

    public static List<SearchKeywordData> getKeyword() {
        return GsonUtil.jsonObjArray(
                LocalManager.getInstance().getCacheString("hotKeyword"),
                SearchKeywordData.class);
    }

    /**
     * Holds the single user record for the life of the process and is shared by every caller,
     * until clearUserInfo sets it back to null.
     */
    private static UserInfo sUserInfo;

    public static UserInfo getUserInfo() {
        if (sUserInfo != null) {
            return sUserInfo;
        }
        // The query has no filter, so unique() expects at most one stored user. If none exists,
        // null is returned and not cached, so the next call queries again.
        sUserInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao().queryBuilder().build().unique();
        return sUserInfo;
    }

    /**
     * 清除列表缓存
     */
    public static void clearCache() {
        // Only the keys returned by LocalData.getLocalCacheKey() are removed; the config file and
        // any keys not in that list remain.
        for (String key : LocalData.getLocalCacheKey()) {
            LocalManager.getInstance().removeCache(key);
        }
    }

    public static void clearUserInfo() {
        sUserInfo = null;
    }

    public static void loginOut() {
        // Clears only the keyed cache; the cached sUserInfo stays until clearUserInfo is called
        // separately.
        clearCache();

    }

    public static void clearOldCache(Context context) {
        // The notice type list is cleared only when the installed version name is exactly "1.0.0".
        if (TextUtils.equals(AppUtil.getVersionName(context), "1.0.0")) {
            clearNoticeList();
        }
    }
}
