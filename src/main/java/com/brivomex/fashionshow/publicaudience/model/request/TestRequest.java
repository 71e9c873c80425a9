/*
 * Test request with name and pwd fields whose getCmd returns a fixed absolute address instead of
 * an API constant.
 */
package com.brivomex.fashionshow.publicaudience.model.request;

import com.google.gson.annotations.Expose;

public class TestRequest implements IHttpApi {

    @Expose
    public String name;

    @Expose
    public String pwd;

    @Override
    public String getCmd() {
        return "https://api.github.com/repos/octokit/octokit.rb/contents/README.md";
    }
}
