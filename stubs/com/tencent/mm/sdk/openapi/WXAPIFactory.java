// Stand-in for the WeChat SDK's WXAPIFactory (SDK not served): no WeChat here, so nothing pays by itself.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            // Hands onResp the response the intent carries in BaseResp.KEY_TYPE / KEY_ERR_CODE;
            // without them the answer is an unpaid PayResp (errCode -1).
            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                final int type = intent.getIntExtra(BaseResp.KEY_TYPE, 5);
                BaseResp resp;
                if (type == 5) {
                    resp = new PayResp();
                } else {
                    resp = new BaseResp() {
                        @Override
                        public int getType() {
                            return type;
                        }
                    };
                }
                resp.errCode = intent.getIntExtra(BaseResp.KEY_ERR_CODE, -1);
                handler.onResp(resp);
                // This always returns true and never checks that WeChat sent the intent; the real
                // SDK returns false for intents it rejects.
                return true;
            }
        };
    }
}
