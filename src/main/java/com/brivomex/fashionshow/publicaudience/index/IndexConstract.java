/*
 * Defines the home page contract between a view and its presenter. The presenter fetches home page
 * data. The view receives either a success callback with a code and the data, or a failure
 * callback with a message, and each callback is flagged by whether the result came from the cache.
 */
package com.brivomex.fashionshow.publicaudience.index;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.response.HomePageData;

public class IndexConstract {
    public interface IndexView extends BaseView<Presenter> {
        /**
         * 请求首页数据成功
         * @param isFromCache
         * @param code
         * @param pageData
         */
        void onResponseSuccess(boolean isFromCache, int code, HomePageData pageData);

        /**
         * 请求首页数据失败
         * @param isFromCache
         * @param msg
         */
        void onResponseFailed(boolean isFromCache, String msg);
    }

    /**
     * In IndexPresenter, both subscribe methods start a network request, and unSubscribe cancels
     * the most recent one.
     */
    public interface Presenter extends BasePresenter {
        /**
         * 请求首页数据，不使用缓存
         * @param isFirst
         */
        void subscribe(boolean isFirst);
        /**
         * 获取首页数据，使用缓存
         * @param isFirst
         */
        void subscribeWidthCache(boolean isFirst);

        /**
         * 取消这次请求
         */
        void unSubscribe();

    }
}
