/*
 * Wraps one page of circle posts, a total count plus the posts in pageList, with no logic beyond
 * getters, setters and toString.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import java.util.List;

public class ExhibitorCircleResponse {

    /**
     * totalCount : 1
     * pageList : [{"commercialDistrictId":"1288181800868421632","exhibitionId":"1288181800867655680","title":"图文","businessType":"t_commercial_imgs_text","content":"信息内容","likeTotal":5,"isSure":0}]
     */

    private int totalCount;
    /**
     * Stays null when unset; toString then prints null for it.
     */
    private List<ExhibitorCircleData> pageList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ExhibitorCircleData> getPageList() {
        return pageList;
    }

    public void setPageList(List<ExhibitorCircleData> pageList) {
        this.pageList = pageList;
    }

    /**
     * Calls toString on each post, which in turn prints only that post's first six fields.
     */
    @Override
    public String toString() {
        return "ExhibitorCircleResponse{" +
                "totalCount=" + totalCount +
                ", pageList=" + pageList +
                '}';
    }
}
