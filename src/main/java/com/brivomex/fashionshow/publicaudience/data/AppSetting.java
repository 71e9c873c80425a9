/*
 * Opens the GreenDaoManager singleton with the Application at startup, before any database access.
 */
package com.brivomex.fashionshow.publicaudience.data;

import android.app.Application;

import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;

public class AppSetting {

    public static void init(Application application) {
        GreenDaoManager.getInstance().init(application);
    }
}
