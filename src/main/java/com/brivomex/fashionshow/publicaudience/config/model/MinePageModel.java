/*
 * Describes a titled profile section with a list of entries, each holding a name, placeholder
 * text, required and selectable flags, an int height and a keyword.
 */
package com.brivomex.fashionshow.publicaudience.config.model;

import java.util.List;

public class MinePageModel {
    public String title;
    public List<PsnInfo> infor;

    public static class PsnInfo {
        public String name;
        public String placeholder;
        public boolean required; // true false
        public boolean canSelect; // true false
        public int height;
        public String keyWord;
    }
}
