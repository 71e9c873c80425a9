/*
 * Collects a product or an exhibitor contact for the public side: collectionSubjectType picks
 * which, using one of the two SUBJECT_TYPE constants, and collectionSubjectId names the item.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 公众端收藏商品/人脉
 */

public class CollectionRequest implements IHttpApi {
    /**
     * Static, so Gson never writes these; they only serve as values for setCollectionSubjectType.
     */
    public static final String SUBJECT_TYPE_PRODUCT = "PRODUCT";
    public static final String SUBJECT_TYPE_ACTOR = "ACTOR";

    /**
     * Starts as a fixed id and is sent unchanged unless setExhibitionId replaces it.
     */
    @Expose
    private String exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";
    @Expose
    private String collectionSubjectType;
    @Expose
    private String collectionSubjectId;

    @Override
    public String getCmd() {
        return API.EXHIBITOR_COLLECTION;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getCollectionSubjectType() {
        return collectionSubjectType;
    }

    public void setCollectionSubjectType(String collectionSubjectType) {
        this.collectionSubjectType = collectionSubjectType;
    }

    public String getCollectionSubjectId() {
        return collectionSubjectId;
    }

    public void setCollectionSubjectId(String collectionSubjectId) {
        this.collectionSubjectId = collectionSubjectId;
    }


}
