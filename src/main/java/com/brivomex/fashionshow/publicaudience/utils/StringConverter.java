/*
 * Stores a string list in one database column by joining the items with a fixed delimiter and
 * splitting them back on read; null stays null both ways.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greendao自定义转换：List<String> 与数据库字符串互转
 */

public class StringConverter implements PropertyConverter<List<String> , String> {

    /**
     * Items must not contain this delimiter. Reading quotes it as a regex because * is a
     * metacharacter.
     */
    public static final String CHAR_SPLIT = "&**&"; // 分割符

    //数据库支持的字段类型 ->实体类字段类型
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null)
            return null;
        else if (databaseValue.isEmpty())
            return new ArrayList<>();
        else
            return Arrays.asList(databaseValue.split(Pattern.quote(CHAR_SPLIT)));
    }

    //实体类字段类型->数据库支持的字段类型
    @Override
    public String convertToDatabaseValue(List<String> stringValue) {
        if (stringValue == null)
            return null;
        else {
            StringBuilder sb = new StringBuilder();
            for (String str : stringValue) {
                sb.append(str);
                // Every item gets a trailing delimiter, so [a, b] becomes a&**&b&**&. On read,
                // split drops the final empty piece and gives back [a, b].
                sb.append(CHAR_SPLIT);
            }
            return sb.toString();
        }
    }
}
