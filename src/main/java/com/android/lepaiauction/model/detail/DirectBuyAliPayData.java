/*
 * Gson target for a reply holding a message and a data object whose paycode is a single string.
 * data is null when absent.
 */
package com.android.lepaiauction.model.detail;

import java.io.Serializable;

public class DirectBuyAliPayData implements Serializable {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String paycode;

        public String getPaycode() {
            return paycode;
        }
    }
}
