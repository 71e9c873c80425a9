/*
 * Contract for views that receive a presenter of type T through setPresenter.
 */
package com.brivomex.fashionshow.baselib.base;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
