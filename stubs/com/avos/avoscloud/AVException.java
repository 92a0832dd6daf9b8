// Stand-in for LeanCloud's AVException (SDK not served).
package com.avos.avoscloud;

/**
 * Holds no error code or message, unlike LeanCloud's AVException.
 */
public class AVException extends Exception {
}
