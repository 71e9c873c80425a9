/*
 * Contract whose getCmd returns the command string, or for some requests a full address, that a
 * request is sent to.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

public interface IHttpApi {

    String getCmd();

}
