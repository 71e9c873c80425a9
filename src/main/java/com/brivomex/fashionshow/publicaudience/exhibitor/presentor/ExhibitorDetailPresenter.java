/*
 * Sends a follow request for a subject and reports the outcome to the exhibitor detail view. The
 * view is taken at construction, and onFollowed wraps a CollectionRequest in a BaseNewRequest and
 * posts it. Each callback checks the view for null before reporting success or failure.
 */
package com.brivomex.fashionshow.publicaudience.exhibitor.presentor;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.exhibitor.ExhibitorDetailContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.CollectionRequest;

public class ExhibitorDetailPresenter implements ExhibitorDetailContract.Presenter {
    /**
     * Never reassigned or cleared in this class, so every callback guards against a null view
     * passed at construction.
     */
    private ExhibitorDetailContract.IExhibitorDetailView mView;

    public ExhibitorDetailPresenter(ExhibitorDetailContract.IExhibitorDetailView view) {
        this.mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void onFollowed(String subjectType, String subjectId) {
        CollectionRequest request = new CollectionRequest();
        request.setCollectionSubjectType(subjectType);
        request.setCollectionSubjectId(subjectId);

        BaseNewRequest<CollectionRequest> baseNewRequest = new BaseNewRequest<>(request);
        // The payload is read as a plain Object and ignored, so the arrival of data alone counts
        // as success.
        baseNewRequest.post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                if (mView != null) {
                    mView.onFollowedSuccess();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (mView != null) {
                    mView.onFollowedFailed(msg);
                }
            }

            @Override
            public void onDevFailed(String msg) {
                if (mView != null) {
                    mView.onFollowedFailed(msg);
                }
            }
        });
    }
}
