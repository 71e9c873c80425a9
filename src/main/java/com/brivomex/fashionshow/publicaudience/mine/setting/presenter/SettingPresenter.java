/*
 * Sends user feedback for the settings screen and reports the outcome back to the view. addSuggest
 * builds a feedback request with a fixed exhibition id and posts it. Success and both kinds of
 * failure are each forwarded to the view, and only when a view reference is present.
 */
package com.brivomex.fashionshow.publicaudience.mine.setting.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.mine.setting.SettingContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.FeedBackRequest;

public class SettingPresenter implements SettingContract.Presenter {

    private SettingContract.SettingView mView;

    public SettingPresenter(SettingContract.SettingView settingView) {
        this.mView = settingView;
    }

    @Override
    public void addSuggest(String inputStr) {
        FeedBackRequest request=new FeedBackRequest();
        // This is the same hard-coded exhibition id that SettingActivity passes to the web tag
        // page.
        request.exhibitionId= "7b7cb5b44b6f40fe8b318bca34738d8d";
        request.content=inputStr;
        // The request is asynchronous, so the view callbacks below fire after addSuggest has
        // already returned.
        new BaseNewRequest<>(request)
                .post(new EFDataCallback<Object>(Object.class) {

                    @Override
                    public void onDataSuccess(Object data) {
                        // Skips the callback when the presenter was built with a null view.
                        if (mView!=null){
                            mView.addSuggestSuccess();
                        }

                    }

                    @Override
                    public void onFailed(String errMsg) {
                        if (mView!=null){
                            mView.addSuggestFailed(errMsg);
                        }
                    }

                    @Override
                    public void onDevFailed(String errMsg) {
                        if (mView!=null){
                            mView.addSuggestFailed(errMsg);
                        }
                    }
                });
    }

    @Override
    public void start() {

    }
}
