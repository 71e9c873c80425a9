/*
 * Holds one audience entry and turns its nested list of questions and tag answers into
 * display-ready pieces. Plain getters and setters carry the scalar fields, while data holds
 * AudienceListLabel entries, each of which holds LabelListResultBean tags. The label helpers read
 * data at fixed positions 0, 1 and 2: getLabels pairs a question name with its tag names, and
 * getLabelName returns only the question name. Neither helper changes data, so they can be called
 * in any order once the list is set.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import android.util.Pair;

import com.brivomex.fashionshow.publicaudience.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class AudienceListData {

    private String id;
    private String psjComName;
    private String psjName;
    private String psjRank;
    private String tagId;
    /**
     * Ordered question entries, addressed by position in the numbered helpers below, so only the
     * first three entries can be shown through them.
     */
    private List<AudienceListLabel> data;
    private String imUserName;
    private String headPortrait;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPsjComName() {
        return psjComName;
    }

    public void setPsjComName(String psjComName) {
        this.psjComName = psjComName;
    }

    public String getPsjName() {
        return psjName;
    }

    public void setPsjName(String psjName) {
        this.psjName = psjName;
    }

    public String getPsjRank() {
        return psjRank;
    }

    public void setPsjRank(String psjRank) {
        this.psjRank = psjRank;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public List<AudienceListLabel> getData() {
        return data;
    }

    public void setData(List<AudienceListLabel> data) {
        this.data = data;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public Pair<String, List<String>> getFirstLabels() {
        return getLabels(0);
    }

    public Pair<String, List<String>> getSecondLabels() {
        return getLabels(1);
    }

    public Pair<String, List<String>> getThirdLabels() {
        return getLabels(2);
    }

    /**
     * Builds a pair of the entry's qusName and the tagName of each of its tags, in list order. It
     * returns null when data is null or empty, when index is not below data.size(), or when that
     * entry has no tags; for example, with two entries getThirdLabels (index 2) gets null, so
     * callers must check before reading the pair.
     */
    private Pair<String, List<String>> getLabels(int index) {
        if (!ListUtils.isEmpty(data) && data.size() > index) {
            AudienceListLabel audienceListLabel = data.get(index);
            if (!ListUtils.isEmpty(audienceListLabel.getQusActorTagRes())) {
                // A new list is built on each call, so callers may change it without touching the
                // bean's tags; tag names are copied as they are, null ones included.
                List<String> labels = new ArrayList<>();
                for (AudienceListLabel.LabelListResultBean bean : audienceListLabel.getQusActorTagRes()) {
                    labels.add(bean.getTagName());
                }
                return new Pair<>(audienceListLabel.getQusName(), labels);
            }
        }

        return null;
    }

    public String getLabelName1() {
        return getLabelName(0);
    }

    public String getLabelName2() {
        return getLabelName(1);
    }

    public String getLabelName3() {
        return getLabelName(2);
    }

    /**
     * Unlike getLabels, this returns an empty string instead of null when the position is missing,
     * and it does not require the entry to have tags; the returned qusName can still be null if
     * the entry lacks one.
     */
    private String getLabelName(int index) {
        if (!ListUtils.isEmpty(data) && data.size() > index) {
            return data.get(index).getQusName();
        }

        return "";
    }

    /**
     * One question entry inside data: a question id and name plus the tags chosen for it.
     */
    public static class AudienceListLabel {
        /**
         * qusId : 28fb88c6-9c2a-4300-b767-23c5ecedaf0f
         * qusName : 您的行业
         * qusActorTagRes : [{"leaf":false,"parentTagId":"","tagId":"e658e2f8-3f08-4c0d-9ab3-5fdfa0913dff","tagName":"婴儿用品/童装"},{"leaf":false,"parentTagId":"","tagId":"aa1596de-efe5-4094-99bd-8b01444eb704","tagName":"家庭常用类/保健品"},{"leaf":false,"parentTagId":"","tagId":"5b3fcaa7-474f-4355-af0f-6a6600f8e205","tagName":"其他产品"}]
         */

        private String qusId;
        private String qusName;
        /**
         * Null and empty are treated alike by getLabels, which then yields null for this entry.
         */
        private List<LabelListResultBean> qusActorTagRes;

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

        public List<LabelListResultBean> getQusActorTagRes() {
            return qusActorTagRes;
        }

        public void setQusActorTagRes(List<LabelListResultBean> qusActorTagRes) {
            this.qusActorTagRes = qusActorTagRes;
        }

        /**
         * A single tag; only tagName is read by the label helpers in this file, and the other
         * fields are carried as received.
         */
        public static class LabelListResultBean {
            /**
             * leaf : false
             * parentTagId :
             * tagId : e658e2f8-3f08-4c0d-9ab3-5fdfa0913dff
             * tagName : 婴儿用品/童装
             */

            private boolean leaf;
            private String parentTagId;
            private String tagId;
            private String tagName;

            public boolean isLeaf() {
                return leaf;
            }

            public void setLeaf(boolean leaf) {
                this.leaf = leaf;
            }

            public String getParentTagId() {
                return parentTagId;
            }

            public void setParentTagId(String parentTagId) {
                this.parentTagId = parentTagId;
            }

            public String getTagId() {
                return tagId;
            }

            public void setTagId(String tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }
    }
}
