/*
 * Presenter for the filter screen. It sends the label requests through BaseNewRequest and passes
 * the results or errors to the IFilterView given in the constructor. Both fetch methods use the
 * same callback shape, so the view receives either answer through onFilterDataSuccess or
 * onFilterDataFailed.
 */
package com.brivomex.fashionshow.publicaudience.filter.presenter;

import com.brivomex.fashionshow.publicaudience.data.callback.EFCallback;
import com.brivomex.fashionshow.publicaudience.filter.FilterContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ProductFilterRequest;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.brivomex.fashionshow.publicaudience.model.response.FilterLabelResponse;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class FilterPresenter implements FilterContract.Presenter {

    private FilterContract.IFilterView mView;

    public FilterPresenter(FilterContract.IFilterView view) {
        mView = view;
    }

    @Override
    public void start() {

    }

    /**
     * 按列表类型(showType)获取筛选标签
     */
    @Override
    public void fetchFilterData(String tags) {
        // Gson writes only the @Expose fields of the request, and showType is then added to that
        // tree. For tags "new", the body is the exposed fields plus "showType":"new".
        ProductFilterRequest request = new ProductFilterRequest();
        JsonObject json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .toJsonTree(request).getAsJsonObject();
        json.addProperty("showType", tags);
        new BaseNewRequest<>(request).post(json.toString(), createCallback());
    }

    @Override
    public void fetchFilterProduct() {
        // No body string is passed here, so the request is posted with only what BaseNewRequest
        // builds from the bare ProductFilterRequest.
        new BaseNewRequest<>(new ProductFilterRequest()).post(createCallback());
    }

    /**
     * Each call makes a new callback that parses the response as FilterLabelResponse and forwards
     * it to the view.
     */
    private EFCallback<BaseResponse<FilterLabelResponse>> createCallback() {
        return new EFCallback<BaseResponse<FilterLabelResponse>>(FilterLabelResponse.class) {
            @Override
            public void onSuccess(BaseResponse<FilterLabelResponse> response) {
                // The null check lets mView be null without a crash when a response arrives; the
                // success case is then simply dropped.
                if (mView != null) {
                    mView.onFilterDataSuccess(response);
                }
            }

            @Override
            public void onFailed(String message) {
                // The failure message is passed on unchanged; this class does no retrying or
                // mapping.
                if (mView != null) {
                    mView.onFilterDataFailed(message);
                }
            }
        };
    }
}
