// Stand-in for the WeChat SDK's BaseResp (SDK not served); the keys name the intent extras that carry a response.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public static final String KEY_TYPE = "_wxapi_command_type";
    public static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";

    public int errCode;

    public abstract int getType();
}
