/*
 * Gson target for a reply whose data.paycode is an object of seven string fields, all read-only
 * once parsed.
 */
package com.android.lepaiauction.model.detail;

import java.io.Serializable;

public class DirectBuyWXPayData implements Serializable {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Unlike DirectBuyAliPayData, paycode here must be a JSON object; a plain string at this
         * key makes Gson throw.
         */
        private PaycodeBean paycode;

        public PaycodeBean getPaycode() {
            return paycode;
        }

        public static class PaycodeBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a reserved Java word, so Gson matches only a key spelled wxpackage. A
             * reply key named package leaves this null.
             */
            private String wxpackage;
            private String noncestr;
            /**
             * timestamp is kept as text, so a numeric value arrives as its digits without
             * conversion.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getWxpackage() {
                return wxpackage;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
