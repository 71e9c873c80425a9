/*
 * Holds one labelled question, its name and id, with the list of tags offered for it.
 */
package com.brivomex.fashionshow.publicaudience.filter.entity;

import java.util.List;

public class LabelBean {

    private String qusId;
    private String qusName;
    private List<LabelListResultBean> qusActorTagRes;

    public String getQusName() {
        return qusName;
    }

    public List<LabelListResultBean> getQusActorTagRes() {
        return qusActorTagRes;
    }
}
