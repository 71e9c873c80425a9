/*
 * Exhibitor counterpart of the product export: the same three fields go to the
 * EXPORT_DATA_EXHIBITOR command. Each factory sets exactly one of tagId or searchtName plus email,
 * so createExportBySearch("shoes", mail) sends searchtName and email and no tagId.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 导出展商数据
 */

public class ExportExhibitorDataRequest extends ExhIdRequest {

    @Expose
    private String tagId;
    @Expose
    private String searchtName;
    @Expose
    private String email;

    public static ExportExhibitorDataRequest createExportByTags(String tag, String email){
        ExportExhibitorDataRequest request = new ExportExhibitorDataRequest();
        request.tagId = tag;
        request.email = email;
        return request;
    }

    public static ExportExhibitorDataRequest createExportBySearch(String search, String email){
        ExportExhibitorDataRequest request = new ExportExhibitorDataRequest();
        request.searchtName = search;
        request.email = email;
        return request;
    }

    @Override
    public String getCmd() {
        return API.EXPORT_DATA_EXHIBITOR;
    }
}
