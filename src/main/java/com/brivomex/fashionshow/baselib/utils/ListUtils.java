/*
 * Null-tolerant collection helpers: an emptiness check that treats null as empty, and a copy that
 * drops null elements and returns a new list even for null input.
 */
package com.brivomex.fashionshow.baselib.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> List<T> filterNull(Collection<T> collection) {
        List<T> list = new ArrayList<>();
        if (collection != null) {
            for (T item : collection) {
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }
}
