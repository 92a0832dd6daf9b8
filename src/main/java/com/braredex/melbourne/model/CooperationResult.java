/*
 * Cooperation status answer, of which the shown code reads only info.userType.
 */
package com.braredex.melbourne.model;

public class CooperationResult {
    public Info info;

    public static class Info {
        public String userType;
    }
}
