/*
 * Turns a string into the lowercase hex digits of its UTF-8 bytes, two digits per byte.
 */
package com.braredex.flight.util;

import java.nio.charset.Charset;

public class StringUtils {
    /** Lowercase hex of the UTF-8 bytes: "A" gives "41", "é" gives "c3a9". */
    public static String toHex(String text) {
        StringBuilder sb = new StringBuilder();
        // The mask lifts each signed byte into 0..255, so the byte -61 formats as "c3" rather than
        // as a sign-extended value.
        for (byte b : text.getBytes(Charset.forName("UTF-8"))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
