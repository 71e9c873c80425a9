/*
 * Central table of server endpoint paths. BASE_API is read once, when the class loads, from the
 * system property fashionshow.api, with a fallback to a local address on port 8090. The api/
 * constants are relative paths, as the image service's @POST uses them. The page/ constants have
 * BASE_API joined in front, so they are complete addresses.
 */
package com.brivomex.fashionshow.publicaudience.data;

public class API {

    /**
     * System.getProperty returns the default only when the property is unset. The page addresses
     * below are built by plain concatenation, so the value needs its trailing slash, or page/
     * would run into the host or path.
     */
    public static final String BASE_API = System.getProperty("fashionshow.api", "http://localhost:8090/");

    /**
     * App configuration and region lookups, plus the image upload path used by the multipart
     * ImageService.
     */
    public static final String APP_CONFIG = "api/app/config";
    public static final String COUNTRY_LIST = "api/country/list";
    public static final String PROVINCE_LIST = "api/province/list";
    public static final String CITY_LIST = "api/city/list";
    public static final String UPLOAD_IMAGE = "api/upload/image";

    /**
     * Account endpoints for the login, face verification, card analysis and user status flows.
     * They have no leading slash, so a base URL ending in a slash joins them without a double
     * slash.
     */
    public static final String LOGIN = "api/login";
    public static final String SMS_CODE = "api/sms/code";
    public static final String GRAPHIC_CODE = "api/graphic/code";
    public static final String FACE_VERIFY = "api/face/verify";
    public static final String CARD_ANALYZE = "api/card/analyze";
    public static final String USER_STATUS_QUERY = "api/user/status/query";
    public static final String USER_DATA_MOTIFY = "api/user/data/motify";
    public static final String GET_SHOW_POP_STATE = "api/get/show/pop/state";

    /**
     * Home page content, keyword search and product filter endpoints.
     */
    public static final String HOME_PAGE = "api/home/page";
    public static final String HOME_PAGE_ARTICLE_LIST = "api/home/page/article/list";
    public static final String SEARCH_KEYWORD = "api/search/keyword";
    public static final String PRODUCT_FILTER = "api/product/filter";

    /**
     * Exhibit and exhibitor listing, collection and selection, and business circle posts with
     * comment, praise and delete.
     */
    public static final String EXHIBIT_LIST_INCLUDE_FILTER = "api/exhibit/list/include/filter";
    public static final String EXHIBITOR_LIST_INCLUDE_FILTER = "api/exhibitor/list/include/filter";
    public static final String EXHIBITOR_COLLECTION = "api/exhibitor/collection";
    public static final String ACTOR_SELECT = "api/actor/select";
    public static final String EXHIBITOR_CIRCLE_LIST = "api/exhibitor/circle/list";
    public static final String EXHIBITOR_CIRCLE_COMMENT = "api/exhibitor/circle/comment";
    public static final String EXHIBITOR_CIRCLE_PRAISE = "api/exhibitor/circle/praise";
    public static final String EXHIBITOR_CIRCLE_DELETE = "api/exhibitor/circle/delete";

    /**
     * Friend record, friend adding and friend list endpoints, each split by the kind of user
     * involved.
     */
    public static final String ADD_FRIENDS_RECORD = "api/add/friends/record";
    public static final String ADD_FRIEND_WITH_ACTOR = "api/add/friend/with/actor";
    public static final String ADD_FRIEND_WITH_VISITOR = "api/add/friend/with/visitor";
    public static final String FRIEND_ACTOR_LIST = "api/friend/actor/list";
    public static final String FRIEND_AUDIENCE_LIST = "api/friend/audience/list";

    /**
     * Demand publishing and invitation start, cancel and state update endpoints.
     */
    public static final String DEMAND_MESSAGE_TYPE = "api/demand/message/type";
    public static final String DEMAND_PUBLISH = "api/demand/publish";
    public static final String INVITE_START = "api/invite/start";
    public static final String CANCEL_INVITE = "api/cancel/invite";
    public static final String UPDATE_INVITE_STATE = "api/update/invite/state";

    /**
     * Personal center endpoints: counts, collections, footprints, schedule, circle posts, invite
     * management, feedback and data export.
     */
    public static final String MINE_COUNT = "api/mine/count";
    public static final String MINE_COLLECTION_EXHIBITOR = "api/mine/collection/exhibitor";
    public static final String MINE_COLLECTION_EXHIBITS = "api/mine/collection/exhibits";
    public static final String FOOT_PRINT_EXHIBITOR = "api/foot/print/exhibitor";
    public static final String MINE_SCHEDULE = "api/mine/schedule";
    public static final String MINE_BUSINESS_CIRCLE = "api/mine/business/circle";
    public static final String MINE_BUSINESS_CIRCLE_ACTOR = "api/mine/business/circle/actor";
    public static final String MINE_BUSINESS_CIRCLE_DETAIL = "api/mine/business/circle/detail";
    public static final String MINE_INVITE_MANAGE_COUNT = "api/mine/invite/manage/count";
    public static final String MINE_INVITE_MANAGE_LIST = "api/mine/invite/manage/list";
    public static final String MINE_INVITE_MANAGE_UPDATE_STATE = "api/mine/invite/manage/update/state";
    /**
     * The constant's name is spelled with a mixed-case MIne, and any reference to it must use that
     * exact spelling.
     */
    public static final String MIne_INVITE_MANAGE_RECEPTIONIST = "api/mine/invite/manage/receptionist";
    public static final String MINE_SETTING_FEED_BACK = "api/mine/setting/feed/back";
    public static final String FEED_BACK_LIST = "api/feed/back/list";
    public static final String EXPORT_DATA_EXHIBIT = "api/export/data/exhibit";
    public static final String EXPORT_DATA_EXHIBITOR = "api/export/data/exhibitor";

    /**
     * Notification list, detail and delete endpoints, plus invite handling and to-do items.
     */
    public static final String NOTIFY_LIST = "api/notify/list";
    public static final String NOTIFY_LIST_TYPE = "api/notify/list/type";
    public static final String NOTIFY_DETAIL = "api/notify/detail";
    public static final String NOTIFY_DELETE = "api/notify/delete";
    public static final String NOTICE_INVITE_HANDLE = "api/notice/invite/handle";
    public static final String NOTICE_TODO_LIST = "api/notice/todo/list";
    public static final String NOTICE_TODO_DETAIL = "api/notice/todo/detail";

    /**
     * These are fixed when the class initializes, so setting the system property after that
     * changes neither BASE_API nor these page addresses.
     */
    public static final String PAGE_EXHIBIT_DETAIL = BASE_API + "page/exhibit/detail";
    public static final String PAGE_EXHIBITOR_DETAIL = BASE_API + "page/exhibitor/detail";
    public static final String PAGE_VISITOR_DETAIL = BASE_API + "page/visitor/detail";
    public static final String PAGE_NEWS_DETAIL = BASE_API + "page/news/detail";
    public static final String PAGE_TAG_QUESTION = BASE_API + "page/tag/question";
}
