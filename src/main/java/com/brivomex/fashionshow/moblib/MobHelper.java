/*
 * Process-wide singleton tying the chat client to locally stored profile data. It owns one
 * MobModel, and the UserProfileManager is built over that same model, so profile reads and writes
 * share the same preference keys. Logout clears the stored nick and avatar before asking EMClient
 * to log out. It also keeps a list of activities, with the most recently pushed one first.
 */
package com.brivomex.fashionshow.moblib;

import android.app.Activity;

import com.brivomex.fashionshow.moblib.model.MobModel;
import com.brivomex.fashionshow.moblib.model.UserProfileManager;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.ArrayList;
import java.util.List;

public class MobHelper {
    private static MobHelper instance;
    private final MobModel model = new MobModel();
    private final UserProfileManager userProfileManager = new UserProfileManager(model);
    private final List<Activity> activityList = new ArrayList<>();

    /**
     * Synchronized lazy creation, so concurrent first calls still produce a single instance.
     */
    public static synchronized MobHelper getInstance() {
        if (instance == null) {
            instance = new MobHelper();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // The local profile is cleared first, whether or not the remote logout later succeeds.
        userProfileManager.reset();
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    public MobModel getModel() {
        return model;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public EaseNotifier getNotifier() {
        return EaseUI.getInstance().getNotifier();
    }

    public void pushActivity(Activity activity) {
        // Duplicates are skipped, and a new activity goes in at index 0, so the list runs from
        // newest push to oldest.
        if (!activityList.contains(activity)) {
            activityList.add(0, activity);
        }
    }

    public void popActivity(Activity activity) {
        activityList.remove(activity);
    }
}
