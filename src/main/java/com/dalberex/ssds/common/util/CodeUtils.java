/*
 * Converts between numeric ids and uppercase base-36 codes, e.g. 35 and "Z"; genIdFromCode first
 * skips a two-character prefix.
 */
package com.dalberex.ssds.common.util;

/**
 * 编码与id之间的36进制转换
 */
public class CodeUtils {

    public static Long code2id(String code) {
        return Long.parseLong(code, 36);
    }

    public static Long genIdFromCode(String code) {
        return code2id(code.substring(2));
    }

    public static String id2code(Long id) {
        return Long.toString(id, 36).toUpperCase();
    }
}
