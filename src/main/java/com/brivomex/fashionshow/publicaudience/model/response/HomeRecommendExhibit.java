/*
 * Describes one recommended product card on the home page and derives display values from fields
 * that may be missing. getShownTag, getTargetID and getFormatUrl each choose between two fields,
 * falling back when the first is empty, and getDeleted and getEnabled turn the string flags into
 * booleans with different defaults. The remaining members are plain getters and setters.
 */
package com.brivomex.fashionshow.publicaudience.model.response;

import android.text.TextUtils;

public class HomeRecommendExhibit {

    /**
     * pdtIntro : 111
     * iocnUrl :
     * pdtKey : aaa,bbb
     * productId : 1
     * productRanking : 23
     * tagName : 创新爆品
     * actorId : 221
     */

    private String pdtIntro;
    /**
     * Read only as a fallback by getFormatUrl when iconUrl is empty.
     */
    private String iocnUrl;
    private String pdtKey;
    private String productId;
    private String iconUrl;
    private String actorName;
    private String productName;
    private int productRanking;
    private String tagName; // 创新爆品
    private String actorId;
    private String atrLogo;
    private String imUserName;
    /**
     * The flags are held as text; the setters store the raw string and the two getters below parse
     * it.
     */
    public String deleted ; //false,
    public String enabled ;  //true,
    /**
     * Null or empty counts as not deleted; otherwise only "true" in any letter case gives true, so
     * "TRUE" is true and "yes" is false.
     */
    public boolean getDeleted(){
        if(TextUtils.isEmpty(deleted)){
            return  false ;
        }
        return deleted.equalsIgnoreCase("true") ;
    }
    /**
     * Unlike getDeleted, a null or empty value defaults to true; a present value is true only for
     * "true" in any case, so "false" or "0" gives false.
     */
    public boolean getEnabled(){
        if(TextUtils.isEmpty(enabled)){
            return  true ;
        }
        return enabled.equalsIgnoreCase("true") ;
    }
    public void setEnabled(String enabled){
        this.enabled = enabled ;
    }
    public void setDeleted(String deleted){
        this.deleted = deleted ;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPdtKey() {
        return pdtKey;
    }

    public void setPdtKey(String pdtKey) {
        this.pdtKey = pdtKey;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductRanking() {
        return productRanking;
    }

    public void setProductRanking(int productRanking) {
        this.productRanking = productRanking;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getActorId() {
        return actorId;
    }

    public String getPdtIntro() {
        return pdtIntro;
    }

    public void setPdtIntro(String pdtIntro) {
        this.pdtIntro = pdtIntro;
    }

    /**
     * Prefers tagName; when it is null or empty, pdtKey is returned as is, so "aaa,bbb" comes back
     * unsplit.
     */
    public String getShownTag() {
        return TextUtils.isEmpty(tagName) ? pdtKey : tagName;
    }


    /**
     * Prefers productId and falls back to actorId when productId is null or empty, returning
     * actorId's value unchanged even if that is empty too.
     */
    public String getTargetID(){//点击后跳转数据接口的id
        return TextUtils.isEmpty(productId) ? actorId : productId;
    }

    /**
     * Picks iconUrl, or iocnUrl when iconUrl is empty, then keeps only the first comma-separated
     * part, so "a.jpg,b.jpg" gives "a.jpg"; a value without a comma, or an empty one, is returned
     * unchanged.
     */
    public String getFormatUrl() {
        String url = TextUtils.isEmpty(iconUrl) ? iocnUrl : iconUrl;
        if (!TextUtils.isEmpty(url) && url.contains(",")) {
            String[] urls = url.split(",");
            return urls[0];
        } else {
            return url;
        }
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getIocnUrl() {
        return iocnUrl;
    }

    public void setIocnUrl(String iocnUrl) {
        this.iocnUrl = iocnUrl;
    }

    public String getAtrLogo() {
        return atrLogo;
    }

    public void setAtrLogo(String atrLogo) {
        this.atrLogo = atrLogo;
    }

    public String getImUserName() {
        return imUserName;
    }

    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }
}
