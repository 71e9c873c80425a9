/*
 * One tag node with an id and a display name; childTagItem nests nodes of the same type, so tags
 * form a tree of any depth.
 */
package com.brivomex.fashionshow.publicaudience.filter.entity;

import java.util.List;

public class LabelListResultBean {

    private String tagId;
    private String tagName;
    private List<LabelListResultBean> childTagItem;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public List<LabelListResultBean> getChildTagItem() {
        return childTagItem;
    }
}
