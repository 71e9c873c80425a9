/*
 * Actor label with an id and a name; only the name is read.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

public class ActorLabelListBean {

    private String tagId;
    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
