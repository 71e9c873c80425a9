/*
 * Copies an object's own instance field values into a map keyed by field name, using reflection.
 */
package com.brivomex.fashionshow.baselib.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ReflectUtils {

    public static Map<String, Object> getKeyAndValue(Object object) {
        Map<String, Object> map = new HashMap<>();
        if (object == null) {
            return map;
        }
        // Reads only the fields declared on the runtime class, not inherited ones, and skips
        // static and synthetic fields; a null object gives an empty map.
        for (Field field : object.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            try {
                field.setAccessible(true);
                map.put(field.getName(), field.get(object));
            } catch (IllegalAccessException e) {
                LogUtils.e(e);
            }
        }
        return map;
    }
}
