/*
 * Login reply: code and message, and under data the user id, name, password field, token and
 * avatar.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;

public class LoginResultData implements Serializable {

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

    public static class DataBean {

        /**
         * Upper-case field names match upper-case keys exactly; renaming UID to uid would leave it
         * null after mapping.
         */
        private String UID;
        private String UNAME;
        private String UPSW;
        private String TOKEN;
        private String avatar;

        public String getUID() {
            return UID;
        }

        public String getUNAME() {
            return UNAME;
        }

        public String getUPSW() {
            return UPSW;
        }

        public String getTOKEN() {
            return TOKEN;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
