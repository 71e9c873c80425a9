/*
 * Gathers the string keys used for locally stored settings, user profile fields and UI flags, so
 * readers and writers share one name for each entry.
 */
package com.brivomex.fashionshow.publicaudience.data;

/**
 * 存储本地配置
 */

public class SharedPreferData {
    public static String FIRSTUSEREDPACK = "firstuseredpack";
    public static final String ISOKANDCANCEL = "isOkAndCancel";
    public static final String MESSAGETITLE = "messagetitle";
    public static final String LABELCONTENT = "labelcontent";
    public static final String LABELCONTENTFORBTN = "labelcontentforbtn";
    public static final String SCAN_READ_MASK = "scanReadShare";
    public static final String STYLE_EXHIBIT_DETAIL = "exhibitDetailStyle";
    public static final String STYLE_EXHIBITOR_DETAIL = "exhibitorDetailStyle";
    public static final String STYLE_NEWS_DETAIL = "newsDetailStyle";
    public static final String APP_CONFIG_TIME = "appConfigTime";
    /**
     * putAppCacheVersion stores an int under this key, so reads must cast to int.
     */
    public static final String APP_CACHE_VERSION = "appCacheVersion";
    public static final String THEME_COLOR = "themeColor";
    public static final String RESOURCE_ZIP = "resourceZip";
    /**
     * SharePreferHelper stores a String under this key; "0" is the default read.
     */
    public static final String CONFIG_UPDATE_TIME = "configUpdateTime";
    public static final String APP_RESOURCE_ICON_NAME = "resourceName";
    public static final String AD_SPLASH = "adSplash";
    /**
     * getLoginState reads this key together with the UserInfo table; it is a separate key from
     * ISLOGIN.
     */
    public static final String loginState = "loginState";

    /**
     * SharePreferHelper's always-scan methods use this key, not ISALWAYSCAN, so values stored
     * under one are not seen under the other.
     */
    public static final String SCAN_ALWAYS = "scanAlways";
    /**
     * 引导页东西
     */
    public static final String GUIDE = "guide";
    /**
     * 验证码按钮倒计时的时间秒数
     */
    public static final String BTNCODECOUNT = "btnCodeCount";

    //个人资料
    public static final String PSNID = "psnID";
    public static final String PSNNAME = "psnName";
    public static final String PSNCOMNAME = "psnComName";
    public static final String PSNPROVINCE = "psnProvince";
    public static final String PSNCITY = "psnCity";
    public static final String PSNCOUNTRY = "psnCountry";
    public static final String PSNDEPT = "psnDept";
    public static final String PSNRANK = "psnRank";
    public static final String PSNTYPE = "psnType";
    public static final String PSNTEL = "psnTel";
    public static final String PSNMOBILE = "psnMobile";
    public static final String PSNZIPCODE = "psnZipCode";
    public static final String PSNFAX = "psnFax";
    public static final String PSNEMAIL = "psnEmail";
    public static final String PSNADDRESS = "psnAddress";
    public static final String PSNQQ = "psnQQ";
    /**
     * SharePreferHelper stores the token as a String here, and both logout paths remove it.
     */
    public static final String TOKEN = "token";
    public static final String PHOTOURL = "photoUrl";
    public static final String CARDURL = "cardUrl";
    public static final String BACKCARDURL = "backCardUrl";
    public static final String PEDPHOTOURL = "PedPhotoUrl";
    public static final String PEDCARDURL = "PedCardUrl";
    public static final String PEDBACKCARDURL = "PedBackCardUrl";
    public static final String COMINTRO = "comIntro";
    /**
     * Profile keys end here; in SharePreferHelper only TOKEN of this group is read or written.
     */
    public static final String ACTORIDS = "actorIds";

    public static final String PRODUCTIDS = "productIds";
    public static final String EXHID = "exhid";
    /**
     * This key differs from SCAN_ALWAYS, so the two are independent entries in storage.
     */
    public static final String ISALWAYSCAN = "isAlwaysScan";

    public static final String RECEIVEAMETYPEIDS = "ReceiveAmeTypeIDs";
    public static final String RECEIVEAMETYPENAMES = "ReceiveAmeTypeNames";
    public static final String RECEIVEAMETYPEID = "receiveAmeTypeID";
    public static final String RECEIVEAMETYPENAME = "receiveAmeTypeName";

    public static final String AMCID = "amcID";
    public static final String AMCIDPOSITION = "amcIDPosition";
    public static final String RECEIVEAMETYPEPOSITIONS = "ReceiveAmeTypePositions";
    //预览记录是否已经提示
    public static final String HISTORY = "history";
    public static final String HISTORY_EXHIBIT = "history_exhibit";
    public static final String HISTORY_EXHIBITOR = "history_exhibitor";
    //是否同意权限申请
    public static final String ISSATISFY = "isSatisfy";

    /**
     * This key differs from loginState, which is the one SharePreferHelper checks.
     */
    public static final String ISLOGIN = "isLogin";
    //推荐设置
    public static final String CBSCAN = "cbScan";
    public static final String CBFOLLOW = "cbFollow";
    public static final String CBPDTSCAN = "cbPdtScan";
    public static final String CBPDTFOLLOW = "cbPdtFollow";
    public static final String SHAIXUAN = "shaixuan";
    public static final String PDTSHAIXUAN = "pdtshaixuan";
    /**
     * The recommendation and filter keys above are plain names; their stored types are set
     * wherever they are written.
     */
    public static final String ISHASCURRENTJOINRECORD = "isHasCurrentJoinRecord";
    //打扰模式
    public static final String DISTURTYPE = "disturbType";
    //聊天引导页显示状态
    public static final String READWELCOME = "read_welcome";
    //需求发布字段
    public static final String DEMANDCONTENT = "demandcontent";
    //PSJ
    public static final String PSJVISITORCARD = "psjVisitorCard";
    /**
     * The value strings are the stored names, so renaming a constant is harmless but changing a
     * string orphans existing data.
     */
    public static final String XUNPANMENGBAN = "xunpanmengban";
}
