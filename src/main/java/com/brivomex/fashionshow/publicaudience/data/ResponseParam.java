/*
 * Holds server response codes as strings, grouped by feature, for comparison with the codes
 * returned by the server.
 */
package com.brivomex.fashionshow.publicaudience.data;

public class ResponseParam {
    public static final String LOGIN_TIME_OUT = "1003";

    /**
     * 展商圈的参数
     */
    public static class ExhibitorCircleComment {
        public static final String PARAM_ERROR = "1001";
        public static final String SYSTEM_ERROR = "1002";
        public static final String DATA_EMPTY = "1004";
    }

    public static class Login {
        public static final String PARAM_CODE_ERROR = "2001";
        /**
         * Uses the same code "1001" as ExhibitorCircleComment.PARAM_ERROR, so the group alone does
         * not tell the two apart.
         */
        public static final String PARAM_ERROR = "1001";
    }
}
