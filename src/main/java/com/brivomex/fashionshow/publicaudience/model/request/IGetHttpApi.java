/*
 * Extends IHttpApi for requests that also supply their values as a string map through getParams,
 * in addition to getCmd.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import java.util.Map;

public interface IGetHttpApi extends IHttpApi{

    Map<String, String> getParams();
}
