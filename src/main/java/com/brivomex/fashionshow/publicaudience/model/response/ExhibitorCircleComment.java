/*
 * Carries one comment under a circle post, namely who wrote it, which subject it answers and its
 * text, as plain fields with getters and setters and no logic. ExhibitorCircleData keeps a list of
 * these in its data field.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class ExhibitorCircleComment {

    /**
     * Ids are held as strings, so long numeric ids keep their exact digits.
     */
    private String commentId; // 1288181800959791104,
    private String commentSubjectId; // "1288181800914558336",
    private String commentName; // "发表评论",
    /**
     * A free string; this class does not check it against any fixed set of types.
     */
    private String commentSubjectType; // "cus",
    /**
     * The receive fields describe the subject being answered; they stay null when not supplied,
     * since nothing here fills defaults.
     */
    private String receiveCommentSubjectId;
    private String receiveCommentSubjectType;
    private String commentContent; // "评论",
    /**
     * Paired with receiveCommentSubjectId, though no check ties the name to the id.
     */
    private String receiveCommentName;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentSubjectId() {
        return commentSubjectId;
    }

    public void setCommentSubjectId(String commentSubjectId) {
        this.commentSubjectId = commentSubjectId;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public String getCommentSubjectType() {
        return commentSubjectType;
    }

    public void setCommentSubjectType(String commentSubjectType) {
        this.commentSubjectType = commentSubjectType;
    }

    public String getReceiveCommentSubjectId() {
        return receiveCommentSubjectId;
    }

    public void setReceiveCommentSubjectId(String receiveCommentSubjectId) {
        this.receiveCommentSubjectId = receiveCommentSubjectId;
    }

    public String getReceiveCommentSubjectType() {
        return receiveCommentSubjectType;
    }

    public void setReceiveCommentSubjectType(String receiveCommentSubjectType) {
        this.receiveCommentSubjectType = receiveCommentSubjectType;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getReceiveCommentName() {
        return receiveCommentName;
    }

    public void setReceiveCommentName(String receiveCommentName) {
        this.receiveCommentName = receiveCommentName;
    }
}
