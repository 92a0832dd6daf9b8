/*
 * Collection helpers that treat null as empty for size and isEmpty. join puts a bare comma between
 * the elements' string forms, with no spaces.
 */
package com.braredex.melbourne.util;

import android.text.TextUtils;

import java.util.Collection;

public class ListUtils {
    /** 0 for null. */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return size(collection) == 0;
    }

    /** Comma-joined, e.g. [a, b] gives "a,b". */
    public static String join(Collection<?> collection) {
        return TextUtils.join(",", collection);
    }
}
