/*
 * Parsed QR payload. The checks test type for adding a friend and subjectType for visitor or
 * actor, and they return false when the value is null.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class QRCreator {

    private String type;
    private String subjectType;
    private String id;

    public String getId() {
        return id;
    }

    public boolean isAddFriendQR() {
        return "ADD_FRIEND".equals(type);
    }

    public boolean isAddVisitor() {
        return "VISITOR".equals(subjectType);
    }

    public boolean isAddActor() {
        return "ACTOR".equals(subjectType);
    }
}
