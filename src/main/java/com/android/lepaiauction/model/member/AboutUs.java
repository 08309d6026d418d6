/*
 * App information reply: code, message, and under data the about text, a phone number and a logo
 * address, all strings.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;

public class AboutUs implements Serializable {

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
     * Each getter returns null when the matching key was missing from the reply.
     */
    public static class DataBean {

        private String aboutus;
        private String tel;
        private String app_logo;

        public String getAboutus() {
            return aboutus;
        }

        public String getTel() {
            return tel;
        }

        public String getApp_logo() {
            return app_logo;
        }
    }
}
