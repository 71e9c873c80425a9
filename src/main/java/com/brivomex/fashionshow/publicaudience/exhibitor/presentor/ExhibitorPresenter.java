/*
 * Loads pages of exhibitors for the list view, either unfiltered or filtered by name, tag, or
 * both. getData can first deliver a locally cached list and then always requests fresh data. The
 * filter methods send their requests through fetchData with caching off. fetchData keeps the
 * pending call in mListCall so that unSubscribe can cancel it. Results go to the inherited
 * onLoadDataSuccess and onLoadDataFailed, whose first flag marks whether they came from the cache.
 */
package com.brivomex.fashionshow.publicaudience.exhibitor.presentor;

import com.brivomex.fashionshow.publicaudience.data.LocalHelper;
import com.brivomex.fashionshow.publicaudience.data.callback.EFDataCallback;
import com.brivomex.fashionshow.publicaudience.exhibitor.ExhibitorContract;
import com.brivomex.fashionshow.publicaudience.model.request.BaseNewRequest;
import com.brivomex.fashionshow.publicaudience.model.request.ExhibitorListRequest;
import com.brivomex.fashionshow.publicaudience.model.response.ExhibitorListResponse;
import com.brivomex.fashionshow.publicaudience.utils.ListUtils;

import retrofit2.Call;

public class ExhibitorPresenter extends ExhibitorContract.Presenter {

    /**
     * Holds only the latest call: each fetch overwrites it, so unSubscribe cancels just the most
     * recent request.
     */
    private Call mListCall;
    private ExhibitorContract.IExhibitorView mView;

    public ExhibitorPresenter(ExhibitorContract.IExhibitorView view) {
        super(view);
        this.mView = view;
    }

    @Override
    public void getData(final int mCurrentPage, final boolean loadCache) {
        // The cache result, hit or miss, is reported before the network request starts, and the
        // network result follows later. For example, page 1 with no stored list gives
        // onLoadDataFailed(true, 1, 1, "cache is empty") and then a fetch.
        if (loadCache) {
            ExhibitorListResponse response = LocalHelper.getExhibitorList();
            if (response == null || ListUtils.isEmpty(response.getPageList())) {
                onLoadDataFailed(true, mCurrentPage, mCurrentPage, "cache is empty");
            } else {
                // The response's total count is passed unchanged in the total slot.
                int totalPage = response.getTotalCount();
                onLoadDataSuccess(true, mCurrentPage, mCurrentPage, totalPage, response.getPageList());
            }
        }
        ExhibitorListRequest request = ExhibitorListRequest.createRequestList(mCurrentPage);
        fetchData(request, mCurrentPage, loadCache);
    }

    private void fetchData(ExhibitorListRequest request, final int mCurrentPage, final boolean loadCache) {
        //提交请求
        if (request == null) {
            // Returns without calling either result method, so the view gets no callback for a
            // null request.
            return;
        }
        mListCall = new BaseNewRequest<>(request).post(new EFDataCallback<ExhibitorListResponse>(ExhibitorListResponse.class) {
            @Override
            public void onDataSuccess(ExhibitorListResponse data) {
                // Only the unfiltered load writes the cache, so filtered results never replace the
                // stored list.
                if (loadCache) {
                    LocalHelper.putExhibitorList(data);
                }
                int totalPage = data.getTotalCount();
                // Network results pass 1 as the third argument, while cache results pass the
                // current page.
                onLoadDataSuccess(false, mCurrentPage, 1, totalPage, data.getPageList());
            }

            @Override
            public void onFailed(String msg) {
                onLoadDataFailed(false, mCurrentPage, 1, msg);
            }

            @Override
            public void onDevFailed(String msg) {
                // Runs the base handling first, then takes the same failure path as onFailed.
                super.onDevFailed(msg);
                onLoadDataFailed(false, mCurrentPage, 1, msg);
            }
        });
    }

    @Override
    public void getDataByAtrName(int currentPage, String atrName) {
        fetchData(ExhibitorListRequest.createRequestListByAtrName(currentPage, atrName), currentPage, false);
    }

    @Override
    public void getDataByTags(int currentPage, String tagType) {
        fetchData(ExhibitorListRequest.createRequestListByTags(currentPage, tagType), currentPage, false);
    }

    @Override
    public void getDataByTagsAndAtrName(int currentPage, String tagType, String atrName) {
        fetchData(ExhibitorListRequest.createRequestListByTagsAndAtrName(currentPage, tagType, atrName), currentPage, false);
    }

    @Override
    public void unSubscribe() {
        // Null until the first fetch has started.
        if (mListCall != null) {
            mListCall.cancel();
        }
    }

    @Override
    public void start() {

    }

}
