/*
 * Asks the server to export product data to an email address, filtered either by a tag or by a
 * search term. Each factory fills one filter and the email, leaving the other filter null so Gson
 * omits it; createExportByTags("t1", mail), for example, sends tagId and email but no searchtName.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc:  导出展品数据
 */

public class ExportExhibitDataRequest extends ExhIdRequest {

    @Expose
    private String tagId;
    @Expose
    private String searchtName;
    @Expose
    private String email;

    public static ExportExhibitDataRequest createExportByTags(String tag, String email){
        ExportExhibitDataRequest request = new ExportExhibitDataRequest();
        request.tagId = tag;
        request.email = email;
        return request;
    }

    public static ExportExhibitDataRequest createExportBySearch(String search, String email){
        ExportExhibitDataRequest request = new ExportExhibitDataRequest();
        request.searchtName = search;
        request.email = email;
        return request;
    }

    @Override
    public String getCmd() {
        return API.EXPORT_DATA_EXHIBIT;
    }
}
