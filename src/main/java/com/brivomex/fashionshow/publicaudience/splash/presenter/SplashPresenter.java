/*
 * Drives the splash screen's startup: it posts a config request, parses the JSON reply into a
 * ConfigModel and reports the outcome to the view through the SplashContract callbacks. On a
 * usable reply it caches the model through LocalHelper, rewrites the home-button and tab-bar
 * tables through GreenDaoManager, installs the model into AppConfig and stores or clears the
 * launch ad. A newer Android version in the reply sends the view to the version dialog instead.
 * Local checks let the view skip the network: isAppConfigExist pushes a cached config into the
 * database and AppConfig, and isResIdExist makes sure the icon directory has files, unzipping the
 * stored archive when it has none.
 */
package com.brivomex.fashionshow.publicaudience.splash.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.baselib.utils.AppUtil;
import com.brivomex.fashionshow.baselib.utils.ArrayUtils;
import com.brivomex.fashionshow.baselib.utils.LogUtils;
import com.brivomex.fashionshow.publicaudience.base.App;
import com.brivomex.fashionshow.publicaudience.config.AppConfig;
import com.brivomex.fashionshow.publicaudience.config.model.ConfigModel;
import com.brivomex.fashionshow.publicaudience.config.model.LanucherAdModel;
import com.brivomex.fashionshow.publicaudience.data.HttpManager;
import com.brivomex.fashionshow.publicaudience.data.LocalHelper;
import com.brivomex.fashionshow.publicaudience.data.SharePreferHelper;
import com.brivomex.fashionshow.publicaudience.db.manager.GreenDaoManager;
import com.brivomex.fashionshow.publicaudience.entity.MainIndexFunc;
import com.brivomex.fashionshow.publicaudience.entity.MainTabBar;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ExhIdRequest;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.brivomex.fashionshow.publicaudience.service.AudienceEditionService;
import com.brivomex.fashionshow.publicaudience.splash.SplashContract;
import com.brivomex.fashionshow.publicaudience.utils.ConfigUtils;
import com.brivomex.fashionshow.publicaudience.utils.FileHelper;
import com.brivomex.fashionshow.publicaudience.utils.ModelTool;

import java.io.File;
import java.io.IOException;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashPresenter implements SplashContract.Present {

    /**
     * Receives every result; the callbacks still check it for null before each use.
     */
    private final SplashContract.SplashView mLogoView;
    /**
     * Kept so cancelRequest can abort the config post while it is in flight.
     */
    private Call mConfigCall;
    /**
     * Cancelled by cancelRequest when it is non-null.
     */
    private Call<ResponseBody> mResourceZipCall;
    private GreenDaoManager mDBManager;

    // ---------------------------------------------- Constructors ---------------------------------------------

    public SplashPresenter(SplashContract.SplashView logoView) {
        mLogoView = logoView;
        // Shared database manager; every table rewrite in insertAppConfigToDb goes through its
        // session.
        mDBManager = GreenDaoManager.getInstance();
    }

    // ---------------------------------------------- Callback Methods -----------------------------------------

    @Override
    public void start() {

    }

    //--------------------------------------------- BaseHttp Request Method ---------------------------------------


    @Override
    public void loadAppConfig() {
        ExhIdRequest request = new ExhIdRequest();
        // Logs the timestamp that a previous successful reply stored from its if-modified-since
        // header.
        LogUtils.d("上次请求config时间:" + SharePreferHelper.getAppConfigUpdateTime());
        AudienceEditionService editionService = HttpManager.createService(AudienceEditionService.class);
        BaseNewRequest<ExhIdRequest> baseNewRequest = new BaseNewRequest<>(request, editionService);
        // The returned call is stored so cancelRequest can cancel it.
        mConfigCall = baseNewRequest.post(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mLogoView != null) {
                    // A null response is reported the same way as a failed one.
                    if (response == null) {
                        mLogoView.onAppConfigLoadFailed();
                        return;
                    }
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            // Reads the whole body into memory; an empty string is treated as a
                            // failed load.
                            String content = response.body().string();
                            if (TextUtils.isEmpty(content)) {
                                mLogoView.onAppConfigLoadFailed();
                                return;
                            }

                            BaseResponse<ConfigModel> configModelBaseResponse = ModelTool
                                    .fromJsonObject(content, ConfigModel.class);

                            if (configModelBaseResponse == null) {
                                mLogoView.onAppConfigLoadFailed();
                                return;
                            }
                            // Only replies that are neither successful nor token-expired stop
                            // here, so a token-expired reply (isSuccess false, isTokenExpired
                            // true) goes on to be stored like a success.
                            if(!configModelBaseResponse.isSuccess() && !configModelBaseResponse.isTokenExpired()) {
                                mLogoView.onAppConfigLoadFailed();
                                return;
                            }

                            ConfigModel configModel = configModelBaseResponse.getData();
                            // 版本信息
                            if (configModel.upgrade != null) {
                                String updateVersion = configModel.upgrade.androidVersion;
                                String updateUrl = configModel.upgrade.androidUrl;
                                String updateDescription = "";
                                // 比现在版本大则更新
                                if (isAPPUpdate(updateVersion) && !TextUtils.isEmpty(updateUrl)) {
                                    mLogoView.onShowVersionDialog(updateVersion, updateDescription, updateUrl);
                                    return;
                                }
                            }

                            // A reply without data is a failure, and nothing is written locally.
                            if (configModelBaseResponse.getData() == null) {
                                mLogoView.onAppConfigLoadFailed();
                                return;
                            }

                            // header 本地保存时间戳给下次请求
                            final Headers headers = response.headers();
                            if (headers != null && headers.size() > 0) {
                                // Saves the header value so the next loadAppConfig call can log
                                // it.
                                SharePreferHelper.putAppConfigUpdateTime(headers.get("if-modified-since"));
                            }
                            if (configModelBaseResponse.isSuccess() || configModelBaseResponse.isTokenExpired()) {
                                // Order matters: the model is cached locally first, then written
                                // to the tables and AppConfig, then the ad cache is updated, and
                                // only then is the view told.
                                ConfigModel data = configModelBaseResponse.getData();
                                LocalHelper.putAppConfig(data);
                                // Uses the same constant string that getExhID returns, and
                                // overwrites the tables and AppConfig even when a config is
                                // already installed.
                                insertAppConfig("7b7cb5b44b6f40fe8b318bca34738d8d", data);
                                initAdBitmap(data);
                                if (configModelBaseResponse.isTokenExpired()) {
                                    // token过期 退出登录
                                    SharePreferHelper.loginOut();
                                    // The user is logged out, but the view still gets a success
                                    // with the launch ad so startup continues.
                                    mLogoView.onAppConfigLoadSuccess(data.launchs);
                                } else if (configModelBaseResponse.isSuccess()) {
                                    mLogoView.onAppConfigLoadSuccess(data.launchs);
                                }
                            } else {
                                mLogoView.onAppConfigLoadFailed();
                            }
                        } else {
                            mLogoView.onAppConfigLoadFailed();
                        }
                    } catch (IOException e) {
                        // ResponseBody.string() can throw IOException
                        e.printStackTrace();
                        mLogoView.onAppConfigLoadFailed();
                        return;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        mLogoView.onAppConfigLoadFailed();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mLogoView.onAppConfigLoadFailed();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.d("=====response error " + t.getMessage());
                // Network errors and calls cancelled through cancelRequest both end here and are
                // reported as a failed load.
                if (mLogoView != null) {
                    mLogoView.onAppConfigLoadFailed();
                }
            }
        });
    }

    /**
     * With a launch ad present, the ad image and data are cached only when the Android URL is
     * non-empty, but the SharedPreferences entry is written even when it is empty; with no ad, the
     * ad cache is removed.
     */
    private void initAdBitmap(ConfigModel data) {
        if (data.launchs != null) {
            LanucherAdModel ad = data.launchs;
            String adUrl = ad.getAndroid();
            if (!TextUtils.isEmpty(adUrl)) {
                LocalHelper.putSplashAdBitmap(adUrl);
                LocalHelper.putSplashAdData(ad);
            }
            // 图片路径保存在SP里
            SharePreferHelper.putAdSplash(adUrl);
        } else {
            LocalHelper.removeAdCache();
        }
    }

    //--------------------------------------------- Internal Model Methods ---------------------------------------

    @Override
    public boolean getIsLogin(Context context) {
        // Reads the isLogin preference with a default of false; the cast expects a Boolean to be
        // stored there.
        return (boolean) SharePreferenceUtil.getParam(context, "isLogin", false);
    }

    @Override
    public String getExhID(Context context) {
        // Ignores the context and returns a fixed string.
        return "7b7cb5b44b6f40fe8b318bca34738d8d";
    }

    @Override
    public void handleResZipComplete(Context context) {
    }

    @Override
    public void cancelRequest() {
        // Each call is cancelled only if it was started, so this is harmless before any request.
        if (mConfigCall != null) {
            mConfigCall.cancel();
        }
        if (mResourceZipCall != null) {
            mResourceZipCall.cancel();
        }
    }

    @Override
    public boolean isAppConfigExist(Context context) {
        ConfigModel appConfig = LocalHelper.getAppConfig();
        if (appConfig == null) return false;
        // A cached config also fills the tables and AppConfig, but only when AppConfig has no
        // global config yet.
        insertAppConfigToDb(AppConfig.getExhId());
        return true;
    }

    /**
     * 判断服务端版本是否比当前版本新
     *
     * @param serverVersion
     */
    private boolean isAPPUpdate(String serverVersion) {
        // A null or empty server version never counts as an update.
        if (TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        String localVer = AppUtil.getVersionName(App.getApp());
        // The comparison is left to ArrayUtils.isLastFVersion, with the local version name first
        // and the server version second.
        return ArrayUtils.isLastFVersion(localVer, serverVersion);
    }

    @Override
    public boolean isResIdExist(Context context) {
        // A missing icon directory, or one whose listFiles returns null or no entries, triggers
        // extraction of the archive.
        File file = new File(ConfigUtils.getIconDir());
        if (!file.exists()) {
            return unZipFile();
        }
        if (file.listFiles() == null || file.listFiles().length == 0) {
            return unZipFile();
        }
        return true;
    }

    private boolean unZipFile() {
        // Returns true only when the archive exists and extraction throws no IOException; a
        // missing archive returns false without trying.
        File config = new File(ConfigUtils.getAppResourceZipPath());
        if (config.exists()) {
            try {
                ConfigUtils configUtils = new ConfigUtils();
                // Extracts icons.zip from the app config path into that same directory.
                configUtils.unZipFile(new File(FileHelper.getAppConfigPath() + "icons.zip"), FileHelper.getAppConfigPath());
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    @Override
    public void insertAppConfigToDb(String exhID) {
        // Runs only while AppConfig is empty, so repeated calls after the first successful one
        // write nothing.
        if (AppConfig.getGlobalConfig() == null) {
            ConfigModel appConfig = LocalHelper.getAppConfig();
            insertAppConfigToDb(exhID, appConfig);
            AppConfig.config(appConfig);
        }
    }


    /**
     * Unlike insertAppConfigToDb(String), this always rewrites the tables and replaces the
     * AppConfig model.
     */
    public void insertAppConfig(String exhID, ConfigModel model) {
        insertAppConfigToDb(exhID, model);
        AppConfig.config(model);
    }

    private void insertAppConfigToDb(String exhID, ConfigModel model) {
        // A null model leaves the existing tables untouched.
        if (model == null) return;//加载数据库
        // 主页面功能按钮
        mDBManager.getSession().getMainIndexFuncDao().deleteAll();
        for (MainIndexFunc main : model.homePage.inButtons) {
            main.setExhID(exhID);
            mDBManager.getSession().getMainIndexFuncDao().insert(main);
        }
        // 底部导航
        mDBManager.getSession().getMainTabBarDao().deleteAll();
        for (ConfigModel.TabCof cof : model.tabBars) {
            // Tab entries are copied field by field into new MainTabBar entities, while home
            // buttons are inserted as the model's own objects after their exhID is set.
            MainTabBar tabBar = new MainTabBar();
            tabBar.setExhID(exhID);
            tabBar.setClassName(cof.className);
            tabBar.setTabBarName(cof.tabBarName);
            tabBar.setTabImageName(cof.tabImageName);
            tabBar.setTabImagePressName(cof.tabImagePressName);
            mDBManager.getSession().getMainTabBarDao().insert(tabBar);
        }
    }

    @Override
    public void downloadResourceZip(final Context context, final String resIdUrl) {
    }
}
