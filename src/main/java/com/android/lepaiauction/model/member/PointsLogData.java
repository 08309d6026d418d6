/*
 * Gson model holding a status code and a data object with three totals and a list of entries. Each
 * entry is an amount with its description and c_time.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;
import java.util.List;

/** Balance (api/member/coin_log) or points (api/member/score_log) history with the current totals. */
public class PointsLogData implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The totals stay strings as sent, so arithmetic needs parsing first.
         * ObjectUtils.decimalFormat gives such text two decimals and hands unparsable text back
         * unchanged.
         */
        private String coin;
        private String free_coin;
        private String score;
        private List<ListBean> list;

        public String getCoin() {
            return coin;
        }

        public String getFree_coin() {
            return free_coin;
        }

        public String getScore() {
            return score;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String desc;
            private String amount;
            private String c_time;

            public String getDesc() {
                return desc;
            }

            public String getAmount() {
                return amount;
            }

            public String getC_time() {
                return c_time;
            }
        }
    }
}
