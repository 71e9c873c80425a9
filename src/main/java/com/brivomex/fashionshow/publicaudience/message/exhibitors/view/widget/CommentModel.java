/*
 * Holds one comment: two user ids and the text, set once in the constructor, plus two display
 * names set later. CommentTextView.setReply builds its line from the names and the text.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.view.widget;

public class CommentModel {
    private long reviewUid;
    private long replyUid;
    private String content;
    private String reviewUName;
    private String replyUName;

    public CommentModel(long reviewUid, long replyUid, String content) {
        this.reviewUid = reviewUid;
        this.replyUid = replyUid;
        this.content = content;
    }

    public long getReviewUid() {
        return reviewUid;
    }

    public long getReplyUid() {
        return replyUid;
    }

    public String getContent() {
        return content;
    }

    public String getReviewUName() {
        return reviewUName;
    }

    public void setReviewUName(String reviewUName) {
        this.reviewUName = reviewUName;
    }

    public String getReplyUName() {
        return replyUName;
    }

    public void setReplyUName(String replyUName) {
        this.replyUName = replyUName;
    }
}
