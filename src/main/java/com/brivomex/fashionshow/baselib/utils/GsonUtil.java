/*
 * Parses JSON into objects or lists with one shared Gson, returning null or an empty list instead
 * of throwing.
 */
package com.brivomex.fashionshow.baselib.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {

    private static final Gson sGson = new Gson();

    /**
     * Empty input and a parse error both give null, so callers cannot tell the two apart; errors
     * are logged.
     */
    public static <T> T jsonObj(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return sGson.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * Each array element is converted separately, so if the third element fails, the list holds
     * the first two and the error is logged. Non-array JSON makes getAsJsonArray throw, which
     * yields an empty list.
     */
    public static <T> List<T> jsonObjArray(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(sGson.fromJson(element, clazz));
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return list;
    }
}
