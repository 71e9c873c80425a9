/*
 * Holds one invitation record, covering the inviting company, its receptionist, the invite time
 * and verification details, through plain getters and setters.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class InviteListData {

    /**
     * 企业id
     */
    private String actorId;
    /**
     * logo
     */
    private String logo;
    /**
     * 企业名称
     */
    private String actor;
    /**
     * 接待人员
     */
    private String receptionist;
    private String bthCode;
    /**
     * id
     */
    private String id;
    /**
     * 时间
     */
    private long inviteTime;
    /**
     * 验证信息
     */
    private String verifyContent;
    /**
     * 审核状态
     */
    private String verifyState;

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getBthCode() {
        return bthCode;
    }

    public void setBthCode(String bthCode) {
        this.bthCode = bthCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returned as a raw long; no unit or time zone is applied here, so formatting is left to
     * callers.
     */
    public long getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getReceptionist() {
        return receptionist;
    }

    public void setReceptionist(String receptionist) {
        this.receptionist = receptionist;
    }

    public String getVerifyContent() {
        return verifyContent;
    }

    public void setVerifyContent(String verifyContent) {
        this.verifyContent = verifyContent;
    }

    /**
     * A free string; this class does not check it against fixed values.
     */
    public String getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }

    /**
     * Has no setter here, so only code that writes fields directly, such as a reflective JSON
     * reader, can fill it.
     */
    private String actorImUserName;
    /**
     * The getter name differs from the field it reads: the value comes from actorImUserName, not
     * from a field named imUserName.
     */
    public String getImUserName(){
        return actorImUserName ;
    }

}
