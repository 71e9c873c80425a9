/*
 * Loads paged exhibit lists for the exhibit view. Each public fetch builds an ExhibitListRequest
 * for its filter and hands it to fetchData. fetchData posts the request and reports the outcome
 * through the base presenter's onLoadDataSuccess and onLoadDataFailed. Only getData with cache set
 * touches the local store: page 1 is first shown from the stored list, then fetched again from the
 * network and written back. The last posted call is kept so unSubscribe can cancel it.
 */
package com.brivomex.fashionshow.publicaudience.exhibit.presenter;

import android.support.annotation.NonNull;

import com.brivomex.fashionshow.publicaudience.data.LocalHelper;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.exhibit.ExhibitContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ExhibitListRequest;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitListResponse;

import retrofit2.Call;

public class ExhibitPresenter extends ExhibitContract.Presenter {

    /**
     * Holds only the most recent call; each new fetch replaces it, so unSubscribe cancels just
     * that one.
     */
    private Call mListCall;
    private ExhibitContract.IExhibitView mView;

    public ExhibitPresenter(ExhibitContract.IExhibitView view) {
        super(view);
        mView = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void getData(final int pageIndex,final boolean cache) {
        if (cache) {
            // Stored data is shown only for the first page, before any network reply arrives. It
            // passes true as the first argument, where network results in fetchData pass false.
            if (pageIndex == 1) {
                ExhibitListResponse response = LocalHelper.getExhibitList();
                if (response != null && response.getPageList() != null) {
                    onLoadDataSuccess(true, pageIndex, 1,response.getTotalCount(), response.getPageList());
                }
            }
        }
        // The network request is sent in every case, even right after a stored page was shown.
        ExhibitListRequest request = ExhibitListRequest.createRequestList(pageIndex);
        fetchData(pageIndex, request,cache);
    }

    @Override
    public void getDataByKeyword(final int pageIndex, String keyword) {
        ExhibitListRequest request = ExhibitListRequest.createRequestListBySearch(pageIndex,keyword);
        fetchData(pageIndex, request,false);
    }

    @Override
    public void getDataByTags(int pageIndex, String tags) {
        ExhibitListRequest request = ExhibitListRequest.createRequestListByTag(pageIndex,tags);
        fetchData(pageIndex, request,false);
    }

    @Override
    public void getDataByTagsAndName(int pageIndex, String tags, String productName) {
        ExhibitListRequest request = ExhibitListRequest.createRequestListByTagAndProductName(pageIndex,tags,productName);
        fetchData(pageIndex, request,false);
    }

    private void fetchData(final int index, @NonNull ExhibitListRequest request,final boolean cache) {
        BaseNewRequest<ExhibitListRequest> request1 = new BaseNewRequest<>(request);
        mListCall = request1.post(new EFDataCallback<ExhibitListResponse>(ExhibitListResponse.class) {

            @Override
            public void onDataSuccess(ExhibitListResponse data) {
                // Only getData can pass cache as true; the keyword, tag and tag-plus-name fetches
                // pass false, so filtered results never overwrite the stored list.
                if (cache) {
                    LocalHelper.putExhibitList(data);
                }
                onLoadDataSuccess(false, index,1, data.getTotalCount(), data.getPageList());
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, index, 1, msg);
            }

            @Override
            public void onDevFailed(String msg) {
                onLoadDataFailed(false, index, 1, msg);
            }
        });
    }

    @Override
    public void unSubscribe() {
        if (mListCall != null) {
            mListCall.cancel();
        }
    }
}
