/*
 * Describes the payment methods on offer: a code, then data, then a payment list whose entries
 * give a pay id, a display name and a thumbnail.
 */
package com.android.lepaiauction.model.group;

import java.io.Serializable;
import java.util.List;

public class FlowPaymentData implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PaymentBean> payment;

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public static class PaymentBean {

            /**
             * pay_id is text; matching a chosen method compares strings, so "1" and "01" count as
             * different.
             */
            private String pay_id;
            private String pay_name;
            private String thumb;

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
