/*
 * Carries one exhibitor shown on the home page, used for both the actors and topActors lists in
 * HomePageData, through plain getters and setters with no logic.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class HomeBrandExhibitor {

    /**
     * actorId : f7bb4cff302d48b79d469f1874460e3d
     * icon :
     * actorRanking : 11
     * bthCode : sar3m2k3w7
     */

    private String actorId;
    /**
     * May be empty, in which case no image address is held.
     */
    private String icon;
    private String actorName;
    /**
     * Held as text with no numeric parsing here, so a caller that compares rankings must convert
     * them itself.
     */
    private String actorRanking;
    private String bthCode;
    private String imUserName;

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public String getActorRanking() {
        return actorRanking;
    }

    public void setActorRanking(String actorRanking) {
        this.actorRanking = actorRanking;
    }

    public String getBthCode() {
        return bthCode;
    }

    public void setBthCode(String bthCode) {
        this.bthCode = bthCode;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }
}
