/*
 * Launch screen that loads the app config through SplashPresenter and then routes the user onward.
 * Most presenter callbacks end in onConfigComplete, with three exceptions. An ad URL opens the web
 * page and closes this screen. A config failure with no saved config shows a retry view. The
 * version dialog's OK starts the download, while its cancel continues. onConfigComplete picks the
 * next screen from login state, the visitor card and whether the guide was shown, passes the
 * exhibition id along and finishes.
 */
package com.brivomex.fashionshow.publicaudience.splash.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.brivomex.fashionshow.publicaudience.R;
import com.brivomex.fashionshow.publicaudience.account.view.LoginActivity;
import com.brivomex.fashionshow.publicaudience.base.EFBaseActivity;
import com.brivomex.fashionshow.publicaudience.common.EFWebViewActivity;
import com.brivomex.fashionshow.publicaudience.config.model.LanucherAdModel;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.data.UserHelper;
import com.brivomex.fashionshow.publicaudience.entity.UserInfo;
import com.brivomex.fashionshow.publicaudience.main.view.MainActivity;
import com.brivomex.fashionshow.publicaudience.splash.SplashContract;
import com.brivomex.fashionshow.publicaudience.splash.presenter.SplashPresenter;
import com.brivomex.fashionshow.publicaudience.utils.UpdateManager;

/**
 * 启动页: 加载配置, 有广告进广告页, 否则首次进引导页, 再到登录或首页
 */
public class SplashActivity extends EFBaseActivity implements SplashContract.SplashView {

    private SplashContract.Present mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        hiddenToolBar();
        // The presenter must be set before loadAppConfig, because the callbacks and onDestroy use
        // mPresenter.
        setPresenter(new SplashPresenter(this));
        mPresenter.loadAppConfig();
    }

    @Override
    public void setPresenter(SplashContract.Present presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onConfigComplete() {
        Intent intent;
        if (SharePreferHelper.getLoginState()) {
            UserInfo userInfo = UserHelper.getInstance().getUserInfo();
            // A logged-in user without a visitor card is sent to login instead of the main screen.
            boolean hasCard = userInfo != null && !TextUtils.isEmpty(userInfo.getPsjVisitorCard());
            intent = new Intent(this, hasCard ? MainActivity.class : LoginActivity.class);
        } else if (SharePreferHelper.getGuideHasShown()) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, GuideActivity.class);
        }
        // Every route carries the exhibition id under the key exhid.
        intent.putExtra("exhid", mPresenter.getExhID(this));
        startActivity(intent);
        finish();
    }

    @Override
    public void onAppConfigLoadNoModify() {
        onConfigComplete();
    }

    @Override
    public void onAppConfigLoadSuccess() {
        onConfigComplete();
    }

    @Override
    public void onAppConfigLoadSuccess(LanucherAdModel adData) {
        // A non-empty Android ad URL takes over: the web page opens and this screen closes without
        // routing, so onConfigComplete is not called on this path.
        if (adData != null && !TextUtils.isEmpty(adData.getAndroid())) {
            EFWebViewActivity.toWeb(this, adData.getAndroid(), null, true);
            finish();
            return;
        }
        onConfigComplete();
    }

    @Override
    public void onAppConfigLoadFailed() {
        // A config saved earlier lets startup continue without a fresh load; otherwise the retry
        // view hides itself and reloads the config.
        if (mPresenter.isAppConfigExist(this)) {
            onConfigComplete();
            return;
        }
        showNetErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenEmptyView();
                mPresenter.loadAppConfig();
            }
        });
    }

    @Override
    public void onShowVersionDialog(String updateVersion, String updateDescription, final String updateUrl) {
        new AlertDialog.Builder(this)
                .setTitle(updateVersion)
                .setMessage(updateDescription)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new UpdateManager(SplashActivity.this).downloadAPK(updateUrl);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfigComplete();
                    }
                })
                .show();
    }

    @Override
    public void onResourceZipLoadFailed(String message) {
        // A failed resource zip does not block startup.
        onConfigComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending requests when the screen is destroyed.
        mPresenter.cancelRequest();
    }
}
