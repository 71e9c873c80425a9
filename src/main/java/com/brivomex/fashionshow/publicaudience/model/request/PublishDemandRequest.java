/*
 * Body for publishing a demand: callers fill each exposed field through its setter, and the object
 * is sent to the demand publish command. Fields that are never set stay null.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

import java.util.List;

public class PublishDemandRequest implements IHttpApi {
    @Expose
    private String exhibitionId;
    @Expose
    private String title;
    @Expose
    private String businessType;
    @Expose
    private String content;
    @Expose
    private String operateSubjectType;
    @Expose
    private String imgUrl;
    /**
     * Holds the actors attached to the demand, one PublishDemandActor each; setData stores the
     * given list reference as it is.
     */
    @Expose
    private List<PublishDemandActor> data;

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOperateSubjectType(String operateSubjectType) {
        this.operateSubjectType = operateSubjectType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setData(List<PublishDemandActor> data) {
        this.data = data;
    }

    @Override
    public String getCmd() {
        return API.DEMAND_PUBLISH;
    }
}
