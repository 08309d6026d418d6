package com.android.lepaiauction.model.member;

import java.io.Serializable;

public class CashData implements Serializable {

    public static class DataBean {

        public static class ListBean {

            private String whereFrom;
            private String desc;
            private String addtime;
            private String total;
            private String commission;

            public String getWhereFrom() {
                return whereFrom;
            }

            public String getDesc() {
                return desc;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getTotal() {
                return total;
            }

            public String getCommission() {
                return commission;
            }
        }
    }
}
