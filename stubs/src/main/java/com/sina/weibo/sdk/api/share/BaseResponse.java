// Stand-in for the Weibo SDK share response (not served by any registry): errCode 0 ok, 1 cancel, 2 failure.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
}
