/*
 * A FuncEntity with one extra string field, android, exposed through a getter.
 */
package com.brivomex.fashionshow.publicaudience.config.model;

import com.brivomex.fashionshow.publicaudience.model.FuncEntity;

public class LanucherAdModel extends FuncEntity {

    private String android;

    public String getAndroid() {
        return android;
    }
}
