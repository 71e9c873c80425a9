/*
 * Describes one entry of the Mine page function list: a title plus a target that is either an
 * in-app page named by inClass or a URL whose kind is given by urlType. Callers test the kind with
 * isInnerUrl, isOuterUrl or isInnerClass, each comparing urlType with one TYPE_ constant.
 * checkInnerClass then tells whether inClass names one of the supported pages.
 */
package com.brivomex.fashionshow.publicaudience.model;

import android.text.TextUtils;

/**
 * 我的页面的功能实体
 */

public class FuncEntity {

    /**
     * Values compared with inClass; checkInnerClass accepts only the Message, Exhibits, Exhibitor,
     * Mine and HomePage ones.
     */
    public static final String CLASS_MESSAGE_PAGE = "Message";
    public static final String CLASS_EXHIBIT_PAGE = "Exhibits";
    public static final String CLASS_EXHIBITOR_PAGE = "Exhibitor";
    public static final String CLASS_MINE_PAGE = "Mine";
    public static final String CLASS_HOME_PAGE = "HomePage";
    public static final String CLASS_NEWS_LIST = "News";
    public static final String CLASS_SCHEDULE = "mySchedule";
    public static final String CLASS_BUSINESS_CIRCLE_MANAGE = "commercialManage";
    public static final String CLASS_INVITE_MANAGE = "invitatManage";
    /**
     * Values compared with urlType; matching is exact and case-sensitive, so "internal" fits none
     * of them, and a null urlType makes all three checks false.
     */
    public static final String TYPE_URL_INNER = "INTERH5";
    public static final String TYPE_URL_OUT = "EXTERNAL";
    public static final String TYPE_CLASS = "INTERNAL";

    private String inClass;

    private String title;
    private String urlType;
    private String url;

    public String getInClass() {
        return inClass;
    }

    public void setInClass(String inClass) {
        this.inClass = inClass;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isInnerUrl() {
        return TextUtils.equals(TYPE_URL_INNER, urlType);
    }

    public boolean isOuterUrl() {
        return TextUtils.equals(TYPE_URL_OUT, urlType);
    }

    public boolean isInnerClass() {
        return TextUtils.equals(TYPE_CLASS, urlType);
    }

    /**
     * Returns false for a null or empty inClass, and also for any value outside the five accepted
     * page constants: "News" or "mySchedule" give false, while "Mine" gives true.
     */
    public boolean checkInnerClass() {
        if (TextUtils.isEmpty(inClass)) {
            return false;
        }
        return TextUtils.equals(inClass, CLASS_HOME_PAGE)
                || TextUtils.equals(inClass, CLASS_MESSAGE_PAGE)
                || TextUtils.equals(inClass, CLASS_EXHIBIT_PAGE)
                || TextUtils.equals(inClass, CLASS_EXHIBITOR_PAGE)
                || TextUtils.equals(inClass, CLASS_MINE_PAGE);
    }
}
