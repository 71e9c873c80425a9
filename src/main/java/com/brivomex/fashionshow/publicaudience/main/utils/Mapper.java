/*
 * Keeps the configured bottom tabs in a static map keyed by class name and turns tab names into
 * fragments. init must run before the lookups, because it clears and refills the map. Until then,
 * titles and ids come back empty and both include checks return false. Because the map is a
 * LinkedHashMap, getTabList iterates in configuration order.
 */
package com.brivomex.fashionshow.publicaudience.main.utils;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.brivomex.fashionshow.publicaudience.config.model.ConfigModel;
import com.brivomex.fashionshow.publicaudience.exhibit.view.fragment.ExhibitFragment;
import com.brivomex.fashionshow.publicaudience.exhibitor.view.fragment.ExhibitorFragment;
import com.brivomex.fashionshow.publicaudience.index.view.IndexFragment;
import com.brivomex.fashionshow.publicaudience.message.exhibitors.view.fragment.ExhibitorsFragment;
import com.brivomex.fashionshow.publicaudience.message.notification.view.fragment.MessageNotifyFragment;
import com.brivomex.fashionshow.publicaudience.mine.mine.view.MineFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 配置中底部导航的类名与页面的对应
 */
public class Mapper {

    private static final Map<String, ConfigModel.TabCof> sTabList = new LinkedHashMap<>();

    public static void init(ConfigModel configModel) {
        // Cleared first, so a null config or a missing tabBars list leaves no tabs from an earlier
        // call.
        sTabList.clear();
        if (configModel == null || configModel.tabBars == null) {
            return;
        }
        for (ConfigModel.TabCof tab : configModel.tabBars) {
            // Tabs without a class name are skipped. A repeated class name replaces the stored tab
            // but keeps the position of the first one.
            if (!TextUtils.isEmpty(tab.className)) {
                sTabList.put(tab.className, tab);
            }
        }
    }

    public static Map<String, ConfigModel.TabCof> getTabList() {
        return sTabList;
    }

    public static Fragment getFragmentByTag(String tagName) {
        // Any name that is not matched yields an IndexFragment, whether or not a tab is configured
        // for it. tagName must not be null, because a switch on a null String throws.
        switch (tagName) {
            case "Exhibitor":
                return new ExhibitorFragment();
            case "Exhibits":
                return new ExhibitFragment();
            case "Message":
                return new MessageNotifyFragment();
            case "ExhibitorCircle":
                return ExhibitorsFragment.getInstance(null);
            case "Mine":
                return new MineFragment();
            default:
                return new IndexFragment();
        }
    }

    /**
     * An unknown tag returns an empty string rather than null.
     */
    public static String getTabTitles(String tagName) {
        ConfigModel.TabCof tab = sTabList.get(tagName);
        return tab == null ? "" : tab.tabBarName;
    }

    public static String getTabId(String tagName) {
        ConfigModel.TabCof tab = sTabList.get(tagName);
        return tab == null ? "" : tab.id;
    }

    public static boolean isIncludeExhibit() {
        return sTabList.containsKey("Exhibits");
    }

    public static boolean isIncludeExhibitor() {
        return sTabList.containsKey("Exhibitor");
    }
}
