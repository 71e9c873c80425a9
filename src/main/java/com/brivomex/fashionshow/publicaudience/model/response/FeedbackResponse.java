/*
 * One feedback entry: the submitted content and its time, and the reply content and its time, all
 * held as strings.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class FeedbackResponse {

    private String content;
    private String createTime;
    private String replyContent;
    private String replyTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }
}
