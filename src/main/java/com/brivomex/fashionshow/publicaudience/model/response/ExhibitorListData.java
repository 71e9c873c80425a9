/*
 * Holds one exhibitor entry and turns its question-and-tag list into labels for display. data
 * holds ExhibitorListLabel entries, each holding ActorLabelListBean tags whose tagName is the only
 * part read here. getFirstLabels, getSecondLabels and getThirdLabels read fixed positions through
 * getLabels, while getAllLabels walks every entry and adds a trailing colon to each name. None of
 * these helpers changes data.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import android.text.TextUtils;
import android.util.Pair;

import com.brivomex.fashionshow.publicaudience.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 厂商列表里的数据
 */

public class ExhibitorListData {

    /**
     * actorId : 412
     * bthCode : dettl79i7j
     * tagId : 4fa48489-a03f-4038-bd15-7143c7ff0618,023ea6a7-58f3-4d09-ae7d-75e03c100ae0
     * data : [{"qusId":"28fb88c6-9c2a-4300-b767-23c5ecedaf0f","qusName":"您的行业","qusActorTagRes":[{"leaf":false,"parentTagId":"","tagId":"e658e2f8-3f08-4c0d-9ab3-5fdfa0913dff","tagName":"婴儿用品/童装"},{"leaf":false,"parentTagId":"","tagId":"aa1596de-efe5-4094-99bd-8b01444eb704","tagName":"家庭常用类/保健品"},{"leaf":false,"parentTagId":"","tagId":"5b3fcaa7-474f-4355-af0f-6a6600f8e205","tagName":"其他产品"}]},{"qusId":"1c7deb41-5af7-4e2e-8391-3c6ba28ffa93","qusName":"你对婴童行业的哪个板块感兴趣","qusActorTagRes":[{"leaf":false,"parentTagId":"","tagId":"2854efd7-2a8f-4919-9a1b-dbdea082b0de","tagName":"婴童床品"},{"leaf":false,"parentTagId":"","tagId":"8fe44235-3fc5-4263-813d-a0652b491d43","tagName":"婴童服饰"},{"leaf":false,"parentTagId":"","tagId":"14c9d8ba-14cf-4952-a5b9-988c4b1dacae","tagName":"婴童用品"},{"leaf":false,"parentTagId":"","tagId":"e6be58fe-3748-49b4-8a3e-51ce68d5bba9","tagName":"婴童玩具/洗护用品"},{"leaf":false,"parentTagId":"","tagId":"e565de35-1121-482e-9896-3f09fbf5866d","tagName":"营养品/补钙产品"}]}]
     */
    private String imUserName;
    private String actorId;
    private String atrName;
    private String atrLogo;
    private String bthCode;
    /**
     * Kept as one string; this class does not split or parse it.
     */
    private String tagId;
    private String atrIntro;
    private List<ExhibitorListLabel> data;

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getAtrName() {
        return atrName;
    }

    public void setAtrName(String atrName) {
        this.atrName = atrName;
    }

    public String getAtrLogo() {
        return atrLogo;
    }

    public void setAtrLogo(String atrLogo) {
        this.atrLogo = atrLogo;
    }

    public String getBthCode() {
        return bthCode;
    }

    public void setBthCode(String bthCode) {
        this.bthCode = bthCode;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getAtrIntro() {
        return atrIntro;
    }

    public void setAtrIntro(String atrIntro) {
        this.atrIntro = atrIntro;
    }

    public List<ExhibitorListLabel> getData() {
        return data;
    }

    public void setData(List<ExhibitorListLabel> data) {
        this.data = data;
    }

    public Pair<String, List<String>> getFirstLabels() {
        return getLabels(0);
    }

    public Pair<String, List<String>> getSecondLabels() {
        return getLabels(1);
    }

    /**
     * Returns null when data is null or empty, but an empty list when data has entries and none
     * qualify. An entry is kept only if it has at least one tag and a non-empty qusName, and its
     * name gets a colon appended. Example: entries ("Q1", [t1, t2]) and ("", [t3]) give [("Q1:",
     * [t1, t2])], the second being skipped for its empty name.
     */
    public List<Pair<String, List<String>>> getAllLabels() {
        if (ListUtils.isEmpty(data)) return null;

        List<Pair<String, List<String>>> result = new ArrayList<>();
        for (ExhibitorListLabel label : data) {
            if (!ListUtils.isEmpty(label.getQusActorTagRes()) && !TextUtils.isEmpty(label.getQusName())) {
                List<String> labels = new ArrayList<>();
                for (ActorLabelListBean bean : label.getQusActorTagRes()) {
                    labels.add(bean.getTagName());
                }
                result.add(new Pair<>(label.getQusName() + ":", labels));
            }
        }
        return result;
    }

    public Pair<String, List<String>> getThirdLabels() {
        return getLabels(2);
    }

    /**
     * Unlike getAllLabels, this keeps the raw qusName with no colon and does not reject an empty
     * or null name; it returns null when data is empty, the position is out of range or the entry
     * has no tags, so with two entries getThirdLabels yields null.
     */
    private Pair<String, List<String>> getLabels(int index) {
        if (!ListUtils.isEmpty(data) && data.size() > index) {
            ExhibitorListLabel exhibitorListLabel = data.get(index);
            if (!ListUtils.isEmpty(exhibitorListLabel.getQusActorTagRes())) {
                // A new list on each call, so callers can modify it freely.
                List<String> labels = new ArrayList<>();
                for (ActorLabelListBean bean : exhibitorListLabel.getQusActorTagRes()) {
                    labels.add(bean.getTagName());
                }

                return new Pair<>(exhibitorListLabel.getQusName(), labels);
            }
        }

        return null;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getImUserName() {
        return imUserName;
    }
}
