/*
 * Lists to-do notices of one type; createTodoListRequest copies its argument into the private
 * noticeType, the only field this class adds to ExhIdRequest, and getCmd returns
 * API.NOTICE_TODO_LIST.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class NotifyTodoListRequest extends ExhIdRequest {

    @Expose
    private String noticeType;

    /**
     * No check is made, so a null type passes straight through into the request.
     */
    public static NotifyTodoListRequest createTodoListRequest(String noticeTodoType) {
        NotifyTodoListRequest noticeTodoListRequest = new NotifyTodoListRequest();
        noticeTodoListRequest.noticeType = noticeTodoType;
        return noticeTodoListRequest;
    }

    @Override
    public String getCmd() {
        return API.NOTICE_TODO_LIST;
    }
}
