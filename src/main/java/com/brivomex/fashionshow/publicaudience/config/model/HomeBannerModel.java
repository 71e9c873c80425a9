/*
 * A FuncEntity for a home banner that adds an id and an icon, both with getters only.
 */
package com.brivomex.fashionshow.publicaudience.config.model;

import com.brivomex.fashionshow.publicaudience.model.FuncEntity;

public class HomeBannerModel extends FuncEntity {

    private String id;
    private String icon;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }
}
