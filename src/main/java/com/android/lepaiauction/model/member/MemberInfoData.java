/*
 * Member profile reply: code, then under data the member id, username, nickname, mobile, sex,
 * photo and three balances: coin, free coin and score.
 */
package com.android.lepaiauction.model.member;

import java.io.Serializable;

public class MemberInfoData implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mid;
        private String username;
        private String nickname;
        private String mobile;
        /**
         * sex is text, not an enum, so its values are whatever the reply sends.
         */
        private String sex;
        private String photo;
        /**
         * coin, free_coin and score are independent strings; no total is formed here, so any sum
         * needs each one parsed first.
         */
        private String coin;
        private String free_coin;
        private String score;

        public String getMid() {
            return mid;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCoin() {
            return coin;
        }

        public String getFree_coin() {
            return free_coin;
        }

        public String getScore() {
            return score;
        }
    }
}
