/*
 * Sends one piece of feedback text for an exhibition; callers assign both public fields directly
 * before posting.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 发送公众端反馈
 */

public class FeedBackRequest implements IHttpApi {
    @Expose
    public String exhibitionId;
    @Expose
    public String content;

    @Override
    public String getCmd() {
        return API.MINE_SETTING_FEED_BACK;
    }
}
