/*
 * Packs image urls, their on-screen bounds and the tapped index into a Serializable object that
 * PicScanActivity reads from its intent.
 */
package com.brivomex.fashionshow.publicaudience.message.exhibitors.model;

import android.graphics.Rect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoInfo implements Serializable {
    public List<ImageInfo> images = new ArrayList<>();
    public int position;

    public static PhotoInfo create(List<String> urls, List<Rect> bounds, int position) {
        PhotoInfo info = new PhotoInfo();
        info.position = position;
        // Null urls give an empty list. A missing or null bound leaves that image's edges at zero,
        // so three urls with one bound fill bounds only for the first image.
        for (int i = 0; urls != null && i < urls.size(); i++) {
            ImageInfo image = new ImageInfo();
            image.url = urls.get(i);
            if (bounds != null && i < bounds.size() && bounds.get(i) != null) {
                Rect rect = bounds.get(i);
                image.left = rect.left;
                image.top = rect.top;
                image.right = rect.right;
                image.bottom = rect.bottom;
            }
            info.images.add(image);
        }
        return info;
    }
}
