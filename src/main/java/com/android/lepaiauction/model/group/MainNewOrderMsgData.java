/*
 * Wraps one message record under data: numeric id, message text and avatar; unlike its neighbours
 * it has no code field.
 */
package com.android.lepaiauction.model.group;

import java.io.Serializable;

public class MainNewOrderMsgData implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is an int, so a missing id reads as 0.
         */
        private int id;
        private String message;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
