// Stand-in for the WeChat SDK response (not served by any registry): errCode 0 success, -1 error, -2 cancel.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
}
