/*
 * Reply model with a code, a message and a nested store record of name, logo and description, each
 * held in a private field with only a getter.
 */
package com.android.lepaiauction.model.detail;

import java.io.Serializable;

public class StoreInfo implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Store details nested under the data key; every value is text and reads as null when its key
     * is absent.
     */
    public static class DataBean {
        private String name;
        private String logo;
        private String description;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getDescription() {
            return description;
        }
    }
}
