// Stand-in for the MeiQia chat SDK's init callback (SDK not served): a(code, message) failure, a(clientId) success.
package com.meiqia.core.c;

public interface l {
    void a(int code, String message);

    void a(String clientId);
}
