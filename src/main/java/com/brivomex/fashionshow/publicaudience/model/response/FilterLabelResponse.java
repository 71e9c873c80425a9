/*
 * A style string paired with its list of LabelBean filter labels.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import com.brivomex.fashionshow.publicaudience.filter.entity.LabelBean;

import java.util.List;

public class FilterLabelResponse {

    private String style;
    private List<LabelBean> data;

    public String getStyle() {
        return style;
    }

    public List<LabelBean> getData() {
        return data;
    }
}
