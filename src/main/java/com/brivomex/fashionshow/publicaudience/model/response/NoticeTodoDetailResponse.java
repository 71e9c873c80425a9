/*
 * To-do notice detail: an invite time and a subject name, followed by the list of to-do lines,
 * which can be null.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

public class NoticeTodoDetailResponse {

    private String inviteTime;
    private String subjectName;
    private List<NoticeTodoData> list;

    public String getInviteTime() {
        return inviteTime;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<NoticeTodoData> getList() {
        return list;
    }
}
