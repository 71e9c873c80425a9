/*
 * Describes one question inside ExhibitorListData.data, namely its id, its name and the tags
 * attached to it, as plain fields with getters and setters.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

public class ExhibitorListLabel {

    /**
     * qusId : 28fb88c6-9c2a-4300-b767-23c5ecedaf0f
     * qusName : 您的行业
     * qusActorTagRes : [{"leaf":false,"parentTagId":"","tagId":"e658e2f8-3f08-4c0d-9ab3-5fdfa0913dff","tagName":"婴儿用品/童装"},{"leaf":false,"parentTagId":"","tagId":"aa1596de-efe5-4094-99bd-8b01444eb704","tagName":"家庭常用类/保健品"},{"leaf":false,"parentTagId":"","tagId":"5b3fcaa7-474f-4355-af0f-6a6600f8e205","tagName":"其他产品"}]
     */

    private String qusId;
    private String qusName;
    /**
     * ExhibitorListData's label helpers treat a null or empty list alike and skip or reject this
     * entry; only each tag's tagName is read there.
     */
    private List<ActorLabelListBean> qusActorTagRes;

    public String getQusId() {
        return qusId;
    }

    public void setQusId(String qusId) {
        this.qusId = qusId;
    }

    public String getQusName() {
        return qusName;
    }

    public void setQusName(String qusName) {
        this.qusName = qusName;
    }

    public List<ActorLabelListBean> getQusActorTagRes() {
        return qusActorTagRes;
    }

    public void setQusActorTagRes(List<ActorLabelListBean> qusActorTagRes) {
        this.qusActorTagRes = qusActorTagRes;
    }
}
