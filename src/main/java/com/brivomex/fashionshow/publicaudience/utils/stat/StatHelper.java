/*
 * Routes analytics calls to the statistics object returned by App.getStat(). Lifecycle hooks
 * report page start and end under the Activity's class name. Each click method builds a string map
 * of parameters and sends it under an event ID from StatConstants. Most maps carry a
 * caller-supplied person ID, which getPersonId can read from the locally stored user, plus a click
 * time in epoch milliseconds from getClickTime. onResume and onPause derive the same page name for
 * the same Activity, so calling them from that Activity's matching lifecycle methods pairs each
 * page start with its end.
 */
package com.brivomex.fashionshow.publicaudience.utils.stat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.brivomex.fashionshow.publicaudience.base.App;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据统计帮助类
 */
public class StatHelper {

    /**
     * Activities listed here get no class-name page events from onResume or onPause; only the
     * session-level calls are made for them.
     */
    @SuppressWarnings("unchecked")
    public static final Class<? extends Activity>[] sFilterActivity = new Class[]{
            MainActivity.class,
    };

    /**
     * Returns the Activity's fully qualified class name. It returns an empty string for a null
     * context, a non-Activity context, or a filtered Activity, and an empty result means no page
     * event is sent.
     */
    private static String findActivityName(Context context) {
        if (context == null) {
            return "";
        }
        if (!(context instanceof Activity)) {
            return "";
        }

        for (Class<? extends Activity> filterActivity : sFilterActivity) {
            if (filterActivity.isInstance(context)) {
                return "";
            }
        }
        return ((Activity) context).getComponentName().getClassName();
    }

    /**
     * 获取用户ID
     * @return
     */
    public static String getPersonId(){
        // The query has no conditions, so it reads the one stored UserInfo row. With no stored
        // user, an empty string is returned rather than null.
        UserInfo person = GreenDaoManager.getInstance().getSession().getUserInfoDao()
                .queryBuilder().build().unique();
        if(person == null){
            return "";
        }
        return person.getId();
    }


    public static void onPause(Context context) {
        String pageName = findActivityName(context);
        // The stats onPause call is made even when findActivityName returns empty, as in onResume.
        if (!TextUtils.isEmpty(pageName))
            onPageEnd(pageName);
        App.getStat().onPause(context);
    }

    public static void onResume(Context context) {
        String pageName = findActivityName(context);
        if (!TextUtils.isEmpty(pageName))
            onPageStart(pageName);
        App.getStat().onResume(context);
    }

    /**
     * Accepts any page identifier, such as a StatConstants PAGE_ value or an Activity class name
     * from onResume. It should be balanced by onPageEnd with the same string.
     */
    public static void onPageStart(String pageId) {
        App.getStat().onPageStart(pageId);
    }

    public static void onPageEnd(String pageId) {
        App.getStat().onPageEnd(pageId);
    }

    /**
     * 点击搜索按钮
     * @param context
     * @param personId 用户ID
     * @param searchBoxSource 搜索来源
     */
    public static void clickSearchIcon(Context context, String personId, String searchBoxSource) {
        Map<String, String> params = new HashMap<>();
        params.put(StatConstants.KEY_PERSION_ID, personId);
        // The resulting map has three keys: person_id, clicksearchbox_time (milliseconds as
        // decimal text) and searchboxsource_page.
        params.put(StatConstants.EVENT_ID_INDEX_SEARCH + "_time", getClickTime()); //点击时间
        params.put("searchboxsource_page", searchBoxSource); //搜索来源
        App.getStat().onEvent(context, StatConstants.EVENT_ID_INDEX_SEARCH, params);
    }

    /**
     * 点击扫码
     * @param context
     * @param personId 用户ID
     * @param scanSource 扫码来源
     */
    public static void clickScanIcon(Context context, String personId, String scanSource) {
        Map<String, String> params = new HashMap<>();
        params.put(StatConstants.KEY_PERSION_ID, personId);
        // Keys are person_id, clickrichscan_time and richscan_page, sent under "clickrichscan".
        params.put(StatConstants.EVENT_ID_INDEX_SCAN + "_time", getClickTime()); //点击时间
        params.put("richscan_page", scanSource); //扫码来源
        App.getStat().onEvent(context, StatConstants.EVENT_ID_INDEX_SCAN, params);
    }

    /**
     * banner点击量
     * @param context
     * @param pageId 来源于哪个页面
     * @param personId 用户ID
     * @param bannerId 点击的banner的ID
     */
    public static void clickBanner(Context context, String pageId, String personId, String bannerId) {
        Map<String, String> params = new HashMap<>();
        // "onpagestart" holds the caller's page ID. The map ends up with four keys: onpagestart,
        // person_id, clickslideshow_time and clickslideshow_id.
        params.put("onpagestart", pageId);
        params.put("person_id", personId);
        params.put(StatConstants.EVENT_ID_INDEX_BANNER + "_time", getClickTime()); //点击时间
        params.put(StatConstants.EVENT_ID_INDEX_BANNER + "_id", bannerId); //点击的banner的id
        App.getStat().onEvent(context, StatConstants.EVENT_ID_INDEX_BANNER, params);
    }

    /**
     * 点击功能图标
     * @param context
     * @param pageId 来源于哪个页面
     * @param personId
     * @param iconId 点击的图标ID
     */
    public static void clickFunIcon(Context context, String pageId, String personId, String iconId) {
        Map<String, String> params = new HashMap<>();
        params.put("onpagestart", pageId);
        // The literal "person_id" equals StatConstants.KEY_PERSION_ID, so these maps match the
        // ones built with the constant.
        params.put("person_id", personId);
        params.put(StatConstants.EVENT_ID_INDEX_FUN_ICON + "_time", getClickTime()); //点击时间
        params.put(StatConstants.EVENT_ID_INDEX_FUN_ICON + "_id", iconId); //点击的图标ID
        App.getStat().onEvent(context, StatConstants.EVENT_ID_INDEX_FUN_ICON, params);
    }

    /**
     * 点击展会新闻
     * @param context
     * @param pageId 来源于哪个页面
     * @param newsId 点击的展会新闻ID
     */
    public static void clickNews(Context context, String pageId, String newsId) {
        // This event carries no person ID, only onpagestart, clicknews_time and clicknews_id.
        Map<String, String> params = new HashMap<>();
        params.put("onpagestart", pageId);
        params.put(StatConstants.EVENT_ID_INDEX_NEWS + "_time", getClickTime()); //点击时间
        params.put(StatConstants.EVENT_ID_INDEX_NEWS + "_id", newsId); //点击的展会新闻ID
        App.getStat().onEvent(context, StatConstants.EVENT_ID_INDEX_NEWS, params);
    }

    /**
     * 点击展会新闻进入展会新闻列表
     * @param context
     * @param pageId 来源于哪个页面
     * @param personId
     */
    public static void clickNewsMore(Context context, String pageId, String personId) {
        Map<String, String> params = new HashMap<>();
        params.put("onpagestart", pageId);
        params.put("person_id", personId);
        // The time key is derived from the event ID: clicknewsmore_time.
        params.put(StatConstants.EVENT_ID_INDEX_NEWS_MORE + "_time", getClickTime()); //点击时间
        App.getStat().onEvent(context, StatConstants.EVENT_ID_INDEX_NEWS_MORE, params);
    }

    /**
     * 点击首页推荐展商
     * @param context
     * @param pageId 来源于哪个页面
     * @param personId
     * @param actorId 展商ID
     */
    public static void clickCommendActor(Context context, String pageId, String personId, String actorId) {
        Map<String, String> params = new HashMap<>();
        params.put("onpagestart", pageId);
        params.put("person_id", personId);
        // These keys are written out rather than derived from EVENT_ID_INDEX_RECOMMEND_ACTOR. They
        // read clickactor_time and clickactor_id while the event name is clickcommendactor.
        params.put("clickactor_time", getClickTime()); //点击时间
        params.put("clickactor_id", actorId); //展商ID
        App.getStat().onEvent(context, StatConstants.EVENT_ID_INDEX_RECOMMEND_ACTOR, params);
    }

    /**
     * 点击展商进入展商列表
     * @param context
     * @param pageId 来源于哪个页面
     * @param personId
     */
    public static void clickCommendActorMore(Context context, String pageId, String personId) {
        Map<String, String> params = new HashMap<>();
        params.put("onpagestart", pageId);
        params.put("person_id", personId);
        // This time key is also literal, clickactormore_time, under event clickcommendactormore.
        params.put("clickactormore_time", getClickTime()); //点击时间
        App.getStat().onEvent(context, StatConstants.EVENT_ID_INDEX_RECOMMEND_ACTOR_MORE, params);
    }

    /**
     * 点击首页官方展商图标
     * @param context
     * @param pageId 来源于哪个页面
     * @param personId
     */
    public static void clickIndexPublishIcon(Context context, String pageId, String personId) {
        Map<String, String> params = new HashMap<>();
        params.put("onpagestart", pageId);
        params.put("person_id", personId);
        // The time key is clickpublish_time, under event clickpublish.
        params.put(StatConstants.EVENT_ID_INDEX_PUBLISH + "_time", getClickTime()); //点击时间
        App.getStat().onEvent(context, StatConstants.EVENT_ID_INDEX_PUBLISH, params);
    }

    /**
     * 点击首页推荐展品
     * @param context
     * @param personId
     * @param productId
     */
    public static void clickRecommendExhibit(Context context, String personId, String productId) {
        Map<String, String> params = new HashMap<>();
        params.put("person_id", personId);
        // Keys clickproduct_id and clickproduct_time use the prefix of
        // EVENT_ID_EXHIBIT_LIST_DETAIL ("clickproduct"), not this event's name,
        // clickcommendproduct.
        params.put("clickproduct_id", productId); //展品ID
        params.put("clickproduct_time", getClickTime()); //点击时间
        App.getStat().onEvent(context, StatConstants.EVENT_ID_INDEX_COMMEND_EXHIBIT, params);
    }

    /**
     * 点击首页推荐展品-更多
     * @param context
     * @param personId
     */
    public static void clickRecommendExhibitMore(Context context, String personId) {
        Map<String, String> params = new HashMap<>();
        params.put("person_id", personId);
        // The literal key clickproductmore_time differs from the event name
        // clickcommendproductmore.
        params.put("clickproductmore_time", getClickTime()); //点击时间
        App.getStat().onEvent(context, StatConstants.EVENT_ID_INDEX_COMMEND_EXHIBIT_MORE, params);
    }

    /**
     * 点击首页-底部tab选项卡
     * @param context
     * @param personId
     * @param tabId
     */
    public static void clickBottomTab(Context context, String personId, String tabId) {
        Map<String, String> params = new HashMap<>();
        params.put("person_id", personId);
        params.put("tab_id", tabId);
        // For this event the click time goes under "close_time".
        params.put("close_time", getClickTime()); //点击时间
        App.getStat().onEvent(context, StatConstants.EVENT_ID_BOTTOM_TAB, params);
    }

    /**
     * 点击展商列表-邀约
     * @param context
     * @param personId
     * @param actorId
     */
    public static void clickExhibitorListInvite(Context context, String personId, String actorId) {
        Map<String, String> params = new HashMap<>();
        params.put("person_id", personId);
        params.put("actor_id", actorId);
        params.put(StatConstants.EVENT_ID_EXHIBITOR_LIST_INVITE + "_time", getClickTime()); //点击时间
        // sourcepage is fixed to "actorlist" for all three exhibitor-list events.
        params.put("sourcepage", StatConstants.PAGE_EXHIBITOR);
        App.getStat().onEvent(context, StatConstants.EVENT_ID_EXHIBITOR_LIST_INVITE, params);
    }

    /**
     * 点击展商列表-发消息
     * @param context
     * @param personId
     * @param actorId
     */
    public static void clickExhibitorListMessage(Context context, String personId, String actorId) {
        Map<String, String> params = new HashMap<>();
        params.put("person_id", personId);
        params.put("actor_id", actorId);
        // The event name "clickconsult" is shared with clickExhibitDetailIM; the sourcepage
        // "actorlist" tells the two apart.
        params.put(StatConstants.EVENT_ID_EXHIBITOR_LIST_MESSAGE + "_time", getClickTime()); //点击时间
        params.put("sourcepage", StatConstants.PAGE_EXHIBITOR);
        App.getStat().onEvent(context, StatConstants.EVENT_ID_EXHIBITOR_LIST_MESSAGE, params);
    }

    /**
     * 点击展商列表-进入展商详情
     * @param context
     * @param personId
     * @param actorId
     */
    public static void clickExhibitorListDetail(Context context, String personId, String actorId) {
        Map<String, String> params = new HashMap<>();
        params.put("person_id", personId);
        params.put("actor_id", actorId);
        // The time key is clickactor_time, with actor_id and sourcepage "actorlist".
        params.put(StatConstants.EVENT_ID_EXHIBITOR_LIST_DETAIL + "_time", getClickTime()); //点击时间
        params.put("sourcepage", StatConstants.PAGE_EXHIBITOR);
        App.getStat().onEvent(context, StatConstants.EVENT_ID_EXHIBITOR_LIST_DETAIL, params);
    }

    /**
     * 点击展品列表-进入展品详情
     * @param context
     * @param personId
     * @param productId
     */
    public static void clickExhibitListDetail(Context context, String personId, String productId) {
        Map<String, String> params = new HashMap<>();
        params.put("person_id", personId);
        params.put("product_id", productId);
        params.put(StatConstants.EVENT_ID_EXHIBIT_LIST_DETAIL + "_time", getClickTime()); //点击时间
        // sourcepage is "productlist" here, and the product ID goes under product_id.
        params.put("sourcepage", StatConstants.PAGE_EXHIBIT);
        App.getStat().onEvent(context, StatConstants.EVENT_ID_EXHIBIT_LIST_DETAIL, params);
    }

    /**
     * 点击展商详情返回按钮
     * @param context
     * @param personId
     */
    public static void clickActorDetailBack(Context context, String personId) {
        Map<String, String> params = new HashMap<>();
        params.put("person_id", personId);
        // Only person_id and clickactordetailback_time are sent.
        params.put(StatConstants.EVENT_ID_EXHIBITOR_DETAIL_BACK + "_time", getClickTime()); //点击时间
        App.getStat().onEvent(context, StatConstants.EVENT_ID_EXHIBITOR_DETAIL_BACK, params);
    }

    /**
     * 点击展品详情-邀约
     * @param context
     * @param personId
     * @param actorId 展商ID
     */
    public static void clickExhibitDetailInvite(Context context, String personId, String actorId) {
        Map<String, String> params = new HashMap<>();
        params.put("person_id", personId);
        params.put(StatConstants.EVENT_ID_EXHIBIT_DETAIL_INVITE + "_time", getClickTime()); //点击时间
        params.put("actor_id", actorId);
        // sourcepage "productdetails" is the only field that separates this event from
        // clickExhibitorListInvite, which sends the same event name.
        params.put("sourcepage", StatConstants.PAGE_EXHIBIT_DETAIL);
        App.getStat().onEvent(context, StatConstants.EVENT_ID_EXHIBIT_DETAIL_INVITE, params);
    }

    /**
     * 点击展品详情-咨询（即时通讯）
     * @param context
     * @param personId
     * @param actorId 展商ID
     */
    public static void clickExhibitDetailIM(Context context, String personId, String actorId) {
        Map<String, String> params = new HashMap<>();
        params.put("person_id", personId);
        params.put(StatConstants.EVENT_ID_EXHIBIT_DETAIL_IM + "_time", getClickTime()); //点击时间
        params.put("actor_id", actorId);
        // As with the invite, "productdetails" separates this from clickExhibitorListMessage under
        // the shared "clickconsult" name.
        params.put("sourcepage", StatConstants.PAGE_EXHIBIT_DETAIL);
        App.getStat().onEvent(context, StatConstants.EVENT_ID_EXHIBIT_DETAIL_IM, params);
    }

    /**
     * 点击展品详情-返回按钮
     * @param context
     * @param personId
     */
    public static void clickExhibitDetailBack(Context context, String personId) {
        Map<String, String> params = new HashMap<>();
        params.put("person_id", personId);
        // Keys are person_id and clickproductback_time.
        params.put(StatConstants.EVENT_ID_EXHIBIT_DETAIL_BACK + "_time", getClickTime()); //点击时间
        App.getStat().onEvent(context, StatConstants.EVENT_ID_EXHIBIT_DETAIL_BACK, params);
    }

    /**
     * 扫码结果页面
     * @param context
     * @param personId
     * @param scanResult 扫码结果
     * @param codeType 二维码类型
     */
    public static void scanResult(Context context, String personId, String scanResult, String codeType) {
        Map<String, String> params = new HashMap<>();
        params.put("person_id", personId);
        // No click time is added for scan results; the map holds person_id, scanresult and
        // codetype.
        params.put("scanresult", scanResult);
        params.put("codetype", codeType);
        App.getStat().onEvent(context, StatConstants.EVENT_ID_SCAN_RESULT, params);
    }

    /**
     * 名片登录
     */
    public static void loginWithCard(Context context) {
        // Uses the onEvent overload without a parameter map, so no person ID or time is attached.
        App.getStat().onEvent(context, StatConstants.EVENT_ID_LOGIN_BY_CARD);
    }

    /**
     * 非名片登录
     */
    public static void loginWithoutCard(Context context) {
        App.getStat().onEvent(context, StatConstants.EVENT_ID_LOGIN_BY_NO_CARD);
    }

    private static String getClickTime() {
        // Wall-clock epoch milliseconds as decimal text, so the value jumps if the device clock is
        // changed between clicks.
        return String.valueOf(System.currentTimeMillis());
    }
}
