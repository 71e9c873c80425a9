/*
 * Invite totals split into approved, disapproved and pending counts; each count is 0 when the
 * reply omits it.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class InviteCountResponse {

    private int approve;
    private int disapprove;
    private int pending;

    public int getApprove() {
        return approve;
    }

    public int getDisapprove() {
        return disapprove;
    }

    public int getPending() {
        return pending;
    }
}
