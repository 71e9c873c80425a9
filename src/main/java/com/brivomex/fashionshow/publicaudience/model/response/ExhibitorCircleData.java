/*
 * Models one post in the circle feed and tells a multi-item list adapter which layout to use for
 * it. getItemType returns TYPE_TEXT_AND_IMAGES when imgUrl is non-empty and TYPE_TEXT_ONLY
 * otherwise, and splitImageUrls breaks the same string into separate URLs for the image layout.
 * Comments ride along in data, the like state is read from the nullable iSure through isLiked, and
 * the rest are plain getters and setters. ExhibitorCircleResponse holds a page of these objects.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 厂商圈
 */

public class ExhibitorCircleData implements MultiItemEntity {

    private String commercialDistrictId; // =1288181800868421632,
    private String exhibitionId; // =1288181800867655680,
    private String title; // =图文,
    private String businessType; // =t_commercial_imgs_text,
    private String content; // =信息内容,
    private int likeTotal; // =5,
    /**
     * The annotation binds this field to the JSON key data, the same as its name, so renaming the
     * field keeps the key.
     */
    @SerializedName("data")
    private List<ExhibitorCircleComment> data;
    /**
     * Boxed so a missing value stays null; isLiked then reports false instead of failing on
     * unboxing.
     */
    private Integer iSure;

    private String createTime; // "createTime": "2018-12-13 15:34:52",
    private String headPortrait;

    private String bthCode; // "saicss17ea",
    private String operateSubjectId; // "surba2flpe0j2ez",

    // comma-separated image urls
    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("sendSubjectHead")
    private String sendSubjectHead;
    private String atrIntro;




    private String imUserName;
    private String companyName;
    private String commercialName; // jgPea",
    /**
     * Prints only the first six fields; comments, images and author details are left out of the
     * text.
     */
    @Override
    public String toString() {
        return "ExhibitorCircleData{" +
                "commercialDistrictId='" + commercialDistrictId + '\'' +
                ", exhibitionId='" + exhibitionId + '\'' +
                ", title='" + title + '\'' +
                ", businessType='" + businessType + '\'' +
                ", content='" + content + '\'' +
                ", likeTotal=" + likeTotal +
                '}';
    }

    /**
     * Values returned by getItemType; an adapter that registers layouts must use these same
     * numbers, 0 and 1.
     */
    public static final int TYPE_TEXT_ONLY = 0;
    public static final int TYPE_TEXT_AND_IMAGES = 1;

    /**
     * Decides by imgUrl alone: null or "" gives TYPE_TEXT_ONLY (0), while "a.jpg" gives
     * TYPE_TEXT_AND_IMAGES (1), whatever content holds.
     */
    @Override
    public  int getItemType(){
        if (getImgUrl() != null&&!getImgUrl().isEmpty()){
            return TYPE_TEXT_AND_IMAGES;
        }else {
            return TYPE_TEXT_ONLY;
        }
    }

    public String getCommercialDistrictId() {
        return commercialDistrictId;
    }

    public void setCommercialDistrictId(String commercialDistrictId) {
        this.commercialDistrictId = commercialDistrictId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Returns a new, non-null list on every call. Example: "a.jpg,b.jpg" yields [a.jpg, b.jpg],
     * and "a.jpg" without a comma yields [a.jpg]. String.split drops trailing empty pieces, so
     * "a.jpg," yields [a.jpg], but parts are not trimmed.
     */
    public List<String> splitImageUrls() {
        if (TextUtils.isEmpty(imgUrl)) {
            return new ArrayList<>();
        }
        List<String> imageUrls = new ArrayList<>();

        if (imgUrl.contains(",")) {
            imageUrls.addAll(Arrays.asList(imgUrl.split(",")));
        } else {
            imageUrls.add(imgUrl);
        }

        return imageUrls;
    }

    public String getCommercialName() {
        return commercialName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSendSubjectHead() {
        return sendSubjectHead;
    }

    public void setSendSubjectHead(String sendSubjectHead) {
        this.sendSubjectHead = sendSubjectHead;
    }

    public String getAMECreateTime() {
        return createTime;
    }

    public void setAMECreateTime(String createTime) {
        this.createTime = createTime;
    }


    public List<ExhibitorCircleComment> getData() {
        return data;
    }

    public void setData(List<ExhibitorCircleComment> data) {
        this.data = data;
    }

    /**
     * True only when iSure holds exactly 1; null, 0 or any other number gives false. The null
     * check must come first, because comparing a null Integer with 1 would unbox it and throw.
     */
    public boolean isLiked() {
        return iSure != null && iSure == 1;
    }

    /**
     * Stores the raw number, so only 1 makes isLiked true afterwards.
     */
    public void setLiked(int liked) {
        this.iSure = liked;
    }

    public String getOperateSubjectId() {
        return operateSubjectId;
    }

    public void setOperateSubjectId(String operateSubjectId) {
        this.operateSubjectId = operateSubjectId;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBthCode() {
        return bthCode;
    }

    public void setBthCode(String bthCode) {
        this.bthCode = bthCode;
    }

    public String getAtrIntro() {
        return atrIntro;
    }

    public void setAtrIntro(String atrIntro) {
        this.atrIntro = atrIntro;
    }
}
