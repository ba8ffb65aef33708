package com.prirevio.framework.utils;

/**
 * String helpers. A null value, an empty text and the text "null" all count as empty.
 */
public class StringUtils {

    public static boolean isEmpty(Object str) {
        return str == null || str.toString().length() == 0 || "null".equals(str.toString());
    }

    public static boolean isNotEmpty(Object str) {
        return !isEmpty(str);
    }

    public static boolean equalsStr(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }

    public static boolean equalsIgnoreCaseStr(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equalsIgnoreCase(str2);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * An empty value is shown as "-".
     */
    public static String nullToBar(String str) {
        return isEmpty(str) ? "-" : str;
    }

    /**
     * True for a non-empty text made of digits only.
     */
    public static boolean isAllNum(String str) {
        return str != null && str.matches("[0-9]+");
    }
}
