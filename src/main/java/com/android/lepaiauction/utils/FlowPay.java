/*
 * Requests a pay code from the server for an order and passes it to the matching payment SDK. pay
 * posts the order map with the user's UID and TOKEN headers, and pay_id decides whether the reply
 * is read as WeChat or Alipay data. The Alipay call blocks, so it runs on a new thread, and its
 * result map comes back as a message to mHandler.
 */
package com.android.lepaiauction.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.android.lepaiauction.model.detail.DirectBuyAliPayData;
import com.android.lepaiauction.model.detail.DirectBuyAliPayDataCallback;
import com.android.lepaiauction.model.detail.DirectBuyWXPayData;
import com.android.lepaiauction.model.detail.DirectBuyWXPayDataCallback;
import com.android.lepaiauction.utils.alipay.PayResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The pay screens' flow/pay step: WeChat ("61") sends the PayReq of the paycode, else Alipay runs
 * the paycode and hands its resultStatus to onAliPayResult on the thread that made this.
 */
public abstract class FlowPay {
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the FlowPay; creating one on a thread without a Looper throws.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the Map returned by PayTask.payV2. The unchecked cast relies on the
            // payment thread below being the only sender, since mHandler is private.
            onAliPayResult(new PayResult((Map<String, String>) msg.obj).getResultStatus());
        }
    };

    protected abstract void onAliPayResult(String status);

    public void pay(final Activity mcontext, String address, HashMap<String, String> map) {
        HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
        // Any other pay_id, null included, takes the Alipay branch; map must not be null.
        if ("61".equals(map.get("pay_id"))) {
            HttpUtils.post(address, header, map, new DirectBuyWXPayDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(DirectBuyWXPayData response, int id) {
                    // The app id must be present before the request is built, even though
                    // req.appId is taken from the constant below. A reply missing data, paycode or
                    // appid shows the server's msg instead.
                    if (response.getData() == null || response.getData().getPaycode() == null || response.getData().getPaycode().getAppid() == null) {
                        ObjectUtils.toast(mcontext, response.getMsg());
                        return;
                    }
                    DirectBuyWXPayData.DataBean.PaycodeBean code = response.getData().getPaycode();
                    // The same app id string is used to create the API, to register the app and to
                    // fill req.appId.
                    IWXAPI api = WXAPIFactory.createWXAPI(mcontext, "YOUR_WX_APP_ID", true);
                    api.registerApp("YOUR_WX_APP_ID");
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WX_APP_ID";
                    req.partnerId = code.getPartnerid();
                    req.prepayId = code.getPrepayid();
                    req.packageValue = code.getWxpackage();
                    req.nonceStr = code.getNoncestr();
                    // timeStamp is a String field in PayReq, so the value is turned into text by
                    // concatenation.
                    req.timeStamp = code.getTimestamp() + "";
                    req.sign = code.getSign();
                    // Nothing in this branch reports the payment result; onAliPayResult is reached
                    // only from the Alipay branch.
                    api.sendReq(req);
                }
            });
        } else {
            HttpUtils.post(address, header, map, new DirectBuyAliPayDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(DirectBuyAliPayData response, int id) {
                    // Only a missing data or paycode is checked here; the paycode string goes to
                    // Alipay exactly as it arrived.
                    if (response.getData() == null || response.getData().getPaycode() == null) {
                        ObjectUtils.toast(mcontext, response.getMsg());
                        return;
                    }
                    final String orderInfo = response.getData().getPaycode();
                    // payV2 waits for the payment to finish, so it cannot run on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // handleMessage never checks the what value 1; it treats every message
                            // it receives as a pay result.
                            mHandler.sendMessage(mHandler.obtainMessage(1, new PayTask(mcontext).payV2(orderInfo, true)));
                        }
                    }).start();
                }
            });
        }
    }
}
