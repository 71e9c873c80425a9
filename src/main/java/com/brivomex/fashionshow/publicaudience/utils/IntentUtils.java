/*
 * Turns app data into screen launches. Exhibitor list rows and invite rows become an
 * ExhibitorDetailActivity entry filled with the current exhId, person id and token. Function
 * entries and banners are routed by their kind: to a screen named in a key table, to a tab of the
 * main screen, to the in-app web page with exhibitionId and Token added to the URL, or to an
 * outside handler. Every launch goes through one helper that adds the new-task flag when the
 * context is not an activity.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivomex.fashionshow.baselib.utils.UrlUtils;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.config.model.HomeBannerModel;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.exhibitor.view.activity.ExhibitorDetailActivity;
import com.brivomex.fashionshow.publicaudience.model.FuncEntity;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListData;
import com.brivomex.fashionshow.publicaudience.model.response.InviteListData;
import com.brivomex.fashionshow.publicaudience.utils.stat.StatHelper;
import com.brivomex.fashionshow.publicaudience.filter.view.FilterActivity;

import java.util.HashMap;
import java.util.Map;

public class IntentUtils {

    private static final String CLASS_PUBLISH_DEMAND = "publishDemand";
    private static final String CLASS_FUNC_ALL_SHOWN = "FunShowActivity";

    private static final String PACKAGE = "com.brivomex.fashionshow.publicaudience";
    private static final String MAIN_ACTIVITY = PACKAGE + ".main.view.MainActivity";
    private static final String WEB_ACTIVITY = PACKAGE + ".common.EFWebViewActivity";
    /**
     * Maps function keys to full activity class names, given as strings to setClassName and
     * resolved only at launch. A key that is neither listed here nor a main-screen tab launches
     * nothing.
     */
    private static final Map<String, String> INNER_CLASSES = new HashMap<>();

    static {
        INNER_CLASSES.put(FuncEntity.CLASS_NEWS_LIST, PACKAGE + ".news.view.ExhibitionNewsActivity");
        INNER_CLASSES.put(FuncEntity.CLASS_SCHEDULE, PACKAGE + ".mine.schedule.view.ScheduleActivity");
        INNER_CLASSES.put(FuncEntity.CLASS_BUSINESS_CIRCLE_MANAGE, PACKAGE + ".mine.managebusinesscircle.view.BusinessCircleActivity");
        INNER_CLASSES.put(FuncEntity.CLASS_INVITE_MANAGE, PACKAGE + ".mine.manageinvite.activity.InviteManageActivity");
        INNER_CLASSES.put(CLASS_PUBLISH_DEMAND, PACKAGE + ".filter.view.FilterActivity");
        INNER_CLASSES.put(CLASS_FUNC_ALL_SHOWN, PACKAGE + ".index.func.FuncAllShownActivity");
    }

    public static void intentToExhibitorDetail(Context context, ExhibitorListData data) {
        ExhibitorDetailActivity.Entry entry = createExhibitorEntry(data.getActorId(), data.getAtrName(),
                data.getAtrLogo(), data.getImUserName());
        // Only the exhibitor list model supplies an introduction; the invite overload leaves it
        // unset.
        entry.atrIntro = data.getAtrIntro();
        entry.atrBth = data.getBthCode();
        ExhibitorDetailActivity.start(context, entry);
    }

    public static void intentToExhibitorDetail(Context context, InviteListData data) {
        ExhibitorDetailActivity.Entry entry = createExhibitorEntry(data.getActorId(), data.getActor(),
                data.getLogo(), data.getImUserName());
        entry.atrBth = data.getBthCode();
        ExhibitorDetailActivity.start(context, entry);
    }

    private static ExhibitorDetailActivity.Entry createExhibitorEntry(String actorId, String actorName,
                                                                      String logo, String imUserName) {
        ExhibitorDetailActivity.Entry entry = new ExhibitorDetailActivity.Entry();
        // Session values are read on each call, so every entry carries the current exhId, person
        // id and token.
        entry.exhId = AppConfig.getExhId();
        entry.personId = StatHelper.getPersonId();
        entry.token = SharePreferHelper.getToken();
        entry.actorId = actorId;
        entry.actorName = actorName;
        entry.atrLogo = logo;
        entry.imUserName = imUserName;
        return entry;
    }

    public static void intentToParseBanner(Context context, HomeBannerModel bannerModel) {
        // A banner with no URL type always opens the in-app web page; a typed banner is routed
        // like any function entry.
        if (TextUtils.isEmpty(bannerModel.getUrlType())) {
            intentToInnerUrl(context, bannerModel);
        } else {
            intentToParseFunc(context, bannerModel);
        }
    }

    public static void intentToParseFunc(Context context, FuncEntity func) {
        if (func == null) {
            return;
        }
        // Checks run in a fixed order: inner class, then inner URL, then outer URL. The first kind
        // that matches decides, and a URL kind whose URL is empty launches nothing.
        if (func.isInnerClass()) {
            intentToInnerClass(context, func);
        } else if (func.isInnerUrl() && !TextUtils.isEmpty(func.getUrl())) {
            intentToInnerUrl(context, func);
        } else if (func.isOuterUrl() && !TextUtils.isEmpty(func.getUrl())) {
            // An outer URL goes to whichever app handles ACTION_VIEW for it.
            startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(func.getUrl())));
        }
    }

    private static void intentToInnerUrl(Context context, FuncEntity func) {
        Map<String, String> params = new HashMap<>();
        // The web page receives the exhId and the token through these two parameters, which
        // UrlUtils.createUrl merges into the entry's URL.
        params.put("exhibitionId", AppConfig.getExhId());
        params.put("Token", SharePreferHelper.getToken());
        Intent intent = new Intent().setClassName(context, WEB_ACTIVITY);
        intent.putExtra("url", UrlUtils.createUrl(func.getUrl(), params));
        intent.putExtra("title", func.getTitle());
        startActivity(context, intent);
    }

    private static void intentToInnerClass(Context context, FuncEntity func) {
        String inClass = func.getInClass();
        Intent intent = new Intent();
        // A main-screen tab key goes back to the existing main activity. CLEAR_TOP removes any
        // activities above it, and SINGLE_TOP delivers the intent, with the key as tagName, to
        // that same instance.
        if (func.checkInnerClass()) {
            intent.setClassName(context, MAIN_ACTIVITY);
            intent.putExtra("tagName", inClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (inClass != null && INNER_CLASSES.containsKey(inClass)) {
            intent.setClassName(context, INNER_CLASSES.get(inClass));
            // Two targets need extras. The business circle manager gets getExhId as exhibitorId
            // plus a "mine" page tag, and the filter screen opens on its demand page.
            if (TextUtils.equals(inClass, FuncEntity.CLASS_BUSINESS_CIRCLE_MANAGE)) {
                intent.putExtra("exhibitorId", AppConfig.getExhId());
                intent.putExtra("page_tag", "mine");
            } else if (TextUtils.equals(inClass, CLASS_PUBLISH_DEMAND)) {
                intent.putExtra("pageId", FilterActivity.PAGE_DEMAND);
            }
        } else {
            // A null or unknown class key starts nothing.
            return;
        }
        startActivity(context, intent);
    }

    private static void startActivity(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context
        // such as the application. An activity context keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
