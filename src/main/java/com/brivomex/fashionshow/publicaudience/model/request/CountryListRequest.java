/*
 * GET request for the country list; getParams returns null, so BaseNewRequest.get calls the
 * service without a query map.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;

import java.util.Map;

/**
 * desc: 获取国家列表
 */

public class CountryListRequest implements IGetHttpApi {
    @Override
    public String getCmd() {
        return API.COUNTRY_LIST;
    }

    @Override
    public Map<String, String> getParams() {
        return null;
    }
}
