// Stand-in for the MeiQia chat SDK's client-id callback (SDK not served): a() success, a(code, message) failure.
package com.meiqia.core.c;

public interface o {
    void a();

    void a(int code, String message);
}
