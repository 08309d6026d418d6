/*
 * Reply with a code and, under data, one integer status.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;

public class CheckIDCardData implements Serializable {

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
         * An int, so a missing status key reads as 0, the same as an explicit 0.
         */
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
