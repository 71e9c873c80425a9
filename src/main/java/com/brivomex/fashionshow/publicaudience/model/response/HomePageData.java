/*
 * Groups the home page payload into four lists, namely news, exhibitors, recommended products and
 * top brand exhibitors, exposed through plain getters and setters.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

public class HomePageData {

    /**
     * Any of these lists stays null when unset; nothing here replaces it with an empty list.
     */
    private List<NewsData> news; // 新闻列表
    private List<HomeBrandExhibitor> actors; // 厂商列表
    private List<HomeRecommendExhibit> productors; // 厂商推品
    /**
     * Same element type as actors, so code handling one list's items serves the other.
     */
    private List<HomeBrandExhibitor> topActors; // 顶部的品牌展商

    public List<NewsData> getNews() {
        return news;
    }

    public void setNews(List<NewsData> news) {
        this.news = news;
    }

    public List<HomeBrandExhibitor> getActors() {
        return actors;
    }

    public void setActors(List<HomeBrandExhibitor> actors) {
        this.actors = actors;
    }

    public List<HomeRecommendExhibit> getProductors() {
        return productors;
    }

    public void setProductors(List<HomeRecommendExhibit> productors) {
        this.productors = productors;
    }

    public List<HomeBrandExhibitor> getTopActors() {
        return topActors;
    }

    public void setTopActors(List<HomeBrandExhibitor> topActors) {
        this.topActors = topActors;
    }
}
