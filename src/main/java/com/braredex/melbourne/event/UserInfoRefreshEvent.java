/*
 * Empty signal; Page3Fragment reloads the profile when it receives it.
 */
package com.braredex.melbourne.event;

public class UserInfoRefreshEvent {
}
