/*
 * User record returned after user info is added. subjectType is private and is read only through
 * the actor and visitor checks.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class AddUserInfoRecordResponse {

    private String id;
    private String name;
    private String subjectType;
    private String imUserName;
    private String logo;
    private String bthCode;
    private String atrIntro;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImUserName() {
        return imUserName;
    }

    public String getLogo() {
        return logo;
    }

    public String getBthCode() {
        return bthCode;
    }

    public String getAtrIntro() {
        return atrIntro;
    }

    /**
     * Compares with the constant first, so a null subjectType yields false instead of throwing.
     */
    public boolean isActor() {
        return "ACTOR".equals(subjectType);
    }

    public boolean isVisitor() {
        return "VISITOR".equals(subjectType);
    }
}
