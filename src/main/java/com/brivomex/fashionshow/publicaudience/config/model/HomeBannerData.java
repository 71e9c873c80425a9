/*
 * Groups banner lists for three screens (home, exhibitors, exhibit releases) behind plain getters
 * and setters. Each getter returns the stored list reference itself, so callers share it, and a
 * field never set reads as null.
 */
package com.brivomex.fashionshow.publicaudience.config.model;

import java.util.List;

public class HomeBannerData {

    /**
     * 首页
     */
    private List<HomeBannerModel> home;
    /**
     * 参展商
     */
    private List<HomeBannerModel> actorList;
    /**
     * 展品发布
     */
    private List<HomeBannerModel> productList;

    public List<HomeBannerModel> getHome() {
        return home;
    }

    public void setHome(List<HomeBannerModel> home) {
        this.home = home;
    }

    public List<HomeBannerModel> getActorList() {
        return actorList;
    }

    public void setActorList(List<HomeBannerModel> actorList) {
        this.actorList = actorList;
    }

    public List<HomeBannerModel> getProductList() {
        return productList;
    }

    public void setProductList(List<HomeBannerModel> productList) {
        this.productList = productList;
    }
}
