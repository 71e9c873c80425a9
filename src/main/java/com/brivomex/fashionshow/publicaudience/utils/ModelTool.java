/*
 * Parses server JSON into BaseResponse wrappers whose data type is chosen at runtime, using one
 * shared Gson instance.
 */
package com.brivomex.fashionshow.publicaudience.utils;

import com.brivomex.fashionshow.publicaudience.model.response.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ModelTool {

    private static final Gson GSON = new Gson();

    public static <T> BaseResponse<T> fromJsonObject(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> BaseResponse<List<T>> fromJsonArray(String json, Class<T> clazz) {
        // Builds List<clazz> first, so passing String.class yields BaseResponse<List<String>>.
        return fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    private static <T> BaseResponse<T> fromJson(String json, Type dataType) {
        // Generic types are erased at runtime, so the full parameterized BaseResponse type is
        // built explicitly for Gson to fill the data field with the right type.
        Type type = TypeToken.getParameterized(BaseResponse.class, dataType).getType();
        return GSON.fromJson(json, type);
    }
}
