package com.android.lepaiauction.model.member;

import java.io.Serializable;

public class CashRecordData implements Serializable {

    public static class DataBean {

        public static class ListBean {

            private String addtime;
            private String amount;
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
