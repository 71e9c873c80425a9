/*
 * Maps UserInfo objects to the 74-column USER_INFO table through greenDAO. A text ID is the
 * primary key, 71 other columns are TEXT, and two Boolean fields are stored as INTEGER. The
 * Properties ordinals set the shared order. createTable declares columns in that order, bindValues
 * puts ordinal n in statement slot n+1, and both readEntity methods read cursor column offset+n.
 * Any change to one field must be repeated in all four places. Unlike the other two tables, this
 * one has a key, so the key methods return the entity's id.
 */
package com.brivomex.fashionshow.publicaudience.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivomex.fashionshow.publicaudience.entity.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument, String, is the key type, matching the id field and the ID TEXT PRIMARY
 * KEY column.
 */
public class UserInfoDao extends AbstractDao<UserInfo, String> {

    /**
     * Table name used in SQL. It must match the literal quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Ordinals 0 through 73 give 74 properties. Each ordinal is the column index, and one more
     * than it is the statement slot. The last argument is the column name; callers building raw
     * SQL should use that value, because it does not always split the field name where expected.
     */
    public static class Properties {
        /**
         * The only Property marked as primary key, by true in the fourth argument. Every key
         * method below reads this field.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property PsjId = new Property(1, String.class, "psjId", false, "PSJ_ID");
        public final static Property PersonId = new Property(2, String.class, "personId", false, "PERSON_ID");
        public final static Property PsnId = new Property(3, String.class, "psnId", false, "PSN_ID");
        public final static Property ExhibitionId = new Property(4, String.class, "exhibitionId", false, "EXHIBITION_ID");
        public final static Property PsjPreExhId = new Property(5, String.class, "psjPreExhId", false, "PSJ_PRE_EXH_ID");
        public final static Property PsjName = new Property(6, String.class, "psjName", false, "PSJ_NAME");
        public final static Property PsjSurName = new Property(7, String.class, "psjSurName", false, "PSJ_SUR_NAME");
        /**
         * Example of how a field name becomes a column name: psjLastName is split at each capital
         * and upper-cased to PSJ_LAST_NAME.
         */
        public final static Property PsjLastName = new Property(8, String.class, "psjLastName", false, "PSJ_LAST_NAME");
        /**
         * psjFirstEName becomes PSJ_FIRST_ENAME, not PSJ_FIRST_E_NAME. A single capital followed
         * by lowercase letters joins the next word, so guessing column names from field names can
         * go wrong here.
         */
        public final static Property PsjFirstEName = new Property(9, String.class, "psjFirstEName", false, "PSJ_FIRST_ENAME");
        public final static Property PsjLastEName = new Property(10, String.class, "psjLastEName", false, "PSJ_LAST_ENAME");
        public final static Property PsjGender = new Property(11, String.class, "psjGender", false, "PSJ_GENDER");
        public final static Property CompanyId = new Property(12, String.class, "companyId", false, "COMPANY_ID");
        /**
         * COMPANY_ID and COM_ID are separate columns at ordinals 12 and 13. Each binds and reads
         * independently.
         */
        public final static Property ComId = new Property(13, String.class, "comId", false, "COM_ID");
        public final static Property PsjComName = new Property(14, String.class, "psjComName", false, "PSJ_COM_NAME");
        public final static Property PsjComEName = new Property(15, String.class, "psjComEName", false, "PSJ_COM_ENAME");
        public final static Property PsjTrade = new Property(16, String.class, "psjTrade", false, "PSJ_TRADE");
        public final static Property PsjLevel = new Property(17, String.class, "psjLevel", false, "PSJ_LEVEL");
        public final static Property PsjJoinType = new Property(18, String.class, "psjJoinType", false, "PSJ_JOIN_TYPE");
        public final static Property PsjType = new Property(19, String.class, "psjType", false, "PSJ_TYPE");
        public final static Property PsjCountryCode = new Property(20, String.class, "psjCountryCode", false, "PSJ_COUNTRY_CODE");
        public final static Property PsjCityCode = new Property(21, String.class, "psjCityCode", false, "PSJ_CITY_CODE");
        public final static Property PsjContinent = new Property(22, String.class, "psjContinent", false, "PSJ_CONTINENT");
        public final static Property PsjCountry = new Property(23, String.class, "psjCountry", false, "PSJ_COUNTRY");
        public final static Property PsjArea = new Property(24, String.class, "psjArea", false, "PSJ_AREA");
        public final static Property PsjProvince = new Property(25, String.class, "psjProvince", false, "PSJ_PROVINCE");
        public final static Property PsjCity = new Property(26, String.class, "psjCity", false, "PSJ_CITY");
        public final static Property PsjDistrict = new Property(27, String.class, "psjDistrict", false, "PSJ_DISTRICT");
        public final static Property PsjWebUrl = new Property(28, String.class, "psjWebUrl", false, "PSJ_WEB_URL");
        public final static Property PsjEmail = new Property(29, String.class, "psjEmail", false, "PSJ_EMAIL");
        public final static Property PsjAddress = new Property(30, String.class, "psjAddress", false, "PSJ_ADDRESS");
        /**
         * Same joining rule as psjFirstEName: psjEAddress maps to PSJ_EADDRESS, and the rank and
         * dept columns below also take the E into the word.
         */
        public final static Property PsjEAddress = new Property(31, String.class, "psjEAddress", false, "PSJ_EADDRESS");
        public final static Property PsjMobile = new Property(32, String.class, "psjMobile", false, "PSJ_MOBILE");
        public final static Property PsjTel = new Property(33, String.class, "psjTel", false, "PSJ_TEL");
        /**
         * psjQq maps to PSJ_QQ. Two-letter words are kept as they are.
         */
        public final static Property PsjQq = new Property(34, String.class, "psjQq", false, "PSJ_QQ");
        public final static Property PsjFax = new Property(35, String.class, "psjFax", false, "PSJ_FAX");
        public final static Property PsjOtherLinkInfo = new Property(36, String.class, "psjOtherLinkInfo", false, "PSJ_OTHER_LINK_INFO");
        public final static Property PsjZipCode = new Property(37, String.class, "psjZipCode", false, "PSJ_ZIP_CODE");
        public final static Property PsjRank = new Property(38, String.class, "psjRank", false, "PSJ_RANK");
        public final static Property PsjERank = new Property(39, String.class, "psjERank", false, "PSJ_ERANK");
        public final static Property PsjDept = new Property(40, String.class, "psjDept", false, "PSJ_DEPT");
        public final static Property PsjEDept = new Property(41, String.class, "psjEDept", false, "PSJ_EDEPT");
        public final static Property PsjIdCard = new Property(42, String.class, "psjIdCard", false, "PSJ_ID_CARD");
        public final static Property PsjRemark = new Property(43, String.class, "psjRemark", false, "PSJ_REMARK");
        public final static Property CreatorId = new Property(44, String.class, "creatorId", false, "CREATOR_ID");
        public final static Property ModifierId = new Property(45, String.class, "modifierId", false, "MODIFIER_ID");
        public final static Property DeleterId = new Property(46, String.class, "deleterId", false, "DELETER_ID");
        public final static Property PsjGroup = new Property(47, String.class, "psjGroup", false, "PSJ_GROUP");
        public final static Property PsjSource = new Property(48, String.class, "psjSource", false, "PSJ_SOURCE");
        public final static Property PsjVisitorCard = new Property(49, String.class, "psjVisitorCard", false, "PSJ_VISITOR_CARD");
        /**
         * A trailing digit stays attached: psjComTradeKey1 becomes PSJ_COM_TRADE_KEY1.
         */
        public final static Property PsjComTradeKey1 = new Property(50, String.class, "psjComTradeKey1", false, "PSJ_COM_TRADE_KEY1");
        public final static Property PsjComTradeKey2 = new Property(51, String.class, "psjComTradeKey2", false, "PSJ_COM_TRADE_KEY2");
        public final static Property PsjComNameKey = new Property(52, String.class, "psjComNameKey", false, "PSJ_COM_NAME_KEY");
        public final static Property PsjComCityKey = new Property(53, String.class, "psjComCityKey", false, "PSJ_COM_CITY_KEY");
        public final static Property PsjComModelKey = new Property(54, String.class, "psjComModelKey", false, "PSJ_COM_MODEL_KEY");
        public final static Property PsjSysState = new Property(55, String.class, "psjSysState", false, "PSJ_SYS_STATE");
        public final static Property PsjCreateTime = new Property(56, String.class, "psjCreateTime", false, "PSJ_CREATE_TIME");
        public final static Property PsjFlag = new Property(57, String.class, "psjFlag", false, "PSJ_FLAG");
        /**
         * Boolean.class, not boolean, so the field can be null. It is stored in an INTEGER column
         * as 1, 0 or NULL.
         */
        public final static Property Enabled = new Property(58, Boolean.class, "enabled", false, "ENABLED");
        /**
         * Same three-state Boolean storage as Enabled, at ordinal 59 and slot 60.
         */
        public final static Property Deleted = new Property(59, Boolean.class, "deleted", false, "DELETED");
        public final static Property CreateTime = new Property(60, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(61, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property CreateUser = new Property(62, String.class, "createUser", false, "CREATE_USER");
        public final static Property UpdateUser = new Property(63, String.class, "updateUser", false, "UPDATE_USER");
        public final static Property HeadPortrait = new Property(64, String.class, "headPortrait", false, "HEAD_PORTRAIT");
        public final static Property Registered = new Property(65, String.class, "registered", false, "REGISTERED");
        public final static Property Completeness = new Property(66, String.class, "completeness", false, "COMPLETENESS");
        public final static Property PsjCardUrl = new Property(67, String.class, "psjCardUrl", false, "PSJ_CARD_URL");
        public final static Property Country = new Property(68, String.class, "country", false, "COUNTRY");
        public final static Property Province = new Property(69, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(70, String.class, "city", false, "CITY");
        public final static Property ImUserName = new Property(71, String.class, "imUserName", false, "IM_USER_NAME");
        public final static Property ImPassWord = new Property(72, String.class, "imPassWord", false, "IM_PASS_WORD");
        /**
         * The last property, ordinal 73, is read from offset+73 and bound to slot 74.
         */
        public final static Property FaceIcon = new Property(73, String.class, "faceIcon", false, "FACE_ICON");
    }

    /**
     * Config-only constructor without a session; it does nothing beyond passing the config to
     * AbstractDao.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Constructor used by DaoSession, which passes its cloned config so this DAO uses that
     * session's identity scope.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Example: ifNotExists true adds IF NOT EXISTS, so running this on every database open leaves
     * an existing table and its rows untouched. With false, the statement fails if the table
     * exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column declarations must follow the Properties ordinals exactly, from ID at position 0
        // to FACE_ICON at position 73, because reading and binding are by position.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"ID\" TEXT PRIMARY KEY," +
                "\"PSJ_ID\" TEXT," +
                "\"PERSON_ID\" TEXT," +
                "\"PSN_ID\" TEXT," +
                "\"EXHIBITION_ID\" TEXT," +
                "\"PSJ_PRE_EXH_ID\" TEXT," +
                "\"PSJ_NAME\" TEXT," +
                "\"PSJ_SUR_NAME\" TEXT," +
                "\"PSJ_LAST_NAME\" TEXT," +
                "\"PSJ_FIRST_ENAME\" TEXT," +
                "\"PSJ_LAST_ENAME\" TEXT," +
                "\"PSJ_GENDER\" TEXT," +
                "\"COMPANY_ID\" TEXT," +
                "\"COM_ID\" TEXT," +
                "\"PSJ_COM_NAME\" TEXT," +
                "\"PSJ_COM_ENAME\" TEXT," +
                "\"PSJ_TRADE\" TEXT," +
                "\"PSJ_LEVEL\" TEXT," +
                "\"PSJ_JOIN_TYPE\" TEXT," +
                "\"PSJ_TYPE\" TEXT," +
                "\"PSJ_COUNTRY_CODE\" TEXT," +
                "\"PSJ_CITY_CODE\" TEXT," +
                "\"PSJ_CONTINENT\" TEXT," +
                "\"PSJ_COUNTRY\" TEXT," +
                "\"PSJ_AREA\" TEXT," +
                "\"PSJ_PROVINCE\" TEXT," +
                "\"PSJ_CITY\" TEXT," +
                "\"PSJ_DISTRICT\" TEXT," +
                "\"PSJ_WEB_URL\" TEXT," +
                "\"PSJ_EMAIL\" TEXT," +
                "\"PSJ_ADDRESS\" TEXT," +
                "\"PSJ_EADDRESS\" TEXT," +
                "\"PSJ_MOBILE\" TEXT," +
                "\"PSJ_TEL\" TEXT," +
                "\"PSJ_QQ\" TEXT," +
                "\"PSJ_FAX\" TEXT," +
                "\"PSJ_OTHER_LINK_INFO\" TEXT," +
                "\"PSJ_ZIP_CODE\" TEXT," +
                "\"PSJ_RANK\" TEXT," +
                "\"PSJ_ERANK\" TEXT," +
                "\"PSJ_DEPT\" TEXT," +
                "\"PSJ_EDEPT\" TEXT," +
                "\"PSJ_ID_CARD\" TEXT," +
                "\"PSJ_REMARK\" TEXT," +
                "\"CREATOR_ID\" TEXT," +
                "\"MODIFIER_ID\" TEXT," +
                "\"DELETER_ID\" TEXT," +
                "\"PSJ_GROUP\" TEXT," +
                "\"PSJ_SOURCE\" TEXT," +
                "\"PSJ_VISITOR_CARD\" TEXT," +
                "\"PSJ_COM_TRADE_KEY1\" TEXT," +
                "\"PSJ_COM_TRADE_KEY2\" TEXT," +
                "\"PSJ_COM_NAME_KEY\" TEXT," +
                "\"PSJ_COM_CITY_KEY\" TEXT," +
                "\"PSJ_COM_MODEL_KEY\" TEXT," +
                "\"PSJ_SYS_STATE\" TEXT," +
                "\"PSJ_CREATE_TIME\" TEXT," +
                "\"PSJ_FLAG\" TEXT," +
                "\"ENABLED\" INTEGER," +
                "\"DELETED\" INTEGER," +
                "\"CREATE_TIME\" TEXT," +
                "\"UPDATE_TIME\" TEXT," +
                "\"CREATE_USER\" TEXT," +
                "\"UPDATE_USER\" TEXT," +
                "\"HEAD_PORTRAIT\" TEXT," +
                "\"REGISTERED\" TEXT," +
                "\"COMPLETENESS\" TEXT," +
                "\"PSJ_CARD_URL\" TEXT," +
                "\"COUNTRY\" TEXT," +
                "\"PROVINCE\" TEXT," +
                "\"CITY\" TEXT," +
                "\"IM_USER_NAME\" TEXT," +
                "\"IM_PASS_WORD\" TEXT," +
                "\"FACE_ICON\" TEXT);");
    }

    /**
     * ifExists true adds IF EXISTS, so the drop does nothing if the table is missing. Without it a
     * missing table raises an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing first resets all 74 slots to NULL. Because the statement is reused, a null
        // field would otherwise keep the previous user's value in its slot.
        stmt.clearBindings();
        String id = entity.getId();
        // The primary key binds to slot 1. A null id leaves the slot NULL.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // The same pattern repeats for each String field down to faceIcon. The field at ordinal n
        // is read through its getter and bound to slot n+1 only if it is not null. For example,
        // psjName at ordinal 6 goes to slot 7.
        String psjId = entity.getPsjId();
        if (psjId != null) {
            stmt.bindString(2, psjId);
        }
        String personId = entity.getPersonId();
        if (personId != null) {
            stmt.bindString(3, personId);
        }
        String psnId = entity.getPsnId();
        if (psnId != null) {
            stmt.bindString(4, psnId);
        }
        String exhibitionId = entity.getExhibitionId();
        if (exhibitionId != null) {
            stmt.bindString(5, exhibitionId);
        }
        String psjPreExhId = entity.getPsjPreExhId();
        if (psjPreExhId != null) {
            stmt.bindString(6, psjPreExhId);
        }
        String psjName = entity.getPsjName();
        if (psjName != null) {
            stmt.bindString(7, psjName);
        }
        String psjSurName = entity.getPsjSurName();
        if (psjSurName != null) {
            stmt.bindString(8, psjSurName);
        }
        String psjLastName = entity.getPsjLastName();
        if (psjLastName != null) {
            stmt.bindString(9, psjLastName);
        }
        // psjFirstEName is ordinal 9 and binds at slot 10, matching the PSJ_FIRST_ENAME column.
        String psjFirstEName = entity.getPsjFirstEName();
        if (psjFirstEName != null) {
            stmt.bindString(10, psjFirstEName);
        }
        String psjLastEName = entity.getPsjLastEName();
        if (psjLastEName != null) {
            stmt.bindString(11, psjLastEName);
        }
        String psjGender = entity.getPsjGender();
        if (psjGender != null) {
            stmt.bindString(12, psjGender);
        }
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(13, companyId);
        }
        // comId binds at slot 14, directly after companyId at slot 13. The two are separate values
        // and neither defaults from the other.
        String comId = entity.getComId();
        if (comId != null) {
            stmt.bindString(14, comId);
        }
        String psjComName = entity.getPsjComName();
        if (psjComName != null) {
            stmt.bindString(15, psjComName);
        }
        String psjComEName = entity.getPsjComEName();
        if (psjComEName != null) {
            stmt.bindString(16, psjComEName);
        }
        String psjTrade = entity.getPsjTrade();
        if (psjTrade != null) {
            stmt.bindString(17, psjTrade);
        }
        String psjLevel = entity.getPsjLevel();
        if (psjLevel != null) {
            stmt.bindString(18, psjLevel);
        }
        String psjJoinType = entity.getPsjJoinType();
        if (psjJoinType != null) {
            stmt.bindString(19, psjJoinType);
        }
        String psjType = entity.getPsjType();
        if (psjType != null) {
            stmt.bindString(20, psjType);
        }
        // Country and city code fields occupy slots 21 and 22. The name-style fields psjCountry
        // and psjCity come later, at slots 24 and 27.
        String psjCountryCode = entity.getPsjCountryCode();
        if (psjCountryCode != null) {
            stmt.bindString(21, psjCountryCode);
        }
        String psjCityCode = entity.getPsjCityCode();
        if (psjCityCode != null) {
            stmt.bindString(22, psjCityCode);
        }
        String psjContinent = entity.getPsjContinent();
        if (psjContinent != null) {
            stmt.bindString(23, psjContinent);
        }
        String psjCountry = entity.getPsjCountry();
        if (psjCountry != null) {
            stmt.bindString(24, psjCountry);
        }
        String psjArea = entity.getPsjArea();
        if (psjArea != null) {
            stmt.bindString(25, psjArea);
        }
        String psjProvince = entity.getPsjProvince();
        if (psjProvince != null) {
            stmt.bindString(26, psjProvince);
        }
        String psjCity = entity.getPsjCity();
        if (psjCity != null) {
            stmt.bindString(27, psjCity);
        }
        String psjDistrict = entity.getPsjDistrict();
        if (psjDistrict != null) {
            stmt.bindString(28, psjDistrict);
        }
        String psjWebUrl = entity.getPsjWebUrl();
        if (psjWebUrl != null) {
            stmt.bindString(29, psjWebUrl);
        }
        String psjEmail = entity.getPsjEmail();
        if (psjEmail != null) {
            stmt.bindString(30, psjEmail);
        }
        String psjAddress = entity.getPsjAddress();
        if (psjAddress != null) {
            stmt.bindString(31, psjAddress);
        }
        String psjEAddress = entity.getPsjEAddress();
        if (psjEAddress != null) {
            stmt.bindString(32, psjEAddress);
        }
        String psjMobile = entity.getPsjMobile();
        if (psjMobile != null) {
            stmt.bindString(33, psjMobile);
        }
        String psjTel = entity.getPsjTel();
        if (psjTel != null) {
            stmt.bindString(34, psjTel);
        }
        String psjQq = entity.getPsjQq();
        if (psjQq != null) {
            stmt.bindString(35, psjQq);
        }
        String psjFax = entity.getPsjFax();
        if (psjFax != null) {
            stmt.bindString(36, psjFax);
        }
        String psjOtherLinkInfo = entity.getPsjOtherLinkInfo();
        if (psjOtherLinkInfo != null) {
            stmt.bindString(37, psjOtherLinkInfo);
        }
        String psjZipCode = entity.getPsjZipCode();
        if (psjZipCode != null) {
            stmt.bindString(38, psjZipCode);
        }
        String psjRank = entity.getPsjRank();
        if (psjRank != null) {
            stmt.bindString(39, psjRank);
        }
        String psjERank = entity.getPsjERank();
        if (psjERank != null) {
            stmt.bindString(40, psjERank);
        }
        String psjDept = entity.getPsjDept();
        if (psjDept != null) {
            stmt.bindString(41, psjDept);
        }
        String psjEDept = entity.getPsjEDept();
        if (psjEDept != null) {
            stmt.bindString(42, psjEDept);
        }
        String psjIdCard = entity.getPsjIdCard();
        if (psjIdCard != null) {
            stmt.bindString(43, psjIdCard);
        }
        String psjRemark = entity.getPsjRemark();
        if (psjRemark != null) {
            stmt.bindString(44, psjRemark);
        }
        String creatorId = entity.getCreatorId();
        if (creatorId != null) {
            stmt.bindString(45, creatorId);
        }
        String modifierId = entity.getModifierId();
        if (modifierId != null) {
            stmt.bindString(46, modifierId);
        }
        String deleterId = entity.getDeleterId();
        if (deleterId != null) {
            stmt.bindString(47, deleterId);
        }
        String psjGroup = entity.getPsjGroup();
        if (psjGroup != null) {
            stmt.bindString(48, psjGroup);
        }
        String psjSource = entity.getPsjSource();
        if (psjSource != null) {
            stmt.bindString(49, psjSource);
        }
        String psjVisitorCard = entity.getPsjVisitorCard();
        if (psjVisitorCard != null) {
            stmt.bindString(50, psjVisitorCard);
        }
        // The trade, name, city and model key fields fill slots 51 through 55, in the same order
        // as their Properties ordinals 50 through 54.
        String psjComTradeKey1 = entity.getPsjComTradeKey1();
        if (psjComTradeKey1 != null) {
            stmt.bindString(51, psjComTradeKey1);
        }
        String psjComTradeKey2 = entity.getPsjComTradeKey2();
        if (psjComTradeKey2 != null) {
            stmt.bindString(52, psjComTradeKey2);
        }
        String psjComNameKey = entity.getPsjComNameKey();
        if (psjComNameKey != null) {
            stmt.bindString(53, psjComNameKey);
        }
        String psjComCityKey = entity.getPsjComCityKey();
        if (psjComCityKey != null) {
            stmt.bindString(54, psjComCityKey);
        }
        String psjComModelKey = entity.getPsjComModelKey();
        if (psjComModelKey != null) {
            stmt.bindString(55, psjComModelKey);
        }
        String psjSysState = entity.getPsjSysState();
        if (psjSysState != null) {
            stmt.bindString(56, psjSysState);
        }
        String psjCreateTime = entity.getPsjCreateTime();
        if (psjCreateTime != null) {
            stmt.bindString(57, psjCreateTime);
        }
        String psjFlag = entity.getPsjFlag();
        if (psjFlag != null) {
            stmt.bindString(58, psjFlag);
        }
        // A Boolean is stored as an integer: TRUE binds 1 and FALSE binds 0, in slot 59 for
        // ordinal 58. A null Boolean is skipped, so the column stays NULL and a later read gives
        // null rather than false.
        Boolean enabled = entity.getEnabled();
        if (enabled != null) {
            stmt.bindLong(59, enabled ? 1L : 0L);
        }
        // Same conversion for deleted at slot 60. For example, Boolean.FALSE stores 0, which
        // readEntity turns back into false.
        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(60, deleted ? 1L : 0L);
        }
        // String binding resumes at slot 61 for createTime, ordinal 60.
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(61, createTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(62, updateTime);
        }
        String createUser = entity.getCreateUser();
        if (createUser != null) {
            stmt.bindString(63, createUser);
        }
        String updateUser = entity.getUpdateUser();
        if (updateUser != null) {
            stmt.bindString(64, updateUser);
        }
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(65, headPortrait);
        }
        String registered = entity.getRegistered();
        if (registered != null) {
            stmt.bindString(66, registered);
        }
        String completeness = entity.getCompleteness();
        if (completeness != null) {
            stmt.bindString(67, completeness);
        }
        String psjCardUrl = entity.getPsjCardUrl();
        if (psjCardUrl != null) {
            stmt.bindString(68, psjCardUrl);
        }
        // country, province and city at slots 69 to 71 are separate from the psjCountry,
        // psjProvince and psjCity columns bound earlier. Each set is written on its own.
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(69, country);
        }
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(70, province);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(71, city);
        }
        // imUserName binds at slot 72 and imPassWord at slot 73, like any other optional String.
        String imUserName = entity.getImUserName();
        if (imUserName != null) {
            stmt.bindString(72, imUserName);
        }
        String imPassWord = entity.getImPassWord();
        if (imPassWord != null) {
            stmt.bindString(73, imPassWord);
        }
        // The final binding, slot 74 for ordinal 73. Any new field must continue the numbering
        // from here, in step with createTable and both readEntity methods.
        String faceIcon = entity.getFaceIcon();
        if (faceIcon != null) {
            stmt.bindString(74, faceIcon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Wraps the platform SQLiteStatement so that both overloads share the single binding
        // routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * The key is the first column of the row at the given offset. A NULL column gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Passes all 74 values to the UserInfo constructor in ordinal order. Each String column is
        // read as null when the column is NULL. The order of constructor arguments must match the
        // Properties ordinals, because nothing here matches by name.
        return new UserInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24),
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25),
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26),
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27),
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28),
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29),
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30),
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31),
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32),
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33),
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34),
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35),
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36),
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37),
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38),
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39),
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40),
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41),
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42),
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43),
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44),
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45),
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46),
                cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47),
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48),
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49),
                cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50),
                cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51),
                cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52),
                cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53),
                cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54),
                cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55),
                cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56),
                cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57),
                cursor.isNull(offset + 58) ? null : cursor.getShort(offset + 58) != 0,
                cursor.isNull(offset + 59) ? null : cursor.getShort(offset + 59) != 0,
                cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60),
                cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61),
                cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62),
                cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63),
                cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64),
                cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65),
                cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66),
                cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67),
                cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68),
                cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69),
                cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70),
                cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71),
                cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72),
                cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
    }

    /**
     * Refills an existing entity from the cursor with the same positions as the constructor
     * version. Every field is set, and a NULL column writes null over the field's old value.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // With offset 0, column 0 goes into id. With a nonzero offset, for example in a joined
        // cursor, the same field is read from column offset+0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPsjId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPersonId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPsnId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExhibitionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPsjPreExhId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPsjName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPsjSurName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPsjLastName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPsjFirstEName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPsjLastEName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPsjGender(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCompanyId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setComId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPsjComName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPsjComEName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPsjTrade(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPsjLevel(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPsjJoinType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPsjType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPsjCountryCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPsjCityCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPsjContinent(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPsjCountry(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPsjArea(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPsjProvince(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPsjCity(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPsjDistrict(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPsjWebUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPsjEmail(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPsjAddress(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPsjEAddress(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPsjMobile(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPsjTel(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPsjQq(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setPsjFax(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setPsjOtherLinkInfo(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setPsjZipCode(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setPsjRank(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setPsjERank(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setPsjDept(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setPsjEDept(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPsjIdCard(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setPsjRemark(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setCreatorId(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setModifierId(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setDeleterId(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setPsjGroup(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setPsjSource(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setPsjVisitorCard(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setPsjComTradeKey1(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setPsjComTradeKey2(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setPsjComNameKey(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setPsjComCityKey(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setPsjComModelKey(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setPsjSysState(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setPsjCreateTime(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setPsjFlag(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        // offset+58 and offset+59 hold the Boolean columns. Both map NULL to null and any nonzero
        // value to true, as the constructor path does.
        entity.setEnabled(cursor.isNull(offset + 58) ? null : cursor.getShort(offset + 58) != 0);
        entity.setDeleted(cursor.isNull(offset + 59) ? null : cursor.getShort(offset + 59) != 0);
        entity.setCreateTime(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setUpdateTime(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setCreateUser(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setUpdateUser(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setHeadPortrait(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setRegistered(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setCompleteness(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setPsjCardUrl(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setCountry(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setProvince(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setCity(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setImUserName(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setImPassWord(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        // The last column read, offset+73, fills faceIcon. A row needs at least offset+74 columns
        // or this read fails.
        entity.setFaceIcon(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
    }

    /**
     * The key is the entity's own id, so the SQLite row id from the insert is ignored. An entity
     * inserted with a null id keeps a null key.
     */
    @Override
    protected final String updateKeyAfterInsert(UserInfo entity, long rowId) {
        return entity.getId();
    }

    /**
     * A null entity gives a null key instead of throwing. Otherwise the result is the id field.
     */
    @Override
    public String getKey(UserInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Assumes a non-null entity. It is true exactly when the id field is set, which is what
     * decides whether the entity counts as keyed.
     */
    @Override
    public boolean hasKey(UserInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Reports that entities can be updated. Updates locate the row by the ID primary key column.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
