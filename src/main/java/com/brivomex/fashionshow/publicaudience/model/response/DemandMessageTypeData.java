/*
 * Demand message type stored as an id and display name pair, read-only.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class DemandMessageTypeData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
