/*
 * Detail of one notice: creation time, content, notice type, verify state and the id of the
 * related business item, all held as strings.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class NoticeDetailResponse {

    private String createTime;
    private String content;
    private String noticeType;
    private String verifyState;
    private String businessId;

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getVerifyState() {
        return verifyState;
    }

    public String getBusinessId() {
        return businessId;
    }
}
