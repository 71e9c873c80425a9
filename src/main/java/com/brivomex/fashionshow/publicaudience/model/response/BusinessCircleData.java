/*
 * Business circle post whose comma-joined image URLs drive both its picture list and its item view
 * type in a multi-type list.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import android.text.TextUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Arrays;

public class BusinessCircleData implements MultiItemEntity {

    private String commercialDistrictId;
    private String content;
    private String createTime;
    private String imgUrl;

    public String getCommercialDistrictId() {
        return commercialDistrictId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Splits imgUrl on commas, so "a.jpg,b.jpg" gives two URLs; an empty or null imgUrl gives an
     * empty list.
     */
    public ArrayList<String> getSenderPicUrls() {
        ArrayList<String> urls = new ArrayList<>();
        if (!TextUtils.isEmpty(imgUrl)) {
            urls.addAll(Arrays.asList(imgUrl.split(",")));
        }
        return urls;
    }

    @Override
    public int getItemType() {
        // Returns type 0 for posts without images and 1 otherwise, using the same empty check as
        // getSenderPicUrls.
        return TextUtils.isEmpty(imgUrl) ? 0 : 1;
    }
}
