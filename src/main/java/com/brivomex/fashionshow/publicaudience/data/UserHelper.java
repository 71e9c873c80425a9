/*
 * Holds the current user's audit status and first-login flags. A lazily created singleton re-reads
 * the single UserInfo row from GreenDao on most calls, so its answers follow the database, not a
 * long-lived copy. Per-user markers are kept in preferences keyed by the user's mobile number
 * through SharePreferHelper. release drops the cached user and first-login answer, so the next
 * check reads them again.
 */
package com.brivomex.fashionshow.publicaudience.data;

import android.text.TextUtils;

import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;

public class UserHelper {

    public static final String USER_STATUS_APPROVE = "APPROVE";
    public static final String USER_STATUS_DISAPPROVE = "DISAPPROVE";
    public static final String USER_STATUS_PENDING = "PENDING";

    private static UserHelper sUserHelper = null;
    private volatile UserInfo mUserInfo;
    private Boolean mIsUserLoggedIn;

    private UserHelper() {

    }

    /**
     * Double-checked locking creates one instance, only on the first call.
     */
    public static UserHelper getInstance() {
        if (sUserHelper == null) {
            synchronized (UserHelper.class) {
                if (sUserHelper == null) {
                    sUserHelper = new UserHelper();
                }
            }
        }
        return sUserHelper;
    }

    public static boolean isUserStatusApprove(String status) {
        return TextUtils.equals(USER_STATUS_APPROVE, status);
    }

    public static boolean isUserStatusDisApprove(String status) {
        return TextUtils.equals(USER_STATUS_DISAPPROVE, status);
    }

    public static boolean isUserStatusPending(String status) {
        return TextUtils.equals(USER_STATUS_PENDING, status);
    }

    /**
     * This is true only if auditing is on, a user row exists and its flag is not "APPROVE", for
     * example "PENDING" or a null flag; it queries the database twice.
     */
    public static boolean isNeedQueryUserStatus() {
        return AppConfig.isUserAuditingEnable()
                && getInstance().getUserInfo() != null
                && !isUserStatusApprove(getInstance().getUserInfo().getPsjFlag());
    }

    /**
     * Each call re-runs the query, so a deleted row makes this return null.
     */
    public UserInfo getUserInfo() {
        ensureUserInfo();
        return mUserInfo;
    }

    /**
     * 获取用户认证状态
     * pending表示待审核（或者查询无记录），
     * approve表示审核通过，disapprove表示审核未通过
     *
     * @return 用户认证状态
     */
    public String getUserAuditingStatus() {
        ensureUserInfo();
        if (mUserInfo == null) {
            return USER_STATUS_PENDING;
        } else {
            // The stored flag is returned as is, so a row with no flag gives null, not PENDING.
            return mUserInfo.getPsjFlag();
        }
    }

    /**
     * 记录待审核用户的状态标记
     */
    public void markUserPendingStatusRecord() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            // The key is the mobile plus "_status", so mobile "M" becomes "M_status"; it is
            // separate from the first-login key.
            SharePreferHelper.putBooleanData(userInfo.getPsjMobile() + "_status", true);
        }
    }

    /**
     * 待审核用户是否还未记录过状态标记
     */
    public boolean isUserPendingStatusRecord() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            // This is true when no marker is stored, and also when no user exists.
            return !SharePreferHelper.getBooleanData(userInfo.getPsjMobile() + "_status");
        }
        return true;
    }

    /**
     * 是否首次登录
     *
     * @return 是否首次登录
     */
    public boolean isUserFirstLoggedIn() {
        // The answer is computed once and cached until release, so markUserLoggedIn does not
        // change it mid-session.
        if (mIsUserLoggedIn == null) {
            UserInfo userInfo = getUserInfo();
            if (userInfo != null) {
                // The first-login marker key is the bare mobile number.
                mIsUserLoggedIn = SharePreferHelper.getBooleanData(userInfo.getPsjMobile());
            } else {
                mIsUserLoggedIn = false;
            }
        }
        // The method inverts the marker: a stored true means "not first login", and no user counts
        // as first login.
        return !mIsUserLoggedIn;
    }

    /**
     * 标记用户登录标记，一次为准
     */
    public void markUserLoggedIn() {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            SharePreferHelper.putBooleanData(userInfo.getPsjMobile(), true);
        }
    }

    /**
     * 更新用户认证状态
     *
     * @param flag 用户认证状态标记
     */
    public void updateUserAuditingStatus(String flag) {
        ensureUserInfo();
        if (mUserInfo != null) {
            mUserInfo.setPsjFlag(flag);
            // The change is written back to the database, so the next ensureUserInfo re-read keeps
            // the new flag.
            GreenDaoManager.getInstance().getSession().getUserInfoDao().update(mUserInfo);
        }
    }

    private void ensureUserInfo() {
        // This replaces the cached field on every call, with null when the table is empty.
        mUserInfo = GreenDaoManager.getInstance().getSession().getUserInfoDao()
                .queryBuilder().unique();
    }

    public void release() {
        if (mUserInfo != null) {
            mUserInfo = null;
        }
        if (mIsUserLoggedIn != null) {
            mIsUserLoggedIn = null;
        }
    }
}
