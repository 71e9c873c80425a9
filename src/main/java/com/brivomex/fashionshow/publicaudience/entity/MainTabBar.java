/*
 * Holds five strings for one tab: an exhibition id, a class name, the tab's label text, and the
 * names of a normal and a pressed image resource. It is a plain mutable holder with no logic, so
 * whatever reads it decides how these names are resolved.
 */
package com.brivomex.fashionshow.publicaudience.entity;

/**
 * @Description: 首页TabBar详情类
*/
public class MainTabBar {

    /**
     * 展会id
     */
    private String exhID;
    /**
     * 类名称
     */
    private String className;

    /**
     * TAB显示的文字描述
     */
    private String tabBarName;

    /**
     * tab栏下的图片资源名
     */
    private String tabImageName;

    /**
     * tab栏选中状态下的图片资源名
     */
    private String tabImagePressName;

    /**
     * Arguments are taken in field order and stored without checks, so null or empty names are
     * kept as given.
     */
    public MainTabBar (String exhID, String className, String tabBarName, String tabImageName, String tabImagePressName) {
        this.exhID = exhID;
        this.className = className;
        this.tabBarName = tabBarName;
        this.tabImageName = tabImageName;
        this.tabImagePressName = tabImagePressName;
    }
    /**
     * Leaves all five fields null until the setters fill them.
     */
    public MainTabBar() {}

    public String getExhID() {
        return exhID;
    }

    public void setExhID(String exhID) {
        this.exhID = exhID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTabBarName() {
        return tabBarName;
    }

    public void setTabBarName(String tabBarName) {
        this.tabBarName = tabBarName;
    }

    public String getTabImageName() {
        return tabImageName;
    }

    public void setTabImageName(String tabImageName) {
        this.tabImageName = tabImageName;
    }

    public String getTabImagePressName() {
        return tabImagePressName;
    }

    public void setTabImagePressName(String tabImagePressName) {
        this.tabImagePressName = tabImagePressName;
    }
}
