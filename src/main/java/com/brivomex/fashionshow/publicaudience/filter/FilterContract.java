/*
 * Contract for the filter screen: the presenter fetches filter labels for a tags string or fetches
 * filter products, and the view receives either the wrapped label response or an error message.
 */
package com.brivomex.fashionshow.publicaudience.filter;

import com.brivomex.fashionshow.baselib.base.BasePresenter;
import com.brivomex.fashionshow.baselib.base.BaseView;
import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.brivomex.fashionshow.publicaudience.model.response.FilterLabelResponse;

public class FilterContract {

    public interface IFilterView extends BaseView<Presenter> {
        void onFilterDataSuccess(BaseResponse<FilterLabelResponse> response);
        void onFilterDataFailed(String msg);

    }

    public interface Presenter extends BasePresenter {
        void fetchFilterData(String tags);

        void fetchFilterProduct();
    }
}
