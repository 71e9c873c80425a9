/*
 * Holds the app-wide configuration model in static fields and answers feature switches, texts,
 * banners and HTML styles from it. config takes a ConfigModel, either from LocalHelper through
 * init or loaded lazily. It normalizes and applies the theme color, copies the styles and the
 * color into shared preferences, then hands the model to Mapper. Every getter except getToken and
 * getExhId calls ensureConfigModel first, so the first read loads the local config if nothing has
 * set it yet. The token is cached on its own and persisted under "token".
 */
package com.brivomex.fashionshow.publicaudience.config;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brivomex.fashionshow.baselib.BaseApp;
import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.baselib.utils.ThemeConfig;
import com.brivomex.fashionshow.publicaudience.config.model.ConfigModel;
import com.brivomex.fashionshow.publicaudience.config.model.HomeBannerModel;
import com.brivomex.fashionshow.publicaudience.config.model.MineFunctionModel;
import com.brivomex.fashionshow.publicaudience.data.LocalHelper;
import com.brivomex.fashionshow.publicaudience.main.utils.Mapper;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * @Description 功能描述：控制控行为的
 */

public class AppConfig {

    /**
     * This stays null until config succeeds; config ignores a null model, so in that case the
     * field keeps its previous value.
     */
    private static ConfigModel sConfigModel;
    private static String sToken;

    /**
     * Copied from message.isIM when config runs; it keeps its last value (initially false) if the
     * model has no message section.
     */
    private static boolean sIMEnable;

    /**
     * Order matters: initThemeColor may rewrite sConfigModel.themeColor before the color is
     * parsed, cached and the model is handed to Mapper.
     */
    public static void config(ConfigModel configModel) {
        if (configModel == null) {
            return;
        }
        sConfigModel = configModel;
        if (sConfigModel.message != null) {
            sIMEnable = sConfigModel.message.isIM;
        }
        String themeColor = initThemeColor();
        ThemeConfig.init(Color.parseColor(themeColor));

        initCache(themeColor);

        Mapper.init(sConfigModel);
    }

    @NonNull
    private static String initThemeColor() {
        // An empty or malformed value, such as "red" or "#12345", is replaced by the default in
        // the model itself, so later reads of themeColor also see the fallback.
        if (!checkColor(sConfigModel.themeColor)) {
            sConfigModel.themeColor = "61399c";
        }
        if (sConfigModel.themeColor.startsWith("#")) {
            return sConfigModel.themeColor;
        }
        // For example, "61399c" becomes "#61399c", while "#ff61399c" is returned unchanged.
        return "#" + sConfigModel.themeColor;
    }

    private static void initCache(String themeColor) {
        // The three HTML snippets and the prefixed color are written on every config call,
        // overwriting earlier values.
        SharePreferenceUtil.setParam(BaseApp.getInstance(), "exhibitDetailStyle", sConfigModel.exhibitsHTMLCode);
        SharePreferenceUtil.setParam(BaseApp.getInstance(), "exhibitorDetailStyle", sConfigModel.exhibitorHTMLCode);
        SharePreferenceUtil.setParam(BaseApp.getInstance(), "newsDetailStyle", sConfigModel.newsHTMLCode);
        SharePreferenceUtil.setParam(BaseApp.getInstance(), "themeColor", themeColor);
    }

    private static boolean checkColor(String themeColor) {
        if (TextUtils.isEmpty(themeColor)) {
            return false;
        }
        if (themeColor.startsWith("#")) {
            // Accepts exactly 6 or 8 hex digits in either case after '#'; a value without '#' is
            // checked by the same digit rule.
            Pattern RGB_PATTERN = Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");
            return RGB_PATTERN.matcher(themeColor).matches();
        } else {
            return Pattern.compile("^([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$").matcher(themeColor).matches();
        }
    }

    public static void init() {
        config(LocalHelper.getAppConfig());
    }

    public static ConfigModel getGlobalConfig() {

        ensureConfigModel();

        return sConfigModel;
    }

    public static String getTitle() {
        ensureConfigModel();

        return sConfigModel != null ? sConfigModel.title : "";
    }

    public static boolean isNeedFaceVerify() {
        ensureConfigModel();

        // faceRecognition may be null; a null value or a missing model both give false.
        return sConfigModel != null && sConfigModel.faceRecognition != null ? sConfigModel.faceRecognition : false;
    }

    private static void ensureConfigModel() {
        // If LocalHelper returns null, config does nothing and the model stays null, so each later
        // call tries the load again.
        if (sConfigModel == null) {
            config(LocalHelper.getAppConfig());
        }
    }

    /**
     * 即时通讯开关
     *
     * @return
     */
    public static boolean getIM() {
        ensureConfigModel();

        // Returns the flag cached by config rather than reading the model, so it is false when
        // there is no config or no message section.
        return sIMEnable;
    }

    /**
     * 导出开关
     *
     * @return
     */
    public static boolean isExportEnable() {
        ensureConfigModel();

        return !(sConfigModel == null || sConfigModel.export == null) && sConfigModel.export;
    }

    /**
     * 邀请开关
     *
     * @return
     */
    public static boolean isInviteEnable() {
        ensureConfigModel();

        // Unlike the other switches, invitations default to enabled when no config is available.
        if (sConfigModel == null) {
            return true;
        }

        return sConfigModel.invitatManage;
    }

    public static boolean isUserAuditingEnable() {
        ensureConfigModel();

        return !(sConfigModel == null || sConfigModel.personVerify == null) && sConfigModel.personVerify;
    }

    public static List<MineFunctionModel> getMineFuncData() {
        ensureConfigModel();

        // Returns the model's own list when it is non-empty; otherwise a fresh empty list.
        if (sConfigModel != null && !ListUtils.isEmpty(sConfigModel.mines)) {
            return sConfigModel.mines;
        }
        return new ArrayList<>();
    }

    public static String getHtmlExhibitStyle() {
        ensureConfigModel();
        // These style getters read the model directly and, unlike the text getters below, have no
        // empty-string fallback when the model is missing.
        return sConfigModel.exhibitsHTMLCode;
    }

    public static String getHtmlExhibitorStyle() {
        ensureConfigModel();
        return sConfigModel.exhibitorHTMLCode;
    }

    public static String getHtmlNewsStyle() {
        ensureConfigModel();
        return sConfigModel.newsHTMLCode;
    }

    public static List<HomeBannerModel> getBannerWithHome() {
        ensureConfigModel();
        // Each level can be null, so all three are checked before the home banner list itself is
        // returned.
        if (sConfigModel != null
                && sConfigModel.banners != null
                && sConfigModel.banners.getHome() != null) {
            return sConfigModel.banners.getHome();
        }
        return new ArrayList<>();
    }

    public static String getServiceName() {
        ensureConfigModel();
        // These getters return "" only when the model is missing; a present model with a null
        // field returns null.
        return sConfigModel == null ? "" : sConfigModel.serviceName;
    }

    public static String getServiceMobile() {
        ensureConfigModel();
        return sConfigModel == null ? "" : sConfigModel.serviceMobile;
    }

    public static String getExhibitStartTime() {
        ensureConfigModel();
        return sConfigModel == null ? "" : sConfigModel.startDate;
    }

    public static String getExhibitionEndTime() {
        ensureConfigModel();
        return sConfigModel == null ? "" : sConfigModel.endDate;
    }

    /**
     * Uses the same null-guarded lookup as the home banners, applied to the product-list banners.
     */
    private static List<HomeBannerModel> getBannerWithExhibit() {
        ensureConfigModel();
        if (sConfigModel != null
                && sConfigModel.banners != null
                && sConfigModel.banners.getProductList() != null) {
            return sConfigModel.banners.getProductList();
        }
        return new ArrayList<>();
    }

    private static List<HomeBannerModel> getBannerWithExhibitor() {
        ensureConfigModel();
        if (sConfigModel != null
                && sConfigModel.banners != null
                && sConfigModel.banners.getActorList() != null) {
            return sConfigModel.banners.getActorList();
        }
        return new ArrayList<>();
    }

    public static String getToken() {
        // Reloads from shared preferences whenever the cached token is null or empty, so an empty
        // token is read again on every call; the default is "" when nothing is stored.
        if (sToken == null || TextUtils.isEmpty(sToken)) {
            sToken = (String) SharePreferenceUtil.getParam(BaseApp.getInstance(), "token", "");
        }
        return sToken;
    }

    public static void setToken(String token) {
        // Memory and storage are updated together, so getToken returns the new value without
        // reading preferences.
        sToken = token;
        SharePreferenceUtil.setParam(BaseApp.getInstance(), "token", token);
    }

    /**
     * Returns the same exhibition ID that the image upload request sends as ExhID.
     */
    public static String getExhId() {
        return "7b7cb5b44b6f40fe8b318bca34738d8d";
    }
}
