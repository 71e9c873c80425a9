/*
 * Pairs a scanned content string and a name with a Boolean result, as a mutable holder with no
 * logic.
 */
package com.brivomex.fashionshow.publicaudience.entity;

/**
 * @Description: 参观用户扫描记录
*/
public class UserScanRecord {
    /**
     * 扫描内容
     */
    private String content;

    /**
     * 操作结果
     */
    private Boolean optResult;

    /**
     * 姓名
     */
    private String name;

    /**
     * Stores the three values as given, in content, result, name order, with no checks.
     */
    public UserScanRecord(String content, Boolean optResult, String name) {
        this.content = content;
        this.optResult = optResult;
        this.name = name;
    }
    public UserScanRecord() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Boxed Boolean: null means no result was set, and unboxing it in a condition throws
     * NullPointerException.
     */
    public Boolean getOptResult() {
        return optResult;
    }

    public void setOptResult(Boolean optResult) {
        this.optResult = optResult;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
