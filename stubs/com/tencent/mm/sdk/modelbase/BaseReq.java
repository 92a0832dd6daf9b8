// Stand-in for the WeChat SDK's BaseReq (SDK not served).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
