/*
 * Starts an invitation. It carries the exhibition, the invitee subject and the invite time as
 * private fields, each with a getter and setter, and getCmd returns API.INVITE_START.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class InviteStartRequest implements IHttpApi {

    /**
     * Begins with a fixed exhibition id, so a caller that never calls setExhibitionId sends that
     * value.
     */
    @Expose
    private String exhibitionId = "7b7cb5b44b6f40fe8b318bca34738d8d";

    @Expose
    private String inviteeSubjectId;

    /**
     * Held as a preformatted string; this class does no parsing or checking of it.
     */
    @Expose
    private String inviteTimeStr;

    @Override
    public String getCmd() {
        return API.INVITE_START;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getInviteeSubjectId() {
        return inviteeSubjectId;
    }

    public void setInviteeSubjectId(String inviteeSubjectId) {
        this.inviteeSubjectId = inviteeSubjectId;
    }

    public String getInviteTimeStr() {
        return inviteTimeStr;
    }

    public void setInviteTimeStr(String inviteTimeStr) {
        this.inviteTimeStr = inviteTimeStr;
    }
}
