/*
 * Implements the search presenter. It keeps history as one comma-separated string in shared
 * preferences under a caller-given key, and loads hot keywords by posting a paged request. For the
 * first page it shows locally cached keywords before the network answer arrives. The in-flight
 * call is held in a field so cancelRequest can stop it, and results or failures reach the view
 * only while mView is non-null.
 */
package com.brivomex.fashionshow.publicaudience.search.presenter;

import android.content.Context;

import com.brivomex.fashionshow.baselib.data.local.shareprefer.SharePreferenceUtil;
import com.brivomex.fashionshow.publicaudience.data.LocalHelper;
import com.brivomex.fashionshow.publicaudience.data.callback.EFCallback;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.SearchKeywordByExhibitorRequest;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.brivomex.fashionshow.publicaudience.model.response.SearchKeywordData;
import com.brivomex.fashionshow.publicaudience.search.SearchContract;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;

import java.util.List;

import retrofit2.Call;

public class SearchPresenter implements SearchContract.Present {

    private SearchContract.ISearchView mView;
    /**
     * Holds only the latest keyword call; each getHotKeywords call overwrites it, so cancelRequest
     * cancels just the most recent request.
     */
    private Call mKeywordCall;

    public SearchPresenter(SearchContract.ISearchView mView) {
        this.mView = mView;
    }


    @Override
    public void start() {

    }

    @Override
    public void cancelRequest() {
        if (mKeywordCall != null){
            mKeywordCall.cancel();
        }
    }

    @Override
    public void saveHistory(Context context, String code, String key) {
        String cacheString = (String) SharePreferenceUtil.getParam(context, key, "");
        // The newest code goes first, and a code already present is not moved. Example: stored
        // "b,a," plus code "c" becomes "c,b,a,", while code "b" leaves it unchanged.
        if (!cacheString.contains(code + ",")) {
            StringBuilder sb = new StringBuilder(cacheString);
            sb.insert(0, code + ",");
            SharePreferenceUtil.setParam(context, key, sb.toString());
        }
    }

    @Override
    public String getHistory(Context context, String key) {
        return (String) SharePreferenceUtil.getParam(context, key, "");
    }

    @Override
    public void getHotKeywords(final int page) {
        // For page 1 with a non-empty cache, the view first gets the cached list with isCache true
        // and later the network list with isCache false, so it can receive two success calls for
        // one request.
        List<SearchKeywordData> keywords = LocalHelper.getKeyword();
        if (!ListUtils.isEmpty(keywords) && mView != null && page == 1) {
            mView.getKeywordsSuccess(true, keywords);
        }

        SearchKeywordByExhibitorRequest request = new SearchKeywordByExhibitorRequest(page);

        mKeywordCall = new BaseNewRequest<>(request).post(new EFCallback<BaseResponse<List<SearchKeywordData>>>(SearchKeywordData.class,true) {
            @Override
            public void onFailed(String errorCode) {
                if (mView != null){
                    mView.getKeywordsFailed();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<SearchKeywordData>> response) {
                if (response.isSuccess()) {
                    if (mView != null) {
                        List<SearchKeywordData> searchKeywordData = response.getData();
                        // Only page 1 replaces the local cache, matching the page the cache is
                        // shown for above.
                        if (page == 1) {
                            // 只缓存第一页
                            LocalHelper.putKeyword(searchKeywordData);
                        }
                        mView.getKeywordsSuccess(false,searchKeywordData);
                    }
                } else {
                   if (mView != null){
                       mView.getKeywordsFailed();
                   }
                }
            }
        });
    }
}
