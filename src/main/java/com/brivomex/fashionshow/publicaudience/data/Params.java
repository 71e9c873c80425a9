/*
 * Holds shared string keys, used as parameter or extra names.
 */
package com.brivomex.fashionshow.publicaudience.data;

public class Params {

    public static final String DOT_ENABLE = "dotEnable";

    public static final String EXH_ID = "exhibitionId";
}
