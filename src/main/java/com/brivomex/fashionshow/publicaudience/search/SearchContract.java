/*
 * Pairs a presenter interface and a view interface for keyword search. The view is typed to this
 * presenter through BaseView. The presenter handles search-history storage, paged hot-keyword
 * loading and request cancellation, and reports keyword results back through the view's success or
 * failure callbacks.
 */
package com.brivomex.fashionshow.publicaudience.search;

import android.content.Context;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.response.SearchKeywordData;

import java.util.List;

public class SearchContract {
    public interface Present extends BasePresenter {

        /**
         * 取消网络请求
         */
        void cancelRequest();

        /**
         * 保存历史记录
         * @param context
         * @param code
         */
        void saveHistory(Context context, String code, String key);

        /**
         * 获取历史记录
         * @param context
         * @return
         */
        String getHistory(Context context, String key);

        /**
         * 获取热门关键字
         * @param page
         */
        void getHotKeywords(int page);
    }

    /**
     * The isCache flag lets the view tell a locally stored first page apart from a fresh server
     * result.
     */
    public interface ISearchView extends BaseView<Present> {

        /**
         * 获取关键字成功
         * @param isCache
         * @param data
         */
        void getKeywordsSuccess(boolean isCache,List<SearchKeywordData> data);

        /**
         * 获取关键字失败
         */
        void getKeywordsFailed();
    }

}
