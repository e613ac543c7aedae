package org.elbenia.commons.utils;

/**
 * Object helpers.
 */
public class ObjectUtil {

    /**
     * Whether the object is null.
     *
     * @param object any object
     * @return true when object is null
     */
    public static boolean isNull(Object object) {
        return object == null;
    }

}
