/*
 * Holds the user's filter selections in four public mutable maps. Each starts empty, and callers
 * read and write them directly.
 */
package com.brivomex.fashionshow.publicaudience.filter.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SelectLabelBean {
    public HashMap<Integer, Integer> mFirstLVSelectLabels = new HashMap<>();
    /**
     * Two levels of Integer keys lead to a set of selected Integer values.
     */
    public Map<Integer, Map<Integer, Set<Integer>>> mSecondLVSelectLabels = new HashMap<>();
    public Map<Integer, Integer> mOnlyOneSelectLabels = new HashMap<>();
    public Map<Integer, Set<String>> mOnlyTwoSelectLabels = new HashMap<>();
}
