/*
 * Loads home page data for an IndexView, from the local cache when asked and then from the
 * network, and saves each network result back into the cache. subscribe posts the request and
 * keeps the call so that unSubscribe can cancel it. subscribeWidthCache first delivers any cached
 * data, flagged as from cache, and then calls subscribe.
 */
package com.brivomex.fashionshow.publicaudience.index.presenter;

import com.brivomex.fashionshow.publicaudience.data.LocalHelper;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.index.IndexConstract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.HomePageRequest;
import com.brivomex.fashionshow.publicaudience.model.response.HomePageData;

import retrofit2.Call;

public class IndexPresenter implements IndexConstract.Presenter {
    private IndexConstract.IndexView mView;
    /**
     * Holds only the latest request. Each subscribe overwrites it, so unSubscribe cancels only
     * that one.
     */
    private Call mHomeCall;

    public IndexPresenter(IndexConstract.IndexView view) {
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void subscribe(boolean isFirst) {
        HomePageRequest homePageRequest = new HomePageRequest();
        homePageRequest.first = isFirst;
        mHomeCall = new BaseNewRequest<HomePageRequest>(homePageRequest).post(new EFDataCallback<HomePageData>(HomePageData.class) {
            @Override
            public void onDataSuccess(HomePageData result) {
                if (null != mView) {
                    // The result is cached before the view is told, but only while a view is set.
                    // A later subscribeWidthCache can then show it.
                    LocalHelper.putHomePageData(result);
                    mView.onResponseSuccess(false, 0, result);
                }
            }

            @Override
            public void onFailed(String code) {
                if (null != mView) {
                    // Both kinds of failure reach the view the same way, with the code string
                    // passed as the message.
                    mView.onResponseFailed(false, code);
                }
            }

            @Override
            public void onDevFailed(String code) {
                if (null != mView) {
                    mView.onResponseFailed(false, code);
                }
            }
        });
    }

    @Override
    public void subscribeWidthCache(boolean isFirst) {
        HomePageData homePageData = LocalHelper.getHomePageData();
        if (null != mView && homePageData != null) {
            mView.onResponseSuccess(true, 0, homePageData);
        }
        subscribe(isFirst);
    }

    @Override
    public void unSubscribe() {
        if (null != mHomeCall) {
            mHomeCall.cancel();
        }
    }
}
