/*
 * Fetches to-do notice detail for a notice type and an invite time; create fills both private
 * fields, which have no setters, and getCmd returns API.NOTICE_TODO_DETAIL.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class NotifyTodoDetailRequest extends ExhIdRequest {

    @Expose
    private String noticeType;

    @Expose
    private String inviteTime;

    /**
     * fromInviteTime is stored in the field inviteTime, so Gson writes it under that key unless a
     * naming policy renames it.
     */
    public static NotifyTodoDetailRequest create(String noticeType, String fromInviteTime) {
        NotifyTodoDetailRequest noticeTodoListRequest = new NotifyTodoDetailRequest();
        noticeTodoListRequest.noticeType = noticeType;
        noticeTodoListRequest.inviteTime = fromInviteTime;
        return noticeTodoListRequest;
    }

    @Override
    public String getCmd() {
        return API.NOTICE_TODO_DETAIL;
    }
}
