// Stand-in for the Weibo SDK handler interface (not served by any registry), written from its callers.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResponse);
    }
}
