/*
 * Answers an invitation notice by approving or refusing it. The fields are private and have no
 * setters, so in this class they are filled only by the four static factories. Each factory sets
 * id and verifyState, and the three-argument forms also set receptionist and verifyContent. getCmd
 * returns API.NOTICE_INVITE_HANDLE.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;
import com.google.gson.annotations.Expose;

public class NoticeInviteHandleRequest extends ExhIdRequest {

    /**
     * The factories put only these two strings into verifyState.
     */
    public static final String APPROVE = "APPROVE";
    public static final String DISAPPROVE = "DISAPPROVE";

    @Expose
    private String id;

    @Expose
    private String verifyState;

    @Expose
    private String receptionist;

    @Expose
    private String verifyContent;

    @Override
    public String getCmd() {
        return API.NOTICE_INVITE_HANDLE;
    }

    /**
     * The one-argument refuse leaves receptionist and verifyContent null.
     */
    public static NoticeInviteHandleRequest createRefuseInvite(String inviteId) {
        NoticeInviteHandleRequest handleRequest = new NoticeInviteHandleRequest();
        handleRequest.id = inviteId;
        handleRequest.verifyState = DISAPPROVE;
        return handleRequest;
    }

    /**
     * The one-argument agree also leaves receptionist and verifyContent null.
     */
    public static NoticeInviteHandleRequest createAgreeInvite(String inviteId) {
        NoticeInviteHandleRequest handleRequest = new NoticeInviteHandleRequest();
        handleRequest.id = inviteId;
        handleRequest.verifyState = APPROVE;
        return handleRequest;
    }

    /**
     * Same as the one-argument refuse but also fills the receptionist and the reason; for example,
     * ("i1", "r2", "busy") gives id i1, verifyState DISAPPROVE, receptionist r2 and verifyContent
     * busy.
     */
    public static NoticeInviteHandleRequest createRefuseInvite(String inviteId, String receptionistId, String refuseReason) {
        NoticeInviteHandleRequest handleRequest = new NoticeInviteHandleRequest();
        handleRequest.id = inviteId;
        handleRequest.verifyState = DISAPPROVE;
        handleRequest.receptionist = receptionistId;
        handleRequest.verifyContent = refuseReason;
        return handleRequest;
    }

    /**
     * Mirrors the three-argument refuse, but verifyState becomes APPROVE and the reason goes into
     * verifyContent.
     */
    public static NoticeInviteHandleRequest createAgreeInvite(String inviteId, String receptionistId, String agreeReason) {
        NoticeInviteHandleRequest handleRequest = new NoticeInviteHandleRequest();
        handleRequest.id = inviteId;
        handleRequest.verifyState = APPROVE;
        handleRequest.receptionist = receptionistId;
        handleRequest.verifyContent = agreeReason;
        return handleRequest;
    }
}
