/*
 * Gson model of a voucher detail reply: an int status code beside a data object of strings for
 * title, summary, explain, thumb, qrcode, a code of its own, and start and end times.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;

public class MerVoucherDetailData implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String summary;
        private String explain;
        private String thumb;
        private String qrcode;
        /**
         * A separate string "code" inside data, distinct from the outer int code. Gson fills each
         * one from the key at its own nesting level, and an absent key leaves it null.
         */
        private String code;
        private String start_time;
        private String end_time;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getExplain() {
            return explain;
        }

        public String getThumb() {
            return thumb;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getCode() {
            return code;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
