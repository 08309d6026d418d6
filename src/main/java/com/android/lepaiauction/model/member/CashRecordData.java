/*
 * Record list under data.list, each entry giving a time, an amount and a status name as text.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;
import java.util.List;

public class CashRecordData implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String addtime;
            private String amount;
            /**
             * Only the readable status name is present; there is no separate status code field in
             * this model.
             */
            private String status_name;

            public String getAddtime() {
                return addtime;
            }

            public String getAmount() {
                return amount;
            }

            public String getStatus_name() {
                return status_name;
            }
        }
    }
}
