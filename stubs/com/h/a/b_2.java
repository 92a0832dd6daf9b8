// Stand-in for an unidentified analytics library's two switches (not served): keeps the flags only.
package com.h.a;

public class b_2 {
    static boolean flagA;
    static boolean flagB;

    public static void a(boolean enabled) {
        flagA = enabled;
    }

    public static void b(boolean enabled) {
        flagB = enabled;
    }
}
