/*
 * Fetches the user's saved exhibitors and saved exhibits one page at a time for a fixed exhibition
 * id, and feeds each reply into the list callbacks inherited from BaseListPresenter. Both fetch
 * methods follow the same path: fill a request, wrap it in BaseNewRequest and post it. Success
 * then goes to onLoadDataSuccess, and both failure kinds go to onLoadDataFailed, each with isCache
 * false. The view given at construction is handed to the base class.
 */
package com.brivomex.fashionshow.publicaudience.mine.collection.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.mine.collection.CollectionContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.MineCollectionExhibitorRequest;
import com.brivomex.fashionshow.publicaudience.model.request.MineCollectionExhibitsRequest;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitListResponse;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListResponse;

public class CollectionPresenter extends CollectionContract.Presenter {

    public CollectionPresenter(CollectionContract.CollectionView baseView) {
        super(baseView);
    }

    public CollectionPresenter(CollectionContract.CollectionExhibitsView baseView) {
        super(baseView);
    }

    @Override
    public void getCollectionExhibitorList(final int pageSize) {
        MineCollectionExhibitorRequest request = new MineCollectionExhibitorRequest();
        request.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        request.collectionSubjectType = "ACTOR";
        request.page = pageSize;
        request.showType = "ACTOR_LIST";
        BaseNewRequest baseNewRequest = new BaseNewRequest(request);
        // The page value that was requested is passed back in every callback, so each result or
        // failure stays tied to that page.
        baseNewRequest.post(new EFDataCallback<ExhibitorListResponse>(ExhibitorListResponse.class) {

            @Override
            public void onFailed(String error) {
                onLoadDataFailed(false,pageSize,1,error);
            }

            @Override
            public void onDataSuccess(ExhibitorListResponse exhibitorListResponse) {
                onLoadDataSuccess(false, pageSize, 1, exhibitorListResponse.getTotalCount(),exhibitorListResponse.getPageList());
            }

            @Override
            public void onDevFailed(String error) {
                // Runs the default handling first, then reports the failure exactly as onFailed
                // does, so either failure kind reaches the view through one path.
                super.onDevFailed(error);
                onLoadDataFailed(false,pageSize,1,error);
            }
        });
    }

    @Override
    public void getCollectionExhibitsList(final int pageStart) {
        MineCollectionExhibitsRequest exhibitsRequest = new MineCollectionExhibitsRequest();
        exhibitsRequest.collectionSubjectType = "PRODUCT";
        exhibitsRequest.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        exhibitsRequest.page = pageStart ;
        exhibitsRequest.showType = "PRODUCT_LIST";
        BaseNewRequest baseNewRequest = new BaseNewRequest(exhibitsRequest);
        baseNewRequest.post(new EFDataCallback<ExhibitListResponse>(ExhibitListResponse.class) {

            @Override
            public void onFailed(String error) {
                onLoadDataFailed(false,pageStart,1,error);
            }

            @Override
            public void onDataSuccess(ExhibitListResponse exhibitListResponse) {
                onLoadDataSuccess(false, pageStart, 1, exhibitListResponse.getTotalCount(),exhibitListResponse.getPageList());
            }

            @Override
            public void onDevFailed(String error) {
                // Default handling first, then the same failure report as onFailed.
                super.onDevFailed(error);
                onLoadDataFailed(false,pageStart,1,error);
            }
        });
    }

    @Override
    public void start() {

    }
}
