/*
 * Serializable image entry: the url plus left, top, right and bottom bounds copied from a Rect.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.model;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    public String url;
    public int left;
    public int top;
    public int right;
    public int bottom;
}
