/*
 * Carries one visitor's profile as a flat mutable record of strings and two nullable Boolean
 * flags. It is filled either through the positional all-arguments constructor or, after the
 * no-argument constructor, field by field through setters. Almost every accessor passes its field
 * through unchanged; only two derive a value: isRegistered turns the registered string into a
 * boolean, and getImUserName lowercases the stored name on the way out. Nothing is validated,
 * copied or kept in sync between fields, so each value is exactly what the last caller stored.
 */
package com.brivomex.fashionshow.publicaudience.entity;

import android.text.TextUtils;

/**
 * 用户信息
 */
public class UserInfo {

    /**
     * Four separate identifiers (id, psjId, personId, psnId) are stored side by side with no link
     * between them; setting one never changes another, and nothing here picks one of them as the
     * record's key.
     */
    private String id;
    private String psjId;
    private String personId;
    private String psnId;
    /**
     * exhibitionId and psjPreExhId are independent strings; nothing in the class compares them or
     * derives one from the other.
     */
    private String exhibitionId;
    private String psjPreExhId;

    //参观人基本信息
    //中文名称
    private String psjName;
    //英文姓
    private String psjSurName;
    //英文名
    private String psjLastName;
    //参观人英文名
    private String psjFirstEName;
    //英文姓
    private String psjLastEName;
    //性别
    private String psjGender;
    //参展商ID
    private String companyId;
    //参展公司ID
    private String comId;
    //参观人公司
    //公司中文全名
    private String psjComName;
    //公司英文全名
    private String psjComEName;
    //参观人行业
    private String psjTrade;
    //级别
    private String psjLevel;
    //参观类型
    private String psjJoinType;
    //参观用户类型
    private String psjType;
    //国家代码
    private String psjCountryCode;
    //城市代码
    private String psjCityCode;
    //参观人地址
    //洲-中国\美洲\亚洲\欧洲\其他
    private String psjContinent;
    //国家
    private String psjCountry;
    //地区
    private String psjArea;
    //省份
    private String psjProvince;
    //城市
    private String psjCity;
    //区县
    private String psjDistrict;
    //网址
    private String psjWebUrl;
    //电子邮箱
    private String psjEmail;
    //通讯地址
    private String psjAddress;
    //通讯地址英文
    private String psjEAddress;
    //手机
    private String psjMobile;
    //固定电话
    private String psjTel;
    //QQ
    private String psjQq;
    //传真
    private String psjFax;
    //其他联系方式
    private String psjOtherLinkInfo;
    //邮编
    private String psjZipCode;
    //职务
    private String psjRank;
    //英文职务
    private String psjERank;
    //参观人部门
    //部门
    private String psjDept;
    //英文部门
    private String psjEDept;
    //证件号码
    private String psjIdCard;
    //备注
    private String psjRemark;
    //创建者ID
    private String creatorId;
    //修改者ID
    private String modifierId;
    //删除操作者ID
    private String deleterId;
    //参观人所属团组
    //参观人供求产品分组
    private String psjGroup;
    //基础/扩展
    private String psjSource;
    //参观卡
    private String psjVisitorCard;
    //第一参展行业
    private String psjComTradeKey1;
    //第二参展行业
    private String psjComTradeKey2;
    //公司名称拼音
    private String psjComNameKey;
    //公司省市全拼
    private String psjComCityKey;
    //公司型号代码
    private String psjComModelKey;
    //系统状态
    private String psjSysState;
    //创建时间
    private String psjCreateTime;
    //扫描状态
    private String psjFlag;

    //是否可使用
    private Boolean enabled;
    //是否删除
    private Boolean deleted;
    //创建时间
    private String createTime;
    //修改时间
    private String updateTime;
    //创建者
    private String createUser;
    //修改人
    private String updateUser;
    //头像
    private String headPortrait;
    //是否注册信息
    private String registered;
    //信息完整度
    private String completeness;
    //参观卡地址
    private String psjCardUrl;

    //IM用户名和密码
    private String imUserName;
    /**
     * The password is stored and returned with its case intact, unlike imUserName, whose getter
     * lowercases it.
     */
    private String imPassWord;
    /**
     * faceIcon and headPortrait are distinct fields; filling one leaves the other untouched, so
     * code showing an image must pick which one it reads.
     */
    private String faceIcon;
    /**
     * country, province and city sit beside psjCountry, psjProvince and psjCity with no copying
     * between the two sets, so one record can hold different values in each.
     */
    private String country;
    private String province;
    private String city;

    /**
     * Assigns all 74 fields from positional arguments. The tail of this list differs from the
     * field declarations: country, province and city (slots 69 to 71) come before imUserName,
     * imPassWord and faceIcon (slots 72 to 74). Since every one of these is a String, a caller
     * that follows field order still compiles. That caller would put the IM user name in slot 69,
     * which is stored as country, and the city in slot 74, which is stored as faceIcon.
     */
    public UserInfo(String id, String psjId, String personId, String psnId, String exhibitionId, String psjPreExhId, String psjName, String psjSurName, String psjLastName, String psjFirstEName, String psjLastEName, String psjGender, String companyId, String comId, String psjComName, String psjComEName, String psjTrade, String psjLevel, String psjJoinType, String psjType, String psjCountryCode, String psjCityCode, String psjContinent, String psjCountry, String psjArea, String psjProvince, String psjCity, String psjDistrict, String psjWebUrl, String psjEmail, String psjAddress, String psjEAddress, String psjMobile, String psjTel, String psjQq, String psjFax, String psjOtherLinkInfo, String psjZipCode, String psjRank, String psjERank, String psjDept, String psjEDept, String psjIdCard, String psjRemark, String creatorId, String modifierId, String deleterId, String psjGroup, String psjSource, String psjVisitorCard, String psjComTradeKey1, String psjComTradeKey2, String psjComNameKey, String psjComCityKey, String psjComModelKey, String psjSysState, String psjCreateTime, String psjFlag, Boolean enabled, Boolean deleted, String createTime, String updateTime, String createUser, String updateUser, String headPortrait, String registered, String completeness, String psjCardUrl, String country, String province, String city, String imUserName, String imPassWord, String faceIcon) {
        this.id = id;
        this.psjId = psjId;
        this.personId = personId;
        this.psnId = psnId;
        this.exhibitionId = exhibitionId;
        this.psjPreExhId = psjPreExhId;
        this.psjName = psjName;
        this.psjSurName = psjSurName;
        this.psjLastName = psjLastName;
        this.psjFirstEName = psjFirstEName;
        this.psjLastEName = psjLastEName;
        this.psjGender = psjGender;
        this.companyId = companyId;
        this.comId = comId;
        this.psjComName = psjComName;
        this.psjComEName = psjComEName;
        this.psjTrade = psjTrade;
        this.psjLevel = psjLevel;
        this.psjJoinType = psjJoinType;
        this.psjType = psjType;
        this.psjCountryCode = psjCountryCode;
        this.psjCityCode = psjCityCode;
        this.psjContinent = psjContinent;
        this.psjCountry = psjCountry;
        this.psjArea = psjArea;
        this.psjProvince = psjProvince;
        this.psjCity = psjCity;
        this.psjDistrict = psjDistrict;
        this.psjWebUrl = psjWebUrl;
        this.psjEmail = psjEmail;
        this.psjAddress = psjAddress;
        this.psjEAddress = psjEAddress;
        this.psjMobile = psjMobile;
        this.psjTel = psjTel;
        this.psjQq = psjQq;
        this.psjFax = psjFax;
        this.psjOtherLinkInfo = psjOtherLinkInfo;
        this.psjZipCode = psjZipCode;
        this.psjRank = psjRank;
        this.psjERank = psjERank;
        this.psjDept = psjDept;
        this.psjEDept = psjEDept;
        this.psjIdCard = psjIdCard;
        this.psjRemark = psjRemark;
        this.creatorId = creatorId;
        this.modifierId = modifierId;
        this.deleterId = deleterId;
        this.psjGroup = psjGroup;
        this.psjSource = psjSource;
        this.psjVisitorCard = psjVisitorCard;
        this.psjComTradeKey1 = psjComTradeKey1;
        this.psjComTradeKey2 = psjComTradeKey2;
        this.psjComNameKey = psjComNameKey;
        this.psjComCityKey = psjComCityKey;
        this.psjComModelKey = psjComModelKey;
        this.psjSysState = psjSysState;
        this.psjCreateTime = psjCreateTime;
        this.psjFlag = psjFlag;
        // enabled and deleted are boxed Booleans, so null is accepted and stored as is; it is not
        // turned into false here.
        this.enabled = enabled;
        this.deleted = deleted;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.createUser = createUser;
        this.updateUser = updateUser;
        this.headPortrait = headPortrait;
        // registered arrives as free text; isRegistered is what later reads it as a boolean.
        this.registered = registered;
        this.completeness = completeness;
        this.psjCardUrl = psjCardUrl;
        this.country = country;
        this.province = province;
        this.city = city;
        // The IM user name is stored exactly as passed, mixed case included; lowercasing happens
        // only when it is read back through getImUserName.
        this.imUserName = imUserName;
        this.imPassWord = imPassWord;
        this.faceIcon = faceIcon;
    }
    /**
     * Leaves every field null, so each getter returns null and isRegistered returns false until
     * the matching setter runs. Code that creates the object first and fills it afterwards needs
     * this constructor.
     */
    public UserInfo() {
    }

    /**
     * Reads the registered string as a case-insensitive "true" flag. Null or empty gives false,
     * and "true", "TRUE" or "True" gives true. Anything else gives false, including "1", "yes" or
     * " true" with a leading space, because the text is neither trimmed nor parsed.
     */
    public boolean isRegistered() {
        // This check has to come first: TextUtils.isEmpty treats null as empty, which keeps the
        // equalsIgnoreCase call below from running on a null reference and throwing
        // NullPointerException.
        if (TextUtils.isEmpty(registered)) {
            return false;
        }
        // equalsIgnoreCase compares the whole string, so a longer value such as "trueX" does not
        // match.
        if (registered.equalsIgnoreCase("true")) {
            return true;
        } else {
            return false;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPsjId() {
        return psjId;
    }

    public void setPsjId(String psjId) {
        this.psjId = psjId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPsnId() {
        return psnId;
    }

    public void setPsnId(String psnId) {
        this.psnId = psnId;
    }

    public String getExhibitionId() {
        return exhibitionId;
    }

    public void setExhibitionId(String exhibitionId) {
        this.exhibitionId = exhibitionId;
    }

    public String getPsjPreExhId() {
        return psjPreExhId;
    }

    public void setPsjPreExhId(String psjPreExhId) {
        this.psjPreExhId = psjPreExhId;
    }

    public String getPsjName() {
        return psjName;
    }

    public void setPsjName(String psjName) {
        this.psjName = psjName;
    }

    public String getPsjSurName() {
        return psjSurName;
    }

    public void setPsjSurName(String psjSurName) {
        this.psjSurName = psjSurName;
    }

    public String getPsjLastName() {
        return psjLastName;
    }

    public void setPsjLastName(String psjLastName) {
        this.psjLastName = psjLastName;
    }

    public String getPsjFirstEName() {
        return psjFirstEName;
    }

    public void setPsjFirstEName(String psjFirstEName) {
        this.psjFirstEName = psjFirstEName;
    }

    public String getPsjLastEName() {
        return psjLastEName;
    }

    public void setPsjLastEName(String psjLastEName) {
        this.psjLastEName = psjLastEName;
    }

    public String getPsjGender() {
        return psjGender;
    }

    public void setPsjGender(String psjGender) {
        this.psjGender = psjGender;
    }

    /**
     * companyId and comId are two independent fields; each getter returns only its own value, with
     * no fallback to the other when one is null.
     */
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getPsjComName() {
        return psjComName;
    }

    public void setPsjComName(String psjComName) {
        this.psjComName = psjComName;
    }

    public String getPsjComEName() {
        return psjComEName;
    }

    public void setPsjComEName(String psjComEName) {
        this.psjComEName = psjComEName;
    }

    public String getPsjTrade() {
        return psjTrade;
    }

    public void setPsjTrade(String psjTrade) {
        this.psjTrade = psjTrade;
    }

    public String getPsjLevel() {
        return psjLevel;
    }

    public void setPsjLevel(String psjLevel) {
        this.psjLevel = psjLevel;
    }

    public String getPsjJoinType() {
        return psjJoinType;
    }

    public void setPsjJoinType(String psjJoinType) {
        this.psjJoinType = psjJoinType;
    }

    public String getPsjType() {
        return psjType;
    }

    public void setPsjType(String psjType) {
        this.psjType = psjType;
    }

    public String getPsjCountryCode() {
        return psjCountryCode;
    }

    public void setPsjCountryCode(String psjCountryCode) {
        this.psjCountryCode = psjCountryCode;
    }

    public String getPsjCityCode() {
        return psjCityCode;
    }

    public void setPsjCityCode(String psjCityCode) {
        this.psjCityCode = psjCityCode;
    }

    public String getPsjContinent() {
        return psjContinent;
    }

    public void setPsjContinent(String psjContinent) {
        this.psjContinent = psjContinent;
    }

    /**
     * Returns psjCountry only; the separate country field read by getCountry is never consulted
     * here, so the two can disagree.
     */
    public String getPsjCountry() {
        return psjCountry;
    }

    public void setPsjCountry(String psjCountry) {
        this.psjCountry = psjCountry;
    }

    public String getPsjArea() {
        return psjArea;
    }

    public void setPsjArea(String psjArea) {
        this.psjArea = psjArea;
    }

    public String getPsjProvince() {
        return psjProvince;
    }

    public void setPsjProvince(String psjProvince) {
        this.psjProvince = psjProvince;
    }

    public String getPsjCity() {
        return psjCity;
    }

    public void setPsjCity(String psjCity) {
        this.psjCity = psjCity;
    }

    public String getPsjDistrict() {
        return psjDistrict;
    }

    public void setPsjDistrict(String psjDistrict) {
        this.psjDistrict = psjDistrict;
    }

    public String getPsjWebUrl() {
        return psjWebUrl;
    }

    public void setPsjWebUrl(String psjWebUrl) {
        this.psjWebUrl = psjWebUrl;
    }

    public String getPsjEmail() {
        return psjEmail;
    }

    public void setPsjEmail(String psjEmail) {
        this.psjEmail = psjEmail;
    }

    public String getPsjAddress() {
        return psjAddress;
    }

    public void setPsjAddress(String psjAddress) {
        this.psjAddress = psjAddress;
    }

    public String getPsjEAddress() {
        return psjEAddress;
    }

    public void setPsjEAddress(String psjEAddress) {
        this.psjEAddress = psjEAddress;
    }

    public String getPsjMobile() {
        return psjMobile;
    }

    public void setPsjMobile(String psjMobile) {
        this.psjMobile = psjMobile;
    }

    public String getPsjTel() {
        return psjTel;
    }

    public void setPsjTel(String psjTel) {
        this.psjTel = psjTel;
    }

    public String getPsjQq() {
        return psjQq;
    }

    public void setPsjQq(String psjQq) {
        this.psjQq = psjQq;
    }

    public String getPsjFax() {
        return psjFax;
    }

    public void setPsjFax(String psjFax) {
        this.psjFax = psjFax;
    }

    public String getPsjOtherLinkInfo() {
        return psjOtherLinkInfo;
    }

    public void setPsjOtherLinkInfo(String psjOtherLinkInfo) {
        this.psjOtherLinkInfo = psjOtherLinkInfo;
    }

    public String getPsjZipCode() {
        return psjZipCode;
    }

    public void setPsjZipCode(String psjZipCode) {
        this.psjZipCode = psjZipCode;
    }

    public String getPsjRank() {
        return psjRank;
    }

    public void setPsjRank(String psjRank) {
        this.psjRank = psjRank;
    }

    public String getPsjERank() {
        return psjERank;
    }

    public void setPsjERank(String psjERank) {
        this.psjERank = psjERank;
    }

    public String getPsjDept() {
        return psjDept;
    }

    public void setPsjDept(String psjDept) {
        this.psjDept = psjDept;
    }

    public String getPsjEDept() {
        return psjEDept;
    }

    public void setPsjEDept(String psjEDept) {
        this.psjEDept = psjEDept;
    }

    public String getPsjIdCard() {
        return psjIdCard;
    }

    public void setPsjIdCard(String psjIdCard) {
        this.psjIdCard = psjIdCard;
    }

    public String getPsjRemark() {
        return psjRemark;
    }

    public void setPsjRemark(String psjRemark) {
        this.psjRemark = psjRemark;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getModifierId() {
        return modifierId;
    }

    public void setModifierId(String modifierId) {
        this.modifierId = modifierId;
    }

    public String getDeleterId() {
        return deleterId;
    }

    public void setDeleterId(String deleterId) {
        this.deleterId = deleterId;
    }

    public String getPsjGroup() {
        return psjGroup;
    }

    public void setPsjGroup(String psjGroup) {
        this.psjGroup = psjGroup;
    }

    public String getPsjSource() {
        return psjSource;
    }

    public void setPsjSource(String psjSource) {
        this.psjSource = psjSource;
    }

    public String getPsjVisitorCard() {
        return psjVisitorCard;
    }

    public void setPsjVisitorCard(String psjVisitorCard) {
        this.psjVisitorCard = psjVisitorCard;
    }

    public String getPsjComTradeKey1() {
        return psjComTradeKey1;
    }

    public void setPsjComTradeKey1(String psjComTradeKey1) {
        this.psjComTradeKey1 = psjComTradeKey1;
    }

    public String getPsjComTradeKey2() {
        return psjComTradeKey2;
    }

    public void setPsjComTradeKey2(String psjComTradeKey2) {
        this.psjComTradeKey2 = psjComTradeKey2;
    }

    public String getPsjComNameKey() {
        return psjComNameKey;
    }

    public void setPsjComNameKey(String psjComNameKey) {
        this.psjComNameKey = psjComNameKey;
    }

    public String getPsjComCityKey() {
        return psjComCityKey;
    }

    public void setPsjComCityKey(String psjComCityKey) {
        this.psjComCityKey = psjComCityKey;
    }

    public String getPsjComModelKey() {
        return psjComModelKey;
    }

    public void setPsjComModelKey(String psjComModelKey) {
        this.psjComModelKey = psjComModelKey;
    }

    public String getPsjSysState() {
        return psjSysState;
    }

    public void setPsjSysState(String psjSysState) {
        this.psjSysState = psjSysState;
    }

    /**
     * Time values here and in createTime and updateTime are plain strings returned unparsed; any
     * format check or conversion is left to the caller.
     */
    public String getPsjCreateTime() {
        return psjCreateTime;
    }

    public void setPsjCreateTime(String psjCreateTime) {
        this.psjCreateTime = psjCreateTime;
    }

    public String getPsjFlag() {
        return psjFlag;
    }

    public void setPsjFlag(String psjFlag) {
        this.psjFlag = psjFlag;
    }

    /**
     * Returns the boxed value, which is null when never set. Writing if (info.getEnabled()) then
     * auto-unboxes it and throws NullPointerException; Boolean.TRUE.equals(...) gives a plain
     * boolean and treats null as false.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Follows the same null rule as getEnabled: an unset flag reads as null, not false.
     */
    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * Returns the raw text, which may be null, empty or in any casing; isRegistered is the derived
     * boolean view of this same field.
     */
    public String getRegistered() {
        return registered;
    }

    /**
     * Any text is accepted; only a case-insensitive "true" later makes isRegistered return true.
     */
    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public String getCompleteness() {
        return completeness;
    }

    public void setCompleteness(String completeness) {
        this.completeness = completeness;
    }

    public String getPsjCardUrl() {
        return psjCardUrl;
    }

    public void setPsjCardUrl(String psjCardUrl) {
        this.psjCardUrl = psjCardUrl;
    }

    /**
     * Returns the IM user name lowercased, so a stored "AbC123" reads back as "abc123". Null and
     * empty values come back unchanged, because TextUtils.isEmpty is checked before toLowerCase,
     * which would throw on null.
     */
    public String getImUserName() {
        // The no-argument toLowerCase applies the device's default locale rules to the conversion.
        if (!TextUtils.isEmpty(imUserName)) return imUserName.toLowerCase();
        return imUserName;
    }

    /**
     * Stores the value without lowercasing, so the field keeps its original casing while
     * getImUserName may return different text from what was set here.
     */
    public void setImUserName(String imUserName) {
        this.imUserName = imUserName;
    }

    /**
     * Returned exactly as stored; unlike the user name, no case change is applied.
     */
    public String getImPassWord() {
        return imPassWord;
    }

    public void setImPassWord(String imPassWord) {
        this.imPassWord = imPassWord;
    }

    /**
     * Reads only the country field, filled by setCountry or by the constructor's 69th argument;
     * psjCountry is kept separately.
     */
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns faceIcon only; headPortrait is stored and read separately through getHeadPortrait.
     */
    public String getFaceIcon() {
        return faceIcon;
    }

    public void setFaceIcon(String faceIcon) {
        this.faceIcon = faceIcon;
    }
}
