/*
 * Asks the server whether the pop-up should be shown for a fixed exhibition id and relays the
 * answer to the view given to the constructor. On success the view gets a plain true or false; on
 * failure it gets the server message. Each callback is skipped when the view is null.
 */
package com.brivomex.fashionshow.publicaudience.main.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.main.MainConstract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.GetShowPopStateRequest;

public class MainPresenter implements MainConstract.Presenter {

    private MainConstract.MainView mView;

    public MainPresenter(MainConstract.MainView view) {
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void getShowPopState() {
        GetShowPopStateRequest request = new GetShowPopStateRequest();
        request.exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
        new BaseNewRequest<>(request).post(new EFDataCallback<Boolean>(Boolean.class) {
            @Override
            public void onDataSuccess(Boolean data) {
                if (mView != null) {
                    // Boolean.TRUE.equals turns a null result into false, so the view never
                    // receives null.
                    mView.getShowPopStateSuccess(Boolean.TRUE.equals(data));
                }
            }

            @Override
            public void onFailed(String msg) {
                if (mView != null) {
                    mView.getShowPopStateFailed(msg);
                }
            }
        });
    }
}
