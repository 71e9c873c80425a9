/*
 * GET request for the city list that sends the constructor's code as its single query parameter,
 * named code.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.brivomex.fashionshow.publicaudience.data.API;

import java.util.HashMap;
import java.util.Map;

public class CityListRequest implements IGetHttpApi {

    private String code;

    public CityListRequest(String code) {
        this.code = code;
    }

    @Override
    public String getCmd() {
        return API.CITY_LIST;
    }

    @Override
    public Map<String, String> getParams() {
        // A fresh map is built on each call, and a null code is still stored as the value.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        return params;
    }
}
