/*
 * Turns a page load result into the matching BaseListView callback, choosing between first-page
 * and later-page callbacks and working out whether more pages remain. The two success overloads
 * share the same branching and differ only in how the last page is detected; every method does
 * nothing when the view is null.
 */
package com.brivomex.fashionshow.baselib.base;

import com.brivomex.fashionshow.baselib.utils.ListUtils;

import java.util.Collection;

public  abstract class BaseListPresenter implements BasePresenter {
    private BaseListView mBaseListView;
    /**
     * A page with fewer items than this is treated as the last one.
     */
    public static final int SINGLE_PAGE_ACOUNT = 10;
    public BaseListPresenter(BaseListView baseListView) {
        mBaseListView = baseListView;
    }
    protected void  onLoadDataSuccess(boolean isRefresh, int page, int firstPager, int totalPages, Collection collection) {
        if (mBaseListView == null) {
            return;
        }
        if (ListUtils.isEmpty(collection)) {
            if (page <= firstPager) { //数据第一页就为空
                mBaseListView.onLoadFirstDataEmpty(isRefresh);
            } else { //非第一页就为空
                mBaseListView.onLoadMoreDataSuccess(page, false, collection);
            }
        } else {
            if (page == firstPager) { //第一页获取到数据
                // hasMore is true only when page is below totalPages and the page holds at least
                // ten items; page 2 of 5 with 10 items gives true, with 7 items false.
                mBaseListView.onLoadFirstDataSuccess(isRefresh, page >= totalPages || collection.size() < SINGLE_PAGE_ACOUNT ? false : true, collection);
            } else { //第二页以后都不为空
                mBaseListView.onLoadMoreDataSuccess(page, page >= totalPages || collection.size() < SINGLE_PAGE_ACOUNT ? false : true, collection);
            }
        }
    }
    protected void onLoadDataSuccess(boolean isRefresh, int page, int firstPager, boolean hasNext, Collection collection) {
        if (mBaseListView == null) {
            return;
        }
        if (ListUtils.isEmpty(collection)) {
            if (page <= firstPager) { //数据第一页就为空
                mBaseListView.onLoadFirstDataEmpty(isRefresh);
            } else { //非第一页就为空
                mBaseListView.onLoadMoreDataSuccess(page, false, collection);
            }
        } else {
            if (page == firstPager) { //第一页获取到数据
                mBaseListView.onLoadFirstDataSuccess(isRefresh, !hasNext || collection.size() < SINGLE_PAGE_ACOUNT ? false : true, collection);
            } else { //第二页以后都不为空
                mBaseListView.onLoadMoreDataSuccess(page, !hasNext || collection.size() < SINGLE_PAGE_ACOUNT ? false : true, collection);
            }
        }

    }
    /**
     * isFirstPage is true only when the failed page equals firstPager.
     */
    protected void  onLoadDataFailed(boolean isCache, int page, int firstPager, String msg) {
        if (mBaseListView != null) {
            mBaseListView.onLoadDataFailed(isCache, page, page == firstPager ? true : false, msg);
        }
    }
}
