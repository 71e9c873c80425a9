/*
 * Callbacks that a paged list screen gets from BaseListPresenter for first-page data, an empty
 * first page, later pages and load failures.
 */
package com.brivomex.fashionshow.baselib.base;

import java.util.Collection;

/**
 * 1.需要考虑一个数据一）FirstDataSuccess（数据 1+ ） 2) Empty
 */
public interface BaseListView<T> extends BaseView {
     void  onLoadFirstDataSuccess(boolean isRefresh , boolean hasMore ,Collection data);
     /**
      * 第一页数据为空
      */
     void onLoadFirstDataEmpty(boolean isRefresh);
     void  onLoadDataFailed( boolean isCache ,final int page, boolean isFirstPage, final String msg);
     void  onLoadMoreDataSuccess(int currentPage,boolean hasMore ,Collection data);
}
