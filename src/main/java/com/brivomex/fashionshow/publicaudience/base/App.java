/*
 * Sets up the application process (multidex and startup helpers) and exposes the instance through
 * a static accessor. Lifecycle callbacks track which activity is on screen so dialogs can be shown
 * from code that has no activity of its own. A count of started activities detects the move from
 * background to foreground. On that move, a logged-in user whose status needs checking triggers a
 * status query, unless the first started activity is SplashActivity. It also holds a shared IWXAPI
 * handle that is set and read from elsewhere.
 */
package com.brivomex.fashionshow.publicaudience.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.brivomex.fashionshow.baselib.BaseApp;
import com.brivomex.fashionshow.baselib.utils.AndroidBugFix;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.publicaudience.account.presenter.UserStatusPresenter;
import com.brivomex.fashionshow.publicaudience.data.API;
import com.brivomex.fashionshow.publicaudience.data.AppSetting;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.data.UserHelper;
import com.brivomex.fashionshow.publicaudience.splash.view.SplashActivity;
import com.brivomex.fashionshow.publicaudience.utils.ExitListenerImpl;
import com.brivomex.fashionshow.publicaudience.widget.dialog.AuditionStatusDialog;
import com.brivomex.fashionshow.publicaudience.widget.dialog.ExitDialog;
import com.brivomex.statistics.EFStatManager;
import com.brivomex.statistics.stat.IStatListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.ref.WeakReference;

public class App extends BaseApp {

    /**
     * Assigned in onCreate, so getApp returns null if called before the application is created.
     */
    private static App sApp;
    /**
     * Most recently started activity, cleared when that same activity stops; held weakly so this
     * singleton does not keep it alive.
     */
    private WeakReference<Activity> mCurrentActivity;
    /**
     * Most recently created activity, held strongly until that exact activity is destroyed.
     */
    private Activity mActivity;
    private IWXAPI mWXAPI;
    private UserStatusPresenter mUserStatusPresenter = new UserStatusPresenter(null);
    /**
     * Activities started but not yet stopped; a change from 0 to 1 marks entering the foreground
     * and 1 to 0 marks leaving it.
     */
    private int mActivityCount;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes in secondary dex files can be loaded by the
        // rest of startup.
        MultiDex.install(this);
        AndroidBugFix.fix(this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls below so anything they run can already reach getApp.
        sApp = this;

        initData(this);
        AppSetting.init(this);
        initLeakCanary();

        registerActivity();
    }

    @Override
    public String baseUrl() {
        return API.BASE_API;
    }

    public static IStatListener getStat() {
        return EFStatManager.getInstance().getStat();
    }

    public static App getApp() {
        return sApp;
    }

    public void showExitDialog() {
        Activity activity;
        // Prefers the last created activity and falls back to the last started one; if neither
        // exists the dialog is skipped and only logged.
        if (mActivity != null) {
            activity = mActivity;
        } else {
            if (mCurrentActivity != null && mCurrentActivity.get() != null) {
                activity = mCurrentActivity.get();
            } else {
                activity = null;
            }
        }

        if (activity == null) {
            Log.e("dev", "login time out,activity is null");
            return;
        }

        ExitDialog.getInstance().show(activity, new ExitListenerImpl());
    }


    public void showUserStatus(String msg) {
        Activity activity;
        // Same activity choice as showExitDialog.
        if (mActivity != null) {
            activity = mActivity;
        } else {
            if (mCurrentActivity != null && mCurrentActivity.get() != null) {
                activity = mCurrentActivity.get();
            } else {
                activity = null;
            }
        }

        if (activity == null) {
            Log.e("dev", "user auditing ,activity is null");
            return;
        }
        AuditionStatusDialog.getInstance().show(activity, msg);
    }


    public IWXAPI getWXAPI() {
        return mWXAPI;
    }

    public void setWXAPI(IWXAPI WXAPI) {
        mWXAPI = WXAPI;
    }

    private void registerActivity() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Example: A starts (count 0 to 1, status check may run), then A opens B, so B
                // starts (count 2) before A stops (count 1), and no second check runs.
                mCurrentActivity = new WeakReference<>(activity);
                mActivityCount++;
                if (mActivityCount == 1) {
                    LogUtils.d("\u4ece\u540e\u53f0\u5207\u6362\u5230\u524d\u53f0");
                    if (!(activity instanceof SplashActivity)) {
                        if (SharePreferHelper.getLoginState()
                                && UserHelper.isNeedQueryUserStatus()) {
                            mUserStatusPresenter.onLoadUserStatus();
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Only clears the reference if the stopping activity is the tracked one, so A
                // stopping after B started leaves B in place.
                if (mCurrentActivity != null && mCurrentActivity.get() == activity) {
                    mCurrentActivity = null;
                }
                mActivityCount--;
                if (mActivityCount == 0) {
                    LogUtils.d("\u4ece\u524d\u53f0\u5207\u6362\u5230\u540e\u53f0");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the one stored, so destroying an
                // older activity keeps a newer reference.
                if (mActivity != null && mActivity == activity) {
                    mActivity = null;
                }
                // Runs on the shared presenter whenever any activity is destroyed, even while
                // other activities remain.
                if (mUserStatusPresenter != null) {
                    mUserStatusPresenter.unSubscribe();
                }
            }
        });
    }

    private void initLeakCanary() {
    }
}
