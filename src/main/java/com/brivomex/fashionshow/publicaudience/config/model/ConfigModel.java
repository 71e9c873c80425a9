/*
 * Holds the app-wide configuration as public fields: tab bar entries, home and profile page
 * layouts, the default home function list, profile function entries, theme colour, message and
 * upgrade settings, banners, service contact and event details, feature switches, HTML snippets
 * and launch ads. Nested classes cover the message flag, tab entries and Android version info.
 */
package com.brivomex.fashionshow.publicaudience.config.model;

import java.io.Serializable;
import java.util.List;

public class ConfigModel implements Serializable {

    public List<TabCof> tabBars;

    public HomePageModel homePage;
    public List<MinePageModel> userInfo;
    /**
     * 首页默认样式
     */
    public List<HomePageModel.HomeStyleConfig> functions;
    public List<MineFunctionModel> mines;

    public String themeColor;
    public MainMessage message;
    public VersionMessage upgrade;
    // 轮播图
    public HomeBannerData banners;

    public String serviceName;
    public String serviceMobile;
    public String startDate;
    public String endDate;
    public String title;
    public boolean invitatManage;// 邀请函的开关
    /**
     * Boxed, unlike the primitive invitation switch above, so it can be null when unset; unboxing
     * it, or the two switches below, into a boolean while null throws NullPointerException.
     */
    public Boolean faceRecognition;// 刷脸接口的开关
    public Boolean personVerify;// 审核功能的开关
    public Boolean export;// 导出功能的开关

    public String exhibitsHTMLCode;
    public String exhibitorHTMLCode;
    public String newsHTMLCode;

    public LanucherAdModel launchs;


    /**
     * Only the theme colour and tab bars are printed, so the other fields never show up in logs
     * that use this.
     */
    @Override
    public String toString() {
        return "ConfigModel{" +
                "themeColor='" + themeColor + '\'' +
                ", tabBars=" + tabBars +
                '}';
    }

    /**
     * Carries one flag for message handling; as a primitive it reads false when not set.
     */
    public static class MainMessage {
        public boolean isIM;
    }


    /**
     * One tab bar entry: an id, a class name, a display name and the image names for the normal
     * and pressed states.
     */
    public static class TabCof {
        public String id;
        public String className;
        public String tabBarName;

        public String tabImageName;
        public String tabImagePressName;

        @Override
        public String toString() {
            return "TabCof{" +
                    "id='" + id + '\'' +
                    ", className='" + className + '\'' +
                    ", tabBarName='" + tabBarName + '\'' +
                    ", tabImageName='" + tabImageName + '\'' +
                    ", tabImagePressName='" + tabImagePressName + '\'' +
                    '}';
        }
    }

    /**
     * Android upgrade info: a version string and a URL, both plain strings and null when absent.
     */
    public static class VersionMessage {
        public String androidVersion;
        public String androidUrl;
    }

}
