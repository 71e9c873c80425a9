/*
 * Holds one business circle post: its content, avatar, image field, like count, likes and
 * comments. Helpers turn the comma-joined image field into a list and the numeric iSure flag into
 * a boolean.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BusinessCircleDetailData {

    private String commercialDistrictId;
    private String content;
    private String createTime;
    private String headPortrait;
    private String imgUrl;
    private int likeTotal;
    /**
     * Like flag that may be null; only the value 1 counts as liked.
     */
    private Integer iSure;
    private List<LikeData> likes;
    private List<ExhibitorCircleComment> data;

    public String getCommercialDistrictId() {
        return commercialDistrictId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public List<LikeData> getLikes() {
        return likes;
    }

    public List<ExhibitorCircleComment> getData() {
        return data;
    }

    public void setData(List<ExhibitorCircleComment> data) {
        this.data = data;
    }

    /**
     * Splits imgUrl on commas, so "a.jpg,b.jpg" gives two entries. A null or empty imgUrl gives an
     * empty list, and String.split drops trailing empty pieces such as the one after "a.jpg,".
     */
    public ArrayList<String> getSenderPicUrls() {
        ArrayList<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(imgUrl)) {
            urls.addAll(Arrays.asList(imgUrl.split(",")));
        }
        return urls;
    }

    public boolean isLiked() {
        return iSure != null && iSure == 1;
    }

    /**
     * Stores the raw flag, so setLiked(1) makes isLiked true and setLiked(0) makes it false.
     */
    public void setLiked(int liked) {
        this.iSure = liked;
    }

    public static class LikeData {
        private String id;
        private String atrLogo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAtrLogo() {
            return atrLogo;
        }

        public void setAtrLogo(String atrLogo) {
            this.atrLogo = atrLogo;
        }
    }
}
