/*
 * Carries three counts for the user's own pages, collection, friend and trail, as plain int
 * getters and setters.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

/**
 * “我的浏览”等的统计
 */

public class MineCountResponse {

    /**
     * collection : 40
     * friend : 57
     * trail : 33
     */

    private int collection;
    /**
     * Primitive ints start at 0, so an absent count reads as 0 rather than null.
     */
    private int friend;
    private int trail;

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public int getTrail() {
        return trail;
    }

    public void setTrail(int trail) {
        this.trail = trail;
    }
}
