/*
 * Profile of the signed-in user; the nickname and avatar URL feed Page3Fragment's header.
 */
package com.braredex.melbourne.model;

public class UserInfo2 {
    public String nickname;
    public String avatarUrl;
    public String mobile;
    public String countryCodeNum;
}
