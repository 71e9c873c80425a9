/*
 * One scheduled invite entry. inviteState is the only field with a setter, so it can change after
 * parsing while the other fields stay as received.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class ScheduleListSubData {

    private String id;
    private String inviteSubjectId;
    private String actor;
    private String receptionist;
    private boolean inviteState;

    public String getId() {
        return id;
    }

    public String getInviteSubjectId() {
        return inviteSubjectId;
    }

    public String getActor() {
        return actor;
    }

    public String getReceptionist() {
        return receptionist;
    }

    public void setInviteState(boolean inviteState) {
        this.inviteState = inviteState;
    }

    public boolean getInviteState() {
        return inviteState;
    }
}
