/*
 * One row of the notice list, with a read flag. Unlike in the detail type, createTime here is a
 * numeric long, while inviteTime stays a string.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class NoticeListData {

    private String id;
    private String title;
    private String content;
    private String noticeType;
    private long createTime;
    private String verifyState;
    private String inviteTime;
    private boolean read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getVerifyState() {
        return verifyState;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    /**
     * False when the reply omits the field.
     */
    public boolean isRead() {
        return read;
    }
}
