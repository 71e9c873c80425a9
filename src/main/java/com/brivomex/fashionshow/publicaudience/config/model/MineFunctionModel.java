/*
 * A FuncEntity with an icon URL string, exposed through a getter only.
 */
package com.brivomex.fashionshow.publicaudience.config.model;

import com.brivomex.fashionshow.publicaudience.model.FuncEntity;

public class MineFunctionModel extends FuncEntity {

    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }
}
