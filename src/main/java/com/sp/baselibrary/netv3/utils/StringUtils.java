/*
 * Null-tolerant string checks: null and zero-length text count as empty, but blank text such as a
 * single space does not.
 */
package com.sp.baselibrary.netv3.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 全部不为空时返回true
     */
    public static boolean isAllNotEmpty(String... strs) {
        // With no arguments the loop never runs and the result is true.
        for (String str : strs) {
            if (isEmpty(str)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 去掉末尾的指定字符串，如 "http://a/" 去掉 "/" 得 "http://a"
     */
    public static String removeLastCharacter(String str, String last) {
        // Removes one trailing occurrence only: "a//" with "/" gives "a/", and a string that does
        // not end with last comes back unchanged.
        if (!isEmpty(str) && str.endsWith(last)) {
            return str.substring(0, str.length() - last.length());
        }
        return str;
    }
}
