/*
 * Holds the string keys for analytics: page identifiers, the person-id parameter key, and event
 * identifiers. StatHelper sends the event IDs to App.getStat().onEvent. It also uses several of
 * them as prefixes for parameter keys, adding "_time" or "_id", and puts page IDs into
 * "sourcepage" parameters.
 */
package com.brivomex.fashionshow.publicaudience.utils.stat;

/**
 * EVENT_ID_EXHIBITOR_LIST_INVITE and EVENT_ID_EXHIBIT_DETAIL_INVITE both hold "clickinvitation".
 * EVENT_ID_EXHIBITOR_LIST_MESSAGE and EVENT_ID_EXHIBIT_DETAIL_IM both hold "clickconsult". The
 * events they produce differ only in the "sourcepage" parameter StatHelper adds: "actorlist"
 * versus "productdetails".
 */
public class StatConstants {

    //页面ID
    public static final String PAGE_IDNEX = "homepage";
    public static final String PAGE_EXHIBIT = "productlist";
    public static final String PAGE_EXHIBITOR = "actorlist";
    public static final String PAGE_MESSAGE = "message";
    public static final String PAGE_MINE = "me";
    public static final String PAGE_EXHIBIT_DETAIL = "productdetails";

    //key
    public static final String KEY_PERSION_ID = "person_id";

    /**
     * Each event ID here is sent as an event name and also forms a parameter key, such as
     * "clicksearchbox_time".
     */
    public static final String EVENT_ID_INDEX_SEARCH = "clicksearchbox";
    public static final String EVENT_ID_INDEX_SCAN = "clickrichscan";
    public static final String EVENT_ID_INDEX_BANNER = "clickslideshow";
    public static final String EVENT_ID_INDEX_FUN_ICON = "clickicon";
    public static final String EVENT_ID_INDEX_NEWS = "clicknews";
    public static final String EVENT_ID_INDEX_NEWS_MORE = "clicknewsmore";
    public static final String EVENT_ID_INDEX_RECOMMEND_ACTOR = "clickcommendactor";
    public static final String EVENT_ID_INDEX_RECOMMEND_ACTOR_MORE = "clickcommendactormore";
    public static final String EVENT_ID_INDEX_PUBLISH = "clickpublish";
    public static final String EVENT_ID_INDEX_COMMEND_EXHIBIT = "clickcommendproduct";
    public static final String EVENT_ID_INDEX_COMMEND_EXHIBIT_MORE = "clickcommendproductmore";

    public static final String EVENT_ID_BOTTOM_TAB = "clicktab";
    public static final String EVENT_ID_EXHIBITOR_LIST_INVITE = "clickinvitation";
    public static final String EVENT_ID_EXHIBITOR_LIST_MESSAGE = "clickconsult";
    public static final String EVENT_ID_EXHIBITOR_LIST_DETAIL = "clickactor";
    public static final String EVENT_ID_EXHIBIT_LIST_DETAIL = "clickproduct";
    public static final String EVENT_ID_EXHIBITOR_DETAIL_BACK = "clickactordetailback";

    /**
     * This has the same value as EVENT_ID_EXHIBITOR_LIST_INVITE, so analytics sees one event name
     * for both.
     */
    public static final String EVENT_ID_EXHIBIT_DETAIL_INVITE = "clickinvitation";
    public static final String EVENT_ID_EXHIBIT_DETAIL_IM = "clickconsult";
    public static final String EVENT_ID_EXHIBIT_DETAIL_BACK = "clickproductback";

    public static final String EVENT_ID_SCAN_RESULT = "scanQRcode"; //扫码结果页面

    public static final String EVENT_ID_LOGIN_BY_CARD = "bycard"; //登录-名片登录
    public static final String EVENT_ID_LOGIN_BY_NO_CARD = "bynocard"; //登录-非名片登录
}
