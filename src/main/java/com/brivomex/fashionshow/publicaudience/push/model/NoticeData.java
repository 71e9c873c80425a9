/*
 * Push notice payload: notice id, exhibition id, notice type and a to-do time, all read-only
 * strings.
 */
package com.brivomex.fashionshow.publicaudience.push.model;

public class NoticeData {

    private String id;
    private String exhibitionId;
    private String noticeType;
    private String todoTime;

    public String getId() {
        return id;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public String getTodoTime() {
        return todoTime;
    }
}
