/*
 * Presenter contract with one no-argument start method.
 */
package com.brivomex.fashionshow.baselib.base;

public interface BasePresenter {

    void start();
}
