/*
 * Describes one function entry on the main index: an id, an exhibition id, an icon URL and a sort
 * value. The inherited fields hold the title, inClass, urlType and url.
 */
package com.brivomex.fashionshow.publicaudience.entity;

import com.brivomex.fashionshow.publicaudience.model.FuncEntity;

public class MainIndexFunc extends FuncEntity {

    private String id;
    private String exhID;
    private String iconUrl;
    private int sort;

    /**
     * The id, exhID, iconUrl and sort arguments go into this class's own fields. The other four
     * arguments go through the FuncEntity setters, so any logic in those setters also runs here.
     */
    public MainIndexFunc(String id, String exhID, String iconUrl, String inClass, String title, int sort,
                         String urlType, String url) {
        this.id = id;
        this.exhID = exhID;
        this.iconUrl = iconUrl;
        setInClass(inClass);
        setTitle(title);
        this.sort = sort;
        setUrlType(urlType);
        setUrl(url);
    }

    /**
     * Leaves every field null and sort at 0; callers must fill them through the setters.
     */
    public MainIndexFunc() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExhID() {
        return exhID;
    }

    public void setExhID(String exhID) {
        this.exhID = exhID;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
