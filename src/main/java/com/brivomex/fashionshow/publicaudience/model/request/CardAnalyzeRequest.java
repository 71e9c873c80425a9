/*
 * Asks the server to analyse a scanned business card found at url, scoped to exhibitionId; both
 * fields are set directly.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 扫描分析名片
 */

public class CardAnalyzeRequest implements IHttpApi {
    @Expose
    public String exhibitionId;
    @Expose
    public String url;

    @Override
    public String getCmd() {
        return API.CARD_ANALYZE;
    }
}
