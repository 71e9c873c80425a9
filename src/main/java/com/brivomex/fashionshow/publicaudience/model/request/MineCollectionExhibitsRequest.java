/*
 * Queries collected items by exhibition, collection subject type and show type one page at a time;
 * unlike the other paged requests here it has no pageSize field.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class MineCollectionExhibitsRequest implements IHttpApi {

    @Expose
    public String exhibitionId;

    @Expose
    public String collectionSubjectType;

    @Expose
    public String showType;

    @Expose
    public int page;

    @Override
    public String getCmd() {
        return API.MINE_COLLECTION_EXHIBITS;
    }
}
