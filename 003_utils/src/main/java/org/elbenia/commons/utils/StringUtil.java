package org.elbenia.commons.utils;

/**
 * String helpers.
 */
public class StringUtil {

    /**
     * Whether the string is null or empty.
     *
     * @param str any string
     * @return true when str is null or ""
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

}
