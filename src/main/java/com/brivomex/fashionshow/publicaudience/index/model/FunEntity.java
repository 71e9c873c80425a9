/*
 * Holds a name and a URL, both public and mutable.
 */
package com.brivomex.fashionshow.publicaudience.index.model;

public class FunEntity {
    public String name;
    public String url;

    public FunEntity() {
    }

    public FunEntity(String name) {
        this.name = name;
    }
}
