/*
 * Gson target holding an int error, a msg, and data with an order_sn string.
 */
package com.android.lepaiauction.model.detail;

import java.io.Serializable;

public class DirectBuySubmitOrder implements Serializable {

    /**
     * The field is named error rather than code, so a code key in the reply is ignored and this
     * stays 0 unless an error key is present.
     */
    private int error;
    private String msg;
    private DataBean data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
