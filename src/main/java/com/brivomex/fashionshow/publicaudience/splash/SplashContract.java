package com.brivomex.fashionshow.publicaudience.splash;

import android.content.Context;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.config.model.LanucherAdModel;

public class SplashContract {
    public static final int AD_LOAD_SUCCESS = 1;
    public static final int AD_LOAD_FAILED = 2;
    public interface Present extends BasePresenter {
        /**
         * 取消请求
         */
        void cancelRequest();

        /***
         * 下载资源压缩包
         * @param context 上下文
         * @param resIdUrl icons压缩包地址
         */
        void downloadResourceZip(Context context, String resIdUrl);

        /**
         * 判断config缓存是否存在
         * @param context 上下文
         * @return
         */
        boolean isAppConfigExist(Context context);

        /**
         * 将appConfig 写入数据库
         * @param exhID
         */
        void insertAppConfigToDb(String exhID);

        /**
         * 判断图标文件是否存在
         * @param context 上下文
         * @return
         */
        boolean isResIdExist(Context context);

        /***
         * 获取用户是否登录
         * @param context 上下文
         * @return
         */
        boolean getIsLogin(Context context);

        /***
         * 获取展会ID
         * @param context
         * @return
         */
        String getExhID(Context context);

        /**
         * 加载配置文件数据--handle to DataBase
         */
        void loadAppConfig();


        /**
         * handle ResourceZip Refresh
         * @param context
         */
        void handleResZipComplete(Context context);

    }


    public interface SplashView extends BaseView<Present> {


        /**
         * 跳转到home or login
         */
        void onConfigComplete();

        /***
         * requestConfig 无更新
         */
        void onAppConfigLoadNoModify();

        /***
         * requestConfig 无更新 并有广告进入广告页
         */
        void onAppConfigLoadSuccess();

        void onAppConfigLoadSuccess(LanucherAdModel adData);

        void onAppConfigLoadFailed();

        void onShowVersionDialog(String updateVersion, String updateDescription, String updateUrl);

        void onResourceZipLoadFailed(String message);
    }
}
