/*
 * Comments on one business-circle post: the constructor's id argument becomes
 * commercialDistrictId, and receiveCommentSubjectId names who receives the comment. All four
 * fields are package-private and exposed, so they are sent exactly as given.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

/**
 * desc: 评论商圈请求
 */

public class ExhibitorCircleCommentRequest implements IHttpApi {
    @Expose
    String exhibitionId;
    @Expose
    String commercialDistrictId;
    @Expose
    String receiveCommentSubjectId;
    @Expose
    String commentContent;

    public ExhibitorCircleCommentRequest(String exhibitionId, String id, String receiveCommentSubjectId, String commentContent) {
        this.exhibitionId = exhibitionId;
        this.commercialDistrictId = id;
        this.receiveCommentSubjectId = receiveCommentSubjectId;
        this.commentContent = commentContent;
    }

    @Override
    public String getCmd() {
        return API.EXHIBITOR_CIRCLE_COMMENT;
    }
}
